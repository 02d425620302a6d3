package com.tellalin.pro.geometry;

import com.tellalin.pro.math.MyMath;

import java.awt.Shape;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.PathIterator;
import java.awt.geom.Rectangle2D;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.TreeSet;
import java.util.Vector;

/**
 * A polygon view of an <code>Area</code> in the (x, y) plan: its loops (closed subpaths) as
 * Vectors of <code>Vec2</code>, plus static helpers on plan Areas.
 * An Area keeps outer boundaries with a positive and holes with a negative signed area (the sum
 * of Vec2.areaUnderSegment over a loop), so the signed areas of all loops add up to the area with
 * the holes subtracted. Loops are ordered by size, so loop 0 is the outer boundary of a room.
 */
public class Poly2D
{
    /** Anchor for minimumRectangle2D: the rectangle is placed as far up and left as it fits. */
    public static final int NORTH_WEST = 0;

    /** Curves are flattened to lines within this distance, as FloorPlanAttributes does. */
    private static final double FLATNESS = 0.2;
    /** Squared distance under which two vertices are the same point. */
    private static final double SAME_POINT = 1.0e-6;
    /** Sine of the angle under which three vertices lie on one line. */
    private static final double COLLINEAR = 1.0e-4;
    /** Loops of a smaller area, in square units, are empty. */
    private static final double EMPTY_AREA = 1.0e-3;
    /** Loops of a smaller mean width (2 * area / perimiter) are slivers. */
    private static final double SLIVER_WIDTH = 1.0e-2;

    private Area area;
    private Vector loops;

    public Poly2D(Area area)
    {
        this.area = area;
        loops = getLoops(area);
    }

    /** Returns the area itself, not a copy. */
    public Area getArea()
    {
        return area;
    }

    public int getNumberOfLoops()
    {
        return loops.size();
    }

    /** Returns the vertices of a loop, without repeating the first one at the end. */
    public Vector getLoop(int index)
    {
        return (Vector) loops.elementAt(index);
    }

    //
    // Static helpers

    public static Area buildArea(Vector verts)
    {
        Path2D.Double path = new Path2D.Double();
        appendLoop(path, verts);
        return new Area(path);
    }

    public static void dumpArea(Area area)
    {
        if (area == null)
        {
            System.out.println("    Area: null");
            return;
        }
        Poly2D poly = new Poly2D(area);
        System.out.println("    Area: " + poly.getNumberOfLoops() + " loops, unit area = "
                           + MyMath.format(getUnitArea(area), 2) + ", bounds = " + area.getBounds2D());
        for (int i = 0; i < poly.getNumberOfLoops(); i++)
        {
            System.out.println("    Loop [" + i + "]:");
            for (Iterator verts = poly.getLoop(i).iterator(); verts.hasNext();)
                ((Vec2) verts.next()).dump();
        }
    }

    public static void dumpAreas(Vector areas)
    {
        for (int i = 0; i < areas.size(); i++)
        {
            System.out.println("  Area [" + i + "]");
            dumpArea((Area) areas.elementAt(i));
        }
    }

    /** The planimetric area, in square units, summed over the flattened path. */
    public static double getUnitArea(Area area)
    {
        double sum = 0, x0 = 0, y0 = 0, x1 = 0, y1 = 0;
        double[] coords = new double[6];
        for (PathIterator it = area.getPathIterator(null, FLATNESS); !it.isDone(); it.next())
        {
            int type = it.currentSegment(coords);
            if (type == PathIterator.SEG_MOVETO)
            {
                x0 = x1 = coords[0];
                y0 = y1 = coords[1];
            }
            else if (type == PathIterator.SEG_LINETO)
            {
                sum += (coords[0] - x1) * (coords[1] + y1);
                x1 = coords[0];
                y1 = coords[1];
            }
            else if (type == PathIterator.SEG_CLOSE)
            {
                sum += (x0 - x1) * (y0 + y1);
                x1 = x0;
                y1 = y0;
            }
        }
        return Math.abs(sum / 2.0);
    }

    /** The area as the sum of the loops' signed areas, so holes are subtracted. */
    public static double getUnitAreaViaLoops(Area area)
    {
        Poly2D poly = new Poly2D(area);
        double sum = 0;
        for (int i = 0; i < poly.getNumberOfLoops(); i++)
            sum += getSignedArea(poly.getLoop(i));
        return Math.abs(sum);
    }

    /** Width times height of the bounding box; more than the area wherever the plan is not a rectangle. */
    public static double getBoundArea(Area area)
    {
        return getBoundX(area) * getBoundY(area);
    }

    public static double getBoundX(Area area)
    {
        return area.getBounds2D().getWidth();
    }

    public static double getBoundY(Area area)
    {
        return area.getBounds2D().getHeight();
    }

    public static double getMinX(Area area)
    {
        return area.getBounds2D().getMinX();
    }

    public static double getMinY(Area area)
    {
        return area.getBounds2D().getMinY();
    }

