/*
 * Keeps a ten-band octave response, 31 Hz to 16 kHz, as parallel energy and level arrays converted
 * through MyAcoustics. Setters write one array and recompute the other. addLevel and addEnergy
 * always accumulate energy, but while suppressConversion is on they only mark levels stale, so
 * getters that read levels call freshenData first. Summed getters add band energies and convert
 * the total back to a level. Static helpers map frequencies to band indices and build a
 * house-curve response scaled to a target SPL.
 */
package com.tellalin.pro.acoustics;

import com.tellalin.pro.math.MyMath;

public class FrequencyResponseOctave {

   /**
    * Runs clear so each level starts as whatever MyAcoustics gives for zero energy, consistent
    * with the zeroed energy array.
    */
   public FrequencyResponseOctave() {
      clear();
   }


   public void clear() {
      for (int i = 0; i < bands; i++) {
         energy[i] = 0.0;
         level[i] = MyAcoustics.levelFromIntensity( energy[i] );
      }
   }


   /**
    * When true, the add methods update energy only and set staleData; switching it back to false
    * does not recompute anything, so levels stay stale until a getter calls freshenData.
    */
   public void setSuppressConversion( boolean value ) {
      suppressConversion = value;
   }


   public boolean getSuppressConversion() {
      return suppressConversion;
   }

   /**
    * Only bands 0..1 are overwritten; every other band keeps its energy, so getLevel afterwards
    * still includes them.
    */
   public void setLowLevel( double lev ) {
      double total = MyAcoustics.levelToIntensity( lev );
      // Splits the intensity evenly over bands 0..1, so each band gets half. energy[] is
      // written and level[] is recomputed from it.
      double divisor = (BASS_UPPER_BOUND - BASS_LOWER_BOUND + 1);
      for (int band = BASS_LOWER_BOUND; band <= BASS_UPPER_BOUND; band++) {
         energy[band] = total/divisor;
         level[band] = MyAcoustics.levelFromIntensity( energy[band] );
      }
   }

   public void setMidLevel( double lev ) {
      double total = MyAcoustics.levelToIntensity( lev );
      // With bounds 5 and 7 the divisor is 3, so the 1, 2 and 4 kHz bands each receive one third
      // of the intensity.
      double divisor = (MID_UPPER_BOUND - MID_LOWER_BOUND + 1);
      for (int band = MID_LOWER_BOUND; band <= MID_UPPER_BOUND ; band++) {
         energy[band] = total/divisor;
         level[band] = MyAcoustics.levelFromIntensity( energy[band] );
      }
   }

   /**
    * The result is computed from energy alone, which is updated even when conversion is
    * suppressed; freshenData here only brings the level array into line.
    */
   public double getLowLevel() {
      freshenData();

      double total = 0.0;
      for (int band = BASS_LOWER_BOUND; band <= BASS_UPPER_BOUND; band++) {
         total += energy[band];
      }

      double levelValue = MyAcoustics.levelFromIntensity( total );
      return levelValue;
   }

   public double getMidLevel() {
      freshenData();

      double total = 0.0;
      for (int band = MID_LOWER_BOUND; band <= MID_UPPER_BOUND; band++) {
         total += energy[band];
      }

      double levelValue = MyAcoustics.levelFromIntensity(total);
      return levelValue;
   }

   /**
    * Totals all ten bands, including bands 2..4 and 8..9, which neither the bass sum nor the mid
    * sum covers.
    */
   public double getLevel() {
      freshenData();

      double total = 0.0;
      for (int band = 0; band < bands; band++) {
         total += energy[band];
      }

      double levelValue = MyAcoustics.levelFromIntensity(total);
      return levelValue;
   }

   /**
    * Calls freshenData so a level deferred by suppressConversion is recomputed before it is read;
    * an index outside 0..9 throws IllegalArgumentException.
    */
   public double getLevel( int band ) {
      verifyBandIndex( band );
      freshenData();

      return level[band];
   }

   public double getEnergy(int band) {
      verifyBandIndex( band );
      return energy[band];
   }

   /**
    * Needs no freshening, because energy is updated immediately even when conversion is
    * suppressed.
    */
   public double getEnergy() {
      double totEnergy = 0.0;

      for ( int i = 0; i < bands; i++ ) {
         totEnergy = totEnergy + energy[i];
      }

      return totEnergy;
   }

   /**
    * Returns the internal level array itself, so writes by the caller change this response without
    * updating energy.
    */
   public double[] getLevels() {
      freshenData();
      return level;
   }

   /**
    * Also returns the internal array; unlike getLevels it skips freshenData, because energy is
    * never stale.
    */
   public double[] getEnergies() {
      return energy;
   }

