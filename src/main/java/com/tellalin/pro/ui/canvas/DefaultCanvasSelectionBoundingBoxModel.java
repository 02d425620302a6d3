/*
 * Holds the selection bounding box as four lengths and notifies registered listeners whenever a
 * caller sets it. Each setter checks the mode and captures the previous rectangle. It stores the
 * new one for the ghost-armed, done and selection modes. It then fires an event carrying both the
 * new and the previous rectangle, in pixels or in the caller's unit. getHandlesVisible decides
 * from a selection array whether resize handles should show.
 */
package com.tellalin.pro.ui.canvas;

import com.dautelle.quantity.Length;
import com.dautelle.units.Unit;

import java.awt.geom.Rectangle2D;
import java.util.Vector;

public class DefaultCanvasSelectionBoundingBoxModel implements CanvasSelectionBoundingBoxModel {

  /**
   * Handles show unless the selection is null or holds a Symbol that is not resizable. Other
   * objects are ignored, so an empty array yields true.
   */
  public boolean getHandlesVisible(Object[] selection) {
    if (selection == null) {
      return false;
    }
    boolean handlesVisible = true;
    for (int i = 0, n = selection.length; i < n; ++i) {
      Object object = selection[i];
      if (object instanceof Symbol) {
        Symbol symbol = (Symbol)object;
        if (!symbol.isResizable()) {
          handlesVisible = false;
          break;
        }
      }
    }
    return handlesVisible;
  }

  public void emptySelectionBoundingBox() {
    // Goes through the normal setter, so listeners receive a zero-size rectangle in selection mode
    // together with the previous bounds.
    setRectangle2D(new Rectangle2D.Double(0, 0, 0, 0), SELECTION_MODE);
  }

  public Rectangle2D getRectangle2D() {
    // Each stored length is converted to pixels, so a box stored in another unit reads back
    // converted.
    Rectangle2D.Double r2d = new Rectangle2D.Double(x.in(Length.PIXEL).doubleValue(),
                                                    y.in(Length.PIXEL).doubleValue(),
                                                    width.in(Length.PIXEL).doubleValue(),
                                                    height.in(Length.PIXEL).doubleValue());
    return r2d;
  }

  public Rectangle2D getRectangle2D(Unit unit) {
    Rectangle2D.Double r2d = new Rectangle2D.Double(x.in(unit).doubleValue(),
                                                    y.in(unit).doubleValue(),
                                                    width.in(unit).doubleValue(),
                                                    height.in(unit).doubleValue());
    return r2d;
  }

  public void setRectangle2D(Rectangle2D rectangle2d, int mode) {
    setRectangle2D(rectangle2d, false, false, mode);
  }

  public void setRectangle2D(Rectangle2D rectangle2d, boolean mirrorX, boolean mirrorY, int mode) {
    // Any mode in range passes. Only the three cases below change the stored bounds, but the event
    // fires for every valid mode.
    if (mode >= MODE_MIN && mode <= MODE_MAX) {
    } else {
      throw new IllegalArgumentException("Illegal selection mode.");
    }

    // Taken before the update so the event can report the previous bounds.
    Rectangle2D baseRectangle2d = getRectangle2D();

    switch (mode) {
      case GHOST_ARMED_MODE:
      case DONE_MODE:
      case SELECTION_MODE:
        x.set(rectangle2d.getX(), Length.PIXEL);
        y.set(rectangle2d.getY(), Length.PIXEL);
        width.set(rectangle2d.getWidth(), Length.PIXEL);
        height.set(rectangle2d.getHeight(), Length.PIXEL);
        break;
      default:
        break;
    }

    fireSelectionBoundingBoxChanged(rectangle2d, baseRectangle2d, mirrorX, mirrorY, mode);
  }

  public void setRectangle2D(Rectangle2D rectangle2d, int mode, Unit unit) {
    setRectangle2D(rectangle2d, false, false, mode, unit);
  }

