/*
 * Contract for laying out loudspeaker systems in a facility and its acoustic spaces. Callers can
 * pre-configure or configure the whole system, or configure one room. They can narrow an array of
 * candidate loudspeaker systems, evaluate and pick configurations, and try a fixed layout.
 * GenericOptimizer returns its single instance as this type and locks on this interface's Class
 * object while creating it.
 */
package com.tellalin.pro.lisamarie.algorithms;

import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerConfiguration;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerSystem;

public interface Optimizer
  {
  void preConfigureSystem( com.tellalin.pro.graceland.model.Facility facility );
  void configureSystem( com.tellalin.pro.graceland.model.Facility facility );

  void configureRoom( com.tellalin.pro.graceland.model.Facility facility, com.tellalin.pro.graceland.model.AcousticSpace acousticSpace );
  /**
   * Overload for work that reports progress: a Swing BoundedRangeModel can be watched by a
   * progress bar or listener; implementations decide what scale means.
   */
  void configureRoom( com.tellalin.pro.graceland.model.Facility facility, com.tellalin.pro.graceland.model.AcousticSpace acousticSpace, javax.swing.BoundedRangeModel progress, int scale );

  /**
   * These three filters each take a candidate array together with the space and facility and
   * return an array of systems; getSolutionSystems below takes no candidate array.
   */
  LoudspeakerSystem[] getCompatibleSystems( com.tellalin.pro.graceland.model.AcousticSpace acousticSpace, LoudspeakerSystem[] loudspeakerSystems, com.tellalin.pro.graceland.model.Facility facility );
  LoudspeakerSystem[] getColorCompatibleSystems( com.tellalin.pro.graceland.model.AcousticSpace acousticSpace, LoudspeakerSystem[] loudspeakerSystems, com.tellalin.pro.graceland.model.Facility facility );
  LoudspeakerSystem[] getMatchingSystems( com.tellalin.pro.graceland.model.AcousticSpace acousticSpace, LoudspeakerSystem[] loudspeakerSystems, com.tellalin.pro.graceland.model.Facility facility );
  LoudspeakerSystem[] getSolutionSystems( com.tellalin.pro.graceland.model.AcousticSpace acousticSpace, com.tellalin.pro.graceland.model.Facility facility );

  void evaluateConfig( LoudspeakerConfiguration config, com.tellalin.pro.graceland.model.Facility facility, com.tellalin.pro.graceland.model.AcousticSpace acousticSpace );
  /**
   * Unlike the evaluator's method of the same name, this one takes the facility and space rather
   * than an array of candidates.
   */
  LoudspeakerConfiguration getBestLoudspeakerConfiguration( com.tellalin.pro.graceland.model.Facility facility, com.tellalin.pro.graceland.model.AcousticSpace acousticSpace );
  void dumpRegionVariance( LoudspeakerConfiguration config, com.tellalin.pro.graceland.model.Facility facility, com.tellalin.pro.graceland.model.AcousticSpace acousticSpace );
  
  /**
   * Lays out a caller-chosen bass system with given counts of bass and mid/high units and an
   * orientation, instead of searching for them.
   */
  void testLayout( com.tellalin.pro.graceland.model.Facility facility, com.tellalin.pro.graceland.model.AcousticSpace acousticSpace, LoudspeakerSystem bassSystem, 
    int numBass, int numMidHigh, int orientation );
  }