   /**
    * Updates both arrays together and leaves staleData as it is.
    */
   public void setLevel( int band, double value ) {
      verifyBandIndex( band );
      level[band] = value;
      energy[band] = MyAcoustics.levelToIntensity( level[band] );
   }


   public void setEnergy( int band, double value ) {
      verifyBandIndex( band );
      energy[band] = value;
      level[band] = MyAcoustics.levelFromIntensity(energy[band] );
   }

   /**
    * Adds in the energy domain: the level is converted to intensity and summed, so adding the same
    * level twice to an empty band gives the level of twice that intensity, not twice the level.
    */
   public void addLevel( int band, double value ) {

      verifyBandIndex( band );
      energy[band] += MyAcoustics.levelToIntensity( value );

      if (suppressConversion) {
         staleData = true;
      }
      else {
         level[band] = MyAcoustics.levelFromIntensity(energy[band]);
      }
   }

   public void addEnergy( int band, double value ) {
      verifyBandIndex(band);

      if (debug) {
        System.out.println("          Adding energy: " +
              value + " to band " + band + ". before level = " +
              MyAcoustics.levelFromIntensity(energy[band]) +
              ". after level = " +
              MyAcoustics.levelFromIntensity(energy[band] + value));
      }

      energy[band] += value;

      if (suppressConversion) {
         staleData = true;
      }
      else {
         level[band]  = MyAcoustics.levelFromIntensity(energy[band]);
      }
   }

   /**
    * Element 0 goes to band bandOffset, element 1 to the next band, and so on up to band 9. With
    * an offset of 7 it reads entries 0..2 into bands 7..9, so the array needs at least bands -
    * bandOffset entries.
    */
   public void addLevel( double[] energies, int bandOffset  ) {
      for ( int i = bandOffset; i < bands; i++ ) {
         addLevel( i, energies[i-bandOffset] );
      }
   }

   /**
    * Same index mapping as the array form of addLevel, but the values are added as raw energy.
    */
   public void addEnergy( double[] energies, int bandOffset  ) {
      for ( int i = bandOffset; i < bands; i++ ) {
         addEnergy( i, energies[i-bandOffset] );
      }
   }

   //
   // We need to know what band a given frequency falls into.
   //
   static public int getBandOffset( double cf ) {
      // Each test is upper-inclusive at a band center: 31 Hz maps to 0 and 32 Hz to 1, while 100
      // Hz passes the 31 and 63 tests and returns 2.
      if (cf <= THIRTY_ONE_HZ) { return  0; }
      if (cf <= SIXTY_THREE_HZ) { return  1; }
      if (cf <= ONE_TWENTY_FIVE_HZ) { return  2; }
      if (cf <= TWO_FIFTY_HZ) { return  3; }
      if (cf <= FIVE_HUNDRED_HZ) { return  4; }

      if (cf <= ONE_KHZ) { return  5; }
      if (cf <= TWO_KHZ) { return  6; }
      if (cf <= FOUR_KHZ) { return  7; }
      if (cf <= EIGHT_KHZ) { return  8; }
      if (cf <= SIXTEEN_KHZ) { return  9; }

      // Anything above 16 kHz returns 10, one past the last band index that verifyBandIndex
      // accepts.
      return 10;
   }

   /**
    * Brings levels up to date first so deferred additions appear in the per-band lines; the total
    * line is computed from energy.
    */
   public void dump() {
      freshenData();

      double energyTotal = 0.0;
      for ( int i = 0; i < bands; i++ ) {
         energyTotal += energy[i];
         System.out.println( "             " + centerFrequency[i] +
                             "   level: " + MyMath.format( level[i] ) );
      }

      System.out.println( "\n             Total: " +
                          MyMath.format( MyAcoustics.levelFromIntensity(energyTotal )) +
                          "\n" );
   }

