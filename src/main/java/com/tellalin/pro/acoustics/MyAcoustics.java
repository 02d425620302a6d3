package com.tellalin.pro.acoustics;

import com.tellalin.pro.math.MyMath;

/**
 * This class implements a class of generic acoustical functions such
 * as level to power conversions, reverberant field formulations, etc.
 *
 */
public class MyAcoustics {
    public static double RHO_SUB_ZERO = 1.18;
    public static double SPEED_OF_SOUND = 345.0; // Meters per second

    /**
     * 2.5E09 * 1.18 * 345 = 1.01775e12, so levelFromIntensity(1e-12) is about 0.08 dB.
     */
    public static double LEVEL_INTENSITY_CONVERT =
                2.5E09 * RHO_SUB_ZERO * SPEED_OF_SOUND;

  public static double MIN_FREQUENCY = 20.0;

  public static double MAX_FREQUENCY = 20000.0;

  public static double MIN_AUDIBLE_LEVEL = 20.0;

  /**
   * This is FEET_TO_METERS cubed, and the squared constant is FEET_TO_METERS squared (0.3048780...
   * = 1/3.28). Change all three together.
   */
  public static double FEET_TO_METERS_CUBED = 0.028338605069572417;

  public static double FEET_TO_METERS_SQUARED =
  0.09295062462819752;

  public static double FEET_TO_METERS = 0.3048780487804878;

  public static double MAX_DOUBLE = Double.MAX_VALUE;
  public static int MAX_INT = Integer.MAX_VALUE;

  /**
     * The average low frequency band cutoff.
     * This would typically be the low cutoff for a low pass filter or
     * the highcut off for the splitting filter between the high frequency
     * and the low frequency bands of the multi band system.
     */
  public static double BASS_BAND_MIN = 59.0;

  public static double MIN_LEVEL = 65.0; // Minimum c-weighted (dB)

  public static double MIN_MEASURABLE_DIST_METERS = 0.25;

  /**
     * Calculate the sound pressure level in dB SPL from an RT60, excitation
     * volume and a sound power.
     *
     * @return (double) The sound pressure level (dB SPL)
     */
	public static double calculateSPL( double T60, double volume, double power )
  {
    double englishK = 0.049;

		if ( volume == 0.0 ) // Avoid divide by zero.
		{
			return 0.0;
		}

		if ( power == 0.0 ) // Avoid divide by zero.
		{
			return 0.0;
		}

		return 136.0 + 10.0 * MyMath.log10( ( power * T60 / ( englishK * volume ) ) );
	}

		/**
		 * Inverse of calculateSPL: 99.1 dB, 1 s and 10000 ft^3 give back about 0.1 W. An SPL of
		 * exactly 0.0 returns 0.0.
		 */
		public static double calculateWatts( double T60, double volume, double SPL )
  {
    double englishK = 0.049;

		if ( volume == 0.0 ) // Avoid divide by zero.
		{
			return 0.0;
		}

		if ( SPL == 0.0 ) // Avoid divide by zero.
		{
			return 0.0;
		}

    double exponent = ( SPL - 136.0 ) / 10.0;

    double m = Math.pow( 10.0, exponent );

    double power =
    m * englishK * volume / T60;

		return power;

	}

  /**
     * Calculate the excitation volume in feet^3 given RT60,
     * the power in watts and the SPL in dB SPL.
     */
  public static double calculateExcitationVolume( double T60, double power, double SPL )
  {
    double englishK =
    0.049;

    double exponent = ( SPL - 136 ) / 10.0;

    double m = Math.pow( 10, exponent );

    return ( power * T60 / ( m * englishK ) );
  }

