/*
 * A Symbol defined by a Shape, available in place or at the origin and optionally in a given Unit.
 * It is drawn with outline and fill paints that can each be switched on or off, and with a stroke
 * and pen width that are also available per Unit.
 */
package com.tellalin.pro.ui.canvas;

import com.dautelle.units.Unit;

import java.awt.Paint;
import java.awt.Shape;
import java.awt.Stroke;

public interface Curve extends Symbol {

	public Shape getShape();

	public Shape getShape(Unit lengthUnit);

	public Shape getShapeAtOrigin();

	public Shape getShapeAtOrigin(Unit lengthUnit);

	public Paint getOutlinePaint();

	public void setOutlinePaint(Paint outlinePaint);

	public Paint getFillPaint();

	public void setFillPaint(Paint fillPaint);

	public boolean isFilled();

	public void setOutlined(boolean outlined);

	public boolean isOutlined();

	public void setFilled(boolean filled);

	public Stroke getStroke();

	public Stroke getStroke(double shapingHandleWidth);

	public Stroke getStroke(Unit lengthUnit);

	public double getPenWidth();

	public double getPenWidth(Unit lengthUnit);

	public void setPenWidth(double penWidth);

	public void setPenWidth(double penWidth, Unit lengthUnit);

}
