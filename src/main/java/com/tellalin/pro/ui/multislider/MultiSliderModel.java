package com.tellalin.pro.ui.multislider;

/* Model of a slider holding several values within one (min,max) interval */
public interface MultiSliderModel 
{
    /**
     * Returns the model's minimum.  The model's minimum and maximum
     * values specify the (min,max) interval that values may be constrained to.
     * For example, the interval specified by an slider's model might be
     * (0,100), or maybe (-100,100).
     */
    int getMinimum();
    
    /**
     * Sets the model's minimum.
     *
     */
    void setMinimum( int newMinimum);
    
     /**
     * Returns the model's maximum.  The model's minimum and maximum
     * values specify the (min,max) interval that values may be constrained to.
     */
    int getMaximum();
    
    /**
     * Sets the model's maximum.
     *
     */
    void setMaximum(int newMaximum);
	
	/** Return an array of all the model's Values**/
	int[] getValues();
    /**
     * Returns the value of the element at index id.
     *
     */
    int getValue(int id);
    
    /**
     * Sets every element of the model to newValue.
     *   
     */
    void setValues(int newValue);
    /**
     * Sets the element at index id to newValue.
     *   
     */
    void setValue(int id,int newValue);
    /**
     * Returns the number of value.
     *
     */
	int getValueCount();

    /**
     * Sets the model's valueIsAdjusting property.
     */
    void setValueIsAdjusting( boolean b);
    
    /**
     * Returns the model's valueIsAdjusting property.
     *
     */
    boolean getValueIsAdjusting();
    
        
    /**
     * Adds a <code>MultiSliderModelListener</code> to the model.
     * 
     */
    void addMultiSliderModelListener(MultiSliderModelListener x);
    
    
    /**
     * Removes a <code>MultiSliderModelListener</code> from the model.
     * 
     *
     */
    void removeMultiSliderModelListener(MultiSliderModelListener x);
}
