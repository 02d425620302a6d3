package com.tellalin.pro.lisamarie.algorithms.layout;

import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.ElectronicSource;
import com.tellalin.pro.audio.device.Loudspeaker;
import com.tellalin.pro.audio.device.SystemFeatures;
import com.tellalin.pro.audio.device.SystemFeaturesImpl;
import com.tellalin.pro.audio.device.amplifier.AmplifierFactory;
import com.tellalin.pro.audio.device.amplifier.AmplifierTemplate;
import com.tellalin.pro.graceland.model.Facility;
import com.tellalin.pro.graceland.model.ListeningArea;
import com.tellalin.pro.math.MyMath;

import java.util.Iterator;
import java.util.Vector;

/**
 * Amp layout that first tries to fit every remaining bucket on one amp. Failing that, it
 * repeatedly picks the amp model with the lowest estimated price and fills that amp's channels. In
 * the fit check each bucket counts as one output channel.
 */
public class ChannelDrivenAmpLayout extends AbstractAmpLayout
{
    private boolean debug_remote = false;

    private static volatile AmpLayout theInstance = null;

    private ChannelDrivenAmpLayout()
    {
    }

    public static AmpLayout theInstance()
    {
        if (theInstance == null)
        {
            // Locks on the AmpLayout class object, loaded by name on first use and cached in
            // ampLayoutClass. The second null check stops two threads that both passed the first
            // check from creating two instances.
            synchronized ((ampLayoutClass) == null ? ampLayoutClass = classForName(
                "com.tellalin.pro.lisamarie.algorithms.layout.AmpLayout" )
                :
                ampLayoutClass )
            {
                if (theInstance == null)
                {
                    theInstance = new ChannelDrivenAmpLayout();
                }
            }
        }

        return theInstance;
    }

    protected void finalize()
    {
    }

    /**
     * Algorithmic method to perform the layout of amps given a configuration to
     * optimize against, and a facility to use for resources (in/out)
     * 
     * 
     * @param systemConfiguration
     *            the target system configuration
     * @param facility
     *            the facility to use and retrieve resources from
     */
    public void automatedAmpLayout(SystemConfiguration systemConfiguration, Facility facility)
    {
        int count = 1;
        Amplifier amp;
        
        setup( systemConfiguration, facility );

        if (debug)
        {
            System.out.println( "\n\n <<< Newer Amp Layout >>>\n  Number of Buckets: (" + zones.size() + "), Total Watts: ("
                + zones.getPower() + ")\n" );
        }

        if (debug)
            System.out.println( "\nDigesting Buckets\n" );

        while ((zones.size() > 0) && (count < 10))
        {
            if (debug)
                System.out.println( "\n Attempt " + count++ + ", outer loop" );

            // One amp that takes every bucket is preferred. getAmpForEntireWorkingList already
            // sets the power mode of its own result, so only the fallback amp needs setPowerMode
            // here.
            amp = getAmpForEntireWorkingList( orderedAmpList, zones, systemConfiguration, facility );

            if (amp == null)
            {
                amp = getBestAmpForWorkingList( orderedAmpList, zones );

                // for a new amp, we must determine its channelized power mode
                setPowerMode( amp, facility );
            }

            if (amp == null)
            {
                if (debug)
                    System.out.println( "No Amp Chosen, Quitting Amp Layout\n************************" );

                return;
            }
            else if (debug)
                System.out.println( "\n   Amp chosen: " + amp.getModelName() );

            // Progress is measured by remaining bucket power. If consuming leaves it unchanged,
            // this amp model placed nothing and is dropped so a later pass picks a different
            // model.
            double oldPower = zones.getPower();

            consumeFromWorkingList( amp, zones, systemConfiguration, facility );

            if (zones.getPower() == oldPower)
            {
                if (debug)
                    System.out.println( "   Nothing Consumed, remove amp " + amp.getModelName() + "from list, continue" );

                boolean matchFound = false;

                Iterator items = orderedAmpList.iterator();

                while (items.hasNext())
                {
                    Amplifier listAmp = (Amplifier)items.next();

                    // The chosen amp comes from the factory rather than from the list, so it is
                    // matched by model key and not by reference.
                    if (listAmp.getModelKey().equals( amp.getModelKey() ))
                    {
                        orderedAmpList.remove( listAmp );
                        matchFound = true;
                        // Leaving right after remove keeps the iterator from being used on the
                        // changed list.
                        break;
                    }
                }

                if (matchFound == false)
                {
                    if (debug)
                        System.out.println( "   Matching amp not found!, exit.\n" );

                    return;
                }
                else if (debug)
                {
                    System.out.println( "\n   Amp list after remove:\n" );
                    orderedAmpList.dump();
                }

                // With no models left, the remaining buckets stay unplaced and optimization is
                // skipped.
                if (orderedAmpList.size() <= 0)
                {
                    if (debug)
                        System.out.println( "   Amp list cannot handle lots, exit." );

                    return;
                }
            }
            else if (debug)
            {
                System.out.println( "   After Consume..." );
                zones.dump();
            }
        }

        // Only reached when the loop ends normally; every early return above skips
        // optimizeSolution.
        if (optimizeAmps)
        {
            optimizeSolution( systemConfiguration, facility );
        }

        if (debug)
            System.out.println( "Done Layout Amp\n************************" );
    }

