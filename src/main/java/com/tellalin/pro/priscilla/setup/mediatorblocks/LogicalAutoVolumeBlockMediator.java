/*
 * Drives the auto-volume control panel for one amplifier output channel. Activation creates the
 * shared panel and, once per mediator, its UI model. It then configures the panel's calibrate and
 * reset commands with the output channel and the line-connected inputs routed to it, and
 * subscribes the proxy to auto-volume and fader properties. Deactivation cancels those
 * subscriptions. Candidate inputs are filtered against other output channels, so an input already
 * feeding a calibrated channel is not listed again.
 */
package com.tellalin.pro.priscilla.setup.mediatorblocks;

import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.Block;
import com.tellalin.pro.audio.device.SignalProcessorConstants;
import com.tellalin.pro.audio.device.amplifier.BoseFS4PoweredProcessor;
import com.tellalin.pro.audio.device.connector.AudioInput;
import com.tellalin.pro.audio.device.dspcontroller.AudioControlChain;
import com.tellalin.pro.audio.device.dspcontroller.AutoVolumeController;
import com.tellalin.pro.audio.device.dspcontroller.RouterController;
import com.tellalin.pro.priscilla.ctlpanels.AutoVolumeCalibrateCommand;
import com.tellalin.pro.priscilla.ctlpanels.AutoVolumeResetCommand;
import com.tellalin.pro.priscilla.ctlpanels.AutoVolumeUI;
import com.tellalin.pro.priscilla.ctlpanels.AutoVolumeUICommandSet;
import com.tellalin.pro.priscilla.ctlpanels.AutoVolumeUIModel;
import com.tellalin.pro.priscilla.ctlpanels.DefaultAutoVolumeUIModel;
import com.tellalin.pro.priscilla.ctlpanels.UIModel;
import com.tellalin.pro.priscilla.proxy.ElvisProxyFacade;
import com.tellalin.pro.priscilla.setup.LogicalBlock;
import com.tellalin.pro.priscilla.setup.SetupHardwareModel;
import com.tellalin.pro.priscilla.setup.logicalblocks.LogicalAutoVolumeBlock;
import com.tellalin.pro.priscilla.status.BasicHardwareFlasherVisitor;

import java.awt.Component;

public class LogicalAutoVolumeBlockMediator extends AbstractLogicalBlockMediator {
	/**
	 * One panel is shared by every auto-volume mediator; each activation rebinds it to this
	 * mediator's model and reconfigures its commands.
	 */
	private static AutoVolumeUI autoVolumeUI;

	private BasicHardwareFlasherVisitor hardwareFlasherVisitor;
	
	private AutoVolumeUIModel autoVolumeUIModel;
	
	public LogicalAutoVolumeBlockMediator(Amplifier amp, int channel, ElvisProxyFacade proxyFacade, SetupHardwareModel setupModel, BasicHardwareFlasherVisitor hardwareFlasherVisitor) {
		// No diagram model is passed, so the base class skips diagram node refreshes for this
		// mediator.
		super(amp, channel, proxyFacade, null, setupModel);
		this.hardwareFlasherVisitor = hardwareFlasherVisitor;
	}
	
	protected final LogicalBlock createLogicalBlock(Amplifier amp, int channel) {
		return new LogicalAutoVolumeBlock(amp, channel);
	}

    protected LogicalAutoVolumeBlock getLogicalAutoVolumeBlock() {
	    return (LogicalAutoVolumeBlock)getLogicalBlock();
    }
	
	protected UIModel getUIModel() {
		return autoVolumeUIModel;
	}
	
