import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A change of screen, drawn frame by frame: a fade blends the new screen in over the old one, a
 * slide moves the old screen out and the new one in.
 */
public class Effects
{
	private boolean fade;
	private boolean forward;
	int duration;

	public static Effects fade(int ms)
	{
		Effects e =
			new Effects();
		e.fade =
			true;
		e.duration =
			ms;
		return e;
	}

	/**
	 * Type 1, vertical, is the only slide: upward when forward, downward when not.
	 */
	public static Effects slide(int type,
								boolean forward,
								int ms)
	{
		// type is ignored, and fade stays false, so this is always the vertical slide.
		Effects e =
			new Effects();
		e.forward =
			forward;
		e.duration =
			ms;
		return e;
	}

	/**
	 * Draws the frame that lies elapsed ms into the change from before to after.
	 */
	void paint(Graphics g,
			   Image before,
			   Image after,
			   long elapsed)
	{
		int w =
			after.getWidth();
		int h =
			after.getHeight();
		// Clamped so that a frame drawn late does not go past the end.
		long done =
			Math.min(elapsed, duration);
		if (fade)
		{
			g.drawImage(before, 0, 0, Graphics.LEFT | Graphics.TOP);
			int[] rgb =
				new int[w * h];
			after.getRGB(rgb, 0, w, 0, 0, w, h);
			// duration is above 0 here, since change draws no frame for 0. With duration 400 and
			// done 100, alpha is 63.
			int alpha =
				(int) (255 * done / duration) << 24;
			for (int i =
					 0; i < rgb.length; i++)
			{
				// Every pixel's own alpha is replaced, so any transparency in after is lost.
				rgb[i] =
					rgb[i] & 0xffffff | alpha;
			}
			g.drawImage(Image.createRGBImage(rgb, w, h, true), 0, 0, Graphics.LEFT | Graphics.TOP);
			return;
		}
		// With h 320, halfway through the shift is 160.
		int shift =
			(int) (h * done / duration);
		if (forward)
		{
			shift =
				-shift;
		}
		g.drawImage(before, 0, shift, Graphics.LEFT | Graphics.TOP);
		// after sits just below before when forward, as both move up, and just above when not.
		g.drawImage(after, 0, forward ? shift + h : shift - h, Graphics.LEFT | Graphics.TOP);
	}
}
