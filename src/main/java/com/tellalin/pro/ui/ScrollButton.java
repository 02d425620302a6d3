package com.tellalin.pro.ui;

import javax.swing.JButton;
import javax.swing.UIManager;

/**
 * A button object for when a scrolling object needs to be displayed.
 *
 */
public class ScrollButton extends JButton
{
	/** The direction the button is pointing to indicating the direction of scrolling. */
	public static final int LEFT = 0;        //the direction the button is pointing
	/** The direction the button is pointing to indicating the direction of scrolling. */
	public static final int RIGHT = 1;       //the direction the button is pointing

	/** The property name indicating the directon of the button has changed. */
	public static final String DIRECTION_PROPERTY = "direction";
/** The property name indicating the scrolling increment has changed. */
	public static final String SCROLL_INCREMENT_PROPERTY = "scrollIncrement";

	private int direction = LEFT;
	/**
	 * The negative sign pairs with the LEFT default. setDirection flips the sign whenever the
	 * direction changes.
	 */
	private int increment = -8;

	static
	{
		// Registers only if no delegate is set, so a look and feel can install its own first.
		Object defaultUI = UIManager.get("ScrollButtonUI");

		if (defaultUI == null)
			UIManager.put("ScrollButtonUI", "com.tellalin.pro.ui.plaf.basic.BasicScrollButtonUI");
	}

	/** 
	 * Constructs a button with the direction to LEFT.
	 */
	public ScrollButton()
	{
		this(LEFT);
	}

	/**
	 * Constructs a button with the specified direction.
	 *
	 * @param direction The direction the button will point to.
	 */
	public ScrollButton(int direction)
	{
		super();
		// Passing RIGHT flips the default -8 to 8. Passing LEFT leaves -8 unchanged.
		setDirection(direction);
		setOpaque(false);
		// Installs the delegate again now that direction and opacity are set.
		updateUI();
	}

	/**
	 * Returns the direction the current button is pointing to.
	 *
	 * @return The direction of the button.
	 */
	public int getDirection()
	{
		return (direction);
	}

	/**
	 * Sets the direction the current button will point.
	 * Changing the direction also reverses the sign of the scroll increment.
	 *
	 */
	public void setDirection(int direction)
	{
		if (this.direction != direction)
		{
			// The sign flips only on an actual change, and for any new int, not just LEFT or
			// RIGHT. After setScrollIncrement(3), a direction change gives -3. No event is fired
			// for this implied increment change.
			increment = -increment;

			int oldValue = this.direction;
			this.direction = direction;

			firePropertyChange(DIRECTION_PROPERTY, oldValue, this.direction);
		}
	}

	/**
	 * Returns the scrolling increment for each time the button launches a scrolling effect.
	 *
	 * @return The increment in pixel value.
	 */
	public int getScrollIncrement()
	{
		return (increment);
	}

	/**
	 * Sets the scrolling increment.
	 *
	 * @param A negative value to move to the left and a positive value to move to the right.
	 */
	public void setScrollIncrement(int increment)
	{
		int oldValue = this.increment;
		this.increment = increment;

		// The sign is taken as given and is not checked against the current direction.
		firePropertyChange(SCROLL_INCREMENT_PROPERTY, oldValue, this.increment);
	}

	/**
	 * Returns the UI delegate class ID.
	 *
	 * @return A String indicating the UI delegate class ID String.
	 */
	public String getUIClassID()
	{
		return ("ScrollButtonUI");
	}
}
