/*
 * PlaneImpl represents a plane as a unit normal n and a signed offset d, so that a point p lies on
 * it when n·p + d = 0, together with an in-plane frame (aAxis, bAxis) anchored at the point
 * axisOffset. The constructors find n from the first three polygon vertices, from a given
 * direction, or from explicit coefficients. The polygon-based constructors then validate the frame
 * with check(), while the coefficient-based ones build the frame through makeLocal(). toLocal and
 * toWorld share that frame to map between 3D points and 2D plane coordinates, and onPlane tests
 * the plane equation against MIN_ERROR.
 */
package com.tellalin.pro.geometry;

import com.tellalin.pro.math.MyMath;

/**
 * This class implements the
 * {@link Plane Plane} interface.
 *
 * @see Plane
 * @see Vec3
 */

public class PlaneImpl
implements Plane {

   /**
    * The normal is built from the normalized first edge (vertex 0 to 1) and the second edge
    * (vertex 1 to 2), so its sign follows the winding of those three vertices. Later vertices are
    * never read. bAxis is then rebuilt from the normal and aAxis.
    */
   public PlaneImpl (Vec3 [] poly3D) {
      double d;

      if (poly3D.length < 3)
         throw new IllegalArgumentException ("Too few vertices to infer plane");
      
      aAxis = new Vec3 (poly3D[1]);
      aAxis.subtractVector (poly3D[0]);
      if ((d = aAxis.abs()) == 0.0)
         throw new IllegalArgumentException ("Duplicate vertices in poly3D");
      else
         aAxis.divideByScalar (d);
      
      bAxis = new Vec3 (poly3D[2]);
      bAxis.subtractVector (poly3D[1]);
        
      normalVector = aAxis.vectorProduct (bAxis);
      if ((d = normalVector.abs()) == 0.0)
         throw new IllegalArgumentException ("Colinear segments in poly3D");
      else
         normalVector.divideByScalar (d);
      
      // We need to re-calc bAxis as orthogonal to normal and aAxis.
      // Otherwise bAxis would not be perpendicular to aAxis
      
      bAxis = normalVector.vectorProduct (aAxis);
      
      axisOffset = new Vec3 (poly3D[0]);
      // d is chosen so the anchor vertex satisfies n·p + d = 0; for example n=(0,0,1) and vertex 0
      // at (2,3,5) give d=-5, and onPlane then accepts points whose z is within MIN_ERROR of 5.
      distanceToOrigin = -normalVector.scalarProduct (axisOffset);
      
      if (DEBUG_CONSTRUCTION)
         dump ();
      // Any nonzero code from check() aborts construction: -1, -2 and -3 mean the normal, aAxis or
      // bAxis is not unit length, and -4 means aAxis×bAxis does not match the normal.
      switch (check()) {
         case 0 : break;
         case -1 : throw new IllegalArgumentException ("vector not normalized");
         case -2 : throw new IllegalArgumentException ("vector not normalized");
         case -3 : throw new IllegalArgumentException ("vector not normalized");
         case -4 : throw new IllegalArgumentException ("vectors not orthogonal");
      }
   }

   /**
    * The normal comes from normalDirection, not from the vertices, and only vertices 0 and 1 are
    * read, to orient aAxis and anchor the plane. If that edge is not perpendicular to the normal,
    * bAxis is not unit length and check() rejects the plane.
    */
   public PlaneImpl (Vec3 [] poly3D, Vec3 normalDirection) {
      double d;

      if (poly3D.length < 3)
         throw new IllegalArgumentException ("Too few vertices to infer plane");
      
      // Initialize normalVector...
      
      normalVector = new Vec3 (normalDirection);
      if ((d = normalVector.abs()) == 0.0)
         throw new IllegalArgumentException ("Normal direction is undefined in Plane constructor");
      else
         normalVector.divideByScalar (d);

      // Initialize A axis.
      aAxis = new Vec3 (poly3D[1]);
      aAxis.subtractVector (poly3D[0]);
      if ((d = aAxis.abs()) == 0.0)
         throw new IllegalArgumentException ("Duplicate vertices in poly3D");
      else
         aAxis.divideByScalar (d);
      
      // Note bAxis is calculated in terms of aAxis and normalVector.
      // This guarantees it is normalized and orthogonal to both axes.
      
      bAxis = normalVector.vectorProduct (aAxis);
      
      axisOffset = new Vec3 (poly3D[0]);
      distanceToOrigin = -normalVector.scalarProduct (axisOffset);
      
      if (DEBUG_CONSTRUCTION)
         dump ();
      switch (check()) {
         case 0 : break;
         case -1 : throw new IllegalArgumentException ("vector not normalized");
         case -2 : throw new IllegalArgumentException ("vector not normalized");
         case -3 : throw new IllegalArgumentException ("vector not normalized");
         case -4 : throw new IllegalArgumentException ("vectors not orthogonal");
      }
   }

   /**
    * The arguments are the plane equation n·p + d = 0. The vector is rescaled to unit length when
    * its squared length is not exactly 1, but d is kept as given. For example (0,0,2) with d=-4
    * stores n=(0,0,1), d=-4, which is the plane z=4.
    */
   public PlaneImpl (Vec3 vector, double d) {
      double dd;
      
      normalVector = new Vec3 (vector);
      distanceToOrigin = d;

      if ((dd = normalVector.abs2()) != 1.0) {
         dd = Math.sqrt (dd);
         normalVector.divideByScalar (dd);
      }
      makeLocal ();
   }

   /**
    * Behaves like the vector constructor, with the normal given as three components.
    */
   public PlaneImpl (double x, double y, double z, double d) {
      double dd;

      normalVector = new Vec3 (x, y, z);
      distanceToOrigin = d;

      if ((dd = normalVector.abs2()) != 1.0) {
         dd = Math.sqrt (dd);
         normalVector.divideByScalar (dd);
      }
      makeLocal ();
   }

   public void invert () {
      throw new IllegalArgumentException (
         "Attempt to call unimplemented method Plane.invert");
   }

   public double angle (Vec3 plane) {
      throw new IllegalArgumentException (
         "Attempt to call unimplemented method Plane.angle");
   }
   
   /**
    * Because n is unit length, n·p + d is the signed distance from the plane, so the test accepts
    * points strictly within 0.0001 of it on either side.
    */
   public boolean onPlane (Vec3 point) {
      double dist;
      boolean value;
      
      dist = normalVector.scalarProduct (point);
      double diff = (dist + distanceToOrigin);
      value = (diff < MIN_ERROR && diff > -MIN_ERROR);
      if (DEBUG_ON_PLANE) {
         System.out.print ("\nPlane.onPlane <" + value + "> ");
         point.dump();
         System.out.println ("  Dist = " + MyMath.format (dist, 3) +
            ", distanceToOrigin = " + MyMath.format (distanceToOrigin, 3) + ", diff = " +
            MyMath.format (diff, 5));
      }
      return value;
   }

   public double aftDistance (Vec3 point) {
      throw new IllegalArgumentException (
         "Attempt to call unimplemented method Plane.aftDistance");
   }
   
   public double foreDistance (Vec3 point) {
      throw new IllegalArgumentException (
         "Attempt to call unimplemented method Plane.foreDistance");
   }
   
   public boolean backFacing (Vec3 point) {
      throw new IllegalArgumentException (
         "Attempt to call unimplemented method Plane.backFacing");
   }
   
   public Vec2 project (Vec3 point) {
      throw new IllegalArgumentException (
         "Attempt to call unimplemented method Plane.project");
   }

   /**
    * Returns the stored vector itself, so changing it changes this plane's orientation.
    */
   public Vec3 getNorm () { return normalVector; }

   /**
    * The offset from the anchor is projected onto aAxis and bAxis; any component along the normal
    * is dropped.
    */
   public Vec2 toLocal (Vec3 point) {
      Vec3   pointVector =  new Vec3 (point);

      pointVector.subtractVector (axisOffset);
      
      return new Vec2 (pointVector.scalarProduct (aAxis),
                       pointVector.scalarProduct (bAxis));
   }

   /**
    * Rebuilds anchor + u·aAxis + v·bAxis, so toWorld(toLocal(p)) gives back p only for points
    * lying on the plane.
    */
   public Vec3 toWorld (Vec2 point) {
      return new Vec3 (
            axisOffset.x() + point.x() * aAxis.x() + point.y() * bAxis.x(),
            axisOffset.y() + point.x() * aAxis.y() + point.y() * bAxis.y(),
            axisOffset.z() + point.x() * aAxis.z() + point.y() * bAxis.z());
   }
   
   protected int check () {
      double dx;
      
      dx = normalVector.abs2() - 1.0;
      if (Math.abs (dx) > MIN_ERROR)
         return -1;
      
      dx = aAxis.abs2() - 1.0;
      if (Math.abs (dx) > MIN_ERROR)
         return -2;
      
      dx = bAxis.abs2() - 1.0;
      if (Math.abs (dx) > MIN_ERROR)
         return -3;
      
      // Compares the squared length of the difference with MIN_ERROR, which allows a length error
      // of up to 0.01.
      Vec3 shouldBeZero = new Vec3 (aAxis.vectorProduct (bAxis));
      shouldBeZero.subtractVector (normalVector);
      if (shouldBeZero.abs2() > MIN_ERROR)
         return -4;
      else
         return 0;
   }

   /**
    * The anchor -d·n is the plane's closest point to the origin; for example n=(0,0,1) and d=-4
    * give (0,0,4). aAxis=(ny,-nx,0) is horizontal and perpendicular to n. When n lies along z that
    * vector is zero, so (1,0,0) is used instead.
    */
   protected void makeLocal () {
      double d;
      
      axisOffset = new Vec3 (normalVector);
      axisOffset.multiplyByScalar (-distanceToOrigin);

      aAxis = new Vec3 (normalVector.y(), -normalVector.x(), 0.0);
      if ((d = aAxis.abs2()) == 0.0)
         aAxis.set (1.0, 0.0, 0.0);
      else
         aAxis.divideByScalar (Math.sqrt(d));
      
      bAxis = normalVector.vectorProduct (aAxis);
      
      check ();
      // Prints the plane state every time the frame is built, whatever the debug flags are set to.
      dump ();
   }

   public void dump () {
      System.out.println ("Plane State");
      System.out.println ("\n  Normal:"); normalVector.dump();
      System.out.println ("\n  A-Axis:"); aAxis.dump();
      System.out.println ("\n  B-Axis:"); bAxis.dump();
      System.out.println ("\n  Reference Point on plane:"); axisOffset.dump();
      System.out.println ("\n  Distance To Origin: " + distanceToOrigin);
   }

   protected Vec3    normalVector;
   protected Vec3    aAxis;
   protected Vec3    bAxis;
   protected Vec3    axisOffset;
   /**
    * Equals minus the anchor's component along the normal.
    */
   protected double  distanceToOrigin;
   
   /**
    * Tolerance shared by onPlane and check().
    */
   static double MIN_ERROR = 0.0001;
   static boolean DEBUG_CONSTRUCTION = false;
   static boolean DEBUG_ON_PLANE = false;
}
/* End of PlaneImpl.java */
