package com.tellalin.pro.priscilla.setup.mediatorblocks;

import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.dspcontroller.AmplifierChannelState;
import com.tellalin.pro.audio.device.dspcontroller.AudioControlListener;
import com.tellalin.pro.priscilla.ctlpanels.UIModel;
import com.tellalin.pro.priscilla.proxy.ElvisProxyFacade;
import com.tellalin.pro.priscilla.setup.LogicalBlock;
import com.tellalin.pro.priscilla.setup.SetupHardwareDiagramModel;
import com.tellalin.pro.priscilla.setup.logicalblocks.LogicalOutputSignalBlock;

import java.beans.PropertyChangeEvent;

/**
 * This object tracks the amplifier channel state (signal present, amplifier fault) and notifies
 * the hardware diagram model when it changes.
 *
 */
public class LogicalOutputSignalBlockMediator extends AbstractLogicalBlockMediator implements
        AudioControlListener {
    // ------------
    //	Instance Variables
    // --------------
    private boolean debug = false;

    // --------------
    //	Constructor
    // --------------

    /**
     * Constructor.
     *
     * @param amp             the amp with which this mediator is associated
     * @param channel         the amp channel with which this mediator is associated
     * @param proxyFacade     the facade through which change listeners are hooked to the DSP
     *                        Controller objects
     * @param hwDiagramModel  the hardware diagram model notified when this block's state changes
     */
    public LogicalOutputSignalBlockMediator(Amplifier amp, int channel, 
            ElvisProxyFacade proxyFacade, SetupHardwareDiagramModel hwDiagramModel) {
        super(amp, channel, proxyFacade, hwDiagramModel, null);
        // The listener and the proxy subscription are set up once here for the life of the
        // mediator, not on activation. dispose() removes the listener again.
        AmplifierChannelState ac = getLogicalOutputSignalBlock().getAmplifierChannelState();
        //unsubscribe on dispose
        ac.addAudioControlListener(this);
        proxyFacade.subscribe(amp, channel, ac, new String[]{"signalPresent", "amplifierFault"});
    }

    protected final LogicalBlock createLogicalBlock(Amplifier amp, int channel) {
        return new LogicalOutputSignalBlock(amp, channel);
    }

    protected LogicalOutputSignalBlock getLogicalOutputSignalBlock() {
        return (LogicalOutputSignalBlock) getLogicalBlock();
    }

    /**
     * This block has no settings panel, so it exposes no UI model.
     */
    protected UIModel getUIModel() {
        return null;
    }


    // ---------------
    // PropertyChangeListener Interface
    // ---------------
    public void propertyChange(PropertyChangeEvent e) {
        final String eventName = e.getPropertyName();

        // Only a signal-present or amplifier-fault change redraws this block's diagram node. Any
        // other property is ignored.
        if (("signalPresent".equals(eventName)) || ("amplifierFault".equals(eventName))) {
            if (debug)
                System.out.println("LogicalOutputSignalBlockMediator.propertyChange: " + eventName +
                    ", value = " + e.getNewValue().toString());
            hwDiagramModel.nodeChanged(this);
        }
    }

    public void dispose() {
        // Removes the listener registered in the constructor before the base class disposes.
        getLogicalOutputSignalBlock().getAmplifierChannelState().removeAudioControlListener(this);
        super.dispose();
    }
}
