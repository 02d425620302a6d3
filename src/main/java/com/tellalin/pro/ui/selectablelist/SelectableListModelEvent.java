package com.tellalin.pro.ui.selectablelist;

import java.util.EventObject;

/**
 * Un evento que caracteriza un cambio en un modelo de lista seccionable, con un conjunto de artículos afectados.
 *
 */
public class SelectableListModelEvent extends EventObject
{
    /** Articulos que fueron afectados */
  private Object[] items;
    /** el estado del modelo ha cambiado */
  private boolean select;

  /** Por defecto, el estado seleccionado de los artículos es falso */
  public SelectableListModelEvent(SelectableListModel source, Object[] items)
  {
    // The two-argument form passes false, so getSelected() on an event built this way always
    // returns false.
    this(source, items, false);
  }

  public SelectableListModelEvent(SelectableListModel source, Object[] items,
    boolean selected)
  {
    super(source);
    // The array reference is kept as given and not copied, so later changes the caller makes to it
    // show through getItems().
    this.items = items;
    select = selected;
  }

  public Object[] getItems()
  {
    return items;
  }

  /** Valida solo ciertos tipos de eventos */
  public boolean getSelected()
  {
    return select;
  }
}
