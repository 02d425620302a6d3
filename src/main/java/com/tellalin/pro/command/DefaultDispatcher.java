/*
 * Routes commands to a single local processor, then records undoable ones as edits in an undo
 * manager and reports monitored ones to listeners. dispatchCommand executes the command first,
 * then posts an UndoableCommandContext through the UndoableEditSupport, whose registered listener
 * is the MonitorableUndoManager. Change notices from that manager call updateUndoAndRedoStatus,
 * which pushes enabled flags and presentation text into the shared DispatcherCommandSet. The undo
 * and redo entry points delegate to the manager and print its CannotUndo and CannotRedo exceptions
 * instead of rethrowing them. The command set may be null, in which case status updates do
 * nothing.
 */
package com.tellalin.pro.command;

import com.tellalin.pro.event.CommandMonitorEvent;
import com.tellalin.pro.event.CommandMonitorListener;
import com.tellalin.pro.event.UndoManagerListener;
import com.tellalin.pro.locale.ResourceManager;

import java.util.MissingResourceException;
import java.util.Vector;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.UndoableEditListener;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoableEdit;
import javax.swing.undo.UndoableEditSupport;

/**
 * Default implementation of Dispatcher. The dispatcher maintains the
 * UndoManager and cooperates with the processors it dispatches commands to in
 * order to manage undo of commands.
 */

