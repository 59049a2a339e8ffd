import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Named themes read from a text resource: a line "[name]" starts a theme, and each line
 * "key=value" after it is one of its props.
 */
public class ResourceBundle
{
	private Vector names =
		new Vector();
	private Hashtable themes =
		new Hashtable();

	/**
	 * Throws IOException when the resource is missing.
	 */
	public static ResourceBundle open(String path)
		throws IOException
	{
		InputStream in =
			ResourceBundle.class.getResourceAsStream(path);
		if (in == null)
		{
			throw new IOException(path);
		}
		InputStreamReader reader =
			new InputStreamReader(in, "UTF-8");
		ResourceBundle rb =
			new ResourceBundle();
		Hashtable theme =
			null;
		StringBuffer buffer =
			new StringBuffer();
		int c;
		do
		{
			c =
				reader.read();
			// Read one char at a time; -1 also ends a line, so a last line without a newline still
			// counts.
			if (c != -1 && c != '\n')
			{
				buffer.append((char) c);
				continue;
			}
			// trim drops the '\r' of CRLF lines and surrounding spaces.
			String line =
				buffer.toString().trim();
			buffer.setLength(0);
			int equals =
				line.indexOf('=');
			// A repeated name is listed twice, and its new props replace the earlier ones.
			if (line.startsWith("[") && line.endsWith("]"))
			{
				String name =
					line.substring(1, line.length() - 1);
				theme =
					new Hashtable();
				rb.names.addElement(name);
				rb.themes.put(name, theme);
			}
			else if (theme != null && equals > 0)
			{
				theme.put(line.substring(0, equals).trim(), line.substring(equals + 1).trim());
			}
		}
		while (c != -1);
		reader.close();
		return rb;
	}

	/**
	 * The names of the themes, in file order.
	 */
	public String[] getThemeNames()
	{
		String[] result =
			new String[names.size()];
		names.copyInto(result);
		return result;
	}

	public Hashtable getTheme(String name)
	{
		return (Hashtable) themes.get(name);
	}
}
