/*
 * Runs a laundry care-symbol guide as a MIDlet: startApp sets up the display and theme, fetches ad
 * data and then shows a main page with five category buttons. Each category opens a help page of
 * text whose button leads to a grid of symbol icons, and each icon opens a dialog with a larger
 * picture and a caption. Every button and menu command is routed back to actionPerformed, which
 * picks the next page by comparing the Command object by reference. Screen size, ad data and start
 * time are fields that startApp fills before any page or dialog reads them.
 */
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class Laundry
	extends MIDlet
	implements ActionListener
{
	/**
	 * Each Command field is a separate instance, and actionPerformed matches events with ==, so
	 * the label text plays no part in dispatch and two fields never share a branch.
	 */
	private Command exitCommand =
		new Command("Exit");
	private Command washingCommand =
		new Command("Washing");
	private Command washingSymbolsCommand =
		new Command("See washing symbols");
	private Command bleachingCommand =
		new Command("Bleaching");
	private Command bleachingSymbolsCommand =
		new Command("See bleaching symbols");
	private Command dryingCommand =
		new Command("Drying");
	private Command dryingSymbolsCommand =
		new Command("See drying symbols");
	private Command ironingCommand =
		new Command("Ironing");
	private Command ironingSymbolsCommand =
		new Command("See ironing symbols");
	private Command professionalCleaningCommand =
		new Command("Professional Cleaning");
	private Command professionalCleaningSymbolsCommand =
		new Command("See professional cleaning symbols");
	private Command backCommand =
		new Command("Back");
	/**
	 * The per-symbol commands below carry no label text. Their buttons show only the icon set on
	 * them in the symbol pages, and actionPerformed tells them apart by identity.
	 */
	private Command wash30Command =
		new Command("");
	private Command wash40Command =
		new Command("");
	private Command wash50Command =
		new Command("");
	private Command handWashCommand =
		new Command("");
	private Command doNotWashCommand =
		new Command("");
	private Command washTubZeroCommand =
		new Command("");
	private Command bleach1Command =
		new Command("");
	private Command bleach2Command =
		new Command("");
	private Command bleach3Command =
		new Command("");
	private Command noBleachCommand =
		new Command("");
	private Command noBleachObsoleteCommand =
		new Command("");
	private Command dry1Command =
		new Command("");
	private Command dry2Command =
		new Command("");
	private Command dry3Command =
		new Command("");
	private Command dry4Command =
		new Command("");
	private Command dry5Command =
		new Command("");
	private Command dry6Command =
		new Command("");
	private Command dry7Command =
		new Command("");
	private Command dry8Command =
		new Command("");
	private Command dry9Command =
		new Command("");
	private Command dry10Command =
		new Command("");
	private Command dry11Command =
		new Command("");
	private Command dry12Command =
		new Command("");
	private Command iron1Command =
		new Command("");
	private Command iron2Command =
		new Command("");
	private Command iron3Command =
		new Command("");
	private Command iron4Command =
		new Command("");
	private Command iron5Command =
		new Command("");
	private Command pc1Command =
		new Command("");
	private Command pc2Command =
		new Command("");
	private Command pc3Command =
		new Command("");
	private Command pc4Command =
		new Command("");
	private Command pc5Command =
		new Command("");
	private Command pc6Command =
		new Command("");
	private Command pc7Command =
		new Command("");
	private Command pc8Command =
		new Command("");
	private Command pc9Command =
		new Command("");
	private Command pc10Command =
		new Command("");
	private Command pc11Command =
		new Command("");
	private Command pc12Command =
		new Command("");
	/**
	 * Filled once in startApp from the DisplayManager. DLG reads these two fields to size its
	 * picture, so a dialog opened before startApp would see zero here.
	 */
	private int screenWidth;
	private int screenHeight;
	/**
	 * Used both as the ad button's command and as a menu command on the main page. Either one
	 * reaches the same click branch in actionPerformed.
	 */
	private Command clickAdCommand =
		new Command("Click Ad");
	/**
	 * Result of AdLoader.load. The code reads element 0 as the banner Image and element 1 as the
	 * URL String, so any loader output must keep that order. A null value here makes startApp show
	 * the error alert and quit.
	 */
	private Vector adData;
	/**
	 * Stays null when there is no banner image, and firstform then leaves out the ad button.
	 */
	private Picture adImage;
	/**
	 * Set in startApp just before banner(). The ad click branch measures elapsed time from this
	 * moment.
	 */
	private long startTime;

	/**
	 * Builds a read-only label inside an alert and shows it. startApp calls this only on the path
	 * where it then ends the MIDlet.
	 */
	public void nointernet()
	{
		MessageLabel l =
			new MessageLabel(1,
							 5,
							 0);
		l.setEditable(false);
		l.setText("No internet connection avilable");
		Alert alert =
			new Alert("Error");
		alert.setLayout(new DefaultTransition());
		alert.setTransitionIn(Effects.fade(500));
		alert.add("Center",
			  l);
		alert.setDialogType(0);
		alert.setTimeout(5000L);
		alert.show();
	}

	/**
	 * Stores the loader result in adData whatever it is, then converts element 0 to a Picture only
	 * when both the Vector and that element are non-null. Otherwise adImage keeps its previous
	 * value.
	 */
	public void banner()
	{
		adData =
			AdLoader.load(this);
		Image i =
			null;
		// Guards the elementAt call. On a null Vector, i stays null and the next check skips the
		// conversion.
		if (adData != null)
		{
			i =
				(Image) adData.elementAt(0);
		}
		if (i != null)
		{
			adImage =
				Picture.fromImage(i);
		}
	}

	/**
	 * Shows one symbol's detail dialog: the title, the caption text below, and the icon scaled to
	 * a square centred above it. Every per-symbol branch of actionPerformed calls this with a
	 * picture loaded from a "big" resource.
	 */
	public void DLG(String title,
						   String text,
						   Picture icon)
	{
		// This Back command is a new object on each call and is not the backCommand field, so the
		// == test in actionPerformed never matches it.
		Command back =
			new Command("Back");
		MessageLabel l =
			new MessageLabel(1,
							 5,
							 0);
		l.setEditable(false);
		l.setText(text);

		Alert alert =
			new Alert(title);
		alert.setLayout(new DefaultTransition());
		alert.setTransitionIn(Effects.fade(1000));

		// Takes the smaller screen side, so the square picture fits in both orientations.
		int size =
			screenHeight > screenWidth ? screenWidth :
			screenHeight;
		// Scales to 80% of that side, truncated toward zero. For example, a 240x320 screen gives
		// size 240, and 240 - 48 = 192 pixels square. A 176-wide screen gives 176 - 35.2 = 140.8,
		// which becomes 140.
		Picture small =
			icon.scaled( (int) (size - size * 0.20),
				  (int) (size - size * 0.20));

		ImageCanvas c =
			new ImageCanvas(small);
		c.setAlignment(Component.CENTER);

		alert.add("Center",
			  c);
		alert.add("South",
			  l);
		alert.setDialogType(0);
		alert.addCommand(back);

		// Shown with explicit margin arguments, unlike nointernet, which uses the no-argument
		// show.
		alert.show(10, 10, 10, 10, true);
	}

	/**
	 * Help page for one category. It has a read-only text label in the centre and a button to the
	 * matching symbol page at the bottom. The four other help methods follow the same pattern with
	 * different text and commands.
	 */
	public void professionalCleaningHelp()
	{

		Page p =
			new Page("Professional Cleaning");
		p.setTransitionOut(Effects.slide(1, false,
						   1000));
		p.setLayout(new DefaultTransition());

		MessageLabel l =
			new MessageLabel(
				"A circle identifies the possibilities of professional cleaning. A bar under the symbol means clean gently, and two bars means very gentle cleaning. The letters P and F in a circle are for the different solvents used by professional dry cleaners. The letter W in a circle is for professional wet cleaning.");
		l.setEditable(false);
		// Its command is professionalCleaningSymbolsCommand, so pressing it lands in the
		// actionPerformed branch that builds the symbol grid.
		Button b =
			new Button(professionalCleaningSymbolsCommand);
		b.setAlignment(Component.CENTER);

		p.add("Center",
			  l);

		p.add("South",
			  b);
		// backCommand makes actionPerformed rebuild the main page through firstform, not return to
		// an earlier page object.
		p.addCommand(backCommand);

		// Registers this MIDlet as listener. Without this line, none of the page's commands or
		// buttons would reach actionPerformed.
		p.setCommandListener(this);
		p.show();
	}

	public void ironingHelp()
	{

		Page p =
			new Page("Ironing");
		p.setTransitionOut(Effects.slide(1, false, 1000));
		p.setLayout(new DefaultTransition());

		MessageLabel l =
			new MessageLabel(
				"The iron with up to three dots allows for ironing. The number of dots are assigned temperatures: One point means 110°C, two points means 150°C and three points means 200°C. An iron with a cross prohibits ironing.");
		l.setEditable(false);
		Button b =
			new Button(ironingSymbolsCommand);
		b.setAlignment(Component.CENTER);

		p.add("Center",
			  l);

		p.add("South",
			  b);
		p.addCommand(backCommand);

		p.setCommandListener(this);
		p.show();

	}

	public void dryingHelp()
	{

		Page p =
			new Page("Drying");
		p.setTransitionOut(Effects.slide(1, false, 1000));
		p.setLayout(new DefaultTransition());

		MessageLabel l =
			new MessageLabel(
				"A circle in the square symbolizes a dryer. One dot requires drying at reduced temperature and two dots for normal temperature. The crossed symbol means that the clothing does not tolerate machine drying. In the U.S. and Japan, there are other icons for natural drying.");
		l.setEditable(false);
		Button b =
			new Button(dryingSymbolsCommand);
		b.setAlignment(Component.CENTER);

		p.add("Center",
			  l);

		p.add("South",
			  b);
		p.addCommand(backCommand);

		p.setCommandListener(this);
		p.show();

	}

	public void bleachingHelp()
	{

		Page p =
			new Page("Bleaching");
		p.setTransitionOut(Effects.slide(1, false, 1000));
		p.setLayout(new DefaultTransition());

		MessageLabel l =
			new MessageLabel(
				"An empty triangle (formerly lettered Cl) allows the bleaching with chlorine or oxygen. Two oblique lines in the triangle allow only oxygen as a bleaching agent. A crossed triangle prohibits any bleaching.");
		l.setEditable(false);
		Button b =
			new Button(bleachingSymbolsCommand);
		b.setAlignment(Component.CENTER);

		p.add("Center",
			  l);

		p.add("South",
			  b);
		p.addCommand(backCommand);

		p.setCommandListener(this);
		p.show();

	}

	/**
	 * Symbol page for ironing. It loads five icons from resources, puts each on a button bound to
	 * its own command, and adds the buttons in order 1 to 5. The detail dialog for button n loads
	 * /irNbig.png.
	 */
	public void ironingSymbols()
	{
		Page p =
			new Page("Ironing symbols");
		p.setLayout(new FadeTransition());
		p.setTransitionOut(Effects.slide(1, true, 1000));
		Picture i1 =
			null, i2 =
			null, i3 =
			null, i4 =
			null, i5 =
			null;
		// All loads share one try. If one throws, that picture and every later one stay null,
		// while the earlier ones keep their loaded values.
		try
		{
			i1 =
				Picture.load("/ir1.png");
			i2 =
				Picture.load("/ir2.png");
			i3 =
				Picture.load("/ir3.png");
			i4 =
				Picture.load("/ir4.png");
			i5 =
				Picture.load("/ir5.png");
		}
		catch(IOException ioe)
		{}

		// The button-to-command pairing here must match the branch in actionPerformed that loads
		// the same numbered big image. Otherwise the dialog would show a different symbol from the
		// one tapped.
		Button bir1 =
			new Button(iron1Command);
		Button bir2 =
			new Button(iron2Command);
		Button bir3 =
			new Button(iron3Command);
		Button bir4 =
			new Button(iron4Command);
		Button bir5 =
			new Button(iron5Command);
		bir1.setIcon(i1);
		bir2.setIcon(i2);
		bir3.setIcon(i3);
		bir4.setIcon(i4);
		bir5.setIcon(i5);
		p.addComponent(bir1);
		p.addComponent(bir2);
		p.addComponent(bir3);
		p.addComponent(bir4);
		p.addComponent(bir5);
		p.addCommand(backCommand);

		p.setCommandListener(this);
		p.show();
	}

	/**
	 * Symbol page with twelve drying icons, dr1 to dr12. In actionPerformed, 1 to 4 open dialogs
	 * titled Tumble drying and 5 to 12 open dialogs titled Natural drying.
	 */
	public void dryingSymbols()
	{
		Page p =
			new Page("Drying symbols");
		p.setLayout(new FadeTransition());
		p.setTransitionOut(Effects.slide(1, true, 1000));
		Picture i1 =
			null, i2 =
			null, i3 =
			null, i4 =
			null, i5 =
			null, i6 =
			null;
		Picture i7 =
			null, i8 =
			null, i9 =
			null, i10 =
			null, i11 =
			null, i12 =
			null;
		// The same single-try loading applies: a failure leaves that icon and all later ones null.
		try
		{
			i1 =
				Picture.load("/dr1.png");
			i2 =
				Picture.load("/dr2.png");
			i3 =
				Picture.load("/dr3.png");
			i4 =
				Picture.load("/dr4.png");
			i5 =
				Picture.load("/dr5.png");
			i6 =
				Picture.load("/dr6.png");
			i7 =
				Picture.load("/dr7.png");
			i8 =
				Picture.load("/dr8.png");
			i9 =
				Picture.load("/dr9.png");
			i10 =
				Picture.load("/dr10.png");
			i11 =
				Picture.load("/dr11.png");
			i12 =
				Picture.load("/dr12.png");
		}
		catch(IOException ioe)
		{}
		Button bdri1 =
			new Button(dry1Command);
		Button bdri2 =
			new Button(dry2Command);
		Button bdri3 =
			new Button(dry3Command);
		Button bdri4 =
			new Button(dry4Command);
		Button bdri5 =
			new Button(dry5Command);
		Button bdri6 =
			new Button(dry6Command);
		Button bdri7 =
			new Button(dry7Command);
		Button bdri8 =
			new Button(dry8Command);
		Button bdri9 =
			new Button(dry9Command);
		Button bdri10 =
			new Button(dry10Command);
		Button bdri11 =
			new Button(dry11Command);
		Button bdri12 =
			new Button(dry12Command);

		bdri1.setIcon(i1);
		bdri2.setIcon(i2);
		bdri3.setIcon(i3);
		bdri4.setIcon(i4);
		bdri5.setIcon(i5);
		bdri6.setIcon(i6);
		bdri7.setIcon(i7);
		bdri8.setIcon(i8);
		bdri9.setIcon(i9);
		bdri10.setIcon(i10);
		bdri11.setIcon(i11);
		bdri12.setIcon(i12);
		p.addComponent(bdri1);
		p.addComponent(bdri2);
		p.addComponent(bdri3);
		p.addComponent(bdri4);
		p.addComponent(bdri5);
		p.addComponent(bdri6);
		p.addComponent(bdri7);
		p.addComponent(bdri8);
		p.addComponent(bdri9);
		p.addComponent(bdri10);
		p.addComponent(bdri11);
		p.addComponent(bdri12);

		p.addCommand(backCommand);

		p.setCommandListener(this);
		p.show();
	}

	/**
	 * Symbol page with twelve professional cleaning icons. In actionPerformed, pc1 to pc8 open
	 * dialogs titled Chemical cleaning and pc9 to pc12 open dialogs titled Wet cleaning.
	 */
	public void professionalCleaningSymbols()
	{
		Page p =
			new Page("Professional Cleaning symbols");
		p.setLayout(new FadeTransition());
		p.setTransitionOut(Effects.slide(1, true, 1000));
		Picture i1 =
			null, i2 =
			null, i3 =
			null, i4 =
			null, i5 =
			null, i6 =
			null;
		Picture i7 =
			null, i8 =
			null, i9 =
			null, i10 =
			null, i11 =
			null, i12 =
			null;

		try
		{
			i1 =
				Picture.load("/pc1.png");
			i2 =
				Picture.load("/pc2.png");
			i3 =
				Picture.load("/pc3.png");
			i4 =
				Picture.load("/pc4.png");
			i5 =
				Picture.load("/pc5.png");
			i6 =
				Picture.load("/pc6.png");
			i7 =
				Picture.load("/pc7.png");
			i8 =
				Picture.load("/pc8.png");
			i9 =
				Picture.load("/pc9.png");
			i10 =
				Picture.load("/pc10.png");
			i11 =
				Picture.load("/pc11.png");
			i12 =
				Picture.load("/pc12.png");
		}
		catch(IOException ioe)
		{}

		Button bpc1 =
			new Button(pc1Command);
		Button bpc2 =
			new Button(pc2Command);
		Button bpc3 =
			new Button(pc3Command);
		Button bpc4 =
			new Button(pc4Command);
		Button bpc5 =
			new Button(pc5Command);
		Button bpc6 =
			new Button(pc6Command);
		Button bpc7 =
			new Button(pc7Command);
		Button bpc8 =
			new Button(pc8Command);
		Button bpc9 =
			new Button(pc9Command);
		Button bpc10 =
			new Button(pc10Command);
		Button bpc11 =
			new Button(pc11Command);
		Button bpc12 =
			new Button(pc12Command);

		bpc1.setIcon(i1);
		bpc2.setIcon(i2);
		bpc3.setIcon(i3);
		bpc4.setIcon(i4);
		bpc5.setIcon(i5);
		bpc6.setIcon(i6);
		bpc7.setIcon(i7);
		bpc8.setIcon(i8);
		bpc9.setIcon(i9);
		bpc10.setIcon(i10);
		bpc11.setIcon(i11);
		bpc12.setIcon(i12);
		p.addComponent(bpc1);
		p.addComponent(bpc2);
		p.addComponent(bpc3);
		p.addComponent(bpc4);
		p.addComponent(bpc5);
		p.addComponent(bpc6);
		p.addComponent(bpc7);
		p.addComponent(bpc8);
		p.addComponent(bpc9);
		p.addComponent(bpc10);
		p.addComponent(bpc11);
		p.addComponent(bpc12);

		p.addCommand(backCommand);
		p.setCommandListener(this);
		p.show();
	}

	/**
	 * Symbol page with five bleaching icons. Buttons 4 and 5 use the named noBleach commands
	 * rather than numbered ones, but still load bl4 and bl5 in order.
	 */
	public void bleachingSymbols()
	{
		Page p =
			new Page("Bleaching symbols");
		p.setLayout(new FadeTransition());
		p.setTransitionOut(Effects.slide(1, true, 1000));
		Picture i1 =
			null, i2 =
			null, i3 =
			null, i4 =
			null, i5 =
			null;

		try
		{
			i1 =
				Picture.load("/bl1.png");
			i2 =
				Picture.load("/bl2.png");
			i3 =
				Picture.load("/bl3.png");
			i4 =
				Picture.load("/bl4.png");
			i5 =
				Picture.load("/bl5.png");
		}
		catch(IOException ioe)
		{}
		Button b1 =
			new Button(bleach1Command);
		Button b2 =
			new Button(bleach2Command);
		Button b3 =
			new Button(bleach3Command);
		// The fourth picture, bl4.png, pairs with noBleachCommand, and its dialog loads
		// bl4big.png.
		Button b4 =
			new Button(noBleachCommand);
		Button b5 =
			new Button(noBleachObsoleteCommand);
		b1.setIcon(i1);
		b2.setIcon(i2);
		b3.setIcon(i3);
		b4.setIcon(i4);
		b5.setIcon(i5);
		p.addComponent(b1);
		p.addComponent(b2);
		p.addComponent(b3);
		p.addComponent(b4);
		p.addComponent(b5);

		p.addCommand(backCommand);

		p.setCommandListener(this);
		p.show();
	}

	/**
	 * Washing help page, built the same way as the other help pages. Its button opens
	 * washingSymbols.
	 */
	public void washingHelp()
	{

		Page p =
			new Page("Washing");
		p.setTransitionOut(Effects.slide(1, false, 1000));
		p.setLayout(new DefaultTransition());

		MessageLabel l =
			new MessageLabel(
				"A stylized washtub is shown, and the number in the tub means the maximum wash temperature (degrees Celsius). A bar under the tub signifies a gentler treatment in the machine. A double bar signifies very gentle handling. A hand in the tub signifies that only (gentle) hand washing (not above 40°C) is allowed. A cross through washtub means that the textile may not be washed under normal household conditions.");
		l.setEditable(false);
		Button b =
			new Button(washingSymbolsCommand);
		b.setAlignment(Component.CENTER);

		p.add("Center",
			  l);

		p.add("South",
			  b);
		p.addCommand(backCommand);

		p.setCommandListener(this);
		p.show();

	}

	/**
	 * Washing symbol page. The icons are loaded as 30, 40, 50, hand, no-wash and zero, and each is
	 * set on the button of the matching command.
	 */
	public void washingSymbols()
	{
		Page p =
			new Page("Washing symbols");
		p.setLayout(new FadeTransition());
		p.setTransitionOut(Effects.slide(1, true, 1000));
		Picture i1 =
			null, i2 =
			null, i3 =
			null, i4 =
			null, i5 =
			null, i6 =
			null;

		try
		{
			i1 =
				Picture.load("/w30.png");
			i2 =
				Picture.load("/w40.png");
			i3 =
				Picture.load("/w50.png");
			i4 =
				Picture.load("/wh.png");
			i5 =
				Picture.load("/wn.png");
			i6 =
				Picture.load("/w0.png");
		}
		catch(IOException ioe)
		{}
		Button w30 =
			new Button(wash30Command);
		Button w40 =
			new Button(wash40Command);
		Button w50 =
			new Button(wash50Command);
		Button wh =
			new Button(handWashCommand);
		Button wn =
			new Button(doNotWashCommand);
		Button w0 =
			new Button(washTubZeroCommand);

		w30.setIcon(i1);
		w40.setIcon(i2);
		w50.setIcon(i3);
		wh.setIcon(i4);
		wn.setIcon(i5);
		w0.setIcon(i6);
		// The display order differs from the load order: the zero-tub button is added first, then
		// the 30/40/50, hand and no-wash buttons.
		p.addComponent(w0);
		p.addComponent(w30);
		p.addComponent(w40);
		p.addComponent(w50);
		p.addComponent(wh);
		p.addComponent(wn);
		p.addCommand(backCommand);

		p.setCommandListener(this);
		p.show();

	}

	/**
	 * Builds the main page each time it is called, both at start and on every Back, so icons are
	 * reloaded from resources every time. An ad button goes first, but only when banner produced
	 * an image. It is followed by the five category buttons and the Exit command.
	 */
	public void firstform()
	{
		Page p =
			new Page("Laundry Symbols");
		p.setLayout(new SlideTransition(2));
		p.setTransitionOut(Effects.slide(1, true, 1000));
		Picture w25 =
			null, b25 =
			null, d25 =
			null, i25 =
			null, p25 =
			null;

		// A failed load here leaves that category icon and all later ones null. The buttons are
		// still created and added.
		try
		{
			w25 =
				Picture.load("/w25.png");
			b25 =
				Picture.load("/b25.png");
			d25 =
				Picture.load("/d25.png");
			i25 =
				Picture.load("/i25.png");
			p25 =
				Picture.load("/p25.png");
		}
		catch(IOException ioe)
		{}

		Button washing =
			new Button(washingCommand);
		Button bleaching =
			new Button(bleachingCommand);
		Button drying =
			new Button(dryingCommand);
		Button ironing =
			new Button(ironingCommand);
		Button professionalCleaning =
			new Button(professionalCleaningCommand);

		washing.setIcon(w25);
		bleaching.setIcon(b25);
		drying.setIcon(d25);
		ironing.setIcon(i25);
		professionalCleaning.setIcon(p25);
		// adImage is non-null only if startApp's banner call found an Image at element 0. Without
		// one, neither the ad button nor the Click Ad menu command appears.
		if (adImage != null)
		{
			Button adButton =
				new Button(clickAdCommand);
			adButton.setAlignment(Component.CENTER);
			adButton.setIcon(adImage);
			// Clears the button text so that only the ad picture is shown.
			adButton.setText("");

			p.addComponent(adButton);
			// Adds the same command as a menu entry, so the ad can also be reached without
			// selecting the image button.
			p.addCommand(clickAdCommand);
		}

		p.addComponent(washing);
		p.addComponent(bleaching);
		p.addComponent(drying);
		p.addComponent(ironing);
		p.addComponent(professionalCleaning);
		p.addCommand(exitCommand);
		p.setCommandListener(this);
		p.show();
	}

	/**
	 * Runs setup in a fixed order. DisplayManager.init must come before getInstance, screen size
	 * must be stored before any DLG call, and banner must run before firstform reads adImage.
	 */
	public void startApp()
	{

		DisplayManager.init(this);
		screenWidth =
			DisplayManager.getInstance().getDisplayWidth();
		screenHeight =
			DisplayManager.getInstance().getDisplayHeight();
		// Applies the first theme found in /lan.res. If opening the resource throws IOException,
		// the app continues without that theme.
		try
		{
			ResourceBundle rb =
				ResourceBundle.open("/lan.res");
			LocaleManager.getInstance().
				setThemeProps(rb.getTheme(rb.getThemeNames()[0]));
		}
		catch(IOException ioe)
		{}

		// Recorded before the ad load, so the ten-minute click window in actionPerformed, 600000
		// ms, includes the time banner takes.
		startTime =
			System.currentTimeMillis();
		banner();
		// A null adData, meaning the loader returned nothing, ends the app after showing the error
		// alert. The return keeps firstform from running afterwards.
		if (adData == null)
		{
			nointernet();
			destroyApp(false);
			notifyDestroyed();
			return;
		}
		firstform();

	}

	/**
	 * No pause handling. Pages are rebuilt from resources whenever they are shown, so no state is
	 * saved here.
	 */
	public void pauseApp()
	{
	}

	/**
	 * Holds nothing to release. The exit paths still call it before notifyDestroyed, as MIDP
	 * expects.
	 */
	public void destroyApp(boolean b)
	{
	}

	/**
	 * Central dispatcher for every page and dialog command. The branches are separate if
	 * statements, not else-if, but since each field is a distinct object, at most one matches a
	 * given command. Category commands open help pages, "See" commands open symbol pages, symbol
	 * commands open DLG, and Back returns to the main page.
	 */
	public void actionPerformed(ActionEvent e)
	{
		Command cmd =
			e.getCommand();
		// The exit branch has no return. Later tests still run but cannot match exitCommand.
		if (cmd == exitCommand)
		{
			destroyApp(false);
			notifyDestroyed();
		}
		if (cmd == washingCommand)
			washingHelp();
		if (cmd == washingSymbolsCommand)
			washingSymbols();
		// A single Back command serves every help and symbol page and always returns to a freshly
		// built main page.
		if (cmd == backCommand)
			firstform();
		// Each symbol branch loads its large picture before calling DLG. If the load throws
		// IOException, the catch ends the branch and no dialog is shown.
		if (cmd == washTubZeroCommand)
		{
			try
			{
				DLG("Washing",
								"Washing symbol",
								Picture.load("/w0big.png"));
			}
			catch(IOException ioe)
			{}
		}
		if (cmd == wash30Command)
		{
			try
			{
				DLG("Washing",
								"Wash at 30°C",
								Picture.load("/w30big.png"));
			}
			catch(IOException ioe)
			{}
		}
		if (cmd == wash40Command)
		{
			try
			{
				DLG("Washing",
								"Wash at 40°C",
								Picture.load("/w40big.png"));
			}
			catch(IOException ioe)
			{}
		}
		if (cmd == wash50Command)
		{
			try
			{
				DLG("Washing",
								"Wash at 50°C",
								Picture.load("/w50big.png"));
			}
			catch(IOException ioe)
			{}
		}
		if (cmd == handWashCommand)
		{
			try
			{
				DLG("Washing",
								"Hand Wash",
								Picture.load("/whbig.png"));
			}
			catch(IOException ioe)
			{}
		}
		if (cmd == doNotWashCommand)
		{
			try
			{
				DLG("Washing",
								"Do not wash",
								Picture.load("/wnbig.png"));
			}
			catch(IOException ioe)
			{}
		}
		// The bleaching, drying, ironing and professional cleaning groups below repeat the washing
		// pattern: a help command, a symbols command, then one dialog branch for each symbol.
		if (cmd == bleachingCommand)
			bleachingHelp();
		if (cmd == bleachingSymbolsCommand)
			bleachingSymbols();
		if (cmd == bleach1Command)
		{
			try
			{
				DLG("Bleaching",
								"Bleaching allowed (chlorine and oxygen)",
								Picture.load("/bl1big.png"));
			}
			catch(IOException ioe)
			{}
		}
		if (cmd == bleach2Command)
		{
			try
			{
				DLG("Bleaching",
								"Bleaching with oxygen allowed",
								Picture.load("/bl2big.png"));
			}
			catch(IOException ioe)
			{}
		}
		if (cmd == bleach3Command)
		{
			try
			{
				DLG("Bleaching",
								"Bleaching with chlorine allowed (obsolete)",
								Picture.load("/bl3big.png"));
			}
			catch(IOException ioe)
			{}
		}
		if (cmd == noBleachCommand)
		{
			try
			{
				DLG("Bleaching",
								"Do not bleach",
								Picture.load("/bl4big.png"));
			}
			catch(IOException ioe)
			{}
		}
		if (cmd == noBleachObsoleteCommand)
		{
			try
			{
				DLG("Bleaching",
								"Do not bleach (obsolete)",
								Picture.load("/bl5big.png"));
			}
			catch(IOException ioe)
			{}
		}
		if (cmd == dryingCommand)
			dryingHelp();
		if (cmd == dryingSymbolsCommand)
			dryingSymbols();
		if (cmd == dry1Command)
		{
			try
			{
				DLG("Tumble drying",
								"Tumble drying symbol",
								Picture.load("/dr1big.png"));
			}
			catch(IOException ioe)
			{}
		}
		if (cmd == dry2Command)
		{
			try
			{
				DLG("Tumble drying",
								"Tumble drying (low temperature)",
								Picture.load("/dr2big.png"));
			}
			catch(IOException ioe)
			{}
		}
		if (cmd == dry3Command)
		{
			try
			{
				DLG("Tumble drying",
								"Tumble drying (normal)",
								Picture.load("/dr3big.png"));
			}
			catch(IOException ioe)
			{}
		}
		if (cmd == dry4Command)
		{
			try
			{
				DLG("Tumble drying",
								"Do not tumble dry",
								Picture.load("/dr4big.png"));
			}
			catch(IOException ioe)
			{}
		}
		if (cmd == dry5Command)
		{
			try
			{
				DLG("Natural drying",
								"Drying symbol",
								Picture.load("/dr5big.png"));
			}
			catch(IOException ioe)
			{}
		}
		if (cmd == dry6Command)
		{
			try
			{
				DLG("Natural drying",
								"Line dry",
								Picture.load("/dr6big.png"));
			}
			catch(IOException ioe)
			{}
		}
		if (cmd == dry7Command)
		{
			try
			{
				DLG("Natural drying",
								"Dry flat",
								Picture.load("/dr7big.png"));
			}
			catch(IOException ioe)
			{}
		}
		if (cmd == dry8Command)
		{
			try
			{
				DLG("Natural drying",
								"Drip dry",
								Picture.load("/dr8big.png"));
			}
			catch(IOException ioe)
			{}
		}
		if (cmd == dry9Command)
		{
			try
			{
				DLG("Natural drying",
								"Dry in the shade",
								Picture.load("/dr9big.png"));
			}
			catch(IOException ioe)
			{}
		}
		if (cmd == dry10Command)
		{
			try
			{
				DLG("Natural drying",
								"Line dry in the shade",
								Picture.load("/dr10big.png"));
			}
			catch(IOException ioe)
			{}
		}
		if (cmd == dry11Command)
		{
			try
			{
				DLG("Natural drying",
								"Dry flat in shade",
								Picture.load("/dr11big.png"));
			}
			catch(IOException ioe)
			{}
		}
		if (cmd == dry12Command)
		{
			try
			{
				DLG("Natural drying",
								"Drip dry in shade",
								Picture.load("/dr12big.png"));
			}
			catch(IOException ioe)
			{}
		}
		if (cmd == ironingCommand)
			ironingHelp();
		if (cmd == ironingSymbolsCommand)
			ironingSymbols();
		if (cmd == iron1Command)
		{
			try
			{
				DLG("Ironing",
								"Ironing symbol",
								Picture.load("/ir1big.png"));
			}
			catch(IOException ioe)
			{}
		}
		if (cmd == iron2Command)
		{
			try
			{
				DLG("Ironing",
								"Iron at low temperature",
								Picture.load("/ir2big.png"));
			}
			catch(IOException ioe)
			{}
		}
		if (cmd == iron3Command)
		{
			try
			{
				DLG("Ironing",
								"Iron at medium temperature",
								Picture.load("/ir3big.png"));
			}
			catch(IOException ioe)
			{}
		}
		if (cmd == iron4Command)
		{
			try
			{
				DLG("Ironing",
								"Iron at high temperature",
								Picture.load("/ir4big.png"));
			}
			catch(IOException ioe)
			{}
		}
		if (cmd == iron5Command)
		{
			try
			{
				DLG("Ironing",
								"Do not iron",
								Picture.load("/ir5big.png"));
			}
			catch(IOException ioe)
			{}
		}
		if (cmd == professionalCleaningCommand)
			professionalCleaningHelp();
		if (cmd == professionalCleaningSymbolsCommand)
			professionalCleaningSymbols();
		if (cmd == pc1Command)
		{
			try
			{
				DLG("Chemical cleaning",
								"Professional cleaning symbol",
								Picture.load("/pc1big.png"));
			}
			catch(IOException ioe)
			{}
		}
		if (cmd == pc2Command)
		{
			try
			{
				DLG("Chemical cleaning",
								"Dryclean, hydrocarbon solvent only (HCS)",
								Picture.load("/pc2big.png"));
			}
			catch(IOException ioe)
			{}
		}
		if (cmd == pc3Command)
		{
			try
			{
				DLG("Chemical cleaning",
								"Gentle cleaning with hydrocarbon solvents",
								Picture.load("/pc3big.png"));
			}
			catch(IOException ioe)
			{}
		}
		if (cmd == pc4Command)
		{
			try
			{
				DLG("Chemical cleaning",
								"Very gentle cleaning with hydrocarbon solvents",
								Picture.load("/pc4big.png"));
			}
			catch(IOException ioe)
			{}
		}
		if (cmd == pc5Command)
		{
			try
			{
				DLG("Chemical cleaning",
								"Dryclean, PCE only",
								Picture.load("/pc5big.png"));
			}
			catch(IOException ioe)
			{}
		}
		if (cmd == pc6Command)
		{
			try
			{
				DLG("Chemical cleaning",
								"Gentle cleaning with PCE",
								Picture.load("/pc6big.png"));
			}
			catch(IOException ioe)
			{}
		}
		if (cmd == pc7Command)
		{
			try
			{
				DLG("Chemical cleaning",
								"Very gently cleaning with PCE",
								Picture.load("/pc7big.png"));
			}
			catch(IOException ioe)
			{}
		}
		if (cmd == pc8Command)
		{
			try
			{
				DLG("Chemical cleaning",
								"Do not dry clean",
								Picture.load("/pc8big.png"));
			}
			catch(IOException ioe)
			{}
		}
		if (cmd == pc9Command)
		{
			try
			{
				DLG("Wet cleaning",
								"Professional wet cleaning",
								Picture.load("/pc9big.png"));
			}
			catch(IOException ioe)
			{}
		}
		if (cmd == pc10Command)
		{
			try
			{
				DLG("Wet cleaning",
								"Gentle wet cleaning",
								Picture.load("/pc10big.png"));
			}
			catch(IOException ioe)
			{}
		}
		if (cmd == pc11Command)
		{
			try
			{
				DLG("Wet cleaning",
								"Very gently wet cleaning",
								Picture.load("/pc11big.png"));
			}
			catch(IOException ioe)
			{}
		}
		if (cmd == pc12Command)
		{
			try
			{
				DLG("Wet cleaning",
								"Professional wet cleaning is not allowed",
								Picture.load("/pc12big.png"));
			}
			catch(IOException ioe)
			{}
		}
		// Ad click. It opens the ad URL only within ten minutes of startup, and only if element 1
		// of adData holds a non-empty string.
		if (cmd == clickAdCommand)
		{
			// currentTimeMillis is in milliseconds, so 600000 equals ten minutes. For example, a
			// click 9 minutes (540000 ms) after start passes, while one at 10 minutes exactly is
			// already too long.
			boolean tooLong =
				System.currentTimeMillis() - startTime >=
				600000L;
			if (!tooLong)
			{
				// adData cannot be null here: clickAdCommand is only added when adImage was set,
				// and that needs a non-null adData.
				String url =
					(String) adData.elementAt(1);
				// A null or empty URL makes the click do nothing.
				if (url != null && !url.equals(""))
				{
					try
					{
						// In MIDP, platformRequest returns true when the MIDlet must exit before
						// the request can be handled, so the app then destroys itself. A false
						// result keeps the app running. Any exception, such as an unsupported URL,
						// is caught and the app stays open.
						if (platformRequest(url))
						{
							destroyApp(false);
							notifyDestroyed();
						}
					}
					catch(Exception ex)
					{}
				}
			}
		}

	}
}
