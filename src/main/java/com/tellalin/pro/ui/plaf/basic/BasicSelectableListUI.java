/*
 * Swing look-and-feel delegate that draws a SelectableList as two JLists, with buttons to change
 * item states, to select or clear every item, and to add or remove items. The left list shows
 * every item of the SelectableListModel and the right list shows only items whose state is true.
 * installUI builds the components, copies text, icons, renderers and handlers from the component,
 * wires the listeners and fills both lists through update(); uninstallUI takes the listeners and
 * panels off again. Button clicks go through ActionHandler, which writes item states or items into
 * the model and calls the component's fire methods. Model events come back through
 * SelectableListModelHandler, which edits or rebuilds the two DefaultListModels and then calls
 * refreshButtonState to reset selections and button enablement.
 */
package com.tellalin.pro.ui.plaf.basic;

import com.tellalin.pro.ui.plaf.SelectableListUI;
import com.tellalin.pro.ui.selectablelist.AddUnselectedItemsHandler;
import com.tellalin.pro.ui.selectablelist.RemoveUnselectedItemsHandler;
import com.tellalin.pro.ui.selectablelist.SelectableList;
import com.tellalin.pro.ui.selectablelist.SelectableListModel;
import com.tellalin.pro.ui.selectablelist.SelectableListModelEvent;
import com.tellalin.pro.ui.selectablelist.SelectableListModelListener;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.plaf.ComponentUI;

/**
 * Basic L&F implementation of <code>SelectableListUI</code>.
 */
public class BasicSelectableListUI extends SelectableListUI {
	
	/** The selectable list that this UI is installed on */
	protected SelectableList selectableList;
	
	/** The model for this SelectableList */
    protected SelectableListModel selectableListModel;
    
	/** Adds unselected items */
	private AddUnselectedItemsHandler addUnselectedItemsHandler;
	
	/** Removes unselected items */
	private RemoveUnselectedItemsHandler removeUnselectedItemsHandler;
	
	/** Listeners */
	private SelectableListModelListener
        selectableListModelListener;
	/**
	 * One instance is added to both JLists; it reports clicks on list items to the component.
	 */
	private MouseListener mouseListener;
	private PropertyChangeListener propertyChangeListener;
	private ActionListener actionListener;
	/**
	 * One instance serves both JLists, and its flag depends on that: the event it swallows comes
	 * from the other list into this same object.
	 */
	private ListSelectionListener listSelectionListener;
    
	/** Components */
	protected JPanel topJP;
	/**
	 * Holds the add and remove buttons; visible according to getVisibleAddRemoveButtons and the
	 * "VisibleAddRemoveButtons" property.
	 */
	protected JPanel bottomJP;
	/**
	 * Shows only items whose state is true. installDefaults gives it a DefaultListModel, and the
	 * code casts to DefaultListModel throughout, so installing a model of another type breaks
	 * those casts.
	 */
	protected JList selectedL;
	protected JLabel selectedLB;
	protected JScrollPane selectedS;
	/**
	 * update() puts every model item here; items whose state is true also appear in selectedL, and
	 * the default renderer draws them gray.
	 */
	protected JList unselectedL;
	protected JLabel unselectedLB;
	protected JScrollPane unselectedS;
	/**
	 * Shares one grid cell with disabledSelectUnselectJP; exactly one of the two is visible,
	 * chosen from the component's enabled flag.
	 */
	protected JPanel selectUnselectJP;
	protected JButton selectB;
	protected JButton unselectB;
	/**
	 * Look-alike copies of the select and unselect buttons that are never enabled and get no
	 * action listener, shown while the component is disabled.
	 */
	protected JPanel disabledSelectUnselectJP;
	protected JButton disabledSelectB;
	protected JButton disabledUnselectB;
	/**
	 * Select-all and unselect-all buttons, stacked in the cell below the select/unselect panel.
	 */
	protected JPanel selectUnselectAllJP;
	protected JButton selectAllB;
	protected JButton unselectAllB;
	protected JButton addB;
	protected JButton removeB;

    /**
     * Creates the UI for a <code>SelectableListUI</code>.
     *
     * @param   c  the component where this UI delegate is being installed
     * @return  the SelectableListUI object for the passed-in component
     */
    public static ComponentUI createUI(JComponent c) {
        // A new delegate is made for each call because the instance keeps per-component fields and
        // components.
        return new BasicSelectableListUI();
    }
    
	
	
	/**
     * Returns the <code>SelectableListModel</code> for the SelectableList.
     * 
     * @return the <code>SelectableListModel</code> for the SelectableList
     * @see com.tellalin.pro.ui.plaf.basic.BasicSelectableListUI#setModel
	 */
    protected SelectableListModel getModel() {
        // Null before installUI and after uninstallUI; the handlers return early or skip work when
        // it is null.
        return selectableListModel;
    }

