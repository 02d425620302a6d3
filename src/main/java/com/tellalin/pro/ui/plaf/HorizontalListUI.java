package com.tellalin.pro.ui.plaf;

import com.tellalin.pro.ui.HorizontalList;

import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.plaf.ComponentUI;

/**
 * Defines the methods a Horizontal List depends on to know the size and attributes
 * of its cells' RenderComponents.
 */
public abstract class HorizontalListUI extends ComponentUI
{
    abstract public Rectangle getCellBounds (HorizontalList list, int cellIndex, int columnIndex);

    /**
     * Maps a point in the list to a cell index; indexToLocation maps back.
     */
    abstract public int locationToIndex (HorizontalList list, Point location);

    abstract public Point indexToLocation (HorizontalList list, int index);
}
