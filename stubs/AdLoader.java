import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * A plain stand-in for the ad network's client, which is not rebuilt here. Element 0 is the
 * banner, a blank placeholder image, element 1 the link, read from the MIDlet's Ad-Link
 * property. Without that property it returns null, as the client does offline.
 */
public class AdLoader
{
	public static Vector load(MIDlet midlet)
	{
		String link =
			midlet.getAppProperty("Ad-Link");
		if (link == null)
		{
			return null;
		}
		Vector ad =
			new Vector();
		Image banner =
			null;
		try
		{
			banner =
				Image.createImage("/ad.png");
		}
		catch(IOException ioe)
		{}
		ad.addElement(banner);
		ad.addElement(link);
		return ad;
	}
}
