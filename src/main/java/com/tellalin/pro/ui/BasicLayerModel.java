package com.tellalin.pro.ui;

import java.util.Vector;

import javax.swing.event.EventListenerList;

/**
 * Basic implementation of a layer model.
 */
public class BasicLayerModel implements LayerModel
{
   private Vector layers = new Vector();
   private EventListenerList listenerList = new EventListenerList();

   public void addLayerModelListener(LayerModelListener l) 
   {
      listenerList.add(com.tellalin.pro.ui.LayerModelListener.class,l);
   }

   public void removeLayerModelListener(LayerModelListener l) 
   {
      listenerList.remove(com.tellalin.pro.ui.LayerModelListener.class,l);
   }

   /**
    * Add the indicated layer to this model.
    */
   public void addLayer(Layer layer)
   {
      if (layer == null)
         throw new IllegalArgumentException("layer cannot be null");
      // The layer is appended, so its index is the last one, and the event range is that single
      // index. Adding the same layer twice is not prevented.
      layers.addElement(layer);
      int index = getLayerCount() - 1;
      fireLayerAdded(this, index, index);
   }
   
   /**
    * Remove the indicated layer from this model.
    */
   public void removeLayer(Layer layer)
   {
      // The index must be read before removal. An absent or null layer is ignored silently.
      int index = layers.indexOf(layer);
      if (index >= 0)
      {
         layers.removeElement(layer);
         // The event carries the removed position and the new last index. When the last layer is
         // removed, toIndex is one less than fromIndex.
         fireLayerRemoved(this, index, getLayerCount() - 1);
      }
   }
   
   /**
    * Move a layer in the layering hierarchy.
    * @param oldIndex the old index of the layer
    * @param newIndex the new index of the layer
    */
   public void moveLayer(int oldIndex, int newIndex)
   {
      // Out-of-range indices are ignored silently rather than throwing.
      if (oldIndex < 0 || oldIndex >= layers.size() || newIndex < 0 || newIndex >= layers.size())
         return;
      if (oldIndex == newIndex)
         return;
      Layer layer = (Layer)layers.elementAt(oldIndex);
      // newIndex is a position in the list after removal. For example, with 3 layers, moving 0 to
      // 2 removes the first layer and reinserts it at the end.
      layers.removeElementAt(oldIndex);
      layers.insertElementAt(layer, newIndex);
      
      // fromIndex carries the new position and toIndex the old one.
      fireLayerMoved(this, newIndex, oldIndex);
   }


   /**
    * Gets number of layers in this model.
    */
   public int getLayerCount()
   {
      return layers.size();
   }
   
   /**
    * Gets all layers in this model.
    */
   public Layer[] getLayers()
   {
      return (Layer[])layers.toArray(new Layer[layers.size()]);
   }
   
   /**
    * Gets specific layer by index.
    */
   public Layer getLayer(int index)
   {
      // Throws ArrayIndexOutOfBoundsException for a bad index, unlike moveLayer.
      return (Layer)layers.elementAt(index);
   }
   
   /**
    * Gets layer that contains specific element.
    * @param element element to get layer
    * @return layer that contains specific element or null if there is no such layer
    */
   public Layer getLayer(Object element)
   {
      // If an element is on several layers, the first in model order wins.
      for (int i = 0; i < layers.size(); ++i)
      {
         Layer layer = (Layer)layers.elementAt(i);
         if (layer.contains(element))
            return layer;
      }
      return null;
   }
      
   /**
    * Sends layer added event to all registered listeners for this event.
    */
   protected void fireLayerAdded(Object source, int fromIndex, int toIndex)
   {
      Object[] listeners = listenerList.getListenerList();
      // EventListenerList stores class/listener pairs. Walking back from the last pair notifies
      // the most recently added listener first.
      for (int i = listeners.length - 2; i >= 0; i -= 2) 
      {
         if (listeners[i]==com.tellalin.pro.ui.LayerModelListener.class) 
         {
            // The event is built only for matching listeners, one instance per listener.
            LayerModelEvent e = new LayerModelEvent(source, fromIndex, toIndex);
            ((LayerModelListener)listeners[i + 1]).layerAdded(e);
         }
      }
   }

   /**
    * Sends layer removed event to all registered listeners for this event.
    */
   protected void fireLayerRemoved(Object source, int fromIndex, int toIndex)
   {
      Object[] listeners = listenerList.getListenerList();
      for (int i = listeners.length - 2; i >= 0; i -= 2) 
      {
         if (listeners[i]==com.tellalin.pro.ui.LayerModelListener.class) 
         {
            LayerModelEvent e = new LayerModelEvent(source, fromIndex, toIndex);
            ((LayerModelListener)listeners[i + 1]).layerRemoved(e);
         }
      }
   }

   /**
    * Sends layer moved event to all registered listeners for this event.
    */
   protected void fireLayerMoved(Object source, int fromIndex, int toIndex)
   {
      Object[] listeners = listenerList.getListenerList();
      for (int i = listeners.length - 2; i >= 0; i -= 2) 
      {
         if (listeners[i]==com.tellalin.pro.ui.LayerModelListener.class) 
         {
            LayerModelEvent e = new LayerModelEvent(source, fromIndex, toIndex);
            ((LayerModelListener)listeners[i + 1]).layerMoved(e);
         }
      }
   }

   /**
    * Sends layer changed event to all registered listeners for this event.
    */
   protected void fireLayerChanged(Object source, int fromIndex, int toIndex)
   {
      Object[] listeners = listenerList.getListenerList();
      for (int i = listeners.length - 2; i >= 0; i -= 2) 
      {
         if (listeners[i]==com.tellalin.pro.ui.LayerModelListener.class) 
         {
            LayerModelEvent e =  new LayerModelEvent(source, fromIndex, toIndex); 
            ((LayerModelListener)listeners[i + 1]).layerChanged(e);
         }
      }
   }
}