    /**
     * Method to get the best amp to use for a given set of unassigned buckets.
     * The best amp is the one with the lowest estimated price to handle the
     * bucket list; on equal price the one with the larger power capacity wins.
     * 
     * @param amps
     *            amplifier models to consume by
     * @param bucketList
     *            buckets remaining to conquer
     * @return the best amp to use for this bucket list
     */
    private Amplifier getBestAmpForWorkingList(AmplifierSet amps, LotMetaSet bucketList)
    {
        Amplifier amp;
        Amplifier bestAmp = null;
        double lowestPrice = Double.MAX_VALUE;

        if (debug)
            System.out.println( "\n     getBestAmpForWorkingList " );

        Iterator items = amps.iterator();

        while (items.hasNext())
        {
            amp = (Amplifier)items.next();

            double thisPrice = getEstimatedPrice( bucketList, amp );

            if (debug)
                System.out.println( "       " + amp.getModelName() + ", Z " + amp.getNumberOfAmplifierOutputChannels() + ", W "
                    + amp.getCapacityLessHeadroom() + ", $ " + amp.getPrice() + ", total $: " + thisPrice );

            // Ties on estimated price go to the amp with the larger electric power capacity.
            if (thisPrice < lowestPrice || (thisPrice == lowestPrice && amp.getElectricPowerCapacity() > bestAmp.getElectricPowerCapacity()))
            {
                lowestPrice = thisPrice;
                bestAmp = amp;
            }
        }
        AmplifierFactory amplifierFactory = AmplifierFactory.theInstance();
        // The caller gets the factory's amplifier for the winning model, not the list entry.
        amp = amplifierFactory.createAmplifier( bestAmp );
        
        return amp;
    }

    /**
     * Visits the listening area of every loudspeaker in every remaining bucket and works with each
     * area's system features. An empty bucket list yields a fresh SystemFeaturesImpl with nothing
     * added.
     */
    private SystemFeatures getFeatureUnion(LotMetaSet bucketList, SystemConfiguration config)
    {
        SystemFeatures unionFeatures = new SystemFeaturesImpl();
        ListeningArea area;
        SystemFeatures areaFeatures;
        // Get the list of addressed loudspeakers that are left to consume from

        LoudspeakerLotSet[] lotSets = bucketList.get(); // Array of buckets

        for (int i = 0; i < lotSets.length; i++)
        {
            Iterator lots = lotSets[i].iterator();

            while (lots.hasNext())
            {
                LoudspeakerModelLot lot = (LoudspeakerModelLot)lots.next();

                Loudspeaker loudspeaker = lot.getDevice();

                area = config.getLoudspeakerArea( loudspeaker ); // Area that speaker is in

                areaFeatures = area.getSystemFeatures(); // Get features from area

                areaFeatures.union( unionFeatures ); // Get union of area features

                if (debug_remote)
                {
                    System.out.println( "\n     getFeatureUnion " );
                    areaFeatures.dump();
                }
            }
        }

        return unionFeatures;
    }

