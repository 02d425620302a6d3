/*
 * Creates the small box drawn beside a node to show whether it is expanded. The factory builds an
 * ExpanderComponent and copies the graph's expanded state for that node into it; the component
 * draws a minus sign when expanded and a plus sign when collapsed.
 */
package com.tellalin.pro.ui.graph.graph2d;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

public class DefaultExpanderRendererFactory implements ExpanderRendererFactory
{
    public DefaultExpanderRendererFactory() {
    }//end DefaultExpanderRendererFactory()

    public Component createExpanderRendererComponent(ExpandableGraph graph, Object node) {
        ExpanderComponent renderer = new ExpanderComponent(this);
        boolean expanded = graph.isExpanded(node);
        renderer.setExpanded(expanded);
        return renderer;
    }//end createExpanderRendererComponent(ExpandableGraph, Object)

    public static class ExpanderComponent extends Component
    {
        public ExpanderComponent(DefaultExpanderRendererFactory owner)
        {
            factory = owner;
            expanded = false;
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
            repaint();
        }//end setExpanded(boolean)

        /**
         * The gray outline ends one pixel short so the right and bottom edges fall inside the
         * size. The bars stop 2 pixels from each side; at 9 by 9 the horizontal bar runs from 2 to
         * 6 at y 4, and the vertical bar is added only when collapsed.
         */
        public void paint(Graphics g)
        {
            Dimension size = getSize();
            g.setColor(Color.white);
            g.fillRect(0, 0, size.width, size.height);
            g.setColor(Color.gray);
            g.drawRect(0, 0, size.width - 1, size.height - 1);
            g.setColor(Color.black);
            g.drawLine(2, size.height / 2, size.width - 3, size.height / 2);
            if(!expanded)
                g.drawLine(size.width / 2, 2, size.width / 2, size.height - 3);
        }//end paint(Graphics)

        public Dimension getPreferredSize()
        {
            return new Dimension(9, 9);
        }

        private static final int DEFAULT_WIDTH = 9;
        private static final int HORIZONTAL_OFFSET = -4;
        private final DefaultExpanderRendererFactory factory;
        private boolean expanded;
    }

}
