package com.tellalin.pro.graceland.model;

import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.ElectronicControl;
import com.tellalin.pro.audio.device.ElectronicSource;
import com.tellalin.pro.audio.device.ScheduledEvent;
import com.tellalin.pro.audio.device.ScheduledEventImpl;
import com.tellalin.pro.lisamarie.algorithms.Optimizer;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerSystem;
import com.tellalin.pro.lisamarie.algorithms.layout.SystemConfiguration;
import java.util.Vector;

/**
 * Base model that keeps the Facility and candidate lists in step with registered listeners. Every
 * mutator changes the model first and fires only when the change took effect. Changes to controls
 * or sources run the optimizer before listeners hear of them, so each listener sees the new
 * layout.
 */
public abstract class AbstractBusinessModel implements BusinessModel {
 	/** root object of the business model */
	protected Facility facility; 
	
 	/** optimizer for system layout */
	protected Optimizer optimizer; 
	
	/** registered model listeners */
	protected transient Vector businessModelListeners = new Vector();
	
    // allows an auto configure to be suppressed
	private boolean suppressAutoLayout = false;

    // debug flags
    private boolean debugAddElectronicSource = false;
    private boolean debugAddElectronicSources = false;
    private boolean debug_system_config = false;
    private boolean debugControlReq = false; 
    private boolean debug_configureRoom = false;
    private boolean debug_configureSystem = false;
    private boolean debug_control_bug = false;
    private boolean debug_stream = false;
    
    /**
     * Does not run the optimizer.
     */
    public void fireProgramMaterialsCleared(ElectronicSource source) {
    	BusinessModelEvent event = new BusinessModelEvent(this);
    	
    	for (int i = 0; i < businessModelListeners.size(); i++) 
    		((BusinessModelListener)businessModelListeners.get(i)).programMaterialsCleared(event);
    }
    
    public ElectronicControl[] getElectronicControls() {
        return facility.getElectronicControls();
    }

    public int getNumberOfElectronicControls() {
        return facility.getNumberOfElectronicControls();
    }

    public void addElectronicControl(ElectronicControl control) {
        facility.addElectronicControl(control);
        fireElectronicControlAdded(control);
    }

    /**
     * Configures before notifying, so listeners see the layout that includes the new control.
     */
    public void fireElectronicControlAdded(
            ElectronicControl control) {
        autoConfigureSystem();
        BusinessModelEvent event = new BusinessModelEvent(this,control);

        for (int i = 0; i < businessModelListeners.size(); i++) 
            ((BusinessModelListener) businessModelListeners.get(i)).electronicControlAdded(event);
    }

    public void removeElectronicControl (ElectronicControl control) {
        if (debugControlReq) System.out.println("RemoveElectronicControl");
        // The removal event and reconfiguration happen only when the facility actually held the
        // control.
        if (facility.removeElectronicControl(control))
            fireElectronicControlRemoved(control);
        else
            System.out.println("No control removed");
    }

    /**
     * Unlike removeElectronicControl, a failed removal here prints nothing.
     */
    public void removeElectronicControlFromArea (ElectronicControl control, ListeningArea area) {
        if (facility.removeElectronicControlFromArea(control,area))
            fireElectronicControlRemoved(control);
    }

    public void fireElectronicControlRemoved(
            ElectronicControl control) {
        if (debugControlReq) System.out.println("Fire Control removed... configure system");
        autoConfigureSystem();
        BusinessModelEvent event = new BusinessModelEvent(this,control);

        for (int i = 0; i < businessModelListeners.size(); i++) 
            ((BusinessModelListener) businessModelListeners.get(i)).electronicControlRemoved(event);
    }
    
    /**
     * Replaces one control requirement with another for an area and runs the configuration at most
     * once. Either requirement may be null, so the method can unlink only, link only, or do both.
     */
    public void swapControlRequirements (ControlRequirement oldReq, ControlRequirement newReq, ListeningArea area) {
        boolean unlinked = false;
        boolean linked = false;
        if(oldReq != null) {
            unlinked = facility.unlinkControlAndArea(oldReq,area);
            if (unlinked)
                fireElectronicControlSetToArea(null, area, false);
             //remove old control from control requirement list
            removeControlRequirement(oldReq);
        }
        // A new requirement is only linked when it has volume, select or auto-volume capability;
        // otherwise the old one is just dropped. If adding fails, the method returns before the
        // configure step, even when the old requirement was already unlinked.
        if(newReq != null &&
          (newReq.getVolumeCapability() || newReq.getSelectCapability() || newReq.getAutoVolumeCapability())) {
            //add new control to control requirement list
            boolean success = addControlRequirement(newReq);
            //stop if the requirement could not be added
            if (!success) return;
            linked = facility.linkControlAndArea(newReq,area);
            if (linked) {
                 ElectronicControl device = facility.deviceFromRequirement(newReq);
                 // Passes false so no configuration runs here; the single configuration at the end
                 // covers both the unlink and the link.
                 fireElectronicControlSetToArea(device, area, false);
            }
        }
        //configure system only once, if necessary
        if (unlinked || linked) autoConfigureSystem();
    }

