/*
 * Picks a loudspeaker layout for each acoustic space. configureRoom collects candidate loudspeaker
 * systems through the configurator. configureList then splits them into a budget-approved list and
 * an over-budget list, and configureSubList lays out, simulates, evaluates and optionally
 * optimizes each config before the evaluator names a best one, which is stored on the facility.
 * The stages pass results through the facility's per-space config list, which they clear and
 * refill, so they must run in that order. With considerHexLayout on, every list is laid out a
 * second time with the shared TrimmingSpeakerLayout's rectangular-grid flag flipped, and the
 * evaluator keeps one of each pair; optimizeConfig throws here, so the optimize step only works
 * through a subclass override.
 */
package com.tellalin.pro.lisamarie.algorithms;

import com.tellalin.pro.geometry.ReceiverRegion;
import com.tellalin.pro.geometry.Vec3;
import com.tellalin.pro.graceland.model.AcousticMeasures;
import com.tellalin.pro.graceland.model.AcousticMeasuresImpl;
import com.tellalin.pro.graceland.model.AcousticSpace;
import com.tellalin.pro.graceland.model.ContinuousListeningArea;
import com.tellalin.pro.graceland.model.Facility;
import com.tellalin.pro.graceland.model.ListeningArea;
import com.tellalin.pro.lisamarie.algorithms.acoustics.Evaluator;
import com.tellalin.pro.lisamarie.algorithms.acoustics.OctaveSimulator;
import com.tellalin.pro.lisamarie.algorithms.acoustics.OmnidirectionalSimulator;
import com.tellalin.pro.lisamarie.algorithms.acoustics.Simulator;
import com.tellalin.pro.lisamarie.algorithms.layout.AcousticMeasureRecord;
import com.tellalin.pro.lisamarie.algorithms.layout.Configurator;
import com.tellalin.pro.lisamarie.algorithms.layout.DefaultLoudspeakerConfiguration;
import com.tellalin.pro.lisamarie.algorithms.layout.LayoutNode;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerConfiguration;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerSystem;
import com.tellalin.pro.lisamarie.algorithms.layout.SpeakerLayout;
import com.tellalin.pro.lisamarie.algorithms.layout.SystemConfiguration;
import com.tellalin.pro.lisamarie.algorithms.layout.TrimmingSpeakerLayout;
import com.tellalin.pro.math.MyMath;

import java.util.Vector;

import javax.swing.BoundedRangeModel;

/**
 * Holds the shared search and bookkeeping behind Optimizer. The configurator and evaluator fields
 * are dereferenced without null checks and are not assigned anywhere in this class, so something
 * must set them before configureSystem, configureRoom or the evaluation helpers run. Every
 * simulation below goes through the OctaveSimulator or OmnidirectionalSimulator singletons.
 */
public class AbstractOptimizer implements Optimizer
{
    /**
     * Source of every candidate filter (matching, exceeding, fill and budget), of the per-system
     * layout node estimates, and of the layout generation that configureSubList runs over a whole
     * list at once.
     */
    protected Configurator configurator;
    /**
     * Judge for every choice made here: it grades simulated configs, counts the acceptable ones
     * and picks the best entry of an array, including the two-element original-versus-alternate
     * arrays built in configureList.
     */
    protected Evaluator evaluator;
    protected Simulator simulator;

    
    /** Configure system speakers and control zones. */
    public void preConfigureSystem(Facility facility)
    {
        facility.synchronizeDevices();  //   in case facility needs to adjust to current space list
        
        // Zones are built only after synchronization so they see the adjusted device set. Unlike
        // configureSystem, this method stops here and generates or scores no configurations.
        facility.buildControlZones();
    }
    
        /** Configure system speakers and control zones. */
    public void configureSystem(Facility facility)
    {
        facility.synchronizeDevices();  //   in case facility needs to adjust to current space list
        
        facility.buildControlZones();
            
            //  build all possible LoudspeakerConfiguration objects
            //  possible in the sence that the logic can be applied
            //  easily, with more advanced logic still possible
            //  later
        
        SystemConfiguration config = facility.getSystemConfiguration();
        // Generation fills the facility's system configuration, the evaluator then ranks it, and
        // the consistency test runs last against the facility's acoustic spaces, so it checks the
        // ranked result.
        configurator.generateSystemConfiguration(facility);
        evaluator.evaluateSystemConfig(config);  //  prioritize into "best" builds        
        
        config.testInternalConsistancy(facility.getAcousticSpaces());
    }
    
    
    public void configureRoom(Facility facility, AcousticSpace space)
    {
        // Runs the full search without progress reporting. With a null model every progress update
        // is skipped, and the zero task length only feeds those skipped updates.
        configureRoom( facility, space, null, 0 );
    }

