package com.tellalin.pro.ui.plaf;

import javax.swing.plaf.ComponentUI;

/**
 * MultipleSlider UI principal class.
 * All SliderUI of MultipleSlider must implements this.
 */
public abstract class MultipleSliderUI extends ComponentUI
{
}
