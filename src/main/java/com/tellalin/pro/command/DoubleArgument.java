/*
 * Holds a double property change as an old and new value pair.
 */
package com.tellalin.pro.command;

public class DoubleArgument implements Argument
    {

    public DoubleArgument( double oldValue, double value )
        {
        this.oldValue = oldValue;
        this.value = value;
        }


    public String toString()
        {
        return Double.toString( value );
        }

    
    /**
     * Exact comparison: 1.0 and 1.0 match, 0.0 and -0.0 match, but two NaN values never do.
     */
    public boolean hasEqualValues()
        {
        return ( oldValue == value );
        }
    
 
    public double getOldValue()
        {
        return oldValue;
        }
    

    public double getValue()
        {
        return value;
        }
    

    protected double value = 0.0d;
    protected double oldValue = 0.0d;
    
    }
