package com.tellalin.pro.command;

import com.tellalin.pro.ui.DecimalField;

/**
 * This class is a Trigger base class for sending Commands containing JavaBean Properties.
 * It supports Commands working on both Property chages commands, and also unbound commands.
 */
public class DecimalFieldTrigger extends TextFieldTrigger
{
  /**
   * Create a trigger that will send a simple Command.
   */
	public DecimalFieldTrigger(DecimalField decimalField)
	{
        this(decimalField, null);
	}
    
    /**
	 *	Create a trigger that will send a Command operating on a property.
     */
    public DecimalFieldTrigger(DecimalField decimalField, String propertyName)
    {
        this(decimalField, propertyName, false);
    }
    
    /**
	 *	Create a trigger that will send a Command operating on a property.
     */
    public DecimalFieldTrigger(DecimalField decimalField, String propertyName, boolean isFloat)
    {
        super(decimalField, propertyName);
        // Set after the super constructor has chosen the factory, so the shared factory reads
        // precision per trigger at call time.
        floatPrecision = isFloat;
    }
  
	protected ArgumentFactory createDefaultArgumentFactory()
	{
		if(getPropertyName() == null)
			{
			if(doubleArgumentFactory == null)
			{
				doubleArgumentFactory = new DefaultArgumentFactory()
				{
					/**
					 * @see ArgumentFactory#createArgument
					 */
					public Object createArgument(Trigger trigger, Command command, Object newValue, Object undoValue)
					{
						// The factory is shared, so use the precision of the trigger that fires.
						boolean isFloat = trigger instanceof DecimalFieldTrigger
							? ((DecimalFieldTrigger)trigger).floatPrecision
							: floatPrecision;
						// Value and undo value must share this precision; a Double undo value with
						// a float trigger throws ClassCastException.
						if(isFloat == false)
						return new DoubleArgument((Double)undoValue, (Double)newValue);
						else
						return new FloatArgument((Float)undoValue, (Float)newValue);
					}
				};
			}
				
			return doubleArgumentFactory;
			}
		else
		{
			// With a property name, arguments become PropertyArgument from the base factory.
			return super.createDefaultArgumentFactory();
		}
	}
	
  protected Object getValue()
  {
	// Boxed as Double or Float to match the argument type the factory builds.
	if(floatPrecision == false)
    return new Double(getDecimalField().getValue());
	else
	return new Float(getDecimalField().getValue());
  }
    
    public DecimalField getDecimalField()
    {
    	return (DecimalField)getComponent();
    }
    
	protected static ArgumentFactory doubleArgumentFactory = null;
    private boolean floatPrecision;
}
