/*
 * Paints a 15 by 15 radio-button glyph, with antialiasing turned on for the call and the caller's
 * hint restored afterwards. It draws a filled square, then a two-pixel ring split into an
 * upper-left and a lower-right half, then a centre dot when selected. c must be a JRadioButton and
 * g a Graphics2D.
 */
package com.tellalin.pro.ui.plaf.bose;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;

import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JRadioButton;

public class RadioButtonIcon implements Icon {

    public void paintIcon(Component c,
                          Graphics g,
                          int x,
                          int y) {

        Graphics2D g2D = (Graphics2D)g;
        Object renderingHint = g2D.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
        g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        JRadioButton rb = (JRadioButton)c;
        ButtonModel model = rb.getModel();
        Color shadow = BoseLookAndFeel.getControlShadow();
        Color darkShadow = BoseLookAndFeel.getControlDarkShadow();

        // A disabled button draws both halves in the plain shadow. When pressed and armed, or when
        // selected, the colours swap so the upper-left half turns dark and the ring looks pushed
        // in.
        if (!model.isEnabled()) {
            darkShadow = shadow;
        }
        else if ((model.isPressed() && model.isArmed()) || model.isSelected()) {
            Color tempColor = shadow;
            shadow = darkShadow;
            darkShadow = tempColor;
        }

        g.translate(x, y);

        if (model.isEnabled()) {
            g.setColor(model.isSelected() ?
                       BoseLookAndFeel.getPrimaryControlShadow() :
                       BoseLookAndFeel.getPrimaryControl());
        }
        else {
            g.setColor(BoseLookAndFeel.getControl());
        }

        g.fillRect(3, 2, 10, 11);

        Stroke stroke = g2D.getStroke();
        g2D.setStroke(new BasicStroke(2));

        g.setColor(shadow);
        // Both arcs start at 45 degrees and sweep 180 degrees, this one counter-clockwise over the
        // upper-left half and the next clockwise over the lower-right half. The circle is centred
        // at (8, 8) with radius 6.
        g.drawArc(2, 2, 12, 12, 45, 180);

        g.setColor(darkShadow);
        g.drawArc(2, 2, 12, 12, 45, -180);

        g2D.setStroke(stroke);

        if (model.isSelected()) {
            g.setColor(model.isEnabled() ?
                       BoseLookAndFeel.getPrimaryControlHighlight() :
                       shadow);

            // The 4-pixel dot covers x and y 6..9, centred in the ring.
            g.fillOval(6, 6, 4, 4);
        }

        g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, renderingHint);
        g.translate(-x, -y);
    }

    public int getIconWidth() {
        return 15;
    }

    public int getIconHeight() {
        return 15;
    }

}
