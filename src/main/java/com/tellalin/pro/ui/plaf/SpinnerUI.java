package com.tellalin.pro.ui.plaf;

import javax.swing.plaf.ComponentUI;

/**
 * SpinnerUI principal class.
 * All SpinnerUI of Spinner must implements this.
 */
public abstract class SpinnerUI extends ComponentUI
{
}
