package com.tellalin.pro.lisamarie.algorithms.layout;

import com.tellalin.pro.graceland.model.AcousticSpace;

import java.awt.geom.Area;
import java.util.Vector;

/**
 * Provides operations for acquiring specific regions in a given acoustic space that cannot be
 * covered by the loudspeaker placement algorithms. These operations are used for producing a
 * visual representation of problematic areas in the predicted coverage.
 */
public interface Layout extends LayoutConstants
{
	/**
	 * Defines a direction for surface placement algorithms.
	 */
	public static final int SOUTH_DIRECTION = 0, EAST_DIRECTION = 1,
	NORTH_DIRECTION = 2, WEST_DIRECTION = 3,
	DOWN_DIRECTION = 5, UP_DIRECTION = 6,
	SOUTH_EAST_DIRECTION = 7, NORTH_EAST_DIRECTION = 8,
	NORTH_WEST_DIRECTION = 9, SOUTH_WEST_DIRECTION = 10;

	/**
	 * It is common to find areas which are either too large or too small to be covered by the
	 * current loudspeaker configuration.
	 *
	 * Unreachable areas should be marked to make project designers aware of the limitations, if
	 * any, inherent in the current acoustic design. <I>Faulty drawings</I> too are responsible for
	 * the generation of such areas, through overlapping areas on the same surface, or maybe
	 * presenting what is in fact a quadrilateral as the projection of a rectangle, e.g.
	 *
	 * @param surf_area Surface on the plane <I>p</I> to help identify unreachable areas on the
	 * source surface, caused by, for example:<UL>
	 * <LI>Inconsistencies in the surface projection (like missing polygons or noncoplanar surfaces),
	 * <LI> Misplaced surfaces (one surface might block another)<BR/>
	 * and other faulty drawing abnormalities.
	 * </UL>
	 *
	 * @param cover_area Array of surfaces on various planes <I>p<SUB>i</SUB></I> which can cover the surface
	 * <I>p_src</I> if properly loudspeaked<BR/>
	 * @param spaceModel Object that holds all the information needed to describe the current acoustic space.
	 * @param surf_dist Distance from the surface plane <I>p<SUB>src</SUB></I> to any of the surface planes <I>p<SUB>i</SUB></I>,
	 * which share this space with the surface <I>p<SUB>src</SUB></I>.
	 *
	 * @return a Java 2D Area object, which may be empty, describing the area of the given surface <I>p<SUB>src</SUB></I>
	 * which is shadowed by surfaces on the surface planes <I>p<SUB>i</SUB></I>.
	**/
	public Area unreachableArea( Area surf_area, Area[] cover_area, AcousticSpace spaceModel, Vector edgeSegments, double surf_dist );
	
	/**
	 * It is common to find areas which are either too large or too small to be covered by the
	 * current loudspeaker configuration.
	 *
	 * Unreachable areas should be marked to make project designers aware of the limitations, if
	 * any, inherent in the current acoustic design. <I>Faulty drawings</I> too are responsible for the
	 * generation of such areas, through overlapping corners on the same surface, or
	 * maybe presenting what is in fact a quadrilateral as the projection of a rectangle, e.g.
	 *
	 * @param surf_area Surface on the plane <I>p</I> to help identity unreachable areas on the source
	 * corners, caused by for example: <UL>
	 * <LI>Inconsistencies in the surface projection (like missing polygons or noncoplanar surfaces),
	 * <LI> Misplaced surfaces (one surface might block another)<BR/>
	 * and other faulty drawing abnormalities.
	 * </UL>
	 *
	 * @param cover_area Array of surfaces on various planes <I>p<SUB>i</SUB></I> which can cover
	 * any corners on the surface <I>p<SUB>src</SUB></I> if properly loudspeaked<BR/>
	 * @param cornerModel Object that holds all the information needed to describe the current acoustic space.
	 * @param surf_dist Distance from the surface plane <I>p<SUB>src</SUB></I> to any of the surface planes <I>p<SUB>i</SUB></I>,
	 * which share this space with the surface <I>p<SUB>src</SUB></I>.
	 *
	 * @return a Java 2D Area object, which may be empty, describing the area of the given surface <I>p<SUB>src</SUB></I>
	 * which is shadowed by corners on the surface planes <I>p<SUB>i</SUB></I>.
	**/
	public Area cornerUnreachableArea( Area surf_area, Area[] cover_area, AcousticSpace cornerModel, Vector edgeCorners, double surf_dist );
	
	/**
	 * Determines the segment of a given surface that can be covered by a given segment.
	 *
	 * @param surf_src 	Model of the surface where we'll be loudspeaking.
	 * @param spaceModel 	Object that holds all the information needed to describe the current acoustic space
	 * @param seg_src 	Models of the prevalent box inside the given surface.
	 * @param theta The angle between the leftmost loudspeaker and the offset side of the surface.
	 *
	 * @return 	The maximum coverable proportion of the given surface, starting from the theoretical leftmost point.
	 */
	public Vector segmentArea( Area surf_src, AcousticSpace spaceModel, double seg_src, double theta );
	
	/**
	 * Takes a single pitch where segmentArea takes seg_src and theta, and returns a Vector in the
	 * same way.
	 */
	public Vector cornerArea( Area surface, AcousticSpace cornerModel, double pitch );

	/**
	 * Interface fields are implicitly static final, so the FORCE_RECTANGULAR_GRID flag inherited
	 * from LayoutConstants is fixed at true. Any choice that varies per object has to sit behind
	 * this getter and setForceRectangularGrid. Implementations therefore cannot switch grids by
	 * assigning the constant, and must keep their own state for these two methods to read and
	 * write.
	 */
	public boolean getForceRectangularGrid( );

	/**
	 * Counterpart of getForceRectangularGrid; what it changes is up to the implementing class,
	 * since the shared constant cannot be assigned.
	 */
	public void setForceRectangularGrid( boolean v );
}
