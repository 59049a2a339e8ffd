public class ActionEvent
{
	private Command command;

	public ActionEvent(Command command)
	{
		// Kept as given, so a listener can match it against its own Command by reference.
		this.command =
			command;
	}

	/**
	 * The command of the button or soft key pressed.
	 */
	public Command getCommand()
	{
		return command;
	}
}
