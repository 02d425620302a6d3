/*
 * Connects a MultiSlider to a command: a model listener decides when to invoke the command, and
 * the slider's current values become the argument value. With activateWhenValueIsAdjusting false,
 * the command runs once when a drag finishes and on each change made outside a drag; with it true,
 * it runs on every value change.
 */
package com.tellalin.pro.command;

import com.tellalin.pro.ui.multislider.MultiSlider;
import com.tellalin.pro.ui.multislider.MultiSliderModelEvent;
import com.tellalin.pro.ui.multislider.MultiSliderModelListener;

import java.beans.PropertyChangeEvent;

public class MultiSliderTrigger extends AbstractTrigger {

	public MultiSliderTrigger (MultiSlider multislider) {
	this(multislider, null, false);
    }

    public MultiSliderTrigger (MultiSlider multislider, String propertyName) {
	this(multislider, propertyName, false);
    }

    public MultiSliderTrigger (MultiSlider multislider, String propertyName, boolean activateWhenValueIsAdjusting) {
	super(multislider, propertyName);
	this.activateWhenValueIsAdjusting = activateWhenValueIsAdjusting;
	addListeners();
    }

    protected ArgumentFactory createDefaultArgumentFactory()
    {
    	// Without a property name the value is the slider's int array, so one IntArrayArgument
    	// factory is created on first use and shared by all instances; with a property name the
    	// superclass picks the factory.
    	if (propertyName == null)
    	{
    		if (intArrayArgumentFactory == null)
    		{
    			intArrayArgumentFactory = new DefaultArgumentFactory()
                {
    				public Object createArgument(Trigger trigger, Command command, Object newValue, Object oldValue)
                    {
    					return new IntArrayArgument((int[])oldValue, (int[])newValue);
                    }
                };
    		}
            return intArrayArgumentFactory;
        }
        else return super.createDefaultArgumentFactory();
    }

    protected void addListeners() {
    	getMultiSlider().addMultiSliderModelListener(new MultiSliderModelListener()
    	{
			public void propertyChange(PropertyChangeEvent event) 
			{
				if(event.getPropertyName().equals("valueIsAdjusting"))
				{
					// Both the old and the new value of this property are cast to Boolean.
					boolean newValue = ((Boolean)event.getNewValue()).booleanValue();
					boolean oldValue = ((Boolean)event.getOldValue()).booleanValue();
					// fire once when the adjustment has finished
					if(!activateWhenValueIsAdjusting && newValue == false && oldValue == true)
						invokeCommand();
				}
			}
			public void valueChanged(MultiSliderModelEvent event) 
			{
				// Changes made during a drag are skipped unless activateWhenValueIsAdjusting is
				// set; the end of the drag is then caught by the true to false change of
				// valueIsAdjusting above.
				if(activateWhenValueIsAdjusting ||  !getMultiSlider().getValueIsAdjusting())
					invokeCommand();
			}
    	});
    }

    protected Object getValue() {
        // When no property name is given, the default factory casts this value to int[].
        return getMultiSlider().getValues();
    }

    public MultiSlider getMultiSlider() {
        return (MultiSlider)getComponent();
    }
    
    protected static ArgumentFactory intArrayArgumentFactory;
	protected boolean activateWhenValueIsAdjusting = false;

}
