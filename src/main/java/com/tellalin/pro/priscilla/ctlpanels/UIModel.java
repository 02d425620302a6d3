package com.tellalin.pro.priscilla.ctlpanels;

/**
 * The mvc UI model interface.  The UIModel is the host-facing accessor
 * used to manipulate the non-UI content of the data model.   This
 * interface is deliberately ambiguous in definition to allow the
 * maximum flexibility in the implemented mvc UI.
 *
 * @see UIController
 */
public interface UIModel extends PropertyChangeFirer
{
   // Lock properties use a suffix of "$Locked".
   // To check if "MyProperty" is locked, call isLocked("MyProperty").
   // The lock state of an UIModel, independent of any one property, uses "$Locked".
   // To check the lock state of an UIModel, call isLocked().
   String LOCK_PROPERTY_SUFFIX = "$Locked";
   /**
    * The model-wide lock uses the bare suffix, so its event is named "$Locked", while a property
    * lock is named like "Gain$Locked".
    */
   String MODEL_LOCK_PROPERTY = LOCK_PROPERTY_SUFFIX;

   /**
    * Set the model's text description.  This method is 
    * intended to define a human-readable
    * context as to what the model represents.
    * @param description the description of this model.
    */
   void setModelDescription(String description);
   
   /**
    * Get the model's current description
    * context as to what the model represents.
    * @return the description of this model.
    */
   String getModelDescription();
   
   /**
    * Set the lock state for a property.
    *
    * @param propertyName Name of the property to lock/unlock.
    * @param isLocked Flag indicating whether the property is locked.
    */
   void setLocked(String propertyName, boolean isLocked);

   /**
    * Convenience method for locking the entire model.
    *
    * @param isLocked Flag indicating whether the model is locked.
    */
   void setLocked(boolean isLocked);

   /**
    * Determine whether a given model property is locked.
    *
    * @param propertyName Name of the property to look up.
    */
   boolean isLocked(String propertyName);

   /**
    * Convenience method for checking the lock state of the entire model.
    */
   boolean isLocked();
}
