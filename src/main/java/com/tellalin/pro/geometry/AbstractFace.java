package com.tellalin.pro.geometry;

import com.tellalin.pro.acoustics.Material;
import com.tellalin.pro.acoustics.MaterialLibrary;

import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.util.Iterator;
import java.util.Vector;

/**
 *  <p>Represents a face used to define a solid object in
 *  3D space.</p>
 *  <p>Queries about this face should be answered using this class.</p>
 */
public class AbstractFace implements Face
{
    /**
     *  <p>Constructor for this face.</p>
     *  <p>Passed in a list of points in 3D space and a normal perpendicular to the plane containing the points of this face.</p>
     *  @param points  The set of points that define the face (3D)
     *  @param surfaceNormal A vector that is perpendicular to the plane of this face (3D)
     */
    public AbstractFace( Vec3[] points, Vec3 surfaceNormal )
    {       
        // The plane must exist before init, which converts every point through it.
        plane = new PlaneImpl( points, surfaceNormal );  
        init( points );
    }

    public AbstractFace( Vec3[] points) {
        plane = new PlaneImpl( points );
        init( points );
    }

    /**
     *  Converts the points to the plane's local coordinates, verifies the
     *  conversion, computes area and volume and creates the default region.
     */
    protected void init( Vec3[] points )
   {
	   if( DEBUG_FACE_CONSTRUCTION )
	   {
   		    System.out.println("\nOriginal 3D Verts ( " + points.length + " )" );                            
    		for( int i=0; i < points.length; i++ ) 
            {
                System.out.print(" [" + (i+1) + "] " );
                points[i].dump();                   
            } 
            System.out.println("" );
	    }
	    	

		// The 2D Vertices of this face, described in the local coordinates of the plane
		perimiter = new Vec2[points.length];
		        	
		// Index order is kept, so perimiter[i] is points[i] in the plane's 2D coordinates.
		for( int i=0; i < points.length; i++ )
		{
            perimiter[i] = plane.toLocal(points[i]);
		}   

	    if( DEBUG_FACE_CONSTRUCTION )
	    {
	    	System.out.println("\nConverted 2D Verts ( " + points.length + " )" );                          
	    	for( int i=0; i < points.length; i++ ) 
	              {
		      		System.out.print(" [" + (i+1) + "] ");
		      		perimiter[i].dump();                 
		      	}
	    	System.out.println( "" );    	
	    }
	  
	// Verify
	    	if( DEBUG_FACE_CONSTRUCTION )
	    		System.out.println("\nVerify: back to 3D Verts ( " + points.length + " )" );           
	    	
	    	// Round trip: each vertex mapped back to 3D must land within MIN_ERROR (0.0001) of the
	    	// original. For example, a vertex 0.001 off the plane rejects the whole face.
	    	for( int i=0; i < points.length; i++ )
	    	{
	    		Vec3 testVertex = plane.toWorld(perimiter[i]);
	    		if( DEBUG_FACE_CONSTRUCTION )
	    		{
                    System.out.print        (" [" + (i+1) + "]\n" );
                    points[i].dump();
                    testVertex.dump();                
                }
	    		
	    		double error = testVertex.distance( points[ i ] );               
					   		
		   		if (error > MIN_ERROR || error < -MIN_ERROR)
		   		{
		   			throw new IllegalArgumentException("Error Exceeds Maximum Tollerence");
		   		}	
	    	}   

	    	if( DEBUG_FACE_CONSTRUCTION )
	    		System.out.println("");   	

	    // Both calculations read perimiter and plane, so they must follow the conversion above.
	    calculateArea();
	    calculateVolume();
	   						
		// Every face starts with a single region covering its whole outline.
		SurfaceRegion currentRgn = new SurfaceRegion();   
		regions.add( currentRgn ); 
		
		// The name is passed with its trailing spaces as written.
		String materialName = "Plaster                         ";
		
		MaterialLibrary matLib = MaterialLibrary.theInstance();
		Material match = matLib.findMatch(materialName);				
		currentRgn.setMaterial(match);
			   		
		for (int i=0; i<perimiter.length; i++)
		{	
			// Each vertex is copied, so the region does not share Vec2 objects with perimiter.
			Vec2 point = new Vec2(perimiter[i]);
			currentRgn.addVertex(point);					   		
		}
  
		
		if( DEBUG_FACE )
		{
			System.out.println("\n\n Face Dump\n");
			dump();
			System.out.println("");	
		}
   } 

