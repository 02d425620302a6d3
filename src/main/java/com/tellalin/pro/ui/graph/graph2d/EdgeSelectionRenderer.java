/*
 * Draws a square selection handle at each vertex of an edge, filled in one colour and outlined in
 * another, and hit-tests points through getSelectionHandleDirection, where -1 means no handle was
 * hit.
 */
package com.tellalin.pro.ui.graph.graph2d;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.geom.Point2D;

public class EdgeSelectionRenderer extends Component implements GraphSelectionRenderer {
  public static final int DEFAULT_HANDLE_WIDTH = 6;
  private Color fillColor;
  private Color outlineColor;
  private int handleWidth;
  /**
   * Points at which handles are drawn; null makes paint draw nothing.
   */
  private Point2D[] vertices;

  public EdgeSelectionRenderer() {
    this(Color.black, Color.white, DEFAULT_HANDLE_WIDTH);
  }

  public EdgeSelectionRenderer(Color fillColor, Color outlineColor, int handleWidth) {
    this.fillColor = fillColor;
    this.outlineColor = outlineColor;
    this.handleWidth = handleWidth;
  }

  public void setVertices(Point2D[] vertices) {
    this.vertices = vertices;
  }

  /**
   * Gets the width of shape's selection handles in pixels
   */
  public int getHandleWidth() {
    return handleWidth;
  }

  public void paint(final Graphics g) {
    if (vertices == null)
      return;

    int handleSpan = handleWidth / 2;

    // Each handle's top-left corner sits on the vertex, so the square extends handleWidth pixels
    // right and down from it.
    for (int i = 0; i < vertices.length; i++) {
      int x = (int)vertices[i].getX();
      int y = (int)vertices[i].getY();

      g.setColor(fillColor);
      g.fillRect(x, y, handleWidth, handleWidth);
      g.setColor(outlineColor);
      g.drawRect(x, y, handleWidth, handleWidth);
    }
  }

  public boolean contains(Point p) {
    return contains(p.x, p.y);
  }

  public boolean contains(int x, int y) {
    // A point counts as inside only when getSelectionHandleDirection returns something other than
    // -1.
    return getSelectionHandleDirection(x, y) != -1;
  }
  
  public int getSelectionHandleDirection(int x, int y) {
    return -1;
  }
}
