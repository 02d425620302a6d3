/*
 * Each test builds a room outline, checks Poly2D's static measures on it, then loads the same
 * shape into FloorPlanAttributes for floor area and surface count, and in places into Poly2D or
 * ReceiverRegion. In every case the surface count is the number of walls plus two.
 */
package com.tellalin.pro.geometry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tellalin.pro.graceland.model.FloorPlanAttributes;

import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.util.Iterator;
import java.util.Vector;

import org.junit.Test;

/** Poly2D's area, bounds and degenerate rules as the floor-plan and listening-area code uses them. */
public class Poly2DTest {

  /**
   * Reads pairs x,y: the first is a moveTo and the rest are lineTo, with no closing segment; the
   * array holds an even count.
   */
  private static GeneralPath path(float[] xy) {
    GeneralPath path = new GeneralPath();
    path.moveTo(xy[0], xy[1]);
    for (int i = 2; i < xy.length; i += 2)
      path.lineTo(xy[i], xy[i + 1]);
    return path;
  }

  /** A 40 x 40 room drawn as the site browser draws it: an open path. */
  @Test
  public void rectangleIsARoomWithFourWalls() {
    // Left open; Area closes it, so the area is 40 * 40 = 1600.
    GeneralPath shape = path(new float[] {0, 0, 40, 0, 40, 40, 0, 40});
    Area area = new Area(Poly2D.getSimplifiedPath(shape));
    assertFalse(Poly2D.isDegenerate(area));
    assertEquals(1600, Poly2D.getUnitArea(area), 1e-9);
    assertEquals(1600, Poly2D.getBoundArea(area), 1e-9);

    FloorPlanAttributes plan = new FloorPlanAttributes();
    plan.setFloorPlanShape(shape);
    assertEquals(1600, plan.getFloorArea(), 1e-9);
    assertEquals(4 + 2, plan.getSurfaces().length);

    ReceiverRegion region = new ReceiverRegion(plan.getFloorPlan());
    assertEquals(1600, region.getUnitArea(), 1e-9);
    assertEquals(4, region.getNumberOfVertices());
  }

  /** An L with a repeated and a collinear point: 40 x 40 less a 20 x 20 corner. */
  @Test
  public void lShapedRoomIsSimplifiedAndPartitioned() {
    // (20,0) lies on the bottom edge and (20,20) repeats; once simplified, six corners remain,
    // giving 1600 - 400 = 1200 and a perimeter of 40+20+20+20+20+40 = 160.
    GeneralPath shape = path(new float[] {0, 0, 20, 0, 40, 0, 40, 20, 20, 20, 20, 20, 20, 40, 0, 40});
    shape.closePath();
    Area area = new Area(Poly2D.getSimplifiedPath(shape));
    assertFalse(Poly2D.isDegenerate(area));
    assertEquals(1200, Poly2D.getUnitArea(area), 1e-9);
    assertEquals(1600, Poly2D.getBoundArea(area), 1e-9);
    assertEquals(40, Poly2D.getBoundX(area), 1e-9);
    assertEquals(160, Poly2D.getPerimiterLength(area), 1e-9);

    FloorPlanAttributes plan = new FloorPlanAttributes();
    plan.setFloorPlanShape(shape);
    assertEquals(1200, plan.getFloorArea(), 1e-9);
    assertEquals(6 + 2, plan.getSurfaces().length);

    // Split into a 40 by 20 piece (800) and a 20 by 20 piece (400), in that order.
    Vector parts = Poly2D.partitionAppendageAreas(plan.getFloorPlan());
    assertEquals(2, parts.size());
    assertEquals(800, Poly2D.getUnitArea((Area) parts.get(0)), 1e-9);
    assertEquals(400, Poly2D.getUnitArea((Area) parts.get(1)), 1e-9);

    Vector chunks = new Vector();
    // Every chunk must be a rectangle, and their areas add back to 1200.
    Poly2D.chunkRectilinearArea(area, chunks);
    double sum = 0;
    for (Iterator i = chunks.iterator(); i.hasNext();) {
      Area chunk = (Area) i.next();
      assertTrue(chunk.isRectangular());
      sum += Poly2D.getUnitArea(chunk);
    }
    assertEquals(1200, sum, 1e-9);
  }

  /** A 40 x 40 room around a 10 x 10 column: walls come from the outer loop, the hole is not floor. */
  @Test
  public void roomWithHoleKeepsOuterWallsAndSubtractsHole() {
    Area area = new Area(new Rectangle2D.Double(0, 0, 40, 40));
    // 1600 less the 100 of the column is 1500, which both area methods must give.
    area.subtract(new Area(new Rectangle2D.Double(10, 10, 10, 10)));
    GeneralPath shape = new GeneralPath(area);

    assertFalse(Poly2D.isDegenerate(area));
    assertEquals(1500, Poly2D.getUnitArea(area), 1e-9);
    assertEquals(1500, Poly2D.getUnitAreaViaLoops(area), 1e-9);
    assertEquals(1600, Poly2D.getBoundArea(area), 1e-9);
    // (21,15) is 1 from the hole's edge at x = 20, within 2; (30,30) is 10 from the nearest edge.
    assertTrue(Poly2D.isNearBorder(area, 21, 15, 2));
    assertFalse(Poly2D.isNearBorder(area, 30, 30, 2));

    FloorPlanAttributes plan = new FloorPlanAttributes();
    plan.setFloorPlanShape(shape);
    assertEquals(1500, plan.getFloorArea(), 1e-9);
    // Four walls: only the outer loop makes walls.
    assertEquals(4 + 2, plan.getSurfaces().length);

    Poly2D poly = new Poly2D(plan.getFloorPlan());
    assertEquals(2, poly.getNumberOfLoops());
    // Loop 0 is the outer square: 4 * 40 = 160.
    assertEquals(160, Poly2D.getPerimiterLength(Poly2D.buildArea(poly.getLoop(0))), 1e-9);
    assertEquals(1500, new ReceiverRegion(plan.getFloorPlan()).getUnitArea(), 1e-9);
  }

  @Test
  public void flatOrEmptyPlansAreDegenerate() {
    assertTrue(Poly2D.isDegenerate(new Area()));
    // The line runs along y = 0 and back, enclosing nothing.
    GeneralPath line = path(new float[] {0, 0, 40, 0, 20, 0});
    assertTrue(Poly2D.isDegenerate(new Area(Poly2D.getSimplifiedPath(line))));

    Area sliver = new Area(new Rectangle2D.Double(0, 0, 40, 40));
    // A 40 by 0.001 strip set apart from the room; if its 0.04 were still there, the area check at
    // 1e-9 would fail, so it must have been dropped.
    sliver.add(new Area(new Rectangle2D.Double(50, 0, 40, 0.001)));
    Poly2D.removeEmptyLoops(sliver);
    assertEquals(1, new Poly2D(sliver).getNumberOfLoops());
    assertEquals(1600, Poly2D.getUnitArea(sliver), 1e-9);
  }
}
