/*
 * Turns mouse and key events on a Canvas and its symbol components into highlighting, selection,
 * moving, panning and zooming. Each mouse handler switches on the canvas edition mode.
 * mousePressed records the press point and calls one of the prepare methods, mouseDragged updates
 * a ghost box or the viewport from the distance to that press point, and mouseReleased commits or
 * drops the change. The move state lives in mode and in the start and current box or shape fields,
 * which prepareForMoving, adjustMoving and cancelMoving share. Panning and zooming switch the
 * canvas into their own edition mode, and mouseReleased restores the mode saved at press.
 */
package com.tellalin.pro.ui.plaf.basic;

import com.tellalin.pro.ui.canvas.Canvas;
import com.tellalin.pro.ui.canvas.CanvasHighlightModel;
import com.tellalin.pro.ui.canvas.CanvasMapper;
import com.tellalin.pro.ui.canvas.CanvasModel;
import com.tellalin.pro.ui.canvas.CanvasSelectionBoundingBoxModel;
import com.tellalin.pro.ui.canvas.CanvasSelectionModel;
import com.tellalin.pro.ui.canvas.CanvasSelectionShapingBoxModel;
import com.tellalin.pro.ui.plaf.CanvasUI;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;

import javax.swing.JViewport;
import javax.swing.SwingUtilities;

/**
 * A Basic canvas controller
 */
