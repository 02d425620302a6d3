/*
 * Supplies the look's borders: static factories wrap each border in a BorderUIResource and read
 * colours from UIManager keys or BoseLookAndFeel getters. Each paintBorder moves the origin to (x,
 * y), draws in component-relative coordinates, and restores the Graphics colour and origin. The
 * button borders switch between raised and sunken shading when the button is selected or pressed
 * and armed. DropShadowBorder and InsetBorder switch to a focus-highlight colour when the combo
 * box, spinner text field, text component or scroll-pane view they frame has focus.
 */
package com.tellalin.pro.ui.plaf.bose;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;
import javax.swing.border.Border;
import javax.swing.plaf.BorderUIResource;
import javax.swing.text.JTextComponent;

public class BoseBorders
{
   public static Border getButtonBorder()
   {
      // The bevel lies outside the 1-pixel margin, so the compound insets are 3 on each side; the
      // light and medium colours passed in are the same key.
      return new BorderUIResource.CompoundBorderUIResource(
         new BoseBorders.ButtonBorder(UIManager.getColor("controlShadow"),
                  UIManager.getColor("controlShadow"),
                  UIManager.getColor("controlDkShadow")),
         new BoseBorders.MarginBorder());
   }

   public static Border getDropShadowBorder()
   {
      return new BorderUIResource(new BoseBorders.DropShadowBorder());
   }

   public static Border getComboBoxPopupBorder()
   {
      // The popup variant also paints the top-right corner pixel in the shadow colour.
      return new BorderUIResource(new BoseBorders.DropShadowBorder(true));
   }

   public static Border getListBorder()
   {
      return new BorderUIResource(new BoseBorders.InsetBorder());
   }

   public static class MarginBorder extends AbstractBorder
   {
      /**
       * These margins are static, so changing them affects every MarginBorder; a new Insets is
       * built on each call.
       */
      protected static int marginX = 1, marginY = 1;

      public Insets getBorderInsets(Component c)
      {
         return new Insets(marginY, marginX, marginY, marginX);
      }
   }

   public static class ButtonBorder extends AbstractBorder
   {
      protected static int width = 2;

      /**
       * One shared Insets instance is returned to every caller, so callers must not modify it.
       */
      protected static Insets borderInsets = new Insets(width, width, width, width);

      private Color lightColor, mediumColor, darkColor;

      public ButtonBorder(Color lightColor, Color mediumColor, Color darkColor)
      {
         this.lightColor = lightColor;
         this.mediumColor = mediumColor;
         this.darkColor = darkColor;
      }

      public void paintBorder(Component c, Graphics g, int x, int y, int w,
                              int h)
      {
         g.translate(x, y);

         Color oldColor = g.getColor();

         Color topColor;

         // The cast means this border may only be set on an AbstractButton.
         AbstractButton button = (AbstractButton) c;

         ButtonModel model = button.getModel();

         // Disabled gives a flat border with all four sides in the medium colour; pressed gives
         // dark top and left with light bottom and right; any other enabled state gives medium top
         // and left with dark bottom and right.
         if(!button.isEnabled())
         {
            topColor = mediumColor;
         }
         else
         {
            if(button.isSelected()
               || (model.isPressed() && model.isArmed()))
            {
               topColor = darkColor;
            }
            else
            {
               topColor = mediumColor;
            }
         }

         //draw top border.
         g.setColor(topColor);

         for(int i = 0; i < width; i++)
         {
            g.drawLine(0, 0 + i, w - 1, 0 + i);
         }

         //draw left border.

         for(int i = 0; i < width; i++)
         {
            g.drawLine(0 + i, 0, 0 + i, h - (i + 1));
         }

         Color bottomColor;

         if(!button.isEnabled())
         {
            bottomColor = mediumColor;
         }
         else
         {
            if(button.isSelected()
               || (model.isPressed() && model.isArmed()))
            {
               bottomColor = lightColor;
            }
            else
            {
               bottomColor = darkColor;
            }
         }

         g.setColor(bottomColor);

         //draw bottom border.
         for(int i = 0; i < width; i++)
         {
            int d = i + 1;

            // Bottom lines start at x = d, matching where the left lines stop, so the two colours
            // meet on a diagonal; with h = 10 the rows are y = 9 from x = 1 and y = 8 from x = 2.
            g.drawLine(0 + d, h - d, w - 1, h - d);
         }

         //draw right border.

         for(int i = 0; i < width; i++)
         {
            int d = i + 1;

            // Right lines start at y = d and so overdraw the top lines at the top-right corner,
            // giving the same diagonal join there.
            g.drawLine(w - d, 0 + d, w - d, h - 1);
         }

         g.setColor(oldColor);

         g.translate(-x, -y);
      }

