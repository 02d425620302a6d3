package com.tellalin.pro.command;

/**
 * Singleton holding the document dispatcher and the application dispatcher.
 * Commands are routed to the document dispatcher if they are document
 * specific, otherwise to the application dispatcher.
 */
public class DispatcherManager
    {
	
    /**
     * Constructor for the singleton dispatcher manager.
     */
    private DispatcherManager()
        {
        }
    
    
    public static DispatcherManager theInstance()
        {
        // Created eagerly when the class loads. Both dispatchers stay null until they are set.
        return theInstance;
        }

   
   	/**
   	 * Get the document dispatcher.
   	 */
    public Dispatcher getDocumentDispatcher()
        {
        return documentDispatcher;
        }
    

    public void setDocumentDispatcher( Dispatcher dispatcher )
        {
        documentDispatcher = dispatcher;
        }
    

   	/**
   	 * Get the application dispatcher.
   	 */
    public Dispatcher getApplicationDispatcher()
        {
        return applicationDispatcher;
        }
    
    
   	/**
   	 * Set the application dispatcher.
   	 */
    public void setApplicationDispatcher( Dispatcher dispatcher )
        {
        applicationDispatcher = dispatcher;
        }
    

   	/**
   	 * Get the dispatcher for a command: the document dispatcher for
   	 * document specific commands, otherwise the application dispatcher.
   	 */
    public Dispatcher getDispatcherForCommand( Command command )
        {
        // Returns null for a null command, or when the chosen dispatcher has not been set, so
        // callers must check.
        if ( command == null )
            return null;
        else
        	return ( command.isDocumentSpecific() )
                ?   getDocumentDispatcher()
                : 	getApplicationDispatcher();
        }
    

    /**
		The document dispatcher.
    */
	protected Dispatcher documentDispatcher = null;

	/**
		The application dispatcher.
    */
	protected Dispatcher applicationDispatcher = null;
    
    private static final DispatcherManager theInstance = new DispatcherManager();
    
    }
