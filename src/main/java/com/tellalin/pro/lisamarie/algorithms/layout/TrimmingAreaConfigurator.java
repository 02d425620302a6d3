/*
 * Works out and places loudspeakers for the first listening area of an acoustic space.
 * estimateSystem builds a LayoutNode tree with one child per receiver region, holding estimated
 * counts of mid/highs, fills and bass modules. layoutWallMidHighs and layoutBassModules then read
 * those children by region index, place points region by region, and overwrite the counts with
 * what was actually placed. Each set of placed points becomes a model lot that is attached to the
 * configuration, with a tap chosen by locateBestTap. In wall layouts, each region is split into
 * the part reachable from walls and inside corners and an unreachable remainder that gets fills.
 * Narrow rectangular rooms take a shortcut through a rectangular wall layout. The class is a
 * lazily created singleton.
 */
package com.tellalin.pro.lisamarie.algorithms.layout;

import com.tellalin.pro.acoustics.MyAcoustics;
import com.tellalin.pro.audio.device.Loudspeaker;
import com.tellalin.pro.geometry.Edge;
import com.tellalin.pro.geometry.Face;
import com.tellalin.pro.geometry.Poly2D;
import com.tellalin.pro.geometry.ReceiverRegion;
import com.tellalin.pro.geometry.Vec2;
import com.tellalin.pro.geometry.Vec3;
import com.tellalin.pro.graceland.model.AcousticSpace;
import com.tellalin.pro.graceland.model.ContinuousListeningArea;
import com.tellalin.pro.graceland.model.Facility;
import com.tellalin.pro.graceland.model.ListeningArea;
import com.tellalin.pro.math.MyMath;

import java.awt.geom.Area;
import java.util.Iterator;
import java.util.Vector;

/**
 * Singleton configurator whose wall layouts trim each region into a wall-reachable part and a fill
 * part; the layouts themselves come from the TrimmingSpeakerLayout assigned in the constructor.
 */
public class TrimmingAreaConfigurator extends AbstractAreaConfigurator {

    /**
     * When true, wall spacing is rescaled from the wall area available per mid, both for the whole
     * area (together with use_variable_throw) and again per region in layoutWallMidHighs.
     */
    private boolean adjustReach = true;
    /**
     * Enables inside-corner placement; it also takes corner-reachable areas out of the uncovered
     * fill area, but only for loudspeakers that report themselves corner-mountable.
     */
    private boolean use_corner_layout = true; //use inside corners
    /**
     * Gates pruneList for ceiling layouts of wired-through systems; while false, ceiling layouts
     * keep whatever count fillArbitraryLayout returns.
     */
    private boolean prune_by_region = false;

    /**
     * Enables the rectangular shortcut in both layoutWallMidHighs and layoutBassModules, tested
     * with meetsRectReqs against twice the reach.
     */
    private boolean use_special_rectangular_code = true;

    // when the room needs a fill and the system provides none, the layout is abandoned
    private boolean abort_if_fill_needed_but_not_available = true;

    /**
     * When true, the wall mid spacing is derived from area per mid and the loudspeaker's aspect
     * ratio rather than from the throw distance at mount height.
     */
    private boolean use_variable_throw = true;    //instead of using a fixed distance from mountHeight
    /**
     * Divides the fill (or bass) reach to get the smallest width an uncovered area must have to
     * hold a fill; e.g. a fill vertical spacing of 12 gives a minimum width of 5.0.
     */
    private double hole_dimension_scale = 2.4;   // heights of a hole will be larger than 1/hole_dimension_scale

    /**
     * Floor for the rectangular test threshold: a throw separation below 20 is raised to 20 before
     * the room's bounds are compared with it.
     */
    private double rectangular_lower_bound = 20.0;

    /**
     * Read only by the constructor's startup message; whether fills and mids are re-split is
     * decided by the reallocate argument of layoutWallMidHighs.
     */
    private boolean reallocate_wall_fill_split = true;

    /**
     * Flags that turn on console tracing for each stage of estimation and layout; they change
     * output only, not results.
     */
    private boolean debug_region_estimate = false;
    private boolean debug_adjust_reach = false;
    private boolean debug_divide_samples = false;
    private boolean debug_bass_layout = false;
    private boolean debug_mid_layout_header = false;
    private boolean debug_mid_layout = false;
    private boolean debug_corner_layout = false;
    private boolean debug_prune = false;

    /**
     * Volatile so that the unsynchronized first check in theInstance sees a fully constructed
     * object once another thread has published it.
     */
    private static volatile AreaConfigurator theInstance = null;  //the one and only...

    /**
     * Lock object for singleton creation, resolved by name on first use and cached here.
     */
    static Class areaConfiguratorClass = null;

    protected void finalize() {
    }


    /**
     * Private so that instances come only from theInstance.
     */
    private TrimmingAreaConfigurator() {

        super();
        System.out.println("  Using TrimmingAreaConfigurator");
        if (reallocate_wall_fill_split) System.out.println("    Re-allocating wall and fill");
        if (use_special_rectangular_code) System.out.println("    Using Special Rectangular Room Code");

        // Installs the segment, corner and arbitrary-area layout engine that every layout method
        // in this class calls through speakerLayout.
        super.speakerLayout = TrimmingSpeakerLayout.theInstance();

    }


    /**
     * singleton access and construction
     */

    public static AreaConfigurator theInstance() {

        // Double-checked locking: the outer test avoids locking once the instance exists, and the
        // inner test stops a second thread that was waiting on the lock from building another
        // instance.
        if (theInstance == null) {
            // The lock is the Class object for AreaConfigurator, loaded through loadClass the
            // first time and cached in areaConfiguratorClass; later calls reuse the cached object.
            synchronized (areaConfiguratorClass == null ? areaConfiguratorClass = loadClass("com.tellalin.pro.lisamarie.algorithms.layout.AreaConfigurator") : areaConfiguratorClass) {
                if (theInstance == null) {
                    theInstance = new TrimmingAreaConfigurator();
                }
            }
        }
        return theInstance;

    }


    /**
     * Estimates the number of mids and fills for each region of the space's first listening area,
     * and the number of bass modules if the system has them. The returned LayoutNode holds one
     * child node per region; these values may change once the actual layout is done.
     */

