/*
 * Page setup block for one amplifier audio input, exposing the paging and detector controllers
 * from that channel's input chain, each instance 1 and looked up once. As an input block, it fires
 * "targetName" when the input's connection changes.
 */
package com.tellalin.pro.priscilla.setup.logicalblocks;

import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.SignalProcessorConstants;
import com.tellalin.pro.audio.device.dspcontroller.DetectorController;
import com.tellalin.pro.audio.device.dspcontroller.PagingController;

public class LogicalPageBlock
    extends AbstractLogicalInputBlock
{
    public LogicalPageBlock( Amplifier amplifier, int channel )
    {
        super( amplifier, channel );
        paging = (PagingController)amplifier.getSignalProcessingKernel().
                getInputAudioControlChain( channel ).getAudioControlBlock( SignalProcessorConstants.PAGING_AUDIO_CONTROL, 1 );
        // The same type and instance that LogicalInputGainBlock and LogicalInputSignalBlock read
        // from the same input chain.
        detector = (DetectorController)amplifier.getSignalProcessingKernel().
                getInputAudioControlChain( channel ).getAudioControlBlock( SignalProcessorConstants.DETECTOR_AUDIO_CONTROL, 1 );
    }

    public PagingController getPagingController()
    {
        return paging;
    }

    public DetectorController getDetectorController()
    {
        return detector;
    }

    protected String getKey()
    {
        return "controlPanels.pageSetUp";
    }

    private PagingController paging;

    private DetectorController detector;

}