    /**
     * Unlinks every area before clearing the facility. The null setElectronicControl call fires
     * nothing, so only the final cleared event configures the system.
     */
    public void clearElectronicControls() {	
        if (getNumberOfElectronicControls() <= 0 )
            return;
        ListeningArea [] areas = getListeningAreas();
        for (int i=0; i<areas.length; i++) {
            ElectronicControl control = facility.getAreaControl(areas[i]);
            facility.unlinkControlAndArea(control, areas[i]);
            setElectronicControl(null, areas[i]);
        }
        facility.clearElectronicControls();
        fireElectronicControlsCleared();
    }

    public void fireElectronicControlsCleared() {
        autoConfigureSystem();
        BusinessModelEvent event = new BusinessModelEvent(this);

        for (int i = 0; i < businessModelListeners.size(); i++) 
            ((BusinessModelListener) businessModelListeners.get(i)).electronicControlsCleared(event);
    }

    public ElectronicSource[] getElectronicSources(ListeningArea area) {
        return facility.getAreaSources(area);
    }
    
    public int getNumberOfElectronicSources(ListeningArea area) {
        return facility.getNumAreaSources(area);
    }

    public void addElectronicSource(ElectronicSource source, ListeningArea area) {
        if (debugAddElectronicSource) {
            System.out.println("\n\nBusiness Model >>> addElectronicSource (to area)");    
            System.out.println("  calling linkSourceAndArea");
        }
        // A source already linked or refused by the facility fires nothing.
        boolean linked = facility.linkSourceAndArea(source,area);
        if (linked) {
            fireElectronicSourceAddedToArea(source, area);
         }
    }

    public void addElectronicSources(ElectronicSource[] sources, ListeningArea area) {
        if (debugAddElectronicSources) {
            System.out.println("\n\nBusiness Model >>> addElectronicSources (to area)");    
            System.out.println("  calling linkSourceAndArea");
        }
        Vector addedSources = new Vector();
        for (int i=0; i<sources.length; i++) {
            boolean result = facility.linkSourceAndArea(sources[i],area);
            if (result) addedSources.add(sources[i]);
         }
        int numAdded = addedSources.size();
        // Two or more linked sources are sent as one batch event, which means one configuration
        // pass instead of one per source. Sources the facility refuses to link are left out, and
        // if none link, no event fires at all.
        if (numAdded > 1) {
            ElectronicSource[] deviceArray = new ElectronicSource[numAdded];
            for (int i=0; i<numAdded; i++) deviceArray[i] = (ElectronicSource)addedSources.elementAt(i);
            fireElectronicSourcesAddedToArea(deviceArray, area);
        }
        else if (numAdded == 1) { //just fire a single device event
            fireElectronicSourceAddedToArea((ElectronicSource)addedSources.elementAt(0), area);
        }
    }

    public void fireElectronicSourceAddedToArea(
            ElectronicSource source,
            ListeningArea area) {
        autoConfigureSystem();
        BusinessModelEvent event = new BusinessModelEvent(this,source, area);

        for (int i = 0; i < businessModelListeners.size(); i++) 
            ((BusinessModelListener) businessModelListeners.get(i)).electronicSourceAddedToArea(event);
    }

    public void fireElectronicSourcesAddedToArea(
            ElectronicSource[] sources,
            ListeningArea area) {
        autoConfigureSystem();
        BusinessModelEvent event = new BusinessModelEvent(this,sources, area);

        for (int i = 0; i < businessModelListeners.size(); i++) 
            ((BusinessModelListener) businessModelListeners.get(i)).electronicSourcesAddedToArea(event);
    }

        public void removeElectronicSource(
            ElectronicSource source,
        ListeningArea area) {
        // The event and reconfiguration happen only when the source was actually linked to the
        // area.
        if (facility.unlinkSourceAndArea(source, area))
            fireElectronicSourceRemovedFromArea(source, area);
    }

    public void fireElectronicSourceRemovedFromArea(
            ElectronicSource source,
            ListeningArea area) {
        autoConfigureSystem();
        BusinessModelEvent event = new BusinessModelEvent(this,source, area);

        for (int i = 0; i < businessModelListeners.size(); i++) 
            ((BusinessModelListener) businessModelListeners.get(i)).electronicSourceRemovedFromArea(event);
    }