    public LayoutNode estimateSystem(AcousticSpace acouSpace, LoudspeakerSystem soundSystem,
                                     Facility facility) {

        // A space with no listening areas throws; any area after the first is ignored, and the
        // first must be a ContinuousListeningArea or the cast throws ClassCastException.
        ListeningArea[] areas = facility.getSpaceAreas(acouSpace);
        if (areas.length < 1) throw new IndexOutOfBoundsException("No ListeningAreas in AcousticSpace");
        ContinuousListeningArea area = (ContinuousListeningArea) areas[0]; //only the first area is used


        LayoutNode areaNode = newLayoutNode();


        // all areas require mids
        int mountLocation = acouSpace.getMountLocationPreference();
        // Mount preferences 0 and 2 are treated as ceiling mounting; every other value takes the
        // wall branch with optional fills.
        boolean ceilingStyle = (mountLocation == 2 || mountLocation == 0);
        int coverageSetting = area.getCoverageSetting();

        // T60, ceiling height and the area's unit area feed the power model below, where room
        // volume is unit area times ceiling height, e.g. 100 × 3 = 300.
        double T60 = acouSpace.getT60();
        double ceilingHeight = acouSpace.getCeilingHeight();
        double roomUnitArea = area.getUnitArea();
        Loudspeaker mid = soundSystem.getMidHigh();

        // figure out how much acoustic power we need for the target SPL in the room.

        double targetSPL = area.getTargetAcousticMeasures().getIdealSPL(mid.getBandwidthFloor(), mid.getBandwidthCeiling() );
        double roomVolume = roomUnitArea * ceilingHeight;
        // Total acoustic power needed to reach the mid band's ideal SPL in the whole room; the
        // ceiling branch later shares it out by region area.
        double acouPow = MyAcoustics.calculateWatts(T60, roomVolume, targetSPL);

        if( debug_acoustics ){
            System.out.println("\n\nMid Power Estimate");
            System.out.println("  T60:        " + T60);
            System.out.println("  targetSPL:  " + targetSPL);
            System.out.println("  acouPower:  " + acouPow);
            System.out.println("  ear hgt:    " + acouSpace.getListeningHeight());
            soundSystem.dump(false);
        }

        double fillHspacing = 0;
        double fillVspacing = 0;
        double midCoverageArea = 0;
        double fillCoverageArea = 0;
        double fillTargetSPL = 0;
        // Per-box power assumed for each mid; the wall estimates divide required power by it.
        double maxPowerMid = soundSystem.getMidMaxAcousticPower(); //this is what the mid is assumed to put out.

        // Stays null in ceiling style, so every region then takes the ceiling branch of the loop.
        Loudspeaker fill = null; //variable must be dimensioned here regardless
        boolean cornerMountable = mid.getIsCornerMountable();
        Area[] surfaceReachableAreas = null;
        Area[] cornerReachableAreas = null;
        double fillMountHeight;
        double throwDistance;
        double midHspacing;
        double midVspacing;

        if (ceilingStyle) {

            // Ceiling mounting uses the fill mount height even for the mid, and the mid's coverage
            // footprint is its horizontal times vertical spacing at that throw.
            fillMountHeight = getFillMountHeight(mid, acouSpace);
            throwDistance = getThrowDistance(fillMountHeight, acouSpace.getListeningHeight());

            midHspacing = mid.getHorizontalSpacing(throwDistance, coverageSetting);
            midVspacing = mid.getVerticalSpacing(throwDistance, coverageSetting);
            midCoverageArea = midHspacing * midVspacing;

        } else {
            // Wall mounting measures throw from the preferred mount height down to listening
            // height; midCoverageArea stays 0 here because only the ceiling branch reads it.
            double mountHeight = acouSpace.getMountHeight(acouSpace.getMountLocationPreference());
            throwDistance = getThrowDistance(mountHeight, acouSpace.getListeningHeight());

            midHspacing = mid.getHorizontalSpacing(throwDistance, coverageSetting);
            midVspacing = mid.getVerticalSpacing(throwDistance, coverageSetting);

            // Both wall spacings shrink by the same factor, so the wall estimate plans for more
            // mids per region.
            if( use_underprediction ){
                midHspacing = midHspacing * underprediction_scale;
                midVspacing = midVspacing * underprediction_scale;
            }

            //  Since this wallStyle, handle Walls and Fills

            fill = soundSystem.getMidHighFiller();
            // Fill spacing, footprint and target SPL are only computed when the system defines a
            // filler; otherwise the loop treats each region as all wall.
            if (fill != null) {
                fillMountHeight = getFillMountHeight(fill, acouSpace);
                throwDistance = getThrowDistance(fillMountHeight, acouSpace.getListeningHeight());

                fillHspacing = fill.getHorizontalSpacing(throwDistance, coverageSetting);
                fillVspacing = fill.getVerticalSpacing(throwDistance, coverageSetting);
                fillCoverageArea = fillHspacing * fillVspacing;

                fillTargetSPL = area.getTargetAcousticMeasures().getIdealSPL(fill.getBandwidthFloor(), fill.getBandwidthCeiling() );

                // Reachable areas are grown from each surface using the mid's vertical spacing as
                // reach; anything outside them is left for fills.
                surfaceReachableAreas = acouSpace.getReachableAreas(midVspacing);
                if (use_corner_layout && cornerMountable) {
                    cornerReachableAreas = acouSpace.getInsideCornerReachableAreas(midVspacing);
                }
            }
        }

        // A listening area with no regions throws, so the loop always adds at least one child
        // node.
        ReceiverRegion[] regions = area.getRegions();
        if (regions.length < 1) throw new IndexOutOfBoundsException("No Regions in ListeningArea");

        double regionUnitArea;
        double regionFraction;
        LayoutNode regionNode;
        Area regionArea;
        Area uncoveredArea;
        double fillArea;
        double totalFillArea = 0; //for tallying into areaNode
        double wallArea;

        // Children are added in region order; layoutWallMidHighs and layoutBassModules later fetch
        // them with elementAt using the same index.
        for (int j = 0; j < regions.length; j++) {

            ReceiverRegion region = regions[j];

            regionArea = region.getArea();
            regionUnitArea = Poly2D.getUnitAreaViaLoops(regionArea);
            regionNode = newLayoutNode();

            areaNode.add(regionNode);

            // Share of the room taken by this region, used to split the room's acoustic power; the
            // denominator is the area's unit area, while the numerator is computed from the
            // region's loops.
            regionFraction = regionUnitArea / roomUnitArea;

            // based on area, distribute acouPow to each region. Assume listener
            // samples are distributed uniformly

            if (ceilingStyle){

                // Power share is proportional to area, e.g. a region covering 0.25 of the room
                // receives a quarter of acouPow.
                regionNode.setMids(estimateSpeakersInRectCeilingRegion(regionUnitArea, midCoverageArea, acouPow * regionFraction, soundSystem, soundSystem.getMidMaxAcousticPower() ) );

            } else if (fill == null) {  //dont bother singling out wall and fill areas

                // Without a filler the whole region is costed as wall area.
                regionNode.setMids(estimateSpeakersInRectWallRegion(soundSystem, T60, targetSPL, ceilingHeight, maxPowerMid, midVspacing, midHspacing, regionUnitArea));

            } else { //fill && wallStyle

                // The fill candidate is the region minus every surface-reachable area and, for
                // corner-mountable mids, minus the corner-reachable areas too.
                uncoveredArea = getUnreachableArea(regionArea, surfaceReachableAreas);
                if (use_corner_layout && cornerMountable) {
                    uncoveredArea = getUnreachableArea(uncoveredArea, cornerReachableAreas);
                }
                fillArea = Poly2D.getUnitAreaViaLoops(uncoveredArea);

                // if the fill area is too small to find a home for one of the fill loudspeakers,
                // move it into the wall:

                boolean skipFill;
                // When the filler is the same model as the mid (compared by toString) a full fill
                // footprint is required; otherwise half is enough, e.g. with a footprint of 50, a
                // 40-unit fill area is skipped in the first case and kept in the second.
                if (fill.toString().equals(mid.toString())) {
                    skipFill = (fillArea < fillCoverageArea);
                } else {
                    skipFill = fillArea < fillCoverageArea / 2;
                }
                if (skipFill) {

                    regionNode.setMids(estimateSpeakersInRectWallRegion(soundSystem, T60, targetSPL, ceilingHeight, maxPowerMid, midVspacing, midHspacing, regionUnitArea));

                } else { //we actually have a fill area

                    // Only fill areas that survive the size test are added to the area-level total
                    // set after the loop.
                    totalFillArea += fillArea; //log it

                    double frac = fillArea / regionUnitArea;
                    regionNode.setFillArea(fillArea);
                    regionNode.setFillFraction(frac);
                    wallArea = regionUnitArea - fillArea;

                    // Mids are estimated for the region minus the fill, so wall and fill are
                    // costed separately.
                    regionNode.setMids(estimateSpeakersInRectWallRegion(soundSystem, T60, targetSPL, ceilingHeight, maxPowerMid, midVspacing, midHspacing, wallArea));

                    //now process fill

                    roomVolume = fillArea * ceilingHeight;
                    acouPow = MyAcoustics.calculateWatts(T60, roomVolume, fillTargetSPL);
                    // Fills are estimated like a ceiling area over the uncovered part, with the
                    // fill's own target SPL and per-box power.
                    regionNode.setFills(estimateSpeakersInRectCeilingRegion(fillArea, fillCoverageArea, acouPow, soundSystem, soundSystem.getFillMaxAcousticPower()));

                    //keep the number of fills even

                    int numFills = regionNode.getFills();
                    // Odd fill counts are rounded up, e.g. 3 becomes 4.
                    if (MyMath.isOdd(numFills)) {
                        regionNode.setFills(numFills + 1);
                    }
                }
            }
        }
        // Rolls the region counts up to the area node; fill area and fraction are then set
        // explicitly from this loop's tally.
        areaNode.calcAll(); //move all these numbers up to area level

        //save the fill area from the region estimates
        areaNode.setFillArea(totalFillArea);
        areaNode.setFillFraction(totalFillArea / roomUnitArea);

        // Copies the estimated mid counts onto the listening area's regions.
        setMidQuantitiesToRegions(areaNode, area);

        if (debug_region_estimate) {
            System.out.println("\n-------------------------------------");
            System.out.println("Area Node after Region Mid Estimate");
            areaNode.dump("");
        }

        if (soundSystem.hasBassModule()) {

            // Bass boxes are predicted for the whole room and then spread back onto regions; with
            // a wired-through bass module, satelliteAllignment first adjusts the tree to follow
            // the mid layout.
            areaNode.setBass(predictNumBoxes(soundSystem, acouSpace, area, roomUnitArea));

            //If bass wired through, mimic the layout, which limits bass boxes to those near mids.
            if (soundSystem.getIsWiredThroughBassModule()) {
                satelliteAllignment(areaNode, soundSystem);
            }
            setBassQuantitiesToRegions(areaNode, area);

        }


        // Recomputes totals so the returned area node includes the bass changes.
        areaNode.calcAll();

        if (debug_region_estimate) {
            System.out.println("\nArea Node after Region Bass Estimate");
            areaNode.dump("");
            System.out.println("-------------------------------------\n");
        }

        return areaNode;

    }


