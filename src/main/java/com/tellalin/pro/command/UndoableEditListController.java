/*
 * Base for the popup lists of undo and redo edits. It takes the model from the given list view,
 * and once a subclass calls addListeners it keeps the selection as a run from the first entry to
 * the one under the mouse. It updates the count label and hands the clicked entry's edit to the
 * subclass's processToUndoableEdit. The run from zero matches how the list models treat a chosen
 * entry: every entry above it goes along with it.
 */
package com.tellalin.pro.command;

import com.tellalin.pro.ui.ButtonMenu;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListSelectionModel;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;
import javax.swing.undo.UndoableEdit;

public abstract class UndoableEditListController
{

    // ////////////////////////////////////////////////////////////////////
    // Instance Variables
    // //////////

    protected JList listView = null;
    protected JLabel countLabel = null;
    protected ButtonMenu buttonMenu = null;

    protected UndoableEditListModel listModel = null;
    protected ListSelectionModel listSelectionModel = null;

    // ////////////////////////////////////////////////////////////////////
    // Constructors
    // //////////

    public UndoableEditListController(
	    final com.tellalin.pro.ui.ButtonMenu buttonMenu,
	    final JList listView,
	    final JLabel indexLabel
	    )
    {
	this.buttonMenu = buttonMenu;
	this.listView = listView;
	if( this.listView == null ) {
	    throw new Error("Null JList argument");
	}
	// The view must already hold an UndoableEditListModel; any other model type fails this cast
	// with ClassCastException.
	this.listModel = (UndoableEditListModel) this.listView.getModel();
	if( this.listModel == null ) {
	    throw new Error("Null UndoableEditListModel argument");
	}
	this.listSelectionModel = this.listView.getSelectionModel();
	this.countLabel = indexLabel;

	// Single-interval mode lets the code select a contiguous run starting at 0.
	this.listSelectionModel.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
    }

    // ////////////////////////////////////////////////////////////////////
    // Utility methods
    // //////////

    protected abstract void processToUndoableEdit(UndoableEdit uedit);

    /**
     * Turns the zero-based index into a one-based count; index 3 gives "4".
     */
    protected String getLabelText(int index)
    {
	return Integer.toString(index + 1);
    }

    protected void addListeners()
    {
	// select the first entry whenever the list is shown
	listView.addAncestorListener(new AncestorListener()
	{
	    public void ancestorAdded(AncestorEvent e)
	    {
		int index = 0;
		// Each time the list is shown, it starts with only the first entry selected and the label
		// reading one entry.
		listView.setSelectionInterval(0, index);
		if( countLabel != null ) {
		    countLabel.setText(getLabelText(index));
		}
	    }

	    public void ancestorMoved(AncestorEvent e)
	    {
	    }

	    public void ancestorRemoved(AncestorEvent e)
	    {
	    }
	});

	listView.addMouseMotionListener(new MouseMotionAdapter()
	{
	    public void mouseMoved(final MouseEvent e)
	    {
		int index = listView.locationToIndex(e.getPoint());
		if( index < 0 ) {
		    return;
		}

		// this callback does not necessarily trigger a new selection
		int selectedIndex = listView.getMaxSelectionIndex();
		// Resetting only when the last selected row changes keeps motion within one row from
		// setting the selection and label again.
		if( selectedIndex != index ) {
		    listView.setSelectionInterval(0, index);
		    if( countLabel != null ) {
			countLabel.setText(getLabelText(index));
		    }
		}
	    }
	});

	listView.addMouseListener(new MouseAdapter()
	{
	    public void mousePressed(MouseEvent e)
	    {
		int index = listView.locationToIndex(e.getPoint());
		if( index < 0 ) {
		    return;
		}

		listView.setSelectionInterval(0, index);
		if( countLabel != null ) {
		    // While the button is held, the label is wrapped in angle marks, e.g. ">3<", which
		    // sets the pressed state apart from hovering.
		    countLabel.setText(">" + getLabelText(index) + "<");
		}
	    }

	    public void mouseClicked(MouseEvent e)
	    {
		int index = listView.locationToIndex(e.getPoint());
		if( index < 0 ) {
		    return;
		}

		// The click acts on the entry under the pointer, not on the current selection.
		UndoableEditListModel.Item item = listModel.get(index);
		UndoableEdit uedit = item.undoableEdit;
		processToUndoableEdit(uedit);
		// hide the popup
		if( buttonMenu != null ) {
		    buttonMenu.setPopupMenuVisible(false);
		}
	    }
	});
    }

    /**
     * @return  the associated <code>UndoableEditListModel</code>.
     */
    public UndoableEditListModel getListModel()
    {
	return listModel;
    }

} // UndoableEditListController
