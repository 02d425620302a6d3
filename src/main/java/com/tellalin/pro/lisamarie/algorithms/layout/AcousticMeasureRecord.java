package com.tellalin.pro.lisamarie.algorithms.layout;

import com.tellalin.pro.graceland.model.AcousticMeasurePenalties;
import com.tellalin.pro.graceland.model.AcousticMeasurePenaltiesImpl;
import com.tellalin.pro.graceland.model.AcousticMeasures;
import com.tellalin.pro.graceland.model.AcousticMeasuresImpl;
import com.tellalin.pro.graceland.model.ListeningArea;

/**
 * Holds the measured acoustic values and the penalty object for one listening area. Targets are
 * not copied here; they are always read from the area.
 */
public class AcousticMeasureRecord {
  
  protected
  AcousticMeasures             actualAcousticMeasures;
  protected
  AcousticMeasurePenalties   acousticMeasurePenalties;
  
  protected
  ListeningArea                        listeningArea;

  /**
   * area must not be null, because every target lookup and penalty getter dereferences it. The
   * actual measures and penalties start as newly built default objects.
   */
  public AcousticMeasureRecord( ListeningArea area ) {
    this.listeningArea = area;
    actualAcousticMeasures = new AcousticMeasuresImpl();
    acousticMeasurePenalties = new AcousticMeasurePenaltiesImpl();
  }
  
  
  /**
   * This is read through the area on every call, so later changes to the area's targets show up in
   * the penalty getters.
   */
  public AcousticMeasures getTargetAcousticMeasures () {
    return listeningArea.getTargetAcousticMeasures();
  }
  
  public AcousticMeasures getActualAcousticMeasures() {
    return actualAcousticMeasures;
  }
  
  public AcousticMeasurePenalties getAcousticMeasurePenalties() {
    return acousticMeasurePenalties;
  } 

  public ListeningArea getListeningArea () {
    return listeningArea;
  }   
  
  /**
   * Get the mid coverage penalty metric
   * <p>
   * @return mid coverage penalty
   */
  public double getMidCoveragePenalty() {
    // This is the sum of two one-sided excesses. For example, mid variance 5 against target 3 and
    // mid range 10 against target 12 gives 2 + 0 = 2.
    return getMidVariancePenalty() + getMidRangePenalty();
  }  
      
  /**
   * Get the bass coverage penalty metric
   * <p>
   * @return bass coverage penalty
   */
  public double getBassCoveragePenalty() {
    return getBassVariancePenalty() + getBassRangePenalty();
  }  
  
  /**
   * Get the mid coverage variance penalty metric
   * <p>
   * @return mid coverage variance penalty
   */
  public double getMidVariancePenalty() {
    
    double actualValue = actualAcousticMeasures.getMidVariance();
    double targetValue = getTargetAcousticMeasures().getMidVariance();  
    
    // Only an excess above the target counts, so the result is never negative. Equal values give
    // 0.
    if (actualValue > targetValue) {
      return actualValue - targetValue;
    }
    return 0.0;
  }
  
  /**
   * Get the bass coverage variance penalty metric
   * <p>
   * @return bass coverage variance penalty
   */
  public double getBassVariancePenalty() {
    
    double actualValue = actualAcousticMeasures.getBassVariance();
    double targetValue = getTargetAcousticMeasures().getBassVariance();  
    
    if (actualValue > targetValue) {
      return actualValue - targetValue;
    }
    return 0.0;
  }
  
  /**
   * Get the mid coverage range penalty metric
   * <p>
   * @return mid coverage range penalty
   */
  public double getMidRangePenalty() {
    
   // This uses the same one-sided rule as the variance penalty: an actual range at or below the
   // target costs nothing.
   double penalty = 0;
      
    double actualValue = actualAcousticMeasures.getMidRange();
    double targetValue = getTargetAcousticMeasures().getMidRange();
    
    if (actualValue > targetValue) {
      penalty += (actualValue - targetValue);
    }
    
    return penalty;
  }  
  
  /**
   * Get the bass coverage range penalty metric
   * <p>
   * @return bass coverage range penalty
   */
  public double getBassRangePenalty() {
    
   double penalty = 0;

    double actualValue = actualAcousticMeasures.getBassRange();
    double targetValue = getTargetAcousticMeasures().getBassRange();
    if (actualValue > targetValue) {
      penalty += (actualValue - targetValue);
    }
    return penalty;
  }  
  
  /**
   * Get the mid loudness penalty metric
   * <p>
   * @return mid loudness penalty
   */
  public double getMidLoudnessPenalty() {
    
    double actualValue = actualAcousticMeasures.getMidSPL();
    double targetValue = getTargetAcousticMeasures().getMidSPL();
    
    // Loudness is penalized in the opposite direction, by the shortfall below the target. For
    // example, target 90 and actual 85 gives 5.
    if (actualValue < targetValue) {
      return targetValue - actualValue;
    }
    
    return 0.0;
  }
  
  /**
   * Get the bass loudness penalty metric
   * <p>
   * @return bass loudness penalty
   */
  public double getBassLoudnessPenalty() {
    
    double actualValue = actualAcousticMeasures.getBassSPL();
    double targetValue = getTargetAcousticMeasures().getBassSPL();
    
    if (actualValue < targetValue) {
      return targetValue - actualValue;
    }
    
    return 0.0;
  }  
  
  /**
   * Get the SPL penalty metric
   * <p>
   * @return SPL penalty
   */
  public double getSPLPenalty() {
    
    double actualValue = actualAcousticMeasures.getSPL();
    double targetValue = getTargetAcousticMeasures().getSPL();
    
    if (actualValue < targetValue) {
      return targetValue - actualValue;
    }
    
    return 0.0;
  }  

  public void dump () {
    System.out.println ("\n\nDump Acoustic Measure Record\n");
    getTargetAcousticMeasures().dump();    
    actualAcousticMeasures.dump();  
  }
  
  /**
   * This prints the penalty object that penalizeAcousticMeasures fills. The graded getters above
   * compute their values separately and never write to it.
   */
  public void dumpPenalties () {
    System.out.println ("\n\nDump Acoustic Measure Record Penalties\n");
    acousticMeasurePenalties.dump();  
  }
  
}