    //-----------------------------------------------------------------------------
    // lays out the mid/highs and fills of the area into the configuration and
    // enters layout data into the areaNode tree.
    //-----------------------------------------------------------------------------

    public void layoutWallMidHighs(AcousticSpace acouSpace, ContinuousListeningArea area,
                                   Loudspeaker loudspeaker, Loudspeaker fill,
                                   LoudspeakerConfiguration config, LayoutNode areaNode,
                                   Facility facility, int multiple) {
        // Convenience overload that always allows the wall/fill counts to be re-split by area.
        layoutWallMidHighs(acouSpace, area, loudspeaker, fill, config, areaNode, facility, multiple, true);

    }


    /**
     * True for a rectangular area whose bounding width or length is under 40.
     */
    private boolean meetsRectReqs(ListeningArea area) {

        if (!area.isRectangular()) return false;

        Area theArea = ((ContinuousListeningArea) area).getArea();
        double theX = Poly2D.getBoundX(theArea);
        double theY = Poly2D.getBoundY(theArea);

        return ((theX < 40) || (theY < 40));
    }


    /**
     * Rectangular test against a threshold of max(throwSeparation, 20): with a separation of 16 an
     * 18 × 60 room qualifies, with a separation of 30 a 35 × 50 room does not.
     */
    private boolean meetsRectReqs( ListeningArea area, double throwSeparation ) {
        if( !area.isRectangular() ) return false;
        Area theArea = ( (ContinuousListeningArea) area).getArea();
        double theX = Poly2D.getBoundX( theArea );
        double theY = Poly2D.getBoundY( theArea );

        double testVal = throwSeparation;
        if( testVal < rectangular_lower_bound ) testVal = rectangular_lower_bound;

        return ( ( theX <= testVal) || ( theY <= testVal ) );
    }




