package com.tellalin.pro.ui;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * Base of component styles: keeps the property change listeners. put and get are left to the
 * subclasses.
 */
public abstract class AbstractComponentStyle implements ComponentStyle
{
   private PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

   public void addPropertyChangeListener(PropertyChangeListener listener)
   {
      changeSupport.addPropertyChangeListener(listener);
   }

   public void removePropertyChangeListener(PropertyChangeListener listener)
   {
      changeSupport.removePropertyChangeListener(listener);
   }

   protected void firePropertyChange(String name, Object oldValue, Object newValue)
   {
      changeSupport.firePropertyChange(name, oldValue, newValue);
   }
}
