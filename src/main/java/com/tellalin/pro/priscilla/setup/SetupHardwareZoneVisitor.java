/*
 * Points one shared SetupSchedule at either a zone's schedule model or an amplifier-wide one.
 * setAmplifier must be called before visiting, or a visit only disables the schedule controller. A
 * channel visit shows that channel's cached model, whose audio sources track page configuration
 * through connection listeners. An amplifier visit copies the amplifier model's events into a
 * reusable union model and shows the union. The union's listener copies ON_OFF additions and
 * removals back into the amplifier model. Models are cached per channel, and per amplifier under
 * the amplifier key.
 */
package com.tellalin.pro.priscilla.setup;

import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.Loudspeaker;
import com.tellalin.pro.audio.device.connector.AmplifierChannel;
import com.tellalin.pro.audio.device.connector.AudioInput;
import com.tellalin.pro.audio.device.connector.DeviceConnectionListener;
import com.tellalin.pro.graceland.model.BusinessModel;
import com.tellalin.pro.graceland.model.ListeningArea;
import com.tellalin.pro.locale.ResourceManager;
import com.tellalin.pro.visitor.Visitor;

import java.beans.PropertyChangeEvent;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.TreeSet;

class SetupHardwareZoneVisitor implements Visitor
{
  private SetupSchedule setupSchedule;
  /**
   * Keys are AmplifierChannel objects for zone models, or the current amplifier for the
   * amplifier-wide model.
   */
  private Hashtable zoneToScheduleModelTable;
  private AmplifierChannel zone;
  private Amplifier amplifier;

  private BusinessModel businessModel; 

  private SetupScheduleModelListener unionModelListener;
  /**
   * Built on the first amplifier visit, then cleared and refilled on each later one.
   */
  private SetupScheduleModel unionModel;

  private SetupScheduleDesignMediator designMediator;

  public SetupHardwareZoneVisitor(SetupSchedule setupSchedule, BusinessModel businessModel, SetupScheduleDesignMediator designMediator)
  {
    this.setupSchedule = setupSchedule;
    this.businessModel = businessModel;
    this.designMediator = designMediator;
    unionModelListener = null;
    unionModel = null;
    zoneToScheduleModelTable = new Hashtable();
  }

  public void setBusinessModel(BusinessModel businessModel)
  {
    this.businessModel = businessModel;
  }
  
  public void setAmplifier(Amplifier amplifier)
  {
    this.amplifier = amplifier;
  }

  public void visit(Object host)
  {
    // Hosts that are neither a channel nor an amplifier are ignored.
    if (amplifier != null)
    {
      if (host instanceof AmplifierChannel)
      {
        visit((AmplifierChannel)host);
      }
      else if (host instanceof Amplifier)
      {
        visit((Amplifier)host);
      }
    }
    else
    {
      setupSchedule.getController().setEnabled(false);
    }
  }

  private String getZoneText(AmplifierChannel zone)
  {
    // get the names of all downstream acoustic spaces
    TreeSet nameSet = new TreeSet();
    // The TreeSet both sorts and removes duplicates: speakers in areas Lobby, Bar and Lobby on
    // channel index 1 give " W 2 [ Bar, Lobby ]", where W is the localized zone word.
    Object[] dsdevices = zone.getDownstreamDevices();
    for(int k = 0; k < dsdevices.length; ++k)
    {
      Object dsdevice = dsdevices[k];
      if(dsdevice instanceof Loudspeaker)
      {
        ListeningArea area = businessModel.getSystemConfiguration().getLoudspeakerArea((Loudspeaker)dsdevice);
        nameSet.add(businessModel.getAcousticSpace(area).getName());
      }   
    }

    // generate the zone text 
    StringBuffer strBuffer = new StringBuffer();
    int nr =  nameSet.size();
    int r = 0;
    strBuffer.append(" " + ResourceManager.theInstance().getStringNoCatch("setup.schedule.zoneUpperCased") +" ");
    // The channel index is zero-based and is shown one-based.
    strBuffer.append(Integer.toString(amplifier.getChannelIndex(zone)+1));
    if(!nameSet.isEmpty())
    {
      strBuffer.append(" [ ");
      for (Iterator iter = nameSet.iterator(); iter.hasNext();) 
      {
        String areaName = (String) iter.next();
        strBuffer.append(areaName);
        // A separator is added after every name except the last.
        if (r < nr-1) 
        {
          strBuffer.append(", ");
        }
        r++;
      }
      strBuffer.append(" ]");      
    }
    return strBuffer.toString();
  }
  
