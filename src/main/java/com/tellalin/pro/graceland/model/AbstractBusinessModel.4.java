package com.tellalin.pro.graceland.model;
import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.ElectronicControl;
import com.tellalin.pro.audio.device.ElectronicSource;
import com.tellalin.pro.audio.device.Loudspeaker;
import com.tellalin.pro.audio.device.Protocol;
import com.tellalin.pro.audio.device.amplifier.AmplifierFactory;
import com.tellalin.pro.audio.device.connector.AmplifierChannel;
import com.tellalin.pro.audio.device.control.ElectronicControlFactory;
import com.tellalin.pro.audio.device.persistence.db.ModelKey;
import com.tellalin.pro.lisamarie.algorithms.Optimizer;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerConfiguration;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerModelLot;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerSystem;
import com.tellalin.pro.lisamarie.algorithms.layout.SystemConfiguration;
import com.tellalin.pro.util.VectorHashtable;

import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.beans.PropertyChangeSupport;
import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BoundedRangeModel;
import javax.swing.DefaultBoundedRangeModel;

/**
 * An AbstractBusinessModel implements the portions of the BusinessModel interface that are
 * common across implementation specializations. Use this class as the superclass when creating
 * a simpler or more complex version of BusinessModel.
 *
 */
public abstract class AbstractBusinessModel implements BusinessModel {

    /**
     * These are transient, so they are left out of any serialized form of the model.
     */
    protected transient PropertyChangeSupport acousticSpaceAttributesSupport = new PropertyChangeSupport(this);
    protected transient PropertyChangeSupport nonAcousticSpaceAttributesSupport = new PropertyChangeSupport(this);

    /**
     * This holds BusinessModelListener instances in the order they were added. The fire methods
     * notify them in that order.
     */
    protected transient Vector businessModelListeners = new Vector();

    private boolean suppressAutoLayout = false;

    private boolean debug = false;
    private boolean debug_room = false;
    private boolean dump_config = false;
    private boolean dump_loudspeakers = false;
    private boolean debug_configureRoom = false;

    private boolean debug_swap_controls = false;

    private boolean debug_taps = false;

    protected boolean suppress_result_print = false;

    /**
     * This is on by default. A summary of each chosen configuration is printed unless
     * suppress_result_print is set.
     */
    private boolean dump_stats = true;

    private boolean testDirectManipulation = false;

    protected boolean dump_region_results = false;

