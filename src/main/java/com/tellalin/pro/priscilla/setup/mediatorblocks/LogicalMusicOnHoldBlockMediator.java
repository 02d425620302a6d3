/*
 * Wraps the amplifier's music-on-hold logical block, which has no channel, no control panel model,
 * no proxy facade and no diagram model.
 */
package com.tellalin.pro.priscilla.setup.mediatorblocks;

import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.priscilla.ctlpanels.UIModel;
import com.tellalin.pro.priscilla.setup.LogicalBlock;
import com.tellalin.pro.priscilla.setup.logicalblocks.LogicalMusicOnHoldBlock;

public class LogicalMusicOnHoldBlockMediator
    extends AbstractLogicalBlockMediator
{

  public LogicalMusicOnHoldBlockMediator(Amplifier amp)
  {
    // -1 is passed as the channel because createLogicalBlock builds the block from the amplifier
    // alone and ignores the channel.
    super(amp, -1, null, null, null);
  }

  @Override
  final protected LogicalBlock createLogicalBlock(Amplifier amp, int channel)
  {
    return new LogicalMusicOnHoldBlock(amp);
  }

  protected LogicalMusicOnHoldBlock getLogicalMusicOnHoldBlock()
  {
    return (LogicalMusicOnHoldBlock) getLogicalBlock();
  }

  @Override
  protected UIModel getUIModel()
  {
    return null;
  }


}
