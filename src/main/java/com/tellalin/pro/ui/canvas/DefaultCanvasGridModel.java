/*
 * Holds grid visibility and the horizontal and vertical spacing as Length quantities, and tells
 * registered listeners about each change. Every setter stores its value and then fires a matching
 * event. The int setters and getters work in pixels, while the Unit overloads store and read
 * spacing in any length unit the quantity library converts. The listener list is created on the
 * first add, so a removal before any add is rejected.
 */
package com.tellalin.pro.ui.canvas;

import com.dautelle.quantity.Length;
import com.dautelle.units.Unit;

import java.util.Vector;

public class DefaultCanvasGridModel implements CanvasGridModel {
    /**
     * Both spacings start at 10 pixels. No event reaches anyone here, because no listener can be
     * registered yet.
     */
    public DefaultCanvasGridModel() {
        setHorizontalSpacing(10);
        setVerticalSpacing(10);
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * The event fires on every call, even when the value does not change.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
        fireGridVisibleChanged(visible);
    }

    public int getHorizontalSpacing() {
        // The stored length is converted to pixels and returned as an int, whatever unit it was
        // set in.
        return horizontalSpacing.in(Length.PIXEL).intValue();
    }

    public double getHorizontalSpacing(Unit unit) {
        return horizontalSpacing.in(unit).doubleValue();
    }

    public void setHorizontalSpacing(int pixelSpacing) {
        setHorizontalSpacing(pixelSpacing, Length.PIXEL);
    }

    /**
     * Listeners receive the value and unit exactly as passed, not the pixel equivalent.
     */
    public void setHorizontalSpacing(double horizontalSpacing, Unit unit) {
        this.horizontalSpacing.set(horizontalSpacing, unit);
        fireGridHorizontalSpacingChanged(horizontalSpacing, unit);
    }

    public int getVerticalSpacing() {
        return verticalSpacing.in(Length.PIXEL).intValue();
    }

    public double getVerticalSpacing(Unit unit) {
        return verticalSpacing.in(unit).doubleValue();
    }

    public void setVerticalSpacing(int pixelSpacing) {
        setVerticalSpacing(pixelSpacing, Length.PIXEL);
    }

    public void setVerticalSpacing(double verticalSpacing, Unit unit) {
        this.verticalSpacing.set(verticalSpacing, unit);
        fireGridVerticalSpacingChanged(verticalSpacing, unit);
    }

    /**
     * The same listener may be added more than once and is then notified once per entry.
     */
    public void addCanvasGridListener(CanvasGridListener listener) {
        if (listener != null) {
            if (listeners == null) {
                listeners = new Vector();
            }
            listeners.addElement(listener);
        } else {
            throw new IllegalArgumentException("Cannot add null listener.");
        }
    }

    /**
     * Only the first matching entry is dropped. Once the list exists, removing a listener that was
     * never added does nothing.
     */
    public void removeCanvasGridListener(CanvasGridListener listener) {
        if (listener != null) {
            if (listeners != null) {
                listeners.removeElement(listener);
            } else {
                throw new IllegalArgumentException("Cannot remove from empty list.");
            }
        } else {
            throw new IllegalArgumentException("Cannot remove null listener.");
        }
    }

    /**
     * One event object is built on the first listener and shared with the rest. The listener count
     * is read once, before the loop.
     */
    protected void fireGridVisibleChanged(boolean visible) {
        if (listeners == null) return;
        int n = listeners.size();
        if (n == 0) return;

        CanvasGridEvent event = null;
        for (int i = 0; i < n; i++) {
            CanvasGridListener cgl = (CanvasGridListener) listeners.get(i);

            if (event == null) {
                event = new CanvasGridEvent(this, visible);
            }

            cgl.visibleStateChanged(event);
        }
    }

    protected void fireGridHorizontalSpacingChanged(double horizontalSpacing, Unit unit) {
        if (listeners == null) return;
        int n = listeners.size();
        if (n == 0) return;

        CanvasGridEvent event = null;
        for (int i = 0; i < n; i++) {
            CanvasGridListener cgl = (CanvasGridListener) listeners.get(i);

            if (event == null) {
                event = new CanvasGridEvent(this, horizontalSpacing, unit);
            }

            cgl.horizontalSpacingChanged(event);
        }
    }

    protected void fireGridVerticalSpacingChanged(double verticalSpacing, Unit unit) {
        if (listeners == null) return;
        int n = listeners.size();
        if (n == 0) return;

        CanvasGridEvent event = null;
        for (int i = 0; i < n; i++) {
            CanvasGridListener cgl = (CanvasGridListener) listeners.get(i);

            if (event == null) {
                event = new CanvasGridEvent(this, verticalSpacing, unit);
            }

            cgl.verticalSpacingChanged(event);
        }
    }

    /**
     * These zero spacings hold only until the constructor sets both to 10 pixels.
     */
    private Length horizontalSpacing = new Length(0.0, Length.PIXEL);
    private Length verticalSpacing = new Length(0.0, Length.PIXEL);
    private boolean visible = true;
    private Vector listeners = null;
}
