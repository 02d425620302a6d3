/*
 * Keeps a list of routing listeners and tells them about source state changes and active-source
 * changes. Events are delivered in the order the listeners were added.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class AbstractRoutingUIModel extends AbstractUIModel implements RoutingUIModel
{
    /**
     * Raw list with no duplicate check: adding a listener twice gets it notified twice, and each
     * remove call removes one entry.
     */
    protected List listenerList = new ArrayList();

    protected AbstractRoutingUIModel()
    {
    }

    public void addRoutingUIModelListener(RoutingUIModelListener l)
    {
        listenerList.add(l);
    }

    public void removeRoutingUIModelListener(RoutingUIModelListener l)
    {
        listenerList.remove(l);
    }
    /**
     * Wraps a single source in a one-element array so that one-source and many-source changes
     * share the same event path.
     */
    protected void fireSourceStateChanged(Object source, boolean newValue)
    {
        Object sources[] = new Object[1];
        sources[0] = source;
        fireSourcesStateChanged(sources, newValue);
    }

    protected void fireSourcesStateChanged(Object[] sources, boolean newValue)
    {
        // If the protected list has been set to null, the method returns without notifying anyone.
        if(listenerList == null)
            return;
        for(
            Iterator listenerListIterator = listenerList.iterator();
            listenerListIterator.hasNext();
        )
        {
            // A new event is built for each listener rather than shared among them.
            RoutingUIModelEvent e = new RoutingUIModelEvent(this, sources, newValue);
            ((RoutingUIModelListener)listenerListIterator.next()).sourceStateChanged(e);
        }
    }

    protected void fireActiveSourceChanged(Object oldValue, Object source)
    {
        if(listenerList == null)
            return;
        for(
            Iterator listenerListIterator = listenerList.iterator();
            listenerListIterator.hasNext();
        )
        {
            // The event's source array holds the previous active source at index 0 and the new one
            // at index 1; the boolean is always true.
            RoutingUIModelEvent e = new RoutingUIModelEvent(this, new Object[]{oldValue, source}, true);
            ((RoutingUIModelListener)listenerListIterator.next()).activeSourceChanged(e);
        }
    }

}
