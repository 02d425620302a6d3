/*
 * Checks that the hardware diagram's layout and the default graph layout each keep their own
 * vertical gap between nodes stacked in a column. Two small subclasses call the inherited
 * layoutInColumn on the same two-node layer, built by one shared helper, so the gap each algorithm
 * applies is the only difference between the measured heights. The hardware layout is created
 * first, so the plain layout's height is measured only after a hardware layout exists.
 */
package com.tellalin.pro.hardwarediagram;

import static org.junit.Assert.assertEquals;

import com.tellalin.pro.ui.graph.graph2d.DefaultGraphLayoutAlgorithm;
import com.tellalin.pro.ui.graph.graph2d.DefaultGraphLayoutModel;
import com.tellalin.pro.ui.graph.graph2d.DefaultLayeredGraphModel;
import com.tellalin.pro.ui.graph.graph2d.GraphLayoutModel;
import com.tellalin.pro.ui.graph.graph2d.Layer;

import java.awt.geom.Rectangle2D;
import java.util.Vector;

import javax.swing.SwingConstants;

import org.junit.Test;

/** The hardware diagram's spacing stays with its own layout. */
public class HardwareBlockDiagramLayoutAlgorithmTest {

  /**
   * Builds a one-layer graph of two 40 by 20 nodes. The sizes are stored in the given layout
   * model, so the caller must pass that same model to layoutInColumn.
   */
  private static Layer twoNodes(GraphLayoutModel layoutModel) {
    Vector nodes = new Vector();
    nodes.add("first");
    nodes.add("second");
    layoutModel.setGraphElementSize("first", 40, 20);
    layoutModel.setGraphElementSize("second", 40, 20);
    return new DefaultLayeredGraphModel(new Vector[] {nodes}, null).getLayer(0);
  }

  private static class PlainLayout extends DefaultGraphLayoutAlgorithm {
    Rectangle2D column() {
      GraphLayoutModel layoutModel = new DefaultGraphLayoutModel();
      // Column starts at (0, 0) with nodes aligned left. The height is node plus gap plus node: 20
      // + 12 + 20 = 52.
      return layoutInColumn(twoNodes(layoutModel), 0, 0, layoutModel, SwingConstants.LEFT);
    }
  }

  private static class HardwareLayout extends HardwareBlockDiagramLayoutAlgorithm {
    Rectangle2D column() {
      GraphLayoutModel layoutModel = new DefaultGraphLayoutModel();
      // Same layer and arguments as the plain layout, so the height of 20 + 23 + 20 = 63 differs
      // only by the gap.
      return layoutInColumn(twoNodes(layoutModel), 0, 0, layoutModel, SwingConstants.LEFT);
    }
  }

  /** Two nodes of height 20 stacked in one column: 23 apart in the hardware diagram, 12 elsewhere. */
  @Test
  public void otherLayoutsKeepTheirSpacingOnceTheHardwareLayoutExists() {
    HardwareLayout hardware = new HardwareLayout();
    assertEquals(20 + 23 + 20, hardware.column().getHeight(), 0.0);
    assertEquals(20 + 12 + 20, new PlainLayout().column().getHeight(), 0.0);
  }
}
