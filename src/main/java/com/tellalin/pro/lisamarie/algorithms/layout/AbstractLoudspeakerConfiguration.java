/*
 * Holds one candidate loudspeaker layout as three tables keyed by listening area: acoustic measure
 * records, loudspeaker model lots and individual placed loudspeakers. From these it derives price,
 * acoustic and electric power, bandwidth limits and penalty totals. Lot and area mutators keep the
 * tables in step and clear a validity flag, so the power getters recompute through setPower on
 * their next call. Each placed loudspeaker gets a cached property-change listener. That listener
 * turns position, orientation and tap changes into configuration events, and a tap change also
 * recomputes power from the individual speakers. Node counts from the layout node and loudspeaker
 * system can be checked against lot sizes, and several dump methods print or write the state.
 */
package com.tellalin.pro.lisamarie.algorithms.layout;

import com.tellalin.pro.acoustics.FrequencyResponseOctave;
import com.tellalin.pro.audio.device.ElectronicDevice;
import com.tellalin.pro.audio.device.Loudspeaker;
import com.tellalin.pro.audio.device.loudspeaker.LoudspeakerDirectivity;
import com.tellalin.pro.audio.device.persistence.db.ModelKey;
import com.tellalin.pro.graceland.model.AcousticMeasurePenalties;
import com.tellalin.pro.graceland.model.AcousticMeasures;
import com.tellalin.pro.graceland.model.ListeningArea;
import com.tellalin.pro.graceland.model.SystemRequirementPenalties;
import com.tellalin.pro.graceland.model.SystemRequirementPenaltiesImpl;
import com.tellalin.pro.math.MyMath;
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
 * Area state lives in three tables that addArea, removeArea and the lot mutators keep aligned,
 * beside a cached block of power values guarded by derivedAttributesAreValid. Subclasses inherit
 * all of this handling unchanged.
 */
public abstract class AbstractLoudspeakerConfiguration implements LoudspeakerConfiguration
{
    //	------------
    //	Constructors
    //	------------

    public AbstractLoudspeakerConfiguration()
        {
            // Starts stale, so the first power getter call runs setPower before returning
            // anything. The table fields are already built by their initializers when this line
            // runs.
            derivedAttributesAreValid = false;
        }


    //	------------
    //	Accessors
    //	------------

    public SystemRequirementPenalties getSystemRequirementPenalties()
        {
            return systemRequirementPenalties;
        }

    /**
     * Sums count times unit price over the lots of every area, skipping empty lots. Example: a lot
     * of 3 boxes at 400.0 and a lot of 2 at 250.0 give 1200.0 + 500.0 = 1700.0. With no lots it
     * returns 0.0. This reflects what sits in lots, not the node's planned counts used by
     * getLoudspeakerNodeCost.
     */
    public double getLoudspeakerPrice()
        {
            double price = 0;
            Vector items = areaToLotsTable.getAllItems();
            Iterator lots = items.iterator();
            while (lots.hasNext() ) {
                LoudspeakerModelLot lot = (LoudspeakerModelLot)lots.next();
                int num = lot.size();
                if (num == 0) {
                    continue;
                }
                Loudspeaker ls = lot.getDevice();
                price += (num * ls.getPrice());
            }
            return price;
        }

    /**
     * Prices the node's planned counts against the system's three models instead of reading the
     * lots. The mid-high model is used without a null check, so it must be set; bass and filler
     * are optional. Example: 4 mids at 250.0 and 2 bass at 400.0 with no filler give 1000.0 +
     * 800.0 = 1800.0. Both spaceNode and loudspeakerSystem must be set.
     */
    public double getLoudspeakerNodeCost()
        {
            Loudspeaker bass = loudspeakerSystem.getBassModule();
            Loudspeaker mid = loudspeakerSystem.getMidHigh();
            Loudspeaker fill = loudspeakerSystem.getMidHighFiller();

            double cost = 0.0;
            cost += (spaceNode.getMids() * mid.getPrice());
            if (bass != null) {
                cost += (spaceNode.getBass() * bass.getPrice());
            }
            if (fill != null) {
                cost += (spaceNode.getFills() * fill.getPrice());
            }

            // clean up any floating point roundoff errors
            return MyMath.format(cost, 2);
        }

    /**
     * Running minimum of the bandwidth floor over models that have a non-empty lot. With no
     * non-empty lots nothing lowers the start value, so Double.MAX_VALUE is returned.
     */
    public double getFloor()
        {
            double floor = java.lang.Double.MAX_VALUE;
            Vector items = areaToLotsTable.getAllItems();
            Iterator lots = items.iterator();
            while (lots.hasNext() ) {
                LoudspeakerModelLot lot = (LoudspeakerModelLot)lots.next();
                int num = lot.size();
                if (num == 0) {
                    continue;
                }
                Loudspeaker ls = lot.getDevice();
                double currFloor = ls.getBandwidthFloor();
                if (currFloor < floor) {
                    floor = currFloor;
                }
            }
            return floor;
        }

    /**
     * Running maximum of the bandwidth ceiling over models with a non-empty lot. Double.MIN_VALUE
     * is the smallest positive double, not the most negative one, so with no non-empty lots that
     * tiny positive number is returned. Any non-empty lot with a positive ceiling replaces it.
     */
    public double getCeiling()
        {
            double ceiling = java.lang.Double.MIN_VALUE;
            Vector items = areaToLotsTable.getAllItems();
            Iterator lots = items.iterator();
            while (lots.hasNext() ) {
                LoudspeakerModelLot lot = (LoudspeakerModelLot)lots.next();
                int num = lot.size();
                if (num == 0) {
                    continue;
                }
                Loudspeaker ls = lot.getDevice();
                double currCeiling = ls.getBandwidthCeiling();
                if (currCeiling > ceiling) {
                    ceiling = currCeiling;
                }
            }
            return ceiling;
        }

    /**
     * Each of the four power getters refreshes all four values at once through setPower when the
     * cache is stale. So the getters return numbers from the same pass, whatever order they are
     * called in.
     */
    public double getMidHighAcousticPower()
        {
            if (!derivedAttributesAreValid) {
                setPower();
            }
            return midHighAcousticPower;
        }

    public double getBassAcousticPower()
        {
            if (!derivedAttributesAreValid) {
                setPower();
            }
            return bassAcousticPower;
        }

    public double getMidHighElectricPower()
        {
            if (!derivedAttributesAreValid) {
                setPower();
            }
            return midHighElectricPower;
        }

    public double getBassElectricPower()
        {
            if (!derivedAttributesAreValid) {
                setPower();
            }
            return bassElectricPower;
        }

    /**
     * Gathers the lots of all areas into one array, empty lots included, in the order the lots
     * table yields them.
     */
    public LoudspeakerModelLot[] getLots()
        {
            Vector items = areaToLotsTable.getAllItems();
            LoudspeakerModelLot[] data = new LoudspeakerModelLot[items.size()];
            data = (LoudspeakerModelLot[])items.toArray(data);
            return data;
        }

    /**
     * Copies one area's lot vector into a fresh array sized by sizeAtKey. An unknown area yields
     * an empty array rather than null, so callers such as clearAreaLots can loop without a check.
     * Because the result is a copy, removing lots while walking it leaves the walk intact.
     */
    public LoudspeakerModelLot[] getAreaLots(ListeningArea key)
        {
            Vector v = areaToLotsTable.get(key);
            if (v == null) return new LoudspeakerModelLot[0];

            LoudspeakerModelLot[] data =
                    new LoudspeakerModelLot[areaToLotsTable.sizeAtKey(key)];
            Iterator items = v.iterator();
            int i = 0;
            while (items.hasNext() ) {
                LoudspeakerModelLot item = (LoudspeakerModelLot)items.next();
                data[i++] = item;
            }
            return data;
        }

    /**
     * Matches lots by model key, not by object identity. So any instance of a model finds every
     * lot of that model in every area, empty lots included. Counting first lets the array be sized
     * exactly before the second pass fills it.
     */
    public LoudspeakerModelLot[] getDeviceLots(Loudspeaker device)
        {
            ModelKey key = device.getModelKey();

            Vector items = areaToLotsTable.getAllItems();
            int count = countMatchingLots(key, items);

            LoudspeakerModelLot[] data = new LoudspeakerModelLot[count];
            Iterator lots = items.iterator();
            int j = 0;
            while (lots.hasNext() ) {
                LoudspeakerModelLot lot = (LoudspeakerModelLot)lots.next();
                if (lot.getDevice().getModelKey().equals(key)) {
                    data[j++] = lot;
                }
            }
            // Both passes walk the same vector with the same test, so the counts agree unless the
            // vector changes between them. The mismatch is only reported, and the array is
            // returned as filled.
            if (j != count) {
                System.out.println(
                        "WARNING:: count mismatch in LoudspeakerConfiguration.getLoudspeakerModelLots(device)"
                        );
            }
            return data;
        }

