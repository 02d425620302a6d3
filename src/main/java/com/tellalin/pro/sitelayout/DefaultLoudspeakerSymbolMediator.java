/*
 * Supplies the canvas with two customizations for loudspeaker symbols and passes every other curve
 * to the inherited behaviour. getCustomizedCurve handles symbols whose drawn bounds are under 7 on
 * either side: it enlarges a copy and keeps the anchored edge or corner where it was, while the
 * original symbol is left unchanged. customizeRenderer builds an HTML tooltip from the symbol's
 * loudspeaker, giving model name, tap, mounting height in the model's length unit, and yaw, pitch
 * and roll.
 */
package com.tellalin.pro.sitelayout;

import com.tellalin.pro.audio.device.Loudspeaker;
import com.tellalin.pro.ui.canvas.BasicCurveMediator;
import com.tellalin.pro.ui.canvas.Canvas;
import com.tellalin.pro.ui.canvas.Curve;
import com.dautelle.quantity.Length;

import java.awt.Component;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;
import javax.swing.SwingConstants;

/**
 *  Mediator class for all loudspeaker symbols.
 *
 */
public class DefaultLoudspeakerSymbolMediator extends BasicCurveMediator {

    /**
     * Returns one of three results: an enlarged clone when the bounds are too small, null when a
     * loudspeaker symbol is already large enough, and the superclass result for any other curve.
     */
    protected Curve getCustomizedCurve(Canvas canvas, Curve curve, Rectangle2D bounds2d) {

        if (curve instanceof DefaultLoudspeakerSymbol) {
            DefaultLoudspeakerSymbol dls = (DefaultLoudspeakerSymbol)curve;
            double minSize = 7;
            if (bounds2d.getWidth() < minSize || bounds2d.getHeight() < minSize) {
                // Enlarge a copy of the symbol, keeping it fixed at its anchor spot
                double factor = minSize / Math.min(bounds2d.getWidth(), bounds2d.getHeight());
                DefaultLoudspeakerSymbol dls2 = (DefaultLoudspeakerSymbol)dls.clone();
                // Edge anchors resize about the centre and then restore the one coordinate that
                // must stay put. Corner anchors set the new size and then shift x and/or y so the
                // anchored corner keeps its old position.
                switch (dls.getAnchorSpot()) {
                    case SwingConstants.NORTH:
                        dls2.centerResize(dls.getWidth() * factor, dls.getHeight() * factor);
                        dls2.setY(dls.getY());
                        break;
                    case SwingConstants.NORTH_EAST:
                        dls2.setDimensions(dls.getWidth() * factor, dls.getHeight() * factor);
                        // The right edge stays where it was: with x 10, width 4 and factor 2 the
                        // new width is 8, so x becomes 10 + 4 - 8 = 6 and the right edge is still
                        // at 14.
                        dls2.setX(dls.getX() + dls.getWidth() - dls2.getWidth());
                        break;
                    case SwingConstants.EAST:
                        dls2.centerResize(dls.getWidth() * factor, dls.getHeight() * factor);
                        dls2.setX(dls.getX() + dls.getWidth() - dls2.getWidth());
                        break;
                    case SwingConstants.SOUTH_EAST:
                        dls2.setDimensions(dls.getWidth() * factor, dls.getHeight() * factor);
                        dls2.setX(dls.getX() + dls.getWidth() - dls2.getWidth());
                        dls2.setY(dls.getY() + dls.getHeight() - dls2.getHeight());
                        break;
                    case SwingConstants.SOUTH:
                        dls2.centerResize(dls.getWidth() * factor, dls.getHeight() * factor);
                        dls2.setY(dls.getY() + dls.getHeight() - dls2.getHeight());
                        break;
                    case SwingConstants.SOUTH_WEST:
                        dls2.setDimensions(dls.getWidth() * factor, dls.getHeight() * factor);
                        dls2.setY(dls.getY() + dls.getHeight() - dls2.getHeight());
                        break;
                    case SwingConstants.WEST:
                        dls2.centerResize(dls.getWidth() * factor, dls.getHeight() * factor);
                        dls2.setX(dls.getX());
                        break;
                    case SwingConstants.NORTH_WEST:
                        dls2.setDimensions(dls.getWidth() * factor, dls.getHeight() * factor);
                        break;
                    default:
                        dls2.centerResize(dls.getWidth() * factor, dls.getHeight() * factor);
                        break;
                }
                return dls2;
            }
            return null;
        }
        return super.getCustomizedCurve(canvas, curve, bounds2d);
    }


    protected void customizeRenderer(Canvas canvas, Curve curve, Component renderer) {
        if (curve instanceof DefaultLoudspeakerSymbol) {
            Loudspeaker ls = ((DefaultLoudspeakerSymbol)curve).getLoudspeaker();
            // The canvas model must be a SiteLayoutModel. Meters are used only when its length
            // unit is exactly Length.METER; any other unit is shown in feet with a ' mark.
            boolean inMeters = ((SiteLayoutModel)canvas.getModel()).getLengthUnit() == Length.METER;
            String unitStr = inMeters ? "m" : "'";

            // The z component of the loudspeaker's translation is taken as feet and then converted
            // to the display unit.
            Length heightLength = new Length(ls.getTranslation().z(), Length.FOOT);
            // Rounds to one decimal: 10 ft shown in meters is 3.048, times 10 is 30.48, rounded to
            // 30, divided by 10.0 gives 3.0.
            double height = Math.round(heightLength.in(inMeters ? Length.METER : Length.FOOT).doubleValue() * 10) / 10.0;

            String text =
                    "<html>" +
                    " <font size=\"3\" face=\"sans-serif\">" +
                    " <center>&nbsp;" +
                    ls.getModelName() +
                    "&nbsp;" +
                    "<p> &nbsp; @ " +
                    ls.getTap() +
                    " W" +
                    "<p> &nbsp; <font size=\"2\"> Mounting Height: </font>" +
                    height +
                    unitStr +
                    " &nbsp;" +
                    "<p> &nbsp; <font size=\"2\"> Yaw: &nbsp;" +
                    ls.getYaw() +
                    "\u00b0" +
                    "&nbsp; Pitch: &nbsp;" +
                    ls.getPitch() +
                    "\u00b0" +
                    "&nbsp; Roll: &nbsp;" +
                    ls.getRoll() +
                    "\u00b0" +
                    "</font></html>";

            // A renderer that is not a JComponent gets no tooltip, and the text built above is
            // discarded.
            if (renderer instanceof JComponent) {
                ((JComponent)renderer).setToolTipText(text);
            }
        }
    }
}
