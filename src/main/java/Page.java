import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A screen: a title bar, then the components placed by its layout, scrolled to keep the focused
 * one in view. Its commands go on the soft keys.
 */
public class Page
{
	String title;
	private Layout layout;
	/**
	 * Kept parallel with constraints by add.
	 */
	Vector components =
		new Vector();
	private Vector constraints =
		new Vector();
	Vector commands =
		new Vector();
	ActionListener listener;
	Effects transitionOut;
	/**
	 * The index of the focused component, -1 for none.
	 */
	int focus =
		-1;
	/**
	 * Pixels of content above the view, from 0 up to contentHeight less the view height.
	 */
	int scroll;
	int contentHeight;
	int x, y, width, height;
	boolean titled =
		true;

	public Page(String title)
	{
		this.title =
			title;
	}

	public void setLayout(Layout layout)
	{
		this.layout =
			layout;
	}

	public void setTransitionOut(Effects transition)
	{
		transitionOut =
			transition;
	}

	public void add(Object constraint,
					Component c)
	{
		components.addElement(c);
		constraints.addElement(constraint);
	}

	public void addComponent(Component c)
	{
		add(null,
			c);
	}

	public void addCommand(Command c)
	{
		commands.addElement(c);
	}

	public void setCommandListener(ActionListener listener)
	{
		this.listener =
			listener;
	}

	/**
	 * Makes this the current screen, through the transition out of the page before it.
	 */
	public void show()
	{
		DisplayManager.getInstance().show(this);
	}

	Component component(int i)
	{
		return (Component) components.elementAt(i);
	}

	int titleHeight()
	{
		// False when an Alert is shown with includeTitle false.
		return titled ? Component.FONT.getHeight() + Component.PAD * 2 : 0;
	}

	/**
	 * Places the page in the given bounds of the screen and its components in its content; the
	 * first focusable one takes the focus.
	 */
	void layout(int x,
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
		// setLayout must come first; layout is not checked for null.
		contentHeight =
			layout.arrange(components, constraints, width, height - titleHeight());
		// Each layout resets focus and scroll: the first focusable component takes the focus, or
		// -1 when there is none.
		focus =
			next(-1, 1);
		scroll =
			0;
	}

	private int next(int from,
					 int step)
	{
		// Stops at either end; the focus does not wrap.
		for (int i =
				 from + step; i >= 0 && i < components.size(); i += step)
		{
			if (component(i).focusable())
			{
				return i;
			}
		}
		return -1;
	}

	/**
	 * Moves the focus one focusable component back (step -1) or on (step 1), scrolling to keep
	 * it in view. Where there is none that way, scrolls instead, as far as the content goes.
	 */
	void move(int step)
	{
		int view =
			height - titleHeight();
		int next =
			next(focus, step);
		if (next < 0)
		{
			// With a view of 300, a step scrolls 100. When the content fits, the upper limit falls
			// below 0 and max keeps scroll at 0.
			scroll =
				Math.max(0, Math.min(contentHeight - view, scroll + step * view / 3));
			return;
		}
		focus =
			next;
		Component c =
			component(next);
		// Scrolls only as far as needed. With view 300, c.y 350, c.height 50 and scroll 0, scroll
		// becomes 100.
		scroll =
			Math.max(Math.min(scroll, c.y), c.y + c.height - view);
	}

	/**
	 * The index of the component at the given point of the screen, or -1.
	 */
	int componentAt(int px,
					int py)
	{
		int top =
			y + titleHeight();
		// The checks on py in the loop condition keep points in the title, or below the page, from
		// matching.
		for (int i =
				 0; py >= top && py < y + height && i < components.size(); i++)
		{
			Component c =
				component(i);
			// A component's screen top is top + c.y - scroll.
			if (px >= x + c.x && px < x + c.x + c.width && py >= top + c.y - scroll && py < top + c.y - scroll + c.height)
			{
				return i;
			}
		}
		return -1;
	}

	void paint(Graphics g)
	{
		int top =
			y + titleHeight();
		g.setClip(x, y, width, height);
		Component.color(g, LocaleManager.BACKGROUND);
		g.fillRect(x, y, width, height);
		if (titled)
		{
			Component.color(g, LocaleManager.TITLE);
			g.fillRect(x, y, width, top - y);
			// The title is drawn in the background colour on the title colour.
			Component.color(g, LocaleManager.BACKGROUND);
			g.setFont(Component.FONT);
			g.drawString(title, x + width / 2, y + Component.PAD, Graphics.HCENTER | Graphics.TOP);
		}
		// Intersects with the page clip, so components never draw over the title.
		g.clipRect(x, top, width, height);
		g.translate(x, top - scroll);
		for (int i =
				 0; i < components.size(); i++)
		{
			component(i).paint(g, i == focus);
		}
		// Back to screen coordinates for the caller; the clip stays narrowed.
		g.translate(-x, scroll - top);
	}
}
