package com.tellalin.pro.lisamarie.algorithms.layout;

import com.tellalin.pro.geometry.Edge;
import com.tellalin.pro.geometry.Face;
import com.tellalin.pro.geometry.Poly2D;
import com.tellalin.pro.geometry.ReceiverRegion;
import com.tellalin.pro.geometry.Vec2;
import com.tellalin.pro.geometry.Vec3;
import com.tellalin.pro.graceland.model.AcousticSpace;
import com.tellalin.pro.math.MyMath;

import java.awt.geom.Area;
import java.awt.geom.Point2D;
import java.util.Iterator;
import java.util.Vector;

/**
 * Shared placement routines for speaker layouts. Every method appends its positions to a Vector
 * through addSpaceSpeaker, addSpeaker or rectangularLayout, and returns that Vector.
 */
public abstract class AbstractSpeakerLayout extends AbstractLayout implements SpeakerLayout 
{
	
	//===================================================================================
	// fillCornerLayout
	//===================================================================================
	/**
	 * Fill with <i>speakerNum</i> speakers placed at the apex of a corner.
	 */
	public Vector fillCornerLayout(LayoutCorner corner, int speakerNum, double mountHeight) 
	{
		// A zero or negative count is rejected rather than returning an empty Vector.
		if (speakerNum <= 0) {
			throw new IllegalArgumentException("fill Corner Layout with no speakers");
		}
		
		Vector points = new Vector();
		Edge corner_edge = corner.getEdge();
		Vec3 direction = corner_edge.getBisector();
		
		Vec2 loc = corner_edge.getProjectedPoint();
		loc.subtractVector(corner.getOffset());	//normalize to local (0,0) origin
		
		corner.getMaxQuadrants();
		// The aim is taken from the corner bisector, so every speaker placed here gets the same
		// quad.
		int quad = convertNormalToOctantDirection(direction);
		
		// All speakers go at the same projected corner point; with speakerNum 3 the Vector holds
		// three identical positions.
		for (int i=0; i<speakerNum; i++) {
				
			if (debug_corner) {
				if (i==0) {
					System.out.println(" Add Corner Point ("
						+MyMath.format(loc.x())+", "+MyMath.format(loc.y())+")");
				}
				else {
					System.out.println(" Add DUPLICATE Corner Point ("
						+MyMath.format(loc.x())+", "+MyMath.format(loc.y())+")");
				}
			}
			addSpaceSpeaker(loc.x(), loc.y(), mountHeight, points, quad);
		}
		
		return points;
	}
	
	//===================================================================================
	// fillSegmentLayout (public wrapper)
	//===================================================================================
	/**
	 * Fill segment layout (without bass mounting).
	 */
	public Vector fillSegmentLayout(LayoutSegment segment, int speakerNum, double mountHeight, 
		Edge edge1, Edge edge2, boolean weighted)
	{
		return fillSegmentLayout(segment, speakerNum, mountHeight, edge1, edge2, weighted, false);
	}
	
