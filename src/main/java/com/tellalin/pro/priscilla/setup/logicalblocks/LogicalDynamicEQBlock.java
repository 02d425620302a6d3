/*
 * Exposes the dynamic EQ controller of one amplifier output channel, fetched once from that
 * channel's output chain as instance 1 and kept for the life of the block.
 */
package com.tellalin.pro.priscilla.setup.logicalblocks;

import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.SignalProcessorConstants;
import com.tellalin.pro.audio.device.dspcontroller.DynamicEQController;

public class LogicalDynamicEQBlock
    extends AbstractLogicalOutputBlock
{
    public LogicalDynamicEQBlock( Amplifier amplifier, int channel )
    {
        super( amplifier, channel );
        dynamicEQ = (DynamicEQController)amplifier.getSignalProcessingKernel().
                getOutputAudioControlChain( channel ).getAudioControlBlock( SignalProcessorConstants.DYNAMIC_EQ_AUDIO_CONTROL, 1 );
    }

    /**
     * Returns the controller stored at construction; it is not looked up again.
     */
    public DynamicEQController getDynamicEQController()
    {
        return dynamicEQ;
    }

    protected String getKey()
    {
        return "controlPanels.dynamicEQ";
    }

    private DynamicEQController dynamicEQ;

}
