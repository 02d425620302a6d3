package com.tellalin.pro.ui.canvas;

import java.awt.Component;

/**
 * CanvasGhostMediator
 * 
 */
public interface CanvasGhostMediator {

	/**
	 * Method prepareCanvasGhostRenderer
	 * 
	 * @param canvas
	 * @param symbol
	 * @param renderer
	 * @param baseRect
	 * @param rect
	 * @param mirrorX
	 * @param mirrorY
	 */
	void prepareCanvasGhostRenderer(Canvas canvas, Object symbol, Component renderer, java.awt.geom.Rectangle2D baseRect, java.awt.geom.Rectangle2D rect, boolean mirrorX, boolean mirrorY );

	/**
	 * Shape-based variant for reshaping. It takes one mirror flag rather than separate X and Y
	 * flags.
	 */
	void prepareCanvasGhostRenderer(Canvas canvas, Object symbol, Component renderer, java.awt.Shape baseShape, java.awt.Shape shape, boolean mirror );
}
