package com.tellalin.pro.lisamarie.algorithms.layout;

import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.ElectronicControl;
import com.tellalin.pro.audio.device.ElectronicSource;
import com.tellalin.pro.audio.device.Loudspeaker;
import com.tellalin.pro.audio.device.SystemFeatures;
import com.tellalin.pro.audio.device.amplifier.AmplifierFactory;
import com.tellalin.pro.audio.device.connector.AmplifierChannel;
import com.tellalin.pro.audio.device.persistence.db.ModelKey;
import com.tellalin.pro.graceland.model.Facility;
import com.tellalin.pro.graceland.model.ListeningArea;
import com.tellalin.pro.graceland.model.RequirementConstants;
import com.tellalin.pro.math.MyMath;

import java.util.Iterator;

/**
 * Shared base for amplifier layouts. It keeps the state that setup, bind and optimizeSolution pass
 * between them: the price-ordered candidate list, the amps that still have room, and the zones.
 */
public abstract class AbstractAmpLayout implements AmpLayout {

    /**
     * A voltage type of 0 turns the power mode state on. Any other value turns it off.
     */
    protected void setPowerMode(final Amplifier amp, final Facility facility) {

        final int power = facility.getVoltageType();
        if (power == 0) {
            amp.setPowerModeState(true);
        } else {
            amp.setPowerModeState(false);
        }
    }

    /**
     * The amps and the partial list are cleared first, so a repeated layout neither keeps nor
     * reuses amps from an earlier run.
     */
    @SuppressWarnings("PMD.AccessorMethodGeneration")
    protected void setup(final SystemConfiguration systemConfiguration, final Facility facility) {

        //Clear systemConfiguration of old amp list (if present)
        systemConfiguration.clearAmplifiers();
        //Clear partiallyUtilizedAmps
        partiallyUtilizedAmps.clear();

        if (debug && verbose) {

            System.out.println("\n ------------------ System Config Dump ----------------\n");
            systemConfiguration.dumpBestSpaceConfigs();
        }

        // Build zones from best configurations and facility
        // Note: Parameter values from facility are used to construct zones.
        constructZones(systemConfiguration, facility);

        // The list is rebuilt from the facility's candidates, so a descending order left by
        // optimizeSolution does not carry over. Ascending price per watt puts the cheapest watts
        // first.
        orderedAmpList = new AmplifierSetImpl(facility.getCandidateAmplifiers());

        orderedAmpList.ascendingOrderByPricePerWatt();

        if (debug) {

            System.out.println("\n ------------------ Ascending Amp List ----------------\n");
            orderedAmpList.dump();
        }
    }

