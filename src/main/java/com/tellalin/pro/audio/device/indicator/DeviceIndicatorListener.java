package com.tellalin.pro.audio.device.indicator;

import java.beans.PropertyChangeListener;

/**
 * The DeviceIndicatorListener interface extends PropertyChangeListener.
 *   By itself it is used as a marker interface to tie together
 *   all the listener interfaces.
 */
public interface DeviceIndicatorListener
                 extends PropertyChangeListener
{
}
