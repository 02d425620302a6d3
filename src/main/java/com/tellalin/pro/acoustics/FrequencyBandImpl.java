/*
 * Holds one band's center frequency, Q and gain as plain fields with no validation. A new band
 * starts at 1000 Hz, Q 1.0 and gain 1.0, which is what GraphicEQImpl gets for each band it
 * creates.
 */
package com.tellalin.pro.acoustics;

public class FrequencyBandImpl implements FrequencyBand {

   public void setCenterFrequency( double fc ) {
      centerFrequency = fc;
   }

   public void setQ( double q ) {
      Q = q;
   }

   public void setGain( double db ) {
      gain = db;
   }

   public double getCenterFrequency() {
      return centerFrequency;
   }

   public double getQ() {
      return Q;
   }

   public double getGain() {
      return gain;
   }

   ///////////////////////////////////////////////////
   //                                               //
   //                    Data                       //
   //                                               //
   ///////////////////////////////////////////////////

   protected double centerFrequency = 1000.0;
   protected double Q = 1.0;
   protected double gain = 1.0;
}
