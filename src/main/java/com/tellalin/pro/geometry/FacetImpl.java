package com.tellalin.pro.geometry;

import java.awt.geom.Area;
import java.util.Iterator;
import java.util.Vector;

/** The <code>FacetImpl</code> class is the basic implementation of
the <code>Facet</code> interface: a quadrilateral (or triangle)
element that is positioned in 3-d space. This object is
instantiated as a bounded region describing a three dimensional
drawing such as a "cliff", slanted ceiling, door, partition, etc.
Or, objects may be formed from groups of facet objects, such
as a box, chair or sofa (the tesselation issue) ...
a flat face
    <br>
A <code>Facet</code> is essentially
a polygonal (quadralateral or triangular) element that
can be built into a boundary of many types. These may be
exterior boundary surfaces or obstacles within a boundary.
A <code>Facet</code> may cleve a room into separate acoustic
spaces. An acoustic space may be defined as a volume
bounded by a number of mutually loss transparent planes.
    <br>
Facets may be considered examples of "Faces" in a
computational geometry sense

*/


   public class FacetImpl implements Facet
   {
       /** construct a facet with the supplied area
     * @param area the Area of this Facet
     */
    public FacetImpl (Area area)
    {
       this.area = new Poly2D (area);
    }

    /**
     * meshPoints start empty in the copy; call setMeshPoints on it to rebuild them.
     */
    public Facet copy ()
    {
       Facet facet = new FacetImpl (area.getArea ());
       Iterator verts = vertices.iterator ();
       while (verts.hasNext ())
       {
           Vec2 point = (Vec2) verts.next ();
           facet.addVertex (point);
       }
       facet.setMeshResolution (meshResolutionA, meshResolutionB);
       return facet;
    }

    /** loadVertices uploads data from a vector defined entity.
          @param vertices  input vector of <code>Vec2</code> element objects
    */
    public void loadVertices (Vector  vertices)
    {
        // Unlike addVertex, this appends every element with no cap and keeps existing vertices. A
        // non-Vec2 element throws ClassCastException part way, leaving earlier elements added.
        Iterator verts = vertices.iterator ();
        while (verts.hasNext ())
        {
           Vec2 vert = (Vec2) verts.next ();

           Vec2 point = new Vec2 (vert);
           this.vertices.add (point);
        }
    }

    /** addVertex adds a copy of a vertex to the growing collection of
       Vec2 addresses that helps define this wall's area.
       The call does nothing once the facet already holds four vertices.
      @param vertex  - a vertex of the facet

    */
    public void addVertex (Vec2 vertex)
    {
        if (vertices.size () >= 4)
            return;

        Vec2 point = new Vec2 (vertex);
        vertices.add (point);
    }

    /**
       getNumberVertices returns the number of Vec2 objects in this facet.
    */
    public int getNumberOfVertices ()
    {
        return vertices.size ();
    }

    /**
       getNumberOfMeshPoints returns the number of mesh points for this facet.
    */
    public int getNumberOfMeshPoints ()
    {
        return meshPoints.size ();
    }

    /**
        getVertices retrieves the vertices describing this facet as
    a series of Vec2 addresses in clockwise arrangement
    @see addVertex
       @return Object[] an address of array of vertices as <code>Vec2</code> objects
    */
    public Object getVertices ()
    {
        return ( vertices.toArray ());
    }

    /**
        setMeshResolution does what you think.
        Sets the number of points to measure along each
        axis of the facet.
       @param resolutionA int  input parameter
       @param resolutionB int  input parameter
    */
    public void setMeshResolution (int resolutionA, int resolutionB)
    {
        // Only resolutionA drives the fill methods, as the point count along every side.
        // resolutionB is kept only so copy can pass it on.
        meshResolutionA = resolutionA;
        meshResolutionB = resolutionB;
        resolution = resolutionA;
    }

    /**
        setMeshPoints constructs the points on the face
        of the facet to be measured (dense sampling)
    */
    public void setMeshPoints ()
    {
        // Clearing first keeps repeated calls from stacking points. Any vertex count other than 3
        // or 4 leaves the mesh empty.
        meshPoints.clear ();
        if (isTriangle ())
            fillTriangle ();
        else if (isQuadrilateral ())
        {
            if ( isParallelipiped ())
            {
                fillParallelipiped ();
            }
            else  // fill these using linear interpolation
            {
               fillQuadrilateral ();
            }

        }
    }

    /**
        getMeshPoints returns a reference to the internal vector of points
    */
    public Vector getMeshPoints ()
    {
        return meshPoints;
    }

    public void clearMeshPoints ()
    {
        meshPoints.clear ();
    }

    /**
        getArea returns the area that this facet is defined over
       @return Area the appropriate outline
    */
    public Area getArea ()
    {
       return area.getArea ();
    }

      // floor, walls are quadrilateral
     private boolean isParallelipiped ()
     {
         // Compares squared lengths of opposite sides 0/2 and 1/3 exactly. Any difference, however
         // small, sends the facet to fillQuadrilateral.
         return (edgeLengthSqrd (0) == edgeLengthSqrd (2)) &
                (edgeLengthSqrd (1) == edgeLengthSqrd (3));
     }

     private boolean isTriangle ()
     {
         return (vertices.size () == 3);
     }

     private boolean isQuadrilateral ()
     {
         return (vertices.size () == 4);
     }

     // must be packed lengths
     private double edgeLength (int edge)
     {
         // Edge i runs from vertex i to vertex i+1, wrapping so the last edge closes on vertex 0.
         // Edge 3 of a quadrilateral joins vertices 3 and 0.
         Vec2 p1 = (Vec2) vertices.elementAt (edge);
         int next = edge + 1;
         if (next >= vertices.size ())
             next = 0;
         Vec2 p2 = (Vec2) vertices.elementAt (next);
         return p2.distance (p1); // everything is packed
     }
     private double edgeLengthSqrd (int edge)
     {
         Vec2 p1 = (Vec2) vertices.elementAt (edge);
         int next = edge + 1;
         if (next >= vertices.size ())
             next = 0;
         Vec2 p2 = (Vec2) vertices.elementAt (next);
         return p2.distanceSqrd (p1); // everything is packed
     }

     /**
      * Rows start on the side 0 to 3 and end on the side 1 to 2, each row split into resolution
      * points. Resolution 5 gives 5 rows of 5, 25 points, including all four corners.
      */
     private void fillQuadrilateral ()
     {
         Vec2 bot = (Vec2) vertices.get (0);
         Vec2 top = (Vec2) vertices.get (1);

         Vec2 bVec = new Vec2 ((Vec2) vertices.get (3));
         Vec2 tVec = new Vec2 ((Vec2) vertices.get (2));
         bVec.subtractVector (bot);
         tVec.subtractVector (top);
         //     divide the two incremental vectors
         bVec.divideByScalar (resolution - 1);
         tVec.divideByScalar (resolution - 1);

    //     put an element along the path (stepA)
         Vec2 point = new Vec2 (bot);
         Vec2 start = new Vec2 (point);
         Vec2 endpt = new Vec2 (top);

         for (int index = 0, i = 0; i < resolution; i++)
         {
             // put an element along the path (stepA)
             Vec2 del = new Vec2 (endpt);
             del.subtractVector (start);
             // Each row gets its own step because the two opposite sides may differ in length.
             del.divideByScalar (resolution - 1);
             for (int j = 0; j < resolution; j++, index++)
             {
                 Vec2 p = new Vec2 (point);
                 meshPoints.add (p);
                 point.addVector (del);
             }
             start.addVector (bVec);
             endpt.addVector (tVec);
             point.set (start);
         }
     }

    /**
     * Each row holds one point fewer than the last. Resolution 4 gives 4+3+2+1 = 10 points,
     * resolution*(resolution+1)/2 in general.
     */
    private void fillTriangle ()
    {
//      get the two edge vectors
        Vec2 xVec = new Vec2 ((Vec2) vertices.get (1));
        Vec2 yVec = new Vec2 ((Vec2) vertices.get (2));
        Vec2 rVec = new Vec2 ((Vec2) vertices.get (2));
        rVec.subtractVector (xVec);
        xVec.subtractVector ((Vec2) vertices.get (0));
        yVec.subtractVector ((Vec2) vertices.get (0));

    // get side lengths
        double xLen = xVec.abs ();
        double yLen = yVec.abs ();
        double rLen = rVec.abs ();

    //     divide sides by number of steps
        xVec.divideByScalar (resolution - 1);
        yVec.divideByScalar (resolution - 1);
        rVec.divideByScalar (resolution - 1);

        // The origin is the vertex opposite the longest side. xVec and yVec are re-aimed so both
        // run from it along the two sides that meet there, and the last point of every row then
        // lies on the longest side.
        Vec2 origin;

    //      start from the vertex opposite the longest side
    //       if width is longest vector
        if ((rLen >= xLen) && (rLen >= yLen))
        {
            origin  = new Vec2 ((Vec2) vertices.get (0));
        //      no changes to other vectors
        }
    //      if height is longest
        else if ((yLen >= xLen) && (yLen >= rLen))
        {
            origin  = new Vec2 ((Vec2) vertices.get (1));
            yVec.set (xVec);
            yVec.multiplyByScalar (-1);   //flip sign
            xVec.set (rVec);
        }
    //      hypotenuse is longest
        else
        {
            origin  = new Vec2 ((Vec2) vertices.get (2));
            xVec.set (yVec);
            xVec.multiplyByScalar (-1);   //flip sign
            yVec.set (rVec);
            yVec.multiplyByScalar (-1);   //flip sign
        }

    //     put element at base of triangle in go upwards to apex
        Vec2 point = new Vec2 (origin);

    // put an element along the path (stepA)
        Vec2 start = new Vec2 (point);
        for (int index = 0, i = 0; i < resolution; i++)
        {
            for (int j = 0; j < resolution - i; j++, index++)
            {
               Vec2 p = new Vec2 (point);
               meshPoints.add (p);
               point.addVector (xVec);
            }
        // reset starting point up the height of the triangle
            start.addVector (yVec);
            point.set (start);
        }
    }

    /**
     * The grid runs along edges 0 to 1 and 0 to 3 and reaches vertex 2 only as their sum.
     * Resolution 3 gives 9 points.
     */
    private void fillParallelipiped ()
    {
//     get origin of floor
        Vec2 origin = (Vec2) vertices.get (0);
//      get the two edge vectors
        Vec2 xVec = new Vec2 ((Vec2) vertices.get (1));
        Vec2 yVec = new Vec2 ((Vec2) vertices.get (3));
        xVec.subtractVector ((Vec2) vertices.get (0));
        yVec.subtractVector ((Vec2) vertices.get (0));

//     divide the two incremental vectors
        xVec.divideByScalar (resolution - 1);
        yVec.divideByScalar (resolution - 1);

//     put an element along the path (stepA)
        Vec2 point = new Vec2 (origin);

        Vec2 start = new Vec2 (point);
        for (int index = 0, i = 0; i < resolution; i++)
        {
           for (int j = 0; j < resolution; j++, index++)
           {
               Vec2 p = new Vec2 (point);
               meshPoints.add (p);
               point.addVector (xVec);
           }
        // reset starting point up the height of the facet
           start.addVector (yVec);
           point.set (start);
        }
    }

    // class data
    private Vector vertices = new Vector ();
    /**
     * Filled by setMeshPoints and handed out by reference from getMeshPoints.
     */
    private Vector meshPoints = new Vector ();
    private Poly2D area;
    /**
     * Set together by setMeshResolution; resolution always mirrors meshResolutionA.
     */
    int meshResolutionA;
    int meshResolutionB;
    int resolution;

   }
