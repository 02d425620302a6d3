/*
 * Holds an old and a new int array for a command, with setters to replace either one and an
 * element-by-element equality check.
 */
package com.tellalin.pro.command;

import java.util.Arrays;

public class IntArrayArgument implements Argument {

    protected int[] value;
    protected int[] oldValue;

    public IntArrayArgument( int[] oldValue, int[] value ) {
        this.oldValue = oldValue;
        this.value = value;
    }


    public String toString()
    {
        // Builds the class name, a newline, then the elements in brackets; for example {1, 2}
        // gives "com.tellalin.pro.command.IntArrayArgument", a newline and "[1, 2]".
        String result = getClass().getName() + "\n[";
        if ( value != null ) {
        for( int i = 0; i< value.length; i++ ) {
             result += value[i];
             if ( i< value.length-1 ) {
                  result+= ", ";
             }
        }
        result += "]";
        } else {
          result +="actual value is null]";
        }
        return result;
    }


    public boolean hasEqualValues() {
	if ( oldValue == null && value == null ) {
	  return true;
	}
	else if ( oldValue != null ) {
            // Arrays.equals compares the length and then each element, and returns false when only
            // the new array is null.
            return Arrays.equals( oldValue, value );
        }
	return false;
    }

    public int[] getOldValue() {
        return oldValue;
    }

    public int[] getValue() {
        return value;
    }

    public void setOldValue(int[] s) {
	oldValue = s;
    }
    public void setValue(int[] s) {
	value = s;
    }
}
