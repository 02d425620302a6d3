package com.tellalin.pro.ui;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JPopupMenu;
import javax.swing.JToggleButton;

/**
 * A toggle button with its own popup: the popup is shown below the button while the button is
 * selected, and closing the popup deselects the button. Components added to the button go into
 * the popup.
 */
public class ToggleButtonMenu extends JToggleButton
{
	protected JPopupMenu popupMenu = new JPopupMenu();

	public ToggleButtonMenu()
	{
		addItemListener(new ItemListener()
		{
			public void itemStateChanged(ItemEvent e)
			{
				setPopupMenuVisible(isSelected());
			}
		});
		popupMenu.addPropertyChangeListener("visible", new PropertyChangeListener()
		{
			public void propertyChange(PropertyChangeEvent e)
			{
				if (!popupMenu.isVisible())
					setSelected(false);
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
