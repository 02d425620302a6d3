/*
 * Sizes and places loudspeaker systems (mid-high satellites, fills and bass modules) for listening
 * areas; subclasses supply the system estimate and the wall and bass layouts. Unit counts take the
 * larger of a coverage estimate and an acoustic-power estimate. The alignment methods hold
 * satellites between two and four per bass module, and the distribution methods split whole counts
 * among regions, segments or corners by area share, largest remainder first. Area subtraction
 * finds floor that no loudspeaker reaches, and the addSpeakersToLot family builds, orients and
 * offsets each loudspeaker from a per-point array before registering it. Flag fields at the end
 * steer the shared behaviour.
 */
package com.tellalin.pro.lisamarie.algorithms.layout;

import com.tellalin.pro.acoustics.MyAcoustics;
import com.tellalin.pro.audio.device.Loudspeaker;
import com.tellalin.pro.audio.device.LoudspeakerConstants;
import com.tellalin.pro.audio.device.ProductFactory;
import com.tellalin.pro.audio.device.ProductInfo;
import com.tellalin.pro.audio.device.loudspeaker.LoudspeakerFactory;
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
import com.tellalin.pro.graceland.model.RequirementConstants;
import com.tellalin.pro.math.MyMath;

import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Iterator;
import java.util.Vector;

/**
 * The concrete helpers read their arguments plus the flag fields declared at the bottom of the
 * class; the abstract methods are filled in by subclasses.
 */
public abstract class AbstractAreaConfigurator implements AreaConfigurator {
  /**
   * Builds the estimated unit counts for a space as a LayoutNode; the computation is left to
   * subclasses, which can draw on predictNumBoxes, the region estimators and the alignment methods
   * below.
   */
  public abstract LayoutNode estimateSystem(AcousticSpace flatSpace,
      LoudspeakerSystem loudspeakerSystem, Facility facility);

  /**
   * Two overloads lay out wall-mounted mid-highs and fills and are left to subclasses; the second
   * adds an aggregatePutReducedFills flag.
   */
  public abstract void layoutWallMidHighs(AcousticSpace flatSpace,
      ContinuousListeningArea listeningArea, Loudspeaker midHigh, Loudspeaker fill,
      LoudspeakerConfiguration config, LayoutNode areaNode, Facility facility,
      int midsThroughFills);

  public abstract void layoutWallMidHighs(AcousticSpace flatSpace,
      ContinuousListeningArea listeningArea, Loudspeaker midHigh, Loudspeaker fill,
      LoudspeakerConfiguration config, LayoutNode areaNode, Facility facility,
      int midsThroughFills, boolean aggregatePutReducedFills);

  /**
   * lay out bass modules for a continuous listening area.
   */
  public abstract int layoutBassModules(AcousticSpace flatSpace,
      ContinuousListeningArea listeningArea, Loudspeaker bass, LoudspeakerConfiguration config,
      LayoutNode areaNode, Facility facility);

  /**
   * True when getUnreachableArea leaves any floor area uncovered; the full area computation runs
   * on each call, so calling both this and getUnreachableArea computes it twice.
   */
  public boolean hasUnreachableArea(Facility facility, AcousticSpace flatSpace, Loudspeaker ls) {
    Area theArea = getUnreachableArea(facility, flatSpace, ls);
    return !theArea.isEmpty();
  }

  /**
   * Only the first listening area of the space is read, and it must be a ContinuousListeningArea
   * or the cast throws ClassCastException; an empty array throws ArrayIndexOutOfBoundsException.
   * That area's coverage setting and the throw distance fix the loudspeaker's vertical spacing,
   * which is used as the reach handed to flatSpace.getReachableAreas.
   */
  public Area getUnreachableArea(Facility facility, AcousticSpace flatSpace, Loudspeaker ls) {
    ListeningArea[] listeningAreas = facility.getSpaceAreas(flatSpace);
    ContinuousListeningArea area = (ContinuousListeningArea) listeningAreas[0];
    int coverage = area.getCoverageSetting();
    // Height of the space's preferred mount location; together with getListeningHeight it gives
    // the vertical throw from loudspeaker to ear.
    double mountHeight = flatSpace.getMountHeight(flatSpace.getMountLocationPreference());
    double throwDistance = getThrowDistance(mountHeight, flatSpace.getListeningHeight());
    double reach = ls.getVerticalSpacing(throwDistance, coverage);
    // Poly2D.subtractAreas combines the areas reachable at that spacing with the floor plan;
    // hasUnreachableArea reports whether the result is non-empty.
    Area theArea = Poly2D.subtractAreas(flatSpace.getReachableAreas(reach),
        flatSpace.getFloorPlan());
    return theArea;
  }

  /**
   * Absolute vertical gap, the same for ceiling-mounted and floor-mounted units: a mount at 9 and
   * an ear at 4 give 5, and a mount at 0 with an ear at 4 gives 4.
   */
  public double getThrowDistance(double mtHeight, double earHeight) {
    double throwDist = mtHeight - earHeight;
    if (throwDist < 0) {
      throwDist = -throwDist;
    }
    return throwDist;
  }

  /**
   * allocate a new layout node.
   */
  public LayoutNode newLayoutNode() {
    // Both factory methods return a BasicLayoutNode; the three-argument form sets the mid, fill
    // and bass counts at construction.
    return new BasicLayoutNode();
  }

  public LayoutNode newLayoutNode(int mids, int fill, int bass) {
    return new BasicLayoutNode(mids, fill, bass);
  }

  /**
   * returns the number of bass modules needed for the region, the larger of the estimates
   * determined by coverage and by acoustic power.
   */
  protected int predictNumBoxes(LoudspeakerSystem loudspeakerSystem, AcousticSpace flatSpace,
      ListeningArea area, double regionArea) {
    // Two counts are computed and the larger is returned. The power count takes the acoustic watts
    // that the target in-band SPL needs in the region volume (regionArea times ceiling height) at
    // the space's T60, divides by the bass system's maximum acoustic power per unit, and rounds
    // up. The coverage count finds the level needed one metre from the box so that listeners at
    // ear height still hear the target plus the peak tolerance. It turns that level into a tap
    // factor above sensitivity and divides the same watts by tap factor times base power.
    Loudspeaker bass = loudspeakerSystem.getBassModule();
    // acoustic power based box estimate
    double basePower = bass.getBasePower(); // presumed to be 1 Watt
    // Base power is a factor of the divisor in the coverage estimate, so zero or negative values
    // are rejected before any arithmetic.
    if (basePower <= 0) {
      throw new IllegalArgumentException("BasePower not defined for " + bass.toString());
    }
    // get desired SPL in band
    double bassTargetSPL = area.getTargetAcousticMeasures().getIdealSPL(
        bass.getBandwidthFloor(), bass.getBandwidthCeiling());
    // power in bass band
    double acPow = MyMath.format(MyAcoustics.calculateWatts(flatSpace.getT60(),
        regionArea * flatSpace.getCeilingHeight(), bassTargetSPL), 7);
    // max, not full range bandwidth
    double maxPower = loudspeakerSystem.getBassMaxAcousticPower();
    // The quotient is rounded up to whole units; for example, 0.05 W needed at 0.02 W per unit
    // gives 3.
    int powerNum = MyMath.roundUp(acPow, maxPower);
    if (debug_acoustics) {
      System.out.println("\n\nBass Power Estimate");
      System.out.println("  T60 =                   " + flatSpace.getT60());
      System.out.println("  Base Power @ 1 Watt =   " + basePower);
      System.out.println("  BassTargetSPL =         " + bassTargetSPL);
      System.out.println("  Acoustic Power needed = " + acPow);
      System.out.println("  Max ac Power =          " + maxPower);
      System.out.println("  system max acoustic power per unit: "
          + loudspeakerSystem.getBassMaxAcousticPower());
      System.out.println("  Speakers needed =       " + powerNum);
    }
    // Coverage based box estimate
    double bassMtHgt = getBassMountHeight(flatSpace);
    // Distance from the bass mount height to ear height. The mount height is the ceiling when
    // stacking is possible and the floor at 0 otherwise. Heights arrive in feet and are converted
    // to metres for the attenuation formula.
    double verticalDistance = Math.abs(bassMtHgt - flatSpace.getListeningHeight());
    verticalDistance *= MyAcoustics.FEET_TO_METERS;
    // Level lost over that vertical distance, computed by MyAcoustics from the metre value.
    double dropInSPL = MyAcoustics.distanceAttenuationInDecibels(verticalDistance);
    double peakTolerence = area.getBassPeakTolerance(); // user allowable peak
    // The box must be loud enough at one metre that, after losing dropInSPL, it still delivers the
    // target plus the allowed peak; for example, target 90, drop 8 and tolerance 3 give 101.
    double maxSPLAtOneMeter = bassTargetSPL + dropInSPL + peakTolerence;
    // The excess of that level over the box's sensitivity becomes a power multiplier, the largest
    // tap the coverage rule allows.
    double maxTap = MyAcoustics.powerFactorFromLevelDifference(maxSPLAtOneMeter
        - bass.getSensitivity());
    // Unrounded coverage count, used only in the debug output.
    double numSpeakers = acPow / (maxTap * basePower);
    int coverageNum = MyMath.roundUp(acPow, (maxTap * basePower));
    if (debug_acoustics) {
      System.out.println("\n  --------------------------------\n");
      System.out.println("  Bass Stuff\n" + "  basePower: " + basePower);
      System.out.println("  bassTargetSPL (ideal): " + MyMath.format(bassTargetSPL));
      System.out.println("  acoustic power needed: " + MyMath.format(acPow, 6));
      System.out.println("  verticalDistance (m): " + MyMath.format(verticalDistance));
      System.out.println("  dropInSPL (dB): " + MyMath.format(dropInSPL));
      System.out.println("  maxSPLAtOneMeter: " + MyMath.format(maxSPLAtOneMeter));
      System.out.println("  Sensitivity: " + bass.getSensitivity());
      System.out.println("  ideal maxTap: " + MyMath.format(maxTap));
      System.out.println("  units at ideal max tap: " + MyMath.format(numSpeakers));
      System.out.println("  int coverage units: " + coverageNum);
      System.out.println("  int power units: " + powerNum);
      System.out.println("  --------------------------------\n");
    }

    // The larger of the two wins, so a region that needs more boxes for power than for coverage,
    // or the reverse, gets enough for both.
    return MyMath.max(powerNum, coverageNum);
  }