  /**
   * Adds 6 dB per doubling of distance relative to 1 m. Example: 20 m gives 6*log2(20), about 25.9
   * dB. Distances below 0.25 m are clamped, so the minimum is -12 dB.
   */
  public static double distanceAttenuationInDecibels( double distMeters )
  {
    if ( distMeters < MIN_MEASURABLE_DIST_METERS )
    {
      System.out.println( "\nWarning: loudspeaker is within 1/4 meter from listening location\n" );

      distMeters = MIN_MEASURABLE_DIST_METERS;
    }

    return 6 * MyMath.log2( distMeters );
  }

  /**
   * Uses 3 dB per power doubling: 6 dB gives a factor of 4.
   */
  public static double powerFactorFromLevelDifference( double decibels )
  {

    return Math.pow( 2, decibels / 3.0 );
  }

  public static double levelDifferenceFromPowerFactor( double tap )
  {

    return 3.0 * MyMath.log2( tap );
  }

  /**
     * Calculate the reverberation time for a room given its
     * volume, surface area and the sabin average input.
     * The result is in seconds.
     */
  public static double reverbTime( double volume, double area, double alphaBar )
  {
    // Eyring form, with alphaBar required in [0, 1). At 0, aPrime is 0 and the time is infinite.
    // Example: 40x30x12 ft, alphaBar 0.4 gives 408.1 m^3 and 379.2 m^2, so aPrime is 193.7 and T
    // is about 0.34 s.
    double volumeMeters = volume * FEET_TO_METERS_CUBED;

    double areaMeters = area * FEET_TO_METERS_SQUARED;

    double aPrime = -areaMeters * Math.log( 1 - alphaBar );

    double time = 60 * volumeMeters / ( 1.085 * SPEED_OF_SOUND * aPrime );

    return time;
  }

  public static double reverbTimeWithAir( double volume, double area, double alphaBar )
  {
    double volumeMeters = volume * FEET_TO_METERS_CUBED;

    double areaMeters = area * FEET_TO_METERS_SQUARED;

    double aPrime = -areaMeters * Math.log( 1 - alphaBar );

    double airTime = 60 * volumeMeters / ( 1.085 * SPEED_OF_SOUND );
    // Air absorption grows with volume and is added to aPrime. For the same inputs the result is
    // therefore below reverbTime's.
    double airAbs = 4.0 * volumeMeters * 0.0125 * 0.125 * 0.125 / 50;

    airTime /= (airAbs+aPrime);

	return airTime;
  }

  /**
     * Calculate the sound level in dB SPL given an input
     * energy intensity in Watts/meter^2
     */
  public static double levelFromIntensity( double intensity )
  {
    // Non-positive intensity maps to the 20 dB floor, avoiding log of zero. This mirrors
    // levelToIntensity, so any level at or below 20 dB round-trips to 20.
    if ( intensity <= 0.0 )
    {
      return MIN_AUDIBLE_LEVEL;
    }

    return 10.0 * MyMath.log10( intensity * LEVEL_INTENSITY_CONVERT );
  }

  /**
     * Calculate the energy intensity in watts/meter^2 given
     * an input level in dB SPL.  20 dB SPL is also the threshold
     * of hearing
     */
  public static double levelToIntensity( double level )
  {
    if ( level <= MIN_AUDIBLE_LEVEL )
    {
      return 0.0;
    }

    double numerator = Math.pow( 10, level / 10 );

    return numerator / LEVEL_INTENSITY_CONVERT;
  }

	public static void test2() {
        double length = 40.0;
        double width  = 30.0;
        double height = 12.0;
        double avgAbs = 0.4;
        double T60;
        double level;
        double power;

        double area       = 2 * ( ( length * width ) + ( length * height ) + ( width * height ) );
        double volume;

		System.out.println("\n\nNumerical error test for calculateSPL\n");

        volume       = length * width * height;
        T60          = reverbTime(volume, area, avgAbs);
		power = 1.0;
		for (int i = 1; i < 9; i++) {
			level = MyAcoustics.calculateSPL(T60, volume, power);
            System.out.println(" [" + i + "] power: " + power + ", level: " + level);
			power *= 2;
		}

		System.out.println("\n\nNumerical error test for log 10\n");
		power = 100.0;
		for (int i = 1; i < 9; i++) {
			double  a;
			a = MyMath.log10(power);
            System.out.println(" [" + i + "] power: " + power + ", log: " + a);
			power *= 2;
		}

	}

