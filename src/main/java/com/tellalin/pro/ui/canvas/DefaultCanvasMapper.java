/*
 * Converts between model lengths and screen pixels by multiplying or dividing by a scale factor.
 * The conversions read the scale from the canvas passed in, not from this mapper's own scaleFactor
 * field. The Unit overloads go through a single reused Length instance.
 */
package com.tellalin.pro.ui.canvas;

import com.dautelle.quantity.Length;
import com.dautelle.units.Unit;

public class DefaultCanvasMapper implements CanvasMapper {

    public DefaultCanvasMapper() {
    }

    public double getScaleFactor() {
        return scaleFactor;
    }

    public void setScaleFactor(double scaleFactor) {
        if (scaleFactor <= 0.0d) {
            throw new IllegalArgumentException("Negative or Zero scale factor.");
        }
        this.scaleFactor = scaleFactor;
    }

    public int convertLengthToPixels(Canvas canvas, double length) {
        // For example, length 12.4 at scale 2 is 24.8, which rounds to 25 pixels.
        double lengthPixels = length * canvas.getScaleFactor();
        return (int) Math.round(lengthPixels);
    }

    public int convertLengthToPixels(Canvas canvas, double length, Unit lengthUnit) {
        this.length.set(length, lengthUnit);
        double lengthPixels = this.length.in(Length.PIXEL).doubleValue() * canvas.getScaleFactor();
        return (int) Math.round(lengthPixels);
    }

    public double convertPixelsToLength(Canvas canvas, int lengthPixels) {
        // For example, 30 pixels at scale 1.5 give a length of 20.
        return lengthPixels / canvas.getScaleFactor();
    }

    public double convertPixelsToLength(Canvas canvas, int lengthPixels, Unit lengthUnit) {
        length.set(lengthPixels, Length.PIXEL);
        length.divide(canvas.getScaleFactor());
        return length.in(lengthUnit).doubleValue();
    }

    Length length = new Length(0.0d, Length.PIXEL);
    double scaleFactor = 1.0d;
}