  /**
   * grow satellites (mids and possibly fills) and bass so that each bass module drives between
   * two and four satellites.
   */
  public void satelliteAllignment(LayoutNode units, LoudspeakerSystem system) {
    if (debug_satellite_allignment) {
      System.out.println("   satelliteAllignment:  mid: " + units.getMids() + ", bass: "
          + units.getBass() + ", fill: " + units.getFills());
    }

    // Satellites are the mids, plus the fills when the system's mids match its fills; otherwise
    // fills stay out of the ratio and are left untouched. initialNumSats keeps the starting total
    // so the number added can be found at the end.
    int finalNumSats = units.getMids();
    int finalNumBass = units.getBass();
    int initialNumSats = units.getMids();
    boolean includeFills = false;
    if (units.getFills() > 0) {
      if (system.midsMatchFills()) {
        finalNumSats += units.getFills();
        initialNumSats += units.getFills();
        includeFills = true;
      }
    }
    // An odd satellite count is raised by one before the ratio check; for example, 9 becomes 10.
    if (MyMath.isOdd(finalNumSats)) {
      finalNumSats++;
    }
    // finalNumBass * 2 <= finalNumSats <= finalNumBass * 4; low end biased
    if (finalNumSats < (2 * finalNumBass)) {
      // Too few satellites: satellites are added up to two per bass module, so 2 satellites with 3
      // bass become 6.
      finalNumSats = (2 * finalNumBass);
    } else if (finalNumSats > (4 * finalNumBass)) {
      // Too many satellites: bass modules are added until there are at most four satellites each,
      // using ceiling division. For 10 satellites, 10/4 = 2, and since 2*4 is not 10 the result is
      // 3 bass modules.
      finalNumBass = finalNumSats / 4;
      if ((finalNumBass * 4) != finalNumSats) { // must round up
        finalNumBass++;
      }
    }
    // With forceSatConsistency the ratio must be exactly 2:1 or 4:1, and a mixed count is made
    // exact by whichever purchase is cheaper. Continuing with 10 satellites and 3 bass, moreBass =
    // 5 - 3 = 2 and moreSats = 12 - 10 = 2. At a bass price of 500 and a mid price of 200, the
    // bass option costs 1000 and the satellite option 400, so satellites rise to 12.
    if (forceSatConsistency) {
      if ((2 * finalNumBass != finalNumSats) && (4 * finalNumBass != finalNumSats)) {
        if (debug_satellite_allignment) {
          System.out.println("AAC - WARNING: mixed System: bass = " + finalNumBass + ", sats = "
              + finalNumSats);
        }
        // moreBass reaches two satellites per module and moreSats reaches four per module. Both
        // are non-negative because the clamp above left an even satellite count between 2*bass and
        // 4*bass; the mid price is used for every satellite, fills included.
        int moreBass = (finalNumSats / 2) - finalNumBass;
        int moreSats = (4 * finalNumBass) - finalNumSats;
        Loudspeaker bass = system.getBassModule();
        Loudspeaker mid = system.getMidHigh();
        double bassCost = (bass.getPrice() * moreBass);
        double midsCost = (mid.getPrice() * moreSats);
        if (debug_satellite_allignment) {
          System.out.print("additional " + moreBass + " bass cost $" + bassCost
              + " while additional " + moreSats + " sats cost $" + midsCost);
        }
        // Bass is added only when strictly cheaper; on a tie, satellites are added.
        if (bassCost < midsCost) {
          if (debug_satellite_allignment) {
            System.out.println(" : Add bass");
          }
          finalNumBass += moreBass;
        } else {
          if (debug_satellite_allignment) {
            System.out.println(" : Add Satellites");
          }
          finalNumSats += moreSats;
        }
      }
    }

    // Only growth is applied. If the satellite total did not rise, mids and fills keep their
    // values and only the bass count may change.
    int additionalSats = finalNumSats - initialNumSats;
    if (additionalSats > 0) { // adding mids
      // With fills counted and alignWithMidsOnly off, the whole satellite total is re-split by the
      // node's fill fraction. Otherwise, which is the default since alignWithMidsOnly starts true,
      // the added satellites go to the mids.
      if (includeFills && !alignWithMidsOnly) {
        // allocate additionalNumSats to fill and mids by fraction
        int targetFills = MyMath.roundUp(finalNumSats * units.getFillFraction());
        int additionalFills = MyMath.roundUp(additionalSats * units.getFillFraction());
        // A fill area under 10 units that receives fills triggers a console warning, but the fills
        // are kept.
        if ((targetFills > 0) && (units.getFillArea() < 10)) {
          System.out.println("WARNING, adding " + targetFills
              + " fills to very small area = " + units.getFillArea());
        }
        units.setFills(targetFills);

        units.setMids(finalNumSats - targetFills);
        if (debug_satellite_allignment) {
          System.out.println("      Adding Fills <" + additionalFills + ">, target fills = <"
              + targetFills + ">, fill fraction = " + units.getFillFraction());

        }
      } else {
        units.setMids(units.getMids() + additionalSats);
      }
    }
    // The bass count is written back in every case, including when only the satellites changed.
    units.setBass(finalNumBass);
    if (debug_satellite_allignment) {
      System.out.println("    <<< Leaving Sat adjust   mid: " + units.getMids()
          + ", bass: " + units.getBass() + ", fill: " + units.getFills());
    }
  }


  /**
   * Trim counterpart of satelliteAllignment: it clamps the ratio by lowering the side that is out
   * of range instead of raising the other. It still counts matching fills as satellites and still
   * rounds an odd total up by one, so 5 mids with no fills leave as 6.
   */
  public void satelliteAllignmentTrim(LayoutNode units, LoudspeakerSystem system) {
    if (debug_satellite_allignment) {
      System.out.println("\n\n   satelliteAllignmentTrim:  mid: " + units.getMids() + ", bass: "
          + units.getBass() + ", fill: " + units.getFills());
    }

    int finalNumSats = units.getMids();
    int finalNumBass = units.getBass();
    int initialNumSats = finalNumSats;
    int initialNumBass = finalNumBass;
    boolean includeFills = false;
    if (units.getFills() > 0) {
      if (system.midsMatchFills()) {
        finalNumSats += units.getFills();
        initialNumSats += units.getFills();
        includeFills = true;
      }
    }
    if (MyMath.isOdd(finalNumSats)) {
      finalNumSats++;
    }
    if (debug_satellite_allignment) {
      System.out.println("   initialNumSats: " + initialNumSats + ", initialNumBass: "
          + initialNumBass);
    }
    // finalNumBass * 2 <= finalNumSats <= finalNumBass * 4; high end biased
    if (finalNumSats < (2 * finalNumBass)) {
      // Too few satellites: bass modules drop to half the satellites, so 6 satellites with 4 bass
      // leave 3 bass.
      finalNumBass = finalNumSats / 2;
    } else if (finalNumSats > (4 * finalNumBass)) {
      // Too many satellites: satellites are cut to four per bass module, so 14 satellites with 3
      // bass leave 12.
      finalNumSats = finalNumBass * 4;
    }
    // A mixed ratio is resolved toward 2:1 or 4:1 by comparing the cost each option saves.
    if (forceSatConsistency) {
      if ((2 * finalNumBass != finalNumSats) && (4 * finalNumBass != finalNumSats)) {
        if (debug_satellite_allignment) {
          System.out.println("mixed System: bass = " + finalNumBass + ", sats = " + finalNumSats);
        }
        // sat4 is the satellite count rounded up to a multiple of four, bass4 is the modules
        // needed at four each, and sat2 keeps the current bass count at two satellites each. For
        // 10 satellites and 4 bass, sat4 is 12, bass4 is 3 and sat2 is 8, so lessBass is 1 and
        // lessSats is 2. At prices of 500 per bass and 200 per mid the savings are 500 against
        // 400, so the 4x option is chosen, which leaves 3 bass and 12 satellites.
        int sat4 = (4 * (finalNumSats / 4));
        // round up
        if (sat4 < finalNumSats) {
          sat4 += 4;
        }

        int bass2 = finalNumBass;
        int sat2 = bass2 * 2;

        int bass4 = sat4 / 4;


        int lessBass = finalNumBass - bass4;
        int lessSats = finalNumSats - sat2;
        Loudspeaker bass = system.getBassModule();
        Loudspeaker mid = system.getMidHigh();
        double bassCostSavings = (bass.getPrice() * lessBass);
        double midsCostSavings = (mid.getPrice() * lessSats);
        if (debug_satellite_allignment) {
          System.out.println(" 2X: bass = " + bass2 + ", sats = " + sat2);
          System.out.println(" 4X: bass = " + bass4 + ", sats = " + sat4);
          System.out.print(" removal of " + lessBass + " bass cost Savings $" + bassCostSavings
              + " while removal of " + lessSats + " sats cost Savings$" + midsCostSavings);
        }
        // The 4x option is taken when the bass saving exceeds the satellite saving. Otherwise,
        // including a tie, the 2x option is taken.
        if (bassCostSavings > midsCostSavings) { // four satellites per bass
          if (debug_satellite_allignment) {
            System.out.println(" : Remove bass");
          }
          finalNumBass = bass4;
          finalNumSats = sat4;
        } else { // two satellites per bass
          if (debug_satellite_allignment) {
            System.out.println(" : Remove Satellites");
          }
          finalNumBass = bass2;
          finalNumSats = sat2;
        }
      }
    }

    // Unlike the growth method, the satellite total is written back whether or not it changed.
    // When fills were counted it is split by fill fraction, with fills rounded up and mids taking
    // the rest.
    if (includeFills) {
      // allocate satellites to fill and mids by fraction
      int targetFills = MyMath.roundUp(finalNumSats * units.getFillFraction());

      units.setFills(targetFills);

      units.setMids(finalNumSats - targetFills);
    } else {
      units.setMids(finalNumSats);
    }
    units.setBass(finalNumBass);
    if (debug_satellite_allignment) {
      System.out

          .println("    <<< Leaving Sat adjust   mid: " + units.getMids() + ", bass: "
              + units.getBass() + ", fill: " + units.getFills());
    }
  }


