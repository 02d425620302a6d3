/*
 * Converts a SwingConstants compass direction into the matching AWT predefined resize cursor type,
 * with a single static switch and no shared state.
 */
package com.tellalin.pro.ui.plaf.basic;

import java.awt.Cursor;

import javax.swing.SwingConstants;

public class BasicGraphUtilities {

    /**
     * Maps a resize direction (1 to 8, clockwise from north) to the
     * matching resize cursor type, or -1 for an unknown direction.
     */
    public static int getCursorForDirection(int direction) {
        // Starting at -1 means any direction without a case, such as SwingConstants.CENTER (0) or
        // 9, passes through the switch unchanged.
        int cursor = -1;
        switch (direction) {
            // Each label is a SwingConstants compile-time int, so for example NORTH_EAST (2)
            // selects NE_RESIZE_CURSOR.
            case SwingConstants.NORTH:
                cursor = Cursor.N_RESIZE_CURSOR;
                break;
            case SwingConstants.NORTH_EAST:
                cursor = Cursor.NE_RESIZE_CURSOR;
                break;
            case SwingConstants.EAST:
                cursor = Cursor.E_RESIZE_CURSOR;
                break;
            case SwingConstants.SOUTH_EAST:
                cursor = Cursor.SE_RESIZE_CURSOR;
                break;
            case SwingConstants.SOUTH:
                cursor = Cursor.S_RESIZE_CURSOR;
                break;
            case SwingConstants.SOUTH_WEST:
                cursor = Cursor.SW_RESIZE_CURSOR;
                break;
            case SwingConstants.WEST:
                cursor = Cursor.W_RESIZE_CURSOR;
                break;
            case SwingConstants.NORTH_WEST:
                cursor = Cursor.NW_RESIZE_CURSOR;
                break;
        }
        // Callers should check for -1 before passing the result to Cursor.getPredefinedCursor,
        // which rejects that value.
        return cursor;
    }
}
