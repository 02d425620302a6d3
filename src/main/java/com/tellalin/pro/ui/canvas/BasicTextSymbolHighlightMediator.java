package com.tellalin.pro.ui.canvas;

import java.awt.Component;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.font.FontRenderContext;
import java.awt.font.TextAttribute;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.text.AttributedString;

/**
 * BasicTextSymbolHighlightMediator connects a text symbol to the BasicTextSymbolHighlightRenderer
 *
 */
public class BasicTextSymbolHighlightMediator implements CanvasHighlightMediator {

    /**
     * Only model symbols that are AbstractTextSymbol get prepared. Any other symbol leaves the
     * renderer untouched. The renderer must be a BasicTextSymbolHighlightRenderer, or the cast
     * throws ClassCastException.
     */
    public void prepareCanvasHighlightRenderer(Canvas canvas, Object symbol, Component renderer) {
        CanvasModel model = canvas.getModel();
        if (model.isSymbol(symbol) && symbol instanceof AbstractTextSymbol) {
            TextSymbol textSymbol = (TextSymbol) symbol;
            BasicTextSymbolHighlightRenderer btsRenderer = (BasicTextSymbolHighlightRenderer) renderer;
            // update renderer
            prepareRenderer(canvas, btsRenderer, textSymbol);
        }
    }

    protected void prepareRenderer(Canvas canvas, BasicTextSymbolHighlightRenderer btsRenderer, TextSymbol textSymbol) {
        double scaleFactor = canvas.getScaleFactor();

        // calculate margins; the horizontal margin leaves room for the cross
        int offset = 0;
        int crossWidth = btsRenderer.getCrossWidth();
        // The component reaches crossWidth pixels left of the text so the cross, which is drawn
        // left of the text origin, stays inside its bounds.
        int hmargin = crossWidth;
        // get textSymbol parameters

        Font font = textSymbol.getFont();
        // This context has no transform, so the bounds are measured in unscaled world units
        // whatever the zoom.
        FontRenderContext frc = new FontRenderContext(null, true, false);
        Rectangle2D wr2 = font.getStringBounds(textSymbol.getText(), frc);
        // find top of glyphs
        double textAscent = -wr2.getY();
        wr2.getHeight();
        // set origin and size
        wr2.setRect(textSymbol.getX(), textSymbol.getY(), wr2.getWidth(), wr2.getHeight());

        // get bounds of text in pixel coordinates
        Rectangle2D r2 = new Rectangle2D.Double();
        // A fixed-size font keeps its pixel size at any zoom, so only the position scales. Width,
        // height and ascent stay as measured. At scale 2, x 10 becomes 20 while the width is
        // unchanged.
        if (textSymbol.isFontSizeFixed()) { // fixed size font
            r2.setRect(wr2.getX() * scaleFactor, wr2.getY() * scaleFactor - textAscent, wr2.getWidth(), wr2.getHeight());
        }
        else {
            // The symbol Y is the baseline, so subtracting the ascent puts the box top at the top
            // of the glyphs. The ascent is scaled as well because it becomes the renderer's local
            // baseline.
            r2.setRect(wr2.getX() * scaleFactor, (wr2.getY() - textAscent) * scaleFactor, wr2.getWidth() * scaleFactor,
                    wr2.getHeight() * scaleFactor);
            textAscent *= scaleFactor;
        }
        // get symbol origin, which allows symbols to be grouped
        Point2D parentOffset = canvas.getSymbolOriginOffset(textSymbol.getParent());
        int originX = (int) Math.round(parentOffset.getX() * scaleFactor);
        int originY = (int) Math.round(parentOffset.getY() * scaleFactor);

        // convert bounds to integer pixel coordinates
        Rectangle pixelRect = new Rectangle(originX + (int) Math.round(r2.getX()),
                originY+ (int) Math.round(r2.getY()), (int) Math.round(r2.getWidth()), (int) Math.round(r2.getHeight()));

        // set bounds for renderer...
        // prepare to paint at x-hmargin, y pixels
        btsRenderer.setLocation(pixelRect.x-offset-hmargin, pixelRect.y-offset); 
        // prepare to paint in a space width+hmargin,height pixels
        btsRenderer.setSize(pixelRect.width+hmargin, pixelRect.height); 
        // prepare to paint at hmargin,textAscent in local coordinates
        btsRenderer.setOrigin( hmargin, (int)Math.round(textAscent) );

        // set text
        AttributedString as = textSymbol.getAttributedString();
        // The font size is scaled to match the scaled bounds, so size 10 at scale 1.5 paints at
        // 15.
        if ( !textSymbol.isFontSizeFixed()) {
            as.addAttribute( TextAttribute.SIZE, new Float(textSymbol.getFontSize()*scaleFactor) );
        }
        btsRenderer.setAttributedString( as );
    }

}
