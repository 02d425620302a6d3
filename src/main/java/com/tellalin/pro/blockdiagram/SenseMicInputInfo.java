package com.tellalin.pro.blockdiagram;

/**
 * Information about the input of an amplifier, from a sensing microphone.
 */
public class SenseMicInputInfo extends InputInfo {
	/**
	 * Used as the node key in SOURCE_LAYER, so it must not be null and the same mic object on
	 * several amplifiers shares one node.
	 */
	private Object mic;

	/**
	 * Becomes the edge's toChannel; an Integer value picks the anchor slot in TreeAnchorer.
	 */
	private Object inputChannel;

	/**
	 * Creates a new SenseMicInputInfo.
	 *
	 * @param mic          the sense mic that serves as an input.
	 * @param inputChannel the amplifier's input channel that the signal of the sense mic enters.
	 */
	public SenseMicInputInfo(Object mic, Object inputChannel) {
		this.mic = mic;
		this.inputChannel = inputChannel;
	}

	/**
	 * The sense mic that serves as an input to the amplifier.
	 */
	public Object getSenseMic() {
		return mic;
	}

	/**
	 * The amplifier's input channel that the signal of the sense mic enters.
	 */
	public Object getInputChannel() {
		return inputChannel;
	}
}
