/*
 * Drives the three-band trim EQ panel for one amplifier channel. The mediator listens to the trim
 * EQ controller from construction until dispose. Activation creates the shared panel and a
 * per-mediator model, binds them, and subscribes the proxy to the low, mid and high gain
 * properties; deactivation unsubscribes the same three.
 */
package com.tellalin.pro.priscilla.setup.mediatorblocks;

import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.Block;
import com.tellalin.pro.audio.device.amplifier.BoseFS4PoweredProcessor;
import com.tellalin.pro.audio.device.dspcontroller.AudioControlListener;
import com.tellalin.pro.priscilla.ctlpanels.DefaultThreeBandEQUIModel;
import com.tellalin.pro.priscilla.ctlpanels.ThreeBandEQUI;
import com.tellalin.pro.priscilla.ctlpanels.ThreeBandEQUIModel;
import com.tellalin.pro.priscilla.ctlpanels.UIModel;
import com.tellalin.pro.priscilla.proxy.ElvisProxyFacade;
import com.tellalin.pro.priscilla.setup.LogicalBlock;
import com.tellalin.pro.priscilla.setup.SetupHardwareDiagramModel;
import com.tellalin.pro.priscilla.setup.SetupHardwareModel;
import com.tellalin.pro.priscilla.setup.logicalblocks.LogicalInputEQBlock;

import java.awt.Component;
import java.beans.PropertyChangeEvent;

public class LogicalInputEQBlockMediator 
	extends AbstractLogicalBlockMediator 
	implements AudioControlListener {
	
	/**
	 * Shared by every input EQ mediator; each activation rebinds it to this mediator's model.
	 */
	private static ThreeBandEQUI threeBandEQUI;
	
	private ThreeBandEQUIModel threeBandEQUIModel;
	
	public LogicalInputEQBlockMediator(Amplifier amp, int channel, ElvisProxyFacade proxyFacade, SetupHardwareDiagramModel model,SetupHardwareModel setupModel) {
		super(amp, channel, proxyFacade, model, setupModel);
		// The block exists by now because the base constructor created it through
		// createLogicalBlock.
		getLogicalInputEQBlock().getTrimEQController().addAudioControlListener(this);
	}
	
	protected final LogicalBlock createLogicalBlock(Amplifier amp, int channel) {
		return new LogicalInputEQBlock(amp, channel);
	}
	
	protected LogicalInputEQBlock getLogicalInputEQBlock() {
		return (LogicalInputEQBlock)getLogicalBlock();
	}
	
	protected UIModel getUIModel() {
		return threeBandEQUIModel;
	}
	
	/**
	 * The subscription change happens before super.setActivated, so listeners learn of the new
	 * state only after it.
	 */
	public void setActivated(boolean activate) {
		if(isActivated() == activate)
			return;
		
		LogicalInputEQBlock logicalInputEQBlock = getLogicalInputEQBlock();
		Amplifier amp = logicalInputEQBlock.getAmplifier();
		int channel = logicalInputEQBlock.getChannel();
		
		if(activate) {
			if(threeBandEQUI == null) {
				threeBandEQUI = new ThreeBandEQUI();
			}
			if(threeBandEQUIModel == null) {
				//New model
				threeBandEQUIModel = new DefaultThreeBandEQUIModel();

				initModel(threeBandEQUIModel);

                // The cast to the powered-processor type limits first activation to amplifiers of
                // that class; the model is registered with the mediator once.
                mediator.setModel(threeBandEQUIModel, (BoseFS4PoweredProcessor) getLogicalInputEQBlock().getAmplifier(), getLogicalInputEQBlock().getTrimEQController());
			}

			threeBandEQUI.setModel(threeBandEQUIModel);

			Block block = logicalInputEQBlock.getTrimEQController();
			proxyFacade.subscribe(amp, channel, block, new String[] {"lowGain", "midGain", "highGain"});
		} else {
			Block block = logicalInputEQBlock.getTrimEQController();
			// Keep these names identical to the subscribe list so that every subscribed property
			// is released.
			proxyFacade.unsubscribe(amp, channel, block, new String[] {"lowGain", "midGain", "highGain"});
		}
		
		super.setActivated(activate);
	}

	public Component getView() {
		return threeBandEQUI == null ? null : threeBandEQUI.getView();
	}
	
    /**
     * Overrides the base handler: only blockLock events reach the diagram node, and name or
     * connection selection events are ignored here.
     */
    public void propertyChange(PropertyChangeEvent event) {
    	String propertyName = event.getPropertyName();
    	if(propertyName.equals("blockLock")) {
    		hwDiagramModel.nodeChanged(this);
   		}
    }
    
    public void dispose() {
		// Removes the controller listener before the base class drops its references.
		getLogicalInputEQBlock().getTrimEQController().removeAudioControlListener(this);
		super.dispose();
	}
}
