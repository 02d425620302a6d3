/*
 * Narrows a list of loudspeaker systems down to those that suit one acoustic space, then lays out
 * each one that remains. Candidate arrays first pass through filters for power type, bandwidth,
 * mounting, outdoor exposure, color and response range, and then through the fill filter.
 * estimateLoudspeakerSystemConfigurations builds one layout node per system, and
 * getBudgetFilteredList pairs each node with its system by index to prune on cost and budget and
 * to create the configurations. generateLoudspeakerSystemConfigurations runs layoutConfig on each
 * configuration, which places mid-highs and bass modules, balances satellite systems, unifies
 * taps, wires satellites to bass boxes and moves the bass modules. Most geometric work is handed
 * to the AreaConfigurator in defaultConfigurator, which must be assigned before any of these
 * methods run.
 */
package com.tellalin.pro.lisamarie.algorithms.layout;

import com.tellalin.pro.acoustics.MyAcoustics;
import com.tellalin.pro.audio.device.Loudspeaker;
import com.tellalin.pro.audio.device.LoudspeakerConstants;
import com.tellalin.pro.audio.device.ProductFactory;
import com.tellalin.pro.audio.device.persistence.db.ModelKey;
import com.tellalin.pro.geometry.Vec3;
import com.tellalin.pro.graceland.model.AcousticSpace;
import com.tellalin.pro.graceland.model.ContinuousListeningArea;
import com.tellalin.pro.graceland.model.Facility;
import com.tellalin.pro.graceland.model.ListeningArea;
import com.tellalin.pro.graceland.model.RequirementConstants;
import com.tellalin.pro.math.MyMath;

import java.util.Iterator;
import java.util.Vector;

/**
 * This class has methods that are common to all configurators.
 */
public abstract class AbstractConfigurator implements Configurator {

    /*
     * Compute final SystemConfiguration: transfer the best
     * configuration to the solution and lay out the amplifiers.
     */
    public void generateSystemConfiguration(Facility facility) {
	
	AmpLayout layout = ChannelDrivenAmpLayout.theInstance();
	facility.getCandidateAmplifiers();

	SystemConfiguration systemConfiguration =
	    facility.getSystemConfiguration();
	// The solution is cleared before the best configuration is transferred into it, so the
	// amplifier layout that follows works from the transferred configuration alone.
	systemConfiguration.clearSystemSolution();
	systemConfiguration.transferBestToSolution();

	layout.automatedAmpLayout(systemConfiguration, facility);
    }
    
    /*
     * Estimate a layout node for each candidate system.
     */
    public Vector estimateLoudspeakerSystemConfigurations(AcousticSpace space,
							 LoudspeakerSystem[] systems,
							 Facility facility) {
	
	// An empty candidate array is rejected with an exception; a null array fails on the length
	// read.
	if (systems.length <= 0)  throw
				      new IllegalArgumentException("Attemting" +
				      		   " to estimate configs from" +
				      		   " a null candidate system " +
				      		   "list");
	int i;
	Vector systemNodeList = new Vector();

	
	
	// One node is produced per system, in the same order as the systems array, because
	// getBudgetFilteredList reads node i for system i with elementAt.
	for(i = 0; i < systems.length; i++) {	    
	    LayoutNode spaceNode = defaultConfigurator.estimateSystem(space,
								  systems[i],
								  facility);

	    systemNodeList.add(spaceNode);
	}

	return (systemNodeList);
    }

    //
    // Prune systems whose cost exceeds this multiple of the
    // lowest system cost.
    //
    protected boolean pruneByCost = true;
    protected double costPruneMultiplier = 2.3;

    /**
     * When true, layoutConfig returns false right after any mid-high layout pass that leaves the
     * configuration unpopulated, rather than going on to place bass modules.
     */
    protected boolean abortIfConfigNotPopulated = true;
    
    /**
     * Keeps the systems able to cover the space. When the mount preference is ceiling or floor,
     * the input array itself is returned unfiltered. Otherwise a system with a mid-high filler is
     * always kept, and one without a filler is kept only if defaultConfigurator finds no
     * unreachable area for its mid-high. The result is a new array in input order and may be
     * empty.
     */
    public LoudspeakerSystem[] getFillFilteredList(LoudspeakerSystem[] systems,
						      ListeningArea area,
						      AcousticSpace space,
						      Facility facility) {
	int i;
	boolean DEBUG_THIS = debug_unfillable_hole;

	Vector acceptableSystems = new Vector();

	int mountLocation = space.getMountLocationPreference();
	// Both ceiling and floor preferences count as ceiling style here.
	boolean ceilingStyle = (mountLocation == RequirementConstants.CEILING_MOUNT_LOCATION_PREFERENCE ||
				mountLocation == RequirementConstants.FLOOR_MOUNT_LOCATION_PREFERENCE);
	if (ceilingStyle) {
			    
			    
	    if (DEBUG_THIS)
		System.out.println("Keeping all systems, ceiling " +
				   "style layout"); 
			    
	    // This is the caller's own array reference, not a new filtered array as on the other path.
	    return(systems);
	}
		
	for (i = 0; i < systems.length; i++) {
	    if (systems[i].getMidHighFiller() != null) {
		acceptableSystems.add(systems[i]);
		if (DEBUG_THIS) System.out.println("Keeping system, has fill loudspeaker");
		continue;
	    }
	    // Only systems without a filler reach this check; with nothing to fill gaps, one
	    // unreachable area is enough to drop the system.
	    if (hasUnreachableArea(facility, space, systems[i].getMidHigh())) {
		if (DEBUG_THIS) System.out.println("Aborting system for unfillable hole:");
		if (DUMP_ESTIMATE_SUMMARY) {
		    String str = systems[i].getSpeakerSystemName();
		    System.out.println("   \tprune hole   [" + str + "]");
		}
	    } else {
		acceptableSystems.add(systems[i]);
		if (DEBUG_THIS) System.out.println("Keeping system, no hole in room");
	    }
	}
	
	
	LoudspeakerSystem[] data = new LoudspeakerSystem[acceptableSystems.size()];

	// toArray fills the presized array and returns it, so the cast is always valid.
	data = (LoudspeakerSystem[]) acceptableSystems.toArray(data);

	return(data);

    }

    /*
     * Filter out systems whose estimated cost is too high compared
     * to the cheapest system or exceeds the budget of the areas,
     * and create a configuration for each remaining system.
     */          
    