    /**
     * Collects each input source used by the areas of the remaining loudspeakers. Duplicates are
     * dropped through Vector.contains, which relies on equals, and first-seen order is kept.
     */
    private ElectronicSource[] getSourceUnion(LotMetaSet bucketList, SystemConfiguration config, Facility facility)
    {
        ElectronicSource source;
        Vector sources = new Vector();
        ElectronicSource[] result;
        ElectronicSource[] areaSources;
        Loudspeaker loudspeaker;
        ListeningArea area;

        // Get the list of addressed loudspeakers that are left to consume from

        LoudspeakerLotSet[] lotSets = bucketList.get(); // Array of buckets

        for (int i = 0; i < lotSets.length; i++)
        {
            Iterator lots = lotSets[i].iterator();

            while (lots.hasNext())
            {
                LoudspeakerModelLot lot = (LoudspeakerModelLot)lots.next();
                loudspeaker = lot.getDevice();
                area = config.getLoudspeakerArea( loudspeaker ); // Area that speaker is in
                areaSources = facility.getAreaSources( area );

                for (int j = 0; j < areaSources.length; j++)
                {
                    source = areaSources[j];

                    if (!sources.contains( source ))
                    {
                        sources.add( source );
                    }
                }
            }
        }

        // The array is sized to the distinct sources found, so it is empty when there are no
        // buckets.
        result = new ElectronicSource[sources.size()];

        int index = 0;

        Iterator items = sources.iterator();

        while (items.hasNext())
        {
            result[index++] = (ElectronicSource)items.next(); // Array of sources
        }

        return result;
    }

