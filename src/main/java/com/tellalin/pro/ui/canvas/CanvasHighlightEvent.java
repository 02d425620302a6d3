/*
 * Passes the elements of a highlight change to listeners; getElements returns the same array the
 * constructor received.
 */
package com.tellalin.pro.ui.canvas;

import java.util.EventObject;

@SuppressWarnings("serial")
public class CanvasHighlightEvent extends EventObject {

	private Object[] elements;

	public CanvasHighlightEvent(Object source, Object[] elements) {
		super(source);
		this.elements = elements;
	}

	public Object[] getElements() {
		return elements;
	}

}