    /** Configure room, sets one LoudspeakerSystemConfiguration. */
    public void configureRoom(Facility facility, AcousticSpace space, BoundedRangeModel progressModel, int taskLength )
    {
        // DUMP_ESTIMATE_SUMMARY defaults to true, so this banner prints on every call unless a
        // subclass or caller turns it off.
        if( DUMP_ESTIMATE_SUMMARY )
        {
            System.out.println("Optimizing........");
        }
        
        // When the switch is on, the octave simulator singleton gets a loudspeaker-selection
        // method: closest for rectangular spaces, strongest otherwise. The setting stays on the
        // shared instance after this method returns, so it also affects later simulations of other
        // spaces.
        if( this.use_DG_speedup_switch )
        {
            Simulator octaveSimulator = OctaveSimulator.theInstance();
            
            boolean isRectangular = space.isRectangular();
            
            int method;
            
            if( isRectangular )
            {
                method =  OctaveSimulator.CLOSEST_LOUDSPEAKER_METHOD;
            }
            else
            {
                method =  OctaveSimulator.STRONGEST_LOUDSPEAKER_METHOD;
            }

            octaveSimulator.setMethod( method );
        }
        
            //  estimate task lengths
        
        int progressOffset = ( progressModel != null ? progressModel.getValue() : 0 );
        
        // Progress span: the matching pass gets 19/20 of taskLength and the exceeding pass gets
        // the rest. With the model at 40 and taskLength 100, the matching pass runs from 40 to 135
        // and the exceeding pass from 135 to 140.
        int progressStart = progressOffset;
        int progressEnd = progressStart + taskLength;
        
        int matchingListProgressStart = progressStart;
        // The multiplication happens before the division, so small lengths still get a share. For
        // taskLength 10, 10*19/20 gives 9, whereas 19/20 evaluated first would be 0.
        int matchingListProgressEnd = matchingListProgressStart + ( taskLength * 19/20 );
        
        int exceedListProgressStart = matchingListProgressEnd;
        int exceedListProgressEnd = progressEnd;
        
        int configureListTaskLength = matchingListProgressEnd - matchingListProgressStart;
        
        if( progressModel != null )
        {
            progressModel.setValue( progressStart );
        }
        
        if( this.debug_configureRoom || this.debug_optimization_steps )
        {
            // Debug only. The cast assumes the space's first area is a ContinuousListeningArea;
            // any other type throws ClassCastException here.
            ContinuousListeningArea area = (ContinuousListeningArea)facility.getFirstSpaceArea( space );
            int numSamplesInArea = area.getNumberOfSamplePoints();
            
            System.out.println( "\n\n\n\n\n\nOptimizer.Configure Room - number of samples = " + numSamplesInArea + "\n\n\n" );
        }
                
            //  based solely on compatibility, get set of loudspeakers
            //  for build system that make sense
        
        facility.clearSpaceConfigs( space );
        
        LoudspeakerSystem[] systems = null;
        
        if( progressModel != null )
        {
            progressModel.setValue( matchingListProgressStart );
        }
    
        // With the compatibility filter on, the first pass tries exact matches only and may fall
        // back to exceeding systems further down. With it off, matching and exceeding systems are
        // searched together in one pass, so no second pass follows.
        if( space.getCompatibilityFilter() )
        {
            systems = configurator.getMatchingSystems(
                    space,
                    space.getCandidateSystems(),
                    facility );
        }
        else
        {
            systems = configurator.getMatchingOrExceedingSystems(
                    space,
                    space.getCandidateSystems(),
                    facility );
        }
        
        LoudspeakerConfiguration config = null;
        LoudspeakerConfiguration[] configs = null;
        
        // A null or empty candidate array skips configureList and leaves config null, which sends
        // control to the fallback branches below.
        if( ( systems != null ) && ( systems.length > 0 ) )
        {
            configureList(  facility,
                            space, systems,
                            progressModel, configureListTaskLength );
            // configureList stores its results on the facility instead of returning them, so they
            // are read back here.
            configs = facility.getSpaceConfigs(space);

                //  troubleshoot only

            if( this.debug_configureRoom )
            {
                System.out.println( "\n\n\n\n\nconfigs" );
                
                for( int i = 0; i < configs.length; i++ )
                {
                    System.out.println( "\n\n\nconfig [" + i + "]" );
                    dumpConfigPenalties( configs[ i ], "Optimized" );
                }
            }
                        
            // The evaluator's pick across every stored config becomes the room's answer. A null
            // pick is treated as no solution and falls through to the fallbacks.
            config = evaluator.getBestLoudspeakerConfiguration( configs );
        }
        else
        {
            System.out.println( "\nNo Compatible Systems in Initial Candidate List" );
        }

        // Success path. The chosen config is stored as the space's best, optional debug dumps run,
        // and progress jumps straight to progressEnd, which skips the exceeding pass's share.
        if( config != null )
        {
                //  found configuration that exactly meets requirements
            
            facility.setBestSpaceConfig(space, config);
            
            if( this.debug_configureRoom && this.debug_config )
            {
                config.dump( this.dump_loudspeakers );
            }
            
            if( this.debug_configureRoom && ! this.debug_config && this.debug_config_stats )
            {
                config.dumpStats();
            }
            
            if( this.debug_configureRoom && this.debug_space )
            {
                space.dumpState();
            }
            
            // Debug comparison only. It reruns both simulators on the first area and prints their
            // measures, without changing the best config already stored.
            if( this.compareStrategies )
            {
                ListeningArea[] areas = facility.getSpaceAreas( space );
                compareSimMethods( areas[ 0 ], space, config );
            }
            
            if( progressModel != null )
            {
                progressModel.setValue( progressEnd );
            }

            return;
        }

            //  Instantiate a dummy config and return
        
        if( ! space.getCompatibilityFilter() )
        {
            // With the filter off, the single pass already included exceeding systems, so nothing
            // is left to try. An empty config from newSpaceConfig is stored as best, so the space
            // always ends with a best config set.
            config = facility.newSpaceConfig( space );
            facility.setBestSpaceConfig(space, config);
            
            System.out.println("\nNo solution meets requirements\n");
            
            if( progressModel != null )
            {
                progressModel.setValue( progressEnd );
            }

            return;
        }
        
            //  Loop around, try the other systems ...
        
        System.out.println( "No solution exactly meets requirements ..." );
        System.out.println( "Try solutions that exceed requirements" );
        
        if( progressModel != null )
        {
            progressModel.setValue( matchingListProgressEnd );
        }
            
        if( progressModel != null )
        {
            progressModel.setValue( exceedListProgressStart );
        }
        
        // Configs left from the matching pass are dropped so that the evaluator below chooses only
        // among exceeding systems.
        facility.clearSpaceConfigs( space );
        
        // Second pass, reached only by spaces with the filter on: systems that exceed the
        // requirements, run in the remaining share of the progress span.
        systems = configurator.getExceedingSystems( 
                space,
                space.getCandidateSystems(),
                facility );
        
        config = null;
        
        if( ( systems != null ) && ( systems.length > 0 ) )
        {
            // This pass gets taskLength minus the matching share; for taskLength 100 that is 100 -
            // 95 = 5 units.
            configureList(  facility,
                            space, systems,
                            progressModel, exceedListProgressEnd - exceedListProgressStart );
            configs = facility.getSpaceConfigs(space);

                //  troubleshoot only

            if( this.debug_configureRoom )
            {
                System.out.println( "\n\n\n\n\nconfigs" );
                
                for( int i = 0; i < configs.length; i++ )
                {
                    System.out.println( "\n\n\nconfig [" + i + "]" );
                    dumpConfigPenalties( configs[ i ], "Optimized" );
                }
            }
            
            config = evaluator.getBestLoudspeakerConfiguration( configs );
        }
        else
        {
            System.out.println("No Compatible Systems in Exceeding Candidate List\n");
        }
        
        if( progressModel != null )
        {
            progressModel.setValue( exceedListProgressEnd );
        }

        if( config != null )
        {
            // An exceeding solution is stored the same way as an exact one, so callers cannot tell
            // from the stored config which pass produced it, apart from the printed message.
            facility.setBestSpaceConfig( space, config );        
            System.out.println("Solution found that Exceeds requirements\n");
            
            if( progressModel != null )
            {
                progressModel.setValue( progressEnd );
            }

            return;
        }
        else
        {
                //  Could not find solution
            
            config = facility.newSpaceConfig( space );
            // As on every other exit, some best config is stored (here an empty one) and progress
            // is moved to progressEnd.
            facility.setBestSpaceConfig( space, config );
            System.out.println("No solution exceeds requirements\n");
            
            if( progressModel != null )
            {
                progressModel.setValue( progressEnd );
            }
            return;
        }
    }
    
    
    /**
     * Fills the facility's config list for one space from the given systems. The systems are
     * fill-filtered, one layout node is estimated per remaining system, and the budget filter
     * keeps an affordable subset. Affordable configs are laid out and optimized first. Over-budget
     * ones are tried only when none of the affordable results is acceptable or forceExpensiveIfAny
     * is set, and in that case they replace the affordable results on the facility.
     */
    private void configureList(
            Facility facility,
            AcousticSpace space,
            LoudspeakerSystem[] systems,
            BoundedRangeModel progressModel, int progressTaskLength )
    {
            //  a space can have multiple areas,
            //  but an acoustic space can only support one
            //  with the other areas forced to be a derivitive
       
        ListeningArea[] areas = facility.getSpaceAreas( space );
           
            //  for now since each space only has one area,
            //    just get the first one..
        
        ListeningArea area = areas[ 0 ];
        
        // Cleared again here so configs from an earlier pass cannot mix with this list, whichever
        // caller reached this method.
        facility.clearSpaceConfigs( space );
        
        if( this.DUMP_ESTIMATE_SUMMARY )
        {
            // Debug only; like configureRoom's debug block, it assumes the first area is a
            // ContinuousListeningArea.
            int numRegions = ((ContinuousListeningArea)area).getNumRegions();
            
            if( numRegions > 1 )
            {
                System.out.println("\n\n\nEstimate Summary: << " + numRegions + " >> regions\n" );
            }
            else
            {
                System.out.println("\n\n\nEstimate Summary: only < 1 > region\n" );
            }
        }
        
        // If fill filtering leaves nothing, the method ends with the facility's config list for
        // the space still cleared.
        LoudspeakerSystem[] prunedSystems = this.configurator.getFillFilteredList(
                systems,
                area, space, facility );
        
        if( prunedSystems != null && prunedSystems.length > 0 )
        {
            // The returned vector runs parallel to prunedSystems: element i is the estimated
            // layout node for prunedSystems[i]. That is why the loop below indexes both with the
            // same i.
            Vector systemNodeList = configurator.estimateLoudspeakerSystemConfigurations(
                    space,
                    prunedSystems,
                    facility );

            // The loop below walks this array and prunedSystems side by side by system index. It
            // assumes the budget filter keeps systems in the same relative order as prunedSystems.
            LoudspeakerConfiguration[] origConfigList =
                    this.configurator.getBudgetFilteredList( prunedSystems, systemNodeList, areas, space, facility );

            int numOriginalSystems = origConfigList.length;
            // Whatever the budget filter dropped counts as expensive. With 7 pruned systems and 5
            // kept, 2 expensive slots are allocated.
            int numExpensiveSystems = prunedSystems.length - numOriginalSystems;

            // usedIndex walks origConfigList, the budgeted configs; unusedIndex is the next free
            // slot in the expensive lists.
            int usedIndex = 0,
                    unusedIndex = 0;

                //  the expensiveConfigList will contain systems not used in origConfigList

            LoudspeakerConfiguration[] expensiveConfigList = new LoudspeakerConfiguration[ numExpensiveSystems ];
            LoudspeakerConfiguration[] alternateExpensiveConfigList = null;
            LoudspeakerConfiguration[] alternateConfigList = null;
            
            // The alternate arrays exist only for the second layout pass. They stay null when
            // considerHexLayout is off, and every use of them below is guarded by the same flag.
            if( this.considerHexLayout )
            {
                alternateConfigList = new LoudspeakerConfiguration[ numOriginalSystems ];
                alternateExpensiveConfigList = new LoudspeakerConfiguration[ numExpensiveSystems ];
            }

                //  pull out bookkeeping from Budget
                
            for( int i = 0; i < prunedSystems.length; i++ )
            {
                // Two-pointer merge. Each pruned system either equals the next budgeted system by
                // system index, which advances usedIndex, or is moved to the expensive list. For
                // example, pruned A,B,C,D with budgeted A,C: A and C match, B goes to expensive
                // slot 0, and D reaches the else branch once usedIndex hits 2 and goes to slot 1.
                int originalSysIndex = prunedSystems[ i ].getSystemIndex();
                    
                String origStr = prunedSystems[ i ].getSpeakerSystemName();

                if( usedIndex < origConfigList.length )
                {
                        //  assump structure of Budgeted list hasn't changed

                    int usedSysIndex = origConfigList[usedIndex].getLoudspeakerSystem().getSystemIndex();
                    String usedStr = origConfigList[usedIndex].getLoudspeakerSystem().getSpeakerSystemName();

                    if( this.debug_configureList || this.debug_expensive_pass )
                    {
                        System.out.println(
                            "Compare original system [" + i + "] (" + origStr + ": " + originalSysIndex + ") to " +
                            "used system [" + usedIndex + "] (" + usedStr + ": " + usedSysIndex + ")" );
                    }

                    if( originalSysIndex == usedSysIndex )
                    {
                        if( this.considerHexLayout )
                        {
                            // The alternate gets its own copy of the estimated node, so the second
                            // layout pass can change it without touching the node stored in
                            // systemNodeList.
                            LoudspeakerConfiguration config = new DefaultLoudspeakerConfiguration();
                            config.setLoudspeakerSystem( prunedSystems[ i ] );

                            LayoutNode node = (LayoutNode)systemNodeList.elementAt( i );
                            LayoutNode copy = node.copy();
                            config.setLayoutNode( copy );
                            
                            // Stored at usedIndex rather than i, so alternateConfigList[k] pairs
                            // with origConfigList[k] when the two are compared later.
                            alternateConfigList[ usedIndex ] = config;
                        }
                        
                        usedIndex++;
                        
                        if( this.debug_configureList || this.debug_expensive_pass )
                        {
                            System.out.println( "Increment usedIndex to " + usedIndex );
                        }
                    }
                    else    //  save in expensive list
                    {
                        if( this.debug_configureList || this.debug_expensive_pass )
                        {
                            System.out.println( "Add to new list at index " + unusedIndex );
                        }
                        
                        LoudspeakerConfiguration config = new DefaultLoudspeakerConfiguration();
                        config.setLoudspeakerSystem( prunedSystems[ i ] );
                        // The expensive config takes the estimated node itself. Only its alternate
                        // twin receives a copy.
                        config.setLayoutNode((LayoutNode)systemNodeList.elementAt(i));

                        expensiveConfigList[unusedIndex] = config;
                        
                        if( this.considerHexLayout )
                        {
                            config = new DefaultLoudspeakerConfiguration();
                            config.setLoudspeakerSystem( prunedSystems[ i ] );

                            LayoutNode node = (LayoutNode)systemNodeList.elementAt( i );
                            LayoutNode copy = node.copy();
                            config.setLayoutNode( copy );
                            
                            alternateExpensiveConfigList[ unusedIndex ] = config;
                        }

                        unusedIndex++;

                        if( this.debug_configureList || this.debug_expensive_pass )
                        {
                            System.out.println( "Increment unusedIndex to " + unusedIndex );
                        }
                    }
                }
                else
                {
                    if( this.debug_configureList || this.debug_expensive_pass )
                    {
                        System.out.println( "Use original system [" + i + "] (" + origStr + ": " + originalSysIndex + ") since not in used list" );
                    }

                    if( this.debug_configureList || this.debug_expensive_pass )
                    {
                        System.out.println( "Add to new list at index " + unusedIndex );
                    }

                    LoudspeakerConfiguration config = new DefaultLoudspeakerConfiguration();
                    config.setLoudspeakerSystem( prunedSystems[ i ] );
                    config.setLayoutNode( (LayoutNode)systemNodeList.elementAt( i ) );

                    expensiveConfigList[ unusedIndex ] = config;
                    
                    if( this.considerHexLayout )
                    {
                        config = new DefaultLoudspeakerConfiguration();
                        config.setLoudspeakerSystem( prunedSystems[ i ] );

                        LayoutNode node = (LayoutNode)systemNodeList.elementAt( i );
                        LayoutNode copy = node.copy();
                        config.setLayoutNode( copy );
                        
                        alternateExpensiveConfigList[ unusedIndex ] = config;
                    }
                        
                    unusedIndex++;

                    if( this.debug_configureList || this.debug_expensive_pass )
                    {
                        System.out.println( "Increment unusedIndex to " + unusedIndex );
                    }
                }
            }  // end loop

            // This check only prints. Processing continues with whatever the expensive list holds.
            if( unusedIndex != numExpensiveSystems )
            {
                System.out.println( "\n$$$$$$$$$\nFailed Algorithm: Unculled by price\n$$$$$$$$$\n" );
            }
            
            LoudspeakerSystem[] expensiveSystemList = null,
                    originalSystemList = null;
            
            if( this.considerHexLayout )
            {
                    //  for troubleshooting purposes
                
                expensiveSystemList = new LoudspeakerSystem[ numExpensiveSystems ];
                originalSystemList  = new LoudspeakerSystem[ numOriginalSystems ];
                
                for( int i = 0; i < numOriginalSystems; i++ )
                {
                    originalSystemList[ i ] = origConfigList[ i ].getLoudspeakerSystem();
                }
                
                for( int i = 0; i < numExpensiveSystems; i++ )
                {
                    expensiveSystemList[ i ] = expensiveConfigList[ i ].getLoudspeakerSystem();
                }
            }
            
            // With hex layout the budgeted list gets 9/20 of the span and its alternate another
            // 9/20; without it, this list gets 18/20. For progressTaskLength 95 that is 42 or 85
            // units. configureSubList can replace entries of origConfigList in place with
            // optimized configs, and the comparisons below read those replacements.
            configureSubList(
                    facility, space, origConfigList,
                    progressModel, progressTaskLength * ( this.considerHexLayout ? 9 : 18 ) / 20  );

            if( this.considerHexLayout )
            {
                    //  general step complete, now consider
                    //  consider height and width alignment

                SpeakerLayout speakerLayout = TrimmingSpeakerLayout.theInstance();

                // The layout singleton is shared. Its grid flag is flipped only for the alternate
                // pass and restored right after, so later layouts elsewhere keep the original
                // setting.
                boolean oldForceVal = speakerLayout.getForceRectangularGrid();

                speakerLayout.setForceRectangularGrid( ! oldForceVal );

                configureSubList(
                        facility, space, alternateConfigList,
                          progressModel, ( progressTaskLength * 9 / 20 ) );

                speakerLayout.setForceRectangularGrid( oldForceVal );
                
                    //  determine which is less expensive

                LoudspeakerConfiguration[] bestConfigs = new LoudspeakerConfiguration[ origConfigList.length ];
                
                if( this.debug_configureList || this.debug_hex )
                {
                    System.out.println( "\nOriginal Config list\n" );

                    for( int i = 0; i < origConfigList.length; i++ )
                    {
                        origConfigList[ i ].getLoudspeakerSystem().getSystemIndex();
                        String origStr = origConfigList[ i ].getLoudspeakerSystem().getSpeakerSystemName();

                        LayoutNode node = origConfigList[ i ].getLayoutNode();
                        String nodeStr = "\t(" + node.getMids() + ", " + node.getFills() + ", " + node.getBass() + ")";

                        System.out.println( "    System [" + i + "] <" + origStr + ">" + nodeStr  );
                        
                        if( this.debug_configureList || this.debug_hex_verbose )
                        {
                            origConfigList[ i ].dump();
                        }
                    }
                    
                    System.out.println( "\nAlternate Config list\n" );

                    for( int i = 0; i < alternateConfigList.length; i++ )
                    {
                        alternateConfigList[ i ].getLoudspeakerSystem().getSystemIndex();
                        String origStr = alternateConfigList[ i ].getLoudspeakerSystem().getSpeakerSystemName();

                        LayoutNode node = alternateConfigList[ i ].getLayoutNode();
                        String nodeStr = "\t(" + node.getMids() + ", " + node.getFills() + ", " + node.getBass() + ")";        
                        
                        System.out.println( "    System [" + i + "] <" + origStr + ">" + nodeStr  );
                        
                        if( this.debug_configureList || this.debug_hex_verbose )
                        {
                            alternateConfigList[ i ].dump();
                        }
                    }
                    
                    System.out.println();
                }
                
                // Each slot pairs the budgeted layout with the alternate layout of the same
                // system. If one side is null the other is taken; otherwise the evaluator picks
                // between the two. A system-index mismatch is only reported, and the pair is still
                // compared.
                for( int i = 0; i < alternateConfigList.length; i++ )
                {
                    if( origConfigList[ i ] == null )
                    {
                        bestConfigs[ i ] = alternateConfigList[ i ];
                    }
                    else if( alternateConfigList[ i ] == null )
                    {
                        bestConfigs[ i ] = origConfigList[ i ];
                    }
                    else
                    {
                        int indexOrg = origConfigList[ i ].getLoudspeakerSystem().getSystemIndex();
                        int indexAlt = alternateConfigList[ i ].getLoudspeakerSystem().getSystemIndex();

                        if( indexOrg != indexAlt )
                        {
                            System.out.println( "Systems do not match!! [" + indexOrg + "], [" + indexAlt + "]" );
                        }

                        LoudspeakerConfiguration[] choices = new LoudspeakerConfiguration[ 2 ];
                        choices[ 0 ] = origConfigList[ i ];
                        choices[ 1 ] = alternateConfigList[ i ];

                        bestConfigs[ i ] = evaluator.getBestLoudspeakerConfiguration( choices );

                            //  troubleshooting only
                        
                        if( this.dump_comparison )
                        {
                            // The printed label follows node cost alone, with ties reported as the
                            // original. It is computed separately from the evaluator's pick stored
                            // just above.
                            double priceOrg = choices[ 0 ].getLoudspeakerNodeCost();
                            double priceAlt = choices[ 1 ].getLoudspeakerNodeCost();
                            
                            String systemName = origConfigList[ i ].getLoudspeakerSystem().getSpeakerSystemName();
                            
                            if( priceOrg <= priceAlt )
                            {
                                System.out.println(
                                    "Best [" + systemName + "]" + "\t" + "is the original:" + 
                                    "\t$" + priceOrg + "\t$" + priceAlt );
                            }
                            else
                            {
                                System.out.println(
                                    "Best [" + systemName + "]" + "\t" + "is the alternative:" +
                                    "\t$" + priceOrg + "\t$" + priceAlt );
                            }
                        }
                        
                        if( this.debug_configureList || this.debug_hex_verbose )
                        {
                            bestConfigs[ i ].dump();
                        }
                    }
                }
                
                // With summaries on, the line is ended; otherwise a dot is printed as a compact
                // progress mark for each list compared.
                if( this.DUMP_ESTIMATE_SUMMARY )
                {
                    System.out.println( );
                }
                else
                {
                    System.out.print( "." );
                }
                
                // Only non-null picks are added, so a slot where both layouts are null adds
                // nothing to the facility.
                for( int i = 0; i < origConfigList.length; i++ )
                {
                    if( bestConfigs[ i ] != null )
                    {
                        facility.addSpaceConfig( space, bestConfigs[ i ] );
                    }
                }
            }
            else
            {
                for( int i = 0; i < origConfigList.length; i++ )
                {
                    if( origConfigList[ i ] != null )
                    {
                        facility.addSpaceConfig( space, origConfigList[ i ] );
                    }
                }
            }
            
                //  all done if no expensive systems
            
            if( numExpensiveSystems == 0 )
            {
                // Without over-budget systems, the affordable results already on the facility are
                // final.
                return;
            }

                //  Look if anything approaching barely meets requirements
            
            LoudspeakerConfiguration[] configs = facility.getSpaceConfigs( space );
           
           // If any affordable config is acceptable, the search stops here, unless
           // forceExpensiveIfAny asks to try the over-budget systems anyway.
           int numberOfAcceptableConfigs = this.evaluator.getNumAcceptableConfigs( configs );
            
            if( ! this.forceExpensiveIfAny && numberOfAcceptableConfigs > 0 )
            {
                return;
            }

            System.out.println( "No inexpensive solution found, try remaining systems" );
            // Clearing drops the affordable configs, so from here on the facility holds only
            // over-budget results, and configureRoom's evaluator chooses among those alone.
            facility.clearSpaceConfigs( space );

            // The over-budget lists get the last share of the span: 1/20 each with hex layout,
            // 2/20 without. For 95 units that is 95*1/20 = 4 or 95*2/20 = 9.
            configureSubList(
                    facility, space, expensiveConfigList,
                    progressModel, ( progressTaskLength * ( this.considerHexLayout ? 1 : 2 ) ) / 20);
            
            if( this.considerHexLayout )
            {
                    //  still need to populate config list with remaining systems
            
                SpeakerLayout speakerLayout = TrimmingSpeakerLayout.theInstance();

                boolean oldForceVal = speakerLayout.getForceRectangularGrid();

                // Same flip-and-restore of the shared grid flag as for the budgeted alternate
                // pass.
                speakerLayout.setForceRectangularGrid( ! oldForceVal );

                configureSubList(
                        facility, space, alternateExpensiveConfigList,
                            progressModel, ( progressTaskLength * 1 / 20 ) );

                speakerLayout.setForceRectangularGrid( oldForceVal );

                    //  determine which is less expensive

                LoudspeakerConfiguration[] bestConfigs = new LoudspeakerConfiguration[ expensiveConfigList.length ];

                if( this.debug_configureList || this.debug_hex )
                {
                    System.out.println( "\nOriginal Config list\n" );

                    for( int i = 0; i < expensiveConfigList.length; i++ )
                    {
                        expensiveConfigList[ i ].getLoudspeakerSystem().getSystemIndex();
                        String origStr = expensiveConfigList[ i ].getLoudspeakerSystem().getSpeakerSystemName();

                        LayoutNode node = expensiveConfigList[ i ].getLayoutNode();
                        String nodeStr = "\t(" + node.getMids() + ", " + node.getFills() + ", " + node.getBass() + ")";        
                        
                        System.out.println( "    System [" + i + "] <" + origStr + ">" + nodeStr  );

                        if( this.debug_configureList || this.debug_hex_verbose )
                        {
                            expensiveConfigList[ i ].dump();
                        }
                    }

                    System.out.println( "\nAlternate Config list\n" );

                    for( int i = 0; i < alternateExpensiveConfigList.length; i++ )
                    {
                        alternateExpensiveConfigList[ i ].getLoudspeakerSystem().getSystemIndex();
                        String origStr = alternateExpensiveConfigList[ i ].getLoudspeakerSystem().getSpeakerSystemName();

                        LayoutNode node = alternateExpensiveConfigList[ i ].getLayoutNode();
                        String nodeStr = "\t(" + node.getMids() + ", " + node.getFills() + ", " + node.getBass() + ")";        
                        
                        System.out.println( "    System [" + i + "] <" + origStr + ">" + nodeStr  );

                        if( this.debug_configureList || this.debug_hex_verbose )
                        {
                            alternateExpensiveConfigList[ i ].dump();
                        }
                    }

                    System.out.println();
                }
                
                // Same pairing as for the budgeted list. Here, however, the debug label compares
                // object identity with the evaluator's pick rather than comparing costs.
                for( int i = 0; i < alternateExpensiveConfigList.length; i++ )
                {
                    if( expensiveConfigList[ i ] == null || alternateExpensiveConfigList[ i ] == null )
                    {
                        bestConfigs[ i ] = ( expensiveConfigList[ i ] != null ? expensiveConfigList[ i ] : alternateExpensiveConfigList[ i ] );
                        continue;
                    }

                    int indexOrg = expensiveConfigList[ i ].getLoudspeakerSystem().getSystemIndex();
                    int indexAlt = alternateExpensiveConfigList[ i ].getLoudspeakerSystem().getSystemIndex();

                    if( indexOrg != indexAlt )
                    {
                        System.out.println( "Systems do not match!! [" + indexOrg + "], [" + indexAlt + "]" );
                    }

                    LoudspeakerConfiguration[] choices = new LoudspeakerConfiguration[ 2];
                    choices[ 0 ] = expensiveConfigList[ i ];
                    choices[ 1 ] = alternateExpensiveConfigList[ i ];

                    bestConfigs[ i ] = evaluator.getBestLoudspeakerConfiguration( choices );
                    
                    if( this.dump_comparison )
                    {
                        double priceOrg = choices[ 0 ].getLoudspeakerNodeCost();
                        double priceAlt = choices[ 1 ].getLoudspeakerNodeCost();

                        String systemName = expensiveConfigList[ i ].getLoudspeakerSystem().getSpeakerSystemName();

                        if( bestConfigs[ i ] == expensiveConfigList[ i ] )
                        {
                            System.out.println(
                                "Best [" + systemName + "]" + "\t" + "is the original:" + 
                                "\t$" + priceOrg + "\t$" + priceAlt );
                        }
                        else
                        {
                            System.out.println(
                                "Best [" + systemName + "]" + "\t" + "is the alternative:" +
                                "\t$" + priceOrg + "\t$" + priceAlt );
                        }
                    }

                    if( this.debug_configureList || this.debug_hex_verbose )
                    {
                        bestConfigs[ i ].dump();
                    }
                }

                // Always prints a blank line after the expensive comparison, whether or not
                // summaries are enabled.
                System.out.println( );
                for( int i = 0; i < expensiveConfigList.length; i++ )
                {
                    if( bestConfigs[ i ] != null )
                    {
                        facility.addSpaceConfig( space, bestConfigs[ i ] );
                    }
                }
            }
            else
            {
                for( int i = 0; i < expensiveConfigList.length; i++ )
                {
                    if( expensiveConfigList[ i ] != null )
                    {
                        facility.addSpaceConfig( space, expensiveConfigList[ i ] );
                    }
                }
            }
        }
    }

    
    /**
     * Lays out, simulates, evaluates and, unless bypassed, optimizes every config of configList in
     * place. Progress starts from the model's current value, so the caller must leave the model
     * where the previous stage ended. Each config moves it proportionally: 4 configs over 40 units
     * set offsets 0, 10, 20 and 30, and the end value is set afterwards.
     */
    private void configureSubList(
            Facility facility,
            AcousticSpace space,
            LoudspeakerConfiguration[] configList,
            BoundedRangeModel progressModel, int progressTaskLength )
    {
        int progressStart = ( progressModel != null ? progressModel.getValue() : 0 );
        int progressEnd = progressStart + progressTaskLength;
        
        if( progressModel != null )
        {
            progressModel.setValue( progressStart );
        }
        
        ListeningArea[] areas = facility.getSpaceAreas( space );
        // Like the other helpers, this cast assumes the first area is continuous. numRegions only
        // decides the line format of the optimize summary.
        ContinuousListeningArea area = (ContinuousListeningArea)areas[ 0 ];
        
        int numRegions = area.getNumRegions();
                   
            //  set up for stepping down
        
        configurator.generateLoudspeakerSystemConfigurations( space, configList, facility );

        // Layout generation has already run for the whole array at once. Entries that are still
        // null are skipped below; the debug message treats them as failed layouts.
        if( this.debug_configureSubList || this.debug_optimization_steps )
        {
            System.out.println( "Initial configs layout done\n" );
        }
        
        if( this.DUMP_OPTIMIZE_SUMMARY )
        {
            System.out.println( "\nOptimization Summary\n" );
        }
                    
        for( int i = 0; i < configList.length; i++ )
        {
            if( progressModel != null )
            {
                // Integer math: i / length is never used on its own, so the progress steps stay
                // monotonic even for lists longer than the task length.
                progressModel.setValue( progressStart + progressTaskLength * i / configList.length );
            }
            
            LoudspeakerConfiguration config = configList[ i ];
            
            if( config == null )
            {
                if( this.debug_configureSubList )
                {
                    System.out.println( "\n\n\n\nIn AbstractOptimizer.configureRoom: Skip, Layout Failed for Config " + ( i + 1 ) );
                }
                
                continue;
            }
            
            LoudspeakerSystem system = config.getLoudspeakerSystem();
            
            if( this.debug_configureSubList )
            {
                System.out.println( "\n\n\n\nIn AbstractOptimizer.configureRoom: Evaluate config " + (i+1) );
            }
            
            if( this.debug_configureSubList || this.debug_optimization_steps )
            {
                System.out.println( "\n\n" );
                system.dump( false );
            }
            
            // Runs the octave simulation and then the evaluator on this config. This fills the
            // records and penalties that the debug dumps and the summary's hasAcousticPenalty
            // read.
            evaluateConfig( config, facility, space );
            
            if( this.debug_configureSubList && this.debug_config )
            {
                config.dump( true );
                dumpConfigPenalties( config, "Original" );
            }
            
                //  only deal with trimming after initial estimation
                //  OPTIMIZE AFTER GENERAL LAYOUT DETERMINED
            
            if( ! this.bypass_optimize )
            {
                config.getBassCoveragePenalty();
                config.getMidCoveragePenalty();
                
                if( this.DUMP_OPTIMIZE_SUMMARY )
                {
                    System.out.print( " < " );
                }

                if( this.debug_configureSubList )
                {
                    dumpConfigPenalties( config, "Pre Optimized" );
                }
                
                if( this.debug_configureSubList )
                {
                    config.getLayoutNode().dump( " .. before optimize config .. " );
                }
                // In this base class optimizeConfig throws IllegalArgumentException, so with
                // bypass_optimize false the loop only completes through a subclass override. An
                // override may return the same object or a new config.
                LoudspeakerConfiguration newConfig = optimizeConfig( config, facility, space );
                if( this.debug_configureSubList )
                {
                    newConfig.getLayoutNode().dump( " .. after optimize config .. " );
                }

                // A new config replaces the array entry. Because the caller holds the same array,
                // configureList's later pairing and storage see the optimized config.
                if( newConfig != config )
                {
                    if( this.debug_configureSubList )
                    {
                        System.out.println( "replace old config with new one since they differ" );
                    }
                    
                    LoudspeakerConfiguration oldConfig = configList[ i ];
                    configList[ i ] = newConfig;
                    
                    if( this.debug_configureSubList && this.debug_config )
                    {
                        newConfig.dump( false );
                    }
                }
                else
                {
                    if( this.debug_configureSubList )
                    {
                        System.out.println( "DO NOT replace old config with new one, same" );
                    }
                }

                if( this.debug_configureSubList )
                {
                    dumpConfigPenalties( configList[ i ], "Optimized" );
                }
                
                if( this.DUMP_OPTIMIZE_SUMMARY )
                {
                    System.out.print( " > " );
                }

                if( this.DUMP_OPTIMIZE_SUMMARY )
                {
                    String systemName = configList[ i ].getLoudspeakerSystem().getSpeakerSystemName();

                    // A config without an acoustic penalty is reported as passed. Multi-region
                    // spaces get one line each, while single-region spaces stay on one line with
                    // the following output.
                    if( ! configList[ i ].hasAcousticPenalty() )
                    {
                        if( numRegions > 1 )
                        {
                            System.out.println( "   \t[" + systemName + "] \tpassed optimize" );
                        }
                        else
                        {
                            System.out.print( "   \t[" + systemName + "] \tpassed optimize" + "\t" );
                        }
                    }
                    else
                    {
                        System.out.println( "   [" + systemName + "] \tfailed optimize" );
                    }
                }                
            }
        }

        if( progressModel != null )
        {
            // Set explicitly because the per-item steps above stop short of progressStart plus the
            // full length.
            progressModel.setValue( progressEnd );
        }
    }    
    
    
        //  ------------------------------------
        //     run algorithm iterations
        //  ------------------------------------