      public Insets getBorderInsets(Component c)
      {
         return borderInsets;
      }
   }

   public static class ButtonDropShadowBorder extends AbstractBorder
   {
      protected int shadowWidth = 2;

      /**
       * Insets are shadowWidth + 1, i.e. 3 on each side, covering the 2-pixel shadow plus the
       * 1-pixel frame.
       */
      protected Insets borderInsets = new Insets(shadowWidth + 1, shadowWidth
                                      + 1, shadowWidth + 1, shadowWidth + 1);

      public void paintBorder(Component c, Graphics g, int x, int y, int w,
                              int h)
      {
         Color oldColor = g.getColor();

         g.translate(x, y);

         AbstractButton button = (AbstractButton) c;

         ButtonModel model = button.getModel();

         // When pressed, the frame moves down and right by shadowWidth and the uncovered top and
         // left strips are painted in the control colour, so the button appears pushed into its
         // shadow.
         if(model.isSelected() || (model.isArmed() && model.isPressed()))
         {
            g.setColor(BoseLookAndFeel.getControl());

            for(int i = 0; i < shadowWidth; i++)
            {
               g.drawLine(0, i, w - 1, i);
               g.drawLine(i, 0, i, h - 1);
            }

            g.setColor(BoseLookAndFeel.getControlDarkShadow());
            g.drawRect(shadowWidth, shadowWidth, w - shadowWidth - 1, h
                       - shadowWidth - 1);
         }
         else
         {
            g.setColor(BoseLookAndFeel.getControlDarkShadow());
            // drawRect covers width + 1 pixels, so the frame occupies columns 0 to w - 3 and rows
            // 0 to h - 3, leaving the last two for the shadow.
            g.drawRect(0, 0, w - shadowWidth - 1, h - shadowWidth - 1);

            g.setColor(BoseLookAndFeel.getControlShadow());

            for(int i = 0; i < shadowWidth; i++)
            {
               g.drawLine(shadowWidth - 1, h - i - 1, w - 1, h - i - 1);
               g.drawLine(w - i - 1, shadowWidth - 1, w - i - 1, h - 1);
            }

            // These lines paint the corner pixels beside the shadow's leading ends in the control
            // colour.
            g.setColor(BoseLookAndFeel.getControl());
            g.drawLine(0, h - shadowWidth, 0, h - 1);
            g.drawLine(w - shadowWidth, 0, w - 1, 0);
         }

         g.setColor(oldColor);

         g.translate(-x, -y);
      }

      public Insets getBorderInsets(Component c)
      {
         return borderInsets;
      }
   }

   public static class DropShadowBorder extends AbstractBorder
   {
      /**
       * Insets are 1 on the top and left and 2 on the bottom and right, where the extra shadow
       * line is drawn.
       */
      protected static Insets borderInsets = new Insets(1, 1, 2, 2);

      private boolean drawShadowToTop;

      public DropShadowBorder()
      {
         this(false);
      }

      public DropShadowBorder(boolean drawShadowToTop)
      {
         this.drawShadowToTop = drawShadowToTop;
      }

