/*
 * Renders combo-box list entries greyed out when the DisablableItemListModel marks them disabled,
 * and keeps the selection highlight off them.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Helper class to correctly render disablable items in a combo box list.
 */
public class DisablableListCellRenderer extends DefaultListCellRenderer
{
    public Component getListCellRendererComponent(JList list,
                                                  Object value,
                                                  int index,
                                                  boolean isSelected,
                                                  boolean cellHasFocus)
    {
        
        // The list's model must be a DisablableItemListModel, or this cast fails. Index -1, used
        // for the closed combo box's display, counts as enabled.
        DisablableItemListModel model = (DisablableItemListModel)list.getModel();
        boolean isEnabled = model.isElementEnabled(index);
        
        Component c = super.getListCellRendererComponent(list,value,index, isSelected && isEnabled, cellHasFocus);

        c.setEnabled(isEnabled);

        return c;
    }

}
