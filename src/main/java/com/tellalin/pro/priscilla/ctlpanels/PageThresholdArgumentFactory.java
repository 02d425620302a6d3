package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.command.BeanPropertyArgumentFactory;
import com.tellalin.pro.command.Command;
import com.tellalin.pro.command.ModelOwner;
import com.tellalin.pro.command.Trigger;

/**
 * Feeds the page threshold property. Triggers supply an Integer, but the model takes a double.
 */
public class PageThresholdArgumentFactory extends BeanPropertyArgumentFactory
{
	public PageThresholdArgumentFactory( ModelOwner modelOwner )
	{
		super( modelOwner );
	}

	/*
	 * Overriden so that we can coerce the java.lang.Integer value provided in our Trigger
	 * to a java.lang.Double, since that is what is expected by our model.
	 */
	public Object createArgument( Trigger trigger, Command command, Object value, Object oldValue )
	{
		// Any other type is rejected. A null value fails with a NullPointerException from
		// getClass() rather than the IllegalStateException.
		if ( value instanceof Integer )
		{
			// For example, 42 becomes 42.0 with no loss, because every int fits exactly in a
			// double.
			double doubleValue = ( (Integer)value ).intValue();
			value = new Double( doubleValue );
			return super.createArgument( trigger, command, value, oldValue );
		}
		throw new IllegalStateException( "Expecting java.lang.Integer value but got a "
			+ value.getClass().getName() );
	}
}
