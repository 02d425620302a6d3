/*
 * Handles resizing through selection handles: on entering an element view it sets the graph's
 * cursor for the handle under the pointer, and dragging from a handle starts a drag in mode 1.
 * mouseEntered and mouseMoved change the cursor only while the drag model is in mode -1, and
 * mouseExited always resets it to the default. The press point from mousePressed is used both for
 * the handle hit test and for startDrag, so the handle chosen is the one under the original press,
 * not under the pointer at the first drag event.
 */
package com.tellalin.pro.ui.plaf.basic;

import com.tellalin.pro.ui.graph.graph2d.Graph2D;
import com.tellalin.pro.ui.graph.graph2d.GraphDragModel;
import com.tellalin.pro.ui.graph.graph2d.GraphSelectionRendererMediator;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

class BasicGraphSelectionController implements MouseListener, MouseMotionListener {
    protected Graph2D graph;

    private int pressX;
    private int pressY;

    BasicGraphSelectionController(Graph2D graph) {
        this.graph = graph;
    }

    public void mouseClicked(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
        if (graph.getDragModel().getMode() == -1) {
            Component source = (Component)e.getSource();
            Object nodeOrEdge = graph.getUI().getElement(source);
            GraphSelectionRendererMediator mediator =
                graph.getSelectionRendererMediator(nodeOrEdge);
            int direction = mediator.getSelectionHandleDirection(graph, source, nodeOrEdge, e.getX(), e.getY());
            // A cursor value of -1 means no cursor for this direction, and the current cursor is
            // then left unchanged.
            int cursor  = BasicGraphUtilities.getCursorForDirection(direction);
            if (cursor != -1) {
                graph.setCursor(new Cursor(cursor));
            }
        }
    }

    public void mouseExited(MouseEvent e) {
        graph.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    public void mousePressed(MouseEvent e) {
        pressX = e.getX();
        pressY = e.getY();
    }

    public void mouseReleased(MouseEvent e) {
        GraphDragModel dragModel = graph.getDragModel();
        // Only a drag in mode 1 ends here; other modes are left to their own handlers.
        if (dragModel.getMode() == 1) {
            dragModel.endDrag(e.getX(), e.getY());
        }
    }

    public void mouseDragged(MouseEvent e) {
        GraphDragModel dragModel = graph.getDragModel();
        if (dragModel.getMode() != 1) {
            Component source = (Component)e.getSource();
            Object nodeOrEdge = graph.getUI().getElement(source);
            GraphSelectionRendererMediator mediator =
                graph.getSelectionRendererMediator(nodeOrEdge);
            int resizeDirection = mediator.getSelectionHandleDirection(graph, source, nodeOrEdge, pressX, pressY);
            // Only a positive handle direction starts a drag; a press at 0 or below leaves the
            // drag model alone.
            if (resizeDirection > 0) {
                dragModel.startDrag(nodeOrEdge, pressX, pressY, resizeDirection, 0);
            }
        } else {
            // While in mode 1, every later drag event forwards the current pointer position.
            dragModel.drag(e.getX(), e.getY());
        }
    }

    public void mouseMoved(MouseEvent e) {
        // While the drag mode is -1 the cursor follows the handle under the pointer: the default
        // cursor off every handle, else the one mouseEntered picks for the handle.
        if (graph.getDragModel().getMode() == -1) {
            graph.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            mouseEntered(e);
        }
    }
}
