/*
 * Keeps a link table for the audio output zones: each zone is unmapped, a master, or a slave that
 * follows a master's router settings with its own gain offset. It also hands out switchable
 * selector blocks to connector slots. The constructor reads one router block and one selector
 * block per output chain and then calls reset, so every zone starts as its own master with a
 * selector on a connector. When a master gains a slave, a property-change listener on the master's
 * router copies enabled-list and active-input changes to each slave. Registered ZoneLinkListeners
 * are told of masters, slaves, offsets, connections and resets; the int and double arrays can be
 * read and written whole for saving and loading.
 */
package com.tellalin.pro.audio.device.dspcontroller;

import com.tellalin.pro.audio.device.AudioControl;
import com.tellalin.pro.audio.device.SignalProcessorConstants;

import java.beans.PropertyChangeEvent;
import java.util.Vector;

public class BasicZoneLinkFacade implements ZoneLinkFacade {

    /**
     * Supplies the chain group size and the output and remote control chains that the router and
     * selector blocks are read from. Like the other transient fields it is left out by Java
     * serialization, while numChannels and the int and double arrays are written.
     */
    private transient SignalProcessingKernel kernel = null;


    // Linkage between routers and zone routers. 
    // Two dimensions: i into routers and listeners, typically refered to as Zone/zone index
    // Two items:
    //      dimension 1: Router Controller within route chain associated with zone,
    //      dimension 1: AudioControlListener for Routers watching for changes that need to be propagated across linked zones
    private transient RouterController[] router;
    /**
     * One listener per zone, made once in the constructor; it is attached to that zone's router
     * only while the zone is a master with at least one slave.
     */
    private transient AudioControlListener[] routerListener;
    /**
     * Tracks whether routerListener[i] is attached to router[i], so setRouterListener can skip
     * adding a listener twice or removing one that was never added.
     */
    private transient boolean[] routerListenerEngaged;
    /**
     * Per zone: -1 means unmapped, its own index means master, and any other value is the index of
     * the master it follows as a slave.
     */
    private int[] masterIndexArray;
    /**
     * Per zone gain offset from its master. Slaves get it from addSlave or
     * setSlaveDeltaFromMaster, and remove puts it back to 0.
     */
    private double[] gainOffsetArray;
    /**
     * Number of chains in the "AudioOutputChain" group; it sizes every per-zone, per-connector and
     * per-selector array, so all three index spaces share one range.
     */
    private int numChannels;
    /**
     * One flag for all masters: while a master's change is being copied to its slaves, any nested
     * router event returns at once instead of propagating again.
     */
    transient boolean preventCyclesFlagOn = false;

    // Linkage between selectors and links (links also handle unlinked connections)
    // Two dimensions: i into links, typically refered to as Link index
    // One item:
    //      index:  Selector Controller index (links to actual controller)
    private int[] connectorIndex;
    /**
     * Selector blocks indexed by selector number; the connector table stores these positions, and
     * getSelectorIndex finds a block's position by identity.
     */
    private transient SwitchableSelectorController[] selector;

    // Notify external entities when chances take place
    private transient Vector listeners = new Vector();


    //-------------------------------------------------------------
    //              Constructors
    //-------------------------------------------------------------

    public BasicZoneLinkFacade (SignalProcessingKernel spk) {

        // The kernel must be stored before the group lookup below, since all array sizes come from
        // it.
        kernel = spk;

        // setup per Input index objects
        int ii = kernel.getChainGroupNumber("AudioOutputChain");
        // Every array below is sized from this count, so the kernel has to report the group before
        // the facade is built.
        numChannels = kernel.getNumberOfChainsInGroup(ii);

        // The router, selector and zone arrays must all be filled in before reset runs, since
        // reset reads every one of them.
        router = new RouterController[numChannels];
        routerListener = new AudioControlListener[numChannels];
        routerListenerEngaged = new boolean[numChannels];

        // setup per zone index objects
        masterIndexArray = new int[numChannels];
        gainOffsetArray = new double[numChannels];
        
        // setup per link index objects
        selector = new SwitchableSelectorController[numChannels];
        connectorIndex = new int[numChannels];

        for (int i=0; i<numChannels; i++) {

            // connect to router controller and attach AudioControlListener
            AudioControlChain outChain = kernel.getOutputAudioControlChain(i);
            // route chain, router block
            router[i] = (RouterController) 
                            outChain.getAudioControlBlock(SignalProcessorConstants.ROUTER_AUDIO_CONTROL, 1);
            // The listener is created here but not yet attached; setRouterListener attaches it
            // once this zone has a slave.
            routerListener[i] = createAudioControlListener(router[i]);
            // Starts false because no listener has been added yet; setRouterListener relies on
            // this flag being accurate.
            routerListenerEngaged[i] = false;

            // connect to selector controller (selection chain, switchable selector block)
            outChain = kernel.getRemoteControlChain(i);
            // Selectors live on the remote control chain for the same index i, so selector[i] and
            // router[i] come from matching chains.
            selector[i] = (SwitchableSelectorController) 
                                outChain.getAudioControlBlock(SignalProcessorConstants.SELECTOR_AUDIO_CONTROL, 1);

            // setup defaults for zone data
            masterIndexArray[i] = -1;
            // With masterIndexArray at -1 and connectorIndex at -1, reset finds no masters and no
            // used connectors and goes straight to creating one master per zone.
            gainOffsetArray[i] = 0;

            // setup defaults for link data
            connectorIndex[i] = -1;
            // Zone -1, disabled and type 0 mark the selector as free, which
            // getFirstAvailableSelectorIndex and getControlTypeAtConnector check for.
            selector[i].setZoneIndex(-1);
            selector[i].setSelectorEnable(false);
            selector[i].setControlType(0);
        }
        // After reset, zone i is a master, normally on selector i and connector i: each addMaster
        // takes the first disabled selector, and connector i is still free when zone i is added.
        reset();
    }
    //-------------------------------------------------------------
    //          Interface Methods
    //-------------------------------------------------------------

