/*
 * Connects an output channel's gain stage to the output gain control panel. Activation lazily
 * builds one OutputGainUI shared by all instances and a model for this mediator, binding that
 * model to the fader controller once. It then rebinds the panel's check-line command and model to
 * this channel, and subscribes to fader, optional page gain, channel state and limiter properties.
 * Deactivation unsubscribes the same set, skipping page gain when there is no aux page zone
 * controller, and the superclass is told of the new state as the last step.
 */
package com.tellalin.pro.priscilla.setup.mediatorblocks;

import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.Block;
import com.tellalin.pro.audio.device.amplifier.BoseFS4PoweredProcessor;
import com.tellalin.pro.priscilla.ctlpanels.CheckLineCommand;
import com.tellalin.pro.priscilla.ctlpanels.DefaultOutputGainUIModel;
import com.tellalin.pro.priscilla.ctlpanels.OutputGainUI;
import com.tellalin.pro.priscilla.ctlpanels.OutputGainUICommandSet;
import com.tellalin.pro.priscilla.ctlpanels.OutputGainUIModel;
import com.tellalin.pro.priscilla.ctlpanels.UIModel;
import com.tellalin.pro.priscilla.proxy.ElvisProxyFacade;
import com.tellalin.pro.priscilla.setup.LogicalBlock;
import com.tellalin.pro.priscilla.setup.SetupHardwareModel;
import com.tellalin.pro.priscilla.setup.logicalblocks.LogicalOutputGainBlock;
import com.tellalin.pro.products.elvis.proxy.ActionRelay;

import java.awt.Component;

public class LogicalOutputGainBlockMediator
extends AbstractLogicalBlockMediator
{
  /**
   * Static and shared by all output gain mediators, so its model and check-line command always
   * reflect the most recently activated channel.
   */
  private static OutputGainUI outputGainUI;

  private OutputGainUIModel outputGainUIModel;

  public LogicalOutputGainBlockMediator(Amplifier amp, int channel,
                                        ElvisProxyFacade proxyFacade,
                                        SetupHardwareModel setupModel)
  {
    super(amp, channel, proxyFacade, null, setupModel);
  }

  @Override
  final protected LogicalBlock createLogicalBlock(Amplifier amp, int channel)
  {
    return new LogicalOutputGainBlock(amp, channel);
  }

  public LogicalOutputGainBlock getLogicalOutputGainBlock()
  {
    return (LogicalOutputGainBlock) getLogicalBlock();
  }

  @Override
  protected UIModel getUIModel()
  {
    return outputGainUIModel;
  }

  @Override
  public void setActivated(boolean activate)
  {
    // Returning early when the state is unchanged keeps subscriptions from being added or removed
    // twice.
    if (isActivated() == activate)
    {
      return;
    }

    final LogicalOutputGainBlock logicalBlock = getLogicalOutputGainBlock();
    final Amplifier amp = logicalBlock.getAmplifier();
    final int channel = logicalBlock.getChannel();

    if (activate)
    {
      if (outputGainUI == null)
      {
        outputGainUI = new OutputGainUI();
      }

      if (outputGainUIModel == null)
      {
        outputGainUIModel = new DefaultOutputGainUIModel();
        initModel(outputGainUIModel);

        // Runs only when the model is first created; the amplifier must be a
        // BoseFS4PoweredProcessor or the cast throws.
        AbstractLogicalBlockMediator.mediator.setModel(
            outputGainUIModel,
            (BoseFS4PoweredProcessor) getLogicalOutputGainBlock().getAmplifier(),
            getLogicalOutputGainBlock().getFaderController());
      }

      // The shared check-line command is rebound to this block's action relay,
      // model and channel on every activation.
      CheckLineCommand checkLineCommand = (CheckLineCommand)outputGainUI.getCommandSet().getCommand(OutputGainUICommandSet.CHECKLINE_COMMAND);
      // The relay is looked up on each activation for this block's amplifier, so a check-line run
      // acts on the channel activated last.
      ActionRelay actionRelay = proxyFacade.getActionRelay((BoseFS4PoweredProcessor) logicalBlock.getAmplifier());
      checkLineCommand.setActionRelay(actionRelay);
      checkLineCommand.setPowerLoadUIModel(outputGainUIModel);
      checkLineCommand.setChannelIndex(channel);

      // The panel is given this mediator's model only after the check-line command has been
      // pointed at the same model.
      outputGainUI.setModel(outputGainUIModel);

      Block block;

      block = logicalBlock.getFaderController();
      proxyFacade.subscribe(amp, channel, block, new String[] {"minGain", "maxGain", "gain", "mute"});

      block = logicalBlock.getAuxPageZoneController();
      // When the aux page zone controller is null there is no pageGain subscription; deactivation
      // makes the same check, so subscribe and unsubscribe stay paired.
      if (block != null) // The aux page zone controller may be absent
      {
        proxyFacade.subscribe(amp, channel, block, new String[] {"pageGain"});
      }

      block = logicalBlock.getAmplifierChannelState();
      proxyFacade.subscribe(amp, channel, block, new String[] {"signalLevel", "isClipping"});

      block = logicalBlock.getLimiterController();
      proxyFacade.subscribe(amp, channel, block, new String[] {"currentlyLimiting"});
    }
    else
    {
      Block block;

      // The property lists here must match those used on activation, or some subscriptions would
      // stay in place after deactivation.
      block = logicalBlock.getFaderController();
      proxyFacade.unsubscribe(amp, channel, block, new String[] {"minGain", "maxGain", "gain", "mute"});

      block = logicalBlock.getAuxPageZoneController();
      if (block != null) // The aux page zone controller may be absent
      {
        proxyFacade.unsubscribe(amp, channel, block, new String[] {"pageGain"});
      }

      block = logicalBlock.getAmplifierChannelState();
      proxyFacade.unsubscribe(amp, channel, block, new String[] {"signalLevel", "isClipping"});

      block = logicalBlock.getLimiterController();
      proxyFacade.unsubscribe(amp, channel, block, new String[] {"currentlyLimiting"});
    }

    super.setActivated(activate);
  }

  @Override
  public Component getView()
  {
    return (outputGainUI == null) ? null : outputGainUI.getView();
  }
}
