package com.tellalin.pro.ui;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Vector;

/**
 * Simple implementation of Layer interface
 */
public class BasicLayer implements Layer
{
   // Property names.
   public static final String EDITABLE_PROPERTY = "editable";
   public static final String VISIBLE_PROPERTY = "visible";

   // Fields:
   private int index;
   private boolean editable;
   private boolean visible;
   /**
    * Protected so subclasses fire through the same support, with this layer as the event source.
    */
   protected PropertyChangeSupport changeSupport;
   /**
    * Duplicates are allowed, and removeElement drops only the first occurrence. Adding or removing
    * elements fires no property change.
    */
   private Vector elements = new Vector();
   
   
   /**
    * Create a new BasicLayer with the given index.
    */
   public BasicLayer(int index)
   {
      // The index is set only here. Nothing in this class changes it when the layer is moved in a
      // model.
      this.index = index;
      changeSupport = new PropertyChangeSupport(this);
      editable = true;
      visible = true;
   }
   
   /**
    * Adds property change listener to layer.
    */
   public void addPropertyChangeListener(PropertyChangeListener listener)
   {
      changeSupport.addPropertyChangeListener(listener);
   }
   
   /**
    * Removes property change listener from layer.
    */
   public void removePropertyChangeListener(PropertyChangeListener listener)
   {
      changeSupport.removePropertyChangeListener(listener);
   }
   
   /**
    * Indicates if or not this layer is editable.
    */
   public void setEditable(boolean editable)
   {
      // The old value is captured before assignment. PropertyChangeSupport fires nothing when old
      // and new are equal, so re-setting the same value notifies nobody.
      Object oldValue = new Boolean(this.editable);
      this.editable = editable;
      firePropertyChange(EDITABLE_PROPERTY, oldValue, new Boolean(editable));
   }
   
   /** 
    * Gets whether the layer is editable or not.
    */
   public boolean isEditable()
   {
      return editable;
   }
   
   /**
    * Gets index of this layer.
    */
   public int getIndex()
   {
      return index;
   }
   
   public Object[] getElements()
   {
      // Returns a snapshot. Changing the array does not change the layer.
      return elements.toArray();
   }
   
   public void addElement(Object element)
   {
      elements.addElement(element);
   }
   
   public void removeElement(Object element)
   {
      elements.removeElement(element);
   }
   
   /**
    * Sets visibility of layer.
    */
   public void setVisible(boolean visible)
   {
      Object oldValue = new Boolean(this.visible);
      this.visible = visible;
      firePropertyChange(VISIBLE_PROPERTY, oldValue, new Boolean(visible));
   }

   /**
    * Gets visibility of layer.
    */
   public boolean isVisible()
   {
      return visible;
   }

   /** 
    * Is the indicated element on this layer.
    */
   public boolean contains(Object element)
   {
      return elements.contains(element);
   }

   /**
    * Fire a property change event to the registered listeners.
    */
   protected void firePropertyChange(String propertyName, Object oldValue, Object newValue)
   {
      changeSupport.firePropertyChange(propertyName, oldValue, newValue);
   }
}
