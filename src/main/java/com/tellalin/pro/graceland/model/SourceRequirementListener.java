package com.tellalin.pro.graceland.model;

import java.beans.PropertyChangeListener;

/**
 * Listen for requirements...remove one when done with it.
 */
public interface SourceRequirementListener
  extends PropertyChangeListener {

} // end of class SourceRequirementListener
