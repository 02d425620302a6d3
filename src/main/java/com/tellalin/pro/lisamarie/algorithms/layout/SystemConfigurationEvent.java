/*
 * Event passed to SystemConfigurationListener callbacks, carrying its source plus an optional
 * LoudspeakerConfiguration and AcousticSpace.
 */
package com.tellalin.pro.lisamarie.algorithms.layout;

import com.tellalin.pro.graceland.model.AcousticSpace;

import java.util.EventObject;

public class SystemConfigurationEvent extends EventObject {

	private AcousticSpace acousticSpace;
	private LoudspeakerConfiguration loudspeakerConfiguration;

	public SystemConfigurationEvent(Object source, LoudspeakerConfiguration spaceConfig, AcousticSpace acousticSpace) {
		super(source);
		this.loudspeakerConfiguration = spaceConfig;
		this.acousticSpace = acousticSpace;
	}

	/**
	 * Both the space and the configuration stay null here, so their getters return null for events
	 * built this way.
	 */
	public SystemConfigurationEvent(Object source) {
		super(source);
	}

	public AcousticSpace getAcousticSpace() {
		return this.acousticSpace;
	}

	public LoudspeakerConfiguration getLoudspeakerConfiguration() {
		return this.loudspeakerConfiguration;
	}

}
