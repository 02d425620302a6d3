/*
 * Toggle button painted by a look-and-feel delegate registered under its own UI class ID, with the
 * text centered below the icon and no opaque background.
 */
package com.tellalin.pro.ui;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JToggleButton;
import javax.swing.UIDefaults;
import javax.swing.UIManager;

public class DomeToggleButton extends JToggleButton {
    static {
        // Registered in a static block, so the mapping exists before the first instance asks
        // UIManager for its UI.
        UIManager.put("DomeToggleButtonUI", "com.tellalin.pro.ui.plaf.basic.BasicDomeToggleButtonUI");

        // dome border, created lazily from the look and feel's select color
        UIDefaults.LazyValue lv = new UIDefaults.LazyValue() {
            // Built on first lookup, so the border takes the look and feel's toggle-button select
            // color at that moment rather than a color fixed at class load.
            public Object createValue(UIDefaults table) {
                return new DomeBorder(UIManager.getColor("ToggleButton.select"));
            }
        };

        UIManager.put("DomeToggleButton.border", lv);
    }

    public DomeToggleButton() {
        this(null, null);
    }

    public DomeToggleButton(String text) {
        this(text, null);
    }

    public DomeToggleButton(String text, Icon icon) {
        super(text, icon);
        setOpaque(false);
        setHorizontalTextPosition(JLabel.CENTER);
        setVerticalTextPosition(JLabel.BOTTOM);
        setVerticalAlignment(JLabel.BOTTOM);
    }

    /**
     * Must match the key registered in the static block.
     */
    public String getUIClassID() {
        return "DomeToggleButtonUI";
    }
}
