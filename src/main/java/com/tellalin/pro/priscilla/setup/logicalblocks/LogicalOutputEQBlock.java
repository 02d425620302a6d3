/*
 * Exposes the trim EQ controller of one amplifier output channel, fetched once as instance 1 from
 * its output chain. It mirrors LogicalInputEQBlock on the output side and gets "targetName"
 * updates from its base.
 */
package com.tellalin.pro.priscilla.setup.logicalblocks;

import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.SignalProcessorConstants;
import com.tellalin.pro.audio.device.dspcontroller.TrimEQController;

public class LogicalOutputEQBlock
    extends AbstractLogicalOutputBlock
{
    public LogicalOutputEQBlock( Amplifier amplifier, int channel )
    {
        super( amplifier, channel );
        trimEQ = (TrimEQController)amplifier.getSignalProcessingKernel().
                getOutputAudioControlChain( channel ).getAudioControlBlock( SignalProcessorConstants.TRIM_EQ_AUDIO_CONTROL, 1 );
    }

    public TrimEQController getTrimEQController()
    {
        return trimEQ;
    }
    
    protected String getKey()
    {
        return "controlPanels.eq.output";
    }

    private TrimEQController trimEQ;

}
