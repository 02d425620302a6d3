package com.tellalin.pro.ui;

import java.awt.Paint;

import javax.swing.Icon;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

/**
 * A two-state button that resembles a normal button.
 * Generally, a multiline (hence the class name) toggle button looks pressed when 
 * enabled and selected. This look is provided by its UI delegate
 * com.tellalin.pro.ui.plaf.basic.BasicMultiLineToggleButtonUI.
 *
 */
public class MultiLineToggleButton extends JToggleButton {

	/**
	 * These are the property names fired by the matching setters below. Listeners and the UI
	 * delegate match on these exact strings.
	 */
	public static final String SELECTED_BACKGROUND_PROPERTY = "selectedBackground";
	public static final String SELECTED_FOREGROUND_PROPERTY = "selectedForeground";
	public static final String JUSTIFICATION_PROPERTY = "justification";
	public static final String TEXT_AND_ICON_ANCHORED_PROPERTY = "textAndIconAnchored";
	public static final String LINE_WRAPPED_PROPERTY = "lineWrapped";

	private int justification = SwingConstants.LEFT;
	private Paint selectedBackground;
	private Paint selectedForeground;
	private boolean anchored = false;
	/**
	 * Wrapping is on by default, while the anchored property is off by default.
	 */
	private boolean lineWrapped = true;

	static {
		// Runs once when the class loads. This overwrites any delegate already registered under
		// this key, so a look and feel cannot supply its own beforehand.
		UIManager.put("MultiLineToggleButtonUI", "com.tellalin.pro.ui.plaf.basic.BasicMultiLineToggleButtonUI");
	}

	/** Constructs a multiline toggle button with no text or icon. */
	public MultiLineToggleButton() {
		this(null, null);
	}

	/**
	 * Constructs a multiline toggle button with text.
	 *
	 * @param text The text of the multiline toggle button.
	 */
	public MultiLineToggleButton(String text) {
		this(text, null);
	}

	/**
	 * Constructs a multiline toggle button with an icon and text.
	 *
	 * @param text The text of the multiline toggle button.
	 * @param icon The icon for the multiline toggle button.
	 */
	public MultiLineToggleButton(String text, Icon icon) {
		// The JToggleButton alignment and text-position defaults are kept; this constructor sets
		// nothing else.
		super(text, icon);
	}

	/**
	 * Sets the background color of the multiline toggle button when selected.
	 * The look and feel should not fire a PropertyChangeEvent to update
	 * this value. The look and feel provides the ability to set the selected
	 * background to a non-null value. If the selected background is null,
	 * then the <code>setBackground()</code> method should be used.
	 * The default selected background is null.
	 *
	 * @param paint The new background color for the button, when selected.
	 */
	public void setSelectedBackground(Paint paint)
	{
		Object oldValue = selectedBackground;
		selectedBackground = paint;
		// Null is stored as given and still fires the event. The setter does not fall back to the
		// normal background itself.
		firePropertyChange(SELECTED_BACKGROUND_PROPERTY, oldValue, paint);
	}

	/**
	 * Returns the justification of text for this multiline toggle button.
	 *
	 * @return The justification value (LEFT, RIGHT, CENTER, or FULL).
	 */
	public int getJustification()
	{
		return (justification);
	}

	/**
	 * Sets the justification of text for this multiline toggle button.
	 *
	 * @param The justification value - LEFT, RIGHT, CENTER, or FULL.
	 */
	public void setJustification(int newJustification)
	{
		int oldValue = justification;
		justification = newJustification;
		// Any int is stored; no check limits it to LEFT, RIGHT, CENTER or FULL.
		firePropertyChange(JUSTIFICATION_PROPERTY, oldValue, newJustification);
	}

	/**
	 * Returns the selected background color.
	 *
	 * @return The selected background color.
	 */
	public Paint getSelectedBackground()
	{
		return (selectedBackground);
	}

	/**
	 * Set the foreground color of the multiline toggle button when selected.
	 * The look and feel should not fire a PropertyChangeEvent to update
	 * this value. The look and feel provides the ability to set the selected
	 * foreground to a non-null value. If the selected foreground is null,
	 * then the <code>setForeground()</code> method should be used.
	 * The default selected foreground is null.
	 *
	 * @param paint The new foreground color for the button, when selected.
	 */
	public void setSelectedForeground(Paint paint)
	{
		Object oldValue = selectedForeground;
		selectedForeground = paint;
		// Null is stored as given and still fires the event, as with the selected background.
		firePropertyChange(SELECTED_FOREGROUND_PROPERTY, oldValue, paint);
	}

	/**
	 * Returns the selected foreground color.
	 *
	 * @return The selected foreground color.
	 */
	public Paint getSelectedForeground()
	{
		return (selectedForeground);
	}



	/**
	 * Returns the anchored property. The default value is false.
	 *
	 * @return If the text on the left of the ellipsis will be the same as
	 * from the beginning of the text, (as if there were no ellipsis) then
	 * boolean true is returned. Otherwise boolean false is returned.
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
	 * Returns the line wrapped value. The default value is true.
	 *
	 * @return If the text has to be wrapped to the next line if there is
	 * not enough space, boolean true is returned. Otherwise boolean false 
	 * is returned.
	 * <br><br>
	 * Note: If Justification is set to FULL (Justification = FULL), the 
	 * line wrap property is overridden and set to true.
	 */
	public boolean isLineWrapped() {
		return (lineWrapped);
	}

	public void setLineWrapped(boolean newLineWrapping) {
		boolean oldValue = lineWrapped;
		lineWrapped = newLineWrapping;
		// The value is stored exactly as passed, whatever the justification. isLineWrapped returns
		// this field unchanged, even when justification is FULL.
		firePropertyChange(LINE_WRAPPED_PROPERTY, oldValue, newLineWrapping);
	}

	/**
	 * Returns the UI delegate class ID.
	 *
	 * @return A String indicating the UI delegate class ID String.
	 */
	public String getUIClassID() {
		// Must match the key registered in the static block.
		return "MultiLineToggleButtonUI";
	}
}
