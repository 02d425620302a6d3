/*
 * Draws a loudspeaker symbol through the inherited curve renderer and then writes the symbol's tag
 * text over the middle of its shape. drawExtra measures the tag with a TextLayout and converts
 * sizes between device units and the symbol's inch dimensions. It then paints the tag twice, first
 * in white and then in black one unit lower and to the right. The tag's text and font live in a
 * BasicTextSymbolRenderer that setTagText refills before each measurement. When no tag is drawn
 * and the stale flag is set, drawExtra instead resizes the symbol to the shape's bounds around its
 * anchor spot and clears the flag.
 */
package com.tellalin.pro.sitelayout;

import com.tellalin.pro.math.MyMath;
import com.tellalin.pro.ui.canvas.BasicCurveRenderer;
import com.tellalin.pro.ui.canvas.BasicTextSymbolRenderer;
import com.dautelle.quantity.Length;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.text.AttributedString;

import javax.swing.SwingConstants;

/**
 *  Renderer class for all loudspeaker symbols.
 *  Renders the Symbol and its tag text.
 */
public class DefaultLoudspeakerSymbolRenderer extends BasicCurveRenderer
{
    /**
     * Holds the attributed tag string and the origin it is painted at; it is reused for every draw
     * and overwritten through setTagText.
     */
    private BasicTextSymbolRenderer tagTextRenderer;

    // The shared symbol attributes live here
    private static Font tagFont = new Font("sans-serif", Font.PLAIN, 10);

    /**
     * Stays null when the no-argument constructor is used, and the tag branch of drawExtra is then
     * skipped.
     */
    private DefaultLoudspeakerSymbol symbol = null;

    /**
     * When true, a white copy of the tag is painted before the black one, so the black text, drawn
     * one unit down and right, gets a white edge on its upper left.
     */
    private boolean use_white_text_hilight = true;

    /**
     * When true and the tag is not blank, each draw prints the shape size and the tag size to
     * standard output.
     */
    private boolean debug_tag = false;
    /**
     * When set, the next drawExtra call that draws no tag resizes the symbol to the drawn shape
     * and then clears the flag.
     */
    private boolean stale = false;

    /**
     *  Constructor
     */
    public DefaultLoudspeakerSymbolRenderer()
    {
        tagTextRenderer = new BasicTextSymbolRenderer();
    }

    /**
     *  Constructor
     */
    public DefaultLoudspeakerSymbolRenderer(DefaultLoudspeakerSymbol symbol)
    {
        this.symbol = symbol;
        tagTextRenderer = new BasicTextSymbolRenderer();
    }

    ///////////////////////////////////////////////////////////////////////////
    ////////////////////////// PROTECTED METHODS ///////////////////////////////
    ///////////////////////////////////////////////////////////////////////////

