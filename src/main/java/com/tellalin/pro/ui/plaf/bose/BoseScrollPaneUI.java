/*
 * Extends Metal's scroll pane delegate so the pane repaints whenever its view gains or loses
 * focus. createUI binds each delegate to the pane it is created for. Install and uninstall add and
 * remove one lazily created listener on the viewport's view, and that listener repaints the bound
 * pane.
 */
package com.tellalin.pro.ui.plaf.bose;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalScrollPaneUI;

/**
 * Scroll pane UI delegate that repaints the scroll pane whenever its view
 * gains or loses focus.
 *
 */
public class BoseScrollPaneUI extends MetalScrollPaneUI {
    private FocusListener focusListener;
    private JScrollPane scrollPane;

    public static ComponentUI createUI(JComponent c) {
        // The cast throws ClassCastException for any component other than a JScrollPane.
        return new BoseScrollPaneUI((JScrollPane)c);
    }

    private BoseScrollPaneUI(JScrollPane scrollPane) {
        this.scrollPane = scrollPane;
    }

    public void installListeners(JScrollPane scrollPane) {
        super.installListeners(scrollPane);
        // Only the view present at install time gets the listener, and with no view nothing is
        // added.
        Component view = scrollPane.getViewport().getView();
        if (view != null) view.addFocusListener(getFocusListener());
    }

    public void uninstallListeners(JScrollPane scrollPane) {
        super.uninstallListeners(scrollPane);
        Component view = scrollPane.getViewport().getView();
        if (view != null) view.removeFocusListener(getFocusListener());
    }

    private FocusListener getFocusListener() {
        // The listener is created once and reused, so uninstallListeners removes the same instance
        // that installListeners added.
        if (focusListener == null) {
            focusListener = new FocusEventHandler();
        }

        return focusListener;
    }

    class FocusEventHandler implements FocusListener
    {
        public void focusGained(FocusEvent e)
        {
            scrollPane.repaint();
        }

        public void focusLost(FocusEvent e)
        {
            scrollPane.repaint();
        }
    }
}