    /**
     * Perform as much verification of controls as possible.  Present strategy
     * is to try and convert obviously wrong controls to presumably right
     * ones.
     *
     */
    protected void verifyControls() {

        // loop thru each amp
        //    for each loudspeaker on each output:
        //        find LS area
        //        get area control requirement
        //        map from area control requirement to a control id
        //        check for match between requirement and used control id
        //        replace the control when they don't match

        SystemConfiguration sysConfig = facility.getSystemConfiguration();

        // Build a table of ElectronicControl -> List of amplifiers that use that control
        Amplifier[] amps = sysConfig.getAmplifiers();

        // Keys are the controls found on amplifier outputs. Values are vectors of the amplifiers
        // that use them, in the order first seen.
        VectorHashtable controlToAmpTable = new VectorHashtable();

        // Specific AmplifierChannels that use the control.
        VectorHashtable controlToChannelTable = new VectorHashtable();

        for (int i = 0; i < amps.length; i++) {
            Amplifier thisAmp = amps[i];
            int numOutputs = thisAmp.getNumberOfAmplifierOutputChannels();

            for (int j = 0; j < numOutputs; j++) {
                ElectronicControl thisControl = thisAmp.getElectronicControl(j);

                if (thisControl != null) {
                    // Both tables always get an entry for a control at the same time. So a key
                    // taken from controlToAmpTable always has a channel list in
                    // controlToChannelTable.
                    if (!controlToAmpTable.containsKey(thisControl)) {
                        Vector vector = new Vector();
                        controlToAmpTable.put(thisControl, vector);

                        vector = new Vector();
                        controlToChannelTable.put(thisControl, vector);
                    }

                    // Each amplifier is recorded only once per control, together with the first
                    // output channel found using it. A later channel on the same amplifier with
                    // the same control is not added to either table, so the two vectors stay the
                    // same length and in step.
                    if (!controlToAmpTable.containsObjectAtKey(thisAmp, thisControl)) {
                        controlToAmpTable.addToVectorAtKey(thisAmp, thisControl);
                        controlToChannelTable.addToVectorAtKey(thisAmp.getOutputChannel(j),
                            thisControl);
                    }
                }
            }
        }

        ElectronicControlFactory cf = ElectronicControlFactory.theInstance();

        for (Enumeration controlItems = controlToAmpTable.keys(); controlItems.hasMoreElements(); ) {
            ElectronicControl thisControl = (ElectronicControl)controlItems.nextElement();
            Vector ampList = (Vector)controlToAmpTable.get(thisControl);
            Vector channelList = (Vector)controlToChannelTable.get(thisControl);

            ElectronicControl newControl = null;

            // A control shared by several amplifiers only raises a warning. Each amplifier is
            // still checked and may be given the replacement.
            if (ampList.size() > 1) {
                System.out.println("WARNING: control split across amps");
            }

            Iterator ampItems = ampList.iterator();
            // The index starts at -1 and is raised at the top of the loop, so the continue
            // statements below still keep it aligned with channelList.
            int index = -1;
            while (ampItems.hasNext()) {
                index++;

                Amplifier amp = (Amplifier)ampItems.next();
                Protocol[] protocols = amp.getControlProtocols();

                // An amplifier whose protocols this control already supports is left alone. This
                // happens even when the area's control requirement would map to a different model.
                if (thisControl.supportsAProtocol(protocols)) {
                    continue;
                }

                AmplifierChannel channel = (AmplifierChannel)channelList.elementAt(index);
                LoudspeakerModelLot[] lots = channel.getLoudspeakerModelLots();
                // This assumes the channel has at least one lot with at least one loudspeaker. An
                // empty lot array throws here.
                Loudspeaker loudspeaker = lots[0].firstElement();  // Any will do
                ListeningArea area = sysConfig.getLoudspeakerArea(loudspeaker);
                int numSources = facility.getNumAreaSources(area);
                ControlRequirement cr = facility.getAreaControlRequirement(area);

                if (cr == null) {
                    System.out.println("WARNING: no control requirement for area");
                    continue;
                }

                // The number of sources in the area and the amplifier's protocols both affect
                // which control model is chosen.
                ModelKey key = cf.mapControlRequirementToControl(cr, numSources, protocols);

                // A null key also enters this block, but then only the debug output runs. Nothing
                // is replaced unless a model key was found.
                if ((key == null) || !key.equals(thisControl.getModelKey())) {

                    Protocol[] controlProtocols = thisControl.getProtocolList();

                    if (debug_swap_controls) {
                        System.out.println("\n\nSwap controls");
                        for (int pi = 0; pi < controlProtocols.length; pi++) {
                            System.out.println("  ctl p [" + pi + "]  = <" +
                                controlProtocols[pi].getProtocolName() + ">");
                        }
                        for (int pi = 0; pi < protocols.length; pi++) {
                            System.out.println("  amp p [" + pi + "]  = <" +
                                protocols[pi].getProtocolName() + ">");
                        }
                    }

                    if (key != null) {
                        // Only one replacement instance is created per original control. Every
                        // amplifier in ampList that needs replacing gets that same new control.
                        if (newControl == null) {
                            newControl = cf.createElectronicControl(key);
                        }

                        // The facility's record is switched before the amplifier channel is
                        // updated. The channel index comes from the first channel recorded for
                        // this amplifier.
                        facility.replaceControl(thisControl, newControl, cr);

                        int channelIndex = amp.getChannelIndex(channel);

                        amp.setElectronicControl(newControl, channelIndex);
                    }
                }
            }
        }
    }

    public void dumpSystemConfiguration() {
        facility.dumpSystemConfiguration();
    }

    public void dumpSystemConfiguration(BufferedWriter out) {
        // Only the flush is guarded. An IOException is printed and not rethrown, and the writer is
        // left open for the caller.
        facility.dumpSystemConfiguration(out);
        try {
            out.flush();
        }
        catch (IOException e) {
            System.err.println("IO exception thrown: " + e);
        }
    }

    public void dumpBlockDiagram() {
        facility.dumpBlockDiagram();
    }

    public void dumpStreamDiagram() {
        facility.dumpStreamDiagram();
    }

    public void dumpBlockDiagram(BufferedWriter out) {
        // Unlike the system-configuration dump, this does not flush the writer.
        facility.dumpBlockDiagram(out);
    }

    public void fireSystemConfigured(SystemConfiguration config) {
        BusinessModelEvent event = new BusinessModelEvent(this, config);
        // The size is read again on every pass. A listener added during dispatch is therefore
        // called in the same pass, and one removed during dispatch can cause the next listener to
        // be skipped.
        for (int i = 0; i < businessModelListeners.size(); i++) {
            BusinessModelListener bml =
                (BusinessModelListener)businessModelListeners.get(i);
            bml.systemConfigured(event);
        }
    }

