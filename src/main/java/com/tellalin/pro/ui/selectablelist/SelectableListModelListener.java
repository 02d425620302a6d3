package com.tellalin.pro.ui.selectablelist;

import java.util.EventListener;

/**
 * Listener for handling events from the default model
 */
public interface SelectableListModelListener extends EventListener
{
  /**
   * Agregue Elemento notificar el evento 
   */
  void itemsAdded(SelectableListModelEvent event);
  
  /**
   * Eliminar Artículo para notificar evento 
   */
  void itemsRemoved(SelectableListModelEvent event);
  
  /**
   * Cambio de estado del artículo para notificar el evento 
   */
  void itemsStateChanged(SelectableListModelEvent event);
}