    public boolean addMaster(int zoneIndex) {
        // A zone can become a master only when unmapped. It is mapped to itself with offset 0,
        // and, unless getZoneSelector finds a selector already in use, it gets the first free
        // selector set to type 3 and placed on the connector with the same index as the zone. If
        // that connector is taken, the first available one is used instead.
        verifyIndex(zoneIndex);
        if (masterIndexArray[zoneIndex] != -1) {
            failure("addMaster zone <" + zoneIndex + "> already mapped");
            return false;
        }

        // setup Map entry
        setMaster(zoneIndex, zoneIndex);
        // setGainOffset fires an event only if the value changes, so a zone that already had
        // offset 0 produces no gain event here.
        setGainOffset(zoneIndex, 0);

        // setup switchable sources selector
        // if selector already exists, indicated already connected to a link index
        SwitchableSelectorController ctl = getZoneSelector(zoneIndex);
        // getZoneSelector matches selectors against getMaster(zoneIndex), which is -1 for a
        // master; in practice this finds an enabled source selector left with zone -1, or nothing.
        if (ctl == null) {
            int selectorIndex = getFirstAvailableSelectorIndex();
            if (selectorIndex == -1) {
                failure("addMaster zone <" + zoneIndex + "> - No available selector");
                return false;
            }
            ctl = selector[selectorIndex];

            // The selector has to be enabled before setSelectorConnection, because that method
            // throws when asked to connect a disabled selector.
            ctl.setZoneIndex(zoneIndex);
            ctl.setSelectorEnable(true);
            // source selection control
            ctl.setControlType(3);

            int thisConnectionIndex;
            // The first choice is the connector with the zone's own index, which is how reset
            // produces the matching zone, selector and connector numbers.
            if (connectorIndex[zoneIndex] == -1) {
                // key the connection index and the Zone the same
                thisConnectionIndex = zoneIndex;
            }
            else {
                thisConnectionIndex = getFirstAvailableConnection();
            }
            if (thisConnectionIndex == -1) {
                failure("addMaster zone <" + zoneIndex + "> - No available connection");
                return false;
            }

            // Connecting the selector fires connectionSet before masterAdded, so listeners see the
            // connection first.
            setSelectorConnection(ctl, thisConnectionIndex);
        }

        fireMasterAdded(zoneIndex);
        return true;
    }

    /**
     * The master must map to itself and the slave must be unmapped. The slave copies the master's
     * enabled list and active input right away, and the master's router listener keeps them
     * matched after that. The slave's own selector and connector are not changed.
     */
    public boolean addSlave (int masterIndex, int slaveIndex) {
        verifyIndex(masterIndex);
        verifyIndex(slaveIndex);
        if (masterIndexArray[masterIndex] != masterIndex) {
            failure("addSlave master zone <" + masterIndex + "> not Master");
            return false;
        }
        if (masterIndexArray[slaveIndex] != -1) {
            failure("addSlave slave zone <" + slaveIndex + "> already mapped");
            return false;
        }
            
        // setup Map entry
        setMaster(slaveIndex, masterIndex);

        // set all routes for slave to materch master
        router[slaveIndex].setEnabledList(router[masterIndex].getEnabledList());

        // set active input to same as master
        router[slaveIndex].setActiveInput(router[masterIndex].getActiveInput());

        // turn on listener if it isn't already at master
        if (!routerListenerEngaged[masterIndex]) {
            // Only the master's router is watched; changes made straight to a slave's router are
            // not sent back to the master.
            setRouterListener(masterIndex, true);
        }

        fireSlaveAdded(masterIndex, slaveIndex);
        return true;
    }

    /**
     * Adds the slave through the two-argument form first, so the offset is stored, and its event
     * fired, only after the link exists.
     */
    public boolean addSlave (int masterIndex, int slaveIndex, double delta) {

        // code already verified pre-conditions, internal functions will enforce
        if (addSlave(masterIndex, slaveIndex)) {
            setGainOffset(slaveIndex, delta);
            return true;
        }
        return false;
    }

    /**
     * Only slaves carry an offset; masters and unmapped zones are rejected by failure, which
     * throws.
     */
    public boolean setSlaveDeltaFromMaster (int slaveIndex, double delta) {
        if(!isSlave(slaveIndex)) {
            failure("setSlaveDeltaFromMaster zone <" + slaveIndex + "> not slave");
            return false;
        }
        setGainOffset(slaveIndex, delta);
        return true;
    }

    /**
     * For a non-slave, failure throws before the return value is reached.
     */
    public double getSlaveDeltaFromMaster(int slaveIndex) {
        if(!isSlave(slaveIndex)) {
            failure("getSlaveDeltaFromMaster zone <" + slaveIndex + "> not slave");
            return 0;
        }
        return gainOffsetArray[slaveIndex];
    }


