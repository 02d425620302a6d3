package com.tellalin.pro.ui.plaf;

import java.awt.Component;

import javax.swing.plaf.ComponentUI;

/**
 * This class defines the methods implemented by UI for Graph.
 */
public abstract class GraphUI extends ComponentUI
{
    /**
     * Each element can have a normal, a selection and a ghost component.
     */
    public abstract Component getComponent (Object element);
    public abstract Component getSelectionComponent (Object element);
    public abstract Component getGhostComponent (Object element);
    public abstract Object getElement (Component uiComp);
}