    /**
     * First pass for getDeviceLots. It uses the same model-key comparison as the filling loop, so
     * both passes select the same lots.
     */
    private int countMatchingLots(ModelKey key, Vector items)
        {
            int count = 0;
            Iterator lots = items.iterator();
            while (lots.hasNext() ) {
                LoudspeakerModelLot lot = (LoudspeakerModelLot)lots.next();
                if (lot.getDevice().getModelKey().equals(key)) {
                    count++;
                }
            }
            return count;
        }

    /**
     * Collects the individual Loudspeaker objects of each non-empty bass lot. Bass here is decided
     * by the model's isBass, not by the bandwidth-floor cutoff that setPower uses.
     */
    public Loudspeaker[] getBassBoxes()
        {
            Vector v = new Vector();

            Vector items = areaToLotsTable.getAllItems();
            Iterator lots = items.iterator();
            while (lots.hasNext() ) {
                LoudspeakerModelLot lot = (LoudspeakerModelLot)lots.next();
                int num = lot.size();
                if (num == 0) {
                    continue;
                }
                if (!lot.getDevice().isBass()) {
                    continue;
                }
                Loudspeaker[] devices = lot.getLoudspeakers();
                for (int j = 0; j < devices.length; j++) {
                    v.add(devices[j]);
                }
            }
            Loudspeaker[] data = new Loudspeaker[v.size()];
            data = (Loudspeaker[])v.toArray(data);
            return data;
        }

    /**
     * Sums lot sizes instead of gathering objects, so every bass lot is visited and empty ones add
     * zero. Every lot must have a device, since getDevice is dereferenced directly.
     */
    public int getNumberOfBassBoxes()
        {
            int count = 0;

            Vector items = areaToLotsTable.getAllItems();
            Iterator lots = items.iterator();
            while (lots.hasNext() ) {
                LoudspeakerModelLot lot = (LoudspeakerModelLot)lots.next();
                if (lot.getDevice().isBass()) count += lot.size();
            }
            return count;
        }

    /**
     * Non-bass counterpart of getBassBoxes. A null lot, or a lot without a device, is skipped with
     * a console warning instead of stopping the loop. Lot size is not tested before the
     * loudspeakers are requested.
     */
    public Loudspeaker[] getMidHighs()
        {
            Vector v = new Vector();

            Vector items = areaToLotsTable.getAllItems();
            Iterator lots = items.iterator();
            while (lots.hasNext() ) {
                LoudspeakerModelLot lot = (LoudspeakerModelLot)lots.next();
                if (lot == null) {
                    System.out.println(
                            "$$$$$ Warning:: lot is null!!");
                    continue;
                }
                if (lot.getDevice() == null) {
                    System.out.println(
                            "$$$$$ Warning:: LoudspeakerConfig.getMidHighs: lot has no device!!");
                    continue;
                }

                if (lot.getDevice().isBass()) {
                    continue;
                }
                Loudspeaker[] devices = lot.getLoudspeakers();
                for (int j = 0; j < devices.length; j++) {
                    v.add(devices[j]);
                }
            }
            Loudspeaker[] data = new Loudspeaker[v.size()];
            data = (Loudspeaker[])v.toArray(data);
            return data;
        }

    /**
     * Counts through lot sizes. Unlike getMidHighs, it calls getDevice without the null guard, so
     * every lot here needs a device.
     */
    public int getNumberOfMidHighs()
        {
            int count = 0;

            Vector items = areaToLotsTable.getAllItems();
            Iterator lots = items.iterator();
            while (lots.hasNext() ) {
                LoudspeakerModelLot lot = (LoudspeakerModelLot)lots.next();
                if (!lot.getDevice().isBass()) count += lot.size();
            }
            return count;
        }

    /**
     * The argument only supplies a model key. The result holds every placed instance of that model
     * across all areas, and this can include the argument itself.
     */
    public Loudspeaker[] getMatchingLoudspeakers(Loudspeaker ls)
        {
            ModelKey key = ls.getModelKey();
            Vector v = new Vector();

            Vector items = areaToLotsTable.getAllItems();
            Iterator lots = items.iterator();
            while (lots.hasNext() ) {
                LoudspeakerModelLot lot = (LoudspeakerModelLot)lots.next();
                int num = lot.size();
                if (num == 0) {
                    continue;
                }
                ModelKey lotKey = lot.getDevice().getModelKey();
                if (!key.equals(lotKey)) {
                    continue;
                }
                Loudspeaker[] devices = lot.getLoudspeakers();
                for (int j = 0; j < devices.length; j++) {
                    v.add(devices[j]);
                }
            }
            Loudspeaker[] data = new Loudspeaker[v.size()];
            data = (Loudspeaker[])v.toArray(data);
            return data;
        }

    /**
     * Same selection as getMatchingLoudspeakers but returns only the total, summing lot sizes. The
     * early size test just skips empty lots, which would add zero anyway.
     */
    public int getNumberOfMatchingLoudspeakers(Loudspeaker ls)
        {
            ModelKey key = ls.getModelKey();
            int count = 0;

            Vector items = areaToLotsTable.getAllItems();
            Iterator lots = items.iterator();
            while (lots.hasNext() ) {
                LoudspeakerModelLot lot = (LoudspeakerModelLot)lots.next();
                int num = lot.size();
                if (num == 0) {
                    continue;
                }
                ModelKey lotKey = lot.getDevice().getModelKey();
                if (key.equals(lotKey)) {
                    count += lot.size();
                }
            }
            return count;
        }

    /**
     * Rebuilds the cached power and bandwidth-floor values from the lots and marks them valid.
     * Each non-empty lot adds acoustic power basePower × tap × count × tapScale and electric power
     * tap × count. Example: basePower 2.0, tap 10.0, 3 boxes and tapScale 0.5 give 30.0 acoustic
     * and 30.0 electric.
     */
    public void setPower()
        {
            bassAcousticPower = 0.0;
            midHighAcousticPower = 0.0;

            bassElectricPower = 0.0;
            midHighElectricPower = 0.0;

            // Start value for the running minimum. If there are no non-empty lots, or every floor
            // is at or above 20000.0, this value stays.
            bandwidthFloor = 20000.0;
            Vector items = areaToLotsTable.getAllItems();
            Iterator lots = items.iterator();
            while (lots.hasNext() ) {
                LoudspeakerModelLot lot = (LoudspeakerModelLot)lots.next();
                Loudspeaker loudspeaker = lot.getDevice();
                int num = lot.size();
                if (num == 0) {
                    continue;
                }
                double floor = loudspeaker.getBandwidthFloor();
                double tap = lot.getTap();
                double tapScale = loudspeaker.getTapScale();
                double acPower = loudspeaker.getBasePower() * tap * num * tapScale;
                double elPower = tap * num;

                if (debugAcPower) {
                    System.out.println(
                            "\nLoudsConf.setPower: lot: " +loudspeaker.toString());
                    System.out.println( " acPow: <"+acPower+">"
                                        + " = basePower <"+loudspeaker.getBasePower()+">"
                                        + " * tap <"+tap+">"
                                        + " * num <"+num+">"
                                        + " * tapScale <"+tapScale
                                        );
                }

                // Lots are classified by the model's bandwidth floor. A floor of exactly 59.0
                // counts as bass and 60.0 as mid-high. This test is separate from isBass, which
                // getBassBoxes and the lot-clearing methods use, so a model can fall on different
                // sides in the two places.
                if (floor <= 59.0) {
                    bassAcousticPower += acPower;
                    bassElectricPower += elPower;
                } else {
                    // Mid-high electric power is left out when no system is set. It is also left
                    // out when the system is wired through its bass module and this model's
                    // toString equals that of the system's mid-high. So with bass-module wiring,
                    // only other mid-high models add electric power. Acoustic power is added in
                    // every case.
                    if (loudspeakerSystem != null) {
                        if (!loudspeakerSystem.getIsWiredThroughBassModule()
                            || !loudspeaker.toString().equals(
                                    loudspeakerSystem.getMidHigh().toString())) {
                            midHighElectricPower += elPower;
                        }
                    }
                    midHighAcousticPower += acPower;
                }
                if (floor < bandwidthFloor) {
                    bandwidthFloor = floor;
                }
            }

            // Acoustic totals go through MyMath.format at 4 places and electric totals at 1 place.
            // bandwidthFloor is stored as found.
            bassAcousticPower = MyMath.format(bassAcousticPower, 4);
            bassElectricPower = MyMath.format(bassElectricPower, 1);
            midHighAcousticPower = MyMath.format(midHighAcousticPower, 4);
            midHighElectricPower = MyMath.format(midHighElectricPower, 1);

            derivedAttributesAreValid = true;
        }

