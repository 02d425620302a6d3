package com.tellalin.pro.command;

/**
 * The context for holding a command and its argument when a command invocation is processed.
 * 
 */
public class CommandContext
{
	/**
	 * Create an empty context.
	 */
	public CommandContext()
	{
		// Leaves dispatcher, processor name, command and argument all null.
		super();
	}

	/**
	 * Create a context with a command and an argument.
	 */
	public CommandContext(Command c, Object p)
	{
		this();
		command = c;
		// The argument is held by reference, so later changes to it show through.
		argument = p;
	}

	/**
	 * Create a context with a dispatcher, processor name for the command, and the command and parameter.
	 */
	public CommandContext(Dispatcher d, String pName, Command c, Object p)
	{
		// Chains through the two-argument form, so command and argument are set before dispatcher
		// and processor name.
		this(c, p);
		dispatcher = d;
		processorName = pName;
	}

	/**
	 * @return Command
	 */
	public Command getCommand()
	{
		return command;
	}

	/**
	 * Sets the command.
	 * @param command The command to set
	 */
	public void setCommand(Command command)
	{
		this.command = command;
	}

	/**
	 * @return Object
	 */
	public Object getArgument()
	{
		return argument;
	}

	/**
	 * Sets the param.
	 * @param param The param to set
	 */
	public void setArgument(Object param)
	{
		this.argument = param;
	}
	/** Converts to a string. */
	public String toString()
	{
		return "";
	}

	/**
	 * Returns the processorName.
	 * @return String
	 */
	public String getProcessorName()
	{
		return processorName;
	}

	/**
	 * Sets the processorName.
	 * @param processorName The processorName to set
	 */
	protected void setProcessorName(String processorName)
	{
		// Protected, so only subclasses or classes in this package can change the routing after
		// construction.
		this.processorName = processorName;
	}

	/**
	 * Returns the dispatcher.
	 * @return Dispatcher
	 */
	public Dispatcher getDispatcher()
	{
		return dispatcher;
	}

	/**
	 * Sets the dispatcher.
	 * @param dispatcher The dispatcher to set
	 */
	protected void setDispatcher(Dispatcher dispatcher)
	{
		this.dispatcher = dispatcher;
	}
	/** The dispatcher of the command. */
	protected Dispatcher dispatcher = null;
	/** The name of the processor for the command. */
	protected String processorName = null;
	/** The currently processing command. */
	protected Command command = null;
	/** The argument with which the command wants to execute. */
	protected Object argument = null;
}
