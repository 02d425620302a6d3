/*
 * Builds each chooser toggle button as a new PRadioButton labelled with the data object's string
 * form.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.ui.chooser.ButtonFactory;

import java.awt.Container;

import javax.swing.JToggleButton;

/**
 * Factory for creating main toggle buttons as PRadioButtons.
 */
public class PRadioButtonFactory implements ButtonFactory
{
	/**
	 * The parent container is not used, and null data throws a NullPointerException from toString.
	 */
	public JToggleButton createButton(Container parent, Object data)
	{
		JToggleButton button = 
			new PRadioButton(data.toString());
     
		return button;
	}
}
