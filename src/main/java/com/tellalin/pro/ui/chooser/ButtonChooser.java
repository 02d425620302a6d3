/*
 * Shows every item of a ChooserModel as a toggle button in a grid panel, with a ButtonGroup so
 * that at most one button is pressed at a time. Buttons come from a ButtonFactory and are all
 * rebuilt whenever the model adds, removes or changes items; two hashtables link each button to
 * its item and each item back to its button. Pressing a button writes its item into the model, and
 * the model's selection notice in turn presses the matching button, so model and buttons stay in
 * step from either side. setSelectedItem notifies action listeners only when the selection really
 * changes.
 */
package com.tellalin.pro.ui.chooser;

import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

public class ButtonChooser extends JPanel implements Chooser {

    public static final String CHOOSER_MODEL_PROPERTY = "chooserModel";
    public static final String BUTTON_FACTORY_PROPERTY = "buttonFactory";
    /**
     * Zero rows with one column makes GridLayout add a row per button, so the buttons form a
     * single vertical column.
     */
    private static final int DEFAULT_ROW_COUNT = 0;
    private static final int DEFAULT_COLUMN_COUNT = 1;
    private static final int DEFAULT_SPACING = 4;
    private ChooserModel model;
    private ButtonFactory factory;
    private ButtonGroup group;
    /**
     * Maps each button to the model item it shows; item events use it to find which item was
     * pressed.
     */
    private Hashtable buttonTable;
    /**
     * Inverse of buttonTable, mapping each item to its button so a model selection can press the
     * right button.
     */
    private Hashtable dataTable;
    private String actionCommand = null;
    private ItemListener itemListener;
    private ListDataListener modelListener;

    public ButtonChooser() {
        this(null, null, DEFAULT_ROW_COUNT, DEFAULT_COLUMN_COUNT);
    }

    public ButtonChooser(ChooserModel model) {
        this(model, null, DEFAULT_ROW_COUNT, DEFAULT_COLUMN_COUNT);
    }

    public ButtonChooser(ChooserModel model, ButtonFactory factory) {
        this(model, factory, DEFAULT_ROW_COUNT, DEFAULT_COLUMN_COUNT);
    }

    public ButtonChooser(ChooserModel model, ButtonFactory factory, int rows, int cols) {
        group = new ButtonGroup();
        buttonTable = new Hashtable();
        dataTable = new Hashtable();
        itemListener = new ItemEventHandler();

        setLayout(createDefaultLayoutManager(rows, cols));

        //
        // Button Factory
        //
        if (factory != null) {
            // The factory has to be in place before the model is set, because setChooserModel
            // builds the buttons through it at once.
            setButtonFactory(factory);
        } else {
            setButtonFactory(createDefaultButtonFactory());
            // Default type is TOGGLE
        }

        //
        // Model
        //
        if (model == null) {
            setChooserModel(createDefaultChooserModel());
        } else {
            setChooserModel(model);
        }
    }

    /**
     * Create a default layout manager.
     * <p>By default a Grid Layout scheme
     * is used with {@link #DEFAULT_ROW_COUNT} rows and
     * {@link #DEFAULT_COLUMN_COUNT} columns and
     * {@link #DEFAULT_SPACING}.
     *
     * @param rows Rows to layout
     * @param cols Columns to layout
     * @return An instance of <code>java.awt.LayoutManager</code>
     */
    protected LayoutManager createDefaultLayoutManager(int rows, int cols) {
        // With the defaults this is new GridLayout(0, 1, 4, 4): one column, as many rows as
        // buttons, and 4 pixels between neighbours. GridLayout rejects rows and cols that are both
        // zero.
        return new GridLayout(rows, cols, DEFAULT_SPACING, DEFAULT_SPACING);
    }

    protected ButtonFactory createDefaultButtonFactory() {
        return new DefaultButtonFactory();
    }

    protected ChooserModel createDefaultChooserModel() {
        return new DefaultChooserModel();
    }

    /**
     * Set the button factory for buttons of this chooser.
     *
     * @param factory The factory which creates buttons for each item.
     */
    public void setButtonFactory(ButtonFactory factory) {
        Object oldValue = this.factory;
        // Existing buttons are kept; the new factory is used only from the next rebuild, which
        // comes with the next model change or setChooserModel call.
        this.factory = factory;
        firePropertyChange(BUTTON_FACTORY_PROPERTY, oldValue, factory);
    }

    public ButtonFactory getButtonFactory() {
        return factory;
    }

    public void setChooserModel(ChooserModel newModel) {
        // A null model is refused here rather than left to fail in init, which reads the model's
        // size and items.
        if (newModel == null) {
            throw new IllegalArgumentException("model cannot be null");
        }
        Object oldValue = model;
        // Detaching from the old model first stops its later changes from rebuilding this panel's
        // buttons.
        if (model != null && modelListener != null) {
            model.removeListDataListener(modelListener);
        }
        model = newModel;
        init();
        modelListener = new ListDataListener() {
            @Override
            public void contentsChanged(ListDataEvent e) {
                // An index0 of -1 is how DefaultComboBoxModel reports a selection change, so only
                // the matching button is pressed; any other contents change rebuilds all buttons.
                if (e.getIndex0() == -1) {
                    Object selectedObject = getSelectedItem();
                    if (selectedObject != null) {
                        // A selected item that has no button, such as one outside the model's
                        // elements, leaves the buttons as they are.
                        JToggleButton button = (JToggleButton) dataTable.get(selectedObject);
                        if (button != null) {
                            button.setSelected(true);
                        }
                    }
                } else {
                    init();
                }
            }

            @Override
            public void intervalAdded(ListDataEvent e) {
                init();
            }

            @Override
            public void intervalRemoved(ListDataEvent e) {
                init();
            }
        };
        model.addListDataListener(modelListener);
        firePropertyChange(CHOOSER_MODEL_PROPERTY, oldValue, model);
    }

