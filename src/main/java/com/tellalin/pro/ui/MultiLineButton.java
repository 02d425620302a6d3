package com.tellalin.pro.ui;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.UIManager;

/**
 *
 * A button that paints multiple lines of text.
 *
 */
public class MultiLineButton extends JButton
{
    /** Justification property */
    public static final String JUSTIFICATION_PROPERTY   = "justification";

    /** This property indicates whether or not the text and the icon paint together as one */
    public static final String TEXT_AND_ICON_ANCHORED_PROPERTY    = "textAndIconAnchored";

    /**
     * setJustification accepts any int and checks no value.
     */
    private int justification = LEFT;

    private boolean anchored = false;

    /**
     * Creates a <code>MultilineButton</code> object.
     */
    public MultiLineButton()
    {
        this(null, null);
    }

    /**
     * Creates a <code>MultilineButton</code> with the specified text string.
     */
    public MultiLineButton(String text)
    {
        this(text, null);
    }

    /**
     * Creates a <code>MultilineButton</code> object with the specified text and icon.
     */
    public MultiLineButton(String text, Icon icon)
    {
        super(text, icon);
    }

    /**
     * Get the justification of the text and icon within the button.
     *
     * @return line justification - One of LEADING, CENTER, TRAILING,
     */
    public int getJustification()
    {
        return justification;
    }

    /**
     * Set the justification of the text and icon within the button.
     * This method fires a <code>JUSTIFICATION_PROPERTY</code> property
     * change.
     *
     * @param n line justification - one of LEADING, CENTER, TRAILING, RIGHT, LEFT.
     */
    public void setJustification(int n)
    {
        int oldValue = justification;
        justification = n;
        // firePropertyChange sends nothing when the old and new values are equal, as in every
        // setter here.
        firePropertyChange(JUSTIFICATION_PROPERTY, oldValue, n);
    }

    /**
     * <code>true</code> if the text and icon are anchored together.
     *
     * @return true if the text and icon paint together as one
     */
    public boolean isTextAndIconAnchored()
    {
        return anchored;
    }

    /**
     * Set whether or not the text and icon are anchored to each other.
     *
     * @param b boolean indicating whether the text and icon are
     *          painted together as one
     */
    public void setTextAndIconAnchored(boolean b)
    {
        boolean oldValue = anchored;
        anchored = b;
        firePropertyChange(TEXT_AND_ICON_ANCHORED_PROPERTY, oldValue, b);
    }

    /**
     * Registers the default UI delegate if none is installed yet.
     *
     * @return the name of the UI class to use for the button
     */
    public String getUIClassID()
    {
        // Registered here rather than in a static block because JButton's constructor calls
        // updateUI, which asks UIManager for this ID. That way the entry exists before the first
        // lookup. An entry that is already present, such as one from a look and feel, is kept.
        if (UIManager.get("MultiLineButtonUI") == null)
            UIManager.put("MultiLineButtonUI", "com.tellalin.pro.ui.plaf.basic.BasicMultiLineButtonUI");

        return "MultiLineButtonUI";
    }
}