  /**
   * estimate the reach of speakers spread evenly along the perimiter of a region (formula =
   * perimiter / numSpeakers).
   */
  protected double estimateReach(Area regionArea, int numSpeakers, Loudspeaker ls,
      double throwDistance, int coverage) {
    // The reach is the vertical spacing scaled by the perimeter each unit gets, relative to its
    // horizontal spacing. A perimeter of 100 with 10 speakers gives 10 per speaker, and with
    // vertical spacing 8 and horizontal spacing 16 the reach is 8*10/16 = 5. A numSpeakers of 0
    // gives an infinite or NaN width in double arithmetic rather than an exception.
    double Vspacing = ls.getVerticalSpacing(throwDistance, coverage);
    double Hspacing = ls.getHorizontalSpacing(throwDistance, coverage);

    if (use_underprediction) {
      Vspacing *= underprediction_scale;
      Hspacing *= underprediction_scale;
    }

    double perimiter = Poly2D.getPerimiterLength(regionArea);

    double widthPerSpeaker = perimiter / numSpeakers;
    // Solve for widthPerSpeaker = (hSPacing * estReach) / vSpacing
    // divide the width of the perimiter between num speakers.
    return (Vspacing * widthPerSpeaker) / Hspacing;
  }

  /**
   * Bass is stacked at ceiling height only when the mount preference is non-zero and the ceiling
   * is at least twice the listening height. A ceiling of 10 with an ear at 4 passes (10 >= 8),
   * while a ceiling of 7 sends the bass to the floor at 0.
   */
  protected double getBassMountHeight(AcousticSpace flatSpace) {
    if ((flatSpace.getMountLocationPreference() != 0)
        & (flatSpace.getCeilingHeight() >= (2.0 * flatSpace.getListeningHeight()))) { // can stack
      return flatSpace.getCeilingHeight(); // stacked in corner
    } else { // floor or floor mound
      return 0.0;
    }
  }

  /**
   * Uses the same test as getBassMountHeight, so the surface index matches the chosen height: the
   * ceiling surface when stacked and the floor surface otherwise.
   */
  protected int getBassSurfaceIndex(AcousticSpace flatSpace) {
    if ((flatSpace.getMountLocationPreference() != 0)
        & (flatSpace.getCeilingHeight() >= (2.0 * flatSpace.getListeningHeight()))) { // can stack
      return flatSpace.getCeilingSurfaceIndex(); // stacked in corner
    } else { // floor or floor mound
      return flatSpace.getFloorSurfaceIndex();
    }
  }


  /**
   * add loudspeakers at the given points to the model lot.
   */
  protected void addSpeakersToLot(LoudspeakerModelLot lot, Vector points, Loudspeaker ls,
      double tap, int mountLocation,
      int mountType, LoudspeakerConfiguration config, ListeningArea area, AcousticSpace flatSpace) {
    // Delegates with a surface index of -1, which is stored on each loudspeaker and used for the
    // surface lookup when a mount offset applies.
    addSpeakersToLot(lot, points, ls, tap, mountLocation, mountType, config, area, flatSpace, -1);
  }


  /**
   * Each element of points must be a double[] of at least ten values: position in slots 0 to 2,
   * aim in 3 to 5, up in 6 to 8 and yaw in 9. For each point, a loudspeaker is created from the
   * template ls and given its tap, mount type, mount location and surface. It is then oriented and
   * added to the lot, shifted by its standard mount offset when the shifted point stays on the
   * surface, and finally registered with the listening area in config.
   */
  protected void addSpeakersToLot(LoudspeakerModelLot lot, Vector points, Loudspeaker ls,
      double tap, int mountLocation,
      int mountType, LoudspeakerConfiguration config, ListeningArea area, AcousticSpace flatSpace,
      int surfaceIndex) {
    LoudspeakerFactory factory = LoudspeakerFactory.theInstance();
    // Loudspeaker coordinates are relative to the space; the space's plan location is added to x
    // and y only when a shifted point is tested against the surface face.
    Point2D.Double spaceLoc = flatSpace.getLocation();
    Vec2 spaceOffset = new Vec2(spaceLoc.getX(), spaceLoc.getY());
    int index = 0;
    Vec3 aim = new Vec3();
    Vec3 up = new Vec3();

    Iterator pts = points.iterator();
    if (DEBUG_LAYOUT) {
      System.out.println("              adding " + points.size() + " Speakers To Lot");
    }
    // Pitch is applied only when setPitch is on, mountLocation is 1, mountType is 0 and the model
    // is pitch-mountable; the one flag covers every point in the call.
    boolean pitchDown = (setPitch & (mountLocation == 1)
        & (mountType == 0) & ls.getIsPitchMountable());
    if (DEBUG_LAYOUT_VERBOSE) {
      System.out.println("\naddSpeakersToLot: " + ls.getModelName() + ": pitchable = "
          + ls.getIsPitchMountable());
    }
    while (pts.hasNext()) {
      double point[] = (double[]) pts.next();
      double yaw = point[9];
      if (DEBUG_LAYOUT_VERBOSE) {
        System.out.println("\n  addSpeakersToLot [" + index + "]");
        for (int i = 0; i < point.length; i++) {
          System.out.print("  " + MyMath.format(point[i]));
        }
        System.out.println();
      }
      // The index is post-incremented inside the call, so the created loudspeakers are numbered 0
      // to n-1 in iteration order.
      Loudspeaker newLs = factory.createLoudspeaker(index++, ls, point[0], point[1], point[2]);
      if (newLs == null) {
        System.out.println("addSpeakersToLot: Ls is NULL!!!!!!!!");
        ls.dumpState();
      }
      newLs.setTap(tap);
      newLs.setMountType(mountType);
      newLs.setMountLocation(mountLocation);
      newLs.setSurfaceIndex(surfaceIndex);
      double pitch;
      // The aim comes from the point in both branches; only the pitch differs, -10 when pitchDown
      // holds and 0 otherwise, and roll is passed as 0.
      if (pitchDown) {
        aim.set(point[3], point[4], point[5]);
        pitch = -10;
      } else {
        aim.set(point[3], point[4], point[5]);
        pitch = 0;
      }
      up.set(point[6], point[7], point[8]);
      newLs.setFrontUpYawPitchRoll(aim, up, yaw, pitch, 0.0);
      lot.addLoudspeaker(newLs);

      // The standard mount offset moves the unit along its own left and up axes by the offset's x
      // and y; the offset's z is not used.
      if (newLs.hasStandardMountOffset()) {
        Vec3 offset = newLs.getStandardMountOffset();
        Vec3 localLeft = newLs.getLocalLeft();
        Vec3 localUp = newLs.getLocalUp();
        Vec3 loc = newLs.getLocation();
        localLeft.multiplyByScalar(offset.x()); // distance to move left
        localUp.multiplyByScalar(offset.y()); // distance to move up
        // local front is parallel to surface, don't move in toward surface
        Vec3 proposedPosition = new Vec3(loc
            .x()
            + localLeft.x() + localUp.x(), loc.y()
            + localLeft.y() + localUp.y(), loc.z() + localLeft.z()
            + localUp.z());
        // containsPoint is called with this point in the space's frame, not with the
        // space-relative position.
        Vec3 spaceShifted = new Vec3(proposedPosition.x() + spaceOffset.x(), proposedPosition
            .y()
            + spaceOffset.y(), proposedPosition.z());
        Face surface = flatSpace.getSurfaceFromIndex(surfaceIndex);
        // The shift is kept only if the moved point lies on the mounting face; otherwise the unit
        // stays where the point placed it.
        if (surface.containsPoint(spaceShifted)) { // move
          newLs.setLocation(proposedPosition.x(), proposedPosition.y(), proposedPosition.z());
        } else {
          if (debug_contain) {
            System.out.println("AreaConfig.. Face.containsPoint failed, so don't offset");
          }
        }

      }

      if (DEBUG_LAYOUT_VERBOSE) {
        newLs.dumpState();
      }
      // Registration with the configuration comes after the position and orientation are final.
      config.addLoudspeakerToArea(newLs, area);
    }
    if (DEBUG_TAP) {
      System.out.println("Configurator.addSpeakersToLot... tap = " + tap + ", lot tap = "
          + lot.getTap());
    }
  }


