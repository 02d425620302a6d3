package com.tellalin.pro.priscilla.ctlpanels;

/**
 * For DynamicEQ, VolumeLimiting and EchoCancellation features
 *
 * A feature "panel" contains:
 *
 *  - A button to enable/disable the feature
 *  - An optional button to set the feature-specific properties
 *      (if feature panel is enabled)
 *
 */

public interface FeatureActivateAndSetupModel extends UIModel {

    /**
     * Set features activated property with specified value.
     */
    public void setFeatureEnabled(boolean featureEnabled);

    /**
     * Get features activated property
     */
    public boolean getFeatureEnabled();
}