public class DefaultDispatcher implements Dispatcher
    {

    public DefaultDispatcher( DispatcherCommandSet commandSet )
        {
        // Stored first; updateUndoAndRedoStatus and the activate and deactivate helpers read this
        // field and skip their work while it is null.
        dispatcherCommandSet = commandSet;
        // Edits are posted with this dispatcher as their source, and the support forwards each one
        // to the listeners added through addUndoableEditListener.
        undoableEditSupport = new UndoableEditSupport( this );
        undoManager = new MonitorableUndoManager();

        ChangeListener changeListener = new ChangeListener()
            {
            public void stateChanged( ChangeEvent e )
                {
                MonitorableUndoManager m = (MonitorableUndoManager)e.getSource();
                updateUndoAndRedoStatus();
                }
            };
        // Every change the manager reports re-reads canUndo, canRedo and both presentation names,
        // keeping the undo and redo commands in step with the edit history.
        undoManager.addChangeListener( changeListener );
        // Registering the manager as an edit listener is what lets postUndoableEdit add each
        // undoable command to the history.
        addUndoableEditListener( undoManager );
        
        // Create a local processor.
        String localString = null;
        try 
        {
            // A missing resource key falls back to the literal name Local, so construction does
            // not fail for want of a localized string.
            localString = ResourceManager.theInstance().getStringNoCatch
            ( "processor-LocalString" );
        } 
        catch ( MissingResourceException mre ) 
        {
          localString = "Local";
        }
        localProcessor = new DefaultProcessor( localString );
        // Marks the local processor as current, although dispatching goes through
        // getAvailableProcessor rather than this field.
        setCurrentProcessor( localProcessor );

        }

    /**
     * Returns an empty string.
     */   
    public String toString()
        {
        return "";
        }
        
    public DefaultDispatcher()
        {
        // Starts with a fresh DispatcherCommandSet, so undo and redo status changes have commands
        // to update from the outset.
        this( new DispatcherCommandSet() );
        }
    
    
    /**
     * Dispatch command without an argument.
     */
    public void dispatchCommand( Command command )
        {
        // The command then runs with a null argument, and any undo context or monitor event it
        // produces carries that null.
        dispatchCommand( command, null );
        }

    /**
     * If necessary create an undoable edit and post to undo manager.
     * Undoable edit contains data necessary to undo or redo command.
     */
    public void dispatchCommand( Command command, Object argument )
        {
        // The processor is checked before the command, so a missing processor is reported even for
        // a null command; either failure prints to standard error and posts no edit and fires no
        // event.
        Processor processor = getAvailableProcessor();
        if ( processor == null ) {
            System.err.println( "No available command processor." );
            return;
        }

        if ( command == null ) {
            System.err.println( "Cannot dispatch null command." );
            return;
        }
 
        // Execution comes before any bookkeeping: if the command throws, the exception leaves this
        // method and nothing is posted or fired.
        processor.doCommand( command, argument );

        // The dispatcher acts as a commander for undoable commands.
        // UndoableEdit objects are created by the dispatcher and received by listeners.
        if ( command.isUndoable() )
            {
            // Captures the processor name, command and argument of this call; a command that is
            // both undoable and monitored gets an edit first and then an event.
            CommandContext context = new CommandContext( this, processor.getName(),
                                                         command, argument );
            UndoableCommandContext undoableContext = new UndoableCommandContext( context );
            postUndoableEdit( undoableContext );
            }
            
        // Monitored commands are reported to the command monitor listeners.
        if ( command.isMonitored() )
            {
            // The event id is fixed at 0 and carries the same processor name as the undo context.
            CommandMonitorEvent monitorEvent = new CommandMonitorEvent( this,
                                                                        0,
                                                                        command,
                                                                        argument,
                                                                        processor.getName() );
            fireMonitoredCommandEvent( monitorEvent );
            }   
        }

     public void addUndoableEditListener( UndoableEditListener l )
        {
        undoableEditSupport.addUndoableEditListener( l );
        }

    public void removeUndoableEditListener( UndoableEditListener l )
        {
        undoableEditSupport.removeUndoableEditListener( l );
        }

    public void addUndoManagerListener( UndoManagerListener l )
        {
        undoManager.addUndoManagerListener( l );
        }
        
    public void removeUndoManagerListener( UndoManagerListener l )
        {
        undoManager.removeUndoManagerListener( l );
        }
        
    public void addCommandMonitorListener( CommandMonitorListener l )
        {
        // Null listeners are refused with a message, so the notification loop never meets a null
        // entry.
        if ( l == null )
            {
            System.err.println( "Cannot add null listener." );
            return;
            }
       monitorListeners.addElement( l );
        }
        
    public void removeCommandMonitorListener( CommandMonitorListener l )
        {
        if ( l == null )
            {
            System.err.println( "Cannot remove null listener." );
            return;
            }
        // Vector removes only the first equal entry, so a listener added twice must be removed
        // twice.
        monitorListeners.removeElement( l );
        }


   protected void fireMonitoredCommandEvent( CommandMonitorEvent event )
        {
        // The listeners are copied once, so a listener added during notification is first called on the
        // next command.
        Object[] listeners = monitorListeners.toArray();
        int n = listeners.length;
        
        // A listener that throws ends the loop and later listeners miss this event; one removed
        // during notification still receives it because the copy is what is iterated.
        for ( int i = 0; i < n; i++ )
            {
            CommandMonitorListener cml = (CommandMonitorListener)listeners[ i ];
            cml.monitoredCommandProcessed( event );
            }
        }


    /**
     * Both enabled flags are set before the two texts; every step goes through helpers that do
     * nothing while no command set is attached.
     */
    public void updateUndoAndRedoStatus()
        {
        setUndoEnabled( undoManager.canUndo() );
        setRedoEnabled( undoManager.canRedo() );
        
        // Update the presentation text of the undo and redo commands.
        updateUndoTriggerText( undoManager.getUndoPresentationName() );
        updateRedoTriggerText( undoManager.getRedoPresentationName() );
        }


    public void undoLastUndoableCommand()
        {
        try
            {
            // With nothing to undo the manager throws, and the exception is printed rather than
            // propagated, so callers get no signal of failure.
            undoManager.undo();
            }
        catch ( CannotUndoException cue )
            {
            cue.printStackTrace();
            }
        }
    

    public void redoLastUndoneCommand()
        {
        try
            {
            undoManager.redo();
            }
        catch ( CannotRedoException cre )
            {
            cre.printStackTrace();
            }
        }
    

    public void undoToCommand( UndoableEdit undoableEdit )
        {
        // A null target is reported and returns before reaching the manager.
        if ( undoableEdit == null )
            {
            System.err.println( "Cannot undo to null undoable edit." );
            return;
            }
        try
            {
            // A CannotUndoException from the manager is printed and not rethrown.
            undoManager.undoTo( undoableEdit );
            }
        catch ( CannotUndoException cue )
            {
            cue.printStackTrace();
            }
        }
    
    public void redoToCommand( UndoableEdit undoableEdit )
        {
        if ( undoableEdit == null )
            {
            System.err.println( "Cannot redo to null undoable edit." );
            return;
            }
        try
            {
            // A CannotRedoException from the manager is printed and not rethrown.
            undoManager.redoTo( undoableEdit );
            }
        catch ( CannotRedoException cre )
            {
            cre.printStackTrace();
            }
        }
    

    protected void postUndoableEdit( UndoableEdit undoableEdit )
        {
        // Forwards the edit to each registered edit listener, the undo manager among them.
        undoableEditSupport.postEdit( undoableEdit );
        }
      
   protected Processor getAvailableProcessor()
        {
           // Always the local processor here, whatever setCurrentProcessor was last given.
           return localProcessor;
        }

	protected Processor getCurrentProcessor()
	{
		return currentProcessor;
	}
	
    protected void setCurrentProcessor( Processor processor )
    {
		currentProcessor = processor;
	}
    
    
    /**
     * true enables the undo group of commands and false disables it; without a command set neither
     * happens.
     */
    protected void setUndoEnabled( boolean enabled )
        {
        if ( enabled )
            activateUndo();
        else
            deactivateUndo();
        }

    protected void setRedoEnabled( boolean enabled )
        {
        if ( enabled )
            activateRedo();
        else
            deactivateRedo();
        }
    
    
    protected void updateUndoTriggerText( String text )
        {
        // With a set attached, the undo command's presentation text becomes the name the undo
        // manager reports for its next undoable edit.
        if ( dispatcherCommandSet == null )
            return;

        AbstractCommand command = dispatcherCommandSet.getUndoLastCommand();
        command.setPresentationText( text );
        }
    

    protected void updateRedoTriggerText( String text )
        {
        if ( dispatcherCommandSet == null )
            return;

        AbstractCommand command = dispatcherCommandSet.getRedoLastUndoneCommand();
        command.setPresentationText( text );
        }
    

    private void activateUndo()
        {
        // Without a command set neither the commands nor the undoEnabled flag change, so
        // isUndoEnabled keeps its previous value.
        if ( dispatcherCommandSet == null )
            return;
                
        dispatcherCommandSet.setUndoEnabled( true );
        undoEnabled = true;
        }
    

    private void deactivateUndo()
        {
        if ( dispatcherCommandSet == null )
            return;
                
        dispatcherCommandSet.setUndoEnabled( false );
        undoEnabled = false;
        }
    

    private void activateRedo()
        {
        // As with undo, the redoEnabled flag only moves when a command set exists to receive the
        // change.
        if ( dispatcherCommandSet == null )
            return;
                
        dispatcherCommandSet.setRedoEnabled( true );
        redoEnabled = true;
        }
    

    private void deactivateRedo()
        {
        if ( dispatcherCommandSet == null )
            return;
                
        dispatcherCommandSet.setRedoEnabled( false );
        redoEnabled = false;
        }
    

    public DispatcherCommandSet getDispatcherCommandSet()
        {
        return dispatcherCommandSet;
        }


    /**
     * Replacing the set does not refresh it; its commands keep their own enabled state and text
     * until the next updateUndoAndRedoStatus.
     */
    public void setDispatcherCommandSet( DispatcherCommandSet commandSet )
        {
        this.dispatcherCommandSet = commandSet;
        }

    
    /**
     * Returns the same flag as isUndoEnabled, which tracks the last state pushed to a command set
     * rather than querying the undo manager.
     */
    public boolean getUndoEnabled()
        {
        return undoEnabled;
        }
    

    public boolean isUndoEnabled()
        {
        return undoEnabled;
        }
    

    public boolean getRedoEnabled()
        {
        return redoEnabled;
        }
    

    public boolean isRedoEnabled() 
        {
        return redoEnabled;
        }
    
    

    /**
     * Hold reference to local processor for convenience.
     **/
    protected Processor localProcessor = null;


    /**
     * Application wide set of commands held by the dispatcher for convenience.
     */
    protected DispatcherCommandSet dispatcherCommandSet = null;
    
        
    /**
     * Set of command monitor event listeners.
     */
    private Vector monitorListeners = new Vector();
   
    /**
     * The undo manager.
     */
    private MonitorableUndoManager undoManager = null;
    
    
    /**
     * A support class to handle undoable edit events.
     */
    private UndoableEditSupport undoableEditSupport = null;

    /**
     * Undo state.
     */
    private boolean undoEnabled = false;
   
    
    /**
     * Redo state.
     */
    private boolean redoEnabled = false;

    
    /**
     * Current processor.
     */
    private Processor currentProcessor = null;
    
    }