    /**
     * Method to get the cheapest amp that can take the entire set of
     * unassigned buckets on its own: enough channels, power, input sources
     * and features for the remaining bucket list.
     * <p>
     * It is possible for buckets to not fit in one amp, given power limitations
     * and number of channels. In such a case null is returned.
     * <p>
     * 
     * @param amps
     *            amplifier models to consume by
     * @param bucketList
     *            buckets remaining to conquer
     * @return the best amp to use for this bucket list, or null
     */
    private Amplifier getAmpForEntireWorkingList(AmplifierSet amps, LotMetaSet bucketList, SystemConfiguration config, Facility facility)
    {
        AmplifierTemplate ampModel;
        Amplifier bestAmp = null, amp;
        double lowestPrice = Double.MAX_VALUE, ampPrice;
        double powerNeeds = 0.0, ampPower;
        int zones = 0, ampChannels = 0;
        double maxTap = 0.0;

        if (debug)
        {
            System.out.println( "\n     getAmpForEntireWorkingList\n" );
        }

        // Everything the amp must cover at once: total power, one channel per bucket, the largest
        // single tap, the features and the sources.
        powerNeeds = bucketList.getPower();
        zones = bucketList.size();
        SystemFeatures unionFeatures = getFeatureUnion( bucketList, config );
        maxTap = bucketList.largestPowerUnit();

        ElectronicSource[] sources = getSourceUnion( bucketList, config, facility );

        if (debug)
        {
            System.out.println( "  Power Needs =           " + powerNeeds );
            System.out.println( "  Zones =                 " + zones );
            System.out.println( "  Max Tap =               " + maxTap );
            System.out.println( "  Source Union: number =  " + sources.length );

            for (int i = 0; i < sources.length; i++)
            {
                System.out.println( "    <" + sources[i].getModelName() + ">" );
            }

            unionFeatures.dump();
            System.out.println( );
        }

        Iterator items = amps.iterator();

        while (items.hasNext())
        {
            ampModel = (AmplifierTemplate)items.next();

            if (debug)
            {
                System.out.println( "\n Test " + ampModel.getModelName() + " for compatibility" );
            }

            // amp must meet or exceed both powerNeeds and zones needed

            ampChannels = ampModel.getNumberOfAmplifierOutputChannels();

            // Example: three buckets left and a two-channel amp means that amp is rejected.
            if (ampChannels < zones)
            {
                if (debug)
                    System.out.println( "  reject: num zones supported not met" );
                continue;
            }

            ampPower = ampModel.getCapacityLessHeadroom();

            // Compared against capacity less headroom, so headroom is never handed out to buckets.
            if (ampPower < powerNeeds)
            {
                if (debug)
                    System.out.println( "  reject: power supported not met" );
                continue;
            }

            // Filter amplifier if it cannot meet source requirements.

            if (!ampModel.supportsNumberOfAudioInputSources( sources.length ))
            {
                if (debug)
                {
                    System.out.println( "  reject: num sources not met" );
                }
                continue;
            }

            if (!ampModel.accommodatesInputSources( sources ))
            {
                if (debug)
                {
                    System.out.println( "  reject: source types not met" );
                }
                continue;
            }

            // Filter amplifier if it cannot meet features requirements.

            if (!ampModel.supportsFeatures( unionFeatures ))
            {
                if (debug)
                {
                    System.out.println( "  reject: features not met" );
                }
                continue;
            }

            ampPrice = ampModel.getPrice();

            if (debug)
            {
                System.out.println( "       Zones " + ampChannels + ", Watts " + ampPower + ", $ " + ampPrice );
            }

            // For fixed-mode amps with several zones, no tap may exceed the
            // per channel power and the buckets must partition into the
            // available channels.

            if (!ampModel.getHasVariableMode() && (zones != 1))
            {
                // Example: 400 W over 4 channels gives 100 W per channel. A 120 W tap, or buckets
                // that need more than 4 partitions of 100 W, reject the amp.
                double powerPerChannel = ampPower / ampChannels;

                if ((maxTap > powerPerChannel) || (bucketList.partitionsNeeded( powerPerChannel ) > ampChannels))
                {
                    continue;
                }
            }

            // Strict comparison, so on equal price the first qualifying model in list order wins.
            if (ampPrice < lowestPrice)
            {
                lowestPrice = ampPrice;
                bestAmp = ampModel;
            }
        }

        // Null when no model passes every filter, including when the amp list is empty.
        if (bestAmp == null)
        {
            return null;
        }

        AmplifierFactory amplifierFactory = AmplifierFactory.theInstance();
        amp = amplifierFactory.createAmplifier( bestAmp );
        
        setPowerMode( amp, facility );
        return amp;
    }

