/*
 * Base for mediators that tie one amplifier channel's logical block to a control panel UI model
 * and a diagram node. The constructor builds the block through the subclass factory and listens to
 * both the block and the setup model. A block name change refreshes the diagram node, and a change
 * of the selected hardware connection recomputes whether the UI model is locked. Subclasses create
 * their UI model lazily in setActivated and report it through getUIModel. The activated flag is
 * published to listeners as a property change.
 */
package com.tellalin.pro.priscilla.setup.mediatorblocks;

import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.amplifier.BoseFS4PoweredProcessor;
import com.tellalin.pro.priscilla.ctlpanels.ControlPanelsDesignMediator;
import com.tellalin.pro.priscilla.ctlpanels.UIModel;
import com.tellalin.pro.priscilla.proxy.ElvisProxyFacade;
import com.tellalin.pro.priscilla.setup.LogicalBlock;
import com.tellalin.pro.priscilla.setup.LogicalBlockMediator;
import com.tellalin.pro.priscilla.setup.SetupHardwareDiagramModel;
import com.tellalin.pro.priscilla.setup.SetupHardwareModel;
import com.tellalin.pro.products.elvis.proxy.ElvisProxySystem;
import com.tellalin.pro.visitor.Visitor;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

public abstract class AbstractLogicalBlockMediator
	implements LogicalBlockMediator, PropertyChangeListener {
	public static final String ACTIVATED_PROPERTY = "activated";
	
	/**
	 * Shared by all mediators; subclasses call it when their model is first created, so it must be
	 * set before any setActivated(true).
	 */
	public static ControlPanelsDesignMediator mediator;

	protected Amplifier amplifier;
	protected int channel;

	private PropertyChangeSupport support;
	protected ElvisProxyFacade proxyFacade;
	protected SetupHardwareDiagramModel hwDiagramModel;
	protected SetupHardwareModel setupModel;
	
	protected LogicalBlock block;
	private boolean activated;
	
	public AbstractLogicalBlockMediator(Amplifier amp, int channel, ElvisProxyFacade proxyFacade, SetupHardwareDiagramModel model, SetupHardwareModel setupModel) {
		this.amplifier = amp;
		this.channel = channel;
		this.support = new PropertyChangeSupport(this);
		this.proxyFacade = proxyFacade;
		this.hwDiagramModel = model;
		
		// createLogicalBlock runs from this constructor before subclass field initializers, so
		// implementations can rely only on their arguments, not on subclass fields.
		block = createLogicalBlock(amp, channel);
        block.addPropertyChangeListener(this);
        
        this.setupModel = setupModel;
		if(this.setupModel != null) {
			this.setupModel.addPropertyChangeListener(this); 
		}
	}

	protected abstract LogicalBlock createLogicalBlock(Amplifier amp, int channel);
	
	protected abstract UIModel getUIModel(); 
	
	/**
	 * Call right after a UI model is created so it starts locked or unlocked to match isEditable.
	 */
	protected void initModel(UIModel model) {
		model.setLocked(!isEditable());
	}
	
	/**
	 * Editable when a hardware connection is selected, or when the amplifier is an FS4 powered
	 * processor whose proxy peer is emulated; an amplifier without a proxy system (not yet, or no
	 * longer, registered) has none. The result is stored inverted as the model's locked flag.
	 */
	private boolean isEditable() {
		return (setupModel.getSelectedHardwareConnection() != null || 
				amplifier instanceof BoseFS4PoweredProcessor && 
				proxyFacade.getProxySystem(((BoseFS4PoweredProcessor) amplifier)) != null &&
				proxyFacade.getProxySystem(((BoseFS4PoweredProcessor) amplifier)).getIOPeerType() == ElvisProxySystem.ElvisIOPeerType.EMULATED_PEER);
	}
	
	public void accept(Visitor visitor) {
		visitor.visit(this);
	}

	public void setActivated(boolean activated) {
		// Same-value calls return early, so a change is fired only on a real transition; the old
		// value passed is the negation of the new one.
		if(this.activated == activated)
			return;

		this.activated = activated;
		support.firePropertyChange(ACTIVATED_PROPERTY, !activated, activated);
	}

	public boolean isActivated() {
		return activated;
	}
	
	public LogicalBlock getLogicalBlock() {
		return block;
	}
	
	public Component getView() {
		return null;
	}
	
	public void addPropertyChangeListener(PropertyChangeListener listener) {
        support.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        support.removePropertyChangeListener(listener);
    }

	/**
	 * From a logical block only name and targetName matter; any other source is treated as the
	 * setup model, whose selectedHardwareConnection change re-derives the lock of a model that
	 * already exists.
	 */
	public void propertyChange(PropertyChangeEvent event) {
		Object source = event.getSource();
		if(source instanceof LogicalBlock) {
			String name = event.getPropertyName();
			if(name.equals("name") || name.equals("targetName")) {
				if(hwDiagramModel != null) {
					hwDiagramModel.nodeChanged(this);
				}
			}
		} else {			
			String propertyName = event.getPropertyName();    			
			
			if(propertyName.equals("selectedHardwareConnection")) {
				UIModel model = getUIModel();
				if (model != null)
					model.setLocked(!isEditable());					
			}
		}
	}
	
	/**
	 * Unregisters only from the setup model, since the block keeps this as a listener, then drops
	 * the amplifier, facade and model references.
	 */
	public void dispose() {
		if(setupModel != null) {
			setupModel.removePropertyChangeListener(this);
		}
		amplifier = null;
		proxyFacade = null;
		hwDiagramModel = null;
		setupModel = null;
	}	
}
