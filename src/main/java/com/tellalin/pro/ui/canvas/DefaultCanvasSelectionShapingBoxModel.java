package com.tellalin.pro.ui.canvas;

import com.dautelle.quantity.Length;
import com.dautelle.units.Unit;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.util.Vector;

/**
 * This is the default implementation of the canvas selection shaping box model.
 * It just stores the last selection shaping box passed and notifies listeners.
 * By default, elements of the selection are assumed to be resizable.  If any 
 * element is not resizable, then selection shaping box handles aren't shown for them.
 */
public class DefaultCanvasSelectionShapingBoxModel implements CanvasSelectionShapingBoxModel {
  
  /**
   * Checks if a selection shaping box handles may be drawn for this selection.  True only if the
   * selection has exactly one element and no element of the selection is a non-resizable symbol.
   */
  public boolean getHandlesVisible(Object[] ojs) {
    // A null selection shows no handles.
    if (ojs == null) return false; 
    boolean handlesVisible = true;
    // Stops at the first non-resizable Symbol; elements that are not Symbols do not affect the
    // result.
    for (int i = 0; i < ojs.length; i++) {
      Object oj = ojs[i];
      if (oj instanceof Symbol) {
        Symbol sym = (Symbol) oj;
        if (!sym.isResizable()) { handlesVisible = false; break; }
      }
    }
    // The shaping box handles are shown only for a single selected element.
    if (ojs.length > 1 || ojs.length == 0) handlesVisible = false;
    return handlesVisible;
  }

  /**
   * Clears the selection shaping box.
   */
  public void emptySelectionShapingBox() {
    // Change type 4 with a zero-size rectangle stores an empty box and still notifies listeners.
    setShape(new Rectangle2D.Double(0,0,0,0), SELECTION_MODE);
  }

  /**
   * Gets the last selection shaping box in pixels (no scaling).
   */
  public Shape getShape() {
    // A clone is returned so callers cannot change the stored path.
    GeneralPath box = (GeneralPath) shapingBox.clone();
		return box;
	}

  /** 
   * Gets the current shaping box. 
   * @return the shaping box in the specified unit of measurement
   */
  public Shape getShape(Unit unit){
    GeneralPath box = (GeneralPath) shapingBox.clone();
    // Transform the box to the specified unit.
    Length unitLength = new Length(1, Length.PIXEL);
    // f is the size of one pixel in the given unit; if a pixel is 0.25 unit, a 100-pixel-wide box
    // becomes 25 units wide.
    double f = unitLength.in(unit).doubleValue();
    AffineTransform xform = new AffineTransform();
    xform.setToScale(f, f);
    box.transform(xform);
    return box;
  }
  
	/**
   * Sets a new selection box.  This method is called by the canvas when the selection box
   * changes.
   * <p>
   * For change types 0, 3 and 4 an internal copy of the new box is stored; listeners are then
   * notified with a copy of the new box.
   * @param newBox - new selection shaping box
	 * @param changeType as defined in <code>CanvasSelectionShapingBoxEvent</code> (0 to 4)
   */
  public void setShape(Shape newBox, int changeType) {
    // The range is checked before anything is stored or any listener is called.
    if (changeType < MODE_MIN || changeType > MODE_MAX) {
      throw new IllegalArgumentException("Illegal selection mode.");
    }
		// Clone the original box in case the listeners alter it.
		Shape oldBox = getShape();
		// Only types 0, 3 and 4 replace the stored box; types 1 and 2 only notify listeners and
		// leave it unchanged.
		switch (changeType) {
			case GHOST_ARMED_MODE:
			case DONE_MODE:
			case SELECTION_MODE:
				// A copy is stored so later changes to the caller's shape do not reach the model.
				shapingBox = new GeneralPath(newBox);
				break;
		}
    // Listeners get a separate copy, so changes they make do not reach the stored box.
    fireSelectionShapingBoxChanged(new GeneralPath(newBox), oldBox, changeType);
  }

