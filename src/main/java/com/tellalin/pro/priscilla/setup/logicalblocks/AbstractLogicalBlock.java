/*
 * Gives each logical block a fixed amplifier and channel, and a display name looked up from a
 * resource key that subclasses supply by overriding getKey. It also gives each block property
 * change support: listeners join through the add and remove methods, and subclasses notify them
 * through firePropertyChange.
 */
package com.tellalin.pro.priscilla.setup.logicalblocks;

import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.locale.ResourceManager;
import com.tellalin.pro.priscilla.setup.LogicalBlock;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * Base for the logical blocks: one channel of one amplifier, named through a resource key.
 */
public abstract class AbstractLogicalBlock
    implements LogicalBlock
{
    public AbstractLogicalBlock( Amplifier amplifier, int channel )
    {
        this.amplifier = amplifier;
        this.channel = channel;
    }

    public Amplifier getAmplifier()
    {
        return amplifier;
    }

    public int getChannel()
    {
        return channel;
    }

    /**
     * Resource key of the block's name. Blocks that show no name keep null.
     */
    protected String getKey()
    {
        return null;
    }

    public String getName()
    {
        // The result follows getKey, so a subclass that overrides only getKey gets its own name
        // without overriding this method.
        return ResourceManager.theInstance().getString( getKey() );
    }

    public String getTargetName()
    {
        return "";
    }

    public void addPropertyChangeListener( PropertyChangeListener listener )
    {
        support.addPropertyChangeListener( listener );
    }

    public void removePropertyChangeListener( PropertyChangeListener listener )
    {
        support.removePropertyChangeListener( listener );
    }

    /**
     * Protected so that only subclasses announce changes; every event names this block as its
     * source.
     */
    protected void firePropertyChange( String propertyName, Object oldValue, Object newValue )
    {
        support.firePropertyChange( propertyName, oldValue, newValue );
    }

    private final Amplifier amplifier;
    private final int channel;
    private final PropertyChangeSupport support = new PropertyChangeSupport( this );
}