  /**
   * add loudspeakers at the given points to the model lot, using the product of the requested
   * color and power when one is available.
   */
  protected void addColorSpeakersToLot(LoudspeakerModelLot lot, Vector points, Loudspeaker ls,
      double tap, int mountLocation,
      int mountType, LoudspeakerConfiguration config, ListeningArea area, AcousticSpace flatSpace,
      int color, int power) {
    // Delegates with a surface index of -1; in the array version, a negative index skips the
    // surface test and applies the mount offset directly.
    addColorSpeakersToLot(lot, points, ls, tap, mountLocation, mountType, config, area, flatSpace,
        color, power, -1);
  }


  /**
   * Copies the single surface index into one entry per point for the array version, so every
   * loudspeaker in the call gets the same surface.
   */
  protected void addColorSpeakersToLot(LoudspeakerModelLot lot, Vector points, Loudspeaker ls,
      double tap, int mountLocation,
      int mountType, LoudspeakerConfiguration config, ListeningArea area, AcousticSpace flatSpace,
      int color, int power, int surfaceIndex) {
    int numPoints = points.size();
    if (DEBUG_LAYOUT_VERBOSE) {
      System.out.println("addColorSpeakersToLot: numPoints = " + numPoints + ", surf index = "
          + surfaceIndex);
    }
    int surfaceIndices[] = new int[numPoints];
    for (int i = 0; i < numPoints; i++) {
      surfaceIndices[i] = surfaceIndex;
    }
    addColorSpeakersToLot(lot, points, ls, tap, mountLocation, mountType, config, area, flatSpace,
        color, power, surfaceIndices);
  }

  /**
   * add loudspeakers at the given points to the model lot, each on its own surface.
   */
  protected void addColorSpeakersToLot(LoudspeakerModelLot lot, Vector points, Loudspeaker ls,
      double tap, int mountLocation,
      int mountType, LoudspeakerConfiguration config, ListeningArea area, AcousticSpace flatSpace,
      int color, int power, int surfaceIndices[]) {
    // Follows the same per-point procedure as addSpeakersToLot, with two differences. Loudspeakers
    // are created from the product matching the model key, color and power when the product
    // factory finds one. Each point also takes its surface from surfaceIndices, which must have at
    // least as many entries as there are points.
    Point2D.Double spaceLoc = flatSpace.getLocation();
    Vec2 spaceOffset = new Vec2(spaceLoc.getX(), spaceLoc.getY());


    String name = ls.getModelName();
    LoudspeakerFactory factory = LoudspeakerFactory.theInstance();
    ProductFactory pf = ProductFactory.theInstance();
    // A null product only turns off the product path; every unit is then built from the template
    // ls, as in addSpeakersToLot.
    ProductInfo product = pf.getLoudspeakerProduct(ls.getModelKey(), color, power);
    boolean useProduct = true;
    if (product == null) {
      if (debug_color) {
        System.out.println("Product that supports [ "
            + LoudspeakerConstants.colorStrings[color] + "] not found in DB for model: <"
            + name + ">");
      }
      useProduct = false;
    }

    int index = 0;
    Vec3 aim = new Vec3();
    Vec3 up = new Vec3();
    Iterator pts = points.iterator();
    if (DEBUG_LAYOUT) {
      System.out.println("              adding " + points.size() + " Speakers To Lot");
    }
    boolean pitchDown = (setPitch & (mountLocation == 1)
        & (mountType == 0) & ls.getIsPitchMountable());
    if (DEBUG_LAYOUT_VERBOSE) {
      System.out.println("\naddColorSpeakersToLot: " + ls.getModelName() + ": pitchable = "
          + ls.getIsPitchMountable());
    }
    while (pts.hasNext()) {
      double point[] = (double[]) pts.next();
      double yaw = point[9];
      if (DEBUG_LAYOUT_VERBOSE) {
        System.out.println("\n  naddColorSpeakersToLot [" + index + "]");
        for (int i = 0; i < point.length; i++) {
          System.out.print("  " + MyMath.format(point[i]));
        }
        System.out.println();
      }
      Loudspeaker newLs;
      if (useProduct) {
        newLs = factory.createLoudspeaker(index, product, point[0], point[1], point[2]);
      } else {
        newLs = factory.createLoudspeaker(index, ls, point[0], point[1], point[2]);
      }
      if (newLs == null) {
        System.out.println("\naddColorSpeakersToLot: Ls is NULL!!!!!!!!");
        ls.dumpState();
      }
      newLs.setTap(tap);
      newLs.setMountType(mountType);
      newLs.setMountLocation(mountLocation);
      // surfaceIndices is read with the same counter used for the factory index, before that
      // counter is incremented, so point k uses surfaceIndices[k]; a shorter array throws
      // ArrayIndexOutOfBoundsException.
      newLs.setSurfaceIndex(surfaceIndices[index]);
      int surfaceIndex = surfaceIndices[index];
      index++;
      if (DEBUG_LAYOUT_VERBOSE) {
        System.out.println("Adding speaker to surface [" + newLs.getSurfaceIndex() + "]");
      }

      if (debug_color_verbose) {
        System.out.println("\n\n");
        newLs.dumpState();
        newLs.dumpProperties();
      }

      double pitch;
      if (pitchDown) {
        aim.set(point[3], point[4], point[5]);
        pitch = -10;
      } else {
        aim.set(point[3], point[4], point[5]);
        pitch = 0;
      }

      up.set(point[6], point[7], point[8]);
      newLs.setFrontUpYawPitchRoll(aim, up, yaw, pitch, 0.0);
      lot.addLoudspeaker(newLs);

      if (newLs.hasStandardMountOffset()) {
        Vec3 offset = newLs.getStandardMountOffset();
        Vec3 localLeft = newLs.getLocalLeft();
        Vec3 localUp = newLs.getLocalUp();
        Vec3 loc = newLs.getLocation();
        localLeft.multiplyByScalar(offset.x()); // distance to move left
        localUp.multiplyByScalar(offset.y()); // distance to move up
        // local front is parallel to surface, don't move in toward surface
        Vec3 proposedPosition = new Vec3(loc
            .x()
            + localLeft.x() + localUp.x(), loc.y()
            + localLeft.y() + localUp.y(), loc.z() + localLeft.z()
            + localUp.z());
        Vec3 spaceShifted = new Vec3(proposedPosition.x() + spaceOffset.x(), proposedPosition
            .y()
            + spaceOffset.y(), proposedPosition.z());
        // With a negative surface index the containment test is skipped and the offset is applied;
        // otherwise the moved point must lie on that face.
        if (surfaceIndex >= 0) {
          Face surface = flatSpace.getSurfaceFromIndex(surfaceIndex);
          if (surface.containsPoint(spaceShifted)) { // move
            newLs.setLocation(proposedPosition.x(), proposedPosition.y(), proposedPosition.z());
          } else {
            if (debug_contain) {
              System.out.println("AreaConfig.. Face.containsPoint failed, so don't offset");
            }
          }
        } else {
          newLs.setLocation(proposedPosition.x(), proposedPosition.y(), proposedPosition.z());
        }

      }

      if (DEBUG_LAYOUT_VERBOSE) {
        newLs.dumpState();
      }
      config.addLoudspeakerToArea(newLs, area);
    }
    if (DEBUG_TAP) {
      System.out.println("Configurator.addColorSpeakersToLot... tap = " + tap + ", lot tap = "
          + lot.getTap());
    }
  }


  /**
   * Starts from the ceiling height and moves the fill to the floor (0) in two cases: it cannot use
   * the preferred location but can use the floor, or it can use the preferred location and that
   * preference is the floor. A null fill, or one compatible with neither the preference nor either
   * fallback, stays at ceiling height.
   */
  protected double getFillMountHeight(Loudspeaker fill, AcousticSpace flatSpace) {
    double ceilingHeight = flatSpace.getCeilingHeight();
    double fillMountHeight = ceilingHeight;
    if (fill != null) {
      if (!fill.getMountLocationCompatibility(flatSpace.getMountLocationPreference())) {
        if (fill.getMountLocationCompatibility(LoudspeakerConstants.FLOOR_MOUNT_LOCATION)) {
          fillMountHeight = 0.0;
        } else if (fill.getMountLocationCompatibility(LoudspeakerConstants.CEILING_MOUNT_LOCATION)) {
          fillMountHeight = ceilingHeight;
        } // force by compatibility
      } else if (flatSpace.getMountLocationPreference() == RequirementConstants.FLOOR_MOUNT_LOCATION_PREFERENCE) {
        fillMountHeight = 0.0;
      }
    }
    return fillMountHeight;
  }

  /**
   * Follows getFillMountHeight branch for branch, returning the floor or ceiling surface index
   * that matches the height chosen there.
   */
  protected int getFillSurfaceIndex(Loudspeaker fill, AcousticSpace flatSpace) {
    if (fill != null) {
      // The floor surface is returned when the fill is incompatible with the preference and
      // floor-compatible, or compatible with a floor preference. Every other path, including a
      // null fill, returns the ceiling surface.
      if (!fill.getMountLocationCompatibility(flatSpace.getMountLocationPreference())) {
        if (fill.getMountLocationCompatibility(LoudspeakerConstants.FLOOR_MOUNT_LOCATION)) {
          return flatSpace.getFloorSurfaceIndex();
        } else if (fill.getMountLocationCompatibility(LoudspeakerConstants.CEILING_MOUNT_LOCATION)) {
          return flatSpace.getCeilingSurfaceIndex();
        } // force by compatibility
      } else if (flatSpace.getMountLocationPreference() == RequirementConstants.FLOOR_MOUNT_LOCATION_PREFERENCE) {
        return flatSpace.getFloorSurfaceIndex();
      }
    }
    return flatSpace.getCeilingSurfaceIndex();
  }

