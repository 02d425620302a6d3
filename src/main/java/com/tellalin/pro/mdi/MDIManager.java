package com.tellalin.pro.mdi;

import com.tellalin.pro.command.Command;
import com.tellalin.pro.command.DefaultDispatcher;
import com.tellalin.pro.command.Dispatcher;
import com.tellalin.pro.command.DispatcherManager;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Vector;

/**
 * Single application manager. Holds application details like active document
 */
public class MDIManager
{
	//--------------------------------------------------------------------------
	// Constants
	//--------------------------------------------------------------------------

	/**
	 * Name of the property for setting the active document.
	 */
	public static final String ACTIVE_DOCUMENT_PROPERTY = "activeDocument";

	/**
	 * Name of the property that toggles enabled state for the application.
	 */
	public static final String IS_ENABLED_PROPERTY = "enabled";

	//--------------------------------------------------------------------------
	// Singleton management code
	//--------------------------------------------------------------------------

	private static volatile MDIManager theInstance;

	/**
	 * Creates the single instance lazily. The null check is repeated inside the lock, so
	 * concurrent first calls construct only one instance.
	 */
	public static MDIManager theInstance()
	{
		if (theInstance == null)
		{
			// The lock is the MDIManager Class object, looked up once and cached in
			// mdiManagerClass.
			synchronized (mdiManagerClass!=null ? mdiManagerClass : (mdiManagerClass = classForName("com.tellalin.pro.mdi.MDIManager")))
			{
				if (theInstance == null)
				{
					theInstance = new MDIManager();
				}
			}
		}
		
		return theInstance;
	}

	public void sendRequestToActiveDocument(Command command, Object requestor)
	{
		Dispatcher dispatcher = getActiveDocumentDispatcher();
		if (dispatcher != null)
		{
			dispatcher.dispatchCommand(command, requestor);
		}
		else
		{
			// With no active document, the command is dropped and only reported on stderr.
			System.err.println("Null command dispatcher");
		}
	}

	/**
	 * Returns the command dispatcher of the active document, or null if there
	 * is no active document.
	 */
	public Dispatcher getActiveDocumentDispatcher()
	{
		MDIDocument doc = getActiveDocument();
		if (doc == null)
		{
			return null;
		}

		Dispatcher dis = doc.getCommandDispatcher();

		DispatcherManager dm = DispatcherManager.theInstance();
		// The document's dispatcher must be the one registered with DispatcherManager as the
		// document dispatcher. Any other dispatcher throws.
		if (dis == dm.getDocumentDispatcher())
		{
			return dis;
		}
		else
		{
			throw new IllegalArgumentException("Dispatcher mismatch");
		}
	}

	public MDIDocument getActiveDocument()
	{
		return activeDocument;
	}


	public void setActiveDocument(MDIDocument doc)
	{
		// Re-activating the same document, including null to null, does nothing and fires no
		// event.
		if (activeDocument == doc)
		{
			return;
		}
		
		// Order matters: deactivate the old document, reroute the dispatcher, store the new
		// document, activate it, then notify. Listeners therefore see the completed switch.
		MDIDocument old = activeDocument;

		// Deactivate previous document
		deactivateDocument(activeDocument);

		Dispatcher dis = (doc == null ? null : doc.getCommandDispatcher());

		// Route commands to active document
		DispatcherManager dm = DispatcherManager.theInstance();
		// A null document clears the document dispatcher.
		dm.setDocumentDispatcher(dis);

		// Save new active document
		activeDocument = doc;

		// Activate new document
		activateDocument(doc);

		// Broadcast change
		firePropertyChange(ACTIVE_DOCUMENT_PROPERTY, old, doc);
	}
	
	
	/**
	 * Marks the document as selected.
	 */
	public void activateDocument(MDIDocument doc)
	{
		if (doc == null) return;
		
		doc.setSelected(true);
	}
	
	/**
	 * Marks the document as not selected.
	 */
	public void deactivateDocument(MDIDocument doc)
	{
		if (doc == null) return;
		
		doc.setSelected(false);
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	public void setEnabled(boolean value)
	{
		boolean old = enabled;
		if (old == value)
		{
			return;
		}

		enabled = value;

		// Disabling removes the application dispatcher, and enabling reinstalls it.
		Dispatcher dis = (value ? applicationDispatcher : null);
		DispatcherManager dm = DispatcherManager.theInstance();
		dm.setApplicationDispatcher(dis);

		firePropertyChange(IS_ENABLED_PROPERTY,
			new Boolean(old), new Boolean(value));
	}

	//--------------------------------------------------------------------------
	// Property change support
	//--------------------------------------------------------------------------

	protected void firePropertyChange(String name, Object oldValue,
		Object newValue)
	{
		// Before any listener has been added there is nothing to notify.
		if (changeSupport == null)
		{
			return;
		}
		changeSupport.firePropertyChange(name, oldValue, newValue);
	}

	public synchronized void addPropertyChangeListener(PropertyChangeListener p)
	{
		if (changeSupport == null)
		{
			// Created on first registration.
			changeSupport = new PropertyChangeSupport(this);
		}
		changeSupport.addPropertyChangeListener(p);
	}

	public synchronized void removePropertyChangeListener(PropertyChangeListener p)
	{
		if (changeSupport == null)
		{
			return;
		}
		changeSupport.removePropertyChangeListener(p);
	}

	//--------------------------------------------------------------------------
	// Private and protected section
	//--------------------------------------------------------------------------

	private MDIManager()
	{
	}

	/**
	 * Default dispatcher for commands issued by the application object itself.
	 */
	Dispatcher applicationDispatcher = new DefaultDispatcher();

	/**
	 * Active document
	 */
	MDIDocument activeDocument;

	/**
	 * List of documents currently open. May be useful for finding a document
	 * based on some traits.
	 */
	protected Vector documents;

	protected PropertyChangeSupport changeSupport;

	
	/**
	 * Enabled state of the application. When set to false, the application
	 * dispatcher is removed.
	 */
	boolean enabled = false;

	static Class mdiManagerClass;
	
	static Class classForName(String name)
	{
		try
		{
			return Class.forName(name);
		}

		catch (ClassNotFoundException ex)
		{
			// Turns the checked exception into an Error, so callers need no throws clause.
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
