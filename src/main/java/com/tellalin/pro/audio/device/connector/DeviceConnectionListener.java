/*
 * Marks listeners for device connections that receive standard bean property-change events.
 */
package com.tellalin.pro.audio.device.connector;

import java.beans.PropertyChangeListener;

public interface DeviceConnectionListener extends PropertyChangeListener
{
}