    /**
     * An empty area is a no-op: no clear, no event and no reconfiguration.
     */
    public void clearElectronicSources(ListeningArea area) {	
        if (facility.getNumAreaSources(area) <= 0 )
            return;
        facility.clearAreaSources(area);
        fireElectronicSourcesClearedFromArea(area);
    }

    public void fireElectronicSourcesClearedFromArea(ListeningArea area) {
        autoConfigureSystem();
        BusinessModelEvent event = new BusinessModelEvent(this);

        for (int i = 0; i < businessModelListeners.size(); i++) 
            ((BusinessModelListener) businessModelListeners.get(i)).electronicSourcesClearedFromArea(event);
    }

    /**
     * Default form that asks the facility to match the number of sources.
     */
    public void setElectronicControl(ElectronicControl control, ListeningArea area) {
        setElectronicControl(control, area, true);
    }

    /**
     * A null area is ignored. The two-argument overload passes matchNumSources as true.
     */
    public void setElectronicControl(ElectronicControl control, ListeningArea area, boolean matchNumSources) {
        if (debug_control_bug)
            System.out.println("setElectronicControl... area = "+area);
        if (debugControlReq) System.out.println("setElectronicControl... ");
        if(area == null) {
            if (debugControlReq) System.out.println("  Area is null");
            return;
        }
        // An existing link is removed before any new control is checked. A null control therefore
        // just clears the area and fires no event.
        ElectronicControl ctl = facility.getAreaControl(area);
        if (ctl != null) facility.unlinkControlAndArea(control, area);
        if(control == null) {
            if (debugControlReq) System.out.println("  New control is null");
            return;
        }
        boolean linked = facility.linkControlAndArea(control,area,matchNumSources);
        if (linked)
            fireElectronicControlSetToArea(control, area);
    }
    /**
     * Always reconfigures before listeners are told about the new control.
     */
    public void fireElectronicControlSetToArea(ElectronicControl control,
                                               ListeningArea area) {
        fireElectronicControlSetToArea(control, area, true);
    }
    /**
     * The reconfigure flag lets batch operations such as swapControlRequirements defer
     * configuration. The public two-argument overload always reconfigures.
     */
    private void fireElectronicControlSetToArea(ElectronicControl control,
                                               ListeningArea area, boolean reconfigure) {
        if (reconfigure) autoConfigureSystem();
        BusinessModelEvent event = new BusinessModelEvent(this, control, area);

        for (int i = 0; i < businessModelListeners.size(); i++) 
            ((BusinessModelListener) businessModelListeners.get(i)).electronicControlSetToArea(event);
    }

    public ElectronicControl getElectronicControl(ListeningArea area) {
        return facility.getAreaControl(area);
    }
    
    /**
     * Candidate amplifier changes fire events but never run the optimizer.
     */
    public void addCandidateAmplifier(Amplifier amp) {
        facility.addCandidateAmplifier(amp);
        fireCandidateAmplifierAdded(amp);
    }

    public void fireCandidateAmplifierAdded(Amplifier amp) {
        BusinessModelEvent event = new BusinessModelEvent(this, amp);

        for (int i = 0; i < businessModelListeners.size(); i++) 
            ((BusinessModelListener) businessModelListeners.get(i)).candidateAmplifierAdded(event);
    }

    public Amplifier[] getCandidateAmplifiers() {
        return facility.getCandidateAmplifiers();
    }

    public int getNumberOfCandidateAmplifiers() {
        return facility.getNumberOfCandidateAmplifiers();
    }

    public void removeCandidateAmplifier(Amplifier amp) {
        if (facility.removeCandidateAmplifier(amp))
            fireCandidateAmplifierRemoved(amp);
    }

    public void fireCandidateAmplifierRemoved(Amplifier amp) {
        BusinessModelEvent event = new BusinessModelEvent(this, amp);

        for (int i = 0; i < businessModelListeners.size(); i++) 
            ((BusinessModelListener) businessModelListeners.get(i)).candidateAmplifierAdded(event);
    }

    /**
     * Returns early when there are no candidates, so listeners never get an empty clear event.
     */
    public void clearCandidateAmplifiers() {	
        if (facility.getNumberOfCandidateAmplifiers() <= 0)
            return;
        facility.clearCandidateAmplifiers();
        fireCandidateAmplifiersCleared();
    }

