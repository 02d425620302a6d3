/*
 * Holds the page-setup settings a control panel edits (paging type, wall-plate connections, serial
 * port, page control, detection thresholds and ducking) in fields seeded either from the static
 * defaults or from explicit constructor arguments. Setters store the new value and then call the
 * inherited firePropertyChange with the property name and the old and new values;
 * setIsWallPlateConnectionAvailable skips both steps when nothing would change. Static
 * initializers build the default connection set and the choice arrays for ducking depth, ducking
 * release time and hold time. setWallPlateConnectionsCount keeps the set of available connection
 * numbers in step with the count.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import java.util.HashSet;
import java.util.Set;

public class DefaultPageSetupUIModel
        extends AbstractPageSetupUIModel
{
// Miscellaneous Parameters:

    private static final PageSetupUIModel.PagingType PAGING_TYPE = PageSetupUIModel.PagingType.FIXED_ZONE;
    /**
     * Default count of 4; the static block below fills the default set with 1 through 4, so
     * connection numbers start at 1, not 0.
     */
    private static final int WALL_PLATE_CONNECTIONS_COUNT = 4;
    /**
     * Shared by every default-constructed instance, but the main constructor copies it, so no
     * instance edits this set.
     */
    private static final HashSet AVAILABLE_WALL_PLATE_CONNECTIONS = new HashSet();
    private static final boolean SERIAL_PORT_EXISTS = true;
    /**
     * The default page control uses connection number 0, and DefaultPageControlType equality goes
     * by that number alone.
     */
    private static final PageSetupUIModel.PageControlType PAGE_CONTROL = new DefaultPageControlType(0);

// Page Detect Parameters:

    private static final PageSetupUIModel.DetectionType DETECTION_TYPE = PageSetupUIModel.DetectionType.AUTO_DETECT;
    private static final boolean OPTIVOICE_ENABLED = false;
    /**
     * The page threshold bounds are ints from -80 to -40, and the default threshold of -80.0 sits
     * on the lower bound.
     */
    private static final int MIN_PAGE_THRESHOLD = -80;
    private static final int MAX_PAGE_THRESHOLD = -40;
    private static final double PAGE_THRESHOLD = -80.0;
    private static final boolean PAGE_ACTIVE = false;