    /** Optimize choices presently available.
     */
    protected LoudspeakerConfiguration optimizeConfig(
            LoudspeakerConfiguration originalConfig, Facility facility, AcousticSpace space )
    {
            //  ONLY SUBCLASSES KNOW HOW TO OPTIMIZE
        
        throw new IllegalArgumentException("using AbstractOptimizer.optimizeConfig");
    }
    
    
    /**
     * Prints measures from the octave and the omnidirectional simulators for the same local mesh
     * points. If any argument is null, it returns after printing only the header. One measures
     * object is reused and not reset between the two runs.
     */
    public void compareSimMethods( ListeningArea area, AcousticSpace space, LoudspeakerConfiguration config)
    {
        System.out.println( "\n\n    ===================================\n"
                + "\n    In AbstractOptimizer, compareSimMethods" );
        
        if( area == null )
        {
            return;
        }
        
        if( space == null )
        {
            return;
        }
        
        if( config == null )
        {
            return;
        }
        
        // Both simulators read these same points, so the two dumps compare methods, not sample
        // sets.
        Vec3[] samples = area.getLocalMeshPoints( space );
        
        AcousticMeasures measures = new AcousticMeasuresImpl();
        
        Simulator octaveSimulator = OctaveSimulator.theInstance();
        
        Vector data = octaveSimulator.generateData( samples, space, config );
        octaveSimulator.calculateMeasures( data, measures, space, config );
        
        System.out.println( "\n\n    octave simulator\n" );
        measures.dump();
        
        Simulator omnidirectionalSimulator = OmnidirectionalSimulator.theInstance();
        
        data = omnidirectionalSimulator.generateData( samples, space, config );
        omnidirectionalSimulator.calculateMeasures( data, measures, space, config );
        
        System.out.println( "\n\n    low mid simulator\n" );
        measures.dump();
    }

