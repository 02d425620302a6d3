/*
 * Sizes and positions text-symbol renderers on the canvas and maps resize drags back onto a
 * symbol's position. Each public entry point acts only on objects that pass its AbstractTextSymbol
 * check (and, in most, the model's isSymbol check), casts them to TextSymbol and hands off to a
 * protected helper. prepareRenderer measures the text with the symbol's font and scales it by the
 * canvas scale factor unless the font size is fixed. It then adds the parent's origin offset and
 * sets the renderer's bounds, baseline origin and text. updateSymbolBounds changes only the
 * symbol's x and y, and shapes are never changed.
 */
package com.tellalin.pro.ui.canvas;

import java.awt.Component;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.font.TextAttribute;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.text.AttributedString;

/**
 * BasicTextSymbolMediator connects a BasicTextSymbol to the BasicTextSymbolRenderer
 * 
 */
public class BasicTextSymbolMediator implements CanvasSymbolMediator {

    /**
     * Any other symbol is ignored silently; the renderer passed in must be a
     * BasicTextSymbolRenderer, or the cast fails.
     */
    public void prepareCanvasSymbolRenderer(Canvas canvas, Object symbol, Component renderer) {
        CanvasModel model = canvas.getModel();
        if (model.isSymbol(symbol) && symbol instanceof AbstractTextSymbol ) {
           TextSymbol textSymbol = (TextSymbol)symbol;
           BasicTextSymbolRenderer btsRenderer = (BasicTextSymbolRenderer)renderer;
           // update renderer
           prepareRenderer( canvas, btsRenderer, textSymbol );
        }
    }

    /**
     * baseRect holds the bounds before the drag and rect the bounds after it.
     */
    public void updateCanvasSymbolBounds(Canvas canvas, Object symbol, Rectangle2D baseRect, Rectangle2D rect, boolean mirrorX, boolean mirrorY ) {
       CanvasModel model = canvas.getModel();
       if (model.isSymbol(symbol) && symbol instanceof AbstractTextSymbol ) {
          TextSymbol textSymbol = (TextSymbol)symbol;
          // update bounds
          updateSymbolBounds( canvas, textSymbol, baseRect, rect, mirrorX, mirrorY );
       }
    }

    public void updateCanvasSymbolShape(Canvas canvas, Object symbol, Shape baseShape, Shape shape ) {
       CanvasModel model = canvas.getModel();
       if (model.isSymbol(symbol) && symbol instanceof AbstractTextSymbol ) {
          TextSymbol textSymbol = (TextSymbol)symbol;
          // update shape
          updateSymbolShape( canvas, textSymbol, baseShape, shape );
       }
    }

    /**
     * Unlike the other entry points, this one skips the model's isSymbol check and returns null
     * for anything that is not a text symbol.
     */
    public Rectangle2D getBoundingBox(Canvas canvas, Object symbol) {
       if ( symbol instanceof AbstractTextSymbol ) {
          Shape boundingBox = getShapingBox( canvas, symbol );
          return boundingBox.getBounds2D();
       }
       return null;
    }

    public Shape getShapingBox(Canvas canvas, Object symbol) {
       if ( symbol instanceof AbstractTextSymbol ) {
          TextSymbol textSymbol = (TextSymbol)symbol;
          // get the basic shape
          Shape worldShape = textSymbol.getShape();
          // offset for grouped symbols
          Point2D offset = canvas.getSymbolOriginOffset( textSymbol.getParent() );
          // The translation is in world units and is not scaled, unlike the pixel offset used in
          // prepareRenderer.
          AffineTransform transform = new AffineTransform();
          transform.setToTranslation( offset.getX(), offset.getY() );
          // allow for translation
          return transform.createTransformedShape( worldShape );
       }
       return null;
    }

