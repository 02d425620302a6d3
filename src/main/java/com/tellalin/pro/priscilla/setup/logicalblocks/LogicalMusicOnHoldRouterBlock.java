/*
 * Exposes the amplifier's music-on-hold router as a source-assign block whose target name is the
 * ResourceManager string for the "controlPanels.musicOnHold" key.
 */
package com.tellalin.pro.priscilla.setup.logicalblocks;

import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.dspcontroller.RouterController;
import com.tellalin.pro.locale.ResourceManager;

public class LogicalMusicOnHoldRouterBlock
    extends AbstractLogicalBlock
{
    public LogicalMusicOnHoldRouterBlock( Amplifier amplifier )
    {
        // Channel 0 is passed because the constructor takes no channel.
        super( amplifier, 0 );
        // The amplifier's router getter result is cast to RouterController.
        musicOnHoldRouter = (RouterController)amplifier.getMusicOnHoldRouter();
    }

    public RouterController getMusicOnHoldRouter()
    {
        return musicOnHoldRouter;
    }

    protected String getKey()
    {
        return "controlPanels.sourceAssign";
    }

    public String getTargetName()
    {
        return ResourceManager.theInstance().getString( "controlPanels.musicOnHold" );
    }

    private RouterController musicOnHoldRouter;

}
