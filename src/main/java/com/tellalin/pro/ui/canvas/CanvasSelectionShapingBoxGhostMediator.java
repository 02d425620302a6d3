/*
 * Configures the shaping box ghost renderer component of a canvas to show a given ghost shape.
 */
package com.tellalin.pro.ui.canvas;

import java.awt.Component;
import java.awt.Shape;

public interface CanvasSelectionShapingBoxGhostMediator {

	public void prepareCanvasSelectionShapingBoxGhostRenderer(
			Canvas canvas, Shape ghostShape,
			Component canvasSelectionShapingBoxGhostRenderer);

}