    public LoudspeakerConfiguration[] getBudgetFilteredList(LoudspeakerSystem[] systems,
							       Vector systemNodeList,
							       ListeningArea[] areas,
							       AcousticSpace space,
							       Facility facility) {
	
	// Filters by cost and budget, then wraps each system that survives in a new configuration
	// holding its node. systemNodeList must hold a LayoutNode at every index of systems, as built
	// by estimateLoudspeakerSystemConfigurations.
	int i;
	LayoutNode spaceNode = null;

	// find budget for the room
	double budget = 0.0;
	// The budget is the sum of each area's upper budget bound (index 1); for example, ranges
	// ending at 5000 and 3000 give 8000.
	for (i = 0; i < areas.length; i++) {
	    double[] range = areas[i].getBudgetRange();
	    budget = budget + range[1];
	    // Summing stops once the total reaches Double.MAX_VALUE, so an area with an unbounded
	    // upper limit leaves the budget at that maximum.
	    if (budget >= Double.MAX_VALUE) break;
	}

	Vector configs = new Vector();
	
	// Find the minimum cost node to use for prune by cost
	double lowestCost = Double.MAX_VALUE;
	double[] costArray = new double[systems.length];
	for (i = 0; i < systems.length; i++) {	    
	    spaceNode = (LayoutNode) systemNodeList.elementAt(i);
	    
	    Loudspeaker bass = systems[i].getBassModule();
	    Loudspeaker mid  = systems[i].getMidHigh();
	    Loudspeaker fill = systems[i].getMidHighFiller();
	    
	    // Cost is mids times the mid price, plus bass times the bass price and fills times the
	    // fill price when those components exist, formatted to two places. For example, 6 mids at
	    // 200.00 and 3 bass at 350.00 cost 2250.00. The lowest cost becomes the reference for the
	    // ratio test below.
	    costArray[i] = spaceNode.getMids() * mid.getPrice();
	    if (bass != null) costArray[i] += spaceNode.getBass() * bass.getPrice();
	    if (fill != null) costArray[i] += spaceNode.getFills() * fill.getPrice();
	    costArray[i] = MyMath.format(costArray[i],2);
	    if (costArray[i] < lowestCost) lowestCost = costArray[i];
	}
	
	// Say what you're doing
	if (DEBUG_ESTIMATE) {
	    System.out.println("     *****************************************************\n\n      Cost Array: (lowest: $" + 
				lowestCost + ")\n");
	    for (i = 0; i < costArray.length; i++) {
		spaceNode = (LayoutNode) systemNodeList.elementAt(i);
		System.out.println("        [" + (i + 1) + "]  $" + costArray[i] +
				   " (" + spaceNode.getMids() + ", " +
				   spaceNode.getFills() + ", " +
				   spaceNode.getBass() + ")");
	    }
	    System.out.println("\n     *****************************************************\n");
	}
	
	// check to see if the rooms are within budget
	for (i = 0; i < systems.length; i++) {
	    
	    String str = systems[i].getSpeakerSystemName();
	    spaceNode = (LayoutNode) systemNodeList.elementAt(i);
	    String nodeStr = "\t(" + spaceNode.getMids() + ", " +
		spaceNode.getFills() + ", " +
		spaceNode.getBass() + ")";
	    
	    // if the cost of this box is more than the predetermined
	    // multiple of the lowest cost box then prune the box.
	    double bubble = costArray[i]/ lowestCost;
	    
	    // With the cheapest system at 1000.00, a system costing 2400.00 has a ratio of 2.4, which
	    // is above 2.3, so it is pruned. One costing 2300.00 gives exactly 2.3 and is kept,
	    // because the test is strictly greater.
	    if (pruneByCost && bubble > costPruneMultiplier) {
		if (DUMP_ESTIMATE_SUMMARY) {
		    System.out.println("   \tprune cost   [" + str + "]\t$" +
				       costArray[i] + nodeStr);
		}
		continue;
	    }
	    
	    
	    // check against budget
	    if (costArray[i] > budget) {
		if (DUMP_ESTIMATE_SUMMARY) {
		    System.out.println("   \tprune budget [" + str + "]\t$" +
				       costArray[i] + nodeStr);
		}
		continue;
	    }
	    
	    
	    
	    if (DUMP_ESTIMATE_SUMMARY) {
		System.out.println("   [" + str + "]\t$" +
				   costArray[i] + nodeStr); 
	    }
	    
	    // add node to estimate and create system configuration
	    // that matches
	    LoudspeakerConfiguration config = new DefaultLoudspeakerConfiguration();
	    // The configuration holds the same node that was estimated for this system, so the later
	    // layout works on that node.
	    config.setLoudspeakerSystem(systems[i]);
	    config.setLayoutNode(spaceNode);
	    
	    configs.add(config);
	}

	if (DUMP_ESTIMATE_SUMMARY) {
	    System.out.println();
	}

	LoudspeakerConfiguration[] data = new LoudspeakerConfiguration[configs.size()];

	data = (LoudspeakerConfiguration[]) configs.toArray(data);

	return(data);
    }
    
    /**
     * Find loudspeaker systems compatible with the
     * specified acoustic space. These systems have
     * the required bandwidth, mounting location and
     * mount type - not necessarily the required
     * response. Add these systems to the candidate
     * array.
     */
    public LoudspeakerSystem[] getCompatibleSystems(AcousticSpace space,
						    LoudspeakerSystem[] systems,
						    Facility facility) {

   
	// Keeps systems that support the facility's power type and pass the bandwidth, mount and
	// environment checks; color is not checked here. The bandwidth floor comes only from the first
	// listening area. A null or area-less space throws, and the method returns null rather than an
	// empty array when nothing passes.
	int i;
	LoudspeakerSystem system;
	
	int power = facility.getVoltageType();
	
	
	if (space == null) throw 
			       new IllegalArgumentException("Null " +
							    "AcousticSpace");
	
	ListeningArea[] areas = facility.getSpaceAreas(space);
	
	if (areas.length == 0) throw 
				   new IllegalArgumentException("AcousticSpace "+
							"has no " +
							"ListeningAreas");
	
	double bandwidth = areas[0].getBassFloorFrequency();
	
	Vector compatibleSystems = new Vector();
	if (DEBUG_COMPATIBLE_SYSTEMS) {
	    System.out.println("\n %%%%%%%%%%%%%%%%%%\n Compatible Systems\n %%%%%%%%%%%%%%%%%%\n\n");
	}
	for (i = 0; i < systems.length; i++) {
	    system = systems[i];
	    if ((isPowerCompatible(system, power)) &&
		(isCompatible(system, bandwidth, space))) {
		compatibleSystems.add(system);
		if (DEBUG_COMPATIBLE_SYSTEMS) {
		    System.out.println("  System (" + (i + 1) +
				       "):");
		    system.dump(false);
		}
	    } else {
		if (DEBUG_COMPATIBLE_SYSTEMS) {
		    System.out.println("  System (" + (i + 1) +
				       ") Incompatible");
		    system.dump(false);
		}
	    }
	}
	
	// Callers must test for null, since an empty result is never returned as an array.
	if (compatibleSystems.size() <= 0) return (null);

	LoudspeakerSystem[] data = 
	    new LoudspeakerSystem[compatibleSystems.size()];

	data = (LoudspeakerSystem[]) compatibleSystems.toArray(data);

	return(data);
    }
   

    /**
     * Find loudspeaker systems compatible with the
     * specified acoustic space. These systems have
     * the required color options.
     */
    public LoudspeakerSystem[] getColorCompatibleSystems(AcousticSpace space,
							 LoudspeakerSystem[] systems,
							 Facility facility) {
	
	// Keeps only systems whose color capability meets the space's color requirement, with no power
	// or bandwidth check. It returns null when none qualify.
	if (space == null) throw 
			       new IllegalArgumentException("Null " +
							    "AcousticSpace");
	
	ListeningArea[] areas = facility.getSpaceAreas(space);
	
	if (areas.length == 0) throw 
				   new IllegalArgumentException("AcousticSpace "+
							"has no " +
							"ListeningAreas");
	
	Vector compatibleSystems = new Vector();
	if (DEBUG_COMPATIBLE_SYSTEMS) {
	    System.out.println("\n %%%%%%%%%%%%%%%%%%\n Color Compatible Systems\n %%%%%%%%%%%%%%%%%%\n\n");
	}

	
	for (int i = 0; i < systems.length; i++) {
	    LoudspeakerSystem system = systems[i];
	    if (isColorCompatible(system, space)) {
		compatibleSystems.add(system);
		if (DEBUG_COMPATIBLE_SYSTEMS) {
		    System.out.println("  System (" + (i + 1) +
				       "):");
		    system.dump(true);
		}
	    } else {
		if (DEBUG_COMPATIBLE_SYSTEMS) {
		    System.out.println("  System (" + (i + 1) +
				       ") Incompatible");
		}
	    }
	}
	
	if (compatibleSystems.size() <= 0) return (null);

	LoudspeakerSystem[] data = 
	    new LoudspeakerSystem[compatibleSystems.size()];

	data = (LoudspeakerSystem[]) compatibleSystems.toArray(data);

	return(data);
    }
  
