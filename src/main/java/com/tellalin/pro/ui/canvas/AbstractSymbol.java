/*
 * Holds the state that canvas symbols share: a parent, a position, a fixed point, a rotation and a
 * set of on/off flags. Position and fixed point are Length pairs and rotation is an Angle, each
 * kept in the unit it was set in and converted on read. The overloads without a unit delegate
 * using pixels, or degrees for the angle. clone makes a new instance of the runtime class and
 * copies this state across through the setters.
 */
package com.tellalin.pro.ui.canvas;

import com.dautelle.quantity.Angle;
import com.dautelle.quantity.Length;
import com.dautelle.units.Unit;

import java.awt.geom.Point2D;

public abstract class AbstractSymbol
		implements Symbol
{
	public AbstractSymbol()
	{
		this(0, 0);
	}

	public AbstractSymbol(double x, double y)
	{
		this(x, y, Length.PIXEL);
	}

	public AbstractSymbol(double x, double y, Unit unit)
	{
		this.parent = null;
		this.xLength = new Length(x, unit);
		this.yLength = new Length(y, unit);

		// The fixed point starts at (0, 0) in the same unit as the position.
		this.xFixedPointLength = new Length(0, unit);
		this.yFixedPointLength = new Length(0, unit);

		this.rotationAngle = new Angle(0, Angle.DEGREE);
	}

	public Object clone()
	{
		AbstractSymbol as;
		try
		{
			// Needs a no-argument constructor on the runtime class that the caller can reach. If
			// there is none, or it is not accessible, clone returns null instead of throwing.
			Object object = getClass().newInstance();
			as = (AbstractSymbol)object;
		}
		catch (IllegalAccessException e)
		{
			return null;
		}
		catch (InstantiationException e)
		{
			return null;
		}
		// The parent is shared, not copied. Location and fixed point pass through pixels and
		// rotation through degrees, so the copy holds them in those units whatever the original
		// used.
		as.setParent(getParent());
		as.setLocation(getLocation());
		as.setFixedPoint(getFixedPoint());
		as.setRotationAngle(getRotationAngle());
		as.setEditable(isEditable());
		as.setResizable(isResizable());
		as.setMovable(isMovable());
		as.setRotateEnabled(isRotateEnabled());
		as.setVisible(isVisible());
		return as;
	}

	public CompositeSymbol getParent()
	{
		return this.parent;
	}

	protected void setParent(CompositeSymbol parent)
	{
		this.parent = parent;
	}

	public double getX()
	{
		return getX(Length.PIXEL);
	}

	public double getX(Unit unit)
	{
		// Converts the stored Length to the requested unit on each call, with nothing cached.
		return this.xLength.in(unit).doubleValue();
	}

	public void setX(double x)
	{
		setX(x, Length.PIXEL);
	}

	public void setX(double x, Unit unit)
	{
		this.xLength.set(x, unit);
	}

	public double getY()
	{
		return getY(Length.PIXEL);
	}

	public double getY(Unit unit)
	{
		return this.yLength.in(unit).doubleValue();
	}

	public void setY(double y)
	{
		setY(y, Length.PIXEL);
	}

	public void setY(double y, Unit unit)
	{
		this.yLength.set(y, unit);
	}

	public Point2D getLocation()
	{
		return getLocation(Length.PIXEL);
	}

	public Point2D getLocation(Unit unit)
	{
		return new Point2D.Double(getX(unit), getY(unit));
	}

	public void setLocation(Point2D p)
	{
		setLocation(p, Length.PIXEL);
	}

	public void setLocation(Point2D p, Unit unit)
	{
		setX(p.getX(), unit);
		setY(p.getY(), unit);
	}

	public Point2D getFixedPoint()
	{
		return getFixedPoint(Length.PIXEL);
	}

	public Point2D getFixedPoint(Unit unit)
	{
		return new Point2D.Double(this.xFixedPointLength.in(unit).doubleValue(), this.yFixedPointLength
				.in(unit).doubleValue());
	}

	public void setFixedPoint(double x, double y)
	{
		setFixedPoint(x, y, Length.PIXEL);
	}

	public void setFixedPoint(double x, double y, Unit unit)
	{
		this.xFixedPointLength.set(x, unit);
		this.yFixedPointLength.set(y, unit);
	}

	public void setFixedPoint(Point2D p)
	{
		// Unlike the other setters, this Point2D form has no unit overload and always reads p in
		// pixels.
		setFixedPoint(p.getX(), p.getY());
	}

	public double getRotationAngle()
	{
		return getRotationAngle(Angle.DEGREE);
	}

	public double getRotationAngle(Unit unit)
	{
		return this.rotationAngle.in(unit).doubleValue();
	}

	public void setRotationAngle(double angle)
	{
		setRotationAngle(angle, Angle.DEGREE);
	}

	public void setRotationAngle(double angle, Unit unit)
	{
		this.rotationAngle.set(angle, unit);
	}

	public boolean isEditable()
	{
		return this.editable;
	}

	public void setEditable(boolean b)
	{
		this.editable = b;
	}

	public boolean isResizable()
	{
		return this.resizable;
	}

	public void setResizable(boolean b)
	{
		this.resizable = b;
	}

	public boolean isMovable()
	{
		return this.movable;
	}

	public void setMovable(boolean b)
	{
		this.movable = b;
	}

	public void setRotateEnabled(boolean b)
	{
		this.rotateEnabled = b;
	}

	public boolean isRotateEnabled()
	{
		return this.rotateEnabled;
	}

	public void setZoomEnabled(boolean b)
	{
		this.zoomEnabled = b;
	}

	public boolean isZoomEnabled()
	{
		return this.zoomEnabled;
	}

	public void setVisible(boolean b)
	{
		this.visible = b;
	}

	public boolean isVisible()
	{
		return this.visible;
	}

	protected CompositeSymbol parent;
	protected Length xLength;
	protected Length yLength;
	protected Length xFixedPointLength;
	protected Length yFixedPointLength;
	protected Angle rotationAngle;
	/**
	 * Every flag starts true, so a new symbol can be edited, resized, moved, rotated and zoomed,
	 * and is shown.
	 */
	private boolean editable = true;
	private boolean resizable = true;
	private boolean movable = true;
	private boolean rotateEnabled = true;
	private boolean zoomEnabled = true;
	private boolean visible = true;
}