    /** 
     *  After running, return best candidate LoudspeakerSystemConfiguration.
     */
    public LoudspeakerConfiguration getBestLoudspeakerConfiguration(
                                Facility facility, AcousticSpace space)
    {
        // Meaningful only after configureRoom or configureList has left configs for the space on
        // the facility.
        LoudspeakerConfiguration[] configs = facility.getSpaceConfigs(space);
        return evaluator.getBestLoudspeakerConfiguration( configs );
    }


    /** return subset of all possible systems associated with this AcousticSpace
     *    that meet compatibility, as well as fitting within the AirSpace, and
     *    of course simulated to meed test algorithms.
     */
    public LoudspeakerSystem[] getCompatibleSystems( AcousticSpace space, LoudspeakerSystem[] systems, Facility facility )
    {
        // This getter and the two below delegate straight to the configurator with the caller's
        // candidate array; nothing is filtered or stored here.
        return configurator.getCompatibleSystems( space, systems, facility );
    }


    public LoudspeakerSystem[] getColorCompatibleSystems( AcousticSpace space, LoudspeakerSystem[] systems, Facility facility )
    {
        return configurator.getColorCompatibleSystems( space, systems, facility );
    }

    
    /** return hand picked (by optimizer) list of matching systems - exact match to Gandalf Color.
     */
    public LoudspeakerSystem[] getMatchingSystems( AcousticSpace space, LoudspeakerSystem[] systems, Facility facility )
    {
        return configurator.getMatchingSystems( space, systems, facility );
    }

    
    /** Get Solution Systems for optimizer.  All possible systems
     * that could be used to solve for the given space.
     * 
     * The systems are in order of preference, as determined by the optimizer.
     */
    public LoudspeakerSystem[] getSolutionSystems( AcousticSpace space, Facility facility )
    {
        // Reads the configs stored by the last search for the space and lets the evaluator reduce
        // them to the systems of the acceptable ones.
        LoudspeakerConfiguration[] configs = facility.getSpaceConfigs(space);
        return evaluator.getAcceptableConfigSystems( configs );
    }
    
    
        