    /**
     * Sets the current <code>SelectableListModel</code>.
     * 
     * @param   newModel the <code>SelectableListModel</code> to use
     * @see com.tellalin.pro.ui.plaf.basic.BasicSelectableListUI#getModel
     */
    protected void setModel(SelectableListModel newModel) {
        // The listener moves from the old model to the new one, so events from a replaced model no
        // longer reach this UI. During installUI the listener is still null here, so the first
        // call only stores the model; later "Model" property changes also register the listener on
        // the new model.
        if (selectableListModel != null && selectableListModelListener != null) {
            selectableListModel.removeSelectableListModelListener(selectableListModelListener);
        }
        selectableListModel = newModel;
        if (selectableListModel != null && selectableListModelListener != null) {
            selectableListModel.addSelectableListModelListener(selectableListModelListener);
        }
    }

    /**
	 * Initializes components, sets up the default list models and renderers,
	 * installs listeners and then installs the components.
	 * 
	 * @param c
	 *            the new SelectableList to delegate to
	 */
    public void installUI(JComponent c) {
        if (c == null) {
            throw new NullPointerException("null component");
        }
		// Any component that is not a SelectableList fails here with a ClassCastException.
		selectableList = (SelectableList)c;
      
		setModel(selectableList.getModel());
		// Components must exist before installDefaults sets their list models and installListeners
		// attaches to the buttons.
		initializeComponents(selectableList);

        installDefaults(selectableList);
        installListeners(selectableList);
        installKeyboardActions(selectableList);
        installComponents();

		// Must run after installDefaults, because update casts both JList models to
		// DefaultListModel.
		update(selectableList);
        
		/** Select all / unselect all buttons are disabled when their lists start empty */
        if ((((DefaultListModel)unselectedL.getModel()).isEmpty())) {
            // With an empty model both buttons end up disabled; otherwise they stay enabled from
            // initializeComponents, even if every item is already true, until refreshButtonState
            // applies its finer rule.
            selectAllB.setEnabled(false);
		}
        if ((((DefaultListModel)selectedL.getModel()).isEmpty())) {
            unselectAllB.setEnabled(false);
		}
    }
	
	/** Initialize all components of the selectable List */
	protected void initializeComponents(SelectableList selectableList) {
		String text;
		Icon icon;

		bottomJP = new JPanel();
        // Visibility of each panel is read once here and changed later only through property
        // changes.
        bottomJP.setVisible(selectableList.getVisibleAddRemoveButtons());
		topJP = new JPanel();
		
		selectUnselectJP = new JPanel();
		// Exactly one of the two select/unselect panels is visible at a time.
		selectUnselectJP.setVisible(selectableList.isEnabled());
		disabledSelectUnselectJP = new JPanel();
		disabledSelectUnselectJP.setVisible(!selectableList.isEnabled());
		
		selectUnselectAllJP = new JPanel();
		selectUnselectAllJP.setVisible(selectableList.getVisibleSelectAllUnselectAllButtons());
		
		selectedL = new JList();
		selectedL.setVisibleRowCount(selectableList.getVisibleRowCount());
		selectedLB = new JLabel();
		selectedLB.setFont(selectableList.getFont());
		// Key 10 labels selectedL and key 9 labels unselectedL; the same keys choose their cell
		// renderers in installDefaults. A null text leaves the label empty.
		text = selectableList.getListLabel(10);
		if(text != null){
            selectedLB.setText(text);
		}
		selectedS = new JScrollPane(selectedL);

		unselectedL = new JList();
		unselectedL.setVisibleRowCount(selectableList.getVisibleRowCount());
		unselectedLB = new JLabel();
		unselectedLB.setFont(selectableList.getFont());
		text = selectableList.getListLabel(9);
		if(text != null){
            unselectedLB.setText(text);
		}
		unselectedS = new JScrollPane(unselectedL);


		// The live button and its disabled copy read the same key, 3, so both show the same text
		// and icon.
		selectB = new JButton();
		disabledSelectB = new JButton();
		text = selectableList.getButtonText(3);
		if (text != null) {
            selectB.setText(text);
			disabledSelectB.setText(text);
		}
		icon = selectableList.getButtonIcon(3);
		if (icon != null) {
            selectB.setIcon(icon);
			disabledSelectB.setIcon(icon);
		}
        // Both select buttons start disabled; ListSelectionHandler enables selectB once an item
        // whose state is false is chosen in unselectedL.
        selectB.setEnabled(false);
		disabledSelectB.setEnabled(false);

		unselectB = new JButton();
		disabledUnselectB = new JButton();
		text = selectableList.getButtonText(4);
		if (text != null) {
            unselectB.setText(text);
			disabledUnselectB.setText(text);
		}
		icon = selectableList.getButtonIcon(4);
		if (icon != null) {
            unselectB.setIcon(icon);
			disabledUnselectB.setIcon(icon);
		}
        unselectB.setEnabled(false);
		disabledUnselectB.setEnabled(false);

        // No code in this class ever disables addB, so it stays enabled.
        addB = new JButton();
		text = selectableList.getButtonText(1);
		if (text != null) {
            addB.setText(text);
		}
		icon = selectableList.getButtonIcon(1);
		if (icon != null) {
            addB.setIcon(icon);
		}

        removeB = new JButton();
		text = selectableList.getButtonText(2);
		if (text != null) {
            removeB.setText(text);
		}
		icon = selectableList.getButtonIcon(2);
		if (icon != null) {
            removeB.setIcon(icon);
		}
        // Enabled only by ListSelectionHandler when a state-false item is chosen in unselectedL.
        removeB.setEnabled(false);

        // Starts enabled; installUI disables it if unselectedL is empty after the first update.
        selectAllB = new JButton();
		text = selectableList.getButtonText(5);
		if (text != null) {
            selectAllB.setText(text);
		}
		icon = selectableList.getButtonIcon(5);
		if (icon != null) {
            selectAllB.setIcon(icon);
		}

        // Starts enabled; installUI disables it if selectedL is empty after the first update.
        unselectAllB = new JButton();
		text = selectableList.getButtonText(6);
		if (text != null) {
            unselectAllB.setText(text);
		}
		icon = selectableList.getButtonIcon(6);
		if (icon != null) {
            unselectAllB.setIcon(icon);
		}

}
	
