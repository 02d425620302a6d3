/*
 * Keeps speaker-type listeners and sends them subzone added, removed and changed events, plus
 * plain property changes. The listener list is created on first add; until then every fire method
 * returns at once. Change events are dropped when the old and new values are equal or both null.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.event.EventListenerList;

public abstract class AbstractSpeakerTypeUIModel extends AbstractUIModel
    implements SpeakerTypeUIModel
{

    public AbstractSpeakerTypeUIModel()
    {
    }

    /**
     * The list is created lazily under the object's lock, so two concurrent first adds cannot each
     * create their own list.
     */
    public synchronized void addSpeakerTypeUIModelListener(SpeakerTypeUIModelListener listener)
    {
        if(m_listenerList == null)
            m_listenerList = new EventListenerList();
        m_listenerList.add(SpeakerTypeUIModelListener.class, listener);
    }

    public synchronized void removeSpeakerTypeUIModelListener(SpeakerTypeUIModelListener listener)
    {
        if(m_listenerList != null)
            m_listenerList.remove(SpeakerTypeUIModelListener.class, listener);
    }

    protected void fireSubzoneAdded(SpeakerTypeUIModel.Subzone newSubzone)
    {
        if(m_listenerList == null)
            return;
        Object listeners[] = m_listenerList.getListenerList();
        SpeakerTypeUIModelEvent e = new SpeakerTypeUIModelEvent(this, newSubzone);
        // The walk runs backward over the (class, listener) pairs, so the latest listener hears
        // the event first.
        for(int i = listeners.length - 2; i >= 0; i -= 2)
        {
            if(listeners[i] == SpeakerTypeUIModelListener.class)
                ((SpeakerTypeUIModelListener)listeners[i + 1]).subzoneAdded(e);
        }

    }

    protected void fireSubzoneRemoved(SpeakerTypeUIModel.Subzone removedSubzone)
    {
        if(m_listenerList == null)
            return;
        Object listeners[] = m_listenerList.getListenerList();
        SpeakerTypeUIModelEvent e = new SpeakerTypeUIModelEvent(this, removedSubzone);
        for(int i = listeners.length - 2; i >= 0; i -= 2)
        {
            if(listeners[i] == SpeakerTypeUIModelListener.class)
                ((SpeakerTypeUIModelListener)listeners[i + 1]).subzoneRemoved(e);
        }

    }

    protected void fireSubzonePropertyChange(SpeakerTypeUIModel.Subzone changedSubzone, String propertyName, Object oldValue, Object newValue)
    {
        if(m_listenerList == null)
            return;
        // A change from null to null is not reported.
        if(oldValue == null && newValue == null)
            return;
        // A change is dropped when old equals new by equals(); a change from null to a value is
        // still reported, because the null check comes first.
        if(oldValue != null && oldValue.equals(newValue))
            return;
        Object listeners[] = m_listenerList.getListenerList();
        SpeakerTypeUIModelEvent e = new SpeakerTypeUIModelEvent(this, changedSubzone, propertyName, oldValue, newValue);
        for(int i = listeners.length - 2; i >= 0; i -= 2)
        {
            if(listeners[i] == SpeakerTypeUIModelListener.class)
                ((SpeakerTypeUIModelListener)listeners[i + 1]).subzoneChanged(e);
        }

    }

    /**
     * Property changes go to the same SpeakerTypeUIModel listeners, using the same no-change
     * filtering as subzone changes.
     */
    public void firePropertyChange(String propertyName, Object oldValue, Object newValue)
    {
        if(m_listenerList == null)
            return;
        if(oldValue == null && newValue == null)
            return;
        if(oldValue != null && oldValue.equals(newValue))
            return;
        Object listeners[] = m_listenerList.getListenerList();
        PropertyChangeEvent e = new PropertyChangeEvent(this, propertyName, oldValue, newValue);
        for(int i = listeners.length - 2; i >= 0; i -= 2)
        {
            // The listener is cast to PropertyChangeListener, so any listener reached here must
            // also implement that interface.
            if(listeners[i] == SpeakerTypeUIModelListener.class)
                ((PropertyChangeListener)listeners[i + 1]).propertyChange(e);
        }

    }

    private EventListenerList m_listenerList;
}
