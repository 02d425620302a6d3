package com.tellalin.pro.ui;

import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * A subclass of <code>JTextField</code> that selects its text
 * when it gains focus and shows the start of newly set text.
 * @see JTextField
**/
public class FancyTextField extends JTextField {
    private static final Insets margin = new Insets(0, 2, 0, 0);

    /**
     * Constructs a text field.
    **/
    public FancyTextField() {
        super();
        addFocusListener(getFocusListener());
        // All fields share one Insets instance, with a 2-pixel left margin.
        setMargin(margin);
    }

    /**
     * Constructs a text field.
     * @param str The initial text.
    **/
    public FancyTextField(String str) {
        super(str);
        addFocusListener(getFocusListener());
        setMargin(margin);
    }

    private FocusListener getFocusListener() {
        return new FocusEventHandler();
    }

    public void setText(String text) {
        super.setText(text);
        // Resetting the caret and scroll to 0 shows the start of long text rather than its end.
        setCaretPosition(0);
        setScrollOffset(0);
    }

    class FocusEventHandler implements FocusListener {
        public void focusGained(FocusEvent e) {
            // Deferred so the selection happens after the rest of the current event processing,
            // such as a mouse press placing the caret, which would otherwise clear it.
            SwingUtilities.invokeLater(
                new Runnable() {
                    public void run() {
                        selectAll();
                    }
                }
            );

            repaint();
        }

        public void focusLost(FocusEvent e) {
            repaint();
        }
    }
}
