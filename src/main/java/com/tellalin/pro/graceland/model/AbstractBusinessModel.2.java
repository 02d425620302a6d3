package com.tellalin.pro.graceland.model;

import com.tellalin.pro.audio.content.ProgramMaterial;
import com.tellalin.pro.audio.device.ElectronicControl;
import com.tellalin.pro.audio.device.ElectronicSource;
import java.beans.PropertyChangeEvent;
import java.util.Vector;

/**
 * AbstractBusinessModel handles the facility center processing of model
 * objects and notifies business model listeners of the changes.
 */
public abstract class AbstractBusinessModel implements BusinessModel
{

	/**
	 * Every query and change delegates to this; methods use it without a null check, so it must be
	 * set before any call.
	 */
	protected Facility facility;

	/**
	 * Being transient, this is not serialized; a deserialized instance has null here, since field
	 * initializers do not run then.
	 */
	protected transient Vector businessModelListeners = new Vector();

	/**
	 * Gates only listening area side effects, not listener notification.
	 */
	private boolean suppressModelSideEffects = false;

	/* turn on/off various debugging options */
	private boolean debug_side_effects = false;

	private boolean debug_configureRoom = false;

	private boolean debug_configureSystem = false;

	private boolean debug_remove = false;

	private boolean debug_control_bug = false;

	private boolean debug_matching = false;

// ********************************************************
//                NonAcousticSpaces
// ********************************************************

	/**
	 * Notifies the business model listeners that a non acoustic space has been
	 * removed.
	 */
	public void fireNonAcousticSpaceRemoved(NonAcousticSpace space)
	{
		BusinessModelEvent event = new BusinessModelEvent(this, space);

		BusinessModelListener bml;

		// Listeners are called in registration order. Size is re-read each pass, so a listener
		// added during dispatch is also called.
		for (int i = 0; i < businessModelListeners.size(); i++) {
			bml = (BusinessModelListener) businessModelListeners.get(i);
			bml.nonAcousticSpaceRemoved(event);
		}

	}

	/** 
	 * Returns an array of non acoustic spaces currently in the facility.
	 */
	public NonAcousticSpace[] getNonAcousticSpaces()
	{
		return facility.getNonAcousticSpaces();
	}

	/** 
	 * Returns the number of non acoustic spaces in the current facility.
	 */
	public int getNumberOfNonAcousticSpaces()
	{
		return facility.getNumberOfNonAcousticSpaces();
	}

	/** 
	 * Removes all non acoustic spaces from the current facility.
	 */
	public void clearNonAcousticSpaces()
	{
		//cannot clear it if it's not there.
		if (facility.getNumberOfNonAcousticSpaces() <= 0)
			return;

		facility.clearNonAcousticSpaces();
		fireNonAcousticSpacesCleared();
	}

	/** 
	 * Notifies the business model listeners that the non acoustic spaces have
	 * been cleared.
	 */
	public void fireNonAcousticSpacesCleared()
	{

		BusinessModelEvent event = new BusinessModelEvent(this);

		BusinessModelListener bml;

		for (int i = 0; i < businessModelListeners.size(); i++) {
			bml = (BusinessModelListener) businessModelListeners.get(i);
			bml.nonAcousticSpacesCleared(event);
		}

	}

// ********************************************************
//                Listening Areas
// ********************************************************
	
	/**
	 * Creates a listening area within the current facility.
	 */
	public ListeningArea createListeningArea()
	{
		ListeningArea area;
		// The new area is not placed in the facility; it must go through addListeningArea to get
		// the attributes listener and the added event.
		area = (ListeningArea) new ContinuousListeningArea();
		return area;

	}

	/**
	 * Returns an array of listening areas currently in the facility.
	 */
	public ListeningArea[] getListeningAreas()
	{
		return facility.getListeningAreas();
	}

	/**
	 * Return the number of listening areas currently in the facility.
	 */
	public int getNumberOfListeningAreas()
	{
		return facility.getNumberOfListeningAreas();
	}