	/**
	 * The work runs before super.setActivated, so isActivated still reports the old state here and
	 * listeners hear of the change only after the subscriptions exist.
	 */
	public void setActivated(boolean activate) {
		if(isActivated() == activate)
			return;
		
		LogicalAutoVolumeBlock logicalAutoVolumeBlock = getLogicalAutoVolumeBlock();
		Amplifier amp = logicalAutoVolumeBlock.getAmplifier();
		int outputChannel = logicalAutoVolumeBlock.getChannel();
		
		if(activate) {
			if(autoVolumeUI == null)
				autoVolumeUI = new AutoVolumeUI();
			
			if(autoVolumeUIModel == null) {
				//new model
				autoVolumeUIModel = new DefaultAutoVolumeUIModel();

				initModel(autoVolumeUIModel);
				
				// The amplifier is cast to the powered-processor type, so first activation works
				// only for amplifiers of that class.
				mediator.setModel(autoVolumeUIModel, (BoseFS4PoweredProcessor) getLogicalAutoVolumeBlock().getAmplifier(), getLogicalAutoVolumeBlock().getAutoVolumeController());
			}
			AutoVolumeUICommandSet commandSet = autoVolumeUI.getCommandSet();
			AutoVolumeCalibrateCommand calCommand = (AutoVolumeCalibrateCommand)commandSet.getCommand(AutoVolumeUICommandSet.AUTOVOLUME_CALIBRATE_COMMAND);
			calCommand.setOutputChannelIndex(outputChannel);
            calCommand.setModel(autoVolumeUIModel);
			
			RouterController router = logicalAutoVolumeBlock.getRouterController();
			boolean[] enabledInputs = router.getEnabledList();
			int numberOfEnabledInputs = router.getNumberOfEnabledInputs();
			// Sized by the router's enabled count; the loop's index bound keeps writes inside it
			// even if the enabled list has more set entries.
			int[] inputIndexes = new int[numberOfEnabledInputs];
            int firstNonPagingLineInputIndex = -1;

			int index = 0;
			// Example: enabled {true,false,true,true} with count 3. Input 0 is line-connected but
			// is also routed to calibrated output 1, so it is dropped. Input 2 is line-connected
			// with no conflict, so it is kept. Input 3 is not line-connected. Result: first line
			// input 0, compressed {2}, routed input 2.
			for (int i = 0; index < numberOfEnabledInputs && i < enabledInputs.length; i++) {
				if(enabledInputs[i]) {
					AudioInput audioInput = amp.getAudioInput(i);
					int connectionState = audioInput.getConnectionState();
					// 200: input is connected
					if(connectionState == AudioInput.AUDIO_LINE_INPUT_CONNECTION_TYPE) {
                        if (firstNonPagingLineInputIndex == -1) {
                            firstNonPagingLineInputIndex = i;
                        }
						int numberOfOutputChannels = amp.getNumberOfAmplifierOutputChannels();
						boolean conflictFound = false;
						// Only other output channels count as conflicts, and the scan stops at the
						// first one found.
						for (int j = 0; j < numberOfOutputChannels && !conflictFound; j++) {
							if(j != outputChannel && isSourceAssignedToChannel(amp, i, j) && isAutoVolumeCalibratedOnChannel(amp, j)) {
								conflictFound = true;
							}
						}
						if(!conflictFound) {
							inputIndexes[index++] = i;
						}
					}
				}	
			}

			int[] compressedInputIndexes = new int[index];
			System.arraycopy(inputIndexes, 0, compressedInputIndexes, 0, compressedInputIndexes.length);

            int routedInputChannelIndex;
			// If every line input conflicts, the command still routes the first line-connected
			// input even though none is listed.
			if(0 != compressedInputIndexes.length) {
				routedInputChannelIndex = compressedInputIndexes[0];
			} else {
                routedInputChannelIndex = firstNonPagingLineInputIndex;
            }

            // Enabled whenever any enabled input is line-connected, even when all of them were
            // filtered out as conflicts.
            calCommand.setEnabled(firstNonPagingLineInputIndex >= 0);
			calCommand.setInputChannelIndexes(compressedInputIndexes);
            calCommand.setRoutedInputChannelIndex(routedInputChannelIndex);
            calCommand.setProxySystem(proxyFacade.getProxySystem(((BoseFS4PoweredProcessor) amp)));
            calCommand.setHardwareFlasherVisitor(hardwareFlasherVisitor);
            calCommand.setHardwareConnection(setupModel.getSelectedHardwareConnection());

            AutoVolumeResetCommand resetCommand = (AutoVolumeResetCommand)commandSet.getCommand(AutoVolumeUICommandSet.AUTOVOLUME_RESET_COMMAND);
			resetCommand.setOutputChannelIndex(outputChannel);
			resetCommand.setInputChannelIndexes(compressedInputIndexes);
			
			autoVolumeUI.setModel(autoVolumeUIModel);
			
			//Subscribe to the auto volume controller so we can keep the auto volume ui in sync
			//Subscribe to the fader so we can keep the auto volume ui in sync
			Block block = logicalAutoVolumeBlock.getAutoVolumeController();
			// Unsubscribe lists the same property names as subscribe, so keep the two branches in
			// step.
			proxyFacade.subscribe(amp, outputChannel, block, new String[]{"enable"});
			
			block = logicalAutoVolumeBlock.getFaderController();
			proxyFacade.subscribe(amp, outputChannel, block, new String[]{"minGain", "maxGain", "gain", "mute"});

		} else {
			//Unsubscribe
			Block block = logicalAutoVolumeBlock.getAutoVolumeController();
			proxyFacade.unsubscribe(amp, outputChannel, block, new String[]{"enable"});
			
			block = logicalAutoVolumeBlock.getFaderController();
			proxyFacade.unsubscribe(amp, outputChannel, block, new String[]{"minGain", "maxGain", "gain", "mute"});
		}
		
		super.setActivated(activate);
	}

	/**
	 * Null until any auto-volume mediator has been activated, because the panel is static.
	 */
	public Component getView() {
		return autoVolumeUI == null ? null : autoVolumeUI.getView();
	}

    /**
     * Reads instance 1 of the auto-volume control on the given output channel's chain.
     */
    private static boolean isAutoVolumeCalibratedOnChannel(Amplifier amp, int outputIndex) {			
		AudioControlChain audioConchain = amp.getSignalProcessingKernel().getOutputAudioControlChain(outputIndex);
		AutoVolumeController autoVolumeController = (AutoVolumeController)audioConchain.getAudioControlBlock(SignalProcessorConstants.AUTO_VOLUME_AUDIO_CONTROL, 1);
		
		// 15: auto volume calibrated
		return autoVolumeController.getStatus() == 15;
	}

	/**
	 * True when the given output channel's router has this input enabled.
	 */
	private static boolean isSourceAssignedToChannel(Amplifier amp, int sourceIndex, int outputChannelIndex) {			
		AudioControlChain audioConchain = amp.getSignalProcessingKernel().getOutputAudioControlChain(outputChannelIndex);
		RouterController rc = (RouterController)audioConchain.getAudioControlBlock(SignalProcessorConstants.ROUTER_AUDIO_CONTROL, 1);
		return rc.getEnabledInput(sourceIndex);
	}
}
