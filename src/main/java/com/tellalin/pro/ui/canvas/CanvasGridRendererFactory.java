/*
 * Creates the AWT component that draws the grid for a given canvas.
 */
package com.tellalin.pro.ui.canvas;

import java.awt.Component;

public interface CanvasGridRendererFactory {

	public Component createCanvasGridRenderer(Canvas canvas);

}
