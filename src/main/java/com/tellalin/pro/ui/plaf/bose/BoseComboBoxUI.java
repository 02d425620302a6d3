/*
 * Supplies a combo box delegate that swaps in its own arrow button and popup, and paints the shown
 * value with colors taken from UIManager. The basic superclass calls createArrowButton and
 * createPopup while it installs the delegate. Both nested classes keep a reference back to the
 * delegate so they can reach its combo box. The button reads the combo's enabled state and
 * background each time it paints. The popup adjusts the bounds that the basic popup computes so
 * that it lines up with the combo's insets.
 */
package com.tellalin.pro.ui.plaf.bose;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;

/**
 * Bose Pro PLAF ComboBoxUI delegate.
 *
 */
public class BoseComboBoxUI extends BasicComboBoxUI {

    /**
     * Swing reaches this through the ComboBoxUI class default, and each call returns a new
     * delegate, so no state is shared between combo boxes.
     */
    public static ComponentUI createUI(JComponent c) {
        return new BoseComboBoxUI();
    }

    /**
     * {@inheritDoc}
     */
    protected JButton createArrowButton() {
        return new BoseComboBoxButton(this);
    }

    /**
     * {@inheritDoc}
     */
    protected ComboPopup createPopup() {
        return new BoseComboPopup(this, comboBox);
    }

    /**
     * Paint the current value of the combo box.
     *
     * @param g The graphics of this model.
     * @param bounds Which bounds we are using.
     * @param hasFocus If the component has focus or not.
     */
    public void paintCurrentValue(Graphics g, Rectangle bounds, boolean hasFocus) {
        // A selected index of -1 means nothing is selected, so nothing is painted.
        if (comboBox.getSelectedIndex() == -1) {
            return;
        }
        ListCellRenderer renderer = comboBox.getRenderer();
        Component c;

        // The renderer is asked to draw the value as selected only while the combo has focus and
        // its popup is closed. Index -1 tells it that the value is the combo's own display rather
        // than a list row.
        if (hasFocus && !isPopupVisible(comboBox)) {
            c = renderer.getListCellRendererComponent(
                    listBox, comboBox.getSelectedItem(), -1, true, false);
        }
        else {
            c = renderer.getListCellRendererComponent(
                    listBox, comboBox.getSelectedItem(), -1, false, false);
        }
        c.setFont(comboBox.getFont());

        // These colors replace whatever the renderer set, so the enabled and disabled looks come
        // from the ComboBox keys in UIManager and not from the renderer.
        if (comboBox.isEnabled()) {
            c.setForeground(UIManager.getColor("ComboBox.foreground"));
            c.setBackground(UIManager.getColor("ComboBox.background"));
        }
        else {
            c.setForeground(UIManager.getColor("ComboBox.disabledForeground"));
            c.setBackground(UIManager.getColor("ComboBox.disabledBackground"));
        }

        // Painting goes through the cell renderer pane, so the renderer component is drawn at the
        // given bounds without being added to the combo box.
        currentValuePane.paintComponent(g, c, comboBox, bounds.x, bounds.y, bounds.width, bounds.height);
    }

    /**
     * This subclass sets up the arrow and a single left-edge border line.
     */
    static class BoseComboBoxButton extends JButton {
        private final BoseComboBoxUI comboBoxUI;

        BoseComboBoxButton(BoseComboBoxUI comboBoxUI) {
            this.comboBoxUI = comboBoxUI;

            // The button is not opaque, so paintComponent below does its own background fill.
            // Focus requests are refused, so a click on the arrow leaves focus on the combo box.
            setOpaque(false);
            setRequestFocusEnabled(false);
            setIcon(new ArrowIcon(5,
                    BoseLookAndFeel.getPrimaryControlShadow(),
                    UIManager.getColor("ComboBox.disabledBackground"),
                    BoseLookAndFeel.getPrimaryControlHighlight(),
                    comboBoxUI.comboBox.getForeground(),
                    BoseLookAndFeel.getControlShadow(),
                    comboBoxUI.comboBox.getForeground()));
            // The border reserves one pixel on the left only and draws a single vertical line
            // there in its line color, black, which separates the arrow from the value area.
            setBorder(new LineBorder(Color.black) {
                public Insets getBorderInsets(Component c) {
                    return new Insets(0, 1, 0, 0);
                }

                public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
                    g.translate(x, y);
                    g.setColor(getLineColor());
                    g.drawLine(0, 0, 0, height);
                    g.translate(-x, -y);
                }
            });
        }

        public void paintComponent(Graphics g) {
            // Fills with the combo's background when it is enabled, otherwise with the disabled
            // background key, before the superclass paints the arrow icon on top.
            g.setColor(comboBoxUI.comboBox.isEnabled() ?
                    comboBoxUI.comboBox.getBackground() : UIManager.getColor("ComboBox.disabledBackground"));
            g.fillRect(0, 0, getWidth(), getHeight());
            super.paintComponent(g);
        }

        public boolean isFocusable() {
            return false;
        }
    }

    /**
     * This subclass is used to alter the size and position when displayed.
     */
    static class BoseComboPopup extends BasicComboPopup {
        private final BoseComboBoxUI comboBoxUI;

        BoseComboPopup(BoseComboBoxUI comboBoxUI, JComboBox comboBox) {
            super(comboBox);
            this.comboBoxUI = comboBoxUI;

            setBorder(new BoseBorders.DropShadowBorder(true));
        }

        protected JList createList() {
            JList list = super.createList();
            // Removing the list and scroller borders leaves the drop shadow border on the popup as
            // its only frame.
            list.setBorder(null);
            return list;
        }

        protected void configureScroller() {
            super.configureScroller();
            scroller.setBorder(null);
        }

        protected Rectangle computePopupBounds(int px, int py, int pw, int ph) {
            Rectangle bounds = super.computePopupBounds(px, py, pw, ph);
            // The superclass returns a negative y when it places the popup above the combo. In
            // that case the top inset is added; otherwise the bottom inset is subtracted, so the
            // popup overlaps the combo's border by that amount.
            if (bounds.y < 0) {
                bounds.y += comboBox.getInsets().top;
            }
            else {
                bounds.y -= comboBox.getInsets().bottom;
            }
            // The width follows the combo rather than the superclass result: for a 120-pixel combo
            // with a right inset of 2, the popup is 117 pixels wide.
            bounds.width = comboBox.getWidth() - comboBox.getInsets().right-1;
            return bounds;
        }
    }
}