    /**
     *  <p>Returns calculated volume of this surface plane in cubic units.</p>
     */
    public double getSurfaceVolume()
    {
        return( surfaceVolume );
    }  // getSurfaceVolume

    /**
     *  <p>Returns calculated area of this surface plane in square units.</p>
     */
    public double getSurfaceArea()
    {
        return( surfaceArea );
    }  // getSurfaceArea	

    /**
     *  <p>Calculates the volume of this surface plane.
     *
     *  <p>Volume of this surface plane is calculated using
	 *	vertices in the form of a triangular fan, with a common root point 1.
	 * 	Each triangle's projected area times its average height is added or
	 * 	subtracted depending on the orientation of the triangle.</p>
     */	
    protected void calculateVolume()
    {
       
 		// Reset so that repeated calls do not accumulate.
 		surfaceVolume = 0;
		// The fan pivots on vertex 0, giving triangles (0, i+1, i+2): n vertices make n-2
		// triangles, and fewer than 3 make none. An empty perimiter throws here.
		Vec3 pivot = plane.toWorld( perimiter[0] );
      Vec3 planeNormal = plane.getNorm();

              
       // if normal is horizontal (z component == 0), don't consider it for volume
       if( planeNormal.z() == 0.0 ) 
          return;
       
 		// each section of this multipiece surface contributes
		//  a trianglular section of the overall volume
		
      // calculation is broken into three steps:
      // 1. decompose the surface into triangles
      // 2. determine each triangles contribution to volume
      // 3. assess whether the triangle contributes positive or negative volume
		

        // 1. decompose the surface into triangles
        //    create a collection of triangular sections using the
        //    first vertex of the polygon as the pivot point
      for( int i=0; i < perimiter.length - 2; i++ )
      {
         Vec3 firstPt = plane.toWorld( perimiter[i + 1] );
         Vec3 secondPt = plane.toWorld( perimiter[i + 2] );

            // create two vectors starting at the pivot vertex and pointing to the two adjacent vertices
            // these vectors define a triangular section of this polygon
         
         // vector pointing from the pivot to the adjacent vertex
         Vec3 left = new Vec3( firstPt );
         left.subtractVector( pivot );

         // vector pointing from the pivot to the non-adjacent vertex
         Vec3 right = new Vec3( secondPt );
         right.subtractVector( pivot );

			   // Mean height of the triangle's three corners; for example, z values 0, 0 and 3
			   // give 1.
			   float zHeight = (float)((pivot.z() + firstPt.z() + secondPt.z() )/3); 

			   // a triangle at zero height contributes no volume
			   if( zHeight < .0001 && zHeight > -.0001)
				  continue;                  
			
         // 2. determine each triangles contribution to volume
        // flatten two arrows so no Z axis considered
        // which will result in a vertical vector
        //   if we take the cross product of these two arrows
        left.setZ( 0.0 );
        // With z cleared, the cross product is purely vertical and its length is twice the
        // triangle's footprint in XY. For example, (2,0) × (0,3) gives 6, so the area is 3.
        right.setZ( 0.0 );

        Vec3 crossVector = left.vectorProduct( right );  // vertical vector (Z =abs product)
			
        // 3. assess whether the triangle contributes positive or negative volume
        //    the contribution of each piece to the volume is the product of it's
        //    area and its average height (Z)
        if( crossVector.z() > 0.0 )    // heading in positive direction  (positive volume)
        {
            // The sign follows the triangle's winding seen from above. Each term is rounded to
            // float precision.
            surfaceVolume = surfaceVolume  + (float) (.5 * crossVector.abs() * zHeight);                  
        }
        else                    // heading in negative direction  (negative volume)
        {
            surfaceVolume = surfaceVolume - (float) (.5 * crossVector.abs() * zHeight);          
        }            
      }     
  		
      // discard out-of-range results
      if( surfaceVolume > 99999999.999 || surfaceVolume < -99999999.999 )
      {
          // Totals whose magnitude exceeds about 1e8 are replaced by 0.
          surfaceVolume = 0; 
      }

     
	}  

