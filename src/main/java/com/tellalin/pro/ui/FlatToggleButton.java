/*
 * A JToggleButton whose border follows its selection: lowered and painted while selected, raised
 * and hidden when not. setSelected and an item listener on the model both apply this look, so
 * selection changes that go straight to the model also show. A mouse listener adds hover and press
 * feedback. Entering an enabled button paints the border that matches its state, pressing previews
 * the opposite one, and leaving or releasing returns to the look for the current selection.
 */
package com.tellalin.pro.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JToggleButton;
import javax.swing.UIManager;
import javax.swing.plaf.ButtonUI;

public class FlatToggleButton extends JToggleButton
{
	protected static ThinBevelBorder raisedBorder = new ThinBevelBorder(ThinBevelBorder.RAISED);
	protected static ThinBevelBorder loweredBorder = new ThinBevelBorder(ThinBevelBorder.LOWERED);

	public FlatToggleButton()
	{
		this(null, null, false);
	}

	public FlatToggleButton(Action a)
	{
		this();
		setAction(a);
	}

	public FlatToggleButton(Icon icon)
	{
		this(null, icon, false);
	}

	public FlatToggleButton(String text)
	{
		this(text, null, false);
	}

	public FlatToggleButton(String text, boolean selected)
	{
		this(text, null, selected);
	}

	public FlatToggleButton(Icon icon, boolean selected)
	{
		this(null, icon, selected);
	}

	public FlatToggleButton(String text, Icon icon)
	{
		this(text, icon, false);
	}

	public FlatToggleButton(String text, Icon icon, boolean selected)
	{
		super(text, icon, selected);
		// Applies the border for the initial state here because the item listener is only attached
		// on the next line.
		setSelected(selected);
		addListeners();
	}

	public void updateUI() {
		setUI((ButtonUI) UIManager.getUI(this));
	}

	/**
	 * Reads isSelected() after super rather than b, so the border follows the state the model
	 * actually took.
	 */
	public void setSelected(boolean b)
	{
		super.setSelected(b);
		if (isSelected())
		{
			setBorder(loweredBorder);
			setBorderPainted(true);
		}
		else
		{
			setBorder(raisedBorder);
			setBorderPainted(false);
		}
	}

	protected void addListeners()
	{
		// Clicks and ButtonGroups change the model directly without calling setSelected, so this
		// listener keeps the border in step for those changes.
		getModel().addItemListener(new ItemListener()
		{
			public void itemStateChanged(ItemEvent e)
			{
				switch (e.getStateChange())
				{
					case ItemEvent.SELECTED: {
						setBorder(loweredBorder);
						setBorderPainted(true);
						break;
					}
					case ItemEvent.DESELECTED: {
						setBorder(raisedBorder);
						setBorderPainted(false);
						break;
					}
				}
			}
		});

		addMouseListener(new MouseAdapter()
		{
			public void mouseEntered(MouseEvent e)
			{
				if (isEnabled())
				{
					if (isSelected())
					{
						setBorder(loweredBorder);
						setBorderPainted(true);
					}
					else
					{
						setBorder(raisedBorder);
						setBorderPainted(true);
					}
				}
				else
				{
					setBorderPainted(false);
				}
			}

			// There is no enabled check here, so a selected button keeps its lowered border on
			// exit even while disabled.
			public void mouseExited(MouseEvent e)
			{
				if (isSelected())
				{
					setBorder(loweredBorder);
					setBorderPainted(true);
				}
				else
				{
					setBorderPainted(false);
				}
			}

			// Shows the opposite of the current state while the button is held: a selected button
			// looks raised and an unselected one lowered.
			public void mousePressed(MouseEvent e)
			{
				if (isEnabled())
				{
					if (isSelected())
					{
						setBorder(raisedBorder);
						setBorderPainted(true);
					}
					else
					{
						setBorder(loweredBorder);
						setBorderPainted(true);
					}
				}
				else
				{
					setBorderPainted(false);
				}
			}

			// This arrives after release, when the model has already toggled, so the border
			// matches the new state and stays painted under the pointer.
			public void mouseClicked(MouseEvent e)
			{
				if (isEnabled())
				{
					if (isSelected())
					{
						setBorder(loweredBorder);
						setBorderPainted(true);
					}
					else
					{
						setBorder(raisedBorder);
						setBorderPainted(true);
					}
				}
				else
				{
					setBorderPainted(false);
				}
			}

			public void mouseReleased(MouseEvent e)
			{
				if (isSelected())
				{
					setBorder(loweredBorder);
					setBorderPainted(true);
				}
				else
				{
					setBorderPainted(false);
				}
			}
		});
	}
}
