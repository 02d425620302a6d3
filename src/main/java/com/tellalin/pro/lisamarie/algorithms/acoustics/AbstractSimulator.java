/*
 * Base for simulators that turn a loudspeaker configuration into acoustic measures.
 * simulateLoudspeakerConfig goes through the config's measure records and gets each listening
 * area's mesh points. It passes them through two abstract steps: generateData builds a Vector from
 * the samples, and calculateMeasures reduces it into the record's actual measures.
 * calculateNonCoverageMeasures and getDesignGuideSPL instead estimate levels from the room's T60
 * and volume and the config's acoustic power, using MyAcoustics.calculateSPL. The method field
 * picks one of three numbered schemes, and setMethod checks that range.
 */
package com.tellalin.pro.lisamarie.algorithms.acoustics;

import com.tellalin.pro.acoustics.FrequencyResponseOctave;
import com.tellalin.pro.acoustics.MyAcoustics;
import com.tellalin.pro.geometry.Vec3;
import com.tellalin.pro.graceland.model.AcousticMeasures;
import com.tellalin.pro.graceland.model.AcousticSpace;
import com.tellalin.pro.graceland.model.Facility;
import com.tellalin.pro.graceland.model.ListeningArea;
import com.tellalin.pro.lisamarie.algorithms.layout.AcousticMeasureRecord;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerConfiguration;
import com.tellalin.pro.math.MyMath;

