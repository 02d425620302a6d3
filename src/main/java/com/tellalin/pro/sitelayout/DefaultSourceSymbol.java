/*
 * An elliptical canvas curve that stands for an electronic source, set up like the sense mic
 * symbol. It starts 5 by 5 feet and is movable but not resizable, editable, rotatable or zoomable,
 * with outline and fill turned off. It carries the ElectronicSource, an anchor spot defaulting to
 * CENTER and an integer source type defaulting to 10, and clone copies all three.
 */
package com.tellalin.pro.sitelayout;

import com.tellalin.pro.audio.device.ElectronicSource;
import com.tellalin.pro.audio.device.SourceConstants;
import com.tellalin.pro.ui.canvas.BasicEllipse;
import com.dautelle.quantity.Length;

import java.awt.BasicStroke;
import java.awt.Color;

import javax.swing.SwingConstants;

/**
 *  A  Curve encapsulating a DefaultSource
 *  Conveys the bounds and opacity of the DefaultSource.
 *
 */
public class DefaultSourceSymbol extends BasicEllipse implements SourceConstants {

    /**
     * Alpha 125 of 255 makes the white fill roughly half transparent when filling is enabled.
     */
    public static final Color DEFAULT_FILL_PAINT    = new Color(255, 255, 255, 125);
    public static final Color DEFAULT_OUTLINE_PAINT = Color.black;

    public DefaultSourceSymbol() {
        setMovable(true);
        setResizable(false);
        setEditable(false);
        setDimensions (5.0, 5.0, Length.FOOT);
        setPenWidth(0.5, Length.INCH);
        setStrokeEndCap(BasicStroke.CAP_SQUARE);
        setFillPaint(DEFAULT_FILL_PAINT);
        setOutlinePaint(DEFAULT_OUTLINE_PAINT);
        setOutlined(false);
        setFilled(false);

        setResizable(false);
        setRotateEnabled(false);
        setZoomEnabled(false);
    }


    public ElectronicSource getSource() {
        return source;
    }


    public void setSource(ElectronicSource source) {
        this.source = source;
    }


    public int getAnchorSpot() {
        return this.anchorSpot;
    }


    public void setAnchorSpot (int direction) {
        anchorSpot = direction;
    }


    public int getSourceType() {
        return sourceType;
    }


    public void setSourceType(int type) {
        this.sourceType = type;
    }


    public Object clone() {
        DefaultSourceSymbol clone = (DefaultSourceSymbol)super.clone();
        // The clone refers to the same ElectronicSource object as the original.
        clone.source     = source;
        clone.anchorSpot = anchorSpot;
        clone.sourceType = sourceType;

        return clone;
    }


    protected ElectronicSource source;
    protected int anchorSpot = SwingConstants.CENTER;
    int sourceType   = 10;

}