    /** The minimum corner of the bounding box. */
    public static Vec2 getOffset(Area area)
    {
        return new Vec2(getMinX(area), getMinY(area));
    }

    /** The length of all loops, holes included. */
    public static double getPerimiterLength(Area area)
    {
        Poly2D poly = new Poly2D(area);
        double length = 0;
        for (int i = 0; i < poly.getNumberOfLoops(); i++)
            length += getLength(poly.getLoop(i));
        return length;
    }

    /** True if (x, y) lies closer than dist to an edge of any loop. */
    public static boolean isNearBorder(Area area, double x, double y, double dist)
    {
        Poly2D poly = new Poly2D(area);
        for (int i = 0; i < poly.getNumberOfLoops(); i++)
        {
            Vector loop = poly.getLoop(i);
            for (int j = 0; j < loop.size(); j++)
            {
                Vec2 a = (Vec2) loop.elementAt(j);
                Vec2 b = (Vec2) loop.elementAt((j + 1) % loop.size());
                if (Line2D.ptSegDist(a.x(), a.y(), b.x(), b.y(), x, y) < dist)
                    return true;
            }
        }
        return false;
    }

    /** True if the area is empty or encloses no area. */
    public static boolean isDegenerate(Area area)
    {
        return area.isEmpty() || getUnitArea(area) < EMPTY_AREA;
    }

    /**
     * Returns the path as polygon loops: curves flattened, duplicate and collinear vertices
     * removed, and loops of fewer than three vertices dropped. Open subpaths are closed.
     */
    public static GeneralPath getSimplifiedPath(GeneralPath path)
    {
        GeneralPath simple = new GeneralPath(path.getWindingRule());
        Vector loops = getLoops(path);
        for (int i = 0; i < loops.size(); i++)
        {
            Vector loop = (Vector) loops.elementAt(i);
            boolean removed = true;
            while (removed && loop.size() >= 3)
            {
                removed = false;
                for (int j = 0; j < loop.size() && loop.size() >= 3; j++)
                {
                    Vec2 prev = (Vec2) loop.elementAt((j + loop.size() - 1) % loop.size());
                    Vec2 curr = (Vec2) loop.elementAt(j);
                    Vec2 next = (Vec2) loop.elementAt((j + 1) % loop.size());
                    double cross = (curr.x() - prev.x()) * (next.y() - curr.y())
                                   - (curr.y() - prev.y()) * (next.x() - curr.x());
                    if (curr.equal(prev, SAME_POINT)
                        || Math.abs(cross) <= COLLINEAR * prev.distance(curr) * curr.distance(next))
                    {
                        loop.removeElementAt(j--);
                        removed = true;
                    }
                }
            }
            if (loop.size() >= 3)
                appendLoop(simple, loop);
        }
        return simple;
    }

    /** Drops, in place, the loops that are empty or slivers. */
    public static void removeEmptyLoops(Area area)
    {
        Poly2D poly = new Poly2D(area);
        Path2D.Double kept = new Path2D.Double(Path2D.WIND_NON_ZERO);
        boolean dropped = false;
        for (int i = 0; i < poly.getNumberOfLoops(); i++)
        {
            Vector loop = poly.getLoop(i);
            double loopArea = Math.abs(getSignedArea(loop));
            if (loopArea < EMPTY_AREA || 2.0 * loopArea / getLength(loop) < SLIVER_WIDTH)
                dropped = true;
            else
                appendLoop(kept, loop);
        }
        if (dropped)
        {
            area.reset();
            area.add(new Area(kept));
        }
    }

    /** Returns from minus the union of the reach areas; null reach areas are skipped. */
    public static Area subtractAreas(Area[] reach, Area from)
    {
        Area result = new Area(from);
        for (int i = 0; i < reach.length; i++)
            if (reach[i] != null)
                result.subtract(reach[i]);
        return result;
    }

    /**
     * Splits a rectilinear plan into rectangles, taking the largest one that fits each time.
     * A remainder that holds no rectangle is added as it is.
     */
    public static void chunkRectilinearArea(Area area, Vector out)
    {
        Area rest = new Area(area);
        while (!isDegenerate(rest))
        {
            Rectangle2D rect = getLargestRectangle(rest);
            if (rect == null)
            {
                out.add(rest);
                return;
            }
            out.add(new Area(rect));
            rest.subtract(new Area(rect));
        }
    }

    /**
     * Returns the largest rectangle of the plan (the main room) followed by the appendages: each
     * connected piece of the rest. A plan that holds no rectangle is returned whole.
     */
    public static Vector partitionAppendageAreas(Area area)
    {
        Vector areas = new Vector();
        Rectangle2D main = getLargestRectangle(area);
        if (main == null)
        {
            areas.add(new Area(area));
            return areas;
        }
        areas.add(new Area(main));
        Area rest = new Area(area);
        rest.subtract(new Area(main));
        Poly2D poly = new Poly2D(rest);
        for (int i = 0; i < poly.getNumberOfLoops(); i++)
        {
            if (getSignedArea(poly.getLoop(i)) <= 0)
                continue;   // a hole; it is kept by the intersection below
            Area piece = buildArea(poly.getLoop(i));
            piece.intersect(rest);
            if (!isDegenerate(piece))
                areas.add(piece);
        }
        return areas;
    }

