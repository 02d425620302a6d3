/*
 * Adds nothing to PropertyChangeListener; it only gives listeners of control requirements their
 * own type.
 */
package com.tellalin.pro.graceland.model;

import java.beans.PropertyChangeListener;

public interface
ControlRequirementListener extends PropertyChangeListener {
}