    protected void autoConfigureRoom(AcousticSpace space) {

        if (debug_configureRoom) {
            System.out.println("\n\n^^^^^^^^^^^^^^^^^^\nroom auto-config\n^^^^^^^^^^^^^^^^^^\n");
        }

        // When auto layout is suppressed, the method returns before configureRoom, so the progress
        // model is not touched.
        if (suppressAutoLayout) {
            if (debug_configureRoom) {
                System.out.println("Suppress Auto-Configure Room");
            }
            return;
        }

        configureRoom(space);
    }

    // Shared by all instances of this class loaded via the same classloader.
    protected static BoundedRangeModel staticProgressModel = new DefaultBoundedRangeModel();

    protected Facility facility;

    protected Optimizer optimizer;

    public static BoundedRangeModel getStaticProgressModel() {
        return staticProgressModel;
    }

    public void configureRoom(AcousticSpace space) {
        // Uses the shared static model, so observers of getStaticProgressModel() see this run.
        configureRoom(space, getStaticProgressModel());
    }

    public void configureRoom(AcousticSpace space, BoundedRangeModel progressModel) {

        int progressStart = 0;
        int progressOptimizerStart = 5;
        int progressOptimizerEnd = 95;
        int progressEventFiredStart = progressOptimizerEnd;
        int progressEventFiredEnd = 100;
        int progressEnd = 100;

        // The optimizer is given 90 units, from 95 - 5, to report its progress inside the 5..95
        // band. The remaining 95..100 band covers firing the event.
        int optimizerTaskLength = progressOptimizerEnd - progressOptimizerStart;

        if (progressModel != null) {
            progressModel.setValue(progressStart);
        }

        if (debug_configureRoom) {
            System.out.println("\n\n^^^^^^^^^^^^^^^^^^\nroom config\n^^^^^^^^^^^^^^^^^^\n");
        }

        // Both early exits set the progress model to 100, so a bar shown for this call always
        // completes.
        if (!space.hasDefinedVolume()) {

            if (debug_configureRoom) {
                System.out.println(".. Abort since room has no volume");
            }
            if (progressModel != null) {
                progressModel.setValue(progressEnd);
            }
            return;
        }

        if (!facility.containsRealAreas(space)) {

            if (debug_configureRoom) {
                System.out.println(".. Abort since room has no real areas");
            }
            if (progressModel != null) {
                progressModel.setValue(progressEnd);
            }
            return;
        }

        if (debug) {
            System.out.println("BusinessModel.configureRoom");
        }

        // In direct-manipulation mode, listeners are detached from the current best configuration
        // before the optimizer runs. Afterwards they are attached to whatever is best then, which
        // may be a different configuration.
        if (testDirectManipulation) {
            LoudspeakerConfiguration lc = facility.getBestSpaceConfig(space);
            if (lc != null) {
                Loudspeaker[] speakers = lc.getAllLoudspeakers();
                lc.removeListeners(speakers);

                SystemConfiguration sc = facility.getSystemConfiguration();
                sc.removeListeners(lc);
            }
        }

        if (progressModel != null) {
            progressModel.setValue(progressOptimizerStart);
        }

        // The progress model may be null here. In that case the optimizer gets no progress model
        // to report to.
        optimizer.configureRoom(facility, space, progressModel, optimizerTaskLength);

        if (progressModel != null) {
            progressModel.setValue(progressOptimizerEnd);
        }

        // Read the best configuration only after the optimizer has run, because it is the
        // optimizer that sets it.
        LoudspeakerConfiguration config = facility.getBestSpaceConfig(space);

        if (dump_region_results) {
            optimizer.dumpRegionVariance(config, facility, space);
        }

        if (dump_stats && !suppress_result_print) {
            config.dumpBasics();

            if (debug_taps) {
                dumpDesignGuideSPL(space, config);
            }
        }

        if (debug_room) {
            if (dump_config) {
                if (config != null) {
                    config.dump(dump_loudspeakers);
                }
            }
            space.dumpState();
        }

        if (testDirectManipulation) {
            LoudspeakerConfiguration lc = facility.getBestSpaceConfig(space);
            if (lc != null) {
                Loudspeaker[] speakers = lc.getAllLoudspeakers();
                lc.addListeners(speakers);

                SystemConfiguration sc = facility.getSystemConfiguration();
                sc.addListeners(lc);
            }
        }

        if (progressModel != null) {
            progressModel.setValue(progressEventFiredStart);
        }
        // Listeners are notified first, and then the system is configured automatically. The band
        // from 95 to 100 spans both steps.
        fireRoomConfigured(config, space);

        if (progressModel != null) {
            progressModel.setValue(progressEventFiredEnd);
        }
    }

