/*
 * Searches for a loudspeaker layout by growing and then trimming unit counts region by region,
 * scoring each candidate by its acoustic penalties at sample points. optimizeConfig runs
 * optimizeBass over the regions in index order, then optimizeWallAndFillMidsSeparately. That step
 * visits regions largest first, grows and trims wall mids, then grows and trims fill mids where
 * the region has fills. Each candidate is a new DefaultLoudspeakerConfiguration over a copied
 * LayoutNode, laid out by the shared configurator and scored by evaluateSamples. Each step feeds
 * the next, so later regions start from earlier results, and a non-null result ends with
 * evalWorstCaseConfig.
 */
package com.tellalin.pro.lisamarie.algorithms;

import com.tellalin.pro.audio.device.Loudspeaker;
import com.tellalin.pro.geometry.Poly2D;
import com.tellalin.pro.geometry.ReceiverRegion;
import com.tellalin.pro.geometry.Vec3;
import com.tellalin.pro.graceland.model.AcousticSpace;
import com.tellalin.pro.graceland.model.ContinuousListeningArea;
import com.tellalin.pro.graceland.model.Facility;
import com.tellalin.pro.graceland.model.ListeningArea;
import com.tellalin.pro.lisamarie.algorithms.acoustics.GenericEvaluator;
import com.tellalin.pro.lisamarie.algorithms.layout.AcousticMeasureRecord;
import com.tellalin.pro.lisamarie.algorithms.layout.DefaultLoudspeakerConfiguration;
import com.tellalin.pro.lisamarie.algorithms.layout.LayoutNode;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerConfiguration;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerSystem;
import com.tellalin.pro.lisamarie.algorithms.layout.TrimmingConfigurator;
import com.tellalin.pro.math.MyMath;

import java.awt.geom.Area;
import java.util.Iterator;
import java.util.Vector;

/**
 *  Optimizer that receives an initial loudspeaker configuration,
 *  grows and then trims its loudspeakers region by region,
 *  and returns the resulting configuration
 */