  /**
   * returns a subarea of regionArea that is not reachable by any loudspeaker.
   *
   * @param regionArea area to check.
   * @param areaList array of areas that can be reached by loudspeaker.
   */
  protected Area getUnreachableArea(Area regionArea, Area areaList[]) {
    // A null region yields null rather than an empty area.
    if (regionArea == null) {
      return null;
    }
    // Area.subtract changes the area it is called on, so working on a copy leaves regionArea
    // intact.
    Area unreachableArea = new Area(regionArea); // copy before munging
    // An empty region returns at once, after the same empty-loop cleanup as the normal path.
    if (unreachableArea.isEmpty()) {
      if (debug_getUnreachableArea) {
        System.out.println("\n\ngetUnreachableArea: initial Area is empty, abort");
      }
      Poly2D.removeEmptyLoops(unreachableArea);
      return unreachableArea;
    }
    if (debug_getUnreachableArea) {
      System.out.println("\n\ngetUnreachableArea: initial Area");
      Poly2D.dumpArea(unreachableArea);
    }
    // Each usable reachable area is removed in array order, stopping early once nothing is left;
    // areaList itself must not be null, since its length is read.
    for (int i = 0; i < areaList.length; i++) {
      // instanceof is false for null, so null entries are skipped at this check with the "NOT an
      // Area" debug message.
      if (!(areaList[i] instanceof Area)) {
        if (debug_getUnreachableArea) {
          System.out.println("\n SKIP reachable Area [" + i
              + "] NOT an Area!!!!!!!!!!!!!!!!!!!!!!!!!, ");
        }
        continue;
      }
      if (!((areaList[i] == null) || areaList[i].isEmpty())) {
        if (debug_getUnreachableArea) {
          System.out.println("\n reachable Area [" + i + "]");
          Poly2D.dumpArea(areaList[i]);
        }
        unreachableArea.subtract(areaList[i]); // destructive
        if (unreachableArea.isEmpty()) {
          if (debug_getUnreachableArea) {
            System.out.println("initial Area is empty, abort");
          }
          break;
        } else if (debug_getUnreachableArea) {
          System.out.println("\n remaining Area");
          Poly2D.dumpArea(unreachableArea);
        }
      } else {
        if (debug_getUnreachableArea) {
          System.out.println("\n SKIP reachable Area [" + i + "], null or empty");
        }
      }
    }
    // Poly2D.removeEmptyLoops cleans the result before it is returned, as in the empty-input path.
    Poly2D.removeEmptyLoops(unreachableArea);
    return unreachableArea;
  }


  protected double locateBestTap(AcousticSpace flatSpace, Loudspeaker loudspeaker,
      double acousticPower, double target) {
    // Uses the whole room volume, a fraction of 1.0.
    return locateBestTap(flatSpace, loudspeaker, acousticPower, target, 1.0);
  }

  /**
   * find the tap at which the loudspeaker's acoustic power achieves the target SPL.
   */
  protected double locateBestTap(AcousticSpace flatSpace, Loudspeaker loudspeaker,
      double acousticPower, double targetSPL, double volumeFraction) {
    // Computes the SPL reachable at full acousticPower in the given share of the room volume, then
    // lowers the tap by the surplus. Each 3 dB of surplus halves the tap, since acoustic power is
    // treated as proportional to tap. The result is snapped to an available tap, replaced by the
    // default tap when the lookup gives 0, and raised one step if the predicted SPL at the chosen
    // tap still falls short of the target.
    double T60 = flatSpace.getT60();
    double vol = flatSpace.getRoomVolume() * volumeFraction;
    double maxSPL = MyAcoustics.calculateSPL(T60, vol,
        acousticPower);
    if (DEBUG_TAP) {
      System.out
          .println("\n\n\n\n\nConfigurator.locateBestTap: max acousticPower = "
              + acousticPower + ", targetSPL = " + targetSPL + ", max SPL attainable = "
              + maxSPL + " at highest tap: " + loudspeaker.getDefaultTap());
      System.out.println("   ... t60 = " + T60 + ", room volume = " + vol
          + ", fraction = " + volumeFraction);

    }
    double currentTap = loudspeaker.getDefaultTap(); // use highest tap if possible
    double diffSPL = maxSPL - targetSPL;
    // With a default tap of 60, a maxSPL of 96 and a target of 90, diffSPL is 6, the divisor is
    // 2^2 = 4 and targetTap is 15. A negative surplus makes the divisor less than 1 and targetTap
    // larger than the default tap.
    double divisor = Math.pow(2, diffSPL / 3);
    double targetTap = currentTap / divisor;
    // getClosestNonLowerTap maps the ideal value to one of the loudspeaker's taps; a result of 0
    // is replaced below.
    double bestTap = loudspeaker.getClosestNonLowerTap(targetTap);
    if (DEBUG_TAP) {

      System.out.println(" diffSPL = " + diffSPL + ", max tap = "
          + MyMath.format(currentTap) + ", divisor = " + MyMath.format(divisor, 3)
          + ", target tap = " + MyMath.format(targetTap, 3) + ", reccommended tap = "
          + MyMath.format(bestTap));
    }
    if (bestTap == 0) {
      bestTap = loudspeaker.getDefaultTap();
      if (DEBUG_TAP) {
        System.out.println(" Since reccommended = 0, set reccommended to" + bestTap);

      }
    }
    // Power scales by bestTap/currentTap, so a tap of 15 out of 60 keeps a quarter of the power.
    double scaledAcousticPower = acousticPower * (bestTap / currentTap);
    double actualSPL = MyAcoustics.calculateSPL(T60, vol, scaledAcousticPower);
    // check if underpredicting
    if (actualSPL < targetSPL) {
      if (DEBUG_TAP) {
        System.out.println(" predicted SPL " + actualSPL + " falls short of target "
            + targetSPL);
        System.out.println(" attempt to locate higher tap");
      }
      // Only one step up is tried, and only when getHigherTap returns something larger than the
      // current tap; the new tap is not rechecked against the target.
      double higherTap = loudspeaker.getHigherTap(bestTap);
      if (higherTap > bestTap) {
        if (DEBUG_TAP) {
          double higherSPL = MyAcoustics.calculateSPL(T60, vol, scaledAcousticPower
              * (higherTap / bestTap));
          System.out.println(" setting tap to higher tap " + higherTap + ", higher SPL = "
              + higherSPL);
        }
        bestTap = higherTap;
      }
    }
    return bestTap;
  }

  /**
   * returns the mount location at which to mount the holeFiller, given the mount location
   * preference of a space and the mounting compatibility of the holeFiller.
   */
  protected int setHoleMountHeight(int mountLocation, Loudspeaker holeFiller) {
    // Returns a LoudspeakerConstants mount location. A floor preference picks the floor if the
    // filler supports it and the ceiling otherwise. A ceiling or wall preference picks the ceiling
    // if supported and the floor otherwise, and any other preference value gets the ceiling. The
    // fallback is returned without checking the filler's compatibility with it.
    if (mountLocation == RequirementConstants.FLOOR_MOUNT_LOCATION_PREFERENCE) {
      if (holeFiller.getMountLocationCompatibility(LoudspeakerConstants.FLOOR_MOUNT_LOCATION)) {
        return LoudspeakerConstants.FLOOR_MOUNT_LOCATION;
      } else {
        return LoudspeakerConstants.CEILING_MOUNT_LOCATION;
      }
    } else if ((mountLocation == RequirementConstants.CEILING_MOUNT_LOCATION_PREFERENCE)
        || (mountLocation == RequirementConstants.WALL_MOUNT_LOCATION_PREFERENCE)) {
      if (holeFiller.getMountLocationCompatibility(LoudspeakerConstants.CEILING_MOUNT_LOCATION)) {
        return LoudspeakerConstants.CEILING_MOUNT_LOCATION;
      } else {
        return LoudspeakerConstants.FLOOR_MOUNT_LOCATION;
      }
    }
    return LoudspeakerConstants.CEILING_MOUNT_LOCATION;
  }



