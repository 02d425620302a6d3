/*
 * Shows an input channel's signal and peak levels on the hardware diagram. The constructor
 * registers this mediator as a listener on the channel's detector controller and subscribes to its
 * level properties straight away, rather than on activation. Each level change then marks the
 * diagram node as changed, and dispose removes the listener before the base clean-up runs.
 */
package com.tellalin.pro.priscilla.setup.mediatorblocks;

import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.dspcontroller.AudioControlListener;
import com.tellalin.pro.audio.device.dspcontroller.DetectorController;
import com.tellalin.pro.priscilla.ctlpanels.UIModel;
import com.tellalin.pro.priscilla.proxy.ElvisProxyFacade;
import com.tellalin.pro.priscilla.setup.LogicalBlock;
import com.tellalin.pro.priscilla.setup.SetupHardwareDiagramModel;
import com.tellalin.pro.priscilla.setup.logicalblocks.LogicalInputSignalBlock;

import java.beans.PropertyChangeEvent;

public class LogicalInputSignalBlockMediator extends AbstractLogicalBlockMediator
                                     implements AudioControlListener
{
  public LogicalInputSignalBlockMediator(Amplifier amp, int channel,
      ElvisProxyFacade proxyFacade, SetupHardwareDiagramModel model)
  {
    super(amp, channel, proxyFacade, model, null);
    DetectorController detector =
        getLogicalInputSignalBlock().getDetectorController();
    detector.addAudioControlListener(this);
    // This subscription is made at construction and is not tied to setActivated.
    proxyFacade.subscribe(amp, channel, detector, new String[] {"signalLevel", "peakLevel"});
  }

  @Override
  final protected LogicalBlock createLogicalBlock(Amplifier amp, int channel)
  {
    return new LogicalInputSignalBlock(amp, channel);
  }

  protected LogicalInputSignalBlock getLogicalInputSignalBlock()
  {
    return (LogicalInputSignalBlock) getLogicalBlock();
  }

  @Override
  protected UIModel getUIModel()
  {
    return null;
  }

  // Action when detected or peak levels change
  public void propertyChange(PropertyChangeEvent e)
  {
    String propertyName = e.getPropertyName();
    // Any other property name is ignored, so only level changes cause the node to be redrawn.
    if ("signalLevel".equals(propertyName) || "peakLevel".equals(propertyName))
    {
      hwDiagramModel.nodeChanged(this);
    }
  }
  
  // Clean-up
  public void dispose()
  {
    // The listener added in the constructor is removed before the base clean-up.
    getLogicalInputSignalBlock().getDetectorController()
                                .removeAudioControlListener(this);
    super.dispose();
  }
}