	/** Installs and initializes the default properties of the selectable List*/
	protected void installDefaults(SelectableList selectableList) {
		/** New empty model and proper cell renderer associated to the two JLists*/
		selectedL.setModel(new DefaultListModel());
		// A renderer the component supplies under key 10 takes priority; otherwise the built-in
		// renderer is used.
		if (selectableList.getCellRenderer(10) == null) {
            selectedL.setCellRenderer(new SelectedLCellRenderer(this));
		} else {
            selectedL.setCellRenderer((selectableList.
				getCellRenderer(10)));
		}

		// Replacing the model with a fresh DefaultListModel is what makes the DefaultListModel
		// casts elsewhere valid.
		unselectedL.setModel(new DefaultListModel());
		if (selectableList.getCellRenderer(9) == null) {
            unselectedL.setCellRenderer(new UnselectedLCellRenderer(this));
		} else {
            unselectedL.setCellRenderer((selectableList.
				getCellRenderer(9)));
		}

		// Both handlers are copied once here; the "AddItems" and "RemoveItems" property changes
		// replace them later.
		addUnselectedItemsHandler = selectableList.getAddUnselectedItemsHandler();
		removeUnselectedItemsHandler = selectableList.getRemoveUnselectedItemsHandler();
	}
	
	/** Installs the listeners for the ui delegate */
	protected void installListeners(SelectableList selectableList) {
		/** Installs the propertyChangeListener which listen changes of the properties */
		propertyChangeListener = createPropertyChangeListener();
		// Keeps labels, icons, renderers, visibility and handlers in step with later changes on
		// the component.
		selectableList.addPropertyChangeListener(propertyChangeListener);
		
		/** Creates the mouseListener which reports item clicks with the configured click count.
		 *  Installs the selectableListModelListener which allows to get information from SelectableListModel */
		mouseListener = createMouseListener();
		selectableListModelListener = createSelectableListModelListener();
		// Registered on the component; uninstallListeners removes it from both the component and
		// the current model.
		selectableList.addSelectableListModelListener(selectableListModelListener);
		
		/** Button listeners */
		actionListener = createActionListener();
		// A single ActionListener serves all six live buttons and dispatches on the event source.
		selectB.addActionListener(actionListener);
		unselectB.addActionListener(actionListener);
		addB.addActionListener(actionListener);
		removeB.addActionListener(actionListener);
		selectAllB.addActionListener(actionListener);
		unselectAllB.addActionListener(actionListener);

		listSelectionListener = createListSelectionListener();
		unselectedL.addListSelectionListener(listSelectionListener);
		selectedL.addListSelectionListener(listSelectionListener);

		/** Installs the mouse listener to the two JLists */
		unselectedL.addMouseListener(mouseListener);
		selectedL.addMouseListener(mouseListener);
	}
	
	/** Installs the keyboard actions for the UI */
	protected void installKeyboardActions(SelectableList selectableList) {
	}
	
	/** Installs UI components for the LayoutManager */
	protected void installComponents() {
		// Both inner panels are filled before they are placed in the component's grid.
		installTopPanel();
		installBottomPanel();
			
		GridBagLayout gridbag = new GridBagLayout();
		selectableList.setLayout(gridbag);
		selectableList.setOpaque(true);
		GridBagConstraints constraints = new GridBagConstraints();
			
		// buildConstraints takes the row first: (0,0,1,1,100,100) gives gridy 0, gridx 0, weighty
		// 100 and weightx 100, so topJP takes all spare space.
		buildConstraints(constraints,0,0,1,1,100,100);
		constraints.fill = GridBagConstraints.BOTH;
		constraints.insets = new Insets(5,5,5,5);
		gridbag.setConstraints(topJP,constraints);
			
		// (1,0,1,1,0,100) gives gridy 1, gridx 0 and weighty 0, so bottomJP sits under topJP, gets
		// no extra height and hugs the left edge.
		buildConstraints(constraints,1,0,1,1,0,100);
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(0,1,0,5);
		gridbag.setConstraints(bottomJP,constraints);
			
		selectableList.add(topJP);
		selectableList.add(bottomJP);
	}
	