    public void fireRoomConfigured(LoudspeakerConfiguration config, AcousticSpace space) {
        BusinessModelEvent event = new BusinessModelEvent(this, config, space);
        for (int i = 0; i < businessModelListeners.size(); i++) {
            BusinessModelListener bml =
                (BusinessModelListener)businessModelListeners.get(i);
            bml.roomConfigured(event);
        }

        // This runs only after every listener has seen roomConfigured.
        autoConfigureSystem();
    }

    public void fireRoomSolutionSwapped(LoudspeakerConfiguration config, AcousticSpace space) {
        BusinessModelEvent event = new BusinessModelEvent(this, config, space);
        for (int i = 0; i < businessModelListeners.size(); i++) {
            BusinessModelListener bml =
                (BusinessModelListener)businessModelListeners.get(i);
            bml.roomSolutionSwapped(event);
        }

        autoConfigureSystem();
    }

    public SystemConfiguration getSystemConfiguration() {
        return facility.getSystemConfiguration();
    }

    public void setSystemConfiguration(SystemConfiguration configuration) {
        facility.setSystemConfiguration(configuration);
    }

    public LoudspeakerModelLot newLoudspeakerModelLot() {
        return facility.newLoudspeakerModelLot();
    }

    public LoudspeakerModelLot newLoudspeakerModelLot(Loudspeaker device,
                                                      int qty,
                                                      double tap) {

        return facility.newLoudspeakerModelLot(device, qty, tap);
    }

    public LoudspeakerConfiguration newLoudspeakerConfiguration(AcousticSpace space) {
        LoudspeakerConfiguration config = facility.newSpaceConfig(space);

        return config;
    }

    public LoudspeakerConfiguration[] getLoudspeakerConfigurations(AcousticSpace space) {

        return facility.getSpaceConfigs(space);
    }

    /**
     * Gets the number of loudspeaker configurations for an acoustic space.
     *
     * @return The number of loudspeaker configurations for the specified acoustic space.
     */
    public int getNumberOfLoudspeakerConfigurations(AcousticSpace space) {
        return facility.getNumSpaceConfigs(space);
    }

    public LoudspeakerConfiguration getBestLoudspeakerConfig(AcousticSpace space) {

        return facility.getBestSpaceConfig(space);
    }

    public void setBestLoudspeakerConfig(AcousticSpace space,
                                      LoudspeakerSystem loudspeakerSystem) {

        if (testDirectManipulation) {
            LoudspeakerConfiguration lc = facility.getBestSpaceConfig(space);
            if (lc != null) {
                Loudspeaker[] speakers = lc.getAllLoudspeakers();
                lc.removeListeners(speakers);

                SystemConfiguration sc = facility.getSystemConfiguration();
                sc.removeListeners(lc);
            }
        }

        if (loudspeakerSystem == null) {
            System.out.println("businessModel.setBestLoudspeakerConfig: NULL");
        }
        else {
            System.out.println("businessModel.setBestLoudspeakerConfig: " +
                               loudspeakerSystem.toString());
        }

        LoudspeakerConfiguration[] configs = facility.getSpaceConfigs(space);

        for (int i = 0; i < configs.length; i++) {
            LoudspeakerSystem sys = configs[i].getLoudspeakerSystem();

            // Configurations are matched by identity, not equals(). When nothing matches, no event
            // fires, and in direct-manipulation mode the listeners removed above stay removed.
            if (sys == loudspeakerSystem) {
                facility.setBestSpaceConfig(space, configs[i]);

                if (dump_stats && !suppress_result_print) {
                    configs[i].dumpBasics();

                    if (debug_taps) {
                        dumpDesignGuideSPL(space, configs[i]);
                    }
                }

                if (debug_room) {
                    if (dump_config) {
                        if (configs[i] != null) {
                            configs[i].dump(dump_loudspeakers);
                        }
                    }
                    space.dumpState();
                }

                if (testDirectManipulation) {
                    LoudspeakerConfiguration lc = facility.getBestSpaceConfig(space);
                    if (lc != null) {
                        Loudspeaker[] speakers = lc.getAllLoudspeakers();
                        lc.addListeners(speakers);

                        SystemConfiguration sc = facility.getSystemConfiguration();
                        sc.addListeners(lc);
                    }
                }

                // The matching configuration is made best before the event. Listeners and
                // autoConfigureSystem then see it through the facility.
                fireRoomConfigured(configs[i], space);
                return;
            }
        }
    }

