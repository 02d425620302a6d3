/*
 * Computes bass box mount points as a Vector of double[] whose first two entries are x and y.
 * fillLayout fills the bounding rectangle of a receiver region through the shared
 * rectangularLayout routine. fillArbitraryLayout runs that routine over an Area's bounds and keeps
 * only the points inside the Area. When too few land inside, it splits the Area into rectangles
 * and gives each a share of the target. rectangularWallLayout puts points along the two long sides
 * of a rectangle. The two fill methods pass unit spacing factors and set the bass flag.
 */
package com.tellalin.pro.lisamarie.algorithms.layout;

import com.tellalin.pro.geometry.Poly2D;
import com.tellalin.pro.geometry.ReceiverRegion;
import com.tellalin.pro.geometry.Vec2;
import com.tellalin.pro.graceland.model.AcousticSpace;
import com.tellalin.pro.graceland.model.RequirementConstants;
import com.tellalin.pro.math.MyMath;

import java.awt.geom.Area;
import java.awt.geom.Point2D;
import java.util.Iterator;
import java.util.Vector;

public abstract class AbstractBassBoxLayout extends AbstractLayout implements BassBoxLayout {
    //	Bass box layout:
//		Fill in rectangular region with given distance apart

    // RETURN VALUE: vector of double[]
    public Vector fillLayout(
            AcousticSpace space,
            ReceiverRegion region,
            int target,
            double mountHeight) {
        // The layout covers the whole bounding box of the region's area, so for a non-rectangular
        // area some points can fall outside the shape.
        Area theArea = region.getArea();
        double regionLength = Poly2D.getBoundX(theArea);
        double regionWidth = Poly2D.getBoundY(theArea);
        Vec2 regionOffset = space.getRegionOffset(region);
        Vector points = new Vector();

        // decide if we should offset mount points from walls.
        int mountLocation = space.getMountLocationPreference();
        // A wall offset is used only for ceiling or floor mount preferences and a mount height
        // above 4; any other preference, or a height of exactly 4, lays points up to the edges.
        boolean border = ((mountLocation == RequirementConstants.CEILING_MOUNT_LOCATION_PREFERENCE) ||
                (mountLocation == RequirementConstants.FLOOR_MOUNT_LOCATION_PREFERENCE)) &&
                (mountHeight > 4);

        boolean bass = true;
        double Hspacing = 1.0;
        double Vspacing = 1.0;
        rectangularLayout(
                regionOffset.x(),
                regionOffset.y(),
                regionLength,
                regionWidth,
                border,
                bass,
                target,
                mountHeight,
                Hspacing,
                Vspacing,
                points);

        // The estimate check runs only when the private debug flag is set, which it never is in
        // the code shown.
        if (debug) {
            confirmEstimate(points.size(), target);
        }
        return points;
    }


