package com.tellalin.pro.graceland;

import java.beans.PropertyChangeEvent;
import java.util.EventListener;

/**
 * The listener to properties of an ApplicationFrameModel.
 * 
 */
public interface ApplicationFrameModelListener extends EventListener {
	/**
	 * Notification that a property has changed.
	 */
	public void propertyChange(PropertyChangeEvent event);
}