    /**
     *  <p>Calculates the area of this surface plane.
     *
     *  <p> Area of a surface plane is calculated
	 *  using vertices in the form of a triangular fan, with a common root point 1
	 * 	and areas are calculated using a vector approach which allows us to use negative
	 * 	signs for any area of a triangular section going the opposite direction.</p>
     */		
	protected void calculateArea()
	{
        // This adds onto surfaceArea, so it relies on the field starting at 0 and on being called
        // once.
        Vec3 pivot = plane.toWorld( perimiter[0] );
				
		for( int i=0; i < perimiter.length - 2; i++ )
		{
			 // create two vectors starting at the pivot vertex and pointing to the two adjacent vertices
		     // these vectors define a triangular section of this polygon
		
			 Vec3 left = new Vec3( plane.toWorld( perimiter[i + 1] ) );

             // vector pointing from the pivot to the adjacent vertex
			 left.subtractVector( pivot );
			 Vec3 right = new Vec3( plane.toWorld( perimiter[i + 2] ) );
            
             // vector pointing from the pivot to the non-adjacent vertex
			 right.subtractVector( pivot );

		     // cross product
			 Vec3 crossVector = left.vectorProduct( right );
            
			 Vec3 planeNormal = plane.getNorm();
			 
			 // A triangle counts positive when its winding agrees with the plane normal. For
			 // example, a 2×2 square gives two triangles of area 2 each, for a total of 4.
			 if( planeNormal.scalarProduct(crossVector) > 0.0 )
			 {
                 // Rounded through float before being stored as double.
                 surfaceArea += (double)(float)(.5 * crossVector.abs());                  
			 }
			 else
			 {
			   surfaceArea -= (double)(float)(.5 * crossVector.abs()); 		   			
			 }
		}
		
		// discard out-of-range results
		if( surfaceArea > 99999999.999 || surfaceArea < -99999999.999 )
		{
			surfaceArea = 0; 
		}

		// An outline wound against the normal nets negative and is clamped to 0.
		if( surfaceArea < 0 )
			surfaceArea = 0;
	}	

	public void dump()
	{
		
		for (int i=0; i<perimiter.length; i++)
		{	
            Vec3 vert = new Vec3( plane.toWorld( perimiter[i] ) );

            vert.dump();
       }	

       plane.dump();
	}  
    
      // Direct reach estimations
      /**
     * Returns the area on the horizontal plane reachable from the footprint
     * of this face, or null if this face has no usable footprint.
     * 
     * @param reach
     * @return Actual reach for reflection
     */

    public Area getReachableArea( double reach )
    {
	  	if( DEBUG_REACH )
	  	{
	  		Vec3 n = plane.getNorm();
	  		System.out.print("\n>> getReachableArea: reach = " + reach + ", normal: " );
	  		n.dump();			
	  	}
	  	  			
	    Vec2 reachRect[] = new Vec2[4];
      Vec2 footprint[] = getFootPrint();

      if( footprint == null )
          return( null ); 

      // Null unless the face is a vertical quadrilateral whose corners pair up into two vertical
      // edges.
      return( getReachableArea( footprint[0], footprint[1], reach ) );
    }