    // Lays out points over the bounding rectangle of the shape and keeps those inside it,
    // growing the rectangle target over several passes until enough points fall inside.
    public Vector fillArbitraryLayout(
            AcousticSpace space,
            Area shape,
            double mountHeight,
            int target) {

        if (debug_arbitrary_header)
            System.out.println("BassBoxLayout.fillArbitraryLayout: target = " + target);

        // Unlike fillLayout, border is always on here, for any mount preference or height.
        boolean border = true; // anti-alias outside of area
        boolean bass = true;
        double Hspacing = 1.0;
        double Vspacing = 1.0;

        boolean notDone = true;

        Point2D.Double offset = space.getLocation();
        double offX = offset.getX();
        double offY = offset.getY();


        if (debug_arbitrary_header) {
            System.out.println("  space offset = (" + MyMath.format(offX) + ", " + MyMath.format(offY) + ")");
            Poly2D.dumpArea(shape);
        }

        // Coordinates of area
        double length = Poly2D.getBoundX(shape);
        double width = Poly2D.getBoundY(shape);
        Vec2 shapeLoc = Poly2D.getOffset(shape);
        // The shape's bounds are made relative to the space location, because rectangularLayout
        // works in space-relative coordinates and each point gets offX and offY added back before
        // the containment test.
        double offsetX = shapeLoc.x() - offX;
        double offsetY = shapeLoc.y() - offY;

        Vector inPoints = null;
        Vector points = null;
        // With four passes the rectangle target grows at most three times; for example, a target
        // of 10 tries 10, 15, 22 and 33.
        int maxPass = 4; // maximum number of passes implemented below
        int pass = 0;
        int rectTarget = target;

        while (notDone) {

            if (debug_arbitrary_header) {
                System.out.println("  pass [" + pass + "], rectTarget = " + rectTarget);
            }

            // Get layout of points in bounding rectangle, and select interior points
            points = new Vector();
            rectangularLayout(
                    offsetX,
                    offsetY,
                    length,
                    width,
                    border,
                    bass,
                    rectTarget,
                    mountHeight,
                    Hspacing,
                    Vspacing,
                    points);
            if (debug_arbitrary_header)
                System.out.println("  Number of points in rectangular space = " + points.size());

            // keep interior points, generate bass speaker vector
            inPoints = new Vector();
            Iterator pts = points.iterator();
            while (pts.hasNext()) {
                double[] pt = (double[]) pts.next();
                double x = pt[0] + offX;
                double y = pt[1] + offY;
                // Area.contains counts a point on the boundary as inside only when the interior
                // lies toward increasing x or y, so points on the maximum-x or maximum-y edges
                // would be dropped; probing 0.001 toward smaller x and y keeps them.
                if (shape.contains(x, y) || shape.contains(x - 0.001, y) ||
                        shape.contains(x, y - 0.001) || shape.contains(x - 0.001, y - 0.001)) {
                    if (debug_arbitrary)
                        System.out.println("      point in shape: (" + x + ", " + y + ")");
                    inPoints.add(pt);
                } else if (debug_arbitrary)
                    System.out.println("      point NOT in shape: (" + x + ", " + y + ")");
            }
            // increment for next pass
            /* go up one and avoid infinite loop at ceiling */
            rectTarget = (int) (((double) rectTarget) * 1.5);
            // When multiplying by 1.5 and truncating leaves the value unchanged, the target still
            // grows by one. For example, a target of 1 gives (int) 1.5 = 1, so it becomes 2, and a
            // target of 0 becomes 1.
            if (rectTarget == target) rectTarget++;

            pass++;
            // The loop stops as soon as at least target points fall inside, or after the fourth
            // pass, even if it is still short.
            notDone = inPoints.size() < target && pass < maxPass;

            if (debug_arbitrary_header)
                System.out.println("  Number of points in area = " + inPoints.size());
        }
        int numPoints = inPoints.size();

        // This branch throws away the containment results and lays out each rectangular chunk
        // directly, so the points it makes are not tested against the shape.
        if (numPoints < target) {
            inPoints.clear();
            // split rectilinear area into rectangular areas
            // and distribute the points among them by area

            Vector regions = new Vector();
            Poly2D.chunkRectilinearArea(shape, regions);
            int numRegions = regions.size();
            double[] areas = new double[numRegions];

            double totalArea = 0;
            int index = 0;
            Iterator regionIterator = regions.iterator();
            while (regionIterator.hasNext()) {
                Area region = (Area) regionIterator.next();
                areas[index] = Poly2D.getUnitArea(region);
                totalArea += areas[index++];
            }
            // areaPer is the area that one point stands for, and each assignment below subtracts
            // it from the chosen chunk.
            double areaPer = totalArea / ((double) target);

            // greedy algorithm: each point goes to the region with the most remaining area
            int numRemaining = target;
            int[] soln = new int[numRegions];
            for (int i = 0; i < numRegions; i++) soln[i] = 0;
            // Ties go to the lowest index. For example, with areas 30 and 20 and a target of 5,
            // areaPer is 10 and the chunks are picked in the order 0, 0, 1, 0, 1, giving soln =
            // [3, 2].
            while (numRemaining > 0) {
                int largestSoFar = 0;
                for (int i = 1; i < numRegions; i++) {
                    if (areas[i] > areas[largestSoFar]) largestSoFar = i;
                }
                areas[largestSoFar] -= areaPer;
                soln[largestSoFar]++;
                numRemaining--;
            }

            // lay out each region with its share of points and add them to inPoints

            for (int i = 0; i < numRegions; i++) {
                if (soln[i] > 0) {
                    points = new Vector();

                    // The shape, bounds and offset variables are overwritten with the current
                    // chunk's values, so the original shape is no longer reachable after this
                    // point.
                    shape = (Area) regions.elementAt(i);
                    length = Poly2D.getBoundX(shape);
                    width = Poly2D.getBoundY(shape);
                    shapeLoc = Poly2D.getOffset(shape);
                    offsetX = shapeLoc.x() - offX;
                    offsetY = shapeLoc.y() - offY;

                    rectangularLayout(
                            offsetX,
                            offsetY,
                            length,
                            width,
                            border,
                            bass,
                            soln[i],
                            mountHeight,
                            Hspacing,
                            Vspacing,
                            points);

                    Iterator pts = points.iterator();
                    while (pts.hasNext()) {
                        double[] pt = (double[]) pts.next();
                        inPoints.add(pt);
                    }
                }
            }

        } else if (numPoints == target) {
            if (debug_arbitrary_header)
                System.out.println("  Number of points in area (" + numPoints +
                        ") meets target (" + target + ")\n\n");

        } else {
            // numPoints > target, just remove points from list
            if (debug_arbitrary_header)
                System.out.println("  Number of points in area (" + numPoints +
                        ") FAILS to meet target (" + target + "); remove some ...\n\n");
            // Surplus points are removed at roughly even steps, working from the back. For
            // example, 10 points with a target of 7 give numToRemove = 3, step = 10 / 4 = 2, start
            // = 3, and removal at indices 7, 5 and 3. Going backward keeps the lower indices still
            // to be visited unshifted.
            int numToRemove = numPoints - target;
            // distribute them evenly through the vector
            int step = numPoints / (numToRemove + 1);
            // note removal must be done from back of vector forward
            // find first index to kick out at:
            int start = step / 2 + 2;
            int index = numPoints - start;
            int numRemoved = 0;
            // The loop also stops once index drops below zero, so fewer than numToRemove points
            // can be removed.
            for (int i = 0; i < numToRemove && index >= 0; i++) {
                inPoints.removeElementAt(index);
                index -= step;
                numRemoved++;
            }
            if (debug_arbitrary_header)
                System.out.println("  Number of points in area (" + inPoints.size() +
                        "), target (" + target + "); num removed = " + numRemoved + "\n\n");
            // Both branches return the same list; they differ only in the debug message.
            if (inPoints.size() == target) {
                return inPoints;
            } else {
                if (debug_arbitrary_header)
                    System.out.println("  Number of points in area (" + inPoints.size() +
                            ") again FAILS to meet target (" + target + "); remove some more...\n\n");
                return inPoints;
            }
        }
        return inPoints;
    }

