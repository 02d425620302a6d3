/*
 * Sets up a grid renderer component for a canvas from integer spacings.
 */
package com.tellalin.pro.ui.canvas;

import java.awt.Component;

public interface CanvasGridMediator {

	public void prepareCanvasGridRenderer(Canvas canvas,
			int horizontalSpacing, int verticalSpacing,
			Component canvasGridRenderer);

}