    /**
     * Returns the rectangle on the horizontal plane spanned by the given
     * footprint and the surface normal scaled to the reach.
     *
     * @param p1  first point of the foot print on this face
     * @param p2 second point of the footprint on this face
     * 
     * @param reach
     * @return Actual reach for reflection
     */

      public Area getReachableArea( Vec2 p1, Vec2 p2, double reach )
      {
        if( DEBUG_REACH )
        {
            Vec3 n = plane.getNorm();
            System.out.print("\n>> getReachableArea: reach = " + reach + ", normal: " );
            n.dump();           
        }

        Vec2 reachRect[] = new Vec2[4];

        // The order p1, p2, p2+n, p1+n walks around the rectangle without crossing itself. For
        // example, p1 (0,0), p2 (4,0), normal (0,1,0) and reach 3 give (0,0), (4,0), (4,3), (0,3).
        reachRect[ 0 ] = new Vec2(p1);
        reachRect[ 1 ] = new Vec2(p2);
        reachRect[ 2 ] = new Vec2(p2);
        reachRect[ 3 ] = new Vec2(p1);

            // offset the far side of the rectangle by the surface
            // normal scaled to the reach, projected onto the horizontal plane
        Vec3 normal = new Vec3( plane.getNorm() );
        
        normal.multiplyByScalar(reach);

        // The normal's z is dropped; on a vertical face it is within ±0.001, so the offset is
        // nearly the full reach.
        Vec2 projectedNormal = new Vec2(normal.x(), normal.y());

        reachRect[ 2 ].addVector( projectedNormal );
        reachRect[ 3 ].addVector( projectedNormal );
       
   		if( DEBUG_REACH )
   		{
   			System.out.println("  Final Reach Rectangle:");
   			for( int i=0; i < 4; i++)
   			{
   				System.out.print("    vert [" + i + "] ");
   				reachRect[ i ].dump();      			
   			}
            System.out.println("\n\n\n\n\n\n");
        }

            // cast vectors into the GeneralPath format so we can use them
            // in the AWT space Area
        GeneralPath rectangle = new GeneralPath();       
        for( int j=0; j < reachRect.length; j++ )
        {
           if( j == 0 )
           {
                // GeneralPath takes float coordinates, so positions are rounded to float.
                rectangle.moveTo( (float)reachRect[j].x(), (float)reachRect[j].y() );
           }
           else
           {
                rectangle.lineTo( (float)reachRect[j].x(), (float)reachRect[j].y() );
           }               
        }
        rectangle.closePath();

        return( new Area( rectangle )  );        
      }


      public Vec2[] getFootPrint()
      {
         // Only four-vertex faces have a footprint.
         if( perimiter.length != 4 )
         {
            if( DEBUG_REACH )
            {
                System.out.println(" << abort getReachableArea; must be a quadralateral");
            }
            return( null );       
        }       
         
          // reachable surface must be vertical
         if( !isVertical() )
         {
           if( DEBUG_REACH )
           {
                System.out.println(" << abort getReachableArea; must be a vertical");
           }
            
            return( null ); 
        }

            // project the vertices onto the horizontal plane
            // to find the two footprint points of this surface
         int pointsFound = 0;           

         Vec2 reachRect[] = new Vec2[4];

         for( int i =0; i < perimiter.length; i++ )
         {
            Vec3 vertex = plane.toWorld( perimiter[i] );

            // Dropping z collapses each vertical edge into a pair of nearly coincident 2D points.
            reachRect[i] =  new Vec2(vertex.x(), vertex.y());

            if( DEBUG_REACH )
            {
                System.out.print( "  3D vert ["+i+"]  " );
                vertex.dump();
                System.out.print( "  2D vert ["+i+"]  " );
                reachRect[i].dump();            
            }
         }


          /*
               0--------------3
               |              |
               |              |
               |              |
               1--------------2
          */

          // the vertices may be wound either way, so the vertical
          // edges may be 0-1 and 2-3 or 1-2 and 0-3
        if( match( reachRect[0], reachRect[1] ) )
        {
            // match treats points closer than 0.1 (squared distance under 0.01) as the same. When
            // 0 and 1 coincide, 2 and 3 must also coincide while 0 and 3 differ.
            if( !match( reachRect[2], reachRect[3] ) || match( reachRect[0], reachRect[3] ) ) 
            {
                return( null );
            }

            // Slot 0 takes vertex 3's position, so the footprint is the two distinct ends, taken
            // from 3 and 1.
            reachRect[ 0 ].set( reachRect[3] );
         }
         else if( match( reachRect[1], reachRect[2] ) )
         {
            // Here the vertical edges are 1-2 and 0-3, so 0 and 1 are already the two ends.
            if( !match( reachRect[0], reachRect[3] ) ) 
            {
                return( null );
            }
         }
         else
         {
            return( null );
         }

         Vec2 footprint[] = new Vec2[2];
         footprint[ 0 ] = new Vec2( reachRect[0] );
         footprint[ 1 ] = new Vec2( reachRect[1] );

         return( footprint );
      }


