package com.tellalin.pro.ui.plaf.basic;

import com.tellalin.pro.ui.multislider.GhostSlider;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Dictionary;
import java.util.Enumeration;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicSliderUI;

/**
 * BasicGhostSliderUI provides a replacement slider UI that doesn't paint
 * the thumb.
 */
public class BasicGhostSliderUI extends BasicSliderUI
{

  public static ComponentUI createUI(JComponent b)
  {
    // Only GhostSlider components can use this UI; other sliders fail the cast.
    return new BasicGhostSliderUI((GhostSlider)b);
  }

  /** A constructor to use when creating a UI for a delegate. */
  public BasicGhostSliderUI(GhostSlider b)
  {
    super(b);
  }

    /**
     * Calculates the slider track rectangle which is the area where the
     * slider moves. The track lies to the right of the ticks and labels
     * and is as wide as the thumb.
     */
    protected void calculateTrackRect() {
        int tickLength = 0;
        if (slider.getPaintTicks() || slider.getPaintLabels()) {
            tickLength = getTickLength();
        }

        // The track sits to the right of the ticks and labels. For example, contentRect.x 5, tick
        // length 8 and widest label 30 give trackRect.x 43.
        trackRect.x = contentRect.x + tickLength + getWidthOfWidestLabel();
        trackRect.y = contentRect.y + trackBuffer;
        
	    trackRect.width = thumbRect.width;
	    // trackBuffer is trimmed from both ends. For example, content height 200 with trackBuffer
	    // 6 gives a track height of 188.
	    trackRect.height = contentRect.height - (trackBuffer * 2);
    }

    /**
     * Calculates the slider tick rectangle which is the area to the left
     * of the slider track. If ticks are not painted, it has no width.
     */
    protected void calculateTickRect() {
	    tickRect.width = getTickLength();
	    tickRect.x = trackRect.x	- tickRect.width;
	    tickRect.y = trackRect.y;
	    tickRect.height = trackRect.height;

        if(!slider.getPaintTicks()) {
            // With ticks hidden, the rectangle collapses to zero width, one pixel left of the
            // track.
            tickRect.x -= 1;
            tickRect.width = 0;
        }
    }

    /**
     * Calculates the label rectangle, which is the area to the left of
     * the tick space where the labels will be drawn. Its width is that of
     * the widest label, or zero if labels are not painted.
     */
    protected void calculateLabelRect() {
        if(slider.getPaintLabels()) {
                labelRect.width = getWidthOfWidestLabel();
                labelRect.x = tickRect.x - labelRect.width;
                // Labels extend trackBuffer above and below the tick area, so labels at the ends
                // of the range still fit.
                labelRect.y = tickRect.y - trackBuffer;
                labelRect.height = tickRect.height + (2 * trackBuffer);
        } else {
            labelRect.x = tickRect.x;
            labelRect.y = tickRect.y;
            labelRect.width = 0;
            labelRect.height = tickRect.height;
        }
    }

     public void paintTicks(Graphics g) {

        Rectangle tickBounds = tickRect;

        int w  = tickBounds.width;
        int h = tickBounds.height;

        g.setColor( slider.getBackground() );
          g.fillRect( tickBounds.x, tickBounds.y, tickBounds.width, tickBounds.height );
        g.setColor( UIManager.getColor("controlShadow") );

        int y;
        int value = slider.getMinimum();

            int majTickSpace = slider.getMajorTickSpacing();
            int minTickSpace = slider.getMinorTickSpacing();

            // Tick x coordinates become relative to tickRect. Every translate below is undone
            // before returning.
            g.translate(tickBounds.x, 0);
            y = 0;

            if (slider.getMinorTickSpacing() > 0) {
                int offset = 0;
                // Minor ticks start at half the width, rounded up. A width of 9 gives an offset of
                // 5.
                offset = tickBounds.width - tickBounds.width /2;
                g.translate(offset, 0);

                // This loop relies on the spacing being positive, which the check above
                // guarantees; otherwise value would never advance.
                while ( value <= slider.getMaximum() ) {
                    y = yPositionForValue(value);
                    paintMinorTickForVertSlider( g, tickBounds, y );
                    value += slider.getMinorTickSpacing();
                }
                g.translate(-offset, 0);
            }

            g.setColor(UIManager.getColor("activeCaption"));

            if ( slider.getMajorTickSpacing() > 0) {
                value = slider.getMinimum();
                // Major ticks are drawn 2 pixels in from the tick area's left edge.
                g.translate(2, 0);

                while ( value <= slider.getMaximum() ) {
                    y = yPositionForValue(value);
                    paintMajorTickForVertSlider( g, tickBounds, y );
                    value += slider.getMajorTickSpacing();
                }
                g.translate(-2, 0);
            }

        g.translate(-tickBounds.x, 0);
     }

      /**
       * Paints the labels right-aligned in the label rectangle.
       * @param g the graphics object
       */

    public void paintLabels(Graphics g) {
        Rectangle labelBounds = labelRect;

	Dictionary dictionary = slider.getLabelTable();
	if (dictionary != null) {
	    Enumeration keys = dictionary.keys();

	    int offset = 0;
	    while (keys.hasMoreElements()) {
		Integer key = (Integer)keys.nextElement();
		Component label = (Component) dictionary.get(key);

		// Right-aligns each label. A label 20 wide in a 30-wide rectangle is shifted by 10. Keys
		// must be Integers and values Components.
		offset = labelBounds.width - label.getPreferredSize().width;
		g.translate(labelBounds.x + offset, 0);
		paintVerticalLabel(g, key, label);
		g.translate(-labelBounds.x - offset, 0);
	    }
    }
    }



    /**
     * Left empty so the thumb is never drawn.
     */
    public void paintThumb(Graphics g)
    {
        // a dummy method to stop painting of thumb
    }

    /**
     * Returns the preferred size of the slider for vertical orientation.
     * @param c the JSlider
     * @return the preferred vertical size of the JSlider
     */
    public Dimension getPreferredSize(JComponent c) {
        recalculateIfInsetsChanged();

        Dimension d = new Dimension(getPreferredVerticalSize());

		// Height comes from the vertical preferred size. Width is rebuilt from the insets plus the
		// tick and label widths.
		d.width  = insetCache.left + insetCache.right;
		d.width += focusInsets.left + focusInsets.right;
		d.width += tickRect.width + labelRect.width;

		return d;
    }

    /**
     * Returns the y position for the given value, calculating the geometry
     * first if it has not been calculated yet.
     */
    public int yPositionForValue(int value) {

        // A zero-sized focusRect means geometry has not been calculated yet. Geometry is
        // calculated only once the slider has a real size, so positions are not derived from zero
        // bounds.
        if ((focusRect.width == 0) && (focusRect.height == 0)
            && (slider.getWidth() != 0)  && (slider.getHeight() != 0))
        {
            calculateGeometry();
        }
        return super.yPositionForValue(value);
    }

    public int xPositionForValue(int value)
    {
        return super.xPositionForValue(value);
    }

    public int getTrackBuffer()
    {
        // Exposes the protected trackBuffer to code outside the UI class.
        return trackBuffer;
    }

}