    /**
     * Find loudspeaker systems compatible and matching
     * with the specified acoustic space. These systems
     * have the responses that meet requirements of the
     * specified acoustic space. Add these systems to
     * the candidate array.
     */
    public LoudspeakerSystem[] getMatchingSystems(AcousticSpace space,
						  LoudspeakerSystem[] systems,
						  Facility facility) {
	// Keeps systems that support the facility's power type and whose bandwidth floor lies inside
	// the range for the first area's response setting. It returns null when none qualify.
	int i;
	LoudspeakerSystem system;
	
	if (space == null) throw 
			       new IllegalArgumentException("Null " +
							    "AcousticSpace");

	int power = facility.getVoltageType();
	
	ListeningArea[] areas = facility.getSpaceAreas(space);
	
	if (areas.length == 0) throw 
				   new IllegalArgumentException("AcousticSpace "+
							"has no " +
							"ListeningAreas");
	
	double bandwidth      = areas[0].getBassFloorFrequency();
	int    responseSetting = areas[0].getResponseSetting();
	
	Vector compatibleSystems = new Vector();
	if (DEBUG_COMPATIBLE_SYSTEMS) {
	    System.out.println("\n %%%%%%%%%%%%%%%%%%\n Matching Systems\n %%%%%%%%%%%%%%%%%%\n\n");
	}
	
	for (i = 0; i < systems.length; i++) {
	    system = systems[i];
	    if ((isPowerCompatible(system, power)) &&
		(isMatchingSystem(system, bandwidth, 
				  responseSetting, space))) {
		compatibleSystems.add(system);
		if (DEBUG_COMPATIBLE_SYSTEMS) {
		    System.out.println("  System (" + (i + 1) +
				       "):");
		    system.dump(true);
		}
	    } else {
		if (DEBUG_COMPATIBLE_SYSTEMS) {
		    System.out.println("  System (" + (i + 1) +
				       ") Not a match");
		}
	    }
	}
	
	if (compatibleSystems.size() <= 0) return (null);

	LoudspeakerSystem[] data = 
	    new LoudspeakerSystem[compatibleSystems.size()];

	data = (LoudspeakerSystem[]) compatibleSystems.toArray(data);

	return(data);
    }
    
    /**
     * Find loudspeaker systems compatible and
     * exceeding the requirements of the
     * specified acoustic space. These systems
     * have the responses that exceed
     * the requirement.
     */
    public LoudspeakerSystem[] getExceedingSystems(AcousticSpace space,
						   LoudspeakerSystem[] systems,
						   Facility facility) {
	// Keeps systems whose bandwidth floor lies below the lower bound of the response range; unlike
	// the matching variants, no power-type check is applied. It returns null when none qualify.
	int i;
	LoudspeakerSystem system;
	
	if (space == null) throw 
			       new IllegalArgumentException("Null " +
							    "AcousticSpace");
	
	ListeningArea[] areas = facility.getSpaceAreas(space);
	
	if (areas.length == 0) throw 
				   new IllegalArgumentException("AcousticSpace "+
							"has no " +
							"ListeningAreas");
	

	
	double bandwidth      = areas[0].getBassFloorFrequency();
	int    responseSetting = areas[0].getResponseSetting();
	
	Vector compatibleSystems = new Vector();
	if (DEBUG_COMPATIBLE_SYSTEMS) {
	    System.out.println("\n %%%%%%%%%%%%%%%%%%\n Exceeding Systems\n %%%%%%%%%%%%%%%%%%\n\n");
	}
	
	for (i = 0; i < systems.length; i++) {
	    system = systems[i];
	    if (isExceedingSystem(system, bandwidth, 
				  responseSetting, space)) {
		compatibleSystems.add(system);
		if (DEBUG_COMPATIBLE_SYSTEMS) {
		    System.out.println("  System (" + (i + 1) +
				       "):");
		    system.dump(false);
		}
	    } else {
		if (DEBUG_COMPATIBLE_SYSTEMS) {
		    System.out.println("  System (" + (i + 1) +
				       ") Not Exceeded");
		    system.dump(false);
		}
	    }
	}
	
	if (compatibleSystems.size() <= 0) return (null);

	LoudspeakerSystem[] data = 
	    new LoudspeakerSystem[compatibleSystems.size()];

	data = (LoudspeakerSystem[]) compatibleSystems.toArray(data);

	return(data);
    }

    /**
     * Find loudspeaker systems compatible and
     * matching or exceeding the requirements of the
     * specified acoustic space. These systems
     * have the responses that meet or exceed
     * the requirement.
     */
    public LoudspeakerSystem[] getMatchingOrExceedingSystems(AcousticSpace space,
						   LoudspeakerSystem[] systems,
						   Facility facility) {
	// Keeps systems that support the power type and whose bandwidth floor is at most the upper
	// bound of the response range, so both matching and exceeding systems pass. It returns null
	// when none qualify.
	int i;
	LoudspeakerSystem system;
	
	if (space == null) throw 
			       new IllegalArgumentException("Null " +
							    "AcousticSpace");
	
	ListeningArea[] areas = facility.getSpaceAreas(space);
	
	if (areas.length == 0) throw 
				   new IllegalArgumentException("AcousticSpace "+
							"has no " +
							"ListeningAreas");
	

	
	int power = facility.getVoltageType();
	
	double bandwidth      = areas[0].getBassFloorFrequency();
	int    responseSetting = areas[0].getResponseSetting();
	
	Vector compatibleSystems = new Vector();
	if (DEBUG_COMPATIBLE_SYSTEMS) {
	    System.out.println("\n %%%%%%%%%%%%%%%%%%\n Matching or Exceeding Systems\n %%%%%%%%%%%%%%%%%%\n\n");
	}
	
	for (i = 0; i < systems.length; i++) {
	    system = systems[i];
	    if ((isPowerCompatible(system, power)) &&
		(isMatchingOrExceedingSystem(system, bandwidth, 
					     responseSetting, space))) {
		compatibleSystems.add(system);
		if (DEBUG_COMPATIBLE_SYSTEMS) {
		    System.out.println("  System (" + (i + 1) +
				       "):");
		    system.dump(false);
		}
	    } else {
		if (DEBUG_COMPATIBLE_SYSTEMS) {
		    System.out.println("  System (" + (i + 1) +
				       ") Not matched or exceeded");
		    system.dump(false);
		}
	    }
	}
	
	if (compatibleSystems.size() <= 0) return (null);

	LoudspeakerSystem[] data = 
	    new LoudspeakerSystem[compatibleSystems.size()];

	data = (LoudspeakerSystem[]) compatibleSystems.toArray(data);

	return(data);
    }
  
   
    /*
     * Satellite functions; allignment, and trim.
     */
    public void satelliteAllignment(LayoutNode units, 
				    LoudspeakerSystem system) {
	// Alignment and trim are both handed to defaultConfigurator for the given node and system.
	defaultConfigurator.satelliteAllignment(units, system);

    }

    public void satelliteAllignmentTrim(LayoutNode units, 
					LoudspeakerSystem system) {

        defaultConfigurator.satelliteAllignmentTrim(units, system);
    }


   public void generateLoudspeakerSystemConfigurations(AcousticSpace space,
						       LoudspeakerSystem[] systems,
						       Facility facility) {

       // This overload always throws; callers must first build configurations with
       // getBudgetFilteredList and pass them to the LoudspeakerConfiguration[] overload.
       throw new IllegalArgumentException("call generate with" +
					  " LoudspeakerSystems");
   } 
   /*
     * For the space, lay out each configuration; configurations
     * that fail to lay out are set to null in the list.
     */
    public void generateLoudspeakerSystemConfigurations(AcousticSpace space,
							LoudspeakerConfiguration[] configList,
							Facility facility) {
	
	
	// An empty configuration list is rejected; a null list fails on the length read.
	if (configList.length <= 0) throw 
					   new IllegalArgumentException("Attemting" +
							" to generate configs from" +
							" a null config list");
	
	if (DUMP_LAYOUT_SUMMARY) {
	    System.out.println("\nLayout Summary\n");
	}
	
	
	boolean success;
	int     i;
	
	for (i = 0; i < configList.length; i++) {
	    
	    if (dump_layout_node) {
		System.out.println("\n\n\nDump node before initial layout for config {" + i + "]");
		configList[i].getLayoutNode().dump(" > ");
	    }
	    // Each configuration is laid out on its own node with reallocation enabled.
	    success = layoutConfig(configList[i], facility,
				    space, configList[i].getLayoutNode());
	    
	    if (!success) {
		if (DEBUG_LAYOUT) System.out.println("layoutConfig FAILED, continue");
		if (DUMP_LAYOUT_SUMMARY) {
		    String str = configList[i].getLoudspeakerSystem().getSpeakerSystemName();
		    System.out.println("   \tprune initial layout   [" + str + "]");
		} 
	    } else if (DUMP_LAYOUT_SUMMARY) {
		String str = configList[i].getLoudspeakerSystem().getSpeakerSystemName();
		System.out.println("   [" + str + "] \thas initial layout");
	    }
	    
	    if (dump_layout_node) {
		System.out.println("\nDump node after initial layout for config {" + i + "]");
		configList[i].getLayoutNode().dump(" < ");
	    }
	    
	    // A failed entry is set to null only after the dump has read it, so the array keeps its
	    // length but can contain null entries that later code must skip.
	    if (!success) configList[i] = null;
	}
    }
    
    
    
