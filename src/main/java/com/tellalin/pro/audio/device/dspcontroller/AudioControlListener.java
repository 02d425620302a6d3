/*
 * Marks property change listeners for audio controls; declares no methods.
 */
package com.tellalin.pro.audio.device.dspcontroller;

import java.beans.PropertyChangeListener;

public abstract interface AudioControlListener extends PropertyChangeListener {
}
