/*
 * Keeps a description, a lock flag for the whole model and lock flags per property name, and
 * reports changes through one PropertyChangeSupport whose event source is this model. Lock changes
 * are fired as events named after the property plus LOCK_PROPERTY_SUFFIX, or as
 * MODEL_LOCK_PROPERTY for the whole model.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of the UI models: description, lock states and property change listeners.
 */
public abstract class AbstractUIModel
    implements UIModel
{
    public void setModelDescription(String description)
    {
        m_description = description;
    }

    public String getModelDescription()
    {
        return m_description;
    }

    public void setLocked(String propertyName, boolean isLocked)
    {
        // The old state is read before the put so the event carries it; a property never locked
        // reads as false, and PropertyChangeSupport fires nothing when old and new are equal, so
        // locking twice gives one event.
        Boolean oldValue = Boolean.valueOf(isLocked(propertyName));
        m_locks.put(propertyName, Boolean.valueOf(isLocked));
        fireLockChange(propertyName + LOCK_PROPERTY_SUFFIX, oldValue, Boolean.valueOf(isLocked));
    }

    public void setLocked(boolean isLocked)
    {
        Boolean oldValue = Boolean.valueOf(m_locked);
        m_locked = isLocked;
        fireLockChange(MODEL_LOCK_PROPERTY, oldValue, Boolean.valueOf(isLocked));
    }

    public boolean isLocked(String propertyName)
    {
        // A missing entry, or a stored false, gives false.
        return Boolean.TRUE.equals(m_locks.get(propertyName));
    }

    public boolean isLocked()
    {
        return m_locked;
    }

    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
        m_support.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener)
    {
        m_support.removePropertyChangeListener(listener);
    }

    public void firePropertyChange(String propertyName, Object oldValue, Object newValue)
    {
        // The int, boolean and double overloads box their values and call this method, so a
        // subclass that overrides it sees those changes as well.
        m_support.firePropertyChange(propertyName, oldValue, newValue);
    }

    public void firePropertyChange(String propertyName, int oldValue, int newValue)
    {
        firePropertyChange(propertyName, Integer.valueOf(oldValue), Integer.valueOf(newValue));
    }

    public void firePropertyChange(String propertyName, boolean oldValue, boolean newValue)
    {
        firePropertyChange(propertyName, Boolean.valueOf(oldValue), Boolean.valueOf(newValue));
    }

    public void firePropertyChange(String propertyName, double oldValue, double newValue)
    {
        firePropertyChange(propertyName, Double.valueOf(oldValue), Double.valueOf(newValue));
    }

    /**
     * Lock events go straight to the plain property change listeners, so a subclass that routes
     * firePropertyChange elsewhere still has its controller hear them.
     */
    private void fireLockChange(String propertyName, Boolean oldValue, Boolean newValue)
    {
        m_support.firePropertyChange(propertyName, oldValue, newValue);
    }

    private String m_description;
    private boolean m_locked;
    /**
     * Keyed by property name with Boolean values; unlocking stores false rather than removing the
     * entry.
     */
    private final Map m_locks = new HashMap();
    private final PropertyChangeSupport m_support = new PropertyChangeSupport(this);
}
