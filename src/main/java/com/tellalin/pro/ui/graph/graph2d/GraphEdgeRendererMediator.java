package com.tellalin.pro.ui.graph.graph2d;

import java.awt.Component;
import java.awt.geom.Point2D;

/**
* Configures the edge renderer components used to paint edges of
* decorated graphs. Configuration of components may include color, bounds, and other
* visual characteristics.
* For example, the edge renderer for a graph might be assigned as follows:
*
* <pre>
* graphEdgeRendererMediator =
*		new GraphEdgeRendererMediator() {
*			EdgeComponent polyline = new EdgeComponent();
*			public void prepareEdgeRenderer
*							(Graph2D graph,
*							 Component rendererComponent, Object edge) {
*				EdgeComponent edgeC = (EdgeComponent) rendererComponent;
*				Rectangle sourceNodeBounds= graph.getBounds(graph.getSourceNode(edge));
*				Rectangle targetNodeBounds= graph.getBounds(graph.getTargetNode(edge));
*				edgeC.setVertices(sourceNodeBounds.x, sourceNodeBounds.y,
*								  targetNodeBounds.x, targetNodeBounds.y);
*			}
*			public void prepareEdgeRenderer
*							(Graph2D graph,
*							 Component rendererComponent, Object edge,
*							 double sourceX, double sourceY,
*							 double targetX, double targetY,
*							 Point2D[] bends) {
*				EdgeComponent edgeC = (EdgeComponent) rendererComponent;
*				edgeC.setVertices(sourceX, sourceY, targetX, targetY, bends);
*			}
*
* 		};
* </pre>
* @see GraphEdgeRendererFactory
*/
public interface GraphEdgeRendererMediator {

  /**
  * Prepares the renderer for drawing a single graph edge. The renderer
  * is drawn with respect to the source and target points specified by
  * sourceX, sourceY, and targetX, targetY. The middle point drawing offset is specified by
  * bends.
  */
  public abstract void prepareEdgeRenderer
         (Graph2D graph,
          Component rendererComponent, Object edge,
          double sourceX, double sourceY, double targetX, double targetY,
          Point2D[] bends);

  /**
  * Prepares the renderer for drawing a single graph edge. The renderer
  * is drawn with respect to the source and target points specified by
  * the model.
  * @see GraphLayoutModel
  */
  public abstract void prepareEdgeRenderer
         (Graph2D graph,
          Component rendererComponent, Object edge);
}
