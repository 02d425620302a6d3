/*
 * Base Swing component holding a CanvasModel; replacing it fires a bound "model" property change,
 * and null is refused.
 */
package com.tellalin.pro.ui.canvas;

import javax.swing.JComponent;

public abstract class AbstractCanvas extends JComponent {
    public static final String MODEL_PROPERTY = "model";

    public void setModel(CanvasModel model) {
        if (model == null) throw new IllegalArgumentException("Cannot set model to null");
        Object oldValue = this.model;
        this.model = model;
        // Listeners get the previous model as the old value, which is null on the first set.
        firePropertyChange(MODEL_PROPERTY, oldValue, model);
    }
        
    public CanvasModel getModel() {
        return model;
    }
    
    protected CanvasModel model;
}
