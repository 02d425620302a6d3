package com.tellalin.pro.graceland.model;

import com.tellalin.pro.audio.device.SourceConstants;

import java.beans.PropertyChangeListener;

/**
 * Interface object for describing source requirements - model and bandwidth
 * extension required.
 */
public interface SourceRequirement
   extends SourceConstants {

   // property constants...
   public static final String MODEL_NAME_PROPERTY = "modelName";
   /**
    * Property names carried by change events fired from setModelName and setAlias.
    */
   public static final String ALIAS_PROPERTY      = "alias";

   public void setModelName(String value);

   public String getModelName();

   public void setAlias(String value);

   public String getAlias();

   /**
    * Has no setter; it is fixed at construction.
    */
   public int getModelType();

   public void dump();

   public void addListener(PropertyChangeListener l);

   public void removeListener(PropertyChangeListener l);

} // end of class SourceRequirement
