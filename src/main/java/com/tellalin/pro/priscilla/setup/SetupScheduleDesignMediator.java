package com.tellalin.pro.priscilla.setup;

import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.Device;
import com.tellalin.pro.audio.device.ScheduledEvent;
import com.tellalin.pro.audio.device.SignalProcessorConstants;
import com.tellalin.pro.audio.device.TaskRecord;
import com.tellalin.pro.audio.device.TaskRecordImpl;
import com.tellalin.pro.audio.device.amplifier.Scheduler;
import com.tellalin.pro.audio.device.dspcontroller.AudioControlChain;
import com.tellalin.pro.audio.device.dspcontroller.AudioControlListener;
import com.tellalin.pro.audio.device.dspcontroller.FaderController;
import com.tellalin.pro.audio.device.dspcontroller.SignalProcessingKernel;
import com.tellalin.pro.graceland.model.BusinessModel;
import com.tellalin.pro.lisamarie.algorithms.layout.SystemConfiguration;

import java.beans.PropertyChangeEvent;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Vector;

/**
 * Keeps a UI schedule model (one per zone, or zone -1 for the whole site) in step with the
 * selected amplifier's Scheduler and zone output fader. It maps each UI event to one device event,
 * or two for an ON_AND_OFF event, in both directions.
 */
public class SetupScheduleDesignMediator
{
    private SetupScheduleModel model = null;
    private SetupScheduleModelListener modelListener;

    private BusinessModel businessModel;
    private SetupHardwareModel setupHardwareModel;

