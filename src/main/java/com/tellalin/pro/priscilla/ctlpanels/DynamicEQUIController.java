/*
 * Controls the dynamic EQ feature panel by passing its registry names, command name key and
 * enabled property to the shared activate-and-setup controller base. Its own part is lock
 * handling: while the model locks the dynamicEQEnabled property, the enable button is disabled,
 * both in setFeatureSpecificComponentProperties and whenever the listener receives a lock change.
 * There are no setup controls, so the feature-specific lookup is empty.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.command.ArgumentFactory;
import com.tellalin.pro.command.EditBeanCommand;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class DynamicEQUIController
    extends AbstractFeatureActivateAndSetupController
{
    //-----------------------------------
    // Constructor
    //-----------------------------------
    DynamicEQUIController(Object   viewOwner,
                          DynamicEQUIModel deqUIModel)
    {
      // This subclass handles stuff specific to Dynamic EQ
      super("dynamicEQPanel", viewOwner, deqUIModel, "DynamicEQUI.commandname", "dynamicEQEnabler", null, DynamicEQUIModel.DYNAMICEQ_ENABLED_PROPERTY);
    }

    protected void lookupFeatureSpecificObjects(Object viewOwner, FeatureActivateAndSetupModel featureEnabledModel, EditBeanCommand featureEnabledEditBeanCommand, ArgumentFactory featureEnabledEditBeanCommandArgumentFactory)
    {
      // Dynamic EQ has no feature-specific components
    }

    // Enables the feature button only while the enabled property is unlocked
    void setFeatureSpecificComponentProperties(FeatureActivateAndSetupModel deqUIModel)
    {
      boolean dynamicEQEnabledLockedState = deqUIModel.isLocked(DynamicEQUIModel.DYNAMICEQ_ENABLED_PROPERTY);
      enableOrDisableComponent(getFeatureEnableButton(), !dynamicEQEnabledLockedState);
    }

    private PropertyChangeListener m_modelListener;

    PropertyChangeListener getFeatureSpecificModelListener()
    {
        // Created lazily once and reused, so every caller gets the same listener instance.
        if (m_modelListener == null) m_modelListener = new DynamicEQUIModelEventHandler();
        return m_modelListener;
    }

    // Handles model events, including control lock state changes
    class DynamicEQUIModelEventHandler
        implements PropertyChangeListener
    {
        public DynamicEQUIModelEventHandler()
        {
        }

        /**
         * Handles model events..
         */
        public void propertyChange(PropertyChangeEvent e)
        {
            String propertyName = e.getPropertyName();
            // Lock changes arrive as the property name plus "$Locked", here
            // "dynamicEQEnabled$Locked"; other events are ignored. The new value must be a
            // Boolean.
            if(propertyName.equals(DynamicEQUIModel.DYNAMICEQ_ENABLED_PROPERTY + "$Locked"))
            {
                boolean newLockStatus = ((Boolean)e.getNewValue()).booleanValue();
                enableOrDisableComponent(getFeatureEnableButton(), !newLockStatus);
            }
        }
    }
}