	//===================================================================================
	// fillSegmentLayout (method that does all the work)
	//===================================================================================
	/**
	 * Fill with <i>speakerNum</i> speakers along segment.
	 */
	public Vector fillSegmentLayout(LayoutSegment segment, int speakerNum, double mountHeight,
		Edge edge1, Edge edge2, boolean weighted, boolean bass_mount)
	{
		// This check also keeps the step division below from dividing by zero.
		if (speakerNum <= 0) {
			throw new IllegalArgumentException("fillSegmentLayout with no speakers");
		}
		
		Vector points = new Vector();		
		Face face = segment.getSurface();
		
		int endQuad;
		int startQuad = 0;
		
		int quad;
		double stepsize;
		
		// For a bass mount the surface normal is ignored and a fixed quad is used; only an exact 0
		// height selects quad 6.
		if (bass_mount) {
			quad = DOWN_DIRECTION; 				//bass point into the room!
			if (mountHeight==0) {	// bass mount quad for on floor bass is 6
				quad = UP_DIRECTION; 
			}
		}
		else {
			Vec3 normal = face.getSurfaceNormal();
			quad = convertNormalToOctantDirection(normal);
		}
		
		Vec2 p1 = segment.getStartPoint();
		Vec2 p2 = segment.getEndPoint();
		Vec2 offset = segment.getOffset();
		// stepsize is only printed by the debug output; placement uses the step vector instead.
		stepsize = segment.getLength() / speakerNum;
		
		Vec2 step = new Vec2(p2);
		step.subtractVector(p1);
		step.divideByScalar(speakerNum);
			
		//----- debugging
		if (debug_segment) {
			System.out.println("\n" +
				"fillSegmentLayout with corners: numSpeakers = "+speakerNum+", offset = ("
				+MyMath.format(offset.x())+", "+MyMath.format(offset.y())+")");
			if (edge1 != null) {
				System.out.print("  p1 is a corner... ");
			}
			if (edge2 != null) {
				System.out.print("  p2 is a corner... ");
			}
			System.out.println();
			System.out.print("  p1: ");
			p1.dump();
			System.out.print("  p2: ");
			p2.dump();
			System.out.print("  step: ");
			step.dump();
			System.out.println("  stepsize: "+stepsize+", length = "	
				+segment.getLength()+"\n");
		}
		//---------------------------------------------
		
		Vec2 curr_point = new Vec2(
			p1.x() + step.x() * 0.5, 
			p1.y() + step.y() * 0.5);
		// The segment is cut into speakerNum equal tiles and each speaker sits at a tile centre: a
		// 12-long segment with 4 speakers gives step 3 and positions 1.5, 4.5, 7.5 and 10.5 from
		// p1. Positions are then made relative to the segment offset.
		curr_point.subtractVector(segment.getOffset());
		
		//----- set up corners 
		if (edge1 != null) {
			
			// When weighted, the corner speaker aims between the two faces meeting at edge1;
			// otherwise it keeps the surface quad.
			if (weighted) {
				Vec3 startNormal = getAngledDirection(edge1, face);			
				startQuad = convertNormalToOctantDirection(startNormal);
			}
			else {
				startQuad = quad;
			}
			
			// A corner edge replaces the first tile centre with the edge's projected point, so the
			// speaker count is unchanged.
			Vec2 corner_point = edge1.getProjectedPoint();
			corner_point.subtractVector(segment.getOffset());
			if (debug_segment) {
				System.out.println(" Add Start Corner Segment Point ("
					+MyMath.format(corner_point.x())+", "+MyMath.format(corner_point.y())+")");
			}
			
			addSpaceSpeaker(corner_point.x(), corner_point.y(), mountHeight, points, startQuad);
		}
		else {
			if (debug_segment) {
				System.out.println(" Add Segment Point ("
					+MyMath.format(curr_point.x())+", "+MyMath.format(curr_point.y())+")");
			}
			addSpaceSpeaker(curr_point.x(), curr_point.y(), mountHeight, points, quad);
		}
		
		// Only the inner tiles 1 to speakerNum-2 are filled here; the first and last tiles are
		// handled separately because either may be a corner.
		curr_point.addVector(step);
		for (int i=1; i<(speakerNum-1); i++) {
			if (debug_segment) {
				System.out.println(" Add Segment Point ("
					+MyMath.format(curr_point.x())+", "+MyMath.format(curr_point.y())+")");
			}
			addSpaceSpeaker(curr_point.x(), curr_point.y(), mountHeight, points, quad);
			curr_point.addVector(step);
		}
		
		// With a single speaker only the start position is used, and edge2 is ignored. After the
		// loop curr_point sits at the centre of the last tile, (speakerNum - 0.5) steps from p1.
		if (speakerNum > 1) {
			//----- set up corners
			if (edge2 != null) {
				
				if (weighted) {
					Vec3 endNormal = getAngledDirection(edge2, face);
					endQuad = convertNormalToOctantDirection(endNormal);
				}
				else {
					endQuad = quad;
				}
				
				Vec2 corner_point = edge2.getProjectedPoint();
				corner_point.subtractVector(segment.getOffset());
				
				if (debug_segment) {
					System.out.println(" Add End Corner Segment Point ("
					+MyMath.format(corner_point.x())+", "+MyMath.format(corner_point.y())+")");
				}
				
				addSpaceSpeaker(corner_point.x(), corner_point.y(), mountHeight, points, endQuad);
			}
			else {
				if (debug_segment) {
					System.out.println(" Add Segment Point ("
						+MyMath.format(curr_point.x())+", "+MyMath.format(curr_point.y())+")");
				}
				addSpaceSpeaker(curr_point.x(), curr_point.y(), mountHeight, points, quad);
			}
		}
		return points;
	}