    /**
     * This method builds the zones from the best space configurations.
     * <p>
     * For each best configuration that has a loudspeaker system, each lot is tagged
     * with the control, source priority and group tags of its listening area (taken
     * from the facility), and a copy of the lot is added to the zones. The mid/high
     * lot of a system wired through a bass module is skipped.
     *
     * @param systemConfiguration
     * @param facility
     */
    @SuppressWarnings({"PMD.CodeFormat", "PMD.AccessorMethodGeneration"})
    protected void constructZones(final SystemConfiguration systemConfiguration, final Facility facility) {

        // These counts are read only for debug output.
        final int numControls = facility.getNumberOfElectronicControls();
        final int numSources = facility.getNumberOfElectronicSources();

        // Make sure the devices in each ListeningArea are consistent with respect to Bi-Amp/Bass Module
        facility.synchronizeDevices();

        if (debug) {
            System.out.println("\n ------------------ Construct Zones ----------------\n");
            System.out.println("  Facility has (" + numSources + ") sources and (" + numControls + ") controls");
        }

        // Create a list of zones
        zones = new LotMetaSetImpl();

        // Get best configurations
        final LoudspeakerConfiguration[] configs = systemConfiguration.getBestSpaceConfigs();

        // For each best configuration
        for (int j = 0; j < configs.length; j++) {

            // Get loudspeaker system for best configuration, and its mid/high loudspeaker
            final LoudspeakerSystem system = configs[j].getLoudspeakerSystem();
            if (system != null) {

                final ModelKey sysMidKey = system.getMidHigh().getModelKey();

                // Get the lots for this best configuration
                final LoudspeakerModelLot[] lots = configs[j].getLots();

                if (debug) {
                    System.out.println("   Room [" + (j + 1) + "] Config\n");
                }

                // For each lot
                for (int i = 0; i < lots.length; i++) {
                    // Each lot must hold at least one loudspeaker. Its first loudspeaker stands
                    // for the whole lot when the model and area are looked up.
                    final Loudspeaker ls = lots[i].firstElement();
                    final ModelKey lsKey = ls.getModelKey();


                    // Make sure we don't wrap in the midHigh lot in zones,
                    // If it is in a wired bass module system.
                    if (!system.getIsWiredThroughBassModule() || !lsKey.equals(sysMidKey)) {

                        // When no area is found, the tags are left as they are, but the lot is
                        // still added to the zones.
                        final ListeningArea area = configs[j].getLoudspeakerArea(ls);
                        if (area != null) {
                            // Get the area control, get the control name
                            lots[i].setControlTag(facility.getAreaControlTag(area));
                            lots[i].setSourcePriorityTag(facility.getAreaSourcePriorityTag(area));
                            lots[i].setGroupTag(facility.getAreaGroupTag(area));
                        }

                        if (debug) {
                            System.out.println("     Lot [" + (i + 1)
                                    + "]\n");
                            lots[i].dump(false);
                        }

                        // Add a copy, because setControlTag in-place modifies
                        // best space configuration lots
                        zones.add(lots[i].copy());
                    }
                }
            }
        }

        if (debug) {
            System.out
                    .println("\n --------------- Dump Zones ----------------\n");
            zones.dump();
            System.out
                    .println("\n ----------- End of Dump Zones -------------\n");
        }
    }

    @SuppressWarnings("PMD.AccessorMethodGeneration")
    protected void addBucketToAmp(final Amplifier amp,
                                  final LoudspeakerLotSet bucket, final SystemConfiguration config, final Facility facility) {

        // All lots in the bucket are connected through one channel, using the area of the first
        // lot.
        final double capacity = bucket.getPower();
        final AmplifierChannel channel = amp.getAvailableChannel(capacity);
        // An empty bucket connects nothing.
        if (bucket.size() <= 0) {

            return;
        }

        LoudspeakerModelLot lot = bucket.firstElement();

        final Loudspeaker loudspeaker = lot.getDevice();
        final ListeningArea area = config.getLoudspeakerArea(loudspeaker);

        final ElectronicControl control = facility.getAreaControl(area);

        // The area's loudness setting is an index into avRelativeLoudnessValues and must be within
        // that array.
        final double loudnessSetting = RequirementConstants.avRelativeLoudnessValues[area.getLoudnessSetting()];
        final ElectronicSource sources[] = facility.getAreaSources(area);
        final SystemFeatures areaSysFeatures = area.getSystemFeatures();

        amp.setConnections(channel, control, sources, loudspeaker, areaSysFeatures, loudnessSetting);

        if (debug) {
            System.out.println("\n     adding bucket to amp, power: " + bucket.getPower());
        }
        final Iterator<LoudspeakerModelLot> lots = bucket.iterator();
        while (lots.hasNext()) {

            lot = lots.next();

            if (debug) {
                System.out.println("       adding lot to amp, power: " + lot.getPower());
            }

            channel.addLoudspeakerModelLot(lot);

            final Loudspeaker[] speakers = lot.getLoudspeakers();

            for (int o = 0; o < speakers.length; o++) {

                final Loudspeaker speaker = speakers[o];
                // Each speaker is linked both ways: it is downstream of the channel and the amp,
                // and upstream it points to the amp.
                channel.addDownstreamDevice(speaker);
                speaker.addUpstreamDevice(amp);
                amp.addDownstreamDevice(speaker);
            }
        }
    }

