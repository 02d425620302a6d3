/*
 * Sizes, lays out and paints multi-line text with an optional icon for Swing labels and buttons.
 * The text is split into paragraphs at "\n", and each paragraph is wrapped to a width with
 * LineBreakMeasurer. getPreferredSize sums the unwrapped line heights and the icon size. layout
 * fills the caller's textRect and iconRect inside the component's insets, wrapping text to the
 * room that is left. paintText then re-wraps the text to textRect.width and draws it, so it
 * depends on layout having run first with the same text and font.
 */
package com.tellalin.pro.ui.plaf.basic;

import com.tellalin.pro.ui.MultiLineButton;
import com.tellalin.pro.ui.MultiLineLabel;
import com.tellalin.pro.ui.MultiLineToggleButton;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;
import java.util.StringTokenizer;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * Has only static methods and no fields, so each result depends only on the arguments and the
 * component passed in.
 */
public class BasicMultiLineUtils
{

  /**
   * Measures with the font passed in, which may differ from the button's own font, while
   * layoutButton and paintText use c.getFont().
   */
  public static Dimension getPreferredSize(AbstractButton abstractbutton, Font font, int spacing,
                                           boolean stackTextIcons)
  {
    return getPreferredSize(abstractbutton, spacing, abstractbutton.getText(), abstractbutton
      .getIcon(), abstractbutton.getVerticalAlignment(), abstractbutton
      .getHorizontalAlignment(), abstractbutton
      .getVerticalTextPosition(), abstractbutton.getHorizontalTextPosition(), font,
      stackTextIcons);
  }


  /**
   * Same as the button version, but always measures with the label's own font.
   */
  public static Dimension getPreferredSize(JLabel label, int spacing, boolean stackTextIcons)
  {
    return getPreferredSize(label, spacing, label.getText(),
      label.getIcon(), label.getVerticalAlignment(), label.getHorizontalAlignment(),
      label.getVerticalTextPosition(), label.getHorizontalTextPosition(), label.getFont(),
      stackTextIcons);
  }


  /**
   * Example: text "ab\ncdef" with a font height of 15 and line widths 12 and 30, a 16x16 icon,
   * spacing 4, insets of 2, hPosition RIGHT and vPosition CENTER give width 30+16+4+4=54 and
   * height max(30,16)+4=34; vAlign and hAlign do not affect the size.
   */
  public static Dimension getPreferredSize(JComponent c, int spacing,
                                           String text, Icon icon,
                                           int vAlign, int hAlign,
                                           int vPosition, int hPosition,
                                           Font font,
                                           boolean stackTextIcons)
  {
    FontMetrics fontMetrics = c.getFontMetrics(font);
    int fontHeight = fontMetrics.getHeight();
    Insets insets = c.getInsets();
    float maxLineWidth = 0;
    float textHeight = 0;

    if (text != null)
    {
      // StringTokenizer returns no empty tokens, so "a\n\nb" counts two lines and a blank line
      // adds no height.
      StringTokenizer textLines = new StringTokenizer(text, "\n");
      while (textLines.hasMoreElements())
      {
        String line = textLines.nextToken();
        textHeight += fontHeight;
        // Lines are measured unwrapped, so the preferred width is the longest line as typed, while
        // layout may wrap to a narrower view.
        int width = SwingUtilities.computeStringWidth(fontMetrics, line);
        if (maxLineWidth < width)
        {
          maxLineWidth = width;
        }
      }
    }

    int iconWidth = 0;
    int iconHeight = 0;
    if (icon != null)
    {
      iconWidth = icon.getIconWidth();
      iconHeight = icon.getIconHeight();
    }

    int width;

    // A horizontally centred text position puts text and icon in one column, so the wider of the
    // two sets the width; otherwise they sit side by side with the spacing between them.
    if (hPosition == SwingConstants.CENTER)
    {
      width = (int) Math.ceil(Math.max(iconWidth, maxLineWidth)) + insets.left + insets.right;
    } else
    {
      width = (int) Math.ceil(maxLineWidth) + insets.left + insets.right + iconWidth + (icon == null ? 0 : spacing);
    }

    int height;

    // Vertically centred text overlaps the icon's rows, so only the taller of the two counts.
    if (vPosition == SwingConstants.CENTER)
    {
      height = (int) Math.ceil(Math.max(textHeight, iconHeight)) + insets.top + insets.bottom;
    } else
    {
      if (!stackTextIcons)
      {
        if (hPosition == SwingConstants.CENTER)
        {
          // Text centred on both axes is not at issue here; with hPosition CENTER and text above
          // or below, the icon and text stack, so their heights and the spacing add up.
          height = (int) Math.ceil(textHeight) + iconHeight + insets.top + insets.bottom + (icon == null ? 0 : spacing);
        } else
        {
          // Text beside the icon shares its rows, so the taller of the two decides.
          height = (int) Math.ceil(Math.max(textHeight, iconHeight)) + insets.top + insets.bottom;
        }
      } else
      {
        // Stacked mode always puts text and icon on separate rows, whatever the positions.
        height = (int) Math.ceil(textHeight) + iconHeight + insets.top + insets.bottom + (icon == null ? 0 : spacing);
      }
    }

    return new Dimension(width, height);
  }