	//===================================================================================
	// fillSegmentLayout (public method - default version without corners)
	//===================================================================================
	/**
	 * Fill with <i>speakerNum</i> speakers along segment.
	 */
	public Vector fillSegmentLayout(LayoutSegment segment, int speakerNum, double mountHeight)
	{
		// Same tile-centre spacing as the corner-aware version, but with no corner points, and
		// every speaker aimed along the surface normal.
		if (speakerNum <= 0) {
			throw new IllegalArgumentException("fillSegmentLayout with no speakers");
		}
		
		Vector points = new Vector();		
		Face face = segment.getSurface();
		
		Vec3 normal = face.getSurfaceNormal();
		int quad = convertNormalToOctantDirection(normal);
		
		Vec2 p1 = segment.getStartPoint();
		Vec2 p2 = segment.getEndPoint();
		double stepsize = segment.getLength() / speakerNum;
		Vec2 step = new Vec2(p2);
		step.subtractVector(p1);
		step.divideByScalar(speakerNum);
			
		//----- debugging
		if (debug_segment) {
			System.out.println("\n" +
				"fillSegmentLayout: numSpeakers = "+speakerNum);
			System.out.print("  p1: ");
			p1.dump();
			System.out.print("  p2: ");
			p2.dump();
			System.out.print("  step: ");
			step.dump();
			System.out.println("  stepsize: "+stepsize+", length = "	
				+segment.getLength()+"\n");
		}
		//---------------------------------------------
		
		Vec2 curr_point = new Vec2(
			p1.x() + step.x() * 0.5,
			p1.y() + step.y() * 0.5);
		curr_point.subtractVector(segment.getOffset());
				
		for (int i=0; i<speakerNum; i++) {
			
			//----- debug
			if (debug_segment) {
				System.out.println(" Add Segment Point ("
					+MyMath.format(curr_point.x())+", "+MyMath.format(curr_point.y())+")");
			}
			
			addSpaceSpeaker(curr_point.x(), curr_point.y(), mountHeight, points, quad);
			
			curr_point.addVector(step);
		}
		
		return points;
	}
	
	//================================================================================
	// fillRectangularWallLayout
	//================================================================================
	/**
	 * Not supported by the generic layout.
	 */
	public Vector fillRectangularWallLayout(AcousticSpace space, ReceiverRegion region, int target0,
		double maxSeparation, boolean didJam)
	{
		// Always throws here; a layout that supports rectangular walls has to override this
		// method.
		throw new IllegalArgumentException(
			"Attempt to call Rectangular method from generic layout");
	}
	
	//===================================================================================
	// fillRectangularLayout
	//===================================================================================
	/**
	 * Fill a rectangular area with speakers, using the specified target number.
	 */
	public Vector fillRectangularLayout(AcousticSpace space, ReceiverRegion region, 
		double reg_length, double reg_width,
		int target0, double Hspacing, double Vspacing, double reg_offsetX, 
		double reg_offsetY, double mountHeight)
	{
		Vector points = new Vector();
		
		//place board at the requested height
		ceilingLayout(reg_length, reg_width, reg_offsetX, reg_offsetY, 
			target0, mountHeight, Hspacing, Vspacing, points);
		return points;
	}
	