    /**
     * All other parameters constant, getAmpSupportsLotAttributes will return false if the amp
     * cannot provide all of the feature sets to the bucket.
     *
     * @param amp
     * @param bucket
     * @param config
     * @param facility
     * @return boolean
     */
    @SuppressWarnings("PMD.AccessorMethodGeneration")
    protected boolean getAmpSupportsLotAttributes(final Amplifier amp,
                                                  final LoudspeakerLotSet bucket, final SystemConfiguration config, final Facility facility) {

        // Take a look at the area features AND area sources and determine if:
        // 1. The features are supported by the amp
        // 2. The sources fit in the amp

        if (bucket.size() <= 0) {

            return false;
        }

        // define an area in an outer scope
        ListeningArea area = null;

        if (debug_sys_features) {

            System.out.println(" In getAmpSupportsLotAttributes: amp: " + amp.getModelName());
        }

        final Iterator<LoudspeakerModelLot> lots = bucket.iterator();
        while (lots.hasNext()) {

            // bundle
            final LoudspeakerModelLot lot = lots.next();

            // loudspeaker
            final Loudspeaker loudspeaker = lot.getDevice();

            // area
            area = config.getLoudspeakerArea(loudspeaker);

            // One lot whose area features the amp cannot provide rejects the whole bucket.
            if (!amp.supportsFeatures(area.getFeatures())) {

                if (debug) {
                    System.out.println(" In getAmpSupportsLotAttributes, supportsFeatures = FALSE");
                }

                return false;
            }
        }
        if (area == null) {
            return false;
        }

        // Now determine if the source infrastructure can support the selected amp.
        // area
        final ElectronicSource[] sources = facility.getAreaSources(area);
        final boolean hasRoom = amp.canAccommodateInputSources(sources);
        if (!hasRoom) {
            if (debug) {
                System.out.println(" In getAmpSupports.., supportsFeatures = TRUE, hasRoom = FALSE");
            }
            return false;
        }
        if (debug) {
            System.out.println(" In getAmpSupports.., supportsFeatures = TRUE, hasRoom = TRUE");
        }
        return true;
    }

    /**
     * This method attempts to reduce the number of amps in the AmplifierModel lot, hence cost,
     * by moving the amps in pairs onto new instances of the better amp.
     *
     * @param lot
     * @param betterAmp
     * @param systemConfiguration
     * @param facility
     */
    @SuppressWarnings("PMD.AccessorMethodGeneration")
    protected void transferLotByPairs(final AmplifierModelLot lot,
                                      final Amplifier betterAmp, final SystemConfiguration systemConfiguration,
                                      final Facility facility) {

        int j;

        final int numAmps = lot.size();
        // With fewer than two amps there is no pair to move.
        if (numAmps < 2) {

            return;
        }

        // The number of pairs we are going to move will be the number in the
        // amp lot divided by 2
        final int pairsToMove = numAmps / 2;

        // Determine whether there is a remainder
        boolean hasRemainder = false;
        // This is the remainder of the pairing. For example, 5 amps give 2 pairs, and amps[4] is
        // left where it is.
        final int judge = numAmps - (pairsToMove * 2);

        if (judge > 0) {

            hasRemainder = true;
        }

        final Amplifier[] amps = lot.getAmplifiers();

        for (j = 0; j < pairsToMove; j++) {

            // Create a new amp of the model from the better amp's model
            final AmplifierFactory amplifierFactory = AmplifierFactory.theInstance();
            // Each pair gets its own new amp of the better model. Its power mode is set from the
            // facility like every other amp.
            final Amplifier newAmp = amplifierFactory.createAmplifier(betterAmp);
            setPowerMode(newAmp, facility);


            // Add this amp to the amplifier list
            systemConfiguration.addAmplifier(newAmp);

            // Move both amps of the pair onto the new amp
            for (int k = 0; k < 2; k++) {

                // Now we must copy the network topologies
                // from the channels of the current amp to channels for the new amp
                final Amplifier oldAmp = amps[(j * 2) + k];

                // Remove this amp from the systemConfig list
                systemConfiguration.removeAmplifier(oldAmp);

                transferAmp(oldAmp, newAmp, systemConfiguration, facility);
            }
        }
    }

