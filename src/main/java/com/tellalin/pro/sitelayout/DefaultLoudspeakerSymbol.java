package com.tellalin.pro.sitelayout;

import com.tellalin.pro.audio.device.Loudspeaker;
import com.tellalin.pro.geometry.Vec3;
import com.tellalin.pro.math.MyMath;
import com.tellalin.pro.ui.canvas.AbstractRectangularCurve;
import com.dautelle.quantity.Length;
import com.dautelle.units.Unit;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import javax.swing.SwingConstants;

/**
 * DefaultLoudspeakerSymbol is a visual indicator on the AcousticSpaceSymbol of
 * the location of Loudspeakers (the fundamental building blocks of an audio system).
 */
public class DefaultLoudspeakerSymbol extends AbstractRectangularCurve {

    /* STATIC DEFAULTS */
    public static final Color DEFAULT_FILL_PAINT = new Color( 0, 255, 0 );
    public static final Color TAG_LIGHT = new Color( 220, 220, 220, 125 );
    public static final Color TAG_DARK = new Color( 190, 190, 190, 125 );
    public static final Color DEFAULT_OUTLINE_PAINT = Color.black;
    public static final double DEFAULT_PEN_WIDTH = 0.5;
    /**
     * The constructor passes this 16 x 16 inch size first, and setBandwidthType/setMountType may
     * replace it right away.
     */
    public static final double DEFAULT_WIDTH = 16.0;
    public static final double DEFAULT_HEIGHT = 16.0;
    /**
     * Mount and bandwidth codes are separate ranges that both start at 0, so only the setter used
     * says which one a value means.
     */
    public static final int SURFACE_MOUNT_TYPE = 0;
    public static final int FLUSH_MOUNT_TYPE = 1;
    public static final int GROUND_MOUNT_TYPE = 2;
    public static final int MIDHIGH_BANDWIDTH_TYPE = 0;
    public static final int BASS_BANDWIDTH_TYPE = 1;

    /* default constructor - no loudspeaker */
    public DefaultLoudspeakerSymbol() {
        this(null, MIDHIGH_BANDWIDTH_TYPE, SURFACE_MOUNT_TYPE);
    }

    /**
     * Order matters. The loudspeaker must be stored before the type setters, which read its tag
     * visibility to pick the scale. Bandwidth must come before mount, because setMountType leaves
     * bass geometry alone.
     */
    public DefaultLoudspeakerSymbol( Loudspeaker ls, int bwType, int mountType ) {

        /* set a default geometry */
        super(0.0, 0.0, DEFAULT_WIDTH, DEFAULT_HEIGHT, Length.INCH);

        if ( debug )
            System.out.println( "DefaultLoudspeakerSymbol Creation" );
        setEditable( false );
        setResizable( false );
        setMovable( true );
        setRotateEnabled( true );
        setZoomEnabled( true );

        /* default symbol definition */
        setPenWidth( DEFAULT_PEN_WIDTH, Length.INCH );
        setStrokeEndCap( BasicStroke.CAP_BUTT );
        setFillPaint( DEFAULT_FILL_PAINT );
        setOutlinePaint( DEFAULT_OUTLINE_PAINT );

        /* set specific characteristics */
        this.loudspeaker = ls;
        anchorSpot = SwingConstants.CENTER;
        setBandwidthType( bwType );
        setMountType( mountType );
    }

    /**
     * If we are designated as elliptical, return an ellipse2D, else
     * a rectangle
     */
    public Shape getShape()
    {
        Shape shape = null;

        // Only flush mounts draw as an ellipse; every other mount type draws as a rectangle.
        if (isAnEllipse())
            shape = new Ellipse2D.Double(getX(), getY(), getWidth(), getHeight());
        else
            shape = new Rectangle2D.Double(getX(), getY(), getWidth(), getHeight());
        return shape;
    }

    /**
     * As previous, but zero offsets
     */
    public Shape getShapeAtOrigin()
    {
        Shape shape = null;
        if (isAnEllipse())
            shape = new Ellipse2D.Double(0.0, 0.0, getWidth(), getHeight());
        else
            shape = new Rectangle2D.Double(0.0, 0.0, getWidth(), getHeight());
        return shape;
    }

    /**
     * If we are designated as elliptical, return an ellipse2D, else
     * a rectangle
     */
    public Shape getShape(Unit unit)
    {
        Shape shape = null;
        if (isAnEllipse())
            shape = new Ellipse2D.Double(getX(unit), getY(unit), getWidth(unit), getHeight(unit));
        else
            shape = new Rectangle2D.Double(getX(unit), getY(unit), getWidth(unit), getHeight(unit));
        return shape;
    }

