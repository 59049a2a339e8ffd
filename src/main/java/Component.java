import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * What a page holds. Its layout sets its bounds, relative to the page's content, from its
 * preferred size.
 */
public abstract class Component
{
	static final int CENTER =
		4;
	static final int PAD =
		2;
	static final Font FONT =
		Font.getDefaultFont();
	/**
	 * Relative to the page's content and set by Layout.arrange; 0 until it runs.
	 */
	int x, y, width, height;
	private int alignment;

	public void setAlignment(int alignment)
	{
		this.alignment =
			alignment;
	}

	void setBounds(int x,
				   int y,
				   int width,
				   int height)
	{
		this.x =
			x;
		this.y =
			y;
		this.width =
			width;
		this.height =
			height;
	}

	/**
	 * Where content that is w wide starts: centred for CENTER, else at the left.
	 */
	int left(int w)
	{
		// With x 10, width 100 and w 40 this gives 40. When w exceeds width, it starts left of x.
		return alignment == CENTER ? x + (width - w) / 2 : x;
	}

	boolean focusable()
	{
		return false;
	}

	static void color(Graphics g,
					  int which)
	{
		// Reads the theme on every paint, so a new theme shows at the next repaint.
		g.setColor(LocaleManager.getInstance().color(which));
	}

	abstract int preferredWidth();

	abstract int preferredHeight(int width);

	abstract void paint(Graphics g,
						boolean focused);
}
