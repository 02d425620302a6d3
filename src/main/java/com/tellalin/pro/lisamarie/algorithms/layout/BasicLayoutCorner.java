package com.tellalin.pro.lisamarie.algorithms.layout;

import com.tellalin.pro.geometry.Edge;
import com.tellalin.pro.geometry.Face;
import com.tellalin.pro.geometry.Vec2;
import com.tellalin.pro.math.MyMath;

import java.awt.geom.Area;

/**
 * A BasicLayoutCorner holds a surface edge, its corner point and the area
 * loudspeakers placed there can cover. It is intended to provide information to a specific layout scheme.
 * 
 * @see LayoutNode
 */
public class BasicLayoutCorner implements LayoutCorner 
{
   	/** constructor for case where no coverage area is known */
    public BasicLayoutCorner() 
    {
          // coveredArea and offset also stay null. dump() requires setPoint() to be called first.
          point = null;
          edge = null;
          coverageArea = 0.0d;
    }
    
   	/** creates a corner node with coverage area of freespace */
    public BasicLayoutCorner(Area intersectedArea, Edge e) 
    {
          // e must not be null, because its projected point is read at once.
          edge = e;
        
          point = e.getProjectedPoint();
          // coverageArea is not derived from intersectedArea and stays 0 until setCoverageArea().
          coverageArea = 0.0d;
          
          if (intersectedArea != null) {
              // Holds a copy, so later edits to intersectedArea do not reach this corner. A null
              // argument leaves coveredArea null.
              coveredArea = new Area(intersectedArea);
          } 
    }
    
    /** point of the vertex corner */
    public void setPoint(Vec2 p)
    {
        point = p;
    }
   
    public void setEdge(Edge e) 
    {
        edge = e;
    }

    public void setCoverageArea(double value) 
    {
        coverageArea = value;
    }

    public void setCoveredArea(Area area) 
    {
        // Stores the reference as given, unlike the constructor, which copies.
        coveredArea = area;
    }

    public void setOffset(Vec2 p) 
    {
        offset = p; 
    }
    
    /** point of the vertex corner */
    public Vec2 getPoint()
    {
        return point;
    }
    
    public Edge getEdge() 
    {
          return edge;
    }

    public Face getLeftSurface() 
    {
          // Needs edge to be set. Face1 is treated as the left surface and face2 as the right.
          return edge.getFace1();
    }

    public Face getRightSurface() 
    {
          return edge.getFace2();
    }

    public double getCoverageArea() 
    {
          return coverageArea;
    }

    public Area getCoveredArea() 
    {
          return coveredArea;
    }

    public Vec2 getOffset() 
    {
        return offset; 
    }

    /** calculated free space area loudspeakers located at this corner can effectively cover */
    public Area getCoverableArea(double reach)
    {
          return edge.getReachableArea(reach);
    }

    /** Returns the max number of quadrants for a fill satellite to be effective.
     *  The max quadrants are calculated based on the edge's angular sweep.
     */ 
    public int getMaxQuadrants()
    {
        double degrees = edge.getAngularSweep();
      
        // A sweep of up to 90° gives 1 quadrant, up to 180° gives 2 (for example 135° gives 2),
        // and up to 270° gives 3. Anything larger, or NaN, gives 4.
        if (degrees <= 90.0d) {
            return 1; 
        }
        else if (degrees <= 180.0d) {
            return 2; 
        }
        else if (degrees <= 270.0d) {
            return 3; 
        }
      
        return 4;
    }
    
    public void dump() 
    {
          System.out.println("   LayoutCorner: coverage area = " + MyMath.format(coverageArea));
          System.out.print("     point ");
          point.dump();
    }
    
    protected Vec2 point;           // point of vertex  
    protected Edge edge;            // edge on which the vertex is found

    protected double coverageArea;  // area of potential coverage around this corner
    protected Area coveredArea;     // actual area covered by this corner
    protected Vec2 offset;          // slight offset to place module in faces
}
