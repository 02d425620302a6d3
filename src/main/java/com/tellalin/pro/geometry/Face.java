package com.tellalin.pro.geometry;

import java.awt.geom.Area;

/**
    *  A <code>Face</code> defines a planar interface between two
    *  spaces.  Faces refer to surfaces that bind a volume.  A face
    *  shares and edge with one or more Face objects.  The edge shared
    *  by two faces is a corresonding edge in three space.  That edge
    *  has an associated SideSense (assuming we are enumerating them in a
    *  clockwise or counterclockword fashion).  This side sense heips
    *  identify when we have traversed a corresponding edge.
    *      <br>
    *   A <code> Face <code> can represent a region on a table
    *   bounded by a cliff line between the table surface and
    *   a floor. 
    *      <br>
    *   Reflective surfaces can be used to model mirrors but faces are
    *   assumed to be opaque everywhere.
    */
   public interface Face
   {
       /**
        *   getSurfaceVolume returns the volume of the object that this face forms a surface with
        */
       double getSurfaceVolume ();

       /**
        *   getSurfaceArea returns the area of this face
        */
       double getSurfaceArea ();

       /**
        *   getSurfaceNormal returns the direction of the normal to this face
        */
       Vec3 getSurfaceNormal ();

       /**
        *   getPlane returns a plane containing this face for analysis
        */
       Plane getPlane ();

       /**
        *   getReachableArea returns the 2D region extending a radius out from this face. The
        *   radius is given in xy coordinates
        *@param radius
        *@return area the area reachable within a given radius along the projected face of this plane
        */
       Area getReachableArea (double radius);

       /**
        *   getReachableArea returns the 2D area given the extent of the edge and it's intersection.
        * the two 2D points given as arguments serve as a means to lop off portions
        * of the circular region that are not on the active side of the corresponding edges.
        *  These two Vec2 vectors will be set outside of this method from vectors
        *  oriented toward the two positions extend along the xy coordintes until the
        * intersection with the xy projection of the edge of this face.
        * @param p1 (Vec2) the projection of this face's intersection with the edge and position 1
        * @param p2 (Vec2) the projection of this face's intersection with the edge and position 2
        * @param radius   (double) the radius of the reachable sphere in xy projection
        */
       Area getReachableArea (Vec2 p1, Vec2 p2, double radius);

       /**
        *   Returns the arrangment of vertices around the xy face
        */
       Vec2 [] getFootPrint ();

       /**
        *   If true, then the faces's normal is aligned along the x axis.
        *   x axis faces have y vertices of constant value (sames as y).
        *   However, x vertices cary the information that form the edge
        *        <br>
        *       Note, faces have normals in their objects but the normals here
        *   are considered overriding.
        */
       boolean isAxisXAlligned ();

       /**
        *   If true, then the faces's normal is aligned along the y axis.
        *   y axis faces have x vertices of constant value (sames as y).
        *   However, y vertices cary the information that form the edge
        *        <br>
        *       Note, faces have normals in their objects but the normals here
        *   are considered overriding.
        */
       boolean isAxisYAlligned ();


       /** 
                <p>containsPoint tests if a point is on this plane (within 2 dimensions).
               @param position   input parameter
       */
       boolean containsPoint  (Vec3 position);

       /**
        *   dump prints an informational diagnostic for this face
        */
       void dump ();

   }
