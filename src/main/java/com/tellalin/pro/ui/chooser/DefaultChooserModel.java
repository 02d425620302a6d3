package com.tellalin.pro.ui.chooser;

import java.util.Vector;

import javax.swing.DefaultComboBoxModel;

/**
 * <p>
 * This class implements the <code>ChooserModel</code> interface by subclassing
 * DefaultComboBoxModel.
 * </p>
 */
public class DefaultChooserModel extends DefaultComboBoxModel
	implements ChooserModel {
	/**
	 * Constructs a DefaultChooserModel.
	 */
	public DefaultChooserModel() { }

	/**
	 * Constructs a DefaultChooserModel.
	 */
	public DefaultChooserModel(Vector v) {
		// DefaultComboBoxModel selects the first element when the Vector is non-empty.
		super(v);
	}

	/**
	 * Construct a DefaultChooserModel.
	 */
	public DefaultChooserModel(Object[] items) {
	// The first item becomes selected if the array is non-empty.
	super(items);
	}
}