   //
   // Builds an ideal response from the house curve over the given band range,
   // scaled so that its composite level matches the target SPL.
   //
   static public FrequencyResponseOctave getIdealResponse( double targetSPL, int lowBand, int highBand ) {

      // Only the ordering of the two indices is checked here; both index houseCurve directly, so
      // each must lie within 0..9.
      if (highBand < lowBand)  {
         throw new IllegalArgumentException("In FrequencyResponseOctave, highBand: " + highBand +
             " is lower than lowBand: " + lowBand );
      }

      // Example: lowBand 2 and highBand 5 give 4 bands, and response[0] corresponds to the 125 Hz
      // entry of houseCurve.
      int numBands = highBand - lowBand + 1;
      double response[] = new double[numBands];
      FrequencyResponseOctave idealCurve = new FrequencyResponseOctave();

      //
      // Find the average offset that will put us close to the correct overall SPL.
      //
      double sum = 0.0;
      for (int i = 0; i < numBands; i++) {
         sum += houseCurve[i+lowBand];
      }
      // offset is the plain mean of the selected house-curve entries, and it is added to every
      // band below. For the full range 0..9 the entries sum to 0.0, so offset is 0.
      double offset = sum/numBands;


      //
      // Sum of levels summed for a given number of bands that will contribute
      // an equivalent amount of energy as "unity" (all the same numbers).
      // For 10, this is 10 dB; for 9, is 9.542425094; for 8, is 9.03089987  ...
      //
      double diffSPL = MyAcoustics.levelDifferenceFromPowerFactor( numBands );

      if (debug_ideal) {
         System.out.println( "\n\n\ngetIdealResponse.." +
                             "target: " + targetSPL +
                             ", low: " + lowBand +
                             ", high: " + highBand +
                             ", offset: " + MyMath.format( offset ) +
                             ", diffSPL: " + MyMath.format( diffSPL ) );
      }

      for (int i = 0; i < numBands; i++) {
         // For the full range with offset 0, a target of 70 puts the 1 kHz band at 70 - 10 - 0.775
         // = 59.225 before any correction.
         response[i] = houseCurve[i+lowBand] + targetSPL - diffSPL + offset;

         if (debug_ideal) {
            System.out.println( "  " + centerFrequency[i+lowBand] + " level: " +
                                MyMath.format( response[i] ) );
         }
      }

      //
      // Sum the band energies to get the composite level.
      //
      double energy = 0.0;
      for (int i = 0; i < numBands; i++) {
         energy += MyAcoustics.levelToIntensity( response[i] );
      }
      double derivedSPL = MyAcoustics.levelFromIntensity( energy );
      // A positive levelDiff means the composite is louder than the target, so the pass below
      // subtracts it.
      double levelDiff = derivedSPL - targetSPL;

      if (debug_ideal) {
         System.out.println( "\n Initial Pass... target: " + targetSPL +
               ", level : " + MyMath.format( derivedSPL ) +
               ", diff: " + MyMath.format( levelDiff ) );
      }


      //
      // Now iterate on the level (at most two passes) until we have the right total level.
      //
      for (int pass = 1; Math.abs( levelDiff ) > 0.1 && pass < 3; pass++) {
         // Every band shifts by the same amount, which keeps the house-curve shape. Since pass
         // must stay below 3, at most two corrections run, and the curve can still be more than
         // 0.1 dB off when the loop stops on that count.
         for (int i = 0; i < numBands; i++) {
            response[i] -= levelDiff;

            if (debug_ideal) {
               System.out.println( "  " + centerFrequency[i+lowBand] + " level: " +
                                   MyMath.format( response[i] ));
            }
         }

         //
         // Sum the band energies to get the composite level.
         //
         energy = 0.0;
         for (int i = 0; i < numBands; i++) {
            energy += MyAcoustics.levelToIntensity(response[i]);
         }
         derivedSPL = MyAcoustics.levelFromIntensity(energy);
         levelDiff = derivedSPL - targetSPL;

         if (debug_ideal) {
            System.out.println( "\n Pass [" + pass + "] target: " + targetSPL +
               ", level : " + MyMath.format(derivedSPL) +
               ", diff: " + MyMath.format (levelDiff) );
         }
      }

      //
      // Finally, set the ideal response values into the FrequencyResponseOctave.
      //
      for (int i = 0; i < numBands; i++) {
         // Bands outside lowBand..highBand keep the zero energy set by the constructor's clear, so
         // they add nothing to the curve's total.
         idealCurve.setLevel( i + lowBand, response[i] );
      }

      return idealCurve;
   }

   ////////////////////////////////////////////
   //    Private methods
   ////////////////////////////////////////////

   private void verifyBandIndex( int band ) {
      // Checks against the shared band count of 10, which also sizes both arrays.
      if (band < 0 || band >= bands) {
         throw new IllegalArgumentException( "Frequency Response Band not valid: " + band );
      }
   }

   /**
    * Once any addition has been deferred, recomputes the level of every band, not only the bands
    * that changed.
    */
   private void freshenData() {
      if (staleData == false) { return; }

      for (int i = 0; i < bands; i++) {
         level[i] = MyAcoustics.levelFromIntensity( energy[i] );
      }

      staleData = false;
   }


   ///////////////////////////////////////////////////
   //  Testing methods
   ///////////////////////////////////////////////////