   /**
    * Location, size and origin must agree: the renderer's top sits one ascent above the baseline,
    * and the origin pushes the text back down by that ascent.
    */
   protected void prepareRenderer(Canvas canvas, BasicTextSymbolRenderer btsRenderer, TextSymbol textSymbol) {
      double scaleFactor = canvas.getScaleFactor();

        // margin around the text (none)
        int margin = 0;
        // get textSymbol parameters
        
        Font font = textSymbol.getFont();
        FontRenderContext frc = new FontRenderContext(null, true, false);
        // String bounds are relative to the baseline, so their y is negative, and negating it
        // gives a positive ascent.
        Rectangle2D wr2 = font.getStringBounds(textSymbol.getText(), frc);
        // find top of glyphs
        double textAscent = -wr2.getY();
        wr2.getHeight();
        // set origin and size
        wr2.setRect(textSymbol.getX(), textSymbol.getY(), wr2.getWidth(), wr2.getHeight());
      
		// get bounds of text in pixel coordinates
      Rectangle2D r2 = new Rectangle2D.Double();
      // With a fixed font size, only the position scales. For scale 2, x=10, y=20, ascent 12 and
      // width 50, this gives (20, 28, 50, h); the scaled branch gives (20, 16, 100, 2h) and an
      // ascent of 24.
      if ( textSymbol.isFontSizeFixed() ) { // fixed size font
         r2.setRect( wr2.getX()*scaleFactor, wr2.getY()*scaleFactor-textAscent, wr2.getWidth(), wr2.getHeight() );
      } else {
         r2.setRect( wr2.getX()*scaleFactor, (wr2.getY()-textAscent)*scaleFactor, wr2.getWidth()*scaleFactor, wr2.getHeight()*scaleFactor );
         textAscent *= scaleFactor;
      }
      // get symbol origin, which allows symbols to be grouped
      Point2D parentOffset = canvas.getSymbolOriginOffset( textSymbol.getParent() );
	  int originX = (int)Math.round( parentOffset.getX()*scaleFactor );
	  int originY = (int)Math.round( parentOffset.getY()*scaleFactor );

		// convert bounds to integer pixel coordinates
		Rectangle pixelRect = new Rectangle(
				originX + (int) Math.round(r2.getX()),
				originY + (int) Math.round(r2.getY()),
				(int) Math.round(r2.getWidth()),
				(int) Math.round(r2.getHeight()));

		// set bounds for renderer...
		btsRenderer.setLocation(pixelRect.x-margin, pixelRect.y-margin); // prepare to paint at x-margin, y-margin pixels
		btsRenderer.setSize(pixelRect.width+margin, pixelRect.height+margin); // prepare to paint in a space width+margin,height+margin pixels
      // Location y plus this origin y puts the baseline at the symbol's y times the scale factor.
      btsRenderer.setOrigin( 0, (int)Math.round(textAscent)+margin ); // prepare to paint at 0,textAscent+margin in local coordinates

      // set text
		AttributedString as = textSymbol.getAttributedString();
      if ( !textSymbol.isFontSizeFixed()) {
            // The size attribute is applied to the whole string, so it overrides any per-run
            // sizes.
            as.addAttribute( TextAttribute.SIZE, new Float(textSymbol.getFontSize()*scaleFactor) );
      }
		btsRenderer.setAttributedString( as );
	}

    protected void updateSymbolBounds(Canvas canvas, TextSymbol textSymbol, Rectangle2D r1d, Rectangle2D r2d, boolean mirrorX, boolean mirrorY) {
        if ( textSymbol instanceof AbstractTextSymbol ) { // we know its an AbstractTextSymbol
           AbstractTextSymbol absTextSymbol = (AbstractTextSymbol)textSymbol;
           Point2D offset = canvas.getSymbolOriginOffset( textSymbol.getParent() );
           // Only the translation entries are used here; the scale factors in ts[2] and ts[3] are
           // ignored.
           double[] ts = getUpdatedTranslationAndScale( textSymbol, r1d, r2d,mirrorX, mirrorY, offset );
           absTextSymbol.setX( ts[0] );
           absTextSymbol.setY( ts[1] );
        }
    }

    /**
     * Maps the symbol's box in absolute coordinates from r1d to r2d in proportion; a null offset
     * counts as zero.
     */
    protected double[] getUpdatedTranslationAndScale(TextSymbol textSymbol, Rectangle2D r1d, Rectangle2D r2d, boolean mirrorX, boolean mirrorY, Point2D offset) {
        // Get symbol bb
        Font font = textSymbol.getFont();
        FontRenderContext frc = new FontRenderContext(null, true, false);
        Rectangle2D shapebb = font.getStringBounds(textSymbol.getText(), frc);
        double ascent = -shapebb.getY();
        double ox = 0;
        double oy = 0;
        if ( offset != null ) {
           ox = offset.getX();
           oy = offset.getY();
        }
        // adjust location for origin offset
        shapebb.setRect( textSymbol.getX()+ox, textSymbol.getY()+oy, shapebb.getWidth(), shapebb.getHeight() );

        // Get factor to go from base bounds to updated one
        double factorX = r2d.getWidth() / r1d.getWidth();
        // Plain double division, so an r1d of zero width or height yields an infinite or NaN
        // factor.
        double factorY = r2d.getHeight() / r1d.getHeight();
        double tx;
        if (mirrorX) {
            // Mirroring maps the right edge. With r1d at x 0, width 100, r2d at x 0, width 200,
            // and text at x 10, width 20: tx = 200 - 30*2 = 140.
            tx = r2d.getX() + r2d.getWidth() - ((shapebb.getX() + shapebb.getWidth() - r1d.getX()) * factorX);
        }
        else {
            // Same numbers unmirrored: tx = 0 + 10*2 = 20.
            tx = r2d.getX() + ((shapebb.getX() - r1d.getX()) * factorX);
        }
        double ty;
        if (mirrorY) {
            // shapebb's y is the baseline. Subtracting the ascent gives the top, adding the height
            // gives the bottom, and the mirrored bottom becomes the new top before the ascent is
            // added back.
            ty = r2d.getY() + r2d.getHeight() - ((shapebb.getY() - ascent + shapebb.getHeight() - r1d.getY()) * factorY) + ascent;
        }
        else {
            ty = r2d.getY() + ((shapebb.getY() - r1d.getY()) * factorY);
        }

        double[] ts = new double[4];
        // Returned positions are relative to the parent origin again, matching what setX and setY
        // store.
        ts[0] = tx - ox; // subtract origin offset in preparation for pre-origin offset
        ts[1] = ty - oy;
        ts[2] = factorX;
        ts[3] = factorY;
        return ts;
    }
    protected void updateSymbolShape(Canvas canvas, TextSymbol textSymbol, Shape s1, Shape s2) {
       if ( textSymbol instanceof AbstractTextSymbol ) {
          // text symbols are not reshaped
       }
    }
}
