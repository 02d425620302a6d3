package com.tellalin.pro.ui.plaf.basic;

import com.tellalin.pro.ui.Light;
import com.tellalin.pro.ui.plaf.LightUI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * Light user interface object
 */
public class BasicLightUI extends LightUI implements PropertyChangeListener
{
    /**
     * All the UIs of this type share lightUI.
     * Making this <code>protected</code> allows subclasses
     * that embed this UI to get access to it.
     */
    protected static BasicLightUI lightUI = new BasicLightUI();
    
    /**
     * Constructor
     */
    public BasicLightUI()
    {
    }

    /**
     * Returns the shared instance of BasicLightUI, which is used
     * by all lights.
     */
    public static ComponentUI createUI(JComponent c) {
        // Every light shares this one instance, so it must hold no per-light state. Everything is
        // read from the component when painting.
        return lightUI;
    }
    
    /**
     * Install the light UI
     *
     * @param aComponent light component to install UI for
     */
    public void installUI(JComponent aComponent)
    {
        Light aLight = (Light) aComponent;
        installDefaults(aLight);
        installListeners(aLight);
        installKeyboardActions(aLight);
        installComponents();
    }

    /**
     * Install default values and look and feel for state variables.
     *
     * @param aLight Light being referenced
     */
    protected void installDefaults(Light aLight) {
        // Ignore
    }

    /**
     * Install listeners for look and feel
     *
     * @param aLight Light being referenced
     */
    protected void installListeners(Light aLight) {
        // One listener serves all lights, because propertyChange repaints the event source rather
        // than a stored light.
        aLight.addPropertyChangeListener(this);
    }

    /**
     * Install keyboard action for aLight
     *
     * @param aLight Light being referenced
     */
    protected void installKeyboardActions(Light aLight) {
        // Ignore
    }

    /**
     * Install the components needed to implement this.
     */
    protected void installComponents() 
    {
        // no components
    }

    /**
     * Uninstall the light UI
     *
     * @param aComponent light component being un-installed
     */
    public void uninstallUI(JComponent aComponent)
    {
        Light aLight = (Light) aComponent;
        uninstallDefaults(aLight);
        uninstallListeners(aLight);
        uninstallKeyboardActions(aLight);
        uninstallComponents();
    }

    /**
     * Un-install default values set for state variables.
     *
     * @param aLight Light being referenced
     */
    protected void uninstallDefaults(Light aLight) {
        // Ignore
    }

    /**
     * Uninstall listeners for look and feel.
     *
     * @param aLight Light being referenced
     */
    protected void uninstallListeners(Light aLight) {
        aLight.removePropertyChangeListener(this);
    }

    /**
     * Uninstall keyboard actions in effect for light.
     *
     * @param aLight Light being referenced
     */
    protected void uninstallKeyboardActions(Light aLight) {
        // ignore
    }

    /**
     * Uninstall sub-components used to support this component.
     */
    protected void uninstallComponents() {
        // ignore
    }

    /**
     * Paint the light
     *
     * @param g graphics
     * @param c light component being painted
     */
    public void paint(Graphics g, JComponent c)
    {
        // Need to do this to get a width and height for drawing.
        Dimension aSize = c.getSize();
        Insets anInsets = c.getInsets();

        // Need to constrain to a square inside context.
        int width = Math.min(aSize.width - anInsets.left - anInsets.right, aSize.height - anInsets.top - anInsets.bottom);
        // Centers the square in the area inside the insets. For a 20x14 light with no insets:
        // width 14, x 3, y 0.
        int x = ((((aSize.width - anInsets.left - anInsets.right) - width) / 2) + anInsets.left);
        int y = ((((aSize.height - anInsets.top - anInsets.bottom) - width) / 2) + anInsets.top);
        Light aLight = (Light) c;
        Graphics2D g2D = (Graphics2D) g;
        g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
                
        if (c.isEnabled()) {
            // Get the color
            Color aColor = aLight.getColorDelegate().getLightColor(aLight, aLight.getValue());
            
            // Do we really have a color?
            if (aColor != null) {
                
                // Set the color and fill the circle
                g.setColor(aColor);
                // The fill uses width - 1 so it matches the outline drawn below, which covers
                // width pixels.
                g.fillOval(x, y, width - 1, width - 1);
                
                // set color for white highlight and draw same
                g.setColor(Color.white);
                // A 2x2 highlight about 20% in from the top-left. For width 11: round(2.2) = 2, so
                // it sits at (x+3, y+2).
                g.fillRect(x + (int) Math.round(width * .2D) + 1, y + (int) Math.round(width * .2D), 2, 2);
            }

            // Now draw the outlining.
            g.setColor(Color.gray);
            // The outline is drawn even when the delegate returns null, so a light with no color
            // shows as an empty ring.
            g.drawOval(x, y, width - 1, width - 1);
        }
        else {
            // Disabled: fill the circle gray.
            g.setColor(Color.gray);
            // Disabled lights ignore the color delegate and value entirely.
            g.fillOval(x, y, width - 1, width - 1);
        }
    }

    /**
     * Get the preferred size of the light
     *
     * @param c  light component we're basing preferred size on
     */
    public Dimension getPreferredSize(JComponent c) {
        // Fixed size regardless of insets or value.
        return new Dimension(11, 11);
    }

    /**
     * Property changed for UI
     * (When light changed, we need to redraw as the color may have
     * changed).
     */
    public void propertyChange(PropertyChangeEvent anEvent)
    {
        // Now repaint the light.
        ((Light) anEvent.getSource()).repaint();
    }
}
