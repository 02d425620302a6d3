/*
 * Reports a change to the selection bounding box: the current rectangle, a base rectangle, a
 * mirror flag for each axis and an int mode. The two constructors differ only in the length unit,
 * which the shorter one leaves null.
 */
package com.tellalin.pro.ui.canvas;

import com.dautelle.units.Unit;

import java.awt.geom.Rectangle2D;
import java.util.EventObject;

@SuppressWarnings("serial")
public class CanvasSelectionBoundingBoxEvent extends EventObject {

	private Rectangle2D rectangle2d;
	private Rectangle2D baseRectangle2d;
	private boolean mirrorX;
	private boolean mirrorY;
	private int mode;
	private Unit lengthUnit;

	public CanvasSelectionBoundingBoxEvent(
			Object selectionBoundingBoxModel,
			Rectangle2D rectangle2d,
			Rectangle2D baseRectangle2d, boolean mirrorX, boolean mirrorY, int mode) {
		super(selectionBoundingBoxModel);
		this.rectangle2d = rectangle2d;
		this.baseRectangle2d = baseRectangle2d;
		this.mirrorX = mirrorX;
		this.mirrorY = mirrorY;
		this.mode = mode;
		// A null unit marks events built without one, so callers of getLengthUnit must handle
		// null.
		this.lengthUnit = null;
	}

	public CanvasSelectionBoundingBoxEvent(
			Object selectionBoundingBoxModel,
			Rectangle2D rectangle2d,
			Rectangle2D baseRectangle2d, boolean mirrorX, boolean mirrorY, int mode,
			Unit lengthUnit) {
		super(selectionBoundingBoxModel);
		this.rectangle2d = rectangle2d;
		this.baseRectangle2d = baseRectangle2d;
		this.mirrorX = mirrorX;
		this.mirrorY = mirrorY;
		this.mode = mode;
		this.lengthUnit = lengthUnit;
	}

	/**
	 * Returns the stored reference, so a listener that mutates this rectangle changes it for every
	 * other listener of the same event.
	 */
	public Rectangle2D getRectangle2D() {
		return rectangle2d;
	}
	
	public Rectangle2D getBaseRectangle2D() {
		return baseRectangle2d;
	}
	
	public boolean getMirrorX() {
		return mirrorX;
	}

	public boolean getMirrorY() {
		return mirrorY;
	}
	
	public int getMode() {
		return mode;
	}

	public Unit getLengthUnit() {
		return lengthUnit;
	}

}
