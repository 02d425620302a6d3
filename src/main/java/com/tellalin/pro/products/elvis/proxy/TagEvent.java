/*
 * Holds up to ten ControlEvent slots and a count of how many are in use. equals, hashCode and
 * toString look only at the first count slots, while clone copies every slot of the array.
 * Implementing ElvisEventConstants brings in its constants by simple name.
 */
package com.tellalin.pro.products.elvis.proxy;

import com.tellalin.pro.products.elvis.proxy.constants.ElvisEventConstants;
import com.tellalin.pro.util.IntRange;

public final class TagEvent implements ElvisEventConstants, Cloneable
{
    private int count;
    private ControlEvent[] event;

    public TagEvent() {
        // The default constructor fills ten slots with fresh ControlEvents but leaves count at 0,
        // so such an instance compares as empty until setCount is called.
        event = new ControlEvent[10];
        for (int i = 0 ; i < event.length ; i++) {
            event[i] = new ControlEvent();
        }
    }

    public TagEvent(ControlEvent[] event) {
        setEvent(event);
    }

    /**
     * The count is not checked against the array length; a count above the length makes equals,
     * hashCode and toString index past the end.
     */
    public void setCount(int value) {
        count = value;
    }

    public int getCount() {
        return count;
    }

    public void setEvent(ControlEvent[] value) {
        if (value==null) {
            throw new IllegalArgumentException("null control event array");
        }
        IntRange.throwIfIllegal(value.length, 0, 10, 1, "control event array length");
        // Count becomes the array length, so a 3-element array gives count 3; the array is stored
        // without copying.
        count = value.length;
        event = value;
    }

    public ControlEvent[] getEvent() {
        return event;
    }

    public void setEvent(int index, ControlEvent event) {
        this.event[index] = event;
    }

    public ControlEvent getEvent(int index) {
        return event[index];
    }

    public boolean equals(Object eventToCompare) {
        if (eventToCompare == this) return true;
        if (!(eventToCompare instanceof TagEvent)) return false;
        TagEvent other = (TagEvent)eventToCompare;

        if (this.count!=other.getCount()) return false;

        // Slots at or beyond count are ignored, so two instances with different unused slots can
        // still be equal.
        for (int i=0; i<this.count; i++) {
            if (this.event[i]==null?
                other.getEvent(i)!=null:
                !this.event[i].equals(other.getEvent(i))) return false;
        }

        return true;
    }

    public int hashCode() {
        int res = 17;

        res = 37 * res + count;
        for (int i=0; i<count; i++) {
            // Null slots contribute 0, matching equals, which treats two nulls as equal.
            res = 37 * res + (event[i] == null ? 0 : event[i].hashCode());
        }

        return res;
    }

    public Object clone() {
        try {
            TagEvent copy = (TagEvent)super.clone();
            ControlEvent[] events = event.clone();
            for (int i=0; i<events.length; i++) {
                // Every slot is cloned, including those past count, so each slot must be non-null
                // here.
                events[i] = (ControlEvent)events[i].clone();
            }
            copy.event = events;
            return copy;
        } catch (CloneNotSupportedException e) {
            // Impossible if this class does support cloning
            throw new InternalError();
        }

    }

    public String toString()
    {
        String eol = System.getProperty("line.separator");
        StringBuffer controlEventStringBuf = new StringBuffer();
        controlEventStringBuf.append("count=" + count + "," + eol);
        // Only the used slots are printed, one per line, using the platform line separator.
        for(int i=0;i<count;i++) {
            controlEventStringBuf.append("  event[" + i + "]=" + event[i] + eol);
        }
        return(getClass().getName() + "{" +
            controlEventStringBuf.toString() + eol +
            "}");
    }
}
