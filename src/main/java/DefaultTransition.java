import java.util.Vector;

/**
 * A border layout: "South" sits at the bottom at its preferred height, and "Center" takes the
 * room left above it.
 */
public class DefaultTransition
	extends Layout
{
	int arrange(Vector components,
				Vector constraints,
				int width,
				int height)
	{
		Component center =
			null;
		Component south =
			null;
		for (int i =
				 0; i < components.size(); i++)
		{
			// Any other constraint, null included, means Center; when there are several, the last
			// one wins.
			if ("South".equals(constraints.elementAt(i)))
			{
				south =
					(Component) components.elementAt(i);
			}
			else
			{
				center =
					(Component) components.elementAt(i);
			}
		}
		int southHeight =
			south == null ? 0 : south.preferredHeight(width);
		// Center gets at least its preferred height. With height 200, south 30 and center wanting
		// 250, it returns 280, and the page scrolls.
		int centerHeight =
			center == null ? 0 : Math.max(height - southHeight,
										  center.preferredHeight(width));
		if (center != null)
		{
			center.setBounds(0, 0, width, centerHeight);
		}
		if (south != null)
		{
			south.setBounds(0, centerHeight, width, southHeight);
		}
		return centerHeight + southHeight;
	}
}
