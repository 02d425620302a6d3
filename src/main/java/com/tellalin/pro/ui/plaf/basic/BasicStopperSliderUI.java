package com.tellalin.pro.ui.plaf.basic;

import com.tellalin.pro.ui.plaf.StopperSliderUI;
import com.tellalin.pro.ui.plaf.bose.StopperIcon;
import com.tellalin.pro.ui.stopperslider.StopperSlider;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JSlider;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicSliderUI;

/**
 * StopperSlider delegate. A BasicSliderUI does the slider's layout, painting and value dragging;
 * this class adds the two stoppers at the actual minimum and maximum, which the mouse drags when
 * they are visible and movable. A vertical stopperSlider has its labels and ticks on the left and its
 * thumb drawn with StopperSlider.verticalThumbIcon, whose point faces them (NoPoint without
 * ticks).
 */
public class BasicStopperSliderUI extends StopperSliderUI
{
  protected StopperSlider stopperSlider;
  protected SliderDelegate sliderUI;
  protected Icon stopperIcon;
  private PropertyChangeListener propertyChangeListener;

  public static ComponentUI createUI(JComponent c)
  {
    return new BasicStopperSliderUI();
  }

  public void installUI(JComponent c)
  {
    stopperSlider = (StopperSlider) c;
    stopperIcon = UIManager.getIcon("StopperSlider.stopperIcon");
    if (stopperIcon == null)
      stopperIcon = new StopperIcon();
    sliderUI = new SliderDelegate();
    sliderUI.installUI(c);
    propertyChangeListener = new PropertyChangeListener()
    {
      public void propertyChange(PropertyChangeEvent e)
      {
        String name = e.getPropertyName();
        if (name.equals(StopperSlider.STOPPERS_VISIBLE_PROPERTY) || name.equals("actualMinimum")
            || name.equals("actualMaximum"))
          stopperSlider.repaint();
      }
    };
    stopperSlider.addPropertyChangeListener(propertyChangeListener);
  }

  public void uninstallUI(JComponent c)
  {
    stopperSlider.removePropertyChangeListener(propertyChangeListener);
    sliderUI.uninstallUI(c);
    sliderUI = null;
    stopperSlider = null;
  }

  public void paint(Graphics g, JComponent c)
  {
    sliderUI.paint(g, c);
  }

  public Dimension getPreferredSize(JComponent c)
  {
    return sliderUI.getPreferredSize(c);
  }

  public Dimension getMinimumSize(JComponent c)
  {
    return sliderUI.getMinimumSize(c);
  }

  public Dimension getMaximumSize(JComponent c)
  {
    return sliderUI.getMaximumSize(c);
  }

  /**
   * Bounds of the stopper at the given value, centred on the track.
   */
  protected Rectangle getStopperBounds(int value)
  {
    int w = stopperIcon.getIconWidth();
    int h = stopperIcon.getIconHeight();
    Rectangle track = sliderUI.getTrackRect();
    if (stopperSlider.getOrientation() == JSlider.VERTICAL)
      return new Rectangle(track.x + (track.width - w) / 2, sliderUI.yPositionForValue(value) - h / 2, w, h);
    return new Rectangle(sliderUI.xPositionForValue(value) - w / 2, track.y + (track.height - h) / 2, w, h);
  }

  protected Icon getThumbIcon()
  {
    if (stopperSlider.getOrientation() != JSlider.VERTICAL)
      return null;
    return UIManager.getIcon(stopperSlider.getPaintTicks() ? "StopperSlider.verticalThumbIcon"
                                                    : "StopperSlider.verticalThumbIconNoPoint");
  }

  protected class SliderDelegate extends BasicSliderUI
  {
    SliderDelegate()
    {
      super(null);
    }

    Rectangle getTrackRect()
    {
      return trackRect;
    }

    public int xPositionForValue(int value)
    {
      return super.xPositionForValue(value);
    }

    public int yPositionForValue(int value)
    {
      return super.yPositionForValue(value);
    }

