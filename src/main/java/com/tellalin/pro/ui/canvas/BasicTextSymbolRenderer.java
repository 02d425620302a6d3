package com.tellalin.pro.ui.canvas;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.font.TextLayout;
import java.text.AttributedString;

import javax.swing.JComponent;

/**
 * BasicTextSymbolRenderer is a simple renderer that draws the attributed text string
 * 
 */
public class BasicTextSymbolRenderer extends JComponent {
	
    /**
     * Constructor
     */
    public BasicTextSymbolRenderer() {
       // initialize attributedString
        attributedString = null;
        textLayout = null;
        origin = new Point(0,0);
        setOpaque( false );
    }

    /**
     * Returns the current text layout
     * @return the rendering text layout
     */
    public TextLayout getTextLayout() {
       // Null until the first paint. After that it reflects the most recent paint.
       return textLayout;
    }
    
    /**
     * Stored as given, with no attributes added, so the text keeps its own colours. Null stops
     * painting.
     */
    public void setAttributedString(AttributedString as) {
       // save text
       attributedString = as;
    }

    /**
     * Returns the current attributed string
     * @return the currently set attributed text string
     */
    public AttributedString getAttributedString() {
       return attributedString;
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
     * overrides JComponent.paint
     */
    public void paint(Graphics g) {
       // Nothing is painted until a string is set.
       if (attributedString == null) return;

       // Turn on anti-aliasing
       Graphics2D g2d = (Graphics2D) g;
       g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
       // The layout is rebuilt on every paint from this graphics' own render context, so
       // measurements match the device.
       g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        // create text layout
        textLayout = new TextLayout(attributedString.getIterator(), g2d.getFontRenderContext());
        // draw it
        textLayout.draw( g2d, (float)origin.getX(), (float)origin.getY());
    }

    private AttributedString attributedString = null;
    private TextLayout textLayout = null;
	private Point origin;
}
