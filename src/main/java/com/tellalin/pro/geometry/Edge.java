package com.tellalin.pro.geometry;

import java.awt.geom.Area;

/**
    *   An <code>Edge</code> object is the edge between two or more
    *   contiguous faces if it bisects each pair of faces (it will be bound by the projecting vertices).
    *      <br>
    *   An exterior <code>Edge</code> will run along the floor or can be vertical.
    */

   public interface Edge
   {
       /**
        *   returns the length of the edge
        */
       double getLength ();

       /**
        *   returns the direction that this edge follows
        */
       Vec3 getEdgeDirection ();

       /**
        *   returns a bisecting wedge of this edge
        */
       Vec3 getBisector ();

       /**
        * getAngularSweep returns the angular sweep of this edge in radians
        */
       double getAngularSweep ();

       /**
        *   returns true of this edge lays along a vertical wall inside the boundary
        *   otherwise, it it lays along a floor
        */
       boolean isInside ();

       /**
        *   returns true if this edge is vertical in alignment with the [0, 0, 1] vector
        */
       boolean isVertical ();

       /**
        *   getReachableArea returns the area around the edge of the radius is
        *   in xy space.
        */
       Area getReachableArea (double radius);


       /**
        *   getProjectedPoint returns a point in the edge that is closest to the vertical axis
        */
       Vec2 getProjectedPoint  ();

       /**
        *   getFace1 retrieves the first bounding face or null
        */
       Face getFace1 ();

       /**
        *   getFace2 retrieves the second bounding face or null
        */
       Face getFace2 ();

       /**
        *   dump prints an informational diagnostic for this edge
        */
       void dump ();

   }