	public static void test() {
        double length = 40.0;
        double width  = 30.0;
        double height = 12.0;
        double avgAbs = 0.4;
        double T60;
        double power;
        double level;
        double derivedLevel;
        double volume;
        double derivedVolume;

        double area       = 2 * ( ( length * width ) + ( length * height ) + ( width * height ) );
        volume       = length * width * height;

        T60          = reverbTime(volume, area, avgAbs);

		level = 80;
		power = calculateWatts(T60, volume, level);


		derivedLevel = calculateSPL(T60, volume, power);

		derivedVolume = calculateExcitationVolume(T60, power, level);

        volume       = length * width * height;

        T60          = reverbTime(volume, area, avgAbs);

		power = 0.1;
		level = calculateSPL(T60, volume, power);

		derivedVolume = calculateExcitationVolume(T60, power, level);

		power = calculateWatts(T60, volume, level);

		level = 80.0;
		power = 0.1;

		volume = 10000;

        T60          = reverbTime(volume, area, avgAbs);

        volume = calculateExcitationVolume(T60, power, level);

		double derivedT60 = reverbTime(volume, area, avgAbs);

		derivedVolume = calculateExcitationVolume(derivedT60, power, level);

		level = 80.0;
		power = 0.1;

        T60    = 0.3;

		volume = calculateExcitationVolume(T60, power, level);

        T60          = reverbTime(volume, area, avgAbs);

        derivedVolume = calculateExcitationVolume(T60, power, level);

		derivedT60 = reverbTime(derivedVolume, area, avgAbs);

		level   = 72.0; // dB SPL
		double energy = levelToIntensity(level);
		derivedLevel = levelFromIntensity(energy);

		double  dist = 20.0;
		double  distDB = distanceAttenuationInDecibels(dist);
		level += distDB;

		energy = levelToIntensity(level);
		derivedLevel = levelFromIntensity(energy);


        double distEnergyScale = powerFactorFromLevelDifference(distDB);

		energy /= distEnergyScale;

        derivedLevel = levelFromIntensity(energy);

		int     i;
		double  powerScale = 1.0;
		for (i=0; i<10; i++) {
            double     powerFactorDB =
                levelDifferenceFromPowerFactor(powerScale);
            double powerFactor =
                powerFactorFromLevelDifference(powerFactorDB);
            level       = 72.0;
			energy      = levelToIntensity(level);
			energy      *= powerScale;
			derivedLevel = levelFromIntensity(energy);
			derivedLevel -= powerFactorDB;

            System.out.println(" [" + i + "] scale: " + powerScale + ", powerDB: " + powerFactorDB + ", level: " + 										   level + ", derived: " + MyMath.format(derivedLevel));
			powerScale *= 0.5;
		}

		double  saveLevel;
				double  energySave;
        for (i=40; i<100; i++) {
			saveLevel = i;
			energySave = levelToIntensity(saveLevel);
			derivedLevel = levelFromIntensity(energySave);
	        System.out.println("     <compare> saveDB: " + saveLevel + ", saveEnergy: " + energySave + ", derivedLevel: " + derivedLevel);

		}

		System.out.println("Test Complete.");

	}



  public static double energyFractionFromDist( double distFeet )
  {
    // Works out to 1/d^2 with d in meters. Example: 10 ft = 3.049 m gives about 0.108. The 0.25 m
    // clamp caps the result at 16.
    double distDB = distanceAttenuationInDecibels( distFeet * FEET_TO_METERS );

    double distEnergy = powerFactorFromLevelDifference( distDB );

    return 1.0 / distEnergy;
  }

}
