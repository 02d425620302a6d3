/*
 * Digital filter organized as a count of bands, each with its own center frequency and gain.
 */
package com.tellalin.pro.acoustics;

public interface GraphicEQ extends DigitalFilter {

   public void setNumberOfBands( int nBands );

   public void setCenterFrequency( int band, double fc );

   public void setGain( int band, double gain );


   public int getNumberOfBands();

   public double getCenterFrequency( int band );

   public double getGain( int band );


}