    public void layoutWallMidHighs( AcousticSpace acouSpace, ContinuousListeningArea area,
                                    Loudspeaker loudspeaker, Loudspeaker fill,
                                    LoudspeakerConfiguration config, LayoutNode areaNode,
                                    Facility facility, int multiple, boolean reallocate ){


        if( debug_mid_layout || debug_mid_layout_header ){
            System.out.println("\nlayoutWallMidHighs\n");
            System.out.println("\n-----------------------------\nArea Node before Mid Layout");
            areaNode.dump("");
        }

        // Facility voltage type, passed through to every lot built here.
        int power = facility.getVoltageType();

        ReceiverRegion[] regions = area.getRegions();
        if (regions.length < 1) throw new IndexOutOfBoundsException("No Regions in ListeningArea");
        // The area is registered with the configuration before any of its lots are added.
        config.addArea(area);

        int surfaceIndex = -1;  //surface index will not be valid if ceilinged layout

        LoudspeakerSystem soundSys = config.getLoudspeakerSystem();
        boolean system_has_defined_fill = (fill!=null);
        // In a wired-through system, fills that are the same model as the mid are balanced against
        // the wall count further down.
        boolean satSystem =  soundSys.getIsWiredThroughBassModule(); //for borrowing from bass heuristic

        // Compared by model key, unlike estimateSystem, which compares toString values.
        boolean fillsAreMids = (fill != null) && (fill.getModelKey().equals(loudspeaker.getModelKey()));

        //same speaker layout goes to all regions -- same colorization too!
        int color = acouSpace.getColorRequirement();
        int mountType = acouSpace.getMountTypePreference();
        acouSpace.getCeilingHeight();
        int mountLocation = acouSpace.getMountLocationPreference();
        // Same ceiling test as estimateSystem; ceiling layouts of wired-through systems may have
        // to be pruned to a multiple of the given number.
        boolean ceilingStyle = (mountLocation == 2 || mountLocation == 0);
        boolean multiple_match_required = ceilingStyle && soundSys.getIsWiredThroughBassModule();

        LoudspeakerModelLot lot;

        int coverageSetting = area.getCoverageSetting();
        acouSpace.getT60();
        double roomUnitArea = area.getUnitArea();

        double midCoverageArea = 0;
        double fillHspacing = 0;
        double fillVspacing = 0;
        double fillCoverageArea = 0;
        double fillMountHeight = 0;
        double fillTargetSPL = 0;
        double throwDistance;
        // Per-region reach and lateral reach for wall layouts; they start as the area-wide
        // spacings and may be rescaled per region.
        double regionVspacing = 0, regionHspacing = 0; //for variable throw

        boolean cornerMountable = loudspeaker.getIsCornerMountable();
        Area[] surfaceReachableAreas = null;
        Area[] cornerReachableAreas = null;
        double midVspacing;
        double midHspacing;
        double mountHeight;


        boolean doSpecialRectCode = false;

        double maxSeparation = 0;

        // Check if this layout can be done as a rectangle before considering different throws along
        // the periphery. Only done if there are no fills.

        if( use_special_rectangular_code && !ceilingStyle && areaNode.getFills() == 0 ){

            if( use_variable_throw ){
                //derive the spacing from the area per mid and the loudspeaker's aspect ratio

                double tryLateralReach = roomUnitArea/areaNode.getMids();
                double unitHspacingAtOneMeterReach = loudspeaker.getHorizontalSpacing(1.0, coverageSetting);
                double unitVspacingAtOneMeterReach = loudspeaker.getVerticalSpacing(1.0, coverageSetting);
                double theAspectRatio = unitHspacingAtOneMeterReach/unitVspacingAtOneMeterReach;
                double newVspacing = tryLateralReach/Math.sqrt(tryLateralReach*theAspectRatio);

                midVspacing = newVspacing;

            } else {
                mountHeight = acouSpace.getMountHeight(acouSpace.getMountLocationPreference());
                throwDistance = getThrowDistance(mountHeight, acouSpace.getListeningHeight());
                midVspacing = loudspeaker.getVerticalSpacing(throwDistance, coverageSetting);
                if( use_underprediction ) midVspacing = midVspacing * underprediction_scale;
            }

            // Twice the vertical spacing is both the threshold for meetsRectReqs and the throw
            // separation handed to the rectangular layout.
            maxSeparation = 2*midVspacing;


            doSpecialRectCode = meetsRectReqs( area, maxSeparation);
        }

        // The shortcut lays out only region 0 and child node 0, then returns without visiting any
        // other region.
        if( doSpecialRectCode ) {

            Vector surfaceIndexVector = new Vector();

            // Corner forcing needs both a corner-mountable loudspeaker and use_corner_layout; the
            // indices vector is filled with one entry per returned point.
            Vector points = fillRectangularWallLayout(acouSpace, regions[0], areaNode.getMids(), maxSeparation, loudspeaker.getIsCornerMountable() & use_corner_layout,surfaceIndexVector);
            int[] surfaceIndices = convertIntVectorToArray( surfaceIndexVector );


            // Surface indices must run parallel to the points, so a layout that returns points
            // without indices is rejected.
            if( points.size() > 0 && surfaceIndices == null) throw new IllegalArgumentException("fillRectangularWallLayout returned null index structure");

            int numLoudspeakers = points.size();

            LayoutNode regionNode = areaNode.elementAt(0);
            regionNode.setMids(numLoudspeakers);

            if (debug_mid_layout) System.out.println("    Rectangular Room, used " + numLoudspeakers + " wall loudspeakers" );

            // Total power of the placed mids, used to pick the tap for the whole room (fraction
            // 1.0).
            double acousticPower = numLoudspeakers * soundSys.getMidMaxAcousticPower();

            Vector samples = area.getRegionSamples( regions[0] );
            // Samples are converted to 3-D local coordinates before being stored on the region
            // node.
            acouSpace.convertTo3DLocalSpace(samples);
            regionNode.setMidSamples(samples);

            // With no points, no lot is created and the configuration gets no mid lot for this
            // area.
            if ( points.size() > 0) {
                double targetSPL = area.getTargetAcousticMeasures().getIdealSPL(loudspeaker.getBandwidthFloor(), loudspeaker.getBandwidthCeiling() );
                double tap = locateBestTap(acouSpace, loudspeaker, acousticPower, targetSPL, 1.0);
                if( DEBUG_TAP ) System.out.println("TAC -> config = " + config + "\n");

                lot = facility.newLoudspeakerModelLot();

                addColorSpeakersToLot(lot, points, loudspeaker, tap, mountLocation, mountType, config, area, acouSpace, color, power, surfaceIndices);
                config.addAreaLot(lot, area);
            }


            return;
        }


        if (ceilingStyle) {

            // Ceiling layouts use the fill mount height and the throw-based spacings; no reach
            // rescaling applies.
            mountHeight = getFillMountHeight(loudspeaker, acouSpace);
            throwDistance = getThrowDistance(mountHeight, acouSpace.getListeningHeight());

            midHspacing = loudspeaker.getHorizontalSpacing(throwDistance, coverageSetting);
            midVspacing = loudspeaker.getVerticalSpacing(throwDistance, coverageSetting);
            midCoverageArea = midHspacing * midVspacing;

        } else {  //wallStyle or bass module as fill

            mountHeight = acouSpace.getMountHeight(acouSpace.getMountLocationPreference());
            throwDistance = getThrowDistance(mountHeight, acouSpace.getListeningHeight());

            if( use_variable_throw && adjustReach ){
                //derive the spacing from the wall area per mid and the loudspeaker's aspect ratio

                double wallArea = roomUnitArea;
                // Estimated fill area is taken out before dividing by the mid count, so the
                // spacing reflects wall area only.
                if( areaNode.getFills() != 0 ) wallArea = roomUnitArea - areaNode.getFillArea();
                double tryLateralReach = wallArea/areaNode.getMids();
                double unitHspacingAtOneMeterReach = loudspeaker.getHorizontalSpacing(1.0, coverageSetting);
                double unitVspacingAtOneMeterReach = loudspeaker.getVerticalSpacing(1.0, coverageSetting);
                double theAspectRatio = unitHspacingAtOneMeterReach/unitVspacingAtOneMeterReach;
                double newVspacing = tryLateralReach/Math.sqrt(tryLateralReach*theAspectRatio);

                midVspacing = newVspacing;
                // H is area per mid divided by V, so H × V equals the area per mid; e.g. wall area
                // 400 and 8 mids give 50, and with r = 2 that is V = 5 and H = 10.
                midHspacing = tryLateralReach/midVspacing;

            } else {
                midHspacing = loudspeaker.getHorizontalSpacing(throwDistance, coverageSetting);
                midVspacing = loudspeaker.getVerticalSpacing(throwDistance, coverageSetting);
                if( use_underprediction ){
                    midVspacing = midVspacing * underprediction_scale;
                    midHspacing = midHspacing * underprediction_scale;
                }
            }

            midCoverageArea = midHspacing * midVspacing;
            // Per-region reach starts at the area-wide values and is replaced below when
            // adjustReach rescales it.
            regionVspacing = midVspacing;
            regionHspacing = midHspacing;

            //  If this is wallStyle, handle Walls and Fills

            fill = soundSys.getMidHighFiller();  //overrides any that were previously set!
            if (fill != null) {

                fillMountHeight = getFillMountHeight(fill, acouSpace);
                throwDistance = getThrowDistance(fillMountHeight, acouSpace.getListeningHeight());

                fillHspacing = fill.getHorizontalSpacing(throwDistance, coverageSetting);
                fillVspacing = fill.getVerticalSpacing(throwDistance, coverageSetting);
                fillCoverageArea = fillHspacing * fillVspacing;
                fillTargetSPL = area.getTargetAcousticMeasures().getIdealSPL( fill.getBandwidthFloor(), fill.getBandwidthCeiling() );

            }
        }

        double regionFraction;

        // Target SPL over the mid band, shared by the ceiling, wall and pure-wall tap searches.
        double targetSPL = area.getTargetAcousticMeasures().getIdealSPL( loudspeaker.getBandwidthFloor(), loudspeaker.getBandwidthCeiling() );

        for (int j = 0; j < regions.length; j++) {

            // For each region, slice the fill from the wall and layout all wall and fill.

            if( debug_mid_layout ) System.out.println( "\n + + + Layout region [" + j +"]" );

            ReceiverRegion region = regions[j];
            Area regionArea = region.getArea();
            // Relies on estimateSystem having created one child per region in the same order.
            LayoutNode regionNode = areaNode.elementAt(j);

            int numMids = regionNode.getMids();
            int numFill = regionNode.getFills();

            // By default all region samples belong to the mids; they are replaced with the
            // wall-only samples when a fill is carved out.
            Vector samples = area.getRegionSamples(region);
            acouSpace.convertTo3DLocalSpace( samples );
            regionNode.setMidSamples(samples);

            // Regions the estimate left with no mids and no fills get neither points nor lots.
            if ((numMids + numFill) > 0) {

                if( debug_mid_layout ){
                    System.out.println("    Original region area");
                    Poly2D.dumpArea( regionArea );
                }


                double regionUnitArea = Poly2D.getUnitAreaViaLoops(regionArea);

                regionFraction = regionUnitArea / roomUnitArea;

                lot = facility.newLoudspeakerModelLot();

                Vector points;
                int numLoudspeakers;
                double acousticPower;

                if (ceilingStyle) {

                    // Ceiling points come from an arbitrary-area layout at the mid's spacing,
                    // aiming at the estimated mid count.
                    points =  speakerLayout.fillArbitraryLayout(acouSpace, regionArea, midHspacing, midVspacing, mountHeight, regionNode.getMids());

                    // insure that ceiling arrangements are allocated in multiples

                    if( multiple_match_required && prune_by_region && multiple > 0) {
                        // Trims the list so its size is a multiple of the given number; multiple
                        // must be positive, which this check ensures.
                        pruneList( points, multiple );
                    }

                    numLoudspeakers = points.size();
                    // The node keeps the number actually placed, which can differ from the
                    // estimate.
                    regionNode.setMids(numLoudspeakers);

                    acousticPower = numLoudspeakers * soundSys.getMidMaxAcousticPower();

                    surfaceIndex = getFillSurfaceIndex(loudspeaker, acouSpace );

                    if (numLoudspeakers > 0) {

                        // Tap search for this region's share of the room.
                        double tap = locateBestTap(acouSpace, loudspeaker, acousticPower, targetSPL, regionFraction);
                        if( DEBUG_TAP ) System.out.println("TAC -> config = " + config + "\n");

                        //this must come before addAreaLot call
                        addColorSpeakersToLot(lot, points, loudspeaker, tap, mountLocation, mountType, config, area, acouSpace, color, power, surfaceIndex);
                        config.addAreaLot(lot, area);
                    }

                    if (debug_mid_layout) System.out.println("    ceilingStyle, used " + numLoudspeakers + " loudspeakers" );

                } else {  //handle Walls and Fills

                    points = new Vector(); //empty Vec

                    // An uncovered area narrower than this in either direction is treated as too
                    // narrow for a fill.
                    double minFillWidth = fillVspacing / hole_dimension_scale; //smallest possible hole to encircle

                    // scale the reach to the wall area actually available per mid

                    if( adjustReach && numMids > 0) {

                        double estimatedFillArea = regionNode.getFillArea();
                        double estimatedWallArea = regionUnitArea - estimatedFillArea;
                        // Rescales reach so one mid's footprint matches the wall area per mid:
                        // e.g. wall 300 and 6 mids give 50, against a footprint of 32 that is
                        // scale sqrt(1.5625) = 1.25, turning V 8 into 10 and H 4 into 5.
                        double areaPerMid = (estimatedWallArea) / numMids;
                        double scaleDim = Math.sqrt( areaPerMid / midCoverageArea );
                        double estimatedReach = midVspacing * scaleDim;
                        double estimatedLateralReach = midHspacing * scaleDim;

                        if( debug_adjust_reach ){
                            System.out.println("\n\n\n  RoomArea                   = " + MyMath.format(regionUnitArea) + "\n   estimatedFillArea         = " + MyMath.format(estimatedFillArea) + "\n   estimatedWallArea         = " + MyMath.format(estimatedWallArea) );
                            System.out.println("  NumMids                    = " + numMids + "\n   areaPerMid                = " + MyMath.format(areaPerMid) + "\n   previous midCoverageArea  = " + MyMath.format(midCoverageArea)  );
                            System.out.println("  ScaleDim                   = " + MyMath.format(scaleDim) + "\n   ratio of areas            = " + MyMath.format(areaPerMid/midCoverageArea)  );
                            System.out.println("  Reach                      = " + midVspacing + "\n   estimatedReach            = " + MyMath.format(estimatedReach)  );
                            System.out.println("  LateralReach               = " + midHspacing + "\n   estimatedLateralReach     = " + MyMath.format(estimatedLateralReach)  );
                            System.out.println("\n\n");
                        }

                        regionVspacing = estimatedReach;
                        regionHspacing = estimatedLateralReach;
                    }

                    // Reachable and corner areas are recomputed with this region's reach, so the
                    // fill carved out here can differ from the one in the estimate.
                    surfaceReachableAreas = acouSpace.getReachableAreas(regionVspacing);
                    Area uncoveredArea = getUnreachableArea(regionArea, surfaceReachableAreas); //NOTE:uses the REGION area
                    if (use_corner_layout && cornerMountable) {
                        cornerReachableAreas = acouSpace.getInsideCornerReachableAreas(regionVspacing);
                        uncoveredArea = getUnreachableArea(uncoveredArea, cornerReachableAreas);
                    }

                    // Fill and wall unit areas for this region; wallUnitArea is what chunkSpeakers
                    // spreads the wall mids over later.
                    double fillUnitArea = Poly2D.getUnitArea( uncoveredArea );
                    double wallUnitArea = regionUnitArea - fillUnitArea;

                    // No fill fits when the uncovered area is empty or either of its bounds is
                    // below the minimum hole width.
                    boolean cantFitFill = fillUnitArea <= 0 || Poly2D.getBoundX(uncoveredArea) < minFillWidth || Poly2D.getBoundY(uncoveredArea) < minFillWidth;

                    // The region has room for a fill the estimate did not give it: one mid is
                    // turned into a fill when the system has a filler.
                    if( !cantFitFill && numFill==0) {

                        // the region needs a fill that the estimate did not provide

                        if( system_has_defined_fill ) {
                            numFill = 1;
                            numMids--;

                            // Without reallocation the layout prints a notice and, while the abort
                            // flag is set, stops here, leaving lots already added for earlier
                            // regions in the configuration.
                            if( !reallocate ){
                                String sysName = config.getLoudspeakerSystem().getSpeakerSystemName();
                                System.out.println("\n\n$$$$$$     <" + sysName + "> needs a fill, but not getting one");
                                if( abort_if_fill_needed_but_not_available ) {
                                    System.out.println("aborting");
                                    return;
                                }
                            } else {
                                // With reallocation the new fill area is recorded on the region
                                // and added to the area's total.
                                regionNode.setFillArea(fillUnitArea);
                                areaNode.setFillArea( areaNode.getFillArea() + fillUnitArea );
                            }

                        } else {
                            if( debug_mid_layout ){
                                String sysName = config.getLoudspeakerSystem().getSpeakerSystemName();
                                System.out.println("$$$$$$     Need a fill, but system <" + sysName + "> has no fill defined");
                            }
                            // Without a filler the layout stops here while the abort flag is set,
                            // again keeping lots from earlier regions.
                            if( abort_if_fill_needed_but_not_available ){
                                if( debug_mid_layout ) System.out.println("aborting");
                                return;
                            }
                        }
                    }


                    //----------------------------------------
                    //reallocate fill vs. mid by area fraction
                    //----------------------------------------

                    if( reallocate && numFill>0 ){

                        // Keeps the region's total and splits it by area: mids get floor(total ×
                        // wall fraction) and fills the rest; e.g. total 10 with a fill of 50 in a
                        // region of 200 gives 7 mids and 3 fills.
                        int total = numMids + numFill;
                        double nonfillFraction = (regionUnitArea-fillUnitArea) / regionUnitArea;

                        numMids = (int)( total * nonfillFraction );
                        numFill = total - numMids;

                        // avoid odd counts of both mids and fills

                        if( total > 8 && numMids > 4 && MyMath.isOdd( numMids ) && MyMath.isOdd( numFill ) && numFill > 2){
                            numMids++; numFill--;
                        }

                        regionNode.setMids( numMids );
                        regionNode.setFillArea( fillUnitArea );
                        regionNode.setFillFraction( 1 - nonfillFraction );
                        regionNode.setFills(numFill);
                    }

                    // A fill count that survived this far is dropped when the uncovered area is
                    // too narrow or empty.
                    if( fill!=null && numFill!=0 && (fillUnitArea <= 0 || cantFitFill ) ){
                        if(debug_mid_layout) System.out.println("Skipping narrow fill area");
                        numFill = 0;
                        regionNode.setFills( numFill );
                    }

                    if( fill!=null && numFill != 0) {

                        Vector inPts = new Vector();
                        Vector outPts = new Vector();

                        if( debug_divide_samples ){
                            System.out.println("Divide Samples By Area:\n   fill area:"); Poly2D.dumpArea( uncoveredArea );
                            System.out.println("   whole area:"); Poly2D.dumpArea( regionArea );
                        }


                        // Samples inside the uncovered area go to inPts for the fills and the rest
                        // to outPts for the wall mids.
                        area.divideSamplesByArea( region, uncoveredArea, inPts, outPts ); //fill is first
                        acouSpace.convertTo3DLocalSpace( inPts );
                        acouSpace.convertTo3DLocalSpace( outPts );

                        if( debug_divide_samples || inPts.size() <= 0){

                            System.out.println("\nlayoutRegionWallMidHighs 999: dividing fill from wall, estimated fill = " + numFill);
                            System.out.println("   using " + regionVspacing + " for reach");
                            System.out.println("   area (" + MyMath.format(fillUnitArea) + ") and number of samples in Fill area: " + inPts.size() );
                            System.out.println("   area (" + MyMath.format(wallUnitArea) + ") and number of samples outside Fill area: " + outPts.size() );

                            System.out.println("\n");
                            System.out.print("   First Wall Point: "); Vec3 pt = (Vec3) outPts.firstElement(); pt.dump();
                            System.out.print("   Last Wall Point: "); pt = (Vec3) outPts.lastElement(); pt.dump();
                            System.out.print("\n");
                        }


                        if( inPts.size() == 0 ){
                            System.out.println("\n***************************************************");
                            System.out.println("  WARNING:: no sample points in Fill area!!!!!");
                            System.out.println("***************************************************\n");
                        }

                        // The wall mids are now judged only on samples outside the fill.
                        regionNode.setMidSamples(outPts);
                        regionNode.setFillSamples(inPts);

                        wallUnitArea = regionUnitArea - fillUnitArea;

                    }

                    if (fill != null && numFill != 0 ) {


                        double fillFrac = fillUnitArea / regionUnitArea;
                        double wallFrac = 1 - fillFrac;

                        points = new Vector();

                        //fetch a dedicated lot object for the fills.
                        LoudspeakerModelLot holelot = null;
                        // Fills go into their own lot, separate from the wall mid lot, so each
                        // gets its own tap.
                        holelot = facility.newLoudspeakerModelLot();

                        // Fills use the mount location returned by setHoleMountHeight and mount
                        // type 1 instead of the area's preferences.
                        int holeLocation = setHoleMountHeight( mountLocation, fill );

                        // fill the arbitrary layout for fill area
                        points = speakerLayout.fillArbitraryLayout( acouSpace, uncoveredArea, fillHspacing, fillVspacing, fillMountHeight, numFill);

                        numLoudspeakers = points.size();
                        // The node keeps the number of fills actually placed, which may differ
                        // from the count requested.
                        regionNode.setFills(numLoudspeakers);

                        if (debug_mid_layout) System.out.println("    wallStyle, used " + numLoudspeakers + " fill loudspeakers" );

                        if (numLoudspeakers > 0) {

                            acousticPower = numLoudspeakers * soundSys.getFillMaxAcousticPower();

                            // Tap fraction is the fill's share of the region times the region's
                            // share of the room, e.g. 0.25 × 0.5 = 0.125.
                            double tap = locateBestTap(acouSpace, fill, acousticPower, fillTargetSPL, fillFrac * regionFraction);
                            if( DEBUG_TAP ) System.out.println("TAC -> config = " + config + "\n");

                            surfaceIndex = getFillSurfaceIndex(fill, acouSpace );

                            addColorSpeakersToLot(holelot, points, fill, tap, holeLocation, 1, config, area, acouSpace, color, power, surfaceIndex);

                            config.addAreaLot(holelot, area);

                        }

                        // when fills are mids in a wired-through system, extra fills are taken from the wall
                        int borrowedNum = 0;
                        if( fillsAreMids && satSystem ){
                            // Placed minus requested fills is taken off the wall count: 3 placed
                            // for 2 requested leaves one fewer wall mid, while 1 placed gives the
                            // wall one more.
                            borrowedNum = points.size() - numFill;
                            if( borrowedNum != 0 && debug_mid_layout) System.out.println("Borrowing <<<<" + borrowedNum + ">>>> from wall to balance fill");
                        }

                        Vector surfaceIndexVector = new Vector();

                        // Wall mids are laid out along the whole region outline, with the count
                        // shared over wallUnitArea.
                        points = fillArbitraryWallLayout( acouSpace, loudspeaker, regionArea, mountHeight, numMids - borrowedNum, regionVspacing, regionHspacing, wallUnitArea, surfaceIndexVector );
                        int[] surfaceIndices = convertIntVectorToArray( surfaceIndexVector );

                        if( points.size() > 0 && surfaceIndices == null) throw new IllegalArgumentException("fillArbitraryWallLayout returned null index structure");


                        numLoudspeakers = points.size();
                        regionNode.setMids(numLoudspeakers);

                        if (debug_mid_layout) System.out.println("    wallStyle, used " + numLoudspeakers + " wall loudspeakers" );

                        acousticPower = numLoudspeakers * soundSys.getMidMaxAcousticPower();


                        // Reset because the wall lot is built with the per-point surfaceIndices
                        // array instead.
                        surfaceIndex = -1;


                        if (numLoudspeakers > 0) {

                            // Tap fraction is the wall's share of the region times the region's
                            // share of the room.
                            double tap = locateBestTap(acouSpace, loudspeaker, acousticPower, targetSPL, wallFrac * regionFraction);
                            if( DEBUG_TAP ) System.out.println("TAC -> config = " + config + "\n");

                            //this must come before addAreaLot call
                            addColorSpeakersToLot( lot, points, loudspeaker, tap, mountLocation, mountType, config, area, acouSpace, color, power, surfaceIndices );

                            config.addAreaLot(lot, area);

                        }

                    } else {
                        //fill is null or numFill is 0 -- doing pure wall layout

                        Vector surfaceIndexVector = new Vector();

                        // Pure wall layout; wallUnitArea here is still the region minus the
                        // uncovered area computed above, even though no fill is placed.
                        points = fillArbitraryWallLayout( acouSpace, loudspeaker, regionArea, mountHeight, numMids, regionVspacing, regionHspacing, wallUnitArea, surfaceIndexVector );
                        int[] surfaceIndices = convertIntVectorToArray( surfaceIndexVector );

                        if( points.size() > 0 && surfaceIndices == null) throw new IllegalArgumentException("fillArbitraryWallLayout returned null index structure");


                        numLoudspeakers = points.size();

                        regionNode.setMids(numLoudspeakers);

                        if (debug_mid_layout) System.out.println("    wallStyle, used " + numLoudspeakers + " wall loudspeakers" );

                        acousticPower = numLoudspeakers * soundSys.getMidMaxAcousticPower();

                        if (points.size() > 0) {

                            surfaceIndex = -1;
                            // Tap search for this region's share of the room.
                            double tap = locateBestTap(acouSpace, loudspeaker, acousticPower, targetSPL, regionFraction);
                            if( DEBUG_TAP ) System.out.println("TAC -> config = " + config + "\n");

                            //this must come before addAreaLot call
                            addColorSpeakersToLot(lot, points, loudspeaker, tap, mountLocation, mountType, config, area, acouSpace, color, power, surfaceIndices);

                            config.addAreaLot(lot, area);

                        }
                    }
                }
            }
        }
        if( debug_mid_layout || debug_mid_layout_header ){

            // Area totals are recalculated here only while debugging; otherwise the area node is
            // not recomputed after the per-region counts change.
            areaNode.calcAll();
            System.out.println("\nArea Node after Mid Layout");
            areaNode.dump("");
            System.out.println("-----------------------------\n");
        }

    } //end layoutWallMidHighs


