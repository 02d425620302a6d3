package com.tellalin.pro.priscilla.ctlpanels;

/**
 * All layout and behaviour come from ThreeBandEQPanel. This class only gives the input EQ its own
 * type.
 */
public class InputEQPanel extends ThreeBandEQPanel {

    /**
     * Sole Constructor
     */
    public InputEQPanel() {
        // no work to do. Superclass takes care of it.
    }
    
}
