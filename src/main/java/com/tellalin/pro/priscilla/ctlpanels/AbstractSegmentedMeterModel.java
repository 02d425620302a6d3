/*
 * Base for segmented meters; it manages listeners and sends them segment events. Subclasses call
 * fireMeterSegmentChange when a segment's in-range state changes.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import javax.swing.event.EventListenerList;

public abstract class AbstractSegmentedMeterModel
    implements SegmentedMeterModel
{

    public AbstractSegmentedMeterModel()
    {
    }

    protected void fireMeterSegmentChange(int segmentIndex, boolean valueIsInRange)
    {
        // The listener list is created only when the first listener is added, so until then firing
        // does nothing.
        if(listenerList == null)
            return;
        Object listeners[] = listenerList.getListenerList();
        MeterSegmentEvent e = new MeterSegmentEvent(this, segmentIndex, valueIsInRange);
        // EventListenerList stores alternating class and listener entries; stepping back by two
        // from the end notifies the most recently added listener first.
        for(int i = listeners.length - 2; i >= 0; i -= 2)
        {
            if(listeners[i] == SegmentedMeterModelListener.class)
                ((SegmentedMeterModelListener)listeners[i + 1]).meterSegmentChange(e);
        }

    }

    public synchronized void addSegmentedMeterModelListener(SegmentedMeterModelListener l)
    {
        if(listenerList == null)
            listenerList = new EventListenerList();
        listenerList.add(SegmentedMeterModelListener.class, l);
    }

    public synchronized void removeSegmentedMeterModelListener(SegmentedMeterModelListener l)
    {
        if(listenerList != null)
            listenerList.remove(SegmentedMeterModelListener.class, l);
    }

    private EventListenerList listenerList;
}
