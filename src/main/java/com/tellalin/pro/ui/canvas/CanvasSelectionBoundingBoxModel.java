/*
 * Holds the selection bounding box rectangle and its mode, taking the mode codes from
 * CanvasSelectionConstants. The rectangle is read or set with or without a Unit, and setters may
 * also take a mirror flag per axis, matching the fields of CanvasSelectionBoundingBoxEvent.
 */
package com.tellalin.pro.ui.canvas;

import com.dautelle.units.Unit;

import java.awt.geom.Rectangle2D;

public interface CanvasSelectionBoundingBoxModel extends
		CanvasSelectionConstants {

	public void emptySelectionBoundingBox();

	public boolean getHandlesVisible(Object[] selection);

	public Rectangle2D getRectangle2D();

	public Rectangle2D getRectangle2D(Unit lengthUnit);

	public void setRectangle2D(Rectangle2D rectangle2d, int mode);

	public void setRectangle2D(Rectangle2D rectangle2d, boolean mirrorX, boolean mirrorY, int mode);

	public void setRectangle2D(Rectangle2D rectangle2d, int mode,
			Unit lengthUnit);

	public void setRectangle2D(Rectangle2D rectangle2d, boolean mirrorX, boolean mirrorY, int mode,
			Unit lengthUnit);

	public void addCanvasSelectionBoundingBoxListener(
			CanvasSelectionBoundingBoxListener listener);

	public void removeCanvasSelectionBoundingBoxListener(
			CanvasSelectionBoundingBoxListener listener);

}
