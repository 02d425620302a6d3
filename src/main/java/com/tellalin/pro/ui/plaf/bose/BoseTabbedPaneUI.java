package com.tellalin.pro.ui.plaf.bose;

import javax.swing.plaf.metal.MetalTabbedPaneUI;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * TabbedPaneUI delegate of this PLAF. The look comes from the "TabbedPane." defaults that
 * BoseLookAndFeel puts.
 */
public class BoseTabbedPaneUI extends MetalTabbedPaneUI {

    public static ComponentUI createUI(JComponent c) {
        return new BoseTabbedPaneUI();
    }
}
