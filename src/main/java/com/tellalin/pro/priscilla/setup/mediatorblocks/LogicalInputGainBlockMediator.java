/*
 * Connects one amplifier input channel's gain stage to the input gain control panel and to live
 * device values. On activation it lazily builds a single InputGainUI shared by every instance and
 * a model for this mediator, then points the shared panel at that model. It also subscribes
 * through the proxy facade to detector, automatic gain, channel gain and aux page properties.
 * Deactivation unsubscribes the same property names, the superclass is told of the new state as
 * the last step, and getView returns null until some instance has been activated.
 */
package com.tellalin.pro.priscilla.setup.mediatorblocks;

import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.Block;
import com.tellalin.pro.audio.device.amplifier.AuxPageHandler;
import com.tellalin.pro.audio.device.amplifier.BoseFS4PoweredProcessor;
import com.tellalin.pro.priscilla.ctlpanels.ControlPanelUtilities;
import com.tellalin.pro.priscilla.ctlpanels.DefaultInputGainUIModel;
import com.tellalin.pro.priscilla.ctlpanels.ExtendedRangeLineInputGainUIModel;
import com.tellalin.pro.priscilla.ctlpanels.InputGainUI;
import com.tellalin.pro.priscilla.ctlpanels.InputGainUIModel;
import com.tellalin.pro.priscilla.ctlpanels.UIModel;
import com.tellalin.pro.priscilla.proxy.ElvisProxyFacade;
import com.tellalin.pro.priscilla.setup.LogicalBlock;
import com.tellalin.pro.priscilla.setup.SetupHardwareModel;
import com.tellalin.pro.priscilla.setup.logicalblocks.LogicalInputGainBlock;

import java.awt.Component;
import java.util.Set;

public class LogicalInputGainBlockMediator extends AbstractLogicalBlockMediator
{
  /**
   * Static, so all input gain mediators share one panel; each activation rebinds it to the model
   * of the mediator being activated.
   */
  private static InputGainUI inputGainUI;
  private InputGainUIModel inputGainUIModel;

  public LogicalInputGainBlockMediator(Amplifier amp, int channel,
      ElvisProxyFacade proxyFacade, SetupHardwareModel setupModel)
  {
    super(amp, channel, proxyFacade, null, setupModel);
  }

  @Override
  final protected LogicalBlock createLogicalBlock(Amplifier amp, int channel)
  {
    return new LogicalInputGainBlock(amp, channel);
  }

  public LogicalInputGainBlock getLogicalInputGainBlock()
  {
    return (LogicalInputGainBlock) getLogicalBlock();
  }

  @Override
  protected UIModel getUIModel()
  {
    return inputGainUIModel;
  }

  @Override
  public void setActivated(boolean activate)
  {
    // Returning early keeps repeated calls from subscribing or unsubscribing twice.
    if (isActivated() == activate)
    {
      return;
    }

    final LogicalInputGainBlock logicalBlock = getLogicalInputGainBlock();
    final Amplifier amp = logicalBlock.getAmplifier();
    final int channel = logicalBlock.getChannel();
    final AuxPageHandler auxPageHandler = amp.getAuxPageHandler();
    Block block;

    if (activate)
    {
      if (inputGainUI == null)
      {
        inputGainUI = new InputGainUI();
      }

      if (inputGainUIModel == null)
      {
        int chainIndex = getLogicalInputGainBlock().getChannel();
        InputGainUIModel.SourceType initialSourceType =
            ControlPanelUtilities.getDefaultSourceTypeForInputChannel(chainIndex);
        boolean phantomPowerSupported =
            ControlPanelUtilities.isPhantomPowerSupported(initialSourceType);
        Set validSourceTypes =
            ControlPanelUtilities.getValidSourceTypesForInputChannel(chainIndex);
        // The extended-range line model is chosen only when the channel accepts exactly one source
        // type and that type is LINE_SOURCE. A set of {LINE_SOURCE} picks it, while a two-entry
        // set, or a single non-line type, falls to the default model seeded with the channel's
        // default source type.
        if ((validSourceTypes.size() == 1)
            && (validSourceTypes.contains(InputGainUIModel.SourceType.LINE_SOURCE)))
        {
          inputGainUIModel =
              new ExtendedRangeLineInputGainUIModel(phantomPowerSupported, validSourceTypes);
        }
        else
        {
          inputGainUIModel =
              new DefaultInputGainUIModel(initialSourceType, phantomPowerSupported, validSourceTypes);
        }
        initModel(inputGainUIModel);

        // The model is bound to the processor and the analog input gain controller only once, when
        // it is first created. The cast throws ClassCastException if the amplifier is not a
        // BoseFS4PoweredProcessor.
        AbstractLogicalBlockMediator.mediator.setModel(
            inputGainUIModel,
            (BoseFS4PoweredProcessor) getLogicalInputGainBlock().getAmplifier(),
            getLogicalInputGainBlock().getAnalogInputGainController());
      }

      inputGainUI.setModel(inputGainUIModel);

      block = logicalBlock.getDetectorController();
      proxyFacade.subscribe(amp, channel, block, new String[] {"signalPresent", "signalLevel", "peakLevel"});

      block = logicalBlock.getAutomaticGainController();
      proxyFacade.subscribe(amp, channel, block, new String[] {"enable"});

      proxyFacade.subscribe(amp, channel, new String[] {"abstractGain"});

      proxyFacade.subscribe(amp, auxPageHandler, new String[] {"zoneMapEnabled"});
    }
    else
    {
      // Each unsubscribe uses the same block and property names as its matching subscribe, so
      // changing one list means changing the other.
      block = logicalBlock.getDetectorController();
      proxyFacade.unsubscribe(amp, channel, block, new String[] {"signalPresent", "signalLevel", "peakLevel"});

      block = logicalBlock.getAutomaticGainController();
      proxyFacade.unsubscribe(amp, channel, block, new String[] {"enable"});

      proxyFacade.unsubscribe(amp, channel, new String[] {"abstractGain"});

      proxyFacade.unsubscribe(amp, auxPageHandler, new String[] {"zoneMapEnabled"});
    }

    super.setActivated(activate);
  }

  @Override
  public Component getView()
  {
    return (inputGainUI == null) ? null : inputGainUI.getView();
  }
}
