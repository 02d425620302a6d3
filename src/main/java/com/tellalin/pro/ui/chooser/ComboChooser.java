package com.tellalin.pro.ui.chooser;

import javax.swing.JComboBox;

/**
 * <p>
 * This class implements the <code>Chooser</code> interface by subclassing
 * {@link JComboBox}. It still has all functionalities of JComboBox.
 * </p>
 * <p>
 * It is only a very thin wrapper.
 * </p>
 */
public class ComboChooser extends JComboBox implements Chooser {

	public void setChooserModel(ChooserModel model) {
		setModel(model);
	}

	/**
	 * Throws ClassCastException if a plain ComboBoxModel was set through setModel.
	 */
	public ChooserModel getChooserModel() {
		return (ChooserModel)getModel();
	}
}
