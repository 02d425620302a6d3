package com.tellalin.pro.ui.plaf.bose;

import javax.swing.plaf.metal.MetalButtonUI;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * ButtonUI delegate of this PLAF. The look comes from the "Button." defaults that
 * BoseLookAndFeel puts.
 */
public class BoseButtonUI extends MetalButtonUI {

    public static ComponentUI createUI(JComponent c) {
        return new BoseButtonUI();
    }
}
