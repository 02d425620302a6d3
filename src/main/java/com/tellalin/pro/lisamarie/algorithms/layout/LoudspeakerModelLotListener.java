/*
 * Adds no methods; a lot listener is a plain PropertyChangeListener for lot property events.
 */
package com.tellalin.pro.lisamarie.algorithms.layout;

import java.beans.PropertyChangeListener;

public interface LoudspeakerModelLotListener extends PropertyChangeListener
{

};
