/*
 * Describes a surface material by name, a diffusion fraction, flush-mount support, and reflection,
 * transmission and diffusion transfer functions. The boolean queries report whether each kind of
 * sound behavior applies.
 */
package com.tellalin.pro.acoustics;

public interface Material  {

   public String getName();
   public double getAverageAbsorption();
   public double getDiffusionFraction();

   public TransferFunction getReflectionTF();
   public TransferFunction getTransmissionTF();
   public TransferFunction getDiffusionTF();

   public boolean getIsFlushMountable();
   public boolean getReflectsSound();
   public boolean getDiffusesSound();
   public boolean getTransmitsSound();

   public void setName( String value );
   public void setDiffusionFraction( double value );
   public void setReflectionTF( TransferFunction tf );
   public void setTransmissionTF( TransferFunction tf );
   public void setDiffusionTF( TransferFunction tf );
   public void setIsFlushMountable( boolean value );

   public void dump();

}
