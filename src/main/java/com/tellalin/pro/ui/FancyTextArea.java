package com.tellalin.pro.ui;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextArea;

/**
 * A subclass of <code>JTextArea</code> that repaints itself
 * when it gains or loses focus.
 * @see JTextArea
**/
public class FancyTextArea extends JTextArea {

    /**
     * Constructs a text area.
    **/
    public FancyTextArea() {
        super();
        // Repainting on every focus change redraws anything the UI paints differently with focus.
        addFocusListener(getFocusListener());
    }

    /**
     * Constructs a text area.
     * @param str The initial string.
    **/
    public FancyTextArea(String str) {
        super(str);
        addFocusListener(getFocusListener());
    }

    /**
     * Returns a new handler on each call. Each constructor adds exactly one.
     */
    private FocusListener getFocusListener() {
        return new FocusEventHandler();
    }

    class FocusEventHandler implements FocusListener {
        public void focusGained(FocusEvent e) {
            repaint();
        }

        public void focusLost(FocusEvent e) {
            repaint();
        }
    }
}
