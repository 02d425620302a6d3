/*
 * Lets callers add and remove java.beans property change listeners on an implementing object.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import java.beans.PropertyChangeListener;

public interface PropertyChangeFirer
{
	void addPropertyChangeListener( PropertyChangeListener listener );
	void removePropertyChangeListener( PropertyChangeListener listener );
}
