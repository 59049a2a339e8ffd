/**
 * A command of a button or of a page. It is an lcdui command so that the phone's soft keys can
 * show it; Laundry tells commands apart by reference, so equal labels never clash.
 */
public class Command
	extends javax.microedition.lcdui.Command
{
	public Command(String label)
	{
		// Every command is SCREEN with priority 1, so none outranks another.
		super(label, SCREEN, 1);
	}
}
