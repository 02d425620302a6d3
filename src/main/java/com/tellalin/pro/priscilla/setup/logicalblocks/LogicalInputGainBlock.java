/*
 * Gathers, for one amplifier audio input, the analog input gain, detector and automatic gain
 * controllers, each instance 1 of its type in that channel's input chain, together with the audio
 * input itself. All four are looked up once in the constructor and returned as stored. The block
 * inherits the input blocks' "targetName" updates.
 */
package com.tellalin.pro.priscilla.setup.logicalblocks;

import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.SignalProcessorConstants;
import com.tellalin.pro.audio.device.connector.AudioInput;
import com.tellalin.pro.audio.device.dspcontroller.AnalogInputGainController;
import com.tellalin.pro.audio.device.dspcontroller.AutomaticGainController;
import com.tellalin.pro.audio.device.dspcontroller.DetectorController;
import com.tellalin.pro.audio.device.dspcontroller.SignalProcessingKernel;

public class LogicalInputGainBlock
    extends AbstractLogicalInputBlock
{
    public LogicalInputGainBlock( Amplifier amplifier, int channel )
    {
        super( amplifier, channel );
        // The kernel is fetched once, but the input chain is requested again for each of the three
        // lookups.
        final SignalProcessingKernel signalProcessingKernel = amplifier.getSignalProcessingKernel();
        analogInputGain =
            (AnalogInputGainController)signalProcessingKernel.getInputAudioControlChain( channel )
                                                             .getAudioControlBlock( SignalProcessorConstants.ANALOG_INPUT_GAIN_AUDIO_CONTROL, 1 );
        detector = (DetectorController)signalProcessingKernel.getInputAudioControlChain( channel )
                                                             .getAudioControlBlock( SignalProcessorConstants.DETECTOR_AUDIO_CONTROL,
                                                                        1 );
        automaticGain =
            (AutomaticGainController)signalProcessingKernel.getInputAudioControlChain( channel )
                                                           .getAudioControlBlock( SignalProcessorConstants.AUTOMATIC_GAIN_AUDIO_CONTROL, 1 );
        // This is the same array element the base constructor registers with, so the index is
        // already known to be in range here.
        audioInput = amplifier.getAudioInputs()[channel];
    }

    public AnalogInputGainController getAnalogInputGainController()
    {
        return analogInputGain;
    }

    public DetectorController getDetectorController()
    {
        return detector;
    }

    public AutomaticGainController getAutomaticGainController()
    {
        return automaticGain;
    }

    public AudioInput getAudioInput()
    {
        return audioInput;
    }

    protected String getKey()
    {
        return "controlPanels.gain.input";
    }

    private AnalogInputGainController analogInputGain;

    private DetectorController detector;

    private AutomaticGainController automaticGain;

    private AudioInput audioInput;

}
