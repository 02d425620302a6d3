package com.tellalin.pro.geometry;

/**
 * This interface defines methods to implement a plane entity.
 * A plane is described by the unit vector describing the positive
 * side of the plane and its distance from the origin.
 * <P>
 * The following plane attributes are generally expected:
 * <OL>
 * <LI>Unit Normal Vector
 * <LI>Distance from origin (fore side is negative, zero intercept is
 *      at origin for convenience).
 * </OL>
 *
 * @see Vec3
 */

public interface Plane {
   /**
    * Invert the orientation of this plane.
    */
   public void invert();
   
   /**
    * Compute the angle-Of-Incidence to a spatial vector.
    * This is the angle between the passed plane and
    * the normal to this plane.
    * @return the angle.
    * @see Vec3
    */
   public double angle(Vec3 plane);
   /**
    * Determine if a point is on the plane.
    * @return true if the point lies on the plane
    */
   public boolean onPlane(Vec3 point);
   /**
    * Returns a double precision value representing how far aft of
    * the plane the passed point lies (positive value means the
    * point lies aft of the plane).
    * @return the aft distance to the point (0 if on the plane).
    */
   public double aftDistance(Vec3 point);
   /**
    * Returns a double precision value representing how far fore of
    * the plane the passed point lies (positive value means the
    * point lies fore of the plane).
    * @return the fore distance to the point (0 if on the plane).
    */
   public double foreDistance(Vec3 point);
   /**
    * Determine if a point lies on the back side of this plane.
    * Back-side is determined by the direction of the normal vector.
    * @param point the location of the point to check
    * @return true if the point lies aft of the plane
    */
   public boolean backFacing(Vec3 point);
   /**
    * Project the coordinate of the passed in (3-D) point to this plane.
    * @param point the location of the point to project
    * @return the 2D local coordinate of the projection.
    * @see Vec2
    */
   public Vec2 project(Vec3 point);

   /**
    * Returns the normal vector to this plane.
    * Caution this is live vector data and should not be changed unless the
    * programmer plans to accept the (significant) consequences.
    * @return the normalVector
    */
   public Vec3 getNorm();

   /**
    * Extracts the (2-D) local coordinates for the passed in (3-D) point.
    * @param point the location of the point to extract local coordinates
    * @return the resultant 2D point in local coordinates
    * @see Vec2
    */
   public Vec2 toLocal(Vec3 point);

   /**
    * Extracts the (3-D) world coordinates for the passed in local (2-D) point.
    * @param point the local location of the point to extract world coordinates
    * @return the resultant 3D point in world coordinates
    * @see Vec3
    */
   public Vec3 toWorld(Vec2 point);
   /**
    * Dump data about this plane to local console.
    */
   public void dump();
}
/* End of Plane.java */
