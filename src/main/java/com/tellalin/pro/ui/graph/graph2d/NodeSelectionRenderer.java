package com.tellalin.pro.ui.graph.graph2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

import javax.swing.JComponent;
import javax.swing.SwingConstants;

/**
 * The <code>NodeSelectionRenderer</code> is a GraphSelectionRenderer that
 * paints the resizing handles around a selected node of a graph.
 */
public class NodeSelectionRenderer extends JComponent implements GraphSelectionRenderer {
	/** The default width of the handle. */
	public static final int DEFAULT_HANDLE_WIDTH	= 7;

	/** characteristic renderer fill color */
	private Color fillColor;

	/** characteristic renderer outline color */
	private Color outlineColor;

	/** The width of selection markers. */
	private int handleWidth;

	/**
	 * Constructs a renderer with white handles outlined in black.
	 */
	public NodeSelectionRenderer() {
		this(Color.white, Color.black, DEFAULT_HANDLE_WIDTH);
	}

	/**
	 * Constructs a <code>NodeSelectionRenderer</code>.
	 * @param fillColor the interior color of the selection handles
	 * @param outlineColor the exterior color of the selection handles
	 * @param handleWidth the width of the resizing handles.
	 */
	public NodeSelectionRenderer(Color fillColor, Color outlineColor, int handleWidth) {
		super();

		setOpaque(false);

		this.fillColor = fillColor;
		this.outlineColor = outlineColor;
		this.handleWidth = handleWidth;
	}

	/**
	 * Returns the width of the handle.
	 * @return the width of the handle.
	 */
	public int getHandleWidth() {
		return handleWidth;
	}

	/**
	 * Paints the renderer using it's characteristic fill and outline colors and
	 * width.
	 */
	public void paint(Graphics g) {
		// Handles are square.
		int handleHeight	= handleWidth;

		// Integer halving centres odd widths: a handle width of 7 gives an offset of 3.
		int xWidthOffset	= handleWidth / 2;
		int yHeightOffset	= handleWidth / 2;

		// Example: width 100, handle width 7 gives handleCenterX = 50 - 3 = 47 and handleEastX =
		// 93, putting handles at the four corners and four edge midpoints.
		int handleEastX	= getWidth()  - handleWidth;
		int handleCenterX	= getWidth()  / 2 - xWidthOffset;
		int handleCenterY	= getHeight() / 2 - yHeightOffset;
		int handleSouthY	= getHeight() - handleHeight;

		g.setColor(fillColor);

		/** draw solid markers */
		g.fillRect(0, 0, handleWidth, handleHeight);
		g.fillRect(handleCenterX, 0, handleWidth, handleHeight);
		g.fillRect(handleEastX, 0, handleWidth, handleHeight);
		g.fillRect(handleEastX, handleCenterY, handleWidth, handleHeight);
		g.fillRect(handleEastX, handleSouthY, handleWidth, handleHeight);
		g.fillRect(handleCenterX, handleSouthY, handleWidth, handleHeight);
		g.fillRect(0, handleSouthY, handleWidth, handleHeight);
		g.fillRect(0, handleCenterY, handleWidth, handleHeight);

		g.setColor(outlineColor);

		/** draw outlining markers */
		g.drawRect(0, 0, handleWidth - 1, handleHeight - 1);
		g.drawRect(handleCenterX, 0, handleWidth - 1, handleHeight - 1);
		g.drawRect(handleEastX, 0, handleWidth - 1, handleHeight - 1);
		g.drawRect(handleEastX, handleCenterY, handleWidth - 1, handleHeight - 1);
		g.drawRect(handleEastX, handleSouthY, handleWidth - 1, handleHeight - 1);
		g.drawRect(handleCenterX, handleSouthY, handleWidth - 1, handleHeight - 1);
		g.drawRect(0, handleSouthY, handleWidth - 1, handleHeight - 1);
		g.drawRect(0, handleCenterY, handleWidth - 1, handleHeight - 1);
	}

	/**
	 * Specifies whether the specified point p lies on one of the handles.
	 */
	public boolean contains(Point p) {
		return contains(p.x, p.y);
	}

	// only the handles count as part of the renderer
	public boolean contains(int x, int y) {
		return getSelectionHandleDirection(x, y) != -1;
	}

	// directions run clockwise: 1 north, 2 north-east, ... 8 north-west; -1 for none
	public int getSelectionHandleDirection(int x, int y) {
		int handleHeight	= handleWidth;

		int xWidthOffset	= handleWidth / 2;
		int yHeightOffset	= handleWidth / 2;

		int handleEastX	= getWidth()  - handleWidth - 1;
		int handleCenterX	= getWidth()  / 2 - xWidthOffset;
		int handleCenterY	= getHeight() / 2 - yHeightOffset;
		int handleSouthY	= getHeight() - handleHeight - 1;

		// Bounds are inclusive at both ends, so a handle of width 7 accepts 8 pixel positions.
		if (x >= 0 && x <= handleWidth) {
			if (y >= 0 && y <= handleHeight)
				return SwingConstants.NORTH_WEST;
			if (y >= handleCenterY && y <= handleCenterY + handleHeight)
				return SwingConstants.WEST;
			if (y >= handleSouthY && y <= handleSouthY + handleHeight)
				return SwingConstants.SOUTH_WEST;
			// A point inside this column but between handles returns -1 without trying the other
			// columns.
			return -1;
		} else if (x >= handleCenterX && x <= handleCenterX + handleWidth) {
			if (y >= 0 && y <= handleHeight)
				return SwingConstants.NORTH;
			if (y >= handleSouthY && y <= handleSouthY + handleHeight)
				return SwingConstants.SOUTH;
			// The centre column has only north and south handles, so the middle of the node is
			// never a handle.
			return -1;
		} else if (x >= handleEastX && x <= handleEastX + handleWidth) {
			if (y >= 0 && y <= handleHeight)
				return SwingConstants.NORTH_EAST;
			if (y >= handleCenterY && y <= handleCenterY + handleHeight)
				return SwingConstants.EAST;
			if (y >= handleSouthY && y <= handleSouthY + handleHeight)
				return SwingConstants.SOUTH_EAST;
			return -1;
		}

		// not in handle area
		return -1;
	}
}
