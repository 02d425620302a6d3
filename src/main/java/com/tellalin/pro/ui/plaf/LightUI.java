package com.tellalin.pro.ui.plaf;

import javax.swing.plaf.ComponentUI;

/**
 * Light UI principal class.
 * All LightUI of Light must implements this.
 */
public abstract class LightUI extends ComponentUI
{
}
