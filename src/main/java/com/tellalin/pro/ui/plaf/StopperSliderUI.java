package com.tellalin.pro.ui.plaf;

import javax.swing.plaf.ComponentUI;

/**
 * StopperSlider UI principal class.
 * All SliderUI of StopperSlider must implements this.
 */
public abstract class StopperSliderUI extends ComponentUI
{
}
