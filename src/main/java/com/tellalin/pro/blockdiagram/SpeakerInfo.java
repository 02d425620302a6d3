package com.tellalin.pro.blockdiagram;

/**
 * Information about the speakers powered by an amplifier.
 */
public class SpeakerInfo {
	/**
	 * May be null; the model then puts a spacer in AUTOFORMER_LAYER.
	 */
	private Object control;

	/**
	 * Must not be null; more than one group gets a splitter.
	 */
	private SpeakerGroup groups[];

	public SpeakerInfo(Object control, SpeakerGroup[] groups) {
		this.control = control;
		this.groups = groups;
	}

	Object getControl() {
		return control;
	}

	SpeakerGroup[] getSpeakerGroups() {
		return groups;
	}
}