    /**
     * Produces the same totals as setPower, but per placed loudspeaker from areaToSpeakersTable,
     * using each speaker's own tap instead of the lot tap. Each speaker adds basePower × tap ×
     * tapScale, with no count factor and no empty check. The tap listener in addListeners calls
     * this one. Later lot changes clear the flag again, so the getters then fall back to the
     * lot-based setPower.
     */
    public void setPowerLongForm()
        {
            bassAcousticPower = 0.0;
            midHighAcousticPower = 0.0;

            bassElectricPower = 0.0;
            midHighElectricPower = 0.0;

            bandwidthFloor = 20000.0;
            Vector items = areaToSpeakersTable.getAllItems();
            Iterator speakers = items.iterator();
            while (speakers.hasNext() ) {
                Loudspeaker loudspeaker = (Loudspeaker)speakers.next();
                double floor = loudspeaker.getBandwidthFloor();
                double tap = loudspeaker.getTap();
                double tapScale = loudspeaker.getTapScale();
                double acPower = loudspeaker.getBasePower() * tap * tapScale;
                double elPower = tap;

                if (debugAcPower) {
                    System.out.println(
                            "\nLoudsConf.setPower: lot: " +loudspeaker.toString());
                    System.out.println( " acPow: <"+acPower+">"
                                        + " = basePower <"+loudspeaker.getBasePower()+">"
                                        + " * tap <"+tap+">"
                                        + " * tapScale <"+tapScale
                                        );
                }

                if (floor <= 59.0) {
                    bassAcousticPower += acPower;
                    bassElectricPower += elPower;
                } else {
                    if (loudspeakerSystem != null) {
                        if (!loudspeakerSystem.getIsWiredThroughBassModule()
                            || !loudspeaker.toString().equals(
                                    loudspeakerSystem.getMidHigh().toString())) {
                            midHighElectricPower += elPower;
                        }
                    }
                    midHighAcousticPower += acPower;
                }
                if (floor < bandwidthFloor) {
                    bandwidthFloor = floor;
                }
            }

            bassAcousticPower = MyMath.format(bassAcousticPower, 4);
            bassElectricPower = MyMath.format(bassElectricPower, 1);
            midHighAcousticPower = MyMath.format(midHighAcousticPower, 4);
            midHighElectricPower = MyMath.format(midHighElectricPower, 1);

            derivedAttributesAreValid = true;
        }


    //	----------------
    //	Dump Methods
    //	----------------

    // Print the target, predicted and penalty measures of every listening area
    public void dumpStats()
        {
            AcousticMeasureRecord record;
            AcousticMeasures targetMeasures;
            AcousticMeasures actualMeasures;
            AcousticMeasurePenalties measurePenalties;

            String str;

            // Records come out in Hashtable enumeration order, so the printed index is only a
            // position in this pass, not a stable identifier for an area.
            int index = 0;
            Enumeration records = areaToMeasureRecordTable.elements();
            while (records.hasMoreElements() == true) {
                record = (AcousticMeasureRecord)records.nextElement();
                targetMeasures = record.getTargetAcousticMeasures();
                actualMeasures = record.getActualAcousticMeasures();
                measurePenalties = record.getAcousticMeasurePenalties();

                System.out.println(
                        "\n       Measures for Listening Area ("+index+")");
                index++;

            str = "          Target Measures\n          _______________";
                targetMeasures.dump(str);

                str = "          Predicted Measures\n          __________________";
                actualMeasures.dump(str);

                // The total penalty is printed in the header, ahead of the per-measure breakdown
                // that dump prints under it.
                double acousticPenalty = measurePenalties.getTotalPenalty();
                str = "          Penalties [ "+acousticPenalty+" ]\n          _________";
                measurePenalties.dump(str);
                System.out.println("\n");
            }
        }

    /**
     * Non-verbose form: prints the acoustic measures, the lots and the table summary only.
     */
    public void dump()
        {
            dump(false);
        }

    /**
     * The local flags pick the sections. Acoustic measures and lots always print. Requirement
     * penalties, power properties and individual loudspeakers print only when verbose. dumpTables
     * runs last in every case.
     */
    public void dump(boolean verbose)
        {
            // The price is taken before any setPower call; it reads the lots directly, so it does
            // not depend on the power cache.
            double loudspeakerPrice = getLoudspeakerPrice();

            // prep these boolean for debugging, so you can turn 'em off and on at will
            boolean ACOUSTIC_MEASURES_DUMP	= true;
            boolean SYSTEM_REQ_DUMP		= verbose;
            boolean SYSTEM_PROP_DUMP		= verbose;
            boolean LOUDSPEAKER_DUMP		= verbose;
            boolean LOUDSPEAKER_LOT_DUMP	= true;

            System.out.println( "\n   Device Configuration");

            if (ACOUSTIC_MEASURES_DUMP) dumpStats();

            if (SYSTEM_REQ_DUMP) systemRequirementPenalties.dump();

            // The cache is refreshed only when the property block will print, so a non-verbose
            // dump leaves a stale cache stale.
            if (SYSTEM_PROP_DUMP && !derivedAttributesAreValid) {
                setPower();
            }
            if (SYSTEM_PROP_DUMP) {
                System.out.println(
                        "\n       Loudspeaker Price:       "+loudspeakerPrice);
                System.out.println(
                        "       Mid-High Acoustic Power: "+midHighAcousticPower);
                System.out.println(
                        "       Mid-High Electric Power: "+midHighElectricPower);
                System.out.println(
                        "       Bass Acoustic Power:     "+bassAcousticPower);
                System.out.println(
                        "       Bass Electric Power:     "+bassElectricPower);
                System.out.println(
                        "       Bandwidth Floor:         "+bandwidthFloor);
            }
            if (LOUDSPEAKER_LOT_DUMP) {
                int modelNumber = 1;
                System.out.println( "\n       Loudspeaker Model Lots");
                Vector items = areaToLotsTable.getAllItems();
                Iterator lots = items.iterator();
                while (lots.hasNext() ) {
                    LoudspeakerModelLot lot = (LoudspeakerModelLot)lots.next();
                    lot.getDevice();

                    System.out.print( "\n            Lot ["+modelNumber+"]"+lot);
                    lot.dump();
                    modelNumber++;
                }
            }
            if (LOUDSPEAKER_DUMP) dumpLoudspeakers();
            dumpTables();
        }

    /**
     * Writes to the given writer instead of the console. With the local flags as set, only the lot
     * section and the per-loudspeaker section are written. An IOException ends the dump at that
     * point and is reported on standard error, leaving partial output in the writer. The writer is
     * not flushed or closed here.
     */
    public void dump(BufferedWriter out)
        {
            try {
                double loudspeakerPrice = getLoudspeakerPrice();

                // prep these boolean for debugging, so you can turn 'em off and on at will
                boolean ACOUSTIC_MEASURES_DUMP	= false;
                boolean SYSTEM_REQ_DUMP		= false;
                boolean SYSTEM_PROP_DUMP		= false;
                boolean LOUDSPEAKER_DUMP		= true;

                out.write( "\n   Device Configuration\n");

                if (ACOUSTIC_MEASURES_DUMP) {
                    AcousticMeasureRecord record;
                    AcousticMeasures targetMeasures;
                    AcousticMeasures actualMeasures;
                    AcousticMeasurePenalties measurePenalties;

                    String str;

                    int index = 0;
                    Enumeration records = areaToMeasureRecordTable.elements();
                    while (records.hasMoreElements() == true) {
                        record = (AcousticMeasureRecord)records.nextElement();
                        targetMeasures = record.getTargetAcousticMeasures();
                        actualMeasures = record.getActualAcousticMeasures();
                        measurePenalties = record.getAcousticMeasurePenalties();

                        out.write( "       Measures for Listening Area ("+index+")\n");
                        index++;

                        str = "          Target Measures\n          _______________";
                        targetMeasures.dump(out, str);

                        str = "          Predicted Measures\n          __________________";
                        actualMeasures.dump(out, str);

                        str = "          Penalties\n          _________";
                        measurePenalties.dump(out, str);
                    }
                }

                if (SYSTEM_REQ_DUMP) systemRequirementPenalties.dump(out);

                // Brings the power cache up to date whenever it is stale, independent of
                // SYSTEM_PROP_DUMP.
                if (!derivedAttributesAreValid) {
                    setPower();
                }
                if (SYSTEM_PROP_DUMP) {
                    out.write( "       Loudspeaker Price:       "
                               +loudspeakerPrice+"\n");
                    out.write( "       Mid-High Acoustic Power: "
                               +midHighAcousticPower+"\n");
                    out.write( "       Mid-High Electric Power: "
                               +midHighElectricPower+"\n");
                    out.write( "       Bass Acoustic Power:     "
                               +bassAcousticPower+"\n");
                    out.write( "       Bass Electric Power:     "
                               +bassElectricPower+"\n");
                    out.write( "       Bandwidth Floor:         "
                               +bandwidthFloor+"\n");
                }

                int modelNumber = 1;
                out.write( "\n       Loudspeaker Model Lots\n");
                Vector items = areaToLotsTable.getAllItems();
                Iterator lots = items.iterator();
                while (lots.hasNext() ) {
                    LoudspeakerModelLot lot = (LoudspeakerModelLot)lots.next();
                    lot.getDevice();

                    out.write( "            ["+modelNumber+"]");
                    lot.dump(out);
                    modelNumber++;
                }

                if (LOUDSPEAKER_DUMP) dumpLoudspeakers(out);
            } catch (IOException e) {
                System.err.println( "IO exception thrown: " + e);
            }
        }