	//===================================================================================
	// fillTriangularLayout
	//===================================================================================
	/**
	 * Fill a triangular area with speakers, using the specified target number.
	 * It works by filling a rectangular area dimensioned to the bounding box length
	 * and 1/2 the width of the triangular area. Then points that fall outside of the
	 * triangular region are reflected to the opposite side. This algorithm doesn't
	 * guarantee a final result with the requested number of speakers.
	 */
	public Vector fillTriangularLayout(AcousticSpace space, ReceiverRegion region, 
		double reg_length, double reg_width,
		int target0, double Hspacing, double Vspacing, double reg_offsetX, 
		double reg_offsetY, double mountHeight)
	{
		Vector points = new Vector();
		
		Area area = region.getArea();
		
		Point2D.Double space_offset = space.getLocation();
		double space_offsetX = space_offset.getX();
		double space_offsetY = space_offset.getY();
		
		if (debug_triangle) {
			System.out.println("Fill Triangular Layout: target = "+target0);
			System.out.println("  space offset =      ("+space_offsetX+", "+space_offsetY+")");
			System.out.println("  region offset =     ("+reg_offsetX+", "+reg_offsetY+")");
			System.out.println("  dimension of rect = ("+reg_length+", "+reg_width+")");
		}
		
		//lay out over half the width
		ceilingLayout(
			reg_length, reg_width/2, reg_offsetX, reg_offsetY, 
			target0, mountHeight, Hspacing, Vspacing, points);
		
		//================================================================================
		// flip points not in region to the opposite triangle
		//================================================================================

		double image_offsetX = reg_offsetX + reg_length + reg_offsetX;
		// A flipped point maps to (image_offsetX - x, image_offsetY - y), which is a 180 degree
		// rotation about half these offsets. For example, reg_length 10 and reg_offsetX 2 give
		// image_offsetX 14, so x = 3 becomes 11.
		double image_offsetY = reg_offsetY + reg_width + reg_offsetY;
		
		Iterator pts_iter = points.iterator();
		while (pts_iter.hasNext()) {
			
			// Points are arrays held by the Vector and are changed in place; flipped points are
			// not tested again against the area.
			double[] point = (double[]) pts_iter.next();
			if (debug_triangle) {
				System.out.println("  test point in region space      ("+point[0]+", "+point[1]+")");
			}
			
			//convert to space coordinates by adding the space offset
			double test_x = point[0] + space_offsetX;
			// Layout points are in space-local coordinates, but the Area is in absolute
			// coordinates, hence the offset.
			double test_y = point[1] + space_offsetY;
			
			if (debug_triangle) {
				System.out.println("  test point after adding offsets ("+test_x+", "+test_y+")");
			}
			
			//flip point if not contained in area
			if (!area.contains(test_x, test_y)) {
				point[0] = image_offsetX - point[0];
				point[1] = image_offsetY - point[1];
				
				if (debug_triangle) {
					System.out.println("  flip point in region space ("+point[0]+", "+point[1]+")");
					System.out.println("  flip point after adding offsets ("+(point[0] + space_offsetX)
						+", "+(point[1] + space_offsetY)+")");
				}
			}
			else if (debug_triangle) {
				System.out.println("  Contained");
			}
		}
		return points;
	}
	
