/*
 * Graphic equalizer that holds one FrequencyBand per band, each created with FrequencyBandImpl
 * defaults. setNumberOfBands must run first, because until then the band array is null and every
 * band accessor fails.
 */
package com.tellalin.pro.acoustics;

public class GraphicEQImpl extends AbstractDigitalFilter implements GraphicEQ {

   //////////////////////////////////////////////////////
   //            Public methods
   //////////////////////////////////////////////////////

   public void setNumberOfBands( int numBands ) {
      // Discards any earlier center frequencies and gains; each new band starts at 1000 Hz, Q 1.0
      // and gain 1.0.
      numberOfBands = numBands;
      // Replaces any existing bands with fresh ones.
      bands = new FrequencyBand[ numberOfBands ];
      for ( int i = 0; i < numberOfBands; i++ ) {
         bands[i] = new FrequencyBandImpl();
      }
   }

   /**
    * No range check: an index outside 0..numberOfBands-1 throws ArrayIndexOutOfBoundsException,
    * and the band getters and setters below behave the same way.
    */
   public void setCenterFrequency( int band, double fc ) {
      bands[band].setCenterFrequency( fc );
   }

   public void setGain( int band, double gain ) {
      bands[band].setGain( gain );
   }


   /**
    * Sets the gain of every band to 0.0 and leaves center frequencies and Q unchanged.
    */
   public void setFlatResponse() {
      for ( int i = 0; i < numberOfBands; i++ ) {
         bands[i].setGain( 0.0 );
      }
   }


   public int getNumberOfBands() {
      return numberOfBands;
   }

   public double getCenterFrequency( int band ) {
      return bands[band].getCenterFrequency();
   }

   public double getGain( int band ) {
      return bands[band].getGain();
   }



   ////////////////////////////////
   //                            //
   //         Data               //
   //                            //
   ////////////////////////////////

   protected int numberOfBands;
   protected FrequencyBand[] bands;

}