	/**
	 * Add the passed in listening area to the current facility.
	 */
	public void addListeningArea(ListeningArea area)
	{
		facility.addListeningArea(area);
		// The listener is installed before the added event, so attribute changes made by listeners
		// reacting to that event are already seen.
		addListeningAreaAttributesListener(area);
		if (debug_control_bug) {
			System.out.println("\n\n\nafter addListeningArea...");
			facility.dumpTables();
		}
		fireListeningAreaAdded(area);
	}

	/**
	 * Add a listener to the passed in listening area.
	 */
	private void addListeningAreaAttributesListener(ListeningArea area)
	{
		area.addListeningAreaAttributesListener(new ListeningAreaAttributesListener() {
			public void propertyChange(PropertyChangeEvent e)
			{
				// The flag only skips model side effects; listeners are told of every attribute
				// change either way.
				if (!suppressModelSideEffects)
					triggerListeningAreaSideEffects(e);
				fireListeningAreaAttributesPropertyChange(e);
			}
		});

	}

	/**
	 * Called for side effects based off a property change event.
	 */
	private void triggerListeningAreaSideEffects(PropertyChangeEvent e)
	{
		// The event source must be a ListeningArea, or this cast throws ClassCastException.
		ListeningArea listArea = (ListeningArea) e.getSource();
		String property = e.getPropertyName();

		if (debug_side_effects)
			System.out.println("ABM Intercepted ListeningArea event: " + property);

		// Only areas linked to an acoustic space get side effects; an unlinked area still has its
		// change forwarded to listeners.
		AcousticSpace acSpace = facility.getAreaSpace(listArea);

		if (acSpace != null) {

			// Property names other than these three and "features" cause no side effects.
			if (property.equals("loudnessSetting")
				|| property.equals("responseSetting")
				|| property.equals("coverageSetting")) {

				if (debug_configureRoom)
					System.out.println("configureRoom due to property change: " + property);
				// Target measures are refreshed from the space's ambient noise and exposure first,
				// so autoConfigureRoom sees the new targets.
				listArea.updateTargetMeasures(
					acSpace.getAmbientNoise(),
					acSpace.getEnvironmentalExposure());

				autoConfigureRoom(acSpace);

			} else if (property.equals("features")) {

				boolean[] oldVals = (boolean[]) e.getOldValue();
				boolean[] newVals = (boolean[]) e.getNewValue();

				// index of 3 is the AutoVolume feature.
				// See if it's changed, and if so don't reconfigure.
				int avIndex = 3;
				// Both arrays must have at least four entries. If AutoVolume changes in the same
				// event as another feature, the system is still not reconfigured; only changes
				// that leave AutoVolume alone trigger autoConfigureSystem.
				if (oldVals[avIndex] != newVals[avIndex]) {
					if (debug_configureSystem)
						System.out.println("Do Not configureSystem since AutoVolume feature changed");
				} else {
					if (debug_configureSystem)
						System.out.println("configureSystem due to property change: " + property);
					autoConfigureSystem();
				}
			}
		}

	}

	/**
	 * Called when the listener is notified a listening area is added.
	 */
	public void fireListeningAreaAdded(ListeningArea area)
	{
		BusinessModelEvent event = new BusinessModelEvent(this, area);

		BusinessModelListener bml;
		for (int i = 0; i < businessModelListeners.size(); i++) {
			bml = (BusinessModelListener) businessModelListeners.get(i);
			bml.listeningAreaAdded(event);
		}
	}

	/**
	 * Removes the passed in listening area from the current facility.
	 */
	public void removeListeningArea(ListeningArea area)
	{
		if (debug_remove) {
			System.out.println("\n\n\n\nDump Tables BEFORE removeListeningArea");
			facility.dumpTables();
		}

		// Detach this area's sources before removing the area.
		ElectronicSource[] allSrcs = facility.getAreaSources(area);
		// Each source is detached from this area while the area is still in the facility, so
		// per-area removal happens before the area goes.
		for (int i = 0; i < allSrcs.length; i++) {
			removeElectronicSource(allSrcs[i], area);
		}

		// The removed event fires only if the facility actually held the area.
		if (facility.removeListeningArea(area))
			fireListeningAreaRemoved(area);

		//If we just removed the last area, detach all sources.
		if (facility.getNumberOfListeningAreas() <= 0) {
			// With no areas left, every source is removed from the facility as well. Each call
			// finds no areas to detach from and only removes the source itself.
			ElectronicSource[] srcs = facility.getElectronicSources();
			for (int i = 0; i < srcs.length; i++) {
				removeElectronicSource(srcs[i]);
			}

		}

		if (debug_remove) {
			System.out.println("Dump Tables AFTER removeListeningArea");
			facility.dumpTables();
		}

	}