  public static void layoutButton(AbstractButton button,
                                  Graphics gfx, Rectangle textRect, Rectangle iconRect, int spacing,
                                  boolean stackTextIcons)
  {
    layout(button, gfx, textRect, iconRect, spacing, button.getText(),
      button.getIcon(), button.getVerticalAlignment(),
      button.getHorizontalAlignment(), button.getVerticalTextPosition(),
      button.getHorizontalTextPosition(), stackTextIcons);
  }


  public static void layoutLabel(JLabel label,
                                 Graphics gfx, Rectangle textRect, Rectangle iconRect, int spacing,
                                 boolean stackTextIcons)
  {
    layout(label, gfx, textRect, iconRect, spacing, label.getText(),
      label.getIcon(), label.getVerticalAlignment(),
      label.getHorizontalAlignment(), label.getVerticalTextPosition(),
      label.getHorizontalTextPosition(), stackTextIcons);
  }


  public static void layout(JComponent c, Graphics gfx,
                            Rectangle textRect, Rectangle iconRect,
                            int spacing,
                            String text, Icon icon, int vAlign, int hAlign, int vPosition, int hPosition,
                            boolean stackTextIcons)
  {
    Insets insets = c.getInsets();

    // The view is the component's interior minus its insets, starting at the inset corner.
    Rectangle viewRect = new Rectangle();
    viewRect.x = insets.left;
    viewRect.y = insets.top;
    viewRect.width = c.getWidth() - (insets.left + insets.right);
    viewRect.height = c.getHeight() - (insets.top + insets.bottom);

    layout(c, gfx, textRect, iconRect, spacing, text, icon, vAlign, hAlign, vPosition,
      hPosition, viewRect, c.getFont(), stackTextIcons);
  }