    /**
     * Lists mid-highs, then bass boxes, through getMidHighs and getBassBoxes, so the split follows
     * each model's isBass.
     */
    public void dumpLoudspeakers()
        {
            System.out.println("\n  Mid Highs: ");
            Loudspeaker[] mids = getMidHighs();
            for (int i = 0; i < mids.length; i++) {
                mids[i].dumpState();
            }
            System.out.println("\n  Bass Boxes: ");
            Loudspeaker[] boxes = getBassBoxes();
            for (int i = 0; i < boxes.length; i++) {
                boxes[i].dumpState();
            }
        }

    /**
     * Writer form of dumpLoudspeakers. An IOException stops output at that point and is reported
     * on standard error.
     */
    protected void dumpLoudspeakers(BufferedWriter out)
        {
            try {
                out.write("\n  Mid Highs:\n");
                Loudspeaker[] mids = getMidHighs();
                for (int i = 0; i < mids.length; i++) {
                    mids[i].dumpState(out);
                }
                out.write("\n  Bass Boxes:\n");
                Loudspeaker[] boxes = getBassBoxes();
                for (int i = 0; i < boxes.length; i++) {
                    boxes[i].dumpState(out);
                }
            } catch (IOException e) {
                System.err.println( "IO exception thrown: " + e);
            }
        }


    // ---------------
    // Mutator Methods
    // ---------------

    /**
     *  Add a listening area to the configuration.
     */
    public Vector addArea(ListeningArea area)
        {
            // Each table gets an entry only if it lacks one, so calling this twice for an area
            // changes nothing more. The measure record is built from the area itself. The return
            // value is whatever the speaker table's put gives for the new entry, or null when the
            // area already had a speaker entry.
            if (!areaToMeasureRecordTable.containsKey(area) ) {
                areaToMeasureRecordTable.put(area, new AcousticMeasureRecord(area));
            }
            if (!areaToLotsTable.containsKey(area) ) {
                Vector v = new Vector();
                areaToLotsTable.put(area, v);
            }
            if (!areaToSpeakersTable.containsKey(area) ) {
                Vector v = new Vector();
                return (Vector)areaToSpeakersTable.put(area, v);
            }
            return null;
        }

    /**
     *  Remove a listening area from the configuration.
     */
    public Vector removeArea(ListeningArea area)
        {
            // Listeners are detached while the speaker vector is still in the table, because
            // getAreaLoudspeakers reads it. The cached listener objects stay in
            // loudspeakerToListenerTable.
            if (areaToSpeakersTable.containsKey(area)) {
                Loudspeaker[] speakers = getAreaLoudspeakers(area);
                if (speakers != null && speakers.length > 0) {
                    removeListeners(speakers);
                }
            }
            areaToMeasureRecordTable.remove(area);
            areaToLotsTable.remove(area);

            // Returns the area's former speaker vector, whatever remove gives back for it.
            return (Vector)areaToSpeakersTable.remove(area);
        }

    /**
     *  Add a loudspeaker lot to the configuration for the specified area.
     */
    public void addAreaLot(LoudspeakerModelLot lot, ListeningArea area)
        {
            // The measure-record table serves as the membership test throughout the class. An
            // unknown area is registered in all three tables before the lot goes in.
            if (!areaToMeasureRecordTable.containsKey(area)) {
                addArea(area);     // add the listening area
            }
            // Adding a lot clears derivedAttributesAreValid so the power getters recompute.
            areaToLotsTable.addToVectorAtKey(lot, area);
            derivedAttributesAreValid = false;
        }

    /**
     *  Clear all the loudspeaker lots from the specified listening area.
     */
    public boolean clearAreaLots(ListeningArea area)
        {
            // get the lots and remove each checking for success on return
            boolean success = true;
            // getAreaLots returns a copy, so removeAreaLot can change the table's vector during
            // this loop. The non-short-circuit & keeps every removal running after a failure. When
            // the last lot goes, removeAreaLot also removes the area, including its speaker list
            // and those speakers' listeners.
            LoudspeakerModelLot[] lots = getAreaLots(area);
            for (int i = 0; i < lots.length; i++) {
                boolean result = removeAreaLot(lots[i], area);
                success = (success & result);
            }
            return success;
        }

    /**
     *  Clear the bass loudspeaker lots from the specified listening area.
     */
    public boolean clearAreaBassLots(ListeningArea area)
        {
            LoudspeakerModelLot[] lots;

            // get the lots and remove each checking for success on return
            boolean success = true;
            // Only lots whose model isBass are removed. If they are the area's only lots, the last
            // removal drops the whole area. Example: an area with a bass lot and a mid lot keeps
            // the area with the mid lot, while an area with only a bass lot loses the area.
            lots = getAreaLots(area);
            for (int i = 0; i < lots.length; i++) {
                if (lots[i].getDevice().isBass()) {
                    boolean result = removeAreaLot(lots[i], area);
                    success = (success & result);
                }
            }
            return success;
        }

    /**
     *  Clear the non-bass loudspeaker lots from the specified listening area.
     */
    public boolean clearAreaNonBassLots(ListeningArea area)
        {
            // get the lots and remove each checking for success on return
            boolean success = true;
            LoudspeakerModelLot[] lots;
            // Mirror of clearAreaBassLots for non-bass lots. The area is dropped by the same rule
            // when nothing is left.
            lots = getAreaLots(area);
            for (int i = 0; i < lots.length; i++) {
                if (!lots[i].getDevice().isBass()) {
                    boolean result = removeAreaLot(lots[i], area);
                    success = (success & result);
                }
            }
            return success;
        }

    /**
     *  Remove the specified loudspeaker lot from the specified listening area.
     */
    public boolean removeAreaLot(LoudspeakerModelLot lot, ListeningArea area)
        {
            if (debug_remove_lot) {
                System.out.println(
                        "LsConfig.areaToMeasureRecordTable: area "
                        + area.getListeningAreaName()
                        );
            }

            // An area without a measure record returns false without touching the lots table or
            // the cache flag.
            if (!areaToMeasureRecordTable.containsKey(area)) {
                if (debug_remove_lot) {
                    System.out.println(
                            "  area not present, abort");
                }
                return false;
            }

            boolean result = areaToLotsTable.removeFromVectorAtKey(lot, area);
            // The cache is marked stale even when the lot was not found.
            derivedAttributesAreValid = false;
            if (!result && debug_remove_lot) {
                System.out.println(
                        "  areaToLotsTable.removeFromVectorAtKey, Lot Not Found");
            }
            if (debug_remove_lot) {
                System.out.println(
                        "  lots remaining at key = "+areaToLotsTable.sizeAtKey(area)
                        );
            }
            // Removing the last lot drops the area's measure record and speaker list too, and
            // detaches those speakers' listeners through removeArea. So this call reaches well
            // beyond the lots table.
            if (areaToLotsTable.sizeAtKey(area) <= 0) {
                if (debug_remove_lot) {
                    System.out.println(
                            "  since lots remaining at key = 0, remove area");
                }
                // no lots left in this area, so drop the area from all tables
                removeArea(area);
            }
            return result;
        }

    /**
     * Changes only the speaker table and notifies listeners. It creates no measure or lot entry,
     * leaves the power cache flag alone and does not check for duplicates;
     * addLoudspeakerToAreaIfNew does.
     */
    public void addLoudspeakerToArea(Loudspeaker loudspeaker, ListeningArea area)
        {
            areaToSpeakersTable.addToVectorAtKey(loudspeaker, area);
            fireLoudspeakerAdded(loudspeaker, area);
        }

    /**
     * Fires one batch event for the whole array instead of one per speaker, and fires it even for
     * an empty array.
     */
    public void addLoudspeakersToArea(Loudspeaker[] loudspeakers, ListeningArea area)
        {
            for (int i = 0; i < loudspeakers.length; i++) {
                areaToSpeakersTable.addToVectorAtKey(loudspeakers[i], area);
            }
            fireLoudspeakersAdded(loudspeakers, area);
        }

