/*
 * Returns a new default-styled selection renderer on each call, ignoring the canvas argument.
 */
package com.tellalin.pro.ui.canvas;

import java.awt.Component;

public class DefaultCanvasSelectionShapingBoxRendererFactory implements CanvasSelectionShapingBoxRendererFactory
{
    public DefaultCanvasSelectionShapingBoxRendererFactory()
    {
    }

    public Component createCanvasSelectionShapingBoxRenderer(Canvas canvas)
    {
        return new DefaultCanvasSelectionShapingBoxRenderer();
    }

}