  /**
   * Writes its results into textRect and iconRect in place. gfx must be a Graphics2D because its
   * FontRenderContext drives line breaking; the cast throws ClassCastException otherwise.
   */
  public static void layout(JComponent c,
                            Graphics gfx,
                            Rectangle textRect, Rectangle iconRect,
                            int spacing,
                            String text, Icon icon,
                            int vAlign, int hAlign, int vPosition, int hPosition,
                            Rectangle viewRect,
                            Font font,
                            boolean stackTextIcons)
  {
    Graphics2D gfx2D = (Graphics2D) gfx;
    int gap;

    if (!stackTextIcons)
    {
      gap = 0;
      // The icon is placed at the origin and the text is positioned relative to it; the group is
      // then moved into the view as one block.
      iconRect.x = iconRect.y = 0;

      if (icon != null)
      {
        iconRect.width = icon.getIconWidth();
        iconRect.height = icon.getIconHeight();
        gap = spacing;
      }

      // Text centred over or under the icon may use the full view width; text beside it loses the
      // icon width and the gap.
      int availableTextWidth;
      if (hPosition == SwingConstants.CENTER)
      {
        availableTextWidth = viewRect.width;
      } else
      {
        availableTextWidth = viewRect.width - gap - iconRect.width;
      }

      int actualTextWidth = getTextWidth(c, text, availableTextWidth, gfx2D, font);
      // Height is measured at the final width so the line breaks match those paintText makes at
      // textRect.width.
      textRect.width = Math.min(actualTextWidth, availableTextWidth);
      textRect.height =  getTextHeight(c, text, textRect.width, gfx2D, font);

      // LEADING and TRAILING are treated as LEFT and RIGHT whatever the component orientation.
      if (hPosition == SwingConstants.LEFT ||
        hPosition == SwingConstants.LEADING)
      {
        // A negative x places the text, plus the gap, to the left of the icon at x 0.
        textRect.x = -(textRect.width + gap);
      } else if (hPosition == SwingConstants.RIGHT ||
        hPosition == SwingConstants.TRAILING)
      {
        textRect.x = (iconRect.width + gap);
      } else
      {
        textRect.x = (iconRect.width - textRect.width) / 2;
      }

      // Beside the icon, TOP aligns the tops and BOTTOM the bottoms; over a centred column, TOP
      // puts the text above the icon and BOTTOM below it, with the gap between.
      if (vPosition == SwingConstants.TOP)
      {
        if (hPosition != SwingConstants.CENTER)
        {
          textRect.y = iconRect.y;
        } else
        {
          textRect.y = -(textRect.height + gap);
        }
      } else if (vPosition == SwingConstants.BOTTOM)
      {
        if (hPosition != SwingConstants.CENTER)
        {
          textRect.y = iconRect.height - textRect.height;
        } else
        {
          textRect.y = (iconRect.height + gap);
        }
      } else
      {
        textRect.y = (iconRect.height - textRect.height) / 2;
      }

      // shift icon and text together so their union is aligned within the view
      Rectangle bounds = iconRect.union(textRect);

      int tx = 0, ty = 0;

      // ty moves the union's top, middle or bottom onto the view's; any vAlign other than TOP or
      // CENTER is handled as bottom.
      if (vAlign == SwingConstants.TOP)
      {
        ty = viewRect.y - bounds.y;
      } else if (vAlign == SwingConstants.CENTER)
      {
        ty = ((viewRect.y + (viewRect.height / 2)) - (bounds.y + (bounds.height / 2)));
      } else
      {
        ty = ((viewRect.y + viewRect.height) - (bounds.y + bounds.height));
      }

      // Example: view x=2 width 100 and bounds x=-40 width 56 give a centred tx of
      // (2+50)-(-40+28)=64, moving text to 24 and icon to 64, so the union spans 24 to 80 around
      // 52.
      if (hAlign == SwingConstants.LEFT || hAlign == SwingConstants.LEADING)
      {
        tx = viewRect.x - bounds.x;
      } else if (hAlign == SwingConstants.RIGHT || hAlign == SwingConstants.TRAILING)
      {
        tx = ((viewRect.x + viewRect.width) - (bounds.x + bounds.width));
      } else
      {
        tx = ((viewRect.x + (viewRect.width / 2)) - (bounds.x + (bounds.width / 2)));
      }

      // One shared offset for both rectangles keeps their relative placement.
      textRect.x += tx;
      textRect.y += ty;

      iconRect.x += tx;
      iconRect.y += ty;

    } else
    {
      // text and icon are anchored to opposite edges of the view
      if (icon != null)
      {
        iconRect.width = icon.getIconWidth();
        iconRect.height = icon.getIconHeight();
      }

      // Stacked text may take the whole view width, since the icon is on another edge.
      int availableTextWidth = viewRect.width;

      int actualTextWidth = getTextWidth(c, text, availableTextWidth, gfx2D, font);
      textRect.width = Math.min(actualTextWidth, availableTextWidth);
      textRect.height =  getTextHeight(c, text, textRect.width, gfx2D, font);

      // Only LEFT and RIGHT separate the two; LEADING, TRAILING and any other value centre both
      // horizontally.
      if (hPosition == SwingConstants.LEFT)
      {
        iconRect.x = (viewRect.x + viewRect.width) - iconRect.width;
        textRect.x = viewRect.x;
      } else if (hPosition == SwingConstants.RIGHT)
      {
        iconRect.x = viewRect.x;
        textRect.x = (viewRect.x + viewRect.width) - textRect.width;
      } else
      {
        iconRect.x = viewRect.x + (viewRect.width - iconRect.width) / 2;
        textRect.x = viewRect.x + (viewRect.width - textRect.width) / 2;
      }

      // TOP puts text at the top and the icon at the bottom, BOTTOM the reverse; any other value
      // centres both, so they can overlap.
      if (vPosition == SwingConstants.TOP)
      {
        iconRect.y = (viewRect.y + viewRect.height) - iconRect.height;
        textRect.y = viewRect.y;
      } else if (vPosition == SwingConstants.BOTTOM)
      {
        iconRect.y = viewRect.y;
        textRect.y = (viewRect.y + viewRect.height) - textRect.height;
      } else
      {
        iconRect.y = viewRect.y + (viewRect.height - iconRect.height) / 2;
        textRect.y = viewRect.y + (viewRect.height - textRect.height) / 2;
      }
    }
  }

