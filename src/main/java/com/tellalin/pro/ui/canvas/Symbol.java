package com.tellalin.pro.ui.canvas;

import com.dautelle.units.Unit;

import java.awt.geom.Point2D;

/**
 * A Symbol is an Object exposed within a Canvas. This Object is specifically
 * constructed to represent real world entities such as a room in a building.
 *
 */

public interface Symbol extends Cloneable
{
    /**
     * This is redeclared public because Object.clone is protected. Cloneable alone would not let
     * callers clone through this interface.
     */
    public Object clone();

    public CompositeSymbol getParent();

    public double getX();
    public double getX(Unit canvasFixedPointUnit);
    public void setX(double x);
    public void setX(double x, Unit canvasFixedPointUnit);

    public double getY();
    public double getY(Unit canvasFixedPointUnit);
    public void setY(double y);
    public void setY(double y, Unit canvasFixedPointUnit);

    public Point2D getLocation();
    public Point2D getLocation(Unit canvasFixedPointUnit);

    /**
     * Returns the fixed point of the coordinate system in which
     * this Symbol is drawn. By default this is the origin of
     * the parent canvas. This system can be changed to
     * any other point within the drawing as long as it is known by
     * the implementor.
     * @return the (x,y) coordinates of the fixed point of this Symbol's
     * coordinate system.
     */
    public Point2D getFixedPoint();
    /**
     * Setting the fixed point moves the origin of the coordinate system this symbol is drawn in,
     * not the symbol's own x and y.
     */
    public void setFixedPoint(double x, double y);
    public void setFixedPoint(double x, double y, Unit canvasFixedPointUnit);
    public Point2D getFixedPoint(Unit canvasFixedPointUnit);

    public double getRotationAngle();
    public double getRotationAngle(Unit rotationAngleUnit);
    public void setRotationAngle(double rotationAngle);
    public void setRotationAngle(double rotationAngle, Unit rotationAngleUnit);

    /**
     * Sets whether this symbol can be edited by the Canvas editor.
     * This is typically used to protect select symbols from modification.
     */
    public void setEditable(boolean isEditable);
    /**
     * When false, the Canvas editor is meant to leave this symbol unmodified.
     */
    public boolean isEditable();

    public void setResizable(boolean resizable);
    public boolean isResizable();

    public void setMovable(boolean movable);
    public boolean isMovable();

    public void setRotateEnabled(boolean rotateEnabled);
    public boolean isRotateEnabled();

    public void setZoomEnabled(boolean zoomEnabled);
    public boolean isZoomEnabled();

    public void setVisible(boolean visible);
    public boolean isVisible();
}
