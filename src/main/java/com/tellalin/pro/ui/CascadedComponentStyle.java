package com.tellalin.pro.ui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;

/**
 * Cascading ComponentStyle objects.
 *
 */
public class CascadedComponentStyle extends AbstractComponentStyle
{
   // The parent component style.
   private ComponentStyle parent;

   // Table of style parameters.
   private Hashtable table = new Hashtable();

   // Property change listener intermediary between child and parent.
   private PropertyChangeListener propertyChangeListener;

   /**
    * Create a new CascadedComponentStyle with no parent.
    */
   public CascadedComponentStyle()
   {
      this(null);
   }

   /**
    * Create a new CascadedComponentStyle with the given ComponentStyle parent.
    * @param parent Parent ComponentStyle.
    */
   public CascadedComponentStyle(ComponentStyle parent)
   {
      this.parent = parent;
      // Registered with the parent so the parent's changes are re-fired from this style.
      if (parent != null)
         parent.addPropertyChangeListener(getPropertyChangeListener());
   }

   /**
    * Put the given value in the style using the given name.
    * @param name Name of value to add to the style.
    * @param value Object to add to the style with the given name.
    */
   public void put(String name, Object value)
   {
      // The old value comes from get, so it may be the parent's value.
      Object oldValue = get(name);
      // Hashtable rejects a null name or value with NullPointerException, so a null cannot be
      // stored to hide a parent value.
      table.put(name, value);
      firePropertyChange(name, oldValue, value);
   }

   /**
    * Get the value associated with the given name from the style.
    * @param name Name of value to get from the style.
    * @return Value in the style with the given name.
    * If the given name is not specified in this style and it has a parent,
    * then get the value from the parent style.  If there is no value in this or
    * the parent style, then return null.
    */
   public Object get(String name)
   {
      // Local entries shadow the parent's. Lookup continues up the parent chain.
      if (table.containsKey(name))
         return table.get(name);
      else if (parent != null)
         return parent.get(name);
      return null;
   }

   /**
    * Get the property change listener for this component style.
    * @return Property change listener for this component style.
    */
   private PropertyChangeListener getPropertyChangeListener()
   {
      // Created once, so the same listener instance is registered.
      if (propertyChangeListener == null)
         propertyChangeListener = new PropertyChangeEventHandler();
      return propertyChangeListener;
   }

   /**
    * Forward property change events from the parent style.
    */
   class PropertyChangeEventHandler implements PropertyChangeListener
   {
      public void propertyChange(PropertyChangeEvent event)
      {
         // Forwarded for every name, including names set locally, so get(name) may not return the
         // event's new value.
         firePropertyChange(event.getPropertyName(), event.getOldValue(), event.getNewValue());
      }
   }
}