    /**
     * As previous, but zero offsets
     */
    public Shape getShapeAtOrigin(Unit unit)
    {
        Shape shape = null;
        if (isAnEllipse())
            shape = new Ellipse2D.Double(0.0, 0.0, getWidth(unit), getHeight(unit));
        else
            shape = new Rectangle2D.Double(0.0, 0.0, getWidth(unit), getHeight(unit));
        return shape;
    }

    /**
     * return which of the two shape conditions we are
     */
    protected boolean isAnEllipse()
    {
        boolean returnVal = false;
        if (mountType == FLUSH_MOUNT_TYPE)
            returnVal = true;
        return returnVal;
    }

    /*-------------------- PROPERTY VARIABLES --------------------*/

    /**
     * Loudspeaker object associated with this symbol.
     */
    protected Loudspeaker loudspeaker;

    public Loudspeaker getLoudspeaker() {
        return loudspeaker;
    }

    public void setLoudspeaker( Loudspeaker speaker )
    {
        loudspeaker = speaker;
        // Geometry is not recomputed here, so a tag-visible speaker attached after construction
        // keeps the unscaled size.
        if ( debug_null_loudspeaker )
            System.out.println( "DLS Warning, called setLoudspeaker outside constructor - scale not set" );
    }

    /*-------------------- TAG CONTROL --------------------*/
    public String getTag()
    {
        if ( loudspeaker != null )
            return loudspeaker.getTag();
        else
        {
            if ( debug_null_loudspeaker )
                System.out.println( "Warning: attempted to get symbol tag, but loudspeaker is null" );
            // With no loudspeaker the tag is a single space.
            return " ";
        }
    }

    public boolean getTagVisibility()
    {
        if ( loudspeaker != null )
            return loudspeaker.getTagVisibility();
        else
        {
            if ( debug_null_loudspeaker )
                System.out.println( "Warning: attempted to get symbol tag visibility, but loudspeaker is null" );
            return false;
        }
    }

    /**
     * We need to change geometry when tag visibility is changed.
     * Basically, the idea is that we need to have a parallel set of
     * bandwidth/mounting type assignments that correspond to the symbol's geometry.
     */
    public void setTagVisibility( boolean value )
    {
        /* don't do anything if there's no speaker */
        if ( loudspeaker == null )
            return;

        /* are we changing? */
        boolean oldValue = loudspeaker.getTagVisibility();
        // No-op when unchanged, so repeated calls never scale the geometry twice.
        if ( value == oldValue )
            return;

        loudspeaker.setTagVisibility( value );

        /* presets for new width, height, others */
        double w = 0.0;
        double h = 0.0;

        /* old characteristics */
        double oldWidth = getWidth( Length.INCH );
        double oldHeight = getHeight( Length.INCH );
        double top = getY( Length.INCH );
        double left = getX( Length.INCH );
        double bottom = top + oldHeight;
        double right = left + oldWidth;

        /* extract center/inchoate center if moving */
        Point2D center = getCenter( Length.INCH );
        double predictedRight = left + 2.0*( center.getX() - left );
        double predictedBottom = top + 2.0*( center.getY() - top );


        /* fixed point is location in drawable area */
        Vec3 loudspeakerLocation = loudspeaker.getLocation();
        // The parent must be an AcousticSpaceSymbol. Speaker feet with y up become symbol inches
        // with y down. Example: space 40 ft high, speaker at (10, 30) gives (120, 120).
        double spaceHeight =  ( (AcousticSpaceSymbol) getParent() ).getHeight( Length.FOOT );
        double lsX = loudspeakerLocation.x()*12.0;
        double lsY = (spaceHeight - loudspeakerLocation.y())*12.0;
        // Offset from the symbol's top-left corner to the speaker point, in inches.
        double delX = lsX - left;
        double delY = lsY - top;

        /* case */
        if ( value )	/* tag visible: scaled-up shape */
        {
            // Tag visible: no outline, translucent grey fill, and sizes multiplied by tagScale
            // (2.0), so bass becomes 40 x 90.
            setOutlined( false );
            if ( bandwidthType == BASS_BANDWIDTH_TYPE )
            {
                setFillPaint( TAG_LIGHT );
                w = 20.0*tagScale;
                h = 45.0*tagScale;
            }
            else
            {
                setFillPaint( TAG_DARK );
                if ( mountType == SURFACE_MOUNT_TYPE )
                {
                    w = 15.0*tagScale;
                    h = 15.0*tagScale;
                }
                else if ( mountType == FLUSH_MOUNT_TYPE )
                {
                    w = 16.0*tagScale;
                    h = 16.0*tagScale;
                }
                else if ( mountType == GROUND_MOUNT_TYPE )
                {
                    w = 32.0*tagScale;
                    h = 32.0*tagScale;
                }
            }
            setWidth( w, Length.INCH );
            setHeight( h, Length.INCH );
            /* place symbol back to original location
             * but adjust so that we have a scaled offset for accurate positioning
             * -first we have to scale the X & Y offsets, and then
             * get the new X & Y location
             */
            double scaleX = w/oldWidth;
            double scaleY = h/oldHeight;
            double newX = lsX - scaleX*delX;
            double newY = lsY - scaleY*delY;
            setX( newX, Length.INCH );
            setY( newY, Length.INCH );
            // Rotation and fixed point sit at the new center.
            setFixedPoint( w/2.0, h/2.0, Length.INCH );
        }
        else
        {
            // These unscaled sizes and colors must match setBandwidthType and setMountType, or
            // toggling the tag will change the look.
            setOutlined( true );
            if ( bandwidthType == BASS_BANDWIDTH_TYPE )
            {
                setFillPaint( Color.blue );
                w = 20.0;
                h = 45.0;
            }
            else
            {
                if ( mountType == SURFACE_MOUNT_TYPE )
                {
                    setFillPaint( Color.red );
                    w = 15.0;
                    h = 15.0;
                }
                else if ( mountType == FLUSH_MOUNT_TYPE )
                {
                    setFillPaint( Color.gray );
                    w = 16.0;
                    h = 16.0;
                }
                else if ( mountType == GROUND_MOUNT_TYPE )
                {
                    setFillPaint( Color.green );
                    w = 32.0;
                    h = 32.0;
                }
            }
            setWidth( w, Length.INCH );
            setHeight( h, Length.INCH );
            /* place symbol back to original location
             * but adjust so that we have a scaled offset for accurate positioning
             * -first we have to scale the X & Y offsets, and then
             * get the new X & Y location
             */
            double scaleX = w/oldWidth;
            double scaleY = h/oldHeight;
            double newX = lsX - scaleX*delX;
            double newY = lsY - scaleY*delY;
            setX( newX, Length.INCH );
            setY( newY, Length.INCH );
            setFixedPoint( w/2.0, h/2.0, Length.INCH );
        }
    }

