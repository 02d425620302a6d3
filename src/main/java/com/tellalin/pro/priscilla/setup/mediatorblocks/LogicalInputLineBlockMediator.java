/*
 * Wraps the input line logical block for one amplifier channel. It has no control panel model and
 * no proxy facade, and receives only the hardware diagram model.
 */
package com.tellalin.pro.priscilla.setup.mediatorblocks;

import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.priscilla.ctlpanels.UIModel;
import com.tellalin.pro.priscilla.setup.LogicalBlock;
import com.tellalin.pro.priscilla.setup.SetupHardwareDiagramModel;
import com.tellalin.pro.priscilla.setup.logicalblocks.LogicalInputLineBlock;

public class LogicalInputLineBlockMediator extends AbstractLogicalBlockMediator
{
  public LogicalInputLineBlockMediator(Amplifier amp, int channel,
                                SetupHardwareDiagramModel model)
  {
    // Passes null for the proxy facade and the setup model; only the diagram model is supplied.
    super(amp, channel, null, model, null);
  }

  @Override
  final protected LogicalBlock createLogicalBlock(Amplifier amp, int channel)
  {
    return new LogicalInputLineBlock(amp, channel);
  }

  @Override
  protected UIModel getUIModel()
  {
    return null;
  }

  protected LogicalInputLineBlock getLogicalInputLineBlock()
  {
    return (LogicalInputLineBlock) getLogicalBlock();
  }
}