	/** Installs top panel containing two list titles, two scrollpanes, three button panels */
	protected void installTopPanel() {
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints constraints = new GridBagConstraints();

		topJP.setLayout(gridbag);
			
		// GridLayout(2,1) stacks the two buttons vertically at equal size.
		selectUnselectJP.setLayout(new GridLayout(2,1));
		selectUnselectJP.add(selectB);
		selectUnselectJP.add(unselectB);
			
		disabledSelectUnselectJP.setLayout(new GridLayout(2,1));
		disabledSelectUnselectJP.add(disabledSelectB);
		disabledSelectUnselectJP.add(disabledUnselectB);

		selectUnselectAllJP.setLayout(new GridLayout(2,1));
		selectUnselectAllJP.add(selectAllB);
		selectUnselectAllJP.add(unselectAllB);
			
		// The top grid has column 0 for unselectedL, with its label in row 0 and its scroll pane
		// in rows 1 to 2; column 2 holds selectedL in the same way; column 1 holds the
		// select/unselect panel in row 1 and the all panel in row 2.
		buildConstraints(constraints,0,0,1,1,0,0);
		constraints.anchor = GridBagConstraints.SOUTHWEST;
		constraints.insets = new Insets(0,0,0,5);
		gridbag.setConstraints(unselectedLB,constraints);
		topJP.add(unselectedLB);

		// (1,0,1,2,100,50) gives gridy 1, gridx 0, gridwidth 1, gridheight 2, weighty 100 and
		// weightx 50; the two scroll panes split spare width evenly, while the middle column has
		// weightx 0.
		buildConstraints(constraints,1,0,1,2,100,50);
		constraints.fill = GridBagConstraints.BOTH;
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(0,0,0,5);
		gridbag.setConstraints(unselectedS,constraints);
		topJP.add(unselectedS);

		buildConstraints(constraints,0,2,1,1,0,0);
		constraints.anchor = GridBagConstraints.SOUTHWEST;
		constraints.insets = new Insets(0,5,0,0);
		gridbag.setConstraints(selectedLB,constraints);
		topJP.add(selectedLB);

		buildConstraints(constraints,1,2,1,2,100,50);
		constraints.fill = GridBagConstraints.BOTH;
		constraints.anchor = GridBagConstraints.EAST;
		constraints.insets = new Insets(0,5,0,0);
		gridbag.setConstraints(selectedS,constraints);
		topJP.add(selectedS);

		// (1,1,1,1,50,0) gives gridy 1 and gridx 1; both select/unselect panels get the same cell,
		// and their visibility decides which one shows.
		buildConstraints(constraints,1,1,1,1,50,0);
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.insets = new Insets(0,0,5,0);
		gridbag.setConstraints(selectUnselectJP,constraints);
		gridbag.setConstraints(disabledSelectUnselectJP,constraints);
		topJP.add(selectUnselectJP);
		topJP.add(disabledSelectUnselectJP);


		// (2,1,...) places the all panel at gridy 2, gridx 1, under the select/unselect buttons.
		buildConstraints(constraints,2,1,1,1,50,0);
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.insets = new Insets(5,0,0,0);
		gridbag.setConstraints(selectUnselectAllJP,constraints);
		topJP.add(selectUnselectAllJP);

	}
	
	/** Installs bottom panel containing add/remove buttons */
	protected void installBottomPanel() {
		// FlowLayout.LEFT keeps add and remove at their preferred size, side by side from the
		// left.
		bottomJP.setLayout(new FlowLayout(FlowLayout.LEFT));
        bottomJP.add(addB);
        bottomJP.add(removeB);
	}
	
	/** Updates the model of the unselected and selected JList considering the items that changes his state */
	protected void update(SelectableList selectableList) {
        // Without a model the lists are left as they are.
        if (getModel()==null) return;
		Object[] items = getModel().getItems();		
		DefaultListModel unselectedLModel = (DefaultListModel) unselectedL.getModel();
		// Both lists are cleared before refilling, so repeated calls never duplicate entries.
		unselectedLModel.clear();
		DefaultListModel selectedLModel = (DefaultListModel) selectedL.getModel();
		selectedLModel.clear();
			
		// Order follows getItems(). For example, A with state false and B with state true give
		// unselectedL [A, B] and selectedL [B].
		for (int i = 0; i < items.length; i++) {
			if (!selectableList.getModel().getItemState(items[i])) {
				unselectedLModel.addElement(items[i]);
			} else {
				unselectedLModel.addElement(items[i]);
				selectedLModel.addElement(items[i]);	
			}
		}	
	}
		