  public void visit(AmplifierChannel zone)
  {
    SetupScheduleModel model = getOrCreateSetupScheduleModel(zone);
    setupSchedule.getController().setZoneMode();
    setupSchedule.getController().setZoneTitleText(getZoneText(zone));
    setupSchedule.getController().setEventZoneLabel(
                    ResourceManager.theInstance().getStringNoCatch("setup.schedule.zoneUpperCased")
                    +" "+(amplifier.getChannelIndex(zone) + 1)+":");
    setupSchedule.setModel(model);
    designMediator.setSetupScheduleModel(model);
  }

  public void visit(Amplifier amplifier)
  {
    // A null channel selects the amplifier-wide model.
    SetupScheduleModel model = getOrCreateSetupScheduleModel(null);
    setupSchedule.getController().setDeviceMode();
    setupSchedule.getController().setZoneTitleText(" " +amplifier.getModelName());
    setupSchedule.getController().setEventZoneLabel(amplifier.getModelName());
    ((UnionModelEventHandler)getUnionModelListener()).setModel(model);
    if (unionModel == null)
    {
      unionModel = new SetupScheduleModel(-1);
    }
    else
    {
      // The listener is removed while the union is cleared and refilled, so events fired during
      // the rebuild are not copied back into the amplifier model.
      unionModel.removeSetupScheduleModelListener(getUnionModelListener());
      unionModel.clearScheduledEvents();
    }
    unionModel.addScheduledEvents(model.getScheduledEvents());
    setupSchedule.setModel(unionModel);
    // The listener is re-added only once the union holds the amplifier's events.
    unionModel.addSetupScheduleModelListener(getUnionModelListener());
    designMediator.setSetupScheduleModel(unionModel);
  }

  private SetupScheduleModelListener getUnionModelListener()
  {
    if (unionModelListener == null)
    {
      unionModelListener = new UnionModelEventHandler();
    }
    return unionModelListener;
  }

  /**
   * Mirrors union-model edits into the amplifier-wide model, but only for ON_OFF events; other
   * event types stay in the union model alone.
   */
  private class UnionModelEventHandler extends SetupScheduleModelAdapter
  {
    SetupScheduleModel model;

    public void setModel(SetupScheduleModel model)
    {
      this.model = model;
    }

    public void scheduledEventAdded(SetupScheduleModelEvent event)
    {
      ScheduledEventModel scheduledEvent = event.getScheduledEvent();
      if (scheduledEvent.getType().equals(ScheduledEventModel.Type.ON_OFF))
      {
        model.addScheduledEvent(scheduledEvent);
      }
    }

    public void scheduledEventRemoved(SetupScheduleModelEvent event)
    {
      ScheduledEventModel scheduledEvent = event.getScheduledEvent();
      if (scheduledEvent.getType().equals(ScheduledEventModel.Type.ON_OFF))
      {
        model.removeScheduledEvent(scheduledEvent);
      }
    }
  }
  // UnionModelEventHandler

  private SetupScheduleModel getOrCreateSetupScheduleModel(AmplifierChannel amplifierChannel)
  {
    Object tableKey;
    if(amplifierChannel != null)
    {
      tableKey = amplifierChannel;
    }
    else
    {
      tableKey = amplifier;      
    }
    SetupScheduleModel model = (SetupScheduleModel) zoneToScheduleModelTable.get(tableKey);
    if(model == null)
    {
      Object[] sources;
      int zoneIndex;
      if(amplifierChannel != null)
      {
        // Each audio source gets a listener on its matching amplifier input that refreshes the
        // page-configured flag whenever the input's connection state changes.
        zoneIndex = amplifier.getChannelIndex(amplifierChannel);
        sources = AudioSource.createAudioSources(amplifier);
        for(int sourceNum = 0; sourceNum < sources.length; ++sourceNum)
        {
  
          final AudioInput audioInput = amplifier.getAudioInput(sourceNum);
          final AudioSource source = (AudioSource) sources[sourceNum];
          audioInput.addDeviceConnectionListener(
          new DeviceConnectionListener()
          {
            public void propertyChange(PropertyChangeEvent e)
            {
              String propertyName = e.getPropertyName();
              if(propertyName.equals("connectionState"))
              {
                source.setPageConfigured(AudioSource.isPageConfigured(audioInput));
              }
            }
          });
        }
      } 
      else 
      {
        // The amplifier-wide model has no sources and zone index -1.
        sources = null;
        zoneIndex = -1;
      }
      model = new SetupScheduleModel(sources, zoneIndex);
      // Caching means the connection listeners are attached only once per channel.
      zoneToScheduleModelTable.put(tableKey, model);
    }
    return model;    
  }
}
