/*
 * An elliptical canvas curve that stands for a sense mic device. It starts 5 by 5 feet and is
 * movable but not resizable, editable, rotatable or zoomable, with outline and fill turned off. It
 * carries the Device, an anchor spot the mediator uses when enlarging it, and an auto-location
 * flag, and clone copies all three.
 */
package com.tellalin.pro.sitelayout;

import com.tellalin.pro.audio.device.Device;
import com.tellalin.pro.ui.canvas.BasicEllipse;
import com.dautelle.quantity.Length;

import java.awt.BasicStroke;
import java.awt.Color;

import javax.swing.SwingConstants;

/**
 *  A  Curve encapcuating a DefaultSenseMic;
 *  Conveys the bounds and opacity of the DefaultSenseMic.
 *
 */
public class DefaultSenseMicSymbol extends BasicEllipse {

    /**
     * White with alpha 125 of 255, so roughly half transparent once filling is turned on.
     */
    public static final Color DEFAULT_FILL_PAINT    = new Color(255, 255, 255, 125);
    public static final Color DEFAULT_OUTLINE_PAINT = Color.black;

    public DefaultSenseMicSymbol() {
        setMovable(true);
        setResizable(false);
        setEditable(false);
        setDimensions(5.0, 5.0, Length.FOOT);
        setPenWidth(0.5, Length.INCH);
        setStrokeEndCap(BasicStroke.CAP_SQUARE);
        setFillPaint(DEFAULT_FILL_PAINT);
        setOutlinePaint(DEFAULT_OUTLINE_PAINT);
        setOutlined(false);
        setFilled(false);
        setRotateEnabled(false);
        setZoomEnabled(false);
    }


    public Device getSenseMic() {
        return senseMic;
    }


    public void setSenseMic(Device senseMic) {
        this.senseMic = senseMic;
    }


    public boolean isAutoLocated () {
        return this.autoLocated;
    }


    public void setAutoLocated (boolean b) {
        this.autoLocated = b;
    }


    public int getAnchorSpot() {
        return this.anchorSpot;
    }


    public void setAnchorSpot (int direction) {
        anchorSpot = direction;
    }

    /**
     * The clone shares the same Device object as the original.
     */
    public Object clone() {
        DefaultSenseMicSymbol clone = (DefaultSenseMicSymbol)super.clone();
        clone.senseMic   = senseMic;
        clone.anchorSpot = anchorSpot;
        clone.autoLocated = autoLocated;
        return clone;
    }

    protected Device senseMic;
    protected int anchorSpot = SwingConstants.CENTER;
    boolean autoLocated = true;
}
