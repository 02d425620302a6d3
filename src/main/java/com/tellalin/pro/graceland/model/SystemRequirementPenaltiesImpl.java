/*
 * Holds four penalty values, each passed through MyMath.format with 2 before storing, and sums
 * them for the total. Getters return the stored values; both dump methods recompute the sum,
 * format it the same way and print it above the four components.
 */
package com.tellalin.pro.graceland.model;

import com.tellalin.pro.math.MyMath;

import java.io.BufferedWriter;
import java.io.IOException;

public class SystemRequirementPenaltiesImpl
   implements SystemRequirementPenalties {

   public SystemRequirementPenaltiesImpl( ) {
   }

   /**
    * Sums the stored fields without further formatting; all start at 0, so the total is 0 until a
    * setter is called.
    */
   public double getTotalPenalty() {
	  return acousticPenalty+appearancePenalty+easeOfUsePenalty+pricePenalty;
   }

   public void dump() {
      // Recomputed here instead of calling getTotalPenalty, so the printed header is the formatted
      // sum while getTotalPenalty returns it unformatted.
      double penalty = appearancePenalty+pricePenalty+acousticPenalty+easeOfUsePenalty;
      penalty = MyMath.format( penalty, 2 );
      System.out.println( "\n          System Penalty ("+penalty+")" );
      System.out.println( "          --------------------------------" );
      System.out.println( "          Acoustic Penalty:      "+acousticPenalty );
      System.out.println( "          Appearance Penalty:    "+appearancePenalty );
      System.out.println( "          Ease Of Use Penalty:   "+easeOfUsePenalty );
      System.out.println( "          Price Penalty:         "+pricePenalty );
      System.out.println( "          --------------------------------" );
   }

   public void dump( BufferedWriter out ) {
      double penalty = appearancePenalty+pricePenalty+acousticPenalty+easeOfUsePenalty;
      penalty = MyMath.format( penalty, 2 );
      // An IOException is printed to standard error and swallowed; the writer is not flushed or
      // closed here.
      try {
         out.write( "\n          System Penalty ("+penalty+")\n" );
         out.write( "          --------------------------------\n" );
         out.write( "          Acoustic Penalty:      "+acousticPenalty+"\n" );
         out.write( "          Appearance Penalty:    "+appearancePenalty+"\n" );
         out.write( "          Ease Of Use Penalty:   "+easeOfUsePenalty+"\n" );
         out.write( "          Price Penalty:         "+pricePenalty+"\n" );
         out.write( "          --------------------------------\n" );
      }
      catch ( IOException e ) {
         System.err.println( "IO exception thrown: " + e );
      }
   }

   public double getAcousticPenalty() {
      return acousticPenalty;
   }

   public double getAppearancePenalty() {
      return appearancePenalty;
   }

   public double getEaseOfUsePenalty() {
      return easeOfUsePenalty;
   }

   public double getPricePenalty() {
      return pricePenalty;
   }

   public void setAcousticPenalty( double val ) {
      // Every setter formats with 2 through MyMath.format, so reads return the formatted value,
      // not the argument passed in.
      acousticPenalty = MyMath.format(val, 2);
   }

   public void setAppearancePenalty( double val ) {
      appearancePenalty = MyMath.format(val, 2);
   }

   public void setEaseOfUsePenalty( double val ) {
      easeOfUsePenalty = MyMath.format(val, 2);
   }

   public void setPricePenalty( double val ) {
      pricePenalty = MyMath.format(val, 2);
   }

   private double acousticPenalty = 0;
   private double appearancePenalty = 0;
	private double easeOfUsePenalty = 0;
   private double pricePenalty = 0;

} // end of class SystemRequirementPenaltiesImpl
