package com.tellalin.pro.ui.canvas;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.text.AttributedString;

import javax.swing.JComponent;

/**
 * BasicTextSymbolHighlightRenderer is a simple renderer that highlights by adding an X to the left (base) of the text.
 * 
 */
public class BasicTextSymbolHighlightRenderer extends JComponent {

    static public final int DEFAULT_CROSS_WIDTH = 4;
    static public final int DEFAULT_PEN_WIDTH = 1;

    private Paint fillPaint;
    private int crossWidth;
    private int penWidth;

    /**
     * Constructor
     */
    public BasicTextSymbolHighlightRenderer() {
        // Default highlight colour. Use the other constructor for any other paint.
        this( new Color( 0x04, 0x56, 0xac ) );
    }

    public BasicTextSymbolHighlightRenderer( Paint fillPaint ) {
        // initialize parameters
        this.fillPaint = fillPaint;
        this.crossWidth = DEFAULT_CROSS_WIDTH;
        this.penWidth = DEFAULT_PEN_WIDTH;
        // initialize attributedString
        attributedString = null;
        textLayout = null;
        origin = new Point( 0, 0 );
        // Non-opaque, so only the text and the cross are painted and the canvas shows through.
        setOpaque( false );
    }

    /**
     * Returns the current text layout
     * 
     * @return the rendering text layout
     */
    public TextLayout getTextLayout() {
        return textLayout;
    }

    /**
     * Returns the current cross width
     */
    public int getCrossWidth() {
        return crossWidth;
    }

    /**
     * Returns the current pen width
     */
    public int getPenWidth() {
        return penWidth;
    }

    /**
     * The highlight paint is added as FOREGROUND over the whole string, so the passed object
     * itself is recoloured. A null argument throws at addAttribute.
     */
    public void setAttributedString( AttributedString as ) {
        // save text
        attributedString = as;
        attributedString.addAttribute( TextAttribute.FOREGROUND, fillPaint ); // highlight color

    }

    /**
     * Method setOrigin
     * 
     * @param x
     *            the x origin
     * @param y
     *            the y origin
     */
    public void setOrigin( int x, int y ) {
        origin.x = x;
        origin.y = y;
    }

    /**
     * overrides JComponent.paint
     */
    public void paint( Graphics g ) {
        // Nothing is painted until a string has been set.
        if ( attributedString == null ) return;
        Graphics2D g2d = (Graphics2D) g;
        g2d.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );
        // The layout is rebuilt on every paint from this graphics' own render context, so
        // measurements match the device.
        g2d.setRenderingHint( RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY );
        // create text layout
        textLayout = new TextLayout( attributedString.getIterator(), g2d.getFontRenderContext() );
        // draw it (smoothly)
        textLayout.draw( g2d, (float) origin.getX(), (float) origin.getY() );
        //draw highlight cross
        drawAnchorCross( g2d, origin );
    }

    /**
     * The cross is centred halfCrossWidth left of p, on the baseline. With width 4 and p (4,10),
     * the diagonals run (0,8)-(3,11) and (3,8)-(0,11), each crossWidth pixels long.
     */
    protected void drawAnchorCross( Graphics2D g2d, Point p ) {
        // initialize variables
        int offset = penWidth % 2;
        int halfCrossWidth = crossWidth / 2;
        int center_x = p.x - halfCrossWidth;
        int center_y = p.y;
        int crossNW_x = center_x - halfCrossWidth;
        int crossNW_y = center_y - halfCrossWidth;
        int crossNE_x = crossNW_x + crossWidth - 1;
        int crossNE_y = crossNW_y;
        int crossSW_x = crossNW_x;
        int crossSW_y = crossNW_y + crossWidth - 1;
        int crossSE_x = crossNE_x;
        int crossSE_y = crossSW_y;
        // set crisp line rendering
        g2d.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF );
        g2d.setRenderingHint( RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED );
        // set color
        g2d.setPaint( fillPaint );
        // draw 2 lines to make an anchor point
        g2d.drawLine( crossNW_x, crossNW_y, crossSE_x, crossSE_y );
        g2d.drawLine( crossNE_x, crossNE_y, crossSW_x, crossSW_y );

    }

    private AttributedString attributedString = null;
    private TextLayout textLayout = null;
    private Point origin;
}
