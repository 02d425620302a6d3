/*
 * Swing component base that holds the GraphModel a graph draws from and reports each model swap as
 * a "model" property change.
 */
package com.tellalin.pro.ui.graph;

import javax.swing.JComponent;

/**
 * AbstractGraph is a base class for all Swing graph classes.
 */
public abstract class AbstractGraph extends JComponent {

    public static final String MODEL_PROPERTY = "model";
    protected GraphModel model;

    public void setModel(GraphModel model) {
        // A null model is refused, so once one is set, model is never null again.
        if (model == null) {
            throw new IllegalArgumentException("Cannot set model to null");
        }
        Object oldValue = this.model;
        this.model = model;
        firePropertyChange(MODEL_PROPERTY, oldValue, model);
    }

    public GraphModel getModel() {
        return model;
    }
}