	/** uninstalls the ui from the component */
    public void uninstallUI(JComponent c) {
		SelectableList selectableList = (SelectableList)c;

        uninstallDefaults(selectableList);
        uninstallListeners(selectableList);
        uninstallKeyboardActions(selectableList);
        // uninstallComponents reads the selectableList field, so the field is cleared only
        // afterwards.
        uninstallComponents();
        
		this.selectableList = null;
        selectableListModel = null;
    }

    /** Empty method waits for implementations */
    protected void uninstallDefaults(SelectableList selectableList) {
	}

    /** Removes the listeners */
    protected void uninstallListeners(SelectableList selectableList) {
		// The model listener is removed from both the component and the current model, because
		// setModel may have attached it to the model directly.
		selectableList.removePropertyChangeListener(propertyChangeListener);	
        selectableList.removeSelectableListModelListener(selectableListModelListener);
        if (selectableListModel != null) {
            selectableListModel.removeSelectableListModelListener(selectableListModelListener);
        }
		selectB.removeActionListener(actionListener);
		unselectB.removeActionListener(actionListener);
		addB.removeActionListener(actionListener);
		removeB.removeActionListener(actionListener);
		selectAllB.removeActionListener(actionListener);
		unselectAllB.removeActionListener(actionListener);
		unselectedL.removeListSelectionListener(listSelectionListener);
		selectedL.removeListSelectionListener(listSelectionListener);

        // With the listener fields null, a later setModel call attaches nothing to a new model.
        propertyChangeListener = null;
        selectableListModelListener = null;
        actionListener = null;
        listSelectionListener = null;
	}

	/** Empty method waits for implementation */
    protected void uninstallKeyboardActions(SelectableList selectableList) {
	}
    
	/** Uninstalls all components */
    protected void uninstallComponents() {
		selectableList.remove(topJP);
        selectableList.remove(bottomJP);
	}
	
	/** Refresh the state of buttons depending on the state of lists */
	protected void refreshButtonState(){
		// Clearing may fire selection events into ListSelectionHandler; the explicit disables that
		// follow set the final state either way.
		unselectedL.clearSelection();
		selectedL.clearSelection();
		removeB.setEnabled(false);
		selectB.setEnabled(false);
		unselectB.setEnabled(false);
		
		// Unselect-all is enabled exactly when selectedL holds at least one item.
		unselectAllB.setEnabled(!(((DefaultListModel)selectedL.getModel()).isEmpty()));
		
		boolean enable = false;
		// Select-all is enabled only if some entry in unselectedL still has state false. For
		// example, A true and B false enable it; A and B both true, or a null model, disable it.
		Enumeration itemsEnum = ((DefaultListModel)unselectedL.getModel()).elements();
        if (getModel()!=null) {
    		while (itemsEnum.hasMoreElements()) {
    			if (!(getModel().getItemState(itemsEnum.nextElement()))) enable = true;	
    		}
        }
        selectAllB.setEnabled(enable);
	}
    
    /** Creates a PropertyChangeListener */
	 protected PropertyChangeListener createPropertyChangeListener() {
		 // The create methods are protected factories, so a subclass can supply its own handlers;
		 // installListeners calls each of them once.
		 return new PropertyChangeHandler(); 
	 }
    
	/** Creates a <code>MouseListener</code> which will be added to the
	 * <code>JList</code>. */
    protected MouseListener createMouseListener() {
        return new MouseEventHandler(this);
    }
    
    /** Creates a SelectableListModelListener */
    protected SelectableListModelListener createSelectableListModelListener() {
        return new SelectableListModelHandler();
    }
    
    /** Creates an ActionListener */
    protected ActionListener createActionListener() {
        return new ActionHandler();
    }

    /** Creates a ListSelectionListener */
    protected ListSelectionListener createListSelectionListener() {
        return new ListSelectionHandler();
    }
    
