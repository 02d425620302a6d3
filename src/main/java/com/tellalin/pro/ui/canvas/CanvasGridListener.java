/*
 * Callbacks for grid changes; which CanvasGridEvent fields are set depends on the constructor
 * used.
 */
package com.tellalin.pro.ui.canvas;

import java.util.EventListener;

public interface CanvasGridListener extends EventListener {

	public void visibleStateChanged(CanvasGridEvent event);

	public void horizontalSpacingChanged(CanvasGridEvent event);

	public void verticalSpacingChanged(CanvasGridEvent event);

}
