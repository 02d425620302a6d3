/*
 * Restyles a JSpinner. The editor's text field loses its own border and is framed instead by a
 * two-pixel line in its background colour. The arrows become unfocusable buttons that draw only a
 * left divider line. installDefaults configures the editor, and installListeners watches for a
 * replaced editor so configureEditor runs again on the new one. Pressing the left mouse button on
 * an arrow starts a timer that steps the value repeatedly until release. A lazily created focus
 * listener repaints the spinner when its text field gains or loses focus.
 */
package com.tellalin.pro.ui.plaf.bose;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.ParseException;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JSpinner;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicSpinnerUI;

public class BoseSpinnerUI extends BasicSpinnerUI {

    /**
     * Static, so one handler serves the next buttons of every spinner using this UI; the spinner
     * it acts on is chosen at mouse press and cleared at release.
     */
    private static final ArrowButtonHandler nextButtonHandler =
        new ArrowButtonHandler(true);
    private static final ArrowButtonHandler previousButtonHandler =
        new ArrowButtonHandler(false);

    /**
     * Created once by getFocusListener, so the same instance that was added to a text field can
     * later be removed from it.
     */
    private FocusListener focusListener;
    private PropertyChangeListener propertyChangeListener;

    public static ComponentUI createUI(JComponent c) {
        return new BoseSpinnerUI();
    }

    protected void installDefaults() {
        super.installDefaults();
        configureEditor();
    }

    /**
     * Only a JSpinner.DefaultEditor is restyled; any other editor keeps its look and gets no focus
     * listener. The outer LineBorder takes the field's background colour, so it shows as a plain
     * margin rather than a frame.
     */
    private void configureEditor() {
        JComponent editor = spinner.getEditor();
        if (editor instanceof JSpinner.DefaultEditor) {
            JSpinner.DefaultEditor defaultEditor = (JSpinner.DefaultEditor)editor;
            editor.setBorder(new LineBorder(
                defaultEditor.getTextField().getBackground(), 2));
            defaultEditor.getTextField().setBorder(null);
            defaultEditor.getTextField().addFocusListener(getFocusListener());
        }
    }

    /**
     * Registered as both listeners: the mouse events start and stop the repeat timer, and each
     * timer tick comes back through actionPerformed.
     */
    protected Component createPreviousButton() {
        JButton b = new BoseSpinnerButton(this, SwingConstants.SOUTH);
        b.addActionListener(previousButtonHandler);
        b.addMouseListener(previousButtonHandler);
        return b;
    }

    protected Component createNextButton() {
        JButton b = new BoseSpinnerButton(this, SwingConstants.NORTH);
        b.addActionListener(nextButtonHandler);
        b.addMouseListener(nextButtonHandler);
        return b;
    }

    protected void installListeners() {
        super.installListeners();
        spinner.addPropertyChangeListener(getPropertyChangeListener());
    }

    /**
     * Only the current editor's field is detached here; fields of editors replaced earlier were
     * detached by PropertyChangeEventHandler.
     */
    protected void uninstallListeners() {
        super.uninstallListeners();
        if (focusListener != null) {
            JComponent editor = spinner.getEditor();
            if (editor instanceof JSpinner.DefaultEditor) {
                ((JSpinner.DefaultEditor)editor).getTextField().
                    removeFocusListener(focusListener);
            }
        }
        if (propertyChangeListener != null) {
            spinner.removePropertyChangeListener(propertyChangeListener);
        }
    }

    private FocusListener getFocusListener() {
        if (focusListener == null) {
            focusListener = new FocusEventHandler();
        }
        return focusListener;
    }

    private PropertyChangeListener getPropertyChangeListener() {
        if (propertyChangeListener == null) {
            propertyChangeListener = new PropertyChangeEventHandler();
        }
        return propertyChangeListener;
    }

    /**
     * A simple minded look and feel button, that looks like
     * an arrow with a square box behind it.
     */
    static class BoseSpinnerButton extends JButton {
        private final BoseSpinnerUI spinnerUI;

