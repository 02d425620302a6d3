/*
 * Holds the three capability flags, which are set only by the constructor and have no setters.
 * Listeners are registered with a PropertyChangeSupport whose source is this object.
 */
package com.tellalin.pro.graceland.model;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/*
 * Control requirements implementation.
 *
 */
public class 
ControlRequirementImpl implements ControlRequirement {

    public
    ControlRequirementImpl( boolean volumeCapability, boolean selectCapability, boolean autoVolumeCapability ) {
        this.volumeCapability = volumeCapability;
        this.selectCapability = selectCapability;
        this.autoVolumeCapability = autoVolumeCapability;
    }
    
    public boolean
    getVolumeCapability() { 
        return volumeCapability;
    }

    public boolean
    getSelectCapability() { 
        return selectCapability;
    }

    public boolean
    getAutoVolumeCapability() { 
        return autoVolumeCapability;
    }

    public void
    dump(){

        System.out.println("       Control Requirement " +
                                       "<volume = " + volumeCapability +
                                       ", select = " + selectCapability +
                                       ", autoVolume = " + autoVolumeCapability + ">" );
    }

    public void
    addListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void
    removeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }

    private boolean volumeCapability = false;
    private boolean selectCapability = false;
    private boolean autoVolumeCapability = false;
    
    /**
     * Transient, so Java serialization leaves the listener support and its registered listeners
     * out.
     */
    protected transient PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
}
