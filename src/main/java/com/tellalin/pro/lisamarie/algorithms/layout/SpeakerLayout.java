/*
 * Declares the speaker layout operations. Each takes a space, region, segment or corner
 * description plus a speaker count and spacing values, and returns a raw Vector whose element type
 * these signatures do not fix. TrimmingSpeakerLayout's singleton is handed out as this type.
 */
package com.tellalin.pro.lisamarie.algorithms.layout;

import com.tellalin.pro.geometry.Edge;
import com.tellalin.pro.geometry.ReceiverRegion;
import com.tellalin.pro.graceland.model.AcousticSpace;

import java.awt.geom.Area;
import java.util.Vector;

abstract public interface SpeakerLayout extends Layout {

	public Vector fillRectangularWallLayout(AcousticSpace acousticSpace, ReceiverRegion receiverRegion, int numberOfSpeakers, double spacingFactor, boolean isLeft);

	public Vector fillRectangularLayout(AcousticSpace acousticSpace, ReceiverRegion receiverRegion, double centerX, double centerY,int numbersOfSpeakers, double slotSpacing, double slotOffsetMinimum, double slotOffsetMaximum, double distancetoReceiver, double distancetoOtherreceiverRegion);

	public Vector fillTriangularLayout(AcousticSpace acousticSpace, ReceiverRegion receiverRegion, double centerX, double centerY, int numbersOfSpeakers, double slotSpacing, double minimumSlotOffset,double maximumSlotOffset, double distancetoReceiver, double slotOffsetIncrement);

	/**
	 * The three fillSegmentLayout overloads differ only in their constraints. The first takes
	 * none, the second adds two constraint edges and one fill-from-end flag, and the third adds a
	 * second flag, so callers pick by which constraints they have.
	 */
	public Vector fillSegmentLayout(LayoutSegment layoutSegment, int numbersOfSpeakers, double slotSpacing);

	public Vector fillSegmentLayout(LayoutSegment layoutSegment,
			int numbersOfSpeakers,
			double slotSpacing, 
			Edge speakerConstraintLine0,
			Edge speakerConstraintLine1,
			boolean fillFromEnd0);

	public Vector fillSegmentLayout(LayoutSegment layoutSegment,
			int numbersOfSpeakers,
			double slotSpacing, 
			Edge speakerConstraintLine0,
			Edge speakerConstraintLine1,
			boolean fillFromEnd0,
			boolean fillFromEnd1);

	public Vector fillCornerLayout(LayoutCorner layoutCorner, int numbersOfSpeakers, double slotSpacing);

	/**
	 * The region is a java.awt.geom.Area here, not a ReceiverRegion, so any shape built with Area
	 * operations can be passed.
	 */
	public Vector fillArbitraryLayout(AcousticSpace acousticSpace, Area receiverRegion, double z, double distancetoSourceImage, double distancetoOtherLoudspeakers, int numbersOfSpeakers);

	/**
	 * Unlike the fill methods, the wall span is given as raw coordinates, x0 to x1 at a fixed y
	 * and z, with no space or region object.
	 */
	public Vector rectangularWallLayout(int numbersOfSpeakers, double x0, double x1, double y, double z, double distancetoOtherLoudspeakers, double distancetoBattWallLoudspeakers, boolean wallLayout);

}