    /**
     * Layout the speakers specified by the LoudspeakerConfiguration.
     * Return <false> if any errors occurred.
     */
    public boolean layoutConfig(LoudspeakerConfiguration config,
				Facility facility,
				AcousticSpace space,
				LayoutNode spaceNode) {

	// Delegates with reallocate set to true.
	return layoutConfig(config, facility, space, spaceNode, true);
    }

    // Returns false as soon as the configuration cannot be laid out.
    public boolean layoutConfig(LoudspeakerConfiguration config,
				Facility facility,
				AcousticSpace space,
				LayoutNode spaceNode,
			        boolean reallocate) {

        // A non-satellite system gets mid-highs, then bass modules if it has them, then an
        // optional bass move, and returns true. A satellite system instead grows its satellite
        // count until it balances, then lays out exactly the matching bass count. After that it
        // unifies lot taps, may scale them toward the target SPL, wires satellites to bass boxes
        // in fours or pairs, and moves the bass modules. Any failed stage returns false.
        boolean overrideBassRelocation = false;
	if (space.getMountLocationPreference() == RequirementConstants.CEILING_MOUNT_LOCATION_PREFERENCE) {

	    overrideBassRelocation = true;
	}

	overrideBassRelocation = false;
	
	LoudspeakerSystem system  = config.getLoudspeakerSystem();
	Loudspeaker       bass    = system.getBassModule();
	Loudspeaker       mid     = system.getMidHigh();
	Loudspeaker       fill    = system.getMidHighFiller();
	ModelKey          midKey  = mid.getModelKey();
	boolean           satSystem = system.getIsWiredThroughBassModule();
	// Fills count as satellites only in a satellite system whose filler has the same model key as
	// the mid-high.
	boolean           fillsAreSats = satSystem && 
	    (fill != null) && fill.getModelKey().equals(midKey);

	/* convenience synonyms for layoutNode	 */
	LayoutNode areaNode    = spaceNode;
	// Totals are recalculated before any counts are read from the node.
	areaNode.calcAll();
			
	if (debug_inner_loop) {
	    System.out.println("\n\nlayoutConfig: satellite system = " + satSystem);
	    system.dump(false);
	}

	if (satSystem && debug_inner_loop) {
	    areaNode.dump("    ");
	}
	
	// Only the first listening area of the space is used.
	ListeningArea[] areas = facility.getSpaceAreas(space);
	// The cast requires the first area to be a ContinuousListeningArea; any other subclass throws
	// ClassCastException here.
	ContinuousListeningArea area = (ContinuousListeningArea) areas[0];
	
	// An unbalanced satellite node is realigned, and its mid, fill and bass quantities are
	// redistributed to the regions, before any counts are read.
	if (satSystem && !system.getSystemBalance(areaNode)) {
	    if (debug_inner_loop) System.out.println("\n  Balancing an unbalanced system!!!");
	    satelliteAllignment(areaNode, system);
	    setMidQuantitiesToRegions(areaNode, area);
	    setFillQuantitiesToRegions(areaNode, area);
	    setBassQuantitiesToRegions(areaNode, area);
	    if (debug_inner_loop) areaNode.dump("    ");
	}
		
	boolean twoSatSystem = system.twoSatSystem(areaNode);
		
	// These snapshots fix the targets: initialNumSystems sets the starting satellite count for the
	// loop, and initialNumSats is the minimum total an accepted solution must reach.
	int initialNumSystems = areaNode.getBass();
	
	int initialNumMids    = areaNode.getMids();
	int initialNumSats    = initialNumMids;
	if (fillsAreSats) initialNumSats += areaNode.getFills();
	
	// multiple is the number of satellites per bass box, 2 or 4, and stays 0 for non-satellite
	// systems; it is passed on to the mid-high layout.
	int multiple = 0;
	if (satSystem) {
	    if (twoSatSystem) multiple = 2;
	    else multiple = 4;	
	
	}
	
	
	if (debug_inner_loop) {
	    System.out.println("\n\nbefore layoutWallMidHighs: node ");
	    areaNode.dump("");
	}
	defaultConfigurator.layoutWallMidHighs(space, area, mid, fill, config, areaNode, facility, multiple, reallocate);
	if (abortIfConfigNotPopulated && !config.isPopulated()) return false;
	areaNode.calcAll();
	if (debug_inner_loop) {
	    System.out.println("\n\nafter layoutWallMidHighs: node ");
	    areaNode.dump("");
	}
	
	if (verify_config_consistency) config.verifyMidInternalConsistency();
	
	// Non-satellite systems finish here and skip balancing, tap unification and wiring.
	if (!satSystem) {
	    if (system.hasBassModule()) {
		defaultConfigurator.layoutBassModules(space, area, bass, config, areaNode, facility);
		
		areaNode.calcAll();
	    }
	    
	    if (relocateBass &&
		!overrideBassRelocation && (config.getNumBass() > 0)) {
		relocateBassModules(config, facility, space);
	    }
	    
	    if (verify_config_consistency) config.verifyInternalConsistency();
	    
	    if (debug_inner_loop && debug_loudspeakers) config.dumpLoudspeakers();
	    
	    return(true);
	}
	// Satellite system: grow the satellite count until the system balances
	int pass = 0, max_pass = 20;
	if (debug_inner_loop) System.out.println("\n  Sat Layout Target >= " + initialNumSats);
			
	int initialFills = areaNode.getFills();
	
	// Because pass is incremented in the condition, the first pass body sees pass = 1.
	while ((pass++ < max_pass) && !system.getSystemBalance(areaNode)){
	    if (debug_inner_loop) {
		System.out.println("  Inner Sat loop pass <" + pass +">");
		areaNode.dump("      ");	
	    }
	    int targetSats;
	    
	    // With 3 initial bass boxes, a two-sat system targets 6 + pass satellites (7 on the first
	    // pass), and a four-sat system targets 12 + pass (13).
	    if (twoSatSystem) targetSats = (initialNumSystems * 2) + pass;
	    else  targetSats = (initialNumSystems * 4) + pass;
	    
	    if (fillsAreSats) {
		
		// The fills stay at their initial count and the mids take the remainder, so mids plus
		// fills equal the target.
		areaNode.setMids(targetSats - initialFills);
		setMidQuantitiesToRegions(areaNode, area);	
		areaNode.setFills(initialFills);
		setFillQuantitiesToRegions(areaNode, area);
	    } else {
		areaNode.setMids(targetSats);
		setMidQuantitiesToRegions(areaNode, area);	
	    }
	    
	    
	    if (debug_inner_loop) {
		System.out.println("\n\nafter sat align: node ");
		areaNode.dump("");
	    }
	    
	    
	    // The area's lots are cleared before the layout is redone, so placements from the previous
	    // pass are not kept on top of the new ones.
	    config.clearAreaLots(area);
	    defaultConfigurator.layoutWallMidHighs(space, area, mid, fill, config, areaNode, facility, multiple, reallocate);
	    
	    if (abortIfConfigNotPopulated && !config.isPopulated()) return false;
	    areaNode.calcAll();
	    int actualSats = areaNode.getMids();
	    
	    if (fillsAreSats) actualSats += areaNode.getFills();
	    areaNode.getMids();
	    
	    // Only an even total of at least initialNumSats is accepted. For a total of 8, a two-sat
	    // system gets 4 bass and a four-sat system gets 2. For a total of 10, half is 5, which is
	    // odd, so a four-sat system's bass count is left alone and the loop goes on.
	    if (actualSats >= initialNumSats && MyMath.isEven(actualSats)) {
		int half = actualSats / 2;
		
		if (twoSatSystem) {  
		    areaNode.setBass(half);
		    if (debug_layout) System.out.println("  solution found: setting bass to: 2X (" + actualSats + ") = " + half);
		    setBassQuantitiesToRegions(areaNode, area);  
		} else if (MyMath.isEven(half)) {
		    
		    int resetBass = (half / 2);
		    areaNode.setBass(resetBass);
		    if (debug_layout) System.out.println("  solution found: setting bass to: 4X (" + actualSats + ") = " + resetBass); 
			
		    setBassQuantitiesToRegions(areaNode, area);  		
		}
	    }
	    
	    
	    if (verify_config_consistency) config.verifyMidInternalConsistency();
	    
	}
	
	// Layout Node Post Condition:  Layout node output sanity test 
	if (!system.getSystemBalance(areaNode)) {
	    if (debug_layout) {
		System.out.println("\n\nFAILURE: TC - layoutWallMidHighs" +
				   "  Failed to layout a balanced system after " + max_pass + " attempts");
		areaNode.dump("");	
	    }
	    return false;
	}
	
	if (debug_layout) {
	    System.out.println("\n\nLayout Node before defaultConfigurator.layoutBassModules");
	    areaNode.dump("    ");
	}
	
	
	// The bass target is the count the satellite loop settled on.
	initialNumSystems = areaNode.getBass();
	int numActualBass = 0;
	pass = 0;
	if (debug_inner_loop)  System.out.println("\n  Bass Layout Target = " + initialNumSystems);
	
	// The first pass requests exactly the target. Each later pass requests one more bass module,
	// so a layout that placed too few gets a larger request until the actual count equals the
	// target.
	while (pass < max_pass	&& (numActualBass != initialNumSystems)) {
	    if (debug_inner_loop) {
		System.out.println("  Inner bass loop pass <" + pass +">");
		areaNode.dump("      ");	
	    }
	    areaNode.setBass((initialNumSystems + pass++));
	    setBassQuantitiesToRegions(areaNode, area);	
	    // Bass lots are cleared only when an earlier pass has placed some.
	    if (numActualBass > 0) config.clearAreaBassLots(area);
	    
	    defaultConfigurator.layoutBassModules(space, area, bass, config, areaNode, facility);
	    
	    
	    areaNode.calcAll(); /* Consistency after defaultConfigurator.layoutBassModules() */
	    numActualBass = areaNode.getBass();
	    
	    
	    if (verify_config_consistency) config.verifyMidInternalConsistency();
	}
		
	
	// The bass count never matched the target within the passes, so the system cannot be balanced.
	if (numActualBass != initialNumSystems)	 {
	    if (debug_layout) {
		System.out.println("\n\nFAILURE: TC - layoutConfig: Attempted to" +
				   " layout " + initialNumSystems + " bass modules" +
				   ", but laid out " + numActualBass + " " +
				   "instead - system balance failed");
		areaNode.dump("");	
	    }
	    return false;
	}
	

	/* Measure the highbox lots for tap control scaling */
	LoudspeakerModelLot[] bassLots = config.getDeviceLots(bass);
	LoudspeakerModelLot[] satLots  = config.getDeviceLots(mid);

	// Tap - Create this from the max tap from the midhigh and bass
	int numberOfBassModulesUsed = 0;
	int numberOfSatellitesUsed  = 0;

	double maxBassTap  = 0.0;
	double maxMidTap   = 0.0;
	double thisTap     = 0.0;
	

	// Totals the satellites placed and finds the highest tap among the satellite lots.
	for (int k = 0; k < satLots.length; k++) {
	    numberOfSatellitesUsed += satLots[k].size();
	    thisTap = satLots[k].getTap();
	    if (thisTap > maxMidTap) maxMidTap = thisTap;
	}
	
		
	for (int j = 0; j < bassLots.length; j++) {
	    thisTap = bassLots[j].getTap();
	    numberOfBassModulesUsed += bassLots[j].size();
	    if (maxBassTap < thisTap) maxBassTap = thisTap;
	}
		
	// All lots are brought to the highest tap found among bass and satellite lots.
	double maxTap = MyMath.max(maxBassTap,maxMidTap);
	
	for (int j = 0; j < satLots.length; j++) {
	    ModelKey mKey = satLots[j].getDevice().getModelKey();
	    // Only lots whose device has the mid-high model get the common tap; fill lots with another
	    // model keep their own tap.
	    if (mKey.equals(midKey)) satLots[j].setTap(maxTap);
	}

	for (int j = 0; j < bassLots.length; j++) bassLots[j].setTap(maxTap);
	// Power is recalculated after every tap change.
	config.setPower();
	// if the fills are satellites, scale the tap toward the target SPL
	if (fillsAreSats) {
	    // Each 3 dB by which the approximated SPL exceeds the target halves the tap. For example,
	    // maxTap 16 with 96 dB against a 90 dB target gives a scale of 2 and a target tap of 16 ×
	    // 0.25 = 4, which is then snapped to the nearest available mid-high tap.
	    double targetSystemSPL = areas[0].getTargetAcousticMeasures().getSPL();
	    double approximatedSPL = MyMath.format(MyAcoustics.calculateSPL(space.getT60(),
									    space.getRoomVolume(),
									    config.getBassAcousticPower()), 2);
	    
	    double splScale  = (approximatedSPL - targetSystemSPL) / 3.0;
	    double power     = MyMath.roundDown(splScale);
	    double targetTap = maxTap * Math.pow( 0.5, power);
	    
	    double closest = mid.getClosestTap(targetTap);
	    
	    // When the snapped tap differs, it is applied to every satellite lot, including fill lots,
	    // and to every bass lot.
	    if (closest != maxTap) {
		for (int j = 0; j < satLots.length; j++) {
		    satLots[j].setTap(closest);
		}
		
		for (int j = 0; j < bassLots.length; j++) bassLots[j].setTap(closest);
	    
		config.setPower();
	    }
	}  
		
	// Split the satellites into four-sat and two-sat boxes.
	int pairs, numFourSatBoxes, numTwoSatBoxes;
	Loudspeaker[] basses, mids;
	
	// For 12 satellites and 3 bass modules, pairs = 6, four-sat boxes = 3 and two-sat boxes = 0.
	// For 8 satellites and 4 bass modules, there are 0 four-sat boxes and 4 two-sat boxes. For 10
	// satellites and 3 bass modules, there are 2 four-sat boxes and 1 two-sat box, which the mixed
	// check below rejects.
	pairs = numberOfSatellitesUsed / 2;
	numFourSatBoxes = pairs - numberOfBassModulesUsed;
	numTwoSatBoxes = numberOfBassModulesUsed - numFourSatBoxes;
	
	
	
	
	basses = config.getMatchingLoudspeakers(bass);
	mids   = config.getMatchingLoudspeakers(mid);
	
	// The loudspeakers found by model must agree with the lot counts, because the wiring below
	// indexes both arrays by those counts.
	if (mids.length != numberOfSatellitesUsed) {
	    if (debug_layout) System.out.println("\n\nFAILURE: TC - Actual sats != count");
	    
	    return false;
	}
	
	if (basses.length != numberOfBassModulesUsed){
	    if (debug_layout) System.out.println("\n\nFAILURE: TC - Actual bass != count");
	    return false;
	}
	
	
	// A layout must use boxes of one kind only, either all four-sat or all two-sat.
	if ((numFourSatBoxes != 0) && (numTwoSatBoxes != 0)) {
	    if (debug_layout) {
		areaNode.dump("");
		System.out.println("\n\nFAILURE: TC - Mixed sat system. Sats: actual " +
				   mids.length + ", count " +
				   numberOfSatellitesUsed +
				   ", Bass: actual " + basses.length +
				   ", count " + numberOfBassModulesUsed + 
				   ", pairs " + numTwoSatBoxes +
				   ", fours " + numFourSatBoxes);
	    }
	    return false;
	}
	
	// A negative count means there are more bass modules than satellite pairs (or too few for the
	// pairs), so the satellites cannot be split into boxes.
	if (numFourSatBoxes < 0) {
	    if (debug_layout) {
		System.out.println("\n\nFAILURE: Bass = " + numberOfBassModulesUsed +
				   ", Sats = " + numberOfSatellitesUsed);
		areaNode.dump("");
	    }
	    return false;
	}

	if (numTwoSatBoxes < 0) {
	    if (debug_layout) {
		System.out.println("\n\nFAILURE: Bass = " + numberOfBassModulesUsed +
				   ", Sats = " + numberOfSatellitesUsed);
		areaNode.dump("");
	    }
	    return false;
	}
	
	// Wire the Four Sat boxes up
	int midIndex = 0;
	// Four-sat boxes take the bass modules from index 0 in order, each driving the next four mids.
	// Those mids get tap scale 0.05 and the bass gets 0.8.
	for (int quad = 0; quad < numFourSatBoxes; quad++) {
	    for (int satIndex = 0; satIndex < 4; satIndex++) {
		mids[midIndex].addUpstreamDevice(basses[quad]);
		mids[midIndex].setTapScale(0.05);
		basses[quad].addDownstreamDevice(mids[midIndex++]);		
	    }
	    
	    basses[quad].setTapScale(0.8);
	}
	
	// Wire the Two Sat boxes up
	for (int pair = 0; pair < numTwoSatBoxes; pair++) {
	    // Two-sat boxes use the bass modules that follow the four-sat ones, each driving two mids
	    // with tap scale 0.1. midIndex carries on from the loop above.
	    int bassIndex = numFourSatBoxes + pair;   
	    for (int satIndex = 0; satIndex < 2; satIndex++) {
		mids[midIndex].addUpstreamDevice(basses[bassIndex]);
		mids[midIndex].setTapScale(0.1);
		basses[bassIndex].addDownstreamDevice(mids[midIndex++]);	    
	    }
	    
	    basses[bassIndex].setTapScale(.8);
	}
	config.setPower();	
	
	// Relocation runs last, after the wiring, so it moves bass modules that are already wired.
	if (relocateBass &&
	    !overrideBassRelocation &&
	    (config.getNumBass() > 0)) { 

	    relocateBassModules(config, facility, space);
	}
	return (true);
    }
 
    
    
    
	
	    



