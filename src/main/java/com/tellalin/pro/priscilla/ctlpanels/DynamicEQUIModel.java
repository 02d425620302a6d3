/*
 * Dynamic EQ model: an activate-and-setup model with its own enabled flag and property name.
 */
package com.tellalin.pro.priscilla.ctlpanels;

public interface DynamicEQUIModel extends FeatureActivateAndSetupModel {

  final String DYNAMICEQ_ENABLED_PROPERTY = "dynamicEQEnabled";

  public void setDynamicEQEnabled(boolean dynamicEQEnabled);

  public boolean getDynamicEQEnabled();
}