	/**
	 * Called to notify the listener that a listening area has been removed.
	 */
	public void fireListeningAreaRemoved(ListeningArea area)
	{
		BusinessModelEvent event = new BusinessModelEvent(this, area);

		BusinessModelListener bml;

		for (int i = 0; i < businessModelListeners.size(); i++) {
			bml = (BusinessModelListener) businessModelListeners.get(i);
			bml.listeningAreaRemoved(event);
		}

	}

	/**
	 * Clear the current facility's listening areas.
	 */
	public void clearListeningAreas()
	{
		//cannot clear it if it's not there.
		if (facility.getNumberOfListeningAreas() <= 0)
			return;

		facility.clearListeningAreas();
		fireListeningAreasCleared();
	}

	/**
	 * Called to notify the listener that listening areas have been cleared
	 * from the current facility.
	 */
	public void fireListeningAreasCleared()
	{
		BusinessModelEvent event = new BusinessModelEvent(this);
		BusinessModelListener bml;

		for (int i = 0; i < businessModelListeners.size(); i++) {
			bml = (BusinessModelListener) businessModelListeners.get(i);
			bml.listeningAreasCleared(event);
		}

	}

	/**
	 * Get the listening areas associated with the passed in acoustic space.
	 */
	public ListeningArea[] getListeningAreas(AcousticSpace space)
	{
		return facility.getSpaceAreas(space);
	}

	public int getNumberOfListeningAreas(AcousticSpace space)
	{
		return facility.getNumSpaceAreas(space);
	}

	/**
	 * Associate the passed in listening area with the passed in acoustic space.
	 */
	public void associateListeningAreaWithAcousticSpace(
		ListeningArea area,
		AcousticSpace space)
	{
		// This overload always runs matching after a new link.
		boolean setMatching = true;
		associateListeningAreaWithAcousticSpace(area, space, setMatching);
	}

	/**
	 * Associate the passed in listening area with the passed in acoustic space.
	 * setMatchingListeningArea() is only called when setMatching is true.
	 */
	public void associateListeningAreaWithAcousticSpace(
		ListeningArea area,
		AcousticSpace space,
		boolean setMatching)
	{
		// A missing space or area only prints a warning; linking is still attempted.
		if (!facility.hasAcousticSpace(space))
			System.out.println(
				"Attempt to associate area with space that is not in business model");

		if (!facility.hasListeningArea(area))
			System.out.println(
				"Attempt to associate space with area that is not in business model");

		// The event and matching run only for a new link; re-linking an existing pair does nothing
		// further.
		boolean linked = facility.linkSpaceAndArea(space, area);
		if (linked) {
			fireListeningAreaAcousticSpaceAssociationChanged(area, space, true);
			if (debug_matching)
				System.out.println("setMatchingListeningArea due to AreaAcousticSpaceAssociationChange");
			if (setMatching) {
				setMatchingListeningArea(space);
			}
		}
		if (debug_control_bug) {
			System.out.println(
				"\n\n\nafter associateListeningAreaWithAcousticSpace...");
			facility.dumpTables();
		}

	}

	/**
	 * Called to notify the listener that a listening area has switched
	 * associations with an acoustic space.
	 */
	protected void fireListeningAreaAcousticSpaceAssociationChanged(
		ListeningArea area,
		AcousticSpace space,
		boolean enabled)
	{
		BusinessModelEvent event =
			new BusinessModelEvent(this, space, area, enabled);

		BusinessModelListener bml;
		for (int i = 0; i < businessModelListeners.size(); i++) {
			bml = (BusinessModelListener) businessModelListeners.get(i);
			bml.listeningAreaAcousticSpaceAssociationChanged(event);
		}
	}