public abstract class AbstractSimulator implements Simulator
  {
  /*-------------------------------------------------------------------------*/
  /* Purpose: Simulate loudspeaker config. Analysis is stored with config. */

  public void simulateLoudspeakerConfig( LoudspeakerConfiguration config, Facility facility, AcousticSpace acousticSpace )
    {
    AcousticMeasureRecord[] measureRecords = config.getAcousticMeasureRecords();
    ListeningArea[] areas = facility.getSpaceAreas(acousticSpace);
    // If the space has no listening areas, returns without simulating, even when the config holds
    // records.
    if (areas.length < 1)
      return;

    // Loops over the records rather than the areas; each record names its own listening area.
    for (int i = 0; i < measureRecords.length; i++)
      {
      AcousticMeasureRecord record = measureRecords[i];
      ListeningArea listeningArea = record.getListeningArea();
      Vec3[] samples = listeningArea.getLocalMeshPoints(acousticSpace);

      // Subclasses define both steps; the Vector from generateData is passed unchanged to
      // calculateMeasures.
      java.util.Vector data = generateData(samples, acousticSpace, config);
      calculateMeasures(data, record.getActualAcousticMeasures(), acousticSpace, config);
      }
    }

  /* ---------------------------------------------------------------------------- */

  public void simulateSamples( LoudspeakerConfiguration config, Facility facility, AcousticSpace acousticSpace,
    AcousticMeasures measures, Vec3[] samples )
    {
    java.util.Vector data = generateData(samples, acousticSpace, config);
    calculateMeasures(data, measures, acousticSpace, config);
    }

  /* ---------------------------------------------------------------------------- */

  protected FrequencyResponseOctave getDesignGuideSPL( double T60, double volume, LoudspeakerConfiguration config )
    {
    FrequencyResponseOctave response = new FrequencyResponseOctave();
    double[] acousticEnergy = config.getAcousticPower();

    // Set the band levels from power
    for (int i = 0; i < 10; i++)
      response.setLevel(i, MyAcoustics.calculateSPL(T60, volume, acousticEnergy[i]));

    return response;
    }

  public abstract void calculateMeasures( java.util.Vector data, AcousticMeasures measures, AcousticSpace acousticSpace, LoudspeakerConfiguration config );

  public void calculateNonCoverageMeasures( AcousticMeasures measures, AcousticSpace acousticSpace, LoudspeakerConfiguration config)
    {
    // The three-argument form always uses the design-guide estimates for SPL.
    calculateNonCoverageMeasures( measures, acousticSpace, config, true );
    }

  public void calculateNonCoverageMeasures( AcousticMeasures measures, AcousticSpace acousticSpace, LoudspeakerConfiguration config, boolean use_design_guide )
    {
    // T60, volume
    // get the acoustic powers from the loudspeaker configuration
    double approximatedBassSPL = MyMath.format(
      MyAcoustics.calculateSPL(acousticSpace.getT60(), acousticSpace.getRoomVolume(), config.getBassAcousticPower()), 2);

    double approximatedMidSPL = MyMath.format(
      MyAcoustics.calculateSPL(acousticSpace.getT60(), acousticSpace.getRoomVolume(), config.getMidHighAcousticPower()), 2);

    // Total level is computed from the summed bass and mid/high acoustic power, not by adding the
    // two SPL values.
    double approximatedSPL = MyMath.format(
      MyAcoustics.calculateSPL(acousticSpace.getT60(), acousticSpace.getRoomVolume(), config.getMidHighAcousticPower() + config.getBassAcousticPower()), 2);

    // When false, the three SPL values already in measures are kept; floor, ceiling and the band
    // response are still overwritten.
    if (use_design_guide )
      {
      measures.setMidSPL(MyMath.format(approximatedMidSPL, 4));
      measures.setBassSPL(MyMath.format(approximatedBassSPL, 4));
      measures.setSPL(MyMath.format(approximatedSPL, 4));
      }

    measures.setFloor(config.getFloor());
    measures.setCeiling(config.getCeiling());

    measures.setResponse(getDesignGuideSPL(acousticSpace.getT60(), acousticSpace.getRoomVolume(), config));
    }

  /*-------------------------------------------------------------------------*/

  public abstract java.util.Vector generateData( Vec3[] samples, AcousticSpace acousticSpace, LoudspeakerConfiguration config );

  /*-------------------------------------------------------------------------*/

  public void setDebug( boolean debug )
    {
    // This switch sets only debugDesignGuide; debugAcPower has no setter here.
    this.debugDesignGuide = debug;
    }

  public boolean getDebug( )
    {
    return this.debugDesignGuide;
    }

  /*-------------------------------------------------------------------------*/

  public void dumpDesignGuideEstimates( AcousticSpace acousticSpace, LoudspeakerConfiguration config )
    {
    double T60 = acousticSpace.getT60();
    double volume = acousticSpace.getRoomVolume();
    double surfaceArea = acousticSpace.getSurfaceArea();
    double alpha = acousticSpace.getAlphaBar();

    // get the acoustic powers from the loudspeaker configuration
    double approximatedBassSPL = MyMath.format(
      MyAcoustics.calculateSPL(T60, volume, config.getBassAcousticPower()), 2);

    double approximatedMidSPL = MyMath.format(
      MyAcoustics.calculateSPL(T60, volume, config.getMidHighAcousticPower()), 2);

    double approximatedSPL = MyMath.format(
      MyAcoustics.calculateSPL(T60, volume, config.getMidHighAcousticPower() + config.getBassAcousticPower()), 2);

    System.out.println("\n\n    Design Guide Calculations");
    System.out.println("    -------------------------\n");
    System.out.println("      T60           = " + T60 );
    System.out.println("      Volume        = " + MyMath.format(volume) );
    System.out.println("      Surface Area  = " + MyMath.format(surfaceArea) );
    System.out.println("      AlphaBar      = " + alpha );
    System.out.println("      Bass:  Electric Power: " + config.getBassElectricPower() );
    System.out.println("      Bass:  Acoustic Power: " + config.getBassAcousticPower() );
    System.out.println("      Bass:  estimated SPL:  < " + approximatedBassSPL + " >");
    System.out.println("      Mids:  Electric Power: " + config.getMidHighElectricPower() );
    System.out.println("      Mids:  Acoustic Power: " + config.getMidHighAcousticPower() );
    System.out.println("      Mids:  estimated SPL:  < " + approximatedMidSPL + " >");
    System.out.println("      Total  estimated SPL:  < " + approximatedSPL + " >\n\n");
    }

  /*-------------------------------------------------------------------------*/

  public int getMethod()
    {
    return method;
    }

  public void setMethod( int value )
    {
    // Valid values are 0 up to MAX_METHOD minus one, so 0, 1 and 2 are accepted and 3 throws.
    if ( (value < 0) || (value >= MAX_METHOD) )
      throw new IllegalArgumentException("Simulation Method [" + value + "] Undefined");

    method = value;
    }

  /*-------------------------------------------------------------------------*/
  /* Members */

  protected boolean debugDesignGuide = false;
  protected boolean debugAcPower = false;

  /**
   * Numbered scheme values that method may hold; MAX_METHOD is the exclusive upper bound used by
   * setMethod.
   */
  public static int ALL_LOUDSPEAKER_METHOD = 0;
  public static int STRONGEST_LOUDSPEAKER_METHOD = 1;
  public static int CLOSEST_LOUDSPEAKER_METHOD = 2;
  public static int MAX_METHOD = 3;

  /**
   * New simulators use scheme 1 until setMethod changes it.
   */
  protected int method = STRONGEST_LOUDSPEAKER_METHOD;

  }
