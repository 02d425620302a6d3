package com.tellalin.pro.ui.plaf.bose;

import javax.swing.plaf.metal.MetalScrollBarUI;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * ScrollBarUI delegate of this PLAF. The look comes from the "ScrollBar." defaults that
 * BoseLookAndFeel puts.
 */
public class BoseScrollBarUI extends MetalScrollBarUI {

    public static ComponentUI createUI(JComponent c) {
        return new BoseScrollBarUI();
    }
}
