import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * Wraps an lcdui Image.
 */
public class Picture
{
	Image image;

	private Picture(Image image)
	{
		this.image =
			image;
	}

	/**
	 * Throws IOException when the resource is missing.
	 */
	public static Picture load(String path)
		throws IOException
	{
		return new Picture(Image.createImage(path));
	}

	public static Picture fromImage(Image image)
	{
		return new Picture(image);
	}

	/**
	 * A new picture of the given size; each of its pixels takes the nearest one of this picture.
	 */
	public Picture scaled(int width,
						  int height)
	{
		int w =
			image.getWidth();
		int h =
			image.getHeight();
		int[] from =
			new int[w * h];
		image.getRGB(from, 0, w, 0, 0, w, h);
		int[] to =
			new int[width * height];
		for (int y =
				 0; y < height; y++)
		{
			for (int x =
					 0; x < width; x++)
			{
				// The row index is rounded before it is multiplied by w, so it picks a whole row.
				// Going from 100 wide to 50, x 10 reads source column 20.
				to[y * width + x] =
					from[y * h / height * w + x * w / width];
			}
		}
		// Keeps the source's alpha. A width or height of 0 throws IllegalArgumentException.
		return new Picture(Image.createRGBImage(to, width, height, true));
	}
}
