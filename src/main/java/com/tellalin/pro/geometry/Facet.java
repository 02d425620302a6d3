package com.tellalin.pro.geometry;

import java.awt.geom.Area;
import java.util.Vector;

/** The <code>Facet</code> interface defines a
quadrilateral (or triangle) element that is positioned
in 3-d space. This object is instantiated as a bounded
region describing a three dimensional drawing such as
a "cliff", slanted ceiling, door, partition, etc.
Or, objects may be formed from groups of facet objects, such
as a box, chair or sofa (the tesselation issue) ...
a flat face.
    <br>
A <code>facet</code> is essentially
a polygonal (quadralateral or triangular) element that
can be built into a boundary of many types. These may be
exterior boundary surfaces or obstacles within a boundary.
A <code>facet</code> may cleve a room into separate acoustic
spaces. An acoustic space may be defined as a volume
bounded by a number of mutually loss transparent planes.
    <br>
Facets may be considered examples of "Faces" in a
computational geometry sense
    <br>
The key information supplied by a
<code>Facet</code> element is the line layout within
a volume, the energy loss across a planar interface and the
normal which defines the side of the plane that is
"the inside" (where the wave is propagating) and the "outsides"
(the wave may be reflected or diffracted at the intersection point).
The inside
will lay along the direction of the normal. Aggregations
of these objects will define the drawing.
*/

   public interface Facet
   {
       /**
        * In FacetImpl the copy carries the vertices and mesh resolution but starts with no mesh
        * points.
        */
       Facet copy ();
       /** loadVertices uploads data from a vector defined entity.
          @param data  input vector of <code>Vec2</code> element objects
    */
    public void loadVertices (Vector data);

    /** addVertex adds a vertex to the growing collection of
       Vec2 addresses that helps define this wall's area.
       The call does nothing once the number of vertices has been exceeded.

        @param vertex  - a vertex of the facet

    */
    public void addVertex (Vec2 vertex);

    /**
       getNumberVertices returns the number of Vec2 objects in this facet.
    */
    public int getNumberOfVertices ();

    /**
       getNumberOfMeshPoints returns the number of mesh points for this facet.
    */
    public int getNumberOfMeshPoints ();

    /**
       getVertices retrieves the vertices describing this facet as
    a series of Vec2 addresses in clockwise arrangement
    @see addVertex
       @return Object[] an address of array of vertices as <code>Vec2</code> objects
    */
    public Object getVertices ();

    /**
        setMeshResolution sets the number of points to measure along each
        axis of the facet.
    */
    public void setMeshResolution (int resolutionA, int resolutionB);

    /**
     * FacetImpl fills points only for three or four vertices, using the resolution from
     * setMeshResolution. Resolution n gives n points along each side.
     */
    public void setMeshPoints ();

    /**
     * FacetImpl returns its live vector, so caller changes alter the facet's mesh. A later
     * setMeshPoints or clearMeshPoints empties the same vector the caller holds.
     */
    public Vector getMeshPoints ();

    public void clearMeshPoints ();

    /**
        getArea returns the area that this facet is defined over
       @return Area the appropriate outline
    */
    public Area getArea ();
   }