    /**
     * Fills one amp: whole buckets go in first, smallest first, then at most one partial bucket.
     * The amp joins the configuration only if something was placed on it.
     */
    private void consumeFromWorkingList(Amplifier amp, LotMetaSet bucketList, SystemConfiguration systemConfiguration, Facility facility)
    {
        int ampChannels = amp.getNumberOfAmplifierOutputChannels();
        double capacity = amp.getCapacityLessHeadroom();
        double capacityRemaining = capacity;

        if (debug)
        {
            System.out.println( "\n     consumeFromWorkingList, <buckets> Z: " + bucketList.size() + ", W: " + bucketList.getPower() );
            System.out.println( "      <" + amp.getModelName() + "> Z: " + ampChannels + ", W: " + capacityRemaining );
        }

        LoudspeakerLotSet bucket;
        int pass = 1;
        // This amp still has channels remaining and
        // we have a set of buckets at our disposal.
        while ((amp.getNumberOfUnusedAmplifierOutputChannels() > 0) && (bucketList.size() > 0))
        {
            if (debug)
            {
                System.out.println( "   Attempt " + pass++ + " to add some of " + bucketList.size() + " buckets to amp" );
            }

            // Stops at the first failure, since no smaller compatible bucket fits either.
            bucket = getSmallestCompatibleBucket( amp, bucketList, systemConfiguration, facility );

            if (bucket != null)
            {
                if (debug)
                {
                    System.out.println( "     Adding this bucket..." );
                    bucket.dump();
                }

                this.addBucketToAmp( amp, bucket, systemConfiguration, facility );
                // A whole bucket is removed from the list once it is on the amp.
                bucketList.remove( bucket );

                if (debug)
                {
                    System.out.println( "     After add, bucketList now has capacity: <<< " + bucketList.getPower() + " >>>" );
                }
            }
            else
            {
                if (debug)
                {
                    System.out.println( "     No bucket returned from getSmallest, so partition it" );
                }
                break;
            }
        }

        // occasionally we won't have enough buckets to fill out
        // every channel or keep our amp capacity full. Rather than
        // just wasting the space, we try select some buckets and
        // partition them at the loudspeaker level.
        if ((bucketList.getPower() > 0.0) && (amp.getNumberOfUnusedAmplifierOutputChannels() > 0))
        {
            // Take a partial bucket that best fills the remaining capacity
            bucket = getLargestCompatiblePartialBucket( amp, bucketList, systemConfiguration, facility );

            // Partial-bucket step: it runs only while power remains and channels are free. At most
            // one partial bucket is added per amp.
            if (bucket != null)
            {
                if (debug)
                {
                    System.out.println( "     Adding this new partial bucket..." );
                    bucket.dump();
                }

                // The partial bucket is not removed from bucketList; its units were transferred
                // out of a bucket that stays in the list with what remains.
                this.addBucketToAmp( amp, bucket, systemConfiguration, facility );
            }
            else if (debug)
            {
                System.out.println( "     No bucket returned from getLargest. Quit." );
            }
        }

        // Unchanged available capacity means nothing was assigned, so the amp is left out of the
        // solution.
        if (amp.getAvailableElectricPowerCapacity() == amp.getElectricPowerCapacity())
        {
            if (debug)
                System.out.println( "     No lots added to amp, so don't add amp to solution" );
        }
        else
        {
            systemConfiguration.addAmplifier( amp );
        }
    }

    /**
     * Obtain the smallest compatible bucket. Capacity and number of zones at
     * minimum should be adhered to.
     * 
     */
    private LoudspeakerLotSet getSmallestCompatibleBucket(Amplifier amp, LotMetaSet bucketList, SystemConfiguration config, Facility facility)
    {
        // Uses the amp's available capacity, not its total, so earlier assignments count.
        double ampCapacity = amp.getAvailableCapacityLessHeadroom();
        Iterator buckets = bucketList.iterator();

        if (debug)
            System.out.println( "\n     getSMALLEST:  amp remaining capacity: " + ampCapacity );

        int pass = 1;

        while (buckets.hasNext())
        {
            if (debug)
                System.out.println( "     (in smallest, pass (" + pass++ + ")) Buckets remaining: " + bucketList.size() + " <<< " + bucketList.getPower()
                    + " >>>" );

            // bucketList is already sorted in order
            LoudspeakerLotSet bucket = (LoudspeakerLotSet)buckets.next();

            // Zero-power buckets are passed over rather than taking a channel.
            if (bucket.getPower() <= 0.0)
            {
                if (debug)
                    System.out.println( "******  This bucket is EMPTY!!!!!, continue. ******" );

                continue;
            }

            // Smallest bucket is not going to fit in amp
            // so we cannot place remaining larger buckets
            if (bucket.getPower() > ampCapacity)
            {
                if (debug)
                    System.out.println( "This and remaining buckets too big, so return null." );

                // Relies on bucketList being in ascending power order. Once one bucket is too big,
                // every later one is too.
                return null;
            }

            // Filter amplifier if it cannot meet requirements imposed by the
            // devices within the lot.

            if (getAmpSupportsLotAttributes( amp, bucket, config, facility ))
            {
                if (debug)
                    System.out.println( "Amp can support lot attributes, so return it." );

                // Incompatible buckets are skipped and larger ones are still tried, as long as
                // they fit.
                return bucket;
            }

            if (debug)
            {
                System.out.println( "Amp can NOT support lot attributes, skip it" );
            }
        }

        return null;
    }

