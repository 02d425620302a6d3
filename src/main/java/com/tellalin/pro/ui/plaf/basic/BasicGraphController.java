/*
 * Handles mouse and keyboard input on graph element views. A press selects or clears elements,
 * dragging drives the graph's drag model, and arrow or Delete keys move or remove the selection.
 * mousePressed stores the press point, and mouseDragged later hands it to startDrag, so a drag
 * begins where the button went down rather than at the first drag event. mouseDragged starts a
 * drag whenever the drag model's mode is not 0 and otherwise continues it, and mouseReleased ends
 * it only in mode 0. The element under the mouse is found by asking the graph's UI to map the
 * event's source component back to a node or edge.
 */
package com.tellalin.pro.ui.plaf.basic;

import com.tellalin.pro.ui.graph.GraphModel;
import com.tellalin.pro.ui.graph.graph2d.Graph2D;
import com.tellalin.pro.ui.graph.graph2d.GraphDragModel;
import com.tellalin.pro.ui.graph.graph2d.GraphLayoutManager;
import com.tellalin.pro.ui.graph.graph2d.GraphSelectionModel;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

class BasicGraphController implements MouseListener, MouseMotionListener, KeyListener {
    protected Graph2D graph;

    /**
     * Press coordinates are in the source component's space, as given by the MouseEvent.
     */
    private int pressX;
    private int pressY;

    BasicGraphController(Graph2D graph) {
        this.graph = graph;
    }

    public void mouseClicked(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    public void mousePressed(MouseEvent e) {
        pressX = e.getX();
        pressY = e.getY();
        GraphSelectionModel selectionModel = graph.getSelectionModel();
        if (selectionModel != null) {
            Object element = getElementAtMouse(e);
            // Clicking empty space, meaning a source with no element, clears the selection.
            if (element != null) {
                // An element that is already selected leaves the selection as it is. An unselected
                // selectable element replaces the selection, or is added to it while Shift is
                // held. An unselectable element clears the selection.
                if (!selectionModel.isSelected(element)) {
                    if (selectionModel.isSelectable(element)) {
                        if (!e.isShiftDown()) {
                            selectionModel.clearSelection();
                        }
                        selectionModel.extendSelection(element);
                    } else {
                        selectionModel.clearSelection();
                    }
                }
            } else {
                selectionModel.clearSelection();
            }
        }
    }

    private Object getElementAtMouse(MouseEvent e) {
        Component source = (Component)e.getSource();
        // May return null when the source component maps to no node or edge.
        return graph.getUI().getElement(source);
    }

    public void mouseReleased(MouseEvent e) {
        GraphDragModel dragModel = graph.getDragModel();
        if (dragModel.getMode() == 0) {
            // The release point, not the last drag point, is passed as the end of the drag.
            dragModel.endDrag(e.getX(), e.getY());
        }
    }

    public void mouseDragged(MouseEvent e) {
        GraphDragModel dragModel = graph.getDragModel();
        if (dragModel.getMode() != 0) {
            // The first drag event starts from the stored press point; this event's own
            // coordinates are dropped.
            dragModel.startDrag(pressX, pressY);
        } else {
            dragModel.drag(e.getX(), e.getY());
        }
    }

    public void mouseMoved(MouseEvent e) {
    }

    public void keyPressed(KeyEvent e) {
        Object[] selection =
            graph.getSelectionModel().getSelection();
        // A null selection ignores every key.
        if (selection != null) {
            int keyCode = e.getKeyCode();

            int deltaX = 0;
            int deltaY = 0;

            if (keyCode == KeyEvent.VK_LEFT) {
                deltaX = -1;
            } else if (keyCode == KeyEvent.VK_RIGHT) {
                deltaX = 1;
            } else if (keyCode == KeyEvent.VK_UP) {
                deltaY = -1;
            } else if (keyCode == KeyEvent.VK_DOWN) {
                deltaY = 1;
            }

            // Arrow keys move the selection by one unit, but only while auto-layout is off and a
            // layout manager is set. With auto-layout on, an arrow key falls through to the Delete
            // test and does nothing. Delete leaves both deltas at 0, so it always reaches the else
            // branch.
            if (!graph.isAutoLayoutEnabled() && (deltaX != 0 || deltaY != 0)) {
                GraphLayoutManager graphLayoutManager =
                    graph.getGraphLayoutManager();
                if (graphLayoutManager != null) {
                    graphLayoutManager.move(graph, selection, deltaX, deltaY);
                }
            } else if (keyCode == KeyEvent.VK_DELETE) {
                GraphModel model = graph.getModel();
                for (int i = 0; i < selection.length; i++) {
                    // Anything the model does not report as a node is treated as an edge. Each
                    // element is removed only if the model allows it.
                    if (model.isNode(selection[i])) {
                        if (model.canRemoveNode(selection[i])) {
                            model.removeNode(selection[i]);
                        }
                    } else {
                        if (model.canRemoveEdge(selection[i])) {
                            model.removeEdge(selection[i]);
                        }
                    }
                }
            }
        }
    }

    public void keyReleased(KeyEvent e) {
    }

    public void keyTyped(KeyEvent e) {
    }
}
