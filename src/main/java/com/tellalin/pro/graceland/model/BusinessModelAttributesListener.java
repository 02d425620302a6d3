package com.tellalin.pro.graceland.model;

import java.beans.PropertyChangeListener;

/**
 *  Defines handler to listen to business model property changes.
 */
public interface BusinessModelAttributesListener extends PropertyChangeListener {
}