	//================================================================================
	// fillArbitraryLayout
	//================================================================================
	/**
	 * This makes a stab at getting an exact number in an arbitrary area by making a
	 * sequence of guesses with larger and larger number until enough points fall 
	 * within the actual area.
	 */
	public Vector fillArbitraryLayout(AcousticSpace space, Area area, 
		double idealBoardSeparation, double speker_separation,
		double mountHeight, int target)
	{
		// A rectangular area accepts every generated point, skipping both the containment test and
		// the border test.
		boolean rectTest = area.isRectangular();
		boolean notDone;
		
		Iterator pts_iter;
		Vector points;
		Vector inPoints;
		
		Point2D.Double space_offset;
		
		if (debug_arbitrary_header) {
			System.out.println("SpeakerLayout.fillArbitraryLayout: target = "+target);
		}
		
		boolean onCeiling = true;
		boolean atFloor = false;
		
		notDone = true;
		
		space_offset = space.getLocation();
		double space_offsetX = space_offset.getX();
		double space_offsetY = space_offset.getY();
		
		if (debug_arbitrary_header) {
			System.out.println("  space offset = ("
				+MyMath.format(space_offsetX)+", "
				+MyMath.format(space_offsetY)+")");
		}
				
		double reg_length = Poly2D.getBoundX(area);
		double reg_width = Poly2D.getBoundY(area);
		
		Vec2 offset = Poly2D.getOffset(area);
		// rectangularLayout works in space-local coordinates, so the area's bounding-box origin is
		// shifted by the space location.
		double reg_offsetX = offset.x() - space_offsetX;
		double reg_offsetY = offset.y() - space_offsetY;
					
		inPoints = null;
				
		//----- first attempt to estimate a number
		//      Do this with increasing rectangular areas until the
		//      number of points in the area reaches the target
		
		int pass = 0;
		int maxPass = 4;
		
		int rectTarget = target;
		
		while (notDone) {
			
			//----- layout a rectangular area; the speaker number grows ~1.2 times each pass
			if (debug_arbitrary_header) {
				System.out.println("  pass ["+pass+"], rectTarget = "+rectTarget);
			}
			
			points = new Vector();
			rectangularLayout(reg_offsetX, reg_offsetY,
				reg_length, reg_width, onCeiling, atFloor, rectTarget,
				mountHeight, idealBoardSeparation, speker_separation, points);
			
			if (debug_arbitrary_header) {
				System.out.println("  Number of points in rectangular space = "
					+points.size());
			}
			
			//----- now toss any points not fully contained in the area
			//		if area is rectangular then all points can be automatically accepted
			//		Because some points may fall near the edge, allow equivalence within
			//		a delta of 0.001

			inPoints = new Vector();
			pts_iter = points.iterator();
			
			if (rectTest) {
				while (pts_iter.hasNext()) {

					double[] pt = (double[]) pts_iter.next();
					inPoints.add(pt);
				}
			}
			
			else {
				while (pts_iter.hasNext()) {
					
					double[] pt = (double[]) pts_iter.next();
										
					//convert to space coordinates by adding the space offset
					double x = pt[0] + space_offsetX;
					double y = pt[1] + space_offsetY;
					
					// Area.contains excludes points on the right and bottom boundary, so the point
					// is also probed 0.001 lower in x, y and both. This lets grid points lying
					// exactly on those edges count as inside.
					if (!area.contains(x, y) &&
						!area.contains(x-0.001, y) &&
						!area.contains(x, y-0.001) &&
						!area.contains(x-0.001, y-0.001)) {
						
						if (debug_arbitrary) {
							System.out.println("      point NOT in shape: ("
								+x+", "+y+")");
						}
					}
					else {
						if (debug_arbitrary) {
							System.out.println("      point in shape: ("
								+x+", "+y+")");
						}
						
						//skip point if too close to edge.										
						if (Poly2D.isNearBorder(area, x, y, tooCloseToBorder)) {
							if (debug_arbitrary) {
								System.out.println("      skip since too close to edge");
							}
						}
						else {
							inPoints.add(pt);
						}
					}
				}
			}
			
			//----- break if we've run out of passes or
			//		the number found reaches the target.
			
			pass++;
		
			int oldVal = rectTarget;
			// Integer truncation can stall growth, so at least 1 is always added. For example, 4 *
			// 1.2 truncates to 4 and is bumped to 5, while 10 grows to 12.
			rectTarget = (int) (rectTarget * 1.2);
			if ((rectTarget == target) || (oldVal == rectTarget)) {
				rectTarget += 1;
			}
			
			// The loop stops at the first pass that yields enough points, or after maxPass passes.
			// It may therefore return more points than the target.
			notDone = (inPoints.size() < target) && (pass < maxPass);
			if (debug_arbitrary_header) {
				System.out.println("  Number of points in irregular area = "
					+inPoints.size());
			}
		}
		
		//----- we now have a list of points in the shape that we hope reaches the target
		//		if we were successful, nicely return
		//      otherwise, chunk the area into rectilinear segments and distribute the
		//		target number among them according to their areas.
		
		if (inPoints.size() < target) {

			// Results from the guessing passes are discarded; only the chunked layout below is
			// returned.
			inPoints.clear();
			
			int numRegions;
			double[] areas;
			
			Vector regions = new Vector();
			Poly2D.chunkRectilinearArea(area, regions);
			numRegions = regions.size();
			areas = new double[numRegions];
			
			double areaSum = 0;
			int index = 0;
			
			Iterator iter = regions.iterator();
			while (iter.hasNext()) {
				// The parameter area is reused for each chunk and is no longer the whole shape
				// after this point.
				area = (Area) iter.next();
				areas[index] = Poly2D.getUnitArea(area);
				areaSum += areas[index++];
			}
			
			// Each speaker is worth areaPer of area. Speakers are handed out one at a time to the
			// chunk with the most area still unclaimed, and ties go to the lower index. For
			// example, areas 60 and 40 with target 5 give areaPer 20 and a split of 3 and 2.
			double areaPer = areaSum / target;
			
			int remaining = target;
			int[] soln = new int[numRegions];
			
			for (int i=0; i<numRegions; i++) {
				soln[i] = 0;
			}
			
			while (remaining > 0) {
				int largestSoFar = 0;
				for (int i=1; i<numRegions; i++) {
					if (areas[i] > areas[largestSoFar]) {
						largestSoFar = i;
					}
				}
				areas[largestSoFar] -= areaPer;
				soln[largestSoFar]++;
				remaining--;
			}
			
			//----- layout boards in each region
			
			for (int i=0; i<numRegions; i++) {
				if (soln[i] > 0) {
					
					points = new Vector();
					
					area = (Area) regions.elementAt(i);
							
					reg_length = Poly2D.getBoundX(area);
					reg_width = Poly2D.getBoundY(area);
					
					offset = Poly2D.getOffset(area);
					reg_offsetX = offset.x() - space_offsetX;
					reg_offsetY = offset.y() - space_offsetY;
						
					rectangularLayout(reg_offsetX, reg_offsetY,
						reg_length, reg_width, onCeiling, atFloor, soln[i],
						mountHeight, idealBoardSeparation, speker_separation, points);
						
					pts_iter = points.iterator();
				
					// Chunk points are added without the containment or border checks used above.
					while (pts_iter.hasNext()) {
						double[] pt = (double[]) pts_iter.next();
						inPoints.add(pt);
					}
				}
			}
		}
		
		return inPoints;
	}
	