    /**
     * Arguments arrive row first: gx goes to gridy, gy to gridx, wx to weighty and wy to weightx,
     * while gw and gh go straight to gridwidth and gridheight.
     */
    private void buildConstraints(GridBagConstraints gbc,
                          int gx, int gy,
         int gw, int gh,
         int wx, int wy) {
		gbc.gridy = gx;
		gbc.gridx = gy;
        gbc.gridwidth = gw;
        gbc.gridheight = gh;
        gbc.weighty = wx;
		gbc.weightx = wy;
        // One constraints object is reused for every component, so fill, anchor and insets are
        // reset here to keep values from leaking into the next component.
        gbc.fill = GridBagConstraints.NONE;
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.insets = new Insets(0,0,0,0);
    }
    
	
	/**
	 * Maps named property changes on the component onto the matching child components and handler
	 * fields.
	 */
	class PropertyChangeHandler implements PropertyChangeListener {
		/** if the propertyChange does not originate from this UI's SelectableList return */
        public void propertyChange(PropertyChangeEvent event) {
            // Events from any other source are ignored, even when the same listener sees them.
            if (event.getSource() != selectableList) return;    
			
			String propertyName = event.getPropertyName();

			// Each name is tested in its own if. The new value is cast to the type that branch
			// expects, so a value of another type throws a ClassCastException.
			if (propertyName.equals("Model")) {
				// The listener is rebound first and the lists rebuilt after; button enablement is
				// not refreshed in this branch.
				setModel((SelectableListModel)event.getNewValue());
				update(selectableList);
			}
			if (propertyName.equals("VisibleRow")) {
				// Both lists get the same row count, and revalidate makes topJP recompute its
				// layout for the new preferred heights.
				selectedL.setVisibleRowCount(((Integer)event.getNewValue()).intValue());
				unselectedL.setVisibleRowCount(((Integer)event.getNewValue()).intValue());
				topJP.revalidate();
			}
			if (propertyName.equals("TextAddButton")) {
			    addB.setText((String)event.getNewValue());
			}
		    if (propertyName.equals("TextRemoveButton")) {
			    removeB.setText((String)event.getNewValue());
		    }
            // The live button and its disabled copy are kept identical.
            if (propertyName.equals("TextSelectButton")) {
			    selectB.setText((String)event.getNewValue());
			    disabledSelectB.setText((String)event.getNewValue());
		    }
            if (propertyName.equals("TextUnselectButton")) {
			    unselectB.setText((String)event.getNewValue());
			    disabledUnselectB.setText((String)event.getNewValue());
		    }
            if (propertyName.equals("TextSelectAllButton")) {
				selectAllB.setText((String)event.getNewValue());
            }
			if (propertyName.equals("TextUnselectAllButton")) {
				unselectAllB.setText((String)event.getNewValue());
			}
            // "TextUnselectLabel" is routed to selectedLB and "TextSelectLabel" to unselectedLB.
            if (propertyName.equals("TextUnselectLabel")) {
			    selectedLB.setText((String)event.getNewValue());
		    }
            if (propertyName.equals("TextSelectLabel")) {
			    unselectedLB.setText((String)event.getNewValue());
		    }
            if (propertyName.equals("IconAddButton")) {
			    addB.setIcon((Icon)event.getNewValue());
		    }
            if (propertyName.equals("IconRemoveButton")) {
			    removeB.setIcon((Icon)event.getNewValue());
		    }
            if (propertyName.equals("IconSelectButton")) {
			    selectB.setIcon((Icon)event.getNewValue());
			    disabledSelectB.setIcon((Icon)event.getNewValue());
		    }
            if (propertyName.equals("IconUnselectButton")) {
			    unselectB.setIcon((Icon)event.getNewValue());
			    disabledUnselectB.setIcon((Icon)event.getNewValue());
		    }
            if (propertyName.equals("IconSelectAllButton")) {
				selectAllB.setIcon((Icon)event.getNewValue());
            }
			if (propertyName.equals("IconUnselectAllButton")) {
				unselectAllB.setIcon((Icon)event.getNewValue());
			}
            // "Left" maps to unselectedL and "Right" to selectedL, matching their columns in
            // topJP.
            if (propertyName.equals("LeftCellRenderer"))
                unselectedL.setCellRenderer(((ListCellRenderer)event.getNewValue()));
			if (propertyName.equals("RightCellRenderer"))
                selectedL.setCellRenderer(((ListCellRenderer)event.getNewValue()));
			if (propertyName.equals("VisibleSelectAllUnselectAllButtons"))
				selectUnselectAllJP.setVisible(((Boolean)event.getNewValue()).booleanValue());
			if (propertyName.equals("VisibleAddRemoveButtons"))
                bottomJP.setVisible(((Boolean)event.getNewValue()).booleanValue());
            // A replaced handler takes effect on the next add or remove click.
            if (propertyName.equals("AddItems"))
                addUnselectedItemsHandler = (AddUnselectedItemsHandler)event.getNewValue();
            if (propertyName.equals("RemoveItems"))
                removeUnselectedItemsHandler = (RemoveUnselectedItemsHandler)event.getNewValue();
            // JComponent.setEnabled fires "enabled"; the UI swaps which select/unselect panel is
            // shown instead of disabling the buttons.
            if (propertyName.equals("enabled")) {
				boolean enable = ((Boolean)event.getNewValue()).booleanValue();
				selectUnselectJP.setVisible(enable);
				disabledSelectUnselectJP.setVisible(!enable);
			}

		}
    }
	
	/**
	 * Applies model changes to the two DefaultListModels and then resets selections and buttons.
	 */
	class SelectableListModelHandler implements SelectableListModelListener{
		  public void itemsAdded(SelectableListModelEvent event) {
			Object[] items = event.getItems();
			// New items are appended only to the end of unselectedL, with no duplicate check;
			// selectedL is unchanged.
			DefaultListModel listModel = (DefaultListModel)unselectedL.getModel();
			for (int i = 0; i < items.length; i++) {
                listModel.addElement(items[i]);
			}
			refreshButtonState();
		  }
		  public void itemsRemoved(SelectableListModelEvent event) {
			Object[] items = event.getItems();
			DefaultListModel unselectedLModel = (DefaultListModel)unselectedL.getModel();
			DefaultListModel selectedLModel = (DefaultListModel)selectedL.getModel();
			for (int i = 0; i < items.length; i++) {
                // removeElement drops the first equal occurrence from each list and ignores items
                // that are absent.
                unselectedLModel.removeElement(items[i]);
				selectedLModel.removeElement(items[i]);
			}
			refreshButtonState();		
		  }
		  public void itemsStateChanged(SelectableListModelEvent event) {
			// A state change rebuilds both lists completely rather than moving single items.
			update(selectableList);
			refreshButtonState();
		  }
	}

