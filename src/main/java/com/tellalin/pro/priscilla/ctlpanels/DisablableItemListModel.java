package com.tellalin.pro.priscilla.ctlpanels;

import java.util.BitSet;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultListModel;

/**
 * It is necessary to have a special version of ListModel that is capable of
 * supporting item availability (for selection purposes).
 *
 * A JComboBox can utilize a ListCellRenderer to display disabled items. However, 
 * even if an item is "disabled", it can still be selected (via the displayed 
 * list or keyboard). In order to prevent disabled items from being selected, 
 * there exists two options:
 * 
 * (1) Provide a ComboxBoxModel that has "disabled" item functionality
 * (2) Provide a ComboBoxListener that reverts the inactive selection to the last
 *     valid selection.
 * 
 * Option (2) will cause "flickering" to the user when trying to advance the 
 * selection on a disabled item -- Hence, (1) is preferred.
 */


class DisablableItemListModel extends DefaultListModel implements ComboBoxModel
{
    /**
     * A set bit marks the element at that index as disabled. Bits follow positions, so inserting
     * or removing elements does not move them.
     */
    private BitSet disabledBits;
    Object comboBoxSelection;

    DisablableItemListModel(Object[] data) {
        disabledBits = new BitSet(data.length);
        
        for (int i = 0; i < data.length; i++) {
            addElement(data[i]);
        }
    }
    
    boolean isElementEnabled(int index)
    {
        // -1, which indexOf returns for an item not in the list, counts as enabled.
        return (index >= 0) ? (!disabledBits.get(index)) : true;
    }
    
    void setElementEnabled(int index, boolean isEnabled)
    {
        if(isEnabled) {
            disabledBits.clear(index);
        }
        else {
            disabledBits.set(index);
        }
    }
    
    /**
     * element must be in the list. Otherwise indexOf gives -1 and BitSet throws
     * IndexOutOfBoundsException for the negative index.
     */
    void setElementEnabled(Object element, boolean isEnabled)
    {
        int index = indexOf(element);
        setElementEnabled(index, isEnabled);
    }

    // these are needed so that the DisabledItemListModel can be
    // used in a JComboBox.
    public void setSelectedItem(Object anObject) {
        int index = indexOf(anObject);
        
        // only allow the selection operation on an enabled (valid) item
        if( isElementEnabled(index) ) {
            // A disabled item leaves the previous selection unchanged.
            comboBoxSelection = anObject;
            fireContentsChanged(this, -1, -1);
        }
    }

    public Object getSelectedItem() {
        return comboBoxSelection;
    }

}
