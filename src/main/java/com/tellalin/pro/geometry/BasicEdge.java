package com.tellalin.pro.geometry;

import java.awt.geom.Area;
import java.util.Vector;

/**
 * Defines the point at which two <code>AbstractFace</code> instances
 * intersect.
 */
public class BasicEdge implements Edge
{  
  /**
   * Constructor for an edge in 3D space.
   * 
   * @pre The points lie in the planes of each of the faces.
   * @param f1
   *            The first face the makes up the edge.
   * @param f2
   *            The second face the makes up the edge.
   * @param p1
   *            The first point defining the length of the edge in 3D space.
   * @param p2
   *            The second point defining the length of the edge in 3D space.
   */
  public BasicEdge(Face f1, Face f2, Vec3 p1 , Vec3 p2)
  {
    // Faces are assigned before the checks so that dump can print them if a check fails.
    face1 = f1;
    face2 = f2;
    
    // Copied, so later changes to the caller's vectors do not move the edge.
    point1 = new Vec3(p1);
    point2 = new Vec3(p2);
    
    Plane f1Plane = f1.getPlane();
    Plane f2Plane = f2.getPlane();
    
    // Each endpoint must lie on both planes; the first check that fails dumps and throws.
    if( !f1Plane.onPlane( p1 ) )
    {
        dump();
        throw( new IllegalArgumentException(
                  "Edge construction, first point not in plane of first face" ) );
    }
    if( !f2Plane.onPlane( p1 ) )
    {
        dump();
        throw( new IllegalArgumentException(
                  "Edge construction, first point not in plane of second face" ) );
    }
    if( !f1Plane.onPlane( p2 ) ){
        dump();
        throw( new IllegalArgumentException(
                  "Edge construction, second point not in plane of first face" ) );
    }
    else if( !f2Plane.onPlane( p2 ) )
    {
        dump();
        throw( new IllegalArgumentException(
                  "Edge construction, second point not in plane of second face" ) );
    }
    // Runs only after both endpoints have passed the plane checks.
    setCoplanarity();
    if ( debug_construction )test();
  }
  
  /**
   * Calculates the coplanarity of this <code>Edge</code>
   * by determining if the normals of its two defining Faces are equal.
   */
  protected void setCoplanarity()
  {
    Vec3 n1 = face1.getSurfaceNormal();
    n1.subtractVector( face2.getSurfaceNormal() );
    double dist = n1.abs2();
    // Only near-equal normals count as coplanar; the difference measure must be under MIN_ERROR.
    coplanar = dist <MIN_ERROR && dist > -MIN_ERROR;    
  }

   public void dump()
   {
		System.out.println( "\n\n+ + + + + + + + + + + + + + + + + + + + + + + + + +\n" );
		System.out.println( "Edge Dump, Coplanarity = " + coplanar );
        
        System.out.print  ( "  Point 1: "  );
        point1.dump();
        System.out.print  ( "  Point 2: "  );
        point2.dump();

        System.out.println("  Face 1: ");
        face1.dump();
        System.out.println("  Face 2: ");
        face2.dump();
        
		System.out.println("\n+ + + + + + + + + + + + + + + + + + + + + + + + + +\n\n" );        
   }
   

  // Edge Reach Query Interface
  
  /**
   * Gets the reach area for this edge.
   * 
   * @post Edges making up faces which are co-planar will not give any reach
   *       value.
   * 
   * @param reach
   *            The overall reach value to use for this edge.
   * @return The reach <code>Area</code> associated with this edge.
   */
  public Area getReachableArea(double reach){
      Vec2 point = getProjectedPoint();
      // Only vertical edges between non-coplanar faces have a reach wedge.
      if (point == null)
        return null;
      
      if (coplanar){
        // co-planar faces have no edge reach
        return null;
      }
      
      // surface normals adjusted for reach
      Vec3 np1 = face1.getSurfaceNormal();
      Vec3 np2 = face2.getSurfaceNormal();
      
      np1.multiplyByScalar(reach);
      np2.multiplyByScalar(reach);
      
      // np1 and np2 become points: point1 moved by each normal scaled to the reach.
      np1.addVector(point1);
      np2.addVector(point1);
      
      // vector from point1 to midpoint of reached vectors.
      Vec3 mid = new Vec3(np1);
      mid.addVector(np2);
      mid.multiplyByScalar(.5);
      
      // calc formula helpers
      double L1 = point1.distance(mid);
      // D is half the chord squared over L1. L1 + D equals reach / cos(half the angle between the
      // normals), which places the apex where the tangents at np1 and np2 meet. For example,
      // perpendicular normals with reach 10 give L1 = D ≈ 7.07 and an apex 14.14 out.
      double D = np1.distanceSqrd(mid)/L1;
      Vec3 bisector = getBisector();
      
      bisector.multiplyByScalar(L1+D);
      bisector.addVector(point1);
      
      // determine if the wedge is pointing into or out from the surfaces
      boolean inside = isInside();
      
      // collect the vertices of the wedge
      Vector verts = new Vector();
      verts.add( projectedPointOntoHorizontalPlane( point1 ));
      
      // The vertex order depends on isInside, so the wedge's winding changes with the corner type.
      if( inside )
        verts.add( projectedPointOntoHorizontalPlane( np2 ) );
      else
        verts.add( projectedPointOntoHorizontalPlane( np1 ) );
      
      verts.add( projectedPointOntoHorizontalPlane( bisector ) );
      
      if( inside )
        verts.add( projectedPointOntoHorizontalPlane( np1 ) );
      else
        verts.add( projectedPointOntoHorizontalPlane( np2 ) );
      
      // build the area from the vertices
      return Poly2D.buildArea( verts );

  }
  