    public void setBassQuantitiesToRegions(LayoutNode areaNode,
				      ContinuousListeningArea listeningArea) {
	// Region distribution is handed to defaultConfigurator; the mid, fill and bass setters below
	// follow the same pattern.
	defaultConfigurator.setBassQuantitiesToRegions(areaNode, listeningArea);

    }

    public void setMidQuantitiesToRegions(LayoutNode areaNode,
				     ContinuousListeningArea listeningArea) {
	defaultConfigurator.setMidQuantitiesToRegions(areaNode, listeningArea);

    }

    public void setFillQuantitiesToRegions(LayoutNode areaNode,
				      ContinuousListeningArea listeningArea) {
	defaultConfigurator.setFillQuantitiesToRegions(areaNode, listeningArea);

    }


    /**
     * Prints the smallest and largest nearest-neighbour distances among the bass modules. For each
     * module, the closest other module is found by squared distance, and the square roots are
     * printed at the end.
     */
    protected void verifyRelocateBassModules(Loudspeaker[] basses) {
	double minSoFar = Double.MAX_VALUE;
	double maxSoFar = Double.MIN_VALUE;
	
	Vec3  b0localMin = null, b1localMin = null;
	Vec3  b0min = null, b1min = null;
	Vec3  b0max = null, b1max = null;
	
	
	for (int i = 0; i < basses.length; i++) {
	    Vec3 pivot = basses[i].getLocation();

	    double localMinSoFar = Double.MAX_VALUE;
	    b0localMin = pivot;
	    b1localMin = null;
	    for (int j = 0; j < basses.length; j++) {
		if (i == j) continue;
		Vec3 loc = basses[j].getLocation();

		double distSqrd = pivot.distanceSqrd(loc);
		if (distSqrd < localMinSoFar) {
		    localMinSoFar  = distSqrd;
		    b1localMin = loc;
		}
	    }

	    // Records the largest of the per-module nearest-neighbour distances together with its two
	    // endpoints.
	    if (localMinSoFar > maxSoFar) {
		maxSoFar = localMinSoFar;
		b0max = b0localMin;
		b1max = b1localMin;
	    }

	    if (localMinSoFar < minSoFar) {
		minSoFar = localMinSoFar;
		b0min = b0localMin;
		b1min = b1localMin;
	    }
	}
	
	System.out.println("\n\nMin distance between bass = " + 
			   MyMath.format(Math.sqrt(minSoFar)));
	System.out.print("  p1 = ");
	if (b0min != null) b0min.dump();
	System.out.print("  p2 = ");
	if (b1min != null) b1min.dump();
	
	System.out.println("Max distance between bass = " + 
			   MyMath.format(Math.sqrt(maxSoFar)));
	System.out.print("  p1 = ");
	if (b0max != null) b0max.dump();
	System.out.print("  p2 = ");
	if (b1max != null) b1max.dump();

    }
	    
	    
    /* Move each bass module next to its closest remaining mid-high,
     * alternating the search direction between bass modules.
     */	
    protected boolean relocateBassModules(LoudspeakerConfiguration config,
					  Facility facility,
					  AcousticSpace space) {
	// Each bass module is moved next to the closest mid-high still available, and the search
	// alternates between a forward and a reverse scan. A chosen mid and any others within 2 units
	// of it are removed from the candidates, so no two bass modules use the same spot. Fails when
	// there are more bass modules than mids, or when the candidates run out first.
	double mountTolerence = 2.0;
	config.getLots();
	Loudspeaker[] basses = config.getBassBoxes();
	
	Loudspeaker[] mids   = config.getMidHighs();
	// The first bass and mid locations are read only to report mounting heights in the debug
	// output.
	Vec3 bassLocation = basses[0].getLocation();
	Vec3 midLocation  = mids[0].getLocation();
	
		
	if (basses.length > mids.length) {
	    System.out.println("Solution has more bass modules (" + basses.length + ") than hid-highs (" + mids.length + ")");
	    return (false);
	}
		
	
	Vector midCandidates = new Vector();
	for (int i = 0; i < mids.length; i++) midCandidates.add(mids[i]);
	
	if (debug_relocate_bass) {
	    System.out.println("\n\nRelocate Bass Modules");
	    System.out.println("Bass Modules are mounted at height = "  + bassLocation.z());
	    System.out.println("Midhigh loudspeakers are mounted at height = " + midLocation.z() );	
	}

	boolean invert = false;
	for (int i = 0; i < basses.length; i++) {
	    if (midCandidates.size() <= 0) {   
		System.out.println("Solution has more bass modules than uniquely located hid-highs");
		return (false);
	    }
	    
	    Loudspeaker[] candidates = new Loudspeaker[midCandidates.size()];
	    candidates = (Loudspeaker[]) midCandidates.toArray(candidates);	
	    
	    Loudspeaker closeMid;
	    
	    // The reverse scan breaks ties between equally distant mids toward the later index, and
	    // the forward scan toward the earlier one.
	    if (invert) closeMid = closeInvertedLoudspeaker(basses[i], candidates);
	    else  closeMid = closeLoudspeaker(basses[i], candidates);
	    removeCloseMids(midCandidates, closeMid);	    
	    invert = !invert;

	    bassLocation = basses[i].getLocation();
	    midLocation  = closeMid.getLocation();
	    if (debug_relocate_bass) {
		System.out.println("\n  Move Bass from");
		bassLocation.dump();
	    }
	    
	    // different height: take the mid's x/y; same height: keep within the mount tolerance
	    if (bassLocation.z() != midLocation.z()) {	
		// Only x and y are taken from the mid; the bass keeps its own height.
		basses[i].setLocation(midLocation.x(), midLocation.y(), bassLocation.z());
	    } else {
		// At equal height, an axis moves only when the gap exceeds the 2.0 tolerance, and then the
		// bass is placed 2 units from the mid on its own side. For a bass at x = 10 and a mid at
		// 5, the gap of 5 puts the bass at 7; with the mid at 9 the gap of 1 leaves x at 10.
		double newX = bassLocation.x();
		if (midLocation.x() < bassLocation.x())	{
		    if ((bassLocation.x()- midLocation.x()) > mountTolerence) {
			newX = (midLocation.x() + 2.0);
			
		    }
		} else if ((bassLocation.x() - midLocation.x()) < -mountTolerence) {
		    newX = (midLocation.x()- 2.0);
		}
				
		double newY = bassLocation.y();
		if (midLocation.y() < bassLocation.y())	{
		    
		    if ((bassLocation.y()- midLocation.y()) > mountTolerence) {
			newY = (midLocation.y() + 2.0);
		    }
		} else if ((bassLocation.y() - midLocation.y()) < -mountTolerence) {
		    newY = (midLocation.y()- 2.0);
		}
				
		basses[i].setLocation(newX, newY, bassLocation.z());
	    }
	    if (debug_relocate_bass) {
		System.out.println("   .. to ");
		bassLocation = basses[i].getLocation();	    
		bassLocation.dump();
		System.out.println("   using ref");
		midLocation.dump();
	    }
	}
	
	/* dump the new results to std out */
	if (verifyRelocateBass) verifyRelocateBassModules(basses);

	return (true);
    }
	
	
    /**
     * Removes the chosen mid and every other candidate whose squared distance from it is below 4,
     * that is, within 2 units. Matches are collected first and removed afterwards, so the vector
     * is not changed while it is being iterated.
     */
    protected void removeCloseMids(Vector mids, Loudspeaker mid) {
	double minDistSqrd = 4.0;
		
	mids.remove(mid);
	Vec3 loc = mid.getLocation();
		
	Iterator units = mids.iterator();
	Vector toRemove = new Vector();
	while(units.hasNext()) {
	    Loudspeaker ls = (Loudspeaker) units.next();
	    if (loc.distanceSqrd(ls.getLocation()) < minDistSqrd) {
		toRemove.add(ls);
	    }
	}
	
	units = toRemove.iterator();
	while(units.hasNext()) {
	    Loudspeaker ls = (Loudspeaker) units.next();
	    mids.remove(ls);
	}
    }