    /**
     * This method does a straight one to one transfer from Old Amp to new Amp,
     * transferring all loudspeaker model lots from the old amp channels to
     * the new (bigger) amp channels.
     *
     * @param oldAmp
     * @param newAmp
     * @param config
     * @param facility
     */
    @SuppressWarnings("PMD.AccessorMethodGeneration")
    protected void transferAmp(final Amplifier oldAmp, final Amplifier newAmp,
                               final SystemConfiguration config, final Facility facility) {

        Thread.dumpStack();
        // Get an array of the old amp's channels
        final AmplifierChannel[] channels = oldAmp.getAmplifierChannels();

        for (int m = 0; m < channels.length; m++) {

            final AmplifierChannel oldChannel = channels[m];

            final LoudspeakerModelLot[] lsLots = oldChannel.getLoudspeakerModelLots();

            // Empty channels are skipped so that they claim no channel on the new amp.
            if (lsLots.length == 0) {

                continue;
            }

            final double oldCapacity = oldChannel.getElectricPowerCapacity();

            // Pick a channel of the new amp with the same capacity
            final AmplifierChannel newChannel = newAmp.getAvailableChannel(oldCapacity);

            // The first lot's device gives the area. All lots on one channel are taken to share
            // that area.
            final Loudspeaker loudspeaker = lsLots[0].getDevice();
            final ListeningArea area = config.getLoudspeakerArea(loudspeaker);

            final double loudnessSetting = RequirementConstants.avRelativeLoudnessValues[area.getLoudnessSetting()];

            // Get the area features
            final SystemFeatures areaSysFeatures = area.getSystemFeatures();

            final ElectronicControl control = facility.getAreaControl(area);

            // Transfer the area sources
            final ElectronicSource[] sources = facility.getAreaSources(area);

            newAmp.setConnections(newChannel, control, sources, loudspeaker, areaSysFeatures, loudnessSetting);

            for (int n = 0; n < lsLots.length; n++) {

                newChannel.addLoudspeakerModelLot(lsLots[n]);

                // Move the lot to the new channel, then move the downstream
                // connections of its loudspeakers from the old channel and amp
                // to the new ones, and the upstream connections of the
                // loudspeakers from the old amp to the new one.

                final Loudspeaker[] speakers = lsLots[n].getLoudspeakers();

                for (int o = 0; o < speakers.length; o++) {

                    final Loudspeaker speaker = speakers[o];

                    // Every link is moved in both directions: the channel and amp lose and gain
                    // the speaker as a downstream device, and the speaker swaps its upstream amp.
                    oldChannel.removeDownstreamDevice(speaker);
                    newChannel.addDownstreamDevice(speaker);
                    oldAmp.removeDownstreamDevice(speaker);
                    newAmp.addDownstreamDevice(speaker);
                    speaker.removeUpstreamDevice(oldAmp);
                    speaker.addUpstreamDevice(newAmp);
                }

                // A lot leaves the old channel only after it has been added to the new channel and
                // its loudspeaker links have been moved.
                oldChannel.removeLoudspeakerModelLot(lsLots[n]);
            }
        }
    }

