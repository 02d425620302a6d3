/*
 * Contract for following a drag or resize gesture: it is started from a point, or from an element
 * with its bounds, then updated and ended with coordinates. It reports start, current and end
 * positions, position and size deltas, mode, resize style, direction and the element, and it
 * manages listeners.
 */
package com.tellalin.pro.ui.graph.graph2d;

public interface GraphDragModel {

    /**
     * Mode values, with a resize-style default alongside them.
     */
    static final int      DRAG_MODE = 0;
    static final int      RESIZE_MODE = 1;

    static final int      DEFAULT_RESIZE_STYLE = 0;

    void startDrag( int x, int y );
    void startDrag( Object element, int x, int y, int width, int height );
    void drag( int x, int y );
    void endDrag( int x, int y );

    int getMode();

    int getResizeStyle();

    int getDirection();

    int getStartX();
    int getStartY();

    int getCurrentX();
    int getCurrentY();

    int getEndX();
    int getEndY();

    int getDeltaX();
    int getDeltaY();

    int getDeltaWidth();
    int getDeltaHeight();

    Object getElement();

    void addGraphDragModelListener( GraphDragModelListener l );
    void removeGraphDragModelListener( GraphDragModelListener l );

}
