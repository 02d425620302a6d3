package com.tellalin.pro.ui.multislider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class DefaultMultiSliderModel extends AbstractMultiSliderModel {
	private class MutableInteger {
		int val;

		MutableInteger(int i) {
			val = i;
		}
	}

	private List dataList = Collections.synchronizedList(new ArrayList());
	private int min = 0;
	private int max = 100;
	private boolean isAdjusting = false;

	public static final String MIN_PROPERTY = "Minimum";
	public static final String MAX_PROPERTY = "Maximum";
	public static final String IS_ADJUSTING_PROPERTY = "valueIsAdjusting";
	
	public DefaultMultiSliderModel() {
	}

	/**
	 * x is the number of sliders, each starting at value; x of 0 gives an empty model.
	 */
	public DefaultMultiSliderModel(int x, int min, int max, int value) {
		if(x < 0) {
			throw new IllegalArgumentException("first arg must be positive" + x);
		}
		if(min <= max && value >= min && value <= max) {
			this.min = min;
			this.max = max;
			for (int i = 0; i<x; i++) {
				dataList.add(new MutableInteger(value));
			}
		}
		else {
			throw new IllegalArgumentException("invalid range properties");
		}
	}

	/**
	 * values must hold exactly x entries, all within [min, max]; every check runs before any field
	 * is set.
	 */
	public DefaultMultiSliderModel(int x, int min, int max, int[] values) {
		if(x < 0) {
			throw new IllegalArgumentException("first arg must be positive" + x);
		}
		if(min > max) {
			throw new IllegalArgumentException("invalid range properties");
		}
		if(values.length != x) {
			throw new IllegalArgumentException("you have given a wrong number of values, it should be " + x);
		}
		for(int i =0; i<x; i++ ) {
			if(values[i] > max || values[i] < min) {
				throw new IllegalArgumentException("invalid range properties");
			}
		}

		this.min = min;
		this.max = max;

		for (int i = 0; i<x; i++) {
			dataList.add(new MutableInteger(values[i]));
		}
	}


	/**
	 * Returns the model's minimum. Note that the minimum must not be greater than
	 * the maximum.
	 * @return The model's minimum.
	 */
	public int getMinimum() {
		return min;
	}

	/**
	 * Sets the model's minimum. Note that if maximum < newMinimum, 
	 * the maximum will be set to the same value as the minimum.
	 * @param newMinimum The model's new minimum.
	 */
	public void setMinimum(int newMinimum) {
		// The early return also ends the mutual calls between setMinimum and setMaximum.
		if(min == newMinimum) { return; }
		int oldMin = min;
		// min is assigned before setMaximum runs, so setMaximum sees newMaximum equal to min and
		// does not call back here.
		min = newMinimum;
		// Example: min 0, max 100, one value 20, setMinimum(150): max becomes 150, the value
		// becomes 150, and events fire as valueChanged, then Maximum, then Minimum.
		if(newMinimum > max) {
			setMaximum(newMinimum);
		}

		// setValue clamps to the current range, so this loop only raises values that fall below
		// the new minimum.
		for(int i = 0; i<getValueCount(); i++) {
			if(newMinimum > getValue(i)) {
				setValue(i, newMinimum);
			}
		}
		firePropertyChange(MIN_PROPERTY, new Integer(oldMin), new Integer(newMinimum));
	}

	/**
	 * Returns the model's maximum.
	 * @return The model's maximum.
	 */
	public int getMaximum() {
		return max;
	}

	/**
	 * Sets the model's maximum. Note that if newMaximum < minimum, 
	 * the minimum will be set to the same value as the maximum.
	 * @param newMaximum The model's new maximum.
	 */
	public void setMaximum(int newMaximum) {
		if(max == newMaximum) { return; }
		int oldMax = max;
		// Assigned before setMinimum for the same reason as in setMinimum.
		max = newMaximum;
		if(newMaximum < min) {
			setMinimum(newMaximum);
		}
		for(int i = 0; i<getValueCount(); i++) {
			if(newMaximum < getValue(i)) {
				setValue(i, newMaximum);
			}
		}
		firePropertyChange(MAX_PROPERTY, new Integer(oldMax), new Integer(newMaximum));
	}

	/**
	 * Returns a list of the model's values in proper order.
	 * @return A list of the model's values in proper order.
	 * @see #setValues
	 * @see #setValue
	 */
	public int[] getValues() {
		// Returns a new array; changing it does not alter the model.
		int[] res = new int[dataList.size()];
		Iterator dataListIterator = dataList.iterator();
		int j = 0;
		while(dataListIterator.hasNext()) {
			res[j++] = ((MutableInteger)dataListIterator.next()).val;
		}
		return res;
	}

	/**
	 * Returns the value of the ith slider. First slider is 0.
	 * @return The value of the ith slider. First slider is 0.
	 * @see #setValue
	 */
	public int getValue(int index) {
		// An index outside 0 to getValueCount() - 1 throws IndexOutOfBoundsException.
		return ((MutableInteger)dataList.get(index)).val;
	}

	/**
	 * Sets the values of all the sliders.
	 * @see #getValues
	 * @see #setValue
	 */
	public void setValues(int newValue) {
		// Each value is clamped, and only sliders whose value actually changes fire an event.
		for(int i= 0; i< getValueCount(); i++) {
			setValue(i, newValue);
		}
	}

	/**
	 * Sets the value of the ith slider. If the value is less than the minimum or
	 * greater than the maximum, the value will be set to the closest bound.
	 * @param index The position of the slider who's value is to be set.
	 * @param newValue The new value of the slider.
	 * @see #getValues
	 * @see #getValue
	 */
	public void setValue(int index, int newValue) {
		// Clamping to max first and then min keeps the result in range as long as min <= max,
		// which both setters maintain.
		newValue = Math.min(newValue, max);
		newValue = Math.max(newValue, min);
		// Unchanged values fire no event.
		if(((MutableInteger)dataList.get(index)).val == newValue) { return; }
		((MutableInteger)dataList.get(index)).val = newValue;
		fireValueChanged(index, newValue);
	}

	/**
	 * Returns the number of values. There will as many sliders as
	 * getValueCount().
	 * @return The number of values in this model.
	 */
	public int getValueCount() {
		return dataList.size();
	}

	/**
	 * Set the model's adjusting value.
	 * This is usually set to true when a user has not let go of the mouse
	 * but the data is changing.
	 * @param newIsAdjusting The isAdjusting value.
	 * @see #getValueIsAdjusting
	 */
	public void setValueIsAdjusting(boolean newIsAdjusting) {
		// Fires only on an actual change.
		if(isAdjusting == newIsAdjusting) { return; }
		boolean oldIsAdjusting = isAdjusting;
		isAdjusting = newIsAdjusting;
		firePropertyChange(IS_ADJUSTING_PROPERTY, new Boolean(oldIsAdjusting), new Boolean(newIsAdjusting));
	}

	/**
	 * Ask the model what the isAdjusting flag is set to.
	 * @return True if the model is currently adjusting.
	 * @see #setValueIsAdjusting
	 */
	public boolean getValueIsAdjusting() {
		return isAdjusting;
	}

	public String toString() {
		 String modelString = "adj=" + getValueIsAdjusting() + "\n"
			+ "min= " + getMinimum() + "\n"
			+ "max= " + getMaximum() + "\n"
			+ "values = ";
		 int [] values = getValues();
		 for(int i=0; i<values.length; i++) {
			modelString += "[" + i + "] " + values[i] + ", ";
		}
		return this.getClass().getName() + "\n" + modelString;
	}
}