    /**
     * True only when the zone maps to itself; out-of-range indexes throw IllegalArgumentException
     * through verifyIndex.
     */
    public boolean isMaster(int zoneIndex) {
        verifyIndex(zoneIndex);
        return (masterIndexArray[zoneIndex] == zoneIndex);
    }

    /**
     * A zone is a slave when it is mapped to some zone other than itself.
     */
    public boolean isSlave(int zoneIndex) {
        verifyIndex(zoneIndex);
        return ((masterIndexArray[zoneIndex] != -1) && 
                (masterIndexArray[zoneIndex] != zoneIndex));
    }

    public boolean isMapped(int zoneIndex) {
        verifyIndex(zoneIndex);
        return (masterIndexArray[zoneIndex] != -1);
    }

    /**
     * Collects every zone mapped to masterIndex except the master itself, in ascending order. For
     * example, with masterIndexArray {0, 0, 2, 0}, getSlaves(0) returns {1, 3}. The array is sized
     * by getNumberOfSlaves, which uses the same test, so every slot gets filled.
     */
    public int[] getSlaves(int masterIndex) {

        int count = getNumberOfSlaves(masterIndex);
        int result[] = new int[count];
        int index = 0;
        for (int i=0; i<numChannels; i++) {
            if (i == masterIndex) continue;
            if (masterIndexArray[i] == masterIndex) {
                result[index++] = i;
            }
        }
        return result;
    }

    /**
     * The master's own entry also holds masterIndex, so the loop counts it and the result removes
     * one: {0, 0, 2, 0} gives a count of 3 for master 0, so 2 slaves.
     */
    public int getNumberOfSlaves(int masterIndex) {

        // method includes verify index check
        if (!isMaster(masterIndex)) {
            // failure prints the message and then throws, so a non-master gives an exception here,
            // not 0.
            failure("getNumberOfSlaves zone <" + masterIndex + "> not master");
            return 0;
        }

        int count = 0;
        for (int i=0; i<numChannels; i++) {
            if (masterIndexArray[i] == masterIndex) {
                count++;
            }
        }
        return count-1;
    }

    /**
     * Gives -1 for masters and unmapped zones as well, so -1 means "not a slave" and does not mean
     * "unmapped".
     */
    public int getMaster(int zoneIndex) {

        // isSlave() checks for verify index
        if (!isSlave(zoneIndex)) return -1;
        return masterIndexArray[zoneIndex];
    }

    /**
     * A slave is unlinked and its offset cleared, and the master's listener is dropped once its
     * last slave goes. A master first removes every slave through this same method, then its
     * source selector and connector, and becomes unmapped. An unmapped zone goes to failure, which
     * throws.
     */
    public boolean remove(int zoneIndex ) {

        // code already verified pre-conditions, internal functions will enforce

        if (isSlave(zoneIndex)) {
            // The master index must be read before setMaster clears the entry, because it is
            // needed to check whether slaves are left.
            int masterIndex = masterIndexArray[zoneIndex];
            setMaster(zoneIndex, -1);
            setGainOffset(zoneIndex, 0);

            // with slave removed from master, remove router listener if last slave
            if (getNumberOfSlaves(masterIndex) == 0) {
                // The master's listener is dropped only after the slave count reaches zero, so the
                // remaining slaves keep receiving changes.
                setRouterListener(masterIndex, false);
            }
            fireSlaveRemoved(zoneIndex);
            return true;
        }

        if (!isMaster(zoneIndex)) {
            failure("remove zone <" + zoneIndex + "> not mapped");
            return false;
        }

        // if master remove each slave
        int[] slaves = getSlaves(zoneIndex);
        // The slave list is taken before the loop, so each call can change masterIndexArray
        // without skipping entries.
        for (int i=0; i<slaves.length; i++) {
            remove(slaves[i]);
        }

        // remove selector attached to this zoneIndex
        int connIndex = getZoneConnection(zoneIndex);
        // The connector is found through the source selector while the zone is still a master,
        // because getSourceSelectorIndexForZone needs the master mapping that is cleared just
        // below.
        removeControl(connIndex);

        // remove this item from the zone maps
        setMaster(zoneIndex, -1);

        // Listeners get slaveRemoved for each slave and connectionUnset for the connector before
        // this masterRemoved.
        fireMasterRemoved(zoneIndex);
        return true;
    }

    /**
     * Unlinks all slaves of a master but leaves the master mapped, with its selector and connector
     * unchanged. Each slave fires its own slaveRemoved event.
     */
    public boolean removeSlaves(int zoneIndex) {
        if (!isMaster(zoneIndex)) {
            failure("removeSlaves zone <" + zoneIndex + "> not master");
            return false;
        }
        int[] slaves = getSlaves(zoneIndex);
        for (int i=0; i<slaves.length; i++) {
            remove(slaves[i]);
        }
        return true;
    }

    /**
     * Returns the master at position 0 and then its slaves: if connector 1 holds the source
     * selector of master 2, which has slave 3, the result is {2, 3}. The connector must hold an
     * enabled state-0 selector whose zone is a master.
     */
    public int[] getZonesControlled(int connectionIndex) {
        verifyIndex(connectionIndex);
        
        SwitchableSelectorController selector = getSourceSelectorAtConnectionIndex(connectionIndex);
        int zoneIndex = selector.getZoneIndex();
        if (!isMaster(zoneIndex)) {
            throw new IllegalArgumentException("No Master SourceSelector at connection" +
                                               " [" + connectionIndex + "]");
        }
        int[] slaves = getSlaves(zoneIndex);
        int[] result = new int[slaves.length + 1];
        result[0] = zoneIndex;
        for (int i=0; i<slaves.length; i++) {
            result[i+1] = slaves[i];
        }
        return result;
    }

