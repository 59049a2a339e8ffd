import java.util.Vector;

/**
 * A flow layout: left to right at preferred size, wrapping to a new row.
 */
public class FadeTransition
	extends Layout
{
	int arrange(Vector components,
				Vector constraints,
				int width,
				int height)
	{
		int x =
			0;
		int y =
			0;
		int rowHeight =
			0;
		for (int i =
				 0; i < components.size(); i++)
		{
			Component c =
				(Component) components.elementAt(i);
			// A component wider than the content is clamped to the full width.
			int w =
				Math.min(c.preferredWidth(), width);
			int h =
				c.preferredHeight(w);
			// x > 0 keeps a component from wrapping when it is first in its row; each row is as
			// high as its tallest component.
			if (x > 0 && x + w > width)
			{
				x =
					0;
				y +=
					rowHeight;
				rowHeight =
					0;
			}
			c.setBounds(x, y, w, h);
			x +=
				w;
			rowHeight =
				Math.max(rowHeight, h);
		}
		return y + rowHeight;
	}
}