    /**
     * An event is fired only when the speaker was actually added, so repeating the call with the
     * same speaker is silent.
     */
    public void addLoudspeakerToAreaIfNew(Loudspeaker loudspeaker, ListeningArea area)
        {
            if (!areaToSpeakersTable.containsObjectAtKey(loudspeaker, area)) {
                areaToSpeakersTable.addToVectorAtKey(loudspeaker, area);
                fireLoudspeakerAdded(loudspeaker, area);
            }
        }

    /**
     * Fires the removed event whether or not the speaker was in the area, because the result of
     * removeFromVectorAtKey is not consulted.
     */
    public void removeLoudspeakerFromArea(Loudspeaker loudspeaker, ListeningArea area)
        {
            areaToSpeakersTable.removeFromVectorAtKey(loudspeaker, area);
            fireLoudspeakerRemoved(loudspeaker, area);
        }

    /**
     * Batch form of removeLoudspeakerFromArea: one event carrying the whole array follows all the
     * removals.
     */
    public void removeLoudspeakersFromArea(Loudspeaker[] loudspeakers, ListeningArea area)
        {
            for (int i = 0; i < loudspeakers.length; i++) {
                areaToSpeakersTable.removeFromVectorAtKey(loudspeakers[i], area);
            }
            fireLoudspeakersRemoved(loudspeakers, area);
        }

    /**
     * Unlike addLoudspeakerToArea, this marks the power cache stale. It still does not place the
     * speaker in any lot.
     */
    public void addLoudspeakerToAreaViaDirectManipulation(Loudspeaker loudspeaker,
            ListeningArea area)
        {
            areaToSpeakersTable.addToVectorAtKey(loudspeaker, area);
            derivedAttributesAreValid = false;
            fireLoudspeakerAdded(loudspeaker, area);
        }

    /**
     * All three checks run before any change, so a rejected call leaves every table as it was. The
     * speaker then leaves the speaker table, and after that the first lot that reports removing
     * it. If no lot holds it, the lots stay unchanged and the call still completes. Unlike
     * removeAreaLot, an area left with empty lots is kept.
     */
    public void removeLoudspeakerFromAreaViaDirectManipulation(Loudspeaker loudspeaker,
            ListeningArea area)
        {
            if (!areaToMeasureRecordTable.containsKey(area)) {
                throw new IllegalArgumentException("Attempt to remove "
                                                   +"loudspeaker from area that "
                                                   +"doesn't exist in config");
            }

            if (!areaToLotsTable.containsKey(area)) {
                throw new IllegalArgumentException("Attempt to remove "
                                                   +"loudspeaker from area that "
                                                   +"doesn't contain loudspeakers");
            }

            if (!areaToSpeakersTable.containsObjectAtKey(loudspeaker, area)) {
                throw new IllegalArgumentException("Attempt to remove "
                                                   +"loudspeaker from area that "
                                                   +"doesn't contain it");
            }

            // Account for removal from the Speaker Location table
            areaToSpeakersTable.removeFromVectorAtKey(loudspeaker, area);

            // Account for removal from the Lots Table
            Vector modelLots = areaToLotsTable.get(area);
            Iterator lots = modelLots.iterator();
            boolean result = false;
            while (lots.hasNext()) {
                LoudspeakerModelLot lot = (LoudspeakerModelLot)lots.next();
                result = lot.removeLoudspeaker(loudspeaker);
                if (result) break;
            }


            // The stale flag and the event come after both removals, so listeners see both tables
            // already updated.
            derivedAttributesAreValid = false;
            fireLoudspeakerRemoved(loudspeaker, area);
        }


    /**
     * The area must already have an entry in the speaker table, since the vector is used without a
     * null check; removeArea tests containsKey before calling this. The result is a fresh array.
     */
    public Loudspeaker[] getAreaLoudspeakers(ListeningArea area)
        {
            Vector v = areaToSpeakersTable.get(area);
            Loudspeaker[] data = new Loudspeaker[areaToSpeakersTable.sizeAtKey(area)];
            Iterator speakers = v.iterator();
            int i = 0;
            while (speakers.hasNext() ) {
                Loudspeaker ls = (Loudspeaker)speakers.next();
                data[i++] = ls;
            }
            return data;
        }
    /**
     * Every placed speaker from every area, in one fresh array.
     */
    public Loudspeaker[] getAllLoudspeakers()
        {
            Vector v = areaToSpeakersTable.getAllItems();
            Loudspeaker[] data = new Loudspeaker[v.size()];
            data = (Loudspeaker[])v.toArray(data);
            return data;
        }

    /**
     * Linear search over the speaker table's areas using Vector.contains, which compares with
     * equals. The first area in enumeration order that holds the speaker wins. A speaker found in
     * no area raises IllegalArgumentException instead of returning null.
     */
    public ListeningArea getLoudspeakerArea(Loudspeaker loudspeaker)
        {
            ListeningArea thisArea;
            Vector v;
            for (Enumeration areaList = getLoudspeakerAreas();
                    areaList.hasMoreElements();) {
                thisArea = (ListeningArea)areaList.nextElement();
                v = areaToSpeakersTable.get(thisArea);

                if (v.contains(loudspeaker)) {
                    return thisArea;
                }
            }

            throw new IllegalArgumentException("Loudspeaker not found in "
                                               +"LoudspeakerConfig Hash");
        }
    /**
     * The three key sets can differ, because the plain speaker mutators touch only the speaker
     * table while addArea and removeArea touch all three.
     */
    public Enumeration getLoudspeakerAreas()
        {
            return areaToSpeakersTable.keys();

        }

    public Enumeration getLotAreas()
        {
            return areaToLotsTable.keys();
        }

    public Enumeration getAreas()
        {
            return areaToMeasureRecordTable.keys();
        }

    /**
     * Snapshot of all measure records in Hashtable enumeration order. The array is sized from
     * size(), so each record appears once.
     */
    public AcousticMeasureRecord[] getAcousticMeasureRecords()
        {
            AcousticMeasureRecord[] records;

            records = new AcousticMeasureRecord[areaToMeasureRecordTable.size()];
            Enumeration items = areaToMeasureRecordTable.elements();
            int i = 0;
            while (items.hasMoreElements() == true) {
                records[i++] = (AcousticMeasureRecord)items.nextElement();
            }
            return records;
        }

    /**
     * Returns null for an unregistered area instead of throwing.
     */
    public AcousticMeasureRecord getAreaRecord(ListeningArea area)
        {
            if (!areaToMeasureRecordTable.containsKey(area)) {
                return null;
            }
            return (AcousticMeasureRecord)areaToMeasureRecordTable.get(area);
        }

    /**
     * Prints each area of the speaker table with its speakers, numbering areas and speakers from
     * 1.
     */
    protected void dumpAreaToLoudspeakersTable()
        {
            // we already have an enumeration of areas... this will be
            // the subject for the outer loop.
            ListeningArea thisArea;
            Vector v;

            System.out.println("\n\n\n Dumping Hash for LoudspeakerConfiguration");
            int index = 1;
            for (Enumeration areaList = getLoudspeakerAreas();
                    areaList.hasMoreElements();) {
                thisArea = (ListeningArea)areaList.nextElement();
                v = areaToSpeakersTable.get(thisArea);
                System.out.println("   Area: "+(index++)+", Speakers [ "+v.size()+" ]");
                thisArea.dumpState();
                Iterator speakers = v.iterator();
                System.out.println("\n     Speakers");
                int lsIndex = 1;
                while (speakers.hasNext() ) {
                    Loudspeaker ls = (Loudspeaker)speakers.next();
                    System.out.println("       Speaker: "+(lsIndex++));
                    ls.dumpState();
                }
            }

        }

    // Convenience accessor methods for the LayoutNode
    public double getFillFraction()
        {
            // The node accessors here delegate to spaceNode without null checks, so setLayoutNode
            // must run before any of them.
            return spaceNode.getFillFraction();
        }
    public void setFillFraction(double value)
        {
            spaceNode.setFillFraction(value);
        }

    public LoudspeakerSystem getLoudspeakerSystem()
        {
            return loudspeakerSystem;
        }
    public String getLoudspeakerSystemName()
        {
            // Returns an empty string instead of null when no system is set, so callers can
            // concatenate the result directly.
            if (loudspeakerSystem == null) return "";

            return loudspeakerSystem.getSpeakerSystemName();
        }
    /**
     * Replacing the system does not clear derivedAttributesAreValid. Cached electric power, which
     * setPower classifies using the system, stays as computed until the next lot change or
     * setPower call.
     */
    public void setLoudspeakerSystem(LoudspeakerSystem system)
        {
            loudspeakerSystem = system;
        }

