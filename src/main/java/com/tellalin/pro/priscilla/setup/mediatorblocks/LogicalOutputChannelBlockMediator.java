/*
 * Ties an amplifier output channel to the speaker type control panel and to the hardware diagram.
 * The constructor registers this mediator for channel and downstream device events on the output
 * channel, and dispose removes both registrations before the base clean-up. Device, loudspeaker
 * lot and lock changes mark the diagram node as changed so it is redrawn. Activation lazily
 * creates one SpeakerTypeUI shared by all instances plus a model for this mediator, and
 * deactivation ends any table edit in progress on that shared panel.
 */
package com.tellalin.pro.priscilla.setup.mediatorblocks;

import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.amplifier.BoseFS4PoweredProcessor;
import com.tellalin.pro.audio.device.connector.AmplifierChannelEvent;
import com.tellalin.pro.audio.device.connector.AmplifierChannelListener;
import com.tellalin.pro.audio.device.connector.DeviceConnectionListener;
import com.tellalin.pro.priscilla.ctlpanels.DefaultSpeakerTypeUIModel;
import com.tellalin.pro.priscilla.ctlpanels.SpeakerTypeUI;
import com.tellalin.pro.priscilla.ctlpanels.SpeakerTypeUIModel;
import com.tellalin.pro.priscilla.ctlpanels.UIModel;
import com.tellalin.pro.priscilla.proxy.ElvisProxyFacade;
import com.tellalin.pro.priscilla.setup.LogicalBlock;
import com.tellalin.pro.priscilla.setup.SetupHardwareDiagramModel;
import com.tellalin.pro.priscilla.setup.SetupHardwareModel;
import com.tellalin.pro.priscilla.setup.logicalblocks.LogicalOutputChannelBlock;

import java.awt.Component;
import java.beans.PropertyChangeEvent;

public class LogicalOutputChannelBlockMediator
extends AbstractLogicalBlockMediator
implements
    AmplifierChannelListener,
    DeviceConnectionListener
{
 /**
  * Shared by every output channel mediator; setActivated rebinds it to the model of the mediator
  * being activated.
  */
 private static SpeakerTypeUI speakerTypeUI;

  private SpeakerTypeUIModel speakerTypeUIModel;

  public LogicalOutputChannelBlockMediator(Amplifier amp, int channel,
                                           ElvisProxyFacade proxyFacade,
                                           SetupHardwareDiagramModel model,
                                           SetupHardwareModel setupModel)
  {
    super(amp, channel, proxyFacade, model, setupModel);
    // The listeners are added at construction, so this mediator receives channel events whether or
    // not it is activated, until dispose removes them.
    amp.getOutputChannel(channel).addAmplifierChannelListener(this);
    amp.getOutputChannel(channel).addDeviceConnectionListener(this);
  }

  @Override
  final protected LogicalBlock createLogicalBlock(Amplifier amp, int channel)
  {
    return new LogicalOutputChannelBlock(amp, channel);
  }

  protected LogicalOutputChannelBlock getLogicalOutputChannelBlock()
  {
    return (LogicalOutputChannelBlock) getLogicalBlock();
  }

  @Override
  protected UIModel getUIModel()
  {
    return speakerTypeUIModel;
  }

  @Override
  public void setActivated(boolean activate)
  {
    if (isActivated() == activate)
    {
      return;
    }

    final LogicalOutputChannelBlock logicalBlock =
        getLogicalOutputChannelBlock();
    final Amplifier amp = logicalBlock.getAmplifier();
    final int channel = logicalBlock.getChannel();

    if (activate)
    {
      if (speakerTypeUI == null)
      {
        speakerTypeUI = new SpeakerTypeUI();
      }

      if (speakerTypeUIModel == null)
      {
        speakerTypeUIModel = new DefaultSpeakerTypeUIModel();
        initModel(speakerTypeUIModel);
      }

      speakerTypeUI.setModel(speakerTypeUIModel);

      // Unlike the gain and EQ mediators, this binds the model to the processor and the amplifier
      // channel on every activation, not only when the model is first created. The amplifier must
      // be a BoseFS4PoweredProcessor or the cast throws.
      AbstractLogicalBlockMediator.mediator.setModel(
          speakerTypeUIModel,
          (BoseFS4PoweredProcessor) getLogicalOutputChannelBlock().getAmplifier(),
          getLogicalOutputChannelBlock().getAmplifierChannel());
    }
    else
    {
      // Ends any in-progress table edit on the shared panel before that panel can be rebound to
      // another channel's model.
      speakerTypeUI.getSpeakerTypeUIController().stopTableEditingIfNecessary();
    }

    super.setActivated(activate);
  }

  @Override
  public Component getView()
  {
    return (speakerTypeUI == null) ? null : speakerTypeUI.getView();
  }
    
  public void dispose()
  {
    // Uses the inherited amplifier and channel fields, which must name the same output channel the
    // constructor registered on.
    amplifier.getOutputChannel(channel).removeAmplifierChannelListener(this);
    amplifier.getOutputChannel(channel).removeDeviceConnectionListener(this);
    super.dispose();
  }

  public void propertyChange(PropertyChangeEvent e)
  {
    String propname = e.getPropertyName();
    // Only the lock property causes a redraw; other property names are ignored.
    if (propname.equals("lock"))
    {
      hwDiagramModel.nodeChanged(this);
    }
  }

  /* AmplifierChannelListener Implementation */
  public void propertyChanged(AmplifierChannelEvent e)
  {
  }

  /* DeviceConnectionListener Implementation */
  public void downstreamDeviceAdded(AmplifierChannelEvent e)
  {
    // Every downstream device and loudspeaker lot event, here and in the handlers below, triggers
    // the same node refresh.
    hwDiagramModel.nodeChanged(this);
  }

  public void downstreamDeviceRemoved(AmplifierChannelEvent e)
  {
    hwDiagramModel.nodeChanged(this);
  }

  public void downstreamDevicesAdded(AmplifierChannelEvent e)
  {
    hwDiagramModel.nodeChanged(this);
  }

  public void downstreamDevicesRemoved(AmplifierChannelEvent e)
  {
    hwDiagramModel.nodeChanged(this);
  }

  public void downstreamDevicesCleared(AmplifierChannelEvent e)
  {
    hwDiagramModel.nodeChanged(this);
  }

  public void loudspeakerModelLotAdded(AmplifierChannelEvent e)
  {
    hwDiagramModel.nodeChanged(this);
  }
  
  public void loudspeakerModelLotModified(AmplifierChannelEvent e)
  {
    hwDiagramModel.nodeChanged(this);
  }
  
  public void loudspeakerModelLotRemoved(AmplifierChannelEvent e)
  {
    hwDiagramModel.nodeChanged(this);
  }
  
  public void loudspeakerModelLotsCleared(AmplifierChannelEvent e)
  {
    hwDiagramModel.nodeChanged(this);
  }
  
  /**
   * Speaker family and name changes, like channel property events, cause no diagram update.
   */
  public void speakerFamilySet(AmplifierChannelEvent e)
  {
    
  }
  
  public void speakerNameSet(AmplifierChannelEvent e)
  {
    
  }
}
