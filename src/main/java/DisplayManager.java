import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * The one canvas that the current page, and any open dialog over it, are drawn on. It turns key
 * presses, taps and soft-key commands into moves of the focus and ActionEvents.
 */
public class DisplayManager
	extends Canvas
	implements CommandListener
{
	/**
	 * Set by init; getInstance gives null before that.
	 */
	private static DisplayManager instance;
	Display display;
	Page current;
	Alert dialog;
	private Vector softKeys =
		new Vector();
	private Effects effect;
	/**
	 * Set while the screen changes, when input waits.
	 */
	boolean busy;
	private Image before;
	private Image after;
	private long effectStart;

	public static void init(MIDlet midlet)
	{
		instance =
			new DisplayManager();
		instance.display =
			Display.getDisplay(midlet);
		instance.setCommandListener(instance);
		instance.display.setCurrent(instance);
	}

	public static DisplayManager getInstance()
	{
		return instance;
	}

	public int getDisplayWidth()
	{
		return getWidth();
	}

	public int getDisplayHeight()
	{
		return getHeight();
	}

	void show(Page page)
	{
		// Set before the snapshot so that input arriving during the change is dropped; change
		// clears it.
		busy =
			true;
		// Taken while the previous page is still current, as the effect's first frame.
		Image old =
			snapshot();
		Effects out =
			current == null ? null : current.transitionOut;
		// Laid out before it becomes current, so that change's snapshot shows its final layout.
		page.layout(0, 0, getWidth(), getHeight());
		current =
			page;
		setSoftKeys(page);
		change(out, old);
	}

	void open(Alert alert)
	{
		busy =
			true;
		Image old =
			snapshot();
		// Set before change so that its snapshot shows the dialog over the current page.
		dialog =
			alert;
		setSoftKeys(alert);
		change(alert.transitionIn, old);
	}

	/**
	 * No effect and no change to busy; only the dialog and its soft keys go.
	 */
	void close()
	{
		dialog =
			null;
		setSoftKeys(current);
		repaint();
	}

	private void setSoftKeys(Page page)
	{
		for (int i =
				 0; i < softKeys.size(); i++)
		{
			removeCommand((Command) softKeys.elementAt(i));
		}
		// Keeps the page's own Vector rather than a copy.
		softKeys =
			page == null ? new Vector() : page.commands;
		for (int i =
				 0; i < softKeys.size(); i++)
		{
			addCommand((Command) softKeys.elementAt(i));
		}
	}

	/**
	 * Draws the effect frame by frame, from old, the screen before the change, to the screen
	 * now.
	 */
	private void change(Effects e,
						Image old)
	{
		if (e != null)
		{
			before =
				old;
			after =
				snapshot();
			effectStart =
				System.currentTimeMillis();
			effect =
				e;
			// Blocks the calling thread for the whole duration; serviceRepaints makes each frame
			// paint before the sleep.
			while (System.currentTimeMillis() - effectStart < e.duration)
			{
				repaint();
				serviceRepaints();
				try
				{
					// About 33 frames a second.
					Thread.sleep(30);
				}
				catch(InterruptedException ie)
				{}
			}
			effect =
				null;
		}
		busy =
			false;
		repaint();
	}

	private Image snapshot()
	{
		Image image =
			Image.createImage(getWidth(), getHeight());
		paintScreen(image.getGraphics());
		return image;
	}

	private void paintScreen(Graphics g)
	{
		Component.color(g, LocaleManager.BACKGROUND);
		g.fillRect(0, 0, getWidth(), getHeight());
		if (current != null)
		{
			current.paint(g);
		}
		if (dialog != null)
		{
			dialog.paint(g);
		}
	}

	protected void paint(Graphics g)
	{
		// Read once, because the changing thread can set effect to null between the check and the
		// use.
		Effects e =
			effect;
		if (e != null)
		{
			e.paint(g, before, after, System.currentTimeMillis() - effectStart);
			return;
		}
		paintScreen(g);
	}

	private Page target()
	{
		// While busy, no page gets input. An open dialog takes it ahead of the page under it.
		return busy ? null : dialog != null ? dialog : current;
	}

	protected void keyPressed(int keyCode)
	{
		Page page =
			target();
		if (page == null)
		{
			return;
		}
		int action =
			getGameAction(keyCode);
		// Focus is one sequence, so UP and LEFT both move back, and DOWN and RIGHT move on.
		if (action == UP || action == LEFT)
		{
			page.move(-1);
		}
		if (action == DOWN || action == RIGHT)
		{
			page.move(1);
		}
		if (action == FIRE)
		{
			press(page, page.focus);
		}
		repaint();
	}

	protected void pointerPressed(int x,
								  int y)
	{
		Page page =
			target();
		if (page != null)
		{
			press(page, page.componentAt(x, y));
		}
	}

	/**
	 * Focuses the component at index and, for a button, acts on its command.
	 */
	private void press(Page page,
					   int index)
	{
		// A tap off every component, or on one that is not a button, does nothing, and does not
		// move the focus either.
		if (index >= 0 && page.component(index) instanceof Button)
		{
			page.focus =
				index;
			repaint();
			act(page, ((Button) page.component(index)).command);
		}
	}

	public void commandAction(javax.microedition.lcdui.Command c,
							  Displayable d)
	{
		Page page =
			target();
		if (page != null)
		{
			// The canvas only ever holds Commands from setSoftKeys, so the cast holds.
			act(page, (Command) c);
		}
	}

	/**
	 * A dialog's command closes it. A page's goes to its listener on a thread of its own, so that
	 * a dialog that the listener opens can wait while the phone goes on delivering input.
	 */
	private void act(Page page,
					 Command command)
	{
		// A dialog's commands never reach a listener; waking the dialog lets its show return on
		// its own thread.
		if (page instanceof Alert)
		{
			((Alert) page).dispose();
			return;
		}
		final ActionListener listener =
			page.listener;
		final ActionEvent event =
			new ActionEvent(command);
		if (listener != null)
		{
			// A thread per event, so that a listener blocking in Alert.show does not hold up the
			// thread that delivers the closing command.
			new Thread()
			{
				public void run()
				{
					listener.actionPerformed(event);
				}
			}.start();
		}
	}
}
