import java.util.Vector;

/**
 * Places a page's components in its content, which is width wide and height high unless the
 * components need more; the page scrolls what does not fit.
 */
public abstract class Layout
{
	/**
	 * Sets each component's bounds, given the constraint it was added with, and returns the
	 * height of what it placed.
	 */
	abstract int arrange(Vector components,
						 Vector constraints,
						 int width,
						 int height);
}
