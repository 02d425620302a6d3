/*
 * Gathers the fader, limiter, aux page zone and amplifier channel state blocks of one amplifier
 * output channel, each instance 1 of its type in that channel's output chain. They are looked up
 * once in the constructor and returned as stored. The block inherits the output blocks'
 * "targetName" updates when its channel changes.
 */
package com.tellalin.pro.priscilla.setup.logicalblocks;

import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.SignalProcessorConstants;
import com.tellalin.pro.audio.device.dspcontroller.AmplifierChannelState;
import com.tellalin.pro.audio.device.dspcontroller.AuxPageZoneController;
import com.tellalin.pro.audio.device.dspcontroller.FaderController;
import com.tellalin.pro.audio.device.dspcontroller.LimiterController;

public class LogicalOutputGainBlock
    extends AbstractLogicalOutputBlock
{
    public LogicalOutputGainBlock( Amplifier amplifier, int channel )
    {
        super( amplifier, channel );
        // Each of the four lookups asks the kernel for the output chain again, instead of holding
        // it in a local as LogicalAutoVolumeBlock does.
        fader = (FaderController)amplifier.getSignalProcessingKernel().
                getOutputAudioControlChain( channel ).getAudioControlBlock( SignalProcessorConstants.FADER_AUDIO_CONTROL, 1 );
        limiter = (LimiterController)amplifier.getSignalProcessingKernel().
                getOutputAudioControlChain( channel ).getAudioControlBlock( SignalProcessorConstants.LIMITER_AUDIO_CONTROL, 1 );
        auxPageZone = (AuxPageZoneController)amplifier.getSignalProcessingKernel().
                getOutputAudioControlChain( channel ).getAudioControlBlock( SignalProcessorConstants.AUX_PAGE_ZONE_AUDIO_CONTROL, 1 );
        // The same type and instance number that LogicalOutputChannelBlock reads, so both blocks
        // for a channel reach whatever the chain holds in that slot.
        ampChannelState =
            (AmplifierChannelState)amplifier.getSignalProcessingKernel().getOutputAudioControlChain( channel )
                                                                        .getAudioControlBlock( SignalProcessorConstants.AMPLIFIER_CHANNEL_AUDIO_STATE, 1 );
    }

    public FaderController getFaderController()
    {
        return fader;
    }

    public LimiterController getLimiterController()
    {
        return limiter;
    }

    public AuxPageZoneController getAuxPageZoneController()
    {
        return auxPageZone;
    }

    public AmplifierChannelState getAmplifierChannelState()
    {
        return ampChannelState;
    }

    protected String getKey()
    {
        return "controlPanels.gain.output";
    }

    private FaderController fader;

    private LimiterController limiter;

    private AuxPageZoneController auxPageZone;

    private AmplifierChannelState ampChannelState;
}
