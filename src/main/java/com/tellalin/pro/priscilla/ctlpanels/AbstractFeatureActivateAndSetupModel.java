package com.tellalin.pro.priscilla.ctlpanels;

/**
  * Base model for a model of an FSPF feature/FSPF program block consisting of two buttons --
  * one that activates it/deactivates it, and another that brings up a setup dialog.
  */
public abstract class AbstractFeatureActivateAndSetupModel extends AbstractUIModel implements FeatureActivateAndSetupModel
{

	//-----------------------------------
	// PRIVATE CLASS MEMBERS
	//-----------------------------------
	private boolean m_bFeatureEnabled;
	/**
	 * Event name used when the enabled state changes. It must equal the featureEnablePropertyName
	 * the controller was built with.
	 */
	private String m_featureEnabledPropertyName;


	/**
	  * Main Constructor
	  */
	public AbstractFeatureActivateAndSetupModel(boolean enableFeature, String featureEnabledPropertyName)
	{

		// Propagate the featureEnabledPropertyName
		m_featureEnabledPropertyName = featureEnabledPropertyName;

		// Fires from within the constructor, before any outside listener can be attached.
		setFeatureEnabled(enableFeature);

	} // end constructor


	public void setFeatureEnabled(boolean enabled)
	{

		// The old value is captured first so the event carries both the old and the new state.
		boolean oldValue = m_bFeatureEnabled;
		m_bFeatureEnabled = enabled;
		firePropertyChange(m_featureEnabledPropertyName, oldValue, m_bFeatureEnabled);

	} // end setFeatureEnabled


	public boolean getFeatureEnabled()
	{

		return(m_bFeatureEnabled);

	} // end getFeatureEnabled

} // end class AbstractFeatureActivateAndSetupModel
