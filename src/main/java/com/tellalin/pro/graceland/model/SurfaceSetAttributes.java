/*
 * Geometric attributes for a set of surfaces rather than a floor plan: volume and surface area
 * come from the inherited surface-based calculations, while the plan, ceiling and size queries
 * return fixed zero, false or null values and their setters store nothing. Both dump methods print
 * the inherited local state first, then the two heights and the two computed totals.
 */
package com.tellalin.pro.graceland.model;

import java.awt.Shape;
import java.awt.geom.Area;
import java.awt.geom.Point2D;
import java.io.BufferedWriter;
import java.io.IOException;

public class SurfaceSetAttributes
   extends AbstractGeometricAttributes {

   public void dump() {
      dumpLocal();

      System.out.println( "\n       Surface Set Geometric Attributes..." );
      System.out.println( "          Listening Height     = "+listeningHeight+" [ft]"  );
      System.out.println( "          Mount Height         = "+mountHeight+" [ft]"  );
      System.out.println( "          Room Volume          = "+getRoomVolume()+" [cu-ft]"  );
      System.out.println( "          Surface Area         = "+getSurfaceArea()+" [cu-ft]"  );
   }

   /**
    * An IOException from the writer is reported on standard error and not rethrown; the writer is
    * neither flushed nor closed here, so that stays with the caller.
    */
   public void dump( BufferedWriter out ) {
      dumpLocal( out );

      try {
         out.write( "\n       Surface Set Geometric Attributes...\n" );
         out.write( "          Listening Height      = "+listeningHeight+" [ft]\n"  );
         out.write( "          Mount Height          = "+mountHeight+" [ft]\n"  );
         out.write( "          Room Volume           = "+getRoomVolume()+" [cu-ft]\n"  );
         out.write( "          Surface Area          = "+getSurfaceArea()+" [cu-ft]\n"  );
      }
      catch ( IOException e ) {
         System.err.println( "IO exception thrown: " + e );
      }
   }

   public Point2D.Double getLocation() {
      return new Point2D.Double( 0.0, 0.0 );
   }

   /**
    * Ignored: getLocation always reports the origin.
    */
   public void setLocation( double x, double y ) {
   }

   public boolean isRectangular() {
      return false;
   }

   public void setCeilingHeight( double value ) {
   }

   public double getCeilingHeight() {
      return 0.0;
   }

   public void setCeilingMaterial( int value ) {
   }

   public int getCeilingMaterial() {
      return 0;
   }

   public void setFloorPlanShape( Shape shape ) {
   }

   /**
    * Returns null, so callers must check before using the plan.
    */
   public Area getFloorPlan() {
      return null;
   }

   public Shape getFloorPlanShape() {
      return null;
   }

   public boolean contains( double x, double y ) 
     {
     return false;
     }
	
   public double getHeight() {
      return 0.0;
   }

   public double getWidth() {
      return 0.0;
   }

   public double getFloorArea() {
      return 0.0;
   }

   public double getRoomVolume() {
      // Volume comes from the surfaces, not from floor area times height, which would be 0 here.
      return getRoomVolumeViaSurfaces();
   }

   public double getSurfaceArea() {
      return getSurfaceAreaViaSurfaces();
   }

   /**
    * The mount preference is ignored; every preference gets the same inherited mountHeight.
    */
   public double getMountHeight( int mountPreference ) {
      return mountHeight;
   }

   /**
    * Writes only a blank line; no vertex data is emitted for a surface set.
    */
   protected void dumpVertsToFile( BufferedWriter out ) {
      try {
         out.write( "\n" );
      }
      catch ( IOException e ) {
         System.err.println( "IO exception thrown: " + e );
      }
   }

   protected void dumpFacesToFile( BufferedWriter out ) {
      try {
         out.write( "\n" );
      }
      catch ( IOException e ) {
         System.err.println( "IO exception thrown: " + e );
      }
   }

}
