/*
 * Paints a transparent component as a dashed rectangle outline over its bounds and never counts
 * any point as inside it.
 */
package com.tellalin.pro.ui.graph.graph2d;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;

import javax.swing.JComponent;

class NodeGhost extends JComponent {

  private Stroke dashedStroke;

  public NodeGhost() {
    super();
    setOpaque(false);

    dashedStroke = new BasicStroke(1, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_BEVEL, 2, new float[] {3}, 0);
  }

  public void paint(Graphics g) {
    Graphics2D gr = (Graphics2D) g;
    gr.setStroke(dashedStroke);
    // Subtracting one keeps the right and bottom edges inside the painted area.
    gr.drawRect(0, 0, getWidth()-1, getHeight()-1);
  }

  public boolean contains(int x, int y) {
    return false;
  }

}