    /**
     * Keyed by SetupScheduleModel. The scheduler and fader entries are filled lazily by initModel.
     */
    private Map scheduleModelToSchedulerTable;
    private Map scheduleModelToOutputFaderTable;
    private Map deviceEventToUiEventTable;
    private Map uiEventToDeviceEventTable;

/**
 * Package-private, so it is built by the setup facade. init() runs before the tables exist, which
 * only works while init() touches none of them.
 */
SetupScheduleDesignMediator(BusinessModel businessModel, SetupHardwareModel sH)
{
    this.businessModel = businessModel;
    this.setupHardwareModel = sH;

    init();

    scheduleModelToSchedulerTable = new HashMap();
    scheduleModelToOutputFaderTable = new HashMap();
    deviceEventToUiEventTable = new HashMap();
    uiEventToDeviceEventTable = new HashMap();
}
public void setBusinessModel(BusinessModel model)
{
    if(this.businessModel != null)
    {
        // should we remove ourself as listener?
    }

    this.businessModel = model;

    reset();
}
public void setSetupHardwareModel(SetupHardwareModel hardwareModel)
{
    if(this.setupHardwareModel != null)
    {
        // should we remove ourself as listener?
    }

    this.setupHardwareModel = hardwareModel;

    reset();
}
public void reset()
{
    init();
}
/**
 * Detaches the shared listener from the old model before attaching it to the new one. A null model
 * just detaches.
 */
public void setSetupScheduleModel(SetupScheduleModel model)
{
    if(this.model != null)
	this.model.removeSetupScheduleModelListener(getSetupScheduleModelListener());

    this.model = model;

    if(model != null)
    {
	// The model is filled before the listener is attached, so the events added while rebuilding
	// are not echoed back to the device.
	initModel(model);
	model.addSetupScheduleModelListener(getSetupScheduleModelListener());
    }

}
private Scheduler getDeviceScheduler(SetupScheduleModel model)
{
    return (Scheduler) scheduleModelToSchedulerTable.get(model);
}
private FaderController getOutputFader(SetupScheduleModel model)
{
    return (FaderController)scheduleModelToOutputFaderTable.get(model);
}

/**
 * Converts a device model gain to UI model volume 
 * @param gain device gain in dBFS
 * @return the rounded UI volume
 */
private int deviceGainToUiVolume(double gain)
{
	// Assume 1:1 relationship of device gain (dBFS) to UI model volume (steps)
	return (int) Math.round(gain);
}
private void copyGain(FaderController fader, SetupScheduleModel model)
{
    // And convert to UI volume
    int volume = deviceGainToUiVolume(fader.getGain());
    
    model.setVolume(volume);
}
private void copyMinGain(FaderController fader, SetupScheduleModel model)
{
    // And convert to UI volume
    int minVolume = deviceGainToUiVolume(fader.getMinGain());
    
    model.setMinVolume(minVolume);
}
private void copyMaxGain(FaderController fader, SetupScheduleModel model)
{
    // And convert to UI volume
    int maxVolume = deviceGainToUiVolume(fader.getMaxGain());
    
    model.setMaxVolume(maxVolume);
}
/**
 * Rebuilds the UI event list from the device schedule. It returns without touching the model when
 * there is no system configuration or the selected device is not an Amplifier. In that case
 * nothing is cached, and later listener calls for this model find no scheduler.
 */
void initModel(SetupScheduleModel model)
{
    SystemConfiguration systemConfig = businessModel.getSystemConfiguration();

    if(systemConfig == null)
	return;
    
    // what is the currently selected device
    Device selectedDevice =  setupHardwareModel.getSelectedDevice();
    
    // return if it's not an amplifier since scheduling is done only on amplifiers
    // right now.
    if(!(selectedDevice instanceof Amplifier))
	return;

    Amplifier amp = (Amplifier)selectedDevice;

    // Cache Scheduler in table indexed by SetupScheduleModel
    
    Scheduler actualScheduler = amp.getScheduler();
    // If the amplifier now returns a different Scheduler than the cached one, the cache follows
    // the amplifier.
    Scheduler scheduler = (Scheduler) scheduleModelToSchedulerTable.get(model);
    if (null == scheduler)
    {
        // Initialize for this model (zone)
        scheduler = amp.getScheduler();
        scheduleModelToSchedulerTable.put(model, scheduler);
    }
    else
    {
        // Validate cached result 
        if (actualScheduler != scheduler)
        {
            // The device replaced its scheduler -- refresh
            scheduleModelToSchedulerTable.put(model, actualScheduler);
            scheduler = actualScheduler;
        }
    }

    // Cache output fader in table indexed by SetupScheduleModel
    
    int zoneIndex = model.getZoneIndex();
    // Do not attempt to look up the fader for the "whole site" case
    if (zoneIndex != -1)
    {
        // The fader is looked up on each call. A listener is registered only when the amplifier's
        // fader differs from the table entry, so a repeated call with the same fader adds none.
        SignalProcessingKernel kernel = amp.getSignalProcessingKernel();
        AudioControlChain outputChain = kernel.getOutputAudioControlChain(zoneIndex);
        FaderController actualFader = (FaderController)outputChain.getAudioControlBlock(SignalProcessorConstants.FADER_AUDIO_CONTROL,1);
        FaderController fader = (FaderController)scheduleModelToOutputFaderTable.get(model);
        if (actualFader != fader)
        {
            // Initialize for this model (zone)
            final FaderController finalFader = actualFader;
            final SetupScheduleModel finalModel = model;
            scheduleModelToOutputFaderTable.put(finalModel, finalFader);
            // Seeds the UI volume limits from the fader before listening, so the model is right
            // even if the fader never fires a change.
            copyGain(finalFader, finalModel);
            copyMinGain(finalFader, finalModel);
            copyMaxGain(finalFader, finalModel);
        
            // Captures the final fader and model so later gain, minGain and maxGain changes keep
            // updating this model while this fader is the one cached for it. Other property names
            // are ignored.
            finalFader.addAudioControlListener(new AudioControlListener()
            {
                public void propertyChange(PropertyChangeEvent e)
                {
                    if (getOutputFader(finalModel) != finalFader)
                        return;
                    String propertyName = e.getPropertyName();
                    if (propertyName.equals("gain"))
                    {
                        copyGain(finalFader, finalModel);
                    }
                    else if (propertyName.equals("minGain"))
                    {
                        copyMinGain(finalFader, finalModel);
                    }
                    else if (propertyName.equals("maxGain"))
                    {
                        copyMaxGain(finalFader, finalModel);
                    }
                }
            });
        }
    }

    // Build the UI schedule from the device schedule
    model.clearScheduledEvents();
    ScheduledEvent[] scheduledEvents = scheduler.getScheduledEvents();
    for (int i = 0; i < scheduledEvents.length; i++)
    {
        ScheduledEvent deviceEvent = scheduledEvents[i];
        TaskRecord deviceTask = deviceEvent.getTask();
        int deviceChannelIndex = deviceTask.getChainIndex();
        int deviceAudioControlType = deviceTask.getAudioControlType();
        String deviceProperty = deviceTask.getProperty();
        
        // Filter scheduler events: only consider events that pertain to this schedule
        if (zoneIndex == -1)
        {
            // Treat the "whole site" case specially, since its zone value is -1
            if (deviceAudioControlType != SignalProcessorConstants.AMPLIFIER_CHANNEL_AUDIO_STATE)
            {
                continue;
            }
        }
        else
        {
            // On/off events are always for the whole site, so skip them
            // unless we're currently dealing with the top level schedule.
            if (deviceAudioControlType == SignalProcessorConstants.AMPLIFIER_CHANNEL_AUDIO_STATE)
            {
                continue;
            }
            // Otherwise, ignore the event if its zone index is not what we expect
            if (deviceChannelIndex != zoneIndex)
            {
                continue;
            }
        }
        boolean scheduledEventIsSupported = true; 
        ScheduledEventModel uiEvent = new ScheduledEventModel();
        //
        // Copy day enables
        //
        int dayMask = deviceEvent.getDayMask();
        for(int day = 0; day < 7; ++day)
        {
            // Bit for this day of week is set -> "day enabled"
            boolean dayEnabled = (0 != (dayMask & (1 << day)));
            uiEvent.setDayEnabled(day, dayEnabled);
        }
        //
        // Copy event type
        //
        switch (deviceAudioControlType)
        {
            case SignalProcessorConstants.AUTO_VOLUME_AUDIO_CONTROL:
                uiEvent.setType(ScheduledEventModel.Type.AUTO_VOLUME);
                uiEvent.setTime(deviceEvent.getHour(), deviceEvent.getMinute());
                // Any positive value counts as enabled, which matches the 1/0 written back in
                // addOrEditScheduledEvents.
                boolean autoVolumeEnabled = (deviceTask.getIntegerValue() > 0);
                uiEvent.setAutoVolumeEnabled(autoVolumeEnabled);
                break;
            case SignalProcessorConstants.FADER_AUDIO_CONTROL:
                if (deviceProperty.equals("mute"))
                {
                    uiEvent.setType(ScheduledEventModel.Type.MUTE);
                    uiEvent.setTime(deviceEvent.getHour(), deviceEvent.getMinute());
                    uiEvent.setMute(deviceTask.getBooleanValue());
                }
                else if (deviceProperty.equals("gain"))
                {
                    uiEvent.setType(ScheduledEventModel.Type.VOLUME);
                    uiEvent.setTime(deviceEvent.getHour(), deviceEvent.getMinute());
                    uiEvent.setVolume(deviceTask.getIntegerValue());
                }
                else
                {
                    scheduledEventIsSupported = false;
                }
                break;
            case SignalProcessorConstants.ROUTER_AUDIO_CONTROL:
                Object[] sources = model.getAudioSources();
                
                AudioSource source;
                int sourceIndex =  deviceTask.getIntegerValue();
                // Negative or out-of-range source numbers get a placeholder source rather than an
                // index error.
                if(sourceIndex >= 0 && sourceIndex < sources.length)
                    // Find this ScheduledEvent's AudioSource
                    // in the ScheduledEventModel's AudioSource list.
                    // This will allow the property sheet to work properly
                    // when editing the ScheduledEvent
                    // (else set contents of return value from createAudioSourceForUnknownChannel() )
                    source = (AudioSource)sources[sourceIndex];
                else
                    source = AudioSource.createAudioSourceForUnknownChannel(sourceIndex);
                uiEvent.setType(ScheduledEventModel.Type.SOURCE);
                uiEvent.setTime(deviceEvent.getHour(), deviceEvent.getMinute());
                uiEvent.setAudioSource(source);
                break;
            case SignalProcessorConstants.AMPLIFIER_CHANNEL_AUDIO_STATE:
                uiEvent.setType(ScheduledEventModel.Type.ON_OFF);
                // Each device on/off event becomes its own ON_ONLY or OFF_ONLY UI event.
                // ON_AND_OFF is never rebuilt here, so an ON_AND_OFF pair reappears as two UI
                // events.
                if (deviceTask.getBooleanValue() == true)
                {
                    uiEvent.setOnTime(deviceEvent.getHour(), deviceEvent.getMinute());
                    uiEvent.setOnOffType(ScheduledEventModel.OnOffType.ON_ONLY);
                }
                else
                {
                    uiEvent.setOffTime(deviceEvent.getHour(), deviceEvent.getMinute());
                    uiEvent.setOnOffType(ScheduledEventModel.OnOffType.OFF_ONLY);
                }
                break;
            default:
                scheduledEventIsSupported = false;
                break;
        }
	
	// An unsupported event is skipped. Later device events are still added, and the
	// remaining-slot count is updated.
	if(scheduledEventIsSupported == false)
	    // skip this event
	    continue;
	
	// Add the one device event (so far)
        deviceEventToUiEventTable.put(deviceEvent, uiEvent);
        uiEventToDeviceEventTable.put(uiEvent, new ScheduledEvent[] { deviceEvent });
        model.addScheduledEvent(uiEvent);
    }
    
    updateUIModelRemainingEvents(model);
}

/**
 * Uses the Scheduler cached for this model by initModel. Without one the count is left unchanged.
 */
private void updateUIModelRemainingEvents(SetupScheduleModel uiModel)
{
    // We have access to the model's scheduler
    Scheduler scheduler = getDeviceScheduler(uiModel);
    if (scheduler == null)
	return;
    int eventsRemaining = scheduler.getNumberOfAvailableScheduledEventSlots();
    uiModel.setRemainingEventsCount(eventsRemaining);
}

private void init()
{
}
/**
 * A single lazily created listener, so removal in setSetupScheduleModel finds the same instance
 * that was added.
 */
private SetupScheduleModelListener getSetupScheduleModelListener()
{
    if(modelListener == null)
	modelListener = new ModelEventHandler();

    return modelListener;
}
private class ModelEventHandler extends SetupScheduleModelAdapter
{
    public void propertyChange(PropertyChangeEvent e)
    {
    }
    public void scheduledEventAdded(SetupScheduleModelEvent e)
    {
        addOrEditScheduledEvents(e, true);
        updateUIModelRemainingEvents((SetupScheduleModel)e.getSource());
    }
    public void scheduledEventChanged(SetupScheduleModelEvent e)
    {
        addOrEditScheduledEvents(e, false);
        updateUIModelRemainingEvents((SetupScheduleModel)e.getSource());
    }