        BoseSpinnerButton(BoseSpinnerUI spinnerUI, int direction) {
            this.spinnerUI = spinnerUI;
            setOpaque(true);
            setBackground(spinnerUI.spinner.getBackground());
            // Keeps clicks on the arrows from pulling focus out of the editor's text field.
            setRequestFocusEnabled(false);
            setFocusable(false);

            ArrowIcon arrowIcon = new ArrowIcon(
                direction,
                BoseLookAndFeel.getPrimaryControlShadow(),
                UIManager.getColor("Spinner.disabledBackground"),
                BoseLookAndFeel.getPrimaryControlHighlight(),
                spinnerUI.spinner.getForeground(),
                BoseLookAndFeel.getControlShadow(),
                spinnerUI.spinner.getForeground(),
                9, 7);
            setIcon(arrowIcon);

            setBorder(new LineBorder(Color.black) {
                // Draw the line on just the left edge and don't
                // draw over the edges
                public Insets getBorderInsets(Component c) {
                    // Two pixels on the left leave room for the one-pixel divider and a gap; the
                    // other sides get one pixel each.
                    return new Insets(1, 2, 1, 1);
                }

                public void paintBorder(Component c, Graphics g, int x, int y,
                                        int width, int height) {
                    // Only one vertical line at the left edge is drawn, spanning the full height,
                    // and the translate is undone afterwards.
                    g.translate(x, y);
                    g.setColor(getLineColor());
                    g.drawLine(0, 0, 0, height);
                    g.translate(-x, -y);
                }
            });
        }
    }

    private static class ArrowButtonHandler
        extends MouseAdapter implements ActionListener {

        /**
         * While the button is held, the timer fires every 60 ms after a 300 ms initial delay.
         */
        final Timer autoRepeatTimer;
        final boolean isNext;
        JSpinner spinner = null;
        ArrowButtonHandler(boolean isNext) {
            this.isNext = isNext;
            autoRepeatTimer = new Timer(60, this);
            autoRepeatTimer.setInitialDelay(300);
        }

        /**
         * The event source is the arrow button inside the spinner, so the code climbs the parent
         * chain; it returns null when there is no JSpinner ancestor.
         */
        private JSpinner eventToSpinner(AWTEvent e) {
            Object src = e.getSource();
            while ((src instanceof Component) && !(src instanceof JSpinner)) {
                src = ((Component)src).getParent();
            }
            return (src instanceof JSpinner) ? (JSpinner)src : null;
        }

        public void actionPerformed(ActionEvent e) {
            // spinner is set only between a press and a release, so ticks or actions outside a
            // press do nothing.
            if (spinner != null) {
                try {
                    // Committing first makes any text typed in the editor the base for the step;
                    // text that fails to parse goes to the ParseException branch with the value
                    // unchanged.
                    spinner.commitEdit();
                    Object value = (isNext) ? spinner.getNextValue() : spinner.getPreviousValue();
                    // A null result means the model has no further value in that direction, as
                    // when a SpinnerNumberModel is at its maximum, so the value stays as it is.
                    if (value != null) {
                        spinner.setValue(value);
                    }
                }
                catch (IllegalArgumentException iae) {
                    UIManager.getLookAndFeel().provideErrorFeedback(spinner);
                }
                catch (ParseException pe) {
                    UIManager.getLookAndFeel().provideErrorFeedback(spinner);
                }
            }
        }

        public void mousePressed(MouseEvent e) {
            // Only a left press on an enabled button starts the timer.
            if (SwingUtilities.isLeftMouseButton(e) &&
                e.getComponent().isEnabled()) {
                spinner = eventToSpinner(e);
                autoRepeatTimer.start();
            }
        }

        public void mouseReleased(MouseEvent e) {
            autoRepeatTimer.stop();
            spinner = null;
        }
    }

    /*
     * Reconfigures the editor when the spinner's editor is replaced,
     * moving the focus listener from the old text field to the new one.
     */
    class PropertyChangeEventHandler implements PropertyChangeListener {
        public void propertyChange(PropertyChangeEvent e) {
            String propertyName = e.getPropertyName();
            if (propertyName.equals("editor")) {
                Component oldEditor = (Component)e.getOldValue();

                // These checks keep a null old value or a non-default editor from being cast.
                if (oldEditor != null && focusListener != null &&
                    oldEditor instanceof JSpinner.DefaultEditor) {
                    ((JSpinner.DefaultEditor)oldEditor).getTextField().
                        removeFocusListener(focusListener);
                }
                configureEditor();
            }
        }
    }

    /*
     * A listener class which listens for focus changes on the JSpinner's
     * editor's TextField.
     */
    class FocusEventHandler implements FocusListener {
        /**
         * Repaints the whole spinner, arrow buttons included, and not just the text field.
         */
        public void focusGained(FocusEvent e) {
            spinner.repaint();
        }

        public void focusLost(FocusEvent e)  {
            spinner.repaint();
        }
    }
}
