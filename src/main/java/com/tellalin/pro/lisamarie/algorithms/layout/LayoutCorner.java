package com.tellalin.pro.lisamarie.algorithms.layout;

import com.tellalin.pro.geometry.Edge;
import com.tellalin.pro.geometry.Face;
import com.tellalin.pro.geometry.Vec2;

import java.awt.geom.Area;

/**
 * Defines methods used by an algorithm for acquiring specific regions in a given acoustic space
 * for the purpose of determining where there are holes in the predicted coverage in an acoustic
 * space (the representation of this space is a <I>layout</I>)
 */

public interface LayoutCorner
{
	/**
	 * Planar positional vertex
	*/
	public void setPoint( Vec2 point);
	
	/**
	 * Edge to store the geometry (if any- else null) of the corner
	*/
	public void setEdge( Edge v);
	
	/**
	 * set the surface coverage in this node
	*/
	public void setCoverageArea( double v);
	
	/**
	 ** set the surface areas covered by the layout of this node
	*/
	public void setCoveredArea( Area v);
	
	/**
	 ** set the offset of this corner from the surface reference plane
	*/
	public void setOffset( Vec2 v);
	
	/**
	 * Planar positional vertex 
	*/
	public Vec2 getPoint();
	
	/**
	 * May return null when the corner has no edge geometry, as setEdge allows.
	 */
	public Edge getEdge();
	
	/**
	 * @return	A direct reference to the Face to the left of this corner.
	 */
	
	public Face getLeftSurface();
	
	/**
	 * Counterpart of getLeftSurface for the face on the other side of the corner.
	 */
	public Face getRightSurface();
	
	/**
	 ** get the whole surface area covered by the algorithm's layout
	*/
	public double getCoverageArea();
	
	/**
	 ** get the surface areas covered by the layout of this node
	*/
	public Area getCoveredArea();
	
	/**
	 * Unlike getCoveredArea, this is computed for a given angle theta rather than stored.
	 */
	public Area getCoverableArea( double theta );
	
	/**
	 ** get the surface edge offset of this node (normally for flown surfaces)
	*/
	public Vec2	getOffset();
	
	public int getMaxQuadrants();
	
	/**
	 * Prints the corner state for inspection.
	 */
	public void dump();
}