    /**
     * Specifies the direction in which this symbol expands
     * when resized (0 is the center).
     */
    protected int anchorSpot = SwingConstants.CENTER;

    public int getAnchorSpot() {
        return anchorSpot;
    }
    public void setAnchorSpot(int direction) {
        this.anchorSpot = direction;
    }

    /**
     * Return the direction appropriate for aiming this symbol
     * (1 north, 2 north east, ... 8 north west), or -1 without a loudspeaker.
     */
    public int getAimDirection()
    {
        // -1 means no direction; callers must handle it.
        if ( loudspeaker == null )
        {
            System.out.println( "   DLS.getAimDirection loudspeaker == null" );
            return -1;
        }

        /* get front of this speaker */
        Vec3 aim = loudspeaker.getFront();
        double x = aim.x();
        // Negated because symbol y grows downward while loudspeaker y grows upward.
        double y = -aim.y();
        if ( debug_aim )
            System.out.println( "      Aim: (" + MyMath.format(x) + ", " + MyMath.format(y) + ")" );

        /* 4/3/2 */
        if ( x > 0.1 )
        {
            // Components within ±0.1 count as zero. Example: front (0.7, 0.7) becomes y -0.7 and
            // returns 2 (north east). A zero vector falls through to 1.
            if ( y > 0.1 )
                return 4;
            if ( y < -0.1 )
                return 2;
            return 3;
        }

        /* 6/7/8 */
        if ( x < -0.1 )
        {
            if ( y > 0.1 )
                return 6;
            if ( y < -0.1 )
                return 8;
            return 7;
        }

        /* 5/1/1 */
        if ( y > 0.1 )
            return 5;
        if ( y < -0.1 )
            return 1;
        return 1;
    }

    /**
     * Return representative string for anchor spot
     */
    public String getAnchorString()
    {
        String returnVal = "UNKNOWN";
        // Codes match the mediator's anchor switch; anything outside 0..8 reads "UNKNOWN".
        switch(anchorSpot)
        {
            case SwingConstants.CENTER:
                returnVal = "CENTER"; break;
            case SwingConstants.NORTH:
                returnVal = "NORTH"; break;
            case SwingConstants.NORTH_EAST:
                returnVal = "NORTH_EAST"; break;
            case SwingConstants.EAST:
                returnVal = "EAST"; break;
            case SwingConstants.SOUTH_EAST:
                returnVal = "SOUTH_EAST"; break;
            case SwingConstants.SOUTH:
                returnVal = "SOUTH"; break;
            case SwingConstants.SOUTH_WEST:
                returnVal = "SOUTH_WEST"; break;
            case SwingConstants.WEST:
                returnVal = "WEST"; break;
            case SwingConstants.NORTH_WEST:
                returnVal = "NORTH_WEST"; break;
            default:
                break;
        }
        return returnVal;
    }

