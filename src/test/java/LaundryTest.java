/*
 * Starts the app in the headless emulator, sends key, soft-key and tap input through the
 * emulator's display access, then polls DisplayManager and the shown page until the expected state
 * appears. startFromJad sets the screen and phone fields that the helpers read, so it must run
 * first. Input starts transitions and listener threads that finish later, so each check waits
 * through await.
 */
import static org.junit.Assert.*;

import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.log.Logger;
import org.microemu.log.LoggerAppender;

/**
 * Runs Laundry in MicroEmulator's headless runtime and drives it through the phone's own input,
 * as a user would.
 */
public class LaundryTest
{
	private DisplayManager screen;
	private DisplayAccess phone;

	/**
	 * Puts the class-loader flag first, the caller's options next and the MIDlet class last; e.g.
	 * two options give a four-element array.
	 */
	private void start(String... args)
	{
		String[] all =
			new String[args.length + 2];
		all[0] =
			"--usesystemclassloader";
		System.arraycopy(args, 0, all, 1, args.length);
		all[all.length - 1] =
			"Laundry";
		Headless.main(all);
	}

	private void startFromJad()
	{
		start("--propertiesjad", "target/laundry.jad");
		screen =
			DisplayManager.getInstance();
		phone =
			MIDletBridge.getMIDletAccess().getDisplayAccess();
		await(() -> "Laundry Symbols".equals(page().title));
	}

	private void await(BooleanSupplier shown)
	{
		long end =
			System.currentTimeMillis() + 5000;
		// Also waits while busy, since a screen change drops input until it ends; fails after 5
		// seconds.
		while (screen.busy || !shown.getAsBoolean())
		{
			assertTrue("timed out", System.currentTimeMillis() < end);
			sleep(20);
		}
	}

	private static void sleep(long ms)
	{
		try
		{
			Thread.sleep(ms);
		}
		catch(InterruptedException e)
		{
			throw new RuntimeException(e);
		}
	}

	private Page page()
	{
		return screen.dialog != null ? screen.dialog : screen.current;
	}

	private void key(int gameAction,
					 int times)
	{
		for (int i =
				 0; i < times; i++)
		{
			// Turns the game action into this phone's key code, which keyPressed maps back through
			// getGameAction.
			phone.keyPressed(screen.getKeyCode(gameAction));
			phone.keyReleased(screen.getKeyCode(gameAction));
		}
	}

	private void softKey(String label)
	{
		Vector commands =
			page().commands;
		for (int i =
				 0; i < commands.size(); i++)
		{
			Command c =
				(Command) commands.elementAt(i);
			if (c.getLabel().equals(label))
			{
				// Passes the page's own Command object, since the app tells commands apart by
				// reference and act casts it back.
				phone.commandAction(c, screen);
				return;
			}
		}
		fail("no soft key " + label);
	}

	private void tap(Component c)
	{
		Page p =
			page();
		// Aims at the component's centre in screen coordinates: page origin, title bar and layout
		// position, less the scroll, as componentAt reckons it.
		int x =
			p.x + c.x + c.width / 2;
		int y =
			p.y + p.titleHeight() + c.y - p.scroll + c.height / 2;
		phone.pointerPressed(x, y);
		phone.pointerReleased(x, y);
	}

	private String label(int i)
	{
		Component c =
			page().component(i);
		// Components that are not buttons are read as MessageLabel text; any other type would
		// throw ClassCastException.
		return c instanceof Button ? ((Button) c).command.getLabel() : ((MessageLabel) c).text;
	}

	@Test
	public void startsOnTheStartPageInTheThemeAndScrolls()
	{
		startFromJad();
		Page p =
			page();
		assertEquals(0xeef6ff, LocaleManager.getInstance().color(LocaleManager.BACKGROUND));
		assertEquals(6, p.components.size());
		String[] labels =
		{ "Click Ad", "Washing", "Bleaching", "Drying", "Ironing", "Professional Cleaning" };
		for (int i =
				 0; i < labels.length; i++)
		{
			assertEquals(labels[i], label(i));
		}
		assertEquals("Click Ad", ((Command) p.commands.elementAt(0)).getLabel());
		assertEquals("Exit", ((Command) p.commands.elementAt(1)).getLabel());
		assertTrue(p.contentHeight > p.height - p.titleHeight());
		// Five presses reach the last component; the extra ones find no next focusable one and
		// only scroll, clamped at the content's end, so its bottom meets the view's.
		key(Canvas.DOWN, 9);
		await(() -> p.focus == 5);
		Component last =
			p.component(5);
		assertEquals(last.y + last.height, p.scroll + p.height - p.titleHeight());
		key(Canvas.UP, 5);
		await(() -> p.focus == 0);
		assertEquals(0, p.scroll);
	}

