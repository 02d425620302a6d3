/*
 * Shows a date as read-only long-format text, with a toggle button beside it that carries a
 * DateChooser popup. Opening the popup hands the chooser a clone of the current calendar, so
 * browsing there changes nothing here. When the chooser reports a picked day, the button is
 * deselected and the chooser's calendar becomes this field's calendar. The text is then
 * reformatted and action listeners are notified, with the text as the command.
 */
package com.tellalin.pro.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.DateFormat;
import java.util.Calendar;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JTextField;

public class DateField extends JComponent {

    /**
     * Calendar property.
    **/
    public static final String CALENDAR_PROPERTY = "calendar";

    /**
     * The calendar shown. After a pick it is the chooser's own model object, until the popup next
     * opens and the chooser receives a fresh clone.
     */
    private Calendar calendar;

    private JTextField textField;
    ToggleButtonMenu button;
    DateChooser dateChooser;

    private PropertyChangeListener propertyChangeListener;

    /**
     * Constructs a {@link DateField DateField}.
    **/
    public DateField() {
        this(Calendar.getInstance());
    }

    /**
     * Constructs a {@link DateField DateField}.
     * @param calendar The calendar instance.
    **/
    public DateField(Calendar calendar) {
        // Never takes keyboard focus; the text changes only through setCalendar.
        textField = new JTextField() {
            public boolean isFocusable() {
                return false;
            }
        };

        textField.setEditable(false);

        textField.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                // Pressing the text has the same effect as selecting the toggle button.
                if (!button.isSelected()) {
                    button.setSelected(true);
                }
            }
        });

        button = new ToggleButtonMenu() {
            public void setPopupMenuVisible(boolean visible) {
                if (visible) {
                    // Reloads the chooser from the field's current calendar each time the popup is
                    // shown, so a month browsed during the last opening but not picked is
                    // discarded.
                    dateChooser.setModel((Calendar)getCalendar().clone());
                }

                super.setPopupMenuVisible(visible);
            }
        };

        button.setFocusPainted(true);
        // The icon is loaded relative to this class's package through the cached thisClass.
        button.setIcon(new javax.swing.ImageIcon(thisClass.getResource("select.gif")));

        // The chooser starts with its own copy rather than the caller's calendar object.
        dateChooser = new DateChooser((Calendar)calendar.clone());
        propertyChangeListener = new PropertyChangeAdapter();
        dateChooser.addPropertyChangeListener(propertyChangeListener);
        button.add(dateChooser);

        // Called after textField exists, since setCalendar writes the formatted date into it.
        setCalendar(calendar);

        setLayout(new GridBagLayout());
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.NORTH;
        constraints.weightx = 1.0;
        constraints.weighty = 1.0;
        add(textField, constraints);

        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.SOUTHEAST;
        constraints.weightx = 0.0;
        constraints.gridx = 1;
        constraints.gridy = 0;
        add(button, constraints);

        // Lays out once and then fixes the computed preferred, minimum and maximum sizes as set
        // values.
        doLayout();
        setPreferredSize(getPreferredSize());
        setMinimumSize(getMinimumSize());
        setMaximumSize(getMaximumSize());
    }

    /**
     * Sets the calendar property.
     * @param calendar The calendar.
     * @see #getCalendar
    **/
    public void setCalendar(Calendar calendar) {
        Object oldValue = this.calendar;
        this.calendar = calendar;
        // Formats with the default locale's long date style on every call.
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.LONG);
        textField.setText(dateFormat.format(calendar.getTime()));
        // On the first call, made from the constructor, the old value is null.
        firePropertyChange(CALENDAR_PROPERTY, oldValue, calendar);
    }

    /**
     * Returns the calendar property.
     * @see #setCalendar
    **/
    public Calendar getCalendar() {
        return calendar;
    }

    /**
     * Get the text field component.
     * @see #getCalendar
    **/
    public JTextField getTextField() {
        return textField;
    }

    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        textField.setEnabled(enabled);
        button.setEnabled(enabled);
    }

    /**
     * Adds an <code>ActionListener</code>.
     * The listener will receive an action event when the <code>Date</code> is changed.
     *
     * @param listener  the listener to receive events
     * @see #removeActionListener
     */
    public void addActionListener(ActionListener listener) {
        // The ActionListener class object is looked up once and cached in a static field.
        // Listeners are stored in listenerList as class and listener pairs.
        listenerList.add(actionListenerClass == null ? (actionListenerClass = classForName("java.awt.event.ActionListener")) : actionListenerClass, listener);
    }

    /**
     * Removes an <code>ActionListener</code>.
     *
     * @param listener  the listener to remove
     * @see #addActionListener
     */
    public void removeActionListener(ActionListener listener) {
        listenerList.remove(actionListenerClass == null ? (actionListenerClass = classForName("java.awt.event.ActionListener")) : actionListenerClass, listener);
    }

    /**
     * Notifies all listeners that have registered interest for
     * notification on this event type.
     * @see EventListenerList
     */
    protected void fireActionPerformed() {
        // Guaranteed to return a non-null array
        Object[] listeners = listenerList.getListenerList();
        // Process the listeners last to first, notifying
        // those that are interested in this event
        ActionEvent e = null;

        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == (actionListenerClass == null ? (actionListenerClass = classForName("java.awt.event.ActionListener")) : actionListenerClass)) {
                // Lazily create the event:
                if (e == null) {
                    // The command string is the formatted date currently in the text field.
                    e = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, textField.getText());
                }

                ((ActionListener)listeners[i + 1]).actionPerformed(e);
            }
        }
    }

    /**
     * Runs during class initialization and stores the looked-up class in dateFieldClass, so later
     * lookups reuse it.
     */
    private static final Class thisClass = (DateField.dateFieldClass == null ? (DateField.dateFieldClass = classForName("com.tellalin.pro.ui.DateField")) : DateField.dateFieldClass);
    static Class dateFieldClass;
    static Class actionListenerClass;

    /**
     * Looks a class up by name and turns a missing class into NoClassDefFoundError, an unchecked
     * error, so callers need no try block.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    class PropertyChangeAdapter implements PropertyChangeListener {
        public void propertyChange(PropertyChangeEvent e) {
            // Only day picks are acted on; Month, Year and Model changes from browsing are
            // ignored.
            if (e.getPropertyName().equals(DateChooser.DAY_PROPERTY)) {
                button.setSelected(false);
                setCalendar(dateChooser.getModel());
                fireActionPerformed();
            }
        }
    }
}