    public Vector fillRectangularWallLayout(AcousticSpace space, ReceiverRegion region,
                                            int target, double throwSeparation, boolean forceToCorners, Vector indices) {
        // for mid/highs only

        Area theArea = region.getArea();
        // Region offset places the rectangle's local layout in space coordinates.
        Vec2 regionOffset = space.getRegionOffset(region);

        double regionLength = Poly2D.getBoundX(theArea);
        double regionWidth = Poly2D.getBoundY(theArea);

        // Mid/high rectangular layout along the region's bounding rectangle at the preferred mount
        // height; the number of points returned may differ from target.
        Vector points = speakerLayout.rectangularWallLayout(target, regionLength, regionWidth, regionOffset.x(), regionOffset.y(), space.getMountHeight(space.getMountLocationPreference()), throwSeparation, forceToCorners);

        int index = -1;
        // Rectangular points carry surface index -1, one shared entry appended per point so
        // indices stays parallel to the returned points.
        Integer intObject = new Integer(index);

        for (int j = 0; j < points.size(); j++) {
            indices.add(intObject);
        }

        return points;
    }



    /**
     * Bass counterpart of fillRectangularWallLayout using the generic bass box layout; it returns
     * no surface indices.
     */
    private Vector fillBassRectangularWallLayout(AcousticSpace space, ReceiverRegion region, int target, double spacing) {

        //bass modules only

        Area theArea = region.getArea();
        Vec2 regionOffset = space.getRegionOffset(region);

        double regionLength = Poly2D.getBoundX(theArea);
        double regionWidth = Poly2D.getBoundY(theArea);

        BassBoxLayout bassBoxLayout = GenericBassBoxLayout.theInstance();
        return bassBoxLayout.rectangularWallLayout(target, regionLength, regionWidth, regionOffset.x(), regionOffset.y(), space.getMountHeight(space.getMountLocationPreference()), spacing);

    }

