package com.tellalin.pro.audio.device.dspcontroller;

import com.tellalin.pro.audio.device.SignalProcessorConstants;

/**
 * This key uniquely identifies an audio control block via its chain group,
 * chain number and audio control block number.
 */
public interface SignalProcessingKey extends SignalProcessorConstants {

    /**
     * Get name of chain group.
     */
    String getGroupName();

	/**
	 * Get index of chain group indexed within the kernel.
	 *
	 * @return - int
	 */
	int getGroupIndex();

	/**
	 * Get index of audio chain within group indexed within the kernel.
	 *
	 * @return - int
	 */
	int getChainIndex();

	/**
	 * Get index of audio control block within its audio chain.
	 *
	 * @return - int
	 */
	int getBlockIndex();

	/**
	 * Print chain group, audio chain and audio control block indices.
	 */
	void dump();

}
