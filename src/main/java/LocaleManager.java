import java.util.Hashtable;

/**
 * Holds the theme's colours, which the painting reads. A colour the theme lacks keeps its
 * default.
 */
public class LocaleManager
{
	static final int BACKGROUND =
		0;
	static final int TEXT =
		1;
	static final int FOCUS =
		2;
	static final int TITLE =
		3;
	/**
	 * Its order matches the constants 0 to 3 and colors.
	 */
	private static final String[] KEYS =
	{ "bgColor", "fgColor", "focusColor", "titleColor" };
	private static LocaleManager instance =
		new LocaleManager();
	/**
	 * 0xRRGGBB, matched to KEYS by index.
	 */
	private int[] colors =
	{ 0xffffff, 0x000000, 0xc0c0c0, 0x404040 };

	public static LocaleManager getInstance()
	{
		return instance;
	}

	/**
	 * Takes the theme's colours, given in hex.
	 */
	public void setThemeProps(Hashtable props)
	{
		for (int i =
				 0; i < KEYS.length; i++)
		{
			String value =
				(String) props.get(KEYS[i]);
			if (value != null)
			{
				// Plain hex digits only: a value with "#" or "0x" throws NumberFormatException.
				colors[i] =
					Integer.parseInt(value, 16);
			}
		}
	}

	int color(int which)
	{
		// which must be 0 to 3.
		return colors[which];
	}
}
