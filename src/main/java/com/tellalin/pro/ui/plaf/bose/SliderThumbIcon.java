/*
 * Paints a slider thumb in one of two shapes: a 16 by 15 block with a triangular tip pointing left
 * when paintPoint is set, otherwise a 10 by 15 rectangle. The constructors only store colours and
 * fix the width. paintIcon translates to the icon origin and fills the shape. Only when the slider
 * is enabled does it add a dotted grip texture. It then draws a two-pixel bevel and translates
 * back.
 */
package com.tellalin.pro.ui.plaf.bose;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JSlider;

public class SliderThumbIcon implements Icon {
    
    private static final boolean ALWAYS_FILL_COLOR = true;
    
    public boolean paintPoint;
    
    private int iconWidth;
    private int iconHeight = 15;
    
    private Color activeBackgroundColor;
    private Color backgroundColor;
    private Color disabledBackgroundColor;
    
    private Color lightShadowColor;
    private Color darkShadowColor;
    private Color disabledShadowColor;
    
    private Color bumpColor;
    private Color bumpHighlightColor;
    
    private Color activeBumpColor;
    private Color activeBumpHighlightColor;
    
    public SliderThumbIcon(Color activeBackgroundColor,
                           Color backgroundColor,
                           Color disabledBackgroundColor,
                           Color lightShadowColor,
                           Color darkShadowColor,
                           Color disabledShadowColor,
                           Color bumpColor,
                           Color bumpHighlightColor,
                           Color activeBumpColor,
                           Color activeBumpHighlightColor) {
        // Defaults to the pointed shape.
        this(activeBackgroundColor,
             backgroundColor,
             disabledBackgroundColor,
             lightShadowColor,
             darkShadowColor,
             disabledShadowColor,
             bumpColor,
             bumpHighlightColor,
             activeBumpColor,
             activeBumpHighlightColor,
             true);
    }
    
    public SliderThumbIcon(Color activeBackgroundColor,
                           Color backgroundColor,
                           Color disabledBackgroundColor,
                           Color lightShadowColor,
                           Color darkShadowColor,
                           Color disabledShadowColor,
                           Color bumpColor,
                           Color bumpHighlightColor,
                           Color activeBumpColor,
                           Color activeBumpHighlightColor,
                           boolean paintPoint) {
        
        this.activeBackgroundColor = activeBackgroundColor;
        
        this.backgroundColor = backgroundColor;
        this.disabledBackgroundColor = disabledBackgroundColor;
        
        this.lightShadowColor = lightShadowColor;
        this.darkShadowColor = darkShadowColor;
        this.disabledShadowColor = disabledShadowColor;
        
        this.bumpColor = bumpColor;
        this.bumpHighlightColor = bumpHighlightColor;
        
        this.activeBumpColor = activeBumpColor;
        this.activeBumpHighlightColor = activeBumpHighlightColor;
        
        this.paintPoint = paintPoint;
        // The width is set only here, while paintIcon reads the public paintPoint field on every
        // call, so the two must agree for the painted shape to match getIconWidth.
        if (this.paintPoint) {
            iconWidth = 16;
        }
        else {
            iconWidth = 10;
        }
    }
    