  public void setRectangle2D(Rectangle2D rectangle2d, boolean mirrorX, boolean mirrorY, int mode, Unit unit) {
    if (mode >= MODE_MIN && mode <= MODE_MAX) {
    } else {
      throw new IllegalArgumentException("Illegal selection mode.");
    }

    // The previous bounds are read in the caller's unit. For modes that do not store, they are
    // read after the switch and still equal the current bounds.
    Rectangle2D baseRectangle2d = null;

    switch (mode) {
      case GHOST_ARMED_MODE:
      case DONE_MODE:
      case SELECTION_MODE:
        baseRectangle2d = getRectangle2D(unit);
        x.set(rectangle2d.getX(), unit);
        y.set(rectangle2d.getY(), unit);
        width.set(rectangle2d.getWidth(), unit);
        height.set(rectangle2d.getHeight(), unit);
        break;
      default:
        break;
    }

    if (baseRectangle2d == null) {
      baseRectangle2d = getRectangle2D(unit);
    }

    fireSelectionBoundingBoxChanged(rectangle2d, baseRectangle2d, mirrorX, mirrorY, mode, unit);
  }
  /**
   * Manage listeners for this object.
   */
  public void addCanvasSelectionBoundingBoxListener(CanvasSelectionBoundingBoxListener listener) {
    // The listener list is created on the first add. The same listener can be added more than once
    // and is then notified once per entry.
    if (listener == null) {
      throw new IllegalArgumentException("Cannot add null listener.");
    }
    if (listeners == null) {
      listeners = new Vector();
    }
    listeners.addElement(listener);
  }

  public void removeCanvasSelectionBoundingBoxListener(CanvasSelectionBoundingBoxListener listener) {
    if (listener == null) {
      throw new IllegalArgumentException("Cannot remove null listener.");
    }
    // Removing before any listener was ever added throws, while removing one that is not present
    // does nothing.
    if (listeners == null) {
      throw new IllegalArgumentException("Cannot remove from empty list.");
    }
    listeners.removeElement(listener);
  }

  /**
   * Notify CanvasSelectionBoundingBoxListeners that the bounding box
   * changed from "baseRectangle2d" to "rectangle2d" (pixel units).
   */
  protected void fireSelectionBoundingBoxChanged(Rectangle2D rectangle2d, Rectangle2D baseRectangle2d, boolean mirrorX, boolean mirrorY, int mode) {
    if (listeners == null) {
      return;
    }
    // The size is read once before notifying, and listeners are called in the order they were
    // added.
    int n = listeners.size();
    if (n == 0) {
      return;
    }
    CanvasSelectionBoundingBoxEvent event = new CanvasSelectionBoundingBoxEvent(this, rectangle2d, baseRectangle2d, mirrorX, mirrorY, mode);
    for (int i = 0; i < n; ++i) {
      CanvasSelectionBoundingBoxListener csbbl = (CanvasSelectionBoundingBoxListener)listeners.get(i);
      csbbl.selectionBoundingBoxChanged(event);
    }
  }

  /**
   * Notify CanvasSelectionBoundingBoxListeners that the bounding box
   * changed, with the rectangles given in "unit".
   */
  protected void fireSelectionBoundingBoxChanged(Rectangle2D rectangle2d, Rectangle2D baseRectangle2d, boolean mirrorX, boolean mirrorY, int mode, Unit unit) {
    if (listeners == null) {
      return;
    }
    int n = listeners.size();
    if (n == 0) {
      return;
    }
    CanvasSelectionBoundingBoxEvent event = new CanvasSelectionBoundingBoxEvent(this, rectangle2d, baseRectangle2d, mirrorX, mirrorY, mode, unit);
    for (int i = 0; i < n; ++i) {
      CanvasSelectionBoundingBoxListener csbbl = (CanvasSelectionBoundingBoxListener)listeners.get(i);
      csbbl.selectionBoundingBoxChanged(event);
    }
  }

  /**
   * Bounds are kept as Length quantities so they can be read or written in any Unit; all start at
   * zero pixels.
   */
  private Length x = new Length(0, Length.PIXEL);
  private Length y = new Length(0, Length.PIXEL);
  private Length width = new Length(0, Length.PIXEL);
  private Length height = new Length(0, Length.PIXEL);
  private Vector listeners = null;
}
