package com.tellalin.pro.ui;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPopupMenu;

/**
 * A button with its own popup. Components added to the button go into the popup, and a click
 * shows the popup below the button.
 */
public class ButtonMenu extends JButton
{
	protected JPopupMenu popupMenu = new JPopupMenu();

	public ButtonMenu()
	{
		this(null);
	}

	public ButtonMenu(String text)
	{
		super(text);
		addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				setPopupMenuVisible(true);
			}
		});
	}

	/**
	 * Adds the component to the popup, not to the button.
	 */
	public Component add(Component component)
	{
		return popupMenu.add(component);
	}

	public void setPopupMenuVisible(boolean visible)
	{
		if (visible)
			popupMenu.show(this, 0, getHeight());
		else
			popupMenu.setVisible(false);
	}
}
