package com.tellalin.pro.ui.selectablelist;

import java.util.EventListener;

/**
 * Listener for handling events from the default UI delegate components
 * <p>
 * Las <code>SelectableListListener</code> debe registrarse como un oyente usando el 
 * metodo(s) heredado de la clase <code>SelectableListUI</code>. Sera notificado de todos losos 
 * eventos relevantes mediante cualquier metodo definido en <code>SelectableListListener</code> 
 * en el orden en el que se listan en esta seccion.
 */
public interface SelectableListListener extends EventListener
{
  /**
   * Invocado cuando se activa el boton de eleccion.
   */
  void selectButtonClicked(SelectableListEvent event);
  /**
   * Invocado cuando el boton de recuperacion se activa.
   */
  void unselectButtonClicked(SelectableListEvent event);
  /**
   * Invocado cuando el boton plus se activa.
   */
  void addButtonClicked(SelectableListEvent event);
  /**
   * Invocado cuando se activa el boton menos.
   */
  void removeButtonClicked(SelectableListEvent event);
  /**
   * Invocado cuando se hace click en un area de item seleccionado.
   */
  void selectedItemClicked(SelectableListEvent event);
  /**
   * Invocado cuando se hace clic en un area de lista desseleccionada.
   */
  void unselectedItemClicked(SelectableListEvent event);
}
