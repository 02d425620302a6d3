/*
 * Read-only view of a control's three boolean capabilities (volume, select, auto volume), with a
 * dump and registration of property change listeners. The constants are the property names used
 * for change events.
 */
package com.tellalin.pro.graceland.model;

import com.tellalin.pro.audio.device.ControlConstants;

import java.beans.PropertyChangeListener;

/*
 * Control requirements.
 *
 */
public interface
ControlRequirement extends ControlConstants {

    public static final String MODEL_NAME_PROPERTY = "modelName";
    public static final String ALIAS_PROPERTY = "alias";
    public static final String AUTO_VOLUME_CAPABILITY_PROPERTY = "autoVolumeCapability";


    public boolean
    getVolumeCapability(); 

    public boolean
    getSelectCapability(); 

    public boolean
    getAutoVolumeCapability(); 
    
    public void 
    dump(); 

    public void
    addListener(PropertyChangeListener listener);

    public void
    removeListener(PropertyChangeListener listener);
}