    public void setSelectedLoudspeakerConfig(AcousticSpace space,
                                             LoudspeakerSystem loudspeakerSystem) {

        LoudspeakerConfiguration[] configs = facility.getSpaceConfigs(space);

        if (testDirectManipulation) {
            LoudspeakerConfiguration lc = facility.getBestSpaceConfig(space);
            if (lc != null) {
                Loudspeaker[] speakers = lc.getAllLoudspeakers();
                lc.removeListeners(speakers);

                SystemConfiguration sc = facility.getSystemConfiguration();
                sc.removeListeners(lc);
            }
        }

        for (int i = 0; i < configs.length; i++) {
            LoudspeakerSystem sys = configs[i].getLoudspeakerSystem();

            if (sys == loudspeakerSystem) {
                facility.setBestSpaceConfig(space, configs[i]);

                if (dump_stats && !suppress_result_print) {
                    configs[i].dumpBasics();

                    if (debug_taps) {
                        dumpDesignGuideSPL(space, configs[i]);
                    }
                }

                if (debug_room) {
                    if (dump_config) {
                        if (configs[i] != null) {
                            configs[i].dump(dump_loudspeakers);
                        }
                    }
                    space.dumpState();
                }

                if (testDirectManipulation) {
                    LoudspeakerConfiguration lc = facility.getBestSpaceConfig(space);
                    if (lc != null) {
                        Loudspeaker[] speakers = lc.getAllLoudspeakers();
                        lc.addListeners(speakers);

                        SystemConfiguration sc = facility.getSystemConfiguration();
                        sc.addListeners(lc);
                    }
                }

                // Unlike setBestLoudspeakerConfig, this reports roomSolutionSwapped and prints no
                // trace line. Both paths end in autoConfigureSystem.
                fireRoomSolutionSwapped(configs[i], space);
                return;
            }
        }
    }

    public void addAcousticSpaceAttributesListener(AcousticSpaceAttributesListener listener) {

        acousticSpaceAttributesSupport.addPropertyChangeListener(listener);
    }

    public void removeAcousticSpaceAttributesListener(AcousticSpaceAttributesListener listener) {

        acousticSpaceAttributesSupport.removePropertyChangeListener(listener);
    }

    public void addNonAcousticSpaceAttributesListener(NonAcousticSpaceAttributesListener listener) {

        nonAcousticSpaceAttributesSupport.addPropertyChangeListener(listener);
    }

    public void removeNonAcousticSpaceAttributesListener(NonAcousticSpaceAttributesListener listener) {

        nonAcousticSpaceAttributesSupport.removePropertyChangeListener(listener);
    }

    public void addBusinessModelListener(BusinessModelListener listener) {
        // Null is rejected here so that the fire methods never cast or call a null entry.
        // Duplicates are not checked, so a listener added twice is notified twice.
        if (listener == null) {
            throw new IllegalArgumentException("Null Listener");
        }

        businessModelListeners.add(listener);
    }

    public void removeBusinessModelListener(BusinessModelListener listener) {
        // Vector.remove removes only the first matching entry. A listener added twice must be
        // removed twice.
        businessModelListeners.remove(listener);
    }

    public void addAmplifier(String name) {
        AmplifierFactory af = AmplifierFactory.theInstance();
        Amplifier amp = af.createAmplifier(name);

        // When the factory gives no amplifier for this name, the call does nothing and no event is
        // fired.
        if (amp == null) {
            return;
        }

        SystemConfiguration sc = getSystemConfiguration();
        sc.addAmplifier(amp);
        fireAmplifierAdded(amp);
    }

    public void addAmplifier(Amplifier amp) {
        if (amp == null) {
            return;
        }

        SystemConfiguration sc = getSystemConfiguration();
        // The amplifier is added to the system configuration before listeners are told, so they
        // can find it there.
        sc.addAmplifier(amp);
        fireAmplifierAdded(amp);
    }

    public void fireAmplifierAdded(Amplifier amplifier) {
        BusinessModelEvent event = new BusinessModelEvent(this, amplifier);
        for (int i = 0; i < businessModelListeners.size(); i++) {
            BusinessModelListener bml =
                (BusinessModelListener)businessModelListeners.get(i);
            bml.amplifierAdded(event);
        }
    }