    /**
     * Returns the mid with the smallest squared distance; the strict comparison keeps the first of
     * several equally close mids. It returns null for an empty array.
     */
    protected Loudspeaker closeLoudspeaker(Loudspeaker bass,
					   Loudspeaker[] mids) {
	Loudspeaker closeMid  = null;
	
	Vec3   bassLocation = bass.getLocation();
	double minDist      = Double.MAX_VALUE;
	
	for (int i = 0; i < mids.length; i++) {
	    Vec3 midLocation = mids[i].getLocation();
	    double  thisDist = bassLocation.distanceSqrd(midLocation);
	    if (thisDist < minDist )  {
		closeMid = mids[i];
		minDist = thisDist;
	    }
	}
	
	return (closeMid);
    }

    /**
     * Same search as closeLoudspeaker but scanning from the end, so ties go to the later index.
     */
    private Loudspeaker closeInvertedLoudspeaker(Loudspeaker bass, Loudspeaker[] mids) {
	Loudspeaker closeMid  = null;
	
	Vec3   bassLocation = bass.getLocation();
	double minDist      = Double.MAX_VALUE;
	
	for (int i = mids.length -1; i >= 0; i--) {
	    Vec3 midLocation = mids[i].getLocation();
	    double  thisDist = bassLocation.distanceSqrd(midLocation);
	    if (thisDist < minDist )  {
		closeMid = mids[i];
		minDist = thisDist;
	    }
	}
	
	return (closeMid);
    }
	

