package com.tellalin.pro.ui;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

public class MultiLineLabel extends JLabel
{

	public static final String JUSTIFICATION_PROPERTY = "justification";
	public static final String TEXT_AND_ICON_ANCHORED_PROPERTY = "textAndIconAnchored";

	private int justification = SwingConstants.LEFT;
	private boolean anchored = false;

	static
	{
		// Runs once when the class loads, so the delegate is registered before any instance asks
		// UIManager for it. This overwrites any delegate already registered under this key.
		UIManager.put("MultiLineLabelUI", "com.tellalin.pro.ui.plaf.basic.BasicMultiLineLabelUI");
	}

	public MultiLineLabel()
	{
		this(null, null);
	}

	public MultiLineLabel(String text, Icon icon)
	{
		super(text, icon, SwingConstants.LEFT);
		// The label anchors to the top, and its text sits to the left of the icon, with the text
		// starting at the top.
		setVerticalAlignment(TOP);
		setHorizontalTextPosition(LEFT);
		setVerticalTextPosition(TOP);

	}

	/**
	 * Returns the justification of text for this label.
	 *
	 * @return The justification value (LEFT, RIGHT, CENTER, or FULL).
	 */
	public int getJustification()
	{
		return (justification);
	}

	/**
	 * Sets the justification of text for this label.
	 *
	 * @param    The justification value - LEFT, RIGHT, CENTER, or FULL.
	 */
	public void setJustification(int newJustification)
	{
		int oldValue = justification;
		justification = newJustification;
		// Any int is stored; no check limits it to LEFT, RIGHT, CENTER or FULL. Listeners always
		// receive the old and new values under JUSTIFICATION_PROPERTY.
		firePropertyChange(JUSTIFICATION_PROPERTY, oldValue, newJustification);
	}

	/**
	 * Returns the anchored property. The default value is false.
	 *
	 * @return If the text on the left of the ellipsis will be the same as
	 * from the beginning of the text, (as if there were no ellipsis) and, to
	 * have the associated icon appear to be fixed in location, rather than
	 * position relative to the text, boolean true is returned. Otherwise
	 * boolean false is returned.
	 */
	public boolean isTextAndIconAnchored()
	{
		return (anchored);
	}

	/**
	 * Sets the anchored property.
	 *
	 * @param    The anchored property.
	 */
	public void setTextAndIconAnchored(boolean newAnchoredValue)
	{
		boolean oldValue = anchored;
		anchored = newAnchoredValue;
		firePropertyChange(TEXT_AND_ICON_ANCHORED_PROPERTY, oldValue, newAnchoredValue);
	}

	/**
	 * Returns the UI delegate class ID.
	 *
	 * @return A String indicating the UI delegate class ID String.
	 */
	public String getUIClassID()
	{
		// Must match the key registered in the static block, or UIManager.getUI finds no delegate.
		return "MultiLineLabelUI";
	}
}
