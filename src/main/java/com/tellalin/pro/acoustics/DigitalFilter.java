package com.tellalin.pro.acoustics;

public interface DigitalFilter {

   /**
    * Property name strings for filter events. DigitalFilterListener is a PropertyChangeListener.
    */
   public static final String BIQUADS_PROPERTY = "biQuads";
   public static final String BIQUADBS_PROPERTY = "biQuadBs";
   public static final String FILTER_COEFFICIENTS_PROPERTY = "filterCoefficients";
   public static final String FILTER_COEFFICIENT_PROPERTY = "filterCoefficient";


   /** Default number of equalizer bands. */
   public static final int DEFAULT_NUMBER_OF_BANDS = 10;


   /**
    * Matches the five-entry array from BiQuadImpl.getCoefficients (a1, a2, b0, b1, b2).
    */
   public static final int BIQUAD_COEFFS = 5;
   public static final int BIQUADB_COEFFS = 4;

   /** This interface supports any filters which
     * can be implemented in a transfer function.
     */

   /**
    * Returns the TransferFunction interface for this channel.
    */
   public abstract TransferFunction getTransferFunction( int channel );

   /**
    * Returns a given BiQuadFilter interface on this channel.
    */
   public abstract BiQuadFilter getBiQuadFilter( int channel );

   /**
    * Returns a given BiQuadBFilter interface on this channel.
    */
   public abstract BiQuadBFilter getBiQuadBFilter( int channel );

   /**
    * This method adds the specified listener to receive events.
    */
   public abstract void addListener( DigitalFilterListener listener );

   /**
    * This method removes the specified listener.
    */
   public abstract void removeListener( DigitalFilterListener listener );

   /**
    * Sets the equalizer filters to a flat response.
    */
   public abstract void setFlatResponse();

}