    public void paintIcon(Component c,
                          Graphics g,
                          int x,
                          int y) {
        
        // c must be a JSlider; its enabled state chooses every colour below.
        JSlider slider = (JSlider)c;
        
        g.translate(x, y);
        
        if (slider.isEnabled()) {
            g.setColor(activeBackgroundColor);
        }
        else {
            g.setColor(disabledBackgroundColor);
        }
        
        if (paintPoint) {
            // The block covers x 7..14 and y 1..13. Each vertical line to its left is one pixel
            // shorter at both ends, from x=6 (y 2..12) down to the single pixel at (1, 7), which
            // forms the tip.
            g.fillRect(7, 1, 8, 13);
            g.drawLine(6, 2, 6, 12);
            g.drawLine(5, 3, 5, 11);
            g.drawLine(4, 4, 4, 10);
            g.drawLine(3, 5, 3, 9);
            g.drawLine(2, 6, 2, 8);
            g.drawLine(1, 7, 1, 7);
        }
        else {
            g.fillRect(1, 1, iconWidth-2, 13);
        }
        
        // The grip is a grid with 4-pixel spacing. Each cell gets highlight dots at (px, py) and
        // (px+2, py+2), and bump dots one pixel below-right of each. For the pointed thumb, tx=7
        // and maxX=13, so px takes 7 and 11 and py takes 2, 6 and 10, giving highlights such as
        // (7, 2), (9, 4) and (13, 12).
        if (slider.isEnabled()) {
            // draw bump
            
            int maxX = paintPoint ? 13 : iconWidth-2;
            int maxY = 13;
            int tx = paintPoint ? 7 : 2;
            int ty = 2;
            
            g.setColor(activeBumpHighlightColor);
            for (int px = tx; px <= maxX; px+=4) {
                for (int py = ty; py <= maxY; py+=4) {
                    g.drawLine(px,py,px,py);
                    if (px+2 <= maxX &&
                        py+2 <= maxY) {
                        g.drawLine(px+2,py+2,px+2,py+2);
                    }
                }
            }
            
            g.setColor(activeBumpColor);
            // The strict bounds and the px+3 check keep bump dots inside the area; with px=11 and
            // maxX=13, the dots at x=14 are skipped.
            for (int px = tx; px < maxX; px+=4) {
                for (int py = ty; py < maxY; py+=4) {
                    g.drawLine(px+1,py+1,px+1,py+1);
                    if (px+3 <= maxX &&
                        py+3 <= maxY) {
                        g.drawLine(px+3,py+3,px+3,py+3);
                    }
                }
            }
        }
        
        // draw borders
        if (paintPoint) {
            
            // The bevel is two pixels wide, with dark right and bottom edges, then light top and
            // sloped edges. When the slider is disabled the light colour is never set, so the
            // whole outline stays in the disabled shadow.
            if (slider.isEnabled()) {
                g.setColor(darkShadowColor);
            }
            else {
                g.setColor(disabledShadowColor);
            }
            
            g.drawLine(iconWidth-1, 0, iconWidth-1, iconHeight-1);
            g.drawLine(iconWidth-2, 0, iconWidth-2, iconHeight-1);
            
            // The bottom edge starts at x=7 because the slopes cover the tip region.
            g.drawLine(7, iconHeight-1, 14, iconHeight-1);
            g.drawLine(7, iconHeight-2, 14, iconHeight-2);
            
            if (slider.isEnabled()) {
                g.setColor(lightShadowColor);
            }
            
            g.drawLine(7, 0, iconWidth-1, 0);
            g.drawLine(7, 1, iconWidth-2, 1);
            
            // Each slope is two parallel lines, from the tip at (0, 7) and (0, 8) up to (6, 1) and
            // (6, 2), and down to (6, 13) and (6, 14), giving the tip a two-pixel edge.
            g.drawLine(0, 7, 6, 1);
            g.drawLine(0, 8, 6, 2);
            
            g.drawLine(0, 7, 6, 13);
            g.drawLine(0, 8, 6, 14);
            
        }
        else {
            if (slider.isEnabled()) {
                g.setColor(darkShadowColor);
            }
            else {
                g.setColor(disabledShadowColor);
            }
            
            g.drawLine(iconWidth-1, 0, iconWidth-1, iconHeight-1);
            g.drawLine(iconWidth-2, 0, iconWidth-2, iconHeight-1);
            
            g.drawLine(0, iconHeight-1, iconWidth-1, iconHeight-1);
            g.drawLine(0, iconHeight-2, iconWidth-1, iconHeight-2);
            
            if (slider.isEnabled()) {
                g.setColor(lightShadowColor);
            }
            
            g.drawLine(0, 0, iconWidth-1, 0);
            g.drawLine(0, 1, iconWidth-2, 1);
            
            // In the rectangular shape the left edge takes the place of the slopes, two columns
            // wide.
            g.drawLine(0, 0, 0, iconHeight-1);
            g.drawLine(1, 0, 1, iconHeight-2);
        }
        
        g.translate(-x, -y);
        
    }
    
    public int getIconWidth() {
        return iconWidth;
    }
    
    public int getIconHeight() {
        return iconHeight;
    }
    
}
