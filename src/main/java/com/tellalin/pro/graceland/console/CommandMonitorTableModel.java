package com.tellalin.pro.graceland.console;

import com.tellalin.pro.command.Command;
import com.tellalin.pro.event.CommandMonitorEvent;
import com.tellalin.pro.event.CommandMonitorListener;
import com.tellalin.pro.locale.ResourceManager;

import java.io.IOException;
import java.io.Writer;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * Provides the table model for displaying command monitor data in a JTable.
 */
public class CommandMonitorTableModel extends AbstractTableModel implements CommandMonitorListener
{  	
	/**
	 * Creates the model.
	 */
    public CommandMonitorTableModel()
	{
		super();
		ResourceManager theResourceManager = ResourceManager.theInstance();
		// Initialize column names.
        columnNames    = new String[CommandMonitorTableModel.COLUMN_COUNT];    
        // Each name is stored at its column constant, so getColumnName(i) labels the same column
        // getValueAt(row, i) fills.
        columnNames[CommandMonitorTableModel.TYPE_COLUMN]      = theResourceManager.getString("commandMonitorTableModel-TypeString");
        columnNames[CommandMonitorTableModel.TIME_COLUMN]      = theResourceManager.getString("commandMonitorTableModel-TimeString");
        columnNames[CommandMonitorTableModel.COMMAND_COLUMN]   = theResourceManager.getString("commandMonitorTableModel-CommandString");
        columnNames[CommandMonitorTableModel.ARGUMENT_COLUMN]  = theResourceManager.getString("commandMonitorTableModel-ArgumentString");
        columnNames[CommandMonitorTableModel.PROCESSOR_COLUMN] = theResourceManager.getString("commandMonitorTableModel-ProcessorString");
        columnNames[CommandMonitorTableModel.HOST_COLUMN]      = theResourceManager.getString("commandMonitorTableModel-HostString");
	}
    
    public void initModel()
    {       	
    }
    
    /**
     * Inherited method.  Consult abstract base class for more complete description.
     * @return The number of rows in the table.
     */
    public int getRowCount()
    { 
    	return events.size();
    }
 
    /**
     * Inherited method.  Consult abstract base class for more complete description.
     * @return The number of columns in the table.
     */
    public int getColumnCount()
    { 
    	return CommandMonitorTableModel.COLUMN_COUNT; 
    }

    /**
     * Inherited method.  Consult abstract base class for more complete description.
     * 
     * @param column The column index.
     * @return The name of the column. 
     */
    public String getColumnName(int column) 
    {
        if (columnNames == null) 
        {
             return "???";
        } 
        else 
        {
        	return columnNames[column];
        }
    }

    /**
     * Inherited method.  Consult abstract base class for more complete description.
     * 
     * @param row The row index.
     * @param column The column index.
     * @return The data at the given row and column.
     */
    public Object getValueAt(int row, int column)
    {
    	// Rows are Row objects with the newest at index 0; a row outside 0..size-1 makes
    	// Vector.get throw.
    	Object object = events.get(row);
    	Row rowObject = (Row) object;

    	if (rowObject == null)
    	{
    		return "null";
    	}
        switch (column)
        {
            case CommandMonitorTableModel.TYPE_COLUMN:
            	// The numeric type is shown as decimal text, so every column holds a String, as
            	// getColumnClass reports.
            	return Integer.toString(rowObject.type);
            case CommandMonitorTableModel.TIME_COLUMN:
            	return rowObject.timeText;
            case CommandMonitorTableModel.COMMAND_COLUMN:
            	return rowObject.commandText;
            case CommandMonitorTableModel.ARGUMENT_COLUMN:
            	// A missing argument shows as an empty cell rather than the text "null".
            	if (rowObject.argument != null)
            	{
            		return rowObject.argument.toString();
            	}
            	else
            	{
            		return "";
            	}
            case CommandMonitorTableModel.PROCESSOR_COLUMN:
        		return rowObject.processorName;
            case CommandMonitorTableModel.HOST_COLUMN:
            	return rowObject.hostName;
        }
        // Only reached for a column index outside 0..5.
        return "N/A";
    }

