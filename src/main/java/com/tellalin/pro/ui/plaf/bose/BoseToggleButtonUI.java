package com.tellalin.pro.ui.plaf.bose;

import javax.swing.plaf.metal.MetalToggleButtonUI;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * ToggleButtonUI delegate of this PLAF. The look comes from the "ToggleButton." defaults that
 * BoseLookAndFeel puts.
 */
public class BoseToggleButtonUI extends MetalToggleButtonUI {

    public static ComponentUI createUI(JComponent c) {
        return new BoseToggleButtonUI();
    }
}
