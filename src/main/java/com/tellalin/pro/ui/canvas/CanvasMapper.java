package com.tellalin.pro.ui.canvas;

import com.dautelle.units.Unit;

/**
 * Converts between lengths and pixels on a canvas, using a model to view
 * scale factor.
 */
public interface CanvasMapper {

	public double getScaleFactor();

	public void setScaleFactor(double scaleFactor);

	/**
	 * Pixel counts are ints, so pixel results carry no fraction; the Unit overloads name the
	 * length's unit.
	 */
	public int convertLengthToPixels(Canvas canvas, double length);

	public int convertLengthToPixels(Canvas canvas, double length, Unit lengthUnit);

	public double convertPixelsToLength(Canvas canvas, int pixels);

	public double convertPixelsToLength(Canvas canvas, int pixels,
			Unit lengthUnit);

}
