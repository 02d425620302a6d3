/*
 * Lets a chooser decide how each model item becomes a toggle button.
 */
package com.tellalin.pro.ui.chooser;

import java.awt.Container;

import javax.swing.JToggleButton;

public interface ButtonFactory {
	public JToggleButton createButton(Container parent, Object data);
}
