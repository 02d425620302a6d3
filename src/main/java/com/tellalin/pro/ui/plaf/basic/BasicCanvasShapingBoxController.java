/*
 * Lets the user reshape the outline of the selected symbol by dragging the canvas's selection
 * shaping box, and insert vertices into it. It listens to mouse and key events on a canvas and
 * runs a three-state mode. A press on a NORTH or EAST handle arms the gesture, and the first drag
 * switches it to resizing. Each drag rebuilds the outline from the shape saved at press time, and
 * a release commits it; Escape, a right-click or an Alt-click restores the saved shape. A press on
 * a SOUTH or WEST segment point instead inserts a vertex straight into the first selected symbol.
 * The canvas's mediator decides, from renderer-relative pixel coordinates, which handle or segment
 * lies under the pointer, and the mapper turns pixel drags into canvas lengths.
 */
package com.tellalin.pro.ui.plaf.basic;

import com.tellalin.pro.ui.canvas.Canvas;
import com.tellalin.pro.ui.canvas.CanvasMapper;
import com.tellalin.pro.ui.canvas.CanvasSelectionShapingBoxMediator;
import com.tellalin.pro.ui.canvas.CanvasSelectionShapingBoxModel;
import com.tellalin.pro.ui.canvas.DirectionalSegment;
import com.tellalin.pro.ui.canvas.Shapable;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Shape;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;

import javax.swing.SwingConstants;

/**
 * State for one gesture is written on press and read by later drag and release events, so a left
 * press is only accepted while the mode is DEFAULT.
 */
class BasicCanvasShapingBoxController implements MouseListener, MouseMotionListener, KeyListener {
    /**
     * DEFAULT means idle, ARMED_RESIZE means a handle was pressed but not yet dragged, and RESIZE
     * means at least one drag has reshaped the ghost outline.
     */
    private static final int DEFAULT_MODE = 0X0000;
    private static final int ARMED_RESIZE_MODE = 0X0001;
    private static final int RESIZE_MODE = 0X0002;

    private int mode = DEFAULT_MODE;
    /**
     * Pixel position of the left-button press; every drag delta is measured from here, not from
     * the previous drag event.
     */
    private int startX, startY;
    /**
     * Handle direction and segment index reported by the mediator at the press point; a negative
     * direction means no handle, and commit or restore is then skipped.
     */
    private int resizeDirection;
    private int segment;
    /**
     * Set while hovering a SOUTH or WEST segment point so that pressing and releasing Ctrl can
     * swap the cursor without a mouse event; cleared when the mouse exits.
     */
    private boolean mouseOnSegment = false;
    /**
     * currentsb holds the latest reshaped outline; startsb is the outline at press time, used as
     * the base of every drag rebuild and as the restore point on cancel.
     */
    private GeneralPath currentsb = new GeneralPath();
    private GeneralPath startsb = new GeneralPath();

    /**
     * Taken from the canvas on each left press and used by drags to convert pixel deltas into
     * canvas lengths.
     */
    private CanvasMapper mapper;
    protected Canvas canvas;
    /**
     * When false, a plain left press on a segment point inserts a vertex; when true, Ctrl must
     * also be held.
     */
    private boolean useCtrlToAddVertex = false;

    BasicCanvasShapingBoxController(Canvas canvas) {
        this.canvas = canvas;
    }

    /**
     * Invoked when the mouse button has been clicked (pressed and released)
     * on a component.
     */
    public void mouseClicked(MouseEvent e) {
    }

    /**
     * Invoked when the mouse enters a component.
     */
    public void mouseEntered(MouseEvent e) {
        // Taking focus on entry lets the Ctrl cursor swap and Escape cancel take effect without a
        // click first.
        canvas.requestFocus();
        updateCursor(e);
    }

