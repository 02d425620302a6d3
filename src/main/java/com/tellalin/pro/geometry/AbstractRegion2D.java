package com.tellalin.pro.geometry;

import java.awt.geom.Area;
import java.util.Iterator;
import java.util.Vector;

/**
 *   In the case of a <code>Region2D</code>, it is an arbitrary area on the plane.
 *   The most common region is a wall upon which sound is cast and
 *   in which it strikes an absorber in the form of a material.
 */
public abstract class AbstractRegion2D implements Region2D
{
    protected Plane plane;

    /**
     * Returns a new <code>SurfaceRegion</code> with the vertices of this region.
     */
    public Region2D copy()
    {
        // The copy is always a SurfaceRegion, whatever the runtime class; plane and area are not
        // carried over.
        Region2D region = new SurfaceRegion();
        
        for (Iterator iter = vertices.iterator(); iter.hasNext();) {
            Vec2 v = (Vec2) iter.next();
            region.addVertex(v);
        }
        
        return region;
    }
    
    /**
     * Add a vertex to this region.
     * @param vertex
     *            The 2D coordinate of the vertex about the plane. 
     */  
    public void addVertex(Vec2 vertex){
        // Stores a copy, so later changes to the caller's vector do not move this region.
        Vec2 v = new Vec2(vertex);
        vertices.add(v);
    }
    
    /**
     * Returns the current number of vertices in this region. 
     * @return
     *        The number of vertices in this region.
     */
    public int getNumberOfVertices(){
        return vertices.size();     
    }
    
    /**
     * Returns all of the vertices in this collection.
     * @return  Array of <code>Vec2</code> representing each vertex of
     *       collection or null if none exist.
     */
    public Vec2[] getVertices(){
         
        // An empty region gives null, not an empty array.
        if(vertices.size() < 1) return null;
        
        Vec2[] data = new Vec2[vertices.size()];
        data = (Vec2[]) vertices.toArray(data);
        return data;
    }
    
    public boolean containsPoint(Vec2 point){    	
    	Area a = null;
    	// A cached Poly2D is used when set; otherwise the area is rebuilt from the vertices on
    	// every call.
    	if( area != null ){
          a = area.getArea();    
        }
        else{
          a = Poly2D.buildArea(vertices);	
      }    	
    	
    	if( debug_contain ){
    		System.out.print("\n\nRegion2D.containsPoint ");
    	    point.dump();
    	    System.out.println("  area:" );
            Poly2D.dumpArea(a); 
        }
    	
    	return( a.contains(point.x(), point.y() ) );
    }

      

    
    /**
     * Vector of vertices that represent this region in the plane's local
     * coordinate system.
     * 
     * @link aggregation
     */
    protected Vector vertices = new Vector();
    
    protected Poly2D area;

    protected boolean debug_contain = false;

    
}
