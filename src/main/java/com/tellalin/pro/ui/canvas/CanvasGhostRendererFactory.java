package com.tellalin.pro.ui.canvas;

import java.awt.Component;

/**
 * CanvasGhostRendererFactory
 * 
 */
public interface CanvasGhostRendererFactory {

	/**
	 * createCanvasGhostRenderer
	 * 
	 * @param canvas	the canvas
	 * @param symbol	the symbol
	 * 
	 * @return  a Component
	 */
	Component createCanvasGhostRenderer(Canvas canvas, Object symbol);
}
