/*
 * Exposes the trim EQ controller of one amplifier audio input channel, fetched once from that
 * channel's input chain as instance 1.
 */
package com.tellalin.pro.priscilla.setup.logicalblocks;

import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.SignalProcessorConstants;
import com.tellalin.pro.audio.device.dspcontroller.TrimEQController;

public class LogicalInputEQBlock
    extends AbstractLogicalInputBlock
{
    public LogicalInputEQBlock( Amplifier amplifier, int channel )
    {
        super( amplifier, channel );
        // Input-side counterpart of LogicalOutputEQBlock: the same control type, read from the
        // input chain instead of the output chain.
        trimEQ = (TrimEQController)amplifier.getSignalProcessingKernel().
                getInputAudioControlChain( channel ).getAudioControlBlock( SignalProcessorConstants.TRIM_EQ_AUDIO_CONTROL, 1 );
    }

    public TrimEQController getTrimEQController()
    {
        return trimEQ;
    }

    protected String getKey()
    {
        return "controlPanels.eq.input";
    }

    private TrimEQController trimEQ;

}
