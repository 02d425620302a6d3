/*
 * Resolves the router, auto-volume and aux page zone control blocks from one amplifier output
 * channel's control chain and hands them out through getters. The lookups happen once, at
 * construction, so every getter call returns the same instances for the life of the block.
 */
package com.tellalin.pro.priscilla.setup.logicalblocks;

import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.SignalProcessorConstants;
import com.tellalin.pro.audio.device.dspcontroller.AudioControlChain;
import com.tellalin.pro.audio.device.dspcontroller.AutoVolumeController;
import com.tellalin.pro.audio.device.dspcontroller.AuxPageZoneController;
import com.tellalin.pro.audio.device.dspcontroller.RouterController;

public class LogicalSourceAssignBlock extends AbstractLogicalOutputBlock {
	private RouterController router;
	private AutoVolumeController autoVolume;
	private AuxPageZoneController auxPageZone;

	public LogicalSourceAssignBlock(Amplifier amplifier, int channel) {
		super(amplifier, channel);
		
		AudioControlChain audioConchain = amplifier.getSignalProcessingKernel().getOutputAudioControlChain(channel);
		
		// Both lookups ask the chain for instance 1 of each control type.
		router = (RouterController)audioConchain.getAudioControlBlock(SignalProcessorConstants.ROUTER_AUDIO_CONTROL, 1);
		autoVolume = (AutoVolumeController)audioConchain.getAudioControlBlock(SignalProcessorConstants.AUTO_VOLUME_AUDIO_CONTROL, 1);
		// Without an aux page handler the zone controller stays null, so callers of
		// getAuxPageZoneController must check for null.
		if(amplifier.hasAuxPageHandler()) {				
			auxPageZone = (AuxPageZoneController)amplifier.getSignalProcessingKernel().
				getOutputAudioControlChain(channel).getAudioControlBlock(SignalProcessorConstants.AUX_PAGE_ZONE_AUDIO_CONTROL, 1);
        } else {
            auxPageZone = null;
        }
	}
	
	public RouterController getRouterController() {
		return router;
	}
	
	public AutoVolumeController getAutoVolumeController() {
		return autoVolume;
	}
	
	public AuxPageZoneController getAuxPageZoneController() {
		return auxPageZone;
	}

	/**
	 * Returns a fixed key that identifies the source-assign control panel.
	 */
	protected String getKey() {
		return "controlPanels.sourceAssign";
	}
}
