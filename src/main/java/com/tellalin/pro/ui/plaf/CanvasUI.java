package com.tellalin.pro.ui.plaf;

import java.awt.Component;

import javax.swing.plaf.ComponentUI;

/**
 * Defines the method a Canvas uses to find its symbols.
 */
public abstract class CanvasUI extends ComponentUI
{
    /**
     * Returns the symbol shown by the given component.
     *
     * @param source The Component where the event occured
     */
    public abstract Object getSymbol (Component source);
}