   public static void testIdealResponse() {

      // Runs getIdealResponse for targets 70 to 90 in 5 dB steps, each over the ranges 0..9, 1..8,
      // 2..7 and 3..6. The results are discarded, so output appears only when debug_ideal is true.
      double targetSPL = 70.0;

      for ( int i = 0; i < 5; i++ ) {

         int lowBand = 0;
         int highBand = 9;

         for ( int j = 0; j < 4; j++ ) {

            getIdealResponse( targetSPL, lowBand, highBand );
            lowBand++;
            highBand--;
         }

         targetSPL = targetSPL + 5.0;
      }
   }


   /** Get the low band for a given octave level low frequency. */
   public static int getLowBand( double floor ) {

      // Returns the band with the last center at or below floor. A floor of 100 Hz is not under 63
      // but is under 125 at i=2, giving 1; floors under 63 give 0, and floors at or above 16 kHz
      // give 9.
      for ( int i = 1; i < 10; i++ ) {
         if ( floor < FrequencyResponseOctave.centerFrequency[i] ) {
            return i-1;
         }
      }

      return 9;
   }

   /** Get the high band for a given octave level high frequency. */
   public static int getHighBand( double ceiling ) {

      // Mirror of getLowBand: returns the first band whose center is at or above ceiling. A
      // ceiling of 100 Hz gives 2, ceilings at or below 31 Hz give 0, and ceilings above 8 kHz
      // give 9.
      for ( int i = 8; i > -1; i-- ) {
         if ( ceiling > FrequencyResponseOctave.centerFrequency[i] ) {
            return i+1;
         }
      }

      return 0;
   }



   ///////////////////////////////////////////////////
   //                                               //
   //                    Data                       //
   //                                               //
   ///////////////////////////////////////////////////

   public static double THIRTY_ONE_HZ = 31.0;
   public static double SIXTY_THREE_HZ = 63.0;
   public static double ONE_TWENTY_FIVE_HZ = 125.0;
   public static double TWO_FIFTY_HZ = 250.0;
   public static double FIVE_HUNDRED_HZ = 500.0;

   public static double ONE_KHZ = 1000.0;
   public static double TWO_KHZ = 2000.0;
   public static double FOUR_KHZ = 4000.0;
   public static double EIGHT_KHZ = 8000.0;
   public static double SIXTEEN_KHZ = 16000.0;

   /**
    * Band index ranges used by the low and mid sums: bass covers the 31 and 63 Hz bands, and mid
    * covers 1, 2 and 4 kHz.
    */
   public static int BASS_LOWER_BOUND = 0;
   public static int BASS_UPPER_BOUND = 1;
   public static int MID_LOWER_BOUND = 5;
   public static int MID_UPPER_BOUND = 7;
   public static int HIGH_UPPER_BOUND = 9;

   /**
    * Sizes each instance's arrays at construction and bounds every loop and index check in this
    * class.
    */
   protected static int bands = 10;

   /**
    * Indexed by band number; dump, getIdealResponse tracing and getLowBand/getHighBand read these
    * values, while getBandOffset compares against the named constants directly.
    */
   public static double centerFrequency[] = {
      FrequencyResponseOctave.THIRTY_ONE_HZ,
      FrequencyResponseOctave.SIXTY_THREE_HZ,
      FrequencyResponseOctave.ONE_TWENTY_FIVE_HZ,
      FrequencyResponseOctave.TWO_FIFTY_HZ,
      FrequencyResponseOctave.FIVE_HUNDRED_HZ,
      FrequencyResponseOctave.ONE_KHZ,
      FrequencyResponseOctave.TWO_KHZ,
      FrequencyResponseOctave.FOUR_KHZ,
      FrequencyResponseOctave.EIGHT_KHZ,
      FrequencyResponseOctave.SIXTEEN_KHZ
   };


   /** House curve data, one level offset per octave band. */
   public static double houseCurve[] = {
      5.425,  // 31.5 Hz
      3.525,  // 63 Hz
      1.425,  // 125 Hz
      0.125,  // 250 Hz
     -0.375,  // 500 Hz
     -0.775,  // 1 kHz
     -1.575,  // 2kHz
     -2.475,  // 4kHz
     -2.775,  // 8kHz
     -2.525   // 16kHz
   };

   /** Holds the current signal levels for some # of bands. */
   protected double level[] = new double[bands];
   /**
    * energy and level are paired per band; energy is always current, while level can lag behind
    * for as long as staleData is true.
    */
   protected double energy[] = new double[bands];

   protected boolean suppressConversion = false;
   /**
    * Set only by the add methods while conversion is suppressed, and cleared only by freshenData.
    */
   protected boolean staleData = false;

   protected boolean debug = false;

   /**
    * Static because getIdealResponse and the test method are static; it gates all of their console
    * tracing.
    */
   protected static boolean debug_ideal = false;
}