    /**
     * The keyboard actions of BasicSliderUI look their delegate up through JSlider.getUI, which
     * casts to SliderUI and fails for this delegate, so none are installed.
     */
    protected void installKeyboardActions(JSlider slider)
    {
    }

    protected Dimension getThumbSize()
    {
      Icon icon = getThumbIcon();
      if (icon == null)
        return super.getThumbSize();
      return new Dimension(icon.getIconWidth(), icon.getIconHeight());
    }

    protected void calculateTrackRect()
    {
      super.calculateTrackRect();
      if (stopperSlider.getOrientation() == JSlider.VERTICAL)
      {
        // labels, ticks and track side by side, in that order from the left
        int left = (stopperSlider.getPaintTicks() ? getTickLength() : 0)
            + (stopperSlider.getPaintLabels() ? getWidthOfWidestLabel() : 0);
        trackRect.x = contentRect.x + (contentRect.width - left - thumbRect.width - 1) / 2 + left;
      }
    }

    protected void calculateTickRect()
    {
      super.calculateTickRect();
      if (stopperSlider.getOrientation() == JSlider.VERTICAL)
        tickRect.x = trackRect.x - tickRect.width;
    }

    protected void calculateLabelRect()
    {
      super.calculateLabelRect();
      if (stopperSlider.getOrientation() == JSlider.VERTICAL)
        labelRect.x = tickRect.x - labelRect.width;
    }

    /**
     * Paints the visible stoppers over the slider, then the thumb again over them.
     */
    public void paint(Graphics g, JComponent c)
    {
      super.paint(g, c);
      if (stopperSlider.areStoppersVisible())
      {
        Rectangle min = getStopperBounds(stopperSlider.getActualMinimum());
        Rectangle max = getStopperBounds(stopperSlider.getActualMaximum());
        stopperIcon.paintIcon(stopperSlider, g, min.x, min.y);
        stopperIcon.paintIcon(stopperSlider, g, max.x, max.y);
        paintThumb(g);
      }
    }

    public void paintThumb(Graphics g)
    {
      Icon icon = getThumbIcon();
      if (icon == null)
        super.paintThumb(g);
      else
        icon.paintIcon(stopperSlider, g, thumbRect.x, thumbRect.y);
    }

    protected TrackListener createTrackListener(JSlider slider)
    {
      return new StopperTrackListener();
    }

    /**
     * A press on a visible, movable stopper outside the thumb drags that stopper; any other press
     * goes to the slider's own handling.
     */
    class StopperTrackListener extends TrackListener
    {
      /** The stopper being dragged: actualMinimum, actualMaximum or null. */
      private String stopper;

      public void mousePressed(MouseEvent e)
      {
        stopper = null;
        if (stopperSlider.isEnabled() && stopperSlider.areStoppersVisible() && !thumbRect.contains(e.getX(), e.getY()))
        {
          if (stopperSlider.isActualMinimumMovable() && getStopperBounds(stopperSlider.getActualMinimum()).contains(e.getX(), e.getY()))
            stopper = "actualMinimum";
          else if (stopperSlider.isActualMaximumMovable() && getStopperBounds(stopperSlider.getActualMaximum()).contains(e.getX(), e.getY()))
            stopper = "actualMaximum";
        }
        if (stopper == null)
        {
          super.mousePressed(e);
          return;
        }
        stopperSlider.setValueIsAdjusting(true);
      }

      public void mouseDragged(MouseEvent e)
      {
        if (stopper == null)
        {
          super.mouseDragged(e);
          return;
        }
        int value = stopperSlider.getOrientation() == JSlider.VERTICAL ? valueForYPosition(e.getY())
                                                                : valueForXPosition(e.getX());
        if (stopper.equals("actualMinimum"))
          stopperSlider.setActualMinimum(value);
        else
          stopperSlider.setActualMaximum(value);
      }

      public void mouseReleased(MouseEvent e)
      {
        if (stopper == null)
        {
          super.mouseReleased(e);
          return;
        }
        stopper = null;
        stopperSlider.setValueIsAdjusting(false);
      }
    }
  }
}
