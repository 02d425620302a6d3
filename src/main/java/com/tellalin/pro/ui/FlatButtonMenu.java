/*
 * Gives a ButtonMenu a flat look by hiding its border at rest and painting it only while the mouse
 * hovers over or presses an enabled button. A mouse listener added in the constructor switches
 * between the shared raised and lowered borders.
 */
package com.tellalin.pro.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.UIManager;
import javax.swing.plaf.ButtonUI;

public class FlatButtonMenu extends ButtonMenu
{
	/**
	 * Static, so one pair of border objects serves every FlatButtonMenu.
	 */
	protected static ThinBevelBorder raisedBorder = new ThinBevelBorder(ThinBevelBorder.RAISED);
	protected static ThinBevelBorder loweredBorder = new ThinBevelBorder(ThinBevelBorder.LOWERED);

	public FlatButtonMenu()
	{
		this("");
	}

	public FlatButtonMenu(String text)
	{
		super(text);
		setBorderPainted(false);
		// The raised border is set while painting is still off, so the first hover only has to
		// turn painting on.
		setBorder(raisedBorder);
		addListeners();
	}

	public void updateUI() {
		setUI((ButtonUI) UIManager.getUI(this));
	}

	protected void addListeners()
	{
		addMouseListener(new MouseAdapter()
		{
			public void mouseEntered(MouseEvent e)
			{
				if (isEnabled())
				{
					setBorder(raisedBorder);
					setBorderPainted(true);
				}
				else
				{
					setBorderPainted(false);
				}
			}

			public void mouseExited(MouseEvent e)
			{
				setBorderPainted(false);
			}

			public void mousePressed(MouseEvent e)
			{
				if (isEnabled())
				{
					setBorder(loweredBorder);
					setBorderPainted(true);
				}
				else
				{
					setBorderPainted(false);
				}
			}

			// Swing sends clicked after released, so this restores the raised border that
			// mouseReleased just hid.
			public void mouseClicked(MouseEvent e)
			{
				if (isEnabled())
				{
					setBorder(raisedBorder);
					setBorderPainted(true);
				}
				else
				{
					setBorderPainted(false);
				}
			}

			public void mouseReleased(MouseEvent e)
			{
				setBorderPainted(false);
			}
		});
	}
}