// Ducking Parameters:

    private static final int DUCKING_DEPTH = -24;

    /**
     * The range runs from 0 down to -40, so with a step of 4 it holds (0 - (-40)) / 4 + 1 = 11
     * values, matching NUMBER_OF_DUCKING_DEPTH_CHOICES; the default of -24 is the seventh of them.
     */
    private static final int MIN_DUCKING_DEPTH = -40;
    private static final int MAX_DUCKING_DEPTH = 0;

    private static final int DUCKING_DEPTH_STEP = 4;
    /**
     * The loop below stops by this count, not by reaching MIN_DUCKING_DEPTH, so the count must
     * change along with the step or the range.
     */
    private static final int NUMBER_OF_DUCKING_DEPTH_CHOICES = 11;

    static
    {
        for( int jj=1; jj<=WALL_PLATE_CONNECTIONS_COUNT; jj++ )
        {
            AVAILABLE_WALL_PLATE_CONNECTIONS.add( new Integer( jj ));
        }
    }

    // build an array of ducking depth options, from 0 dB down to the minimum
    static final Integer[] DUCKING_DEPTH_CHOICES;
    static
    {
        DUCKING_DEPTH_CHOICES = new Integer[NUMBER_OF_DUCKING_DEPTH_CHOICES];

        int idx = 0;
        // depth and i advance together and only i bounds the loop, so the last entry is 0 - 4 * 10
        // = -40; idx always equals i here.
        for ( int depth = MAX_DUCKING_DEPTH, i = 0; i < NUMBER_OF_DUCKING_DEPTH_CHOICES; depth-=DUCKING_DEPTH_STEP, i++)
        {
            DUCKING_DEPTH_CHOICES[ idx++ ] = new Integer( depth );
        }
    }

    /**
     * The choices come out as 0.1 followed by 0.5, 1.0, …, 5.0, giving 11 entries, and the default
     * of 2.5 lands at index 6.
     */
    private static final double DUCKING_RELEASE_TIME         = 2.5;
    private static final double MIN_DUCKING_RELEASE_TIME     = 0.1;
    private static final double MIN2_DUCKING_RELEASE_TIME    = 0.5;
    private static final double MAX_DUCKING_RELEASE_TIME     = 5.0;
    private static final double DUCKING_RELEASE_TIME_STEP    = 0.5;
    private static final int NUMBER_OF_DUCKING_RELEASE_TIME_CHOICES =
        11;

    // build an array of ducking release time options
    static final Double[] DUCKING_RELEASE_TIME_CHOICES;
    static
    {
        DUCKING_RELEASE_TIME_CHOICES =
            new Double[NUMBER_OF_DUCKING_RELEASE_TIME_CHOICES];

        int idx=0;
        double val = MIN_DUCKING_RELEASE_TIME;
        // 0.1 breaks the regular step, so it is written before the loop, which then starts at
        // index 1 from MIN2_DUCKING_RELEASE_TIME; the ten entries from 0.5 in steps of 0.5 end at
        // 5.0.
        DUCKING_RELEASE_TIME_CHOICES[idx++] = new Double( val );
        val = MIN2_DUCKING_RELEASE_TIME;
        for( int jj=idx; jj<NUMBER_OF_DUCKING_RELEASE_TIME_CHOICES; jj++ )
        {
            DUCKING_RELEASE_TIME_CHOICES[jj] = new Double( val );
            val += DUCKING_RELEASE_TIME_STEP;
        }
    }


    private static final double HOLD_TIME                    = 1.0;
    private static final double MIN_HOLD_TIME                = 0.5;
    private static final double MAX_HOLD_TIME                = 5.0;
    private static final double HOLD_TIME_STEP               = 0.5;
    /**
     * Ten entries from 0.5 in steps of 0.5 reach exactly 5.0, and the default of 1.0 is at index
     * 1.
     */
    private static final int NUMBER_OF_HOLD_TIME_CHOICES =
        10;

    // build an array of hold time options
    static final Double[] HOLD_TIME_CHOICES;
    static
    {
        HOLD_TIME_CHOICES = new Double[NUMBER_OF_HOLD_TIME_CHOICES];

        int idx                               = 0;
        double val                            = MIN_HOLD_TIME;

        // jj starts at idx, which is 0, so the whole array is filled; entry k is 0.5 + 0.5k, and
        // since 0.5 is exact in binary, the repeated additions land exactly on each value.
        for(int jj = idx; jj < NUMBER_OF_HOLD_TIME_CHOICES; jj++)
        {
            HOLD_TIME_CHOICES[jj] = new Double( val );
            val += HOLD_TIME_STEP;
        }
    }

    private PagingType m_pagingType;
    private int        m_wallPlateConnectionsCount;
    /**
     * Holds Integer connection numbers; outside callers only ever get copies through the getter.
     */
    private HashSet    m_availableWallPlateConnections;
    private boolean    m_serialPortExists;
    private PageControlType  m_pageControl;

    private DetectionType  m_detectionType;
    private boolean        m_optiVoiceEnabled;
    private int            m_minPageThreshold;
    private int            m_maxPageThreshold;
    private double             m_pageThreshold;
    private boolean            m_pageIsActive;

    private int            m_duckingDepth;
    private double             m_duckingReleaseTime;
    private double             m_holdTime;


