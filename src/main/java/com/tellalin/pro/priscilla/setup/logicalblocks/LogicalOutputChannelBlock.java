/*
 * Speaker-type block for one amplifier output channel, holding that channel's AmplifierChannel and
 * the amplifier channel state block from its output chain.
 */
package com.tellalin.pro.priscilla.setup.logicalblocks;

import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.SignalProcessorConstants;
import com.tellalin.pro.audio.device.connector.AmplifierChannel;
import com.tellalin.pro.audio.device.dspcontroller.AmplifierChannelState;

public class LogicalOutputChannelBlock
    extends AbstractLogicalOutputBlock
{
    public LogicalOutputChannelBlock( Amplifier amplifier, int channel )
    {
        super( amplifier, channel );
        // The same channel index is used on the amplifier's channel array, on the output chain
        // and, in the base class, on getOutputChannel, so all three must share one numbering.
        ampChannel = amplifier.getAmplifierChannels()[channel];
        // Taken as instance 1 of the amplifier channel state type, as LogicalOutputGainBlock and
        // LogicalOutputSignalBlock also do.
        ampChannelState =
            (AmplifierChannelState)amplifier.getSignalProcessingKernel().getOutputAudioControlChain( channel )
                                                                        .getAudioControlBlock( SignalProcessorConstants.AMPLIFIER_CHANNEL_AUDIO_STATE,
                                                                                               1 );
    }

    public AmplifierChannel getAmplifierChannel()
    {
        return ampChannel;
    }

    public AmplifierChannelState getAmplifierChannelState()
    {
        return ampChannelState;
    }

    protected String getKey()
    {
        return "controlPanels.speakerType";
    }

    private AmplifierChannel ampChannel;

    private AmplifierChannelState ampChannelState;

}