    public LayoutNode getLayoutNode()
        {
            return spaceNode;
        }
    public void setLayoutNode(LayoutNode value)
        {
            // The node's counts are not compared with the lots here; verifyInternalConsistency
            // does that on request.
            spaceNode = value;
        }
    public int getNumMids()
        {
            return spaceNode.getMids();
        }
    public void setNumMids(int value)
        {
            spaceNode.setMids(value);
        }
    public int getNumFill()
        {
            return spaceNode.getFills();
        }
    public void setNumFill(int value)
        {
            spaceNode.setFills(value);
        }
    public int getNumBass()
        {
            return spaceNode.getBass();
        }
    public void setNumBass(int value)
        {
            spaceNode.setBass(value);
        }

    /**
     * Each penalty getter from here on sums one penalty over all area records; with no areas the
     * sum is 0.0.
     */
    public double getMidVariancePenalty()
        {
            double penalty = 0.0;
            AcousticMeasureRecord[] records = getAcousticMeasureRecords();
            for (int i = 0; i < records.length; i++) {
                penalty += records[i].getMidVariancePenalty();
            }
            return penalty;
        }
    public double getBassVariancePenalty()
        {
            double penalty = 0.0;
            AcousticMeasureRecord[] records = getAcousticMeasureRecords();
            for (int i = 0; i < records.length; i++) {
                penalty += records[i].getBassVariancePenalty();
            }
            return penalty;
        }

    public double getMidCoveragePenalty()
        {
            double penalty = 0.0;
            AcousticMeasureRecord[] records = getAcousticMeasureRecords();
            for (int i = 0; i < records.length; i++) {
                penalty += records[i].getMidCoveragePenalty();
            }
            return penalty;
        }
    public double getBassCoveragePenalty()
        {
            double penalty = 0.0;
            AcousticMeasureRecord[] records = getAcousticMeasureRecords();
            for (int i = 0; i < records.length; i++) {
                penalty += records[i].getBassCoveragePenalty();
            }
            return penalty;
        }

    public double getMidRangePenalty()
        {
            double penalty = 0.0;
            AcousticMeasureRecord[] records = getAcousticMeasureRecords();
            for (int i = 0; i < records.length; i++) {
                penalty += records[i].getMidRangePenalty();
            }
            return penalty;
        }
    public double getBassRangePenalty()
        {
            double penalty = 0.0;
            AcousticMeasureRecord[] records = getAcousticMeasureRecords();
            for (int i = 0; i < records.length; i++) {
                penalty += records[i].getBassRangePenalty();
            }
            return penalty;
        }

    public double getMidLoudnessPenalty()
        {
            double penalty = 0.0;
            AcousticMeasureRecord[] records = getAcousticMeasureRecords();
            for (int i = 0; i < records.length; i++) {
                penalty += records[i].getMidLoudnessPenalty();
            }
            return penalty;
        }
    public double getBassLoudnessPenalty()
        {
            double penalty = 0.0;
            AcousticMeasureRecord[] records = getAcousticMeasureRecords();
            for (int i = 0; i < records.length; i++) {
                penalty += records[i].getBassLoudnessPenalty();
            }
            return penalty;
        }

    public double getSPLPenalty()
        {
            double penalty = 0.0;
            AcousticMeasureRecord[] records = getAcousticMeasureRecords();
            for (int i = 0; i < records.length; i++) {
                penalty += records[i].getSPLPenalty();
            }
            return penalty;
        }
    /**
     *  Compare the target and actual measures in a configuration and return
     *  TRUE if any actual measure is worse than the target.
     *
     * Looks at bass variance, mid variance, bass range and mid range.
     */
    public boolean hasAcousticPenalty()
        {
            // Returns true at the first record where any of the four measures is strictly above
            // its target, so an actual equal to its target passes. Loudness, coverage and SPL are
            // not consulted, and with no records the result is false.
            AcousticMeasureRecord[] records = this.getAcousticMeasureRecords();
            AcousticMeasureRecord record;
            AcousticMeasures actual;
            AcousticMeasures target;

            if (debug_optimize) System.out.println(">> LoudspeakerConfiguration.hasAcousticPenalty");
            for (int i = 0; i < records.length; i ++) {
                record = records[i];
                actual = record.getActualAcousticMeasures();
                target = record.getTargetAcousticMeasures();

                if (debug_optimize) {
                    System.out.println("Record ["+i+"]");
                    System.out.println("\n  target...");
                    target.dumpContents();
                    System.out.println("\n  actual...");
                    actual.dumpContents();
                }

                if (actual.getBassVariance() > target.getBassVariance()) return true;
                if (actual.getMidVariance()  > target.getMidVariance()) return true;
                if (actual.getBassRange()  > target.getBassRange()) return true;
                if (actual.getMidRange()   > target.getMidRange()) return true;
            }
            return false;
        }

    /**
     * Substitutes three spaces for a missing system name and an empty node string when spaceNode
     * is null, so it runs on a partly built configuration. The node triple prints as (mids, fills,
     * bass).
     */
    public void dumpBasics()
        {
            AcousticMeasureRecord[] records = getAcousticMeasureRecords();
            AcousticMeasureRecord record;

            String sysName = "   ";
            if (loudspeakerSystem != null) {
                sysName = loudspeakerSystem.getSpeakerSystemName();
            }

            String nodeStr = "";
            if (spaceNode != null) {
                nodeStr = "\t(" + spaceNode.getMids()
                          + ", " + spaceNode.getFills()
                          + ", " + spaceNode.getBass() + ")";
            }

            AcousticMeasures actual;
            AcousticMeasures target;

            for (int i = 0; i < records.length; i ++) {
                record = records[i];
                actual = record.getActualAcousticMeasures();
                target = record.getTargetAcousticMeasures();

                System.out.println("\nLoudspeaker System <"+sysName
                                   +"> record ["+i+"]"+nodeStr);
                if (debug_tap) {
                    System.out.println("  config ID = " + this);
                    dumpTaps();
                }
                System.out.println("\n  target...");
                target.dumpBasics();
                System.out.println("\n  actual...");
                actual.dumpBasics();
            }
        }

    /**
     * Same layout as dumpBasics but prints full measure contents. It reads spaceNode without a
     * null check, so the node must be set.
     */
    public void dumpMoreThanBasics()
        {
            AcousticMeasureRecord[] records = getAcousticMeasureRecords();
            AcousticMeasureRecord record;

            String sysName = "   ";
            if (loudspeakerSystem != null) {
                sysName = loudspeakerSystem.getSpeakerSystemName();
            }
            String nodeStr =	"\t(" + spaceNode.getMids()
                                + ", " + spaceNode.getFills()
                                + ", " + spaceNode.getBass() + ")";

            AcousticMeasures actual;
            AcousticMeasures target;

            for (int i = 0; i < records.length; i ++) {
                record = records[i];
                actual = record.getActualAcousticMeasures();
                target = record.getTargetAcousticMeasures();

                System.out.println("\nLoudspeaker System <"+sysName
                                   +"> record ["+i+"]"+nodeStr);
                if (debug_tap) {
                    System.out.println("  config ID = " + this);
                    dumpTaps();
                }
                System.out.println("\n  target...");
                target.dumpContents();
                System.out.println("\n  actual...");
                actual.dumpContents();
            }
        }


    // ---------------------------------------------------------------
    // Prediction Handlers
    // ---------------------------------------------------------------

    public double[] getAcousticPower()
        {
            // Ten slots, one per octave band. Each lot's directivity bands are added starting at
            // the slot its first centre frequency maps to. Example: a model whose first band maps
            // to offset 2 and has 6 bands fills slots 2 to 7. Offset plus band count must stay
            // within 10, or the write raises ArrayIndexOutOfBoundsException.
            double[] acousticEnergy = new double[10];

            LoudspeakerModelLot[] lots = getLots();
            for (int i = 0; i < lots.length; i++) {
                double tap = lots[i].getTap();

                int num = lots[i].size();
                // Empty lots are skipped, so they add nothing whatever their tap is.
                if (num > 0) {
                    Loudspeaker ls = lots[i].getDevice();
                    addAcousticPower(ls, num, tap, acousticEnergy, i);
                }
            }

            return acousticEnergy;
        }

    private void addAcousticPower(Loudspeaker ls,
                                  int num,
                                  double tap,
                                  double[] acousticEnergy,
                                  int i)
        {
            // For each band, adds the directivity's acoustic power × tap × count × tapScale into
            // the shared array. Example: 0.01 at a band, tap 10.0, 4 boxes and tapScale 1.0 add
            // 0.4 to that slot. Lots add into the same slots, so models with overlapping bands sum
            // there. The index i only labels debug output.
            double basePow = ls.getBasePower();
            double tapScale = ls.getTapScale();
            LoudspeakerDirectivity map = ls.getLoudspeakerDirectivity();
            int offset = FrequencyResponseOctave.getBandOffset( map.getCenterFrequency(0) );

            if (debugAcPower) {
                System.out.println( "getAcousticPower lot (" + i + "), tap: "
                                    + tap + ", num: " + num + ", acPower @ 1 Watt: "
                                    + basePow + ", tapScale: " + tapScale);
            }

            for (int band = 0; band < map.getBandCount(); band++) {
                double acousticPower = map.getAcousticPower(band);
                double addition = (acousticPower * tap * num * tapScale);

                if (debugAcPower) {
                    System.out.println( "  ["+band+"]"+" ("+map.getCenterFrequency(band)+")"
                                        +" Acoustic Power: "+acousticPower
                                        + ", was: " + acousticEnergy[offset + band]
                                        + ", addition: " +
                                        MyMath.format(addition, 6)
                                        );
                }

                acousticEnergy[offset + band] += addition;
            }
        }

