/*
 * Interface for one equalizer band described by center frequency, Q and gain.
 */
package com.tellalin.pro.acoustics;

public interface FrequencyBand {

   public void setCenterFrequency( double fc );
   public void setQ( double q );
   public void setGain( double gain );

   public double getCenterFrequency();
   public double getQ();
   public double getGain();
}
