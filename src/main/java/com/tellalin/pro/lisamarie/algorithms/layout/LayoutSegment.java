package com.tellalin.pro.lisamarie.algorithms.layout;

import com.tellalin.pro.geometry.Face;
import com.tellalin.pro.geometry.Vec2;

import java.awt.geom.Area;

/** * Defines the methods and content of a class that encapsulates acoustic segment
 * data of particular use in a region mapping layout algorithm. 
 */

public interface LayoutSegment
{
	/**
	 * The start and end points are what getLength measures between.
	 */
	public void setStartPoint( Vec2 pos);
	
	public void setEndPoint( Vec2 pos);
	
	/**
	 * Face object representing a segment on which to add loudspeakers
	*/
	
	public void setSurface( Face s);
	
	/**
	 * set the whole surface area covered by the algorithm's layout
	*/
	public void setCoverageArea( double v);
	
	/**
	 * set the surface areas covered by the layout of this node
	*/
	
	public void setCoveredArea( Area v);
	
	/**
	 * set the surface edge offset of this node (normally for flown surfaces)
	*/
	
	public void setOffset( Vec2 v);
	
	/**
	 * Returns what setStartPoint stored.
	 */
	public Vec2 getStartPoint();
	
	public Vec2 getEndPoint();
	
	/**
	 * @return The length of the segment, just the distance between the start and the end points.
	*/
	
	public double getLength();
	
	/**
	 * @return	A direct reference to the Face of this segment
	*/
	
	public Face getSurface();
	
	public double getCoverageArea();
	
	public Area getCoveredArea();
	
	/**
	 * Computed for a given angle theta, unlike getCoveredArea, which returns what setCoveredArea
	 * stored.
	 */
	public Area getCoverableArea( double theta);
	
	public Vec2 getOffset();
	
	/**
	 * Prints the segment state for inspection.
	 */
	public void dump();
}