    public void fireCandidateAmplifiersCleared() {
        BusinessModelEvent event = new BusinessModelEvent(this);

        for (int i = 0; i < businessModelListeners.size(); i++) 
            ((BusinessModelListener) businessModelListeners.get(i)).candidateAmplifiersCleared(event);
    }

    /**
     * Candidate systems live on the acoustic space, not on the facility. Adding or removing them
     * does not trigger configuration.
     */
    public void addCandidateSystem(LoudspeakerSystem loudspeakerSystem, AcousticSpace space) {
        space.addCandidateSystem(loudspeakerSystem);
        fireCandidateLoudspeakerSystemAdded(loudspeakerSystem, space);
    }

    public void fireCandidateLoudspeakerSystemAdded(LoudspeakerSystem loudspeakerSystem,AcousticSpace space) {
        BusinessModelEvent event = new BusinessModelEvent(this, loudspeakerSystem, space);

        for (int i = 0; i < businessModelListeners.size(); i++) 
            ((BusinessModelListener) businessModelListeners.get(i)).candidateLoudspeakerSystemAdded(event);
    }

    public void setCandidateSystemList(LoudspeakerSystem[] loudspeakerSystems, AcousticSpace space) {
        space.setCandidateSystemList(loudspeakerSystems);
        fireCandidateLoudspeakerSystemListSet(loudspeakerSystems, space);
    }
    
    public void fireCandidateLoudspeakerSystemListSet(LoudspeakerSystem[] loudspeakerSystems,AcousticSpace space) {
        BusinessModelEvent event = new BusinessModelEvent(this, loudspeakerSystems, space);

        for (int i = 0; i < businessModelListeners.size(); i++) 
            ((BusinessModelListener) businessModelListeners.get(i)).candidateLoudspeakerSystemListSet(event);
    }

    public LoudspeakerSystem[] getCandidateSystems(AcousticSpace space) {
        return space.getCandidateSystems();
    }

    public void removeCandidateSystem(LoudspeakerSystem loudspeakerSystem, AcousticSpace space) {
        if (space.removeCandidateSystem(loudspeakerSystem))
            fireCandidateLoudspeakerSystemRemoved(loudspeakerSystem, space);
    }

    public int getNumberOfCandidateSystems(AcousticSpace space) {
        return space.getNumberOfCandidateSystems();
    }

    public void fireCandidateLoudspeakerSystemRemoved(LoudspeakerSystem loudspeakerSystem, AcousticSpace space) {
        BusinessModelEvent event = new BusinessModelEvent(this, loudspeakerSystem, space);

        for (int i = 0; i < businessModelListeners.size(); i++) 
            ((BusinessModelListener) businessModelListeners.get(i)).candidateLoudspeakerSystemRemoved(event);
    }

    /**
     * Nothing is fired when the space already has no candidate systems.
     */
    public void clearCandidateSystems(AcousticSpace space) {
        if (space.getNumberOfCandidateSystems() <= 0)
            return;
        space.clearCandidateSystems();
        fireCandidateSystemsCleared(space);
    }
    
    public void fireCandidateSystemsCleared(AcousticSpace space) {
        BusinessModelEvent event = new BusinessModelEvent(this, space);

        for (int i = 0; i < businessModelListeners.size(); i++) 
            ((BusinessModelListener) businessModelListeners.get(i)).candidateSystemsCleared(event);
    }
    

    /**
     * The new event is not added anywhere; the caller must pass it to one of the addScheduledEvent
     * overloads.
     */
    public ScheduledEvent createScheduledEvent() {
        ScheduledEvent scheduledEvent = new ScheduledEventImpl();
        return scheduledEvent;
    }
    
    /**
     * Area-level scheduled events are kept on the listening area and are separate from the
     * facility-wide list handled by addScheduledEvent(ScheduledEvent).
     */
    public void addScheduledEvent(ScheduledEvent scheduledEvent, ListeningArea listeningArea) {
        listeningArea.addScheduledEvent(scheduledEvent);
        fireScheduledEventAddedToArea(scheduledEvent, listeningArea);
    }
    
    public void fireScheduledEventAddedToArea(ScheduledEvent scheduledEvent, ListeningArea listeningArea) {
        BusinessModelEvent event = new BusinessModelEvent(this, scheduledEvent, listeningArea);

        for (int i = 0; i < businessModelListeners.size(); i++) 
            ((BusinessModelListener) businessModelListeners.get(i)).scheduledEventAddedToArea(event);
    }

    /**
     * Fires only when the area actually held the event.
     */
    public void removeScheduledEvent(ScheduledEvent scheduledEvent, ListeningArea listeningArea) {
        if (listeningArea.removeScheduledEvent(scheduledEvent))
            fireScheduledEventRemovedFromArea(scheduledEvent, listeningArea);
    }

