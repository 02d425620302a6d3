package com.tellalin.pro.acoustics;

import java.io.BufferedWriter;

/**
 * Second-order filter section with five coefficients. Index order everywhere in this class is
 * 0=a1, 1=a2, 2=b0, 3=b1, 4=b2.
 */
public class BiQuadImpl implements BiQuad {

   /**
    * Constructor.
    */
   public BiQuadImpl() {
      // A new filter starts with exactly the values that isFlatResponse tests for.
      setFlatResponse();
   }

   ///////////////////////////////////////////////////
   //            Public methods
   ///////////////////////////////////////////////////


   /** Indicates whether the filter response is flat (unity) or not. */
   public boolean isFlatResponse() {
      // Uses exact == comparison, so coefficients off by rounding are not reported flat. Flat
      // values have to come from setFlatResponse.
      return (a1 == 0.0 && a2 == 0.0 &&
              b0 == 0.5 && b2 == 0.0 && b1 == 0.0);
   }

   /** Sets the filter response to flat (unity). */
   public void setFlatResponse() {
      b2 = 0.0;
      b1 = 0.0;
      a2 = 0.0;
      a1 = 0.0;
      b0 = 0.5;
   }


   //
   // Compare our coefficients with those of another BiQuad filter.
   // If they match, return true. Otherwise, return false.
   //
   public boolean matchingValues( BiQuad bq ) {
      // The other filter's array must have at least five entries in the same a1, a2, b0, b1, b2
      // order. The comparison is exact.
      double[] coeffs = bq.getCoefficients();

      if (debug) {
         System.out.println("In BiQuad, compare values:\n");
         System.out.println("(" + a1 +", " + coeffs[0] + "), (" +
                               a2 + ", " + coeffs[1] + "), (" +
                               b0 + ", " + coeffs[2] + "), (" +
                               b1 + ", " + coeffs[3] + "), (" +
                               b2 + ", " + coeffs[4] + ")" );
      }

      if (a1 == coeffs[0] &&
          a2 == coeffs[1] &&
          b0 == coeffs[2] &&
          b1 == coeffs[3] &&
          b2 == coeffs[4] ) {
         return true;
      } else {
         return false;
      }
   }

   //
   // Compare a BiQuad filter coefficient with the passed value.
   // If they match, return true. Otherwise, return false.
   //
   public boolean matchingValue( int coefficient, double value ) {
      // An out-of-range index throws here instead of quietly returning false.
      if ( coefficient < 0  ||  coefficient >= NUM_COEFFS ) {
         throw new IllegalArgumentException( "Illegal BiQuad Coefficient index" );
      }

      boolean isMatch = false;

      switch ( coefficient ) {
         case 0: if ( value == a1 ) { isMatch = true; }
                 break;
         case 1: if ( value == a2 ) { isMatch = true; }
                 break;
         case 2: if ( value == b0 ) { isMatch = true; }
                 break;
         case 3: if ( value == b1 ) { isMatch = true; }
                 break;
         case 4: if ( value == b2 ) { isMatch = true; }
                 break;
         default: break;
      }

      return isMatch;
   }

   //
   // Set the coefficients from another BiQuad filter.
   //
   public void setCoefficients( BiQuad bq ) {
      // Copies the values into fields, so later changes to bq do not affect this filter.
      double[] coeffs = bq.getCoefficients();
      a1 = coeffs[0];
      a2 = coeffs[1];
      b0 = coeffs[2];
      b1 = coeffs[3];
      b2 = coeffs[4];
   }

   //
   // Set the coefficients from individual values.
   //
   public void setCoefficients( double Aone, double Atwo, double Bzero,
                                double Bone, double Btwo ) {
      a1 = Aone;
      a2 = Atwo;
      b0 = Bzero;
      b1 = Bone;
      b2 = Btwo;
   }


   /** Sets the specified filter coefficient to the supplied value. */
   public void setCoefficient( int coefficient, double value ) {
      if ( coefficient < 0 || coefficient >= NUM_COEFFS ) {
         throw new IllegalArgumentException( "Illegal BiQuad Coefficient index" );
      }

      switch ( coefficient ) {
         case 0: a1 = value; break;
         case 1: a2 = value; break;
         case 2: b0 = value; break;
         case 3: b1 = value; break;
         case 4: b2 = value; break;
         default: break;
      }
   }

   /** Gets the filter coefficients as a new array (a1, a2, b0, b1, b2). */
   public double[] getCoefficients() {
      // Returns a fresh array each call, so callers may modify it without changing this filter.
      double[] coeffs = new double[NUM_COEFFS];
      coeffs[0] = a1;
      coeffs[1] = a2;
      coeffs[2] = b0;
      coeffs[3] = b1;
      coeffs[4] = b2;
      return coeffs;
   }

   /** Gets the specified filter coefficient. */
   public double getCoefficient( int coefficient ) {
      if ( coefficient < 0 || coefficient >= NUM_COEFFS ) {
         throw new IllegalArgumentException( "Illegal BiQuad Coefficient index" );
      }
      double value = 0.0;

      switch ( coefficient ) {
         case 0: value = a1; break;
         case 1: value = a2; break;
         case 2: value = b0; break;
         case 3: value = b1; break;
         case 4: value = b2; break;
         default: break;
      }

      return value;
   }

   /** Cascade a BiQuad filter with this filter.
     * This call is not implemented here.
     */
   public void cascade() {
   }

   /** Dumps out the filter information to the console (with a prefix label). */
   public void dump( String label ) {

      System.out.println(
            label + "A1: " + a1 + ", A2: " + a2 + ", B0: " + b0 + " B1: " + b1 + " B2: " + b2
      );
   }

   /** Dumps out the filter information to a file using the provided BufferedWriter. */
   public void dump( BufferedWriter out ) {
      // A write failure only prints a message and is not rethrown. The writer is neither flushed
      // nor closed here.
      try {
         out.write(
               "A1: " + a1 + ", A2: " + a2 + ", B0: " + b0 + " B1: " + b1 + " B2: " + b2 + "\n"
         );
      }
      catch (Exception e) {
         System.out.println("Error writing BiQuad");
      }
   }



   // ///////////////////////////////
   //         Data
   // ///////////////////////////////
   protected double a1, a2;
   protected double b0, b1, b2;
   protected boolean debug = false;
}
