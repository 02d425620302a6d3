/*
 * Enlarges source symbols that would be drawn too small and prepares their renderer.
 * getCustomizedCurve checks the symbol's on-canvas bounds, and if either side is under 30 it
 * returns a scaled copy that keeps the edge or corner named by the symbol's anchor in place.
 * customizeRenderer puts an HTML tooltip naming the source type on the renderer and hands it the
 * symbol it will draw. Curves that are not source symbols go to the base class in both methods.
 */
package com.tellalin.pro.sitelayout;

import com.tellalin.pro.audio.device.ElectronicSource;
import com.tellalin.pro.audio.device.SourceConstants;
import com.tellalin.pro.ui.canvas.BasicCurveMediator;
import com.tellalin.pro.ui.canvas.Canvas;
import com.tellalin.pro.ui.canvas.Curve;

import java.awt.Component;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;
import javax.swing.SwingConstants;

public class DefaultSourceSymbolMediator
  extends BasicCurveMediator
{

  protected Curve getCustomizedCurve(Canvas canvas, Curve curve, Rectangle2D bounds2d) {
    if (curve instanceof DefaultSourceSymbol) {
      DefaultSourceSymbol dss = (DefaultSourceSymbol)curve;
      double minSize = 30.0D;
      // Only a symbol narrower or shorter than 30 on the canvas is replaced; one that is at least
      // 30 both ways gets null back below.
      if ((bounds2d.getWidth() < minSize) || (bounds2d.getHeight() < minSize)) {
        // The smaller side sets the factor, so it reaches exactly 30: bounds 15 by 40 give 30 / 15
        // = 2, and both sides of the symbol double.
        double factor = minSize / Math.min(bounds2d.getWidth(), bounds2d.getHeight());
        // The copy is resized so the symbol held by the model keeps its size and position.
        DefaultSourceSymbol dss2 = (DefaultSourceSymbol)dss.clone();
        switch (dss.getAnchorSpot()) {
          case SwingConstants.NORTH: 
            dss2.centerResize(dss.getWidth() * factor, dss.getHeight() * factor);
            dss2.setY(dss.getY());
            break;
          case SwingConstants.NORTH_EAST: 
            // Corner anchors grow from the clone's unchanged top-left, then shift so the anchored
            // corner stays put: x 10, width 20, factor 2 gives width 40 and x 10 + 20 - 40 = -10,
            // so the right edge stays at 30.
            dss2.setDimensions(dss.getWidth() * factor, dss.getHeight() * factor);
            dss2.setX(dss.getX() + dss.getWidth() - dss2.getWidth());
            break;
          case SwingConstants.EAST: 
            dss2.centerResize(dss.getWidth() * factor, dss.getHeight() * factor);
            dss2.setX(dss.getX() + dss.getWidth() - dss2.getWidth());
            break;
          case SwingConstants.SOUTH_EAST: 
            dss2.setDimensions(dss.getWidth() * factor, dss.getHeight() * factor);
            dss2.setX(dss.getX() + dss.getWidth() - dss2.getWidth());
            dss2.setY(dss.getY() + dss.getHeight() - dss2.getHeight());
            break;
          case SwingConstants.SOUTH: 
            dss2.centerResize(dss.getWidth() * factor, dss.getHeight() * factor);
            dss2.setY(dss.getY() + dss.getHeight() - dss2.getHeight());
            break;
          case SwingConstants.SOUTH_WEST: 
            dss2.setDimensions(dss.getWidth() * factor, dss.getHeight() * factor);
            dss2.setY(dss.getY() + dss.getHeight() - dss2.getHeight());
            break;
          case SwingConstants.WEST: 
            dss2.centerResize(dss.getWidth() * factor, dss.getHeight() * factor);
            dss2.setX(dss.getX());
            break;
          case SwingConstants.NORTH_WEST: 
            dss2.setDimensions(dss.getWidth() * factor, dss.getHeight() * factor);
            break;
          // Any other anchor, such as CENTER, resizes about the centre with no further shift.
          default: 
            dss2.centerResize(dss.getWidth() * factor, dss.getHeight() * factor);
            
            break;
        }
        return dss2;
      }
      return null;
    }
    return super.getCustomizedCurve(canvas, curve, bounds2d);
  }
  
  protected void customizeRenderer(Canvas canvas, Curve curve, Component renderer)
  {
    if ((curve instanceof DefaultSourceSymbol)) {
      ElectronicSource es = ((DefaultSourceSymbol)curve).getSource();
      // The source's type is used as an index, so a type outside sourceMetaTypeStrings throws
      // ArrayIndexOutOfBoundsException.
      String typeString = SourceConstants.sourceMetaTypeStrings[es.getType()];
      
      String text = new StringBuffer().append("<html> <font size=\"2\" face=\"sans-serif\"> <center>&nbsp;").append(typeString).append("&nbsp;").append("</font></html>").toString();
      // The renderer must be a DefaultSourceSymbolRenderer, since the cast below is unconditional,
      // and it gets the symbol that drawExtra reads.
      if ((renderer instanceof JComponent)) {
        ((JComponent)renderer).setToolTipText(text);
      }
      ((DefaultSourceSymbolRenderer)renderer).setSymbol((DefaultSourceSymbol)curve);
    }
  }
}