	//===================================================================================
	// ceilingLayout
	//===================================================================================
	protected void ceilingLayout(double reg_length, double reg_width,
		double reg_offsetX, double reg_offsetY,
		int target, double mountHeight, double idealBoardSeparation, 
		double speker_separation, Vector points)
	{
		boolean onCeiling = true;
		boolean atFloor = false;
		// The argument order differs from this method's own: the offsets come first. onCeiling is
		// always true and atFloor false, whatever the mount height.
		rectangularLayout(reg_offsetX, reg_offsetY,
			reg_length, reg_width, onCeiling, atFloor, target,
			mountHeight, idealBoardSeparation, speker_separation, points);
		
		if (debug) {
			// This runs only when debug is set; the point count is otherwise not compared to the
			// target.
			confirmEstimate(points.size(), target);
		}
	}
	
	//===================================================================================
	// getAngledDirection
	//===================================================================================
	protected Vec3 getAngledDirection(Edge edge, Face face) {
		
		// An inside edge aims along its bisector; only other edges use the weighted normal
		// difference below.
		if (edge.isInside()) {
			return edge.getBisector();
		}
		
		//===================================================================================
		// WEIGHTED LOCATIONS AND ANGLE
		//===================================================================================
		
		edge.getAngularSweep();
		
		Face f1 = edge.getFace1();
		Face f2 = edge.getFace2();
		Vec3 n1 = f1.getSurfaceNormal();
		Vec3 n2 = f2.getSurfaceNormal();
		
		//----- debugging
		if (debug_angled_direction) {
			Vec2 loc = edge.getProjectedPoint();
			System.out.println("\n\n" +
				"getAngledDirection: edge ("+loc.x()+", "+loc.y()+")");
			System.out.print("  face 1 normal: ");
			n1.dump();
			System.out.print("  face 2 normal: ");
			n2.dump();
		}
		//---------------------------------------------
		
		if (face == f1) {
			Vec3 dir = new Vec3(n1);
			dir.subtractVector(n2);
			dir.norm();

			if (debug_angled_direction) {
				System.out.println("  surface matches face 1, aim direction = ");
				dir.dump();
			}
			
			return dir;
		}
		
		else if (face == f2) {
			Vec3 dir = new Vec3(n2);
			dir.subtractVector(n1);
			dir.norm();
			
			if (debug_angled_direction) {
				System.out.println("  surface matches face 2, aim direction = ");
				dir.dump();
			}
			
			return dir;
		}
		else {
			throw new IllegalArgumentException("SpeakerLayout corner surfaces mismatch segment");
		}
	}
	
