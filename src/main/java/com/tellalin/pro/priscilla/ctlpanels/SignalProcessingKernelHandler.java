package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.audio.device.AudioControl;
import com.tellalin.pro.audio.device.amplifier.AmplifierAdapter;
import com.tellalin.pro.audio.device.amplifier.AmplifierEvent;
import com.tellalin.pro.audio.device.amplifier.AuxPageHandler;
import com.tellalin.pro.audio.device.amplifier.AuxPageHandlerEvent;
import com.tellalin.pro.audio.device.connector.AmplifierChannel;
import com.tellalin.pro.audio.device.connector.AmplifierChannelEvent;
import com.tellalin.pro.audio.device.connector.AudioInput;
import com.tellalin.pro.util.MediatorMapFunction;
import com.tellalin.pro.util.MediatorPropertyMap;

/**
 * This class is in charge of listening to changes on the signal processing kernel
 * and updating the sections of the design UI model that need to change in response.
 * This allows us to handle updates to the UI model without having to create
 * dependencies between the individual processing block's I/O connectors and their
 * corresponding blocks in the UI.
 *
 */
class SignalProcessingKernelHandler extends AmplifierAdapter 
{
    SignalProcessingKernelHandler(ControlPanelsDesignMediator mediator)
    {
        this.mediator = mediator;
    }

    // Updates the UI model when the abstract gain of a channel is set.
    public void abstractGainSet(AmplifierEvent e)
    {
        int channelIndex = e.getInt();
        // Gain changes are looked up by the channel index boxed as an Integer, not by a device
        // object, under the fixed property name amplifierAbstractGain.
        updateUIModel(new Integer(channelIndex), "amplifierAbstractGain");
    }
    
    // Method to keep the block information in
    // the UI model and the hardware configuration in sync.
    public void blockChanged(AmplifierEvent e)
    {
        // Get the changed object.
        AudioControl block = e.getAudioControl();
        String propertyName = e.getString();
                        
        updateUIModel(block, propertyName);
    }
    
    /**
     * Handles an amplifier channel changed event.  When this event occurs,
     * the corresponding objects in the UI model are updated via the
     * ControlPanelsDesignMediator's mapping mechanism.
     * 
     * @param e the AmplifierEvent that carries the AmplifierChannelEvent
     */
    public void amplifierChannelChanged( AmplifierEvent e )
    {
        AmplifierChannelEvent ace = e.getAmplifierChannelEvent();
        // The channel is the nested event's source and must be an AmplifierChannel, or the cast
        // throws ClassCastException.
        AmplifierChannel ampChannel = (AmplifierChannel)ace.getSource();
        String propertyName = ace.getString();
        
        updateUIModel(ampChannel, propertyName);
    }
    
    /**
     * Handle changes in any of the AudioInput blocks.
     * 
     * @param e the AmplifierEvent that carries the AudioInput that possibly changed.
     */
    public void inputChannelChanged( AmplifierEvent e)
    {
        // The cast throws ClassCastException if the connection is not an AudioInput.
        AudioInput audioInput = (AudioInput)e.getDeviceConnection();
        String propertyName = e.getString();

        updateUIModel(audioInput, propertyName);
    }
    
    /**
     * Handles an AuxPageHandler changed event by updating any corresponding
     * objects in the UI model.
     * 
     * @param e the AmplifierEvent that carries the AuxPageHandlerEvent
     */
    public void auxPageHandlerChanged(AmplifierEvent e)
    {
        AuxPageHandlerEvent aphe = e.getAuxPageHandlerEvent();
        AuxPageHandler auxPageHandler = (AuxPageHandler)aphe.getSource();
        String propertyName = e.getString();
        
        updateUIModel(auxPageHandler, propertyName);
    }
    
    /*
     * updateUIModel is a convenience method that allows a change to the signal
     * processing kernel to trigger an update to the corresponding objects in
     * the UI model (and, therefore, to the corresponding section of the UI).
     *
     */
    private void updateUIModel(Object deviceObject, String propertyName)
    {
        // The map is fetched from the mediator on every event, so the lookup always uses the
        // mediator's current map.
        MediatorPropertyMap toUIModelMap = mediator.getToUIModelMap();
        MediatorMapFunction[] mapFunctions = toUIModelMap.findMapFunctions(deviceObject, propertyName); 
        int nMapFunctions = mapFunctions.length;
        // Every map function registered for the object and property pair runs, in array order. An
        // empty array means the change is ignored.
        for(int i=0 ; i<nMapFunctions ; i++)
        {
            mapFunctions[i].updateTargetModel();
        }
    }
    
    ControlPanelsDesignMediator mediator;
}