  /**
   * set ideal Mids quantities into each of the regions based on the area relation to the total
   * surface area for the space.
   */
  public void setMidQuantitiesToRegions(LayoutNode areaNode,
      ContinuousListeningArea listeningArea) {
    // Splits the area node's mids over the listening area's regions, largest remainder first.
    // areaNode needs one child per region, in the order of listeningArea.getRegions(). With
    // useMidLessFill, 7 mids over regions whose areas less fill are 50, 30 and 20 give shares of
    // 3.5, 2.1 and 1.4. The floors 3, 2 and 1 leave one mid, which goes to the largest remainder,
    // 0.5, ending at 4, 2, 1.
    if (areaNode.size() <= 0) {
      return; // no regions to fill
    }
    // numRegions comes from the listening area, not from areaNode.size(), so the node must have at
    // least this many children.
    int numRegions = listeningArea.getNumRegions();
    int numMids = areaNode.getMids();
    int poolOfMids = numMids;

    // calculate area fractions
    double areaFractions[] = new double[numRegions];
    ReceiverRegion regions[] = listeningArea.getRegions();
    double totalArea;

    // With useMidLessFill, each region's weight is its unit area minus the fill area recorded on
    // its child node, so those fill areas must be set before this call. Otherwise the weights are
    // the regions' unit areas over the listening area's unit area.
    if (useMidLessFill) {
      totalArea = 0;
      for (int i = 0; i < numRegions; i++) {
        LayoutNode regionNode = areaNode.getNthChild(i);
        double regionUnitArea = regions[i].getUnitArea();
        totalArea += (regionUnitArea - regionNode.getFillArea());
      }
    } else {
      // use entire listeningArea
      totalArea = listeningArea.getUnitArea();
    }

    if (debug_dist_mids) {
      System.out.println("\n\n\n---------------------------");
      System.out.println("setMidQuantitiesToRegions");
      System.out.println("  numMids: " + numMids + ", numRegions: " + numRegions
          + ", totalArea: " + totalArea);
    }
    for (int i = 0; i < numRegions; i++) {
      double area = regions[i].getUnitArea(); // use unit area, pos > 0!!!
      double areaFrac;
      if (useMidLessFill) {
        LayoutNode regionNode = areaNode.getNthChild(i);
        areaFrac = (area - regionNode.getFillArea()) / totalArea;
      } else {
        areaFrac = area / totalArea;
      }
      areaFractions[i] = (areaFrac * numMids);
      if (debug_dist_mids) {
        System.out.println("  region [ " + i + " ]: area " + area + ", areaFraction "
            + areaFrac + ", num units " + areaFractions[i]);
      }// - distribute whole part
      // The cast truncates toward zero, which is the floor for the non-negative shares used here.
      int wholeNumber = (int) areaFractions[i];
      LayoutNode regionNode = areaNode.getNthChild(i);
      // Every region's mids are reset first, so repeated calls replace counts rather than adding
      // to them.
      regionNode.setMids(0); // clean up for loops
      if (wholeNumber > 0) {
        poolOfMids -= wholeNumber;
        areaFractions[i] -= wholeNumber; // just the fractional part
        regionNode.setMids(wholeNumber);// floor
        if (debug_dist_mids) {
          System.out
              .println("     set " + wholeNumber + " to region [ " + i + " ]");
        }
      }

    }
    if (debug_dist_mids) {
      System.out.println("\n  After initial distribution, remaining Mids = " + poolOfMids
          + ", remaining fractions:");
      for (int i = 0; i < numRegions; i++) {
        System.out.println("    frac for region [ " + i + " ] = " + areaFractions[i]);
      }
      System.out.println("\n");
    }

    // if there's remaining, add to highest frac
    if (poolOfMids < 0)
    {
      Thread.dumpStack();
    }
    // Each pass gives one mid to the first region with the strictly largest remaining fraction and
    // takes 1 from that fraction, so it falls behind the others. If no fraction is above 0, region
    // 0 receives the mid.
    while (poolOfMids > 0) {
      if (debug_dist_mids) {
        System.out.println("  add Mids to region with largest remaining fraction");
      }
      // find largest remaining fraction
      int largestFractionIndex = 0;
      double largestFraction = 0.0;
      for (int i = 0; i < numRegions; i++) {
        if (areaFractions[i] > largestFraction) {
          largestFraction = areaFractions[i];
          largestFractionIndex = i;
        }
      }
      if (debug_dist_mids) {
        System.out.println("     add 1 to region [ " + largestFractionIndex + " ]");
      }
      // add a mid to that region
      --poolOfMids;
      areaFractions[largestFractionIndex] -= 1.0;
      LayoutNode regionNode = areaNode.elementAt(largestFractionIndex);
      regionNode.setMids(regionNode.getMids() + 1);
    }
    if (debug_dist_mids) {
      System.out.println("\n     Summary");
      for (int i = 0; i < numRegions; i++) {
        LayoutNode regionNode = areaNode.elementAt(i);
        System.out.println("     [" + i + "] " + regionNode.getMids());
      }
    }
    if (debug_dist_mids) {
      System.out.println("\n end setMidQuantitiesToRegions\n");
      System.out.println("---------------------------\n\n");
    }
  }

  /**
   * set ideal Fills quantities into each of the regions based on the area of the fill zone, relative
   * to the total fill surface area for the space.
   */
  public void setFillQuantitiesToRegions(LayoutNode areaNode,
      ContinuousListeningArea listeningArea) {
    // Same largest-remainder split, but for fills, weighted by the fill area recorded on each
    // region's child node; those fill areas must be set before the call.
    if (areaNode.size() <= 0) {
      return; // no regions to fill
    }
    if (debug_dist_fills) {
      areaNode.dump(" .. ");
    }
    int numRegions = listeningArea.getNumRegions();
    int numFills = areaNode.getFills();
    int poolOfFills = numFills;

    // calculate area fractions
    double areaFractions[] = new double[numRegions];
    double totalFillArea; // fill zone total

    totalFillArea = 0;
    for (int i = 0; i < numRegions; i++) {
      LayoutNode regionNode = areaNode.getNthChild(i);
      totalFillArea += regionNode.getFillArea();
    }
    // With fills to place, a zero total fill area would divide by zero, so it is rejected. With no
    // fills and zero area, 0/0 gives NaN, NaN times 0 is NaN, and the int cast of NaN is 0, so
    // every region simply gets 0 fills.
    if ((totalFillArea <= 0) && (poolOfFills > 0)) {
      throw new IllegalArgumentException(
          "setFillQuantitiesToRegions.. totalFillArea <= 0, but fills = "
              + poolOfFills);
    }
    listeningArea.getRegions();
    if (debug_dist_fills) {
      System.out.println("\n\n\n---------------------------");
      System.out.println("setFillsQuantitiesToRegions");
      System.out.println("  numFills: " + numFills + ", numRegions: " + numRegions
          + ", totalFillArea: " + totalFillArea);
    }
    // distribute fills by fill fraction
    for (int i = 0; i < numRegions; i++) {
      LayoutNode regionNode = areaNode.getNthChild(i);
      double area = regionNode.getFillArea(); // fill area only
      double areaFrac = area / totalFillArea;
      areaFractions[i] = (areaFrac * numFills);
      if (debug_dist_fills) {
        System.out.println("  region [ " + i + " ]: area " + area + ", areaFraction "
            + areaFrac + ", num units " + areaFractions[i]);
      }// - distribute whole part
      int wholeNumber = (int) areaFractions[i];
      // Reset per region, so the counts replace those of any earlier call.
      regionNode.setFills(0); // cleanup for this loop
      if (wholeNumber > 0) {
        poolOfFills -= wholeNumber;
        areaFractions[i] -= wholeNumber; // just the fractional part
        regionNode.setFills(wholeNumber);// floor
        if (debug_dist_fills) {
          System.out.println("     set " + wholeNumber + " to region [ " + i + " ]");
        }
      }
    }
    if (debug_dist_fills) {
      System.out.println("\n  After initial distribution, remaining Fills = "
          + poolOfFills + ", remaining fractions:");
      for (int i = 0; i < numRegions; i++) {
        System.out.println("    frac for region [ " + i + " ] = " + areaFractions[i]);
      }
      System.out.println("\n");
    }
    // if there's remaining, add to highest frac
    if (poolOfFills < 0)
    {
      Thread.dumpStack();
    }
    // 5 fills over fill areas of 6, 3 and 1 give 3.0, 1.5 and 0.5, and the floors 3, 1 and 0 leave
    // one fill. The first of the tied 0.5 remainders, region 1, gets it, ending at 3, 2, 0.
    while (poolOfFills > 0) {
      if (debug_dist_fills) {
        System.out.println("  add Fills to region with largest remaining fraction");
      }
      // find largest remaining fraction
      int largestFractionIndex = 0;
      double largestFraction = 0.0;
      for (int i = 0; i < numRegions; i++) {
        if (areaFractions[i] > largestFraction) {
          largestFraction = areaFractions[i];
          largestFractionIndex = i;
        }
      }
      if (debug_dist_fills) {
        System.out.println("     add 1 to region [ " + largestFractionIndex + " ]");
      }
      // add a fill to that region
      --poolOfFills;
      areaFractions[largestFractionIndex] -= 1.0;

      LayoutNode regionNode = areaNode.elementAt(largestFractionIndex);
      regionNode.setFills(regionNode.getFills() + 1);
    }
    if (debug_dist_fills) {
      System.out.println("\n end setFillsQuantitiesToRegions\n");
      System.out.println("---------------------------\n\n");
    }
  }