	/**
	 * Disassociates the passed in listening area with the passed in acoustic
	 * space.
	 *
	 * @param   area
	 *            the listening area to be disassociated.
	 * @param   space
	 *            the acoustic space to be disassociated.
	 */
	public boolean disassociateListeningAreaFromAcousticSpace(
		ListeningArea area,
		AcousticSpace space)
	{
		boolean unlinked = false;

		unlinked = facility.unlinkSpaceAndArea(space, area);
		if (unlinked) {
			if (debug_configureRoom)
				System.out.println("configureRoom due to disassociateListeningAreaWithAcousticSpace");
			// The room is reconfigured only when a link was actually removed.
			autoConfigureRoom(space);
		}

		if (debug_control_bug) {
			System.out.println(
				"\n\n\nafter disassociateListeningAreaFromAcousticSpace...");
			facility.dumpTables();
		}

		// The change event is sent whether or not a link existed, unlike association, which fires
		// only for a new link.
		fireListeningAreaAcousticSpaceAssociationChanged(area, space, false);
		return unlinked;

	}

	/**
	 * Unlike the other clear methods, this fires no event and does not reconfigure the room.
	 */
	public void clearListeningAreas(AcousticSpace space)
	{
		facility.clearSpaceAreas(space);
	}

	public void setMatchingListeningArea(AcousticSpace space)
	{
		// see if it was already properly matched up with the floorPlan
		boolean notAlreadyMatched = space.setMatchingListeningArea(facility);

		// Do a little sanity check to verify the area is in the facility.
		ListeningArea[] areas = getSpaceAreas(space);
		// Assumes the space has at least one listening area after matching; an empty array here
		// throws ArrayIndexOutOfBoundsException. Only the first area is checked.
		ListeningArea listeningArea = areas[0];
		areas = getListeningAreas();
		boolean found = false;
		for (int i = 0; i < areas.length; i++) {
			// Identity comparison, not equals(), so an equal but distinct area object counts as
			// missing and is added.
			if (areas[i] == listeningArea) {
				found = true;
				break;
			}
		}
		// Adding goes through addListeningArea, so the area also gets the attributes listener and
		// listeners get a listeningAreaAdded event before any room configuration below.
		if (!found)
			addListeningArea(listeningArea);

		if (notAlreadyMatched) {

			// T60 is recomputed before autoConfigureRoom so room configuration works from the
			// updated value.
			space.updateT60();

			if (debug_configureRoom)
				System.out.println("configureRoom due to property change: floorPlan in setMatchingListeningArea");
			autoConfigureRoom(space);

		} else if (debug_configureRoom)
			System.out.println("Abort, already Matched");
	}

	public AcousticSpace getAcousticSpace(ListeningArea listeningArea)
	{
		return facility.getAreaSpace(listeningArea);
	}

// ********************************************************
//                Source Requirements
// ********************************************************

	/**
	 * Returns an array of source requirements currently within the facility,
	 */
	public SourceRequirement[] getSourceRequirements()
	{
		return facility.getSourceRequirements();
	}

	/**
	 * Adds the passed in source requirement to the facility.
	 */
	public void addSourceRequirement(SourceRequirement sourceRequirement)
	{
		facility.addSourceRequirement(sourceRequirement);
		// The system is reconfigured inside the fire method, before any listener is notified.
		fireSourceRequirementAdded(sourceRequirement);
	}

	/**
	 * Called to notify the listener that a source requirement has been added
	 * to the current facility.
	 */
	protected void fireSourceRequirementAdded(SourceRequirement sourceRequirement)
	{
		// Reconfigure the system before notifying the listeners
		autoConfigureSystem();

		BusinessModelEvent event = new BusinessModelEvent(this, sourceRequirement);

		BusinessModelListener bml;

		for (int i = 0; i < businessModelListeners.size(); i++) {
			bml = (BusinessModelListener) businessModelListeners.get(i);
			bml.sourceRequirementAdded(event);
		}

	}

