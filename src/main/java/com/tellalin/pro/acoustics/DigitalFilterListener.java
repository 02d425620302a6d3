package com.tellalin.pro.acoustics;

import java.beans.PropertyChangeListener;

/** The listener interface for receiving events from DigitalFilter objects. */
public interface DigitalFilterListener extends PropertyChangeListener {
}
