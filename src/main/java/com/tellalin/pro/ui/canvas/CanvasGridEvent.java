/*
 * Carries one grid change to listeners. One constructor sets only the visible flag and the other
 * only spacing and unit, so whatever the chosen constructor skips keeps its default of false, 0.0
 * or null.
 */
package com.tellalin.pro.ui.canvas;

import com.dautelle.units.Unit;

import java.util.EventObject;

@SuppressWarnings("serial")
public class CanvasGridEvent extends EventObject {

	private boolean visible;
	private double spacing;
	private Unit lengthUnit;

	public CanvasGridEvent(Object source, boolean visible) {
		super(source);
		this.visible = visible;
	}

	public CanvasGridEvent(Object source, double spacing, Unit lengthUnit) {
		super(source);
		this.spacing = spacing;
		this.lengthUnit = lengthUnit;
	}

	public boolean getVisibleState() {
		return visible;
	}

	public double getSpacing() {
		return spacing;
	}

	public Unit getLengthUnit() {
		return lengthUnit;
	}

}