  /**
   * Sets a new selection shaping box.  This method is called by the canvas when the selection shaping box
   * changes.
   * <p>
   * For change types 0, 3 and 4 the new box, given in the specified unit, is converted to pixels
   * and stored; listeners are then notified with the box in the specified unit.
   * @param newBox - new selection box
	 * @param changeType as defined in <code>CanvasSelectionShapingBoxEvent</code> (0 to 4)
	 * @param unit - unit of measurement used to represent the new shaping box
   * @exception IllegalArgumentException if mode is illegal
   */
  public void setShape(Shape newBox, int changeType, Unit unit) {
    if (changeType < MODE_MIN || changeType > MODE_MAX) {
      throw new IllegalArgumentException("Illegal selection mode.");
    }
		// Clone the original box in case the listeners alter it.
	  Shape oldBox = getShape(unit);
	  switch (changeType) {
			case GHOST_ARMED_MODE:
			case DONE_MODE:
			case SELECTION_MODE:
			  // The shaping box keeps track of itself in pixels, so scale the new shape from the given unit.
			  oldBox = getShape(unit);
				Length unitLength = new Length(1, Length.PIXEL);
				// Inverse of the factor in getShape(Unit): with 0.25 unit per pixel, f is 4 and a
				// 25-unit box becomes 100 pixels.
				double f = 1 / unitLength.in(unit).doubleValue();
				AffineTransform xform = new AffineTransform();
				xform.setToScale(f, f);
				GeneralPath xformed = new GeneralPath(newBox);
				xformed.transform(xform);
				shapingBox = xformed;
				break;
		}
    fireSelectionShapingBoxChanged(newBox, oldBox, changeType, unit);
  }

  /**
	 * Adds a new listener for changes in the selection shaping box.
   * @param listener - new listener being added for notification
   * @exception IllegalArgumentException if <code>listener</code> is null
   */
  public void addCanvasSelectionShapingBoxListener(CanvasSelectionShapingBoxListener listener) {
    // Duplicates are allowed; a listener added twice is notified twice per change.
    if (listener == null) throw new IllegalArgumentException("Cannot add null listener.");
    // The list is created on the first add, so a model with no listeners holds none.
    if (listeners == null) listeners = new Vector();
    listeners.addElement(listener);
  }

  /**
   * Removes a listener for selection shaping box changes.
   * @param listener - listener being removed from notification list
   * @exception IllegalArgumentException if listener is null
   * @exception IllegalArgumentException if list is empty
   */
  public void removeCanvasSelectionShapingBoxListener(CanvasSelectionShapingBoxListener listener) {
    if (listener == null) throw new IllegalArgumentException("Cannot remove null listener.");
    // Throws only if no listener was ever added; removing an absent listener from an existing list
    // is silently ignored.
    if (listeners == null) throw new IllegalArgumentException("Cannot remove from empty list.");
    listeners.removeElement(listener);
  }

  /**
   * Notifies selection shaping box listeners about a change in selection shaping box.  
   * The box must be in pixels.
   * @param newBox - additional selection box
   * @param oldBox - previous selection box
	 * @param changeType as defined in <code>CanvasSelectionShapingBoxEvent</code>
   */
  protected void fireSelectionShapingBoxChanged(Shape newBox, Shape oldBox, int changeType) {
    // No event is built when there are no listeners.
    if (listeners == null) return;
    // The size is read once, so a listener added during notification is not called for this event.
    int n = listeners.size();
    if (n == 0) return;
    // Create an event.
    CanvasSelectionShapingBoxEvent SelectionShapingBoxEvent = 
                        new CanvasSelectionShapingBoxEvent(this, newBox, oldBox, changeType);
    // Notify all listeners.
    for (int i = 0; i < n; i++) {
      CanvasSelectionShapingBoxListener cssbl = (CanvasSelectionShapingBoxListener) listeners.get(i);
      // Every listener receives the same event object.
      cssbl.selectionShapingBoxChanged(SelectionShapingBoxEvent);
    }
  }

  /**
   * Notifies selection shaping box listeners about a change in selection shaping box.  
   * The box must be in the specified unit of measurement.
   * @param newBox - additional selection box
   * @param oldBox - previous selection box
	 * @param changeType as defined in <code>CanvasSelectionShapingBoxEvent</code>
   * @param unit - unit of measurement for the selection shaping box
   */
  protected void fireSelectionShapingBoxChanged(Shape newBox, Shape oldBox, int changeType, Unit unit) {
    // No event is built when there are no listeners.
    if (listeners == null) return;
    // The size is read once, so a listener added during notification is not called for this event.
    int n = listeners.size();
    if (n == 0) return;
    // Create an event.
    CanvasSelectionShapingBoxEvent SelectionShapingBoxEvent = 
                        new CanvasSelectionShapingBoxEvent(this, newBox, oldBox, changeType, unit);
    // Notify all listeners.
    for (int i = 0; i < n; i++) {
      CanvasSelectionShapingBoxListener cssbl = (CanvasSelectionShapingBoxListener) listeners.get(i);
      cssbl.selectionShapingBoxChanged(SelectionShapingBoxEvent);
    }
  }

  //////////////////////////////////////////////////////////////////////////////
  //   Internal Members
  //////////////////////////////////////////////////////////////////////////////
  // Selection shaping box - shape to be editable / resizable
	// The selection shaping box is always maintained in pixels.
  private GeneralPath shapingBox = new GeneralPath();

  // Listeners are notified when shaping box changes.
	// These are canvas selection shaping box listeners.
  private Vector listeners = null;


}