	/**
	 * Removes the passed in source requirement from the current facility, if
	 * able to.
	 */
	public void removeSourceRequirement(SourceRequirement sourceRequirement)
	{
		// Reconfiguration and the removed event happen only if the facility actually held the
		// requirement.
		if (facility.removeSourceRequirement(sourceRequirement))
			fireSourceRequirementRemoved(sourceRequirement);
	}

	/**
	 * Called to notify the listener that a source requirement has been removed
	 * from the current facility.
	 */
	protected void fireSourceRequirementRemoved(SourceRequirement sourceRequirement)
	{
		// Reconfigure the system before notifying the listeners
		autoConfigureSystem();

		BusinessModelEvent event = new BusinessModelEvent(this, sourceRequirement);

		BusinessModelListener bml;

		for (int i = 0; i < businessModelListeners.size(); i++) {
			bml = (BusinessModelListener) businessModelListeners.get(i);
			bml.sourceRequirementRemoved(event);
		}

	}

	/**
	 * Clears the current facility's source requirements, if able to.
	 */
	public void clearSourceRequirements()
	{

		// An empty facility fires no cleared event and does not reconfigure the system.
		if (facility.getNumberOfSourceRequirements() <= 0)
			return;

		facility.clearSourceRequirements();
		fireSourceRequirementsCleared();
	}

	/**
	 * Called to notify the listener that source requirements have been cleared
	 * from the current facility.
	 */
	public void fireSourceRequirementsCleared()
	{
		// Reconfigure the system before notifying the listeners
		autoConfigureSystem();
		
		BusinessModelEvent event = new BusinessModelEvent(this);

		BusinessModelListener bml;

		for (int i = 0; i < businessModelListeners.size(); i++) {
			bml = (BusinessModelListener) businessModelListeners.get(i);
			bml.sourceRequirementsCleared(event);
		}

	}

	/**
	 * Return the number of source requirements currently within the current
	 * facility.
	 */
	public int getNumberOfSourceRequirements()
	{
		return facility.getNumberOfSourceRequirements();
	}

	/**
	 * Return source requirements correlating to the passed in listening area.
	 */
	public SourceRequirement[] getAreaSourceRequirements(ListeningArea area)
	{
		return facility.getAreaSourceRequirements(area);
	}

	/**
	 * Returns the listening areas which are associated with the passed in source
	 * requirement.
	 */
	public ListeningArea[] getSourceAreas(SourceRequirement source)
	{
		return facility.getSourceAreas(source);
	}

	/**
	 * Clear the listening areas associated with the passed in source requirement.
	 */
	public void clearSourceAreas(SourceRequirement source)
	{
		facility.clearSourceAreas(source);
	}

	/**
	 * Link the passed in listening area with the passed in set of source
	 * requirements, if able to.
	 */
	public void linkSourcesAndArea(
		SourceRequirement[] sources,
		ListeningArea area)
	{
		System.out.println("    from Business Model Link (Req) source and area\n");
		// only newly linked sources are collected and reported
		Vector addedSources = new Vector();

		for (int i = 0; i < sources.length; i++) {
			// Only sources whose link is new are collected; already linked sources are skipped
			// silently.
			boolean result = facility.linkSourceAndArea(sources[i], area);
			if (result) {
				ElectronicSource device =
					facility.deviceFromRequirement(sources[i]);
				addedSources.add(device);
			}
		}

		// Several new links are reported as one array event, one as a single-source event, and
		// none fires nothing.
		int numAdded = addedSources.size();

		//if we just added a array of electronic sources, then pass it
		//as an array
		if (numAdded > 1) {
			ElectronicSource[] deviceArray = new ElectronicSource[numAdded];
			for (int i = 0; i < numAdded; i++)
				deviceArray[i] = (ElectronicSource) addedSources.elementAt(i);
			fireElectronicSourcesAddedToArea(deviceArray, area);
		}
		//otherwise, pass the single source
		else if (numAdded == 1) {
			fireElectronicSourceAddedToArea(
				(ElectronicSource) addedSources.elementAt(0),
				area);
		}

	}

