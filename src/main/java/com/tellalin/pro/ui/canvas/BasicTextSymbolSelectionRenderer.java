package com.tellalin.pro.ui.canvas;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Point;
import java.awt.RenderingHints;

import javax.swing.JComponent;

/**
 * BasicTextSymbolSelectionRenderer is a simple renderer that draws a line along the baseline of a displayed string of text
 * and a small anchor box before it.
 * 
 */
public class BasicTextSymbolSelectionRenderer extends JComponent {
	
    /**
     * Used for both fill and outline. It is not final, so reassigning it changes renderers created
     * afterwards.
     */
    protected static Color defaultColor = new Color( 0x4c, 0x82, 0xfc);

    static public final int DEFAULT_HANDLE_WIDTH = 4;
    static public final int DEFAULT_PEN_WIDTH = 1;

    protected Paint fillPaint;
    protected Paint outlinePaint;
    protected int handleWidth;
    protected int penWidth;
	protected int length;
	protected Point origin;

	/**
    * Constructor
    */
    public BasicTextSymbolSelectionRenderer() {
        this( defaultColor, defaultColor, DEFAULT_HANDLE_WIDTH, DEFAULT_PEN_WIDTH );
    }

    /**
     * handleWidth sets both the anchor box size and how far left of the origin the box sits.
     * penWidth is the stroke width of the line.
     */
    public BasicTextSymbolSelectionRenderer( Paint fillPaint, Paint outlinePaint, int handleWidth, int penWidth ) {
       // initialize parameters
       this.fillPaint = fillPaint;
       this.outlinePaint = outlinePaint;
       this.handleWidth = handleWidth;
       this.penWidth = penWidth;
        // initialize line
        length = 0;
        origin = new Point();
       setOpaque( false );
    }

    /**
     * Method setLength
     * 
     * @param l		the length of the line to draw
     */
    public void setLength( int l ) {
        length = l;
    }
    
    /**
     * Method setOrigin
     * 
     * @param x		the x origin
     * @param y		the y origin
     */
    public void setOrigin(int x, int y) {
        origin.x = x;
        origin.y = y;
    }

    /**
     * Returns the current pen width
     */
    public int getPenWidth() {
       return penWidth;
    }

    /**
     * Sets the current pen width
     */
    public void setPenWidth( int penWidth ) {
       this.penWidth = penWidth;
    }

    /**
     * method setShowCenter
     * 
     * @param b     if true, show box
     */
    public void setShowCenter(boolean b) {
        showCenter = b;
    }

    public int getHandleWidth() {
       return handleWidth;
    }

    /**
     * overrides JComponent.paint
     */
    public void paint( Graphics g ) {
        Graphics2D g2d = (Graphics2D) g;
        // Antialiasing is off for crisp one-pixel lines. The stroke and hints stay set on g.
        g2d.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF );
        g2d.setRenderingHint( RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED );
        int halfHandleWidth = handleWidth / 2;
        // set line stroke (pen) size
        g2d.setStroke( new BasicStroke(penWidth) );
        // The line is drawn first in the outline paint, then the box in the fill paint. The box
        // sits left of the origin, so they do not overlap.
        g2d.setPaint( outlinePaint );
        g2d.drawPolyline( new int[] {origin.x, origin.x+length}, new int[] {origin.y, origin.y}, 2 ); // x npts[], y npts[], npts
      g2d.setPaint( fillPaint );
      drawAnchorPoint( g2d, origin );
    }

    protected void drawAnchorPoint( Graphics2D g2d, Point p ) {
        // With showCenter false only the baseline line is drawn.
        if ( showCenter ) {
	    // initialize variables
	    int offset = penWidth % 2;
        int halfHandleWidth = handleWidth / 2;
        // The box ends one pixel before origin.x and is centred on the baseline. With width 4 and
        // p (4,10) it covers x 0-3, y 8-11.
        int handle_x = p.x - handleWidth;
	    int handle_y = p.y - halfHandleWidth;
	    // draw small box
	    g2d.fillRect( handle_x, handle_y, handleWidth, handleWidth );
        }
    }

    protected boolean showCenter = true;
}
