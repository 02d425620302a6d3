package com.tellalin.pro.ui;

import javax.swing.JTabbedPane;

/**
 * Adds alignment and delimiter as bound properties. They are only stored and reported here.
 */
public class FancyTabbedPane extends JTabbedPane {
    /**
     * Alignment property.
    **/
    public static final String ALIGNMENT_PROPERTY = "alignment";

    /**
     * Delimiter property.
    **/
    public static final String DELIMITER_PROPERTY = "delimiter";

    /* alignment */
    private int alignment;

    /* delimiter */
    private String delimiter;

    /**
     * Constructs an <code>FancyTabbedPane</code>.
    **/
    public FancyTabbedPane() {
        // Defaults to alignment 0 and a null delimiter.
        this(TOP, WRAP_TAB_LAYOUT, 0, null);
    }

    /**
     * Constructs an <code>FancyTabbedPane</code>.
     * @param tabPlacement The tab placement.
     * @param tabLayoutPolicy The tab layout policy.
     * @param alignment The alignment property.
     * @param delimiter The delimiter property.
    **/
    public FancyTabbedPane(int tabPlacement, int tabLayoutPolicy, int alignment, String delimiter) {
        super(tabPlacement, tabLayoutPolicy);
        this.alignment = alignment;
        this.delimiter = delimiter;
    }

    /**
     * Returns the alignment property.
     * @see #setAlignment
    **/
    public int getAlignment() {
        return alignment;
    }

    /**
     * Sets the alignment property.
     * @param alignment The alignment property.
     * @see #getAlignment
    **/
    public void setAlignment(int alignment) {
        // The old value is boxed before it is overwritten. Equal old and new values fire no event.
        Object oldValue = new Integer(this.alignment);
        this.alignment = alignment;
        firePropertyChange(ALIGNMENT_PROPERTY, oldValue, new Integer(alignment));
    }

    /**
     * Returns the delimiter property.
     * @see #setDelimiter
    **/
    public String getDelimiter() {
        return delimiter;
    }

    /**
     * Sets the delimiter property.
     * @param delimiter The string delimiter.
     * @see #getDelimiter
    **/
    public void setDelimiter(String delimiter) {
        Object oldValue = this.delimiter;
        this.delimiter = delimiter;
        // An equal string fires nothing. A null on either side always fires.
        firePropertyChange(DELIMITER_PROPERTY, oldValue, delimiter);
    }
}