    //========================================================================
    //
    // fillArbitraryWallLayout
    //
    //  delegates to the speaker layout utility that does all the work;
    //  the surface index of each point is added to indices
    //
    //========================================================================

    protected Vector fillArbitraryWallLayout(AcousticSpace acouSpace, Loudspeaker loudspeaker, Area shape, double mountHeight, int numLoudspeakers, double reach, double lateralReach, double wallArea, Vector indices ) {

        // Returns wall points from the segments around the shape, followed by inside-corner
        // points, and appends one surface index per point to indices in that same order.
        if( debug_mid_layout) System.out.println(" entering fillArbitraryWallLayout");

        Vector points = new Vector();
        boolean forceToCorners = loudspeaker.getIsCornerMountable();
        // Mid walls allow angled mounts at segment ends; the bass wall layout passes false.
        boolean angledMount = true;

        // Breaks the shape's outline into wall segments that can each receive speakers, using
        // reach and lateral reach.
        Vector segments = speakerLayout.segmentArea(shape, acouSpace, reach, lateralReach);
        Vector corners = null;

        int numInsideCorners = 0;

        if (forceToCorners && use_corner_layout) {

            if( debug_mid_layout) System.out.println(" using inside corners");

            // Corners are looked for only in what remains after every non-null surface-reachable
            // area is subtracted, with empty loops removed after each subtraction.
            Area unreachableArea = new Area( shape );
            Area[] reachableAreas = acouSpace.getReachableAreas( reach );
            for( int i = 0; i < reachableAreas.length; i++ ){
                if( reachableAreas[i] != null ){
                    unreachableArea.subtract( reachableAreas[i] );
                    Poly2D.removeEmptyLoops( unreachableArea );
                }
            }
            corners = speakerLayout.cornerArea( unreachableArea, acouSpace, reach );
            if (corners != null) {
                numInsideCorners = corners.size();
                if( debug_corner_layout ){
                    System.out.println("TrimmingAreaCon.cornerArea produced " + numInsideCorners + " corners");
                    Iterator items = corners.iterator();
                    int i = 0;
                    while( items.hasNext() ){
                        System.out.println("\n corner <" + i++ + ">\n");
                        LayoutCorner c = (LayoutCorner) items.next();
                        c.dump();
                    }
                    System.out.println("\n\n");
                }
            }
        } else{
            if( debug_mid_layout ) System.out.println(" NOT using inside corners: forceToCorners = " + forceToCorners + ", use_corner_layout = " + use_corner_layout + ",  shape.isRectangular " + shape.isRectangular() );

        }


        // Corners take speakers first, capped by the total, and the rest go to segments: e.g. 6
        // speakers and 2 corners leave 4 for segments, while 1 speaker and 3 corners use one
        // corner and no segments.
        if( numInsideCorners > numLoudspeakers ) numInsideCorners = numLoudspeakers;
        numLoudspeakers = numLoudspeakers - numInsideCorners;


        // Offset of the floor plan, applied to each segment and corner before points are
        // generated.
        Vec2 spaceOffset = new Vec2(Poly2D.getOffset(acouSpace.getFloorPlan()));
        Edge edges[] = acouSpace.getEdges();

        if (numLoudspeakers > 0) {

            // Per-segment counts, indexed in the same order as segments and shared according to
            // wallArea.
            int[] num = chunkSpeakers(segments, numLoudspeakers, wallArea);

            Iterator units;
            Vector segPoints;
            if (segments.size() > 0) {

                units = segments.iterator();
                int i = 0;

                while (units.hasNext()) {

                    // The index is advanced before the skip so num stays aligned with the segment
                    // iterator.
                    int numMidsThisSeg = num[i];
                    i++;

                    LayoutSegment seg = (LayoutSegment) units.next();
                    if (numMidsThisSeg <= 0) continue;

                    seg.setOffset(spaceOffset);

                    if (forceToCorners) {

                        // Building edges that meet the segment's end points let the segment layout
                        // place speakers at its ends.
                        Edge startEdge = matchingEdge(seg.getStartPoint(), edges);
                        Edge endEdge = matchingEdge(seg.getEndPoint(), edges);
                        if( debug_mid_layout){
                            System.out.println("layout segment [" + (i-1) + "] with <" + numMidsThisSeg + "> speakers");
                            System.out.print("  start "); seg.getStartPoint().dump();
                            System.out.print("  end   "); seg.getEndPoint().dump();
                            if( startEdge != null ) System.out.println("\n  startEdge is available");
                            if( endEdge != null )   System.out.println("  endEdge is available");
                        }

                        segPoints = speakerLayout.fillSegmentLayout(seg, numMidsThisSeg, mountHeight, startEdge, endEdge, angledMount);

                    } else {

                        segPoints = speakerLayout.fillSegmentLayout(seg, numMidsThisSeg, mountHeight);
                    }

                    points.addAll(segPoints);
                    Face surface = seg.getSurface();

                    //Not the plane offset, basically just its index in shape
                    int index = acouSpace.getIndexFromSurface(surface);
                    Integer intObject = new Integer(index);

                    for (int j = 0; j < segPoints.size(); j++) {
                        indices.add(intObject);
                    }

                }//  segments
            }
        }

        // Without corner forcing, no corner points are added.
        if (!forceToCorners) return points;

        // When corner forcing is on but use_corner_layout is off, numInsideCorners stays 0, so
        // this loop does nothing and corners is never read.
        int numToLayout = numInsideCorners;

        for (int i = 0; i < numToLayout; i++) {

            LayoutCorner corner = (LayoutCorner) corners.get(i);

            corner.setOffset(spaceOffset);
            Vector cornerPoints;
            // Each corner takes exactly one speaker.
            cornerPoints = speakerLayout.fillCornerLayout(corner, 1, mountHeight);

            points.addAll(cornerPoints);

            Face surface = corner.getLeftSurface(); // all are on left face, at this point
            int index = acouSpace.getIndexFromSurface(surface);

            Integer intObject = new Integer(index);

            for (int j = 0; j < cornerPoints.size(); j++) {
                indices.add(intObject);
            }

        }//numToLayout insideCorners


        return points;

    }

