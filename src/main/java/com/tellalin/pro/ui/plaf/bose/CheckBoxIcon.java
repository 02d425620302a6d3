/*
 * Paints a 14-pixel square check-box glyph. An enabled box is filled with the primary control
 * colour, or with the primary control shadow plus a check mark when selected. A disabled box gets
 * no fill, only the check when selected. The checkbox's own border is then painted over the same
 * square.
 */
package com.tellalin.pro.ui.plaf.bose;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JCheckBox;

public class CheckBoxIcon implements Icon {

    private int controlSize = 14;

    public void paintIcon(Component c,
                          Graphics g,
                          int x,
                          int y) {
        // c must be a JCheckBox, or the cast throws ClassCastException.
        JCheckBox cb = (JCheckBox)c;
        cb.getInsets();

        if (cb.isEnabled()) {
            if (cb.getModel().isSelected()) {
                g.setColor(BoseLookAndFeel.getPrimaryControlShadow());
                g.fillRect(x, y, controlSize, controlSize);
                drawCheck(c, g, x, y);
            }
            else {
                g.setColor(BoseLookAndFeel.getPrimaryControl());
                g.fillRect(x, y, controlSize, controlSize);
            }
        }
        else {
            if (cb.getModel().isSelected()) {
                drawCheck(c, g, x, y);
            }
        }

        cb.getBorder().paintBorder(c, g, x, y, controlSize, controlSize);
    }

    /**
     * The mark is drawn in the highlight colour when enabled and the disabled colour otherwise. It
     * is a 2 by 5 bar covering x+4..x+5, y+5..y+9, joined to a two-pixel-thick stroke rising to
     * (x+10, y+3).
     */
    protected void drawCheck(Component c, Graphics g, int x, int y) {
        if (c.isEnabled()) {
            g.setColor(BoseLookAndFeel.getPrimaryControlHighlight());
        }
        else {
            g.setColor(BoseLookAndFeel.getControlDisabled());
        }

        // fill check mark bar
        g.fillRect(x+4, y+5, 2, 5);

        // draw check mark shape
        g.drawLine(x+6, y+7,  x+10, y+3);
        g.drawLine(x+6, y+8, x+10, y+4);
    }

    public int getIconWidth() {
        return controlSize;
    }

    public int getIconHeight() {
        return controlSize;
    }

}