    /**
     *  Draw the Tag text and any other extra stuff in the container.
     */
    protected void drawExtra(Graphics2D g2d, Shape shape)
    {
        // The superclass extras are drawn first, so the tag is painted on top of them.
        super.drawExtra(g2d, shape);
        if (symbol != null && symbol.getTagVisibility())
        {
            // Set the text and canvas location
            int x;
            int y;

            boolean rotated = Math.abs(symbol.getRotationAngle()) > 0.49;
            if (rotated)
            {
                int boo = 0;
            }

            //  Get the whole shape size first
            Rectangle2D r2 = shape.getBounds2D();
            int w = (int)r2.getWidth();
            int h = (int)r2.getHeight();

            // Current size of symbol in inches
            int oldW = (int)symbol.getWidth(Length.INCH);
            int oldH = (int)symbol.getHeight(Length.INCH);

            // scaling factor needed to convert back to device units
            double scaleW = symbol.getWidth(Length.INCH ) / r2.getWidth();
            double scaleH = symbol.getHeight(Length.INCH) / r2.getHeight();

            String tag = symbol.getTag();
            if (tag == null || tag.length() == 0)
            {
                tag = " ";
            }
            // The tag must be set before the TextLayout is built, since the layout reads the
            // renderer's attributed string. TextLayout rejects empty text with
            // IllegalArgumentException, so an empty or missing tag is drawn as a single space.
            setTagText(tag);

            FontRenderContext frc = g2d.getFontRenderContext();
            // The layout is measured with the graphics' own FontRenderContext, so its bounds are
            // in the device units the tag is painted in.
            TextLayout textLayout = new TextLayout(tagTextRenderer.getAttributedString().getIterator(), frc);
            Rectangle2D textRect = textLayout.getBounds();

            // The tag size is padded by one device unit, converted to inches and truncated: a text
            // 30 units wide at scaleW 0.1 gives (30 + 1) * 0.1 = 3.1, stored as 3.
            int tagWidth  = (int)((textRect.getWidth()+1) * scaleW);
            int tagHeight = (int)((textRect.getHeight()+1) * scaleH);

            if (debug_tag && !tag.equals(" "))
            {
                System.out.println("\n\nShape (" + MyMath.format(w) + ", " + MyMath.format(h) + ")");
                System.out.println("Text  (" + MyMath.format(tagWidth) + ", " + MyMath.format(tagHeight) +")");
            }


            boolean grow = false;
            if (grow)
            {
                // semaphore
                stale = true;
                System.out.println("\n\n\nDump before ...");
                dump();

                double top    = symbol.getY();
                double left   = symbol.getX();
                double bottom = symbol.getY() + symbol.getHeight();
                double right  = symbol.getX() + symbol.getWidth();

                switch (symbol.getAnchorSpot())
                {
                    case SwingConstants.NORTH:
                    symbol.centerResize(w, h);
                    symbol.setY(top);
                    break;

                    case SwingConstants.NORTH_EAST:
                    symbol.setDimensions(w, h);
                    symbol.setX(right - w);
                    break;

                    case SwingConstants.EAST:
                    symbol.centerResize(w, h);
                    symbol.setX(right - w);
                    break;

                    case SwingConstants.SOUTH_EAST:
                    symbol.setDimensions(w, h);
                    symbol.setX(right - w);
                    symbol.setY(bottom -h);
                    break;

                    case SwingConstants.SOUTH:
                    symbol.centerResize(w, h);
                    symbol.setY(bottom -h);
                    break;

                    case SwingConstants.SOUTH_WEST:
                    symbol.setDimensions(w, h);
                    symbol.setY(bottom -h);
                    break;

                    case SwingConstants.WEST:
                    symbol.centerResize(w, h);
                    symbol.setX(left);
                    break;

                    case SwingConstants.NORTH_WEST:
                    symbol.setDimensions(w, h);
                    break;

                    default:
                    symbol.centerResize(w, h);
                }
            }
            // Set pos to right before or below the center spot
            // (shift by half the old value to account for new center spot)
            x = (int)((oldW - tagWidth)/(scaleW*2.0));
            y = (int)((oldH + tagHeight)/(scaleH*2.0));

            g2d.setStroke(new BasicStroke(0.5f));

            // Now draw the tag text
            if (use_white_text_hilight)
            {
                g2d.setPaint(Color.white);
                tagTextRenderer.setOrigin(x,y);
                tagTextRenderer.paint(g2d);
            }

            g2d.setPaint(Color.black);
            // The black pass is offset by one unit on both axes, and it is painted even when the
            // white pass is turned off.
            tagTextRenderer.setOrigin(x+1,y+1);
            tagTextRenderer.paint(g2d);
        }
        else if (stale)
        {
            Rectangle2D r2 = shape.getBounds2D();
            int w = (int)r2.getWidth();
            int h = (int)r2.getHeight();

            // The old edges are captured before any resize call, because those calls change the
            // geometry that the repositioning below must measure from.
            double top    = symbol.getY();
            double left   = symbol.getX();
            double bottom = symbol.getY() + symbol.getHeight();
            double right  = symbol.getX() + symbol.getWidth();

            // Follows the same pattern as the mediators: edge anchors resize about the centre and
            // restore one edge, while corner anchors set the size and move x or y so the anchored
            // corner stays.
            switch (symbol.getAnchorSpot())
            {
                case SwingConstants.NORTH:
                symbol.centerResize(w, h);
                symbol.setY(top);
                break;

                case SwingConstants.NORTH_EAST:
                symbol.setDimensions(w, h);
                symbol.setX(right - w);
                break;

                case SwingConstants.EAST:
                symbol.centerResize(w, h);
                symbol.setX(right - w);
                break;

                case SwingConstants.SOUTH_EAST:
                symbol.setDimensions(w, h);
                symbol.setX(right - w);
                symbol.setY(bottom -h);
                break;

                case SwingConstants.SOUTH:
                symbol.centerResize(w, h);
                symbol.setY(bottom -h);
                break;

                case SwingConstants.SOUTH_WEST:
                symbol.setDimensions(w, h);
                symbol.setY(bottom -h);
                break;

                case SwingConstants.WEST:
                symbol.centerResize(w, h);
                symbol.setX(left);
                break;

                case SwingConstants.NORTH_WEST:
                symbol.setDimensions(w, h);
                break;

                default:
                symbol.centerResize(w, h);
            }
            // Clearing the flag means the resize happens only once each time the flag is set.
            stale = false;
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    ////////////////////////// PUBLIC METHODS //////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////

    public void setTagText(String text)
    {
        // The family and size are applied across the whole string. An empty string would make
        // addAttribute throw IllegalArgumentException, which drawExtra avoids by passing a single
        // space.
        AttributedString as = new AttributedString(text);
        as.addAttribute(TextAttribute.FAMILY, tagFont.getFamily());
        as.addAttribute(TextAttribute.SIZE, new Float(tagFont.getSize2D()));
        tagTextRenderer.setAttributedString(as);
    }


    protected void dump()
    {
        // Prints the superclass dump, then the symbol's position in feet, its size in inches and
        // its anchor name; the symbol must be set.
        super.dump();

        System.out.println("Symbol:");
        System.out.println("  Top, Left in feet (" + MyMath.format(symbol.getX(Length.FOOT)) + ", "  +
                           MyMath.format(symbol.getY(Length.FOOT)) +  ")" );

        System.out.println("  Width, Height in Inches (" + MyMath.format(symbol.getWidth(Length.INCH)) + ", "  +
                           MyMath.format(symbol.getHeight(Length.INCH)) +  ")" );

            System.out.println("  Anchor: " + symbol.getAnchorString());
    }

}