    /**
     * Lays out bass modules region by region into one lot for the area, sets that lot's tap from
     * the total placed power, and returns 0 on every path.
     */
    public int layoutBassModules( AcousticSpace acouSpace, ContinuousListeningArea area, Loudspeaker loudspeaker, LoudspeakerConfiguration config, LayoutNode areaNode, Facility facility ) {

        if( debug_bass_layout){
            System.out.println("\nlayoutRegionBassModules\n");
            System.out.println("\n-----------------------------\nArea Node before Bass Layout");
            areaNode.dump("");
        }


        int power = facility.getVoltageType();
        LoudspeakerSystem soundSys = config.getLoudspeakerSystem();

        double mountHeight = getBassMountHeight(acouSpace);

        int color = acouSpace.getColorRequirement();
        // The default tap is used only for the points added below; the lot's tap is replaced once
        // the total is known.
        double tap = loudspeaker.getDefaultTap();

        int mountLocation = acouSpace.getMountLocationPreference();
        // Border placement needs a ceiling-style preference (0 or 2) and a bass mount height above
        // 4, e.g. preference 2 at height 3 still takes the wall layout.
        boolean border = (mountLocation == 2 || mountLocation == 0);
        border = border && (mountHeight > 4);

        boolean wallLayout = !border;

        //variables for code below
        Area surfaceReach[] = null;
        Area cornerReach[] = null;
        Edge edges[] = null;
        Vector segments = new Vector();
        Vec2 spaceOffset;
        int[] num;
        int areaNumBass = 0;
        double regionUnitArea;
        double fillArea;
        double wallArea;
        int numBass;
        int numWallBass;
        int numFillBass;
        double areaUnitArea= 0;
        double speakerUnitArea = 0;
        double reach = 0;
        int actualFillBass;
        double minFillWidth = 0; //smallest hole center dimension
        boolean skipNarrowFill;
        boolean angledMount = false;
        boolean bassMount = true;
        ReceiverRegion[] regions = area.getRegions();

        if ( wallLayout ) {
            areaNumBass = areaNode.getBass();
            areaUnitArea = Poly2D.getUnitArea(area.getArea() );
            // Reach is the side of a square holding one bass box's share: 900 units over 4 boxes
            // gives 225, reach 15 and a minimum fill width of 15 / 2.4 = 6.25.
            speakerUnitArea = areaUnitArea / areaNumBass;
            reach = Math.sqrt( speakerUnitArea );

            minFillWidth = reach / hole_dimension_scale; //smallest possible hole to encircle
        }

        boolean doSpecialRectCode = false;
        if ( use_special_rectangular_code && wallLayout && areaNumBass>0 ) {
            // The rectangular test uses twice the bass reach as its threshold, like the mid
            // shortcut.
            doSpecialRectCode = meetsRectReqs( area, reach*2 );
        }

        if ( doSpecialRectCode ) {

            // The rectangular shortcut lays out region 0 only, with the area's whole bass count
            // and a spacing of twice the reach.
            Vector points = fillBassRectangularWallLayout(acouSpace, regions[0], areaNode.getBass(), 2*reach );
            config.addArea(area);
            LoudspeakerModelLot lot = facility.newLoudspeakerModelLot();
            config.addAreaLot(lot, area);

            int surfaceIndex = getBassSurfaceIndex(acouSpace);

            // Bass boxes always use mount location 2 and mount type 0, whatever the space's
            // preferences are.
            addColorSpeakersToLot(lot, points, loudspeaker, tap, 2, 0, config, area, acouSpace, color, power, surfaceIndex);


            double SPLtarget = area.getTargetAcousticMeasures().getIdealSPL(loudspeaker.getBandwidthFloor(), loudspeaker.getBandwidthCeiling() );
            double accousticPower = areaNode.getBass() * soundSys.getBassMaxAcousticPower();
            // Tap is chosen from the total bass power for the area, overriding the default tap the
            // points were added with.
            tap = locateBestTap(acouSpace, loudspeaker, accousticPower, SPLtarget);
            if( DEBUG_TAP ) System.out.println("TAC -> config = " + config + "\n");

            lot.setTap( tap );
            return 0;

        } else if ( wallLayout ) {
            surfaceReach = acouSpace.getReachableAreas(reach);

            // Corner-reachable areas are only computed when corner layout is enabled; otherwise
            // cornerReach stays null.
            if( use_corner_layout ) cornerReach = acouSpace.getInsideCornerReachableAreas( reach );

            edges = acouSpace.getEdges();
        }

        BassBoxLayout bassBoxLayout = GenericBassBoxLayout.theInstance();

        area.getCoverageSetting();

        if (regions.length < 1) throw new IllegalArgumentException("No regions in area");

        // One lot is shared by every region's bass points and gets the area-wide tap after the
        // loop.
        config.addArea(area);          // add this area to the configuration
        LoudspeakerModelLot lot = facility.newLoudspeakerModelLot();
        config.addAreaLot(lot, area);

        int surfaceIndex;

        for (int j = 0; j < regions.length; j++) {

            ReceiverRegion region = regions[j];
            Area regionArea = region.getArea();

            LayoutNode regionNode = areaNode.elementAt(j);

            numBass = regionNode.getBass();

            if( numBass > 0 ){

                Vector points = new Vector();

                if (wallLayout) {

                    regionUnitArea = Poly2D.getUnitAreaViaLoops(regionArea);

                    // A region with no positive area stops the whole bass layout with an
                    // exception.
                    if( regionUnitArea <= 0 ) {

                        Poly2D.dumpArea( regionArea );
                        throw new IllegalArgumentException("Region [" + j + "] area non-positive!");
                    }

                    Area uncoveredArea = getUnreachableArea(regionArea, surfaceReach); //NOTE:uses the REGION area

                    uncoveredArea = getUnreachableArea(uncoveredArea, cornerReach);

                    fillArea = Poly2D.getUnitAreaViaLoops(uncoveredArea);
                    wallArea = regionUnitArea - fillArea;

                    // Fill bass are skipped when the uncovered area is narrower than the minimum
                    // width in either direction.
                    skipNarrowFill = Poly2D.getBoundX(uncoveredArea) < minFillWidth || Poly2D.getBoundY(uncoveredArea) < minFillWidth;

                    numWallBass = numBass;
                    // Fill boxes are scaled by fill area over wall area, not over the whole
                    // region: 6 boxes with a fill of 100 against a wall of 300 give floor(2.0) =
                    // 2.
                    numFillBass = (int) ( numBass * (fillArea / wallArea) );
                    actualFillBass = 0;

                    if( skipNarrowFill || numFillBass <= 0 ){

                        if( debug_bass_layout && skipNarrowFill) System.out.println("skipping region [" + j + "] bass fill since too narrow");
                        if( debug_bass_layout && numFillBass <= 0) System.out.println("skipping region [" + j + "] bass fill since no fills");

                        // With no fill, the whole region counts as wall area for sharing boxes
                        // among segments.
                        wallArea = regionUnitArea;
                        numFillBass = 0;

                    } else {        //transfer some number of bass modules to fill layout

                        numWallBass = numWallBass - numFillBass;
                        if( debug_bass_layout ) {
                            System.out.println("transfering to fillArbitraryLayout. numBass = " + numBass + ", wall = " + numWallBass +", fill = " + numFillBass);
                            System.out.println("fill area:"); Poly2D.dumpArea( uncoveredArea );
                        }
                        points = bassBoxLayout.fillArbitraryLayout(acouSpace, uncoveredArea, mountHeight, numFillBass);
                        // The fill layout may place fewer boxes than asked; the difference is
                        // handled below.
                        actualFillBass = points.size();

                    }

                    // Boxes the fill layout missed go back to the wall, e.g. 2 requested and 0
                    // placed add 2 wall boxes; if the wall count drops below zero it is clamped to
                    // 0.
                    if( numFillBass != actualFillBass ){
                        //move the modules the fill layout could not place back to the wall
                        int numberMissed = numFillBass - actualFillBass;
                        numWallBass = numWallBass + numberMissed;
                        if( debug_bass_layout ) System.out.println("  Attempt to ransfer " + numberMissed + " to wall layout");

                        if( numWallBass < 0 ){
                            if( debug_bass_layout ) System.out.println("  Wall layout cannot handle removing " + (-numberMissed ));
                            numWallBass = 0;
                        }
                    }
                    if( numWallBass > 0 ){

                        // Bass wall segments use the same reach for both directions.
                        segments = speakerLayout.segmentArea(regionArea, acouSpace, reach, reach );
                        spaceOffset = new Vec2(Poly2D.getOffset(acouSpace.getFloorPlan()));

                        num = chunkSpeakers(segments, numWallBass, wallArea);

                        Iterator units;
                        Vector segPoints;


                        if (segments.size() > 0) {

                            units = segments.iterator();
                            int i = 0;

                            while (units.hasNext()) {

                                // The index is advanced before the skip so num stays aligned with
                                // the segment iterator.
                                int numMidsThisSeg = num[i];
                                i++;

                                LayoutSegment seg = (LayoutSegment) units.next();

                                if (numMidsThisSeg <= 0) continue;

                                seg.setOffset(spaceOffset);

                                Edge startEdge = matchingEdge(seg.getStartPoint(), edges);
                                Edge endEdge = matchingEdge(seg.getEndPoint(), edges);

                                // Bass boxes use the matching edges without angled mounts and with
                                // bass-specific placement.
                                segPoints = speakerLayout.fillSegmentLayout(seg, numMidsThisSeg, mountHeight, startEdge, endEdge, angledMount, bassMount );
                                points.addAll(segPoints);
                            }
                        }
                    }
                } else {
                    // Border layouts place all of the region's boxes across the region area
                    // itself.
                    points = bassBoxLayout.fillArbitraryLayout(acouSpace, regionArea, mountHeight, numBass);
                }

                if( numBass != points.size() && debug_bass_layout ){
                    System.out.println("\n\n\nMismatch between target Bass (" + numBass + ") and actual Bass (" + points.size() + ")\n\n");
                }

                int numLoudspeakers = points.size();
                // The node keeps the number actually placed, so the total used for the tap below
                // matches the layout.
                regionNode.setBass( numLoudspeakers );
                if( DEBUG_TAP) System.out.println("Before locateBestTap: numLoudspeakers = " + numLoudspeakers + ", system.getBassMaxAcousticPower = " + soundSys.getBassMaxAcousticPower());

                surfaceIndex = getBassSurfaceIndex(acouSpace);

                addColorSpeakersToLot(lot, points, loudspeaker, tap, 2, 0, config, area, acouSpace, color, power, surfaceIndex);

            }
        }// if numbass greater than 0

        // Totals must be recomputed before the tap search reads the area's bass count.
        areaNode.calcAll();


        double SPLtarget =  area.getTargetAcousticMeasures().getIdealSPL(loudspeaker.getBandwidthFloor(), loudspeaker.getBandwidthCeiling() );
        double accousticPower = areaNode.getBass() * soundSys.getBassMaxAcousticPower();
        tap = locateBestTap(acouSpace, loudspeaker, accousticPower, SPLtarget);
        if( DEBUG_TAP ) System.out.println("TAC -> config = " + config + "\n");

        // Applies one tap to every bass point in the shared lot.
        lot.setTap( tap );  //the best tap for the config we are actually generating


        if( debug_bass_layout ){
            System.out.println("\nArea Node after Bass Layout");
            areaNode.dump("");
            System.out.println("-----------------------------\n");
        }


        return 0;

    }



//********************************************************
// removes up to three points so that the list size becomes
// a multiple of the given number
//********************************************************

