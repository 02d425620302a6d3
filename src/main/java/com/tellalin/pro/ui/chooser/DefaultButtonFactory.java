/*
 * Turns each chooser item into a button of one kind, fixed at construction, labelled with the
 * item's text and also showing the item as an icon when it is one.
 */
package com.tellalin.pro.ui.chooser;

import com.tellalin.pro.ui.FlatToggleButton;

import java.awt.Container;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JRadioButton;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

/**
 * This class creates simple JToggleButtons, JRadioButtons, JCheckBoxes or one of its own buttons.
 */
public class DefaultButtonFactory implements ButtonFactory {

	public final static int TOGGLE = 0;
	public final static int RADIO = 1;
	public final static int CHECKBOX = 2;
	public final static int FLAT_TOGGLE = 3;

	private int type;

	public DefaultButtonFactory() {
		this(TOGGLE);
	}

	public DefaultButtonFactory(int buttonType) {
		type = buttonType;
	}

	public JToggleButton createButton(Container parent, Object data) {
		JToggleButton button = null;
		// TOGGLE and any unknown type code both leave button null and fall through to a plain
		// JToggleButton; type 7, for example, yields a JToggleButton.
		switch (type) {
						case TOGGLE:
							break;
						case RADIO:
							button = new JRadioButton(data.toString());
							break;
						case CHECKBOX:
							button = new JCheckBox(data.toString());
							break;
						case FLAT_TOGGLE:
							button = new FlatToggleButton(data.toString());
							break;
					}
		if (button == null) {
			button = new JToggleButton(data.toString());
		}
		// Icon items keep their toString text as the label, shown left aligned beside the icon.
		if (data instanceof Icon) {
			button.setIcon((Icon)data);
			button.setHorizontalAlignment(SwingConstants.LEFT);
		}
		return button;
	}

	public int getButtonType() {
		return type;
	}

}