  /**
   * Returns the projected point on the horizontal plane.  This is necessary for
   * calculating reach areas for this edge of a polygon in 3D space.
   * 
   * @pre Both endpoints of the edge have the same X,Y values.
   * 
   * @return The projected point on the horizontal plane based on the same X,Y
   *         values of each endpoint, or null if the edge is not vertical.
   */
  public Vec2 getProjectedPoint(){
    // Exact equality of x and y is required (see isVertical), with no tolerance.
    if (!isVertical()){
      if( DEBUG_REACH ) System.out.println(" << abort getReachableArea; must be a vertical");
      return( null );        
    }    
    return new Vec2(point1.x() , point1.y());
  }
  
  /**
   * Projects the given point onto the horizontal plane using its own X and Y
   * values.
   * 
   * @param p
   *  The point to project
   * @return The projected point as a <code>Vec2</code>
   */
  private Vec2 projectedPointOntoHorizontalPlane(Vec3 p){
    return new Vec2( p.x() , p.y() );
  }
  
  
  /**
   * Returns whether both endpoints of this edge share the same X and Y values.
   */
  public boolean isVertical(){
      // An exact comparison; endpoints differing by any rounding are not vertical.
      return point1.x() == point2.x() && point1.y() == point2.y();
  }
  
  
  /**
   *  Returns the length of this edge.
   */
  public double getLength(){
      return(point1.distance(point2));
  } 
  
  /**
   * Returns the unit direction of this edge from the first to the second point.
   */
  public Vec3 getEdgeDirection(){
      Vec3 dir = new Vec3( point2 );
      dir.subtractVector(point1);        
      dir.norm();
      return dir;
  }

  /**
   *  <p>Returns unit vector of the bisector of the normals at this edge.</p>
   */
  public Vec3 getBisector(){
      Vec3 bisector = face1.getSurfaceNormal();
      bisector.addVector( face2.getSurfaceNormal() );
      bisector.norm();
      return( bisector );
  } 

    /**
     *  Returns angular sweep in degrees of the wedge along this edge.
     */
  public double getAngularSweep()
  {
	 	Vec3 n1 = face1.getSurfaceNormal();
        double dot = n1.scalarProduct( face2.getSurfaceNormal() );

        // Math.acos returns NaN if rounding pushes the dot product outside [-1, 1].
        double innerAngleRadians = Math.acos(dot);

            // angle between the normals, adjusted for inside or outside corners
        double sweepAngle = Math.toDegrees( innerAngleRadians );
        
        // For example, perpendicular normals give 90 degrees for an inside corner and 270 for an
        // outside one.
        if(isInside())
          sweepAngle = 180 - sweepAngle;
        else
           sweepAngle = 180 + sweepAngle;
        
        return( sweepAngle );
  } // getAngularSweep
  
  /**
   * @return Whether or not the faces of this <code>Edge</code> are inside
   * or outside of one another.  <b>true</b> if they are an inside corner,
   * <b>false</b> if they are an outside corner.
   **/
  public boolean isInside(){
      // inside if the Z portion of the face normal's product is negative.
      Vec3 n = face1.getSurfaceNormal().vectorProduct( face2.getSurfaceNormal() );
      
      // Swapping face1 and face2 reverses the cross product and so inverts this result.
      return n.z() < 0;
  }
  
  // Accessors
  public Face getFace1(){ return face1; }
  public Face getFace2(){ return face2; };
 
  
  /**
   * Tests if the edge is functioning properly.
   */
  private void test(){
      System.out.println( "\n\nVVVVVVVVVVVVVVVVVVVVVVV\nEdge Test" );
      
      System.out.println( "Coplanarity = " + coplanar );
      System.out.println( "Inside corner = " + isInside() );
      System.out.println( "Is Vertical = " + isVertical() );
      System.out.println( "Length = " + getLength() );
      System.out.println( "Angular Sweep = " +getAngularSweep() );
      
      System.out.print( "Projected Point = " );
      getProjectedPoint().dump();
      
      System.out.print( "Edge Direction = " );
      getEdgeDirection().dump();
      
      System.out.print( "Bisector Direction = " );
      getBisector().dump();
      

      System.out.println("Reachable Area (10.0):");
      Poly2D.dumpArea(getReachableArea( 10.0 ));
 
      System.out.println( "\nEnd Edge Test\n^^^^^^^^^^^^^^^^^^^^^^^^^^^\n");      
  }
  
	/**
	  * Max error tolerance threshold for determining real geometry problems.
	  */
	 static double MIN_ERROR = 0.0001;		
  
  /**
   * Reference to the first Face that defines this Edge
   */
  protected Face face1;
  
  /**
   * Reference to the second Face that defines this Edge
   */
   protected Face face2;

   /**
    * First point in drawing space where this Edge starts
   */
  protected Vec3 point1;
  
  /**
    * Second point in drawing space where this Edge finishes
   */
  protected Vec3 point2;

  /**
   * Indicates whether the two Faces that make up this Edge lie in the same plane.
   * (i.e., the normal of each Face that makes up this Edge is the same or close enough)
   */
  protected boolean coplanar;

  private boolean DEBUG_REACH = false;
  private boolean debug_construction = false;
}
