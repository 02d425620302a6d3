/*
 * Tracks a low and a mid sound level plus their combined total, with each level backed by an
 * intensity converted through MyAcoustics. Setting a level converts it to intensity and recomputes
 * the total from both intensities. The add methods only accumulate intensity and leave all three
 * levels untouched until setLevels runs, which dump calls before printing.
 */
package com.tellalin.pro.acoustics;

import com.tellalin.pro.math.MyMath;

public class FrequencyResponseLowMid {

   public double getLowLevel() {
      return lowLevel;
   }

   public double getMidLevel() {
      return midLevel;
   }

   public double getLevel() {
      return totalLevel;
   }

   public void setLowLevel( double lev ) {
      lowLevel = lev;
      lowIntensity = MyAcoustics.levelToIntensity( lev );
      totalLevel = MyAcoustics.levelFromIntensity( lowIntensity + midIntensity );
   }

   public void setMidLevel( double lev ) {
      midLevel = lev;
      midIntensity = MyAcoustics.levelToIntensity( lev );
      totalLevel = MyAcoustics.levelFromIntensity( lowIntensity + midIntensity );
   }

   /**
    * Sets only the reported total, not any intensity, so the next setLowLevel, setMidLevel or
    * setLevels call recomputes the total and overwrites this value.
    */
   public void setLevel( double lev ) {
      totalLevel = lev;
   }


   /**
    * Accumulates without converting, so getLowLevel and getLevel keep returning old values until
    * setLevels runs.
    */
   public void addLowEnergy( double e ) {
      lowIntensity += e;
   }

   public void addMidEnergy( double e ) {
      midIntensity += e;
   }

   /**
    * Rebuilds all three levels from the current intensities, which picks up everything the add
    * methods have accumulated.
    */
   public void setLevels() {
      lowLevel = MyAcoustics.levelFromIntensity(lowIntensity);
      midLevel = MyAcoustics.levelFromIntensity(midIntensity);
      totalLevel = MyAcoustics.levelFromIntensity( lowIntensity + midIntensity );
   }

   public void dump() {
      setLevels();
      System.out.println( "  " +
         MyMath.format(lowLevel) +
         "  " + MyMath.format(midLevel) + "  " +
         MyMath.format( totalLevel ));
   }

   ///////////////////////////////////////////////////
   //                                               //
   //                    Data                       //
   //                                               //
   ///////////////////////////////////////////////////

   private double lowLevel;
   private double midLevel;
   private double totalLevel;

   private double lowIntensity = 0.0;
   private double midIntensity = 0.0;


}