    //
    // Returns true when the SPL computed from the acoustic power
    // at the given fraction of the room volume is below the target SPL.
    private boolean capable(AcousticSpace space,
			    Loudspeaker   loudspeaker,
			    double        acousticPower,
			    double        targetSPL,
			    double        volumeFraction) {// % max volume
    
	// The SPL is computed from the room's T60 and a fraction of its volume; the result is true
	// when that SPL falls below the target.
	double T60       = space.getT60();
	double vol       = space.getRoomVolume() * volumeFraction;
	double maxSPL    = MyAcoustics.calculateSPL(T60, vol, acousticPower);
    
	return maxSPL < targetSPL;
    }
    /**
     * Is the LoudspeakerSystem specified compatible with
     * the required listening space acoustics ? Compatible
     * means that the system, if chosen, will layout to
     * some solution.
     */
    private boolean isExceedingCompatible(LoudspeakerSystem system,
					  double floorRequirement,
					  AcousticSpace space) {
	
	// Applies the same fixed ceiling and the same checks as isCompatible, including the base mount
	// and environment tests.
	double ceilingRequirement = 12000.0;  
	
	if (!system.getIsBandwidthCompatible(floorRequirement,
					     ceilingRequirement)) {
	    if (debug_verbose || DEBUG_COMPATIBLE_SYSTEMS) {
		System.out.println("  System bandwidth [" +
				   system.getBandwidthFloor() +
				   ", " +
				   system.getBandwidthCeiling() +
				   "] does not match requirement [" +
				   floorRequirement +
				   ", " +
				   ceilingRequirement +
				   "]");
	    }
	    
	    return (false);
	}
	
	return(isBaseCompatible(system, space));
    }
    
    
    private boolean isCompatible(LoudspeakerSystem system,
				 double floorRequirement,
				 AcousticSpace space) {

	// The system's bandwidth must cover the range from the requested floor up to this fixed
	// ceiling; after that, the mount and environment checks decide.
	double ceilingRequirement = 12000.0;  
	
	if (!system.getIsBandwidthCompatible(floorRequirement,
					     ceilingRequirement)) {
	    if (debug_verbose || DEBUG_COMPATIBLE_SYSTEMS) {
		System.out.println("  System bandwidth [" +
				   system.getBandwidthFloor() +
				   ", " +
				   system.getBandwidthCeiling() +
				   "] does not match requirement [" +
				   floorRequirement +
				   ", " +
				   ceilingRequirement +
				   "]");
	    }

	    return (false);
	}
	
	return(isBaseCompatible(system, space));
    }


    private boolean isBaseCompatible(LoudspeakerSystem system, AcousticSpace space) {

	// The mount type and mount location values also index the description string arrays, though
	// only when debug output is printed.
	int mntType = space.getMountTypePreference();

	if (!system.getIsMountTypeCompatible(mntType)) {
	    // Test for mount type compatibility
	    if (debug_verbose || DEBUG_COMPATIBLE_SYSTEMS) {
		System.out.println("  System mount type does not match requirement [" +
				   LoudspeakerConstants.mountTypeCompatibilityStrings[mntType] +
				   "]");
	    }
	    return (false);
	}
	
	int mntLoc = space.getMountLocationPreference();
	if (!system.getIsMountLocationCompatible(mntLoc)) {
	    // Test for mount location compatibility
	    if (debug_verbose || DEBUG_COMPATIBLE_SYSTEMS) {
		System.out.println("  System mount location does not match requirement [" +
				   LoudspeakerConstants.mountLocationCompatibilityStrings[mntLoc] +
				   "]");
	    }
	    return (false);
	}
	
	// Test for outdoor compatibility - if not outdoor is okay
	if (!space.getEnvironmentalExposure())	return (true);

	boolean envtReqMet = (system.getEnvironmentalTypeCompatibility() & 
			      2) != 0;
	
	if (!envtReqMet && (debug_verbose || DEBUG_COMPATIBLE_SYSTEMS)) {
	    System.out.println("  System does not satisfy environmental requirement");
	}

	return (envtReqMet);
    }

    

