/*
 * Wraps the amplifier's music-on-hold object in a logical block that has no channel.
 */
package com.tellalin.pro.priscilla.setup.logicalblocks;

import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.amplifier.MusicOnHold;

public class LogicalMusicOnHoldBlock
    extends AbstractLogicalBlock
{
    public LogicalMusicOnHoldBlock( Amplifier amplifier )
    {
        // -1 is passed as the channel because the constructor takes none.
        super( amplifier, -1 );
        musicOnHold = amplifier.getMusicOnHold();
    }

    public MusicOnHold getMusicOnHold()
    {
        return musicOnHold;
    }

    protected String getKey()
    {
        return "controlPanels.musicOnHold";
    }

    /**
     * The target name is the block's own name.
     */
    public String getTargetName()
    {
        return getName();
    }

    private MusicOnHold musicOnHold;

}