    /**
     * Returns a width x height rectangle inside the area, placed as far toward the anchor as it
     * fits (only NORTH_WEST, least y then least x, is defined), or null if none fits.
     */
    public static Rectangle2D minimumRectangle2D(Area area, int width, int height, int anchor)
    {
        double[] xs = getCoordinates(area, true);
        double[] ys = getCoordinates(area, false);
        for (int j = 0; j < ys.length; j++)
            for (int i = 0; i < xs.length; i++)
            {
                Rectangle2D rect = new Rectangle2D.Double(xs[i], ys[j], width, height);
                if (area.contains(rect))
                    return rect;
            }
        return null;
    }

    //
    // Support

    /** The flattened loops of a shape, largest first, without repeated vertices. */
    private static Vector getLoops(Shape shape)
    {
        Vector loops = new Vector();
        Vector loop = null;
        double[] coords = new double[6];
        for (PathIterator it = shape.getPathIterator(null, FLATNESS); !it.isDone(); it.next())
        {
            int type = it.currentSegment(coords);
            if (type == PathIterator.SEG_CLOSE)
            {
                loop = null;
                continue;
            }
            if (type == PathIterator.SEG_MOVETO || loop == null)
            {
                loop = new Vector();
                loops.add(loop);
            }
            Vec2 vert = new Vec2(coords[0], coords[1]);
            if (loop.isEmpty() || !vert.equal((Vec2) loop.lastElement(), SAME_POINT))
                loop.add(vert);
        }
        for (int i = loops.size() - 1; i >= 0; i--)
        {
            loop = (Vector) loops.elementAt(i);
            if (loop.size() > 1 && ((Vec2) loop.lastElement()).equal((Vec2) loop.firstElement(), SAME_POINT))
                loop.removeElementAt(loop.size() - 1);
            if (loop.isEmpty())
                loops.removeElementAt(i);
        }
        Collections.sort(loops, new Comparator() {
            public int compare(Object a, Object b) {
                return Double.compare(Math.abs(getSignedArea((Vector) b)), Math.abs(getSignedArea((Vector) a)));
            }
        });
        return loops;
    }

    private static double getSignedArea(Vector loop)
    {
        double sum = 0;
        for (int i = 0; i < loop.size(); i++)
            sum += ((Vec2) loop.elementAt(i)).areaUnderSegment((Vec2) loop.elementAt((i + 1) % loop.size()));
        return sum;
    }

    private static double getLength(Vector loop)
    {
        double length = 0;
        for (int i = 0; i < loop.size(); i++)
            length += ((Vec2) loop.elementAt(i)).distance((Vec2) loop.elementAt((i + 1) % loop.size()));
        return length;
    }

    private static void appendLoop(Path2D path, Vector loop)
    {
        for (int i = 0; i < loop.size(); i++)
        {
            Vec2 vert = (Vec2) loop.elementAt(i);
            if (i == 0)
                path.moveTo(vert.x(), vert.y());
            else
                path.lineTo(vert.x(), vert.y());
        }
        if (loop.size() > 0)
            path.closePath();
    }

    /** The distinct x (or y) coordinates of the vertices, in ascending order. */
    private static double[] getCoordinates(Area area, boolean x)
    {
        TreeSet set = new TreeSet();
        for (Iterator loops = getLoops(area).iterator(); loops.hasNext();)
            for (Iterator verts = ((Vector) loops.next()).iterator(); verts.hasNext();)
            {
                Vec2 vert = (Vec2) verts.next();
                set.add(Double.valueOf(x ? vert.x() : vert.y()));
            }
        double[] coords = new double[set.size()];
        int i = 0;
        for (Iterator values = set.iterator(); values.hasNext();)
            coords[i++] = ((Double) values.next()).doubleValue();
        return coords;
    }

    /** The largest rectangle inside the area whose sides lie on vertex coordinates, or null. */
    private static Rectangle2D getLargestRectangle(Area area)
    {
        double[] xs = getCoordinates(area, true);
        double[] ys = getCoordinates(area, false);
        Rectangle2D best = null;
        double bestArea = EMPTY_AREA;
        for (int i = 0; i < xs.length; i++)
            for (int j = i + 1; j < xs.length; j++)
                for (int k = 0; k < ys.length; k++)
                    for (int l = k + 1; l < ys.length; l++)
                    {
                        double w = xs[j] - xs[i];
                        double h = ys[l] - ys[k];
                        if (w * h > bestArea)
                        {
                            Rectangle2D rect = new Rectangle2D.Double(xs[i], ys[k], w, h);
                            if (area.contains(rect))
                            {
                                best = rect;
                                bestArea = w * h;
                            }
                        }
                    }
        return best;
    }
}
