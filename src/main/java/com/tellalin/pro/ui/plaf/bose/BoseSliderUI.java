/*
 * Adjusts Metal's slider delegate for vertical sliders only. The track is widened to at least the
 * thumb's width, the thumb is pinned to the track's right edge, and the track is painted as a
 * six-pixel-wide shaded channel. Horizontal sliders fall through to Metal in every method.
 */
package com.tellalin.pro.ui.plaf.bose;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JSlider;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalSliderUI;

/**
 * Bose Slider UI Delegate.  Customizes the track of vertical sliders.
 *
 */
public class BoseSliderUI extends MetalSliderUI {

    public static ComponentUI createUI(JComponent c) {
        return new BoseSliderUI();
    }

    /**
     * {@inheritDoc}
     */
    protected void calculateTrackRect() {
        super.calculateTrackRect();

        if (slider.getOrientation() == JSlider.VERTICAL) {
            // A thumb 11 pixels wide makes the track 11 pixels wide, while a thumb 4 pixels wide
            // still gets a track of 6.
            trackRect.width = Math.max(6, thumbRect.width);
        }
    }

    /**
     * {@inheritDoc}
     */
    protected void calculateThumbLocation() {
        super.calculateThumbLocation();

        if (slider.getOrientation() == JSlider.VERTICAL) {
            // The right edges line up, then the thumb moves 2 pixels further right. With a track x
            // of 10, a track width of 11 and a thumb width of 11, x becomes 12.
            thumbRect.x = trackRect.x + trackRect.width - thumbRect.width + 2;
        }
    }

    /**
     * {@inheritDoc}
     */
    public void paintTrack(Graphics g) {
        if (slider.getOrientation() == JSlider.VERTICAL) {
            int maxPosition = 0;
            int minPosition = trackRect.height - 1;

            // horizontal offset of the track within trackRect
            int cx = (trackRect.width / 2) - 2;

            // shift toward the thumb's center when the thumb is wider than the track
            if (thumbRect.width > 6) {
                // With a track and thumb both 11 pixels wide, cx starts at 5 - 2 = 3, and this
                // line adds 5 / 2 - 1 = 1, giving 4.
                cx += ((thumbRect.width - 6) / 2) - 1;
            }

            // The drawing below uses coordinates relative to this offset. Columns 0 and 5 are
            // outlines, columns 1 to 4 are the fill, and columns 1 and 2 plus rows 1 and 2 form
            // the dark shadow, all running from row 1 to minPosition - 1.
            g.translate(trackRect.x + cx, trackRect.y);
            if (slider.getPaintTrack()) {
                g.setColor(UIManager.getColor("controlShadow"));
                g.drawLine(0, 1, 0, minPosition - 1);
                g.drawLine(5, 1, 5, minPosition - 1);

                g.setColor(UIManager.getColor("control"));
                g.fillRect(1, 1, 4, minPosition - 1);

                // shadow, along the left and top
                g.setColor(UIManager.getColor("controlDkShadow"));
                g.drawLine(1, 1, 1, minPosition - 1);
                g.drawLine(2, 1, 2, minPosition - 1);
                g.drawLine(1, 1, 4, 1);
                g.drawLine(1, 2, 4, 2);

                // Undoes the translation so later painting uses the slider's own coordinates.
                g.translate(-(trackRect.x + cx), -trackRect.y);
            }
            else {
                super.paintTrack(g);
            }
        }
        else {
            super.paintTrack(g);
        }
    }
}
