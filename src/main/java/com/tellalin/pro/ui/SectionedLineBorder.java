/*
 * Draws a solid line border of a set colour and thickness on only the sides chosen by four flags.
 * Insets come from the line border but are zero for each side not chosen, so the content can use
 * that space.
 */
package com.tellalin.pro.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.LineBorder;

public class SectionedLineBorder extends LineBorder
{
  private boolean top;
  private boolean bottom;
  private boolean right;
  private boolean left;

  public SectionedLineBorder()
  {
    // With no arguments all four sides are drawn, black and one pixel thick.
    this(true, true, true, true);
  }

  public SectionedLineBorder(boolean top, boolean bottom, boolean right,
                             boolean left)
  {
    this(Color.black, 1, top, bottom, right, left);
  }

  public SectionedLineBorder(Color lineColor, int thickness, boolean top,
                             boolean bottom, boolean right, boolean left)
  {
    super(lineColor, thickness);

    this.top = top;
    this.bottom = bottom;
    this.right = right;
    this.left = left;
  }

  public Insets getBorderInsets(Component c)
  {
    // For example, a border with thickness 2 drawn only on top gives insets of (2, 0, 0, 0).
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

    g.setColor(getLineColor());

    final int thickness = getThickness();

    if (top)
    {
      // Each pass draws one pixel row further inward; with thickness 3 the top rows are 0, 1 and
      // 2, and the bottom loop fills h-1, h-2 and h-3.
      for (int i = 0; i < thickness; i++)
      {
        g.drawLine(0, i, w - 1, i);
      }
    }

    if (bottom)
    {
      for (int i = 0; i < thickness; i++)
      {
        g.drawLine(0, h - 1 - i, w - 1, h - 1 - i);
      }
    }

    if (left)
    {
      for (int i = 0; i < thickness; i++)
      {
        g.drawLine(i, 0, i, h - 1);
      }
    }

    if (right)
    {
      for (int i = 0; i < thickness; i++)
      {
        g.drawLine(w - 1 - i, 0, w - 1 - i, h - 1);
      }
    }

    g.translate(-x, -y);
  }
}