    /**
     * Obtain the most full compatible bucket. Capacity and number of zones
     * (lots) should be adhered to.
     * <p>
     * Unlike the getSmallest API, where we do not have sufficient resources to
     * fill the amp to capacity and number of channels, we allow partitioning of
     * buckets to select lots from different buckets to form a partial bucket.
     */
    private LoudspeakerLotSet getLargestCompatiblePartialBucket(Amplifier amp, LotMetaSet bucketList, SystemConfiguration config, Facility facility)
    {
        double ampCapacity = amp.getAvailableCapacityLessHeadroom();
        LoudspeakerLotSet bestBucket = null;
        // Starting at the full remaining capacity means a bucket is chosen only if at least some
        // of its units fit.
        double minWaste = ampCapacity;// max possible waste

        if (debug)
        {
            System.out.println( "\n     getLARGEST:  amp remaining capacity: " + ampCapacity );
        }

        // We want the bucket which packs into the amp with the least waste.

        Iterator buckets = bucketList.iterator();

        while (buckets.hasNext())
        {
            LoudspeakerLotSet bucket = (LoudspeakerLotSet)buckets.next();

            // If the bucket is not within a reasonable range, forget it.
            if (bucket.getPower() + minWaste < ampCapacity)
            {
                // Waste can never be below ampCapacity minus the bucket's power. Example: with 300
                // W left and a best waste of 50 W, a 200 W bucket wastes at least 100 W, so it is
                // skipped.
                continue;
            }

            // Filter amplifier if it cannot meet requirements imposed by the
            // devices within the lot.

            if (getAmpSupportsLotAttributes( amp, bucket, config, facility ))
            {
                double thisWaste = getBestPacking( ampCapacity, bucket );

                // Strict comparison: among equal waste the first bucket wins.
                if (thisWaste < minWaste)
                {
                    minWaste = thisWaste;
                    bestBucket = bucket;
                }
            }
        }

        if (bestBucket != null)
        {
            // pack reorders the bucket, moves units out of it and tidies it, so the list is
            // synchronized afterwards.
            LoudspeakerLotSet newSet = pack( ampCapacity, bestBucket );
            bucketList.synchronize();
            return newSet;
        }
        else
        {
            return null;
        }
    }

    /**
     * This method will attempt to estimate the (best) total capacity we can
     * tally up for a bucket given types of units (and their required power
     * ranges), qty of units, headroom, and capacity. This allows us to consider
     * more possibilites before we actually partition it.
     * <p>
     * Used by layout algorithm to efficiently choose the best bag with the
     * largest capacity we can stuff into the provided amp.
     * 
     * @param ampCapacity
     *            remaining amp capacity to fill
     * @param bucket
     *            to pack
     * @return capacity left unused by the best packing, precomputed to avoid
     *         messing with the real bucket.
     */
    private double getBestPacking(double ampCapacity, LoudspeakerLotSet bucket)
    {
        LoudspeakerModelLot lot;
        double thisTap, wastedCapacity = ampCapacity;

        // Sorts the bucket in place, largest tap first. pack depends on this order so that its
        // result matches this estimate.
        bucket.descendingOrder(); // must do this so the lots are in an order
        // considering the
        // constraints

        if (debug)
            System.out.println( "\n     getBestPacking:  amp remaining capacity: " + ampCapacity );

        Iterator lots = bucket.iterator();

        while (lots.hasNext())
        {
            lot = (LoudspeakerModelLot)lots.next();
            thisTap = lot.getTap();

            // A tap too large for what remains is skipped, but smaller taps after it are still
            // tried.
            if (thisTap > wastedCapacity)
            {
                continue;
            }

            int units = lot.size();
            // Example: 250 W left with three 100 W units and four 30 W units. Two 100 W units
            // leave 50 W, then one 30 W unit leaves 20 W, which is returned.
            int numPossible = (int)(wastedCapacity / thisTap);
            int numToTransfer = MyMath.min( numPossible, units );
            wastedCapacity -= ((double)numToTransfer * thisTap);
        }

        return wastedCapacity;
    }

