/*
 * Draws an electronic control on the site layout as a square symbol, 3.75 ft on a side, with fixed
 * stroke and paints. The constructor turns off resizing, rotation and zoom. The symbol holds the
 * linked control, an anchor direction, a source-select flag and an auto-location flag. clone
 * carries all four over to the copy. updateControlLocation copies the symbol's center into the
 * control's translation, so a control must be set before it is called.
 */
package com.tellalin.pro.sitelayout;

import com.tellalin.pro.audio.device.ElectronicControl;
import com.tellalin.pro.geometry.Vec3;
import com.tellalin.pro.ui.canvas.BasicRectangle;
import com.dautelle.quantity.Length;

import java.awt.BasicStroke;
import java.awt.Color;

import javax.swing.SwingConstants;

/**
 * Represents schematically an audio control device.
 */
public class DefaultControlSymbol extends BasicRectangle {

    /**
     * Constructor for the symbol.
     */
    public DefaultControlSymbol () {
        // Size is set in feet, the same unit updateControlLocation reads back when it computes the
        // center.
        setDimensions(3.75, 3.75, Length.FOOT);
        setPenWidth(0.5, Length.INCH);
        setStrokeEndCap(BasicStroke.CAP_SQUARE);
        setFillPaint(DEFAULT_FILL_PAINT);
        setOutlinePaint(DEFAULT_OUTLINE_PAINT);
        setOutlined(true);
        setFilled(true);
        setResizable(false);
        setRotateEnabled(false);
        setZoomEnabled(false);
    }

    public ElectronicControl getControl() { return control; }
    public void setControl(ElectronicControl control) {
        this.control = control;
    }

    public int getAnchorSpot() { return anchorSpot; }
    public void setAnchorSpot(int direction) {
        this.anchorSpot = direction;
    }

    public boolean isSourceSelect() { return sourceSelect; }
    public void setSourceSelect(boolean b) { sourceSelect = b; }

    public boolean isAutoLocated() { return autoLocated; }
    public void setAutoLocated(boolean b) { autoLocated = b; }

    public Object clone() {
        DefaultControlSymbol clone = (DefaultControlSymbol)super.clone();
        // The copy points at the same control object, so both symbols move the same control. The
        // other three fields are primitives.
        clone.control = this.control;
        clone.anchorSpot = this.anchorSpot;
        clone.sourceSelect = this.sourceSelect;
        clone.autoLocated = this.autoLocated;
        return clone;
    }

    /**
     * Updates the location of the associated control.
     */
    public void updateControlLocation() {
        // Fails fast when no control was set, before any geometry is read.
        if (control == null) { throw new NullPointerException("Null loudsdpeaker."); }
        double x = getX(Length.FOOT);
        double y = getY(Length.FOOT);
        // Half the size plus the top-left corner gives the center. For example, a 3.75 ft symbol
        // at (10, 4) puts the control at (11.875, 5.875).
        double dx = getWidth(Length.FOOT)/2.0;
        double dy = getHeight(Length.FOOT)/2.0;
        // The current z is kept, so only x and y follow the symbol.
        Vec3 controlLocation = control.getTranslation();
        control.setTranslation( x+dx, y+dy, controlLocation.z() );
    }

    /* STATIC */
    public static final Color DEFAULT_FILL_PAINT = new Color(64, 210, 210, 125);
    public static final Color DEFAULT_OUTLINE_PAINT = Color.black;

    /* -------------------- PROPERTY VARIABLES -------------------- */
    /**
     * Control object associated with this symbol.
     */
    protected ElectronicControl control;
    /**
     * Specifies the direction in which this symbol expands
     * when resized (0 is the center).
     */
    protected int anchorSpot = SwingConstants.CENTER;
    /**
     * The mediator passes this flag to the renderer, which uses it to pick between the
     * source-selector icon and "SV" label and the volume-control icon and "VC" label.
     */
    boolean sourceSelect = false;
    boolean autoLocated = true;
}
