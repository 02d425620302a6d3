/*
 * Reports this subclass of the Swing Mac look and feel as supported on any platform.
 */
package com.tellalin.pro.ui.plaf.mac;

public class MacLookAndFeel extends com.sun.java.swing.plaf.mac.MacLookAndFeel
{
	public boolean isSupportedLookAndFeel()
   {
		return true;
   }
}
