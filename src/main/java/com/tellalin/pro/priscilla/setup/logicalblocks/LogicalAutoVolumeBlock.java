/*
 * Gives a control panel the auto-volume, router and fader controllers of one amplifier output
 * channel. They are looked up once in the constructor and returned as stored.
 */
package com.tellalin.pro.priscilla.setup.logicalblocks;

import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.SignalProcessorConstants;
import com.tellalin.pro.audio.device.dspcontroller.AudioControlChain;
import com.tellalin.pro.audio.device.dspcontroller.AutoVolumeController;
import com.tellalin.pro.audio.device.dspcontroller.FaderController;
import com.tellalin.pro.audio.device.dspcontroller.RouterController;

public class LogicalAutoVolumeBlock
    extends AbstractLogicalOutputBlock
{
    public LogicalAutoVolumeBlock( Amplifier amplifier, int channel )
    {
        super( amplifier, channel );
        // One output chain is fetched and used for all three lookups, each asking for instance 1
        // of its control type; a block of another class at that slot fails the cast.
        AudioControlChain outputAudioControlChain = 
                amplifier.getSignalProcessingKernel().getOutputAudioControlChain( channel );
        autoVolume = ((AutoVolumeController) outputAudioControlChain
                .getAudioControlBlock( SignalProcessorConstants.AUTO_VOLUME_AUDIO_CONTROL, 1 ));
        router = ((RouterController) outputAudioControlChain
                .getAudioControlBlock( SignalProcessorConstants.ROUTER_AUDIO_CONTROL, 1 ));
        fader = (FaderController) outputAudioControlChain
                .getAudioControlBlock( SignalProcessorConstants.FADER_AUDIO_CONTROL, 1 );
    }

    public AutoVolumeController getAutoVolumeController()
    {
        return autoVolume;
    }

    public RouterController getRouterController()
    {
        return router;
    }

    public FaderController getFaderController()
    {
        return fader;
    }

    /**
     * A key of the same "controlPanels." form that LogicalMusicOnHoldRouterBlock resolves through
     * ResourceManager.
     */
    protected String getKey()
    {
        return "controlPanels.autoVolume";
    }

    private AutoVolumeController autoVolume;

    private RouterController router;

    private FaderController fader;

}
