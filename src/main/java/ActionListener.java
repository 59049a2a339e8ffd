/**
 * Called on a new thread for each command a page sends.
 */
public interface ActionListener
{
	public void actionPerformed(ActionEvent e);
}
