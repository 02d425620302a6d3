/*
 * Turns mouse and key events on a canvas into interactive resizing of the selection bounding box.
 * A button-1 press over a handle, found through the canvas's bounding-box mediator, arms a resize
 * and snapshots the model's rectangle. Each later drag recomputes a candidate rectangle from that
 * snapshot and the total pointer offset, and publishes it to the selection bounding-box model as a
 * ghost. The button-1 release commits it and marks the selection as changed, while Escape, button
 * 2 or meta restores the snapshot. The mode, the start point, both rectangles, the mirror flags
 * and the aspect ratio are shared by all handlers, so a press must come before its drags and a
 * release before the next press.
 */
package com.tellalin.pro.ui.plaf.basic;

import com.tellalin.pro.ui.canvas.Canvas;
import com.tellalin.pro.ui.canvas.CanvasMapper;
import com.tellalin.pro.ui.canvas.CanvasSelectionBoundingBoxMediator;
import com.tellalin.pro.ui.canvas.CanvasSelectionBoundingBoxModel;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Rectangle2D;

import javax.swing.SwingConstants;

class BasicCanvasBoundingBoxController implements MouseListener, MouseMotionListener, KeyListener {
    /**
     * States of one resize gesture: DEFAULT_MODE becomes ARMED_RESIZE_MODE when button 1 is
     * pressed on a handle, ARMED_RESIZE_MODE becomes RESIZE_MODE on the first drag, and
     * finalizeResizing or cancelResizing returns either state to DEFAULT_MODE.
     */
    private static final int DEFAULT_MODE = 0;
    private static final int ARMED_RESIZE_MODE = 1;
    private static final int RESIZE_MODE = 2;

    /**
     * Read by every handler to decide whether a press, drag, release or Escape applies; only
     * prepareForResizing, mouseDragged, finalizeResizing and cancelResizing change it.
     */
    private int mode = DEFAULT_MODE;

    /**
     * Pixel position of the button-1 press in the event source's coordinates; each drag measures
     * its offset from here, not from the previous drag event.
     */
    private int startX;
    private int startY;

    /**
     * Handle direction as a SwingConstants value reported by the mediator at the press point, or
     * -1 when no handle was hit or after a gesture ends.
     */
    private int resizeDirection;

    /**
     * Rectangle computed by the latest drag, in model units; it is what the ghost shows and what a
     * plain release commits.
     */
    private Rectangle2D currentbb = new Rectangle2D.Double();
    /**
     * Copy of the model's rectangle taken at the press; every drag computes from it, and
     * cancelling writes it back.
     */
    private Rectangle2D startbb = new Rectangle2D.Double();

    /**
     * Set when the drag has carried an edge past the opposite edge, so the box is flipped on that
     * axis; recomputed from scratch on every drag.
     */
    private boolean mirrorX = false;
    private boolean mirrorY = false;

    /**
     * Taken from the canvas at each button-1 press and used by mouseDragged to turn pixel offsets
     * into model lengths.
     */
    private CanvasMapper mapper;

    /**
     * Width divided by height of the box at the press, used by the shift (keep ratio) branches;
     * -1.0 marks a height too small to divide by.
     */
    private double bbRatio = 0.0;

    protected Canvas canvas;

    /**
     * Constructor for BasicCanvasBoundingBoxController.
     */
    BasicCanvasBoundingBoxController(Canvas canvas) {
        this.canvas = canvas;
    }

    /**
     * @see java.awt.event.MouseListener#mouseClicked(MouseEvent)
     */
    public void mouseClicked(MouseEvent e) {
    }

    /**
     * This method changes cursor depending on if it hovers
     * over the boundingbox handle.
     *
     * @see java.awt.event.MouseListener#mouseEntered(MouseEvent)
     */
    public void mouseEntered(MouseEvent e) {
        // The cursor is chosen once, when the pointer enters the source component, from the handle
        // under the entry point.
        Object source = e.getSource();
        CanvasSelectionBoundingBoxMediator mediator = canvas.getSelectionBoundingBoxMediator();
        if (source instanceof Component) {
            Component renderer = (Component) source;
            // The mediator maps the point, in the renderer's coordinates, to a SwingConstants
            // direction or -1 when no handle is there.
            int direction = mediator.getSelectionBoundingBoxHandleDirection(canvas, renderer,
                    e.getX(), e.getY());

            // -1 marks that no cursor was picked, so the canvas keeps its current cursor for
            // points off every handle and for direction values not listed below.
            int cursorType = -1;
            if (direction != -1) {
                // If so translate the direction into a cursor type
                switch (direction) {
                    // CENTER gets the move cursor, the eight compass directions get the matching
                    // resize cursor.
                    case SwingConstants.CENTER:
                        cursorType = Cursor.MOVE_CURSOR;
                        break;
                    case SwingConstants.NORTH:
                        cursorType = Cursor.N_RESIZE_CURSOR;
                        break;
                    case SwingConstants.NORTH_EAST:
                        cursorType = Cursor.NE_RESIZE_CURSOR;
                        break;
                    case SwingConstants.EAST:
                        cursorType = Cursor.E_RESIZE_CURSOR;
                        break;
                    case SwingConstants.SOUTH_EAST:
                        cursorType = Cursor.SE_RESIZE_CURSOR;
                        break;
                    case SwingConstants.SOUTH:
                        cursorType = Cursor.S_RESIZE_CURSOR;
                        break;
                    case SwingConstants.SOUTH_WEST:
                        cursorType = Cursor.SW_RESIZE_CURSOR;
                        break;
                    case SwingConstants.WEST:
                        cursorType = Cursor.W_RESIZE_CURSOR;
                        break;
                    case SwingConstants.NORTH_WEST:
                        cursorType = Cursor.NW_RESIZE_CURSOR;
                        break;
                }
            }

            // And if one was found set the cursor
            if (cursorType != -1) {
                canvas.setCursor(new Cursor(cursorType));
            }
        }
    }