    /**
     * Puts the facade back to one master per zone with no links or offsets: masters and their
     * slaves are removed, then any remaining connector controls, then each zone is added as a
     * master. Listeners receive the events of each step and then reset.
     */
    public void reset() {
        // check all connectors for slaves and remove
        // (this logic must occure first so remove Masters does not clamp gain on slaves
        for (int i=0; i<numChannels; i++) {
            // Detaching the master's listener before removal means no more slave updates happen
            // while the links are torn down.
            if (isMaster(i)) {
                setRouterListener(i, false);
                remove(i);
            }
        }
        // remove all control selections (type 0 means not used)
        for (int i=0; i<numChannels; i++) {
            // This catches controls such as the page controls made by addControl that are not tied
            // to a master and so outlive the first loop.
            if (getControlTypeAtConnector(i) != 0) {
                removeControl(i);
            }
        }
        // setup a new pool of masters
        // note this logic must take place after the slaves are all removed or it will clamp the gain on the slaves
        for (int i=0; i<numChannels; i++) {
            // At this point every selector is disabled and every connector is free, so addMaster
            // can give zone i connector i.
            addMaster(i);
        }

        fireReset();
    }

    /**
     * Lists free connectors in ascending order; the array is sized by getNumUnusedConnectors,
     * which uses the same -1 test.
     */
    public int[] getUnusedConnectorIndices() {
        int result[] = new int[getNumUnusedConnectors()];
        int index = 0;
        for (int i=0; i<numChannels; i++) {
            if (connectorIndex[i] == -1) {
                result[index++] = i;
            }
        }
        return result;
    }

    /**
     * Returns the button map entries that are valid source numbers, in map order. For example, a
     * map of {2, -1, 0, 7} with 4 buttons gives {2, 0}. getNumSourcesMapped applies the same
     * filter, so the array length matches the number of entries written.
     */
    public int[] getSourcesAssigned(int connectionIndex) {
        verifyIndex(connectionIndex);

        SwitchableSelectorController selector = getSourceSelectorAtConnectionIndex(connectionIndex);

        int[] result = new int[getNumSourcesMapped(selector)];
        int index = 0;
        int[] map = selector.getButtonMap();
        int numSources = selector.getNumberOfButtons();
        for (int i=0; i<map.length; i++) {

            // bounds check to ignore possibility of OFF_CODE in map
            if ((map[i] < 0) || (map[i] >= numSources)) continue;

            result[index++] = map[i];
        }
        return result;
    }

    /**
     * Connects the master's source selector to connIndex. setSelectorConnection throws if the
     * connector is taken or the selector is already connected, so a selector has to be
     * disconnected before it can move this way.
     */
    public boolean setZoneConnection(int zoneIndex, int connIndex) {
        if (!isMaster(zoneIndex)) {
            throw new IllegalArgumentException("Zone [" + zoneIndex + "]" +
                                               " is not a Master Zone");
        }
        int selectorIndex = getSourceSelectorIndexForZone(zoneIndex);
        if (selectorIndex == -1) {
            throw new IllegalArgumentException("No selector assigned to Zone [" + zoneIndex + "]");
        }

        setSelectorConnection(selector[selectorIndex], connIndex);
        return true;
    }
    /**
     * Finds the connector by reverse lookup: the zone's source selector index is looked up, then
     * the first connector that stores that index. A slave resolves to its master's connector; -1
     * means no selector or no connector.
     */
    public int getZoneConnection(int zoneIndex) {
        int selectorIndex = getSourceSelectorIndexForZone(zoneIndex);
        if (selectorIndex == -1) return -1;     
        for (int i=0; i<numChannels; i++) {
            if (connectorIndex[i] == selectorIndex) return i;
        }
        return -1;
    }

    /**
     * Gives 0, the "not used" type, both for an empty connector and for a connector that still
     * refers to a disabled selector.
     */
    public int getControlTypeAtConnector(int connectionIndex) {
        verifyIndex(connectionIndex);
        int selectorIndex = connectorIndex[connectionIndex];
        if (selectorIndex == -1) return 0;
        if (!selector[selectorIndex].getSelectorEnable()) return 0;
        return selector[selectorIndex].getControlType();
    }

    /**
     * zoneIndex -1 is allowed and means a control not tied to any zone, such as the page control
     * that test adds. Otherwise the zone must be a master. The connector must be empty, and the
     * first disabled selector is enabled, typed and connected.
     */
    public boolean addControl(int controlType, int connIndex, int zoneIndex) {
        if (zoneIndex != -1) verifyIndex(zoneIndex);
        verifyIndex(connIndex);
        verifyControlType(controlType);
        if (zoneIndex != -1) {
            if (!isMaster(zoneIndex)) {
                throw new IllegalArgumentException("Zone [" + zoneIndex + "]" +
                                                   " is not a Master Zone");
            }
        }
        if (connectorIndex[connIndex] != -1) {
            throw new IllegalArgumentException("Connector [" + connIndex + "] already used.");
        }

        int selectorIndex = getFirstAvailableSelectorIndex();
        if (selectorIndex == -1) {
            throw new IllegalArgumentException("No available selectors");
        }
        selector[selectorIndex].setZoneIndex(zoneIndex);
        selector[selectorIndex].setSelectorEnable(true);
        selector[selectorIndex].setControlType(controlType);
        setSelectorConnection(selector[selectorIndex], connIndex);
        return true;
    }

