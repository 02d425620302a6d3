package com.tellalin.pro.ui.plaf.bose;

import com.tellalin.pro.ui.plaf.basic.BasicMultiLineButtonUI;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * MultiLineButtonUI delegate of this PLAF. Like its base, it reads the "Button." defaults that
 * BoseLookAndFeel puts.
 */
public class BoseMultiLineButtonUI extends BasicMultiLineButtonUI {

    public static ComponentUI createUI(JComponent c) {
        return new BoseMultiLineButtonUI();
    }
}
