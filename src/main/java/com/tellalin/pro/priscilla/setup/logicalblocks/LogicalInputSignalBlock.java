/*
 * Exposes the detector controller of one amplifier input channel. Unlike the input blocks, it
 * extends AbstractLogicalBlock directly, so it does not listen to the input and fires no
 * "targetName" change when the connection changes.
 */
package com.tellalin.pro.priscilla.setup.logicalblocks;

import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.SignalProcessorConstants;
import com.tellalin.pro.audio.device.dspcontroller.DetectorController;

public class LogicalInputSignalBlock
    extends AbstractLogicalBlock
{
    public LogicalInputSignalBlock( Amplifier amplifier, int channel )
    {
        super( amplifier, channel );
        detector = (DetectorController)amplifier.getSignalProcessingKernel().
                getInputAudioControlChain( channel ).getAudioControlBlock( SignalProcessorConstants.DETECTOR_AUDIO_CONTROL, 1 );
    }

    public DetectorController getDetectorController()
    {
        return detector;
    }

    private DetectorController detector;

}
