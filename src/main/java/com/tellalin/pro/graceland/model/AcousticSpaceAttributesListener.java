package com.tellalin.pro.graceland.model;

import java.beans.PropertyChangeListener;

/**
 * An instance of a class implementing this interface receives property change events.
 * <br><br>
 * 
 */
public interface AcousticSpaceAttributesListener extends PropertyChangeListener
{   
}
