package com.tellalin.pro.geometry;

/**
 * This interface is implemented by two-dimensional "Regions" such
 * as polygons.
 *
 * @see Vec2
 */

public interface Region2D {
   /**
    * Returns a copy of this region.
    * @return the copy
    */
   public Region2D copy();
   /**
    * Adds a vertex to this region.
    * @param vertex the vertex to add
    */
   public void addVertex (Vec2 vertex);
   /**
    * Returns the vertices of this region.
    * @return the vertices
    */
   public Vec2 [] getVertices();
   /**
    * Get the number of vertices in this region.
    * @return the number of vertices.
    */
   public int getNumberOfVertices();
   /** 
    * Determine if the supplied point is inside this region. 
    * @param point the point in question.
    * @return true if "point" is inside of the region.
    */
   public boolean containsPoint (Vec2 point);
}
/* End of Region2D.java */
