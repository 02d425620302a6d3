/*
 * Paints a small sense mic PNG, centred in the renderer component, on top of the inherited curve
 * drawing, loading the image from the system class path on each draw.
 */
package com.tellalin.pro.sitelayout;

import com.tellalin.pro.ui.canvas.BasicCurveRenderer;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 *  Renderer for drawing icon image.
 *
 */
public class DefaultSenseMicSymbolRenderer extends BasicCurveRenderer
{
    DefaultSenseMicSymbol symbol;
    public void setSymbol(DefaultSenseMicSymbol symbol)
    {
        this.symbol = symbol;
    }

    ///////////////////////////////////////////////////////////////////////////
    ////////////////////////// PROTECTED METHODS ///////////////////////////////
    ///////////////////////////////////////////////////////////////////////////

    protected void drawExtra(Graphics2D g2d, Shape shape)
    {
       String sMic = "com/tellalin/pro/graceland/images/SenseMicSmall.png";

        // When the resource is not found, nothing extra is drawn and no error is raised.
        URL iconURL = ClassLoader.getSystemResource(sMic);
        if (iconURL != null)
        {
            Icon icon = new ImageIcon(iconURL, "SenseMic Icon");
            // The offsets use the component's size rather than the shape's bounds, and integer
            // division rounds the centre down.
            icon.paintIcon(this, g2d, (getWidth() - icon.getIconWidth())/2,
                                      (getHeight() - icon.getIconHeight())/2);
        }
    }
}
