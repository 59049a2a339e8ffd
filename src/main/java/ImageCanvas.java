/*
 * Sizes itself to its picture's image and draws it at its top edge, centred across its width under
 * CENTER alignment, else at the left.
 */
import javax.microedition.lcdui.Graphics;

/**
 * Shows a picture.
 */
public class ImageCanvas
	extends Component
{
	Picture picture;

	public ImageCanvas(Picture picture)
	{
		this.picture =
			picture;
	}

	int preferredWidth()
	{
		return picture.image.getWidth();
	}

	int preferredHeight(int width)
	{
		return picture.image.getHeight();
	}

	void paint(Graphics g,
			   boolean focused)
	{
		g.drawImage(picture.image, left(preferredWidth()), y, Graphics.LEFT | Graphics.TOP);
	}
}
