/*
 * Holds grid visibility and spacing for each axis. Each spacing can be read or written either as
 * an int or as a double in a given Unit, and listeners register here to hear about changes.
 */
package com.tellalin.pro.ui.canvas;

import com.dautelle.units.Unit;

public interface CanvasGridModel {

	public boolean isVisible();

	public void setVisible(boolean visible);

	public int getHorizontalSpacing();

	public double getHorizontalSpacing(Unit lengthUnit);

	public void setHorizontalSpacing(int horizontalSpacing);

	public void setHorizontalSpacing(double horizontalSpacing, Unit lengthUnit);

	public int getVerticalSpacing();

	public double getVerticalSpacing(Unit lengthUnit);

	public void setVerticalSpacing(int verticalSpacing);

	public void setVerticalSpacing(double verticalSpacing, Unit lengthUnit);

	public void addCanvasGridListener(CanvasGridListener listener);

	public void removeCanvasGridListener(CanvasGridListener listener);

}
