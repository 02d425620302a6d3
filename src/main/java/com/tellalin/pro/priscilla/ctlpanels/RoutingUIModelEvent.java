/*
 * Carries a batch of sources together with whether they became selected, with the model as the
 * event source; the array is kept as passed, not copied.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import java.util.EventObject;

public class RoutingUIModelEvent extends EventObject {
    private Object[] sources;
    private boolean selected;

    /**
     * Creates a new instance of RoutingUIModelEvent
     */
    public RoutingUIModelEvent(RoutingUIModel modelSource, Object[] sources, boolean newValue) {
        super(modelSource);
        this.sources = sources;
        this.selected = newValue;
    }

    public Object[] getSources() {
        return sources;
    }

    public boolean getSelected() {
        return selected;
    }

    /**
     * Example: selected sources A and B give the class name, a newline, then SOURCES SELECTED:[A,
     * B]; an empty array yields [] and a null one [null].
     */
    public String toString() {
        String result = getClass().getName() + "\n";
        result += (selected ? "SOURCES SELECTED:[" : "SOURCES UNSELECTED:[");
        if (sources != null) {
            for (int i = 0; i < sources.length; i++) {
                result += sources[i].toString();
                result += (i < sources.length - 1 ? ", " : "]");
            }
            if (sources.length == 0) {
                result += "]";
            }
        } else {
            result += "null]";
        }
        return result;
    }
}