    /**
     * Initialize the buttons according to the current model data. A button factory is used.
     */
    private void init() {
        //
        // Remove all existing buttons
        //
        Enumeration buttons = dataTable.elements();
        // Old buttons and their table entries are cleared before the model is read again.
        while (buttons.hasMoreElements()) {
            JToggleButton button = (JToggleButton) buttons.nextElement();
            removeButton(button);
        }

        //
        // Create all required buttons from model data
        //
        for (int i = 0; i < model.getSize(); i++) {
            // Buttons are added in model order, which is also their grid order, top to bottom in
            // the default one-column layout.
            Object dataObject = model.getElementAt(i);
            addButton(dataObject);
        }

        //
        // Select current data object
        //
        Object selectedItem = model.getSelectedItem();
        if (selectedItem != null) {
            JToggleButton button = (JToggleButton) dataTable.get(selectedItem);
            // if selectedItem is not contained, don't force selection
            if (button != null) {
                // Pressing the button fires the item listener, which calls setSelectedItem with
                // the same item; since it equals the model's selection, nothing further happens.
                button.setSelected(true);
            }
        }

        // revalidate is needed because components were added and removed after the panel may
        // already have been laid out.
        revalidate();
    }

    private void addButton(Object dataObject) {
        JToggleButton button = factory.createButton(this, dataObject);
        button.addItemListener(itemListener);
        // Both tables are filled so lookups work from button to item (item events) and from item
        // to button (model selection).
        buttonTable.put(button, dataObject);
        dataTable.put(dataObject, button);
        add(button);
        // The ButtonGroup deselects the previously pressed button when this one is pressed.
        group.add(button);
    }

    private void removeButton(JToggleButton button) {
        button.removeItemListener(itemListener);
        this.remove(button);

        // The item has to be read from buttonTable before that entry is removed, since it is the
        // key for the dataTable removal.
        Object dataObject = buttonTable.get(button);
        dataTable.remove(dataObject);
        buttonTable.remove(button);
        group.remove(button);
    }

    public ChooserModel getChooserModel() {
        return model;
    }

    public void setSelectedItem(Object item) {
        Object selectedItem = model.getSelectedItem();
        // Null-safe inequality: null against null, or equal items, count as no change. With "A"
        // selected, passing "A" is skipped, while "B" updates the model and fires an action.
        if ((selectedItem == null) ? (item != null) : !(selectedItem.equals(item))) {
            // The model is updated before listeners are told, so they read the new item from
            // getSelectedItem.
            model.setSelectedItem(item);
            fireActionPerformed();
        }
    }

    public String getActionCommand() {
        return actionCommand;
    }

    public void setActionCommand(String actionCommand) {
        this.actionCommand = actionCommand;
    }

    /**
     * Holds ActionListener's Class, loaded on first use by the add, remove and fire methods;
     * listenerList keys each action listener by this class.
     */
    static Class actionListenerClass;

    public void addActionListener(ActionListener l) {
        listenerList.add((actionListenerClass == null ? (actionListenerClass = classForName("java.awt.event.ActionListener")) : actionListenerClass), l);
    }

    public void removeActionListener(ActionListener l) {
        listenerList.remove((actionListenerClass == null ? (actionListenerClass = classForName("java.awt.event.ActionListener")) : actionListenerClass), l);
    }

    /* Notify all listeners that have registered interest for
     * notification on this event type.  The event instance
     * is lazily created.
     * @see EventListenerList 
     */
    protected void fireActionPerformed() {
        Object[] listeners = listenerList.getListenerList();
        ActionEvent e = null;
        // listenerList stores class and listener pairs, so the loop steps by two from the last
        // pair back; with three listeners the array has six slots and i runs 4, 2, 0.
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == (actionListenerClass == null ? (actionListenerClass = classForName("java.awt.event.ActionListener")) : actionListenerClass)) {
                if (e == null) {
                    // One event is created lazily and shared by all action listeners; its command
                    // is actionCommand, which is null unless set.
                    e = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, getActionCommand());
                }
                ((ActionListener) listeners[i + 1]).actionPerformed(e);
            }
        }
    }

    /**
     * @return The currently selected object in the model
     */
    public Object getSelectedItem() {
        return model.getSelectedItem();
    }

    public ButtonGroup getButtonGroup() {
        return group;
    }

    private class ItemEventHandler implements ItemListener {
        public void itemStateChanged(ItemEvent e) {
            // Only selection is acted on; the previously pressed button's deselection also arrives
            // here but does not touch the model.
            if (e.getStateChange() == ItemEvent.SELECTED) {
                // The source is the pressed button; buttonTable turns it into the item that
                // becomes the model's selection.
                setSelectedItem(buttonTable.get(e.getSource()));
            }
            ButtonChooser.this.repaint();
        }
    }

    static Class classForName(String className) {
        try {
            // Turns the checked ClassNotFoundException into an unchecked error so the lazy class
            // lookups can sit inside expressions.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
