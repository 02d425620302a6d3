/*
 * Defines a director that exposes its AudioControlChainBuilder, constructs a chain from a
 * revision, a default chain filename and a signal processing kernel, offers a dump, and reports
 * DSP-specific channel counts.
 */
package com.tellalin.pro.audio.device.dspcontroller;

import com.tellalin.pro.audio.device.ChainDirector;

public interface AudioControlChainDirector extends ChainDirector
{
	public AudioControlChainBuilder getAudioControlChainBuilder();

    public void constructChain(int revision, String defaultChainFilename, SignalProcessingKernel kernel);
	public void dump();

    //////////////////
	// Return the DSP specific channel counts
	///////////////////

	public int	getNumberOfAudioInputChannels();
	public int	getNumberOfAmplifierOutputChannels();
	public int	getNumberOfDirectInputs();
	public int	getNumberOfLineOutputs();
	public int	getNumberOfMOHOutputs();
	public int	getNumberOfSenseMicrophoneInputs();
	public int	getNumberOfRemoteControls();
	public int  getChannelsPerProcessor();

}