  /**
   * set ideal Bass quantities into each of the regions based on the area relation to the total
   * surface area for the space.
   */
  public void setBassQuantitiesToRegions(LayoutNode areaNode,
      ContinuousListeningArea listeningArea) {
    // Same largest-remainder split, but for bass modules, weighted by each region's unit area
    // summed directly; useMidLessFill does not apply. Unlike the mid and fill versions, an
    // over-allocation throws, and the final per-region total is checked against the requested
    // count.
    if (areaNode.size() <= 0) {
      if (debug_distribute_bass) {
        System.out.println("AbstrAreaConfig.setBassQuantitiesToRegions, abort, no regions");
      }
      return; // no regions to fill
    }
    int numRegions = listeningArea.getNumRegions();
    int numBassModules = areaNode.getBass();
    int poolOfBassModules = numBassModules;

    // calculate area fractions
    double areaFractions[] = new double[numRegions];
    ReceiverRegion regions[] = listeningArea.getRegions();

    double totalArea = 0;
    for (int i = 0; i < numRegions; i++) {
      totalArea += (regions[i].getUnitArea());
    }

    if (debug_distribute_bass) {
      System.out.println("\n\n\n---------------------------");
      System.out.println(
          "AbstrAreaConfig.setBassQuantitiesToRegions >line 1230< ");
      System.out.println("  numBassModules: " + numBassModules + ", numRegions: "
          + numRegions + ", totalArea: " + totalArea);
      areaNode.dump(" inbound ");

    }
    // set all branch bass back to 0
    for (int i = 0; i < numRegions; i++) {
      // All regions are zeroed before the early return below, so a request for zero bass leaves
      // every region at 0.
      LayoutNode regionNode = areaNode.elementAt(i);
      regionNode.setBass(0); // clean up!
    }
    // if no bass, then exit
    if (poolOfBassModules <= 0) {
      return;
    }
    for (int i = 0; i < numRegions; i++) {
      double area = regions[i].getUnitArea(); // use unit area, pos > 0!!!
      double areaFrac = area / totalArea;
      areaFractions[i] = (areaFrac * numBassModules);
      if (debug_distribute_bass) {
        System.out.println("  region [ " + i + " ]: area " + area + ", areaFraction "
            + areaFrac + ", num units " + areaFractions[i]);
      }// - distribute whole part
      int wholeNumber = (int) areaFractions[i];
      LayoutNode regionNode = areaNode.elementAt(i);
      if (wholeNumber > 0) {
        // A floor larger than the remaining pool throws instead of driving the pool negative.
        if (poolOfBassModules < wholeNumber) {
          throw new IllegalArgumentException(
              "setBassQuantitiesToRegions .. distributing too many bass");
        }
        poolOfBassModules -= wholeNumber;
        areaFractions[i] -= wholeNumber; // just the fractional part
        regionNode.setBass(wholeNumber);// floor
        if (debug_distribute_bass) {
          System.out
              .println("     set " + wholeNumber + " to region [ " + i + " ]");
        }
      }
    }
    if (debug_distribute_bass) {
      System.out.println("\n  After initial distribution, remaining bass = "
          + poolOfBassModules + ", remaining fractions:");
      for (int i = 0; i < numRegions; i++) {
        System.out.println("    frac for region [ " + i + " ] = " + areaFractions[i]);
      }
      System.out.println("\n");
    }
    // if there's remaining, add to highest frac
    if (poolOfBassModules < 0) // should never happen!
    {
      throw new IllegalArgumentException(
          "setBassQuantitiesToRegions .. distributing too many bass");
    }
    // 3 bass over unit areas of 40, 40 and 20 give 1.2, 1.2 and 0.6, and the floors 1, 1 and 0
    // leave one module. It goes to region 2 with its remainder of 0.6, ending at 1, 1, 1.
    while (poolOfBassModules > 0) {
      if (debug_distribute_bass) {
        System.out.println("  add bass to region with largest remaining fraction");
      }
      // find largest remaining fraction
      int largestFractionIndex = 0;
      double largestFraction = 0.0;
      for (int i = 0; i < numRegions; i++) {
        if (areaFractions[i] > largestFraction) {
          largestFraction = areaFractions[i];
          largestFractionIndex = i;
        }
      }
      if (debug_distribute_bass) {
        System.out
            .println("     add 1 to region [ " + largestFractionIndex + " ]");
      }
      // add a bass module to that region
      --poolOfBassModules;
      areaFractions[largestFractionIndex] -= 1.0;
      LayoutNode regionNode = areaNode.elementAt(largestFractionIndex);
      regionNode.setBass(regionNode.getBass() + 1);
    }
    // check the total
    int actualNum = 0;
    for (int i = 0; i < numRegions; i++) {
      LayoutNode regionNode = areaNode.elementAt(i);
      actualNum += regionNode.getBass();
    }
    // The per-region counts must add up to the requested number; a mismatch throws
    // IllegalArgumentException instead of returning a partial split.
    if (actualNum != numBassModules) {
      throw new IllegalArgumentException(
          "setBassQuantitiesToRegions, actual total <" + actualNum
              + "> does not equal target <" + numBassModules + ">");
    }
    if (debug_distribute_bass) {
      areaNode.dump(" outbound ");
      System.out.println("\n end setBassQuantitiesToRegions\n");
      System.out.println("---------------------------\n\n");
    }

  }

  /**
   * estimate how many speakers will be needed for coverage and acoustic power of a ceiling region.
   */
  protected int estimateSpeakersInRectCeilingRegion(double regionArea, double midCoverageArea,
      double acPow, LoudspeakerSystem system, double maxAcPowPerLs) {

    // get min number by coverage
    int minNumCov = MyMath.roundUp(regionArea, midCoverageArea);

    // get min speakers based on acoustic power:
    int minNumPow = MyMath.roundUp(acPow, maxAcPowPerLs);

    // When the system is wired through a bass module, the power count is rounded up to an even
    // number, so 5 becomes 2 * roundUp(2.5) = 6.
    if (system.getIsWiredThroughBassModule())
    {
      int minNumSystems = MyMath.roundUp(minNumPow * .5);
      minNumPow = 2 * minNumSystems;
    }

    // Both counts are quotients rounded up to whole units, and the larger wins: a region needing 4
    // units by coverage and 6 by power gets 6.
    int numUnits = MyMath.max(minNumCov, minNumPow);
    if (debug_acoustics) {
      System.out.println("\n  --------------------------------\n");
      System.out.println("  Ceiling Coverage Stuff");
      System.out.println("  unit coverage area: " + MyMath.format(midCoverageArea));
      System.out.println("  coverage units: "
          + MyMath.format(regionArea / midCoverageArea));
      System.out.println("  int coverage units: " + minNumCov);

      System.out.println("  acoustic power needed: " + MyMath.format(acPow, 6));
      System.out.println("  acoustic power per unit: " + maxAcPowPerLs);

      System.out.println("  power units: " + MyMath.format((acPow / maxAcPowPerLs)));
      System.out.println("  int power units: " + minNumPow);
      System.out.println("  --------------------------------\n");
    }
    return numUnits;
  }

  /**
   * calculate how many speakers will be needed for coverage and acoustic power of a continuous wall
   * region.
   */
  protected int estimateSpeakersInRectWallRegion(LoudspeakerSystem system, double T60,
      double targetSPL, double ceilingHeight, double maxAcPowPerLs, double midVspacing,
      double midHspacing, double perimiterArea) {

    // MyAcoustics.calculateExcitationVolume turns the per-unit power, T60 and target SPL into a
    // volume, from which the wall spacing is derived.
    double excitationVolume = MyAcoustics.calculateExcitationVolume(T60, maxAcPowPerLs,
        targetSPL);

    // Dividing that volume by the vertical spacing times the ceiling height gives a spacing along
    // the wall, capped at the horizontal spacing. A volume of 800 with vertical spacing 10 and
    // ceiling 10 gives 8, and a horizontal spacing of 12 leaves it uncapped. The footprint is then
    // 80, and a perimeter area of 850 needs 10.6, rounded up to 11 and then to 12 to make the
    // count even.
    double spacingMin = excitationVolume / (midVspacing * ceilingHeight);
    if (spacingMin > midHspacing) {
      spacingMin = midHspacing;
    }
    double footPrint = spacingMin * midVspacing;
    int numUnits = MyMath.roundUp(perimiterArea, footPrint);
    if (MyMath.isOdd(numUnits)) {
      if (debug_acoustics) {
        System.out.println("Adding a mid to force symmetry");
      }

      numUnits++;
    }
    if (debug_acoustics) {

      System.out.println("\n  --------------------------------\n");
      System.out.println("  Wall Layout Stuff\n");
      System.out.println("  targetSPL (ideal): " + MyMath.format(targetSPL));

      System.out.println("  excitationVolume: "
          + MyMath.format(excitationVolume));

      System.out.println("  acoustic power per unit: " + maxAcPowPerLs);
      System.out.println("  system mid acoustic power per unit: "
          + system.getMidMaxAcousticPower());

      System.out.println("  spacing min by volume: "
          + MyMath.format((excitationVolume / (midVspacing * ceilingHeight))));
      System.out.println("  spacing min: " + MyMath.format(spacingMin));

      System.out.println("  footPrint: " + MyMath.format(footPrint));
      System.out.println("  perimiterArea: " + MyMath.format(perimiterArea));
      System.out.println("  coverage units: "
          + MyMath.format((perimiterArea / footPrint)));
      System.out.println("  int coverage units: " + numUnits);

      System.out.println("  --------------------------------\n");
    }
    return numUnits;
  }

  /**
   * Sums the areas of an area's rectangular loops, ignoring loops with fewer than three vertices
   * and rectangles narrower than 1 in either direction, so a 10 by 0.5 strip adds nothing. Any
   * loop that is not rectangular throws IllegalArgumentException, so callers must pass areas made
   * only of rectangles.
   */
  protected double getFillableArea(Area area) {
    double totalArea = 0;
    Poly2D poly = new Poly2D(area);
    for (int loop = 0; loop < poly.getNumberOfLoops(); loop++) {
      Vector vertList = poly.getLoop(loop);
      if (vertList.size() >= 3) {
        GeneralPath rectangle = new GeneralPath();
        Iterator verts = vertList.iterator();
        Vec2 vert = (Vec2) verts.next();
        // Vertices are narrowed to float because they are added to a GeneralPath.
        rectangle.moveTo((float) vert.x(), (float) vert.y());
        while (verts.hasNext()) {
          vert = (Vec2) verts.next();
          rectangle.lineTo((float) vert.x(), (float) vert.y());
        }
        rectangle.closePath(); // reconnect first to last
        Area subArea = new Area(rectangle);
        if (!subArea.isRectangular()) {
          System.out.println("\n\n\n\n\nLayout non-rectangular hole");
          throw new IllegalArgumentException("Attempt to layout non-rectangular hole");
        }
        // For a rectangle the bounding box equals the shape, so width times length is the loop's
        // area.
        Rectangle2D holeRect = subArea.getBounds2D();
        double length = (holeRect.getMaxX() - holeRect.getMinX());
        double width = (holeRect.getMaxY() - holeRect.getMinY());
        if ((width < 1) || (length < 1)) { // skip line like holes
          continue;
        }
        totalArea += (width * length);
      }
    }
    return totalArea;
  }



