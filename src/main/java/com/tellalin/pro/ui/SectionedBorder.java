/*
 * Draws an etched border on only the sides chosen by four flags, and reports an inset of zero for
 * each side not chosen. Each chosen side is two one-pixel lines in opposite colours, the second
 * set one pixel in from the first.
 */
package com.tellalin.pro.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.EtchedBorder;

public class SectionedBorder extends EtchedBorder
{
  private boolean top;
  private boolean bottom;
  private boolean right;
  private boolean left;

  public SectionedBorder()
  {
    // With no arguments only the top side is drawn.
    this(true, false, false, false);
  }

  public SectionedBorder(boolean top, boolean bottom, boolean right,
                         boolean left)
  {
    super();

    this.top = top;
    this.bottom = bottom;
    this.right = right;
    this.left = left;
  }

  public SectionedBorder(int etchType, Color highlight, Color shadow,
                         boolean top, boolean bottom, boolean right,
                         boolean left)
  {
    super(etchType, highlight, shadow);

    this.top = top;
    this.bottom = bottom;
    this.right = right;
    this.left = left;
  }

  public Insets getBorderInsets(Component c)
  {
    final Insets insets = super.getBorderInsets(c);

    return (new Insets(top ? insets.top : 0, left ? insets.left : 0,
                       bottom ? insets.bottom : 0, right ? insets.right : 0));
  }

  public void paintBorder(Component c, Graphics g, int x, int y, int width,
                          int height)
  {
    int w = width;
    final int h = height;

    g.translate(x, y);

    // A LOWERED etch draws the outer lines in the shadow colour and the inner lines in the
    // highlight colour; any other etch type swaps them.
    g.setColor((etchType == LOWERED) ? getShadowColor(c) : getHighlightColor(c));

    if (top)
    {
      // With width 10 the outer top line runs from x 0 to 8 on row 0, and the inner line below it
      // from 1 to 7 on row 1.
      g.drawLine(0, 0, w - 2, 0);
    }

    if (bottom)
    {
      g.drawLine(0, h - 2, w - 2, h - 2);
    }

    if (left)
    {
      g.drawLine(0, 0, 0, h - 2);
    }

    if (right)
    {
      g.drawLine(w - 2, 0, w - 2, h - 2);
    }

    g.setColor((etchType == LOWERED) ? getHighlightColor(c) : getShadowColor(c));

    if (top)
    {
      g.drawLine(1, 1, w - 3, 1);
    }

    if (bottom)
    {
      g.drawLine(0, h - 1, w - 1, h - 1);
    }

    if (left)
    {
      g.drawLine(1, h - 3, 1, 1);
    }

    if (right)
    {
      g.drawLine(w - 1, h - 1, w - 1, 0);
    }

    // Undoing the translation returns the Graphics to the caller's origin for later painting.
    g.translate(-x, -y);
  }
}