    /**
     * Connects the loudspeakers of the bucket to instances of the given amp model
     * until the remaining bucket power no longer exceeds the power efficiency threshold.
     * Partially filled amps of the same model are reused where possible; otherwise new
     * amps are created and added to the system configuration.
     *
     * @param thisAmp
     * @param systemConfiguration
     * @param bucket
     * @param powerEfficiencyThreshold
     * @param facility
     */
    @SuppressWarnings("PMD.AccessorMethodGeneration")
    protected void bind(final Amplifier thisAmp,
                        final SystemConfiguration systemConfiguration,
                        final LoudspeakerLotSet bucket,
                        final double powerEfficiencyThreshold, final Facility facility) {


        if (debug) {
            bucket.dump();
        }

        // bundle
        Iterator<LoudspeakerModelLot> lots = bucket.iterator();
        // The bucket must not be empty, since next() on an exhausted iterator throws. The area,
        // features and loudness of the first lot are used for every channel this call connects.
        LoudspeakerModelLot lot = lots.next();

        // loudspeaker
        final Loudspeaker loudspeaker = lot.getDevice();

        // area
        final ListeningArea listeningArea = systemConfiguration.getLoudspeakerArea(loudspeaker);

        final SystemFeatures areaSysFeatures = listeningArea.getSystemFeatures();

        final double loudnessSetting = RequirementConstants.avRelativeLoudnessValues[listeningArea.getLoudnessSetting()];

        // amplifier channel
        AmplifierChannel channel = null;

        // amplifier instance
        Amplifier ampInstance = null;

        // The loop runs only while the remaining bucket power is above the threshold. Power at or
        // below the threshold stays in the bucket for the caller.
        while (bucket.getPower() > powerEfficiencyThreshold) {

            if (debug) {
                System.out.println("In Bind loop; power = " + bucket.getPower() + ", Threshold = " + powerEfficiencyThreshold);
            }


            // Get another amp instance if there is none yet, or the current one
            // has no unused channels or no available capacity left.
            if (ampInstance == null || ampInstance.getNumberOfUnusedAmplifierOutputChannels() <= 0 || !(ampInstance.getAvailableCapacityLessHeadroom() > 0)) {

                ampInstance = null;

                // Look for a partially filled amp of thisAmp's model that fits
                // the area sources and the tap capacity
                final double tap = lot.getTap();
                // A partially filled amp of the same model is reused before a new one is created,
                // which keeps the amp count down.
                ampInstance = getAmplifierFromUnfilledList(thisAmp.getModelKey(), listeningArea, tap, facility);

                if (ampInstance == null) {
                    final AmplifierFactory amplifierFactory = AmplifierFactory.theInstance();
                    ampInstance = amplifierFactory.createAmplifier(thisAmp);
                    setPowerMode(ampInstance, facility);

                    // Add this amp instance to the system configuration
                    systemConfiguration.addAmplifier(ampInstance);
                }
            }

            // set the amp channel to the channel of the amp instance which can accommodate the lot capacity;
            // the channel may be null after this.
            channel = ampInstance.getAvailableChannel(bucket.getPower());
            if (channel == null) {
                System.out.println("Channel is NULL!!!!\n");
                // No channel of this amp is available, so the rest of the bucket is left for
                // the caller.
                break;
            }
            // set the connections

            final ElectronicControl control = facility.getAreaControl(listeningArea);
            final ElectronicSource[] sources = facility.getAreaSources(listeningArea);

            ampInstance.setConnections(channel, control, sources, loudspeaker, areaSysFeatures, loudnessSetting);


            // count down the lots
            lots = bucket.iterator();
            while (lots.hasNext()) {

                lot = lots.next();

                final double tap = lot.getTap();
                // At most as many loudspeakers as the channel has room for at this tap are moved.
                // For example, room for 3 with a lot of 5 moves 3 and leaves 2 for the next
                // channel.
                final int numPossible = channel.hasRoomForLoudspeakersAtTap(tap);
                final int numSpeakers = lot.size();
                final int numRemoved = MyMath.min(numPossible, numSpeakers);

                if (numRemoved > 0) {

                    if (debug) {
                        System.out.println("           ~~~ Consume: Lot has (" + numSpeakers + ") speakers, and we'll take " + numRemoved + "\n");

                    }

                    //Consume the number of speakers in the lot given the channel's capacity.
                    consume(lot, numRemoved, ampInstance, channel, facility);

                    // Resynchronize the bucket
                    bucket.synchronize();

                }
            }
        }
        //adjust the capacity of the amp
        ampInstance.adjustCapacity();
        // The amp is put back on the partial list only if it has both an unused channel and
        // capacity left. A later bind call for the same model can then reuse it.
        if (ampInstance.getNumberOfUnusedAmplifierOutputChannels() > 0 && ampInstance.getAvailableCapacityLessHeadroom() > 0) {
            partiallyUtilizedAmps.add(ampInstance);
        }

        if (debug) {
            System.out.println("Return From Bind\n");

        }

    }