class BasicCanvasController
  implements MouseListener, MouseMotionListener, KeyListener
{
  /**
   * Values of the mode field: DEFAULT_MODE means no move is under way, ARMED_MOVE_MODE that a
   * press on a movable selection copied its box but no drag has arrived yet, and MOVE_MODE that at
   * least one drag has moved the ghost.
   */
  private static final int DEFAULT_MODE = 0;
  private static final int ARMED_MOVE_MODE = 1;
  private static final int MOVE_MODE = 2;

  /**
   * The controlled canvas.
   */
  protected Canvas canvas;
  private double scaleFactor;
  /**
   * Factor applied to the scale on every smooth-zoom step. A value of 1 leaves the scale
   * unchanged; mouseDragged sets it from the horizontal drag distance, and zoomOneStep may change
   * it to keep the scale within minMag and maxMag.
   */
  double scaleDelta = 1;
  /**
   * The x position in screen coord on mouse press
   */
  double pressScreenX;
  /**
   * Scale limits used by zoomOneStep; an upper limit of zero or less turns the upper check off.
   */
  private double minMag = 0.0001;
  private double maxMag = 1000;
  /**
   * Canvas parent captured by the prepare methods; panning and smooth zooming act on it only when
   * it is a JViewport.
   */
  private Container parent;
  private Rectangle viewportRect;
  private Dimension canvasPrefSize;
  /**
   * Becomes true once a pan drag moves by any nonzero amount. mouseReleased clears the selection
   * only when it stayed false, so a plain click on empty space deselects while a real pan keeps
   * the selection.
   */
  private boolean panActive;
  // Generally this is editionMode, but zooming and panning use other modes
  private int previousEditionMode = Canvas.UNDEFINED_EDITION_MODE;
  // A mode associated with a move
  private int mode = DEFAULT_MODE;
  // Mouse press positions
  private int startX;
  private int startY;
  private int resizeDirection;
  /**
   * startbb keeps the selection box as it was at press and does not change during a move.
   * adjustMoving rewrites currentbb in place as startbb shifted by the latest drag delta, and
   * currentbb is what the bounding box model receives.
   */
  private Rectangle2D currentbb = new Rectangle2D.Double();
  private Rectangle2D startbb = new Rectangle2D.Double();
  /**
   * Shape counterparts of the boxes above, used in the shape and vertex edition modes;
   * adjustMoving replaces currentsb with a new path on every drag instead of editing it.
   */
  private Shape currentsb = new GeneralPath();
  private Shape startsb = new GeneralPath();
  /**
   * Converts pixel distances into model lengths for drag deltas; prepareForMoving fetches it again
   * from the canvas at each move start.
   */
  private CanvasMapper mapper;

  BasicCanvasController (Canvas canvas)
  {
    this.canvas = canvas;

    mapper = canvas.getMapper();
  }

  public void mouseClicked (MouseEvent e)
  {
  }

  /**
   * Maps the entered component to a symbol through the canvas UI. For a symbol, it adds the symbol
   * to the existing highlight if allowed, and shows the move cursor only when the symbol is
   * movable and the canvas is not read-only. Components that map to no symbol leave highlight and
   * cursor unchanged.
   */
  public void mouseEntered (MouseEvent e)
  {
    Object source = e.getSource();

    if (source instanceof Component)
      {
        Component comp = (Component) source;
        Object symbol = canvas.getUI().getSymbol (comp);

        if (canvas.getModel().isSymbol (symbol))
          {
            CanvasHighlightModel highlightModel = canvas.getHighlightModel();

            if (highlightModel.isHighlightable (symbol))
              highlightModel.extendHighlight (symbol);

            if (canvas.getModel().isSymbolMovable (symbol)
                && !canvas.isReadOnly())
              canvas.setCursor
                  (Cursor.getPredefinedCursor (Cursor.MOVE_CURSOR));
            else
              canvas.setCursor
                  (Cursor.getPredefinedCursor (Cursor.DEFAULT_CURSOR));
          }
      }
  }

  /**
   * Clears the whole highlight, not just the symbol being left, and resets the cursor.
   */
  public void mouseExited (MouseEvent e)
  {
    CanvasHighlightModel highlightModel = canvas.getHighlightModel();

    canvas.setCursor (Cursor.getPredefinedCursor (Cursor.DEFAULT_CURSOR));
    highlightModel.clearHighlight();
  }

  /**
   * Starts an interaction according to the edition mode; modes with no case here fall into the
   * default branch and throw IllegalStateException.
   */
  public void mousePressed (MouseEvent e)
  {
    int editionMode = canvas.getEditionMode();
    // Saved before any prepare method switches the canvas to a pan or zoom mode, so that
    // mouseReleased can restore it.
    previousEditionMode = editionMode;

    int mods = e.getModifiers();
    CanvasModel model = canvas.getModel();
    // intercepts the keyboard
    canvas.requestFocus();

    switch (editionMode)
      {
        case Canvas.PICK_EDITION_MODE:
        case Canvas.SHAPE_EDITION_MODE:
        case Canvas.VERTEX_EDITION_MODE:

          // Zoom modifiers
          if (((mods & MouseEvent.ALT_MASK) != 0) ||
              ((mods & MouseEvent.META_MASK) != 0))
            {
              // A zoom press aborts a move that is still armed or running, putting the box or
              // shape back to its start.
              if (mode != DEFAULT_MODE)
                cancelMoving();

              // Alt alone does nothing more. Meta records the press point, and Meta with Ctrl
              // starts smooth zooming, which reads startX and startY and so needs them set first.
              if ((mods & MouseEvent.META_MASK) != 0)
                {
                  canvas.requestFocus();
                  startX = e.getX();
                  startY = e.getY();

                  if (e.isControlDown())
                    prepareForSmoothZooming();
                }
            }
          // Default edition mode
          else if ((mods & MouseEvent.BUTTON1_MASK) != 0)
            {
              // Default editing mode
              canvas.requestFocus();
              startX = e.getX();
              startY = e.getY();

              // Ctrl with the left button pans instead of selecting, whatever lies under the
              // mouse.
              if (e.isControlDown()) // panning mode
                {
                  prepareForPanning();
                }
              // Choose the element at mouse location
              else
                {
                  // The pressed element comes from the event source component, not from the mouse
                  // coordinates.
                  Object element = getElementAtMouse (e);

                  // Edition events start on symbols
                  if (model.isSymbol (element))
                    {
                      CanvasSelectionModel selectionModel =
                          canvas.getSelectionModel();
                      // Selections made on press are marked armed; on release, mouseReleased
                      // extends the element with SELECTION_MODE.
                      int selectionMode = CanvasSelectionModel.ARMED_SELECTION_MODE;

                      if (selectionModel != null)
                        if (element != null)
                          {
                            // Pressing an element that is already selected keeps the selection as
                            // it is, so a multi-element selection moves as a group.
                            if (selectionModel.isSelected (element))
                              {
                                prepareForMoving (model.isSymbolMovable
                                  (element));
                              }
                            else
                              {
                                // A selectable element joins the selection when Shift is held in
                                // pick mode and replaces it otherwise, and then a move is
                                // prepared. An element that cannot be selected clears the
                                // selection and starts no move.
                                if (selectionModel.isSelectable (element))
                                  {
                                    // If shift is down, keep previously
                                    // selected items selected, adding
                                    // new items
                                    if (e.isShiftDown()
                                        && (editionMode == Canvas.PICK_EDITION_MODE))
                                      selectionModel.extendSelection
                                          (element, selectionMode);
                                    else
                                      selectionModel.setSelection
                                          (new Object[]{ element }, selectionMode);

                                    prepareForMoving (model.isSymbolMovable
                                      (element));
                                  }
                                else
                                  {
                                    selectionModel.clearSelection();
                                  }
                              }
                          }
                        else
                          selectionModel.clearSelection();
                    }
                  else
                    {
                      // Inside a viewport, a press on anything that is not a symbol pans; if no
                      // drag follows, the release clears the selection.
                      prepareForPanning();
                    }
                }
            }

          break;

        case Canvas.KNIFE_EDITION_MODE:
        case Canvas.RECTANGLE_EDITION_MODE:
        case Canvas.ELLIPSE_EDITION_MODE:
        case Canvas.POLYGON_EDITION_MODE:
        case Canvas.TEXT_EDITION_MODE:
          // Drawing modes have no press handling in this controller.
          break;

        // When the canvas itself is already in a pan or zoom mode, the press only records its
        // point and prepares that mode, so the saved previousEditionMode is that same mode.
        case Canvas.PAN_EDITION_MODE: // panning
          canvas.requestFocus();
          startX = e.getX();
          startY = e.getY();

          prepareForPanning();
          break;

        case Canvas.ZOOM_EDITION_MODE: // zooming
          canvas.requestFocus();
          startX = e.getX();
          startY = e.getY();

          prepareForZooming();
          break;

        case Canvas.SMOOTH_ZOOM_EDITION_MODE: // smooth zooming
          canvas.requestFocus();
          startX = e.getX();
          startY = e.getY();

          prepareForSmoothZooming();
          break;

        default:
          throw new IllegalStateException
              ("mousePressed with editionMode=" + editionMode);
      } // switch edition mode
  }

  /**
   * Updates the move ghost, the viewport position or the smooth zoom factor, depending on the
   * edition mode; the cursor is forced to the default on every drag.
   */
  public void mouseDragged (MouseEvent e)
  {
    int editionMode = canvas.getEditionMode();
    int mods = e.getModifiers();
    // frozen cursor
    canvas.setCursor (Cursor.getPredefinedCursor (Cursor.DEFAULT_CURSOR));

    switch (editionMode)
      {
        case Canvas.PICK_EDITION_MODE:

          // Default edition mode - left drag!
          if (((mods & MouseEvent.BUTTON1_MASK) != 0)
              && ((mods & MouseEvent.ALT_MASK) == 0)
              && ((mods & MouseEvent.META_MASK) == 0))
            {
              // Deltas are measured from the press point, not from the previous event, so
              // adjustMoving offsets the start box or shape each time. For a press at (100, 50)
              // and a drag to (130, 40), the pixel deltas are 30 and -10 before the mapper
              // converts them.
              int deltaX = e.getX() - startX;
              int deltaY = e.getY() - startY;
              double dx = mapper.convertPixelsToLength (canvas, deltaX);
              double dy = mapper.convertPixelsToLength (canvas, deltaY);

              switch (mode)
                {
                  // The first drag after an armed press publishes the ghost with the started state
                  // and switches to MOVE_MODE; later drags publish the plain ghost state.
                  case ARMED_MOVE_MODE:
                    adjustMoving (dx, dy, mods);

                    // Currently using bounding boxes only
                    canvas.getSelectionBoundingBoxModel().setRectangle2D
                        (currentbb, CanvasSelectionBoundingBoxModel.GHOST_STARTED_MODE);

                    mode = MOVE_MODE;
                    break;

                  case MOVE_MODE:
                    adjustMoving (dx, dy, mods);

                    // Just draw the box
                    canvas.getSelectionBoundingBoxModel().setRectangle2D
                        (currentbb, CanvasSelectionBoundingBoxModel.GHOST_MODE);
                    break;

                  // No move was prepared, for example after a press on an unmovable symbol, so
                  // dragging changes nothing.
                  case DEFAULT_MODE:
                    break; // NOP

                  default:
                    break;
                }
            }

          break;

        case Canvas.SHAPE_EDITION_MODE:
        case Canvas.VERTEX_EDITION_MODE:

          // Default edition mode - left drag!
          if (((mods & MouseEvent.BUTTON1_MASK) != 0)
              && ((mods & MouseEvent.ALT_MASK) == 0)
              && ((mods & MouseEvent.META_MASK) == 0))
            {
              // Same state handling as in pick mode, but on the selection shaping box, whose shape
              // is translated instead of a rectangle.
              int deltaX = e.getX() - startX;
              int deltaY = e.getY() - startY;
              double dx = mapper.convertPixelsToLength (canvas, deltaX);
              double dy = mapper.convertPixelsToLength (canvas, deltaY);

              switch (mode)
                {
                  case ARMED_MOVE_MODE:
                    adjustMoving (dx, dy, mods);

                    canvas.getSelectionShapingBoxModel().setShape
                        (currentsb, CanvasSelectionShapingBoxModel.GHOST_STARTED_MODE);

                    mode = MOVE_MODE;
                    break;

                  case MOVE_MODE:
                    adjustMoving (dx, dy, mods);

                    canvas.getSelectionShapingBoxModel().setShape
                        (currentsb, CanvasSelectionShapingBoxModel.GHOST_MODE);
                    break;

                  case DEFAULT_MODE:
                    break; // NOP

                  default:
                    break;
                }
            }

          break;

        case Canvas.KNIFE_EDITION_MODE:
        case Canvas.ZOOM_EDITION_MODE:
        case Canvas.RECTANGLE_EDITION_MODE:
        case Canvas.ELLIPSE_EDITION_MODE:
        case Canvas.POLYGON_EDITION_MODE:
        case Canvas.TEXT_EDITION_MODE:
          break;

        case Canvas.PAN_EDITION_MODE: // panning
          if (((mods & MouseEvent.BUTTON1_MASK) != 0)
              && ((mods & MouseEvent.ALT_MASK) == 0)
              && ((mods & MouseEvent.META_MASK) == 0))
            {
              // Each event moves the view opposite to the drag. startX is not updated during the
              // drag, and e.getX() is in canvas coordinates, which shift as the view moves.
              if (parent instanceof JViewport)
                {
                  JViewport jv = (JViewport) parent;
                  Point p = jv.getViewPosition();
                  int dx = e.getX() - startX;
                  int dy = e.getY() - startY;

                  if ((dx != 0) || (dy != 0))
                    panActive = true;

                  // Example: with the view at (200, 100), a press at x 50 and an event at x 60, dx
                  // is 10 and the new view x is 190.
                  int x = p.x - dx;
                  int y = p.y - dy;
                  // The view is clamped to the range from 0 to the canvas size minus the viewport
                  // size. When the canvas is smaller than the viewport, that limit is negative;
                  // since the upper clamp runs last, x or y ends at that negative value.
                  int vx = canvas.getWidth() - jv.getWidth();
                  int vy = canvas.getHeight() - jv.getHeight();

                  if (x < 0)
                    x = 0;

                  if (x > vx)
                    x = vx;

                  if (y < 0)
                    y = 0;

                  if (y > vy)
                    y = vy;

                  jv.setViewPosition(new Point(x, y));
                }
            }

          break;

        case Canvas.SMOOTH_ZOOM_EDITION_MODE: // smooth zooming
          // Smooth zoom follows drags only while Meta is held. The distance is taken in screen
          // coordinates, which do not shift when the canvas is rescaled or scrolled under the
          // mouse.
          if ((mods & MouseEvent.META_MASK) != 0)
            {
              if (parent instanceof JViewport)
                {
                  Point p = e.getPoint();
                  SwingUtilities.convertPointToScreen(p, canvas);
                  // Each pixel to the right adds 0.5 percent per zoom step: 40 pixels right gives
                  // 1.2 and 40 pixels left gives 0.8. At 200 or more pixels left the factor
                  // reaches zero or below, and zoomOneStep then changes it so the scale lands on
                  // minMag.
                  double ddx = p.getX() - pressScreenX;

                  // the delta is linked to the amount of movement for smooth zooming.
                  scaleDelta = 1 + 0.005* ddx;
                }
            }

          break;

        default:
          throw new IllegalStateException
              ("mouseDragged with editionMode=" + editionMode);
      } // switch edition mode
  }

  /**
   * Finishes the interaction begun on press; the canvas moving flag is cleared before any branch
   * runs.
   */
  public void mouseReleased (MouseEvent e)
  {
    int editionMode = canvas.getEditionMode();
    int mods = e.getModifiers();
    // Returns to normal state
    canvas.setMoving(false);

    switch (editionMode)
      {
        case Canvas.PICK_EDITION_MODE:

          // Default mode
          if (((mods & MouseEvent.BUTTON1_MASK) != 0)
              && ((mods & MouseEvent.ALT_MASK) == 0)
              && ((mods & MouseEvent.META_MASK) == 0))
            {
              CanvasSelectionBoundingBoxModel csbbm =
                  canvas.getSelectionBoundingBoxModel();

              // mode is -only- a move mode (for now)
              switch (mode)
                {
                  case DEFAULT_MODE:
                    break;
                  // NOP

                  case ARMED_MOVE_MODE:
                    // A release without any drag: currentbb still equals startbb, so the box is
                    // only marked done and nothing moves.
                    csbbm.setRectangle2D
                        (currentbb, CanvasSelectionBoundingBoxModel.DONE_MODE);
                    mode = DEFAULT_MODE;
                    break;

                  case MOVE_MODE:
                    // A real move: the box is marked done at its final place, and the model is
                    // told that the selected symbols moved before the selection is touched below.
                    csbbm.setRectangle2D
                        (currentbb, CanvasSelectionBoundingBoxModel.DONE_MODE);

                    // fires setSymbolPosition on moved symbols
                    // using the current bounding box
                    canvas.getModel().setMovedSymbols
                        (canvas.getSelectionModel().getSelection());
                    mode = DEFAULT_MODE;
                    break;

                  // Any other mode value is treated as a broken state.
                  default:
                    throw new IllegalStateException
                        ("mouseReleased with mode=" + mode);
                }

              // Select it under mouse
              CanvasSelectionModel selectionModel =
                  canvas.getSelectionModel();
              int selectionMode = CanvasSelectionModel.SELECTION_MODE;

              if (selectionModel != null)
                {
                  // Swing sends the release to the component that got the press, so this is
                  // normally the pressed element. If it is selected, it is extended with
                  // SELECTION_MODE; otherwise, or when there is no element, the selection is
                  // cleared.
                  Object element = getElementAtMouse (e);

                  if (element != null)
                    if (selectionModel.isSelected (element))
                      // Do it in the end to avoid throwing the move
                      selectionModel.extendSelection (element, selectionMode);
                    else
                      selectionModel.clearSelection();
                  else
                    selectionModel.clearSelection();
                }
            }

          break;

        case Canvas.SHAPE_EDITION_MODE:
        case Canvas.VERTEX_EDITION_MODE:

          // Default mode
          if (((mods & MouseEvent.BUTTON1_MASK) != 0)
              && ((mods & MouseEvent.ALT_MASK) == 0)
              && ((mods & MouseEvent.META_MASK) == 0))
            {
              CanvasSelectionShapingBoxModel cssbm =
                  canvas.getSelectionShapingBoxModel();

              // mode is -only- a move mode (for now)
              switch (mode)
                {
                  case DEFAULT_MODE:
                    break;
                  // NOP

                  case ARMED_MOVE_MODE:
                    cssbm.setShape
                        (currentsb, CanvasSelectionShapingBoxModel.DONE_MODE);
                    mode = DEFAULT_MODE;
                    break;

                  case MOVE_MODE:
                    cssbm.setShape
                        (currentsb, CanvasSelectionShapingBoxModel.DONE_MODE);

                    // Commits the shape move the same way pick mode commits the box move.
                    canvas.getModel().setMovedSymbols
                        (canvas.getSelectionModel().getSelection());
                    mode = DEFAULT_MODE;
                    break;

                  default:
                    throw new IllegalStateException
                        ("mouseReleased with mode=" + mode);
                }

              // Select it under mouse
              CanvasSelectionModel selectionModel =
                  canvas.getSelectionModel();
              int selectionMode = CanvasSelectionModel.SELECTION_MODE;

              if (selectionModel != null)
                {
                  Object element = getElementAtMouse (e);

                  if (element != null)
                    if (selectionModel.isSelected (element))
                      // Do it in the end to avoid throwing the move
                      selectionModel.extendSelection (element, selectionMode);
                    else
                      selectionModel.clearSelection();
                  else
                    selectionModel.clearSelection();
                }
            }

          break;

        case Canvas.KNIFE_EDITION_MODE:
        case Canvas.RECTANGLE_EDITION_MODE:
        case Canvas.ELLIPSE_EDITION_MODE:
        case Canvas.POLYGON_EDITION_MODE:
        case Canvas.TEXT_EDITION_MODE:
          break;

        case Canvas.PAN_EDITION_MODE: // panning

          // panActive stays false when no drag moved the view, so that click counts as a deselect.
          if (!panActive)
            canvas.getSelectionModel().clearSelection();

          canvas.setCursor
              (Cursor.getPredefinedCursor (Cursor.DEFAULT_CURSOR));
          // Restores the mode saved on press; when the canvas was already in pan mode at press,
          // that is pan mode again.
          canvas.setEditionMode(previousEditionMode);
          break;

        case Canvas.ZOOM_EDITION_MODE: // zooming
          canvas.setCursor
              (Cursor.getPredefinedCursor (Cursor.DEFAULT_CURSOR));
          canvas.setEditionMode(previousEditionMode);
          break;

        case Canvas.SMOOTH_ZOOM_EDITION_MODE: // smooth zooming
          canvas.setCursor
              (Cursor.getPredefinedCursor (Cursor.DEFAULT_CURSOR));
          // zoomOneStep reschedules itself only while the edition mode equals 5, so changing the
          // mode here can end the zoom loop.
          canvas.setEditionMode(previousEditionMode);
          break;

        default:
          throw new IllegalStateException
              ("mouseReleased with editionMode=" + editionMode);
      } // switch edition mode
  }

  public void mouseMoved (MouseEvent e)
  {
  }

  /**
   * Only Escape is handled, and only in pick, shape and vertex modes, where it aborts a move.
   * Other listed modes ignore keys, and unknown modes throw.
   */
  public void keyPressed (KeyEvent e)
  {
    int editionMode = canvas.getEditionMode();

    switch (editionMode)
      {
        case Canvas.PICK_EDITION_MODE:
        case Canvas.SHAPE_EDITION_MODE:
        case Canvas.VERTEX_EDITION_MODE:
          Object[] selection = canvas.getSelectionModel().getSelection();

          // With no selection the key is ignored, so Escape cannot cancel anything then.
          if (selection == null)
            return;

          int keyCode = e.getKeyCode();

          switch (keyCode)
            {
              case KeyEvent.VK_ESCAPE:
                // Return to default
                if (mode != DEFAULT_MODE)
                  cancelMoving();

                return;

              default:
                return;
            }

        case Canvas.KNIFE_EDITION_MODE:
        case Canvas.PAN_EDITION_MODE:
        case Canvas.ZOOM_EDITION_MODE:
        case Canvas.SMOOTH_ZOOM_EDITION_MODE:
        case Canvas.RECTANGLE_EDITION_MODE:
        case Canvas.ELLIPSE_EDITION_MODE:
        case Canvas.POLYGON_EDITION_MODE:
        case Canvas.TEXT_EDITION_MODE:
          return;

        default:
          throw new IllegalStateException
              ("keyPressed with editionMode=" + editionMode);
      } // switch edition mode
  }

  public void keyReleased (KeyEvent e)
  {
  }

  public void keyTyped (KeyEvent e)
  {
  }

  /**
   * Maps the event source to a symbol through the canvas UI; returns null when the source is not a
   * Component.
   */
  private Object getElementAtMouse (MouseEvent e)
  {
    Object source = e.getSource();

    if (source instanceof Component)
      {
        Component comp = (Component) source;
        CanvasUI gui = canvas.getUI();
        return gui.getSymbol (comp);
      }

    return null;
  }

  //========================================
  // Modes and helper methods
  //========================================
  private void prepareForPanning()
  {
    // Save edition mode (in mousePressed)
    parent = canvas.getParent();

    // Outside a JViewport nothing switches, so the edition mode stays as saved and the later drag
    // and release follow that mode instead of panning.
    if (parent instanceof JViewport)
      {
        canvas.setEditionMode(Canvas.PAN_EDITION_MODE);
        canvas.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        panActive = false;
      }
  }

  /**
   * Zoom mode has no drag handling; the release only restores the saved edition mode.
   */
  private void prepareForZooming()
  {
    parent = canvas.getParent();
    canvas.setEditionMode(Canvas.ZOOM_EDITION_MODE);
    canvas.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
  }

  /**
   * Needs startX and startY from the press. It converts them to a screen x for mouseDragged, then
   * starts the repeating zoom steps.
   */
  private void prepareForSmoothZooming()
  {

    parent = canvas.getParent();

    Point p = new Point(startX, startY);
    SwingUtilities.convertPointToScreen(p, canvas);
    pressScreenX = p.getX();

    // Reset so that the first step, which runs straight away, leaves the scale as it is until a
    // drag sets a factor.
    scaleDelta = 1;
    // The mode must be set before startSmoothZooming, because zoomOneStep does nothing unless the
    // edition mode matches the value it checks.
    canvas.setEditionMode(Canvas.SMOOTH_ZOOM_EDITION_MODE);
    canvas.setCursor(Cursor.getPredefinedCursor(Cursor.W_RESIZE_CURSOR));

    startSmoothZooming();
  }

  // Comes here from mousePressed
  private void prepareForMoving (boolean movable)
  {
    canvas.requestFocus();

    mapper = canvas.getMapper(); // just in case

    Rectangle2D bb;

    // Resets the cursor.
    canvas.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    int editionMode = canvas.getEditionMode();

    switch (editionMode)
      {
        case Canvas.PICK_EDITION_MODE:
          {
            canvas.getSelectionBoundingBoxMediator();
            // uses the BB over all the symbols in Selection
            CanvasSelectionBoundingBoxModel csbbm =
                canvas.getSelectionBoundingBoxModel();
            // the current bounding box for selection
            bb = csbbm.getRectangle2D();
            // setFrame copies the four values, so the start and current boxes share no state with
            // the model's rectangle.
            startbb.setFrame
                (bb.getX(), bb.getY(), bb.getWidth(), bb.getHeight());
            currentbb.setFrame
                (bb.getX(), bb.getY(), bb.getWidth(), bb.getHeight());

            // A movable selection arms a move and flags the canvas as moving. Otherwise the box is
            // marked done and mode returns to DEFAULT_MODE, so later drags are ignored.
            if (movable)
              {
                csbbm.setRectangle2D(bb, CanvasSelectionBoundingBoxModel.GHOST_ARMED_MODE);
                mode = ARMED_MOVE_MODE;
                canvas.setMoving(true);
              }
            else
              {
                csbbm.setRectangle2D(bb, CanvasSelectionBoundingBoxModel.DONE_MODE);
                mode = DEFAULT_MODE;
              }
          }

          break;

        case Canvas.SHAPE_EDITION_MODE:
        case Canvas.VERTEX_EDITION_MODE:
          {
            canvas.getSelectionShapingBoxMediator();
            CanvasSelectionShapingBoxModel cssbm =
                canvas.getSelectionShapingBoxModel();
            // the current shaping box for selection
            Shape s = cssbm.getShape();
            // Each GeneralPath built from s copies its path, so later edits to either copy leave
            // the model's shape as it is.
            startsb = new GeneralPath(s);
            currentsb = new GeneralPath(s);

            if (movable)
              {
                cssbm.setShape(s, CanvasSelectionShapingBoxModel.GHOST_ARMED_MODE);
                mode = ARMED_MOVE_MODE;
                canvas.setMoving(true);
              }
            else
              {
                cssbm.setShape(s, CanvasSelectionShapingBoxModel.DONE_MODE);
                mode = DEFAULT_MODE;
              }
          }

          break;

        default:
          break;
      }
  }

  /**
   * Moves the working box or shape by the model-space offset from the press point.
   */
  private void adjustMoving (double dx, double dy, int mods)
  {
    boolean altPressed = (mods & InputEvent.ALT_MASK) != 0;
    boolean altGraphPressed = (mods & InputEvent.ALT_GRAPH_MASK) != 0;
    boolean ctrlPressed = (mods & InputEvent.CTRL_MASK) != 0;
    boolean metaPressed = (mods & InputEvent.META_MASK) != 0;
    boolean shiftPressed = (mods & InputEvent.SHIFT_MASK) != 0;

    double newX, newY, newWidth, newHeight;

    // prepareForMoving sets mode
    int editionMode = canvas.getEditionMode();

    switch (editionMode)
      {
        case Canvas.PICK_EDITION_MODE:
           {
            // Only the position changes: a start box at (10, 20) of size 5 x 5, with dx 3 and dy
            // -2, becomes (13, 18) of size 5 x 5.
            newX = startbb.getX() + dx;
            newY = startbb.getY() + dy;
            // these should not change
            newWidth = startbb.getWidth();
            newHeight = startbb.getHeight();

            // Modifies in place
            currentbb.setFrame(newX, newY, newWidth, newHeight);
          }
           break;

        case Canvas.SHAPE_EDITION_MODE:
        case Canvas.VERTEX_EDITION_MODE:
          {
            // GeneralPath needed to transform shape
            GeneralPath newShape = new GeneralPath(startsb);
            // Builds a fresh translated copy of startsb each time, so repeated drags never add up
            // offsets.
            AffineTransform transform = new AffineTransform();
            transform.setToTranslation(dx, dy);
            newShape.transform(transform);

            // Returns moved shape
            currentsb = newShape;
          }
          break;

        default:
          break;
      }
  }

  /**
   * Puts an armed or running move back to its start and sets mode to DEFAULT_MODE; modes other
   * than pick, shape and vertex only clear the moving flag.
   */
  private void cancelMoving()
  {
    int editionMode = canvas.getEditionMode();
    // Returns to normal state
    canvas.setMoving(false);

    switch (editionMode)
      {
        case Canvas.PICK_EDITION_MODE:
          {
            CanvasSelectionBoundingBoxModel csbbm =
                canvas.getSelectionBoundingBoxModel();

            switch (mode)
              {
                case ARMED_MOVE_MODE:
                case MOVE_MODE:
                  csbbm.setRectangle2D
                      (startbb, CanvasSelectionBoundingBoxModel.DONE_MODE);
                  mode = DEFAULT_MODE;
                  break;

                default:
                  break;
              }
          }

          break;

        case Canvas.SHAPE_EDITION_MODE:
        case Canvas.VERTEX_EDITION_MODE:
          break;

        default:
          return;
      }

    // Restores the shaping box to its start shape
    CanvasSelectionShapingBoxModel cssbm =
        canvas.getSelectionShapingBoxModel();

    // In pick mode, mode was already reset above, so this shape restore only acts in shape and
    // vertex modes.
    switch (mode)
      {
        case ARMED_MOVE_MODE:
        case MOVE_MODE:
          cssbm.setShape(startsb, CanvasSelectionShapingBoxModel.DONE_MODE);
          mode = DEFAULT_MODE;
          break;

        default:
          break;
      }
  }

  /**
   * Runs the first step at once; each step then schedules the next.
   */
  private void startSmoothZooming()
  {
    zoomOneStep();
  }

  /**
   * One step of smooth zooming: it multiplies the scale by scaleDelta, then waits 20 ms and queues
   * itself again on the event thread through invokeLater, so mouse drags and the release are
   * handled between steps.
   */
  private void zoomOneStep()
  {
    // The loop continues only while the edition mode equals 5; once another mode is set, the
    // queued step falls through and does not reschedule.
    if (canvas.getEditionMode()==5)
    {
      double currentMag = canvas.getScaleFactor();  
      double newMag = currentMag * scaleDelta; 
 
      // Clamps the factor so the scale lands exactly on a limit: at scale 0.0002 with factor 0.4,
      // newMag is 0.00008, below 0.0001, so the factor becomes 0.5. The field keeps that value
      // until the next drag sets it.
      if (newMag < minMag)
      {
        scaleDelta = minMag / currentMag;
      }

      if (maxMag > 0 && newMag > maxMag)
      {
        scaleDelta = maxMag / currentMag;
      }

      // The test uses newMag from before clamping; with the factor at 1 the difference is zero and
      // the canvas is not zoomed.
      if (java.lang.Math.abs(newMag - currentMag) > 4.94e-322)
        canvas.zoomAndCenterOnViewport(scaleDelta);

      // Thread.sleep runs on the thread that called this step, which is the event thread when the
      // step comes from the listener or from invokeLater.
      try {
        // Discourage busy loop
        Thread.sleep(20);

        javax.swing.SwingUtilities.invokeLater
          (new Runnable ()
            {
              public void run ()
              {
                zoomOneStep();
              } // Run
            }); // Runnable
      } catch (java.lang.InterruptedException ex)
      {
        // If the pause is interrupted, the saved mode is restored and no further step is queued.
        canvas.setEditionMode(previousEditionMode);
      }
    }
  }
}
