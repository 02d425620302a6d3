/*
 * Mode codes shared by the bounding and shaping box models; MODE_MIN and MODE_MAX span the codes 0
 * to 4 for range checks.
 */
package com.tellalin.pro.ui.canvas;

public interface CanvasSelectionConstants {

	public static final int GHOST_ARMED_MODE = 0;
	public static final int GHOST_STARTED_MODE = 1;
	public static final int GHOST_MODE = 2;
	public static final int DONE_MODE = 3;
	public static final int SELECTION_MODE = 4;
	public static final int MODE_MIN = GHOST_ARMED_MODE;
	public static final int MODE_MAX = SELECTION_MODE;
	
}
