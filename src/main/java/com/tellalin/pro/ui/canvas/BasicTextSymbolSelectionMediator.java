package com.tellalin.pro.ui.canvas;

import java.awt.Component;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.font.FontRenderContext;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * BasicTextSymbolSelectionMediator connects a BasicTextSymbol to the BasicTextSymbolSelectionRenderer
 * 
 */
public class BasicTextSymbolSelectionMediator implements CanvasSelectionMediator {
	
    /**
     * Only text symbols in the model are prepared. The renderer must be a
     * BasicTextSymbolSelectionRenderer, or the cast fails.
     */
    public void prepareCanvasSelectionRenderer(Canvas canvas, Object symbol, Component renderer) {
        CanvasModel model = canvas.getModel();
        if (model.isSymbol(symbol) && symbol instanceof AbstractTextSymbol ) {
           TextSymbol textSymbol = (TextSymbol)symbol;
           BasicTextSymbolSelectionRenderer btsRenderer = (BasicTextSymbolSelectionRenderer)renderer;
           // update renderer
           prepareRenderer( canvas, btsRenderer, textSymbol );
        }
    }

    /**
     * The component reaches handleWidth pixels left of the text for the anchor box. Position and
     * size scale the same way as in the other text mediators.
     */
    protected void prepareRenderer(Canvas canvas, BasicTextSymbolSelectionRenderer btsRenderer, TextSymbol textSymbol) {
        double scaleFactor = canvas.getScaleFactor();

        int hmargin = btsRenderer.getHandleWidth(); // offset by the handle width

        Font font = textSymbol.getFont();
        FontRenderContext frc = new FontRenderContext(null, true, false);
        Rectangle2D wr2 = font.getStringBounds(textSymbol.getText(), frc);
        // find top of glyphs
        double textAscent = -wr2.getY();
        wr2.getHeight();
        // set origin and size
        wr2.setRect(textSymbol.getX(), textSymbol.getY(), wr2.getWidth(), wr2.getHeight());

		// get bounds of text in pixel coordinates
      Rectangle2D r2 = new Rectangle2D.Double();
      // A fixed font keeps its pixel size, so only the position scales. Otherwise width, height
      // and ascent all scale.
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
		btsRenderer.setLocation(pixelRect.x-hmargin, pixelRect.y); // prepare to paint at x-hmargin, y pixels
		btsRenderer.setSize(pixelRect.width+hmargin, pixelRect.height); // prepare to paint in a space width+hmargin, height pixels
      // Origin y is the baseline, so the selection line underlines the text along its baseline.
      btsRenderer.setOrigin( hmargin, (int)Math.round(textAscent) ); // prepare to paint at hmargin,textAscent in local coordinates
      btsRenderer.setLength( pixelRect.width ); // prepare to draw a line as long as the text is wide
	  }
}