    /**
     *  Return the number of system siblings for the specified satellite loudspeaker.
     *  If satellite is attached to no bass module, the returned count = 1.
     */
    public int getNumSystemSiblings(Loudspeaker satellite)
        {
            // A satellite with no upstream device stands alone and counts as its own single
            // sibling.
            if (satellite.getNumberOfUpstreamDevices() <= 0) {
                return 1;
            } else {
                ElectronicDevice[] devices = satellite.getUpstreamDevices();

                // if the satellite is wired through a bass module, there is only 1 upstream device.
                Loudspeaker bassModule = (Loudspeaker)devices[0];
                // The bass module's downstream count includes this satellite, so a module feeding
                // 3 satellites gives 3. The cast above needs the first upstream device to be a
                // Loudspeaker.
                int numSiblings = bassModule.getNumberOfDownstreamDevices();
                return (numSiblings > 1) ? numSiblings : 1; // to account for 1 to 1 wire.
            }
        }

    //-----------------
    // event handling
    //-----------------

    public void addListeners(Loudspeaker[] list)
        {
            // Iterate through the array she gives us, adding ourselves as a listener.

            for (int i = 0; i < list.length; i++) {
                // One listener object per loudspeaker is kept in loudspeakerToListenerTable and
                // reused, so removeListeners can later detach that same instance. The listener is
                // attached on every call without checking whether it is already attached.
                Loudspeaker loudspeaker = list[i];
                PropertyChangeListener listener;
                // First we need to find a listener for this object.  We keep one in our hash
                // table, but if it doesn't exist yet, we need to create one
                if (loudspeakerToListenerTable.containsKey(loudspeaker)) {
                    listener = (PropertyChangeListener)
                               loudspeakerToListenerTable.get(loudspeaker);
                } else {
                    listener = new PropertyChangeListener()
                            {
                                // Runs on every property change of the speaker it was attached to.
                                // Location, yaw, pitch and roll changes only fire
                                // loudspeakerModified. A tap change also recomputes the power
                                // cache from the individual speakers. Other properties are
                                // ignored.
                                public void propertyChange(PropertyChangeEvent e)
                                    {
                                        String propertyName = e.getPropertyName();
                                        Object newValue = e.getNewValue();
                                        e.getOldValue();
                                        if (debug_loudspeaker_changes) {
                                            System.out.println( "ALC.Loudspeaker Change Event: <" +
                                                                propertyName + "> value: <"
                                                                + newValue + ">" );
                                        }
                                        // If it's one of our interesting [read "expensive value propagators"]
                                        // properties, fire our change to anyone who cares.
                                        if (propertyName.equals(Loudspeaker.LOCATION_PROPERTY)
                                            || propertyName.equals(Loudspeaker.YAW_PROPERTY)
                                            || propertyName.equals(Loudspeaker.PITCH_PROPERTY)
                                            || propertyName.equals(Loudspeaker.ROLL_PROPERTY)) {
                                            fireLoudspeakerModified((Loudspeaker)e.getSource());
                                        }
                                        if (propertyName.equals(Loudspeaker.TAP_PROPERTY)) {
                                            // have to handle special case of a bass module.  
                                            // Thie cannot handle separation between satellite and bass module taps.
                                            // we need to suppress tap propagation from the sats to the bass.
                                            // Only in the case where the bass tap is changed, should we update the SPL
                                            // values for the associated sats.
                                            Loudspeaker ls = (Loudspeaker)e.getSource();
                                            // The event's new value must be a Double, since it is
                                            // cast and unboxed directly.
                                            double tap = ((Double)newValue).doubleValue();
                                            // A bass module with satellites pushes its tap to each
                                            // one while the static flag is set. Any tap events the
                                            // satellites raise through this listener during the
                                            // loop then skip the recompute. Once the flag is
                                            // cleared, the bass change itself leads to a single
                                            // recompute and event below.
                                            if ( ls.isBass() && ls.getNumberOfDownstreamDevices() > 0 ) {
                                                suppressSatTapPropagation = true;
                                                ElectronicDevice[] satDevices = ls.getDownstreamDevices();
                                                for (int i = 0; i < satDevices.length; i++ ) {
                                                    ((Loudspeaker)satDevices[i]).setTap(tap);
                                                }
                                                suppressSatTapPropagation = false;
                                            }
                                            // When a satellite's tap changes on its own, the flag
                                            // is normally false and the recompute runs at once.
                                            // The flag is static and shared by every
                                            // configuration, so a push from a bass module also
                                            // skips recomputes in any configuration receiving
                                            // satellite events while it runs.
                                            if (!suppressSatTapPropagation) {
                                                setPowerLongForm();
                                                fireLoudspeakerModified((Loudspeaker)e.getSource());
                                            }
                                        }
                                    }
                            };
                    loudspeakerToListenerTable.put(loudspeaker, listener);
                }
                loudspeaker.addListener(listener);
            }
        }


    public void removeListeners(Loudspeaker[] list)
        {
            // Iterate through the array she gives us, removing ourselves as a listener.

            for (int i = 0; i < list.length; i++) {
                Loudspeaker loudspeaker = list[i];
                // Uses the cached listener for each speaker. For a speaker that never went through
                // addListeners, Hashtable.get returns null and that null is passed to
                // removeListener. Cache entries are kept, so a later addListeners reuses the same
                // objects.
                PropertyChangeListener listener = (PropertyChangeListener)
                                                  loudspeakerToListenerTable.get(loudspeaker);
                loudspeaker.removeListener(listener);
            }
        }

    /**
     * Add a listener to this configuration
     */
    public void addListener(LoudspeakerConfigurationListener l)
        {
            // Listeners sit in a plain Vector, which allows duplicates, so a listener added twice
            // is notified twice.
            loudspeakerConfigListeners.add(l);
        }

    /**
     * Remove a listener from this configuration
     */
    public void removeListener(LoudspeakerConfigurationListener l)
        {
            // Vector.remove drops only the first occurrence, so a listener added twice needs two
            // removals.
            loudspeakerConfigListeners.remove(l);
        }

    public void fireLoudspeakerModified(Loudspeaker loudspeaker)
        {
            LoudspeakerConfigurationListener lcl;
            // Each fire method builds a single event and hands it to listeners in registration
            // order. size() is read on every loop pass, so a listener added during dispatch is
            // also notified in the same pass.
            LoudspeakerConfigurationEvent event =
                    new LoudspeakerConfigurationEvent(this, loudspeaker);
            for (int i = 0; i < loudspeakerConfigListeners.size(); i++) {
                lcl = (LoudspeakerConfigurationListener)loudspeakerConfigListeners.get(i);
                lcl.loudspeakerModified(event);
            }
        }

    public void fireLoudspeakerRemoved(Loudspeaker loudspeaker, ListeningArea area)
        {
            LoudspeakerConfigurationListener lcl;
            // The removed and added events carry the area along with the speaker or speakers.
            LoudspeakerConfigurationEvent event =
                    new LoudspeakerConfigurationEvent(this, loudspeaker, area);
            for (int i = 0; i < loudspeakerConfigListeners.size(); i++) {
                lcl = (LoudspeakerConfigurationListener)loudspeakerConfigListeners.get(i);
                lcl.loudspeakerRemoved(event);
            }
        }

    public void fireLoudspeakersRemoved(Loudspeaker[] loudspeakers, ListeningArea area)
        {
            LoudspeakerConfigurationListener lcl;
            LoudspeakerConfigurationEvent event =
                    new LoudspeakerConfigurationEvent(this, loudspeakers, area);
            for (int i = 0; i < loudspeakerConfigListeners.size(); i++) {
                lcl = (LoudspeakerConfigurationListener)loudspeakerConfigListeners.get(i);
                lcl.loudspeakersRemoved(event);
            }
        }

    public void fireLoudspeakerAdded(Loudspeaker loudspeaker, ListeningArea area)
        {
            LoudspeakerConfigurationListener lcl;
            LoudspeakerConfigurationEvent event =
                    new LoudspeakerConfigurationEvent(this, loudspeaker, area);
            for (int i = 0; i < loudspeakerConfigListeners.size(); i++) {
                lcl = (LoudspeakerConfigurationListener)loudspeakerConfigListeners.get(i);
                lcl.loudspeakerAdded(event);
            }
        }