    /**
     * This method will attempt to take same lots from the bucket to take as
     * many as possible up to the amp's usable capacity. It will take this
     * amount out of bucket and return a new bucket. Used by layout algorithm.
     * 
     * @param ampCapacity
     *            remaining amp capacity to fill
     * @param bucket
     *            to pack
     * @return new bucket of lots which fits as much as possible in the given amp
     */
    private LoudspeakerLotSet pack(double ampCapacity, LoudspeakerLotSet bucket)
    {
        LoudspeakerModelLot newLot, lot;
        double thisTap, wastedCapacity = ampCapacity;
        LoudspeakerLotSet newBucket = new LoudspeakerLotSetImpl();

        if (debug)
            System.out.println( "\n     Pack:  amp remaining capacity: " + ampCapacity );

        // Must use the same order and arithmetic as getBestPacking, or the chosen bucket's real
        // waste differs from its estimate.
        Iterator lots = bucket.iterator();

        while (lots.hasNext())
        {
            lot = (LoudspeakerModelLot)lots.next();
            thisTap = lot.getTap();

            if (debug)
                System.out.println( "       pack checking lot with tap = " + thisTap + ", and amp has remaining space: " + wastedCapacity );

            if (thisTap > wastedCapacity)
            {
                if (debug)
                    System.out.println( "       skip, pack lot tap exceeds remaining capacity: " + ampCapacity );

                continue;
            }

            int units = lot.size();
            // With a tap of 0 and capacity left, the division gives Infinity, which casts to
            // Integer.MAX_VALUE, so every unit of the lot is moved.
            int numPossible = (int)(wastedCapacity / thisTap);
            int numTransfered = MyMath.min( numPossible, units );
            wastedCapacity -= ((double)numTransfered * thisTap);

            // Moves units out of the source lot, so the original bucket shrinks.
            newLot = lot.transfer( numTransfered );

            if (debug)
            {
                System.out.println( "       pack transfering " + numTransfered + " units from lot." );
                System.out.println( "         old lot units: " + lot.size() );
                System.out.println( "         new lot units: " + newLot.size() );
            }

            newBucket.add( newLot );
        }

        // Runs after all transfers, once lots that were emptied are in the bucket.
        bucket.tidyUp();

        return newBucket;
    }

    /**
     * Method to estimate a price for a list of lots, given an amp model. The
     * price is the units needed to be allocated for each zone of the list. This
     * number is rounded up to next whole amp count. Taking number of units used
     * * amp price yields the estimated price. This allows for pricing to select
     * the best amps for a given layout of zones and their power requirements.
     * 
     * @param metaSet
     *            lot metaset to evaluate
     * @param amp
     *            model to compare metaset to
     * @return estimated price of acquiring enough amps to satisfy metaset
     */
    public double getEstimatedPrice(LotMetaSet metaSet, Amplifier amp)
    {
        double power;
        LoudspeakerLotSet set;
        double tallyUnits = 0.0;

        Iterator zones = metaSet.iterator();

        while (zones.hasNext())
        {
            set = (LoudspeakerLotSet)zones.next();

            power = set.getPower();
            tallyUnits += amp.getNumberOfUnitsNeeded( power );
        }

        // Fractions are summed across buckets before a single round-up. Example: 0.4 and 0.8 units
        // give 1.2, which rounds up to 2, and at a price of 500 the estimate is 1000. An empty set
        // costs 0.
        int roundedUpUnits = (int)tallyUnits;

        if (roundedUpUnits < tallyUnits)
        {
            roundedUpUnits++;
        }

        return (amp.getPrice() * (double)roundedUpUnits);
    }

    static Class ampLayoutClass;

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the
     * lookup can sit inside the synchronized expression.
     */
    static Class classForName( String className )
    {
        try
        {
            return Class.forName( className );
        }
        catch ( ClassNotFoundException e )
        {
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }
}