	/**
	 * A static nested class, so it reaches the UI through the explicit reference passed in.
	 */
	static class MouseEventHandler extends MouseAdapter {
		MouseEventHandler(BasicSelectableListUI listUI) {
			this.listUI = listUI;
		}

		private final BasicSelectableListUI listUI;

		/** 
		 * Implements mouse listeners interfaces.
		 * 
		 * @param e mouse events.
		 */
		public void mouseClicked(MouseEvent e) {
			// The count must match exactly. If the configured count is 2, a double-click fires but
			// the first click of it (count 1) and a triple-click (count 3) do not.
			if (e.getClickCount() == listUI.selectableList.getClickCount()) {
				JList list = (JList)e.getSource();
				// locationToIndex returns the nearest cell, so a click below the last row reports
				// the last item.
				int index = list.locationToIndex(e.getPoint());
				// no item under the pointer (e.g. the list is empty)
				if (index < 0) return;
				Object item = list.getModel().getElementAt(index);
				// The list is compared by identity to pick which fire method is called.
				if (list == listUI.selectedL) {
					listUI.selectableList.fireSelectedItemClicked(item);
				} else if (list == listUI.unselectedL) {
					listUI.selectableList.fireUnselectedItemClicked(item);
				}
			}
		}
      
	}// end MouseEventHandler class
    
    
    class ActionHandler implements ActionListener {
		public void actionPerformed(ActionEvent e) {
            // Without a model no button does anything, and refreshButtonState is not run.
            if (getModel()==null) return;
			
			if ((e.getSource() == selectB)) {
				// Only items still false are changed and reported. For example, choosing A (true)
				// and B (false) sets and fires only B.
				Object[] items = unselectedL.getSelectedValues();
				List selectedItems = new ArrayList();
				for (int i = 0; i < items.length; i++) {
					if(!getModel().getItemState(items[i])){
						getModel().setItemState(items[i],true);
						selectedItems.add(items[i]);
					}
				}
				selectableList.fireSelectButtonClicked(selectedItems.toArray());
			}
			if ((e.getSource() == selectAllB)) {
				List selectedItems = new ArrayList();	
				// Walks every entry of unselectedL, so each item whose state is still false
				// becomes true.
				Enumeration items = ((DefaultListModel)unselectedL.getModel()).elements();
				while (items.hasMoreElements()) {
                    Object item = items.nextElement();
                    if (!getModel().getItemState(item)){
						getModel().setItemState(item,true);
						selectedItems.add(item);
					}
				}
				selectableList.fireSelectButtonClicked(selectedItems.toArray());
			}
			if ((e.getSource() == unselectB)) {
				// Every chosen item is set false without checking its current state, and all of
				// them are reported.
				Object[] items = selectedL.getSelectedValues();
				for (int i = 0; i < items.length; i++) {
                    getModel().setItemState(items[i],false);
				}
				selectableList.fireUnselectButtonClicked(items);

			}
			if ((e.getSource() == unselectAllB)) {
				List itemsList = new ArrayList();
				// The items are copied before any state changes. If setItemState notifies
				// SelectableListModelHandler, update() clears selectedL's model, and the copy
				// keeps the loop unaffected.
				Enumeration items = ((DefaultListModel)selectedL.getModel()).elements();
				while (items.hasMoreElements()) {
					itemsList.add(items.nextElement());
				}
				Iterator itemsIterator = itemsList.iterator();
				while (itemsIterator.hasNext()) {
					getModel().setItemState(itemsIterator.next(),false);
				}
				selectableList.fireUnselectButtonClicked(itemsList.toArray());
			}
            if ((e.getSource() == addB)) {


				// Items come from the handler installed by installDefaults or by the "AddItems"
				// property.
				Object[] itemsToAdd = addUnselectedItemsHandler.getItems();
				List itemsSystemList = new ArrayList();
				List addedItems = new ArrayList();
				Enumeration itemsSystemEnum = ((DefaultListModel)unselectedL.getModel()).elements();
				while (itemsSystemEnum.hasMoreElements()) {
					itemsSystemList.add(itemsSystemEnum.nextElement());
				}	
				Object[] itemsSystem = itemsSystemList.toArray();
				for (int i = 0; i < itemsToAdd.length; i++) {
					boolean find = false;
                    for (int j = 0; j < itemsSystem.length; j++) {
						// Matching uses identity (==), so an equal but distinct object counts as
						// new. The snapshot is taken before the loop, so an object that appears
						// twice in itemsToAdd is added twice.
						if (itemsSystem[j] == itemsToAdd[i]) find = true; 
					}
					if (!find) {
						getModel().addItem(itemsToAdd[i]);
						addedItems.add(itemsToAdd[i]);
					}
				}
				selectableList.fireAddButtonClicked(addedItems.toArray());
			}
			// When canRemove() returns false the branch is skipped, but refreshButtonState still
			// runs.
			if ((e.getSource() == removeB) && (removeUnselectedItemsHandler.canRemove())) {
				Object[] items = unselectedL.getSelectedValues();
				List removedItems = new ArrayList();
				DefaultListModel selectedLModel = (DefaultListModel)selectedL.getModel();
				for (int i = 0; i < items.length; i++) {
					// Only items whose state is false are removed. For example, choosing A (true)
					// and B (false) removes and reports only B.
					if(!getModel().getItemState(items[i])){
						getModel().removeItem(items[i]);
						removedItems.add(items[i]);
					}
				}
				selectableList.fireRemoveButtonClicked(removedItems.toArray());
			}
			// Runs after every click while a model exists, clearing both selections and
			// recomputing the buttons.
			refreshButtonState();
		}
	}
    