    protected void pruneList( Vector points, int multiple ){

        // Trims to the largest multiple not above the size, removing from the middle for one point
        // or at quarter/third positions otherwise; e.g. 11 points with multiple 4 keep 8, using
        // scale 11 / 4 = 2 to remove indices 6, 4 and 2. Remainders above three leave the list
        // unchanged, and multiple must be positive.
        int numPointsInList = points.size();

        // what is nearest multiple?
        int closestMultiple = numPointsInList / multiple;

        closestMultiple = closestMultiple * multiple; //truncate down to nearest

        int numberToPrune = numPointsInList - closestMultiple;


        if( debug_prune){
            System.out.println("\n\n\n%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%\n\nPrune List containing <" + numPointsInList + "> loudspeakers, closestMultiple = " + closestMultiple + ", number to prune <" + numberToPrune + "> from list");
            System.out.println("\n%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%\n\n\n");
        }


        // remove evenly spaced points, highest index first so earlier indices stay valid

        if( numberToPrune == 1 ) {
            int candidateIndex = numPointsInList/ 2;
            points.remove( candidateIndex );
        }

        if( numberToPrune == 2 ) {
            // For two removals the cut points are at thirds, e.g. 10 points with multiple 4 remove
            // indices 6 then 3.
            int scale = numPointsInList / (numberToPrune+1);
            points.remove( 2*scale );
            points.remove( scale );
        }

        if( numberToPrune == 3 ){
            int scale = numPointsInList / (numberToPrune+1);
            points.remove( 3*scale );
            points.remove( 2*scale );
            points.remove( scale );
        }

    }


    /**
     * Wraps the checked ClassNotFoundException in NoClassDefFoundError so the call can be used
     * inside theInstance's synchronized expression.
     */
    static Class loadClass( String className ){
        try{
            return Class.forName( className );
        } catch( ClassNotFoundException e ){
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }

}
