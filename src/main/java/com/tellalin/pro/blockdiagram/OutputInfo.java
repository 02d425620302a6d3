package com.tellalin.pro.blockdiagram;

/**
 * Information about the output of an amplifier, that can be passed to an amplifier for use on block diagram rendering.
 */
public class OutputInfo {
	private Object outputChannel;

	private Object control;

	/**
	 * Handed to the ControlNode as its room names.
	 */
	private String rooms;

	private Object controlChannel;

	/**
	 * Each entry becomes one branch below this output's splitter; must not be null.
	 */
	private SpeakerInfo speakerInfo[];

	/**
	 * Creates a new OutputInfo.
	 *
	 * @param outputChannel the amplifier's output channel.
	 * @param control       the control that controls this output. This may be null if there is no control.
	 * @param rooms         a string containing all of the rooms that this output goes to.
	 */
	public OutputInfo(Object outputChannel, Object control, String rooms, Object controlChannel, SpeakerInfo[] speakerInfo) {
		// controlChannel is the amplifier channel the control edge leaves from, read only when
		// control is non-null.
		this.outputChannel = outputChannel;
		this.control = control;
		this.rooms = rooms;
		this.controlChannel = controlChannel;
		this.speakerInfo = speakerInfo;
	}

	/**
	 * Returns the amplifier's output channel.
	 */
	public Object getChannel() {
		return outputChannel;
	}

	/**
	 * Returns the control's controlled channel.
	 */
	public Object getControlChannel() {
		return controlChannel;
	}

	/**
	 * Returns the remote control that controls this output.
	 */
	public Object getRemoteControl() {
		return control;
	}

	/**
	 * Returns a string containing all of the rooms that this output goes to.
	 */
	public String getRooms() {
		return rooms;
	}

	/**
	 * Returns the stored array itself.
	 */
	public SpeakerInfo[] getSpeakerInfo() {
		return speakerInfo;
	}
}
