/*
 * Adjusts how control symbols are painted on a canvas and handles their renderers. When a control
 * symbol's painted bounds are under 20 on either side, a clone is scaled up so that its smaller
 * painted side reaches 20. The clone stays pinned to the edge or corner named by the symbol's
 * anchor spot. A symbol that is big enough gets null, meaning no substitute. Other curves go to
 * the superclass. customizeRenderer puts an HTML tooltip with the control's model name on the
 * renderer and copies the symbol's source-select flag to it.
 */
package com.tellalin.pro.sitelayout;

import com.tellalin.pro.audio.device.ElectronicControl;
import com.tellalin.pro.ui.canvas.BasicCurveMediator;
import com.tellalin.pro.ui.canvas.Canvas;
import com.tellalin.pro.ui.canvas.Curve;

import java.awt.Component;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;
import javax.swing.SwingConstants;

/**
 * DefaultControlSymbolMediator is a <code>BasicCurveMediator</code> that
 * customizes the handling of <code>DefaultControlSymbol</code>.
 */

public class DefaultControlSymbolMediator extends BasicCurveMediator {
    /**
     * Returns a customized version of the curve provided as input.
     * This method executes logic associated with
     * <code>DefaultControlSymbol</code>, and passes other curves
     * to the superclass.
     */
    protected Curve getCustomizedCurve(Canvas canvas, Curve curve, Rectangle2D paintingBounds2D) {
        if ( curve instanceof DefaultControlSymbol ) {
            DefaultControlSymbol controlSymbol = (DefaultControlSymbol) curve;
            /* check if we reached the minimum size */
            double minimumSize = 20;
            // The test uses painted bounds, not model size, so a symbol only grows once zoom
            // shrinks it below 20 on either side.
            if ( (paintingBounds2D.getWidth() < minimumSize) || (paintingBounds2D.getHeight() < minimumSize) ) {
                // The scale comes from the smaller side. For example, bounds of 10 by 16 give a
                // factor of 2, so the painted size becomes 20 by 32 and the aspect ratio is kept.
                double scaleFactor = minimumSize / Math.min(paintingBounds2D.getWidth(), paintingBounds2D.getHeight());
                // Only the clone is resized, so the symbol in the model keeps its real size and
                // position.
                DefaultControlSymbol customizedSymbol = (DefaultControlSymbol)controlSymbol.clone();
                switch ( controlSymbol.getAnchorSpot() ) {
                    // Resetting x keeps the right edge fixed. For example, x 5 with width 2 scaled
                    // to 4 gives new x 5 + 2 − 4 = 3, and the right edge stays at 7.
                    case SwingConstants.NORTH_EAST: /* north east */
                        customizedSymbol.setDimensions(controlSymbol.getWidth() * scaleFactor, controlSymbol.getHeight() * scaleFactor);
                        customizedSymbol.setX(controlSymbol.getX() + controlSymbol.getWidth() - customizedSymbol.getWidth());
                        break;

                    // Both x and y are reset, so the right and bottom edges stay where they were.
                    case SwingConstants.SOUTH_EAST: /* south east */
                        customizedSymbol.setDimensions(controlSymbol.getWidth() * scaleFactor, controlSymbol.getHeight() * scaleFactor);
                        customizedSymbol.setX(controlSymbol.getX() + controlSymbol.getWidth() - customizedSymbol.getWidth());
                        customizedSymbol.setY(controlSymbol.getY() + controlSymbol.getHeight() - customizedSymbol.getHeight());
                        break;

                    // Only y is reset, keeping the bottom edge. x is left as setDimensions leaves
                    // it.
                    case SwingConstants.SOUTH_WEST: /* south west */
                        customizedSymbol.setDimensions(controlSymbol.getWidth() * scaleFactor, controlSymbol.getHeight() * scaleFactor);
                        customizedSymbol.setY(controlSymbol.getY() + controlSymbol.getHeight() - customizedSymbol.getHeight());
                        break;

                    // No position is reset after setDimensions here.
                    case SwingConstants.NORTH_WEST: /* north west */
                        customizedSymbol.setDimensions(controlSymbol.getWidth() * scaleFactor, controlSymbol.getHeight() * scaleFactor);
                        break;

                    // centerResize sets the vertical placement. x is then reset so the right edge
                    // stays.
                    case SwingConstants.EAST: /* east */
                        customizedSymbol.centerResize(controlSymbol.getWidth() * scaleFactor, controlSymbol.getHeight() * scaleFactor);
                        customizedSymbol.setX(controlSymbol.getX() + controlSymbol.getWidth() - customizedSymbol.getWidth());
                        break;

                    // After centerResize, y is reset so the bottom edge stays.
                    case SwingConstants.SOUTH: /* south */
                        customizedSymbol.centerResize(controlSymbol.getWidth() * scaleFactor, controlSymbol.getHeight() * scaleFactor);
                        customizedSymbol.setY(controlSymbol.getY() + controlSymbol.getHeight() - customizedSymbol.getHeight());
                        break;

                    // Restoring the original x keeps the left edge. The vertical placement comes
                    // from centerResize.
                    case SwingConstants.WEST: /* west */
                        customizedSymbol.centerResize(controlSymbol.getWidth() * scaleFactor, controlSymbol.getHeight() * scaleFactor);
                        customizedSymbol.setX(controlSymbol.getX());
                        break;

                    // Restoring the original y keeps the top edge.
                    case SwingConstants.NORTH: /* north */
                        customizedSymbol.centerResize(controlSymbol.getWidth() * scaleFactor, controlSymbol.getHeight() * scaleFactor);
                        customizedSymbol.setY(controlSymbol.getY());
                        break;

                    // CENTER and any unrecognized anchor value rely on centerResize alone.
                    case SwingConstants.CENTER: /* center */
                    default:
                        customizedSymbol.centerResize(controlSymbol.getWidth() * scaleFactor, controlSymbol.getHeight() * scaleFactor);
                } /* end switch */
                // The enlarged clone is returned instead of the original symbol.
                return customizedSymbol;
            }
            /* large enough: no customized curve */
            return null;
        }
        /* otherwise, return the superclass' results */
        return super.getCustomizedCurve(canvas, curve, paintingBounds2D);
    }

    /**
     * Customize rendering logic for <i>renderer</i>.<br>
     * The canvas passed as parameter is for informational purposes;
     * rendering is not performed in this method.
     */
    protected void customizeRenderer(Canvas canvas, Curve curve, Component renderer) {
        // Renderers for other curves are left unchanged.
        if ( curve instanceof DefaultControlSymbol ) {
            // The control's model name becomes the tooltip body.
            ElectronicControl ec = ((DefaultControlSymbol) curve).getControl();
            // Swing renders tooltip text that starts with "<html>" as HTML. The &nbsp; entities
            // pad the model name on both sides.
            String text = new StringBuffer()
                    .append("<html>")
                    .append(" <font size=\"2\" face=\"sans-serif\">")
                    .append(" <center>")
                    .append("&nbsp;").append( ec.getModelName() ).append("&nbsp;")
                    .append("</font></html>")
                    .toString();
            // The tooltip is set only on Swing components.
            if ( renderer instanceof JComponent )
                ((JComponent) renderer).setToolTipText(text);

            ((DefaultControlSymbolRenderer) renderer).setSourceSelect(((DefaultControlSymbol) curve).isSourceSelect());
        }
    }
}
