/*
 * Contract for scoring loudspeaker configurations and choosing among them. AbstractEvaluator
 * implements every method. GenericEvaluator hands out its single instance as this type and locks
 * on this interface's Class object while creating it.
 */
package com.tellalin.pro.lisamarie.algorithms.acoustics;

import com.tellalin.pro.lisamarie.algorithms.layout.AcousticMeasureRecord;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerConfiguration;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerSystem;
import com.tellalin.pro.lisamarie.algorithms.layout.SystemConfiguration;

public interface Evaluator
  {
  void evaluateLoudspeakerConfig( LoudspeakerConfiguration config, com.tellalin.pro.graceland.model.Facility facility, com.tellalin.pro.graceland.model.AcousticSpace acousticSpace );
  void evaluateAcoustics( LoudspeakerConfiguration config, AcousticMeasureRecord record );

  void evaluateSystemConfig( SystemConfiguration config );

  /**
   * AbstractEvaluator returns null here when no config passes the acoustic test.
   */
  LoudspeakerConfiguration getBestLoudspeakerConfiguration( LoudspeakerConfiguration[] loudspeakerConfigurations );
  int getNumAcceptableConfigs( LoudspeakerConfiguration[] configs );
  LoudspeakerSystem[] getAcceptableConfigSystems( LoudspeakerConfiguration[] configs );
  }