	//for List Selection
	class ListSelectionHandler implements ListSelectionListener {
		boolean sourceIsaList = false; // set while clearing the other list so its selection event is ignored
        /**
         * Clearing the other list fires one more event into this shared instance only when that
         * list had a selection. The flag is set just in that case, so the next event is skipped
         * and the button states just computed are kept.
         */
        public void valueChanged(ListSelectionEvent e) {
            if (getModel()==null) return;
			if (sourceIsaList) {
				sourceIsaList = false;
			} else {
				if (e.getSource() == unselectedL) {
					// 1. Tune "Select Button"
					Object[] items = unselectedL.getSelectedValues();
					boolean enable = false;
					// Select and remove are enabled if any chosen item is still false. For
					// example, choosing only A (true) leaves both disabled.
					for (int i = 0; i < items.length; i++) {
						if(!getModel().getItemState(items[i])) enable = true;
					}
					removeB.setEnabled(enable);
					selectB.setEnabled(enable);
					
					// 2. Tune "Unselect Button" and clear selection on the other list
					unselectB.setEnabled(false);
					
					// clearSelection fires an event only if there is a selection to clear, so the
					// flag predicts whether an event will arrive.
					sourceIsaList = selectedL.getSelectedValues().length > 0;
					
					selectedL.clearSelection();
				}
                // Unselect is enabled on any selection event from selectedL; select and remove are
                // turned off.
                if (e.getSource() == selectedL) {
					// 1. Tune "Unselect Button"
					unselectB.setEnabled(true);
					
					// 2. Tune "Select Button" and clear selection on the other list
					selectB.setEnabled(false);
					removeB.setEnabled(false);
					
					sourceIsaList = unselectedL.getSelectedValues().length > 0;
					
					unselectedL.clearSelection();
				}
            }  
		}
	}
    
    
    /**
     * Draws entries of unselectedL, graying items whose state is true and suppressing their
     * selection highlight.
     */
    static class UnselectedLCellRenderer extends JLabel implements ListCellRenderer{
		UnselectedLCellRenderer(BasicSelectableListUI listUI) {
			this.listUI = listUI;
		}

		private final BasicSelectableListUI listUI;

		public Component getListCellRendererComponent(
			JList list,
			Object value,
			int index,
			boolean isSelected,
			boolean cellHasFocus)
		{
                    // JLabel is not opaque by default; without this call the background colors set
                    // below would not be painted.
                    setOpaque(true);
                    // The entry's toString() supplies the text shown.
                    setText(value.toString());
                    if (isSelected) {
                        // A selected item whose state is true keeps the list's normal background
                        // with gray text, so it does not look selected.
                        if (listUI.getModel().getItemState(value)) {
                            setForeground(Color.gray);
                            setBackground(list.getBackground());
                        } else {
                            setForeground (list.getSelectionForeground());
                            setBackground(list.getSelectionBackground());
                        }    
                    } else {
                        setBackground (list.getBackground());
                        if (listUI.getModel().getItemState(value)) {
                            setForeground(Color.gray);
                        } else {
                            setForeground(list.getForeground());
                        }
                    }
                    return this;  
                }
    }
	
	
	 
	 
	/**
	 * Draws entries of selectedL with the list's standard colors and no state lookup.
	 */
	static class SelectedLCellRenderer extends JLabel implements ListCellRenderer{
		SelectedLCellRenderer(BasicSelectableListUI listUI) {
			this.listUI = listUI;
		}

		private final BasicSelectableListUI listUI;

		public Component getListCellRendererComponent(
									JList list,
									Object value,
									int index,
									boolean isSelected,
									boolean cellHasFocus)
		{
                        setOpaque(true);
                        setText(value.toString());
                        // Colors follow only the selection flag, with the list's own selection
                        // colors.
                        setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
                        setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
                        return this; 
                    }
    }
   
}
