/*
 * Keeps the in-memory model of a sound-system facility: ordered lists of spaces, listening areas,
 * electronic sources and controls, their requirements, zones, candidate amplifiers and scheduled
 * events, plus tables that link them. Source and control devices are paired with requirement
 * objects in two mirror tables. Area links are stored against the requirement, not the device, so
 * a device can be swapped for another model while its area links stay in place. Adding either half
 * of a pair creates the other through the device factories, and listeners on requirements swap in
 * a new device when the model changes. Removal and linking keep the paired tables in step and
 * renumber device IDs from 1, which the zone tags depend on.
 */
package com.tellalin.pro.graceland.model;

import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.ElectronicControl;
import com.tellalin.pro.audio.device.ElectronicSource;
import com.tellalin.pro.audio.device.Loudspeaker;
import com.tellalin.pro.audio.device.ScheduledEvent;
import com.tellalin.pro.audio.device.SourceConstants;
import com.tellalin.pro.audio.device.control.ElectronicControlFactory;
import com.tellalin.pro.audio.device.persistence.db.ModelKey;
import com.tellalin.pro.audio.device.source.ElectronicSourceFactory;
import com.tellalin.pro.lisamarie.algorithms.layout.DefaultSystemConfiguration;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerConfiguration;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerModelLot;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerModelLotImpl;
import com.tellalin.pro.lisamarie.algorithms.layout.SystemConfiguration;
import com.tellalin.pro.util.VectorHashtable;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Abstract base for facilities; all state sits in the protected fields at the end of the class, so
 * subclasses can read and change the lists and link tables directly.
 */