    /**
     * Writes one UI event to the device as one scheduled event, or two for ON_AND_OFF. On an edit,
     * existing device events are changed in place and only new ones are added to the scheduler.
     */
    private void addOrEditScheduledEvents(SetupScheduleModelEvent e, boolean uiEventAdded)
    {
        ScheduledEventModel uiEvent = e.getScheduledEvent();
	SetupScheduleModel setupScheduleModel = (SetupScheduleModel)e.getSource();
	Scheduler scheduler = getDeviceScheduler(setupScheduleModel);
	// No scheduler is cached when no amplifier was selected as the model was set, so there is no
	// device schedule to write to.
	if (scheduler == null)
	    return;
        //
        // Copy common fields
        //
        TaskRecord deviceTask1 = new TaskRecordImpl();
        TaskRecord deviceTask2 = null;
        int deviceTask1GroupIndex = 0x01;
        int deviceTask1ChainIndex = setupScheduleModel.getZoneIndex();
        int deviceTask1AudioControlType; // to switch on
        String deviceTask1Property; // to switch on
        Calendar deviceEvent1Time; // to set on deviceEvent1
        ScheduledEvent deviceEvent1, deviceEvent2 = null; // to populate
        int indexOfFirstNewDeviceEvent; // tracks which ScheduledEvents to send to Scheduler
        int deviceEvent1DayMask = 0; // copy this to deviceEvent1 and deviceEvent2 (if needed)
        List removedEvents = new Vector(); // device events no longer needed for this UI event
        ScheduledEvent[] deviceEvents = (ScheduledEvent[]) uiEventToDeviceEventTable.get(uiEvent);
        // Add new event or update existing event?  If latter, retrieve ScheduledEvent 
        if (uiEventAdded)
        {
            // Adding: every device event built below is new, so all of them go to the scheduler.
            // An already-mapped UI event is left alone.
            indexOfFirstNewDeviceEvent = 0;
            if (null != deviceEvents)
            {
                // Already mapped: nothing to add
                return;
            }
            // Create event for the scheduler to manage
	    deviceEvent1 = scheduler.createScheduledEvent();
        }
        else
        {
            // Update existing ScheduledEvent (the bias here is toward the simple case of updating a simple event) 
            indexOfFirstNewDeviceEvent = 1; // but add deviceEvent2 to scheduler if we need it for ON_AND_OFF 
            // Editing: event 0 already lives in the scheduler, so only a newly created second
            // event needs adding.
            if (null == deviceEvents || deviceEvents.length < 1 || null == deviceEvents[0])
            {
                throw new IllegalStateException("SetupScheduleDesignMediator: Modified a ScheduledEventModel that is not mapped to a ScheduledEvent");
            }
	    deviceEvent1 = deviceEvents[0];
        }
        // Same day bit layout as in initModel. Days 1 and 3 enabled give mask 10.
        for (int d = 0; d <= 6; d++)
        {
            if (uiEvent.getDayEnabled(d))
                deviceEvent1DayMask |= (1 << d);
        }
        //
        // Copy event type
        //
        ScheduledEventModel.Type uiEventType = uiEvent.getType();
        if (ScheduledEventModel.Type.AUTO_VOLUME == uiEventType)
        {
            deviceTask1AudioControlType = SignalProcessorConstants.AUTO_VOLUME_AUDIO_CONTROL;
            deviceTask1Property = "enable";
            int value = (uiEvent.getAutoVolumeEnabled() ? 1 : 0);
            deviceTask1.setValue(value);
            deviceEvent1Time = uiEvent.getTime();
        }
        else if (ScheduledEventModel.Type.MUTE == uiEventType)
        {
            deviceTask1AudioControlType = SignalProcessorConstants.FADER_AUDIO_CONTROL;
            deviceTask1Property = "mute";
            deviceTask1.setValue(uiEvent.getMute());
            deviceEvent1Time = uiEvent.getTime();
        }
        else if (ScheduledEventModel.Type.VOLUME == uiEventType)
        {
            deviceTask1AudioControlType = SignalProcessorConstants.FADER_AUDIO_CONTROL;
            deviceTask1Property = "gain";
            deviceTask1.setValue(uiEvent.getVolume());
            deviceEvent1Time = uiEvent.getTime();
        }
        else if (ScheduledEventModel.Type.SOURCE == uiEventType)
        {
            deviceTask1AudioControlType = SignalProcessorConstants.ROUTER_AUDIO_CONTROL;
            deviceTask1Property = "activeInput";
            deviceTask1.setValue(uiEvent.getAudioSource().getSourceNum());
            deviceEvent1Time = uiEvent.getTime();
        }
        else if (ScheduledEventModel.Type.ON_OFF == uiEventType)
        {
            deviceTask1AudioControlType = SignalProcessorConstants.AMPLIFIER_CHANNEL_AUDIO_STATE;
            deviceTask1Property = "powerOnState";
            ScheduledEventModel.OnOffType onOffType = uiEvent.getOnOffType();
            // ON_AND_OFF uses event 1 for the on time and event 2, below, for the off time.
            if (ScheduledEventModel.OnOffType.ON_ONLY == onOffType || ScheduledEventModel.OnOffType.ON_AND_OFF == onOffType)
            {
                // Generate/manage a single device event
                deviceTask1.setValue(true);
                deviceEvent1Time = uiEvent.getOnTime();
            }
            else if (ScheduledEventModel.OnOffType.OFF_ONLY == onOffType)
            {
                // Generate/manage a single device event
                deviceTask1.setValue(false);
                deviceEvent1Time = uiEvent.getOffTime();
            }
            else
            {
                throw new IllegalStateException("SetupScheduleDesignMediator: Found ScheduledEventModel on/off type not supported by device model Scheduler");
            }
            if (ScheduledEventModel.OnOffType.ON_AND_OFF == onOffType)
            {
                // Add a second device task
                deviceTask2 = (TaskRecord)new TaskRecordImpl();
                deviceTask2.setGroupIndex(deviceTask1GroupIndex);
                deviceTask2.setChainIndex(deviceTask1ChainIndex);
                deviceTask2.setAudioControlType(deviceTask1AudioControlType);
                deviceTask2.setProperty(deviceTask1Property);
                deviceTask2.setValue(false);
                // Create second event for the scheduler to manage, or use cached item
                if (null == deviceEvents || deviceEvents.length < 2 || null == deviceEvents[1])
                {
                    deviceEvent2 = scheduler.createScheduledEvent();
                }
                else
                {
                    deviceEvent2 = deviceEvents[1];
                    // Both events are already in the scheduler, so nothing is added, and the
                    // in-place changes below are the whole update.
                    indexOfFirstNewDeviceEvent = 2; // don't change device properties on deviceEvent2 -- refresh only
                }
                //
                // Initialize second device event properties
                //
                deviceEvent2.setTime(uiEvent.getOffTime());
                // Both halves of an ON_AND_OFF pair share the same days.
                deviceEvent2.setDayMask(deviceEvent1DayMask);
                deviceEvent2.setTask(deviceTask2);
            }
        }
        else
        {
            throw new IllegalStateException("SetupScheduleDesignMediator: Found ScheduledEventModel type not supported by device model Scheduler");
        }
        //
        // Initialize first device event
        //
        deviceTask1.setGroupIndex(deviceTask1GroupIndex);
        deviceTask1.setChainIndex(deviceTask1ChainIndex);
        deviceTask1.setAudioControlType(deviceTask1AudioControlType);
        deviceTask1.setProperty(deviceTask1Property);
        deviceEvent1.setTime(deviceEvent1Time);
        deviceEvent1.setDayMask(deviceEvent1DayMask);
        deviceEvent1.setTask(deviceTask1);
        // When the edited event no longer needs a second device event, such as after switching
        // from ON_AND_OFF, the old second event is removed.
        if (deviceTask2 == null || deviceEvent2 == null)
        {
            // Only one device event is associated with this ui event
            if (null != deviceEvents && deviceEvents.length > 1 && null != deviceEvents[1])
            {
        	removedEvents.add(deviceEvents[1]);
            }
	    deviceEvents = new ScheduledEvent[1]; 
        }
        else
        {
            // Both device events are now associated with this ui event 
            deviceEvents = new ScheduledEvent[2]; 
            deviceEvents[1] = deviceEvent2;
        }
        deviceEvents[0] = deviceEvent1;
        //
        // Update event mapping
        //
        uiEventToDeviceEventTable.put(uiEvent, deviceEvents);
        for (int i = 0; i < deviceEvents.length; i++)
        {
            deviceEventToUiEventTable.put(deviceEvents[i], uiEvent);
        }
        //
        // Remove stale events from mapping tables
        //
        for (ListIterator it=removedEvents.listIterator(); it.hasNext(); )
        {
            deviceEventToUiEventTable.remove(it.next());
        }
        //
        // Remove stale events from scheduler itself
        //
        for (ListIterator it=removedEvents.listIterator(); it.hasNext(); )
        {
            ScheduledEvent deviceEvent = (ScheduledEvent) it.next();
            scheduler.removeScheduledEvent(deviceEvent);
        }
        //
        // Add new event(s) to the scheduler
        //
        for (int i = indexOfFirstNewDeviceEvent; i < deviceEvents.length; i++)
        {
            scheduler.addScheduledEvent(deviceEvents[i]);
        }
    }
    /**
     * Unmapped UI events are ignored. Otherwise every device event mapped to the UI event is
     * removed from both tables and the scheduler, and the free-slot count is refreshed.
     */
    public void scheduledEventRemoved(SetupScheduleModelEvent e)
    {
        ScheduledEventModel uiEvent = e.getScheduledEvent();
        SetupScheduleModel setupScheduleModel = (SetupScheduleModel)e.getSource();
        Scheduler scheduler = getDeviceScheduler(setupScheduleModel);
        //
        // Find associated ScheduledEvent
        //
        ScheduledEvent[] deviceEvents = (ScheduledEvent[]) uiEventToDeviceEventTable.get(uiEvent);
        if (null == deviceEvents)
        {
            // Not in our mapping tables: ignore
            return;
        }
        //
        // Remove ScheduledEvent from mapping tables
        //
        uiEventToDeviceEventTable.remove(uiEvent);
	for (int i = 0; i < deviceEvents.length; i++)
        {
            deviceEventToUiEventTable.remove(deviceEvents[i]);
        }
        //
        // Remove event(s) from the scheduler
        //
        for (int i = 0; i < deviceEvents.length; i++)
        {
            scheduler.removeScheduledEvent(deviceEvents[i]);
        }
        updateUIModelRemainingEvents((SetupScheduleModel)e.getSource());
    }
    // event for the entire list
    public void scheduledEventsCleared(SetupScheduleModelEvent e)
    {
	
    }
    // Changes to a ScheduledEvent's associated AudioSource are ignored here.
    public void audioSourceChanged(AudioSourceEvent e)
    {
    }
    private void dumpScheduler(Scheduler scheduler)
    {
	ScheduledEvent[] dumpEvents = scheduler.getScheduledEvents();
	System.out.println(dumpEvents.length + " events now in device model:");
	for(int iDump = 0; iDump < dumpEvents.length; iDump++)
	{
	    dumpEvents[iDump].dump();
	}
    }
}

}
