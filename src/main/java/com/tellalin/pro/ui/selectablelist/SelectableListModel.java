package com.tellalin.pro.ui.selectablelist;

/**
 * Un modelo para un componente sobre el cual el usuario puede seleccionar unoo mas elementos, como la lista cuadro.
 * <ul>
 * <li><b>Items</b>: A model consists of a set of items
 * <li><b>Selected items</b>: A model maintains a set of selected items (a subset of the entire list of items)
 * </ul>
 */

public interface SelectableListModel
{
  /**
   * Agregue un listener a la lista que debe ser notificado cada vez que un cambio de
   * el modelo del viudo (solo seleccion o cambios de elementos).
   */
  void addSelectableListModelListener(SelectableListModelListener l);

  /**
   * Elimina un listener de la lista que esta siendo notificado 
   * cada vez que hay un cambio de los datos.
   */
  void removeSelectableListModelListener(SelectableListModelListener l);

  /**
   * Devuelve un conjunto de objetos que contiene todos los elementos.
   */
  Object[] getItems();
  
  /**
   * Establezca el estado seleccionado del objeto.
   * Nota: el objeto debe ser un elemento
   */
  void setItemState(Object obj, boolean selected);
  
  /**
   * Devuelva el estado seleccionado de un objeto,
   * Nota: el objeto debe ser un elemento
   */
  boolean getItemState(Object obj);
  
  /**
   * Agregar un elemento al final del elemento
   * Nota: el objeto siempre se agrega para deseleccionar
   */
  void addItem(Object obj);
  
  /**
   * Eliminar un item
   * Nota:
   * 1> nada excepto elementos
   * 2> si onj se selecciono en la venta, se produce el evento deseleccionar
   *
   */
  void removeItem(Object obj);
}
