package com.tellalin.pro.command;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Hashtable;

/**
 * Property changed via a bean interface.
 */

public class EditBeanCommand extends AbstractCommand
	{
	public EditBeanCommand( String key, Object model ) 
		{
        this( key, model, true );
		}
        
													
	public EditBeanCommand( String key, Object model, boolean undoable )
		{
		// Always document specific, so DispatcherManager routes it to the document dispatcher.
		super( key, true );
        setUndoable( undoable );
        setDocumentSpecific( true );
        setModel( model );
		setMethodTable = new Hashtable();
		getMethodTable = new Hashtable();
		}

		
	public void setModel( Object model )
		{
		this.model = model;
		// Method caches are keyed only by property name, so they are kept only while the model's
		// class stays the same. A null model also clears modelClass, so the next non-null model
		// always empties both caches.
		if ( model != null ) 
			{
			Class oldClass = modelClass;
			modelClass = model.getClass(); 
			
			// if we are dealing with a new class then we cannot use the cached method table
			if ( !modelClass.equals( oldClass ) )
				{
				setMethodTable.clear();
				getMethodTable.clear();
				}
			}
		else 
			modelClass = null;
		}
		
	public Object getModel()
		{
		return model;
		}
		
	/**
	 * Sets the new value of the property.
	 */
	protected void doit( Object argument )
		{
		// The argument must be a PropertyArgument; anything else fails the cast.
		PropertyArgument arg = (PropertyArgument)argument;
        
        // Bean property arguments contain the model.
        if ( arg instanceof BeanPropertyArgument )
            setModel( ((BeanPropertyArgument)arg).getBean() );
        
        // With no model the command does nothing. This includes a BeanPropertyArgument whose bean
        // is null.
        if (model == null) return;
		
		// Without a value or a property class there is no type to find the setter by.
		if ( arg.getValue() == null && arg.getPropertyClass() == null )
			throw new IllegalStateException( "value is null and propertyClass is null." );
		
		try
			{
			// Find the appropriate mutator method
			Method setMethod = getMutatorMethod( arg.getPropertyName(), arg.getPropertyClass(), arg.getValue() );

			// Execute the mutator (set) method with the new value
			setMethod.invoke( model,  new Object[] {arg.getValue()} );
			}
		catch (NoSuchMethodException ex) 
			{
			throw new IllegalStateException( ex.toString() );
			}
		catch (SecurityException ex) 
			{
			throw new IllegalStateException( ex.toString() );
			}
		catch (IllegalAccessException ex) 
			{
			throw new IllegalStateException( ex.toString() );
			}
		catch (InvocationTargetException ex) 
			{
			ex.printStackTrace();
			throw new IllegalStateException( ex.toString() );
			}
        
        // A bean supplied by the argument is released after use, so the command holds no bean
        // between calls.
        if ( arg instanceof BeanPropertyArgument ) setModel( null );
		}
		
	private Method getMutatorMethod( String propertyName, Class propertyClass, Object arg )
			throws NoSuchMethodException, SecurityException
		{
		// try to get the set method from the table
		Method method = (Method)setMethodTable.get( propertyName );

		// if not found then look for it and put it in the table
		if ( method == null )
			{
			Class clazz = propertyClass;
			if ( clazz == null ) clazz = ( arg != null ) ? arg.getClass() : getAccessorMethod( propertyName ).getReturnType();
			NoSuchMethodException ex = null;
			String methodName = "set"+getPropertyName( propertyName );
			
			// Walks the superclass chain of the parameter type, but interfaces are not tried. For
			// an Integer value, setGain(Integer), then setGain(Number), then setGain(Object) are
			// tried.
			while ( method == null && clazz != null )
				{
				try 
					{
					method = modelClass.getMethod( methodName, new Class[] { clazz } );
					}
				catch ( NoSuchMethodException e )
					{
					ex = e;
					// we need the super class
					clazz = clazz.getSuperclass();
					}
				}
			// The primitive fallback goes by the runtime type of the value, even when a property
			// class was given, so an Integer then tries setGain(int). ex is non-null here because
			// the loop ran at least once.
			if ( method == null )
				{
				// try the primitive type matching the wrapper class of the argument
				if ( arg instanceof Integer )
					method = modelClass.getMethod( methodName, new Class[] { int.class } );
				else if ( arg instanceof Boolean )
					method = modelClass.getMethod( methodName, new Class[] { boolean.class } );
				else if ( arg instanceof Character )
					method = modelClass.getMethod( methodName, new Class[] { char.class } );
				else if ( arg instanceof Byte )
					method = modelClass.getMethod( methodName, new Class[] { byte.class } );
				else if ( arg instanceof Short )
					method = modelClass.getMethod( methodName, new Class[] { short.class } );
				else if ( arg instanceof Long )
					method = modelClass.getMethod( methodName, new Class[] { long.class } );
				else if ( arg instanceof Float )
					method = modelClass.getMethod( methodName, new Class[] { float.class } );
				else if ( arg instanceof Double )
					method = modelClass.getMethod( methodName, new Class[] { double.class } );
			
				else // throw the last exception that was thrown when we were looking
					throw ex;
				}
			setMethodTable.put( propertyName, method );
			}
		return method;
		}

	
	/**
	 * Compute the name with its first letter in uppercase.
	 */
	private String getPropertyName( String string )
		{
		// Only the first letter changes: "gain" becomes "Gain" and "aValue" becomes "AValue". An
		// empty name throws StringIndexOutOfBoundsException.
		StringBuffer sb = new StringBuffer( string.substring( 0, 1 ).toUpperCase() );
		sb.append( string.substring( 1, string.length( ) ) );
		return sb.toString();
		}


    /**
     * Get the current value of the property of the given bean before executing the command.
     */
    public Object getUndoValue( Object bean, Object propertyName )
        {
        // Setting and then clearing the model also means the method caches are emptied on the next
        // use.
        setModel( bean );
        Object undoValue = getUndoValue( propertyName );
        setModel( null );
        return undoValue;
        }

    
	/**
	 * Get the current value of the property before executing the command.
	 */
	public Object getUndoValue( Object data )
		{
		// data must be a String property name. The getter is looked up with "get" first, then
		// "is".
		if ( model ==  null )
            return null;

		try
			{
			Method method = getAccessorMethod( (String)data );

			// Execute the accessor (get) method
			return method.invoke( model, new Object[] { } );
			}
		catch ( NoSuchMethodException ex ) 
			{
			throw new IllegalStateException( ex.toString() );
			}
		catch ( IllegalAccessException ex )
			{
			throw new IllegalStateException( ex.toString() );
			}
		catch ( InvocationTargetException ex )
			{
			throw new IllegalStateException( ex.toString() );
			}
		}
		
		
	/**
	 * Compute the accessor method for the property and store it in the method table.
	 */
	private Method getAccessorMethod( String propertyName )
		throws NoSuchMethodException
		{    	
		// try to get the get method from the table
		Method method = (Method)getMethodTable.get( propertyName );

		// if not found then look for it and put it in the table
		if ( method == null )
			{
			String methodName = "get"+getPropertyName( propertyName );
			try 
				{
				method = modelClass.getMethod( methodName, new Class[] { } );
				}
			catch (NoSuchMethodException ex) 
				{
				// try again with 'is'
				methodName = "is"+getPropertyName( propertyName );
				method = modelClass.getMethod( methodName, new Class[] { } );
				}
			// Only an accessor that was found is cached. A failed lookup throws and is retried on
			// the next call.
			getMethodTable.put( propertyName, method );
			}
		return method;
		}


	/**
	 * Undo the property change.
	 */
	protected void undoit( Object argument )
		{
		PropertyArgument arg = (PropertyArgument)argument;
        
        // Bean property arguments contain the model.
        if ( arg instanceof BeanPropertyArgument )
            setModel( ((BeanPropertyArgument)arg).getBean() );
       
		try
			{
			// The setter is looked up by the old value's type, but a cached setter from doit is
			// reused as is.
			Method setMethod = getMutatorMethod( arg.getPropertyName(), arg.getPropertyClass(), arg.getOldValue() );

			// Execute the mutator (set) method with the old value
			setMethod.invoke( model,  new Object[]{arg.getOldValue()} );
			}
		catch ( NoSuchMethodException ex ) 
			{
			throw new IllegalStateException( ex.toString() );
			}
		catch (SecurityException ex)
			{
			throw new IllegalStateException( ex.toString() );
			}
		catch ( IllegalAccessException ex )
			{
			throw new IllegalStateException( ex.toString() );
			}
		catch ( InvocationTargetException ex )
			{
			throw new IllegalStateException( ex.toString() );
			}
			
        if ( arg instanceof BeanPropertyArgument ) setModel( null );
		}



	/**
	 * The bean to be operated on by the command.
	 */
	private Object model;

	/**
	 * The class of the model.
	 */
	private Class modelClass;

	/**
	 * Cached set methods by property name.
	 */
	private Hashtable setMethodTable = new Hashtable();


	/**
	 * Cached get methods by property name.
	 */
	private Hashtable getMethodTable = new Hashtable();


	}
