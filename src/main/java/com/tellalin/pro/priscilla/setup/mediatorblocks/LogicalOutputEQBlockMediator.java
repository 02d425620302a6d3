/*
 * Connects an output channel's trim EQ block to the three-band EQ control panel. Activation
 * creates one ThreeBandEQUI shared by all instances if none exists yet, creates and binds this
 * mediator's model once, and points the shared panel at that model. It then subscribes to the low,
 * mid and high gain properties of the trim EQ controller. Deactivation unsubscribes the same three
 * properties, and the superclass is told of the new state as the last step.
 */
package com.tellalin.pro.priscilla.setup.mediatorblocks;

import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.Block;
import com.tellalin.pro.audio.device.amplifier.BoseFS4PoweredProcessor;
import com.tellalin.pro.priscilla.ctlpanels.DefaultThreeBandEQUIModel;
import com.tellalin.pro.priscilla.ctlpanels.ThreeBandEQUI;
import com.tellalin.pro.priscilla.ctlpanels.ThreeBandEQUIModel;
import com.tellalin.pro.priscilla.ctlpanels.UIModel;
import com.tellalin.pro.priscilla.proxy.ElvisProxyFacade;
import com.tellalin.pro.priscilla.setup.LogicalBlock;
import com.tellalin.pro.priscilla.setup.SetupHardwareModel;
import com.tellalin.pro.priscilla.setup.logicalblocks.LogicalOutputEQBlock;

import java.awt.Component;

public class LogicalOutputEQBlockMediator extends AbstractLogicalBlockMediator
{
  /**
   * Static, so a single panel serves every EQ mediator and shows whichever model was set by the
   * latest activation.
   */
  private static ThreeBandEQUI threeBandEQUI;

  private ThreeBandEQUIModel threeBandEQUIModel;

  public LogicalOutputEQBlockMediator(Amplifier amp, int channel,
                                      ElvisProxyFacade proxyFacade,
                                      SetupHardwareModel setupModel)
  {
    super(amp, channel, proxyFacade, null, setupModel);
  }

  @Override
  final protected LogicalBlock createLogicalBlock(Amplifier amp, int channel)
  {
    return new LogicalOutputEQBlock(amp, channel);
  }

  @Override
  protected UIModel getUIModel()
  {
    return threeBandEQUIModel;
  }

  protected LogicalOutputEQBlock getLogicalOutputEQBlock()
  {
    return (LogicalOutputEQBlock) getLogicalBlock();
  }

  @Override
  public void setActivated(boolean activate)
  {
    // A call that repeats the current state returns at once, so subscriptions are not added or
    // removed twice.
    if (isActivated() == activate)
    {
      return;
    }

    final LogicalOutputEQBlock logicalBlock = getLogicalOutputEQBlock();
    final Amplifier amp = logicalBlock.getAmplifier();
    final int channel = logicalBlock.getChannel();

    if (activate)
    {
      if (threeBandEQUI == null)
      {
        threeBandEQUI = new ThreeBandEQUI();
      }

      if (threeBandEQUIModel == null)
      {
        threeBandEQUIModel = new DefaultThreeBandEQUIModel();
        initModel(threeBandEQUIModel);

        // Runs only when the model is first created, so the model stays bound to this amplifier's
        // trim EQ controller across later activations. The cast requires a
        // BoseFS4PoweredProcessor.
        AbstractLogicalBlockMediator.mediator.setModel(
            threeBandEQUIModel,
            (BoseFS4PoweredProcessor) getLogicalOutputEQBlock().getAmplifier(),
            getLogicalOutputEQBlock().getTrimEQController());
      }

      threeBandEQUI.setModel(threeBandEQUIModel);

      Block block = logicalBlock.getTrimEQController();
      proxyFacade.subscribe(amp, channel, block,
        new String[] {"lowGain", "midGain", "highGain"});
    }
    else
    {
      Block block = logicalBlock.getTrimEQController();
      proxyFacade.unsubscribe(amp, channel, block,
        new String[] {"lowGain", "midGain", "highGain"});
    }

    super.setActivated(activate);
  }

  @Override
  public Component getView()
  {
    return (threeBandEQUI == null) ? null : threeBandEQUI.getView();
  }
}
