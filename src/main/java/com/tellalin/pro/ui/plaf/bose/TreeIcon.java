/*
 * Paints a small filled triangle, pointing right when the icon was built as collapsed and down
 * otherwise, in a colour chosen by whether the host component is enabled; both dimensions report
 * the fixed size.
 */
package com.tellalin.pro.ui.plaf.bose;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * Fixed 9 by 9 tree icon: a filled triangle pointing right when collapsed and down when expanded.
 */
public class TreeIcon implements Icon {

    private int size = 9;

    private boolean collapsed;

    public TreeIcon(boolean collapsed) {
        this.collapsed = collapsed;
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        g.setColor(c.isEnabled() ? BoseLookAndFeel.getPrimaryControlShadow()
                                 : BoseLookAndFeel.getControlDisabled());
        if (collapsed) {
            // Corners (2,0), (7,4) and (2,8) from x,y give a right-pointing triangle inside the
            // 9-pixel square.
            g.fillPolygon(new int[]{x + 2, x + 7, x + 2}, new int[]{y, y + 4, y + 8}, 3);
        }
        else {
            g.fillPolygon(new int[]{x, x + 8, x + 4}, new int[]{y + 2, y + 2, y + 7}, 3);
        }
    }

    public int getIconWidth() {
        return size;
    }

    public int getIconHeight() {
        return size;
    }
}