// ========================================================================

    public DefaultPageSetupUIModel()
    {
        // Passes the static defaults to the full constructor, which copies the shared default
        // connection set.
        this( PAGING_TYPE,
              WALL_PLATE_CONNECTIONS_COUNT,
              AVAILABLE_WALL_PLATE_CONNECTIONS,
              SERIAL_PORT_EXISTS,
              PAGE_CONTROL,
              DETECTION_TYPE,
              OPTIVOICE_ENABLED,
              MIN_PAGE_THRESHOLD,
              MAX_PAGE_THRESHOLD,
              PAGE_THRESHOLD,
              PAGE_ACTIVE,
              DUCKING_DEPTH,
              DUCKING_RELEASE_TIME,
              HOLD_TIME );
    }


    /**
     * Stores every argument as given, with no check against the min/max constants or the choice
     * arrays, and fires no property events.
     */
    public DefaultPageSetupUIModel( PagingType pagingType,
                                    int wallPlateConnectionsCount,
                                    Set availableWallPlateConnections,
                                    boolean serialPortExists,
                                    PageControlType pageControl,
                                    DetectionType detectionType,
                                    boolean optiVoiceEnabled,
                                    int minPageThreshold,
                                    int maxPageThreshold,
                                    double pageThreshold,
                                    boolean pageIsActive,
                                    int duckingDepth,
                                    double duckingReleaseTime,
                                    double holdTime )
    {
        m_pagingType = pagingType;
        m_wallPlateConnectionsCount = wallPlateConnectionsCount;
        // Copying keeps the caller's set, and the static default set, apart from later in-place
        // edits made by setWallPlateConnectionsCount.
        m_availableWallPlateConnections = new HashSet( availableWallPlateConnections );
        m_serialPortExists = serialPortExists;
        m_pageControl = pageControl;

        m_detectionType = detectionType;
        m_optiVoiceEnabled = optiVoiceEnabled;
        m_minPageThreshold = minPageThreshold;
        m_maxPageThreshold = maxPageThreshold;
        m_pageThreshold = pageThreshold;
        m_pageIsActive  = pageIsActive;

        m_duckingDepth = duckingDepth;
        m_duckingReleaseTime = duckingReleaseTime;
        m_holdTime = holdTime;
    }


    /**
     * A page control identified only by its connection number; equals and hashCode both use that
     * number, so two instances with the same number act as one key in sets and maps.
     */
    public static class DefaultPageControlType
            implements PageControlType
    {
        private int m_pageControlConnection;


        /**
         * Package-private, so only code in this package can create instances.
         */
        DefaultPageControlType( int pageControlConnection )
        {
            m_pageControlConnection = pageControlConnection;
        }


        public int getPageControlConnection()
        {
            return m_pageControlConnection;
        }


        public int hashCode()
        {
            return m_pageControlConnection;
        }


        public boolean equals( Object otherObj )
        {
            // Equal only to another DefaultPageControlType, or a subclass instance, that has the
            // same connection number.
            boolean eq = ( null != otherObj )
                         && ( otherObj instanceof DefaultPageControlType )
                         && ( m_pageControlConnection == ((DefaultPageControlType) otherObj).getPageControlConnection() );

            return eq;
        }
    }


    public void setPagingType( PagingType pagingType )
    {
        Object oldValue = m_pagingType;
        m_pagingType = pagingType;
        firePropertyChange( "pagingType", oldValue, m_pagingType );
    }


    public PagingType getPagingType()
    {
        return m_pagingType;
    }


    public void setWallPlateConnectionsCount( int count )
    {
        int oldValue = m_wallPlateConnectionsCount;
        m_wallPlateConnectionsCount = count;

        if ( oldValue > count )
        {
            // Shrinking removes every number above the new count, whatever its availability; for
            // example, going from 4 to 2 removes 3 and 4.
            for( int jj = count + 1; jj <= oldValue; jj++ )
            {
                m_availableWallPlateConnections.remove( new Integer( jj ));
            }
        }

        // Growing adds oldValue+1..count. For example, going from 2 to 4 adds 3 and 4; the
        // existing numbers keep their availability.
        if ( oldValue < count )
        {
            for( int jj = oldValue + 1; jj <= count; jj++ )
            {
                m_availableWallPlateConnections.add( new Integer( jj ));
            }
        }
        // Only the count change is reported; the set edits above are made in place on the current
        // set and fire no availableWallPlateConnections event.
        firePropertyChange( "wallPlateConnectionsCount", oldValue, m_wallPlateConnectionsCount );
    }


    public int getWallPlateConnectionsCount()
    {
        return m_wallPlateConnectionsCount;
    }


    public void setAvailableWallPlateConnections( Set connections )
    {
        // The old set object is kept as the event's old value and a fresh copy replaces it; the
        // count is not adjusted to match the new set.
        Object oldValue = m_availableWallPlateConnections;
        m_availableWallPlateConnections = new HashSet( connections );
        firePropertyChange( "availableWallPlateConnections", oldValue, m_availableWallPlateConnections );
    }


    public Set getAvailableWallPlateConnections()
    {
        // Returns a copy, so edits by callers never reach the model; changes must go through the
        // setters.
        return new HashSet( m_availableWallPlateConnections );
    }


    public void setIsWallPlateConnectionAvailable( int connection, boolean available )
    {
        Integer connectionElement = new Integer( connection );
        boolean wasAvailable = m_availableWallPlateConnections.contains( connectionElement );

        // Nothing changed, so return without copying the set or firing an event.
        if ( wasAvailable == available )
        {
            return;
        }

        Set oldValue = m_availableWallPlateConnections;
        // Copy before editing so that oldValue stays the unmodified set handed to the event.
        m_availableWallPlateConnections = new HashSet( oldValue );
        if ( available )
        {
            m_availableWallPlateConnections.add( connectionElement );
        }
        else
        {
            m_availableWallPlateConnections.remove( connectionElement );
        }
        firePropertyChange( "availableWallPlateConnections", oldValue, m_availableWallPlateConnections );
    }


    public boolean isWallPlateConnectionAvailable( int connection )
    {
        // Any int is accepted; a number not in the set, including one above the count, gives
        // false.
        boolean isAvailable =
            m_availableWallPlateConnections.contains( new Integer( connection ));
        return isAvailable;
    }


    public void setSerialPortExists( boolean exists )
    {
        boolean oldValue = m_serialPortExists;
        m_serialPortExists = exists;
        firePropertyChange( "serialPortExists", oldValue, m_serialPortExists );
    }


    public boolean getSerialPortExists()
    {
        return m_serialPortExists;
    }


    public void setPageControl( PageControlType control )
    {
        Object oldValue = m_pageControl;
        m_pageControl = control;
        firePropertyChange( "pageControl", oldValue, m_pageControl );
    }


    public PageControlType getPageControl()
    {
        return m_pageControl;
    }


    public void setPageDetectionType( DetectionType detectionType )
    {
        Object oldValue = m_detectionType;
        m_detectionType = detectionType;
        firePropertyChange( "pageDetectionType", oldValue, m_detectionType );
    }


    public DetectionType getPageDetectionType()
    {
        return m_detectionType;
    }


    public void setOptiVoiceEnabled( boolean enabled )
    {
        boolean oldValue = m_optiVoiceEnabled;
        m_optiVoiceEnabled = enabled;
        firePropertyChange( "optiVoiceEnabled", oldValue, m_optiVoiceEnabled );
    }


    public boolean getOptiVoiceEnabled()
    {
        return m_optiVoiceEnabled;
    }


    public void setMinPageThreshold( int minPageThreshold )
    {
        int oldValue = m_minPageThreshold;
        m_minPageThreshold = minPageThreshold;
        firePropertyChange( "minPageThreshold", oldValue, m_minPageThreshold );
    }


    public int getMinPageThreshold()
    {
        return m_minPageThreshold;
    }


    public void setMaxPageThreshold( int maxPageThreshold )
    {
        int oldValue = m_maxPageThreshold;
        m_maxPageThreshold = maxPageThreshold;
        firePropertyChange( "maxPageThreshold", oldValue, m_maxPageThreshold );
    }


    public int getMaxPageThreshold()
    {
        return m_maxPageThreshold;
    }


    /**
     * The threshold is a double while its min and max are ints; it is stored without clamping to
     * them.
     */
    public void setPageThreshold( double threshold )
    {
        double oldValue = m_pageThreshold;
        m_pageThreshold = threshold;
        firePropertyChange( "pageThreshold", oldValue, m_pageThreshold );
    }


    public double getPageThreshold()
    {
        return m_pageThreshold;
    }


    public void setPageActive( boolean active )
    {
        boolean oldValue = m_pageIsActive;
        m_pageIsActive = active;
        firePropertyChange( "pageActive", oldValue, m_pageIsActive );
    }


    public boolean getPageActive()
    {
        return m_pageIsActive;
    }


    public void setDuckingDepth( int duckingDepth )
    {
        int oldValue = m_duckingDepth;
        m_duckingDepth = duckingDepth;
        firePropertyChange( "duckingDepth", oldValue, m_duckingDepth );
    }


    public int getDuckingDepth()
    {
        return m_duckingDepth;
    }


    public void setDuckingReleaseTime( double duckingReleaseTime )
    {
        double oldValue = m_duckingReleaseTime;
        m_duckingReleaseTime = duckingReleaseTime;
        firePropertyChange( "duckingReleaseTime", oldValue, m_duckingReleaseTime );
    }


    public double getDuckingReleaseTime()
    {
        return m_duckingReleaseTime;
    }


    public void setHoldTime( double holdTime )
    {
        double oldValue = m_holdTime;
        m_holdTime = holdTime;
        firePropertyChange( "holdTime", oldValue, m_holdTime );
    }


    public double getHoldTime()
    {
        return m_holdTime;
    }
}
