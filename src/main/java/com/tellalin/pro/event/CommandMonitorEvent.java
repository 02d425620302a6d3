package com.tellalin.pro.event;

import com.tellalin.pro.command.Command;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.EventObject;

/**
 * Event handed to CommandMonitorListener. It carries a type, command, argument, processor name,
 * host name, and a time stamp taken when the event is created.
 */
public class CommandMonitorEvent extends EventObject
{
    public CommandMonitorEvent( Object source )
    {
        // Instance field initializers run after super returns, so timeText is stamped here. It
        // builds its own formatter from the static timeFormat pattern, which is already set
        // when the event is built.
        super( source );
        try
        {
            // The host name is looked up once per event, at construction.
            computerName = InetAddress.getLocalHost().getHostName();
        }
        catch( UnknownHostException uhe )
        {
            // Used when the local host cannot be resolved, so getComputerName never returns null
            // unless setComputerName is given null.
            computerName = "unknown";
        }  // try
    }  // constructor

    public CommandMonitorEvent( Object source, int type, Command command, Object argument, String processor )
    {
        // Chaining first gives this event the same host-name lookup and time stamp as the
        // one-argument form.
        this( source );
        // Stored without the range check in setType, so any int passed here is kept as is.
        this.type = type;
        this.command = command;
        this.argument = argument;
        this.processorName = processor;
    }  // constructor


    // Access Methods

    /**
     *  Returns event type.
     *  <p>This will return one of three possible values: INFO_TYPE, WARNING_TYPE, or
     *  ERROR_TYPE. The default event type is INFO_TYPE.</p>
     *  @return int The event type.
     *  @see #setType
     */
    public int getType()
    {
        // Returns INFO_TYPE (0) unless a constructor or setType changed it.
        return( type );
    }  // getType

    /**
     *  Sets the event type.
     *  <p>The type parameter can be one of the three possible values: INFO_TYPE,
     *  WARNING_TYPE, or ERROR_TYPE.</p>
     *  @param type The event type.
     *  @throws IndexOutOfBoundsException if type is not a supported event type.
     *  @see #getType
     */
    public void setType( int type )
    {
        // Accepts TYPE_MIN (0) up to but excluding TYPE_COUNT (3), that is INFO_TYPE, WARNING_TYPE
        // and ERROR_TYPE.
        if( ( type >= TYPE_MIN ) && ( type < TYPE_COUNT ) )
        {
            this.type = type;
        }
        else
        {
            // The current type is left unchanged when this is thrown.
            throw( new IndexOutOfBoundsException( "Monitor Event type error." ) );
        }
    }  // setType

    /**
     *  Returns the command's timestamp.
     *  @return String The command timestamp.
     *  @see #setTimeText
     */
    public String getTimeText()
    {
        // Formatted with "hh:mm:ss", a 12-hour clock with no AM/PM marker, so 13:05:09 reads as
        // 01:05:09.
        return( timeText );
    }  // getTimeText

    /**
     *  Sets the command's timestamp.
     *  @param timeText The command timestamp.
     *  @see #getTimeText
     */
    public void setTimeText( String timeText )
    {
        // Replaces the stamp as given; no format is enforced.
        this.timeText = timeText;
    }  // setTimeText

    /**
     *  <p>Returns the command associated with this event.</p>
     *  @return Command The command associated with this event.
     *  @see #setCommand
     */
    public Command getCommand()
    {
        return( command );
    }  // getCommand

    /**
     *  <p>Sets the command associated with this event.</p>
     *  @param command The command associated with this event.
     *  @see #getCommand
     */
    public void setCommand( Command command )
    {
        this.command = command;
    }  // setCommand

    /**
     *  <p>Returns the argument associated with this event.</p>
     *  @return Object The argument associated with this event.
     *  @see #setArgument
     */
    public Object getArgument()
    {
        return( argument );
    }  // getArgument
    /**
     *  <p>Sets the argument associated with this event.</p>
     *  @param argument The argument associated with this event.
     *  @see #getArgument
     */
    public void setArgument( Object argument )
    {
        this.argument = argument;
    }  // setArgument

    /**
     *  <p>Returns the name of the processor that generated the command.</p>
     *  @return String The name of the sender.
     *  @see #setProcessorName
     */
    public String getProcessorName()
    {
        return( processorName );
    }  // getProcessorName

    /**
     *  <p>Sets the name of the processor that generated the command.</p>
     *  @param senderName The name of the sender.
     *  @see #getProcessorName
     */
    public void setProcessorName( String senderName )
    {
        this.processorName = senderName;
    }  // setProcessorName

    /**
     *  <p>Returns the name of computer that generated the command.</p>
     *  @return String The name of the sender computer.
     *  @see #setComputerName
     */
    public String getComputerName()
    {
        return( computerName );
    }  // getComputerName

    /**
     *  <p>Sets the name of the computer that generated the command.</p>
     *  @param computerName The name of the sender computer.
     *  @see #getComputerName
     */
    public void setComputerName( String computerName )
    {
        this.computerName = computerName;
    }  // setComputerName


    /**
     *  <p>The lowest valid event type value.</p>
     *  @see #setType
     */
    public static final int TYPE_MIN = 0;

    /**
     *  <p>Basic informational event.</p>
     *  @see #setType
     */
    public static final int INFO_TYPE = 0;

    /**
     *  <p>Warning event.</p>
     *  @see #setType
     */
    public static final int WARNING_TYPE = 1;

    /**
     *  <p>Error event.</p>
     *  @see #setType
     */
    public static final int ERROR_TYPE = 2;

    /**
     *  <p>The number of defined event types.</p>
     *  @see #setType
     */
    public static final int TYPE_COUNT = 3;

    /**
     *  <p>The event type default value.</p>
     *  @see #setType
     */
    public static final int DEFAULT_TYPE = 0;

    /**
     *  <p>The event type.</p>
     *  @see #getType
     *  @see #setType
     */
    protected int type = 0;

    /**
     *  <p>A string containing the command's timestamp.</p>
     */
    protected String timeText = new SimpleDateFormat( timeFormat ).format( Calendar.getInstance().getTime() );

    /**
     *  <p>Reference to the command associated with this event.</p>
     */
    protected Command command;

    /**
     *  <p>Reference to the argument associated with this event.</p>
     */
    protected Object argument;

    /**
     *  <p>The name of the processor that generated the command.</p>
     */
    protected String processorName;

    /**
     *  <p>The name of the computer that generated the command.</p>
     */
    protected String computerName;

    /**
     *  <p>The command timestamp format (e.g., hh:mm:ss).</p>
     */
    private static String timeFormat = "hh:mm:ss";

}  // CommandMonitorEvent class
