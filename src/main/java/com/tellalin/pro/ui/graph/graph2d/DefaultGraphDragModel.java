/*
 * Holds the state of one mouse drag over a graph and notifies listeners. startDrag records mode,
 * element, start point, handle direction and resize style, then fires dragStarted; each drag call
 * updates the current point and fires dragged. endDrag records the end point and fires dragEnding
 * while mode and direction are still set, then resets both to -1 and fires dragEnded. The delta
 * getters turn the start and current points into a move offset, or into position and size changes
 * for a resize handle, depending on mode and direction.
 */
package com.tellalin.pro.ui.graph.graph2d;

import javax.swing.SwingConstants;
import javax.swing.event.EventListenerList;

public class DefaultGraphDragModel
        implements GraphDragModel, SwingConstants
{
    public DefaultGraphDragModel() {
        // -1 means no drag in progress; startDrag sets 0 or 1 and endDrag puts it back to -1.
        mode = -1;
        nodeOrEdge = null;
        listenerList = new EventListenerList();
        event = null;
    }//end DefaultGraphDragModel()

    public void startDrag(int x, int y)
    {
        // Drag with no element: mode 0, with direction and style both -1.
        startDrag(0, null, x, y, -1, -1);
    }//end startDrag(int, int)

    public void startDrag(Object element, int x, int y, int direction, int style)
    {
        // Drag of a node or edge: mode 1 with the given handle direction and resize style.
        startDrag(1, element, x, y, direction, style);
    }//end startDrag(Object, int, int, int, int)

    /**
     * The current point starts at the start point, so every delta is zero until the first drag
     * call.
     */
    private void startDrag(int mode, Object element, int x, int y, int direction, int style)
    {
        this.mode = mode;
        nodeOrEdge = element;
        startX = x;
        startY = y;
        currentX = x;
        currentY = y;
        this.direction = direction;
        this.style = style;
        fireDragStarted();
    }//end startDrag(int, Object, int, int, int, int)

    public void drag(int x, int y)
    {
        currentX = x;
        currentY = y;
        fireDragged();
    }//end drag(int, int)

    public void endDrag(int x, int y)
    {
        currentX = x;
        currentY = y;
        endX = x;
        endY = y;
        // dragEnding fires before the reset so listeners can still read mode, direction and
        // deltas; dragEnded fires afterwards with both at -1, while the points, style and element
        // are kept.
        fireDragEnding();
        mode = -1;
        direction = -1;
        fireDragEnded();
    }//end endDrag(int, int)

    public int getMode() {
        return mode;
    }//end getMode()

    public int getDirection()
    {
        return direction;
    }//end getDirection()

    public int getResizeStyle()
    {
        return style;
    }//end getResizeStyle()

    public int getStartX()
    {
        return startX;
    }//end getStartX()

    public int getStartY()
    {
        return startY;
    }//end getStartY()

    public int getCurrentX()
    {
        return currentX;
    }//end getCurrentX()

    public int getCurrentY()
    {
        return currentY;
    }//end getCurrentY()

    public int getEndX()
    {
        return endX;
    }//end getEndX()

    public int getEndY()
    {
        return endY;
    }//end getEndY()

    /**
     * Outside drag mode only west-side handles move the left edge. E.g. start 100, current 90:
     * WEST gives deltaX -10 and deltaWidth +10, while EAST gives deltaX 0 and deltaWidth -10.
     */
    public int getDeltaX()
    {
        if(mode == DRAG_MODE)
            return currentX - startX;
        if(direction == NORTH_WEST || direction == WEST || direction == SOUTH_WEST)
            return currentX - startX;
        else
            return 0;
    }//end getDeltaX()

    /**
     * Same rule vertically: only north-side handles shift y.
     */
    public int getDeltaY()
    {
        if(mode == DRAG_MODE)
            return currentY - startY;
        if(direction == NORTH_WEST || direction == NORTH || direction == NORTH_EAST)
            return currentY - startY;
        else
            return 0;
    }//end getDeltaY()

    /**
     * Pulling a west-side handle left widens the box, so the x movement is negated; east-side
     * handles add it directly. Size never changes in drag mode.
     */
    public int getDeltaWidth()
    {
        if(mode == DRAG_MODE)
            return 0;
        if(direction == NORTH_WEST || direction == WEST || direction == SOUTH_WEST)
            return -(currentX - startX);
        if(direction == NORTH_EAST || direction == EAST || direction == SOUTH_EAST)
            return currentX - startX;
        else
            return 0;
    }//end getDeltaWidth()

    /**
     * North handles negate the y movement and south handles add it; WEST and EAST give 0.
     */
    public int getDeltaHeight()
    {
        if(mode == DRAG_MODE)
            return 0;
        if(direction == NORTH_WEST || direction == NORTH || direction == NORTH_EAST)
            return -(currentY - startY);
        if(direction == SOUTH_EAST || direction == SOUTH || direction == SOUTH_WEST)
            return currentY - startY;
        else
            return 0;
    }//end getDeltaHeight()

    public Object getElement()
    {
        return nodeOrEdge;
    }//end getElement()

    public void addGraphDragModelListener(GraphDragModelListener listener)
    {
        // Listeners are stored under the GraphDragModelListener class, which is loaded by name
        // once and cached in the static field.
        listenerList.add(class$com$bose$pro$ui$graph$graph2d$GraphDragModelListener == null ? (class$com$bose$pro$ui$graph$graph2d$GraphDragModelListener = class$("com.tellalin.pro.ui.graph.graph2d.GraphDragModelListener")) : class$com$bose$pro$ui$graph$graph2d$GraphDragModelListener, listener);
    }//end addGraphDragModelListener(GraphDragModelListener)

    public void removeGraphDragModelListener(GraphDragModelListener listener)
    {
        listenerList.remove(class$com$bose$pro$ui$graph$graph2d$GraphDragModelListener == null ? (class$com$bose$pro$ui$graph$graph2d$GraphDragModelListener = class$("com.tellalin.pro.ui.graph.graph2d.GraphDragModelListener")) : class$com$bose$pro$ui$graph$graph2d$GraphDragModelListener, listener);
    }//end removeGraphDragModelListener(GraphDragModelListener)

    /**
     * Walks the listener list's flat array of class and listener pairs from the end, so the last
     * listener added is notified first. Every notification reuses the one event object.
     */
    protected void fireDragStarted()
    {
        if(event == null)
            event = new GraphDragModelEvent(this);
        Object listeners[] = listenerList.getListenerList();
        for(int i = listeners.length - 2; i >= 0; i -= 2)
            if(listeners[i] == (class$com$bose$pro$ui$graph$graph2d$GraphDragModelListener == null ? (class$com$bose$pro$ui$graph$graph2d$GraphDragModelListener = class$("com.tellalin.pro.ui.graph.graph2d.GraphDragModelListener")) : class$com$bose$pro$ui$graph$graph2d$GraphDragModelListener))
                ((GraphDragModelListener)listeners[i + 1]).dragStarted(event);

    }//end fireDragStarted()

    /**
     * Same walk as fireDragStarted, calling dragged.
     */
    protected void fireDragged()
    {
        if(event == null)
            event = new GraphDragModelEvent(this);
        Object listeners[] = listenerList.getListenerList();
        for(int i = listeners.length - 2; i >= 0; i -= 2)
            if(listeners[i] == (class$com$bose$pro$ui$graph$graph2d$GraphDragModelListener == null ? (class$com$bose$pro$ui$graph$graph2d$GraphDragModelListener = class$("com.tellalin.pro.ui.graph.graph2d.GraphDragModelListener")) : class$com$bose$pro$ui$graph$graph2d$GraphDragModelListener))
                ((GraphDragModelListener)listeners[i + 1]).dragged(event);

    }//end fireDragged()

    /**
     * Same walk, calling dragEnding.
     */
    protected void fireDragEnding()
    {
        if(event == null)
            event = new GraphDragModelEvent(this);
        Object listeners[] = listenerList.getListenerList();
        for(int i = listeners.length - 2; i >= 0; i -= 2)
            if(listeners[i] == (class$com$bose$pro$ui$graph$graph2d$GraphDragModelListener == null ? (class$com$bose$pro$ui$graph$graph2d$GraphDragModelListener = class$("com.tellalin.pro.ui.graph.graph2d.GraphDragModelListener")) : class$com$bose$pro$ui$graph$graph2d$GraphDragModelListener))
                ((GraphDragModelListener)listeners[i + 1]).dragEnding(event);

    }//end fireDragEnding()

    /**
     * Same walk, calling dragEnded.
     */
    protected void fireDragEnded()
    {
        if(event == null)
            event = new GraphDragModelEvent(this);
        Object listeners[] = listenerList.getListenerList();
        for(int i = listeners.length - 2; i >= 0; i -= 2)
            if(listeners[i] == (class$com$bose$pro$ui$graph$graph2d$GraphDragModelListener == null ? (class$com$bose$pro$ui$graph$graph2d$GraphDragModelListener = class$("com.tellalin.pro.ui.graph.graph2d.GraphDragModelListener")) : class$com$bose$pro$ui$graph$graph2d$GraphDragModelListener))
                ((GraphDragModelListener)listeners[i + 1]).dragEnded(event);

    }//end fireDragEnded()

    /**
     * Loads a class by name, rethrowing ClassNotFoundException as NoClassDefFoundError.
     */
    static Class class$(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }//end class$(String)

    private int mode;
    private Object nodeOrEdge;
    /**
     * A SwingConstants compass value chosen by the caller; -1 for an element-free drag and after
     * endDrag.
     */
    private int direction;
    /**
     * Passed to startDrag and only stored and returned.
     */
    private int style;
    private int startX;
    private int startY;
    private int currentX;
    private int currentY;
    private int endX;
    private int endY;
    private EventListenerList listenerList;
    /**
     * Created by the first fire call from this model alone and reused afterwards, so listeners
     * read drag state back through the getters.
     */
    private GraphDragModelEvent event;

    /**
     * Listener Class object cached on first use by class$.
     */
    static Class class$com$bose$pro$ui$graph$graph2d$GraphDragModelListener;

}
