/*
 * Models a room as a 2D floor outline raised straight up to the ceiling height. setFloorPlanShape
 * copies the shape, optionally simplifies it, and turns it into an Area. setFloorPlan then
 * rebuilds, in order, the Poly2D loops, the cached floor area and perimeter, the wall, ceiling and
 * floor faces, and the corner edges; edges come last because each one refers to two faces.
 * Changing the ceiling height or moving the plan regenerates the geometry that depends on it.
 * Shape, height and material changes fire property-change events, and the dump methods write the
 * measures and a vertex/face listing of the resulting prism.
 */
package com.tellalin.pro.graceland.model;

import com.tellalin.pro.geometry.AbstractFace;
import com.tellalin.pro.geometry.BasicEdge;
import com.tellalin.pro.geometry.Edge;
import com.tellalin.pro.geometry.Face;
import com.tellalin.pro.geometry.Poly2D;
import com.tellalin.pro.geometry.Vec2;
import com.tellalin.pro.geometry.Vec3;
import com.tellalin.pro.math.MyMath;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Vector;

public class FloorPlanAttributes
    extends AbstractGeometricAttributes
{
    /**
     * Starts with a 15-foot ceiling; the floor plan and shape start as empty objects from the
     * field initializers, and polyFloor stays null until a plan is set.
     */
    public FloorPlanAttributes()
    {
        ceilingHeight = 15.0;
    }


    /**
     * Returns a new GeneralPath built from the stored shape, so a caller editing the result leaves
     * this object's outline unchanged.
     */
    public Shape getFloorPlanShape()
    {
        return (Shape) new GeneralPath(floorPlanShape);
    }

    public void setFloorPlanShape(Shape shape)
    {
        // This is an identity test only: getFloorPlanShape hands out new copies, so passing one of
        // those back always goes past this check.
        if (shape == floorPlanShape) return;

        if (debug) System.out.println("Setting Floor Plan Shape");

        Shape oldValue = (Shape)floorPlanShape;
        floorPlanShape = new GeneralPath(shape);
        Shape newValue = (Shape)floorPlanShape;

        Area newArea;

        if (simplify_loops)
        {
            if (debug_simplify_loops)

                System.out.println("\n\nCalling Poly2D.getSimplifiedPath ...");

            // The raw argument, not the copy, is cast to GeneralPath, so with simplification on
            // the caller must pass a GeneralPath or a ClassCastException is thrown.
            GeneralPath simplifiedPath 
                = Poly2D.getSimplifiedPath((GeneralPath)shape);

            newArea = new Area(simplifiedPath);
        }
        else
            newArea = new Area(shape);

        if (debug_simplify_loops)
            Poly2D.dumpArea(newArea);

        // All derived geometry is rebuilt before the event fires, so listeners already see the new
        // area, faces and edges.
        setFloorPlan(newArea);

        propertyChangeSupport.firePropertyChange(FLOOR_PLAN_PROPERTY, 
                                                 oldValue, newValue);
    }

    public Area getFloorPlan()
    {
        // Returns a copy, so callers cannot change the stored Area through it.
        return new Area(floorPlan);
    }

    protected void setFloorPlan(Area plan)
    {
        // setFloorPlanShape always passes a newly built Area, so this identity check never stops
        // that path.
        if (plan == floorPlan) return;

        if (debug) System.out.println("Setting Floor Plan");

        // polyFloor is rebuilt first because generateSurfaces and generateEdges read its first
        // loop, and generateEdges must follow generateSurfaces because it looks up faces by index.
        floorPlan = plan;
        polyFloor = new Poly2D(floorPlan);
        calculateFloorArea();
        calculateFloorPerimiter();
        generateSurfaces();
        generateEdges();

        Area newValue = floorPlan;

        if (debug_trim)
            Poly2D.dumpArea(floorPlan);
    }

    public boolean isRectangular()
    {
        return floorPlan.isRectangular();
    }

    public double getCeilingHeight()
    {
        return ceilingHeight;
    }

    /**
     * The value is clamped to 7..50 feet, with a console notice, before the equality test, so
     * asking for 3 when the height is already 7 changes nothing and fires no event.
     */
    public void setCeilingHeight(double val)
    {
        if (val < 7.0)
        {
            System.out.println("Exercising lower limit of 7 feet on ceiling height");
            val = 7.0;
        }

        if (val > 50.0)
        {
            System.out.println("Exercising upper limit of 50 feet on ceiling height");
            val = 50.0;
        }

        if (ceilingHeight == val) return;

        Double oldValue = new Double(ceilingHeight);
        ceilingHeight = val;
        Double newValue = new Double(ceilingHeight);

        // Only the wall tops, the ceiling face and the corner edges depend on height; floor area
        // and perimeter are left as they are.
        generateSurfaces();
        generateEdges();

        propertyChangeSupport.firePropertyChange(CEILING_HEIGHT_PROPERTY, 
                                                 oldValue, newValue);
    }

    public int getCeilingMaterial()
    {
        return ceilingMaterial;
    }

    public void setCeilingMaterial(int val)
    {
        // The equality test runs before the 0..5 range check, so re-setting the current value
        // returns without being checked.
        if (ceilingMaterial == val) return;

        if (val < 0 
            || val >= 6)
            throw new IllegalArgumentException("Illegal Ceiling Material");

        int oldValue = ceilingMaterial;
        ceilingMaterial = val;
        int newValue = ceilingMaterial;

        propertyChangeSupport.firePropertyChange(CEILING_MATERIAL_PROPERTY, 
                                                 oldValue, newValue);
    }

    /**
     * Picks a height by preference. 0 means the floor, 2 caps the inherited mountHeight at the
     * ceiling, and 1 keeps it at least half a foot below the ceiling; any other value throws
     * IllegalArgumentException. For example, with preference 1 and a 10-foot ceiling, a mount
     * height of 9.8 gives 9.5, while 8 gives 8.
     */
    public double getMountHeight(int mountPreference)
    {
        if (mountPreference == 0)
        {
            return 0.0;
        }
        else if (mountPreference == 2)
        {
            if (ceilingHeight < mountHeight)
                return ceilingHeight;
            else
                return mountHeight;
        }
        else if (mountPreference == 1)
        {
            // keep half a foot of clearance below the ceiling
            if (ceilingHeight <= mountHeight + 0.5)
                return ceilingHeight - 0.5;
            else
                return mountHeight;
        }
        else
            throw new IllegalArgumentException("Illegal Mount Preference");
    }

    /**
     * Reports the minimum corner of the plan's bounding box; setLocation moves this corner and
     * contains uses it as its origin.
     */
    public Point2D.Double getLocation()
    {
        Rectangle2D rect = floorPlan.getBounds2D();
        Point2D.Double point
            = new Point2D.Double(rect.getMinX(), rect.getMinY());
        return point;
    }

    /**
     * Builds one translation by composing a move to (x, y) with a move by minus the old corner;
     * with the corner at (2, 3), setLocation(10, 10) shifts every point by (8, 7).
     */
    public void setLocation(double x, double y)
    {
        AffineTransform transform = new AffineTransform();
        Point2D oldTranslation = getLocation();

        transform.setToTranslation(x,y);
        transform.translate(-oldTranslation.getX(), -oldTranslation.getY());

        Area newPlan = new Area(transform.createTransformedShape(floorPlan));

        Rectangle2D rect = newPlan.getBounds2D();

        double width = rect.getWidth();
        double height = rect.getHeight();

        // Recomputes the same derived values as setFloorPlan, in the same order, but fires no
        // property change.
        floorPlan = newPlan;
        polyFloor = new Poly2D(floorPlan);
        calculateFloorArea();
        calculateFloorPerimiter();
        generateSurfaces();
        generateEdges();
    }

    /**
     * Treats (x, y) as relative to the bounding-box corner: with the corner at (5, 5), contains(1,
     * 1) tests the absolute point (6, 6).
     */
    public boolean contains(double x, double y)
    {
        Rectangle2D rect = floorPlan.getBounds2D();
        double offsetX = rect.getMinX();
        double offsetY = rect.getMinY();

        Point2D.Double point = new Point2D.Double(x + offsetX, y + offsetY);

        return floorPlan.contains(point);
    }

    public double getHeight()
    {
        Rectangle2D rect = floorPlan.getBounds2D();
        return rect.getHeight();
    }

    public double getWidth()
    {
        Rectangle2D rect = floorPlan.getBounds2D();
        return rect.getWidth();
    }

    public double getRoomVolume()
    {
        return ceilingHeight * floorArea;
    }

    public double getFloorArea()
    {
        return floorArea;
    }

    /**
     * Walls are perimeter times height, plus the floor and ceiling; a 10 by 20 room 8 feet high
     * gives 60 * 8 + 2 * 200 = 880.
     */
    public double getSurfaceArea()
    {
        return (floorPerimiter * ceilingHeight) + (2.0 * floorArea);
    }

    /**
     * Flattens curves into lines within 0.2 units, sums (xNew - xOld) * (yNew + yOld) over each
     * segment of every closed subpath, then halves the total, so the sign follows the winding. For
     * example, the path (0,0), (0,1), (1,1), (1,0) sums 0 + 2 + 0 + 0 = 2, giving area 1; the
     * reverse order gives -1.
     */
    private void calculateFloorArea()
    {
        PathIterator flatIt = floorPlan.getPathIterator(null, 0.2);

        double totalArea = 0.0;
        double thisSegArea = 0.0;
        double thisCurveArea = 0;
        int numSegments = 0;
        double[] coords = new double[6];
        double y0 = 0;
        double y1 = 0;
        double x0 = 0;
        double x1 = 0;
        int segType;

        while (!flatIt.isDone())
        {
            segType = flatIt.currentSegment(coords);
            flatIt.next();
            numSegments++;

            // A move starts a new subpath; its point is kept as the target of the closing segment.
            if (segType == PathIterator.SEG_MOVETO)
            {
                x0 = x1 = coords[0];
                y0 = y1 = coords[1];
                continue;
            }
            else if (segType == PathIterator.SEG_LINETO)
            {
                thisSegArea = (coords[0]-x1) * (coords[1]+y1);
                thisCurveArea += thisSegArea;
                x1 = coords[0];
                y1 = coords[1];
                continue;
            }
            else if (segType == PathIterator.SEG_CLOSE)
            {
                // The close adds the edge back to the subpath start and only then adds the
                // subpath's sum to the total, so a subpath without a close contributes nothing.
                thisSegArea = (x0-x1) * (y0+y1);
                thisCurveArea += thisSegArea;
                totalArea += thisCurveArea;
                thisCurveArea = 0;
                continue;
            }
        }

        totalArea /= 2.0;

        floorArea = totalArea;
    }

    /**
     * Walks the flattened outline the same way as calculateFloorArea, adding each segment's length
     * plus every subpath's closing edge, so inner loops add to the perimeter too.
     */
    private void calculateFloorPerimiter()
    {
        PathIterator flatIt = floorPlan.getPathIterator(null, 0.2);

        double totalLength = 0.0;
        double thisSegLength = 0.0;
        double thisCurveLength = 0;
        int numSegments = 0;
        double[] coords = new double[6];
        double y0 = 0;
        double y1 = 0;
        double x0 = 0;
        double x1 = 0;
        int segType;

        while (!flatIt.isDone())
        {
            segType = flatIt.currentSegment(coords);
            flatIt.next();
            numSegments++;

            if (segType == PathIterator.SEG_MOVETO)
            {
                x0 = x1 = coords[0];
                y0 = y1 = coords[1];
                continue;
            }
            else if (segType == PathIterator.SEG_LINETO)
            {
                thisSegLength = getLength(x1, y1, coords[0], coords[1]);
                thisCurveLength += thisSegLength;
                x1 = coords[0];
                y1 = coords[1];
                continue;
            }
            else if (segType == PathIterator.SEG_CLOSE)
            {
                thisSegLength = getLength(x1, y1, x0, y0);
                thisCurveLength += thisSegLength;
                totalLength += thisCurveLength;
                thisCurveLength = 0;
                continue;
            }
        }


        floorPerimiter = totalLength;
    }

    /**
     * Returns the distance between the two points, skipping the square root when the segment is
     * horizontal or vertical; (0,0) to (3,4) gives 5.
     */
    protected double getLength(double x1, double y1, double x0, double y0)
    {
        double lengthX = x0 - x1;
        double lengthY = y0 - y1;

        if (lengthY == 0.0)
        {
            if (lengthX < 0.0)
                return -lengthX;
            else
                return lengthX;
        }
        else if (lengthX == 0.0)
        {
            if (lengthY < 0.0)
                return -lengthY;
            else
                return lengthY;
        }
        else
            return Math.sqrt(lengthX*lengthX + lengthY*lengthY);
    }

    /**
     * Builds numVerts + 2 faces from loop 0 of polyFloor only. Wall i runs from floor to ceiling
     * between vertex i-1 (the last vertex when i is 0) and vertex i. Index numVerts is the ceiling
     * with normal +z, and numVerts + 1 is the floor with normal -z. With no plan or no loops,
     * surfaces becomes null.
     */
    protected void generateSurfaces()
    {
        if (floorPlan == null || polyFloor == null || polyFloor.getNumberOfLoops() == 0)
        {
            surfaces = null;
            return;
        }

        Vector verts = polyFloor.getLoop(0);
        int numVerts = verts.size();
        surfaces = new Face[numVerts + 2];

        Vec3[] vertices = new Vec3[4];
        int i;

        for (i = 0; i < 4; i++)
            vertices[i] = new Vec3();

        int j = numVerts - 1;
        Vec2 prev = (Vec2) verts.elementAt(j);

        for (i = 0; i < numVerts; i++)
        {
            Vec2 curr = (Vec2) verts.elementAt(i);
            vertices[0].set(prev.x(), prev.y(), 0.0);
            vertices[1].set(curr.x(), curr.y(), 0.0);
            vertices[2].set(curr.x(), curr.y(), ceilingHeight);
            vertices[3].set(prev.x(), prev.y(), ceilingHeight);

            surfaces[i] = new AbstractFace(vertices);

            prev = curr;
        }

        vertices = new Vec3[numVerts];
        for (i = 0; i < numVerts; i++)
            vertices[i] = new Vec3();

        // The ceiling lists the vertices from last to first, the reverse of the floor's order
        // below.
        j = numVerts - 1;
        for (i = 0; i < numVerts; i++)
        {
            Vec2 vert = (Vec2) verts.elementAt(j);
            vertices[i].set(vert.x(), vert.y(), ceilingHeight);
            j--;
        }

        Vec3 normal = new Vec3(0.0, 0.0, 1.0);

        surfaces[numVerts] = new AbstractFace(vertices, normal);

        for (i = 0; i < numVerts; i++)
        {
            Vec2 vert = (Vec2) verts.elementAt(i);
            vertices[i].set(vert.x(), vert.y(), 0.0);
        }

        normal.set(0.0, 0.0, -1.0);

        surfaces[numVerts+1] = new AbstractFace(vertices, normal);

        return;
    }

    /**
     * Creates one vertical edge per vertex of loop 0, from floor to ceiling at that vertex. It
     * joins wall i, which ends there, to wall i+1, which starts there, and wraps to wall 0 after
     * the last. It indexes the surfaces array, so generateSurfaces must run first.
     */
    protected void generateEdges()
    {
        if (floorPlan == null || polyFloor == null || polyFloor.getNumberOfLoops() == 0)
        {
            edges = null;
            return;
        }

        Vector verts = polyFloor.getLoop(0);
        int numVerts = verts.size();

        edges = new Edge[numVerts];

        for (int i = 0; i < numVerts; i++)
        {
            Vec2 curr = (Vec2) verts.elementAt(i);

            int next = i + 1;

            if (next >= numVerts)
                next = 0;

            Vec3 p1 = new Vec3(curr.x(), curr.y(), 0.0);
            Vec3 p2 = new Vec3(curr.x(), curr.y(), ceilingHeight);

            edges[i] = new BasicEdge(surfaces[i], surfaces[next], p1, p2);
        }

        return;
    }

    /**
     * Writes the count 2n, then the n floor vertices at z = 0, then the same n points at ceiling
     * height. In the file, indices 0..n-1 are floor points and n..2n-1 are their ceiling copies.
     * Write errors are printed, not rethrown.
     */
    protected void dumpVertsToFile(BufferedWriter out)
    {
        if (floorPlan == null || polyFloor == null || polyFloor.getNumberOfLoops() == 0)
            return;

        Vector verts = polyFloor.getLoop(0);
        int numVerts = verts.size();

        try
        {
            out.write((numVerts * 2) + "\n");

            for (int i = 0; i < numVerts; i++)
            {
                Vec2 curr = (Vec2) verts.elementAt(i);
                out.write(curr.x() + " " + curr.y() + " " + 0.0 + "\n");
            }

            for (int i = 0; i < numVerts; i++)
            {
                Vec2 curr = (Vec2) verts.elementAt(i);
                out.write(curr.x() + " " + curr.y() +
                    " " + ceilingHeight + "\n");
            }
        }
        catch (IOException e)
        {
            System.err.println("IO exception thrown: " + e);
        }

        return;
    }

    /**
     * Writes the face count, then faces as index lists into the vertex dump. First comes the wall
     * between the last vertex and vertex 0, then each wall i to i+1 as ceiling i, ceiling i+1,
     * floor i+1, floor i. The floor follows in order and the ceiling in reverse. For n = 4 the
     * first wall line is 7 4 0 3.
     */
    protected void dumpFacesToFile(BufferedWriter out)
    {
        if (floorPlan == null || polyFloor == null || polyFloor.getNumberOfLoops() == 0)
            return;

        Vector verts = polyFloor.getLoop(0);
        int numVerts = verts.size();

        try
        {
            out.write(surfaces.length + "\n");

            out.write((numVerts * 2 - 1)
                      + " " + numVerts
                      + " " + 0
                      + " " + (numVerts-1) + "\n");

            for (int i = 0; i < numVerts-1; i++)
            {
                out.write((numVerts+i) + " "
                          + (numVerts + i + 1) + " " + (i + 1) + " " + i + "\n");
            }

            for (int i = 0; i < numVerts; i++)
                out.write(i + " ");

            out.write("\n");

            for (int i = numVerts *2 - 1; i >= numVerts; i--)
                out.write(i + " ");

            out.write("\n");
        }
        catch (IOException e)
        {
            System.err.println("IO exception thrown: " + e);
        }

        return;
    }

    /**
     * Prints the stored and derived measures with MyMath formatting, next to the volume and area
     * from the inherited surface-based getters.
     */
    public void dump()
    {
        System.out.println("");
        System.out.println("       Floor Plan Geometric Attributes...");
        System.out.println("          Listening Height     = " + MyMath.format(listeningHeight) + " [ft]");
        System.out.println("          Mount Height         = " + MyMath.format(mountHeight) + " [ft]");
        System.out.println("          Ceiling Height       = " + MyMath.format(ceilingHeight) + " [ft]");
        System.out.println("          Floor Perimiter      = " + MyMath.format(floorPerimiter) + " [ft]");
        System.out.println("          Floor Plan Area      = " + MyMath.format(floorArea) + " [sq-ft]");
        System.out.println("          Room Volume          = " + MyMath.format(getRoomVolume()) + " [cu-ft]");
        System.out.println("          Surface Area         = " + MyMath.format(getSurfaceArea()) + " [sq-ft]");
        System.out.println("          Room Volume (S)      = " + MyMath.format(getRoomVolumeViaSurfaces()) + " [cu-ft]");
        System.out.println("          Surface Area (S)     = " + MyMath.format(getSurfaceAreaViaSurfaces()) + " [sq-ft]");
    }

    /**
     * Writes the same figures as dump() to the given writer, unformatted; an IOException is
     * printed to standard error.
     */
    public void dump(BufferedWriter out)
    {
        try
        {
            out.write("       Floor Plan Geometric Attributes...\n");
            out.write("          Listening Height      = " + listeningHeight + " [ft]\n");
            out.write("          Mount Height          = " + mountHeight + " [ft]\n");
            out.write("          Ceiling Height        = " + ceilingHeight + " [ft]\n");
            out.write("          Floor Perimiter       = " + floorPerimiter + " [ft]\n");
            out.write("          Floor Plan Area       = " + floorArea + " [sq-ft]\n");
            out.write("          Room Volume           = " + getRoomVolume() + " [cu-ft]\n");
            out.write("          Surface Area          = " + getSurfaceArea() + " [sq-ft]\n");
            out.write("          Room Volume (S)       = " + getRoomVolumeViaSurfaces() + " [cu-ft]\n");
            out.write("          Surface Area (S)      = " + getSurfaceAreaViaSurfaces() + " [sq-ft]\n");
        }
        catch (IOException e)
        {
            System.err.println("IO exception thrown: " + e);
        }
    }

    /**
     * Clamped to 7..50 by setCeilingHeight, but set directly to 15 by the constructor.
     */
    private double ceilingHeight;
    /**
     * Copy of the last shape given to setFloorPlanShape.
     */
    private GeneralPath floorPlanShape
        = new GeneralPath();
    /**
     * The region all derived values are computed from; setFloorPlan and setLocation replace it
     * rather than change it.
     */
    private Area floorPlan
        = new Area();
    /**
     * Vertex loops of floorPlan; only loop 0 feeds the surfaces, edges and file dumps.
     */
    private Poly2D polyFloor;
    /**
     * Cached values, recomputed only when the plan is set or moved.
     */
    private double floorArea;
    private double floorPerimiter;
    private int ceilingMaterial;

    private boolean debug = false;
    private boolean debug_trim = false;
    /**
     * When true, setFloorPlanShape runs the path through Poly2D.getSimplifiedPath before building
     * the Area.
     */
    private boolean simplify_loops = true;
    private boolean debug_simplify_loops = false;
}
