package com.tellalin.pro.ui;

 /**
  *
  * Model for Spinner that simulates a number picker. The model can either be
  * bounded by minimum and maximum values or have no bounds. Setting wrap 
  * policy to true enables the rolling of values between the minimum and 
  * maximum. The checking for bounds is disabled if the model is set to 
  * unbounded.
  * 
  */
public class NumberSpinnerModel extends AbstractSpinnerModel
{
					
	/**
	 * min and max are only consulted while bounded is true. The current value is never clamped
	 * into the range.
	 */
	private int min;
	private int max;
	private boolean bounded;
	private int value;
	private boolean wrap;

	/**
	 * Constructs a bounded NumberSpinnerModel.
	 *
	 * @param min The minimum value of this spinner model.
	 * @param max The maximum value of this spinner model.
	 * @param wrap The wrap policy indicating whether the model wraps around
	 * to min when the value reaches max and continues to increment.
	 * @param value The initial value
	 */
	public NumberSpinnerModel(int min, int max, boolean wrap, int value)
	{
		super();

		this.min = min;
		this.max = max;
		this.wrap = wrap;
		this.value = value;
		// Nothing checks that min <= max or that the value lies in the range. A value above the
		// range still steps by one.
		bounded = true;
	}

	/**
	 * Constructs an unbounded NumberSpinnerModel.
	 *
	 * @param wrap The wrap policy indicating whether the model wraps around
	 * to min when the value reaches max and continues to increment.
	 * @param value The initial value
	 */
	public NumberSpinnerModel(boolean wrap, int value)
	{
		super();

		this.wrap = wrap;
		this.value = value;
		// min and max stay 0 here. Calling setBounded(true) later without setMin and setMax gives
		// a range of 0..0.
		bounded = false;
	}

	/**
	 * Returns the Object value of this SpinnerModel.
	 *
	 * @return A Integer Object that represents the value.
	 */
	public Object getValue()
	{
		// A new Integer is made on each call, so callers should compare results with equals, not
		// ==.
		return (new Integer(value));
	}

	/**
	 * Sets the Object value representing the value of this spinner model.
	 * This method fires a change event for registered ChangeListeners
	 * if the value changed.
	 *
	 * @param value The value of this model as an Object.
	 */
	public void setValue(Object value)
	{
		int oldValue = this.value;
		// A non-Integer argument throws ClassCastException, and null throws NullPointerException.
		// Listeners hear only real changes.
		this.value = ((Integer) value).intValue();

		if (oldValue != this.value)
		{
			fireChangeEvent();
		}
	}

	/**
	 * Returns the Object representing the next value in the sequence.
	 * The value is checked to be within the bounds and stepped.
	 * This method does not change the underlying model's value
	 *
	 * @return An Integer Object that represents the next value.
	 */
	public Object getNextValue()
	{
		Object nextValue;

		// Only exact equality with max counts as the end. With min 0 and max 9, value 9 gives 0
		// with wrap or null without. A value of 12, for example after setMax lowered the bound,
		// steps to 13 and never wraps.
		if (bounded && (value == max))
		{
			if (wrap)
			{
				nextValue = new Integer(min);
			}
			else
			{
				// null means there is no next value.
				nextValue = null;
			}
		}
                else
                {
                        // When unbounded, Integer.MAX_VALUE + 1 overflows to Integer.MIN_VALUE.
                        // Likewise, MIN_VALUE - 1 in getPreviousValue becomes MAX_VALUE.
                        nextValue = new Integer(value+1);
                }

		return (nextValue);
	}

	/**
	 * Returns the Object representing the previous value in the sequence.
	 * The value is checked to be within the bounds and stepped.
	 * This method does not change the underlying model's value
	 *
	 * @return An Integer Object that represents the previous value.
	 */
	public Object getPreviousValue()
	{
		Object nextValue;

		if (bounded && (value <= min))
		{
			if (wrap)
			{
				nextValue = new Integer(max);
			}
			else
			{
				nextValue = null;
			}
		}
                else
                {
                        nextValue = new Integer(value-1);
                }

		return (nextValue);
	}

	/**
	 * Sets the minimum value of this spinner model.
	 *
	 * @param min The minimum value of this spinner model.
	 */
	public void setMin(int min)
	{
		// Neither this setter nor setMax fires a change event or adjusts the current value.
		this.min = min;
	}

	/**
	 * Returns the minimum value of this spinner model.
	 *
	 * @return The minimum value of this spinner model.
	 */
	public int getMin()
	{
		return (min);
	}

	/**
	 * Sets the maximum value of this spinner model.
	 *
	 * @param max The maximum value of this spinner model.
	 */
	public void setMax(int max)
	{
		this.max = max;
	}

	/**
	 * Returns the maximum value of this spinner model.
	 *
	 * @return The maximum value of this spinner model.
	 */
	public int getMax()
	{
		return (max);
	}

	/**
	 * Sets whether this spinner model should be bounded or not. The model
	 * is bounded if this parameter is set to true.
	 *
	 * @param bounded Boolean value specifying whether the model is bounded.
	 */
	public void setBounded(boolean bounded)
	{
		this.bounded = bounded;
	}

	/**
	 * Returns if this spinner model should be bounded or not. The model
	 * is bounded if this parameter is set to true.
	 *
	 * @return Boolean value specifying whether the model is bounded.
	 */
	public boolean isBounded()
	{
		return (bounded);
	}

	/**
	 * Sets the wrap policy for the model. If the wraping is enabled, when
	 * the value reaches maximum (for bounded model) the model continues
	 * incrementing from the minimum value. Wraping is automatically broken
	 * for unbounded models.
	 *
	 * @param wrap Boolean value to enable/disable wrapping.
	 */
	public void setWrapPolicy(boolean wrap)
	{
		// Wrap is ignored while unbounded, because both step methods test bounded first.
		this.wrap = wrap;
	}

	/**
	 * Returns the wrap policy for the model. If the wraping is enabled, when
	 * the value reaches maximum (for bounded model) the model continues
	 * incrementing from the minimum value. Wraping is automatically broken
	 * for unbounded models.
	 *
	 * @return Boolean value indicating whether the model has wrapping enabled.
	 */
	public boolean getWrapPolicy()
	{
		return (wrap);
	}
}