    public void fireLoudspeakersAdded(Loudspeaker[] loudspeakers, ListeningArea area)
        {
            LoudspeakerConfigurationListener lcl;
            LoudspeakerConfigurationEvent event =
                    new LoudspeakerConfigurationEvent(this, loudspeakers, area);
            for (int i = 0; i < loudspeakerConfigListeners.size(); i++) {
                lcl = (LoudspeakerConfigurationListener)loudspeakerConfigListeners.get(i);
                lcl.loudspeakersAdded(event);
            }
        }


    /**
     * Prints table sizes, with per-area counts for the lots and speaker tables, which shows areas
     * present in one table but not the other.
     */
    protected void dumpTables()
        {
            System.out.println("\n  ----------------------------------------------");
            System.out.println("  LoudspeakerConfigTable Summary");
            System.out.println("  ----------------------------------------------");
            System.out.println("  areaToMeasureRecordTable"+
                               "   has "+areaToMeasureRecordTable.size()+" entries");
            System.out.println("  areaToLotsTable:");
            Enumeration keys = areaToLotsTable.keys();
            while (keys.hasMoreElements()) {
                ListeningArea area = (ListeningArea)keys.nextElement();
                System.out.println("    "+area.getListeningAreaName()+
                                   " has "+areaToLotsTable.sizeAtKey(area)+" entries");
            }
            System.out.println("  areaToSpeakersTable:");
            keys = areaToSpeakersTable.keys();
            while (keys.hasMoreElements()) {
                ListeningArea area = (ListeningArea)keys.nextElement();
                System.out.println("    "+area.getListeningAreaName()+
                                   " has "+areaToSpeakersTable.sizeAtKey(area)+" entries");
            }
            System.out.println("  loudspeakerToListenerTable"+
                               " has "+loudspeakerToListenerTable.size()+" entries");
            System.out.println("  ----------------------------------------------\n");
        }


    //-----------------
    // consistency checks
    //-----------------

    /**
     * check to make sure the loudspeaker system and node agree with the lots that
     * have been created in the config.  For each lot, check to make sure the count
     * agrees.  IE: number of mids in lots == num mids in node... ec.
     */
    public void verifyInternalConsistency()
        {
            // Checks bass before mids. On a mismatch both print a banner and a stack trace but
            // never throw, so the caller continues with mismatched counts.
            verifyBassInternalConsistency();
            verifyMidInternalConsistency();
        }

    /**
     * test to see if the config has any lots at all.  if true, then at least one
     * lot has a count > 0.
     */
    public boolean isPopulated()
        {
            // True as soon as any lot holds at least one box; lots that exist but are empty do not
            // count.
            LoudspeakerModelLot[] lots = getLots();
            for (int i = 0; i < lots.length; i++) {
                if (lots[i].size() > 0) return true;
            }
            return false;
        }

    public void verifyMidInternalConsistency()
        {
            // Requires both spaceNode and loudspeakerSystem to be set, since both are read without
            // checks.
            int nodeNumMid = spaceNode.getMids();
            int nodeNumFill = spaceNode.getFills();

            int lotNumMid = 0;
            int lotNumFill = 0;

            Loudspeaker mid = loudspeakerSystem.getMidHigh();
            Loudspeaker fill = loudspeakerSystem.getMidHighFiller();

            // When mids and fills share a model, lots of that model hold both, so the node's mids
            // plus fills are compared with the mid-model lot total. Example: a node with 4 mids
            // and 2 fills expects 6 boxes in lots of the mid model. Otherwise each node count is
            // compared with the lots of its own model.
            boolean midMatchesFill = loudspeakerSystem.midsMatchFills();

            if (mid != null) {
                LoudspeakerModelLot[] lots = getDeviceLots(mid);
                for (int k = 0; k < lots.length; k++) {
                    lotNumMid += lots[k].size();
                }
            }
            // Skipping the filler lookup when the models match keeps the same lots from being
            // counted twice.
            if (fill != null && !midMatchesFill) {
                LoudspeakerModelLot[] lots = getDeviceLots(fill);
                for (int k = 0; k < lots.length; k++) {
                    lotNumFill += lots[k].size();
                }
            }

            if (midMatchesFill) {
                int tot = nodeNumMid + nodeNumFill;
                if (tot != lotNumMid) {
                    System.out.println( "\n\n\n\n\n#######################################\n");
                    System.out.println( "LoudspeakerConfiguration: num mids "
                                        + "in lots <"+lotNumMid+"> != node <"+tot+">\n");
                    System.out.println( "#######################################\n\n\n\n\n");
                    Thread.dumpStack();
                }
            } else {
                if (nodeNumMid != lotNumMid) {
                    System.out.println( "\n\n\n\n\n#######################################\n");
                    System.out.println( "LoudspeakerConfiguration: num mids "
                                        + "in lots <"+lotNumMid+"> != node <"+nodeNumMid+">\n");
                    System.out.println( "#######################################\n\n\n\n\n");
                    Thread.dumpStack();
                }
                if (nodeNumFill != lotNumFill) {
                    System.out.println( "\n\n\n\n\n#######################################\n");
                    System.out.println( "LoudspeakerConfiguration: num fill "
                                        + "in lots <"+lotNumFill+"> != node <"+nodeNumFill+">\n");
                    System.out.println( "#######################################\n\n\n\n\n");
                    Thread.dumpStack();
                }
            }
        }

    public void verifyBassInternalConsistency()
        {
            // Bass lots are found through the system's bass model key. With no bass module the lot
            // count stays 0, so any node bass count above 0 is reported.
            int nodeNumBass = spaceNode.getBass();
            int lotNumBass = 0;
            Loudspeaker bass = loudspeakerSystem.getBassModule();

            if (bass != null) {
                LoudspeakerModelLot[] lots = getDeviceLots(bass);
                for (int k = 0; k < lots.length; k++) {
                    lotNumBass += lots[k].size();
                }
            }

            if (nodeNumBass != lotNumBass) {
                System.out.println( "\n\n\n\n\n#######################################\n");
                System.out.println( "LoudspeakerConfiguration: num bass "
                                    + "in lots <"+lotNumBass+"> != node <"+nodeNumBass+">\n");
                System.out.println( "#######################################\n\n\n\n\n");
                Thread.dumpStack();
            }
        }
    private void dumpTaps()
        {
            // Prints lot taps in getLots order, with each tap labelled by its position in that
            // array.
            LoudspeakerModelLot[] lots = getLots();
            System.out.print("Lot taps: ");
            for (int i = 0; i < lots.length; i++) {
                System.out.print(" [" + i + ", " + lots[i].getTap() + "]");
            }
            System.out.println();
        }



    //	--------------
    //	Private State
    //	--------------

    private SystemRequirementPenalties systemRequirementPenalties =
            new SystemRequirementPenaltiesImpl();

    /**
     * Cached totals written only by setPower and setPowerLongForm. They are read through the
     * getters, which refresh them while derivedAttributesAreValid is false.
     */
    private double bassAcousticPower;
    private double midHighAcousticPower;

    private double bassElectricPower;
    private double midHighElectricPower;

    /**
     * Lowest model floor from the last power pass, or 20000.0 when nothing lowered it. Only the
     * dump methods read it.
     */
    private double bandwidthFloor;

    // Data for each listening area
    private Hashtable areaToMeasureRecordTable = new Hashtable();
    /**
     * Both tables are keyed by ListeningArea. The lots table holds vectors of LoudspeakerModelLot
     * and the speaker table holds vectors of placed Loudspeaker objects. The direct-manipulation
     * removal and area removal update both tables, while the plain speaker mutators touch only the
     * speaker table.
     */
    private VectorHashtable areaToLotsTable = new VectorHashtable();
    private VectorHashtable areaToSpeakersTable = new VectorHashtable();

    // The loudspeaker -> property change listerner mapping
    private Hashtable loudspeakerToListenerTable = new Hashtable();

    // True if all the cached values (bandwidth floor) are complete and correct, false
    // to force a recalculation at the next timne an
    // accessor is called.
    private boolean derivedAttributesAreValid;

    // The actual speaker config that we're working with.
    private LoudspeakerSystem loudspeakerSystem;

    // Debug
    private boolean debugAcPower			= false;
    /**
     * Debug switches read by the power, listener, removal and dump code. They are instance fields,
     * so each configuration has its own set.
     */
    private boolean debug_loudspeaker_changes	= false;
    private boolean debug_optimize			= false;
    private boolean debug_remove_lot			= false;
    private boolean debug_tap				= false;

    // Node for this configuration
    private LayoutNode spaceNode;

    // set while a bass tap change is pushed down to its satellites
    private static boolean suppressSatTapPropagation = false;

    //-----------------
    // Transient State
    //-----------------

    // Listeners
    transient protected Vector loudspeakerConfigListeners = new Vector();

}