    /**
     * For JTable: determines how to create a cell editor.
     * @param column The column.
     * @return The class type used with introspection to create a cell editor.
     */
    public Class getColumnClass(int column)
    {
    	 // Every column reports String, matching getValueAt, which returns only strings; the Class
    	 // is looked up once and then kept in stringClass.
    	 switch (column) 
   	     {
            case CommandMonitorTableModel.TYPE_COLUMN: 
            	return (stringClass == null ? 
        				(stringClass = classForName("java.lang.String")) : 
        					stringClass);
            case CommandMonitorTableModel.TIME_COLUMN:
            	return (stringClass == null ? 
        				(stringClass = classForName("java.lang.String")) : 
        					stringClass);
            case CommandMonitorTableModel.COMMAND_COLUMN:
            	return (stringClass == null ? 
        				(stringClass = classForName("java.lang.String")) : 
        					stringClass);
            case CommandMonitorTableModel.ARGUMENT_COLUMN:
            	return (stringClass == null ? 
        				(stringClass = classForName("java.lang.String")) : 
        					stringClass);
            case CommandMonitorTableModel.PROCESSOR_COLUMN:
            	return (stringClass == null ? 
        				(stringClass = classForName("java.lang.String")) : 
        					stringClass);
    		case CommandMonitorTableModel.HOST_COLUMN:
            	return (stringClass == null ? 
        				(stringClass = classForName("java.lang.String")) : 
        					stringClass);
    	    default:
    	    	return (stringClass == null ? 
        				(stringClass = classForName("java.lang.String")) : 
        					stringClass);
	    }
    }
    
    public void setWriter(Writer writer)
    {
    	this.writer = writer;
    }

	 /**
	  * Implementation of the any listeners for the application, when a monitored command is received
	  * an event is created and sent through this API and translated to the table model.
	  *  
	  * @param e - The event.
	  */
   public void monitoredCommandProcessed(CommandMonitorEvent e)
   {    	    	
	   if (e == null) return;    	    	
    	    	       
	   // Row calls command.toString(), so an event without a command throws here, before anything
	   // is added to the table.
	   Row row = new Row(e.getType(), e.getTimeText(), e.getCommand(), e.getArgument(),  e.getProcessorName(), e.getComputerName());
	   // Newest first: the row goes in at the top, then listeners learn that exactly one row
	   // appeared at index 0, so the table shifts existing rows instead of reloading. The insert
	   // has to come before the notification, because the table reads getRowCount and getValueAt
	   // in response.
	   events.insertElementAt(row,0);
	   fireTableRowsInserted(0,0);
	   
 	   if (writer != null)
	   {
		   try
		   {
			   // Each command becomes one log line of time, two spaces, command, two spaces, and
			   // the argument in brackets, e.g. "T  C  [A]". A null argument is written as [null].
			   // Nothing is flushed here; lines reach the file when the writer's buffer is
			   // flushed.
			   writer.write(e.getTimeText()+ "  ");
			   writer.write(e.getCommand() + "  [");
			   writer.write(e.getArgument() + "]\n");
		   }
		   catch (IOException ioex)
		   {
			   System.err.println("Could not write command line to log: " + ioex);
		   }
	   }
   }
   
    /**
     * One row of the table, built from a command monitor event.
     */
    public static class Row
    {
    	public int type;
        public String timeText;
        public Command command;
        public String commandText;
        public Object argument;
        public String processorName;
        public String hostName;
        
        //Constructor
        Row(int type, String timeText, Command command,  Object argument, String processorName, String hostName)
        {
            this.type         = type;
            this.timeText     = timeText;
            this.command      = command;
            // The command text is taken once, when the row is built, and is not recomputed on
            // display.
            this.commandText  = command.toString();
            this.argument     = argument;
            this.processorName = processorName;
            this.hostName      = hostName;
        }           
    }
    
    //Intended to handle writing to the log dump file
    protected Writer writer  = null;


    //  Table data.
    protected final static int TYPE_COLUMN         = 0;
    protected final static int TIME_COLUMN         = 1;
    protected final static int COMMAND_COLUMN      = 2;
    protected final static int ARGUMENT_COLUMN     = 3;
    protected final static int PROCESSOR_COLUMN    = 4;
    protected final static int HOST_COLUMN         = 5;
    protected final static int COLUMN_COUNT        = 6;
    
    protected final static Class thisClass = (
    										  CommandMonitorTableModel.commandMonitorTableModelClass == null ? 
    										  (CommandMonitorTableModel.commandMonitorTableModelClass = classForName("com.tellalin.pro.graceland.console.CommandMonitorTableModel")) : 
    										  CommandMonitorTableModel.commandMonitorTableModelClass);  
    
    // Private Java generated from workarounds to the fact that class.forname() throws a checked exception.
     static Class stringClass;
     static Class commandMonitorTableModelClass;

	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the
	 * lookup can sit inside field initializers and conditional expressions.
	 */
	static Class classForName(String className) 
	{
	    try 
	    {
			return( Class.forName(className));
		} 
	    catch (ClassNotFoundException e) 
	    {
	        throw( new NoClassDefFoundError( e.getMessage()));
		}
	}
    
    
    /**
     * This model uses a Vector to store and organize the data.
     */
    protected Vector events = new Vector();

    /**
     * The column names.
     */
    protected String[] columnNames;  
}
