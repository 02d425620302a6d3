/*
 * Callback contract with one method for system-level state changes and one for
 * loudspeaker-configuration changes, both taking SystemConfigurationEvent.
 */
package com.tellalin.pro.lisamarie.algorithms.layout;

import java.util.EventListener;

public interface SystemConfigurationListener extends EventListener { 

	public void stateChanged(SystemConfigurationEvent systemConfigurationEvent);

	public void loudspeakerConfigurationStateChanged(SystemConfigurationEvent spaceConfigEvent);

}
