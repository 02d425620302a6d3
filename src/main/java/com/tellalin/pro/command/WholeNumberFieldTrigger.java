/*
 * Connects a whole number field to commands. Its value is read as an Integer, and without a
 * property name the argument passed on is an IntArgument built from the old and new values.
 */
package com.tellalin.pro.command;

import com.tellalin.pro.ui.WholeNumberField;

public class WholeNumberFieldTrigger
    extends TextFieldTrigger
{

    // ////////////////////////////////////////////////////////////////////
    // Class Variables
    // //////////
    protected static ArgumentFactory intArgumentFactory = null;

    // ////////////////////////////////////////////////////////////////////
    // Constructors
    // //////////
    public WholeNumberFieldTrigger(WholeNumberField field)
    {
	this(field, null);
    }

    public WholeNumberFieldTrigger(
	    WholeNumberField field, String propertyName)
    {
	super(field, propertyName);
    }

    // ////////////////////////////////////////////////////////////////////
    // Overrides TextFieldTrigger
    // //////////
    protected ArgumentFactory createDefaultArgumentFactory()
    {
	// One factory is created lazily and then shared by every trigger without a property name,
	// since it holds no per-trigger state.
	if( propertyName == null ) {
	    // shared factory creating IntArgument from old and new values
	    if( intArgumentFactory == null ) {
		intArgumentFactory = new DefaultArgumentFactory()
		{
		    public Object createArgument(
			    Trigger trigger,
			    Command command,
			    Object value,
			    Object oldValue
			    )
		    {
			return new IntArgument(
				(Integer) oldValue,
				(Integer) value);
		    }
		};
	    }
	    return intArgumentFactory;
	}
	else
	    return super.createDefaultArgumentFactory();
    }

    protected Object getValue()
    {
	// The value is boxed because the shared factory casts the old and new values to Integer.
	return new Integer(getWholeNumberField().getValue());
    }

    // ////////////////////////////////////////////////////////////////////
    // Behavior
    // //////////
    public WholeNumberField getWholeNumberField()
    {
	// The component is cast back to the field type, which is the only type the constructors
	// accept.
	return (WholeNumberField) getComponent();
    }

} // WholeNumberFieldTrigger