  /**
   * Returns 0 for null or empty text, otherwise the widest line once wrapped to
   * availableTextWidth; the caller still caps the result with Math.min.
   */
  private static int getTextWidth(JComponent c,
                                  String text,
                                  int availableTextWidth,
                                  Graphics2D gfx2D,
                                  Font font)
  {
    if (text != null && !"".equals(text))
    {
      // Fast path: a single line that fits is measured with FontMetrics and never wrapped.
      if (text.indexOf("\n") == -1)
      {
        int lineWidth = SwingUtilities.computeStringWidth(c.getFontMetrics(font),
          text);
        if (lineWidth <= availableTextWidth)
        {
          return lineWidth;
        }
      }

      int w = 0;

      TextLayout textLine;

      StringTokenizer textLines = new StringTokenizer(text, "\n");
      textLine = null;

      while (textLines.hasMoreElements())
      {
        String paragraph = textLines.nextToken();
        AttributedString attributedString = getAttributedString(c, paragraph, font);
        AttributedCharacterIterator paragraphIterator = attributedString.getIterator();
        LineBreakMeasurer lineBreak = new LineBreakMeasurer(paragraphIterator, gfx2D.getFontRenderContext());

        while (lineBreak.getPosition() < paragraphIterator.getEndIndex())
        {
          // nextLayout always advances by at least one character, so this loop ends even when a
          // word is wider than the limit.
          textLine = lineBreak.nextLayout(availableTextWidth);
          int width = (int) Math.ceil(textLine.getAdvance());
          if (width > w)
          {
            w = width;
          }
        }
      }

      // One pixel is added on top of the rounded-up widest advance.
      return w + 1;
    }
    return 0;
  }

  /**
   * Returns the distance from the top of the text to the last baseline, matching how paintText
   * steps its baselines. Example: three wrapped lines with ascent 12 and descent 3 give 36-3=33.
   */
  private static int getTextHeight(JComponent c,
                                  String text,
                                  int availableTextWidth,
                                  Graphics2D gfx2D,
                                  Font font)
  {

    if (text != null && !"".equals(text))
    {
      float h = 0;

      TextLayout textLine;

      StringTokenizer textLines = new StringTokenizer(text, "\n");
      textLine = null;

      while (textLines.hasMoreElements())
      {
        String paragraph = textLines.nextToken();
        AttributedString attributedString = getAttributedString(c, paragraph, font);
        AttributedCharacterIterator paragraphIterator = attributedString.getIterator();
        LineBreakMeasurer lineBreak = new LineBreakMeasurer(paragraphIterator, gfx2D.getFontRenderContext());

        while (lineBreak.getPosition() < paragraphIterator.getEndIndex())
        {
          textLine = lineBreak.nextLayout(availableTextWidth);
          // Lines advance by ascent only, with no descent or leading between them.
          h += textLine.getAscent();
        }
      }
      // text made only of line breaks has no lines to measure
      if (textLine == null)
      {
        return 0;
      }
      // Subtracting the last line's descent mirrors paintText's first baseline at y plus ascent
      // minus descent, so the last baseline falls on the bottom edge.
      return (int)Math.ceil(h - textLine.getDescent());
    }
    return 0;
  }

