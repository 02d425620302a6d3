/*
 * Builds an audio line input whose jacks are a fixed number of separate, newly created
 * connections.
 */
package com.tellalin.pro.audio.device.connector;

import com.tellalin.pro.audio.device.DeviceConnection;

public class BasicAudioInput extends AbstractAudioInput {

	public BasicAudioInput(int numberOfJacks) {

		connectionName = "Audio Input";
		connectionType = AUDIO_LINE_INPUT_CONNECTION_TYPE;

		jacks = new DeviceConnection[numberOfJacks];
		this.numberOfJacks = numberOfJacks;

		// Every slot is filled, so jacks holds no nulls.
		for (int i = 0; i < numberOfJacks; i++)
			jacks[i] = new BasicJack();
	}
}
