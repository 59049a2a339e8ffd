import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Text that wraps at spaces to the width it is given. Its rows and columns are its least size in
 * lines and characters. There is no text editing: only whether it takes the focus.
 */
public class MessageLabel
	extends Component
{
	private int rows;
	private int columns;
	/**
	 * Focusable until setEditable(false).
	 */
	private boolean editable =
		true;
	String text =
		"";

	public MessageLabel(int rows,
						int columns,
						int constraint)
	{
		this.rows =
			rows;
		this.columns =
			columns;
	}

	public MessageLabel(String text)
	{
		this(1,
			 1,
			 0);
		// text must not be null, since lines and stringWidth read it.
		setText(text);
	}

	public void setEditable(boolean editable)
	{
		this.editable =
			editable;
	}

	public void setText(String text)
	{
		this.text =
			text;
	}

	boolean focusable()
	{
		return editable;
	}

	/**
	 * The lines of the text, each as many words as fit in width; a longer word stands alone.
	 */
	private Vector lines(int width)
	{
		Vector lines =
			new Vector();
		String line =
			"";
		int start =
			0;
		while (start < text.length())
		{
			int end =
				text.indexOf(' ', start);
			if (end < 0)
			{
				end =
					text.length();
			}
			String word =
				text.substring(start, end);
			String longer =
				line.length() == 0 ? word : line + " " + word;
			// A word that does not fit starts a new line. The check on line keeps a word wider
			// than width from leaving an empty line before it.
			if (line.length() > 0 && FONT.stringWidth(longer) > width)
			{
				lines.addElement(line);
				longer =
					word;
			}
			line =
				longer;
			// Skips the space. After the last word, start passes the length and the loop ends.
			start =
				end + 1;
		}
		if (line.length() > 0)
		{
			lines.addElement(line);
		}
		return lines;
	}

	int preferredWidth()
	{
		// As wide as the whole text on one line, or columns 'M's, whichever is wider.
		return Math.max(columns * FONT.charWidth('M'),
						FONT.stringWidth(text)) + PAD * 2;
	}

	int preferredHeight(int width)
	{
		// With 3 wrapped lines in a 12 px font and rows 1, this gives 3 * 12 + 4 = 40.
		return Math.max(rows,
						lines(width - PAD * 2).size()) * FONT.getHeight() + PAD * 2;
	}

	void paint(Graphics g,
			   boolean focused)
	{
		color(g, LocaleManager.TEXT);
		g.setFont(FONT);
		Vector lines =
			lines(width - PAD * 2);
		for (int i =
				 0; i < lines.size(); i++)
		{
			String line =
				(String) lines.elementAt(i);
			// Each line is aligned on its own.
			g.drawString(line, left(FONT.stringWidth(line)) + PAD, y + PAD + i * FONT.getHeight(), Graphics.LEFT | Graphics.TOP);
		}
	}
}
