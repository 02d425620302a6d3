package com.tellalin.pro.graceland.model;

import com.tellalin.pro.audio.device.SourceConstants;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * Data type for describing source requirements - model and bandwidth
 * extension required.
 */
public class SourceRequirementImpl
  implements SourceRequirement {

  /**
   * Names start empty, not null. modelType 0 must be a valid index into sourceMetaTypeStrings for
   * dump.
   */
  public SourceRequirementImpl() {
    modelType = 0;
    modelName = "";
    alias = "";
  }

  public SourceRequirementImpl(
    int mType) {
    modelType = mType;
    modelName = "";
    alias = "";
  }

  /**
   * modelType stays 0 here.
   */
  public SourceRequirementImpl(
    String modelName,
    String alias) {
    this.modelName = modelName;
    this.alias = alias;
  }

  public void setModelName(String value) {
    final String oldValue = modelName;
    // Only the same reference returns early. Equal strings still reach PropertyChangeSupport,
    // which fires nothing when old and new are equal and non-null.
    if (oldValue == value) {
      return;
    }
    modelName = value;
    propertyChangeSupport.firePropertyChange(MODEL_NAME_PROPERTY, oldValue, value);
  }

  public void setAlias(String value) {
    final String oldValue = alias;
    if (oldValue == value) {
      return;
    }
    alias = value;
    propertyChangeSupport.firePropertyChange(ALIAS_PROPERTY, oldValue, value);
  }

  public int getModelType() {
    return modelType;
  }

  public String getModelName() {
    return modelName;
  }

  public String getAlias() {
    return alias;
  }

  public void dump() {
    System.out.println("       Source Requirement: (modelName: "+modelName+", alias: "+alias+")" );
    // A modelType outside sourceMetaTypeStrings makes this index throw.
    System.out.println("          modelType: "+modelType+" "+SourceConstants.sourceMetaTypeStrings[modelType] );
  }

  public void addListener(PropertyChangeListener l) {
    propertyChangeSupport.addPropertyChangeListener(l);
  }

  public void removeListener(PropertyChangeListener l) {
    propertyChangeSupport.removePropertyChangeListener(l);
  }

  /**
   * the MODEL type is used for the find operation and needs to be set above this layer. SPEAKER,
   * INTERNAL, ETC.
   **/
  private int modelType;

  // the AP Name describing the model...
  private String modelName;

  // an alias to help select models which are duplicates...
  private String alias;

  /**
   * bean property support.
   */
  protected transient PropertyChangeSupport propertyChangeSupport
      = new PropertyChangeSupport(this);

} // end of class SourceRequirementImpl
