/*
 * Gives sense mic symbols the same treatment the loudspeaker mediator gives its symbols, with a
 * minimum drawn size of 30 instead of 7, and passes other curves to the inherited behaviour.
 * customizeRenderer sets a tooltip with the device's model name. It then hands the symbol to the
 * renderer, which DefaultSenseMicSymbolRendererFactory creates without one, so the renderer must
 * be a DefaultSenseMicSymbolRenderer.
 */
package com.tellalin.pro.sitelayout;

import com.tellalin.pro.audio.device.Device;
import com.tellalin.pro.ui.canvas.BasicCurveMediator;
import com.tellalin.pro.ui.canvas.Canvas;
import com.tellalin.pro.ui.canvas.Curve;

import java.awt.Component;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;
import javax.swing.SwingConstants;

/**
 *  Mediator class for all DefaultSenseMic symbols.
 *
 */
public class DefaultSenseMicSymbolMediator extends BasicCurveMediator {

    /**
     * Returns one of three results: an enlarged clone when either side of the bounds is under 30,
     * null when a sense mic symbol is already large enough, and the superclass result for other
     * curves.
     */
    protected Curve getCustomizedCurve(Canvas canvas, Curve curve, Rectangle2D bounds2d) {

        if (curve instanceof DefaultSenseMicSymbol) {
            DefaultSenseMicSymbol dss = (DefaultSenseMicSymbol)curve;
            double minSize = 30;
            if (bounds2d.getWidth() < minSize || bounds2d.getHeight() < minSize) {
                // Enlarge a copy of the symbol, keeping it fixed at its anchor spot
                double factor = minSize / Math.min(bounds2d.getWidth(), bounds2d.getHeight());
                DefaultSenseMicSymbol ms2 = (DefaultSenseMicSymbol)dss.clone();
                switch (dss.getAnchorSpot()) {
                    case SwingConstants.NORTH:
                        ms2.centerResize(dss.getWidth() * factor, dss.getHeight() * factor);
                        ms2.setY(dss.getY());
                        break;
                    case SwingConstants.NORTH_EAST:
                        ms2.setDimensions(dss.getWidth() * factor, dss.getHeight() * factor);
                        ms2.setX(dss.getX() + dss.getWidth() - ms2.getWidth());
                        break;
                    case SwingConstants.EAST:
                        ms2.centerResize(dss.getWidth() * factor, dss.getHeight() * factor);
                        ms2.setX(dss.getX() + dss.getWidth() - ms2.getWidth());
                        break;
                    case SwingConstants.SOUTH_EAST:
                        ms2.setDimensions(dss.getWidth() * factor, dss.getHeight() * factor);
                        ms2.setX(dss.getX() + dss.getWidth() - ms2.getWidth());
                        ms2.setY(dss.getY() + dss.getHeight() - ms2.getHeight());
                        break;
                    // The bottom edge is kept: with y 20, height 10 and a new height of 25, y
                    // becomes 20 + 10 - 25 = 5.
                    case SwingConstants.SOUTH:
                        ms2.centerResize(dss.getWidth() * factor, dss.getHeight() * factor);
                        ms2.setY(dss.getY() + dss.getHeight() - ms2.getHeight());
                        break;
                    case SwingConstants.SOUTH_WEST:
                        ms2.setDimensions(dss.getWidth() * factor, dss.getHeight() * factor);
                        ms2.setY(dss.getY() + dss.getHeight() - ms2.getHeight());
                        break;
                    case SwingConstants.WEST:
                        ms2.centerResize(dss.getWidth() * factor, dss.getHeight() * factor);
                        ms2.setX(dss.getX());
                        break;
                    case SwingConstants.NORTH_WEST:
                        ms2.setDimensions(dss.getWidth() * factor, dss.getHeight() * factor);
                        break;
                    default:
                        ms2.centerResize(dss.getWidth() * factor, dss.getHeight() * factor);
                        break;
                }
                return ms2;
            }
            return null;
        }
        return super.getCustomizedCurve(canvas, curve, bounds2d);
    }


    protected void customizeRenderer(Canvas canvas, Curve curve, Component renderer) {
        if (curve instanceof DefaultSenseMicSymbol) {
            // The symbol must hold a device, since its model name is read directly.
            Device device = ((DefaultSenseMicSymbol)curve).getSenseMic();

            String text =
                    "<html>" +
                    " <font size=\"2\" face=\"sans-serif\">" +
                    " <center>&nbsp;" +
                    device.getModelName() +
                    "&nbsp;" +
                    "</font></html>";

            if (renderer instanceof JComponent) {
                ((JComponent)renderer).setToolTipText(text);
            }

            ((DefaultSenseMicSymbolRenderer)renderer).setSymbol((DefaultSenseMicSymbol)curve);


        }
    }
}