    /**
     * Frees both sides: the selector is cleared and disabled, and the connector is reset to -1
     * with a connectionUnset event. The control type is not reset, but getControlTypeAtConnector
     * already reports 0 for a disabled selector.
     */
    public boolean removeControl(int connIndex) {
        verifyIndex(connIndex);
        if (connectorIndex[connIndex] == -1) {
            throw new IllegalArgumentException("Connector [" + connIndex + "] not used.");
        }
        SwitchableSelectorController ctl = selector[connectorIndex[connIndex]];
        ctl.setZoneIndex(-1);
        ctl.setSelectorEnable(false);
        setSelectorConnection(null, connIndex);
        return true;
    }

    /**
     * Moves the selector reference from one connector to another without touching the selector
     * itself or firing any connection event.
     */
    public boolean moveControl(int oldIndex, int newIndex) {

        verifyIndex(oldIndex);
        verifyIndex(newIndex);
        if (connectorIndex[oldIndex] == -1) {
            throw new IllegalArgumentException("Old Connector [" + oldIndex + "] not used.");
        }
        if (connectorIndex[newIndex] != -1) {
            throw new IllegalArgumentException("New Connector [" + newIndex + "] already used.");
        }
        connectorIndex[newIndex] = connectorIndex[oldIndex];
        connectorIndex[oldIndex] = -1;
        return true;
    }

