package com.tellalin.pro.ui;

import javax.swing.event.ChangeListener;

/**
 * The value sequence behind a spinner. getValue is the current element, and getNextValue and
 * getPreviousValue give its neighbours, with null marking either end. Each implementation decides
 * which objects setValue accepts and rejects the rest with IllegalArgumentException. Every
 * registered listener must hear at least each change in what getValue returns.
 */
public interface SpinnerModel {
    /**
     * Return the current value of the model, typically 
     * this value is displayed by the editor part of 
     * the <B>JSpinner</B>.  
     *
     * @see #setValue
     */
    public Object getValue();
    /**
     * Change the current (typically displayed) value for the sequence.
     * <p>
     * Typically spinner model could support only a specific set of<br>
     * objects: for example, to constrain number values to a specific<br>
     * range, or String values to one of a pre-determined list. If<br>
     * <I>value</I> isn't one of the allowed values then an<br>
     * IllegalArgumentException is thrown. To specify the set of<br>
     * allowed values you'll generally create a custom SpinnerModel<br>
     * implementation.<br>
     *
     * @see #getValue
     * @see #getNextValue
     * @see #getPreviousValue
     * @exception IllegalArgumentException if <I>value</I> isn't allowed
     */
    public void setValue(Object value);
    /**
     * Returns the object in the sequence that comes<br>
     * after the object returned by <B>getValue()</B>.<br>
     * If the end of the sequence has been reached<br>
     * return null.
     *
     * @see #getValue
     * @see #getPreviousValue
     */
    public Object getNextValue();
    /**
     * Return the next object in the sequence <br>
     * that comes before the object returned by <B>getValue()</B>.<br>
     * If the end of the sequence has been reached<br>
     * return null.
     *
     * @see #getValue
     * @see #getNextValue
     */
    public Object getPreviousValue();
    /**
     * Add a ChangeListener to the model. <br>
     * The listener's <B>stateChanged()</B> method<br>
     * should be called at least whenever the<br>
     * <B>getValue</B> method would<br>
     * return a different result.<br>
     *
     * @see #removeChangeListener
     *
     */
    public void addChangeListener(ChangeListener listener);
    /**
     * Removes a ChangeListener from the model. If the <br>
     * listener was not on the model's list, nothing<br>
     * happens.<br>
     *
     * @see #addChangeListener
     *
     */
    public void removeChangeListener(ChangeListener listener);
}
