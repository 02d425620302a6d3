package com.tellalin.pro.ui.plaf.bose;

import javax.swing.plaf.metal.MetalScrollBarUI;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * Bose Pro PLAF ScrollBarUI delegate. The look comes from the "ScrollBar." defaults that
 * BoseLookAndFeel puts.
 */
public class BoseScrollBarUI extends MetalScrollBarUI {

    public static ComponentUI createUI(JComponent c) {
        return new BoseScrollBarUI();
    }
}
