package com.tellalin.pro.priscilla.ctlpanels;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * multiple selection list model implementation class.
 *
 * @see AbstractRoutingUIModel
 *
 */

public class DefaultRoutingUIModel
        extends AbstractRoutingUIModel
{
    /**
     * Maps each source to its Boolean selection state and defines which sources exist. sourcesList
     * keeps their order. Both must hold the same sources, because isSelected throws for any source
     * missing from the map.
     */
    private Map sourcesMap = Collections.synchronizedMap( new HashMap());
    private List sourcesList = new Vector();
    private Object activeSource = null;
    private String zoneName;

    private boolean isAutoVolumeZone = false;

    private InputGainUIModel.SourceType pageInputSourceType;
    private PageSetupUIModel.PagingType pagingType;


/**
 * constructs an empty <code>DefaultRoutingUIModel</code>.
 */

    public DefaultRoutingUIModel()
    {
    }


/**
 * constructs a multiple selection list model<p>
 * @param sources an array of Object's representing the sources.
 */

    public DefaultRoutingUIModel( Object[] sources )
    {
        this();

        for( int jj = 0; jj < sources.length; jj++ )
        {
            // Every source starts unselected. A duplicate source appears twice in the list but
            // only once in the map. It then shares one selection state and is reported twice by
            // getSelectedSources.
            sourcesMap.put( sources[jj], Boolean.FALSE );
            sourcesList.add( sources[jj] );
        }
    }


/**
 * constructs a multiple selection list model<p>
 * @param sources a collection of Object's representing the sources.
 */

    public DefaultRoutingUIModel( Collection sources )
    {
        // sources must not be null.
        this( sources.toArray());
    }


    public Object[] getSources()
    {
        return sourcesList.toArray();
    }


    public void setSources( Object[] sources )
    {
        // Replaces all sources. Every new source starts unselected, null entries are dropped, and
        // no event is fired.
        sourcesList.clear();
        sourcesMap.clear();

        for( int i = 0; i < sources.length; i++ )
        {
        	Object source = sources[i];
        	if ( source != null )
        	{
	            sourcesList.add( source );
    	        sourcesMap.put( source, Boolean.FALSE );
        	}
        }
    }

/**
 * returns an array of the selected sources.
 *
 * @return an array of the selected Sources.
 */

    public Object[] getSelectedSources()
    {
        List result                   = new ArrayList();
        Iterator sourceListIterator = sourcesList.iterator();

        while( sourceListIterator.hasNext())
        {
            Object nextSource           = sourceListIterator.next();

            if( isSelected( nextSource ))
            {
                result.add( nextSource );
            }
        }
        return result.toArray();
    }

/**
 * returns an array of the unselected sources.
 *
 * @return an array of the unselected Sources.
 */

    public Object[] getUnselectedSources()
    {
        List result                   = new ArrayList();
        Iterator sourceListIterator = sourcesList.iterator();

        while( sourceListIterator.hasNext())
        {
            Object nextSource           = sourceListIterator.next();

            if( !isSelected( nextSource ))
            {
                result.add( nextSource );
            }
        }
        return result.toArray();
    }

    

/**
 * sets the active source in the multiple selection list model. <p>
 *
 * @param source the object representing the active source
 * @exception IllegalArgumentException if the Object does not exist.
 */

    public void setActiveSource( Object source )
    {
        // null is accepted and clears the active source. Any other value must be a known source.
        if(( source != null ) && !sourcesMap.containsKey( source ))
        {
            throw new IllegalArgumentException( "the source does not exist." );
        }
        Object oldValue          = activeSource;
        this.activeSource          = source;
        fireActiveSourceChanged( oldValue, source );
    }

/**
 * Returns the active source in the multiple selection list model. <p>
 *
 * @return the object of the active source, or null if none is set.
 */

    public Object getActiveSource()
    {
        return activeSource;
    }

/**
 * sets the selected state of a source in the multiple selection list model. <p>
 *
 * @param source the Object representing the source.
 * @param selected if true the source will be selected else unselected.
 * @exception IllegalArgumentException if the Object does not exist.
 */

    public void setSelectedSource( Object source, boolean selected )
    {
        if( !sourcesMap.containsKey( source ))
        {
            throw new IllegalArgumentException( "the source must exist before " + "setting its state" );
        }
        boolean oldValue = (( Boolean ) sourcesMap.get( source )).booleanValue();
        // The event fires only when the state actually changes.
        if ( selected != oldValue )
        {
            if( selected )
            {
                sourcesMap.put( source, Boolean.TRUE );
            }
            else
            {
                sourcesMap.put( source, Boolean.FALSE );
            }
            fireSourceStateChanged( source, selected );
        }
    }

    public void setSelectedSources( Object[] sources, boolean selected )
    {
        // Every source is checked before any is changed. An unknown source therefore leaves all
        // states untouched.
        for( int jj = 0; jj < sources.length; jj++ )
        {
            if( !sourcesMap.containsKey( sources[jj] ))
            {
                throw new IllegalArgumentException( "all the sources must exist before " + "setting their state" );
            }
        }
        for( int jj = 0; jj < sources.length; jj++ )
        {
            boolean oldValue = (( Boolean ) sourcesMap.get( sources[jj] )).booleanValue();
            if ( selected != oldValue )
            {
                if( selected )
                {
                    sourcesMap.put( sources[jj], Boolean.TRUE );
                }
                else
                {
                    sourcesMap.put( sources[jj], Boolean.FALSE );
                }
            }
        }
        // One event covers the whole array, and it fires even when no state changed.
        fireSourcesStateChanged( sources, selected );
    }


/**
 *
 * returns the state of a source. <p>
 *
 * @param source the Object representing the source.
 * @exception IllegalArgumentException if the Object does not exist.
 * @return if true the argument is selected else unselected.
 */

    public boolean isSelected( Object source )
    {
        if( !sourcesMap.containsKey( source ))
        {
            throw new IllegalArgumentException( "the argument must be an existing source" );
        }
        return (( Boolean ) sourcesMap.get( source )).booleanValue();
    }

/**
 * returns the name of the Zone. <p>
 *
 * @return the name of the Zone.
 */

    public String getZoneName()
    {
        return zoneName;
    }

    public void setZoneName( String name )
    {
    	Object oldValue = this.zoneName;
        this.zoneName = name;
        firePropertyChange( "zoneName", oldValue, zoneName );
    }

    // set zone as auto volume enabled
    public void setIsAutoVolumeZone(boolean isAVZone)
    {
        boolean oldvalue = isAutoVolumeZone;
        this.isAutoVolumeZone = isAVZone;
        firePropertyChange( "isAutoVolumeZone", oldvalue, isAutoVolumeZone);
    }

    public boolean isAutoVolumeZone()
    {
        return this.isAutoVolumeZone;
    }

    public void setPagingType( PageSetupUIModel.PagingType pagingType )
    {
        Object oldValue = this.pagingType;
        this.pagingType = pagingType;
        firePropertyChange( "pagingType", oldValue, this.pagingType );
    }

    public PageSetupUIModel.PagingType getPagingType()
    {
        return pagingType;
    }

    // For debugging
    public String toString()
    {
        return( getClass().getName()
                + "\n"
                + "ITEMS:"
                + sourcesList.toString()
                + "\n"
                + "VALUES"
                + sourcesMap.toString());
    }
}
