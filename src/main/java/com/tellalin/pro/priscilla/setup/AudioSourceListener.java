package com.tellalin.pro.priscilla.setup;

import java.beans.PropertyChangeListener;

/**
 *
 * The listener interface for audio source property changes.
 *
 */
public interface AudioSourceListener extends PropertyChangeListener {
}
