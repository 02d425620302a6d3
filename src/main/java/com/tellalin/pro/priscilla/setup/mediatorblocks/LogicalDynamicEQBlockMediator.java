/*
 * Drives the dynamic EQ control panel for one amplifier channel. The mediator registers as an
 * audio control listener on the dynamic EQ controller at construction and removes itself in
 * dispose. Activation creates the shared panel and a per-mediator model, binds them, and
 * subscribes the proxy to the controller's enable property; deactivation unsubscribes it.
 */
package com.tellalin.pro.priscilla.setup.mediatorblocks;

import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.Block;
import com.tellalin.pro.audio.device.amplifier.BoseFS4PoweredProcessor;
import com.tellalin.pro.audio.device.dspcontroller.AudioControlListener;
import com.tellalin.pro.priscilla.ctlpanels.DefaultDynamicEQUIModel;
import com.tellalin.pro.priscilla.ctlpanels.DynamicEQUI;
import com.tellalin.pro.priscilla.ctlpanels.DynamicEQUIModel;
import com.tellalin.pro.priscilla.ctlpanels.UIModel;
import com.tellalin.pro.priscilla.proxy.ElvisProxyFacade;
import com.tellalin.pro.priscilla.setup.LogicalBlock;
import com.tellalin.pro.priscilla.setup.SetupHardwareDiagramModel;
import com.tellalin.pro.priscilla.setup.SetupHardwareModel;
import com.tellalin.pro.priscilla.setup.logicalblocks.LogicalDynamicEQBlock;

import java.awt.Component;
import java.beans.PropertyChangeEvent;

public class LogicalDynamicEQBlockMediator 
	extends AbstractLogicalBlockMediator 
	implements AudioControlListener {
	
	/**
	 * Shared by every dynamic EQ mediator; each activation rebinds it to this mediator's model.
	 */
	private static DynamicEQUI dynamicEQUI;
	
	private DynamicEQUIModel dynamicEQUIModel;
	
	/**
	 * The diagram model argument is passed on to the base class.
	 */
	public LogicalDynamicEQBlockMediator(Amplifier amp, int channel, ElvisProxyFacade proxyFacade, SetupHardwareDiagramModel model,SetupHardwareModel setupModel) {
		super(amp, channel, proxyFacade, model, setupModel);
		// The block exists by now because the base constructor created it through
		// createLogicalBlock.
		getLogicalDynamicEQBlock().getDynamicEQController().addAudioControlListener(this);
	}
	
	protected final LogicalBlock createLogicalBlock(Amplifier amp, int channel) {
		return new LogicalDynamicEQBlock(amp, channel);
	}
	
	protected LogicalDynamicEQBlock getLogicalDynamicEQBlock() {
		return (LogicalDynamicEQBlock)getLogicalBlock();
	}
	
	protected UIModel getUIModel() {
		return dynamicEQUIModel;
	}
	
	/**
	 * The proxy subscription runs before super.setActivated, so activation listeners are notified
	 * only once it is in place.
	 */
	public void setActivated(boolean activate) {
		if(isActivated() == activate)
			return;
		
		LogicalDynamicEQBlock logicalDynamicEQBlock = getLogicalDynamicEQBlock();
		Amplifier amp = logicalDynamicEQBlock.getAmplifier();
		int channel = logicalDynamicEQBlock.getChannel();
		
		if(activate) {
			if(dynamicEQUI == null) {
				dynamicEQUI = new DynamicEQUI();
			}
			if(dynamicEQUIModel == null) {
				//New model
				dynamicEQUIModel = new DefaultDynamicEQUIModel();

				initModel(dynamicEQUIModel);
				
				// The cast to the powered-processor type means first activation works only for
				// amplifiers of that class; the model is registered with the mediator once.
				mediator.setModel(dynamicEQUIModel, (BoseFS4PoweredProcessor) getLogicalDynamicEQBlock().getAmplifier(), getLogicalDynamicEQBlock().getDynamicEQController());
			}

			dynamicEQUI.setModel(dynamicEQUIModel);

			Block block = logicalDynamicEQBlock.getDynamicEQController();
			proxyFacade.subscribe(amp, channel, block, new String[] {"enable"});
		} else {
			Block block = logicalDynamicEQBlock.getDynamicEQController();
			proxyFacade.unsubscribe(amp, channel, block, new String[] {"enable"});
		}
		
		super.setActivated(activate);
	}

	public Component getView() {
		return dynamicEQUI == null ? null : dynamicEQUI.getView();
	}

    /**
     * Replaces the base handler entirely: only blockLock events refresh the diagram node, so name
     * changes and connection selection are not handled for this mediator.
     */
    public void propertyChange(PropertyChangeEvent event) {
    	String propertyName = event.getPropertyName();
    	if(propertyName.equals("blockLock")) {
    		hwDiagramModel.nodeChanged(this);
   		} 
    }
    
    public void dispose() {
		// Detaches from the controller before the base class clears its references.
		getLogicalDynamicEQBlock().getDynamicEQController().removeAudioControlListener(this);
		super.dispose();
	}
}
