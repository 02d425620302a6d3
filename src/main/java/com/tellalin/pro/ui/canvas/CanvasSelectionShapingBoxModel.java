/*
 * Holds the selection shaping box shape and mode, using the CanvasSelectionConstants codes. The
 * shape is read or set with or without a Unit, and emptySelectionShapingBox empties the box.
 */
package com.tellalin.pro.ui.canvas;

import com.dautelle.units.Unit;

import java.awt.Shape;

public interface CanvasSelectionShapingBoxModel extends
		CanvasSelectionConstants {

	public void emptySelectionShapingBox();

	public boolean getHandlesVisible(Object[] selection);

	public Shape getShape();

	public Shape getShape(Unit lengthUnit);

	public void setShape(Shape shape, int mode);

	public void setShape(Shape shape, int mode, Unit lengthUnit);

	public void addCanvasSelectionShapingBoxListener(
			CanvasSelectionShapingBoxListener listener);

	public void removeCanvasSelectionShapingBoxListener(
			CanvasSelectionShapingBoxListener listener);

}
