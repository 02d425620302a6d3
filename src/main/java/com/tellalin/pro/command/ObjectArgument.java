/*
 * Holds an old and a new object for a command; toString gives the new value's text, or an empty
 * string when the new value is null.
 */
package com.tellalin.pro.command;

public class ObjectArgument implements Argument {

    protected Object value;
    protected Object oldValue;

    public ObjectArgument(Object oldValue, Object value) {
        this.oldValue = oldValue;
        this.value = value;
    }

    public String toString()
    {
        if (value != null)
            return value.toString();
        else
            return new String();
    }

    public Object getOldValue() {
        return oldValue;
    }
    public Object getValue(){
	return value;
    }
  public boolean hasEqualValues() {
    // Calls equals on the old value, so two nulls count as equal, but a null old value with a
    // non-null new value does not.
    return (oldValue == null && value == null) || (oldValue != null && oldValue.equals(value));
  }
}
