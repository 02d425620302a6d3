package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.ui.plaf.bose.BoseLookAndFeel;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * Fixed 14x14 check mark, drawn in the Graphics' current color unless the component is disabled.
 */
public class CheckMarkIcon implements Icon 
{
	private int controlSize = 14;

	/**
	 * Draw the icon at the specified location.  Icon implementations
	 * may use the Component argument to get properties useful for
	 * painting, e.g. the foreground or background color.
	 */
	public void paintIcon(Component c, Graphics g, int x, int y) 
	{
		if (!c.isEnabled()) {
		// Use the disabled color if not enabled
			g.setColor(BoseLookAndFeel.getControlDisabled());
		}
		// Short stroke, then two parallel lines one pixel apart that form the thicker long stroke.
		g.fillRect(x + 4, y + 5, 2, 5);
		g.drawLine(x + 6, y + 7, x + 10, y + 3);
		g.drawLine(x + 6, y + 8, x + 10, y + 4);
	}	// paintIcon
	
	/**
	 * Returns the icon's width.
	 *
	 * @return  an int specifying the fixed width of the icon.
	 */
	public int getIconWidth() 
	{
		return controlSize;
	}
	
	/**
	 * Returns the icon's height.
	 *
	 * @return  an int specifying the fixed height of the icon.
	 */
	public int getIconHeight() 
	{
		return controlSize;
	}
	
}	// class CheckMarkIcon