  /**
   * Applies the font to the whole paragraph. Callers pass only StringTokenizer tokens, which are
   * never empty; addAttribute rejects a zero-length string.
   */
  private static AttributedString getAttributedString(JComponent c, String paragraph, Font font)
  {
    AttributedString attributedString = new AttributedString(paragraph);

    attributedString.addAttribute(TextAttribute.FONT, font);
    return attributedString;
  }


  /**
   * Draws text already placed by layout. iconRect and iconGap do not affect what is drawn, and
   * text wider than textRect.width is wrapped again here.
   */
  public static void paintText(Graphics g, JComponent c,
                               String text,
                               Rectangle textRect,
                               Rectangle iconRect,
                               int iconGap)
  {
    if (text == null)
    {
      return;
    }

    Font font = c.getFont();
    int justification = SwingConstants.LEFT;

    // Only the MultiLine button, toggle button and label types supply a justification; every other
    // component draws left-justified.
    if (c instanceof AbstractButton || c instanceof MultiLineLabel)
    {
      if (c instanceof MultiLineButton)
      {
        justification = ((MultiLineButton) c).getJustification();
      } else if (c instanceof MultiLineToggleButton)
      {
        justification = ((MultiLineToggleButton) c).getJustification();
      } else if (c instanceof MultiLineLabel)
      {
        justification = ((MultiLineLabel) c).getJustification();
      }

    }

    Graphics2D gfx2D = (Graphics2D) g;

    // Wrapping at textRect.width reproduces the breaks getTextHeight measured during layout.
    float availableTextWidth = textRect.width;

    TextLayout textLine;

    StringTokenizer textLines = new StringTokenizer(text, "\n");
    textLine = null;

    float yPos = textRect.y;
    float x = textRect.x;
    boolean firstLine = true;

    while (textLines.hasMoreElements())
    {
      String paragraph = textLines.nextToken();
      AttributedString attributedString = getAttributedString(c, paragraph, font);
      AttributedCharacterIterator paragraphIterator = attributedString.getIterator();
      LineBreakMeasurer lineBreak = new LineBreakMeasurer(paragraphIterator, gfx2D.getFontRenderContext());

      while (lineBreak.getPosition() < paragraphIterator.getEndIndex())
      {
        textLine = lineBreak.nextLayout(availableTextWidth);
        // Each line's visible bounds width, rounded, is used to place it within the text box.
        float w = Math.round(textLine.getBounds().getWidth());

        // The first baseline sits at ascent minus descent below the top, and each later line adds
        // one ascent, as getTextHeight assumes.
        if (firstLine)
        {
          yPos = yPos + textLine.getAscent() - textLine.getDescent();
          firstLine = false;
        } else
        {
          yPos += textLine.getAscent();
        }

        float xPos;

        // CENTER and RIGHT move the line within textRect; LEADING, TRAILING and all other values
        // draw at the left edge.
        switch (justification)
        {
          case SwingConstants.CENTER:
            xPos = x + (availableTextWidth - w) / 2.0f;
            break;
          case SwingConstants.RIGHT:
            xPos = x + availableTextWidth - w;
            break;
          default:
            xPos = x;
            break;
        }

        textLine.draw(gfx2D, xPos, yPos);

      }
    }
  }

}
