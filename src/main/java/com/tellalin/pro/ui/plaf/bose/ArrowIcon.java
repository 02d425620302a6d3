/*
 * Paints a filled triangular arrow with a one-pixel outline that points north, east, south or
 * west, in colours chosen from the button's state. Disabled buttons use the disabled pair,
 * selected or pressed buttons use the selected pair, and all others use the normal pair. Painting
 * temporarily turns antialiasing on and moves the origin to (x, y), then restores both. paintIcon
 * casts the Graphics to Graphics2D and, when the component is enabled, the component to JButton.
 */
package com.tellalin.pro.ui.plaf.bose;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.SwingConstants;

/**
 * Implementing SwingConstants lets the orientation cases name NORTH, EAST, SOUTH and WEST without
 * qualification.
 */
class ArrowIcon implements Icon, SwingConstants
{
   private int width = 9;

   /**
    * Integer division puts the apex at 4 for the default width of 9, not at 4.5.
    */
   private int halfWidth = width / 2;

   private int height = 9;

   private int halfHeight = height / 2;

   private int orientation;

   private Color outlineColor, disabledOutlineColor;

   private Color selectedOutlineColor;

   private Color fillColor, disabledFillColor, selectedFillColor;

   ArrowIcon(int orientation, Color fillColor, Color disabledFillColor,
              Color selectedFillColor, Color outlineColor, Color disabledOutlineColor,
              Color selectedOutlineColor)
   {
      // The seven-colour form gives the default 9 by 9 arrow.
      this(orientation, fillColor, disabledFillColor, selectedFillColor,
           outlineColor, disabledOutlineColor, selectedOutlineColor, 9, 9);
   }

   ArrowIcon(int orientation, Color fillColor, Color disabledFillColor,
              Color selectedFillColor, Color outlineColor, Color disabledOutlineColor,
              Color selectedOutlineColor, int width, int height)
   {
      this.orientation = orientation;
      this.fillColor = fillColor;
      this.disabledFillColor = disabledFillColor;
      this.selectedFillColor = selectedFillColor;
      this.outlineColor = outlineColor;
      this.disabledOutlineColor = disabledOutlineColor;
      this.selectedOutlineColor = selectedOutlineColor;
      this.width = width;
      // The half sizes are recomputed here because the field initializers derived them from the
      // default 9, not from the width and height passed in.
      this.halfWidth = width / 2;
      this.height = height;
      this.halfHeight = height / 2;
   }

   public int getIconWidth()
   {
      return width;
   }

   public int getIconHeight()
   {
      return height;
   }

   public void paintIcon(Component c, Graphics g, int x, int y)
   {
      Graphics2D g2D = (Graphics2D) g;

      // The previous hint is saved so that the restore at the end leaves the caller's Graphics as
      // it was.
      Object renderingHint = g2D.getRenderingHint(RenderingHints.KEY_ANTIALIASING);

      g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

      g.translate(x, y);

      boolean enabled = c.isEnabled();

      boolean highlight = false;

      if(enabled)
      {
         ButtonModel model = ((JButton)c).getModel();

         // Highlighted means selected, or armed and pressed together, which is the state while the
         // mouse is held down over the button.
         highlight = model.isSelected() || (model.isArmed() && model.isPressed());

         if(highlight)
         {
            g.setColor(selectedFillColor);
         }
         else
         {
            g.setColor(fillColor);
         }
      }
      else
      {
         g.setColor(disabledFillColor);
      }

      // The fill uses the full width and height, while the outline below stops at width - 1 and
      // height - 1; e.g. a 9 by 9 north arrow is filled through (0,9), (9,9) and (4,0) but
      // outlined through (0,8), (4,0) and (8,8). An orientation outside the four cases paints
      // nothing.
      switch (orientation)
      {
         case NORTH:
            g.fillPolygon(new int[]{0, width, halfWidth}, new int[]{height,
                          height, 0}, 3);
            break;
         case EAST:
            g.fillPolygon(new int[]{0, width, 0}, new int[]{0, halfHeight,
                          height}, 3);
            break;
         case SOUTH:
            g.fillPolygon(new int[]{0, width, halfWidth}, new int[]{0, 0,
                          height}, 3);
            break;
         case WEST:
            g.fillPolygon(new int[]{0, width, width}, new int[]{halfHeight,
                          height, 0}, 3);
            break;
      }

      g.setColor(enabled ? (highlight ? selectedOutlineColor : outlineColor)
                         : disabledOutlineColor);

      switch (orientation)
      {
         case NORTH:
            g.drawLine(0, height - 1, halfWidth, 0);
            g.drawLine(halfWidth, 0, width - 1, height - 1);
            g.drawLine(width - 1, height - 1, 0, height - 1);
            break;
         case EAST:
            g.drawLine(0, 0, width - 1, halfHeight);
            g.drawLine(width - 1, halfHeight, 0, height - 1);
            g.drawLine(0, height - 1, 0, 0);
            break;
         case SOUTH:
            g.drawLine(0, 0, width - 1, 0);
            g.drawLine(0, 0, halfWidth, height - 1);
            g.drawLine(width - 1, 0, halfWidth, height - 1);
            break;
         case WEST:
            g.drawLine(0, halfHeight, width - 1, 0);
            g.drawLine(width - 1, 0, width - 1, height - 1);
            g.drawLine(width - 1, height - 1, 0, halfHeight);
            break;
      }

      g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, renderingHint);

      g.translate(-x, -y);
   }
}
