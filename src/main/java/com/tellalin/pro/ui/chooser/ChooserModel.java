package com.tellalin.pro.ui.chooser;

import javax.swing.ComboBoxModel;

/**
 * <p>
 * This interface defines the methods required for a data model to be used by a
 * <code>Chooser</code>. <code>ChooserModel</code> is equivalent to
 * {@link javax.swing.ComboBoxModel}.
 * </p>
 * <p>
 * A {@link DefaultChooserModel} which is implementing this interface can be
 * found in this package.
 * </p>
 */
public interface ChooserModel extends ComboBoxModel {
}
