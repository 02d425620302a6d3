/*
 * Adds a width and height to the top-left position inherited from AbstractSymbol, each stored as a
 * Length and read back in pixels or a chosen unit. The center, bounding-rectangle and
 * resize-about-center helpers are all computed from those four values.
 */
package com.tellalin.pro.ui.canvas;

import com.dautelle.quantity.Length;
import com.dautelle.units.Unit;

import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public abstract class AbstractRectangularCurve extends AbstractCurve
{
	protected Length widthLength;
	protected Length heightLength;

	public AbstractRectangularCurve(double x, double y, double width, double height, Unit unit)
	{
		super(x, y, unit);

		this.widthLength = new Length(width, unit);
		this.heightLength = new Length(height, unit);
	}

	public AbstractRectangularCurve(double x, double y, double width, double height)
	{
		this(x, y, width, height, Length.PIXEL);
	}

	public void setDimensions(double width, double height)
	{
		setWidth(width);
		setHeight(height);
	}

	public void setDimensions(double width, double height, Unit unit)
	{
		setWidth(width, unit);
		setHeight(height, unit);
	}

	public double getWidth()
	{
		return this.widthLength.in(Length.PIXEL).doubleValue();
	}

	public double getWidth(Unit unit)
	{
		return this.widthLength.in(unit).doubleValue();
	}

	public void setWidth(double width)
	{
		this.widthLength.set(width, Length.PIXEL);
	}

	public void setWidth(double width, Unit unit)
	{
		this.widthLength.set(width, unit);
	}

	public double getHeight()
	{
		return this.heightLength.in(Length.PIXEL).doubleValue();
	}

	public double getHeight(Unit unit)
	{
		return this.heightLength.in(unit).doubleValue();
	}

	public void setHeight(double height)
	{
		this.heightLength.set(height, Length.PIXEL);
	}

	public void setHeight(double height, Unit unit)
	{
		this.heightLength.set(height, unit);
	}

	public Point2D getCenter()
	{
		// x and y are the top-left corner, so the center is offset by half the size: x 10 with
		// width 20 gives center x 20.
		return new Point2D.Double(getX() + getWidth() / 2, getY() + getHeight() / 2);
	}

	public Point2D getCenter(Unit unit)
	{
		return new Point2D.Double(getX(unit) + getWidth(unit) / 2, getY(unit) + getHeight(unit) / 2);
	}

	public void centerAt(double centerX, double centerY)
	{
		setX(centerX - getWidth() / 2);
		setY(centerY - getHeight() / 2);
	}

	public void centerAt(double centerX, double centerY, Unit unit)
	{
		setX(centerX - getWidth(unit) / 2, unit);
		setY(centerY - getHeight(unit) / 2, unit);
	}

	public void centerResize(double width, double height)
	{
		// The center has to be read before the size changes. centerAt then moves the corner so the
		// old center holds: x 0 and width 10 (center 5), resized to width 4, puts x at 3.
		Point2D center = getCenter();
		setDimensions(width, height);
		centerAt(center.getX(), center.getY());
	}

	public void centerResize(double width, double height, Unit unit)
	{
		Point2D center = getCenter(unit);
		setDimensions(width, height, unit);
		centerAt(center.getX(), center.getY(), unit);
	}

	public Rectangle2D getRectangle2D()
	{
		return new Rectangle2D.Double(getX(), getY(), getWidth(), getHeight());
	}

	public Rectangle2D getRectangle2DAtOrigin()
	{
		return new Rectangle2D.Double(0, 0, getWidth(), getHeight());
	}

	public Rectangle2D getRectangle2D(Unit unit)
	{
		return new Rectangle2D.Double(getX(unit), getY(unit), getWidth(unit), getHeight(unit));
	}

	public Rectangle2D getRectangle2DAtOrigin(Unit unit)
	{
		return new Rectangle2D.Double(0, 0, getWidth(unit), getHeight(unit));
	}

	public Rectangle getRectangle()
	{
		// Each value is rounded on its own, so the right edge can differ from the rounded x +
		// width. x 0.4 and width 0.4 give 0 and 0, though the edge at 0.8 would round to 1.
		return new Rectangle((int)Math.round(getX()), (int)Math.round(getY()), (int)Math.round(getWidth()), (int)Math.round(getHeight()));
	}

	public Rectangle getRectangle(Unit unit)
	{
		return new Rectangle((int)Math.round(getX(unit)), (int)Math.round(getY(unit)), (int)Math.round(getWidth(unit)), (int)Math.round(getHeight(unit)));
	}

	public Object clone()
	{
		// The instance from super.clone already has its own width and height Lengths from its
		// constructor. These lines copy the pixel values into them.
		AbstractRectangularCurve clone = (AbstractRectangularCurve)super.clone();
		clone.setWidth(getWidth());
		clone.setHeight(getHeight());
		return clone;
	}
}
