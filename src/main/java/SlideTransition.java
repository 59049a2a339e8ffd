import java.util.Vector;

/**
 * A box layout along the vertical axis, 2, the only one asked for: one component a row, full
 * width, at its preferred height.
 */
public class SlideTransition
	extends Layout
{
	/**
	 * axis is ignored; the layout is always vertical.
	 */
	public SlideTransition(int axis)
	{
	}

	int arrange(Vector components,
				Vector constraints,
				int width,
				int height)
	{
		int y =
			0;
		for (int i =
				 0; i < components.size(); i++)
		{
			Component c =
				(Component) components.elementAt(i);
			int h =
				c.preferredHeight(width);
			// height is ignored; the total returned can exceed it.
			c.setBounds(0, y, width, h);
			y +=
				h;
		}
		return y;
	}
}