  /**
   * each corner gets 1 unit per quadrant while there are enough speakers left.
   */
  protected int[] chunkCornerSpeakers(Vector corners, int numMids, double totalArea) {
    // Corners are served in vector order, each receiving its getMaxQuadrants count. The corner
    // that exhausts the pool gets only what remains, and later corners get 0, so 5 mids over
    // corners needing 2, 2 and 2 give 2, 2, 1. Mids left over after every corner is served are not
    // assigned, and totalArea is used only in debug output.
    int numCorners = corners.size();
    if (debug_chunk_mids) {
      System.out.println("\n\n\n---------------------------");
      System.out.println("chunkCornerSpeakers");
      System.out.println("  numMids: " + numMids + ", numCorners: " + numCorners
          + ", totalArea: " + MyMath.format(totalArea));
    }
    int pool = numMids; // drain this
    int[] result = new int[numCorners]; // what we're returning
    int maxNumSpeakersNeeded = 0;
    Iterator units = corners.iterator();
    while (units.hasNext()) {
      LayoutCorner corner = (LayoutCorner) units.next();
      maxNumSpeakersNeeded += corner.getMaxQuadrants();
    }
    // A shortage only prints a warning; allocation goes on with what is available.
    if (maxNumSpeakersNeeded > numMids) {
      System.out.println("WARNING::not enough loudspeakers to lay out corners");
    }
    units = corners.iterator();
    int i = 0;
    while (units.hasNext()) {
      LayoutCorner corner = (LayoutCorner) units.next();
      result[i] = corner.getMaxQuadrants();
      pool -= result[i];
      // if pool exhausted, adjust back
      if (pool < 0) {
        result[i] += pool;
        break;
      }
      i++;
    }
    if (debug_chunk_mids) {
      System.out.println("\nResult");
      for (i = 0; i < numCorners; i++) {
        System.out
            .println("  corner [" + i + "] num = " + result[i]);
      }
      System.out.println("\n end chunk\n");
      System.out.println("---------------------------\n\n");
    } else {
      return result;
    }
    return result;
  }


  /**
   * allocate each wall segment a share of loudspeakers based on its fraction of the total coverage
   * area. Returns the counts in an array corresponding to the vector items.
   *
   * @param segments is a vector of wall segments
   * @param numMids is the number of loudspeakers to distribute
   * @param totalArea is reported for debugging only
   */
  protected int[] chunkSpeakers(Vector segments, int numMids, double totalArea) {
    // Zero or negative counts are rejected. Shares use each segment's coverage area over their
    // sum, not the totalArea argument.
    if (numMids <= 0) {
      throw new IllegalArgumentException(
          "AAC.chunkSpeakers called with invalid number of speakers = " + numMids);
    }
    int numSegments = segments.size();
    int[] result = new int[numSegments]; // what we're returning
    int poolOfMids = numMids; // drain this
    double areaFractions[] = new double[numSegments]; // calculate area fractions
    // use the actual coverage area of the segments

    Iterator segs = segments.iterator();
    double actualArea = 0;
    while (segs.hasNext()) {
      LayoutSegment seg = (LayoutSegment) segs.next();
      actualArea += seg.getCoverageArea();
    }

    if (debug_chunk_mids) {
      System.out.println("\n\n\n---------------------------");
      System.out.println("chunkSpeakers");
      System.out.println("  numMids: " + numMids + ", numSegments: " + numSegments
          + ", totalArea: " + MyMath.format(totalArea) + ", actualArea: "
          + MyMath.format(actualArea));
    }
    segs = segments.iterator();
    int i = 0;
    while (segs.hasNext()) {
      LayoutSegment seg = (LayoutSegment) segs.next();
      double area = seg.getCoverageArea();
      double areaFrac = area / actualArea;
      areaFractions[i] = (areaFrac * numMids);
      if (debug_chunk_mids) {
        System.out.println("  segment [ " + i + " ]: area " + MyMath.format(area)
            + ", areaFraction " + MyMath.format(areaFrac) + ", num units "
            + MyMath.format(areaFractions[i]));
      }// - distribute whole part
      // 7 mids over coverage areas of 40, 35 and 25 give 2.8, 2.45 and 1.75, and the floors 2, 2
      // and 1 leave 2. These go to the remainders 0.8 and then 0.75, ending at 3, 2, 2.
      int wholeNumber = (int) areaFractions[i];
      result[i] = 0;
      if (wholeNumber > 0) {
        poolOfMids -= wholeNumber;
        areaFractions[i] -= wholeNumber; // just the fractional part
        result[i] = wholeNumber;
        if (debug_chunk_mids) {
          System.out.println("     set " + wholeNumber + " to segment [ " + i + " ]");
        }
      }
      i++;
    }
    if (debug_chunk_mids) {

      System.out.println("\n  After initial distribution, remaining Mids = " + poolOfMids
          + ", remaining fractions:");
      for (i = 0; i < numSegments; i++) {
        System.out.println("    frac for segment [ " + i + " ] = "
            + MyMath.format(areaFractions[i]));
      }
      System.out.println("\n");
    }
    // if there's remaining, add to highest frac
    if (poolOfMids < 0)
    {
      Thread.dumpStack();
    }
    // As with regions, ties go to the earliest segment, and if no remainder is above 0 the unit
    // goes to segment 0.
    while (poolOfMids > 0) {
      if (debug_chunk_mids) {
        System.out.println("  add Mids to segment with largest remaining fraction");
      }
      // find largest remaining fraction
      int largestFractionIndex = 0;
      double largestFraction = 0.0;
      for (i = 0; i < numSegments; i++) {
        if (areaFractions[i] > largestFraction) {
          largestFraction = areaFractions[i];
          largestFractionIndex = i;
        }
      }
      if (debug_chunk_mids) {
        System.out.println("     add 1 to segment [ " + largestFractionIndex + " ]");
      }
      // add a mid to that segment
      --poolOfMids;
      areaFractions[largestFractionIndex] -= 1.0;
      result[largestFractionIndex] += 1;
    }
    if (debug_chunk_mids) {
      System.out.println("\nResult");
      for (i = 0; i < numSegments; i++) {
        System.out.println("  segment [" + i + "] num = " + result[i]);
      }
      System.out.println("\n end chunk\n");
      System.out.println("---------------------------\n\n");
    } else {
      return result;
    }
    return result;
  }

  /**
   * locates the edge whose projected point lies at the queried point.
   *
   * @param point
   * @param edges
   * @return the matching edge, or null if none matches
   */
  protected Edge matchingEdge(Vec2 point, Edge edges[]) {
    // Returns the first edge, in array order, whose projected point lies within a squared distance
    // of 0.1 of the query, a distance of about 0.32; the entries of edges must be non-null.
    if (debug_match_edge) {
      System.out.print(" matchingEdge (num edges to check: "
          + edges.length + " ) with ");
      point.dump();
    }
    for (int i = 0; i < edges.length; i++) {
      Vec2 p = edges[i].getProjectedPoint();
      if (p.distanceSqrd(point) < .1) {
        return edges[i];
      }
    }
    return null;
  }


  /**
   * Every element must be an Integer: another type throws ClassCastException, and a null element
   * throws NullPointerException at intValue. The output order follows the vector's iterator.
   */
  protected int[] convertIntVectorToArray(Vector intVec) {
    int num = intVec.size();
    int[] array = new int[num];
    Iterator pts = intVec.iterator();
    int i = 0;
    while (pts.hasNext()) {
      Integer intObject = (Integer) pts.next(); // must use object
      array[i++] = intObject.intValue(); // convert to int
    }
    return array;
  }

  /**
   * When true, estimateReach multiplies both the vertical and horizontal spacing by
   * underprediction_scale.
   */
  protected boolean use_underprediction = false;
  /**
   * what fraction of estimation to use when less certainty in predictions.
   */
  protected double underprediction_scale = .8; // scales speaker spacing
  /**
   * The flags from here through debug_getUnreachableArea only gate console output; none of them
   * changes a computed result in the code shown.
   */
  protected boolean DEBUG_ESTIMATE = false;
  protected boolean debug_satellite_allignment = false;
  protected boolean debug_distribute_bass = false;
  protected boolean DEBUG_LAYOUT = false;
  protected boolean DEBUG_TRIANGULAR_LAYOUT = false;
  protected boolean DEBUG_GENERIC_LAYOUT = false;
  protected boolean DEBUG_LAYOUT_RECT = false;
  protected boolean DEBUG_LAYOUT_VERBOSE = false;
  protected boolean DEBUG_TAP = false;
  protected boolean debug_acoustics = false;
  protected boolean debug_color = false;
  protected boolean debug_color_verbose = false;
  protected boolean debug_region_layout = false;
  protected boolean debug_dist_mids = false;
  protected boolean debug_dist_fills = false;
  protected boolean debug_chunk_mids = false;
  protected boolean debug_match_edge = false;
  protected boolean debug_fill_data = false;
  protected boolean debug_unfillable_hole = false;
  protected boolean debug_contain = false;
  protected boolean debug_getUnreachableArea = false;
  protected boolean setPitch = true; // pitch pitchable speakers down
  protected boolean do_corners_first = false;
  /**
   * When true, both alignment methods move a mixed satellite-to-bass ratio to exactly 2:1 or 4:1,
   * choosing by unit prices.
   */
  protected boolean forceSatConsistency = true;
  /**
   * When true, satelliteAllignment gives added satellites to the mids only, even when matching
   * fills were counted among the satellites.
   */
  protected boolean alignWithMidsOnly = true;
  /**
   * When true, setMidQuantitiesToRegions weights each region by its unit area minus the fill area
   * recorded on its region node.
   */
  protected boolean useMidLessFill = true;
  SpeakerLayout speakerLayout;
}
