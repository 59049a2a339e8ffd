import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Graphics;

/**
 * A page shown as a modal dialog over the current page. It closes when any of its commands is
 * pressed or its timeout runs out, and the page under it is current again.
 */
public class Alert
	extends Page
{
	/**
	 * Indexed by dialogType - 1, so setDialogType takes 0 to 5; 6 or more throws here when shown,
	 * and 0 or less plays nothing.
	 */
	private static final AlertType[] SOUNDS =
	{ AlertType.ALARM, AlertType.CONFIRMATION, AlertType.ERROR, AlertType.INFO, AlertType.WARNING };
	Effects transitionIn;
	private int dialogType;
	private long timeout;
	private boolean closed;

	public Alert(String title)
	{
		super(title);
	}

	public void setTransitionIn(Effects transition)
	{
		transitionIn =
			transition;
	}

	/**
	 * The sound played as it opens: 0 none, 1 to 5 lcdui's alarm, confirmation, error, info and
	 * warning.
	 */
	public void setDialogType(int type)
	{
		dialogType =
			type;
	}

	/**
	 * 0, as it starts, waits for a command.
	 */
	public void setTimeout(long ms)
	{
		timeout =
			ms;
	}

	/**
	 * Centres the dialog, with its title, at its preferred size.
	 */
	public void show()
	{
		DisplayManager d =
			DisplayManager.getInstance();
		int w =
			0;
		for (int i =
				 0; i < components.size(); i++)
		{
			w =
				Math.max(w, component(i).preferredWidth());
		}
		// Keeps at least PAD * 2 of screen on each side: with PAD 2, a 240-wide screen allows 232.
		w =
			Math.min(w, d.getWidth() - Component.PAD * 4);
		// A first pass at height 0 only to learn contentHeight for the real size below.
		layout(0, 0, w, 0);
		int h =
			Math.min(titleHeight() + contentHeight, d.getHeight() - Component.PAD * 4);
		int left =
			(d.getWidth() - w) / 2;
		int top =
			(d.getHeight() - h) / 2;
		// The bottom margin is worked out so that the dialog is exactly h high.
		show(top, d.getHeight() - top - h, left, left, true);
	}

	/**
	 * Shows the dialog with the given margins from the screen's edges, and a title bar only when
	 * includeTitle. Returns when it closes.
	 */
	public void show(int top,
					 int bottom,
					 int left,
					 int right,
					 boolean includeTitle)
	{
		DisplayManager d =
			DisplayManager.getInstance();
		titled =
			includeTitle;
		layout(left, top, d.getWidth() - left - right, d.getHeight() - top - bottom);
		closed =
			false;
		if (dialogType > 0)
		{
			SOUNDS[dialogType - 1].playSound(d.display);
		}
		// The effect runs and returns, then this thread blocks. It must not be the one that
		// delivers input, since only a command press calls dispose.
		d.open(this);
		synchronized (this)
		{
			// With timeout 0, end goes unused and wait(0) waits until notified.
			long end =
				System.currentTimeMillis() + timeout;
			// Loops because a wakeup can be spurious or an interrupt; remaining is worked out
			// again each turn.
			while (!closed)
			{
				long remaining =
					end - System.currentTimeMillis();
				if (timeout > 0 && remaining <= 0)
				{
					break;
				}
				try
				{
					wait(timeout > 0 ? remaining : 0);
				}
				catch(InterruptedException ie)
				{}
			}
		}
		d.close();
	}

	/**
	 * Takes the same lock that show waits on, so notifyAll wakes it.
	 */
	synchronized void dispose()
	{
		closed =
			true;
		notifyAll();
	}

	void paint(Graphics g)
	{
		super.paint(g);
		// super.paint leaves the clip narrowed to the content, and the border takes in the title
		// as well.
		g.setClip(x, y, width, height);
		Component.color(g, LocaleManager.TEXT);
		// drawRect covers width + 1 pixels, hence the - 1.
		g.drawRect(x, y, width - 1, height - 1);
	}
}
