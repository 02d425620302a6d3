/*
 * Sets an edge renderer's bounds from the edge's bounds and, for an EdgeRenderer, also hands it
 * the vertices.
 */
package com.tellalin.pro.ui.graph.graph2d;

import java.awt.Component;
import java.awt.geom.Point2D;

public class DefaultGraphEdgeRendererMediator
        implements GraphEdgeRendererMediator
{
    public void prepareEdgeRenderer(Graph2D graph, Component renderer, Object edge, double x, double y, double width, double height, Point2D vertices[])
    {
        if(renderer instanceof EdgeRenderer)
        {
            EdgeRenderer edgeRenderer = (EdgeRenderer)renderer;
            int strokeWidth = edgeRenderer.getLineWidth();
            // Grows the component by half the line width on every side and shifts the vertices by
            // the same amount, so a thick stroke stays inside the component. E.g. line width 5
            // gives offset 2: the location moves back by 2, the size grows by 5, and each vertex
            // moves by (2,2).
            int offset = strokeWidth / 2;
            renderer.setLocation((int)Math.round(x) - offset, (int)Math.round(y) - offset);
            renderer.setSize((int)Math.round(width) + 2 * offset + 1, (int)Math.round(height) + 2 * offset + 1);
            // Replaces the entries of the caller's array in place.
            for(int i = 0; i < vertices.length; i++)
            {
                Point2D vertex = vertices[i];
                vertices[i] = new java.awt.geom.Point2D.Double(vertex.getX() + (double)offset, vertex.getY() + (double)offset);
            }

            edgeRenderer.setVertices(vertices);
        } else
        {
            renderer.setSize((int)Math.round(width), (int)Math.round(height));
            renderer.setLocation((int)Math.round(x), (int)Math.round(y));
        }
    }//end prepareEdgeRenderer(Graph2D, Component, Object, double, double, double, double, Point2D[])

    /**
     * The three-argument overload does nothing.
     */
    public void prepareEdgeRenderer(Graph2D graph, Component renderer, Object edge)
    {
    }//end prepareEdgeRenderer(Graph2D, Component, Object)
}
