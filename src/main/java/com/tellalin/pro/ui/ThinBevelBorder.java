/*
 * Paints a one-pixel bevel whose top and left edges use one color and whose bottom and right edges
 * use another. A bevel type of 0 puts the highlight on the top-left, and any other value swaps the
 * two colors. The insets are fixed at one pixel on each side.
 */
package com.tellalin.pro.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;

public class ThinBevelBorder extends AbstractBorder {
    public static int RAISED = 0;
    public static int LOWERED = 1;
    
    /**
     * The same Insets object is returned to every caller, so changing it would change the insets
     * of all these borders.
     */
    public static final Insets insets = new Insets(1,1,1,1);
    
    protected int bevelType;
    
    public ThinBevelBorder() {
        bevelType = 0;
    }
    
    public ThinBevelBorder(int bevelType) {
        this.bevelType = bevelType;
    }
    
    public Insets getBorderInsets(Component c) {
        return insets;
    }

    public int getBevelType() {
        return bevelType;
    }

    public void setBevelType(int bevelType) {
        this.bevelType = bevelType;
    }

    public boolean isBorderOpaque() {
        return true;
    }
    
    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        Color topLeftColor;
        Color bottomRightColor;
        
        // Only 0 counts as raised; 1, or any other number, paints the lowered form.
        if (bevelType == 0) {
            topLeftColor = highlightColor;
            bottomRightColor = shadowColor;
        } else  {
            topLeftColor = shadowColor;
            bottomRightColor = highlightColor;
        }
        
        int p1x = x;
        // The last pixel inside the area is at x+width-1: for x=0 and width=10 the right edge is
        // drawn at column 9.
        int p2x = x+width-1;
        int p1y = y;
        int p2y = y+height-1;
        
        g.setColor(topLeftColor);
        
        g.drawLine(p1x, p1y, p2x, p1y);
        g.drawLine(p1x, p1y, p1x, p2y);
        
        g.setColor(bottomRightColor);
        
        g.drawLine(p2x, p2y, p1x, p2y);
        g.drawLine(p2x, p2y, p2x, p1y);
    }
    
    /**
     * These initializers run at construction, so each border keeps the UIManager colors current
     * when it was made.
     */
    protected  Color shadowColor = UIManager.getColor("controlShadow");
    protected  Color highlightColor = UIManager.getColor("controlLtHighlight");
}
