/*
 * Lets the user reshape the outline (shaping box) of the selected canvas symbol with the mouse,
 * using the mediator's hit test to find which outline element and direction lie under the pointer.
 * Moving the pointer only changes the cursor and tooltip. A button-1 press on a SOUTH or WEST
 * segment inserts a vertex into the first selected symbol's shape at once. A press on a NORTH or
 * EAST handle snapshots the shape and arms a resize. Drags rebuild a ghost outline from that
 * snapshot, and release commits it, while alt/meta presses or Escape restore the snapshot. The
 * mode field carries the gesture across these events: DEFAULT to ARMED on press, ARMED to RESIZE
 * on the first drag, and back to DEFAULT on release or cancel.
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
 * Mouse and key controller that reshapes the selection shaping box of
 * the selected canvas symbol.
 */
class BasicCanvasVertexController
    implements MouseListener, MouseMotionListener, KeyListener
{
    /** Default state */
    private static final int DEFAULT_MODE = 0;

    /** Pause after mouse moved and any resize in progress would be armed */
    private static final int ARMED_RESIZE_MODE = 1;

    /** Actual resize */
    private static final int RESIZE_MODE = 2;


    /**
     * Gesture state: only prepareForResizing sets ARMED, the first qualifying drag sets RESIZE,
     * and finalizeResizing or cancelResizing reset it to DEFAULT; mousePressed throws if a press
     * arrives outside DEFAULT.
     */
    private int mode = DEFAULT_MODE;
    /**
     * Pixel position of the last button-1 press; every drag measures its offset from here rather
     * than from the previous drag event, which is why each drag rebuilds the path from startsb.
     */
    private int startX;
    private int startY;
    /**
     * SwingConstants direction from the hit test, or -1 when no handle was hit; finalizeResizing
     * and cancelResizing write a shape back only when it is >= 0.
     */
    private int resizeDirection;
    /**
     * Path-iterator element index of the hit segment, counting the initial moveTo as 0.
     */
    private int segment;

    /**
     * Set to true by updateCursor when the pointer is over a SOUTH or WEST segment, and cleared
     * when the pointer leaves the canvas.
     */
    private boolean mouseOnSegment = false;

    /**
     * Shaping boxes: the path as it was when the resize started and the
     * path as currently adjusted.
     */
    private GeneralPath currentsb = new GeneralPath();
    private GeneralPath startsb = new GeneralPath();

    /**
     * Refreshed on every button-1 press, so drags convert pixels with the mapping current at the
     * start of the gesture.
     */
    private CanvasMapper mapper;
    protected Canvas canvas;


    /**
     * Instantiate the vertex controller for the given canvas.
     */
    BasicCanvasVertexController(Canvas canvas)
    {
	this.canvas = canvas;
    }


    //
    // Implementation of MouseListener interface
    //

    // inherit javadoc
    public void mouseClicked(MouseEvent e)
    {
    }

    // inherit javadoc
    public void mouseEntered(MouseEvent e)
    {
	// Taking focus on entry lets keyPressed receive Escape without the user clicking first.
	canvas.requestFocus();
	updateCursor(e);
    }

    // inherit javadoc
    public void mouseExited(MouseEvent e)
    {
	mouseOnSegment = false;
	canvas.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    // inherit javadoc
    public void mousePressed(MouseEvent e)
    {
        Object source = e.getSource();

	int mods = e.getModifiers();
	// An alt or meta press never starts a gesture; it only cancels one that is already in
	// progress.
	if ((mods & InputEvent.ALT_MASK) != 0 ||
	    (mods & InputEvent.META_MASK) != 0) {
	    if (mode != DEFAULT_MODE) {
		cancelResizing();
	    }
	    return;
	}

	if ((mods & InputEvent.BUTTON1_MASK) != 0) {
	    canvas.requestFocus();
	    mapper = canvas.getMapper();
	    startX = e.getX();
	    startY = e.getY();
	    // A press outside DEFAULT mode means the previous gesture never reached release or cancel,
	    // and it is treated as an illegal state.
	    switch (mode) {
	    case DEFAULT_MODE:
		if (source instanceof Component) {
		    Component renderer = (Component)source;
		    CanvasSelectionShapingBoxMediator mediator =
			canvas.getSelectionShapingBoxMediator();
		    DirectionalSegment handleSegment =
			mediator.getSelectionShapingBoxHandleSegment
			(canvas, renderer, startX, startY);
		    if (handleSegment.direction != -1) {
			// SOUTH and WEST hits add a vertex immediately and return without arming. Other
			// directions, and sources that are not Components, fall through to prepareForResizing,
			// which arms only when it gets a non-negative direction.
			switch (handleSegment.direction) {
			case SwingConstants.SOUTH:
			case SwingConstants.WEST:
			    addControlPoint(source, handleSegment.segment,
					    handleSegment.relativePosition,
					    handleSegment.direction);
			    return;
			}
		    }
		}
		prepareForResizing(source);
		break;
	    default:
		throw new IllegalStateException("mousePressed with mode=" +
						mode);
	    }
	}
    }

    // inherit javadoc
    public void mouseDragged(MouseEvent e)
    {
	Object source = e.getSource();
	int mods = e.getModifiers();
	// Drags are ignored unless button 1 is held without alt or meta and a resize has been armed.
	if ((mods & InputEvent.BUTTON1_MASK) == 0 ||
	    (mods & InputEvent.ALT_MASK) != 0 ||
	    (mods & InputEvent.META_MASK) != 0 ||
	    mode == DEFAULT_MODE) {
	    return;
	}

	// For example, a press at (100,50) followed by a drag to (110,45) gives deltaX=10 and
	// deltaY=-5, which the mapper converts to model lengths.
	int deltaX = e.getX() - startX;
	int deltaY = e.getY() - startY;
	double dx = mapper.convertPixelsToLength(canvas, deltaX);
	double dy = mapper.convertPixelsToLength(canvas, deltaY);

	switch (mode) {
	// The first drag publishes the ghost in GHOST_STARTED_MODE and switches to RESIZE; later drags
	// publish it in GHOST_MODE.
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

    // inherit javadoc
    public void mouseReleased(MouseEvent e)
    {
	Object source = e.getSource();

	if (!(source instanceof Component)) {
	    return;
	}

	int mods = e.getModifiers();
	// A plain button-1 release commits through finalizeResizing. That call leaves the shape
	// untouched in DEFAULT mode, but setChangedSymbols is still called for the whole selection.
	if ((mods & InputEvent.BUTTON1_MASK) != 0 &&
	    (mods & InputEvent.ALT_MASK) == 0 &&
	    (mods & InputEvent.META_MASK) ==0)
	{
	    finalizeResizing();
            canvas.getModel().setChangedSymbols(
                        canvas.getSelectionModel().getSelection());
	} else if ((mods & InputEvent.BUTTON1_MASK) != 0 &&
		   mode != DEFAULT_MODE) {
	    cancelResizing();
	}
    }

    //
    // Implementation of MouseMotionListener interface
    //
    public void mouseMoved(MouseEvent e)
    {
	updateCursor(e);
    }

    //
    // Implementation of KeyListener interface
    //
    public void keyPressed(KeyEvent e)
    {
	int keyCode = e.getKeyCode();
	int deltaX = 0;
	int deltaY = 0;

	switch (keyCode) {
	case KeyEvent.VK_LEFT:
	    deltaX = -1; break;
	case KeyEvent.VK_RIGHT:
	    deltaX = 1; break;
	case KeyEvent.VK_UP:
	    deltaY = -1; break;
	case KeyEvent.VK_DOWN:
	    deltaY = 1; break;
	case KeyEvent.VK_SHIFT:
	    if (mode == RESIZE_MODE) {
	    }
	    break;
	// Escape restores the shape captured when the resize was armed.
	case KeyEvent.VK_ESCAPE:
	    if (mode != DEFAULT_MODE) {
		cancelResizing();
	    }
	    break;
	}
    }

    public void keyReleased(KeyEvent e)
    {
	int keyCode = e.getKeyCode();

	switch (keyCode) {
	case KeyEvent.VK_SHIFT:
	    if (mode == RESIZE_MODE) {
	    }
	    break;
	case KeyEvent.VK_CONTROL:
	    if (mode == DEFAULT_MODE) {
	    }
	    break;
	}
    }

    public void keyTyped(KeyEvent e)
    {
    }

    //
    // Private methods
    //

    private void addControlPoint(Object source, int segment,
				 double relativePosition,
				 int direction)
    {
	// Cleared so that a later finalize or cancel never writes a stale resize shape back.
	resizeDirection = -1;
	// Positions outside [-1, 1] leave the shape unchanged.
	if (relativePosition < -1.0 || relativePosition > 1.0) return;

	// A negative position is measured back from the far end: the offset is length*|r| - length.
	boolean posNeg = (relativePosition < 0.0)?true:false;

	CanvasSelectionShapingBoxModel cssbm =
	    canvas.getSelectionShapingBoxModel();
	Shape sh = cssbm.getShape();
	PathIterator pi = sh.getPathIterator(null);

	float [] seg = new float[6];
	int segType = 0;
	int segIdx = -1;
	float sx = 0f;
	float sy = 0f;

	// getSegmentLength returns -1 when the index is past the last element, and the shape is then
	// left unchanged.
	float segmentLength = getSegmentLength(sh, segment);
	if (segmentLength < 0.0) return;

	GeneralPath newPath = new GeneralPath();

	// Copy the segments and create a control point when
	// applicable
	while (!pi.isDone()) {
	    segType = pi.currentSegment( seg );
	    segIdx++;

	    // The new vertex goes right after element segment-1, so (sx, sy) is that element's end
	    // point, which is the start of the hit segment.
	    boolean addControlPoints = (segIdx == segment - 1);

	    switch (segType) {
	    case PathIterator.SEG_MOVETO:
		sx = seg[0];
		sy = seg[1];
		newPath.moveTo(sx, sy);
		break;
	    case PathIterator.SEG_LINETO:
		sx = seg[0];
		sy = seg[1];
		newPath.lineTo(sx, sy);
		break;
	    case PathIterator.SEG_QUADTO:
		sx = seg[2];
		sy = seg[3];
		newPath.quadTo(seg[0], seg[1], sx, sy);
		break;
	    case PathIterator.SEG_CUBICTO:
		sx = seg[4];
		sy = seg[5];
		newPath.curveTo(seg[0], seg[1], seg[2], seg[3], sx, sy);
		break;
	    case PathIterator.SEG_CLOSE:
		newPath.closePath();
		break;
	    default:
		throw new Error("Illegal seg type : " + segType);
	    }

	    if (addControlPoints) {
		switch (direction) {
		case SwingConstants.SOUTH:
		    // SOUTH offsets x only, by the segment's straight length. For example, with length 40,
		    // r=0.25 gives vx=sx+10 and r=-0.25 gives vx=sx+10-40=sx-30. The point is appended
		    // twice, giving two coincident vertices.
		    float vx = sx +
			segmentLength * Math.abs((float)relativePosition) -
			(posNeg?segmentLength:0f);
		    newPath.lineTo(vx, sy);
		    newPath.lineTo(vx, sy);
		    break;
		case SwingConstants.WEST:
		    float vy = sy +
			segmentLength * Math.abs((float)relativePosition) -
			(posNeg?segmentLength:0f);
		    newPath.lineTo(sx, vy);
		    newPath.lineTo(sx, vy);
		    break;
		}
	    }
	    pi.next();
	}

	// Only the first selected symbol receives the new path, and only if it is Shapable; the change
	// notification is sent for it either way.
	Object[] symbols = canvas.getSelectionModel().getSelection();
	if (symbols.length > 0) {
	    Object symbol = symbols[0];
	    if (symbol instanceof Shapable) {
		((Shapable)symbol).setShape(newPath);
	    }
            canvas.getModel().setChangedSymbols(new Object[] {symbol});
	}
    }

    private void prepareForResizing(Object source)
    {
	// Reset first so that a press that hits no handle leaves -1 behind.
	resizeDirection = -1;

	CanvasSelectionShapingBoxMediator mediator =
	    canvas.getSelectionShapingBoxMediator();

	if (source instanceof Component) {
	    Component renderer = (Component)source;
	    DirectionalSegment directionalSegment =
		mediator.getSelectionShapingBoxHandleSegment
		(canvas, renderer, startX, startY);

	    resizeDirection = directionalSegment.direction;
	    segment = directionalSegment.segment;
	    // Two separate copies are taken: startsb stays fixed as the baseline for every drag and
	    // for cancel, while currentsb is replaced on each adjustment.
	    if (resizeDirection >= 0) {
		mode = ARMED_RESIZE_MODE;
		CanvasSelectionShapingBoxModel cssbm =
		    canvas.getSelectionShapingBoxModel();
		Shape sh = cssbm.getShape();
		startsb = new GeneralPath(sh);
		currentsb = new GeneralPath(sh);

                // The unchanged shape is republished as an armed ghost; setReshaping(true) is
                // matched by setReshaping(false) in finalizeResizing and cancelResizing.
                cssbm.setShape(sh, CanvasSelectionShapingBoxModel.GHOST_ARMED_MODE);
		canvas.setReshaping(true);
	    }
	}


    }

    /**
     * Rebuilds currentsb from startsb, moving the end points next to the hit segment by (dx, dy)
     * in model units; because it starts from startsb each time, offsets never accumulate across
     * drags.
     */
    private void adjustResizing(int segment,
				int resizeDirection,
				double dx, double dy,
				int mods)
    {
	boolean altPressed = (mods & InputEvent.ALT_MASK) != 0;
	boolean altGraphPressed = (mods & InputEvent.ALT_GRAPH_MASK) != 0;
	boolean ctrlPressed = (mods & InputEvent.CTRL_MASK) != 0;
	boolean metaPressed = (mods & InputEvent.META_MASK) != 0;
	boolean shiftPressed = (mods & InputEvent.SHIFT_MASK) != 0;

	PathIterator pi = startsb.getPathIterator(null);

	// nsegs ends as the index of the last element. For example, a rectangle made of moveTo, three
	// lineTo and close has 5 elements, giving nsegs=4.
	int nsegs = -1;
	while (!pi.isDone()) {
	    nsegs++;
	    pi.next();
	}

	pi = startsb.getPathIterator(null);

	float [] seg = new float[6];
	int segType = 0;
	int segIdx = -1;
	float sx = 0f;
	float sy = 0f;

	// Copy the segments and shape it if applicable
	GeneralPath newPath = new GeneralPath();
	while (!pi.isDone()) {
	    segType = pi.currentSegment( seg );
	    segIdx++;

	    // Moves the end points of elements segment-1 and segment, which are both ends of the hit
	    // segment; NORTH shifts y by dy and EAST shifts x by dx.
	    boolean extend = (segIdx == segment-1 || segIdx == segment);

	    // When the last element is hit (4 in the rectangle example), the close has no coordinates
	    // of its own, so element 0's moveTo is moved too and the closing edge shifts with it.
	    if (segment == nsegs && segIdx == 0) {
		extend = true;
	    }

	    switch (segType) {
	    case PathIterator.SEG_MOVETO:
		sx = seg[0];
		sy = seg[1];
		if (extend) {
		    switch (resizeDirection) {
		    case SwingConstants.NORTH:
			sy = sy + (float)dy;
			break;
		    case SwingConstants.EAST:
			sx = sx + (float)dx;
			break;
		    }
		}
		newPath.moveTo(sx, sy);
		break;
	    case PathIterator.SEG_LINETO:
		sx = seg[0];
		sy = seg[1];
		if (extend) {
		    switch (resizeDirection) {
		    case SwingConstants.NORTH:
			sy = sy + (float)dy;
			break;
		    case SwingConstants.EAST:
			sx = sx + (float)dx;
			break;
		    }
		}
		newPath.lineTo(sx, sy);
		break;
	    case PathIterator.SEG_QUADTO:
		sx = seg[2];
		sy = seg[3];
		if (extend) {
		    switch (resizeDirection) {
		    case SwingConstants.NORTH:
			sy = sy + (float)dy;
			break;
		    case SwingConstants.EAST:
			sx = sx + (float)dx;
			break;
		    }
		}
		// Curve control points are copied unchanged; only the end point moves.
		newPath.quadTo(seg[0],seg[1], sx, sy);
		break;
	    case PathIterator.SEG_CUBICTO:
		sx = seg[4];
		sy = seg[5];
		if (extend) {
		    switch (resizeDirection) {
		    case SwingConstants.NORTH:
			sy = sy + (float)dy;
			break;
		    case SwingConstants.EAST:
			sx = sx + (float)dx;
			break;
		    }
		}
		newPath.curveTo(seg[0],seg[1],
				seg[2],seg[3],
				sx, sy);
		break;
	    case PathIterator.SEG_CLOSE:
		newPath.closePath();
		break;
	    default:
		throw new Error("Illegal seg type : " + segType);
	    }
	    pi.next();
	}

	currentsb = newPath;
    }

    /**
     * Commits currentsb in DONE_MODE. For a press without a drag (ARMED), currentsb still equals
     * the armed snapshot, so the shape is rewritten unchanged; DEFAULT mode changes nothing.
     */
    private void finalizeResizing()
    {
	CanvasSelectionShapingBoxModel cssbm =
	    canvas.getSelectionShapingBoxModel();

	// Reshaping is switched off before the mode check, so it is turned off in every mode.
	canvas.setReshaping(false);
	switch (mode) {
	case DEFAULT_MODE:
	    break;
	case ARMED_RESIZE_MODE:
	    if (resizeDirection >= 0) {
		cssbm.setShape(currentsb, CanvasSelectionShapingBoxModel.DONE_MODE);
	    }
	    resizeDirection = -1;
	    mode = DEFAULT_MODE;
	    break;
	case RESIZE_MODE:
	    if (resizeDirection >= 0) {
		cssbm.setShape(currentsb, CanvasSelectionShapingBoxModel.DONE_MODE);
	    }
	    resizeDirection = -1;
	    mode = DEFAULT_MODE;
	    break;
	default:
	    throw new IllegalStateException("mouseReleased with mode=" + mode);
	}
    }

    /**
     * Restores startsb in DONE_MODE; in DEFAULT mode only setReshaping(false) takes effect, and
     * other modes are ignored without an error.
     */
    private void cancelResizing()
    {
	CanvasSelectionShapingBoxModel cssbm =
	    canvas.getSelectionShapingBoxModel();

	canvas.setReshaping(false);
	switch (mode) {
	case ARMED_RESIZE_MODE:
	    if (resizeDirection >= 0) {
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
     * The method updateCursor contains the logic to update the type 
     * of the cursor object associated with the source of 
     * the MouseEvent argument.
     */
    private void updateCursor(MouseEvent e)
    {
	Object source = e.getSource();

	CanvasSelectionShapingBoxMediator mediator =
            canvas.getSelectionShapingBoxMediator();

	if (source instanceof Component) {
	    Component renderer = (Component)source;
	    DirectionalSegment handleSegment =
		mediator.getSelectionShapingBoxHandleSegment
		(canvas, renderer, e.getX(), e.getY());

	    // The default cursor is used when the pointer is over no handle; a source that is not a
	    // Component leaves the cursor as it was.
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
		case SwingConstants.SOUTH:
		case SwingConstants.WEST:
		    mouseOnSegment = true;
		    mediator.setSegmentToolTip(renderer);
		    cursorType = Cursor.CROSSHAIR_CURSOR;
		    break;
		}
	    }
	    canvas.setCursor(new Cursor(cursorType));
	}
    }

    /**
     * Returns the straight distance between the end point of element segment-1 and that of element
     * segment, so curves are measured by their chord; it returns -1 if the path ends before that
     * index.
     */
    private float getSegmentLength(Shape sh, int segment)
    {
	float segmentLength = -1.0f;

	PathIterator pi = sh.getPathIterator(null);

	float [] seg = new float[6];
	int segType = 0;
	int segIdx = -1;
	float sx = 0f;
	float sy = 0f;
	float fx = 0f;
	float fy = 0f;
	// The previous point starts at (0,0), so segment 0 measures from the origin to the first
	// moveTo point.
	float px = sx;
	float py = sy;
	while (!pi.isDone()) {
	    segType = pi.currentSegment( seg );
	    segIdx++;
	    boolean measureHere = (segIdx == segment);

	    switch (segType) {
	    case PathIterator.SEG_MOVETO:
		sx = seg[0];
		sy = seg[1];
		break;
	    case PathIterator.SEG_LINETO:
		sx = seg[0];
		sy = seg[1];
		break;
	    case PathIterator.SEG_QUADTO:
		sx = seg[2];
		sy = seg[3];
		break;
	    case PathIterator.SEG_CUBICTO:
		sx = seg[4];
		sy = seg[5];
		break;
	    case PathIterator.SEG_CLOSE:
		// A close ends at the first point. For the rectangle (0,0),(40,0),(40,20),(0,20) with
		// close, segment 4 measures from (0,20) to (0,0), giving 20.
		sx = fx;
		sy = fy;
		break;
	    default:
		throw new Error("Illegal seg type : " + segType);
	    }

	    // Element 0 is remembered as the path start so that a close can return to it.
	    if (segIdx == 0) {
		fx = sx;
		fy = sy;
	    }

	    if (measureHere) {
		segmentLength = (float)Point2D.distance(px, py, sx, sy);
		return segmentLength;
	    }
	    px = sx;
	    py = sy;
	    pi.next();
	}

	return segmentLength;
    }
}