	@Test
	public void helpPageScrollsAndGoesBack()
	{
		startFromJad();
		tap(page().component(1));
		await(() -> "Washing".equals(page().title));
		Page p =
			page();
		// Focus 1 means layout found component 0 unfocusable.
		assertEquals(1, p.focus);
		assertEquals(screen.getWidth(), p.component(0).width);
		key(Canvas.DOWN, 2);
		await(() -> p.scroll > 0);
		softKey("Back");
		await(() -> "Laundry Symbols".equals(page().title));
	}

	@Test
	public void exitEndsTheMidlet()
	{
		startFromJad();
		softKey("Exit");
		await(() -> !(MIDletBridge.getCurrentMIDlet() instanceof Laundry));
	}

	@Test
	public void bannerAndClickAdOpenTheLink()
	{
		final Vector asked =
			new Vector();
		// Counts emulator log lines asking to open the ad link; FIRE on the first button and the
		// Click Ad soft key should each add one.
		LoggerAppender appender =
			event -> {
				if (event.getMessage().endsWith("the following URL: http://localhost/ad"))
				{
					asked.addElement(event);
				}
			};
		Logger.addAppender(appender);
		try
		{
			startFromJad();
			key(Canvas.FIRE, 1);
			await(() -> asked.size() == 1);
			softKey("Click Ad");
			await(() -> asked.size() == 2);
		}
		finally
		{
			Logger.removeAppender(appender);
		}
	}

	/**
	 * Arguments: the topic's start-page index, its title, the grid's size, the symbol's index, and
	 * the dialog's title and its text at component 1.
	 */
	private void topic(int index,
					   String title,
					   int symbols,
					   int symbol,
					   String dialogTitle,
					   String meaning)
	{
		startFromJad();
		key(Canvas.DOWN, index);
		key(Canvas.FIRE, 1);
		await(() -> title.equals(page().title));
		key(Canvas.FIRE, 1);
		await(() -> (title + " symbols").equals(page().title));
		Page grid =
			page();
		assertEquals(symbols, grid.components.size());
		// RIGHT steps the focus like DOWN; after Back the grid keeps it, since closing a dialog
		// does not lay the page out again.
		key(Canvas.RIGHT, symbol);
		key(Canvas.FIRE, 1);
		await(() -> screen.dialog != null);
		Alert dialog =
			screen.dialog;
		assertEquals(dialogTitle, dialog.title);
		assertEquals(meaning, label(1));
		assertEquals(140, ((ImageCanvas) dialog.component(0)).picture.image.getWidth());
		softKey("Back");
		await(() -> screen.dialog == null);
		assertSame(grid, page());
		assertEquals(symbol, grid.focus);
	}

	@Test
	public void washing()
	{
		topic(1, "Washing", 6, 1, "Washing", "Wash at 30°C");
	}

	@Test
	public void bleaching()
	{
		topic(2, "Bleaching", 5, 3, "Bleaching", "Do not bleach");
	}

	@Test
	public void drying()
	{
		topic(3, "Drying", 12, 5, "Natural drying", "Line dry");
	}

	@Test
	public void ironing()
	{
		topic(4, "Ironing", 5, 4, "Ironing", "Do not iron");
	}

	@Test
	public void professionalCleaning()
	{
		topic(5, "Professional Cleaning", 12, 9, "Wet cleaning", "Gentle wet cleaning");
	}

	@Test
	public void offlineStartShowsTheErrorForFiveSecondsAndEnds()
	{
		// Started without the JAD on a thread of its own so this one can poll; the sleep gives
		// DisplayManager time to exist before await reads busy.
		new Thread(() -> start()).start();
		sleep(1500);
		screen =
			DisplayManager.getInstance();
		await(() -> screen.dialog != null);
		long shown =
			System.currentTimeMillis();
		assertEquals("Error", screen.dialog.title);
		assertEquals("No internet connection avilable", label(0));
		// The error dialog's timeout should end the MIDlet 4 to 7 seconds after it shows, leaving
		// neither a dialog nor a page.
		while (MIDletBridge.getCurrentMIDlet() instanceof Laundry)
		{
			assertTrue(System.currentTimeMillis() - shown < 7000);
			sleep(20);
		}
		assertTrue(System.currentTimeMillis() - shown >= 4000);
		assertNull(screen.dialog);
		assertNull(screen.current);
	}
}