public abstract class AbstractFacility implements Facility {
    /**
     * Starts with a DefaultSystemConfiguration; setSystemConfiguration can replace it, and every
     * configuration method below reads the field at call time.
     */
    public AbstractFacility() {
        systemConfiguration = new DefaultSystemConfiguration();
    }
    /**
     * Voltage settings are read from facilityInfo, which is created with the object and is not
     * reassigned anywhere in this class.
     */
    public int getVoltageUnit() {
        return facilityInfo.getVoltageUnit();
    }
    public int getVoltageType() {
        return facilityInfo.getVoltageType();
    }
    /**
     * Renumbers sources and controls 1, 2, 3 and so on in list order, the same scheme as
     * setSourceIDs and setControlIDs, then rebuilds the area group table so group tags match the
     * current area list.
     */
    public void synchronizeDevices() {
        Iterator srcs ;
        int index = 0;
        srcs = electronicSources.iterator();
        while(srcs.hasNext()) {
            // Incrementing before setID makes the first ID 1, which leaves 0 free to mean no
            // control in getAreaControlTag.
            index++;
            ElectronicSource src = (ElectronicSource)srcs.next();
            src.setID(index);
        }
        index = 0;
        Iterator ctrls;
        ctrls = electronicControls.iterator();
        while(ctrls.hasNext()) {
            index++;
            ElectronicControl ctrl = (ElectronicControl)ctrls.next();
            ctrl.setID(index);
        }
        fillAreaGroupTable();
    }
    /**
     * Nulls are rejected so the dump loops never meet a null space; duplicates are not checked, so
     * adding the same space twice lists it twice.
     */
    public void addAcousticSpace(AcousticSpace space) {
        if (space == null) throw new IllegalArgumentException(
                "Null AcousticSpace");
        acousticSpaces.add(space);
    }
    /**
     * Copies into a fresh array of the exact size, so callers can change the array without
     * touching the list; the other list getters below follow the same pattern.
     */
    public AcousticSpace[] getAcousticSpaces() {
        AcousticSpace[] data = new AcousticSpace[acousticSpaces.size()];
        data = (AcousticSpace[])acousticSpaces.toArray(data);
        return data;
    }
    /**
     * Order matters: the layout configuration forgets the space first, then every area linked to
     * it is removed through removeListeningArea, which also drops that area's source and control
     * links, and only then are the space's own table entry and list slot removed. Returns false if
     * the space was not listed, though the cleanup above still runs.
     */
    public boolean removeAcousticSpace(AcousticSpace space) {
        systemConfiguration.removeSpace(space);
        removeSpaceAreas(space);
        if (spaceToAreaTable.containsKey(space)) spaceToAreaTable.remove(
                space);
        return acousticSpaces.remove(space);
    }
    /**
     * Empties only the list; the space-to-area tables and the layout configuration keep their
     * entries.
     */
    public void clearAcousticSpaces() {
        acousticSpaces.clear();
    }
    public int getNumberOfAcousticSpaces() {
        return acousticSpaces.size();
    }
    public boolean hasAcousticSpace(AcousticSpace space) {
        return acousticSpaces.contains(space);
    }
    /**
     * Non-acoustic spaces take part in no link table, so adding and removing them only touches
     * their own list.
     */
    public void addNonAcousticSpace(NonAcousticSpace space) {
        if (space == null) throw new IllegalArgumentException(
                "Null NonAcousticSpace");
        nonAcousticSpaces.add(space);
    }
    public NonAcousticSpace[] getNonAcousticSpaces() {
        NonAcousticSpace[] data = new NonAcousticSpace[nonAcousticSpaces.
                size()];
        data = (NonAcousticSpace[])nonAcousticSpaces.toArray(data);
        return data;
    }
    public boolean removeNonAcousticSpace(NonAcousticSpace space) {
        return nonAcousticSpaces.remove(space);
    }
    public void clearNonAcousticSpaces() {
        nonAcousticSpaces.clear();
    }
    public int getNumberOfNonAcousticSpaces() {
        return nonAcousticSpaces.size();
    }
    public ListeningArea[] getListeningAreas() {
        ListeningArea[] data = new ListeningArea[ listeningAreas.size() ];
        data = (ListeningArea[])listeningAreas.toArray(data);
        return data;
    }
    /**
     * Only the list changes here; links to a space, sources or a control are made afterwards with
     * the link methods.
     */
    public void addListeningArea(ListeningArea area) {
        if (area == null) throw new IllegalArgumentException(
                "Null ListeningArea") ;
        listeningAreas.add(area);
    }
    /**
     * Tears down each kind of link the area has before dropping it from the list: the layout
     * configuration first, then source links, then the control link, then the space link.
     */
    public boolean removeListeningArea(ListeningArea area) {
        systemConfiguration.removeArea(area);
        if (areaToSourceTable.containsKey(area)) {
            // The requirement array is a copy, so unlinking inside the loop cannot disturb the
            // iteration; the no-side-effects unlink skips control re-matching, which has no use
            // for an area that is being removed.
            SourceRequirement[] reqs = getAreaSourceRequirements(area);
            for (int i = 0; i < reqs.length; i++) {
                SourceRequirement req = reqs[i];
                unlinkSourceAndAreaNoSideEffects(req, area);
            }
            areaToSourceTable.remove(area);
        }
        if (areaToControlTable.containsKey(area)) {
            // The requirement must be read before unlinkControlAndArea deletes the area's entry;
            // afterwards removeControlRequirement drops that requirement outright, together with
            // its bound control and its remaining area links.
            ControlRequirement req = getAreaControlRequirement(area);
            unlinkControlAndArea(req, area);
            areaToControlTable.remove(area);
            removeControlRequirement(req);
        }
        // getAreaSpace returns null for an area never linked to a space, in which case there is
        // nothing to unlink.
        AcousticSpace space = getAreaSpace(area);
        if (space != null)
            unlinkSpaceAndArea(space, area);
        return listeningAreas.remove(area);
    }
    /**
     * Empties only the list; area entries in the link tables and in the group table are left in
     * place.
     */
    public void clearListeningAreas() {
        listeningAreas.clear();
    }
    public int getNumberOfListeningAreas() {
        return listeningAreas.size();
    }
    public boolean hasListeningArea(ListeningArea area) {
        return listeningAreas.contains(area);
    }
    /**
     * In this class zones are added only by buildControlZones, which clears and regenerates the
     * whole list each time.
     */
    protected void addElectronicZone(ElectronicZone zone) {
        if (zone == null) throw new IllegalArgumentException(
                "Null ElectricZone") ;
        electronicZones.add(zone);
    }
    protected boolean removeElectronicZone(ElectronicZone zone) {
        return electronicZones.remove(zone);
    }
    protected void clearElectronicZones() {
        electronicZones.clear();
    }
    public ElectronicZone[] getElectronicZones() {
        ElectronicZone[] data = new ElectronicZone[ electronicZones.size() ];
        data = (ElectronicZone[])electronicZones.toArray(data);
        return data;
    }
    public SourceRequirement[] getSourceRequirements() {
        SourceRequirement[] data = new SourceRequirement[ sourceRequirements.
                size() ];
        data = (SourceRequirement[])sourceRequirements.toArray(data);
        return data;
    }
    /**
     * Validates the model name with the source factory, registers the requirement with a listener
     * that reacts to model changes, and creates a matching device unless one is already bound.
     */
    public void addSourceRequirement(SourceRequirement sourceRequirement) {
        if (sourceRequirement == null) throw new IllegalArgumentException(
                "Null Source Requirement");
        ElectronicSourceFactory sf = ElectronicSourceFactory.theInstance();
        // An unknown name throws before anything is stored, so a rejected requirement leaves the
        // facility unchanged.
        if (!sf.getRequirementNameIsValid(sourceRequirement.getModelName())) {
            if ( debugSourceRequirement ) {
                System.out.println("  addSourceRequirement Aborted");
                sourceRequirement.dump();
            }
            throw new IllegalArgumentException(
                    "Invalid Source Requirement Name");
        }
        if ( debugSourceRequirement ) {
            System.out.println("  SourceRequirement Added");
            sourceRequirement.dump();
        }
        sourceRequirements.add(sourceRequirement);
        // The listener is kept in sourceRequirementToListenerTable so unbindSourceAndRequirement
        // can later detach exactly this instance.
        PropertyChangeListener listener = createSourceRequirementListener();
        sourceRequirement.addListener(listener);
        sourceRequirementToListenerTable.put(sourceRequirement, listener);
        // When addElectronicSource is the caller it has already bound its requirement, so this
        // check skips device creation and stops the two methods from calling each other without
        // end.
        if (!requirementToSourceTable.containsKey(sourceRequirement)) {
            // The device is built from the requirement's model type rather than its name; binding
            // it before addElectronicSource makes that method see the device as paired, so it does
            // not create a second requirement.
            ElectronicSource device = sf.createElectronicSource(
                    sourceRequirement.getModelType());
            bindRequirementToDevice(device, sourceRequirement);
            addElectronicSource(device);
        }
    }
    /**
     * Each requirement gets its own listener instance, which only forwards the event to
     * fireSourceRequirementChange; subclasses can override either step.
     */
    protected PropertyChangeListener createSourceRequirementListener() {
        if ( debugSourceRequirement )
            System.out.println("\n  Creating SourceRequirement Listener");
        return new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent e) {
                String propertyName = e.getPropertyName();
                if ( debugSourceRequirement ) {
                    String value = (String)e.getNewValue();
                    System.out.println("SourceRequirement PropertyChanged: " +
                            propertyName + ", value: " + value);
                }
                fireSourceRequirementChange(e);
            }
        };
    }
    /**
     * A modelName change swaps the bound device for a new one built by the factory; an alias
     * change is only logged, and any other property is ignored.
     */
    protected void fireSourceRequirementChange(PropertyChangeEvent e) {
        String propertyName = e.getPropertyName();
        if (propertyName.equals("modelName")) {
            System.out.println(
                    "SourceRequirement.MODEL_NAME_PROPERTY change");
            SourceRequirement req = (SourceRequirement)e.getSource();
            // Area links are stored against the requirement, not the device, so they survive this
            // swap unchanged.
            ElectronicSource oldSource = (ElectronicSource)
                    requirementToSourceTable.get(req);
            ElectronicSourceFactory sf = ElectronicSourceFactory.theInstance();
            ElectronicSource newSource = sf.createElectronicSource(sf.
                    mapSourceRequirementToSource(req.getModelType()));
            // The old device loses its reverse entry and its list slot, and the remaining sources
            // are renumbered from 1 before the new device is added; the requirement's forward
            // entry is simply overwritten by bindRequirementToDevice.
            sourceToRequirementTable.remove(oldSource);
            electronicSources.remove(oldSource);
            setSourceIDs();
            // Binding first keeps addElectronicSource from creating another requirement; the new
            // device takes ID list size, so with three sources and the middle one replaced, the
            // others become 1 and 2 and the new one 3.
            bindRequirementToDevice(newSource, req);
            addElectronicSource(newSource);
        }
        else if (propertyName.equals("alias")) {
            System.out.println(
                    "SourceRequirement.ALIAS_PROPERTY change");
        }
    }

    /**
     * Removes the requirement together with its bound source and all of
     * its area links.
     */
    public boolean removeSourceRequirement(SourceRequirement
            sourceRequirement) {
        // Membership is checked against the requirement list first, so an unknown requirement
        // returns false without touching any table.
        if (!sourceRequirements.contains(sourceRequirement)) return false;
        unbindElectronicSource(sourceRequirement);
        return true;
    }
    /**
     * Unlinks the requirement from the given area when other areas still
     * use it; otherwise removes the requirement completely.
     */
    public boolean removeSourceRequirementFromArea(SourceRequirement
            req, ListeningArea area){
        if (!sourceRequirements.contains(req)) return false;
        // With links to two or more areas only this area's link is dropped, from both directions;
        // with one link or none the whole requirement and its device go. Example: a requirement on
        // areas A and B loses only A, and a later call for B removes it outright. Neither branch
        // re-matches the area's control.
        if (sourceToAreaTable.sizeAtKey(req) > 1 ) {
            // VectorHashtable calls in this class pass the item first and the key second.
            sourceToAreaTable.removeFromVectorAtKey(area, req);
            areaToSourceTable.removeFromVectorAtKey(req, area);
            return true;
        }
        else return removeSourceRequirement(req);
    }
    /**
     * Works from a copied array because each unbind removes its requirement from the list being
     * walked; the final clear removes anything left over.
     */
    public void clearSourceRequirements() {
        SourceRequirement[] reqs = getSourceRequirements();
        for (int i=0; i< reqs.length; i++)
            unbindElectronicSource(reqs[i]);
        sourceRequirements.clear();
    }
    public int getNumberOfSourceRequirements() {
        return sourceRequirements.size();
    }
    public ControlRequirement[] getControlRequirements() {
        ControlRequirement[] data = new ControlRequirement[ controlRequirements.
                size() ];
        data = (ControlRequirement[])controlRequirements.toArray(data);
        return data;
    }
    /**
     * Unlike sources, a control requirement may be refused: when the factory finds no control
     * model that fits, the steps already taken are undone and false is returned.
     */
    public boolean addControlRequirement(ControlRequirement controlRequirement) {
        if (controlRequirement == null) throw new IllegalArgumentException(
                "Null Control Requirement");
        // Counts the sources of the first area this requirement controls, so for a fresh
        // requirement with no area links it is 0.
        int numSources = getNumSources(controlRequirement);
        ElectronicControlFactory cf = ElectronicControlFactory.theInstance();
        if (debugControlRequirement) {
            System.out.println("  ControlRequirement Added");
            controlRequirement.dump();
        }
        controlRequirements.add(controlRequirement);
        PropertyChangeListener listener = createControlRequirementListener();
        controlRequirement.addListener(listener);
        controlRequirementToListenerTable.put(controlRequirement, listener);
        // Skipped when addElectronicControl is the caller, since that method binds its control
        // before calling here; only unbound requirements are sent to the factory.
        if (!requirementToControlTable.containsKey(controlRequirement)) {
            if (debugControlRequirement) {
                System.out.println("facility.addControlRequirement: " +
                        "num Sources: " + numSources);
                controlRequirement.dump();
            }
            ModelKey key = cf.mapControlRequirementToControl(
                    controlRequirement, numSources);
            // Rolls back the listener, its table entry and the list entry, so a refused
            // requirement leaves no trace in the facility.
            if (key == null) {
                System.out.println("No control meets the requirement");
                controlRequirement.removeListener(listener);
                controlRequirementToListenerTable.remove(controlRequirement);
                controlRequirements.remove(controlRequirement);
                return false;
            }
            ElectronicControl device = cf.createElectronicControl(key);
            if (debugControlRequirement) {
                System.out.println("facility.addControlRequirement: \n");
                System.out.println("  device: " + device.getModelName() +
                        ", [" + device.getSystemDeviceID() +"]");
            }
            // Binding before addElectronicControl stops that method from building a second
            // requirement for the new device.
            bindRequirementToDevice(device, controlRequirement);
            addElectronicControl(device);
        }
        return true;
    }
    /**
     * Same forwarding pattern as the source listener, routed to fireControlRequirementChange.
     */
    protected PropertyChangeListener createControlRequirementListener() {
        if ( debugControlRequirement )
            System.out.println("\n  Creating ControlRequirement Listener");
        return new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent e) {
                String propertyName = e.getPropertyName();
                if ( debugControlRequirement ) {
                    String value = (String)e.getNewValue();
                    System.out.println("ControlRequirement PropertyChanged: " +
                            propertyName + ", value: " + value);
                }
                fireControlRequirementChange(e);
            }
        };
    }
    /**
     * Changes to modelName or autoVolumeCapability both lead to replaceControl, which asks the
     * factory again for a matching model; alias changes are only logged and other properties
     * ignored.
     */
    protected void fireControlRequirementChange(PropertyChangeEvent e) {
        String propertyName = e.getPropertyName();
        if (propertyName.equals("modelName") ||
            propertyName.equals("autoVolumeCapability") ) {
            System.out.println(
                    "ControlRequirement.MODEL_NAME_PROPERTY change");
            ControlRequirement req = (ControlRequirement)e.getSource();
            replaceControl(req);
        }
        else if (propertyName.equals("alias")) {
            System.out.println(
                    "ControlRequirement.ALIAS_PROPERTY change");
        }
    }
    /**
     * Swaps in a control the caller already holds: the old device loses its reverse entry and list
     * slot, the requirement is rebound to the new device, and addElectronicControl appends it with
     * ID equal to the new list size. Area links, keyed by the requirement, are kept.
     */
    public void replaceControl (ElectronicControl oldControl,
                                ElectronicControl newControl,
                                ControlRequirement req) {
        controlToRequirementTable.remove(oldControl);
        electronicControls.remove(oldControl);
        bindRequirementToDevice(newControl, req);
        addElectronicControl(newControl);
    }

    /**
     * Asks the factory for a model that meets the requirement for the source count of the first
     * area it controls; if none fits, a warning is printed and the old control stays bound.
     */
    private void replaceControl(ControlRequirement req) {
        ElectronicControl oldControl = (ElectronicControl)
                requirementToControlTable.get(req);
        int numSources = getNumSources(req);
        ElectronicControlFactory cf =
                ElectronicControlFactory.theInstance();
        ModelKey key = cf.mapControlRequirementToControl(req, numSources);
        if (key == null) {
            System.out.println(
                    "\n------------------------------------------");
            System.out.println(
                    "WARNING: No compatible control in database");
            System.out.println(
                    "------------------------------------------\n");
            return;
        }
        // The new device is created before the old one is removed, so an exception from the
        // factory leaves the old pairing intact.
        ElectronicControl newControl = cf.createElectronicControl(key);
        controlToRequirementTable.remove(oldControl);
        electronicControls.remove(oldControl);
        if ( debug_control ) {
            System.out.println("facility.replaceControl: \n");
            System.out.println("  old: " + oldControl.getModelName() +
                    ", [" + oldControl.getSystemDeviceID() +"]");
            System.out.println("  new: " + newControl.getModelName() +
                    ", [" + newControl.getSystemDeviceID() +"]");
        }
        // Renumbering before the add gives the remaining controls IDs 1 to n and the new one n
        // plus 1; removing ID 2 of three leaves 1 and 2, and the new control becomes 3.
        setControlIDs();
        bindRequirementToDevice(newControl, req);
        addElectronicControl(newControl);
    }

    /**
     * Removes the requirement together with its bound control and all of
     * its area links.
     */
    public boolean removeControlRequirement(
            ControlRequirement controlRequirement) {
        // Membership is checked first, so an unknown requirement returns false without touching
        // any table.
        if (!controlRequirements.contains(controlRequirement)) return false;
        unbindElectronicControl(controlRequirement);
        return true;
    }
    /**
     * Unlinks the requirement from the given area when other areas still
     * use it; otherwise removes the requirement completely.
     */
    public boolean removeControlRequirementFromArea(
            ControlRequirement req, ListeningArea area) {
        if (!controlRequirements.contains(req)) return false;
        // Each area holds at most one control, so the area-side entry is removed whole while the
        // requirement's area list only loses this area. Example: with areas A and B, removing from
        // A keeps the requirement and its device on B; with A alone, both are removed.
        if (controlToAreaTable.sizeAtKey(req) > 1 ) {
            controlToAreaTable.removeFromVectorAtKey(area, req);
            areaToControlTable.remove(area);
            return true;
        }
        else return removeControlRequirement(req);
    }

    /**
     * Each unbind also removes its requirement from controlRequirements, so the copied array is
     * needed for the loop and no separate clear follows.
     */
    public void clearControlRequirements() {
        ControlRequirement[] reqs = getControlRequirements();
        for (int i=0; i < reqs.length; i++)
            unbindElectronicControl(reqs[i]);
    }
    public int getNumberOfControlRequirements() {
        return controlRequirements.size();
    }

    public ElectronicSource[] getElectronicSources() {
        ElectronicSource[]  data = new ElectronicSource[ electronicSources.
                size() ];
        data = (ElectronicSource[])electronicSources.toArray(data);
        return data;
    }

    /**
     * Appends the source, gives it ID equal to the new list size, and, when it has no requirement
     * yet, builds one from the factory's mapping of its type.
     */
    public void addElectronicSource(ElectronicSource source) {
        if (source == null) throw new IllegalArgumentException(
                "Null ElectronicSource") ;
        electronicSources.add(source);
        // Using the size after the add makes IDs start at 1 and follow list order, matching
        // setSourceIDs as long as the list is renumbered after each removal.
        source.setID(electronicSources.size());
        if ( debug_reqs ) {
            System.out.println("\nAdding source to facility\n----------------------");
            source.dumpState();
        }
        int ctype = source.getType();
        ElectronicSourceFactory sf = ElectronicSourceFactory.theInstance();
        // The factory maps the device's type index to a requirement type index; both index into
        // SourceConstants.sourceMetaTypeStrings.
        int sourceReqType = sf.mapSourceToSourceRequirement(ctype);
        if ( debug_reqs ) {
            System.out.println("\n  source type index: " + ctype);
            System.out.println("  source type name: <" +
                    SourceConstants.sourceMetaTypeStrings[ctype] + ">");
            System.out.println("  source requirement index: " + sourceReqType);
            System.out.println("  source requirement name: <" +
                    SourceConstants.sourceMetaTypeStrings[sourceReqType]+
                                   ">\n");
        }

        // Skipped when addSourceRequirement or fireSourceRequirementChange is the caller, as both
        // bind first. Otherwise the new requirement, named by its type string, is bound before
        // addSourceRequirement so that method builds no second device; if the factory rejects the
        // name, addSourceRequirement throws after the source is already listed and bound.
        if (!sourceToRequirementTable.containsKey(source)) {
            SourceRequirement req = new SourceRequirementImpl(
                    sourceReqType);
            req.setModelName(SourceConstants.
                    sourceMetaTypeStrings[sourceReqType]);
            bindRequirementToDevice(source, req);
            addSourceRequirement(req);
            if ( debug_reqs ) {
                System.out.println("\n  Adding source requirement to facility\n");
                req.dump();
                System.out.println("----------------------\n");
            }
        }
    }

    /**
     * Looks up the requirement paired with the source and undoes the pairing; the overload below
     * does the same starting from the requirement.
     */
    private void unbindElectronicSource(ElectronicSource source) {
        SourceRequirement req = (SourceRequirement)sourceToRequirementTable.get(
                source);
        unbindSourceAndRequirement(source, req);
    }

    private void unbindElectronicSource(SourceRequirement req) {
        ElectronicSource source = (ElectronicSource)
                requirementToSourceTable.get(req);
        unbindSourceAndRequirement(source, req);
    }

    /**
     * Undoes a pairing: both mirror entries, both list slots, the listener and the requirement's
     * area links, renumbering the remaining sources from 1 along the way.
     */
    private void unbindSourceAndRequirement(ElectronicSource source, SourceRequirement req) {
        if (debugSourceRequirement) {
            System.out.println("\nbefore unbind, Dump Tables");
            dumpSourceToAreaTable();
            dumpAreaToSourceTable();
        }
        sourceToRequirementTable.remove(source);
        requirementToSourceTable.remove(req);
        sourceRequirements.remove(req);
        electronicSources.remove(source);
        setSourceIDs();
        // The listener is null for a requirement bound with bindRequirementToDevice but never
        // passed to addSourceRequirement, so detaching is guarded.
        PropertyChangeListener listener = (PropertyChangeListener)
                sourceRequirementToListenerTable.get(req);
        if (listener != null) {
            req.removeListener(listener);
        }
        sourceRequirementToListenerTable.remove(req);
        // The requirement's area list is read before its key is dropped below, because the areas
        // it names must be visited first.
        Vector areas =  sourceToAreaTable.get(req);
        if (areas != null) {
            Iterator entries = areas.iterator();
            while (entries.hasNext()) {
                ListeningArea area = (ListeningArea)entries.next();
                areaToSourceTable.remove(area);
            }
        }
        sourceToAreaTable.remove(req);

        if (debugSourceRequirement) {
            System.out.println("\nafter unbind, Dump Tables");
            dumpSourceToAreaTable();
            dumpAreaToSourceTable();
        }
    }

    /**
     * Removes the source together with its requirement and all of its area
     * links.
     */
    public boolean removeElectronicSource(ElectronicSource source) {
        if (!electronicSources.contains(source)) return false;
        if ( debugSourceRequirement ) {
            System.out.println("removeElectronicSource");
        }
        unbindElectronicSource(source);
        return true;
    }
    /**
     * Unlinks the source from the given area when other areas still use it;
     * otherwise removes the source completely.
     */
    public boolean removeElectronicSourceFromArea(
            ElectronicSource source, ListeningArea area) {
        if (!electronicSources.contains(source)) return false;
        // The area count comes from the source's requirement, since area links are keyed by
        // requirement; the thresholds are those of removeSourceRequirementFromArea.
        SourceRequirement req = deviceToRequirement(source);
        if (sourceToAreaTable.sizeAtKey(req) > 1 ) {
            sourceToAreaTable.removeFromVectorAtKey(area, req);
            areaToSourceTable.removeFromVectorAtKey(req, area);
            return true;
        }
        else return removeElectronicSource(source);
    }
    /**
     * Copies the list first because each unbind removes the source from electronicSources and
     * renumbers the rest.
     */
    public void clearElectronicSources() {
        ElectronicSource[] sources = getElectronicSources();
        for (int i=0; i< sources.length; i++)
            unbindElectronicSource(sources[i]);
    }
    public int getNumberOfElectronicSources() {
        return electronicSources.size();
    }
    public ElectronicControl[] getElectronicControls() {
        ElectronicControl[] data = new ElectronicControl[ electronicControls.
                size() ];
        data = (ElectronicControl[])electronicControls.toArray(data);
        return data;
    }
    /**
     * Same pattern as addElectronicSource: the ID is the new list size, and an unpaired control
     * gets a requirement from the control factory.
     */
    public void addElectronicControl(ElectronicControl control) {
        if (control == null) throw new IllegalArgumentException(
                "Null ElectronicControl") ;
        electronicControls.add(control);
        control.setID(electronicControls.size());
        if ( debug_reqs ) {
            System.out.println("\nAdding control to facility\n----------------------");
            control.dumpState();
        }
        if (!controlToRequirementTable.containsKey(control)) {
            ElectronicControlFactory cf =
                    ElectronicControlFactory.theInstance();
            ControlRequirement req = cf.mapControlToControlRequirement(
                    control);
            // Bound before addControlRequirement, so that method sees the requirement as paired,
            // returns true without consulting the factory and builds no second device.
            bindRequirementToDevice(control, req);
            addControlRequirement(req);
            if ( debug_reqs ) {
                System.out.println("\n  Adding control requirement to facility\n");
                req.dump();
                System.out.println("----------------------\n");
            }
        }
    }
    private void unbindElectronicControl(ElectronicControl control) {
        ControlRequirement req = (ControlRequirement)controlToRequirementTable.
                get(control);
        unbindControlAndRequirement(control, req);
    }

    private void unbindElectronicControl(ControlRequirement req) {
        ElectronicControl control = (ElectronicControl)
                requirementToControlTable.get(req);
        unbindControlAndRequirement(control, req);
    }
    /**
     * Console listing of areas in list order, printed as part of dumpTables.
     */
    protected void dumpListeningAreaList() {
        System.out.println("\nListening Area List: ");
        Iterator iterator = listeningAreas.iterator();
        while(iterator.hasNext()) {
            ListeningArea area = (ListeningArea)iterator.next();
            System.out.println( " area < " +
                                           area.getListeningAreaName() + ", " +
                                           area);
        }
    }
    protected void dumpAcousticSpaceList() {
        System.out.println("\nAcoustic Space List: ");
        Iterator spaceIterator = acousticSpaces.iterator();
        while(spaceIterator.hasNext()) {
            AcousticSpace space = (AcousticSpace)spaceIterator.next();
            System.out.println( " space < " +
                                           space.getName() + ", " +
                                           space);
        }
    }
    /**
     * Prints every link table and both object lists to standard output; getControlAreas calls it
     * before throwing on a bad key.
     */
    public void dumpTables() {
        System.out.println("\n\n------------------------\nDump Tables\n");
        dumpSpaceToAreaTable();
        dumpAreaToSpaceTable();
        dumpControlToAreaTable();
        dumpAreaToControlTable();
        dumpSourceToAreaTable();
        dumpAreaToSourceTable();
        dumpListeningAreaList();
        dumpAcousticSpaceList();
        System.out.println("\n------------------------\n\n");
    }
    private void dumpSpaceToAreaTable() {
        System.out.println("Dump spaceToAreaTable");
        Enumeration list = spaceToAreaTable.keys();
        while (list.hasMoreElements()) {
            AcousticSpace space = (AcousticSpace)list.nextElement();
            System.out.println("  space: " + space.getName() + " " + space);
            Vector content = spaceToAreaTable.get(space);
            Iterator items = content.iterator();
            while (items.hasNext()) {
                ListeningArea area = (ListeningArea)items.next();
                System.out.println("    area: " + area.getListeningAreaName() + " " + area);
            }
        }
    }
    private void dumpAreaToSpaceTable() {
        System.out.println("Dump areaToSpaceTable");
        Enumeration list = areaToSpaceTable.keys();
        while (list.hasMoreElements()) {
            ListeningArea area = (ListeningArea)list.nextElement();
            AcousticSpace space = (AcousticSpace)areaToSpaceTable.get(area);
            System.out.println("  area: " + area.getListeningAreaName() + " <=> space: " + space.getName());
        }
    }
    /**
     * Control-side dumps print the bound device's system ID for each requirement key, read through
     * deviceFromRequirement.
     */
    private void dumpControlToAreaTable() {
        System.out.println("Dump controlToAreaTable");
        Enumeration list = controlToAreaTable.keys();
        while (list.hasMoreElements()) {
            ControlRequirement req = (ControlRequirement)list.nextElement();
            ElectronicControl c = deviceFromRequirement(req);
            System.out.println("  control requirement:  [" + c.getSystemDeviceID() + "]");
            req.dump();
            Vector content = controlToAreaTable.get(req);
            Iterator items = content.iterator();
            while (items.hasNext()) {
                ListeningArea area = (ListeningArea)items.next();
                System.out.println("    area: " + area.getListeningAreaName());
            }
        }
    }
    private void dumpSourceToAreaTable() {
        System.out.println("Dump sourceToAreaTable");
        Enumeration list = sourceToAreaTable.keys();
        while (list.hasMoreElements()) {
            SourceRequirement req = (SourceRequirement)list.nextElement();
            System.out.println("  source requirement: " + req.getModelName());
            Vector content = sourceToAreaTable.get(req);
            Iterator items = content.iterator();
            while (items.hasNext()) {
                ListeningArea area = (ListeningArea)items.next();
                System.out.println("    area: " + area.getListeningAreaName());
            }
        }
    }
    private void dumpAreaToSourceTable() {
        System.out.println("Dump areaToSourceTable");
        Enumeration list = areaToSourceTable.keys();
        while (list.hasMoreElements()) {
            ListeningArea area = (ListeningArea)list.nextElement();
            System.out.println("  area: " + area.getListeningAreaName());
            Vector content = areaToSourceTable.get(area);
            Iterator items = content.iterator();
            while (items.hasNext()) {
                SourceRequirement req = (SourceRequirement)items.next();
                System.out.println("    source requirement: " + req.getModelName());
            }
        }
    }
    private void dumpAreaToControlTable() {
        System.out.println("Dump areaToControlTable");
        Enumeration list = areaToControlTable.keys();
        while (list.hasMoreElements()) {
            ListeningArea area = (ListeningArea)list.nextElement();
            ControlRequirement req = (ControlRequirement)areaToControlTable.get(area);
            ElectronicControl c = deviceFromRequirement(req);
            System.out.println("  area: " + area.getListeningAreaName() +
                    " <=> control requirement: [" + c.getSystemDeviceID() + "]");
            req.dump();
        }
    }
    /**
     * Mirror of unbindSourceAndRequirement for controls: both mirror entries, both list slots and
     * the listener go, controls are renumbered from 1, and each linked area loses its single
     * control entry.
     */
    private void unbindControlAndRequirement(ElectronicControl control, ControlRequirement req) {
        if (debugControlRequirement) {
            System.out.println("\nbefore unbind, Dump Tables");
            dumpControlToAreaTable();
            dumpAreaToControlTable();
        }
        controlToRequirementTable.remove(control);
        requirementToControlTable.remove(req);
        controlRequirements.remove(req);
        electronicControls.remove(control);
        setControlIDs();
        PropertyChangeListener listener = (PropertyChangeListener)
                controlRequirementToListenerTable.get(req);
        if (listener != null) {
            req.removeListener(listener);
        }
        controlRequirementToListenerTable.remove(req);
        // Read before the requirement's key is removed below; since an area holds at most one
        // control, removing each listed area's entry removes exactly this requirement's links on
        // the area side.
        Vector areas =  controlToAreaTable.get(req);
        if (areas != null) {
            Iterator entries = areas.iterator();
            while (entries.hasNext()) {
                ListeningArea area = (ListeningArea)entries.next();
                areaToControlTable.remove(area);
            }
        }
        controlToAreaTable.remove(req);
        if (debugControlRequirement) {
            System.out.println("\nafter unbind, Dump Tables");
            dumpControlToAreaTable();
            dumpAreaToControlTable();
        }
    }
    /**
     * Returns false for a control not in the list; otherwise the control, its requirement, its
     * listener and all its area links are removed.
     */
    public boolean removeElectronicControl(ElectronicControl control) {
        if (!electronicControls.contains(control)) return false;
        if ( debugControlRequirement ) {
            System.out.println("removeElectronicControl");
        }
        unbindElectronicControl(control);
        return true;
    }
    /**
     * Same threshold as removeControlRequirementFromArea applied to the control's requirement:
     * more than one area keeps the control on the others, one or none removes it.
     */
    public boolean removeElectronicControlFromArea(ElectronicControl control, ListeningArea area) {
        if (!electronicControls.contains(control)) return false;
        ControlRequirement req = deviceToRequirement(control);

        if (controlToAreaTable.sizeAtKey(req) > 1 ) {
            controlToAreaTable.removeFromVectorAtKey(area, req);
            areaToControlTable.remove(area);
            return true;
        }
        else return removeElectronicControl(control);
    }
    /**
     * Copies the list first because each unbind removes the control from electronicControls and
     * renumbers the rest.
     */
    public void clearElectronicControls() {
        ElectronicControl[] controls = getElectronicControls();
        for (int i=0; i< controls.length; i++)
            unbindElectronicControl(controls[i]);
    }
    public int getNumberOfElectronicControls() {
        return electronicControls.size();
    }
    public SystemConfiguration getSystemConfiguration() {
        return systemConfiguration;
    }
    /**
     * Plain assignment: nothing held by the old configuration is carried over, and later calls
     * such as removeAcousticSpace act on the new object.
     */
    public void setSystemConfiguration(SystemConfiguration configuration) {
        systemConfiguration = configuration;
    }
    /**
     * Candidate amplifiers are a plain list with no links to other objects; nulls are rejected,
     * duplicates are not.
     */
    public void addCandidateAmplifier(Amplifier amp) {
        if (amp == null) throw new IllegalArgumentException("Null Amplifier") ;
        candidateAmplifiers.add(amp);
    }
    public Amplifier[] getCandidateAmplifiers() {
        Amplifier[] data = new Amplifier[ candidateAmplifiers.size() ];
        data = (Amplifier[])candidateAmplifiers.toArray(data);
        return data;
    }
    public boolean removeCandidateAmplifier(Amplifier amp) {
        return candidateAmplifiers.remove(amp);
    }
    public void clearCandidateAmplifiers() {
        candidateAmplifiers.clear();
    }
    public int getNumberOfCandidateAmplifiers() {
        return candidateAmplifiers.size();
    }
    /**
     * The console version prints facility state, the configuration with its tables, its block
     * diagram and then this class's link tables; the writer version below writes only the state
     * and the block diagram.
     */
    public void dumpSystemConfiguration() {
        dumpState();
        systemConfiguration.dump(true);
        systemConfiguration.dumpTables();
        dumpBlockDiagram();
        dumpTables();
    }
    public void dumpSystemConfiguration(BufferedWriter out) {
        // dump facility state first
        dumpState(out);
        // then the block diagram of the system configuration
        dumpBlockDiagram(out);
    }

    /**
     * Rebuilt from scratch on each call: areas with feature 3 set each get their own group number
     * counting from 1 in list order, all others share 0. Example: areas A with feature 3, B
     * without and C with get 1, 0 and 2.
     */
    private void fillAreaGroupTable() {
        ListeningArea[] areas = getListeningAreas();
        areaToGroupTable.clear();
        int groupIndex = 1;
        ListeningArea area;
        Integer iObject;
        for (int i = 0; i < areas.length; i++) {
            area = areas[i];
            if (area.getFeature(3)) {
                // groupIndex advances only for feature-3 areas, so their tags never collide with
                // each other or with 0.
                iObject = new Integer(groupIndex);
                groupIndex++;
            }
            else {
                iObject = new Integer(0);
            }
            areaToGroupTable.put(area, iObject);
        }
    }
    
    /**
     * -1 marks an area absent from the table, such as one added since the table was last filled by
     * synchronizeDevices or buildControlZones.
     */
    public int getAreaGroupTag(ListeningArea area) {
        if (!areaToGroupTable.containsKey(area)) return (-1);
        Integer iObject = (Integer)areaToGroupTable.get(area);
        return iObject.intValue();
    }
    
    /**
     * Groups listening areas into zones so that areas with equal source tag, control tag and group
     * tag share one zone. Zones are rebuilt from nothing each call, and tags are read from the
     * current device IDs and area links.
     */
    public void buildControlZones() {
        int sourceTag;
        int controlTag;
        int groupTag;
        clearElectronicZones();
        // Refilling first gives every current area a group tag, so none of them reads -1 below.
        fillAreaGroupTable();
        boolean matchFound;
        ElectronicZone thisZone = null;
        // The source count is the base of the positional source tag; reading it once encodes every
        // area in the same base.
        int numberOfSources = getNumberOfElectronicSources();
        getNumberOfElectronicControls();
        ListeningArea[] listeningAreas = getListeningAreas();
        Iterator zoneIterator;
        for (int j = 0; j < listeningAreas.length; j++) {
            ListeningArea thisArea = listeningAreas[j];
            sourceTag = getAreaSourcePriorityTag(numberOfSources, thisArea);
            controlTag = getAreaControlTag(thisArea);
            groupTag = getAreaGroupTag(thisArea);
            matchFound = false;
             // Linear search over the zones built so far; the first zone with all three tags equal
             // takes the area. Example: two areas fed by sources 1 then 2, both on control 3 and
             // group 0, share one zone, while a third area with feature 3 set gets a group tag of
             // its own and so a new zone.
             zoneIterator = electronicZones.iterator();
            while(zoneIterator.hasNext()) {
                thisZone = (ElectronicZone)zoneIterator.next();
                if (thisZone.getSourcePriorityTag() == sourceTag &&
                    thisZone.getControlTag() == controlTag && 
                    thisZone.getGroupTag() == groupTag) {
                    matchFound = true;
                    break;
                }
            }
            if (!matchFound) {
                thisZone = new ElectronicZoneImpl();
                thisZone.setSourcePriorityTag(sourceTag);
                thisZone.setControlTag(controlTag);
                thisZone.setGroupTag(groupTag);
                addElectronicZone(thisZone);
            }
            // thisZone holds either the matched zone, since the loop breaks on a match, or the one
            // just created.
            thisZone.addListeningArea(thisArea);
        }     
    }

    /**
     * Uses the current number of sources as the base of the tag.
     */
    public int getAreaSourcePriorityTag(ListeningArea area) {
        int numberOfSources = electronicSources.size();
        return getAreaSourcePriorityTag(numberOfSources, area);
    }
   
    /**
     * Reads the area's source IDs, in the order its source list holds them, as digits of a
     * base-numSources number. Example: with 4 sources and IDs 2 then 3, tag = (0*4+2)*4+3 = 11,
     * while 3 then 2 gives 14. IDs run from 1 to numSources, so no digit is 0 and distinct ID
     * sequences give distinct tags; an area with no sources gives 0. Many linked sources can
     * exceed int range and wrap.
     */
    protected int getAreaSourcePriorityTag(int numSources, ListeningArea area) {
        ElectronicSource[] sources = getAreaSources(area);
        int tag = 0;
        ElectronicSource source;
        for (int i = 0; i < sources.length; i++) {
            source = sources[i];
            tag *= numSources;
            tag += source.getID();
        }
        return tag;
    }
    
    /**
     * A control ID, which starts at 1, or 0 when the area has no bound control, so 0 cannot be
     * confused with a real control.
     */
    public int getAreaControlTag(ListeningArea area)  {
        int tag = 0;
        ElectronicControl control = getAreaControl(area);
        if (control != null)
            tag += control.getID();
        return tag;
    }

    public int getNumberOfElectronicZones() {
        return electronicZones.size();
    }
    public FacilityInfo getFacilityInfo() {
        return facilityInfo;
    }
    /**
     * Scheduled events are a plain list with no links to other objects; nulls are rejected.
     */
    public void addScheduledEvent(ScheduledEvent event) {
        if (event == null) throw new IllegalArgumentException(
                "Null ScheduledEvent");
        scheduledEvents.add(event);
    }
    public ScheduledEvent[] getScheduledEvents() {
        ScheduledEvent[] data = new ScheduledEvent[ scheduledEvents.size() ];
        data = (ScheduledEvent[])scheduledEvents.toArray(data);
        return data;
    }
    public boolean removeScheduledEvent(ScheduledEvent event) {
        return scheduledEvents.remove(event);
    }
    public void clearScheduledEvents() {
        scheduledEvents.clear();
    }
    public int getNumberOfScheduledEvents() {
        return scheduledEvents.size();
    }
    /**
     * Prints each part of the facility to standard output in a fixed order, ending with the system
     * configuration.
     */
    public void dumpState() {
        System.out.println("\n----------------------------------------------");
        System.out.println("Facility Dump: ");
        System.out.println("----------------------------------------------");
        // start with site information
        System.out.println("\n   <facility> Site Info: ");
        facilityInfo.dump();
        // then electronic devices
        dumpElectronicSources();
        dumpElectronicControls();
        // then control zones
        dumpElectronicZones();
        // then spaces
        dumpNonAcousticSpaces();
        dumpAcousticSpaces();
        // and listening areas
        dumpListeningAreas();
        dumpTheSystemConfiguration();
    }
    
    /**
     * Write failures are caught and reported on standard error rather than thrown, and the flushes
     * after each group push out what was written before any failure.
     */
    public void dumpState(BufferedWriter out) {
        try {

            out.write("\n----------------------------------------------\n");
            out.write("Facility Dump: \n");
            out.write("----------------------------------------------\n");
            // first do site information
            out.write("\n   <facility> Site Info: \n");
            facilityInfo.dump(out);
            out.flush();
            // then do electronic devices
            dumpElectronicSources(out);
            dumpElectronicControls(out);
            out.flush();
            // then do control zones
            dumpElectronicZones(out);
            // then do spaces
            dumpNonAcousticSpaces(out);
            dumpAcousticSpaces(out);
            // then do system configuration stuff
            out.flush();
            dumpTheSystemConfiguration(out);
            out.flush();

        } catch (IOException e) {
            System.err.println("IO exception thrown: " + e);
        }
    }   
    
    protected void dumpTheSystemConfiguration() {
        System.out.println("\n   <facility> System Configuration: ");
        systemConfiguration.dump(true);         
    }
    /**
     * An IOException from the configuration's writer is reported on standard error and not passed
     * on.
     */
    protected void dumpTheSystemConfiguration(BufferedWriter out) {
        try {

            out.write("\n   <facility> System Configuration:\n");
            systemConfiguration.dump(out);

        } catch (IOException e) {
            System.err.println("IO exception thrown: " + e);
        }
    }
    public void dumpBlockDiagram() {
        systemConfiguration.dumpBlockDiagram();
    }    
    public void dumpStreamDiagram() {
        systemConfiguration.dumpStreamDiagram();
    }

    public void dumpBlockDiagram(BufferedWriter out) {
        systemConfiguration.dumpBlockDiagram(out);
    }
    protected void dumpElectronicSources() {
        System.out.println("\n   <facility> Electronic Source List: ");
        ElectronicSource  source  = null;
        Iterator sourceIterator = electronicSources.iterator();
        while(sourceIterator.hasNext()) {
            source = (ElectronicSource)sourceIterator.next();
            source.dumpState();
        }
    }
    protected void dumpElectronicSources(BufferedWriter out) {
        try {
            out.write("\n   <facility> Electronic Source List: \n");
            ElectronicSource  source  = null;
            Iterator sourceIterator = electronicSources.iterator();
            while(sourceIterator.hasNext()) {
                source = (ElectronicSource)sourceIterator.next();
                source.dumpState(out);
            }
        } catch (IOException e) {
            System.err.println("IO exception thrown: " + e);
        }
    }
    protected void dumpElectronicControls() {
        System.out.println("\n   <facility> Electronic Control List: ");
        ElectronicControl control = null;
        Iterator controlIterator = electronicControls.iterator();
        while(controlIterator.hasNext()) {
            control = (ElectronicControl)controlIterator.next();
            control.dumpState();
        }
    }
    protected void dumpElectronicControls(BufferedWriter out) {
        try {
            out.write("\n   <facility> Electronic Control List: \n");
            ElectronicControl control = null;
            Iterator controlIterator = electronicControls.iterator();
            while(controlIterator.hasNext()) {
                control = (ElectronicControl)controlIterator.next();
                control.dumpState(out);
            }
        } catch (IOException e) {
            System.err.println("IO exception thrown: " + e);
        }
    }
    protected void dumpElectronicZones() {
        System.out.println("\n   <facility> Control Zone List: ");
        ElectronicZone zone = null;
        Iterator zoneIterator = electronicZones.iterator();
        while(zoneIterator.hasNext()) {
            zone = (ElectronicZone)zoneIterator.next();
            zone.dumpState();
        }
    }
    protected void dumpElectronicZones(BufferedWriter out) {
        try {
            out.write("\n   <facility> Control Zone List:\n");
            ElectronicZone zone = null;
            Iterator zoneIterator = electronicZones.iterator();
            while(zoneIterator.hasNext()) {
                zone = (ElectronicZone)zoneIterator.next();
                zone.dumpState(out);
            }
        } catch (IOException e) {
            System.err.println("IO exception thrown: " + e);
        }
    }

    /**
     * Prints each area with the name of its linked space, or none when getAreaSpace returns null,
     * followed by the area's own state.
     */
    protected void dumpListeningAreas() {
        System.out.println("\n   <facility> Listening Area List: ");
        AcousticSpace space = null;
        Iterator iterator = listeningAreas.iterator();
        while(iterator.hasNext()) {
            ListeningArea area = (ListeningArea)iterator.next();
            space = getAreaSpace(area);
            System.out.println("This listening area < " +
                                           area.getListeningAreaName() +
                                           " is associated with acoustic space < " +
                                           (space != null ? space.getName() : "none") + " >");
            area.dumpState();
        }
    }
 
    protected void dumpAcousticSpaces() {
        System.out.println("\n   <facility> Acoustic Space List: ");
        Iterator spaceIterator = acousticSpaces.iterator();
        while(spaceIterator.hasNext()) {
            AcousticSpace space = (AcousticSpace)spaceIterator.next();
            space.dumpState();
        }
    }
    protected void dumpAcousticSpaces(BufferedWriter out) {
        try {
            out.write("\n   <facility> Acoustic Space List:\n");
            Iterator spaceIterator = acousticSpaces.iterator();
            while(spaceIterator.hasNext()) {
                AcousticSpace space = (AcousticSpace)spaceIterator.next();
                space.dumpState(out);
            }
        } catch (IOException e) {
            System.err.println("IO exception thrown: " + e);
        }
    }    
    protected void dumpNonAcousticSpaces() {
        System.out.println("\n   <facility> Non-Acoustic Space List: ");
        Iterator spaceIterator = nonAcousticSpaces.iterator();
        while(spaceIterator.hasNext()) {
            NonAcousticSpace space = (NonAcousticSpace)spaceIterator.next();
            space.dumpState();
        }
    }
    protected void dumpNonAcousticSpaces(BufferedWriter out) {
        try {
            out.write("\n   <facility> Non-Acoustic Space List:\n");
            Iterator spaceIterator = nonAcousticSpaces.iterator();
            while(spaceIterator.hasNext()) {
                NonAcousticSpace space = (NonAcousticSpace)spaceIterator.next();
                space.dumpState(out);
            }
        } catch (IOException e) {
            System.err.println("IO exception thrown: " + e);
        }
    }
    
    /**
     * True as soon as one linked area is discrete or, failing that, has at least one region; a
     * space with no linked areas gives false. A non-discrete area is cast to
     * ContinuousListeningArea, so any other non-discrete type would throw ClassCastException.
     */
    public boolean containsRealAreas(AcousticSpace space) {
        ListeningArea[] areas = getSpaceAreas(space);
        for (int i = 0; i < areas.length; i++) {
            if (areas[i].getIsDiscrete())
                return true;
            else {
                ContinuousListeningArea cArea = (ContinuousListeningArea)areas[i];
                int num = cArea.getNumRegions();
                if (num > 0)
                    return true;
            }
        }
        return false;
    }
    
    /**
     * Returns a new LoudspeakerModelLotImpl; the overload passes device, quantity and tap value
     * straight to its constructor.
     */
    public LoudspeakerModelLot newLoudspeakerModelLot() {
        return new LoudspeakerModelLotImpl();
    }
    
    public LoudspeakerModelLot newLoudspeakerModelLot (Loudspeaker device,
                                                        int qty, double tap) {
        return new LoudspeakerModelLotImpl(device, qty, tap);
    }
   
    /**
     * This and the space-configuration methods that follow forward to the current
     * systemConfiguration and keep no state of their own here.
     */
    public boolean clearSpaceConfigs(AcousticSpace space) {
        return systemConfiguration.clearSpaceConfigs(space);
    }        
    
    public boolean removeSpaceConfig(AcousticSpace space, 
                                     LoudspeakerConfiguration config) {
        return systemConfiguration.removeSpaceConfig(space, config);
    }
    
    public LoudspeakerConfiguration newSpaceConfig(AcousticSpace space) {
        return systemConfiguration.newSpaceConfig(space);
    }
    
    public void addSpaceConfig (AcousticSpace space, 
                                LoudspeakerConfiguration config) {
        systemConfiguration.addSpaceConfig(space, config);
    }
    
    public void replaceLoudspeakerConfiguration (AcousticSpace space,
            LoudspeakerConfiguration newConfig, LoudspeakerConfiguration oldConfig) {
        systemConfiguration.replaceSpaceConfig(space, newConfig, oldConfig);
    }          
    
    public LoudspeakerConfiguration[] getSpaceConfigs(AcousticSpace space) {
        return systemConfiguration.getSpaceConfigs(space);
    }       
    
    public LoudspeakerConfiguration getBestSpaceConfig(AcousticSpace space) {
        return systemConfiguration.getBestSpaceConfig(space);
    }        
    
    public boolean  setBestSpaceConfig (AcousticSpace space, 
                                        LoudspeakerConfiguration config) {
        return systemConfiguration.setBestSpaceConfig(space, config);
    }
    
    public int getNumSpaceConfigs (AcousticSpace space) {
        return systemConfiguration.getNumSpaceConfigs(space);
    }
    
    /**
     * Moves an area to a space, keeping at most one space per area. Returns false for a null area,
     * for a null space when the area has no space, and when the area is already in the given
     * space; a null space with an existing link only removes that link and returns true.
     */
    public boolean linkSpaceAndArea(AcousticSpace space, ListeningArea area) {
        if (area == null) return false;
        AcousticSpace oldSpace = null;
        Object obj = areaToSpaceTable.get(area);
        if (obj == null) {
            if (space == null) return false;
        }
        else {
            oldSpace = (AcousticSpace)obj;
            if (space == oldSpace) return false;
        }
        // The old link leaves both tables before the new one is added, so the area never appears
        // under two spaces.
        if (obj != null) {      //  remove old area to space link
            areaToSpaceTable.remove(area);
            spaceToAreaTable.removeFromVectorAtKey(area, oldSpace);
        }
        if (space != null) {    //  add new area to space link
             areaToSpaceTable.put(area, space);
            // Creates the space's area vector on first use before the area is appended to it.
            if(!spaceToAreaTable.containsKey(space)){
                Vector vector = new Vector();
                spaceToAreaTable.put(space, vector);
            }

            spaceToAreaTable.addToVectorAtKey(area, space);
        }
        if ( debug_floor_plan_shape )
            space.dumpRegions(area);
        return true;
    }
    
    /**
     * Resolves the device to its requirement, since area links are kept by requirement; a null or
     * unpaired source returns false.
     */
    public boolean linkSourceAndArea(ElectronicSource source, ListeningArea area) {
        if ( debug_reqs ) {
            System.out.println("\nLinking source and area\n------------------------");
            source.dumpState();
        }
        if (source == null) {
            if ( debug_reqs ) System.out.println("  source is null, return");
            return false;
        }
        if (area == null) {
             if ( debug_reqs ) System.out.println("  area is null, return");
            return false;
        }
        SourceRequirement req = deviceToRequirement(source);
        if (req == null) {
            if ( debug_reqs ) System.out.println("  req is null, return");
            return false;
        }
        if ( debug_reqs ) {
            System.out.println("    corresponding source requirement\n");
            req.dump();
            System.out.println("----------------------\n");
        }
        return linkSourceAndArea(req, area);
    }

    /**
     * Links in both directions and then lets the area's control be re-matched, because the area's
     * source count has changed.
     */
    public boolean linkSourceAndArea(SourceRequirement req, ListeningArea area) {
        if (debugSourceRequirement) System.out.println("linkSourceAndArea");
        
        if (area == null) return false;

        if (req == null) return false;
        
        if ( debugSourceRequirement ) {
            System.out.println("  Dump Source Requirement");
            req.dump();
        }
        // Creates the area's vector before the duplicate test so the lookup below has a key to
        // search.
        if (!areaToSourceTable.containsKey(area)) {
            if ( debugSourceRequirement ) System.out.println("  No area key in areaToSourceTable, add one");
            Vector vector = new Vector();
            areaToSourceTable.put(area, vector);
        }
            // reject already linked areas
        if (areaToSourceTable.containsObjectAtKey(req, area)) return false;

        areaToSourceTable.addToVectorAtKey(req, area);
        
        if (!sourceToAreaTable.containsKey(req)) {
            if ( debugSourceRequirement ) System.out.println("  No req key in sourceToAreaTable, add one");
            Vector vector = new Vector();
            sourceToAreaTable.put(req, vector);
        }
        
            // reject already linked areas
        if (sourceToAreaTable.containsObjectAtKey(area, req)) return false;

        // Appends, so the area's source order, and with it the digit order in
        // getAreaSourcePriorityTag, follows the order of linking.
        sourceToAreaTable.addToVectorAtKey(area, req);
        
        if ( debugSourceRequirement ) {
            System.out.println("  After add >>>  ...");
            dumpAreaToSourceTable();
            dumpSourceToAreaTable();
        }
        matchControlToSourceNumber(area);
        return true;
    }

    public boolean linkControlAndArea(ElectronicControl control, ListeningArea area) {
        return linkControlAndArea(control, area, true);
    }
    /**
     * With matchNumSources false the area's control keeps its model even if the area's source
     * count changes its fit; the two-argument overload passes true.
     */
    public boolean linkControlAndArea(ElectronicControl control, ListeningArea area, boolean matchNumSources) {
        if ( debug_reqs ) {
            System.out.println("\nLinking control and area\n------------------------");
            control.dumpState();
        }
        if (control == null) {
            if ( debug_reqs ) System.out.println("  control is null, return");
            return false;
        }
        if (area == null) {
            if ( debug_reqs ) System.out.println("  area is null, return");
            return false;
        }
        ControlRequirement req = deviceToRequirement(control);
        if (req == null) {
            if ( debug_reqs ) System.out.println("  req is null, return");
            return false;
        }
        if ( debug_reqs ) {
            System.out.println("    corresponding control requirement\n");
            req.dump();
            System.out.println("----------------------\n");
        }
        boolean result = linkControlAndArea(req, area, matchNumSources);
        if (matchNumSources)
                matchControlToSourceNumber(area);
        return result;
    }

    /**
     * Only controls with select capability are re-matched: the factory is asked for the model
     * suited to the area's current source count, and when that key is not the control's current
     * key, replaceControl rebuilds the control. Areas without a control are left alone.
     */
    private void matchControlToSourceNumber(ListeningArea area) {
        ControlRequirement req = (ControlRequirement)areaToControlTable.get(area);
        if (req == null) return;
        if ( debug_reqs )
            System.out.println("\n\nfacility.matchControlToSourceNumber");
        if (req.getSelectCapability()) {
            ElectronicControlFactory cf =
                    ElectronicControlFactory.theInstance();
            ElectronicControl control = deviceFromRequirement(req);
            int numSourcesControlled = control.getNumberOfSourcesControlled();

            int numAreaSources = getNumAreaSources(area);
            // The fit here uses this area's source count, while replaceControl computes its own
            // count from the first area the requirement controls.
            ModelKey key = cf.mapControlRequirementToControl(req, numAreaSources);
            if ( debug_reqs ) {
                System.out.println("control <" + control.getModelName() + "> [" + control.getSystemDeviceID() +"]");
                System.out.println("getNumSourcesControlled = " + numSourcesControlled);
            }
            if (key != control.getModelKey()) {
                if ( debug_reqs )
                    System.out.println("replace Control since sources controlled: " +
                        numSourcesControlled + " is not best match for [" +
                        numAreaSources + "] area sources\n\n");
                replaceControl(req);
            }
            else {
                if ( debug_reqs )
                    System.out.println("Do NOT replace Control\n\n");
            }
        }
    }

    public boolean linkControlAndArea(ControlRequirement req, ListeningArea area) {
        return linkControlAndArea(req, area, true);
    }

    /**
     * Sets or moves the area's single control link. Returns false for a null area, for a null
     * requirement when the area has none, and when the same requirement is already linked; a null
     * requirement with an existing link only removes it.
     */
    public boolean linkControlAndArea(ControlRequirement req, ListeningArea area, boolean matchNumSources) {
        if ( debugControlRequirement ) System.out.println("linkControlAndArea");
        if (area == null) return false;
        ControlRequirement oldReq = null;
        Object obj = areaToControlTable.get(area);
        if (obj == null) {
            if (req == null) return false;
        }
        else {
            oldReq = (ControlRequirement)obj;
            if (req == oldReq) return false;
        }
          
        if (obj != null) {     //  remove old area to control link
            if (debugControlRequirement) {
                System.out.println("Before > remove old link");
                dumpAreaToControlTable();
                dumpControlToAreaTable();
            }
             
            // Both sides of the old link go before the new one is made, so the old requirement no
            // longer lists this area.
            areaToControlTable.remove(area);
            controlToAreaTable.removeFromVectorAtKey(area, oldReq);
            
            if (debugControlRequirement) {
                System.out.println("After > remove old link");
                dumpAreaToControlTable();
                dumpControlToAreaTable();
            }
        }
        if (req != null) {
            if ( debugControlRequirement ) {
                System.out.println("\n\n Dump Control Requirement\n");
                req.dump();
            }

            areaToControlTable.put(area, req);
                
            if(!controlToAreaTable.containsKey(req)){
                Vector vector = new Vector();
                controlToAreaTable.put(req, vector);
            }
                // reject already linked areas
            if (controlToAreaTable.containsObjectAtKey(area, req)) return false;

            controlToAreaTable.addToVectorAtKey(area, req);

            if ( debugControlRequirement ) {
                System.out.println("After add >>>  ...");
                dumpAreaToControlTable();
                dumpControlToAreaTable();
            }
        }
        
        // Re-matching runs after the link change so the control is chosen for the area's present
        // sources.
        if (matchNumSources)
                matchControlToSourceNumber(area);
        // Feature 12 mirrors the linked requirement's volume capability and feature 14 its select
        // capability; both become false when a null requirement removes the link.
        area.getSystemFeatures().setFeature(12,
                                            req != null && req.getVolumeCapability());
        area.getSystemFeatures().setFeature(14,
                                            req != null && req.getSelectCapability());
        return true;
    }

    /**
     * Each side is removed on its own, so the result is true if either table held the link;
     * nothing else about the area or space changes.
     */
    public boolean unlinkSpaceAndArea(AcousticSpace space, ListeningArea area) {
        boolean unlinked = false;

        if (areaToSpaceTable.containsKey(area)) {
            areaToSpaceTable.remove(area);
            unlinked = true;
        }
        if (spaceToAreaTable.containsKey(space)) {
            boolean result = spaceToAreaTable.removeFromVectorAtKey(area, space);
            if (result) unlinked = true;
        }

        return unlinked;
    }

    public boolean unlinkSourceAndArea(ElectronicSource source, ListeningArea area) {
        SourceRequirement req = deviceToRequirement(source);
        if ( debug_reqs ) {
            System.out.println("\nUnlinking source and area:");
            source.dumpState();
        }
        return unlinkSourceAndArea(req, area);
    }

    /**
     * Unlinks, then re-matches the area's control to its reduced source count; removeListeningArea
     * uses the no-side-effects variant instead.
     */
    public boolean unlinkSourceAndArea(SourceRequirement req, ListeningArea area) {
        if ( debug_reqs ) {
            System.out.println("\nUnlinking source requirement and area");
            req.dump();
        }
        boolean unlinked = unlinkSourceAndAreaNoSideEffects(req, area);
        matchControlToSourceNumber(area);
        return unlinked;
    }

    /**
     * True when either direction held the link; a requirement or area missing from its table is
     * skipped.
     */
    private boolean unlinkSourceAndAreaNoSideEffects(SourceRequirement req, ListeningArea area) {
        boolean unlinked = false;

        if (sourceToAreaTable.containsKey(req)) {
            boolean result = sourceToAreaTable.removeFromVectorAtKey(area, req);
            if (result) unlinked = true;
        }
        if (areaToSourceTable.containsKey(area)) {
            boolean result = areaToSourceTable.removeFromVectorAtKey(req, area);
            if (result) unlinked = true;
        }

        return unlinked;
    }

    public boolean unlinkControlAndArea(ElectronicControl control, ListeningArea area) {
        ControlRequirement req = deviceToRequirement(control);
        if ( debug_reqs ) {
            System.out.println("\nUnlinking control and area:");
            control.dumpState();
        }
        return unlinkControlAndArea(req, area);
    }

    /**
     * Removes the area's control entry, drops the area from the requirement's list, and clears
     * features 12 and 14 only when something was removed.
     */
    public boolean unlinkControlAndArea(ControlRequirement req, ListeningArea area) {
        if ( debug_reqs ) {
            System.out.println("\nUnlinking control requirement and area");
            req.dump();
        }
        boolean unlinked = false;

        if (areaToControlTable.containsKey(area)) {
            areaToControlTable.remove(area);
            unlinked = true;
        }
        if (controlToAreaTable.containsKey(req)) {
            boolean result = controlToAreaTable.removeFromVectorAtKey(area, req);
            if (result) unlinked = true;
        }
        if (unlinked) {
            area.getSystemFeatures().setFeature(12, false);
                area.getSystemFeatures().setFeature(14, false);
        }
        return unlinked;
    }

    /**
     * Null both for an area never linked to a space and for one whose link was removed.
     */
    public AcousticSpace getAreaSpace(ListeningArea key) {
        if (!areaToSpaceTable.containsKey(key)) return null;
        Object obj = areaToSpaceTable.get(key);
        if (obj == null) return null;
        return (AcousticSpace)obj;
    }
    public ListeningArea getFirstSpaceArea(AcousticSpace space) {
        ListeningArea[] areas = getSpaceAreas(space);
        if (areas.length < 1) return null;
        return areas[0];
    }
    /**
     * Copies the space's area vector, in stored order, into an array sized from the table; an
     * unknown space gives an empty array rather than null.
     */
    public ListeningArea[] getSpaceAreas(AcousticSpace key) {
        Vector list = spaceToAreaTable.get(key);
        if (list == null) return new ListeningArea[0];
        ListeningArea[] data =
                new ListeningArea[ spaceToAreaTable.sizeAtKey(key) ];
        Iterator items = list.iterator();
        int i = 0;
        while (items.hasNext()) {
            ListeningArea item = (ListeningArea)items.next();
            data[i++] = item;
        }
        return data;
    }
    /**
     * Works from the copied array because removeListeningArea takes each area out of the space's
     * vector during the loop.
     */
    public void removeSpaceAreas(AcousticSpace space) {
        ListeningArea[] areas = getSpaceAreas(space);
        for (int i=0; i < areas.length; i++)
            removeListeningArea(areas[i]);
    }
    /**
     * Follows area to requirement to device and returns null at whichever step has no entry.
     */
    public ElectronicControl getAreaControl(ListeningArea key) {
        if (debug_reqs_access)
            System.out.println("\nretreiving control from area\n----------------------");
        if (!areaToControlTable.containsKey(key)) {
            if (debug_reqs_access) System.out.println("  area is null, return;");
            return null;
        }
        Object obj = areaToControlTable.get(key);
        if (obj == null) {
            if (debug_reqs_access) System.out.println("  no req bound to area, return;");
            return null;
        }
        ControlRequirement req = (ControlRequirement)obj;
        if (debug_reqs_access) req.dump();
        Object device = requirementToControlTable.get(req);
        if (device == null) {
            if (debug_reqs_access) System.out.println("  no device bound to req, return;");
            return null;
        }
        ElectronicControl control = (ElectronicControl)device;
        if (debug_reqs_access) {
            control.dumpState();
            System.out.println("----------------------\n");
        }
        return control;
    }
    public ControlRequirement getAreaControlRequirement(ListeningArea key) {
        if (!areaToControlTable.containsKey(key)) return null;
        Object obj = areaToControlTable.get(key);
        if (obj == null) return null;
        return (ControlRequirement)obj;
    }
    /**
     * Copies the area's requirement list in stored order; an area with no source entry gives an
     * empty array.
     */
    public SourceRequirement[] getAreaSourceRequirements(ListeningArea key) {
        Vector list = areaToSourceTable.get(key);
        if (list == null) return new SourceRequirement[0];
        SourceRequirement[] data =
                new SourceRequirement[ areaToSourceTable.sizeAtKey(key) ];
        Iterator items = list.iterator();
        int i = 0;
        while (items.hasNext()) {
            data[i++] = (SourceRequirement)items.next();
        }
        return data;
    }
    /**
     * Maps each of the area's requirements to its bound device, keeping the list order that
     * getAreaSourcePriorityTag uses as digit order.
     */
    public ElectronicSource[] getAreaSources(ListeningArea key) {
        Vector list = areaToSourceTable.get(key);
        if (list == null) return new ElectronicSource[0];
        ElectronicSource[] data =
                new ElectronicSource[ areaToSourceTable.sizeAtKey(key) ];
        Iterator items = list.iterator();
        int i = 0;
        while (items.hasNext()) {
            SourceRequirement item = (
                    SourceRequirement)items.next();
            data[i++] = deviceFromRequirement(item);
        }
        return data;
    }
    /**
     * Unlike the other getters, an unpaired control is an error here: the tables are dumped and
     * IllegalArgumentException is thrown.
     */
    public ListeningArea[] getControlAreas(ElectronicControl key) {
        if ( debug_reqs ) System.out.println("facility.getControlAreas: [" +
                key.getSystemDeviceID() + "]");
        ControlRequirement req = deviceToRequirement(key);
        if (req == null) {
            System.out.println("facility.getControlAreas: [" + 
                               key.getSystemDeviceID() + 
                               "], not found in tables");
            dumpTables();
            throw new IllegalArgumentException("facility.getControlAreas requirement is null");
        }
        return getControlAreas(req);
    }
    /**
     * A null key, or a requirement with no entry in controlToAreaTable, throws
     * IllegalArgumentException after the tables are dumped.
     */
    public ListeningArea[] getControlAreas(ControlRequirement key) {
        if (key == null) {
            dumpTables();
            throw new IllegalArgumentException("facility.getControlAreas key is null");
        }
        if (!controlToAreaTable.containsKey(key)) {
            ElectronicControl c;
            c = deviceFromRequirement(key);
            System.out.println("\n\n\nfacility.getControlAreas key [" +
                    c.getSystemDeviceID() + "] requirement not found");
            dumpTables();
            throw new IllegalArgumentException("facility.getControlAreas key not found");
        }
        Vector list = controlToAreaTable.get(key);
        if (list == null) return new ListeningArea[0];
        ListeningArea[] data =
                new ListeningArea[ controlToAreaTable.sizeAtKey(key) ];
        Iterator items = list.iterator();
        int i = 0;
        while (items.hasNext()) {
            ListeningArea item =
                    (ListeningArea)items.next();
            data[i++] = item;
        }
        return data;
    }
    public ListeningArea[] getSourceAreas(ElectronicSource key) {
        SourceRequirement req = deviceToRequirement(key);
        return getSourceAreas(req);
    }
    /**
     * A requirement with no entry in sourceToAreaTable gives an empty array.
     */
    public ListeningArea[] getSourceAreas(SourceRequirement key) {
        Vector list = sourceToAreaTable.get(key);
        if (list == null) return new ListeningArea[0];
        ListeningArea[] data =
                new ListeningArea[ sourceToAreaTable.sizeAtKey(key) ];
        Iterator items = list.iterator();
        int i = 0;
        while (items.hasNext()) {
            ListeningArea item =
                    (ListeningArea)items.next();
            data[i++] = item;
        }
        return data;
    }
    /**
     * Counts are 0 when the key has no entry, otherwise the size of its vector.
     */
    public int getNumSpaceAreas(AcousticSpace space) {
        if (!spaceToAreaTable.containsKey(space)) return 0;
        return spaceToAreaTable.sizeAtKey(space);
    }
    public int getNumAreaSources(ListeningArea area) {

        if (!areaToSourceTable.containsKey(area)) return 0;
        return areaToSourceTable.sizeAtKey(area);
    }
    public int getNumControlAreas(ElectronicControl control) {
        ControlRequirement req = deviceToRequirement(control);
        if (!controlToAreaTable.containsKey(req)) return 0;
        return controlToAreaTable.sizeAtKey(req);
    }
    public int getNumSourceAreas(ElectronicSource source) {
        SourceRequirement req = deviceToRequirement(source);
        
        if (!sourceToAreaTable.containsKey(req)) return 0;
        return sourceToAreaTable.sizeAtKey(req);
    }    
    /**
     * The clear methods below remove one side of a link only; the mirror table keeps its entries.
     */
    public void clearSpaceAreas(AcousticSpace space) {
        spaceToAreaTable.remove(space);
    }
    public void clearAreaSources(ListeningArea area) {
        areaToSourceTable.remove(area);
    }
    public void clearAreaControl(ListeningArea area) {
        areaToControlTable.remove(area);
    }
    public void clearControlAreas(ElectronicControl control) {
        ControlRequirement req = deviceToRequirement(control);
        clearControlAreas(req);
    }
    public void clearControlAreas(ControlRequirement req) {
        controlToAreaTable.remove(req);
    }
    public void clearSourceAreas(SourceRequirement source) {
        sourceToAreaTable.remove(source);
    }
    public void clearSourceAreas(ElectronicSource source) {
        SourceRequirement req = deviceToRequirement(source);
        if (req != null) sourceToAreaTable.remove(req);
    }
    /**
     * Enumerates the keys of areaToSourceTable, that is the areas that have a source link entry.
     */
    public Enumeration getSourceAreas() {
        return areaToSourceTable.keys();
    }
    public Enumeration getControlAreas() {
        return areaToControlTable.keys();
    }
    /**
     * Lookups in the mirror tables; each returns null when no pairing exists.
     */
    public ElectronicControl deviceFromRequirement(ControlRequirement key) {
        return (ElectronicControl)requirementToControlTable.get(key);
    }
    public ElectronicSource deviceFromRequirement(SourceRequirement key) {
        return (ElectronicSource)requirementToSourceTable.get(key);
    }
    public ControlRequirement deviceToRequirement(ElectronicControl key) {
        return (ControlRequirement)controlToRequirementTable.get(key);
    }
    public SourceRequirement deviceToRequirement(ElectronicSource key) {
        return (SourceRequirement)sourceToRequirementTable.get(key);
    }
    /**
     *    Binds a device to a requirement in both directions.
     */
    public void bindRequirementToDevice(ElectronicSource device,
            SourceRequirement req) {

        // An existing pairing for either object is overwritten rather than removed, so a replaced
        // device keeps its old reverse entry unless the caller deletes it, as
        // fireSourceRequirementChange does.
        requirementToSourceTable.put(req, device);
        sourceToRequirementTable.put(device, req);
    }
    public void bindRequirementToDevice(ElectronicControl device,
            ControlRequirement req) {
        requirementToControlTable.put(req, device);
        controlToRequirementTable.put(device, req);
    }
    /**
     * Only the first area in the requirement's area list is counted; the result is 0 when the
     * requirement controls no area or that area has no source entry.
     */
    public int getNumSources (ControlRequirement req) {
        int numSources = 0;
        if ( debugControlRequirement ) {
            System.out.println("### getNumSources: requirement dump:");
            req.dump();
            dumpAreaToSourceTable();
        }
        Vector list = controlToAreaTable.get(req);
        if (list != null) {
            if ( debugControlRequirement ) 
                System.out.println("  This controls " + list.size() + " areas");
            ListeningArea area = (ListeningArea)list.firstElement();
            if ( debugControlRequirement ) {
                System.out.println("  first area name: " +  area.getListeningAreaName());
            }
            if (areaToSourceTable.containsKey(area))
                numSources = areaToSourceTable.sizeAtKey(area);
        } else
            if ( debugControlRequirement )
                System.out.println("  This controls no areas");
        if ( debugControlRequirement )
            System.out.println("  return numSources = " + numSources);
        return numSources;
    }
    // Renumber device IDs consecutively, starting at 1
    protected void setSourceIDs () {
        ElectronicSource source;
        // Called after sources are removed in this class so IDs stay 1 to n with no gaps, which
        // the base-n source tag relies on.
        int index = 1;
        Iterator sources = electronicSources.iterator();
        while(sources.hasNext()) {
            source = (ElectronicSource)sources.next();
            source.setID(index++);
        }
    }
    /**
     * Same renumbering for controls, whose IDs are read by getAreaControlTag.
     */
    protected void setControlIDs () {
        ElectronicControl control;
        int index = 1;
        Iterator controls = electronicControls.iterator();
        while(controls.hasNext()) {
            control = (ElectronicControl)controls.next();
            control.setID(index++);
        }
    }
    
    /**
     * Ordered lists of the facility's objects; list order fixes device IDs and the order in which
     * zones are built.
     */
    protected Vector acousticSpaces     = new Vector();
    protected Vector listeningAreas     = new Vector();
    
    protected Vector nonAcousticSpaces  = new Vector();
    protected Vector electronicZones    = new Vector();
    protected Vector electronicSources  = new Vector();
    protected Vector electronicControls = new Vector();
    protected Vector candidateAmplifiers = new Vector();
    protected Vector scheduledEvents = new Vector();
    protected Vector sourceRequirements = new Vector();
    protected Vector controlRequirements = new Vector();
    
    /**
     * Holds loudspeaker configurations per space; replaceable through setSystemConfiguration.
     */
    protected SystemConfiguration systemConfiguration;
    protected FacilityInfo facilityInfo = new FacilityInfoImpl();
    /**
     * One listener per requirement, kept so the unbind methods can detach it.
     */
    protected Hashtable sourceRequirementToListenerTable = new Hashtable();
    protected Hashtable controlRequirementToListenerTable = new Hashtable();

    /**
     * Maps each space to its vector of areas, mirrored by areaToSpaceTable, which maps each area
     * to a single space.
     */
    protected VectorHashtable spaceToAreaTable = new VectorHashtable();
    protected Hashtable areaToSpaceTable = new Hashtable();

    /**
     * Keyed by control requirement, not by device; areaToControlTable gives each area at most one
     * requirement.
     */
    protected VectorHashtable controlToAreaTable = new VectorHashtable();
    protected Hashtable areaToControlTable = new Hashtable();

    /**
     * Keyed by source requirement on the source side, so device swaps keep the links; an area may
     * hold many source requirements.
     */
    protected VectorHashtable sourceToAreaTable = new VectorHashtable();
    protected VectorHashtable areaToSourceTable = new VectorHashtable();
    
    /**
     * Requirement-to-device and device-to-requirement mirrors, written together by
     * bindRequirementToDevice.
     */
    protected Hashtable requirementToControlTable = new Hashtable();
    protected Hashtable requirementToSourceTable = new Hashtable();
    
    protected Hashtable controlToRequirementTable = new Hashtable();
    protected Hashtable sourceToRequirementTable = new Hashtable();
    
    /**
     * Maps each area to its Integer group tag, rebuilt by fillAreaGroupTable.
     */
    protected Hashtable areaToGroupTable = new Hashtable();
    
    private boolean debug_reqs = false;        /// Set TRUE to print debug messages 
    private boolean debug_reqs_access = false; /// Set TRUE to print debug messages 
    /**
     * Further tracing switches, all off by default; they only gate console output.
     */
    private boolean debug_control = false;
    private boolean debugControlRequirement = false;
    private boolean debugSourceRequirement = false;
    private boolean debug_floor_plan_shape = false;
}
