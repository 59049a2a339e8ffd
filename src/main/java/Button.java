/*
 * Sizes and paints a focusable button as its icon, then its text, in one row, with a focus box
 * inset by PAD; DisplayManager reads its command when it is pressed.
 */
import javax.microedition.lcdui.Graphics;

/**
 * Shows its icon and its command's label. FIRE while it has the focus, or a tap on it, sends its
 * command to the page's listener.
 */
public class Button
	extends Component
{
	Command command;
	private Picture icon;
	private String text;

	public Button(Command command)
	{
		this.command =
			command;
		text =
			command.getLabel();
	}

	public void setIcon(Picture icon)
	{
		this.icon =
			icon;
	}

	public void setText(String text)
	{
		this.text =
			text;
	}

	boolean focusable()
	{
		return true;
	}

	private int contentWidth()
	{
		int w =
			FONT.stringWidth(text);
		if (icon != null)
		{
			// The PAD * 2 gap between icon and text is added only when the text has width, so an
			// icon with empty text is just the icon's width.
			w +=
				icon.image.getWidth() + (w > 0 ? PAD * 2 : 0);
		}
		return w;
	}

	/**
	 * Two PADs a side, one for the focus box's inset and one between that box and the content;
	 * e.g. content 40 wide gives 48 with PAD 2.
	 */
	int preferredWidth()
	{
		return contentWidth() + PAD * 4;
	}

	int preferredHeight(int width)
	{
		return Math.max(FONT.getHeight(),
						icon == null ? 0 : icon.image.getHeight()) + PAD * 4;
	}

	void paint(Graphics g,
			   boolean focused)
	{
		if (focused)
		{
			color(g, LocaleManager.FOCUS);
			g.fillRect(x + PAD, y + PAD, width - PAD * 2, height - PAD * 2);
		}
		// Content starts PAD * 2 inside a box of preferred width, so left() centres the whole
		// padded button under CENTER alignment.
		int left =
			left(preferredWidth()) + PAD * 2;
		int middle =
			y + height / 2;
		if (icon != null)
		{
			g.drawImage(icon.image, left, middle, Graphics.LEFT | Graphics.VCENTER);
			left +=
				icon.image.getWidth() + PAD * 2;
		}
		color(g, LocaleManager.TEXT);
		g.setFont(FONT);
		// The text's top sits half a font height above the middle, so it is centred vertically as
		// the icon is by VCENTER.
		g.drawString(text, left, middle - FONT.getHeight() / 2, Graphics.LEFT | Graphics.TOP);
	}
}