    public void evaluateConfig( LoudspeakerConfiguration config, Facility facility, AcousticSpace space )
    {
        // Always uses the octave simulator singleton, not the simulator field. Simulation must run
        // first because the evaluator then compares the simulated records against the
        // requirements.
        Simulator octaveSimulator = OctaveSimulator.theInstance();
        
            //  fill out records in config based on simulator
        octaveSimulator.simulateLoudspeakerConfig( config, facility, space );
    
            //  ok, we've run the acoustic model to evaluate this config
            //   now compare what we've simulated to what constitutes
            //   acceptability
        evaluator.evaluateLoudspeakerConfig( config, facility, space );
    }
    
    
        /** Assume Variance is zero - retest for other measures.
         */
    public void evaluateNonCoverageConfig( LoudspeakerConfiguration config, Facility facility, AcousticSpace space )
    {
        // Reads the first acoustic measure record, so config must already hold records from an
        // earlier simulation. An empty array throws ArrayIndexOutOfBoundsException.
        AcousticMeasureRecord[] measureRecords = config.getAcousticMeasureRecords();  //     original simulation
        
        AcousticMeasureRecord record = measureRecords[ 0 ];
        AcousticMeasures measures = record.getActualAcousticMeasures();
        
        Simulator octaveSimulator = OctaveSimulator.theInstance();
        
        // Recomputes the non-coverage measures into that record's existing measures object in
        // place; no new record is created.
        octaveSimulator.calculateNonCoverageMeasures( measures, space, config );
    }
    
        
    protected void dumpConfigPenalties( LoudspeakerConfiguration config, String label )
    {
        System.out.println( "\n--------------------------------------------" );

        // Each penalty is printed with three decimals through MyMath.format, under the given
        // label, so dumps taken before and after optimizing can be compared line by line.
        System.out.println( label + " Bass Variance Penalty: " + MyMath.format( config.getBassVariancePenalty(), 3 ) );
        System.out.println( label + " Mid  Variance Penalty: " + MyMath.format( config.getMidVariancePenalty(), 3 ) );

        System.out.println( label + " Bass Range Penalty: " + MyMath.format( config.getBassRangePenalty(), 3 ) );
        System.out.println( label + " Mid  Range Penalty: " + MyMath.format( config.getMidRangePenalty(), 3 ) );
        
        System.out.println( label + " Loudness Penalty: " + MyMath.format( config.getSPLPenalty(), 3 ) );
        System.out.println( "--------------------------------------------\n" );
    }
 
    
    /**
     * Rounds a requested speaker increment to a whole number of satellite-per-bass sets, with an
     * even result. Example: 6 sats and 2 bass give ratio 3; increment 5 becomes 6, giving 2 sets
     * and returning 6. Increment 1 becomes 2, giving 0 sets, raised to 1, so numUnits is 3, which
     * is odd and is raised to 4.
     */
    protected int adjustSystemIncrement( int numSats, int numBass, int increment )
    {
        // Checked before the division on the next statement, which would otherwise throw
        // ArithmeticException.
        if( numBass == 0 )
        {
            throw new IllegalArgumentException( "Optimizer.adjustSystemIncrement - number of bass = 0" );
        }
        
        int numUnits = increment,
            ratio = numSats / numBass;
        
        // The increment is made even before it is split into sets.
        if( MyMath.isOdd( numUnits ) )
        {
            numUnits++;
        }

        // Integer division gives ratio 0 whenever there are fewer satellites than bass units, for
        // example 3 sats over 4 bass.
        if( ratio == 0 )
        {
            throw new IllegalArgumentException( "Optimizer.adjustSystemIncrement - number of sats to bass = 0" );
        }
        
        // Floor division drops any remainder. For example, 8 units at ratio 3 give 2 sets, which
        // is 6 units.
        int sets = numUnits / ratio;
        
        if( this.debug_adjustSystemIncrement )
        {
            System.out.println( "   WiredThroughBassModule .. ratio = " + ratio + " numUnits: " + numUnits + ", sets: " + sets );
        }
        
        // At least one full set is always returned, even when the increment is smaller than the
        // ratio.
        if( sets < 1 )
        {
            sets = 1;
            
            if( this.debug_adjustSystemIncrement )
            {
                System.out.println( "   set sets to 1 since < 1" );
            }
        }
        
        numUnits = sets * ratio;
     
            if( this.debug_adjustSystemIncrement )
            {
                System.out.println( "   numUnits = sets * ratio = " + numUnits );
            }
            
        // An odd ratio times the sets can be odd again, so the final value is forced even. The
        // result may therefore be one more than a whole multiple of the ratio.
        if( MyMath.isOdd( numUnits ) )
        {
            numUnits++;
            
            if( this.debug_adjustSystemIncrement )
            {
                System.out.println( "   numUnits was odd, add 1 = " + numUnits );
            }
        }
        
        return numUnits;
    }