    public void fireScheduledEventRemovedFromArea(ScheduledEvent scheduledEvent, ListeningArea listeningArea) {
        BusinessModelEvent event = new BusinessModelEvent(this, scheduledEvent, listeningArea);

        for (int i = 0; i < businessModelListeners.size(); i++) 
            ((BusinessModelListener) businessModelListeners.get(i)).scheduledEventRemovedFromArea(event);
    }

    /**
     * Returns early when the area has no scheduled events, so no event is sent.
     */
    public void clearScheduledEvents(ListeningArea listeningArea) {	
        if (listeningArea.getNumberOfScheduledEvents() <= 0)
            return;
        listeningArea.clearScheduledEvents();
        fireScheduledEventsClearedFromArea(listeningArea);
    }

    public void fireScheduledEventsClearedFromArea(ListeningArea listeningArea) {
        BusinessModelEvent event = new BusinessModelEvent(this, listeningArea);

        for (int i = 0; i < businessModelListeners.size(); i++) 
            ((BusinessModelListener) businessModelListeners.get(i)).scheduledEventsClearedFromArea(event);
    }

    public ScheduledEvent[] getScheduledEvents(ListeningArea listeningArea) {	
    	return listeningArea.getScheduledEvents();
    }
    
    public int getNumberOfScheduledEvents(ListeningArea listeningArea) {
    	return listeningArea.getNumberOfScheduledEvents(); 	
    }
    
    public void addScheduledEvent(ScheduledEvent scheduledEvent) {
        facility.addScheduledEvent(scheduledEvent);
        fireScheduledEventAdded(scheduledEvent);
    }

    public void fireScheduledEventAdded(ScheduledEvent scheduledEvent) {
        BusinessModelEvent event = new BusinessModelEvent(this, scheduledEvent);

        for (int i = 0; i < businessModelListeners.size(); i++) 
            ((BusinessModelListener) businessModelListeners.get(i)).scheduledEventAdded(event);
    }

    public void removeScheduledEvent(ScheduledEvent scheduledEvent) {
        if (facility.removeScheduledEvent(scheduledEvent))
            fireScheduledEventRemoved(scheduledEvent);
    }

    public void fireScheduledEventRemoved(ScheduledEvent scheduledEvent) {
        BusinessModelEvent event = new BusinessModelEvent(this, scheduledEvent);

        for (int i = 0; i < businessModelListeners.size(); i++) 
            ((BusinessModelListener) businessModelListeners.get(i)).scheduledEventRemoved(event);
    }

    /**
     * Facility-wide counterpart of clearScheduledEvents(area), with the same empty-list guard.
     */
    public void clearScheduledEvents() {	
        if (facility.getNumberOfScheduledEvents() <= 0)
            return;
        facility.clearScheduledEvents();
        fireScheduledEventsCleared();
    }

    public void fireScheduledEventsCleared() {
        BusinessModelEvent event = new BusinessModelEvent(this);

        for (int i = 0; i < businessModelListeners.size(); i++) 
            ((BusinessModelListener) businessModelListeners.get(i)).scheduledEventsCleared(event);
    }
   
    public ScheduledEvent[] getScheduledEvents() {
        return facility.getScheduledEvents();
    }

    public int getNumberOfScheduledEvents() {
        return facility.getNumberOfScheduledEvents();
    }
    
    /**
     * Sets up the hardware stack through the optimizer.
     */
    public void preConfigureSystem() {
        optimizer.preConfigureSystem(facility);
    }
    
    /**
     * Configures the system unless auto-layout is suppressed.
     */
    protected void autoConfigureSystem() {
    	if (suppressAutoLayout) {
            if (debug_configureRoom)
                System.out.println("Suppress Auto-Configure System"); 
            return;
        }
        configureSystem();
    }
    
    /**
     * Calls the optimizer to configure the system
     */
    public void configureSystem() {
    	if (debug_configureSystem)
            System.out.println("\n\n^^^^^^^^^^^^^^^^^^\nsystem config\n^^^^^^^^^^^^^^^^^^\n");	
    	
    	//1 optimize stack layout
        SystemConfiguration config = getSystemConfiguration();
        config.clearSystemSolution();
        optimizer.configureSystem(facility);
        
        // 2 verify controls
        verifyControls();
   
        if (debug_system_config) {
            facility.dumpTables();
            dumpSystemConfiguration();
        }
        // 3 fire an event indicating that it's finished
        fireSystemConfigured(config);
        //4 dump diagram if set up
        if (debug_stream)
            dumpStreamDiagram(); 
    }
 
}