    public Vector rectangularWallLayout(
            int target,
            double regionLength,
            double regionWidth,
            double offX,
            double offY,
            double mountHeight,
            double maxSeparation) {
        Vector points = new Vector();
        int longNum = target; // points along length
        // The longer side always becomes rectX, so the rows run along the long walls. The
        // coordinates passed to addSpeaker are in this swapped frame, together with the swap flag.
        boolean swap = regionLength < regionWidth;
        int direction = DOWN_DIRECTION;
        // A mount height of zero sets the direction to UP; any other height leaves it DOWN.
        if (mountHeight == 0)
            direction = UP_DIRECTION;
        double rectX;
        double rectY;
        if (swap) {
            rectX = regionWidth;
            rectY = regionLength;
        } else {
            rectX = regionLength;
            rectY = regionWidth;
        }

        // mounted against long wall so put points on corners

        if (target == 2) {
            addSpeaker(swap, offX, offY,
                    0, 0,
                    mountHeight, points, direction);
            addSpeaker(swap, offX, offY,
                    rectX, rectY,
                    mountHeight, points, direction);
            return points;
        } else if (target == 4 &&
                rectY > maxSeparation * 0.4) { // then point on corners
            addSpeaker(swap, offX, offY, 0, 0, mountHeight, points, direction);
            addSpeaker(swap, offX, offY, rectX, 0, mountHeight, points, direction);
            addSpeaker(swap, offX, offY, 0, rectY, mountHeight, points, direction);
            addSpeaker(swap, offX, offY, rectX, rectY, mountHeight, points, direction);
            return points;
        }
        // OK it's "surround" one row regardless of length or width,
        // alternating between the near and far walls
        int numSegments = longNum;
        // Each segment's x is its centre, (segment + 0.5) * tileX. Even segments go on the near
        // wall (y = 0) and odd ones on the far wall (y = rectY).
        double tileX = segmentLength(rectX, numSegments);
        // With a single segment there is no corner snapping, so a target of 1 gives one point at
        // (0.5 tileX, 0).
        boolean mountInCorners = (numSegments > 1);
        boolean away = false;
        // The corner overrides below pull the first, second, second-to-last and last segments into
        // corners when target is above 3. For example, a target of 5 yields (0, 0), (0, rectY),
        // (2.5 tileX, 0), (rectX, rectY) and (rectX, 0). A target of 4 that fails the width test
        // still ends on the four corners.
        for (int segment = 0; segment < numSegments; segment++) {
            double x = ((double) segment + 0.5) * tileX;
            if (away) {
                if (mountInCorners && segment == numSegments - 1) {
                    addSpeaker(swap, offX, offY,
                            rectX, rectY,
                            mountHeight, points, direction);
                } else if (mountInCorners && segment == 1 && target > 3) {
                    addSpeaker(swap, offX, offY,
                            0, rectY,
                            mountHeight, points, direction);
                } else if (mountInCorners && segment == numSegments - 2 && target > 3) {
                    addSpeaker(swap, offX, offY,
                            rectX, rectY,
                            mountHeight, points, direction);
                } else {
                    addSpeaker(swap, offX, offY,
                            x, rectY,
                            mountHeight, points, direction);
                }
            } else {
                if (mountInCorners && segment == 0) {
                    addSpeaker(swap, offX, offY,
                            0, 0,
                            mountHeight, points, direction);
                } else if (mountInCorners && segment == numSegments - 1) {
                    addSpeaker(swap, offX, offY,
                            rectX,
                            0,
                            mountHeight, points, direction);
                } else if (mountInCorners && segment == numSegments - 2 && target > 3) {
                    addSpeaker(swap, offX, offY,
                            rectX, 0,
                            mountHeight, points, direction);
                } else {
                    addSpeaker(swap, offX, offY,
                            x, 0,
                            mountHeight, points, direction);
                }

            }
            away = !away;

        }
        return points;
    }

    private boolean debug = false;
    /**
     * These flags only switch the console tracing in fillArbitraryLayout: the header flag prints
     * pass and count summaries, and debug_arbitrary prints each point's inside or outside result.
     */
    protected boolean debug_arbitrary = false;
    protected boolean debug_arbitrary_header = false;

}