    protected AcousticMeasureRecord evaluateSamples( LoudspeakerConfiguration config,
                                    Facility facility, AcousticSpace space, ListeningArea area, Vec3[] samples )
    {
        // A fresh record bound to area is filled by the simulator and graded by the evaluator,
        // then returned. Nothing here attaches it to config.
        AcousticMeasureRecord record = new AcousticMeasureRecord( area );
        AcousticMeasures measures = record.getActualAcousticMeasures();
        
        Simulator octaveSimulator = OctaveSimulator.theInstance();
        octaveSimulator.simulateSamples( config, facility, space, measures, samples );
        
        this.evaluator.evaluateAcoustics( config, record );
        
        return record;
    }
    
    
        //  troubleshooting help only
    
    protected void setSimDebug( boolean flag )
    {
        // The debug flag lives on the shared simulator singleton, so it affects every caller until
        // it is reset.
        OctaveSimulator.theInstance().setDebug( flag );
    }

    
    protected boolean getSimDebug( )
    {
        return OctaveSimulator.theInstance().getDebug( );
    }
    
    
    protected Vec3[] getSamples( Vector worldSamples, AcousticSpace space )
    {
        // A null or empty vector throws IllegalArgumentException, so the debug dump below can
        // always read the first and last elements.
        if( worldSamples == null || worldSamples.size() == 0 )
        {
            throw new IllegalArgumentException( "Optimizer.getSamples received no points" );
        }
        
        Vec3[] samples = new Vec3[ worldSamples.size() ];
        // The presized array is filled in place; a non-Vec3 element throws ArrayStoreException.
        // The points are copied as they are, with no coordinate conversion here.
        samples = (Vec3[])worldSamples.toArray( samples );

        if( this.debug_getSamples )
        {
            System.out.print( "\nFirst Sample: " );
            samples[ 0 ].dump();
            System.out.print( "Last Sample: " );
            samples[ samples.length - 1 ].dump();

            if( samples[ 0 ].x() < -1.0 )
            {
                Thread.dumpStack();
            }
        }
        
        return samples;
    }
    
    
    protected void dumpNode( LayoutNode node, String label )
    {
        // Prints the mid, fill and bass counts of one layout node under the given label, all on
        // one line.
        System.out.println(
                "   " + label +
                "    numMids: " + node.getMids() +
                ", numFill: " + node.getFills() +
                ", numBass " + node.getBass() );
    }
        