	/**
	 * Link the passed in listening area with the passed in source requirement,
	 * if able to.
	 */
	public void linkSourceAndArea(
		SourceRequirement source,
		ListeningArea area)
	{
		System.out.println("    from Business Model Link (Req) source and area\n");
		boolean linked = facility.linkSourceAndArea(source, area);
		if (linked) {
			ElectronicSource device =
				facility.deviceFromRequirement(source);
			fireElectronicSourceAddedToArea(device, area);
		}
	}

	/**
	 * Unlink the passed in source requirement from the passed in listening
	 * area, if able to.
	 */
	public void unlinkSourceAndArea(
		SourceRequirement source,
		ListeningArea area)
	{
		boolean unlinked = facility.unlinkSourceAndArea(source, area);
		if (unlinked) {
			ElectronicSource device =
				facility.deviceFromRequirement(source);
			fireElectronicSourceRemovedFromArea(device, area);
		}
	}

// ********************************************************
//                Control Requirements
// ********************************************************

	/**
	 * Returns an array of control requirements in the current facility.
	 */
	public ControlRequirement[] getControlRequirements()
	{
		return facility.getControlRequirements();
	}

	/**
	 * Adds the passed in control requirement to the current facility.
	 *
	 * @return  Also returns the success of adding a control requirement.
	 */
	public boolean addControlRequirement(ControlRequirement controlRequirement)
	{
		// The event fires only on success; the result is returned so callers can tell a rejected
		// add.
		boolean success = facility.addControlRequirement(controlRequirement);
		if (success)
			fireControlRequirementAdded(controlRequirement);

		return success;

	}

	/**
	 * Notifies the listener that a control requirement has been added to the
	 * current facility.
	 */
	protected void fireControlRequirementAdded(ControlRequirement controlRequirement)
	{

		BusinessModelEvent event = new BusinessModelEvent(this, controlRequirement);

		BusinessModelListener bml;

		for (int i = 0; i < businessModelListeners.size(); i++) {
			bml = (BusinessModelListener) businessModelListeners.get(i);
			bml.controlRequirementAdded(event);
		}

	}

	/**
	 * Removes the passed in control requirement from the current facility, if
	 * able to.
	 */
	public void removeControlRequirement(ControlRequirement controlRequirement)
	{
		if (facility.removeControlRequirement(controlRequirement))
			fireControlRequirementRemoved(controlRequirement);
	}

	/**
	 * Removal from a single area fires the same controlRequirementRemoved event as removal from
	 * the facility, so listeners cannot tell the two apart.
	 */
	public void removeControlRequirementFromArea(ControlRequirement controlRequirement, ListeningArea area) {
		if (facility.removeControlRequirementFromArea(controlRequirement, area)) 
			fireControlRequirementRemoved(controlRequirement);
	}

	/**
	 * Notifies the listener that a control requirement has been removed from
	 * the current facility.
	 */
	protected void fireControlRequirementRemoved(ControlRequirement controlRequirement)
	{
		BusinessModelEvent event = new BusinessModelEvent(this, controlRequirement);

		BusinessModelListener bml;

		for (int i = 0; i < businessModelListeners.size(); i++) {
			bml = (BusinessModelListener) businessModelListeners.get(i);
			bml.controlRequirementRemoved(event);
		}

	}

	/**
	 * Clears all the control requirements in the current facility, if able to.
	 */
	public void clearControlRequirements()
	{
		//cannot clear it if it's not there.
		if (facility.getNumberOfControlRequirements() <= 0)
			return;

		facility.clearControlRequirements();
		fireControlRequirementsCleared();
	}

	/**
	 * Notifies the listener that control requirements have been cleared from
	 * the current facility.
	 */
	public void fireControlRequirementsCleared()
	{
		BusinessModelEvent event = new BusinessModelEvent(this);

		BusinessModelListener bml;

		for (int i = 0; i < businessModelListeners.size(); i++) {
			bml = (BusinessModelListener) businessModelListeners.get(i);
			bml.controlRequirementsCleared(event);
		}
	}

	/**
	 * Returns the current facility's number of control requirements.
	 */
	public int getNumberOfControlRequirements()
	{
		return facility.getNumberOfControlRequirements();
	}

// ***********************************************
//   ControlRequirement to ListeningArea linkages
// ***********************************************

