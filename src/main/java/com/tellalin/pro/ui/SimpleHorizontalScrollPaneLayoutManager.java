package com.tellalin.pro.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * The SimpleHorizontalScrollPaneLayoutManager class is the layout manager used to
 * lay out the three components of the SimpleHorizontalScrollPane. The layout
 * includes two ScrollButtons and the viewport.
 */
public class SimpleHorizontalScrollPaneLayoutManager implements LayoutManager 
{
	/** The string used as a constraint value for the left ScrollButton. */
	public static final String LEFT_BUTTON_KEY = "leftButton";
	/** The string used as a constraint value for the right ScrollButton. */
	public static final String RIGHT_BUTTON_KEY = "rightButton";
	/** The string used as a constraint value for the viewport. */
	public static final String VIEWPORT_KEY = "viewPort";

	/**
	 * Each key holds one component, and a later add with the same key replaces it.
	 * removeLayoutComponent ignores removals, so a removed component is still placed.
	 */
	private Component leftButton, rightButton, viewPort;

	private int spacing = 2;

	public SimpleHorizontalScrollPaneLayoutManager() 
	{
		super();
	}

	public void addLayoutComponent(String name, Component comp) 
	{
		// A null name throws NullPointerException, and an unknown name throws
		// IllegalArgumentException.
		if (name.equals(LEFT_BUTTON_KEY))
			leftButton = comp;
		else if (name.equals(RIGHT_BUTTON_KEY)) 
			rightButton = comp;
		else if (name.equals(VIEWPORT_KEY)) 
			viewPort = comp;
		else
			throw (new IllegalArgumentException("illegal key:" + name));    
	}

	public void layoutContainer(Container parent) 
	{
		final Dimension size = parent.getSize();
		final Insets insets = parent.getInsets();

		int leftX = insets.left;
		int rightX = size.width - insets.right;

		final int viewHeight = size.height - insets.top - insets.bottom;

		if (leftButton != null)
		{
			// With no inner height, the button falls back to its preferred height.
			leftButton.setSize(leftButton.getPreferredSize().width, (viewHeight == 0 ? leftButton.getPreferredSize().height : viewHeight));
			// Centring uses the inner height plus insets.top. With height 30, top inset 4 and
			// bottom inset 0, the button is 26 high and y = 4 + (26 - 26) / 2 = 4.
			leftButton.setLocation(leftX, insets.top + (viewHeight - leftButton.getHeight()) / 2);

			leftX += leftButton.getWidth() + spacing;
		}

		if (rightButton != null)
		{
			rightButton.setSize(rightButton.getPreferredSize().width, (viewHeight == 0 ? rightButton.getPreferredSize().height : viewHeight));
			rightButton.setLocation(size.width - insets.right - rightButton.getWidth(),
		                           	insets.top + (viewHeight - rightButton.getHeight()) / 2);

			// The right button sits flush with the right inset, and the viewport ends spacing
			// pixels before it.
			rightX = rightButton.getX() - spacing;
		}

		if (viewPort != null)
		{
			// The width is not clamped. Width 100, no insets and 20-pixel buttons give 100 - 22 -
			// 22 = 56; a narrower container can give a negative width.
			viewPort.setSize(rightX - leftX, viewHeight);
			viewPort.setLocation(leftX, insets.top + (viewHeight - viewPort.getHeight()) / 2);
		}
	}

	public Dimension minimumLayoutSize(Container parent) 
	{
		int width = 0;
		int height = 0;

		if (leftButton != null)
		{
			final Dimension size = leftButton.getPreferredSize();
			// The minimum size still uses the buttons' preferred sizes and the viewport's
			// preferred height. Only the viewport's width uses its minimum.
			width = size.width + spacing;
			height = size.height;
		}

		if (rightButton != null)
		{
			final Dimension size = rightButton.getPreferredSize();
			width += size.width + spacing;

			if (size.height > height)
				height = size.height;
		}

		if (viewPort != null) 
		{
			final Dimension size = viewPort.getMinimumSize();
			final Dimension size2 = viewPort.getPreferredSize();
			width += size.width;

			if (size2.height > height)
				height = size2.height;
    	}

		final Insets insets = parent.getInsets();

		return (new Dimension(width + insets.left + insets.right, height + insets.top + insets.bottom));
	}

	public Dimension preferredLayoutSize(Container parent) 
	{
		int width = 0;
		int height = 0;

		if (leftButton != null)
		{
			final Dimension size = leftButton.getPreferredSize();
			width = size.width + spacing;
			height = size.height;
		}

		if (rightButton != null)
		{
			final Dimension size = rightButton.getPreferredSize();
			width+= size.width + spacing;

			if (size.height > height)
				height = size.height;
		}

		if (viewPort != null)
		{
			final Dimension size = viewPort.getPreferredSize();
			width += size.width;

			if (size.height > height)
				height = size.height;
		}

		final Insets insets = parent.getInsets();

		return (new Dimension(width + insets.left + insets.right,
		                  height + insets.top + insets.bottom));
	}

	public void removeLayoutComponent(Component comp) 
	{
		// Does nothing
	}
}
