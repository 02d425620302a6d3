package com.tellalin.pro.ui.canvas;

import com.dautelle.units.Unit;

import java.awt.Shape;

/**
 * Provides definition of an object that exposes a Shape.
 * This Shape will typically indicate or represent a physical location in Drawing Space.
 *
 */
public interface Shapable
{
    /**
     * Get this Shapable's shape with respect to its parent's "fixed point". This shape
     * is expressed in the same coordinate system that is used to define the Shapable's location.
     * Note that the shape's coordinate system may be different from the Dawing's coordinate system.
     * Returns the outline of this Shapable in the coordinate system of this Shapable.
     *
     * @return the requested Shape.
     */
    public Shape getShape();

    /**
     * Get this Shapable's shape with respect to a specified canvas "fixed point". This shape
     * is expressed in the same coordinate system that is used to define the Shapable's location.
     * Note that the shape's coordinate system may be different from the Dawing's coordinate system.
     * Returns the outline of this Shapable in the coordinate system of this shape.
     *
     * @return the requested Shape.
     */
    public Shape getShape(Unit canvasFixedPointUnit);

    /**
     * Sets the Shape that defines this Shapable's appearance. This Shape is expressed within the
     * same coordinate system that is used to define the Shapable's location.
     * Note that the shape's coordinate system may be different from the Dawing's coordinate system.
     */
    public void setShape(Shape newShape);

    /**
     * Sets the Shape that defines this Shapable's appearance. This Shape is expressed within the
     * same coordinate system that is used to define the Shapable's location.
     * Note that the shape's coordinate system may be different from the Dawing's coordinate system.
     */
    public void setShape(Shape newShape, Unit canvasFixedPointUnit);
}
