/*
 * Pairs an old and a new int for a command; toString shows only the new value, and hasEqualValues
 * tells whether the change leaves the number unchanged.
 */
package com.tellalin.pro.command;

/**
 * Argument holding an old and a new int value.
 */
public class IntArgument implements Argument {

    protected int value = 0;
    protected int oldValue = 0;

    public IntArgument( int oldValue, int value ) {
        this.oldValue = oldValue;
        this.value = value;
    }


    public String toString()
    {
        return Integer.toString( value );
    }


    public boolean hasEqualValues() {
        return oldValue == value;
    }

    public int getOldValue() {
        return oldValue;
    }

    public int getValue() {
        return value;
    }
}