	//======== METHODS FOR RECTANGULAR WALL ===============================================
	//===================================================================================
	
	//===================================================================================
	// rectangularWallLayout
	// Place the requested number of speakers along the walls of a rectangular region
	// with the specified location offset and dimensions
	//===================================================================================
	
	public Vector rectangularWallLayout(int target0, 
		double reg_length, double reg_width, double offX, double offY,
		double board_height, double maxBoardSeparation, boolean didJam)
	{
		double rectX; // this is the larger breadth (side-to-side)
		double rectY; 
		int longNum=target0;
		double tileX;
		double x;
		double y;
		boolean away;
		
		// All placement is done with rectX as the longer side; swap is passed to addSpeaker with
		// coordinates in that frame.
		boolean swap = reg_length < reg_width;
						
		Vector points = new Vector();
		
		if (swap) {
			rectX = reg_width;
			rectY = reg_length;
		}
		else {
			rectX = reg_length;
			rectY = reg_width;
		}

		//--------------------------------------------------------------
		//		Two speakers: either in opposite corners, at the two
		//		short sides, or staggered along the long sides
		//--------------------------------------------------------------
		
		if (target0 == 2) {
			
			// A forced pair goes to diagonally opposite corners.
			if (didJam) {
				addSpeaker(swap, offX, offY, 0, 0, board_height, points, NORTH_EAST_DIRECTION);
				addSpeaker(swap, offX, offY, rectX, rectY, board_height, points, SOUTH_WEST_DIRECTION);
				return points;
			}
		
			//---check the length against 3/4 (0.75) of MaxBoardSeparation
		
			if ((rectX) > (0.75 * maxBoardSeparation))
			{
				//---- place at opposite sides
		
				y = rectY/2;
				addSpeaker(swap, offX, offY, 0, y, board_height, points, EAST_DIRECTION);
				addSpeaker(swap, offX, offY, rectX, y, board_height, points, WEST_DIRECTION);
			}
			else {
				addSpeaker(swap, offX, offY, 0.25 * rectX, 0, board_height, points, NORTH_DIRECTION);
				addSpeaker(swap, offX, offY, 0.75 * rectX, rectY, board_height, points, SOUTH_DIRECTION);
			}
			return points;
		}
	
		//--------------------------------------------------------------
		//		Place 4 **CORNER** speakers when forced to corners and
		//		the region is wide enough
		//--------------------------------------------------------------
		else if (target0 == 4) {
			if (didJam) {
				// The four corners are used only when the short side exceeds 0.4 of the
				// separation, for example 8 when it is 20. Otherwise the count falls through to
				// the alternating layout below.
				if (rectY > (0.4 * maxBoardSeparation)) {
					addSpeaker(swap, offX, offY, 0, 0, board_height, points, NORTH_EAST_DIRECTION);
					addSpeaker(swap, offX, offY, rectX, 0, board_height, points, NORTH_WEST_DIRECTION);
					addSpeaker(swap, offX, offY, 0, rectY, board_height, points, SOUTH_EAST_DIRECTION);
					addSpeaker(swap, offX, offY, rectX, rectY, board_height, points, SOUTH_WEST_DIRECTION);
					return points;
				}
			}
		}
		
		longNum = target0;
		tileX = segmentLength(rectX, longNum);
		
		// Corner forcing is dropped for a single speaker.
		if (didJam & (longNum > 1)) {
			didJam = true;
		}
		else {
			didJam = false;
		}
			
		//--------------------------------------------------------------
		//		Place speakers, alternating between the near and far
		//		long sides
		//--------------------------------------------------------------
		
		away = false;
		
		for (int i=0; i<longNum; i++) {
			// Speaker i sits at the centre of tile i and alternates between the near side (y = 0)
			// and the far side (y = rectY), starting on the near side.
			x = (i+0.5)*tileX;
			if (away) {
				// With didJam, the end speakers move into the corners. With 3 speakers they go to
				// (0,0), the far side at tile 1, and (rectX,0). An even count of 4 or more ends up
				// at all four corners.
				if (didJam && (i==(longNum-1))) {
					addSpeaker(swap, offX, offY, rectX, rectY, board_height, points, SOUTH_WEST_DIRECTION);
				}
				else if (didJam && (i==1) && (target0>3)) {
					addSpeaker(swap, offX, offY, 0, rectY, board_height, points, SOUTH_EAST_DIRECTION);
				}
				else {
					addSpeaker(swap, offX, offY, x, rectY, board_height, points, SOUTH_DIRECTION);
				}
			}
			else {
				if (didJam && (i==0)) {
					addSpeaker(swap, offX, offY, 0, 0, board_height, points, NORTH_EAST_DIRECTION);
				}
				else if (didJam && (i==(longNum-1))) {
					addSpeaker(swap, offX, offY, rectX, 0, board_height, points, NORTH_WEST_DIRECTION);
				}
				else if (didJam && (i==(longNum-2)) && (target0>3)) {
					addSpeaker(swap, offX, offY, rectX, 0, board_height, points, NORTH_WEST_DIRECTION);
				}
				else {
					addSpeaker(swap, offX, offY, x, 0, board_height, points, NORTH_DIRECTION);
				}
			}
			//toggle to other row
			away = !away;
		}
		return points;
	}
	
	protected boolean debug = false;
	protected boolean debug_segment = false;
	protected boolean debug_corner = false;
	protected boolean debug_triangle = false;
	protected boolean debug_arbitrary = false;
	protected boolean debug_arbitrary_header = false;
	protected boolean debug_angled_direction = false;
	/**
	 * Minimum distance from the outline that fillArbitraryLayout requires, in the same units as
	 * the area.
	 */
	protected double tooCloseToBorder = 1.0;
	
}