	/**
	 * Returns the control requirement which is associated with the passed in
	 * listening area.
	 */
	public ControlRequirement getAreaControlRequirement(ListeningArea area)
	{
		return facility.getAreaControlRequirement(area);
	}

	/**
	 * Returns the listening areas associated with the passed in control
	 * requirement.
	 */
	public ListeningArea[] getControlAreas(ControlRequirement control)
	{
		return facility.getControlAreas(control);
	}

	/**
	 * Clear the listening areas associated with the passed in control requirement.
	 */
	public void clearControlAreas(ControlRequirement control)
	{
		facility.clearControlAreas(control);
	}

	/**
	 * Link the passed in control requirement to the passed in listening area,
	 * if able to.
	 */
	public void linkControlAndArea(
		ControlRequirement control,
		ListeningArea area)
	{
		boolean linked = facility.linkControlAndArea(control, area);
		if (linked) {
			ElectronicControl device =
				facility.deviceFromRequirement(control);
			// Listeners receive the device derived from the requirement, not the requirement
			// itself.
			fireElectronicControlSetToArea(device, area);
		}
	}

	/**
	 * Unlink the passed in control requirement from the passed in listening
	 * area, if able to.
	 */
	public void unlinkControlAndArea(
		ControlRequirement control,
		ListeningArea area)
	{
		boolean unlinked = facility.unlinkControlAndArea(control, area);
		// A null control device marks the area as having no control set.
		if (unlinked)
			fireElectronicControlSetToArea(null, area);
	}

// ********************************************************
//                Electronic Sources
// ********************************************************

	/**
	 * Return the current facility's electronic source branch controllers.
	 */
	public ElectronicSource[] getElectronicSources()
	{
		return facility.getElectronicSources();
	}

	/**
	 * Add the passed in electronic source branch controller to the current
	 * facility.
	 */
	public void addElectronicSource(ElectronicSource source)
	{
		facility.addElectronicSource(source);
		fireElectronicSourceAdded(source);

	}

	/**
	 * Notifies the listener that an electronic device has been added to the
	 * current facility.
	 */
	protected void fireElectronicSourceAdded(ElectronicSource source)
	{
		BusinessModelEvent event = new BusinessModelEvent(this, source);

		BusinessModelListener bml;

		for (int i = 0; i < businessModelListeners.size(); i++) {
			bml = (BusinessModelListener) businessModelListeners.get(i);
			bml.electronicSourceAdded(event);
		}

	}

	/**
	 * Removes the passed in electronic source branch controller from the
	 * current facility, if able to.
	 */
	public void removeElectronicSource(ElectronicSource source)
	{

		// if this source device is deleted it will be 
		// disassociated from any listening areas by use of this loop.
		ListeningArea[] areas = getListeningAreas();
		// The source is detached from every area before removal from the facility, so area links
		// are gone even if the facility does not hold the source.
		for (int i = 0; i < areas.length; i++) {
			removeElectronicSource(source, areas[i]);
		}

		if (facility.removeElectronicSource(source))
			fireElectronicSourceRemoved(source);
	}

	/**
	 * Notifies the listener that an electronic source has been removed from
	 * the current facility.
	 */
	public void fireElectronicSourceRemoved(ElectronicSource source)
	{
		BusinessModelEvent event = new BusinessModelEvent(this, source);

		BusinessModelListener bml;

		for (int i = 0; i < businessModelListeners.size(); i++) {
			bml = (BusinessModelListener) businessModelListeners.get(i);

			bml.electronicSourceRemoved(event);
		}

	}

	/**
	 * Clear all of the electronic source branch controllers from the current
	 * facility, if able to.
	 */
	public void clearElectronicSources()
	{
		//cannot clear it if it's not there.
		if (facility.getNumberOfElectronicSources() <= 0)
			return;

		//for each listening area clear the sources first.
		ListeningArea[] areas = getListeningAreas();
		// Sources are cleared area by area before the facility-wide clear, so area links are gone
		// first.
		for (int i = 0; i < areas.length; i++) {
			clearElectronicSources(areas[i]);
		}

		facility.clearElectronicSources();
		fireElectronicSourcesCleared();
	}