    /**
     * This method may remove the changed cursor used to indicate resize.
     *
     * @see java.awt.event.MouseListener#mouseExited(MouseEvent)
     */
    public void mouseExited(MouseEvent e) {
        // Runs in any mode, so the cursor goes back to the default even while a resize is under
        // way.
        canvas.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * This method sets the mode to ARMED_RESIZE_MODE if the resizing handle was pressed.
     *
     * @see java.awt.event.MouseListener#mousePressed(MouseEvent)
     */
    public void mousePressed(MouseEvent e) {
        Object source = e.getSource();
        // In AWT's old modifier masks BUTTON2_MASK has the same value as ALT_MASK and BUTTON3_MASK
        // the same as META_MASK, so the first test also catches Alt and right-button presses.
        int mods = e.getModifiers();
        // A middle or right press (or Alt or meta held) only aborts an armed or running resize and
        // never starts one; it is checked first so it wins over button 1.
        if ((mods & MouseEvent.BUTTON2_MASK) != 0 || (mods & MouseEvent.META_MASK) != 0) {
            if (mode != DEFAULT_MODE) {
                cancelResizing();
            }
        } else if ((mods & MouseEvent.BUTTON1_MASK) != 0) {
            // Key events go to the focus owner, so focusing the canvas here lets a key listener on
            // it see Escape during the drag.
            canvas.requestFocus();
            mapper = canvas.getMapper();
            // The press point is stored before prepareForResizing, which looks up the handle at
            // these coordinates.
            startX = e.getX();
            startY = e.getY();
            if (mode == DEFAULT_MODE) {
                prepareForResizing(source);
            } else {
                // A second button-1 press while armed or resizing means no release reset the mode,
                // so the state machine refuses to continue.
                throw new IllegalStateException("mousePressed with mode=" + mode);
            }
        }
    }

    /**
     * Resize the selection bounding box on a drag (if the button1 mask was
     * set in the event's modifier).
     *
     * @see java.awt.event.MouseMotionListener#mouseDragged(MouseEvent)
     */
    public void mouseDragged(MouseEvent e) {
        Object source = e.getSource();
        int mods = e.getModifiers();
        // Only a plain button-1 drag during an armed or running resize moves the box; with Alt
        // held BUTTON2_MASK is set, so such drags are ignored too.
        if ((mods & MouseEvent.BUTTON1_MASK) != 0
                && (mods & MouseEvent.BUTTON2_MASK) == 0
                && (mods & MouseEvent.META_MASK) == 0
                && mode != DEFAULT_MODE) {
            // The offset is the total distance from the press, e.g. press at x=100 and drag to
            // x=130 gives deltaX=30, so each drag is independent and returning to the press point
            // restores the start box.
            int deltaX = e.getX() - startX;
            int deltaY = e.getY() - startY;
            // Pixel offsets are turned into model lengths before touching the rectangles, which
            // are in model units.
            double dx = mapper.convertPixelsToLength(canvas, deltaX);
            double dy = mapper.convertPixelsToLength(canvas, deltaY);
            switch (mode) {
                // The first drag tells the model that the ghost has started and passes no mirror
                // flags; later drags send the flags computed by adjustResizing.
                case ARMED_RESIZE_MODE:
                    adjustResizing(resizeDirection, dx, dy, mods);
                    canvas.getSelectionBoundingBoxModel().setRectangle2D(currentbb, CanvasSelectionBoundingBoxModel.GHOST_STARTED_MODE);
                    // From here on release commits with mirror flags, through the RESIZE_MODE
                    // branch of finalizeResizing.
                    mode = RESIZE_MODE;
                    break;
                case RESIZE_MODE:
                    adjustResizing(resizeDirection, dx, dy, mods);
                    canvas.getSelectionBoundingBoxModel().setRectangle2D(currentbb, mirrorX, mirrorY, CanvasSelectionBoundingBoxModel.GHOST_MODE);
                    break;
            }
        }
    }

    /**
     * Update the model (on mouse up)
     *
     * @see java.awt.event.MouseListener#mouseReleased(MouseEvent)
     */
    public void mouseReleased(MouseEvent e) {
        Object source = e.getSource();
        // Events whose source is not a component are ignored, leaving the mode unchanged.
        if (!(source instanceof Component)) {
            return;
        }
        int mods = e.getModifiers();
        // A plain button-1 release commits the resize. It runs even when no handle was hit, and
        // then finalizeResizing leaves the box as it is. A button-1 release with button 2 or meta
        // held cancels a running resize.
        if ((mods & InputEvent.BUTTON1_MASK) != 0
                && (mods & InputEvent.BUTTON2_MASK) == 0
                && (mods & InputEvent.META_MASK) == 0) {
            finalizeResizing();
            // Runs after every plain button-1 release, resize or not, and reports the whole
            // current selection to the canvas model as changed.
            canvas.getModel().setChangedSymbols(canvas.getSelectionModel().getSelection());
        } else if ((mods & InputEvent.BUTTON1_MASK) != 0 && mode != DEFAULT_MODE) {
            cancelResizing();
        }
    }

    /**
     * @see java.awt.event.MouseMotionListener#mouseMoved(MouseEvent)
     */
    public void mouseMoved(MouseEvent e) {
    }

    /**
     * Cancel a running resize when escape was pressed.
     *
     * @see java.awt.event.KeyListener#keyPressed(KeyEvent)
     */
    public void keyPressed(KeyEvent e) {
        // The arrow-key offsets below stay local to this call; of the keys handled, only Escape
        // changes the controller's state.
        int keyCode = e.getKeyCode();
        int deltaX = 0;
        int deltaY = 0;
        switch (keyCode) {
            case KeyEvent.VK_DOWN:
                deltaY = 1;
                break;
            case KeyEvent.VK_UP:
                deltaY = -1;
                break;
            case KeyEvent.VK_LEFT:
                deltaX = -1;
                break;
            case KeyEvent.VK_RIGHT:
                deltaX = 1;
                break;
            case KeyEvent.VK_ESCAPE:
                // Escape cancels only an armed or running resize; in default mode it does nothing.
                if (mode != DEFAULT_MODE) {
                    cancelResizing();
                }
                break;
            case KeyEvent.VK_SHIFT:
                if (mode == RESIZE_MODE) {
                }
                return;

            case KeyEvent.VK_CONTROL:
                if (mode == RESIZE_MODE) {
                }
                return;
        }
    }

    /**
     * @see java.awt.event.KeyListener#keyReleased(KeyEvent)
     */
    public void keyReleased(KeyEvent e) {
        int keyCode = e.getKeyCode();
        switch (keyCode) {
            case KeyEvent.VK_SHIFT:
                if (mode == RESIZE_MODE) {
                }
                break;

            case KeyEvent.VK_CONTROL:
                if (mode == RESIZE_MODE) {
                }
                break;
        }
    }

    /**
     * @see java.awt.event.KeyListener#keyTyped(KeyEvent)
     */
    public void keyTyped(KeyEvent e) {
    }

    private void prepareForResizing(Object source) {
        // Cleared first so a press that hits no handle, or has a non-component source, leaves no
        // direction from an earlier gesture.
        resizeDirection = -1;
        CanvasSelectionBoundingBoxMediator mediator = canvas.getSelectionBoundingBoxMediator();

        // Arm the component (switch to mode 1, if in default mode and if the handle was hit)
        if (source instanceof Component) {
            Component renderer = (Component) source;
            // The handle is looked up at the stored press point; any value of zero or more counts
            // as a hit and arms the resize.
            resizeDirection = mediator.getSelectionBoundingBoxHandleDirection(canvas, renderer,
                    startX, startY);
            if (resizeDirection >= 0) {
                mode = ARMED_RESIZE_MODE;

                CanvasSelectionBoundingBoxModel csbbm = canvas.getSelectionBoundingBoxModel();
                Rectangle2D r2d = csbbm.getRectangle2D();
                // Values are copied into the controller's own rectangles, so startbb keeps the
                // press-time box whatever later happens to the model's rectangle.
                startbb.setFrame(r2d.getX(), r2d.getY(), r2d.getWidth(), r2d.getHeight());
                // currentbb starts equal to the start box, so a release with no drag commits the
                // box unchanged.
                currentbb.setFrame(r2d.getX(), r2d.getY(), r2d.getWidth(), r2d.getHeight());
                // The model is told the box is armed, still with its original rectangle.
                csbbm.setRectangle2D(r2d, CanvasSelectionBoundingBoxModel.GHOST_ARMED_MODE);
                // For a 200 by 100 box bbRatio becomes 2.0; heights below the threshold get -1.0
                // instead of a huge or infinite ratio.
                if (r2d.getHeight() >= 4.94e-322) {
                    bbRatio = r2d.getWidth() / r2d.getHeight();
                } else {
                    bbRatio = -1.0;
                }

                // Flags the canvas as resizing until finalizeResizing or cancelResizing clears it.
                canvas.setResizing(true);
            }
        }
    }

    private void adjustResizing(int resizeDirection, double dx, double dy, int mods) {
        boolean altPressed = (mods & MouseEvent.ALT_MASK) != 0;
        boolean altGraphPressed = (mods & MouseEvent.ALT_GRAPH_MASK) != 0;

        boolean ctrlPressed = (mods & InputEvent.CTRL_MASK) != 0;
        boolean metaPressed = (mods & InputEvent.META_MASK) != 0;
        boolean shiftPressed = (mods & InputEvent.SHIFT_MASK) != 0;

        // Shift keeps the aspect ratio, control keeps the center
        boolean keepRatio = shiftPressed;
        boolean keepCenter = ctrlPressed;

        // The new box is always derived from the press-time box plus the total offset, never from
        // the previous drag's result.
        double x = startbb.getX();
        double y = startbb.getY();
        double w = startbb.getWidth();
        double h = startbb.getHeight();

        // The result starts as the start box, so any coordinate a branch does not assign stays as
        // it was at the press.
        double x2 = x;
        double y2 = y;
        double w2 = w;
        double h2 = h;

        // Cleared on each call because the flip state depends only on the current total offset,
        // and the drag can move back across the edge.
        mirrorX = false;
        mirrorY = false;

        // Ratio branches test this before using bbRatio; with a height this close to zero they
        // keep the width or height instead of deriving it.
        boolean zeroHeight = Math.abs(h) <= Double.MIN_VALUE;

        // Without control, each case keeps the edge or corner opposite the handle fixed; with
        // control, the dragged side and its opposite move by the same amount so the center stays
        // put.
        switch (resizeDirection) {
            case SwingConstants.NORTH:
                if (keepCenter) {
                    if (keepRatio) {
                        // Center-keeping: the top moves by dy and the bottom by -dy, so the height
                        // changes by twice dy.
                        y2 = y + dy;
                        h2 = h - 2 * dy;
                        if (h2 < 0.0) {
                            h2 = -h2;
                            // When the edges cross, e.g. y=10, h=20, dy=15, h2 becomes -10, then
                            // h2=10 and y2=15, giving 15 to 25 around the old center 20.
                            y2 -= h2;
                            mirrorY = true;
                        }
                        // The width follows the new height through bbRatio and is re-centered
                        // horizontally on the old box.
                        w2 = zeroHeight ? w : h2 * bbRatio;
                        x2 = x + (w - w2) / 2;
                    } else {
                        x2 = x;
                        y2 = y + dy;
                        w2 = w;
                        h2 = h - 2 * dy;
                        if (h2 < 0.0) {
                            h2 = -h2;
                            y2 -= h2;
                            mirrorY = true;
                        }
                    }
                } else {
                    if (keepRatio) {
                        // With a near-zero height no ratio can be applied, so the box keeps its
                        // size and only shifts down by half of dy.
                        if (zeroHeight) {
                            w2 = w;
                            h2 = h;
                            x2 = x;
                            y2 = y + dy / 2;
                        } else {
                            // The bottom edge stays fixed; e.g. a 200 by 100 box with dy=20 gives
                            // h2=80, w2=160 and x moved right by 20 to stay centered.
                            h2 = h - dy;
                            if (h2 < 0.0) {
                                // The top has moved below the bottom: the box now runs from the
                                // old bottom y+h down to the pointer, e.g. y=10, h=20, dy=30 gives
                                // y2=30, h2=10.
                                y2 = y + h;
                                h2 = dy - h;
                                mirrorY = true;
                            } else {
                                y2 = y + dy;
                            }
                            w2 = h2 * bbRatio;
                            x2 = x + (w - w2) / 2;
                        }
                    } else {
                        // Plain north drag: only the top edge follows the pointer.
                        x2 = x;
                        y2 = y + dy;
                        w2 = w;
                        h2 = h - dy;
                        if (h2 < 0.0) {
                            y2 = y + h;
                            h2 = dy - h;
                            mirrorY = true;
                        }
                    }
                }
                break;

            case SwingConstants.NORTH_EAST:
                if (keepCenter) {
                    if (keepRatio) {
                        // The axis with the larger relative change drives; e.g. w=200, h=100,
                        // dx=10, dy=-20 gives -4000 < -1000, so height leads (20% against 5%).
                        if (dy * w < -dx * h) { // height dominates
                            y2 = y + dy;
                            h2 = h - 2 * dy;
                            if (h2 < 0.0) {
                                h2 = -h2;
                                y2 -= h2;
                                mirrorY = true;
                            }
                            w2 = zeroHeight ? w : h2 * bbRatio;
                            x2 = x + (w - w2) / 2;
                        } else { // width dominates
                            // Width-driven: left and right edges move apart symmetrically, and the
                            // height is derived from bbRatio and re-centered vertically.
                            x2 = x - dx;
                            w2 = w + 2 * dx;
                            if (w2 < 0.0) {
                                w2 = -w2;
                                x2 -= w2;
                                mirrorX = true;
                            }
                            h2 = zeroHeight ? h : w2 / bbRatio;
                            y2 = y + (h - h2) / 2;
                        }
                    } else {
                        // Both axes grow or shrink symmetrically and each flips on its own when
                        // its size goes negative.
                        x2 = x - dx;
                        y2 = y + dy;
                        w2 = w + 2 * dx;
                        h2 = h - 2 * dy;
                        if (h2 < 0.0) {
                            h2 = -h2;
                            y2 -= h2;
                            mirrorY = true;
                        }
                        if (w2 < 0.0) {
                            w2 = -w2;
                            x2 -= w2;
                            mirrorX = true;
                        }
                    }
                } else {
                    if (keepRatio) {
                        // As in the north handle, a near-zero height leaves the size alone and
                        // moves the box down by half of dy.
                        if (zeroHeight) {
                            w2 = w;
                            h2 = h;
                            x2 = x;
                            y2 = y + dy / 2;
                        } else {
                            // The bottom-left corner (x, y+h) is the anchor; these raw sizes
                            // decide which flip case applies.
                            w2 = w + dx;
                            h2 = h - dy;
                            // Both edges have crossed the anchor: the comparison picks the axis
                            // that sets the size, the other follows from bbRatio, and the box is
                            // placed left of x and below y+h.
                            if (w2 < 0.0 && h2 < 0.0) {
                                mirrorX = true;
                                mirrorY = true;
                                if (dy * w < -dx * h) {
                                    w2 = -w2;
                                    h2 = w2 / bbRatio;
                                } else {
                                    h2 = -h2;
                                    w2 = h2 * bbRatio;
                                }
                                x2 = x - w2;
                                y2 = y + h;
                            } else if (w2 < 0.0) {
                                mirrorX = true;
                                if ((dy - 2 * h) * w < dx * h) {
                                    w2 = h2 * bbRatio;
                                } else {
                                    w2 = -w2;
                                    h2 = w2 / bbRatio;
                                }
                                x2 = x - w2;
                                y2 = y + h - h2;
                            } else if (h2 < 0.0) {
                                mirrorY = true;
                                if ((dy - 2 * h) * w < dx * h) {
                                    h2 = w2 / bbRatio;
                                } else {
                                    h2 = -h2;
                                    w2 = h2 * bbRatio;
                                }
                                x2 = x;
                                y2 = y + h;
                            } else {
                                // No flip; e.g. a 200 by 100 box at the origin with dx=10, dy=-20
                                // is height-driven: h2=120, w2=240, y2=-20, bottom-left still at
                                // (0, 100).
                                x2 = x;
                                if (dy * w < -dx * h) {
                                    w2 = h2 * bbRatio;
                                    y2 = y + dy;
                                } else {
                                    h2 = w2 / bbRatio;
                                    y2 = y + h - h2;
                                }
                            }
                        }
                    } else {
                        // Plain corner drag: each axis follows the pointer on its own, keeping the
                        // bottom-left corner fixed and flipping each side about it separately.
                        x2 = x;
                        y2 = y + dy;
                        w2 = w + dx;
                        h2 = h - dy;
                        if (h2 < 0.0) {
                            h2 = -h2;
                            y2 = y + h;
                            mirrorY = true;
                        }
                        if (w2 < 0.0) {
                            w2 = -w2;
                            x2 = x - w2;
                            mirrorX = true;
                        }
                    }
                }
                break;

            case SwingConstants.EAST:
                if (keepCenter) {
                    if (keepRatio) {
                        // Center-keeping: e.g. x=0, w=200, dx=10 gives x2=-10 and w2=220; with
                        // ratio 2 the height becomes 110, re-centered vertically.
                        x2 = x - dx;
                        w2 = w + 2 * dx;
                        if (w2 < 0.0) {
                            w2 = -w2;
                            x2 -= w2;
                            mirrorX = true;
                        }
                        h2 = zeroHeight ? h : w2 / bbRatio;
                        y2 = y + (h - h2) / 2;
                    } else {
                        x2 = x - dx;
                        y2 = y;
                        w2 = w + 2 * dx;
                        h2 = h;
                        if (w2 < 0.0) {
                            w2 = -w2;
                            x2 -= w2;
                            mirrorX = true;
                        }
                    }
                } else {
                    if (keepRatio) {
                        // With a near-zero height no branch assigns anything, so the start box is
                        // kept.
                        if (!zeroHeight) {
                            w2 = w + dx;
                            if (w2 < 0.0) {
                                w2 = -w2;
                                // The right edge crossed the left one, so the box now extends left
                                // from x by the overshoot.
                                x2 = x - w2;
                                mirrorX = true;
                            } else {
                                x2 = x;
                            }
                            // The height follows the width through bbRatio and is re-centered
                            // vertically on the old box.
                            h2 = w2 / bbRatio;
                            y2 = y + (h - h2) / 2;
                        }
                    } else {
                        // Plain east drag: only the right edge follows the pointer.
                        x2 = x;
                        y2 = y;
                        w2 = w + dx;
                        h2 = h;
                        if (w2 < 0.0) {
                            w2 = -w2;
                            x2 = x - w2;
                            mirrorX = true;
                        }
                    }
                }
                break;

            case SwingConstants.SOUTH_EAST:
                if (keepCenter) {
                    if (keepRatio) {
                        // Width leads when its relative growth dx/w exceeds dy/h; the other size
                        // follows from bbRatio around the fixed center.
                        if (dy * w < dx * h) { // width dominates
                            x2 = x - dx;
                            w2 = w + 2 * dx;
                            if (w2 < 0.0) {
                                w2 = -w2;
                                x2 -= w2;
                                mirrorX = true;
                            }
                            h2 = zeroHeight ? h : w2 / bbRatio;
                            y2 = y + (h - h2) / 2;
                        } else { // height dominates
                            y2 = y - dy;
                            h2 = h + 2 * dy;
                            if (h2 < 0.0) {
                                h2 = -h2;
                                y2 -= h2;
                                mirrorY = true;
                            }
                            w2 = zeroHeight ? w : h2 * bbRatio;
                            x2 = x + (w - w2) / 2;
                        }
                    } else {
                        // Both axes move symmetrically about the center and each flips
                        // independently.
                        x2 = x - dx;
                        y2 = y - dy;
                        w2 = w + 2 * dx;
                        h2 = h + 2 * dy;
                        if (h2 < 0.0) {
                            h2 = -h2;
                            y2 -= h2;
                            mirrorY = true;
                        }
                        if (w2 < 0.0) {
                            w2 = -w2;
                            x2 -= w2;
                            mirrorX = true;
                        }
                    }
                } else {
                    if (keepRatio) {
                        if (!zeroHeight) {
                            // The top-left corner (x, y) is the anchor for the non-center ratio
                            // case; a near-zero height skips it and keeps the start box.
                            w2 = w + dx;
                            h2 = h + dy;
                            if (w2 < 0.0 && h2 < 0.0) {
                                mirrorX = true;
                                mirrorY = true;
                                // Both axes flipped: the comparison picks the driving size, and
                                // the box extends up and left from the anchor.
                                if (dy * w < dx * h) {
                                    h2 = -h2;
                                    w2 = h2 * bbRatio;
                                } else {
                                    w2 = -w2;
                                    h2 = w2 / bbRatio;
                                }
                                x2 = x - w2;
                                y2 = y - h2;
                            } else if (w2 < 0.0) {
                                mirrorX = true;
                                if ((dy + 2 * h) * w < -dx * h) {
                                    w2 = -w2;
                                    h2 = w2 / bbRatio;
                                } else {
                                    w2 = h2 * bbRatio;
                                }
                                x2 = x - w2;
                                y2 = y;
                            } else if (h2 < 0.0) {
                                mirrorY = true;
                                if ((dy + 2 * h) * w < -dx * h) {
                                    h2 = -h2;
                                    w2 = h2 * bbRatio;
                                } else {
                                    h2 = w2 / bbRatio;
                                }
                                x2 = x;
                                y2 = y - h2;
                            } else {
                                // No flip; e.g. a 200 by 100 box with dx=40, dy=10 gives 2000 <
                                // 4000, so width drives: w2=240, h2=120, top-left unchanged.
                                if (dy * w < dx * h) {
                                    w2 = w + dx;
                                    h2 = w2 / bbRatio;
                                } else {
                                    h2 = h + dy;
                                    w2 = h2 * bbRatio;
                                }
                                x2 = x;
                                y2 = y;
                            }
                        }
                    } else {
                        // Plain corner drag: width and height follow the pointer independently
                        // around the fixed top-left corner.
                        x2 = x;
                        y2 = y;
                        w2 = w + dx;
                        h2 = h + dy;
                        if (h2 < 0.0) {
                            h2 = -h2;
                            y2 = y - h2;
                            mirrorY = true;
                        }
                        if (w2 < 0.0) {
                            w2 = -w2;
                            x2 = x - w2;
                            mirrorX = true;
                        }
                    }
                }
                break;

            case SwingConstants.SOUTH:
                if (keepCenter) {
                    if (keepRatio) {
                        // Center-keeping south drag: the bottom moves by dy and the top by -dy;
                        // the width follows through bbRatio.
                        y2 = y - dy;
                        h2 = h + 2 * dy;
                        if (h2 < 0.0) {
                            h2 = -h2;
                            y2 -= h2;
                            mirrorY = true;
                        }
                        w2 = zeroHeight ? w : h2 * bbRatio;
                        x2 = x + (w - w2) / 2;
                    } else {
                        x2 = x;
                        y2 = y - dy;
                        w2 = w;
                        h2 = h + 2 * dy;
                        if (h2 < 0.0) {
                            h2 = -h2;
                            y2 -= h2;
                            mirrorY = true;
                        }
                    }
                } else {
                    if (keepRatio) {
                        // The top edge stays fixed; e.g. h=100 and dy=-150 gives h2=-50, so the
                        // box flips to run from y-50 up to y with mirrorY set.
                        if (!zeroHeight) {
                            h2 = h + dy;
                            if (h2 < 0.0) {
                                h2 = -h2;
                                y2 = y - h2;
                                mirrorY = true;
                            } else {
                                y2 = y;
                            }
                            // The width follows the height through bbRatio and is re-centered
                            // horizontally.
                            w2 = h2 * bbRatio;
                            x2 = x + (w - w2) / 2;
                        }
                    } else {
                        // Plain south drag: only the bottom edge follows the pointer.
                        x2 = x;
                        y2 = y;
                        w2 = w;
                        h2 = h + dy;
                        if (h2 < 0.0) {
                            h2 = -h2;
                            y2 = y - h2;
                            mirrorY = true;
                        }
                    }
                }
                break;

            case SwingConstants.SOUTH_WEST:
                if (keepCenter) {
                    if (keepRatio) {
                        // Width leads when its relative growth -dx/w exceeds dy/h; the derived
                        // size is re-centered on the old box.
                        if (dy * w < -dx * h) { // width dominates
                            x2 = x + dx;
                            w2 = w - 2 * dx;
                            if (w2 < 0.0) {
                                w2 = -w2;
                                x2 -= w2;
                                mirrorX = true;
                            }
                            h2 = zeroHeight ? h : w2 / bbRatio;
                            y2 = y + (h - h2) / 2;
                        } else { // height dominates
                            y2 = y - dy;
                            h2 = h + 2 * dy;
                            if (h2 < 0.0) {
                                h2 = -h2;
                                y2 -= h2;
                                mirrorY = true;
                            }
                            w2 = zeroHeight ? w : h2 * bbRatio;
                            x2 = x + (w - w2) / 2;
                        }
                    } else {
                        // Both axes move symmetrically about the center and each flips
                        // independently.
                        x2 = x + dx;
                        y2 = y - dy;
                        w2 = w - 2 * dx;
                        h2 = h + 2 * dy;
                        if (h2 < 0.0) {
                            h2 = -h2;
                            y2 -= h2;
                            mirrorY = true;
                        }
                        if (w2 < 0.0) {
                            w2 = -w2;
                            x2 -= w2;
                            mirrorX = true;
                        }
                    }
                } else {
                    if (keepRatio) {
                        // A near-zero height keeps the size and only moves the box down by half of
                        // dy.
                        if (zeroHeight) {
                            w2 = w;
                            h2 = h;
                            x2 = x;
                            y2 = y + dy / 2;
                        } else {
                            // The top-right corner (x+w, y) is the anchor; these raw values decide
                            // which flip case applies.
                            x2 = x + dx;
                            y2 = y;
                            w2 = w - dx;
                            h2 = h + dy;
                            // Both axes flipped: the comparison picks the driving size, and the
                            // box starts at the old right edge and extends up from y.
                            if (w2 < 0.0 && h2 < 0.0) {
                                mirrorX = true;
                                mirrorY = true;
                                if (dy * w < -dx * h) {
                                    h2 = -h2;
                                    w2 = h2 * bbRatio;
                                } else {
                                    w2 = -w2;
                                    h2 = w2 / bbRatio;
                                }
                                x2 = x + w;
                                y2 = y - h2;
                            } else if (w2 < 0.0) {
                                mirrorX = true;
                                if ((dy + 2 * h) * w < dx * h) {
                                    w2 = -w2;
                                    h2 = w2 / bbRatio;
                                } else {
                                    w2 = h2 * bbRatio;
                                }
                                x2 = x + w;
                                y2 = y;
                            } else if (h2 < 0.0) {
                                mirrorY = true;
                                if ((dy + 2 * h) * w < dx * h) {
                                    h2 = -h2;
                                    w2 = h2 * bbRatio;
                                } else {
                                    h2 = w2 / bbRatio;
                                }
                                x2 = x + w - w2;
                                y2 = y - h2;
                            } else if (dy * w < -dx * h) {
                                w2 = w - dx;
                                h2 = w2 / bbRatio;
                                x2 = x + dx;
                            } else {
                                // No flip, height-driven: the height sets the size and the left
                                // edge is placed so the right edge stays at x+w.
                                h2 = h + dy;
                                w2 = h2 * bbRatio;
                                x2 = x + w - w2;
                            }
                        }
                    } else {
                        // Plain corner drag: each axis follows the pointer on its own about the
                        // fixed top-right corner.
                        x2 = x + dx;
                        y2 = y;
                        w2 = w - dx;
                        h2 = h + dy;
                        if (h2 < 0.0) {
                            h2 = -h2;
                            y2 = y - h2;
                            mirrorY = true;
                        }
                        if (w2 < 0.0) {
                            w2 = -w2;
                            x2 = x + w;
                            mirrorX = true;
                        }
                    }
                }
                break;

            case SwingConstants.WEST:
                if (keepCenter) {
                    if (keepRatio) {
                        // Center-keeping west drag: the left edge moves by dx and the right by
                        // -dx; the height follows through bbRatio.
                        x2 = x + dx;
                        w2 = w - 2 * dx;
                        if (w2 < 0.0) {
                            w2 = -w2;
                            x2 -= w2;
                            mirrorX = true;
                        }
                        h2 = zeroHeight ? h : w2 / bbRatio;
                        y2 = y + (h - h2) / 2;
                    } else {
                        x2 = x + dx;
                        y2 = y;
                        w2 = w - 2 * dx;
                        h2 = h;
                        if (w2 < 0.0) {
                            w2 = -w2;
                            x2 -= w2;
                            mirrorX = true;
                        }
                    }
                } else {
                    if (keepRatio) {
                        // With a near-zero height the start box is kept; otherwise the right edge
                        // x+w stays fixed.
                        if (!zeroHeight) {
                            w2 = w - dx;
                            if (w2 < 0.0) {
                                // The left edge passed the right one: e.g. x=0, w=200, dx=250
                                // gives x2=200 and w2=50, the box from 200 to 250 with mirrorX
                                // set.
                                x2 = x + w;
                                w2 = dx - w;
                                mirrorX = true;
                            } else {
                                x2 = x + dx;
                            }
                            h2 = w2 / bbRatio;
                            y2 = y + (h - h2) / 2;
                        }
                    } else {
                        // Plain west drag: only the left edge follows the pointer.
                        x2 = x + dx;
                        y2 = y;
                        w2 = w - dx;
                        h2 = h;
                        if (w2 < 0.0) {
                            x2 = x + w;
                            w2 = dx - w;
                            mirrorX = true;
                        }
                    }
                }
                break;

            case SwingConstants.NORTH_WEST:
                if (keepCenter) {
                    if (keepRatio) {
                        // Height leads when its relative growth -dy/h exceeds -dx/w; the other
                        // size follows from bbRatio around the center.
                        if (dy * w < dx * h) { // height dominates
                            y2 = y + dy;
                            h2 = h - 2 * dy;
                            if (h2 < 0.0) {
                                h2 = -h2;
                                y2 -= h2;
                                mirrorY = true;
                            }
                            w2 = zeroHeight ? w : h2 * bbRatio;
                            x2 = x + (w - w2) / 2;
                        } else { // width dominates
                            x2 = x + dx;
                            w2 = w - 2 * dx;
                            if (w2 < 0.0) {
                                w2 = -w2;
                                x2 -= w2;
                                mirrorX = true;
                            }
                            h2 = zeroHeight ? h : w2 / bbRatio;
                            y2 = y + (h - h2) / 2;
                        }
                    } else {
                        // Both axes move symmetrically about the center and each flips
                        // independently.
                        x2 = x + dx;
                        y2 = y + dy;
                        w2 = w - 2 * dx;
                        h2 = h - 2 * dy;
                        if (h2 < 0.0) {
                            h2 = -h2;
                            y2 -= h2;
                            mirrorY = true;
                        }
                        if (w2 < 0.0) {
                            w2 = -w2;
                            x2 -= w2;
                            mirrorX = true;
                        }
                    }
                } else {
                    if (keepRatio) {
                        if (!zeroHeight) {
                            // The bottom-right corner (x+w, y+h) is the anchor; a near-zero height
                            // skips this and keeps the start box.
                            w2 = w - dx;
                            h2 = h - dy;
                            // Both axes flipped: the comparison picks the driving size, and the
                            // box starts at the anchor and extends right and down.
                            if (w2 < 0.0 && h2 < 0.0) {
                                mirrorX = true;
                                mirrorY = true;
                                if (dy * w < dx * h) {
                                    w2 = -w2;
                                    h2 = w2 / bbRatio;
                                } else {
                                    h2 = -h2;
                                    w2 = h2 * bbRatio;
                                }
                                x2 = x + w;
                                y2 = y + h;
                            } else if (w2 < 0.0) {
                                mirrorX = true;
                                if ((dy - 2 * h) * w < -dx * h) {
                                    w2 = h2 * bbRatio;
                                } else {
                                    w2 = -w2;
                                    h2 = w2 / bbRatio;
                                }
                                x2 = x + w;
                                y2 = y + h - h2;
                            } else if (h2 < 0.0) {
                                mirrorY = true;
                                if ((dy - 2 * h) * w < -dx * h) {
                                    h2 = w2 / bbRatio;
                                } else {
                                    h2 = -h2;
                                    w2 = h2 * bbRatio;
                                }
                                x2 = x + w - w2;
                                y2 = y + h;
                            } else if (dy * w < dx * h) {
                                y2 = y + dy;
                                h2 = h - dy;
                                w2 = h2 * bbRatio;
                                x2 = x + w - w2;
                            } else {
                                // No flip, width-driven: the left edge follows dx and the top is
                                // placed so the bottom stays at y+h.
                                x2 = x + dx;
                                w2 = w - dx;
                                h2 = w2 / bbRatio;
                                y2 = y + h - h2;
                            }
                        }
                    } else {
                        // Plain corner drag: each axis follows the pointer on its own about the
                        // fixed bottom-right corner.
                        x2 = x + dx;
                        y2 = y + dy;
                        w2 = w - dx;
                        h2 = h - dy;
                        if (h2 < 0.0) {
                            h2 = -h2;
                            y2 = y + h;
                            mirrorY = true;
                        }
                        if (w2 < 0.0) {
                            w2 = -w2;
                            x2 = x + w;
                            mirrorX = true;
                        }
                    }
                }
                break;

        }

        // Only currentbb is written here; mouseDragged passes it on to the model, and a later
        // plain release commits it.
        currentbb.setFrame(x2, y2, w2, h2);
    }

    private void finalizeResizing() {
        CanvasSelectionBoundingBoxModel csbbm = canvas.getSelectionBoundingBoxModel();
        // Cleared in every mode, so a plain release that never armed still leaves the canvas out
        // of resizing.
        canvas.setResizing(false);
        switch (mode) {
            case DEFAULT_MODE:
                break;
            // Armed but never dragged: currentbb still equals the start box, so the model receives
            // the unchanged rectangle as done.
            case ARMED_RESIZE_MODE:
                if (resizeDirection >= 0) {
                    csbbm.setRectangle2D(currentbb, CanvasSelectionBoundingBoxModel.DONE_MODE);
                }
                resizeDirection = -1;
                mode = DEFAULT_MODE;
                break;
            // A real resize commits the last computed box together with its flip flags, so the
            // model can mirror the content.
            case RESIZE_MODE:
                if (resizeDirection >= 0) {
                    csbbm.setRectangle2D(currentbb, mirrorX, mirrorY, CanvasSelectionBoundingBoxModel.DONE_MODE);
                }
                resizeDirection = -1;
                mode = DEFAULT_MODE;
                break;
            // Any other mode value breaks the three-state machine and is reported instead of
            // ignored.
            default:
                throw new IllegalStateException("mouseReleased with mode=" + mode);
        }
    }

    private void cancelResizing() {
        CanvasSelectionBoundingBoxModel csbbm = canvas.getSelectionBoundingBoxModel();
        // Cleared before the mode check so the canvas leaves resizing even when nothing was armed.
        canvas.setResizing(false);
        switch (mode) {
            case DEFAULT_MODE:
                break;
            case ARMED_RESIZE_MODE:
                if (resizeDirection >= 0) {
                    // Cancelling writes back the press-time box with no mirror flags, undoing any
                    // ghost the drags showed.
                    csbbm.setRectangle2D(startbb, CanvasSelectionBoundingBoxModel.DONE_MODE);
                }
                resizeDirection = -1;
                mode = DEFAULT_MODE;
                break;
            case RESIZE_MODE:
                if (resizeDirection >= 0) {
                    // Same restore as the armed case: the start box goes back to the model as done
                    // and the mode returns to default.
                    csbbm.setRectangle2D(startbb, CanvasSelectionBoundingBoxModel.DONE_MODE);
                }
                resizeDirection = -1;
                mode = DEFAULT_MODE;
                break;
        }
    }
}