    public void removeAmplifier(Amplifier amp) {
        if (amp == null) {
            return;
        }

        SystemConfiguration sc = getSystemConfiguration();
        boolean removed = sc.removeAmplifier(amp);
        // The event fires only when the configuration actually held and removed the amplifier.
        if (removed) {
            fireAmplifierRemoved(amp);
        }
    }

    public void fireAmplifierRemoved(Amplifier amplifier) {
        BusinessModelEvent event = new BusinessModelEvent(this, amplifier);
        for (int i = 0; i < businessModelListeners.size(); i++) {
            BusinessModelListener bml =
                (BusinessModelListener)businessModelListeners.get(i);
            bml.amplifierRemoved(event);
        }
    }

    public void addSourceToAmplifier(String name, Amplifier amplifier, int inputChannel) {
        // Not supported here; prints the call stack to show the caller.
        Thread.dumpStack();
    }

    public void fireSourceAddedToAmplifier(ElectronicSource source,
                                           Amplifier amplifier,
                                           int outputChannel) {
        // The same event constructor is used for sources and controls. Here the integer is the
        // output channel passed in.
        BusinessModelEvent event = new BusinessModelEvent(this, source, amplifier, outputChannel);
        for (int i = 0; i < businessModelListeners.size(); i++) {
            BusinessModelListener bml =
                (BusinessModelListener)businessModelListeners.get(i);
            bml.sourceAddedToAmplifier(event);
        }
    }

    public void addControlToAmplifier(String name,
                                      Amplifier amplifier,
                                      int outputChannel) {
        // Not supported here; prints the call stack to show the caller.
        Thread.dumpStack();
    }

    public void fireControlAddedToAmplifier(ElectronicControl control,
                                            Amplifier amplifier,
                                            int outputChannel) {
        BusinessModelEvent event = new BusinessModelEvent(this, control, amplifier, outputChannel);
        for (int i = 0; i < businessModelListeners.size(); i++) {
            BusinessModelListener bml =
                (BusinessModelListener)businessModelListeners.get(i);
            bml.controlAddedToAmplifier(event);
        }
    }

    /**
     * Adds a new initialized room to the business model.
     *
     * @param name The name of the room.
     * @return A new room.
     */
    public AcousticSpace addRoom(String name) {
        // The order matters. The listening area and the space are registered first, then joined
        // through a new space configuration and the system configuration. The roomAdded event
        // comes last, so listeners see a fully linked room.
        AcousticSpace space = createAcousticSpace();

        space.setName(name);
        // The starting floor plan is a 30 by 40 rectangle with one corner at the origin.
        space.setFloorPlanShape(new GeneralPath(new Area(new Rectangle2D.Double(0.0, 0.0, 30.0, 40.0))));
        space.setMountLocationPreference(2);
        space.setMountTypePreference(1);
        space.setCeilingMaterial(3);

        // Create the listening area (the test point)
        ListeningArea listeningArea = createListeningArea();
        listeningArea.setListeningAreaName(name);

        // Add the listening area to the business model
        addListeningArea(listeningArea);

        // Add the acoustic space to the business model
        addAcousticSpace(space);

        // create a speaker configuration for the new room
        SystemConfiguration sc = getSystemConfiguration();
        // The configuration is made through the system configuration, so it belongs to the same
        // system that the area is added to below.
        LoudspeakerConfiguration lc = sc.newSpaceConfig(space);
        if (lc == null) {
            System.out.println("In addRoom, best LoudspeakerConfiguration is null");
        }

        // add the listening area to the room
        lc.addArea(listeningArea);

        // The area is registered both in the room's loudspeaker configuration and in the system
        // configuration.
        sc.addArea(listeningArea);

        // Associate the listening area with the acoustic space
        associateListeningAreaWithAcousticSpace(listeningArea, space);

        // Fire an event to notify
        fireRoomAdded(space);

        return space;
    }

    /**
     * Fire a BusinessModelEvent to all BusinessModelListeners.
     *
     * @param space The AcousticSpace that was added.
     */
    public void fireRoomAdded(AcousticSpace space) {
        BusinessModelEvent event = new BusinessModelEvent(this, space);

        for (int i = 0; i < businessModelListeners.size(); i++) {
            BusinessModelListener bml =
                (BusinessModelListener)businessModelListeners.get(i);
            bml.roomAdded(event);
        }
    }
}