	/**
	 * Notifies the listener that electronic sources have been cleared from
	 * the current facility.
	 */
	public void fireElectronicSourcesCleared()
	{
		BusinessModelEvent event = new BusinessModelEvent(this);

		BusinessModelListener bml;

		for (int i = 0; i < businessModelListeners.size(); i++) {
			bml = (BusinessModelListener) businessModelListeners.get(i);
			bml.electronicSourcesCleared(event);
		}
	}

	/**
	 * Returns the number of electronic source branch controllers within the
	 * current facility.
	 */
	public int getNumberOfElectronicSources()
	{
		return facility.getNumberOfElectronicSources();
	}

// ********************************************************
//                Program Material
// ********************************************************

	/**
	 * Adds the passed in program material to the passed in electronic source
	 * branch controller,
	 */
	public void addProgramMaterial(ElectronicSource source, ProgramMaterial material)
	{
		// Material is checked before source, so when both are null the message names the material.
		if (material == null)
			throw new IllegalArgumentException("Null Program Material");

		if (source == null)
			throw new IllegalArgumentException("Null Source");

		source.addProgramMaterial(material);
		fireProgramMaterialAdded(source, material);

	}

	/**
	 * Notifies the listener that program material has been added to the
	 * passed in electronic source branch controller,
	 */
	public void fireProgramMaterialAdded(
		ElectronicSource source,
		ProgramMaterial material)
	{
		// This event carries only the source; the removed event also carries the material.
		BusinessModelEvent event = new BusinessModelEvent(this, source);
		BusinessModelListener bml;

		for (int i = 0; i < businessModelListeners.size(); i++) {
			bml = (BusinessModelListener) businessModelListeners.get(i);
			bml.programMaterialAdded(event);
		}

	}

	/**
	 * Removes the passed in program material from the passed in electronic
	 * source branch controller, if able to,
	 */
	public void removeProgramMaterial(
		ElectronicSource source,
		ProgramMaterial material)
	{
		if (material == null)
			throw new IllegalArgumentException("Null Program Material");

		if (source == null)
			throw new IllegalArgumentException("Null Source");

		// The removed event fires only if the source actually held the material.
		if (source.removeProgramMaterial(material))
			fireProgramMaterialRemoved(source, material);
	}

	/**
	 * Notifies the listener that program material has been removed from the
	 * passed in electronic source branch controller,
	 */
	public void fireProgramMaterialRemoved(
		ElectronicSource source,
		ProgramMaterial material)
	{
		// The material is included so listeners know which one was removed.
		BusinessModelEvent event =
			new BusinessModelEvent(this, source, material);

		BusinessModelListener bml;

		for (int i = 0; i < businessModelListeners.size(); i++) {
			bml = (BusinessModelListener) businessModelListeners.get(i);

			bml.programMaterialRemoved(event);
		}

	}

	/**
	 * Returns the program material associated with the passed in electronic
	 * source branch controller,
	 */
	public ProgramMaterial[] getProgramMaterial(
		ElectronicSource source)
	{
		if (source == null)
			throw new IllegalArgumentException("Null Source");

		return source.getProgramMaterial();
	}

	/**
	 * Gets the number of program materials associated with the passed in
	 * electronic source branch controller,
	 */
	public int getNumberOfProgramMaterials(ElectronicSource source)
	{
		// Unlike its neighbors, a null source here raises NullPointerException rather than
		// IllegalArgumentException.
		return source.getNumberOfProgramMaterials();
	}

	/**
	 * Clears all of the program material out of the passed in electronic
	 * source branch controller,
	 */
	public void clearProgramMaterial(ElectronicSource source)
	{
		// A null source is rejected before the empty check, so it fails even though there is
		// nothing to clear.
		if (source == null)
			throw new IllegalArgumentException("Null Source");

		//cannot clear it if it's not there.
		if (source.getNumberOfProgramMaterials() <= 0)
			return;

		source.clearProgramMaterial();
		fireProgramMaterialsCleared(source);
	}

}