        //  troubleshooting only
    
    public void dumpRegionVariance( LoudspeakerConfiguration config, Facility facility, AcousticSpace space )
    {
        int numMidSamples = 0,
            numFillSamples = 0,
            numBassSamples = 0;

        config.getLoudspeakerSystem();
        
        LayoutNode regionNode, areaNode;
        Vector midSampleVec, fillSampleVec;
        double currMidVariance, currBassVariance;
        Vec3[] midSamples, fillSamples, bassSamples;
        
        ContinuousListeningArea area = (ContinuousListeningArea)facility.getFirstSpaceArea( space );
        
        areaNode = config.getLayoutNode();
        
        // Each child of the config's layout node is one region node. Every region gets its own
        // simulations on just its own samples.
        for( int i = 0; i < areaNode.size(); i++ )
        {
            regionNode = areaNode.elementAt( i );
            
            midSampleVec = regionNode.getMidSamples();
            fillSampleVec = regionNode.getFillSamples();
            
            //     DON'T FORGET TO CONVERT FROM WORLD TO LOCAL!!!!!
            
            midSamples = this.getSamples( midSampleVec, space );
 
            AcousticMeasureRecord midRecord = evaluateSamples( config, facility, space, area, midSamples );
            currMidVariance = midRecord.getActualAcousticMeasures().getMidVariance();
            
            System.out.print( "  Region [" + i + "]\tmid var = " + MyMath.format( currMidVariance, 3 ) );
            
            // Without fill samples, the region's bass variance is read from the mid simulation.
            if( fillSampleVec == null || fillSampleVec.size() <= 0 )
            {
                    //  read off bass columm for fill samples
                
                currBassVariance = midRecord.getActualAcousticMeasures().getBassVariance();
            }
            else
            {
                fillSamples = this.getSamples( fillSampleVec, space );
                
                AcousticMeasureRecord fillRecord = evaluateSamples( config, facility, space, area, fillSamples );
                // currMidVariance is reused here to hold the fill variance, which is printed as
                // "fill var".
                currMidVariance = fillRecord.getActualAcousticMeasures().getMidVariance();
                
                System.out.print( "\tfill var = " + MyMath.format( currMidVariance, 3 ) );
            
                numMidSamples = midSamples.length;
                numFillSamples = fillSamples.length;

                // The bass sample set is the mids followed by the fills. With 30 mid and 10 fill
                // samples it holds 40 points, and the fills sit at indices 30 to 39.
                numBassSamples = numMidSamples + numFillSamples;

                bassSamples = new Vec3[ numBassSamples ];
                
                for( int k = 0, j = 0; k < numMidSamples; k++, j++ )
                {
                    bassSamples[ j ] = midSamples[ k ];
                }
                
                for( int k = 0, j = numMidSamples; k < numFillSamples; k++, j++ )
                {
                    bassSamples[ j ] = fillSamples[ k ];
                }
            
                AcousticMeasureRecord bassRecord = evaluateSamples( config, facility, space, area, bassSamples );
                currBassVariance = bassRecord.getActualAcousticMeasures().getBassVariance();
            }

            System.out.println( "\tbass var = " + MyMath.format( currBassVariance, 3) );
            
            System.out.println( "Number of mid samples = " + numMidSamples + ", fill = " + numFillSamples );
        }
    }
    
    
    /**
     * Builds and scores one hand-set config with fixed mid, fill and bass counts for the space's
     * first region. It sets bypass_optimize to true on this object and never resets it, so later
     * configureSubList calls also skip optimizing.
     */
    public void testLayout( Facility facility, AcousticSpace space,
                 LoudspeakerSystem sys, int numMids, int numFill, int numBass )
    {
        boolean dumpNumSamples = false;
        
        this.bypass_optimize = true;
        
        ListeningArea[] areas = facility.getSpaceAreas( space );
        ListeningArea area = areas[ 0 ];
        
        ReceiverRegion[] regions = ((ContinuousListeningArea)area).getRegions();
        
        facility.clearSpaceConfigs( space );
        LoudspeakerConfiguration config = new DefaultLoudspeakerConfiguration();
        
        // The area node is nested under the space node with the same counts, so a single-region
        // space has a two-level layout like the ones the configurator produces.
        LayoutNode spaceNode = this.configurator.newLayoutNode( numMids, numFill, numBass );
        
        LayoutNode areaNode = this.configurator.newLayoutNode( numMids, numFill, numBass );
        
        spaceNode.add( areaNode );
        config.setLayoutNode( spaceNode );
        
        config.setLoudspeakerSystem( sys );
            
        Vector samples = ((ContinuousListeningArea)area).getRegionSamples( regions[ 0 ]  );
        // The region samples are converted to the space's local 3D coordinates in place. Both
        // nodes then share that same Vector object.
        space.convertTo3DLocalSpace( samples );
        spaceNode.setMidSamples( samples );
        areaNode.setMidSamples( samples );

        if( dumpNumSamples )
        {
            System.out.println( "... < " + samples.size() + "> samples ..." );
        }
        
        LoudspeakerConfiguration[] configs = new LoudspeakerConfiguration[ 1 ];
        configs[ 0 ] = config;
        
        // The config is added before generation, and the list is read back from the facility
        // afterwards. Evaluation therefore covers whatever the facility holds for the space after
        // generateLoudspeakerSystemConfigurations runs.
        facility.addSpaceConfig( space, config );

        this.configurator.generateLoudspeakerSystemConfigurations( space, configs, facility );
        configs = facility.getSpaceConfigs( space );

        for( int i = 0; i < configs.length; i++ )
        {
            evaluateConfig( configs[ i ], facility, space );
        }

        // A best config is stored only when the evaluator returns one; otherwise the facility
        // keeps no best config from this call.
        config = evaluator.getBestLoudspeakerConfiguration( configs );

        if( config != null )
        {
            facility.setBestSpaceConfig( space, config );
        }
    }
    
    
    /**
     * Defaults to true, so configureRoom and configureList print estimate summaries, and the hex
     * comparison ends with a newline instead of a progress dot.
     */
    protected boolean DUMP_ESTIMATE_SUMMARY = true;
    protected boolean DUMP_OPTIMIZE_SUMMARY = false;
 