public class TrimmingOptimizer
    extends AbstractOptimizer {

    /**
     * Runs once, from theInstance. It fixes the configurator and evaluator singletons that every
     * layout and evaluation step below relies on, and reports on standard output when
     * bypass_optimize is set.
     */
    private TrimmingOptimizer() {
        System.out.println( "Loading algorithm modules:" );
        if( bypass_optimize ) {
            System.out.println( "  WARNING: bypass_optimize set to TRUE" );
        }
        configurator = TrimmingConfigurator.theInstance();
        evaluator = GenericEvaluator.theInstance();
        System.out.println( "Done.\n" );
    }

    /**
     * Declared volatile so that the unlocked first check in theInstance cannot see a reference to
     * a TrimmingOptimizer whose constructor has not finished.
     */
    private static volatile Optimizer theInstance;
    /**
     * Lock object for theInstance: the Class for the Optimizer type, looked up through
     * classForName on first use and cached here.
     */
    static Class optimizerClass;

    /**
     *  Returns the shared instance, creating it on first use.
     *
     * @return Optimizer
     */
    static public Optimizer theInstance() {
        // Double-checked locking: once the instance exists, this unlocked test skips
        // synchronization entirely on every later call.
        if( theInstance == null ) {
            // The lock expression both looks up and caches the Class. A thread that races past the
            // null test still locks on the same Class object, because a class loaded by one loader
            // has a single Class object.
            synchronized( optimizerClass == null ?
                          optimizerClass =
                          classForName( "com.tellalin.pro.lisamarie.algorithms.Optimizer" )
                          : optimizerClass ) {
                // Tested again under the lock because another thread may have created the instance
                // while this one waited, which would otherwise give two instances.
                if( theInstance == null ) {
                    theInstance = new TrimmingOptimizer();
                }
            }
        }
        return theInstance;
    }

    /**
     *  optimizeConfig
     *
     *  Optimizes the bass modules of every region, then the wall and
     *  fill mids region by region, and evaluates the worst case of the
     *  resulting configuration.
     *
     * @param originalConfig LoudspeakerConfiguration
     * @param facility Facility
     * @param space AcousticSpace
     * @return LoudspeakerConfiguration, or null if no configuration was found
     */
    protected LoudspeakerConfiguration optimizeConfig( LoudspeakerConfiguration
        originalConfig, Facility facility, AcousticSpace space ) {
        LoudspeakerSystem system = originalConfig.getLoudspeakerSystem();

        LoudspeakerConfiguration bestConfig = null;

        if( debug_optimization_steps ) {
            System.out.println( "optimizeConfig" );
        }

        if( debug_optimization_steps && debug_incoming_node ) {
            dumpRegionVariance( originalConfig, facility, space );
        }

        // Bass optimization only runs when the incoming configuration already has bass modules.
        // Otherwise the incoming configuration goes straight on to the wall and fill mid step.
        if( originalConfig.getNumBass() > 0 ) {
            bestConfig = optimizeBass( originalConfig, facility, space );

            if( debug_optimization_steps && debug_outgoing_node ) {
                dumpAreaNode( bestConfig, "  <out> " );
            }
        }
        else {
            bestConfig = originalConfig;
        }

        // An unpopulated result is reported under debug. It stops the run only when
        // abort_if_config_not_populated is set, returning the incoming configuration untouched.
        // Otherwise the unpopulated configuration still goes on to the mid steps.
        if( ! bestConfig.isPopulated() ) {

            if( debug_optimizeConfig ) {
                String sysName = bestConfig.getLoudspeakerSystem().
                    getSpeakerSystemName();
                System.out.println( "T.O. 140: <" + sysName + "> not populated" );
            }

            if( abort_if_config_not_populated ) {
                return originalConfig;
            }
        }

        LayoutNode areaNode = bestConfig.getLayoutNode();

        areaNode.getFills();

        LoudspeakerConfiguration newConfig = null;
        // Null comes back when some region cannot clear its wall or fill coverage check and no
        // passing candidate was recorded for that region.
        newConfig = optimizeWallAndFillMidsSeparately(bestConfig, facility, space);

        if( newConfig != null ) {

            if( debug_optimization_steps && debug_outgoing_node ) {
                dumpAreaNode( newConfig, "  <out> " );
            }

            if( debug_optimizeConfig && debug_penalties ) {
                dumpConfigPenalties( newConfig,
                    "After optimizeWallAndFillMidsSeparately" );
                newConfig.dumpBasics();
            }

            // Only a non-null result is scored for the worst case. A null result is returned to
            // the caller as is, with nothing evaluated.
            evalWorstCaseConfig( newConfig, facility, space );
        }
        else if( debug_optimization_steps && debug_outgoing_node ) {
            System.out.println( "returned from opt with null config" );
        }

        return newConfig;
    }

    /**
     * Visits regions from largest to smallest area, carrying bestConfig from one region into the
     * next. For each region it grows then trims wall mids and, if the region has fill units, grows
     * then trims fill mids. After each step the wall or fill coverage check must pass, falling
     * back to bestPass or returning null. A candidate free of mid coverage penalty is kept in
     * bestPass when it is the cheapest seen for the region.
     */
    protected LoudspeakerConfiguration optimizeWallAndFillMidsSeparately(LoudspeakerConfiguration originalConfig, Facility facility, AcousticSpace space) {

        if( debug_optimization_steps ) {
            System.out.println( " optimizeWallAndFillMidsSeparately" );
        }
        if( debug_optimization_steps && debug_outgoing_node ) {
            dumpAreaNode( originalConfig, "  <in> " );
        }

        // The cast requires the facility's first area for this space to be a
        // ContinuousListeningArea; any other type throws ClassCastException here.
        ContinuousListeningArea area =        (ContinuousListeningArea) facility.getFirstSpaceArea(space);
        LayoutNode areaNode = originalConfig.getLayoutNode();

        LoudspeakerConfiguration bestPass = null;
        LoudspeakerConfiguration bestConfig = originalConfig;
        int numRegions = area.getNumRegions();
        int regionIndex;
        // Region indices sorted by descending unit area: for unit areas 2, 5, 5, 1 this holds 1,
        // 2, 0, 3.
        int[] areaIndexBySize = orderRegionsByArea(area);

        // The first pass is counted, so a region runs through the grow and trim sequence at most
        // three times.
        final int maxTries = 3;
        int thisTry;
        boolean retry;

        // regions are processed from largest to smallest
        for( int i = 0; i < numRegions; i++ ){
             // bestPass is reset per region, so a fallback only returns to a configuration
             // accepted while working on this region. That configuration still carries the counts
             // that earlier regions reached.
             retry = true;
             thisTry = 0;
             bestPass = null;

            // The position in the sorted array selects the region index, so the largest region is
            // always handled first.
            regionIndex = areaIndexBySize[i];

            while( retry ) {

                // retry is cleared at the top of every pass. Each continue below therefore leaves
                // this region's loop and moves on to the next region with bestConfig as just set,
                // unless retry was set to true first.
                retry = false;
                thisTry += 1;

               // Grows this region's wall mids, starting from the current bestConfig, which
               // already holds the earlier regions' results.
               bestConfig = optimizeWallMids(bestConfig, facility, space, regionIndex);
                dumpOut(bestConfig, regionIndex, facility, space);
                // Wall coverage is judged on the region's mid samples alone. Failing it with no
                // accepted candidate for this region makes the whole method return null,
                // abandoning every region.
                if(  hasWallCoverageRegionPenalty( facility, area, space, bestConfig, regionIndex )) {
                    if(bestPass != null){
                        bestConfig = bestPass;
                        continue;
                    }
                    else
                    {
                        return null;
                    }
                }
                // A mid coverage penalty with no fallback is tolerated: the code goes on to trim
                // the penalized configuration. Only a configuration free of that penalty can
                // become bestPass, through replaceIfBetter.
                if( hasMidCoverageRegionPenalty( facility, area, space, bestConfig, regionIndex )) {
                      if(bestPass != null){
                        bestConfig = bestPass;
                        continue;
                      }
                }
                else {
                    bestPass = replaceIfBetter(bestPass, bestConfig, facility, area, space, regionIndex);
               }
               //auto trim wall mids
                bestConfig = trimWallMids(bestConfig, facility, space, regionIndex);
                dumpOut(bestConfig, regionIndex, facility, space);
                // The trimmed configuration faces the same two checks, with the same fallback to
                // bestPass or null result.
                if( hasWallCoverageRegionPenalty( facility, area, space, bestConfig, regionIndex )) {
                    if(bestPass != null){
                        bestConfig = bestPass;
                        continue;
                    }
                    else
                    {
                        return null;
                    }
                }
                if( hasMidCoverageRegionPenalty( facility, area, space, bestConfig, regionIndex )) {
                      if(bestPass != null){
                        bestConfig = bestPass;
                        continue;
                      }
                }
                else {
                    bestPass = replaceIfBetter(bestPass, bestConfig, facility, area, space, regionIndex);
               }
                //has to keep trimming, if fills.
                if(regionHasFills(bestConfig, regionIndex) == true){
                    // Only regions whose layout node holds fill units reach the fill steps. A
                    // region without fills ends its pass after the wall trim, so it is never
                    // retried.
                    bestConfig = optimizeFillMids(bestConfig, facility, space, regionIndex);
                    dumpOut(bestConfig, regionIndex, facility, space);
                    // Fill coverage is judged on the region's fill samples alone, with the same
                    // fallback to bestPass or null result as the wall check.
                    if( hasFillCoverageRegionPenalty(facility, area, space, bestConfig, regionIndex)) {
                        if(bestPass != null){
                            bestConfig = bestPass;
                            continue;
                        }
                        else
                        {
                            return null;
                        }
                    }
                    // As after the wall steps, a mid coverage penalty without a fallback lets the
                    // fill trim run on the penalized configuration.
                    if( hasMidCoverageRegionPenalty( facility, area, space, bestConfig, regionIndex )) {
                        if(bestPass != null){
                            bestConfig = bestPass;
                            continue;
                        }
                    }
                    else {
                        bestPass = replaceIfBetter(bestPass, bestConfig, facility, area, space, regionIndex);
                    }
                    //auto trim fill mids
                    bestConfig = trimFillMids(bestConfig, facility, space, regionIndex);
                    dumpOut(bestConfig, regionIndex, facility, space);
                    // After the fill trim the fill coverage check is repeated; the trim stops on a
                    // fill penalty, but this check still guards the result.
                    if( hasFillCoverageRegionPenalty(facility, area, space, bestConfig, regionIndex)) {
                        if(bestPass != null){
                            bestConfig = bestPass;
                            continue;

                        }
                        else
                        {
                            return null;
                        }
                    }
                    // Last check of the pass. Only here does a mid coverage penalty with no
                    // accepted candidate lead to another full pass, starting from the penalized
                    // configuration, while thisTry is below maxTries.
                    if( hasMidCoverageRegionPenalty( facility, area, space, bestConfig, regionIndex )) {
                        if(bestPass != null){
                            bestConfig = bestPass;
                            continue;
                        }
                        else
                        {
                            if( thisTry < maxTries ) {

                                if( debug_optimization_steps ) {
                                    System.out.println( "\nTrying [" + thisTry +
                                        "] time" );
                                }

                                retry = true;
                                continue;
                            }

                            // With the tries used up, the penalized configuration stays as
                            // bestConfig and the next region starts from it.
                            if( debug_optimization_steps ) {
                                System.out.println(
                                    "\nNeed another loop, but max loops tried" );
                            }
                        }
                    }
                    else {
                        bestPass = replaceIfBetter(bestPass, bestConfig, facility, area, space, regionIndex);
                    }
                 }
            }
        }

        // Reached after every region is done; the result carries each region's final counts,
        // including any kept with a mid coverage penalty.
        return bestConfig;
    }

    /**
     * Debug output only: prints the region's node and the per-region variance when both step and
     * outgoing-node debugging are on.
     */
    private void dumpOut(LoudspeakerConfiguration config, int index,
                         Facility facility, AcousticSpace space) {

        if( debug_optimization_steps && debug_outgoing_node ) {
           dumpRegionNode( config, index, "       <out> " );
           dumpRegionVariance( config, facility, space );
        }
    }


    /**
     * Chooses the candidate to keep as bestPass. A config with a mid coverage penalty is never
     * taken; otherwise the lower loudspeaker node cost wins, and a tie keeps prevBest. Because
     * prevBest only ever comes from this method, bestPass is always null or a config that passed
     * the mid check when accepted.
     */
    protected LoudspeakerConfiguration replaceIfBetter(LoudspeakerConfiguration prevBest, LoudspeakerConfiguration config, Facility facility, ContinuousListeningArea area,
                                AcousticSpace space, int regionIndex) {

        if(hasMidCoverageRegionPenalty(facility, area, space, config, regionIndex)) {
            return prevBest;

        }
        else {
             if(prevBest != null){
                 double prevCost = prevBest.getLoudspeakerNodeCost();
                 double thisCost = config.getLoudspeakerNodeCost();

                 // A strictly lower cost is needed: with costs 10 and 8 the new config wins, while
                 // with 8 and 8 prevBest stays.
                 if(prevCost > thisCost) {
                     return config;
                 }

                 return prevBest;
             }
             else {
                 return config;
             }
        }
    }

    /**
     *  optimizeBass
     *
     *  for each region
     *     optimize Bass
     *
     * @param originalConfig LoudspeakerConfiguration
     * @param facility Facility
     * @param space AcousticSpace
     * @return LoudspeakerConfiguration
     */
    protected LoudspeakerConfiguration optimizeBass( LoudspeakerConfiguration
        originalConfig, Facility facility, AcousticSpace space ) {
        if( debug_optimization_steps ) {
            System.out.println( " optimizeBass" );
        }
        if( debug_optimization_steps && debug_outgoing_node ) {
            dumpAreaNode( originalConfig, "  <in> " );
        }

        LoudspeakerSystem system = originalConfig.getLoudspeakerSystem();
        ContinuousListeningArea area =
            (ContinuousListeningArea) facility.getFirstSpaceArea( space );
        LayoutNode areaNode = originalConfig.getLayoutNode();

        LoudspeakerConfiguration bestConfig = originalConfig;

        // Regions are visited in index order, not by size. Each region's result feeds the next, so
        // the returned configuration carries the bass added to every region.
        for( int j = 0; j < area.getNumRegions(); j++ ) {

            bestConfig = optimizeOneRegionBass( bestConfig, facility, space, j );

            if( debug_optimization_steps && debug_outgoing_node ) {
                dumpRegionNode( bestConfig, j, "       <out> " );

                dumpRegionVariance( bestConfig, facility, space );
            }

            // Debug output only; prints a region's details when it still shows a mid or bass
            // coverage penalty.
            if( debug_one_region ) {
                dumpHomogeneousRegion( bestConfig, facility, space, j );
            }
        }

        return bestConfig;
    }

    /**
     *  optimizeOneRegionBass
     *
     *  Adds one bass module at a time to the region and lays out the
     *  configuration again, as long as the bass coverage penalty over the
     *  region's samples is positive and keeps improving.
     *
     * @param originalConfig LoudspeakerConfiguration
     * @param facility Facility
     * @param space AcousticSpace
     * @param regionIndex int
     * @return LoudspeakerConfiguration
     */
    protected LoudspeakerConfiguration optimizeOneRegionBass(
        LoudspeakerConfiguration originalConfig, Facility facility,
        AcousticSpace space, int regionIndex ) {
        if( debug_optimization_steps || debug_optimizeOneRegionBass ) {
            System.out.println( "  optimizeOneRegionBass [" + regionIndex + "]" );
        }

        LoudspeakerSystem system = originalConfig.getLoudspeakerSystem();
        ContinuousListeningArea area =
            (ContinuousListeningArea) facility.getFirstSpaceArea( space );
        LayoutNode areaNode = originalConfig.getLayoutNode();
        LayoutNode regionNode = areaNode.elementAt( regionIndex );

        if( debug_optimization_steps && debug_incoming_node ) {
            regionNode.dump( "       <in> " );
        }

        ReceiverRegion region = area.getRegion( regionIndex );
        if( debug_optimizeOneRegionBass ) {
            System.out.println( "  Region [" + regionIndex + "], area = " +
                                MyMath.format( region.getUnitArea() ) );
            regionNode.dump( "" );
        }

        // Mid and fill samples of the region combined. They are taken once from the incoming
        // configuration and reused for every pass, so all candidates are scored at the same
        // points.
        Vec3[] bassSamples = getRegionSamples( facility, area, space,
                                               originalConfig, regionIndex );

        AcousticMeasureRecord originalRecord = evaluateSamples(originalConfig, facility, space, area, bassSamples );

        LoudspeakerConfiguration prevConfig = originalConfig;
        AcousticMeasureRecord prevRecord = originalRecord;
        LoudspeakerConfiguration bestConfig = prevConfig;
        LoudspeakerConfiguration newConfig = null;
        AcousticMeasureRecord newRecord = null;

        if( debug_penalties && debug_optimizeOneRegionBass ) {
            System.out.println(
                "Dump record for initial region simulation.... " );
            originalRecord.dumpPenalties();
        }

        // improvement starts equal to the penalty, so a positive initial penalty enters the loop
        // as an improving pass. lowestPenaltySoFar stays at Double.MAX_VALUE until that first pass
        // records the initial penalty as the lowest.
        double coveragePenalty = originalRecord.getBassCoveragePenalty();
        double improvement = coveragePenalty;
        double lowestPenaltySoFar = Double.MAX_VALUE;

        if( debug_optimizeOneRegionBass ) {
            System.out.println( "\n\n >>> Initial Bass Coverage Penalty: " +
                                MyMath.format( coveragePenalty, 3 ) + "\n" );
        }

        // Two passes in a row without improvement end the search; any improving pass resets the
        // count.
        int maxFailedAttempts = 2;
        int failedAttempts = 0;
        int loopCount = 0;
        // The loop breaks once loopCount exceeds this, so at most maxLoopCount plus one candidates
        // are built.
        int maxLoopCount = use_non_opt_loop_max ? nonoptimizedMaxLoop :optimizedMaxLoop;

        // Runs while the penalty is positive and either the last pass beat the lowest penalty seen
        // or fewer than two passes have failed in a row. Penalties 5, 3, 0 give two added bass and
        // stop. Penalties 5 then 6, 6, 6 try one, two and three added bass and return the incoming
        // configuration.
        while( ( coveragePenalty > 0 ) & ( ( improvement > 0 ) | ( ( improvement <= 0 ) & ( failedAttempts < maxFailedAttempts ) ) ) ) {
            if( DUMP_OPTIMIZE_SUMMARY ) {
                System.out.print( regionIndex + "B " );
            }
            // The previous candidate becomes the base even when it did not improve, so failed
            // passes keep stacking bass on top of each other.
            if( newConfig != null ) {
                prevConfig = newConfig;
                prevRecord = newRecord;
            }

            // An improving candidate is recorded as best at the top of the following pass, not
            // when it is evaluated; the check after the loop covers the final candidate.
            if( improvement > 0 ) {
                failedAttempts = 0;
                lowestPenaltySoFar = coveragePenalty;
                bestConfig = prevConfig;
            }
            else {
                failedAttempts += 1;
                if( debug_optimizeOneRegionBass ) {
                    System.out.println( "\n\n\n   $%$#$%$#$$%% Make (" +
                                        failedAttempts +
                                        ") region bass attempt\n\n" );
                }
            }

            // Checked after bestConfig is updated, so a break still returns the last improving
            // candidate.
            if( loopCount > maxLoopCount ) {

                if( DUMP_OPTIMIZE_SUMMARY ) {
                    System.out.print( ";-( ^B560^ " );
                }

                break;
            }

            if( debug_optimizeOneRegionBass ) {
                System.out.println( "\n optimization bass pass [" + loopCount +
                                    "]\n" );
                prevConfig.getLayoutNode().dump( "      " );
            }
            loopCount += 1;
            // The bass change is made on a copy of the base's layout node, so the nodes held by
            // prevConfig and bestConfig stay as they were.
            areaNode = prevConfig.getLayoutNode().copy();
            regionNode = areaNode.elementAt( regionIndex );
            if( debug_optimizeOneRegionBass ) {
                dumpNode( regionNode, "Before bass iteration =>" );
            }
            // add 1 to num bass of previous region
            if( prevRecord == null ||
                prevRecord.getBassCoveragePenalty() > 0. ) {
                // Bass is added only while the base's record shows a bass penalty. prevRecord is
                // null only when the first pass's layout failed, because newRecord stays null
                // until a layout succeeds.
                int numUnits = 1;
                regionNode.setBass( regionNode.getBass() + numUnits );
                if( debug_optimizeOneRegionBass ) {
                    System.out.println( "   Added " + numUnits + " Bass" );
                }
            }
            // A fresh configuration object per pass keeps every earlier candidate intact for the
            // best-so-far bookkeeping.
            newConfig = (LoudspeakerConfiguration) new
                DefaultLoudspeakerConfiguration();
            newConfig.setLoudspeakerSystem( system );
            newConfig.setLayoutNode( areaNode );

            if( debug_optimizeOneRegionBass ) {
                dumpNode( regionNode, "After bass modification <=" );
            }



            boolean reallocate = true;
            boolean success = configurator.layoutConfig( newConfig, facility,
                space, areaNode, reallocate );
            // A failed layout counts as a non-improving pass. Its node, already holding the extra
            // bass, becomes the base of the next pass, while newRecord keeps the last successful
            // record.
            if( ! success ) {
                if( debug_optimizeOneRegionBass ) {
                    System.out.println( "layoutConfig FAILED, continue" );
                }
                improvement = 0.;
                continue;
            }

            if( debug_optimizeOneRegionBass ) {
                dumpNode( regionNode, "After Layout" );
            }

            newRecord = evaluateSamples( newConfig, facility, space, area,
                                         bassSamples );

            coveragePenalty = newRecord.getBassCoveragePenalty();
            // Measured against the lowest penalty seen, not the previous pass: after a best of 3
            // and a failed pass at 4, a penalty of 2 is an improvement of 1.
            improvement = lowestPenaltySoFar - coveragePenalty;

            if( debug_optimizeOneRegionBass ) {
                System.out.println( "\n >>> New Bass Coverage Penalty: " +
                                    MyMath.format( coveragePenalty, 3 ) );
                System.out.println( "        old penalty: " +
                                    MyMath.format( lowestPenaltySoFar, 3 ) );
                System.out.println( "        improvement: " +
                                    MyMath.format( improvement, 3 ) + "\n" );
            }
        } // end while coverage

        // Needed because the loop exits as soon as the penalty reaches zero, before the top of
        // another pass could record that candidate as best.
        if( improvement > 0. & newConfig != null ) {
            bestConfig = newConfig;
        }
        else if( failedAttempts >= maxFailedAttempts ) {
            if( DUMP_OPTIMIZE_SUMMARY ||
                debug_optimizeOneRegionBass ||
                debug_local_minimum ) {
                System.out.print( ";-( ^B634^  Search local minimum neighborhood" );
            }
        }

        return bestConfig;
    }

    /**
     * Grows the region's fill count with the same loop as optimizeOneRegionBass. It scores mid
     * coverage on the region's fill samples only, and adds a step proportional to the current fill
     * count rather than a single unit.
     */
    protected LoudspeakerConfiguration optimizeFillMids(LoudspeakerConfiguration originalConfig, Facility facility,
                                                        AcousticSpace space, int regionIndex) {

        if( debug_optimization_steps ) {
            System.out.println( "  optimizeFillMids [" + regionIndex + "]" );
        }

        LoudspeakerSystem system = originalConfig.getLoudspeakerSystem();
        ContinuousListeningArea area = (ContinuousListeningArea) facility.
            getFirstSpaceArea( space );
        LayoutNode areaNode = originalConfig.getLayoutNode();
        LayoutNode regionNode = areaNode.elementAt( regionIndex );

        if( debug_optimization_steps && debug_incoming_node ) {
            regionNode.dump( "       <in> " );
        }

        ReceiverRegion region = area.getRegion( regionIndex );
        if( debug_optimizeFillMids ) {
            System.out.println( "  Region [" + regionIndex + "], area = " +
                                MyMath.format( region.getUnitArea() ) );
            regionNode.dump( "" );
        }

        // Fill samples come from the incoming region node and are reused for every pass.
        Vector sampleVec = regionNode.getFillSamples();
        Vec3[] samples = getSamples( sampleVec, space );

        AcousticMeasureRecord originalRecord = evaluateSamples(originalConfig, facility, space, area, samples );

        LoudspeakerConfiguration prevConfig = originalConfig;
        AcousticMeasureRecord prevRecord = originalRecord;
        LoudspeakerConfiguration bestConfig = prevConfig;
        AcousticMeasureRecord bestRecord = prevRecord;
        LoudspeakerConfiguration newConfig = null;
        AcousticMeasureRecord newRecord = null;

        if( debug_optimizeFillMids && debug_penalties ) {
            System.out.println(
                "Dump record for initial region fill simulation.... " );
            originalRecord.dumpPenalties();
        }

        double coveragePenalty = originalRecord.getMidCoveragePenalty();

        double improvement = coveragePenalty;
        double lowestPenaltySoFar = Double.MAX_VALUE;

        // midSamples is filled only when debug_optimizeFillMids is on, and its later use inside
        // the loop is guarded by the same flag.
        Vec3[] midSamples = null;

        if( debug_optimizeFillMids ) {
            Vector sampleMidVec = regionNode.getMidSamples();
            midSamples = getSamples( sampleMidVec, space );
            System.out.println("Fill samples [" + samples.length + "]");
            System.out.println("Wall samples [" + midSamples.length + "]");
            AcousticMeasureRecord midRecord = evaluateSamples(originalConfig, facility, space, area, midSamples );
            double wallCoveragePenalty = midRecord.getMidCoveragePenalty();
            System.out.println( ">>> Initial Wall Coverage Penalty: " +
                            MyMath.format( wallCoveragePenalty, 3 ));

        }


        if( debug_optimizeFillMids ) {
            System.out.println( ">>> Initial Fill Coverage Penalty: " +
                                MyMath.format( coveragePenalty, 3 ) + "\n" );
        }

        int maxFailedAttempts = 2;
        int failedAttempts = 0;
        int loopCount = 0;
        int maxLoopCount = use_non_opt_loop_max ? nonoptimizedMaxLoop :optimizedMaxLoop;

        while( ( coveragePenalty > 0 ) & ( ( improvement > 0 ) | ( ( improvement <= 0 ) & ( failedAttempts < maxFailedAttempts ) ) ) ) {

            if( DUMP_OPTIMIZE_SUMMARY ) {
                System.out.print( regionIndex + "F " );
            }
            if( newConfig != null ) {
                prevConfig = newConfig;
                prevRecord = newRecord;
            }

            // Same bookkeeping as the bass loop, with bestRecord kept in step with bestConfig for
            // the warning at the end.
            if( improvement > 0 ) {
                failedAttempts = 0;
                lowestPenaltySoFar = coveragePenalty;
                bestConfig = prevConfig;
                bestRecord = prevRecord;
            }
            else {
                failedAttempts += 1;

                if( debug_optimizeFillMids ) {
                    System.out.println( "\n\n\n   $%$#$%$#$$%% Make (" +
                                        failedAttempts +
                                        ") region fill mid attempt\n\n" );
                }
            }

            if( loopCount > maxLoopCount ) {

                if( DUMP_OPTIMIZE_SUMMARY ) {
                    System.out.print( " ;-( ^F764^ " );
                }

                break;
            }

            if( debug_optimizeFillMids ) {
                System.out.println( "\n optimization mid fill pass [" +
                                    loopCount + "]\n" );
                prevConfig.getLayoutNode().dump( "      " );
            }

            loopCount += 1;
            areaNode = prevConfig.getLayoutNode().copy();
            regionNode = areaNode.elementAt( regionIndex );

            if( debug_optimizeFillMids ) {
                dumpNode( regionNode, "Before mid fill iteration =>" );
            }

            // upgrade number of fills by upgradeScale
            if( prevRecord == null || prevRecord.getMidCoveragePenalty() > 0.) {
                // The step is fills times upgradeScale, rounded up. With 5 fills and an
                // upgradeScale of 0.3 that is 1.5, so 2 are added. A region with 0 fills gets a
                // step of 0.
                double upgrade = (double) regionNode.getFills() * upgradeScale;
                int numUnits = (int) upgrade;

                if( numUnits < upgrade ) {
                    numUnits += 1;
                }

                // When the region has bass and the system is wired through a bass module,
                // adjustSystemIncrement replaces the step, given the region's combined mids and
                // fills and its bass count.
                if( independent_regions &&
                    regionNode.getBass() > 0 &&
                    system.getIsWiredThroughBassModule() ) {
                    numUnits = adjustSystemIncrement( regionNode.getMids() +
                        regionNode.getFills(), regionNode.getBass(), numUnits );
                }

                regionNode.setFills( regionNode.getFills() + numUnits );
                if( debug_optimizeFillMids ) {
                  dumpNode(areaNode,"Before adding fills");
                  System.out.println( "   Added " + numUnits + " Fills to region" );
                  areaNode.calcAll();
                  dumpNode(areaNode,"After adding fills");
                }
            }

            // For such systems this runs on every pass, also when no fills were added, and the
            // area node is recomputed with calcAll afterwards.
            if( independent_regions && system.getIsWiredThroughBassModule() ) {
                configurator.satelliteAllignment( regionNode, system );

                if( debug_optimizeFillMids ) {
                    areaNode.dump("After satelliteAllignment");
                }
                areaNode.calcAll();
                if( debug_optimizeFillMids ) {
                    areaNode.dump("After calcAll");
                }
            }

            newConfig = (LoudspeakerConfiguration) new
                DefaultLoudspeakerConfiguration();
            newConfig.setLoudspeakerSystem( system );
            newConfig.setLayoutNode( areaNode );

            // Fill growth lays out with reallocate false, while the bass loop and
            // trimWallMidConfig pass true.
            boolean reallocate = false;
            boolean success = configurator.layoutConfig( newConfig, facility,
                space, areaNode, reallocate );
            if( ! success ) {

                if( debug_optimizeFillMids ) {
                    System.out.println( "layoutConfig FAILED, continue" );
                }

                improvement = 0.;
                continue;
            }

            if( debug_optimizeFillMids ) {
                dumpNode( areaNode, "After Layout" );
            }

            newRecord = evaluateSamples( newConfig, facility, space, area,
                                         samples );

            coveragePenalty = newRecord.getMidCoveragePenalty();
            improvement = lowestPenaltySoFar - coveragePenalty;
            if( debug_optimizeFillMids ) {
                AcousticMeasureRecord midRecord = evaluateSamples(newConfig, facility, space, area, midSamples );
                double wallCoveragePenalty = midRecord.getMidCoveragePenalty();
                System.out.println( ">>> New Wall Coverage Penalty: " +
                            MyMath.format( wallCoveragePenalty, 3 ));
            }


            if( debug_optimizeFillMids && debug_penalties ) {
                System.out.println(
                    "Dump record after [" + loopCount +
                    "] fill simulation.... " );
                newRecord.dumpPenalties();
            }

            if( debug_optimizeFillMids ) {
                System.out.println( "\n >>> New Mid Coverage Penalty: " +
                                    MyMath.format( coveragePenalty, 3 ) );
                System.out.println( "        old penalty: " +
                                    MyMath.format( lowestPenaltySoFar, 3 ) );
                System.out.println( "        improvement: " +
                                    MyMath.format( improvement, 3 ) + "\n" );
            }
        } // end while coverage

        // Same final catch as in the bass loop; bestRecord follows along only for the debug
        // warning below.
        if( improvement > 0. & newConfig != null ) {
            bestConfig = newConfig;
            bestRecord = newRecord;
        }
        else if( failedAttempts >= maxFailedAttempts ) {

            if( DUMP_OPTIMIZE_SUMMARY || debug_local_minimum ) {
                System.out.print( ";-( ^F876^  Search local minimum neighborhood" );
            }
        }

        if( debug_optimizeFillMids ) {
            System.out.println(
                "The number of Wall and Fill speakers that exceeds spec is " +
                bestConfig.getLayoutNode().getMids() + ", " +
                bestConfig.getLayoutNode().getFills());
        }

        if( debug_optimizeFillMids && bestRecord.getMidCoveragePenalty() > 0. ) {
            System.out.println(
                "Warning.. leaving optimizeFillMids with a penalty = " +
                bestRecord.getMidCoveragePenalty() );
        }

        return bestConfig;
    }
    /**
     *
     * @param originalConfig LoudspeakerConfiguration
     * @param facility Facility
     * @param space AcousticSpace
     * @param regionIndex int
     * @return LoudspeakerConfiguration
     */
    protected LoudspeakerConfiguration optimizeWallMids( LoudspeakerConfiguration
        originalConfig, Facility facility, AcousticSpace space,
        int regionIndex ) {

        // Grows the region's wall mids with the same loop as the fill version, stepping by the mid
        // count times upgradeScale rounded up. Unlike the bass and fill versions, each candidate
        // is scored by evaluateRegionWallMidConfig on the mid samples its own region node holds,
        // read anew on every pass.
        if( debug_optimization_steps ) {
            System.out.println( "  optimizeWallMids [" + regionIndex + "]" );
        }

        LoudspeakerSystem system = originalConfig.getLoudspeakerSystem();
        ContinuousListeningArea area =
            (ContinuousListeningArea) facility.getFirstSpaceArea( space );
        LayoutNode areaNode = originalConfig.getLayoutNode();
        LayoutNode regionNode = areaNode.elementAt( regionIndex );

        if( debug_optimization_steps && debug_incoming_node ) {
            regionNode.dump( "       <in> " );
        }

        ReceiverRegion region = area.getRegion( regionIndex );
        if( debug_optimizeWallMids ) {
            System.out.println( "  Region [" + regionIndex + "], area = " +
                                MyMath.format( region.getUnitArea() ) );
            regionNode.dump( "" );
        }

        AcousticMeasureRecord originalRecord =
            evaluateRegionWallMidConfig( facility, area, space, originalConfig,
                                     regionIndex );

        LoudspeakerConfiguration prevConfig = originalConfig;
        AcousticMeasureRecord prevRecord = originalRecord;
        LoudspeakerConfiguration bestConfig = prevConfig;
        AcousticMeasureRecord bestRecord = prevRecord;
        LoudspeakerConfiguration newConfig = null;
        AcousticMeasureRecord newRecord = null;

        if( debug_optimizeWallMids && debug_penalties ) {
            System.out.println(
                "Dump record for initial region wall simulation.... " );
            originalRecord.dumpPenalties();
        }

        double coveragePenalty = originalRecord.getMidCoveragePenalty();
        double improvement = coveragePenalty;
        double lowestPenaltySoFar = Double.MAX_VALUE;

        if( debug_optimizeWallMids ) {
            System.out.println( "\n\n >>> Initial Wall Coverage Penalty: " +
                                MyMath.format( coveragePenalty, 3 ) + "\n" );
        }

        int maxFailedAttempts = 2;
        int failedAttempts = 0;
        int loopCount = 0;
        int maxLoopCount = use_non_opt_loop_max ? nonoptimizedMaxLoop :optimizedMaxLoop;

        // a penalized region without mids may get its first mid
        boolean okToAddOne = ( regionNode.getMids() == 0 && coveragePenalty > 0. );

        if( okToAddOne && debug_optimizeWallMids ) {
            System.out.println(
                "\n\n^^^^^^^^\n\nAllowing Change from 0 to 1 Mid for region " +
                regionIndex + "\n\n^^^^^^^^\n\n" );
        }

        while( ( coveragePenalty > 0 ) & ( ( improvement > 0 ) | ( ( improvement <= 0 ) & ( failedAttempts < maxFailedAttempts ) ) ) ) {
            if( DUMP_OPTIMIZE_SUMMARY )
                System.out.print( regionIndex + "W " );

            if( newConfig != null ) {
                prevConfig = newConfig;
                prevRecord = newRecord;
            }

            if( improvement > 0 ) {
                failedAttempts = 0;
                lowestPenaltySoFar = coveragePenalty;
                bestConfig = prevConfig;
                bestRecord = prevRecord;
            }
            else {
                failedAttempts += 1;

                if( debug_optimizeWallMids ) {
                    System.out.println(
                        "\n\n\n   $%$#$%$#$$%% Make (" + failedAttempts +
                        ") region wall mid attempt\n\n" );
                }
            }

            if( loopCount > maxLoopCount ) {

                if( DUMP_OPTIMIZE_SUMMARY )
                    System.out.print( " ;-( ^W1007^ " );

                break;
            }

            if( debug_optimizeWallMids ) {
                System.out.println( "\n optimization mid pass [" + loopCount +
                                    "]\n" );
                prevConfig.getLayoutNode().dump( "      " );
            }

            loopCount += 1;
            areaNode = prevConfig.getLayoutNode().copy();
            regionNode = areaNode.elementAt( regionIndex );

            if( debug_optimizeWallMids ) {
                dumpNode( regionNode, "Before mid wall adjustments =>" );
            }

            // upgrade number of mids by upgradeScale
            if( prevRecord == null || prevRecord.getMidCoveragePenalty() > 0.) {
                // With 5 mids and an upgradeScale of 0.3 the step is 1.5, rounded up to 2.
                double upgrade = (double) regionNode.getMids() * upgradeScale;
                int numUnits = (int) upgrade;

                if( numUnits < upgrade ) {
                    numUnits += 1;
                }

                // A region with 0 mids computes a step of 0. okToAddOne, fixed before the loop for
                // a region that starts with no mids and a positive penalty, raises such a step to
                // 1.
                if( okToAddOne && numUnits == 0 ) {
                    numUnits = 1;
                }

                // As in the fill loop, systems wired through a bass module let
                // adjustSystemIncrement set the step when the region has bass.
                if( independent_regions &&
                    regionNode.getBass() > 0 &&
                    system.getIsWiredThroughBassModule() ) {
                    numUnits = adjustSystemIncrement( regionNode.getMids() +
                        regionNode.getFills(), regionNode.getBass(), numUnits );
                }

                regionNode.setMids( regionNode.getMids() + numUnits );

                areaNode.calcAll();
                if( debug_optimizeWallMids ) {
                    System.out.println( "   Added " + numUnits + " Wall Mids" );
                }
            }

            // Alignment runs on every pass for such systems, whether or not mids were just added.
            if( independent_regions && system.getIsWiredThroughBassModule() ) {
                configurator.satelliteAllignment( regionNode, system );
                areaNode.calcAll();
                if( debug_optimizeWallMids ) {
                    dumpNode(areaNode,"After satelliteAllignment");
                }

            }

            newConfig = (LoudspeakerConfiguration) new
                DefaultLoudspeakerConfiguration();
            newConfig.setLoudspeakerSystem( system );
            newConfig.setLayoutNode( areaNode );

            if( debug_optimizeWallMids ) {
                dumpNode( areaNode, "Before mid wall iteration <=" );
            }

            // The four-argument layoutConfig is used here, without the reallocate flag that the
            // bass and fill loops pass.
            boolean success = configurator.layoutConfig( newConfig, facility,
                space, areaNode );
            if( ! success ) {
                if( debug_optimizeWallMids ) {
                    System.out.println( "layoutConfig FAILED, continue" );
                }

                // A failed layout counts as a non-improving pass, and its already-enlarged node
                // becomes the next base.
                improvement = 0.;
                continue;
            }

            areaNode.calcAll();
            if( debug_optimizeWallMids ) {
                dumpNode( areaNode, "After Layout" );
            }

            // Each candidate is scored on the mid samples held by its own region node.
            newRecord = evaluateRegionWallMidConfig( facility, area, space,
                newConfig, regionIndex );

            coveragePenalty = newRecord.getMidCoveragePenalty();
            improvement = lowestPenaltySoFar - coveragePenalty;

            if( debug_optimizeWallMids && debug_penalties ) {
                System.out.println(
                    "Dump record after [" + loopCount +
                    "] wall simulation.... " );
                newRecord.dumpPenalties();
            }

            if( debug_optimizeWallMids ) {
                System.out.println( "\n >>> New Mid Coverage Penalty: " +
                                    MyMath.format( coveragePenalty, 3 ) );
                System.out.println( "        old penalty: " +
                                    MyMath.format( lowestPenaltySoFar, 3 ) );
                System.out.println( "        improvement: " +
                                    MyMath.format( improvement, 3 ) + "\n" );
            }
        } // end while coverage

        // Catches the last candidate when the loop ended with the penalty at zero.
        if( improvement > 0. & newConfig != null ) {
            bestConfig = newConfig;
            bestRecord = newRecord;
        }
        else if( failedAttempts >= maxFailedAttempts ) {

            if( DUMP_OPTIMIZE_SUMMARY || debug_local_minimum ) {
                System.out.print( ";-( ^W1115^  Search local minimum neighborhood" );
            }
        }

        if( debug_optimizeWallMids ) {
            System.out.println( "The number of Wall speakers that exceeds spec is " + bestConfig.getLayoutNode().getMids() );
        }

        if( debug_optimizeWallMids && bestRecord.getMidCoveragePenalty() > 0. ) {
            System.out.println(
                "Warning.. leaving optimizeWallMids with a penalty = " +
                bestRecord.getMidCoveragePenalty() );
        }

        return bestConfig;
    }

    /**
     * Tries one trim of the region's wall mids, each attempt starting from config itself rather
     * than from the previous attempt. Removal sizes come from fillTrimNum of the mid count, and
     * the next, larger size is tried while the layout gives back matching region quantities, up to
     * four times. Returns null when quantities grew, when all four sizes matched, or when a
     * removal would leave no mids.
     */
    protected LoudspeakerConfiguration trimWallMidsLoop( LoudspeakerConfiguration
        config, Facility facility,
        AcousticSpace space, int regionIndex, boolean dump ) {

        LayoutNode prevAreaNode = config.getLayoutNode();
        LayoutNode prevRegionNode = prevAreaNode.elementAt(
            regionIndex );

        LoudspeakerConfiguration newConfig = null;

        LoudspeakerSystem system = config.
            getLoudspeakerSystem();
        // midsMatchFills selects the system-level comparison in testIncrease and testMatch instead
        // of the plain one.
        boolean includeFills = system.midsMatchFills();

        if( debug_trimFillMids ) {
            prevRegionNode.dump( "..twml......" );
        }

        if( debug_trimFillMids ) {
            dumpNode( prevRegionNode, "Before mid reduction =>" );
        }

        final int maxMatchPasses = 4;

        // Sizes are derived from the input region's mid count once and stay fixed for all four
        // attempts.
        int[] trimNum = fillTrimNum( prevRegionNode.getMids(), dump );

        LayoutNode newRegionNode;

        // try larger removals while the layout gives back identical quantities
        boolean match = true;
        int pass = 0;
        while( match  && pass < maxMatchPasses ) {
            if( dump && pass > 0 ) {
                System.out.println( "\n rejecting curr config since identical, But..." );
                System.out.println( "  ...Try pass [" + pass + "], removing (" + trimNum[ pass ] + ")" );
            }

            // Every attempt trims config itself, so attempt two removes trimNum[1] units from the
            // starting count, not on top of attempt one.
            newConfig = trimWallMidConfig( trimNum[ pass ], system, facility, space, config, regionIndex );

            if( newConfig != null ) {
                LayoutNode newAreaNode = newConfig.getLayoutNode();
                newRegionNode = newAreaNode.elementAt( regionIndex );

                // pass is counted before testIncrease, so its warnings number attempts from 1.
                pass += 1;

                // Quantities that grew after a trim end this trim with null, which also ends
                // trimWallMids' loop.
                boolean failure = testIncrease( pass, includeFills, prevRegionNode, newRegionNode );
                if( failure ) {
                    return null;
                }

                if( debug_trimFillMids || dump ) {
                    dumpNode( newRegionNode, "After Layout" );
                }

                // A match means the trim changed none of the compared quantities, so the loop goes
                // on to the next larger removal.
                match = testMatch( includeFills, prevRegionNode, newRegionNode );
            }
            else {
                if( debug_trimFillMids ) {
                    System.out.println( "  ...Pass [" + pass + "] failed ;-(" );
                }

                if( dump ) {
                    int lastSuccess = 0;
                    if( pass > 0 ) {
                        lastSuccess = trimNum[ pass - 1 ];
                    }

                    System.out.println( "  *********** Failing to Check between this [" + trimNum[ pass ] +
                        "] and last success [" + lastSuccess +"]" );
                }

                // newConfig is null in this branch, so a refused removal ends trimming for the
                // region.
                return newConfig;
            }
        }

        // Every size gave identical quantities, so null tells the caller nothing more can be
        // trimmed.
        if( match ) {
            return null;
        }

        return newConfig;
    }

    /**
     * Same search as trimWallMidsLoop but on the region's fill count, removing units through
     * trimFillMidConfig, with the before and after nodes printed when dump is set.
     */
    protected LoudspeakerConfiguration trimFillMidsLoop(LoudspeakerConfiguration config, Facility facility,
                                                        AcousticSpace space, int regionIndex, boolean dump) {

        LayoutNode prevAreaNode = config.getLayoutNode();
        LayoutNode prevRegionNode = prevAreaNode.elementAt(
            regionIndex);

        LoudspeakerConfiguration newConfig = null;

        LoudspeakerSystem system = config.
            getLoudspeakerSystem();
        boolean includeFills = system.midsMatchFills();

        if( debug_trimFillMids ) {
            prevRegionNode.dump( "..tfml......" );
        }

        if( debug_trimFillMids || dump ) {
            dumpNode( prevRegionNode, "Before fill reduction =>" );
        }

        final int maxMatchPasses = 4;

        // Removal sizes follow the region's current fill count.
        int[] trimNum = fillTrimNum( prevRegionNode.getFills(), dump );

        LayoutNode newRegionNode;

        boolean match = true;
        int pass = 0;
        while( match  && pass < maxMatchPasses ) {
            if( dump && pass > 0 ) {
                System.out.println( "\n rejecting curr config since identical, But..." );
                System.out.println( "  ...Try pass [" + pass + "], removing (" + trimNum[ pass ] + ")" );
            }

            newConfig = trimFillMidConfig( trimNum[ pass ], system, facility, space, config, regionIndex );

            if( newConfig != null ) {
                LayoutNode newAreaNode = newConfig.getLayoutNode();
                newRegionNode = newAreaNode.elementAt( regionIndex );

                pass += 1;

                // As in the wall version, grown quantities end the trim with null.
                boolean failure = testIncrease( pass, includeFills, prevRegionNode, newRegionNode );
                if( failure ) {
                    return null;
                }

                if( debug_trimFillMids || dump ) {
                    dumpNode( newRegionNode, "After Layout" );
                }

                // Matching quantities push on to the next larger removal; four matches return
                // null.
                match = testMatch( includeFills, prevRegionNode, newRegionNode );
            }
            else {
                if( debug_trimFillMids || dump ) {
                    System.out.println( "  ...Pass [" + pass + "] failed ;-(" );
                }

                return newConfig;
            }
        }

        if( match ) {
            return null;
        }

        return newConfig;
    }

    /*
    Removes fill mids from the region step by step as long as the fill
    coverage, loudness, bass coverage and wall coverage stay free of
    penalties, and returns the last accepted configuration.
    */
    protected LoudspeakerConfiguration trimFillMids(LoudspeakerConfiguration originalConfig,
                                            Facility facility,
                                            AcousticSpace space,
                                            int regionIndex) {

        if( debug_optimization_steps ) {
            System.out.println( "  trimFillMids [" + regionIndex + "]" );
        }
        ContinuousListeningArea area =
            (ContinuousListeningArea) facility.getFirstSpaceArea( space );

        // Fill samples are taken once from the incoming configuration and reused to score every
        // trimmed candidate.
        Vec3[] fillSamples = getRegionFillSamples( facility, area, space,
                                               originalConfig, regionIndex );

        AcousticMeasureRecord record = evaluateSamples(originalConfig, facility, space, area, fillSamples );

        if( debug_trimFillMids && debug_penalties ) {
            System.out.println( "Dump record for initial trim fill simulation.... " );
            record.dumpPenalties();
        }

        double coveragePenalty = record.getMidCoveragePenalty();
        double loudnessPenalty = record.getSPLPenalty();


        if( debug_trimFillMids ) {
            System.out.println(
                "\n\n >>> Initial Fill Mid Coverage Penalty: " +
                MyMath.format( coveragePenalty, 3 ) + "\n" );
            System.out.println(
                " >>> Initial Fill Mid Loudness Penalty: " +
                MyMath.format( loudnessPenalty, 3 ) + "\n\n" );
        }
        // A region already penalized on its fill samples has nothing to trim, so the input comes
        // back unchanged.
        if( coveragePenalty > 0.0 || loudnessPenalty > 0.0 ) {
            return originalConfig;
        }

        LoudspeakerSystem system = originalConfig.getLoudspeakerSystem();
        LayoutNode areaNode = originalConfig.getLayoutNode();
        LayoutNode regionNode = areaNode.elementAt( regionIndex );
        if( debug_optimization_steps && debug_incoming_node ) {
            regionNode.dump( "       <in> " );
        }

        // Both start at zero so the loop is entered, and they are only recomputed when a layout
        // lowers the region's bass or mid count below its starting value.
        double bassCoveragePenalty = 0.;
        double wallCoveragePenalty = 0.;

        // Trimming fills can lead the layout to lower bass or mids as well. Only then are those
        // re-scored: bass on the combined samples and mids on the wall samples.
        int initialBass = regionNode.getBass();
        boolean hasBass = initialBass > 0;

        int initialMids = regionNode.getMids();
        boolean hasMids = initialMids > 0;

        Vec3[] wallSamples = getRegionWallSamples( facility, area, space,
                                               originalConfig, regionIndex );

        Vec3[] bassSamples = null;
        // bassSamples stays null without bass, which never matters because it is only read when
        // hasBass is true.
        if( hasBass )
            bassSamples = getRegionSamples( facility, area, space,
                                                   originalConfig, regionIndex );
        // prevConfig is the last accepted candidate and the return value. A candidate is accepted
        // at the top of the next pass, which is only reached when all four penalties are zero.
        LoudspeakerConfiguration prevConfig = originalConfig;
        AcousticMeasureRecord bestRecord = record;
        LoudspeakerConfiguration newConfig = null;

        int loopCount = 0;
        int maxLoopCount = spinStop;

        while( coveragePenalty == 0.0 && loudnessPenalty == 0.0 &&
               bassCoveragePenalty == 0.0 && wallCoveragePenalty == 0.0 ) {

            if( DUMP_OPTIMIZE_SUMMARY )
                System.out.print( "TFM_" + regionIndex + " " );

            if( newConfig != null ) {
                prevConfig = newConfig;
            }
            // bestRecord follows the last accepted candidate's fill record and is only read by the
            // debug warning at the end.
            bestRecord = record;

            loopCount += 1;
            // spinStop caps the passes: the loop breaks when loopCount reaches it, so at most
            // spinStop minus one trims are attempted.
            if( loopCount >= maxLoopCount ) {
                if( debug_trimFillMids ) {
                    System.out.println(
                        "Trim Fill Mids.. spinning madly out of control...." );
                    Thread.dumpStack();
                }
                break;
            }

            // Each call trims from the last accepted candidate; null from it means no further trim
            // was found.
            newConfig = trimFillMidsLoop(prevConfig, facility, space, regionIndex, debug_trimOneRegionMids );

            if( newConfig != null ) {

                LayoutNode newAreaNode = newConfig.getLayoutNode();
                LayoutNode newRegionNode = newAreaNode.
                    elementAt( regionIndex );

                if( hasBass && newRegionNode.getBass() < initialBass ) {
                    record = evaluateSamples(newConfig, facility, space, area, bassSamples );
                    bassCoveragePenalty = record.getBassCoveragePenalty();
                }

                if( hasMids && newRegionNode.getMids() < initialMids ) {
                    record = evaluateSamples(newConfig, facility, space, area, wallSamples );
                    wallCoveragePenalty = record.getMidCoveragePenalty();
                }

                // Fill samples are scored last, so record, and bestRecord on the next pass, hold
                // the fill results.
                record = evaluateSamples(newConfig, facility, space, area, fillSamples );
                if( debug_trimFillMids && debug_penalties ) {
                    System.out.println(
                        "Dump record for trim fill reduction.... " );
                    record.dumpPenalties();
                }

                coveragePenalty = record.getMidCoveragePenalty();
                loudnessPenalty = record.getSPLPenalty();
                if( debug_trimFillMids )
                    System.out.println(
                        "\n\n >>> Fill Mid Coverage Penalty: " +
                        MyMath.format( coveragePenalty, 3 ) + "\n" );

                // Any nonzero penalty discards the candidate, and prevConfig is returned. The
                // breaks only add a reason to the debug output, since the loop condition would end
                // the loop as well.
                if( coveragePenalty != 0.0 ) {
                    if( debug_trimFillMids )
                        System.out.println( "\n rejecting curr config since fill coverage penalty > 0\n" );
                    break;
                }

                if( loudnessPenalty != 0.0 ) {
                    if( debug_trimFillMids )
                        System.out.println( "\n rejecting curr config since loudness penalty > 0\n" );
                    break;
                }

                if( bassCoveragePenalty != 0.0 ) {
                    if( debug_trimFillMids )
                        System.out.println( "\n rejecting curr config since bass coverage penalty > 0\n" );
                    break;
                }

                if( wallCoveragePenalty != 0.0 ) {
                    if( debug_trimFillMids )
                        System.out.println( "\n rejecting curr config since wall coverage penalty > 0\n" );
                    break;
                }
            }
            else {
                // No further trim was found, so the last accepted candidate is returned.
                break;
            }
        }

        if( debug_trimFillMids )
            System.out.println(" done with fill trim\n");

        if( debug_trimFillMids && bestRecord.getMidCoveragePenalty() > 0. ) {
            System.out.println( "Warning.. leaving trimFillMids with a penalty = " +
                                bestRecord.getMidCoveragePenalty() );
        }

        return prevConfig;
    }


    protected LoudspeakerConfiguration trimWallMids( LoudspeakerConfiguration
        originalConfig, Facility facility, AcousticSpace space,
        int regionIndex ) {

        if( debug_optimization_steps ) {
            System.out.println( "  trimWallMids [" + regionIndex + "]" );
        }

        ContinuousListeningArea area =
            (ContinuousListeningArea) facility.getFirstSpaceArea( space );

        // Wall samples are read from the incoming configuration's region node.
        AcousticMeasureRecord record = evaluateRegionWallMidConfig( facility, area,
            space, originalConfig, regionIndex );

        if( debug_trimWallMids && debug_penalties ) {
            System.out.println( "Dump record for initial wall Mid simulation.... " );
            record.dumpPenalties();
        }

        double coveragePenalty = record.getMidCoveragePenalty();
        double loudnessPenalty = record.getSPLPenalty();
        if( debug_trimWallMids ) {
            System.out.println(
                "\n\n >>> Initial Wall Mid Coverage Penalty: " +
                MyMath.format( coveragePenalty, 3 ) + "\n" );
            System.out.println(
                " >>> Initial Wall Mid Loudness Penalty: " +
                MyMath.format( loudnessPenalty, 3 ) + "\n\n" );
        }
        // Nothing to trim when the wall samples already show a coverage or loudness penalty.
        if( coveragePenalty > 0.0 || loudnessPenalty > 0.0 ) {
            return originalConfig;
        }

        LoudspeakerSystem system = originalConfig.getLoudspeakerSystem();
        LayoutNode areaNode = originalConfig.getLayoutNode();
        LayoutNode regionNode = areaNode.elementAt( regionIndex );

        if( debug_optimization_steps && debug_incoming_node ) {
            regionNode.dump( "       <in> " );
        }

        // Only bass is re-checked besides the wall samples, and only when a layout lowers the
        // region's bass below its starting count.
        double bassCoveragePenalty = 0.;

        int initialBass = regionNode.getBass();
        boolean hasBass = initialBass > 0;

        Vec3[] bassSamples = null;
        if( hasBass )
            bassSamples = getRegionSamples( facility, area, space,
                                                   originalConfig, regionIndex );

        LoudspeakerConfiguration prevConfig = originalConfig;
        AcousticMeasureRecord bestRecord = record;
        LoudspeakerConfiguration newConfig = null;
        int loopCount = 0;

        // Same acceptance rule as trimFillMids without the wall check: a candidate is taken at the
        // top of the next pass only when coverage, loudness and bass penalties are all zero.
        while( coveragePenalty == 0.0 && loudnessPenalty == 0.0 &&
               bassCoveragePenalty == 0.0 ) {

if( DUMP_OPTIMIZE_SUMMARY )
System.out.print( "TWM_" + regionIndex + " " );
            if( newConfig != null ) {
                prevConfig = newConfig;
            }
            bestRecord = record;

            loopCount += 1;
            // At most spinStop minus one trims are attempted.
            if( loopCount >= spinStop ) {
                if( debug_trimWallMids ) {
                    System.out.println( "Trim Wall Mids.. spinning madly out of control...." );
                    Thread.dumpStack();
                }
                break;
            }

            newConfig = trimWallMidsLoop(prevConfig, facility, space, regionIndex, debug_trimWallMids );

            if( newConfig != null ) {
                LayoutNode newAreaNode = newConfig.getLayoutNode();
                LayoutNode newRegionNode = newAreaNode.
                    elementAt( regionIndex );
                if( hasBass && newRegionNode.getBass() < initialBass ) {
                    record = evaluateSamples(newConfig, facility, space, area, bassSamples );
                    bassCoveragePenalty = record.getBassCoveragePenalty();
                }

                // Each candidate is scored on the mid samples of its own region node, which
                // trimWallMidConfig copied over from the node it trimmed.
                record = evaluateRegionWallMidConfig( facility, area, space, newConfig, regionIndex );
                if( debug_trimWallMids && debug_penalties ) {
                    System.out.println( "Dump record for wall mid reduction.... " );
                    record.dumpPenalties();
                }

                coveragePenalty = record.getMidCoveragePenalty();
                loudnessPenalty = record.getSPLPenalty();
                if( debug_trimWallMids )
                    System.out.println( "\n\n >>> Wall Mid Coverage Penalty: " +
                                        MyMath.format( coveragePenalty, 3 ) + "\n" );

                // Rejecting here returns prevConfig, the last candidate that passed every check.
                if( coveragePenalty != 0.0 ) {
                    if( debug_trimWallMids )
                        System.out.println( "\n rejecting curr config since coverage penalty > 0\n" );
                    break;
                }

                if( loudnessPenalty != 0.0 ) {
                    if( debug_trimWallMids )
                        System.out.println( "\n rejecting curr config since loudness penalty > 0\n" );
                    break;
                }

                if( bassCoveragePenalty != 0.0 ) {
                    if( debug_trimWallMids )
                        System.out.println( "\n rejecting curr config since bass penalty > 0\n" );
                    break;
                }
            }
            else {
                break;
            }
        }

        if( debug_trimWallMids )
            System.out.println(" done with trim\n");

        if( debug_trimWallMids && bestRecord.getMidCoveragePenalty() > 0. ) {
            System.out.println( "Warning.. leaving trimWallMids with a penalty = " +
                                bestRecord.getMidCoveragePenalty() );
        }

        // The last candidate that passed every check, or the input when no trim did.
        return prevConfig;
     }

    /**
     * Builds one trimmed candidate from prevConfig with numUnitsToRemove fewer wall mids, taken
     * from both the region and the area total, then lays it out with reallocate true.
     */
    protected LoudspeakerConfiguration trimWallMidConfig( int numUnitsToRemove,
        LoudspeakerSystem system, Facility facility, AcousticSpace space,
        LoudspeakerConfiguration prevConfig, int regionIndex ) {
        if( debug_optimization_steps ) {
            System.out.println( "   trimWallMidConfig [" + regionIndex + "]" );
        }
        LayoutNode origNode = prevConfig.getLayoutNode();
        // Works on a copy, so prevConfig's node stays unchanged for the caller to fall back on.
        LayoutNode areaNode = origNode.copy();
        LayoutNode origRegionNode =
                origNode.elementAt( regionIndex );
        LayoutNode regionNode = areaNode.elementAt( regionIndex );

        if( debug_trimWallMidConfig && debug_incoming_node ) {
            regionNode.dump( "       <in> " );
        }
        // The copy's region gets the original region's mid and fill sample sets, so the trimmed
        // candidate is scored at the same points as the one it came from.
        regionNode.setMidSamples(origRegionNode.getMidSamples());
        regionNode.setFillSamples(origRegionNode.getFillSamples());

        if( debug_copy_area && debug_trimWallMidConfig ) {
            System.out.println(
                "in trimWallMidConfig: regionIndex = " + regionIndex +
                ", num to remove = " + numUnitsToRemove );

            origNode.dump( " .. original area   .. " );
            areaNode.dump( " ..   copy area     .. " );

            origRegionNode.dump( " .. original region .. " );
            regionNode.dump( " ..   copy region   .. " );
        }

        // At least one unit is removed; a size of 0 or less becomes 1.
        if( numUnitsToRemove < 1 ) {
            numUnitsToRemove = 1;
        }

        // Systems wired through a bass module remove an even number: a request of 1 becomes 2 and
        // 3 becomes 4.
        if( system.getIsWiredThroughBassModule() &&
            MyMath.isOdd( numUnitsToRemove ) ) {
            numUnitsToRemove += 1;
        }

        if( debug_trimWallMidConfig ) {
            System.out.println(
                "   current area num: " + areaNode.getMids() +
                ", current region num: " + regionNode.getMids() +
                ", numUnitsToRemove: " + numUnitsToRemove );
        }

        // A trim must leave at least one mid: 4 mids minus 4 gives null, and the caller stops
        // trimming.
        if( ( regionNode.getMids() - numUnitsToRemove ) <= 0 ) {
            if( debug_trimWallMidConfig ) {
                System.out.println( "   Abort removal, no mids would remain!" );
            }
            return null;
        }

        areaNode.setMids( areaNode.getMids() - numUnitsToRemove );
        regionNode.setMids( regionNode.getMids() - numUnitsToRemove );

        // For independent regions in such systems, satelliteAllignmentTrim adjusts the trimmed
        // region node before the area node is recomputed.
        if( independent_regions && system.getIsWiredThroughBassModule() ) {
            configurator.satelliteAllignmentTrim( regionNode, system );
            areaNode.calcAll();
            if( debug_trimWallMidConfig ) {
                dumpNode( areaNode, "After satelliteAllignmentTrim" );
            }
        }

        LoudspeakerConfiguration newConfig = (LoudspeakerConfiguration) new
            DefaultLoudspeakerConfiguration();
        newConfig.setLoudspeakerSystem( system );
        newConfig.setLayoutNode( areaNode );

        boolean reallocate = true;
        boolean success = configurator.layoutConfig( newConfig, facility, space,
            areaNode, reallocate );
        // A failed layout hands back prevConfig itself rather than null, so the trim loop's
        // quantity comparison is then made between the same node.
        if( ! success ) {
            if( debug_trimWallMidConfig ) {
                System.out.println( "layoutConfig FAILED, return prevConfig" );
            }
            return prevConfig;
        }

        return newConfig;
    }

    /**
     * Same as trimWallMidConfig for the region's fill count, except that it lays out with
     * reallocate false and does no satellite alignment.
     */
    protected LoudspeakerConfiguration trimFillMidConfig( int numUnitsToRemove,
        LoudspeakerSystem system, Facility facility, AcousticSpace space,
        LoudspeakerConfiguration prevConfig, int regionIndex ) {
        if( debug_optimization_steps ) {
            System.out.println( "   trimFillMidConfig [" + regionIndex + "]" );
        }
        LayoutNode origNode = prevConfig.getLayoutNode();
        LayoutNode areaNode = origNode.copy();
        LayoutNode origRegionNode =
            origNode.elementAt( regionIndex );
        LayoutNode regionNode = areaNode.elementAt( regionIndex );

        if( debug_trimFillMidConfig && debug_incoming_node ) {
            regionNode.dump( "       <in> " );
        }
        regionNode.setMidSamples(origRegionNode.getMidSamples());
        regionNode.setFillSamples(origRegionNode.getFillSamples());

        if( debug_copy_area && debug_trimFillMidConfig ) {
            System.out.println(
                "in trimFillMidConfig: regionIndex = " + regionIndex +
                ", num to remove = " + numUnitsToRemove );

            origNode.dump( " .. original area   .. " );
            areaNode.dump( " ..   copy area     .. " );

            origRegionNode.dump( " .. original region .. " );
            regionNode.dump( " ..   copy region   .. " );
        }

        if( numUnitsToRemove < 1 ) {
            numUnitsToRemove = 1;
        }

        if( system.getIsWiredThroughBassModule() &&
            MyMath.isOdd( numUnitsToRemove ) ) {
            numUnitsToRemove += 1;
        }

        if( debug_trimFillMidConfig ) {
            System.out.println(
                "   current area num: " + areaNode.getFills() +
                ", current region num: " + regionNode.getFills() +
                ", numUnitsToRemove: " + numUnitsToRemove );
        }

        // A trim must leave at least one fill: with 2 fills a removal of 2 gives null.
        if( ( regionNode.getFills() - numUnitsToRemove ) <= 0 ) {
            if( debug_trimFillMidConfig ) {
                System.out.println( "   Abort removal, no fills would remain!" );
            }
            return null;
        }

        areaNode.setFills( areaNode.getFills() - numUnitsToRemove );
        regionNode.setFills( regionNode.getFills() - numUnitsToRemove );

        LoudspeakerConfiguration newConfig = (LoudspeakerConfiguration) new
            DefaultLoudspeakerConfiguration();
        newConfig.setLoudspeakerSystem( system );
        newConfig.setLayoutNode( areaNode );

        boolean reallocate = false;
        boolean success = configurator.layoutConfig( newConfig, facility, space,
            areaNode, reallocate );
        if( ! success ) {
            if( debug_trimFillMidConfig ) {
                System.out.println( "layoutConfig FAILED, return prevConfig" );
            }
            return prevConfig;
        }

        return newConfig;
    }

    /**
     * These helpers turn a layout node's mid (wall) or fill sample set into Vec3 points through
     * getSamples, for the whole area or for one region of the configuration's node.
     */
    protected Vec3[] getAreaWallSamples( Facility facility, ListeningArea area,
                                     AcousticSpace space,
                                     LoudspeakerConfiguration config ) {

        LayoutNode areaNode = config.getLayoutNode();

        Vector sampleVec = areaNode.getMidSamples();
        return getSamples( sampleVec, space );
    }

    protected Vec3[] getAreaFillSamples( Facility facility, ListeningArea area,
                                     AcousticSpace space,
                                     LoudspeakerConfiguration config ) {

        LayoutNode areaNode = config.getLayoutNode();

        Vector sampleVec = areaNode.getFillSamples();
        return getSamples( sampleVec, space );
    }

    protected Vec3[] getRegionWallSamples( Facility facility, ListeningArea area, AcousticSpace space, LoudspeakerConfiguration config, int regionIndex )
    {

        LayoutNode areaNode = config.getLayoutNode();
        LayoutNode regionNode = areaNode.elementAt( regionIndex );

        Vector sampleVec = regionNode.getMidSamples();
        return getSamples( sampleVec, space );
    }

    protected Vec3[] getRegionFillSamples( Facility facility, ListeningArea area, AcousticSpace space, LoudspeakerConfiguration config, int regionIndex )
    {

        LayoutNode areaNode = config.getLayoutNode();
        LayoutNode regionNode = areaNode.elementAt( regionIndex );

        Vector sampleVec = regionNode.getFillSamples();
        return getSamples( sampleVec, space );
    }

    /**
     * The region's mid samples followed by its fill samples, the set the bass steps score on. With
     * a null or empty fill set the mid points come back alone. The mid vector's size is read
     * directly, so it must be non-null.
     */
    protected Vec3[] getRegionSamples( Facility facility, ListeningArea area,
                                       AcousticSpace space,
                                       LoudspeakerConfiguration config,
                                       int regionIndex ) {

        LayoutNode areaNode = config.getLayoutNode();
        LayoutNode regionNode = areaNode.elementAt( regionIndex );

        Vector sampleVec = regionNode.getMidSamples();
        Vector fillVec = regionNode.getFillSamples();

        Vec3[] midSamples = getSamples( sampleVec, space );

        int numMidSamples = sampleVec.size();
        int numFillSamples = 0;
        if( fillVec != null ) {
            numFillSamples = fillVec.size();
        }

        if( numFillSamples <= 0 )
            return midSamples;

        // For 12 mid and 5 fill samples the result has 17 points, with the fills at indices 12 to
        // 16.
        int numBassSamples = numMidSamples + numFillSamples;

        Vec3[] fillSamples = getSamples( fillVec, space );
        Vec3[] bassSamples = new Vec3[ numBassSamples ];

        for( int k = 0; k < numMidSamples; k++ ) {
            bassSamples[ k ] = midSamples[ k ];
        }
        for( int k = 0, j = numMidSamples; k < numFillSamples; k++, j++ ) {
            bassSamples[ j ] = fillSamples[ k ];
        }

        return bassSamples;
    }

    //evaluates only the wall (mid) samples of the region
    protected AcousticMeasureRecord evaluateRegionWallMidConfig( Facility facility,
        ListeningArea area, AcousticSpace space,
        LoudspeakerConfiguration config, int regionIndex ) {

        // Reads the mid samples from the region node of the configuration being scored, so a
        // candidate is judged at whatever points its own node carries.
        LayoutNode areaNode = config.getLayoutNode();
        LayoutNode regionNode = areaNode.elementAt( regionIndex );

        Vector sampleVec = regionNode.getMidSamples();
        Vec3[] samples = getSamples( sampleVec, space );

        return evaluateSamples(config, facility, space, area, samples );
    }

    protected AcousticMeasureRecord evaluateRegionFillMidConfig( Facility facility,
        ListeningArea area, AcousticSpace space,
        LoudspeakerConfiguration config, int regionIndex ) {

        // Fill-sample counterpart: scores the region on its fill points only.
        LayoutNode areaNode = config.getLayoutNode();
        LayoutNode regionNode = areaNode.elementAt( regionIndex );

        Vector sampleVec = regionNode.getFillSamples();
        Vec3[] samples = getSamples( sampleVec, space );

        return evaluateSamples(config, facility, space, area, samples );
    }


    /**
     * Scores the region on the same combined mid-and-fill points that getRegionSamples builds, or
     * on the mid points alone without fill samples. hasMidCoverageRegionPenalty and
     * dumpHomogeneousRegion score through it.
     */
    protected AcousticMeasureRecord evaluateRegionConfig( Facility facility,
        ListeningArea area, AcousticSpace space,
        LoudspeakerConfiguration config, int regionIndex ) {

        LayoutNode areaNode = config.getLayoutNode();
        LayoutNode regionNode = areaNode.elementAt( regionIndex );

        Vector sampleVec = regionNode.getMidSamples();
        Vector fillVec = regionNode.getFillSamples();

        Vec3[] midSamples = getSamples( sampleVec, space );

        // A null fill vector counts as zero fill samples; the mid vector's size is read directly
        // and must be non-null.
        int numMidSamples = sampleVec.size();
        int numFillSamples = 0;
        if( fillVec != null ) {
            numFillSamples = fillVec.size();
        }

        AcousticMeasureRecord record = null;

        if( numFillSamples > 0 ) {

            int numBassSamples = numMidSamples + numFillSamples;

            if( debug_evaluateRegionConfig ) {
                System.out.println( "Mid samples = " + numMidSamples +
                                    ", fill samples = " + numFillSamples +
                                    ", bass samples = " + numBassSamples );
            }

            Vec3[] fillSamples = getSamples( fillVec, space );
            Vec3[] bassSamples = new Vec3[ numBassSamples ];

            for( int k = 0; k < numMidSamples; k++ ) {
                bassSamples[ k ] = midSamples[ k ];
            }
            for( int k = 0, j = numMidSamples; k < numFillSamples; k++, j++ ) {
                bassSamples[ j ] = fillSamples[ k ];
            }

            record = evaluateSamples(config, facility, space, area, bassSamples );

            return record;
        }

        if( debug_evaluateRegionConfig ) {
            System.out.println(
                "                              evaluateRegionConfig: <" +
                midSamples.length + "> samples" );
        }

        record = evaluateSamples(config, facility, space, area, midSamples );

        return record;
    }

    /**
     *  setWorstRegionVariance
     *
     *  For every region
     *     Get mid sample variance
     *     Get fill sample variance and mid + fill bass variance when the region has fill samples
     *     If either is greater than current worst, make that mark
     *  Set the area record's mid_variance to worst mark
     *  Set the area record's bass_variance to worst mark
     *  Set the area record's mid_range to corresponding mark
     *  Set the area record's bass_range to corresponding mark
     *  dump debug info if desired
     *
     * @param config LoudspeakerConfiguration
     * @param facility Facility
     * @param space AcousticSpace
     */
    protected void setWorstRegionVariance( LoudspeakerConfiguration config,
                                           Facility facility,
                                           AcousticSpace space ) {

        // Starting at zero means a region only counts as worst with a positive value. If none has
        // one, zero variances and ranges are written.
        double worstMidVariance = 0.0;
        double worstBassVariance = 0.0;
        double worstMidRange = 0.0;
        double worstBassRange = 0.0;

        LoudspeakerSystem system = config.getLoudspeakerSystem();
        ContinuousListeningArea area =
            (ContinuousListeningArea) facility.getFirstSpaceArea( space );
        LayoutNode areaNode = config.getLayoutNode();

        if( debug_setWorstRegionVariance ) {
            System.out.println(
                "\n\nv . v . v . v . v . v . v . v . v . v . v . v . v\n" );
            System.out.println( "  setRegionVariance -> config = " + config +
                                "\n" );
            areaNode.dump( "  " );
        }

        // Walks the area node's children, one per region.
        for( int i = 0; i < areaNode.size(); i++ ) {

            LayoutNode regionNode = areaNode.elementAt( i );

            Vector midSampleVec = regionNode.getMidSamples();
            Vector fillSampleVec = regionNode.getFillSamples();

            Vec3[] midSamples = getSamples( midSampleVec, space );

            AcousticMeasureRecord midRecord = evaluateSamples(config, facility, space, area, midSamples );

            double currMidVariance = midRecord.getActualAcousticMeasures().getMidVariance();
            double currMidRange = midRecord.getActualAcousticMeasures().getMidRange();

            if( debug_setWorstRegionVariance ) {
                System.out.print( "  Region [" + i + "]\tmid var = " + MyMath.format( currMidVariance, 3 ) );
            }

            // The stored range always comes from the same record as the chosen variance, so
            // variance and range describe one sample set.
            if( currMidVariance > worstMidVariance ) {
                worstMidVariance = currMidVariance;
                worstMidRange = currMidRange;
            }

            double currBassVariance;
            double currBassRange;

            // With fill samples, a region's mid worst is the larger of its mid-sample and
            // fill-sample mid variances, and its bass variance is taken over both sets combined.
            // Without them, both come from the mid-sample record.
            if( fillSampleVec != null && fillSampleVec.size() > 0 ) {

                Vec3[] fillSamples = getSamples( fillSampleVec, space );

                AcousticMeasureRecord fillRecord =
                    evaluateSamples(config, facility, space, area, fillSamples );

                currMidVariance = fillRecord.getActualAcousticMeasures().getMidVariance();
                currMidRange = fillRecord.getActualAcousticMeasures().getMidRange();

                if( debug_setWorstRegionVariance ) {
                    System.out.print( "\tfill var = " + MyMath.format( currMidVariance, 3 ) );
                }

                if( currMidVariance > worstMidVariance ) {
                    worstMidVariance = currMidVariance;
                    worstMidRange = currMidRange;
                }

                int numMidSamples = midSamples.length;
                int numFillSamples = fillSamples.length;
                int numBassSamples = numMidSamples + numFillSamples;

                Vec3[] bassSamples = new Vec3[ numBassSamples ];

                for( int k = 0; k < numMidSamples; k++ ) {
                    bassSamples[ k ] = midSamples[ k ];
                }
                for( int k = 0, j = numMidSamples; k < numFillSamples; k++, j++ ) {
                    bassSamples[ j ] = fillSamples[ k ];
                }

                AcousticMeasureRecord bassRecord =
                    evaluateSamples(config, facility, space, area, bassSamples );

                currBassVariance = bassRecord.getActualAcousticMeasures().getBassVariance();
                currBassRange = bassRecord.getActualAcousticMeasures().getBassRange();
            }
            else {
                currBassVariance = midRecord.getActualAcousticMeasures().getBassVariance();
                currBassRange = midRecord.getActualAcousticMeasures().getBassRange();
            }

            if( debug_setWorstRegionVariance ) {
                System.out.println( "\tbass var = " +
                                    MyMath.format( currBassVariance, 3 ) );
            }

            if( currBassVariance > worstBassVariance ) {
                worstBassVariance = currBassVariance;
                worstBassRange = currBassRange;
            }
        }

        if( debug_setWorstRegionVariance ) {
            System.out.println( "\n  Highest Mid Variance = " +
                                MyMath.format( worstMidVariance, 3 ) +
                                ", highest Bass Variance = " +
                                MyMath.format( worstBassVariance, 3 ) );

            System.out.println(
                "\n^ . ^ . ^ . ^ . ^ . ^ . ^ . ^ . ^ . ^ . ^ . ^ . ^\n\n" );
        }

        // Overwrites the area record's variances and ranges with the worst regional values,
        // whatever the area-wide evaluation had placed there.
        AcousticMeasureRecord record = config.getAreaRecord( area );
        record.getActualAcousticMeasures().setMidVariance( worstMidVariance );

        record.getActualAcousticMeasures().setBassVariance( worstBassVariance );

        record.getActualAcousticMeasures().setMidRange( worstMidRange );

        record.getActualAcousticMeasures().setBassRange( worstBassRange );

        if( debug_setWorstRegionVariance ) {
            System.out.println( "T.O. Verify SPL" );
            record.dump();
        }
    }

    /**
     * Tests the region's fill unit count, not its fill samples; hasRegionFillSamples tests the
     * samples.
     */
    protected boolean regionHasFills( LoudspeakerConfiguration config,
                                      int regionIndex ) {
        LayoutNode node = config.getLayoutNode();
        LayoutNode regionNode = node.elementAt( regionIndex );
        return( regionNode.getFills() > 0 );
    }

    /**
     * Returns true when next has grown relative to prev, by the system-level test when
     * includeFills is set and the plain test otherwise. Under debug_warning it prints a numbered
     * warning with a stack trace and both nodes.
     */
    protected boolean testIncrease( int pass, boolean includeFills,
                                    LayoutNode prev, LayoutNode next ) {
        boolean failure = false;

        if( includeFills ) {
            if( prev.increasedSystemQuantities( next ) ) {
                failure = true;
            }
        }
        else {
            if( prev.increasedQuantities( next ) ) {
                failure = true;
            }
        }

        if( failure && debug_warning ) {
            issueIncreaseWarning( pass );
            prev.dump( "smaller:  " );
            next.dump( "larger:   " );
        }

        return failure;
    }

    /**
     * Same comparison as the three-argument testMatch, with a numbered warning and both nodes
     * printed under debug_warning; the trim loops call the three-argument form.
     */
    protected boolean  testMatch( boolean includeFills, LayoutNode prev, LayoutNode next, int pass ) {
        boolean failure = false;

        if( includeFills ) {
            if( prev.matchedSystemQuantities( next ) ) {
                failure = true;
            }
        }
        else {
            if( prev.matchedQuantities( next ) ) {
                failure = true;
            }
        }

        if( failure && debug_warning ) {
            issueMatchedWarning( pass );
            prev.dump( "match prev:  " );
            next.dump( "match next:  " );
        }

        return failure;
    }


    protected boolean  testMatch( boolean includeFills, LayoutNode prev, LayoutNode next ) {

        if( includeFills ) {
            return prev.matchedSystemQuantities( next );
        }
        else {
            return prev.matchedQuantities( next );
        }

    }

    protected void issueIncreaseWarning( int pass ) {
        String indent = "";

        // Indents two spaces per pass after the first, so pass 3 gets four spaces.
        // Thread.dumpStack prints the current stack trace to standard error.
        for( int i = 1; i < pass; i++ ) {
            indent += "  ";
        }
        System.out.println(
            "\n\n" + indent +
            "WARNING WARNING WARNING WARNING WARNING WARNING" );
        System.out.println( indent + "Quantities increased in trim on pass (" +
                            pass + ") !!!!!" );
        System.out.println(
            indent + "WARNING WARNING WARNING WARNING WARNING WARNING\n" );
        Thread.dumpStack();
    }

    protected void issueMatchedWarning( int pass ) {
        String indent = "";

        // Same indentation and stack trace as issueIncreaseWarning, for quantities that matched.
        for( int i = 1; i < pass; i++ ) {
            indent += "  ";
        }
        System.out.println(
            "\n\n" + indent +
            "WARNING WARNING WARNING WARNING WARNING WARNING" );
        System.out.println( indent + "Quantities matched in trim on pass (" +
                            pass + ") !!!!!" );
        System.out.println(
            indent + "WARNING WARNING WARNING WARNING WARNING WARNING\n" );
        Thread.dumpStack();
    }

    protected void dumpNumRegionFillSamples( LoudspeakerConfiguration config,
        int regionIndex, String label ) {

        LayoutNode areaNode = config.getLayoutNode();
        LayoutNode regionNode = areaNode.elementAt( regionIndex );

        // A region without a fill sample set prints 0.
        int numSamples = 0;

        Vector sampleVec = regionNode.getFillSamples();
        if( sampleVec != null ) {
            numSamples = sampleVec.size();
        }

        System.out.println( label + " .. Num Fills = " + numSamples );
    }

    protected boolean hasRegionFillSamples( LoudspeakerConfiguration config,
        int regionIndex ) {

        LayoutNode areaNode = config.getLayoutNode();
        LayoutNode regionNode = areaNode.elementAt( regionIndex );

        // A region without a fill sample set counts as having none.
        int numSamples = 0;

        Vector sampleVec = regionNode.getFillSamples();
        if( sampleVec != null ) {
            numSamples = sampleVec.size();
        }
        return numSamples > 0;
    }

    protected void dumpHomogeneousRegion( LoudspeakerConfiguration config,
                                      Facility facility, AcousticSpace space,
                                      int regionIndex ) {

        LoudspeakerSystem system = config.getLoudspeakerSystem();
        ContinuousListeningArea area =
            (ContinuousListeningArea) facility.getFirstSpaceArea( space );
        LayoutNode areaNode = config.getLayoutNode();
        LayoutNode regionNode = areaNode.elementAt( regionIndex );

        ReceiverRegion region = area.getRegion( regionIndex );

        Area regionArea = region.getArea();
        AcousticMeasureRecord record =
            evaluateRegionConfig( facility, area, space, config, regionIndex );

        double midP = record.getMidCoveragePenalty();
        double bassP = record.getBassCoveragePenalty();

        // Prints only for a region that still shows a mid or bass coverage penalty on its combined
        // samples.
        if( midP > 0. || bassP > 0. ) {

            System.out.println( "\n\n\ndumpHomogeneousRegion" );

            System.out.println( "\nRegion Area:" );
            Poly2D.dumpArea( regionArea );

            System.out.println( "\nPenalties:" );
            record.dumpPenalties();

            System.out.println( "Mid  Coverage Penalty: " +
                                MyMath.format( record.getMidCoveragePenalty(),
                3 ) );
            System.out.println( "Bass Coverage Penalty: " +
                                MyMath.format( record.getBassCoveragePenalty(),
                3 ) );

            if( dump_loudspeakers ) {

                Loudspeaker[] loudspeakers = config.getAllLoudspeakers();
                System.out.println( "\n\n    Loudspeaker List" );
                for( int m = 0; m < loudspeakers.length; m++ ) {
                    System.out.println( "\n      Loudspeaker [" + ( m + 1 ) +
                                        "]" );
                    loudspeakers[ m ].dumpState();
                }
            }

            // evaluate again with simulation debug output switched on
            boolean old_sim_debug = getSimDebug();
            // The previous debug setting is restored afterwards so later evaluations run quietly;
            // the second evaluation is run for its simulation output.
            setSimDebug( true );

            AcousticMeasureRecord newRecord =
                evaluateRegionConfig( facility, area, space, config,
                                     regionIndex );

            setSimDebug( old_sim_debug );
        }
    }


    /**
     * Counts satellites as the node's mids, plus its fills when the system's mids match fills,
     * accepting exactly two or four per bass module and returning the bass count. Example: 6 mids,
     * 2 fills and 2 bass with matching fills give 8 satellites, four per bass, so 2 is returned. 7
     * satellites on 2 bass throw, and no bass with no satellites gives 0.
     */
    protected int getNumberOfSatelliteSystems( LoudspeakerConfiguration config,
                                           LayoutNode layoutNode ) {


        LoudspeakerSystem system = config.getLoudspeakerSystem();
        if( ! system.getIsWiredThroughBassModule() ) {
                throw new IllegalArgumentException("Attempt to count Satellite Systems when not using Satellite System");
        }


        int numSats = layoutNode.getMids();
        int numBass = layoutNode.getBass();

        if( layoutNode.getFills() > 0 && system.midsMatchFills()) {
            numSats += layoutNode.getFills();
        }

        if(    2*numBass != numSats
            && 4*numBass != numSats ) {
            throw new IllegalArgumentException("Satellite System is not balanced: (" + numSats + ", " + numBass + ")");
        }

        return numBass;
    }

    /**
     * Same satellite count: true at two per bass, false at four, an exception otherwise. No bass
     * with no satellites gives true, since the two-per-bass test comes first.
     */
    protected boolean is2XSatelliteSystems( LoudspeakerConfiguration config,
                                           LayoutNode layoutNode ) {


        LoudspeakerSystem system = config.getLoudspeakerSystem();
        if( ! system.getIsWiredThroughBassModule() ) {
                throw new IllegalArgumentException("Attempt to count Satellite Systems when not using Satellite System");
        }


        int numSats = layoutNode.getMids();
        int numBass = layoutNode.getBass();

        if( layoutNode.getFills() > 0 && system.midsMatchFills()) {
            numSats += layoutNode.getFills();
        }

        if(    2*numBass == numSats    ) {
            return true;
        }
        else
        {
              if(  4*numBass == numSats ) {
                  return false;
              }
              else
              {
                  throw new IllegalArgumentException("Satellite System is not balanced: (" + numSats + ", " + numBass + ")");
              }
        }
    }





    protected boolean hasMidCoverageRegionPenalty( Facility facility,
        ContinuousListeningArea area, AcousticSpace space,
        LoudspeakerConfiguration config,
        int regionIndex) {

        // With split_mixed_penalty set and fill samples present, the mid and fill sets are scored
        // separately and a penalty in either counts, so one set is not judged over pooled points.
        // The fill set is only evaluated when the mid set passes. Otherwise the combined samples
        // are scored once.
        if( split_mixed_penalty ) {

            LayoutNode areaNode = config.getLayoutNode();
            LayoutNode regionNode = areaNode.elementAt( regionIndex );
            if( regionNode.getNumberOfFillSamples() > 0 ) {
                Vector midSampleVec = regionNode.getMidSamples();
                Vec3[] midSamples = getSamples( midSampleVec, space );
                AcousticMeasureRecord midRecord = evaluateSamples(config, facility, space, area, midSamples );
                if( midRecord.getMidCoveragePenalty() > 0. ) {
                   return true;
                }


                Vector fillSampleVec = regionNode.getFillSamples();
                Vec3[] fillSamples = getSamples( fillSampleVec, space );
                AcousticMeasureRecord fillRecord = evaluateSamples(config, facility, space, area, fillSamples);
                if( fillRecord.getMidCoveragePenalty() > 0. ) {
                    return true;
                }

                return false;
            }
        }

        AcousticMeasureRecord record =
            evaluateRegionConfig( facility, area, space, config, regionIndex );

        double coveragePenalty = record.getMidCoveragePenalty();
        return( coveragePenalty > 0. );
    }

    /**
     * Returns a mid variance rather than a penalty. It takes the larger of the mid-sample and
     * fill-sample variances when split_mixed_penalty is set and the region has fill samples, and
     * otherwise the variance over the combined samples.
     */
    protected double getMidRegionCoverage( Facility facility,
        ContinuousListeningArea area, AcousticSpace space,
        LoudspeakerConfiguration config,
        int regionIndex) {

        double midCoverage = 0.;

        if( split_mixed_penalty ) {

            LayoutNode areaNode = config.getLayoutNode();
            LayoutNode regionNode = areaNode.elementAt( regionIndex );
            if( regionNode.getNumberOfFillSamples() > 0 ) {
                Vector midSampleVec = regionNode.getMidSamples();
                Vec3[] midSamples = getSamples( midSampleVec, space );
                AcousticMeasureRecord midRecord = evaluateSamples(config, facility, space, area, midSamples );
                midCoverage = midRecord.getActualAcousticMeasures().getMidVariance();


                Vector fillSampleVec = regionNode.getFillSamples();
                Vec3[] fillSamples = getSamples( fillSampleVec, space );
                AcousticMeasureRecord fillRecord = evaluateSamples(config, facility, space, area, fillSamples);
                double fillCoverage = fillRecord.getActualAcousticMeasures().getMidVariance();

                if( fillCoverage > midCoverage ) {
                    return fillCoverage;
                }
                else
                  return midCoverage;
            }
        }

        AcousticMeasureRecord record =
             evaluateRegionConfig( facility, area, space, config, regionIndex );

         midCoverage = record.getActualAcousticMeasures().getMidVariance();
         return( midCoverage );
    }

    protected boolean hasWallCoverageRegionPenalty( Facility facility,
        ContinuousListeningArea area, AcousticSpace space,
        LoudspeakerConfiguration config,
        int regionIndex) {


            // Scores only the region's mid samples, whatever split_mixed_penalty says.
            LayoutNode areaNode = config.getLayoutNode();
            LayoutNode regionNode = areaNode.elementAt( regionIndex );

            Vector midSampleVec = regionNode.getMidSamples();
            Vec3[] midSamples = getSamples( midSampleVec, space );
            AcousticMeasureRecord midRecord = evaluateSamples(config, facility, space, area, midSamples );
            if( midRecord.getMidCoveragePenalty() > 0. ) {
               return true;
            }

            return false;
    }

    protected boolean hasFillCoverageRegionPenalty( Facility facility,
        ContinuousListeningArea area, AcousticSpace space,
        LoudspeakerConfiguration config,
        int regionIndex) {


            // Scores only the region's fill samples; the separate wall and fill optimizer calls it
            // only after regionHasFills found fill units.
            LayoutNode areaNode = config.getLayoutNode();
            LayoutNode regionNode = areaNode.elementAt( regionIndex );

            Vector fillSampleVec = regionNode.getFillSamples();
            Vec3[] fillSamples = getSamples( fillSampleVec, space );
            AcousticMeasureRecord fillRecord = evaluateSamples(config, facility, space, area, fillSamples );
            if( fillRecord.getMidCoveragePenalty() > 0. ) {
               return true;
            }

            return false;
    }




    protected void evalWorstCaseConfig( LoudspeakerConfiguration config,
                                        Facility facility,
                                        AcousticSpace space ) {
        // Runs the non-coverage evaluation, then writes the worst region variances into the area
        // record, and only then hands the configuration to the evaluator, so the area record
        // already holds the worst regional values when the evaluator runs.
        evaluateNonCoverageConfig( config, facility, space );
        setWorstRegionVariance( config, facility, space );
        evaluator.evaluateLoudspeakerConfig( config, facility, space );
    }

    protected void dumpAreaNode( LoudspeakerConfiguration config, String label ) {
        LayoutNode areaNode = config.getLayoutNode();
        areaNode.dump( label );
    }

    protected void dumpRegionNode( LoudspeakerConfiguration config, int index, String label ) {
        LayoutNode areaNode = config.getLayoutNode();
        LayoutNode regionNode = areaNode.elementAt( index );
        regionNode.dump( label );
    }

    /**
     * Selection sort by descending unit area: each round scans the regions not yet placed and
     * takes the largest. A strictly larger area is needed to replace the candidate, so ties keep
     * the lower index first; areas 2, 5, 5, 1 give 1, 2, 0, 3. No regions give an empty array.
     */
    protected int[] orderRegionsByArea(ContinuousListeningArea area) {

        ReceiverRegion[] regions = area.getRegions() ;

        int numRegions = regions.length;
        double[] regionArea = new double[numRegions];
        int[] areaIndexBySize = new int[numRegions];
        Vector unusedRegions = new Vector();

        for(int i = 0; i < numRegions; i++){
            regionArea[i] = regions[i].getUnitArea();
            Integer regionObject = new Integer(i);
            unusedRegions.add(regionObject);
        }


        for(int i = 0; i < numRegions; i++){
            Iterator items = unusedRegions.iterator();
            Integer largestRegionObject = (Integer)items.next();

            //go through the unusedRegions and find largest
            while(items.hasNext()){
                Integer currentRegionObject = (Integer)items.next();
                if(regionArea[currentRegionObject.intValue()] > regionArea[largestRegionObject.intValue()]){
                    largestRegionObject = currentRegionObject;
                }
            }
            areaIndexBySize[i] = largestRegionObject.intValue();
            // Passing the Integer object selects Vector.remove(Object), which removes the element
            // equal to that index rather than the element at that position.
            unusedRegions.remove(largestRegionObject);

        }
        return areaIndexBySize;
    }

    // numbers of units to remove on successive trim passes
    int[] fillTrimNum(int initialNum, boolean dump)
    {

         // Four increasing removal sizes, used for both wall and fill trims. trimWallMidConfig and
         // trimFillMidConfig may still raise a size to an even number before removing it.
         int maxTests = 4;
         int[] trimNum = new int[maxTests];

         // Counts of 20 or fewer, including zero or negative counts, use fixed sizes: 1, 2, 3, 4,
         // or 1, 2, 3, 5 above 10.
         if( initialNum <= 6 ) {
             trimNum[ 0 ] = 1;
             trimNum[ 1 ] = 2;
             trimNum[ 2 ] = 3;
             trimNum[ 3 ] = 4;
         }
         else
         if( initialNum <= 10 ) {
             trimNum[ 0 ] = 1;
             trimNum[ 1 ] = 2;
             trimNum[ 2 ] = 3;
             trimNum[ 3 ] = 4;
         }
         else
         if( initialNum <= 20 ) {
             trimNum[0] = 1;
             trimNum[1] = 2;
             trimNum[2] = 3;
             trimNum[3] = 5;
         }
         else {

           // Larger counts scale with the square root. For 25 the root is 5, so half, whole, 1.4
           // times and twice it truncate to 2, 5, 7 and 10. For 21 the root is about 4.58, giving
           // 2, 4, 6 and 9.
           double base = Math.sqrt(initialNum);

           trimNum[0] = (int)(base/2);
           trimNum[1] = (int)(base);
           trimNum[2] = (int)(base*1.4);
           trimNum[3] = (int)(base*2);

           if( trimNum[ 0 ] <= 0 ) {
               trimNum[ 0 ] = 2;
            }
           // Each size is pushed to at least two above the one before, so the sizes always
           // increase; values of 2, 3, 4, 5 would become 2, 4, 6, 8.
           if( trimNum[ 1 ] <= trimNum[ 0 ] + 1 ) {
               trimNum[ 1 ] = trimNum[ 0 ] + 2;
            }
           if( trimNum[ 2 ] <= trimNum[ 1 ] + 1 ) {
               trimNum[ 2 ] = trimNum[ 1 ] + 2;
            }
           if( trimNum[ 3 ] <= trimNum[ 2 ] + 1 ) {
               trimNum[ 3 ] = trimNum[ 2 ] + 2;
            }
         }
         if( dump )
           System.out.println(
               "trimNum[0] = " + trimNum[0] +
               ", trimNum[1] = " + trimNum[1] +
               ", trimNum[2] = " + trimNum[2] +
               ", trimNum[3] = " + trimNum[3] );

        return trimNum;
    }


    protected void finalize() {
        // do nothing!
    }

    /**
     * Converts the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error
     * carrying the same message, so the lookup can sit inside theInstance's synchronized
     * expression without a try block.
     */
    static Class classForName( String className ) {

        try {
            return Class.forName( className );
        }
        catch( ClassNotFoundException t ) {
            throw new NoClassDefFoundError( t.getMessage() );
        }
    }
}
