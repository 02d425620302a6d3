package com.tellalin.pro.priscilla.ctlpanels;

/**
 * Holds only the dynamic EQ enabled flag, kept by the superclass under "dynamicEQEnabled".
 */
public class DefaultDynamicEQUIModel
	extends AbstractFeatureActivateAndSetupModel
	implements DynamicEQUIModel {

		private static final boolean DEFAULT_DYNAMICEQ_ENABLED_STATE = false;
		
		/** Create a DefaultDynamicEQUIModel. */
		public DefaultDynamicEQUIModel() {
			// Starts disabled.
			super(DEFAULT_DYNAMICEQ_ENABLED_STATE,
					"dynamicEQEnabled");
		}

		/** Set the dynamicEQEnabled state.
		* @param enabled True for enabled, false otherwise.
		*/
		public void setDynamicEQEnabled(boolean enabled) {
			super.setFeatureEnabled(enabled);
		}

		/** Get the dynamicEQEnabled state.
		* @return True for enabled, false otherwise.
		*/
		public boolean getDynamicEQEnabled() {
			return super.getFeatureEnabled();
		}
		
}
