/*
 * Paints a 10 by 10 round slider knob: a filled circle, a two-pixel ring whose upper-left half is
 * light and lower-right half dark, and, when the slider is enabled, a small grip of three ridges.
 * Antialiasing is on only for the duration of the call. c must be a JSlider and g a Graphics2D.
 */
package com.tellalin.pro.ui.plaf.bose;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;

import javax.swing.Icon;
import javax.swing.JSlider;
import javax.swing.UIManager;

public class StopperIcon implements Icon {
    
    private static final boolean ALWAYS_FILL_COLOR = true;
    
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
    
    public StopperIcon() {
        // Without arguments, the colours come from the UIManager keys control and controlShadow
        // plus plain white and black; a key with no Color value gives null.
        this(
            UIManager.getColor("control"),
            UIManager.getColor("control"),
            UIManager.getColor("control"),
            Color.white,
            UIManager.getColor("controlShadow"),
            UIManager.getColor("controlShadow"),
            Color.black,
            Color.white,
            Color.black,
            Color.white);
    }
    
    public StopperIcon(Color activeBackgroundColor,
                       Color backgroundColor,
                       Color disabledBackgroundColor,
                       Color lightShadowColor,
                       Color darkShadowColor,
                       Color disabledShadowColor,
                       Color bumpColor,
                       Color bumpHighlightColor,
                       Color activeBumpColor,
                       Color activeBumpHighlightColor) {
        this.activeBackgroundColor = activeBackgroundColor;
        
        this.backgroundColor = backgroundColor;
        this.disabledBackgroundColor = disabledBackgroundColor;
        
        this.lightShadowColor = lightShadowColor;
        this.darkShadowColor = darkShadowColor;
        this.disabledShadowColor = disabledShadowColor;
        
        // inactive bump
        this.bumpColor = bumpColor;
        this.bumpHighlightColor = bumpHighlightColor;
        
        // active bump
        this.activeBumpColor = activeBumpColor;
        this.activeBumpHighlightColor = activeBumpHighlightColor;
    }
    
    public void paintIcon(Component c,
                          Graphics g,
                          int x,
                          int y) {
        
        Graphics2D g2D = (Graphics2D)g;
        // The old hint is saved so it can be put back at the end, leaving the caller's Graphics as
        // it was.
        Object renderingHint = g2D.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
        g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        
        JSlider slider = (JSlider)c;
        
        g.translate(x, y);
        
        if (slider.isEnabled()) {
            g.setColor(activeBackgroundColor);
        }
        else {
            g.setColor(disabledBackgroundColor);
        }
        
        g.fillOval(0, 0, 10, 10);
        
        // A disabled slider uses the disabled shadow for both halves, so the ring loses its light
        // and dark split.
        Color shadow = slider.isEnabled() ? lightShadowColor : disabledShadowColor;
        Color darkShadow = slider.isEnabled() ? darkShadowColor : disabledShadowColor;
        
        Stroke stroke = g2D.getStroke();
        g2D.setStroke(new BasicStroke(2));
        
        g.setColor(shadow);
        // Both arcs follow the fill's outline from 45 degrees, sweeping 180 degrees each way, and
        // the 2-pixel stroke is centred on that outline.
        g.drawArc(0, 0, 10, 10, 45, 180);
        
        g.setColor(darkShadow);
        g.drawArc(0, 0, 10, 10, 45, -180);
        
        g2D.setStroke(stroke);
        
        // Each ridge is a highlight row with a dark row just below it, at rows 2/3, 4/5 and 6/7.
        // The middle pair spans x 2..7 and the outer pairs x 3..6, narrower so they stay inside
        // the circle.
        if (slider.isEnabled()) {
            // draw bump
            
            g.setColor(activeBumpHighlightColor);
            g.drawLine(3, 2, 6, 2);
            g.drawLine(2, 4, 7, 4);
            g.drawLine(3, 6, 6, 6);
            
            g.setColor(activeBumpColor);
            
            g.drawLine(3, 3, 6, 3);
            g.drawLine(2, 5, 7, 5);
            g.drawLine(3, 7, 6, 7);
            
        }
        
        g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, renderingHint);
        g.translate(-x, -y);
    }
    
    public int getIconWidth() {
        return 10;
    }
    
    public int getIconHeight() {
        return 10;
    }
    
}
