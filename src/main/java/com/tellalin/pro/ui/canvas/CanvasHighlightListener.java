/*
 * Notified with a CanvasHighlightEvent when the highlighted elements change.
 */
package com.tellalin.pro.ui.canvas;

import java.util.EventListener;

public interface CanvasHighlightListener extends EventListener {

	public void highlightChanged(CanvasHighlightEvent event);

}
