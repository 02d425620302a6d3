package com.tellalin.pro.audio.device.dspcontroller;

import com.tellalin.pro.audio.device.ChainBuilder;

/**
 * A builder that keeps one chain under construction and adds blocks to it in the order the build
 * methods are called.
 */
public interface AudioControlChainBuilder extends ChainBuilder
{
	/**
	 * Each build method appends a block to the chain under
	 * construction, creating the chain first if needed.
	 * getAudioControlChain() hands the chain over and
	 * starts a fresh one on the next build call.
	 */

	public void					buildChain();

	/**
	 * Returns null if no build method has been called since the last hand-over.
	 */
	public AudioControlChain	getAudioControlChain();

	/**
	 * The implementation throws IllegalArgumentException for names it does not recognise.
	 */
	public void					build(String blockClass);

	public void					buildAutomaticGainBlock();
	public void					buildAutoVolumeBlock();
	public void					buildDetectorBlock();
	public void					buildSelectorBlock();
	public void					buildDynamicEQBlock();
	public void					buildFaderBlock();
	public void					buildMixerBlock();
	public void					buildCompressorBlock();
	public void					buildRoomEQBlock();
	public void					buildLimiterBlock();
	public void					buildPagingBlock(int numZones);
	public void					buildRouterBlock();
	public void					buildPrioritySelectBlock();
	public void					buildTrimEQBlock();
	public void					buildSpeakerEQBlock();
	public void					buildAnalogInputGainBlock();
	public void					buildAnalogOutputGainBlock();
    public void                 buildAmplifierChannelStateBlock();
    /**
     * Blocks built through this overload share the given state; the no-argument form gives each
     * block a new state of its own.
     */
    public void                 buildAmplifierChannelStateBlock(AmpProcessorState channelState);
}