    /**
     * Returns the first partially used amp of the given model that has a free channel, can take
     * the area's sources and has the minimum capacity. It is removed from the list so it is not
     * handed out twice. Returns null when no amp fits.
     */
    private Amplifier getAmplifierFromUnfilledList(final ModelKey ampKey, final ListeningArea listeningArea, final double minimumCapacity, final Facility facility) {
        final Iterator<Amplifier> partiallyFilledAmps = partiallyUtilizedAmps.iterator();
        while (partiallyFilledAmps.hasNext()) {
            final Amplifier partialAmp = partiallyFilledAmps.next();
            if (partialAmp.getModelKey().equals(ampKey)) {
                if (partialAmp.getNumberOfUnusedAmplifierOutputChannels() <= 0) {
                    continue;
                }
                final ElectronicSource[] sources = facility.getAreaSources(listeningArea);
                if (partialAmp.canAccommodateInputSources(sources) && partialAmp.canAccommodateMinimumCapacity(minimumCapacity)) {
                    partiallyUtilizedAmps.remove(partialAmp);
                    return partialAmp;
                }
            }
        }
        return null;
    }

    /**
     * <p>
     * Sub method called by bind();
     * moves the first <code>numToRemove</code> loudspeakers of the lot into a new lot
     * on the current amp channel and connects them to the amp.
     * </p>
     *
     * @param loudspeakerLot
     * @param numToRemove
     * @param currAmp
     * @param channel
     * @param facility
     */
    @SuppressWarnings("PMD.AccessorMethodGeneration")
    private void consume(final LoudspeakerModelLot loudspeakerLot, final int numToRemove, final Amplifier currAmp, final AmplifierChannel channel, final Facility facility) {

        if (debug) {
            loudspeakerLot.dump();
        }


        // Shunt from the master lot to a consume lot
        final LoudspeakerModelLot newLoudspeakerLot = facility.newLoudspeakerModelLot();

        // The new lot is put on the channel before it is filled.
        channel.addLoudspeakerModelLot(newLoudspeakerLot);

        // transfer loudspeakers
        final Loudspeaker[] speakers = loudspeakerLot.getLoudspeakers();

        for (int i = 0; i < numToRemove; i++) {

            final Loudspeaker speaker = speakers[i];

            loudspeakerLot.removeLoudspeaker(speaker);
            newLoudspeakerLot.addLoudspeaker(speaker);

            channel.addDownstreamDevice(speaker);
            speaker.addUpstreamDevice(currAmp);
            currAmp.addDownstreamDevice(speaker);
        }
    }

    /**
     * Since the greedy algorithm does not assure a completely optimal solution,
     * this method moves amps onto amps with higher capacity where possible.
     */
    @SuppressWarnings("PMD.AccessorMethodGeneration")
    protected void optimizeSolution(final SystemConfiguration systemConfiguration, final Facility facility) {


        if (debug) {
            systemConfiguration.dump(true);
        }


        // The list is rebuilt because optimizeBottomUp reorders it in place.
        orderedAmpList = new AmplifierSetImpl(facility.getCandidateAmplifiers());
        orderedAmpList.ascendingOrderByPricePerWatt();


        // The order of the steps is top-down, then bottom-up, then custom.
        optimizeTopDown(systemConfiguration);
        optimizeBottomUp(systemConfiguration, facility);
        optimizeCustom(systemConfiguration);
    }

    private void optimizeCustom(final SystemConfiguration systemConfiguration) {

    }

    private void optimizeTopDown(final SystemConfiguration systemConfiguration) {

        final Amplifier[] amps = systemConfiguration.getAmplifiers();
        final int numAmps = systemConfiguration.getNumberOfAmplifiers();
        for (int i = 0; i < numAmps; i++) {
            final Amplifier amp = amps[i];
            amp.getNumberOfUnusedAmplifierOutputChannels();
        }

    }

