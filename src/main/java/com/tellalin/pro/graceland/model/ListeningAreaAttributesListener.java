/*
 * Adds no methods to PropertyChangeListener; it gives ListeningArea listeners their own type.
 */
package com.tellalin.pro.graceland.model;

import java.beans.PropertyChangeListener;

public interface ListeningAreaAttributesListener
    extends PropertyChangeListener
{
}
