/*
 * Reuses the source assignment mediator for the amplifier's music-on-hold router. The logical
 * block and its router controller come from the music-on-hold router block, while the aux page
 * zone and auto volume controllers are reported as null.
 */
package com.tellalin.pro.priscilla.setup.mediatorblocks;

import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.dspcontroller.AutoVolumeController;
import com.tellalin.pro.audio.device.dspcontroller.AuxPageZoneController;
import com.tellalin.pro.audio.device.dspcontroller.RouterController;
import com.tellalin.pro.priscilla.proxy.ElvisProxyFacade;
import com.tellalin.pro.priscilla.setup.LogicalBlock;
import com.tellalin.pro.priscilla.setup.SetupHardwareModel;
import com.tellalin.pro.priscilla.setup.logicalblocks.LogicalMusicOnHoldRouterBlock;

public class LogicalMusicOnHoldRouterBlockMediator
    extends LogicalSourceAssignBlockMediator
{
  public LogicalMusicOnHoldRouterBlockMediator(Amplifier amp,
                                               ElvisProxyFacade proxyFacade,
                                               SetupHardwareModel setupModel)
  {
    // Channel 0 is passed, but createLogicalBlock below ignores the channel and builds the block
    // from the amplifier only.
    super(amp, 0, proxyFacade, setupModel);
  }

  @Override
  protected LogicalBlock createLogicalBlock(Amplifier amp, int channel)
  {
    return new LogicalMusicOnHoldRouterBlock(amp);
  }

  protected RouterController getRouterController()
  {
    return ((LogicalMusicOnHoldRouterBlock) getLogicalBlock())
        .getMusicOnHoldRouter();
  }

  @Override
  protected AuxPageZoneController getAuxPageZoneController()
  {
    // Null is returned because this router has no aux page zone controller; the auto volume
    // override below does the same for its controller.
    return null;
  }

  @Override
  protected AutoVolumeController getAutoVolumeController()
  {
    return null;
  }
}
