/*
 * Exposes the amplifier channel state of one output channel. It extends AbstractLogicalBlock
 * directly, so unlike the output blocks it does not register as an amplifier listener and fires no
 * "targetName" change when the channel changes.
 */
package com.tellalin.pro.priscilla.setup.logicalblocks;

import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.SignalProcessorConstants;
import com.tellalin.pro.audio.device.dspcontroller.AmplifierChannelState;

public class LogicalOutputSignalBlock
    extends AbstractLogicalBlock
{
    public LogicalOutputSignalBlock( Amplifier amplifier, int channel )
    {
        super( amplifier, channel );
        amplifierChannelState =
            (AmplifierChannelState)amplifier.getSignalProcessingKernel().getOutputAudioControlChain( channel )
                                                                        .getAudioControlBlock( SignalProcessorConstants.AMPLIFIER_CHANNEL_AUDIO_STATE,
                                                                                               1 );
    }

    public AmplifierChannelState getAmplifierChannelState()
    {
        return amplifierChannelState;
    }

    private AmplifierChannelState amplifierChannelState;

}
