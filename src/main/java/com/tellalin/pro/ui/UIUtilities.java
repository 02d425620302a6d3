package com.tellalin.pro.ui;

import java.awt.Window;

/**
 * Static helpers for windows.
 */
public class UIUtilities
{
	/**
	 * Centers the window on the screen at its current size.
	 */
	public static void centerOnScreen(Window window)
	{
		window.setLocationRelativeTo(null);
	}
}
