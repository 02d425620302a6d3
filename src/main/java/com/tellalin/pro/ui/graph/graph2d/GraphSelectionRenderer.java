package com.tellalin.pro.ui.graph.graph2d;

/**
 * Provides support for rendering selected nodes of decorated graphs and determining the
 * specific type of direction for graph resizing.
 * An example of a GraphSelectionRenderer might be:
 *
 * <pre>
 * class NodeRenderer extends JComponent implements GraphSelectionRenderer {
 *  public boolean contains(Point p) {
 *   return getBounds().contains(p);
 *  }
 *  public void paint(Graphics g) {
 *   // paint renderer
 *  }
 *  public int getSelectionHandleDirection(int x, int y) {
 *   // get selection direction
 *  }
 * }
 * </pre>
 * @see GraphSelectionRendererMediator
 */

public interface GraphSelectionRenderer {

  /**
   * Specifies the direction of node resizing for the handle at the given point.
   * Returns <code>-1</code> if the point is not on a handle.
   */
  public int getSelectionHandleDirection(int x, int y);
}
