package com.tellalin.pro.ui;

import com.tellalin.pro.ui.plaf.SimpleHorizontalScrollPaneUI;

import java.awt.Component;
import java.awt.LayoutManager;

import javax.swing.JComponent;
import javax.swing.JViewport;
import javax.swing.UIManager;

/**
 * SimpleHorizontalScrollPane class is a simple implementation of the horizontal
 * scroller. It allows scrolling of the viewport by pushing one of the two scrolling
 * buttons but not by dragging the cursor.
 *
 */
public class SimpleHorizontalScrollPane extends JComponent
{
	/** Used to determine which ScrollButton the developer wants to get or set. */
	public static final int LEFT_SCROLL_BUTTON = 0;
	/** Used to determine which ScrollButton the developer wants to get or set. */
	public static final int RIGHT_SCROLL_BUTTON = 1;

	/** The property name indicating a the left ScrollButton property has changed. */
	public static final String LEFT_SCROLL_BUTTON_PROPERTY = "leftButton";
	/** The property name indicating a the right ScrollButton property has changed. */
	public static final String RIGHT_SCROLL_BUTTON_PROPERTY = "rightButton";
	/** The property name indicating a the viewport has changed. */
	public static final String VIEWPORT_PROPERTY = "viewport";

	private JViewport viewport;
	private ScrollButton leftButton, rightButton;

	static
	{
		// Registers only if no delegate is set, so a look and feel can install its own first.
		Object defaultUI = UIManager.get("SimpleHorizontalScrollPaneUI");

		if (defaultUI == null)
			UIManager.put("SimpleHorizontalScrollPaneUI", "com.tellalin.pro.ui.plaf.basic.BasicSimpleHorizontalScrollPaneUI");
	}

	/** Constructs with an empty viewport. */
	public SimpleHorizontalScrollPane()
	{
		this(null);
	}

	/** 
	 * Constructs with the specified component.
	 *
	 * @param	view	the component to be displayed in the scrolling pane.
	 */
	public SimpleHorizontalScrollPane(Component view)
	{
		super();

		// The layout must be set before the add calls below. Each add passes its key to
		// addLayoutComponent, which records the component.
		setLayout(new SimpleHorizontalScrollPaneLayoutManager());

		leftButton = new ScrollButton(ScrollButton.LEFT);
		// These keys must be the layout manager's constants, or addLayoutComponent throws
		// IllegalArgumentException.
		add(SimpleHorizontalScrollPaneLayoutManager.LEFT_BUTTON_KEY, leftButton);

		rightButton = new ScrollButton(ScrollButton.RIGHT);
		add(SimpleHorizontalScrollPaneLayoutManager.RIGHT_BUTTON_KEY, rightButton);

		viewport = new JViewport();

		if (view != null)
			viewport.setView(view);

		add(SimpleHorizontalScrollPaneLayoutManager.VIEWPORT_KEY, viewport);

		setOpaque(false);
		// Runs last, so the delegate is installed after the buttons and viewport exist.
		updateUI();
	}

	/**
	 * Returns the ScrollButton specified by the key value.
	 *
	 * @param key The key value must be <code>LEFT_SCROLL_BUTTON</code> or
	 *        <code>RIGHT_SCROLL_BUTTON</code>.
	 */
	public ScrollButton getScrollButton(int key)
	{
		// Any key other than LEFT_SCROLL_BUTTON returns the right button.
		return (key == LEFT_SCROLL_BUTTON) ? leftButton : rightButton;
	}

	/**
	 * Sets the ScrollButton specified by the key value.
	 *
	 * @param key   The key value must be <code>LEFT_SCROLL_BUTTON</code> or 
	 *        <code>RIGHT_SCROLL_BUTTON</code>.
	 * @param button The button used to scroll.
	 */
	public void setScrollButton(int key, ScrollButton button)
	{
		Object oldValue;
		String propertyName;

		if (key == LEFT_SCROLL_BUTTON)
		{
			oldValue = leftButton;
			propertyName = LEFT_SCROLL_BUTTON_PROPERTY;
			leftButton = button;
		}
		else
		{
			oldValue = rightButton;
			propertyName = RIGHT_SCROLL_BUTTON_PROPERTY;
			rightButton = button;
		}

		// Only the field and the event change. The container's children and the layout manager
		// keep the buttons added in the constructor.
		firePropertyChange(propertyName, oldValue, button);
	}

	/**
	 * Returns the viewport being used.
	 *
	 * @return the viewport. 
	 */
	public JViewport getViewport()
	{
		return (viewport);
	}

	/**
	 * Sets the viewport to be used.
	 *
	 * @param viewport The new viewport to be used.
	 */
	public void setViewport(JViewport viewport)
	{
		Object oldValue = this.viewport;
		this.viewport = viewport;
		// Only the field and the event change. The viewport added in the constructor stays in the
		// container and the layout.
		firePropertyChange(VIEWPORT_PROPERTY, oldValue, viewport);
	}

	public void setLayout(LayoutManager layoutManager)
	{
		// Any other manager, including null, throws IllegalArgumentException. The layout manager's
		// key constants depend on this type.
		if (layoutManager instanceof SimpleHorizontalScrollPaneLayoutManager)
			super.setLayout(layoutManager);
		else
			throw (new IllegalArgumentException(
					"layoutManager must be a" +
					" com.tellalin.pro.ui.SimpleHorizontalScrollPaneLayoutManager"));
	}

	public void updateUI()
	{
		// If the registered delegate is not a SimpleHorizontalScrollPaneUI, this throws
		// ClassCastException.
		setUI((SimpleHorizontalScrollPaneUI) UIManager.getUI(this));
	}

	public void setUI(SimpleHorizontalScrollPaneUI newUI)
	{
		super.setUI(newUI);
	}

	public SimpleHorizontalScrollPaneUI getUI()
	{
		return ((SimpleHorizontalScrollPaneUI) ui);
	}

	/**
	 * Returns the UI delegate class ID.
	 *
	 * @return A String indicating the UI delegate class ID String.
	 */
	public String getUIClassID()
	{
		return ("SimpleHorizontalScrollPaneUI");
	}
}
