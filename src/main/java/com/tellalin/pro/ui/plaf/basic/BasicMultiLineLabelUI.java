/*
 * Paints a MultiLineLabel by having BasicMultiLineUtils lay out the icon and text rectangles, then
 * drawing the icon and the text in the foreground colour. One shared instance serves every label,
 * and preferred size comes from the same helper with the same icon spacing.
 */
package com.tellalin.pro.ui.plaf.basic;

import com.tellalin.pro.ui.MultiLineLabel;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicLabelUI;

/**
 * A multi-line implementation of LabelUI.  This implementation
 * can be used with MultiLineLabel.
 */
public class BasicMultiLineLabelUI extends BasicLabelUI
{
    private static final int iconSpacing = 4; // pixels // TODO: external to class, allow individual ui's?
    
    private static final BasicMultiLineLabelUI basicMultiLineLabelUI = new BasicMultiLineLabelUI();
    
    public static ComponentUI createUI(JComponent c) {
        return basicMultiLineLabelUI;
    }
    
    public void paint(Graphics g, JComponent c) {
        g.setColor(c.getForeground());
        c.getInsets();
        MultiLineLabel label = (MultiLineLabel) c;
        String text = label.getText();
        Icon icon = label.getIcon();
        Rectangle iconRect = new Rectangle();
        Rectangle textRect = new Rectangle();
        // Fills textRect and iconRect according to the label and its anchoring flag.
        BasicMultiLineUtils.layoutLabel(label, g, textRect, iconRect, iconSpacing, label.isTextAndIconAnchored());
        if (icon != null) {
            icon.paintIcon(c, g, iconRect.x, iconRect.y);
        }
        BasicMultiLineUtils.paintText(g, c, text, textRect, iconRect, iconSpacing);
    }
    
    public Dimension getPreferredSize(JComponent c) {
        MultiLineLabel label = (MultiLineLabel) c;
        // Uses the same spacing and anchoring as paint, so the measured size matches the painted
        // layout.
        return BasicMultiLineUtils.getPreferredSize(label, iconSpacing, label.isTextAndIconAnchored());
    }
}
