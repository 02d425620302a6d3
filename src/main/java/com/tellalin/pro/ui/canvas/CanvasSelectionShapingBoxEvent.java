/*
 * Reports a change to the selection shaping box as a current shape, a base shape and an int mode;
 * the shorter constructor leaves the length unit null and the longer one sets it.
 */
package com.tellalin.pro.ui.canvas;

import com.dautelle.units.Unit;

import java.awt.Shape;
import java.util.EventObject;

@SuppressWarnings("serial")
public class CanvasSelectionShapingBoxEvent extends EventObject {

	private Shape shape;
	private Shape baseShape;
	private int mode;
	private Unit lengthUnit;

	public CanvasSelectionShapingBoxEvent(Object selectionShapingBoxModel,
			Shape shape,
			Shape baseShape, int mode) {
		super(selectionShapingBoxModel);
		this.shape = shape;
		this.baseShape = baseShape;
		this.mode = mode;
		this.lengthUnit = null;
	}

	public CanvasSelectionShapingBoxEvent(Object selectionShapingBoxModel,
			Shape shape,
			Shape baseShape, int mode, Unit lengthUnit) {
		super(selectionShapingBoxModel);
		this.shape = shape;
		this.baseShape = baseShape;
		this.mode = mode;
		this.lengthUnit = lengthUnit;
	}

	/**
	 * Returns the stored Shape reference, which all listeners of this event share.
	 */
	public Shape getShape() {
		return shape;
	}
	
	public Shape getBaseShape() {
		return baseShape;
	}

	public int getMode() {
		return mode;
	}

	public Unit getLengthUnit() {
		return lengthUnit;
	}

}
