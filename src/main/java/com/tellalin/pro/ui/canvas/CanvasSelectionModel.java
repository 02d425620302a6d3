/*
 * Tracks the selected elements and a mode, ARMED_SELECTION_MODE (0) or SELECTION_MODE (1), bounded
 * by MODE_MIN and MODE_MAX. The selection is extended or replaced together with a mode argument,
 * can be cleared, and is queried per element.
 */
package com.tellalin.pro.ui.canvas;

public interface CanvasSelectionModel {

	public static final String MODE_PROPERTY = "mode";
	public static final String SELECTION_PROPERTY = "selection";

	public static final int ARMED_SELECTION_MODE = 0;
	/**
	 * This is 1 here, whereas CanvasSelectionConstants.SELECTION_MODE is 4, so qualify the name
	 * wherever both interfaces are in scope.
	 */
	public static final int SELECTION_MODE = 1;
	public static final int MODE_MIN = ARMED_SELECTION_MODE;
	public static final int MODE_MAX = SELECTION_MODE;

	public int getMode();

	public void setMode(int mode);

	public Object[] getSelection();

	public boolean isSelected(Object element);

	public void extendSelection(Object[] elements, int mode);

	public void extendSelection(Object element, int mode);

	public void setSelection(Object[] elements, int mode);

	public boolean isSelectable(Object element);

	public void clearSelection();

	public boolean isSelectionEmpty();

	public void addCanvasSelectionListener(CanvasSelectionListener listener);

	public void removeCanvasSelectionListener(CanvasSelectionListener listener);

}
