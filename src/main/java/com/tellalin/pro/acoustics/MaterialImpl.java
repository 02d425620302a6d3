/*
 * Stores a material's name, diffusion fraction, flush-mount flag and three optional transfer
 * functions. Every derived query reads the average of the matching TransferFunction and treats a
 * missing function as no effect. Any of the three functions may be null, and each query checks for
 * that before calling it.
 */
package com.tellalin.pro.acoustics;

public class MaterialImpl implements Material {

   public String getName() {
      return name;
   }

   /**
    * Reads the average of the reflection function and returns 0.0 when none is set.
    */
   public double getAverageAbsorption() {
      if ( reflectionTF == null ) {
         return 0.0;
      }

      return reflectionTF.average();
   }

   public double getDiffusionFraction() {
      return diffusionFraction;
   }

   public TransferFunction getReflectionTF() {
      return reflectionTF;
   }

   public TransferFunction getTransmissionTF() {
      return transmissionTF;
   }

   public TransferFunction getDiffusionTF() {
      return diffusionTF;
   }

   public boolean getIsFlushMountable() {
      return isFlushMountable;
   }

   public boolean getReflectsSound() {
      if ( reflectionTF == null ) {
         return false;
      }

      return reflectionTF.average() > 0.0;
   }

   /**
    * True only when both the fraction is above zero and a diffusion function with a positive
    * average is present; a fraction of 0.5 with a zero-average function returns false.
    */
   public boolean getDiffusesSound() {
      if ( diffusionTF == null ) {
         return false;
      }
      if ( diffusionFraction > 0.0 && diffusionTF.average() > 0.0 ) {
         return true;
      }

      return false;
   }

   public boolean getTransmitsSound() {
      if ( transmissionTF == null ) {
         return false;
      }

      return transmissionTF.average() > 0.0;
   }


   public void setName( String value ) {
      name = value;
   }

   /**
    * Values outside 0.0..1.0 are ignored silently, so 1.5 leaves the previous fraction in place.
    */
   public void setDiffusionFraction( double value ) {
      if ( value >= 0.0  &&  value <= 1.0 ) {
         diffusionFraction = value;
      }
   }


   public void setReflectionTF( TransferFunction tf ) {
      reflectionTF = tf;
   }

   public void setTransmissionTF( TransferFunction tf ) {
      transmissionTF = tf;
   }

   public void setDiffusionTF( TransferFunction tf ) {
      diffusionTF = tf;
   }

   public void setIsFlushMountable( boolean value ) {
      isFlushMountable = value;
   }


   /**
    * Prints the name, fraction and flush-mount support, then dumps only the transfer functions
    * that are set.
    */
   public void dump() {
      System.out.println( "\n\n  " + name + "\n" );
      System.out.println( "   Diffusion Fraction: " + diffusionFraction );

      if ( isFlushMountable ) {
         System.out.println( "   Flush Mount: SUPPORTED" );
      } else {
         System.out.println( "   Flush Mount: NOT SUPPORTED" );
      }

      if ( reflectionTF != null ) {
         System.out.println( "   Reflection transfer function:" );
         reflectionTF.dump();
      }

      if ( transmissionTF != null ) {
         System.out.println( "   Transmission transfer function:" );
         transmissionTF.dump();
      }

      if ( diffusionTF != null ) {
         System.out.println( "   Diffusion transfer function:" );
         diffusionTF.dump();
      }
   }

   ///////////////////////////////////////////////////////
   //  Data
   ///////////////////////////////////////////////////////

   private String name = "No Name Given";
   private TransferFunction reflectionTF = null;
   private TransferFunction transmissionTF = null;
   private TransferFunction diffusionTF = null;
   private double diffusionFraction = 0.0;
   private boolean isFlushMountable = false;

}
