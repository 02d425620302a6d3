/*
 * On a mouse press over a node's component, clears the graph's selection, looks up the node for
 * that component and toggles it between expanded and collapsed. All other mouse events are
 * ignored.
 */
package com.tellalin.pro.ui.plaf.basic;

import com.tellalin.pro.ui.graph.graph2d.ExpandableGraph;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * BasicExpandableGraphController toggles the expansion of the pressed
 * node of an ExpandableGraph.
 * 
 */
public class BasicExpandableGraphController
    implements MouseListener
{
    private ExpandableGraph expandableGraph;

    //
    //	Package-private constructor
    //
    BasicExpandableGraphController(ExpandableGraph graph)
    {
	expandableGraph = graph;
    }

    //
    // Implementation of MouseListener interface
    //
    public void mousePressed(MouseEvent e)
    {
	// The cast assumes the listener is registered only on Components.
	Component source = (Component) e.getSource();
	// The selection is cleared before toggling, on every press.
	expandableGraph.getSelectionModel().clearSelection();
	Object node = expandableGraph.getElement(source);
	if (expandableGraph.isExpanded(node)) {
	    expandableGraph.collapse(node);
	} else {
	    expandableGraph.expand(node);
	}
    }

    public void mouseReleased(MouseEvent e)
    {
    }


    public void mouseClicked(MouseEvent e)
    {
    }

    public void mouseEntered(MouseEvent e)
    {
    }
    public void mouseExited(MouseEvent e)
    {
    }
}
