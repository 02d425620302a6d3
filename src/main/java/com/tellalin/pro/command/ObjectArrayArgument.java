/*
 * Holds the new and old object arrays of a command plus an optional model object, and renders both
 * arrays and the model as text.
 */
package com.tellalin.pro.command;

import java.util.Arrays;

/**
 * Holds two ObjectArrays :
 * One for the oldvalues and one for the actual new values.
 */


public class ObjectArrayArgument implements Argument {

    protected Object[] value;
    protected Object[] oldValue;
    protected Object model;

    /**
     * Takes the new array first and the old one second, the reverse of IntArrayArgument; the model
     * stays null with this constructor.
     */
    public ObjectArrayArgument( Object[] value, Object[] oldValue ) {
        this.oldValue = oldValue;
        this.value = value;
    }

    /**
     * Also keeps the model the values belong to.
     */
    public ObjectArrayArgument( Object model, Object[] value, Object[] oldValue ) {
        this.oldValue = oldValue;
        this.value = value;
	this.model = model;
    }

    public String toString()
    {
        // For example, new {a, b} and old {} give the class name, then "ACTUAL VALUES:[a, b]",
        // "OLD VALUES:[]" and "MODEL:null" on separate lines; toString is called on each element,
        // so the elements must not be null.
        String result = getClass().getName() + "\nACTUAL VALUES:[";
        if ( value != null ) {
            if ( value.length == 0 ) {
                result += "]";
            }
            for( int i = 0; i< value.length; i++ ) {
              result += value[i].toString();
              if ( i< value.length-1 ) {
                result+= ", ";
              } else {
                result+="]";
              }
            }
        } else {
            result +="actual value is null]";
        }
        result +="\nOLD VALUES:[";
        if ( oldValue != null ) {
            if ( oldValue.length == 0 ) {
                result += "]";
            }
            for( int i = 0; i< oldValue.length; i++ ) {
                result += oldValue[i].toString();
                if ( i< oldValue.length-1 ) {
                    result+= ", ";
                } else {
                    result+="]";
                }
            }
        } else {
            result +="old value is null]";
        }
        result +="\nMODEL:"+model;
	return result;
    }

    public boolean hasEqualValues() {
	// Two null arrays count as equal; otherwise Arrays.equals compares the lengths and each pair
	// of elements with equals, and a null old array with a non-null new array counts as unequal.
	if ( oldValue == null && value == null ) {
	  return true;
	}
	else if ( oldValue != null ) {
            return Arrays.equals( oldValue, value );
        }
	return false;
    }

    public Object[] getOldValue() {
        return oldValue;
    }

    public Object[] getValue() {
        return value;
    }

    public void setOldValue( Object[] s ) {
	oldValue = s;
    }
    public void setValue( Object[] s ) {
	value = s;
    }

    public Object getModel() {
	return model;
    }

}
