package com.tellalin.pro.ui.graph.graph2d;

import java.awt.Component;

/**
 * Configures the node renderer components used to paint nodes of decorated
 * graphs. Configuration of components may include color, bounds, and other
 * visual characteristics.
 * For example, the node renderer for a graph or tree might be assigned as follows:
 *
 * <pre>
 * graphNodeRendererMediator = new GraphNodeRendererMediator() {
 * 		RectangleComponent rect = new RectangleComponent();
 * 		public void prepareNodeRenderer
 * 					(Graph2D g, Component rendererComponent,
 * 					 Object n, double x, double y, double width, double height) {
 * 			RectangleComponent node = (RectangleComponent) rendererComponent;
 * 			node.setBounds(x, y, width, height);
 * 			node.setNodeString((String) g.getNodeValue(n));
 * 			node.setLabelString((String) g.getLabelValue(n));
 * 		}
 *
 * 		public void prepareNodeRenderer
 * 					(Graph2D g, Component rendererComponent, Object n) {
 * 			RectangleComponent node = (RectangleComponent) rendererComponent;
 * 			Rectangle r = g.getBounds(n);
 * 			node.setBounds(r.x, r.y, r.width, r.height);
 * 			node.setNodeString((String) g.getNodeValue(n));
 * 			node.setLabelString((String) g.getLabelValue(n));
 * 		}
 * 	}
 * </pre>
 * @see GraphNodeRendererFactory
 */
public interface GraphNodeRendererMediator {

  /**
   * Prepares the renderer for drawing a single graph node. The renderer
   * is drawn with respect to the context specified by graph, n, x, y, width, height.
   */
  public abstract void prepareNodeRenderer
         (Graph2D g,
          Component rendererComponent,
          Object n, double x, double y, double width, double height);

  /**
   * Prepares the renderer for drawing a single Rectangular graph node. Note that
   * the renderer is drawn with respect to the context specified by n. Therefore,
   * it is likely that rendering components will query graph for rendering information,
   * as opposed the above <code>prepareNodeRenderer</code> method.
   * @see GraphLayoutModel
   */
  public abstract void prepareNodeRenderer
         (Graph2D g,
          Component rendererComponent,
          Object n);
}
