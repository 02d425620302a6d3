package com.tellalin.pro.audio.device.loudspeaker;

import com.tellalin.pro.acoustics.MyAcoustics;
import com.tellalin.pro.geometry.DirectivityMap;
import com.tellalin.pro.geometry.DirectivityMapImpl;
import com.tellalin.pro.math.MyMath;

import java.io.BufferedWriter;
import java.io.IOException;

/**
 * <p> This class abstracts the presentation of acoustic performance data
 * used to predict the performance of a given loudspeaker system.
 * The loudspeaker performance data consists of directivity, power and
 * frequency data as well as metrics to describe the way it is presented.
 * The data is divided into frequency bands; each entry of the directivity
 * map holds one value per band.<P/>
 *
 * <P> The map is laid out by a symmetry type and by a slice resolution
 * and a rotational resolution, which may differ from each other. <P/>
 */
public abstract class AbstractLoudspeakerDirectivity
                      implements LoudspeakerDirectivity
{

  /**
   * Constructor
   * Validates the symmetry and resolution types, creates the band data
   * and a default map.
   **/
  public AbstractLoudspeakerDirectivity (  String name,
                                           int bands,
                                           boolean magnitudeIncluded,
                                           boolean timeOffsetIncluded,
                                           int symmetry,
                                           int sliceRes,
                                           int rotationalRes )
  {
    this.speakerName = name;
    this.bandCount = bands;
    this.symmetryType = symmetry;
    this.rotationalResolution = rotationalRes;
    this.sliceResolution = sliceRes;
    this.magnitudeDataIncluded = magnitudeIncluded;
    this.timeOffsetDataIncluded = timeOffsetIncluded;

    // Types are checked before initMap, which passes them to getSpanFromRes and
    // DirectivityMapImpl. A bad value throws IllegalArgumentException and no object is built.
    verifySymmetryType( symmetryType );
    verifyResolution( rotationalResolution );
    verifyResolution( sliceResolution );

    // Create the array of band data structures.
    bandData = new BandData[ bandCount ];
    for( int band=0; band < bandCount; band++ )
    {
      // Every field of a new BandData starts at 0.0. An efficiency of 0 makes setBandAcousticPower
      // use the proportional share.
      bandData[band] = new BandData();
    }

    // Create a default map
    initMap();
  }

  /**
   * Return the String name for this speaker.
   **/
  public String getSpeakerName()
  { return( speakerName ); }

  /**
   * Indicates whether or not the directivity data includes magnitude data.
   * @return boolean value.
   **/
  public boolean getMagnitudeDataIncluded()
  { return( magnitudeDataIncluded ); }

  /**
   * Indicates whether or not the directivty data includes time offset data.
   * @return boolean value.
   **/
  public boolean getTimeOffsetDataIncluded()
  { return( timeOffsetDataIncluded ); }

  /** Return the symmetry type for the speaker.
   **/
  public int getSymmetryType()
  { return( symmetryType ); }

  /**
   * Rotational resolution value. It may differ from the slice resolution.
   *
   * @returns int enumeration value corresponding to the rotational resolution.
   **/
  public int getRotationalResolution()
  {   return( rotationalResolution ); }

  /**
   * SliceResolution value.
   *
   * @returns int enumeration value corresponding to the slice resolution.
   **/
  public int getSliceResolution()
  { return( sliceResolution ); }

  /** This value symbolizes the number of center frequencies used to describe
   * the performance date.  The data is contained in bands.
   **/
  public int getBandCount()
  { return( bandCount ); }

  /**
   * Return the center frequency in Hz for the specified band index
   **/
  public double getCenterFrequency( int band )
  {
    // The index is checked first, so a bad band gives an IllegalArgumentException naming the valid
    // range instead of an ArrayIndexOutOfBoundsException.
    verifyBandIndex( band );
    return( bandData[band].getCenterFrequency() );
  }

  /**
   * Returns the sensitivity for the specified center frequency band
   **/
  public double getSensitivity( int band )
  {
    verifyBandIndex( band );
    return( bandData[band].getSensitivity() );
  }

  /**
   * Returns the input impedence for the specified center frequency band
   **/
  public double getImpedence( int band )
  {
    verifyBandIndex( band );
    return( bandData[band].getImpedence() );
  }

  /**
   * Returns the Q of the rolloff of the specified center frequency band
   **/
  public double getQ( int band )
  {
    verifyBandIndex( band );
    return( bandData[band].getQ() );
  }

  /**
   * Returns the efficiency for the specified center frequency band
   **/
  public double getEfficiency( int band )
  {
    verifyBandIndex( band );
    return( bandData[band].getEfficiency() );
  }

  /**
   * The maximum power handling for the specified center frequency band
   **/
  public double getMaxPower( int band )
  {
    verifyBandIndex( band );
    return( bandData[band].getMaxPower() );
  }

  /**
   * The reference power for the specified center frequency band
   **/
  public double getRefPower( int band )
  {
    verifyBandIndex( band );
    return( bandData[band].getRefPower() );
  }

  /**
   * The calculated (guess) acoustic power
   **/
  public double getAcousticPower( int band )
  {
    verifyBandIndex( band );
    return( bandData[band].getAcousticPower() );
  }

  /**
  * Access to results for a direct directivity query on the map
  **/
  public DirectivityMap getMap()
  {
      return( map );
  }
  /**
   * This returns null unless energyMap has been assigned, because the constructor only builds map.
   */
  public DirectivityMap getEnergyMap()
  {
      return( energyMap );
  }
  /**
   * Sets the Center Frequency for the specified band
   **/
  public void setCenterFrequency( int band, double value )
  {
    verifyBandIndex( band );
    bandData[band].setCenterFrequency( value );
  }

  /**
   * Sets the sensitivity for the specified center frequency band
   **/
  public void setSensitivity( int band, double value )
  {
    verifyBandIndex( band );
    bandData[band].setSensitivity( value );
  }

  /**
   * Sets the input impedence for the specified center frequency band
   **/
  public void setImpedence( int band, double value )
  {
    verifyBandIndex( band );
    bandData[band].setImpedence( value );
  }

  /**
   * Sets the Q of the rolloff of the specified center frequency band
   **/
  public void setQ( int band, double value )
  {
    verifyBandIndex( band );
    bandData[band].setQ( value );
  }

  /**
   * Sets the efficiency for the specified center frequency band
   **/
  public void setEfficiency( int band, double value )
  {
    verifyBandIndex( band );
    bandData[band].setEfficiency( value );
  }

  /**
   * Sets the maximum power handling for the specified center frequency band
   **/
  public void setMaxPower( int band, double value )
  {
    verifyBandIndex( band );
    bandData[band].setMaxPower( value );
  }

  /**
   * Sets the reference power for the specified center frequency band
   **/
  public void setRefPower( int band, double value )
  {
    verifyBandIndex( band );
    bandData[band].setRefPower( value );
  }

  /**
   * Sets the calculated (guess) acoustic power for a particular band
   **/
  public void setAcousticPower( int band, double value )
  {
    verifyBandIndex( band );
    bandData[band].setAcousticPower( value );
  }

  /**
   * Given a Total Acoustic Power for the speaker
   * this method divies up the power proportioned by the sensitivity
   * of each frequency band of the speaker.
   *
   * If the efficiency of a band is not zero, the acoustic power of that
   * band is taken from the efficiency; otherwise the proportioned share
   * of the total power is used.
   *
   * @param totalPower double
   */ 
  public void setBandAcousticPower( double totalPower )
  {
      double sum = 0;
      double[] unityPowers = new double[bandCount];
      for( int j=0; j<bandCount; j++)
      {
          // Sensitivities are levels, so they are converted to intensities before being shared
          // out. Shares are proportional to intensity, not to the level in dB.
          unityPowers[j] = MyAcoustics.levelToIntensity( bandData[j].getSensitivity() );
          sum += unityPowers[j];
      }
      if( debug_acoustic_power ) System.out.println( "\n\n setBandAcousticPower divy up "
                                                        + MyMath.format(totalPower,6) );

      // if any efficiency data is clear, calculate the acoustic power given the totalPower
      // otherwise just guess how much power within the speaker each band has
      double sumTotalPredictedPowers = 0D;
      double sumTotalCalcedPowers = 0D;
      for( int j=0; j<bandCount; j++)
      {
          // For example, intensities of 1 and 3 with totalPower 8 give shares of 2 and 6. If every
          // intensity is zero, sum is zero and each share becomes NaN.
          double keepEffectivePowerRatio = unityPowers[j] / sum;
          double myAcousticPower = (totalPower * keepEffectivePowerRatio);
          // Both running totals feed only the debug output.
          sumTotalPredictedPowers += myAcousticPower;
          // Efficiency is read as a percentage, so 25 gives 0.25. This value does not depend on
          // totalPower.
          double calculatedPower = bandData[j].getEfficiency() * .01D;
          sumTotalCalcedPowers += calculatedPower;

          if( debug_acoustic_power ) System.out.println(
              bandData[j].getCenterFrequency()
              + " predicted: " + MyMath.format(myAcousticPower,6)
              + ", calculated from efficiency: " + MyMath.format(calculatedPower,6) );

          // Any nonzero efficiency replaces that band's share, and the share is not passed on to
          // other bands. The band powers therefore need not add up to totalPower.
          if( bandData[j].getEfficiency() == 0 ) bandData[j].setAcousticPower( myAcousticPower );
          else bandData[j].setAcousticPower( calculatedPower );
      }
      if( debug_acoustic_power ) System.out.println(
          "Total predicted:  " + MyMath.format(sumTotalPredictedPowers,6) );
      if( debug_acoustic_power ) System.out.println(
          "Total calculated: " + MyMath.format(sumTotalCalcedPowers,6) );

      return;
  }

  /**
   *  dump
   **/
  public void dump()
  {
    System.out.println( "\n\n>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>\n\n" +
                        "            Directivity Map \n" );

    System.out.println( "speakerName:            " + speakerName );
    System.out.println( "magnitudeDataIncluded:  " + magnitudeDataIncluded );
    System.out.println( "timeOffsetDataIncluded: " + timeOffsetDataIncluded );
    System.out.println( "phiStep:                " + phiStep );
    System.out.println( "thetaStep:              " + thetaStep );

    System.out.println( "\n  Band Data for <" + bandCount + "> bands" );
    for( int i=0; i < bandCount; i++ )
    {
      System.out.println( "\n    Band [" + (i+1) + "]\n" );
      bandData[i].dump();
    }

    map.dump();

    System.out.println( "\n<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<\n\n" );
  }


  /**
   * dumpToFile writes direct. map to file
   * @param out BufferedWriter where data is written
   * 
   */
  public void dumpToFile( BufferedWriter out )
  {
    // This progress line always goes to stdout, whatever the target file is.
    System.out.println( "  LoudspeakerDirectivity dumpToFile" );
     try
    {
        
      out.write( "\n\n>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>\n\n" +
                        "            Directivity Map \n\n" );

      out.write( "speakerName:            " + speakerName + "\n" );
      out.write( "magnitudeDataIncluded:  " + magnitudeDataIncluded + "\n" );
      out.write( "timeOffsetDataIncluded: " + timeOffsetDataIncluded + "\n" );
      out.write( "phiStep:                " + phiStep + "\n" );
      out.write( "thetaStep:              " + thetaStep + "\n" );

      out.write( "\n  Band Data for <" + bandCount + "> bands\n" );
      for( int i=0; i < bandCount; i++ )
      {
        out.write( "\n    Band [" + (i+1) + "]\n\n" );
        bandData[i].dumpToFile( out );
      }
    }
    catch ( IOException e )
    {
      System.err.println("IO exception thrown: " + e);
    }
    // This is outside the try block, so the map is written even after a failed band write.
    map.dumpToFile( out );
  }

  /**
   * Protected internal methods
   */
  protected void verifyBandIndex( int band )
  {
    if( band < 0 ||
        band >= bandCount )
    {
      throw new IllegalArgumentException( "Invalid Frequency Band index: " + band + " out of range [0, " + (bandCount - 1) + "]" );
    }
  }

  /**
   * Both ends are inclusive: phi must lie in 0 to 180 and theta in 0 to 360, so 0 and 360 are both
   * accepted.
   */
  protected void verifyPolarAngles( double phi, double theta )
  {
    if( phi < 0 || phi > 180 )
    {
      throw new IllegalArgumentException( "Invalid Polar Angle Phi: " + phi );
    }
    else if( theta < 0 || theta > 360 )
    {
      throw new IllegalArgumentException( "Invalid Polar Angle theta: " + theta );
    }
  }

  /**
   * Exactly the values 0 through 4 pass. The order of the comparisons does not matter.
   */
  protected void verifySymmetryType( int symType )
  {
    // Valid symmetry types are 0 through 4
    if( symType != 0 &&
        symType != 4 &&
        symType != 2 &&
        symType != 3 &&
        symType != 1 )
    {
      throw new IllegalArgumentException( "Invalid Symmetry Type: " + symType );
    }
  }

  protected void verifyResolution( int resType )
  {
    // Valid resolution types are 0 through 4, see getSpanFromRes
    if( resType != 0 &&
        resType != 1 &&
        resType != 2 &&
        resType != 3 &&
        resType != 4 )
    {
      throw new IllegalArgumentException( "Invalid Resolution Type: " + resType );
    }
  }


  /**
   * Returns the angular step in degrees for a resolution type.
   */
  protected double getSpanFromRes( int res )
  {
    // The mapping is 0 to 1 degree, 1 to 2, 2 to 2.5, 3 to 5 and 4 to 10. Any value outside this
    // set also gets 10, so it is not rejected here.
    switch ( res )
    {
      case 0:
              return( 1D );
      case 1:
              return( 2D );
      case 2:
              return( 2.5D );
      case 3:
              return( 5D );
      case 4:
              return( 10D );
      default:
              return( 10D );
    }
  }

  /**
   * Creates a default map with a zeroed band vector for every entry.
   **/
  protected void initMap()
  {
    // phiStep follows the slice resolution and thetaStep follows the rotational resolution. The
    // two may differ.
    phiStep = getSpanFromRes( sliceResolution );
    thetaStep = getSpanFromRes( rotationalResolution );
    // Create map
    map = new DirectivityMapImpl( symmetryType, sliceResolution, rotationalResolution );
    int numSliceSteps = map.getNumberOfSliceSteps();
    int numSlices = map.getNumberOfSlices();


    // Every slice step and slice index gets its own new zeroed array of bandCount values, so no
    // two entries share storage.
    for( int slcIdx=0; slcIdx<  numSliceSteps; slcIdx++ )
    {
      for( int sideIdx = 0; sideIdx < numSlices ; sideIdx ++ )
      {
        // Create a zero array for band values
        double[] bandVector = new double[ bandCount ];

        // Insert the bandVector into the map
        map.setEntry( slcIdx, sideIdx, bandVector );
      }
    }
  }

    /**
   * Class used to store band frequency info
   * Sensitivity, Input Impedance, Q info.
   */
  public class BandData
  {
    /**
     * The setters store values without any range check.
     */
    public void setCenterFrequency ( double val )
    {   centerFrequency = val; }
    public void setSensitivity ( double val )
    {   sensitivity = val; }
    public void setImpedence ( double val )
    {   impedence = val; }
    public void setQ ( double val )
    {   q = val; }
    public void setEfficiency ( double val )
    {   efficiency = val; }
    public void setMaxPower ( double val )
    {   maxPower = val; }
    public void setRefPower ( double val )
    {   refPower = val; }
    public void setAcousticPower ( double val )
    {   acousticPower = val; }

    public double getCenterFrequency ()
    {   return( centerFrequency ); }
    public double getSensitivity ()
    {   return( sensitivity ); }
    public double getImpedence ()
    {   return( impedence ); }
    public double getQ ()
    {   return( q ); }
    public double getEfficiency ()
    {   return( efficiency ); }
    public double getMaxPower ()
    {   return( maxPower ); }
    public double getRefPower ()
    {   return( refPower ); }
    public double getAcousticPower ()
    {   return( acousticPower ); }

    public void dump()
    {
      System.out.println( "    centerFrequency:  " + centerFrequency);
      System.out.println( "    sensitivity:      " + sensitivity );
      System.out.println( "    impedence:        " + impedence );
      System.out.println( "    q:                " + q );
      System.out.println( "    efficiency:       " + efficiency );
      System.out.println( "    maxPower:         " + maxPower );
      System.out.println( "    refPower:         " + refPower );
      System.out.println( "    acousticPower:    " + acousticPower );
    }


    /**
     * Dumps object information to the designated file
     * @param out output writer
     */
    public void dumpToFile( BufferedWriter out )
    {
      System.out.println( "    BandData dumpToFile" );
      try
      {
        out.write( "    centerFrequency:  " + centerFrequency + "\n" );
        out.write( "    sensitivity:      " + sensitivity + "\n" );
        out.write( "    impedence:        " + impedence + "\n" );
        out.write( "    q:                " + q + "\n" );
        out.write( "    efficiency:       " + efficiency + "\n" );
        out.write( "    maxPower:         " + maxPower + "\n" );
        out.write( "    refPower:         " + refPower + "\n" );
        out.write( "    acousticPower:    " + acousticPower + "\n" );
      }
      catch ( IOException e )
      {
        System.err.println("IO exception thrown: " + e);
      }
    }

    // BandData member data
    protected double centerFrequency;
    protected double sensitivity;
    protected double impedence;
    protected double q;
    protected double efficiency;
    protected double maxPower;
    protected double refPower;
    protected double acousticPower; // calculated or guesstimated power source for this band within the speaker
  }


    /**
     * Set this to true to print the per-band split from setBandAcousticPower.
     */
    private boolean debug_acoustic_power = false;
  // Member data.
  protected String               speakerName;
  protected boolean              magnitudeDataIncluded;
  protected boolean              timeOffsetDataIncluded;
  protected double               phiStep;
  protected double               thetaStep;
  protected int                  symmetryType;
  protected int                  rotationalResolution;
  protected int                  sliceResolution;
  protected int                  bandCount;
  protected DirectivityMap map;
  protected DirectivityMap energyMap;
  protected BandData[]           bandData;
}