         // whether two projected points coincide
      private boolean match( Vec2 one, Vec2 two )
      {
          // pretty loose tolerance match
         if( one.distanceSqrd( two ) < .01 )
            return( true );
         else
            return( false );
      }

      public boolean isVertical()
      {
        Vec3 norm = plane.getNorm();
        // Vertical means the normal's z lies within ±0.001.
        if( norm.z() < .001 && norm.z() > -.001 )
            return( true );
        else
            return( false );        
      }

      public boolean isAxisXAlligned()
      {
        if( !isVertical() )
            return( false );

        Vec3 norm = plane.getNorm();

        // For a vertical face, a normal with x near 0 points along Y, so the face runs along the X
        // axis.
        if( norm.x() < .001 && norm.x() > -.001 )
            return( true );
        else
            return( false );            
      }

      public boolean isAxisYAlligned()
      {
        if( !isVertical() )
            return( false );

        Vec3 norm = plane.getNorm();

        // For a vertical face, a normal with y near 0 points along X, so the face runs along the Y
        // axis.
        if( norm.y() < .001 && norm.y() > -.001 )
            return( true );
        else
            return( false );            
      }

      public Vec3 getSurfaceNormal(){
    	// A fresh copy, so callers may scale or add to it without changing the plane's normal.
    	return( new Vec3( plane.getNorm() ) );

      }

    public Plane getPlane(){
      	return( plane );   	
        }
    
    public boolean containsPoint(Vec3 point){
    	
    	if( !plane.onPlane(point) )  {
    		if( debug_contain )
    			System.out.println("\n\nFace.onPlane = FALSE\n");
    		return( false );
    		}
    	if( debug_contain )
    		System.out.println("\n\nFace.onPlane = TRUE\n");
    		

    	// Regions hold plane-local coordinates, so the point is converted before testing.
    	Vec2 projectedPoint = plane.toLocal(point);
    

		// True if any region contains the point, so overlapping regions do not matter.
		for (Iterator iter = regions.iterator(); iter.hasNext();) {
			Region2D region = (Region2D) iter.next();
			
			if( region.containsPoint(projectedPoint) )
				return( true );
		}
			
    	return( false );
    }
     
	/**
	 * 	Regions associated with this face.
	 */
	protected Vector regions = new Vector();
	protected Vec2 perimiter[];

    protected Plane plane;  

    static double MIN_ERROR = 0.0001;

    static boolean DEBUG_FACE = false;
    static boolean DEBUG_REACH = false;
    static boolean DEBUG_FACE_CONSTRUCTION = false;    
    
    protected boolean debug_contain = false;
       
	
	/**
	 * 	Volume of this panel
	 */
	double surfaceVolume; 
	
	/**
	 *  Surface Area of this panel
	 */	
	double surfaceArea;	   
}