    /**
     * Invoked when the mouse exits a component.
     */
    public void mouseExited(MouseEvent e) {
        // Clearing the flag stops a later Ctrl press from showing a crosshair while the pointer is
        // off the canvas.
        mouseOnSegment = false;
        canvas.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Invoked when a mouse button has been pressed on a component.
     */
    public void mousePressed(MouseEvent e) {

        Object source = e.getSource();

        int mods = e.getModifiers();
        // A right button or Alt acts as cancel, never as a start; while idle it does nothing.
        if (((mods & InputEvent.BUTTON3_MASK) != 0) || ((mods & InputEvent.ALT_MASK) != 0)) {
            if (mode != DEFAULT_MODE) {
                cancelResizing(); // user cancels the operation by alt- or right-clicking
            }
        } else {
            if ((mods & InputEvent.BUTTON1_MASK) != 0) {
                canvas.requestFocus();
                mapper = canvas.getMapper();
                startX = e.getX();
                startY = e.getY();
                if (mode == DEFAULT_MODE) {

                    boolean doResizing = true;
                    if (source instanceof Component) {
                        Component renderer = (Component) source;
                        CanvasSelectionShapingBoxMediator mediator = canvas.getSelectionShapingBoxMediator();
                        // The mediator returns the direction, segment index and relative position
                        // of whatever lies under the press point.
                        DirectionalSegment handleSegment = mediator.getSelectionShapingBoxHandleSegment(canvas,
                                                                                                        renderer,
                                                                                                        startX,
                                                                                                        startY);

                        if (handleSegment.direction != -1) {
                            // SOUTH and WEST mean the press landed on a segment rather than a
                            // handle; if the Ctrl rule allows it, a vertex is inserted and
                            // resizing is skipped. Otherwise control falls through to
                            // prepareForResizing.
                            switch (handleSegment.direction) {
                            case SwingConstants.SOUTH:
                            case SwingConstants.WEST:
                                if ((useCtrlToAddVertex && e.isControlDown()) || !useCtrlToAddVertex) {
                                    doResizing = false;
                                    addControlPoint(source, handleSegment.segment, handleSegment.relativePosition,
                                                    handleSegment.direction);
                                }
                                break;
                            }
                        }
                    }
                    // Also reached when the source is not a Component; prepareForResizing then
                    // does nothing.
                    if (doResizing) {
                        prepareForResizing(source);
                    }
                } else {
                    // A left press while armed or resizing breaks the press, drag, release order
                    // this class depends on.
                    throw new IllegalStateException("mousePressed with mode=" + mode);
                }
            }
        }
    }

    /**
     * Invoked when a mouse button is pressed on a component and then
     * dragged.  Mouse drag events will continue to be delivered to
     * the component where the first originated until the mouse button is
     * released (regardless of whether the mouse position is within the
     * bounds of the component).
     */
    public void mouseDragged(MouseEvent e) {

        Object source = e.getSource();
        int mods = e.getModifiers();

        if ((mods & InputEvent.BUTTON1_MASK) != 0) {
            // Only plain left drags during an active gesture change the ghost; drags that start
            // from idle, such as after a vertex insert, are ignored.
            if (((mods & InputEvent.ALT_MASK) == 0) && ((mods & InputEvent.BUTTON3_MASK) == 0) &&
                (mode != DEFAULT_MODE)) {
                // Deltas are totals since the press, and adjustResizing rebuilds from startsb each
                // time, so moves do not accumulate. E.g. a press at (100,50) with drags at
                // (104,50) then (110,50) gives deltaX 4, then 10.
                int deltaX = e.getX() - startX;
                int deltaY = e.getY() - startY;

                double dx = mapper.convertPixelsToLength(canvas, deltaX);
                double dy = mapper.convertPixelsToLength(canvas, deltaY);

                // The first drag publishes GHOST_STARTED and enters RESIZE; later drags publish
                // GHOST.
                switch (mode) {
                case ARMED_RESIZE_MODE:
                    adjustResizing(segment, resizeDirection, dx, dy, mods);
                    canvas.getSelectionShapingBoxModel().setShape(currentsb, CanvasSelectionShapingBoxModel.GHOST_STARTED_MODE);
                    mode = RESIZE_MODE;
                    break;
                case RESIZE_MODE:
                    adjustResizing(segment, resizeDirection, dx, dy, mods);
                    canvas.getSelectionShapingBoxModel().setShape(currentsb, CanvasSelectionShapingBoxModel.GHOST_MODE);
                    break;
                }
            }
        }
    }

    /**
     * Invoked when a mouse button has been released on a component.
     */
    public void mouseReleased(MouseEvent e) {

        Object source = e.getSource();
        if (!(source instanceof Component)) {
            return;
        }

        int mods = e.getModifiers();
        // A plain left release commits through finalizeResizing, which while idle only clears the
        // reshaping flag; the selection is flagged changed in either case, including after a
        // vertex insert.
        if (((mods & InputEvent.BUTTON1_MASK) != 0) && ((mods & InputEvent.ALT_MASK) == 0) &&
            ((mods & InputEvent.BUTTON3_MASK) == 0)) {
            finalizeResizing();
            canvas.getModel().setChangedSymbols(canvas.getSelectionModel().getSelection());
        } else if (((mods & InputEvent.BUTTON1_MASK) != 0) && (mode != DEFAULT_MODE)) {
            cancelResizing();
        }
    }

    /**
     * Invoked when the mouse button has been moved on a component
     * (with no buttons no down).
     */
    public void mouseMoved(MouseEvent e) {
        updateCursor(e);
    }

    public void keyPressed(KeyEvent e) {
        int keyCode = e.getKeyCode();

        int deltaX = 0, deltaY = 0;
        switch (keyCode) {
        case KeyEvent.VK_CONTROL:
            // if only using ctrl-key and we're on a segment, set cursor to crosshair
            if (useCtrlToAddVertex && mode == DEFAULT_MODE && mouseOnSegment) {
                canvas.setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));
            }
            break;
        case KeyEvent.VK_SHIFT:
            if (mode == RESIZE_MODE) {
            }
            break;
        case KeyEvent.VK_ESCAPE: // escape
            if (mode != DEFAULT_MODE) {
                cancelResizing();
            }
            break;

        case KeyEvent.VK_LEFT:
            deltaX = -1;
            break;
        case KeyEvent.VK_UP:
            deltaY = -1;
            break;
        case KeyEvent.VK_RIGHT:
            deltaX = 1;
            break;
        case KeyEvent.VK_DOWN:
            deltaY = 1;
            break;
        }
    }

    public void keyReleased(KeyEvent e) {
        int keyCode = e.getKeyCode();

        switch (keyCode) {
        case KeyEvent.VK_CONTROL:
            // if only using ctrl-key and we're on a segment, set cursor to default
            if (useCtrlToAddVertex && mode == DEFAULT_MODE && mouseOnSegment) {
                canvas.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
            break;
        case KeyEvent.VK_SHIFT:
            if (mode == RESIZE_MODE) {
            }
            break;
        }
    }

    public void keyTyped(KeyEvent e) {
    }

    /**
     * insert a new control point along the given segment of the polyline,
     * at the relative position on that segment.
     */
    private void addControlPoint(Object source, final int segment, final double relativePosition,
                                 final int direction) {

        // A vertex insert is not a resize, so no handle direction is kept; the mode stays DEFAULT.
        resizeDirection = -1;

        // A relative position outside [-1, 1] is ignored and the path is left unchanged.
        if (relativePosition < -1 || relativePosition > 1) {
            return;
        }

        // For a negative position the offset is |r|*L minus L, so it is measured back from the
        // segment start.
        boolean posNeg = (relativePosition < 0);
        CanvasSelectionShapingBoxModel cssbm = canvas.getSelectionShapingBoxModel();
        Shape sh = cssbm.getShape();

        PathIterator pi = sh.getPathIterator(null);
        float[] seg = new float[6];
        int segType = 0;
        int segIdx = -1;
        float px, py, sx = 0, sy = 0;
        // Straight-line length of the target segment; -1 means the index lies past the end of the
        // path, so nothing is inserted.
        float segmentLength = getSegmentLength(sh, segment);
        if (segmentLength < 0) {
            return;
        }

        GeneralPath newPath = new GeneralPath();

        while (!pi.isDone()) {
            segType = pi.currentSegment(seg);
            segIdx++;
            // The new point goes right after segment segment-1 is copied, because its end point
            // (sx, sy) is where the target segment starts.
            boolean addControlPoints = (segIdx == (segment - 1));
            switch (segType) {
            case PathIterator.SEG_MOVETO:
                px = sx;
                py = sy;
                sx = seg[0];
                sy = seg[1];
                newPath.moveTo(sx, sy);
                break;
            case PathIterator.SEG_LINETO:
                px = sx;
                py = sy;
                sx = seg[0];
                sy = seg[1];
                newPath.lineTo(sx, sy);
                break;
            case PathIterator.SEG_QUADTO:
                px = seg[0];
                py = seg[1];
                sx = seg[2];
                sy = seg[3];
                newPath.quadTo(px, py, sx, sy);
                break;
            case PathIterator.SEG_CUBICTO:
                px = seg[2];
                py = seg[3];
                sx = seg[4];
                sy = seg[5];
                newPath.curveTo(seg[0], seg[1], px, py, sx, sy);
                break;
            // SEG_CLOSE has no coordinates, so sx, sy keep the last end point rather than the
            // subpath start.
            case PathIterator.SEG_CLOSE:
                px = sx;
                py = sy;
                newPath.closePath();
                break;
            default:
                throw new Error("Illegal seg type : " + segType);
            }
            if (addControlPoints) {
                // SOUTH offsets along x and WEST along y from the segment start. E.g. with start
                // (10,40), length 20 and relative position 0.25 under SOUTH, vx = 10 + 5 - 0 = 15,
                // so the target segment then runs from (15,40).
                switch (direction) {
                case SwingConstants.SOUTH:
                    float vx = sx + segmentLength * Math.abs((float) relativePosition) - (posNeg ? segmentLength : 0.0f);
                    // The same point is appended twice, so the path gains two vertices at one
                    // spot.
                    newPath.lineTo(vx, sy);
                    newPath.lineTo(vx, sy);
                    break;
                case SwingConstants.WEST:
                    float vy = sy + segmentLength * Math.abs((float) relativePosition) - (posNeg ? segmentLength : 0.0f);
                    newPath.lineTo(sx, vy);
                    newPath.lineTo(sx, vy);
                    break;
                }
            }
            pi.next();
        }
        // The rebuilt path goes only to the first selected symbol, and only if it is Shapable;
        // that symbol is flagged changed either way. The shaping box model itself is not updated
        // here.
        Object[] symbols = canvas.getSelectionModel().getSelection();
        if (symbols.length > 0) {
            Object symbol = symbols[0];
            if (symbol instanceof Shapable) {
                ((Shapable) symbol).setShape(newPath);
            }
            canvas.getModel().setChangedSymbols(new Object[] {symbol});
        }
    }

    /**
     * start a resize if the press hit a handle, and store the starting
     * shape in case we're asked to cancel the operation.
     */
    private void prepareForResizing(Object source) {

        resizeDirection = -1;

        CanvasSelectionShapingBoxMediator mediator = canvas.getSelectionShapingBoxMediator();

        if (source instanceof Component) {
            Component renderer = (Component) source;
            // The mediator is asked again at the press point; the query in mousePressed only chose
            // between a vertex insert and a resize.
            DirectionalSegment ds = mediator.getSelectionShapingBoxHandleSegment(canvas, renderer, startX, startY);
            resizeDirection = ds.direction;
            segment = ds.segment;
            // Any non-negative direction arms the gesture, including SOUTH or WEST when the Ctrl
            // rule blocked an insert, although adjustResizing only moves points for NORTH and
            // EAST.
            if (resizeDirection >= 0) {
                mode = ARMED_RESIZE_MODE;
                CanvasSelectionShapingBoxModel cssbm = canvas.getSelectionShapingBoxModel();
                Shape sh = cssbm.getShape();
                // These are two separate copies: startsb stays untouched, while currentsb is
                // replaced on each drag. A release without a drag therefore commits the unchanged
                // outline.
                startsb = new GeneralPath(sh);
                currentsb = new GeneralPath(sh);
                cssbm.setShape(sh, CanvasSelectionShapingBoxModel.GHOST_ARMED_MODE);
                // The reshaping flag stays on until finalizeResizing or cancelResizing clears it.
                canvas.setReshaping(true);
            }
        }
    }

    /**
     * convert the seg number, style and delta values to real canvas coordinates
     * and build the resized shape into currentsb.
     */
    private void adjustResizing(int segment, int resizeDirection, double dx, double dy, int mods) {
        // modifier key states
        boolean altPressed = (mods & InputEvent.ALT_MASK) != 0;
        boolean altGraphPressed = (mods & InputEvent.ALT_GRAPH_MASK) != 0;
        boolean ctrlPressed = (mods & InputEvent.CTRL_MASK) != 0;
        boolean metaPressed = (mods & InputEvent.META_MASK) != 0;
        boolean shiftPressed = (mods & InputEvent.SHIFT_MASK) != 0;

        PathIterator pi = startsb.getPathIterator(null);
        float[] seg = new float[6];
        int segType = 0;
        int segIdx = -1;
        int nsegs = -1;
        float px, py, sx = 0, sy = 0;

        // The first pass only counts segments; nsegs ends as the last index, e.g. 4 for a moveTo,
        // three lineTo and a close.
        while (!pi.isDone()) {
            nsegs++;
            pi.next();
        }
        // The second pass starts again from startsb, so each call applies the full delta exactly
        // once.
        pi = startsb.getPathIterator(null);

        GeneralPath newPath = new GeneralPath();

        while (!pi.isDone()) {
            segType = pi.currentSegment(seg);
            segIdx++;
            // Moves the end points of segments segment-1 and segment, which are the start and end
            // of the dragged segment. E.g. for moveTo(0,0), lineTo(10,0), lineTo(10,10),
            // lineTo(0,10), close, dragging segment 2 EAST by 5 gives (15,0) and (15,10), shifting
            // the right edge.
            boolean extend = !((segIdx != (segment - 1)) && (segIdx != segment));
            // When the last segment is dragged, the initial moveTo moves too, because a closing
            // segment ends at the path's first point.
            if (segment == nsegs && segIdx == 0) {
                extend = true;
            }

            switch (segType) {
            case PathIterator.SEG_MOVETO:
                px = sx;
                py = sy;
                sx = seg[0];
                sy = seg[1];
                if (!extend) {
                    newPath.moveTo(sx, sy);
                } else {
                    // NORTH moves y by dy and EAST moves x by dx; any other direction copies the
                    // point unchanged.
                    switch (resizeDirection) {
                    case SwingConstants.NORTH:
                        sy += (float) dy;
                        break;
                    case SwingConstants.EAST:
                        sx += (float) dx;
                        break;
                    }
                    newPath.moveTo(sx, sy);
                }
                break;
            case PathIterator.SEG_LINETO:
                px = sx;
                py = sy;
                sx = seg[0];
                sy = seg[1];
                if (!extend) {
                    newPath.lineTo(sx, sy);
                } else {
                    switch (resizeDirection) {
                    case SwingConstants.NORTH:
                        sy += (float) dy;
                        break;
                    case SwingConstants.EAST:
                        sx += (float) dx;
                        break;
                    }
                    newPath.lineTo(sx, sy);
                }
                break;
            case PathIterator.SEG_QUADTO:
                px = seg[0];
                py = seg[1];
                sx = seg[2];
                sy = seg[3];

                // Only end points move; quad and cubic control points are copied as they were.
                if (!extend) {
                    newPath.quadTo(px, py, sx, sy);
                } else {
                    switch (resizeDirection) {
                    case SwingConstants.NORTH:
                        sy += (float) dy;
                        break;
                    case SwingConstants.EAST:
                        sx += (float) dx;
                        break;
                    }
                    newPath.quadTo(px, py, sx, sy);
                }
                break;
            case PathIterator.SEG_CUBICTO:
                px = seg[2];
                py = seg[3];
                sx = seg[4];
                sy = seg[5];
                if (!extend) {
                    newPath.curveTo(seg[0], seg[1], px, py, sx, sy);
                } else {
                    switch (resizeDirection) {
                    case SwingConstants.NORTH:
                        sy += (float) dy;
                        break;
                    case SwingConstants.EAST:
                        sx += (float) dx;
                        break;
                    }
                    newPath.curveTo(seg[0], seg[1], px, py, sx, sy);
                }
                break;
            case PathIterator.SEG_CLOSE:
                px = sx;
                py = sy;
                newPath.closePath();
                break;
            default:
                throw new Error("Illegal seg type : " + segType);
            }
            pi.next();
        }
        // mouseDragged publishes this outline to the shaping box model right after the call.
        currentsb = newPath;
    }

    /**
     * the operation has completed.  commit the final shape to the
     * selection shaping box and get ready for a new operation.
     */
    private void finalizeResizing() {
        CanvasSelectionShapingBoxModel cssbm = canvas.getSelectionShapingBoxModel();
        // Reshaping ends in every mode, including while idle after a vertex insert.
        canvas.setReshaping(false);
        switch (mode) {
            case DEFAULT_MODE:
                break;
    
            // With no drag, currentsb is still the press-time copy, so DONE is published with the
            // original outline.
            case ARMED_RESIZE_MODE:
                if (resizeDirection >= 0) {
                    cssbm.setShape(currentsb, CanvasSelectionShapingBoxModel.DONE_MODE); 
                }
                resizeDirection = -1;
                mode = DEFAULT_MODE;
                break;
    
            case RESIZE_MODE:
                if (resizeDirection >= 0) 
                {
                    cssbm.setShape(currentsb, CanvasSelectionShapingBoxModel.DONE_MODE); 
                }                    
                resizeDirection = -1;
                mode = DEFAULT_MODE;
                break;
    
            default :
                // Any other mode value falls outside the three states, so it throws instead of
                // committing.
                throw new IllegalStateException("mouseReleased with mode=" + mode);
        }
    }

    /**
     * the operation has been canceled.  restore the saved starting shape.
     */
    private void cancelResizing() {

        CanvasSelectionShapingBoxModel cssbm = canvas.getSelectionShapingBoxModel();
        canvas.setReshaping(false);
        // DEFAULT has no case here, so when idle only the reshaping flag is cleared.
        switch (mode) {
        case ARMED_RESIZE_MODE:
            if (resizeDirection >= 0) {
                // startsb, saved in prepareForResizing, replaces whatever ghost outline is shown.
                cssbm.setShape(startsb, CanvasSelectionShapingBoxModel.DONE_MODE);
            }
            resizeDirection = -1;
            mode = DEFAULT_MODE;
            break;

        case RESIZE_MODE:
            if (resizeDirection >= 0) {
                cssbm.setShape(startsb, CanvasSelectionShapingBoxModel.DONE_MODE);
            }
            resizeDirection = -1;
            mode = DEFAULT_MODE;
            break;
        }
    }

    /**
     * Hover feedback from the same mediator query used on press: handles get resize cursors and
     * the handle tooltip, while segment points get the segment tooltip and a crosshair when a
     * press would insert a vertex.
     */
    private void updateCursor(MouseEvent e) {
        Object source = e.getSource();
        CanvasSelectionShapingBoxMediator mediator = canvas.getSelectionShapingBoxMediator();
        if (source instanceof Component) {
            Component renderer = (Component) source;
            DirectionalSegment handleSegment = mediator.getSelectionShapingBoxHandleSegment(canvas,
                                                                                            renderer,
                                                                                            e.getX(),
                                                                                            e.getY());
            int cursorType = Cursor.DEFAULT_CURSOR;

            if (handleSegment.direction != -1) {
                switch (handleSegment.direction) {
                case SwingConstants.NORTH:
                    cursorType = Cursor.N_RESIZE_CURSOR;
                    mediator.setHandleToolTip(renderer);
                    break;
                case SwingConstants.EAST:
                    cursorType = Cursor.E_RESIZE_CURSOR;
                    mediator.setHandleToolTip(renderer);
                    break;
                case SwingConstants.WEST:
                case SwingConstants.SOUTH:
                    mouseOnSegment = true;
                    mediator.setSegmentToolTip(renderer);
                    if ((useCtrlToAddVertex && e.isControlDown()) || !useCtrlToAddVertex) {
                        cursorType = Cursor.CROSSHAIR_CURSOR;
                    }
                    break;
                }
            }
            canvas.setCursor(new Cursor(cursorType));
        }
    }

    /**
     * Measures segment index segment as the straight distance from the previous end point to its
     * own end point, so a curve gets its chord length. Returns -1 if no such index exists. E.g.
     * for moveTo(0,0), lineTo(30,0), lineTo(30,40), segment 2 gives 40.
     */
    private float getSegmentLength(Shape sh, int segment) {
        float segmentLength = -1;
        PathIterator pi = sh.getPathIterator(null);
        float[] seg = new float[6];
        int segType = 0;
        int segIdx = -1;
        float px, py, sx = 0, sy = 0, fx = 0, fy = 0;

        px = sx;
        py = sy;

        while (!pi.isDone()) {
            segType = pi.currentSegment(seg);
            segIdx++;

            boolean measureHere = (segIdx == segment);

            switch (segType) {
            case PathIterator.SEG_MOVETO:
                px = sx;
                py = sy;
                sx = seg[0];
                sy = seg[1];
                break;
            case PathIterator.SEG_LINETO:
                px = sx;
                py = sy;
                sx = seg[0];
                sy = seg[1];
                break;
            case PathIterator.SEG_QUADTO:
                px = sx;
                py = sy;
                sx = seg[2];
                sy = seg[3];
                break;
            case PathIterator.SEG_CUBICTO:
                px = sx;
                py = sy;
                sx = seg[4];
                sy = seg[5];
                break;
            // SEG_CLOSE ends at the path's first point, which is recorded in fx, fy.
            case PathIterator.SEG_CLOSE:
                px = sx;
                py = sy;
                sx = fx;
                sy = fy;
                break;
            default:
                throw new Error("Illegal seg type : " + segType);
            }
            // Only the very first segment is recorded, so with several subpaths a close still
            // measures to the first subpath's start.
            if (segIdx == 0) {
                fx = sx;
                fy = sy;
            }
            if (measureHere) {
                segmentLength = (float) Point2D.distance(px, py, sx, sy);
                // This break leaves the while loop, since the switch has already ended, so later
                // segments are never visited.
                break;
            }
            pi.next();
        }
        return segmentLength;
    }
}
