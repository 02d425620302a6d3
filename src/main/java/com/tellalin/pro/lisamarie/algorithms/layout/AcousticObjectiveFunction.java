/*
 * Scores an AcousticMeasureRecord against its listening area's targets as pass/fail penalties:
 * penalizeAcousticMeasures reads the record's target and actual measures and stores a level, a
 * coverage and a bandwidth penalty into the record's penalty object. Each private check returns
 * 0.0 when every actual value meets its target and MAX_PENALTY as soon as one does not, so each
 * stored penalty is one of those two values. Callers reach the single shared instance through
 * theInstance(). The instance holds only the debug flags and the SPL mode flag, all false at
 * construction.
 */
package com.tellalin.pro.lisamarie.algorithms.layout;

import com.tellalin.pro.graceland.model.AcousticMeasurePenalties;
import com.tellalin.pro.graceland.model.AcousticMeasures;
import com.tellalin.pro.math.MyMath;

public class AcousticObjectiveFunction {

protected void finalize()
{
}

/**
 * Creates the instance lazily with double-checked locking: the unlocked null test skips the lock
 * once the instance exists, and the second test inside the lock stops two racing threads from both
 * constructing one. The lock object is this class's Class, looked up by name through loadClass and
 * cached in acousticObjectiveFunctionClass on first use.
 */
public static AcousticObjectiveFunction theInstance() {

  if (theInstance == null) {
   synchronized ((acousticObjectiveFunctionClass == null)
                ? acousticObjectiveFunctionClass = loadClass("com.tellalin.pro.lisamarie.algorithms.layout.AcousticObjectiveFunction")
                : acousticObjectiveFunctionClass) {
    if (theInstance == null) {
     theInstance = new AcousticObjectiveFunction();
    }
   }
  }

  return theInstance;
}

private AcousticObjectiveFunction () {
}

/**
 * Fills all three penalties of rec in order: level, then coverage, then bandwidth, and the
 * bandwidth check is the same in both modes. With ignoreBass the bass slots of each check get 0.0
 * for both target and actual. Since 0.0 is neither below nor above 0.0, those slots can never
 * raise a penalty, so only overall SPL and mid variance and range count.
 */
public void penalizeAcousticMeasures (AcousticMeasureRecord rec, boolean ignoreBass) {

  double penalty;
  AcousticMeasures targetAM = rec.getTargetAcousticMeasures();
  AcousticMeasures actualAM = rec.getActualAcousticMeasures(); 
  AcousticMeasurePenalties amp = rec.getAcousticMeasurePenalties();

  if (ignoreBass) {
    // Level Penalty -- overall SPL only, bass ignored
    penalty = getLevelPenalty(targetAM.getSPL(),
                              actualAM.getSPL(),
                              0.0,
                              0.0);
   amp.setLevelPenalty(penalty);
  
   // Coverage Penalty -- for Mid only, including range
   penalty = getCoveragePenalty(targetAM.getMidVariance(),
                                actualAM.getMidVariance(),
                                0.0,
                                0.0);
  
   // The range check runs only when variance passed. getCoveragePenalty returns exactly 0.0 or
   // MAX_PENALTY, so the exact comparison works, and a variance failure is stored without the
   // range being looked at.
   if (penalty == 0.0) { 
                                            
    if ( debug_range == true ) {
     System.out.println("AcObjFxn: using Range: [" + MyMath.format(actualAM.getBassRange()) + ", " + MyMath.format(actualAM.getMidRange()) + "]");
    } 
                                                                                 
    penalty = getCoverageRangePenalty(targetAM.getMidRange(),
                                      actualAM.getMidRange(),
                                      0.0,
                                      0.0);

    if ( debug_range == true && penalty > 0) {
      System.out.println("AcObjFxn: $$$$$ Rejecting Config due to Range Failure" ); 
    } 
                                     
   } 

   amp.setCoveragePenalty(penalty);
  
  }
  else { // full Bass and Mid penalty operation

   // Level Penalty
   if( penalizeBassAndMidSPLSeparately == true ) { 
    // Separate mode fails the level check if either mid or bass SPL falls short of its own target.
    penalty = getLevelPenalty(targetAM.getMidSPL(),
                              actualAM.getMidSPL(),
                              targetAM.getBassSPL(),
                              actualAM.getBassSPL());
   } else {
    // While the flag keeps its initial false, this branch runs and judges overall SPL only,
    // passing zeros for the unused bass slots.
    penalty = getLevelPenalty(targetAM.getSPL(),
                              actualAM.getSPL(),
                              0.0,
                              0.0);
   }
  
   amp.setLevelPenalty(penalty);
  
   // Coverage Penalty
  
   penalty = getCoveragePenalty(targetAM.getMidVariance(),
                                actualAM.getMidVariance(),
                                targetAM.getBassVariance(),
                                actualAM.getBassVariance());

   // Same short-circuit as in the ignoreBass branch, but here the range check also covers bass.
   if (penalty == 0.0) { 
                                            
    if ( debug_range == true ) {
     System.out.println("AcObjFxn: using Range: [" + MyMath.format(actualAM.getBassRange()) + ", " + MyMath.format(actualAM.getMidRange()) + "]");
    } 
                                                                                 
    penalty = getCoverageRangePenalty(targetAM.getMidRange(),
                                      actualAM.getMidRange(),
                                      targetAM.getBassRange(),
                                      actualAM.getBassRange());

    if ( debug_range == true && penalty > 0) {
      System.out.println("AcObjFxn: $$$$$ Rejecting Config due to Range Failure" ); 
    } 
   } 

   amp.setCoveragePenalty(penalty);
  }
  
  // Bandwidth Penalty
  penalty = getBandwidthPenalty(targetAM.getFloor(),
                                actualAM.getFloor(),
                                targetAM.getCeiling(),
                                actualAM.getCeiling());
  amp.setBandwidthPenalty(penalty);
     
} 

/**
 * Fails on any shortfall, however small. With target mid 90 and actual 89.9 it returns MAX_PENALTY
 * (10.0 unless reassigned), while an actual equal to the target passes. The size of the miss never
 * changes the result.
 */
private double getLevelPenalty (double targetmidSPL,
                                double actualmidSPL,
                                double targetbassSPL,
                                double actualbassSPL) {
  if (debug) {
    System.out.println ("\nObjectiveFunction.getLevelPenalty");
    System.out.println ("  Target Mid SPL  " + targetmidSPL + ", actual Mid SPL  " + actualmidSPL);
    System.out.println ("  Target Bass SPL " + targetbassSPL + ", actual Bass SPL " + actualbassSPL);
  }
  if (actualmidSPL < targetmidSPL) {
    return MAX_PENALTY;
  }
  if (actualbassSPL < targetbassSPL) {
    return MAX_PENALTY;
  }
  return 0.0;
}

/**
 * Variance counts against coverage when it is above target, the opposite direction from SPL. With
 * target mid variance 3.0 and actual 3.5 it returns MAX_PENALTY, while an actual of 3.0 passes.
 */
private double getCoveragePenalty (double targetmidxover,
                                   double actualmidxover,
                                   double targetbassxover,
                                   double actualbassxover) {
  if (debug) {
    System.out.println ("\nObjectiveFunction.getCoveragePenalty");
    System.out.println ("  Target Mid Var  " + targetmidxover + ", actual Mid Var  " + actualmidxover);
    System.out.println ("  Target Bass Var " + targetbassxover + ", actual Bass Var " + actualbassxover);
  }
  if (actualmidxover > targetmidxover) {
    return MAX_PENALTY;
  }
  if (actualbassxover > targetbassxover) {
    return MAX_PENALTY;
  }
  return 0.0;
}

/**
 * Applies the same pass/fail rule as getCoveragePenalty to ranges: an actual range above its
 * target fails. For example, target bass range 6.0 with actual 8.0 returns MAX_PENALTY.
 */
private double getCoverageRangePenalty (double targetmidRange,
                                        double actualmidRange,
                                        double targetbassRange,
                                        double actualbassRange) {
  if (debug) {
    System.out.println ("\nObjectiveFunction.getCoveragePenalty");
    System.out.println ("  Target Mid Range  " + targetmidRange + ", actual Mid Range  " + actualmidRange);
    System.out.println ("  Target Bass Range " + targetbassRange + ", actual Bass Range " + actualbassRange);
  }
  if (actualmidRange > targetmidRange) {
    return MAX_PENALTY;
  }
  if (actualbassRange > targetbassRange) {
    return MAX_PENALTY;
  }
  return 0.0;
}

/**
 * Get bandwidth penalty metric -- nonzero if the floor is higher than the target
 *  or the ceiling is below the target
 * 
 * @return penalty value
 */
private double getBandwidthPenalty (double targetFloor,
                                    double actualFloor,
                                    double targetCeiling,
                                    double actualCeiling) {
  
  // TBD: if actual is non-zero??
  
  if (actualFloor > targetFloor) {
    // Example: target floor 40 with actual floor 50 fails here before the ceiling is checked, and
    // target ceiling 16000 with actual 12000 fails on the next test.
    return MAX_PENALTY;
  }
  if (actualCeiling < targetCeiling) {
    return MAX_PENALTY;
  }
  return 0.0;
}


  /**
   * Debug switches that only add console tracing. debug_range reports the ranges in use and when a
   * range check rejects a configuration.
   */
  private boolean debug = false;
  private boolean debug_range = false; 
  /**
   * In the full mode, chooses between one overall SPL check and separate mid and bass SPL checks.
   * Nothing shown changes it from false.
   */
  private boolean penalizeBassAndMidSPLSeparately = false;


/**
 * Value returned by every failed check. It is public and not final, so writing to it changes what
 * later failures store.
 */
public static double MAX_PENALTY = 10.0;

/**
 * Declared volatile so that a thread reading it outside the lock in theInstance sees a fully
 * constructed object.
 */
private static volatile AcousticObjectiveFunction theInstance = null;

  /**
   * Turns a missing class into NoClassDefFoundError, an unchecked error, so the synchronized
   * expression in theInstance needs no try block.
   */
  static Class loadClass(String className) {
  	try {
  		return Class.forName(className);
  	} catch (ClassNotFoundException ex) {
  		throw new NoClassDefFoundError(ex.getMessage());
  	}
  }
  
  /**
   * Starts null and is set by the first theInstance call that reaches the lock.
   */
  static Class acousticObjectiveFunctionClass; 
}
