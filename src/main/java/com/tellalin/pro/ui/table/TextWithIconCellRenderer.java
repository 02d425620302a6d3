package com.tellalin.pro.ui.table;

import com.tellalin.pro.ui.DataWithIcon;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
* Cell renderer for a cell that contains an icon and some text. Simply display label containing both.
* Note to use your own icons on a table cell you must use this code
* <code>
*  TableColumn column;
*		  column = table.getColumnModel().getColumn(1);
*		  column.setCellRenderer(new TextWithIconCellRenderer());
* </code>
*/
public class TextWithIconCellRenderer extends DefaultTableCellRenderer
{
  /**
   * If <code>value</code> is not a DataWithIcon, will display toString() of the value.
   */
  protected void setValue(Object value)
  {
    // Anything that is not a DataWithIcon, null included, goes to the default renderer below.
    if (value instanceof DataWithIcon)
    {
      if (value != null)
      {
        DataWithIcon dataWithIcon = (DataWithIcon) value;

        Object dataValue = dataWithIcon.getData();
        // A null data value shows as blank text rather than as the word "null".
        setText((dataValue == null) ? "" : dataValue.toString());
        setIcon(dataWithIcon.getIcon());

        // Text sits to the right of the icon, and the pair is left-aligned and vertically centred
        // in the cell.
        setHorizontalTextPosition(SwingConstants.RIGHT);
        setVerticalTextPosition(SwingConstants.CENTER);
        setHorizontalAlignment(SwingConstants.LEFT);
        setVerticalAlignment(SwingConstants.CENTER);
      }
      else
      {
        setText("");
        setIcon(null);
      }
    }
    else
    {
      setIcon(null);
      setHorizontalAlignment(SwingConstants.LEADING);
      super.setValue(value);
    }
  }
}