    /**
     * Null listeners are rejected here, so the fire methods can call each entry without checking
     * it.
     */
    public void addListener(ZoneLinkListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Null Listener");
        }
        listeners.add(listener);
    }

    public void removeListener(ZoneLinkListener listener) {
        listeners.remove(listener);
    }

    /**
     * Prints three tables to standard output: the zone links, each connector's selector and that
     * selector's zone, and a short dump of every selector.
     */
    public void dump(String label) {

        System.out.println("\n-----------------------------------------\n");
        System.out.println("Zone Links <" + label + ">");
        System.out.println("\tzone\tmaster\toffset\tlistener");
        for (int i=0; i<numChannels; i++) {
            System.out.println("\t" + i + "\t" + masterIndexArray[i] + "\t" + gainOffsetArray[i] +
                               "\t" + routerListenerEngaged[i]);
        }
        System.out.println("\nConnectors to Zones");
        for (int i=0; i<numChannels; i++) {
            int selectorIndex = connectorIndex[i];
            System.out.println("\t[" + i + "]\tselector\t" + selectorIndex);
            if (selectorIndex != -1) {
                SwitchableSelectorController ctl = selector[selectorIndex];
                System.out.println("\t\tzone\t" + ctl.getZoneIndex());
            }
        }
        System.out.println("\nSelectors");
        for (int i=0; i<numChannels; i++) {
            SwitchableSelectorController ctl = selector[i];
            ctl.dumpBrief("Selector [" + i + "]");
        }
        System.out.println("\n-----------------------------------------\n");
    }


    //-------------------------------------------------------------
    //          Private Utilities
    //-------------------------------------------------------------

    private SwitchableSelectorController getConnectionSelector(int connectionIndex) {
        // will return Source or Zone controller based on selection state
        int selectorIndex = connectorIndex[connectionIndex];
        if (selectorIndex == -1) {
            throw new IllegalArgumentException("No Selector at connection" +
                                               " [" + connectionIndex + "]");
        }
        if (!selector[selectorIndex].getSelectorEnable()) {
            throw new IllegalArgumentException("No Selector at connection" +
                                               " [" + connectionIndex + "]");
        }
        return selector[selectorIndex];
    }

    /**
     * A non-null selector connects to connIndex, while null disconnects it. Connecting needs a
     * free connector and a selector that is enabled, known and not already connected;
     * disconnecting needs a used connector. The table is changed first and the matching event
     * fired afterward.
     */
    private boolean setSelectorConnection(SwitchableSelectorController selector, int connIndex) {
        int selectorIndex;
        if (selector != null && connectorIndex[connIndex] != -1) {
            throw new IllegalArgumentException("Connection [" + connIndex + "] already in use");
        }
        if (selector == null && connectorIndex[connIndex] == -1) {
            throw new IllegalArgumentException("Connection [" + connIndex + "] already not used");
        }
        if (selector != null) {
            // getSelectorIndex throws for a controller that is not in the selector array, so
            // foreign controllers never reach connectorIndex.
            selectorIndex = getSelectorIndex(selector);
            if (getSelectorConnection(selector) != -1) {
                throw new IllegalArgumentException("Selector already connected");
            }
            if (!selector.getSelectorEnable()) {
                throw new IllegalArgumentException("Selector not enabled");
            }
        }
        else selectorIndex = -1;
        connectorIndex[connIndex] = selectorIndex;

        if (selector != null) {
            fireConnectionSet(connIndex);
        }
        else fireConnectionUnset(connIndex);
        return true;
    }

    /**
     * Gives -1 for a disabled selector even when a connector still refers to it, so only enabled
     * selectors count as connected.
     */
    private int getSelectorConnection(SwitchableSelectorController controller) {
        if (!controller.getSelectorEnable()) return -1;
        int selIndex = getSelectorIndex(controller);
        for (int i=0; i<numChannels; i++) {
            if (connectorIndex[i] == selIndex) {
                return i;
            }
        }
        return -1;
    }
    
    /**
     * Searches for an enabled selector in state 0 whose zone equals the value returned by
     * getMaster, and gives null if there is none.
     */
    private SwitchableSelectorController getZoneSelector(int zoneIndex) {
        int masterIndex = getMaster(zoneIndex);
        for (int i=0; i<selector.length; i++) {
            if ((selector[i].getZoneIndex() == masterIndex) &&
                (selector[i].getSelectorEnable()) &&
                (selector[i].getState() == 0)) {
                return selector[i];
            }
        }
        return null;
    }

    /**
     * Events fire only on a real change, so writing the value already stored is silent.
     */
    private void setGainOffset(int zoneIndex, double delta) {
        if (gainOffsetArray[zoneIndex] != delta) {
            gainOffsetArray[zoneIndex] = delta;
            fireSetGainOffset(zoneIndex, delta);
        }
    }

    /**
     * Changes only the map entry and fires no event; callers fire masterAdded, slaveAdded or the
     * removal events themselves.
     */
    private void setMaster(int zoneIndex, int masterIndex) {
        if (masterIndexArray[zoneIndex] != masterIndex) {
            masterIndexArray[zoneIndex] = masterIndex;
        }
    }

    /**
     * Every call ends in an IllegalArgumentException after the message is printed, so the public
     * methods report rule breaks by throwing.
     */
    private void failure(String message) {
        System.out.println("\n\nFailure:");
        System.out.println("   " + message);
        System.out.println("\n");
        throw new IllegalArgumentException(message);
    }

    /**
     * Adds a state check to getConnectionSelector: state 0 is taken as a source selector and
     * anything else throws.
     */
    private SwitchableSelectorController getSourceSelectorAtConnectionIndex(int connectionIndex) {
        // will return SwitchableSourceSelector based on selection state
        SwitchableSelectorController ctl = getConnectionSelector(connectionIndex);
        if (ctl.getState() != 0) {
            throw new IllegalArgumentException("No SourceSelector at connection" +
                                               " [" + connectionIndex + "]");
        }
        return ctl;
    }

    /**
     * Same as the source lookup but requires state 1.
     */
    private SwitchableSelectorController getZoneSelectorAtConnectionIndex(int connectionIndex) {
        // will return SwitchableZoneSelector
        SwitchableSelectorController ctl = getConnectionSelector(connectionIndex);
        if (ctl.getState() != 1) {
            throw new IllegalArgumentException("No ZoneSelector at connection" +
                                               " [" + connectionIndex + "]");
        }
        return ctl;
    }

    /**
     * A slave is resolved to its master first, since only masters own source selectors; the result
     * is the index of the first enabled state-0 selector with that master's zone, or -1.
     */
    private int getSourceSelectorIndexForZone(int zoneIndex) {

        int masterIndex;
        if (isMaster(zoneIndex)) masterIndex = zoneIndex;
        else masterIndex = getMaster(zoneIndex);

        if (masterIndex == -1) return -1;     
        for (int i=0; i<selector.length; i++) {
            if ((selector[i].getZoneIndex() == masterIndex) &&
                (selector[i].getSelectorEnable()) &&
                (selector[i].getState() == 0)) {
                return i;
            }
        }
        return -1;
    }

    private int getNumUnusedConnectors() {
        int numAvailable = 0;
        for (int i=0; i<numChannels; i++) {
            if (connectorIndex[i] == -1) numAvailable++;
        }
        return numAvailable;
    }

    /**
     * Counts the button map entries in the range [0, numberOfButtons), so getSourcesAssigned can
     * size its result exactly.
     */
    private int getNumSourcesMapped(SwitchableSelectorController selector) {

        int[] map = selector.getButtonMap();
        int numSources = selector.getNumberOfButtons();

        int numButtonsMapped = 0;
        for (int i=0; i<map.length; i++) {

            // bounds check to ignore possibility of OFF_CODE in map
            if ((map[i] < 0) || (map[i] >= numSources)) continue;
            numButtonsMapped++;
        }
        return numButtonsMapped;
    }

    /**
     * Treats a connector as available when it is empty or its selector is disabled.
     */
    private int getFirstAvailableConnection() {
        for (int i=0; i<numChannels; i++) {
            if ((connectorIndex[i] == -1) ||
                (!selector[connectorIndex[i]].getSelectorEnable())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Selectors are free when disabled, so enabling a selector is what claims it.
     */
    private int getFirstAvailableSelectorIndex() {
        for (int i=0; i<numChannels; i++) {
            if (!selector[i].getSelectorEnable()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Compares by identity, not equals, so the same block object is required.
     */
    private int getSelectorIndex(SwitchableSelectorController controller) {
        for (int i=0; i<numChannels; i++) if (selector[i] == controller) return i;
        throw new IllegalArgumentException("Unrecognised SwitchableSelectorController");
    }

    /**
     * Valid control types are 0 through 7; addControl rejects anything else before it claims a
     * selector.
     */
    private void verifyControlType(int ctlType) {
        if ((ctlType < 0) || (ctlType >= 8)) {
            throw new IllegalArgumentException("ControlType not recognised");
        }
    }

    /**
     * Checks by identity that the controller is one of the selector blocks in the array.
     */
    private void verifySelector(SwitchableSelectorController ctl) {
        // just verifies that the selector is within array bounds
        for (int i=0; i<numChannels; i++) {
            if (ctl == selector[i]) return;
        }
        throw new IllegalArgumentException("Selector not recognised");
    }

    /**
     * Used for zone, connector and selector indexes alike, since all of them share the range 0 to
     * numChannels - 1.
     */
    private void verifyIndex(int zoneIndex) {
        if ((zoneIndex < 0) || (zoneIndex >= numChannels)) {
            throw new IllegalArgumentException("Zone Index out of bounds in Link Facade");
        }
    }

    /**
     * Each fire method builds one event and hands it to every registered listener in the order
     * they were added.
     */
    private void fireMasterAdded(int zoneIndex) {
        ZoneLinkEvent event = new ZoneLinkEvent(this, zoneIndex);
        for (int i=0; i<listeners.size(); i++) {
            ZoneLinkListener zll = (ZoneLinkListener) listeners.get(i);
            zll.masterAdded(event);
        }
    }

    private void fireSlaveAdded(int masterIndex, int slaveIndex) {
        ZoneLinkEvent event = new ZoneLinkEvent(this, masterIndex, slaveIndex);
        for (int i=0; i<listeners.size(); i++) {
            ZoneLinkListener zll = (ZoneLinkListener) listeners.get(i);
            zll.slaveAdded(event);
        }
    }

    private void fireSetGainOffset(int slaveIndex, double delta) {
        ZoneLinkEvent event = new ZoneLinkEvent(this, slaveIndex, delta);
        for (int i=0; i<listeners.size(); i++) {
            ZoneLinkListener zll = (ZoneLinkListener) listeners.get(i);
            zll.gainOffset(event);
        }
    }

    private void fireMasterRemoved(int zoneIndex) {
        ZoneLinkEvent event = new ZoneLinkEvent(this, zoneIndex);
        for (int i=0; i<listeners.size(); i++) {
            ZoneLinkListener zll = (ZoneLinkListener) listeners.get(i);
            zll.masterRemoved(event);
        }
    }

    private void fireSlaveRemoved(int slaveIndex) {
        ZoneLinkEvent event = new ZoneLinkEvent(this, slaveIndex);
        for (int i=0; i<listeners.size(); i++) {
            ZoneLinkListener zll = (ZoneLinkListener) listeners.get(i);
            zll.slaveRemoved(event);
        }
    }

    private void fireSlavesRemoved(int zoneIndex) {
        ZoneLinkEvent event = new ZoneLinkEvent(this, zoneIndex);
        for (int i=0; i<listeners.size(); i++) {
            ZoneLinkListener zll = (ZoneLinkListener) listeners.get(i);
            zll.slavesRemoved(event);
        }
    }

    private void fireReset() {
        ZoneLinkEvent event = new ZoneLinkEvent(this);
        for (int i=0; i<listeners.size(); i++) {
            ZoneLinkListener zll = (ZoneLinkListener) listeners.get(i);
            zll.reset(event);
        }
    }

    private void fireConnectionSet(int connIndex) {
        ZoneLinkEvent event = new ZoneLinkEvent(this, connIndex);
        for (int i=0; i<listeners.size(); i++) {
            ZoneLinkListener zll = (ZoneLinkListener) listeners.get(i);
            zll.connectionSet(event);
        }
    }

    private void fireConnectionUnset(int connIndex) {
        ZoneLinkEvent event = new ZoneLinkEvent(this, connIndex);
        for (int i=0; i<listeners.size(); i++) {
            ZoneLinkListener zll = (ZoneLinkListener) listeners.get(i);
            zll.connectionUnset(event);
        }
    }

    /**
     * Adds or removes the zone's prebuilt listener only when the engaged flag changes, so repeated
     * calls with the same value do nothing.
     */
    private void setRouterListener(int i, boolean value) {

        if (routerListenerEngaged[i] == value) return;
        routerListenerEngaged[i] = value;
        if (value) {
            router[i].addAudioControlListener(routerListener[i]);
        }
        else {
            router[i].removeAudioControlListener(routerListener[i]);
        }
    }

    /**
     * Each router gets its own listener, and each listener passes every property change on to
     * blockChangeSideEffects.
     */
    private AudioControlListener createAudioControlListener(AudioControl block) {
        return
            new AudioControlListener() {
                public void propertyChange(PropertyChangeEvent e) {
                    AudioControl block = (AudioControl) e.getSource();
                    String propertyName = e.getPropertyName();
                    Object newValue = e.getNewValue();

                    blockChangeSideEffects(e);
                }
            };
    }

    /**
     * Runs when a watched router changes. The router's chain index is its zone, and only a zone
     * that is a master passes the change on. A new enabled list or active input is written to
     * every slave's router. For example, master 0 with slaves 2 and 3 switching to active input 5
     * calls setActiveInput(5) on routers 2 and 3.
     */
    private void blockChangeSideEffects(PropertyChangeEvent e) {
        RouterController block = (RouterController) e.getSource();

        // The block listeners can get called recursively in case of a=>b=>a (a to b to a).
        // We prevent this by detecting the relation upon entry and suspending the relationship
        // until we reach the end of method or some other termination point. 
        // Note the the signals still propagate across the DSP, 
        // but as redundant actions taken on a single value

        // search to see which instance this is
        int masterIndex = block.getSignalProcessingKey().getChainIndex();

        // get property change details and get ready to sync on same
        String propertyName = e.getPropertyName();
        // The value is used as it is: a boolean array for enabledList and an Integer for
        // activeInput.
        Object newValue = e.getNewValue();

        // no work to do if not a master within its zone
        if (!isMaster(masterIndex)) return;     // inplicit check that index is in range

        // Property names other than these two are ignored, so settings other than the enabled list
        // and active input are not copied to slaves.
        if (propertyName == "enabledList") {
            if (preventCyclesFlagOn) return;
            // The flag is set before slaves are written, so any router event raised by those
            // writes returns at the check above and does not propagate again.
            preventCyclesFlagOn = true;
            int[] slaveIndex = getSlaves(masterIndex);
            for (int i=0; i<slaveIndex.length; i++) {
                router[slaveIndex[i]].setEnabledList((boolean[]) newValue);
            }
            preventCyclesFlagOn = false;
            return;
        }

        if (propertyName == "activeInput") {
            if (preventCyclesFlagOn) return;
            preventCyclesFlagOn = true;
            // should we be listening to switchable masters (never used since synced with slaves)
            int val = (Integer) newValue;
            // Slaves are looked up again on every event, so slaves added after the listener was
            // attached are included.
            int[] slaveIndex = getSlaves(masterIndex);
            for (int i=0; i<slaveIndex.length; i++) {
                router[slaveIndex[i]].setActiveInput(val);
            }
            preventCyclesFlagOn = false;
            return;
        }
    }

    //-------------------------------------------------------------
    //          ZoneLinkFacadeBinary I/O
    //-------------------------------------------------------------


    public int[] getMasters () {
        // Returns a copy, so callers cannot change the live map through the result.
        int[] result = new int[numChannels];
        for (int i=0; i<numChannels; i++) {
            result[i] = masterIndexArray[i];
        }
        return result;
    }

    public int[] getSelectors () {
        // Copies the connector table: the entry for each connector is a selector index, or -1.
        int[] result = new int[numChannels];
        for (int i=0; i<numChannels; i++) {
            result[i] = connectorIndex[i];
        }
        return result;
    }

    public double[] getOffsets() {
        double[] result = new double[numChannels];
        for (int i=0; i<numChannels; i++) {
            result[i] = gainOffsetArray[i];
        }
        return result;
    }

    /**
     * Replaces the zone map without checks or events, then attaches the router listener of each
     * master that has at least one slave. For example, {0, 0, 2, -1} attaches the listener for
     * zone 0, whose count is 2, but not zone 2, whose count is 1. No listeners are detached here,
     * and map must hold at least numChannels entries.
     */
    public void setMasters (int[] map) {
        for (int i=0; i<numChannels; i++) {
            masterIndexArray[i] = map[i];
        }
        // need to turn on as many as needed
        for (int i=0; i<numChannels; i++) {
            if (masterIndexArray[i] == i) {
                int count = 0;
                for (int j=0; j<numChannels; j++) {
                    if (masterIndexArray[j] == i) count++;
                }   
                if (count > 1) setRouterListener(i, true);
            }
        }
    }

    /**
     * Writes the connector table directly, with no checks on the selectors and no connection
     * events; selector enable states and zone indexes are left as they are.
     */
    public void setSelectors (int[] map) {
        for (int i=0; i<numChannels; i++) {
            connectorIndex[i] = map[i];
        }
    }

    /**
     * Replaces the offsets without firing gainOffset events.
     */
    public void setOffsets (double[] map) {
        for (int i=0; i<numChannels; i++) {
            gainOffsetArray[i] = map[i];
        }
    }

    /**
     * Runs a fixed sequence and dumps the state after each step: all zones removed, zone 0 made
     * master with the other zones as slaves, some slaves removed, zone 2 made master with slave 3,
     * and a page control added. With reset_after_test it finishes by calling reset.
     */
    public void test(boolean reset_after_test) {

        dump("before test");

        // remove and free all links
        for (int i=0; i<numChannels; i++) {
            remove(i);
        }
        dump("after remove all");

        // setup one master, remaining zones as slaves with -3dB offset steps
        for (int i=0; i<numChannels; i++) {
            // Offsets step down by 3 per zone: zone 1 gets -3, zone 2 gets -6, and zone 0 is the
            // master with no offset.
            double delta = -3*i;

            if (i == 0) addMaster(0);
            else addSlave(0, i, delta);
        }
        dump("after setup for test");

        remove(2);
        dump("after remove [2].. did gain get reset to 0, master -1");

        remove(3);
        dump("after remove [3].. did gain get reset to 0, master -1");

        addMaster(2);
        dump("after add [2].. did gain get reset to 0, master [2]");

        addSlave(2, 3, -5);
        dump("after add [3].. did gain get reset to -5, master [2], listener 2 engaged");

        // Zone 1 is the last slave of master 0, so removing it should also detach master 0's
        // router listener.
        remove(1);
        dump("after remove [1].. did gain get reset to 0, master -1, listener 0 disengaged");

        // add a paging control (type 6) on the first unused connector
        boolean success;
        int[] availableConnections = getUnusedConnectorIndices();
        if (availableConnections.length > 0) {
            // Zone -1 makes this control independent of any master; type 6 is within the 0 to 7
            // range that verifyControlType allows.
            success = addControl(6, availableConnections[0], -1);
            if (success) dump("after add page.. ");
            else System.out.println(">>>>>>>>  Failure to add Page Control");
        }
        else System.out.println(">>>>>>>>  No Connection available for Page control");


        if (reset_after_test) {
            reset();
            dump("after reset");
        }
    }
}