    /**
     * Updates the location of the associated loudspeaker from the symbol's center.
     */
    public void updateLoudspeakerLocation() {
        // This is the inverse of the mapping in setTagVisibility: the symbol center goes from
        // inches/feet with y down to the speaker location with y up, and z is kept. The parent
        // must be an AcousticSpaceSymbol.
        if ( loudspeaker == null )
            throw new NullPointerException("Null loudsdpeaker.");
        double x = getX(Length.FOOT);
        double y = getY(Length.FOOT);
        double dx = getWidth(Length.FOOT)/2.0;
        double dy = getHeight(Length.FOOT)/2.0;
        double spaceHeight =  ((AcousticSpaceSymbol)getParent()).getHeight(Length.FOOT);
        Vec3 loudspeakerLocation = loudspeaker.getLocation();
        loudspeaker.setLocation( x + dx, spaceHeight - (y + dy), loudspeakerLocation.z() );
    }

    /**
     * Bandwidth type
     */
    protected int bandwidthType;

    public int getBandwidthType() {
        return bandwidthType;
    }

    public void setBandwidthType( int t )
    {
        // Stored before the geometry change. Mid/high leaves geometry untouched so that the mount
        // type decides it.
        bandwidthType = t;

        double w, h;
        double scale = 1.0;

        // The tag scale applies only when a loudspeaker is attached and its tag is visible.
        if ( (loudspeaker != null) && getTagVisibility() )
            scale = tagScale;

        switch ( t )
        {
            case MIDHIGH_BANDWIDTH_TYPE:
                break;

            case BASS_BANDWIDTH_TYPE:
                /* need to update geometry */
                w = 20.0*scale;
                h = 45.0*scale;
                setWidth( w, Length.INCH );
                setHeight( h, Length.INCH );
                setFillPaint( Color.blue );
                // The fixed point is kept at the center of the new size.
                setFixedPoint( w/2.0, h/2.0, Length.INCH );
                break;

            default:
                // unknown bandwidth: default size and paint
                w = 16.0*scale;
                h = 16.0*scale;
                setWidth( w, Length.INCH );
                setHeight( h, Length.INCH );
                setFillPaint( DEFAULT_FILL_PAINT );
                setFixedPoint( w/2.0, h/2.0, Length.INCH );
                break;
        }
    }

    /**
     * Mount type
     */
    protected int mountType;

    public int getMountType()
    {
        return mountType;
    }

    public void setMountType( int t )
    {
        mountType = t;

        // Bass geometry wins: the mount type is still recorded, but size and paint stay as
        // setBandwidthType left them.
        if ( bandwidthType == BASS_BANDWIDTH_TYPE )
            return;

        /* presets */
        double l = 0.0;
        double h = 0.0;
        double scale = 1.0;

        if ( (loudspeaker != null) && getTagVisibility() )
            scale = tagScale;

        switch ( t )
        {
            case SURFACE_MOUNT_TYPE:
                /* need to update geometry */
                l = 15.0*scale;
                setWidth( l, Length.INCH );
                setHeight( l, Length.INCH );
                setFillPaint( Color.red );
                setFixedPoint( l/2.0, l/2.0, Length.INCH );
                break;

            case FLUSH_MOUNT_TYPE:
                /* need to update geometry */
                l = 16.0*scale;
                h = 16.0*scale;
                setWidth( l, Length.INCH );
                setHeight( h, Length.INCH );
                setFillPaint( Color.gray );
                setFixedPoint( l/2.0, h/2.0, Length.INCH );
                break;

            case GROUND_MOUNT_TYPE:
                /* need to update geometry */
                l = 32.0*scale;
                setWidth( l, Length.INCH );
                setHeight( l, Length.INCH );
                setFillPaint( Color.green );
                setFixedPoint( l/2.0, l/2.0, Length.INCH );
                break;

            default:
                // unknown mount type: default size and paint
                l = 16.0*scale;
                h = 16.0*scale;
                setWidth( l, Length.INCH );
                setHeight( h, Length.INCH );
                setFillPaint( DEFAULT_FILL_PAINT );
                setFixedPoint( l/2.0, h/2.0, Length.INCH );
                break;
        }
    }


    /**
     * The loudspeaker is shared by reference; the type and anchor values are copied.
     */
    public Object clone() {
        DefaultLoudspeakerSymbol clone = (DefaultLoudspeakerSymbol)super.clone();
        clone.loudspeaker = this.loudspeaker;
        clone.anchorSpot = this.anchorSpot;
        clone.mountType = this.mountType;
        clone.bandwidthType = this.bandwidthType;

        return clone;
    }

    /**
     * Controllers, DebugStuff
     */
    protected double tagScale = 2.0;

    /**
     * Debug switches. Null-loudspeaker warnings print by default.
     */
    protected boolean debug = false;
    protected boolean debug_aim = false;
    protected boolean debug_null_loudspeaker = true;
}