    private boolean isColorCompatible(LoudspeakerSystem system, AcousticSpace space) {
	// The color requirement is also used as an index into the color name strings in the debug
	// message.
	int colorRequirement = space.getColorRequirement();
	
	
	
	
	if (!system.isColorCompatible(colorRequirement)) {
	    if (DEBUG_COMPATIBLE_SYSTEMS) {
		System.out.println("  System color capability does not match requirement [" + 
				   LoudspeakerConstants.colorStrings[colorRequirement] + "]");
	    }
	    return(false);  
	}
	
	return(true);
    }

    
    /**
     * Is the LoudspeakerSystem specified a match for
     * the required listening space acoustics ? A match
     * means that the system, if chosen, will layout to
     * the solution specified by the listening space
     * response requirement.
     */
    private boolean isMatchingSystem(LoudspeakerSystem system,
				     double bandwidth,
				     int responseSetting,
				     AcousticSpace space) {
	
	// A matching system must be compatible, pass the color check when useColorFilter is set, and
	// have a bandwidth floor inside the inclusive range for the response setting.
	if (!isCompatible(system, bandwidth, space)) return (false);
	
	if (useColorFilter && isColorCompatible(system, space) == false) return(false); 	
	
	double floor = system.getBandwidthFloor();
	boolean result = ((floor >= RequirementConstants.
			   rangeLowerBound[responseSetting]) &&
			  (floor <= RequirementConstants.
			   rangeUpperBound[responseSetting]));
	
	
	if ((debug_verbose || DEBUG_COMPATIBLE_SYSTEMS) && !result) {
	    System.out.println("  System bandwidth floor " + 
			       floor + " does not match " +
			       "strict requirement range [" +
			       RequirementConstants.
			       rangeLowerBound[responseSetting] +
			       ", " +
			       RequirementConstants.
			       rangeUpperBound[responseSetting] +
			       "]");
	}
	
	return (result);
    }
    

    /**
     * Is the LoudspeakerSystem specified a match for
     * or exceeding the required listening space acoustics ? A match
     * means that the system, if chosen, will layout to
     * the solution specified by the confluence of the listening space
     * response requirement and a > = bandwidth floor.
     */
    private boolean isMatchingOrExceedingSystem(LoudspeakerSystem system,
						double floorRequirement,
						int responseSetting,
						AcousticSpace space) {
	
	// A system passes when either compatibility test holds; the exceeding test is tried only after
	// the plain test fails.
	if (!isCompatible(system, floorRequirement, space)) {
	    if (!isExceedingCompatible(system, floorRequirement, space)) return (false);
	}
	
	if (useColorFilter && isColorCompatible(system, space) == false) return(false); 	
	
	double floor = system.getBandwidthFloor();
	// Only the upper bound is tested, so any floor at or below it counts, including one that
	// exceeds the requirement.
	boolean result = (floor <= RequirementConstants.
			  rangeUpperBound[responseSetting]);
	
	if ((debug_verbose || DEBUG_COMPATIBLE_SYSTEMS) && !result) {
	    System.out.println("  System bandwidth floor " + 
			       floor + " does not match or exceed " +
			       "requirement range [" +
			       RequirementConstants.
			       rangeLowerBound[responseSetting] +
			       ", " +
			       RequirementConstants.
			       rangeUpperBound[responseSetting] +
			       "]");
	}
	
	return (result);
    }

    /**
      * Is the LoudspeakerSystem specified exceeding the required listening space acoustics ? 
      * Exceeding means that the system's bandwidth floor is below
      * the lower bound of the listening space response requirement.
      */
    private boolean isExceedingSystem(LoudspeakerSystem system,
				      double floorRequirement,
				      int responseSetting,
				      AcousticSpace space) {
	
	if (!isExceedingCompatible(system, floorRequirement, space)) return (false);
	   
	
	if (useColorFilter && isColorCompatible(system, space) == false) return(false); 	
	
	double floor = system.getBandwidthFloor();
	// Exceeding means a floor strictly below the lower bound; a floor equal to the bound does not
	// count.
	boolean result = (floor < RequirementConstants.
			  rangeLowerBound[responseSetting]);
	
	
	
	if ((debug_verbose || DEBUG_COMPATIBLE_SYSTEMS) && !result) {
	    System.out.println("  System bandwidth floor " + 
			       floor + " does not exceed " +
			       "strict requirement range [" +
			       RequirementConstants.
			       rangeLowerBound[responseSetting] +
			       ", " +
			       RequirementConstants.
			       rangeUpperBound[responseSetting] +
			       "]");
	}
	
	return (result);
    }

    
    // Does the system have all elements that can run at the requested power
    private boolean isPowerCompatible(LoudspeakerSystem system,
				      int power) {
	
	// Mid Highs
	ModelKey key = system.getMidModelKey();
	// The mid, fill and bass model keys are each checked against the facility's power type. A null
	// key means the system lacks that component and is skipped; the first unsupported key rejects
	// the system.
	ProductFactory pf = ProductFactory.theInstance();
		
	if ((key != null) && (!pf.loudspeakerSupportsPowerType(key, power))) {
	    if (DEBUG_COMPATIBLE_SYSTEMS) {
		String sysName = system.getSpeakerSystemName();
		System.out.println(sysName + " not compatible mid power type");
	    }
	    return(false);
	}	
	// Fillers
	key = system.getFillModelKey();
	if ((key != null) && (!pf.loudspeakerSupportsPowerType(key, power))) {
	    if (DEBUG_COMPATIBLE_SYSTEMS) {
		String sysName = system.getSpeakerSystemName();
		System.out.println(sysName + " not compatible fill power type");
	    }
	    return(false);
	}
	
	// Bass Modules
	
	key = system.getBassModelKey();
	if ((key != null) && (!pf.loudspeakerSupportsPowerType(key, power))) {
	    if (DEBUG_COMPATIBLE_SYSTEMS) {
		String sysName = system.getSpeakerSystemName();
		System.out.println(sysName + " not compatible bass power type");
	    }
	  
	    return(false);
	}
	return(true);
    }

 
    private boolean hasUnreachableArea(Facility facility,
				    AcousticSpace space,
				    Loudspeaker ls) {

	facility.getSpaceAreas(space);
	   
       // The reachability test itself is done by defaultConfigurator.
       return(defaultConfigurator.hasUnreachableArea(facility, space, ls));
    }
    
   public LayoutNode newLayoutNode() {
       // Node creation is handed to defaultConfigurator, with or without initial mid, fill and
       // bass counts.
       return(defaultConfigurator.newLayoutNode());

   }

   public LayoutNode newLayoutNode(int mids, int fills, int bass)  {
       return(defaultConfigurator.newLayoutNode(mids, fills, bass));

   }

    /* Debug and behaviour switches */
    protected boolean DEBUG_COMPATIBLE_SYSTEMS = false;
    protected boolean debug_verbose = false;
    protected boolean DEBUG_ESTIMATE = false;
    /**
     * This flag is on by default, so prune and keep lines from the fill and budget filters print
     * unless a subclass turns it off.
     */
    protected boolean DUMP_ESTIMATE_SUMMARY = true;
    protected boolean DUMP_LAYOUT_SUMMARY = false;
    protected boolean DEBUG_LAYOUT = false;
    protected boolean DEBUG_LAYOUT_RECT = false;
    protected boolean DEBUG_LAYOUT_VERBOSE = false;
    protected boolean DEBUG_TAP = false;
    protected boolean debug_relocate_bass = false;
    protected boolean debug_unfillable_hole = false;
    protected boolean verifyRelocateBass = false;
    protected boolean dump_layout_node = false;
    protected boolean debug_distribute = false;
    protected boolean debug_layout = false;
    protected boolean debug_inner_loop = false;
    protected boolean debug_loudspeakers = false;
    protected boolean verify_config_consistency = false;

    /**
     * When true, layoutConfig moves the bass modules next to mid-highs whenever the configuration
     * has at least one bass module.
     */
    protected boolean relocateBass = true;
    /**
     * When true, the matching and exceeding tests also require color compatibility.
     */
    protected boolean useColorFilter = true;
    /**
     * Every layout and estimate delegation goes through this field, which starts as null and must
     * be assigned by a subclass or by code in the same package before use.
     */
    AreaConfigurator defaultConfigurator = null;   
    
}