      public void paintBorder(Component c, Graphics g, int x, int y, int w,
                              int h)
      {
         Color focusColor = null;

         if(c instanceof JComboBox)
         {
            if(c.hasFocus())
            {
               focusColor = UIManager.getColor("ComboBox.focusHighlight");
            }
         }
         else if(c instanceof JSpinner)
         {
            if(((JSpinner)c).getEditor() instanceof JSpinner.DefaultEditor)
            {
               // Only a DefaultEditor exposes a text field, so spinners with any other editor
               // never get the focus colour.
               if(((JSpinner.DefaultEditor)((JSpinner)c).getEditor()).getTextField().hasFocus())
               {
                  focusColor = UIManager.getColor("Spinner.focusHighlight");
               }
            }
         }

         Color oldColor = g.getColor();

         g.translate(x, y);

         // The outline covers columns 0 to w - 2 and rows 0 to h - 2, leaving the last row and
         // column for the shadow.
         g.setColor((focusColor != null) ? focusColor : BoseLookAndFeel.getControlInfo());
         g.drawLine(0, 0, w - 2, 0);
         g.drawLine(w - 2, 0, w - 2, h - 2);
         g.drawLine(w - 2, h - 2, 0, h - 2);
         g.drawLine(0, h - 2, 0, 0);

         // The bottom-left and top-right corner pixels outside the outline get the control colour,
         // so the shadow appears offset; when a focus colour is set, all three passes use it and
         // the whole border is one colour.
         g.setColor((focusColor != null) ? focusColor : BoseLookAndFeel.getControl());
         g.drawLine(0, h - 1, 1, h - 1);
         g.drawLine(w - 1, 0, w - 1, 0);

         g.setColor((focusColor != null) ? focusColor : BoseLookAndFeel.getControlDarkShadow());
         // The shadow starts at x = 1 and y = 1, overdrawing the control pixel at (1, h - 1).
         g.drawLine(1, h - 1, w - 1, h - 1);
         g.drawLine(w - 1, h - 1, w - 1, 1);

         if(drawShadowToTop)
         {
            // Paints the top-right corner pixel over the control colour in the shadow colour.
            g.drawLine(w - 1, 0, w - 1, 0);
         }

         g.setColor(oldColor);

         g.translate(-x, -y);
      }

      public Insets getBorderInsets(Component c)
      {
         return borderInsets;
      }
   }

   public static class InsetBorder extends AbstractBorder
   {
      /**
       * Insets are 2 on the top and left and 1 on the bottom and right, matching the double lines
       * painted there.
       */
      protected static Insets borderInsets = new Insets(2, 2, 1, 1);

      public void paintBorder(Component c, Graphics g, int x, int y, int w,
                              int h)
      {
         Color oldColor = g.getColor();

         g.translate(x, y);

         Color color = null;

         // A focused non-text component gets no focus colour here, and a scroll pane is checked
         // only when it is not the focus owner itself.
         if(c.isFocusOwner())
         {
            if(c instanceof JTextComponent)
            {
               color = UIManager.getColor("TextField.focusHighlight");
            }
         }
         else if(c instanceof JScrollPane)
         {
            Component view = ((JScrollPane)c).getViewport().getView();

            if(view != null && view.isFocusOwner())
            {
               color = UIManager.getColor("ScrollPane.focusHighlight");
            }
         }

         if(color != null)
         {
            g.setColor(color);
         }
         else if(c.isEnabled())
         {
            g.setColor(BoseLookAndFeel.getBlack());
         }
         else
         {
            g.setColor(BoseLookAndFeel.getControlShadow());
         }

         // The inner top and left lines at row 1 and column 1, combined with the outer rectangle,
         // give a two-pixel sunken edge on those sides.
         g.drawLine(1, 1, w - 1, 1);
         g.drawLine(1, 1, 1, h - 1);

         // Without a focus colour the outer rectangle always uses the shadow colour, whatever the
         // enabled state.
         g.setColor((color == null) ? BoseLookAndFeel.getControlShadow() : color);
         g.drawRect(0, 0, w - 1, h - 1);

         g.setColor(oldColor);
         g.translate(-x, -y);
      }

      public Insets getBorderInsets(Component c)
      {
         Insets margin;

         if(c instanceof JTextComponent)
         {
            margin = ((JTextComponent) c).getMargin();
         }
         else
         {
            margin = new Insets(0, 0, 0, 0);
         }

         // The text component's margin is added to the fixed insets; e.g. a margin of (2, 3, 2, 3)
         // gives (4, 5, 3, 4). A new Insets is built on every call.
         return new Insets(margin.top + borderInsets.top, margin.left
                           + borderInsets.left, margin.bottom
                           + borderInsets.bottom, margin.right
                           + borderInsets.right);
      }
   }
}