    @SuppressWarnings("PMD.AccessorMethodGeneration")
    private void optimizeBottomUp(final SystemConfiguration systemConfiguration, final Facility facility) {

        // Order amp list by descending price per watt

        orderedAmpList.descendingOrderByPricePerWatt();

        // Models are visited from the highest price per watt down, so the costliest lots are
        // consolidated first.
        final Iterator<Amplifier> orderedAmps = orderedAmpList.iterator();
        while (orderedAmps.hasNext()) {

            final Amplifier amp = orderedAmps.next();

            // Amplifer lot is amps of same model
            final AmplifierModelLot lot = systemConfiguration.getMatchingAmplifierModelLot(amp);

            // We'd prefer lots with more than one instance
            if (lot == null) {
                continue;
            }

            int numAmpLots = lot.size();
            if (numAmpLots <= 1) {

                continue;
            }

            boolean bridged = true;
            Amplifier betterBridgedAmp = null;
            // A bridged candidate is sought only for models with more than one output channel.
            if (amp.getNumberOfAmplifierOutputChannels() > 1) {
                //for a bridged Amplifier
                betterBridgedAmp = orderedAmpList.getBestDoubleCapacityAmp(amp, bridged);
            }

            bridged = false;
            final Amplifier betterAmp = orderedAmpList.getBestDoubleCapacityAmp(amp, bridged);
            // The bridged pass runs only when its candidate differs from the unbridged best.
            if (betterBridgedAmp != null && betterBridgedAmp != betterAmp) {

                // Collect the amps that use exactly one channel
                final AmplifierModelLot tempLot = new AmplifierModelLotImpl(amp);

                // The array is taken before amps are removed from the lot, so the removals do not
                // disturb the loop.
                Amplifier[] amps = lot.getAmplifiers();
                for (int j = 0; j < amps.length; j++) {

                    final Amplifier thisAmp = amps[j];
                    // Selects amps with exactly one channel in use. For example, a 4-channel amp
                    // with 3 unused channels.
                    if ((thisAmp.getNumberOfAmplifierOutputChannels() - thisAmp.getNumberOfUnusedAmplifierOutputChannels()) == 1) {
                        lot.removeAmplifier(thisAmp);

                        tempLot.addAmplifier(thisAmp);
                    }
                }

                // Move pairs of these single channel amps to the betterBridgedAmp
                if (tempLot.size() > 1) {

                    // Move in pairs to reduce amplifier count
                    transferLotByPairs(tempLot, betterBridgedAmp, systemConfiguration, facility);
                }

                // Put the amps from the temporary lot back into the lot
                // Only the amps that were not moved in pairs go back into the lot.
                amps = tempLot.getAmplifiers();
                final int numMoved = (amps.length / 2) * 2;
                for (int j = 0; j < amps.length; j++) {

                    final Amplifier thisAmp = amps[j];
                    tempLot.removeAmplifier(thisAmp);
                    if (j >= numMoved) {
                        lot.addAmplifier(thisAmp);
                    }
                }
            }


            // The size is read again because the bridged pass moved amps out of the lot and back.
            numAmpLots = lot.size();
            if (numAmpLots <= 1 || betterAmp == null) {

                continue;
            }

            transferLotByPairs(lot, betterAmp, systemConfiguration, facility);
        }
    }

    /**
     * The debug flags only gate console output. The verbose dump in setup also needs debug.
     */
    protected boolean verbose = false;
    protected boolean debug = false;
    protected boolean debug_sense_mics = false;
    protected boolean debugAmpEfficiency = false;
    protected boolean optimizeAmps = false;
    protected boolean debug_sys_features = false;
    /**
     * This list is replaced in setup and in optimizeSolution.
     */
    protected AmplifierSet orderedAmpList = new AmplifierSetImpl();
    /**
     * This list is cleared in setup, filled by bind and drained by getAmplifierFromUnfilledList.
     */
    protected AmplifierSet partiallyUtilizedAmps = new AmplifierSetImpl();
    /**
     * The zones stay null until constructZones runs.
     */
    protected LotMetaSet zones;
}
