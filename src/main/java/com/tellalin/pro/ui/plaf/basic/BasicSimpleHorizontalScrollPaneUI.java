/*
 * UI delegate for a horizontally scrolling pane that scrolls its viewport with a left and a right
 * scroll button. A click delivered through actionPerformed moves the view by one unit, while
 * holding the left mouse button on an enabled button starts a repeating Swing Timer that keeps
 * scrolling in the direction recorded on press until the mouse is released. Each step shifts the
 * viewport's view position by a unit increment and clamps it to the view's scrollable range.
 * installUI must run first, because it stores the pane and creates the timer that the listeners
 * and scroll methods rely on.
 */
package com.tellalin.pro.ui.plaf.basic;

import com.tellalin.pro.ui.ScrollButton;
import com.tellalin.pro.ui.SimpleHorizontalScrollPane;
import com.tellalin.pro.ui.plaf.SimpleHorizontalScrollPaneUI;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JComponent;
import javax.swing.JViewport;
import javax.swing.LookAndFeel;
import javax.swing.Scrollable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.plaf.ComponentUI;

public class BasicSimpleHorizontalScrollPaneUI
   extends SimpleHorizontalScrollPaneUI
   implements ActionListener, MouseListener
{
   /**
    * Pane being decorated; set by installUI, read by every scroll step, and nulled by uninstallUI,
    * so the delegate must be reinstalled before it can scroll again.
    */
   private SimpleHorizontalScrollPane scrollPane;

   /**
    * Fires every scrollSpeedThrottle milliseconds while a button is held, calling
    * scrollUnit(direction) on each tick.
    */
   private Timer scrollTimer;

   /**
    * Either -1 (toward x = 0) or +1, written by mousePressed and read by the timer on every tick.
    */
   private int direction;

   /**
    * Timer delay in milliseconds; a held button therefore scrolls about eight units per second.
    */
   private static final int scrollSpeedThrottle = 120;

   public static ComponentUI createUI(JComponent c)
   {
      return new BasicSimpleHorizontalScrollPaneUI();
   }

   public BasicSimpleHorizontalScrollPaneUI()
   {
      super();
   }

   public void installUI(JComponent c)
   {
      scrollPane = (SimpleHorizontalScrollPane)c;

      // A Swing Timer also waits its delay before the first tick, so a single short click scrolls
      // once through actionPerformed rather than also through the timer.
      scrollTimer = new Timer(scrollSpeedThrottle, new ActionListener()
                              {
                                 public void actionPerformed(ActionEvent e)
                                 {
                                    scrollUnit(direction);
                                 }
                              });

      installDefaults(scrollPane);
      installListeners(scrollPane);
      installKeyboardActions(scrollPane);
      installComponents(scrollPane);
   }

   protected void installDefaults(SimpleHorizontalScrollPane scrollPane)
   {
      LookAndFeel.installColors(scrollPane, "SimpleHorizontalScrollPane.background",
                                              "SimpleHorizontalScrollPane.foreground");

      LookAndFeel.installColors(scrollPane.getViewport(), "SimpleHorizontalScrollPane.background",
                                                            "SimpleHorizontalScrollPane.foreground");
   }

   protected void installListeners(SimpleHorizontalScrollPane scrollPane)
   {
      ScrollButton leftButton = scrollPane.getScrollButton(SimpleHorizontalScrollPane.LEFT_SCROLL_BUTTON);

      // The delegate itself is both the click listener and the press/release listener on each
      // button; uninstallListeners removes exactly these four registrations.
      leftButton.addActionListener(this);
      leftButton.addMouseListener(this);

      ScrollButton rightButton = scrollPane.getScrollButton(SimpleHorizontalScrollPane.RIGHT_SCROLL_BUTTON);

      rightButton.addActionListener(this);
      rightButton.addMouseListener(this);
   }

   protected void installKeyboardActions(SimpleHorizontalScrollPane scrollPane)
   {

   }

   protected void installComponents(SimpleHorizontalScrollPane scrollPane)
   {

   }

   public void uninstallUI(JComponent c)
   {
      // Works on the stored scrollPane rather than the argument c, so it relies on installUI
      // having run on the same component.
      uninstallDefaults(scrollPane);
      uninstallListeners(scrollPane);
      uninstallKeyboardActions(scrollPane);
      uninstallComponents(scrollPane);

      scrollPane = null;
   }

   protected void uninstallDefaults(SimpleHorizontalScrollPane scrollPane)
   {

   }

   protected void uninstallListeners(SimpleHorizontalScrollPane scrollPane)
   {
      ScrollButton leftButton = scrollPane.getScrollButton(SimpleHorizontalScrollPane.LEFT_SCROLL_BUTTON);

      leftButton.removeActionListener(this);
      leftButton.removeMouseListener(this);

      ScrollButton rightButton = scrollPane.getScrollButton(SimpleHorizontalScrollPane.RIGHT_SCROLL_BUTTON);

      rightButton.removeActionListener(this);
      rightButton.removeMouseListener(this);
   }

   protected void uninstallKeyboardActions(SimpleHorizontalScrollPane scrollPane)
   {

   }

   protected void uninstallComponents(SimpleHorizontalScrollPane scrollPane)
   {

   }

   public void actionPerformed(ActionEvent event)
   {
      // The button that fired the event decides the direction.
      scrollUnit((ScrollButton)event.getSource());
   }

   private void scrollUnit(ScrollButton button)
   {
      // A button direction of 0 maps to -1 and any other value maps to +1, the same mapping
      // mousePressed uses.
      scrollUnit(button, (button.getDirection() == 0) ? -1 : 1);
   }

   private void scrollUnit(int direction)
   {
      // Picks the button that matches the sign, so its scroll increment is used when the view is
      // not Scrollable.
      scrollUnit((direction < 0) ? scrollPane.getScrollButton(SimpleHorizontalScrollPane.LEFT_SCROLL_BUTTON) : scrollPane.getScrollButton(SimpleHorizontalScrollPane.RIGHT_SCROLL_BUTTON), direction);
   }

   private void scrollUnit(ScrollButton button, int direction)
   {
      JViewport viewport = scrollPane.getViewport();
      Component view = viewport.getView();

      int increment = button.getScrollIncrement();

      if(view instanceof Scrollable)
      {
         // A Scrollable view supplies a positive distance, and multiplying it by the sign makes it
         // move left or right; otherwise the button's getScrollIncrement value is added exactly as
         // returned.
         increment = ((Scrollable)view).getScrollableUnitIncrement(viewport.getViewRect(), SwingConstants.HORIZONTAL, direction) * ((direction < 0) ? -1 : 1);
      }

      Point p = viewport.getViewPosition();

      p.x += increment;

      // The lower clamp keeps the view from scrolling past its left edge.
      if(p.x < 0)
      {
         p.x = 0;
      }

      // Caps x at viewWidth - viewportWidth; e.g. a 1000-pixel view in a 400-pixel viewport at x =
      // 590 with increment 20 reaches 610 and is set back to 600. This check runs last, so it
      // decides the result when the view is narrower than the viewport.
      if(p.x > (view.getSize().width - viewport.getWidth()))
      {
         p.x = (view.getSize().width - viewport.getWidth());
      }

      viewport.setViewPosition(p);
   }

   public void mouseClicked(MouseEvent e)
   {

   }

   public void mouseEntered(MouseEvent e)
   {

   }

   public void mouseExited(MouseEvent e)
   {

   }

   public void mousePressed(MouseEvent e)
   {
      ScrollButton button = (ScrollButton)e.getSource();

      // The direction is recorded before the enabled check, so it changes even when the press
      // starts no scrolling.
      direction = (button.getDirection() == 0) ? -1 : 1;

      if(button.isEnabled() && SwingUtilities.isLeftMouseButton(e))
      {
         // Stopping before starting restarts the timer's full initial delay if it was already
         // running.
         scrollTimer.stop();

         scrollTimer.start();
      }
   }

   public void mouseReleased(MouseEvent e)
   {
      // Stops on any release, including one from a button or mouse button that never started the
      // timer.
      scrollTimer.stop();
   }
}