    protected boolean debug_local_minimum = false;
    
    /**
     * Defaults to true, so each original-versus-alternate pick prints both node costs.
     */
    protected boolean dump_comparison= true;
    
    protected double upgradeScale = 0.3;

    protected int spinStop = 20;
    
    protected int optimizedMaxLoop = 5;
    protected int nonoptimizedMaxLoop = 15;

    protected boolean use_non_opt_loop_max = false;  

    /**
     * When true, configureRoom sets the octave simulator's method from the space's shape before
     * searching.
     */
    protected boolean use_DG_speedup_switch = false;
    
    
    protected boolean split_mixed_penalty = true;
    protected boolean abort_if_config_not_populated = true;
    
    protected boolean independent_regions = true;
    
    /**
     * When true, every list gets a second layout pass with the rectangular-grid flag flipped, and
     * progress is split 9, 9, 1 and 1 twentieths instead of 18 and 2.
     */
    protected boolean considerHexLayout = true;

                //  general override
        private boolean general_debug = false;

        /**
         * These initializers copy general_debug's value when the object is built, because it is
         * declared above them. Changing general_debug afterwards does not update them, and with
         * its default of false they all start off.
         */
        protected boolean debug_optimization_steps = general_debug;

        protected boolean debug_incoming_node = general_debug;
        protected boolean debug_outgoing_node = general_debug;

        protected boolean debug_one_region = false;
        
        protected boolean debug_penalties = general_debug;
        
        protected boolean debug_copy_area = false;
        
        protected boolean debug_warning = false;
        
        protected boolean debug_config = false;
        protected boolean debug_config_stats = false;
        protected boolean debug_space = false;

        
            //  for troubleshooting
        
        protected boolean debug_expensive_pass = false;
        protected boolean debug_hex = false;
        protected boolean debug_hex_verbose = false;
        
        protected boolean dump_loudspeakers = false;
        

                //  configureRoom
        protected boolean debug_configureRoom = false;

                //  configureList
        protected boolean debug_configureList = false;

                //  configureSubList
        protected boolean debug_configureSubList = false;
        
            //  optimizeConfig
        
        protected boolean debug_optimizeConfig = general_debug;

                    //  generic optimizeMids
        
                protected boolean debug_optimizeMids = false;

                    //  trims and fills
        
                // Mid
                
                    protected boolean debug_optimizeOneRegionMids = false;

                    protected boolean debug_optimizeWallMids = general_debug;
                    protected boolean debug_optimizeFillMids = general_debug;
                    
                    protected boolean debug_trimFillMids = false;
                    protected boolean debug_trimWallMids = false;

                    protected boolean debug_trimOneRegionMids = false;

                    protected boolean debug_trimWallMidConfig = general_debug;
                    protected boolean debug_trimFillMidConfig = general_debug;

                // Bass
                
                    protected boolean debug_optimizeOneRegionBass = general_debug;
                    
                //  evaluateConfig
        protected boolean debug_evaluateRegionConfig = false;

                //  setWorstRegionVariance
        protected boolean debug_setWorstRegionVariance = false;
        
            //  adjustSystemIncrement
        protected boolean debug_adjustSystemIncrement = false;
        
            //  getSamples
        protected boolean debug_getSamples = false;
        
    /**
     * When true, configureRoom runs compareSimMethods on each exact-match result as a debug aid.
     */
    protected boolean compareStrategies = false;
    
    /**
     * When true, configureList tries the over-budget systems even if some affordable config is
     * already acceptable.
     */
    protected boolean forceExpensiveIfAny = false;

    /**
     * When true, configureSubList only simulates and evaluates, so the throwing base
     * optimizeConfig is never reached. testLayout sets it to true and nothing in this class sets
     * it back.
     */
    protected boolean bypass_optimize = false;
}
