/*
 * Lays out a container's children in one row at their preferred widths, hGap pixels apart, each
 * stretched to the container's inner height. With CENTER alignment the row is centred; any other
 * value starts it at the left inset. The preferred size adds up the widths, the gaps and the
 * insets, and takes the height of the tallest child; the minimum size is the same.
 */
package com.tellalin.pro.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

import javax.swing.SwingConstants;

public class HorizontalLayoutManager implements LayoutManager
{
	public static final int DEFAULT_HORIZONTAL_SPACING = 5;

	private int hGap;
	/**
	 * Only SwingConstants.CENTER changes placement; every other value lays the row out from the
	 * left.
	 */
	private int alignment;

	public HorizontalLayoutManager()
	{
		this(DEFAULT_HORIZONTAL_SPACING, SwingConstants.CENTER);
	}

	public HorizontalLayoutManager(int hGap, int alignment)
	{
		this.hGap = hGap;
		this.alignment = alignment;
	}

	/**
	 * Children are read from the container at layout time, so adds and removes need no
	 * bookkeeping.
	 */
	public void addLayoutComponent(String name, Component component)
	{
	}

	public void layoutContainer(Container container)
	{
		Insets insets = container.getInsets();
		Dimension containerSize = container.getSize();
		int componentCount = container.getComponentCount();
		int x = insets.left;
		// Centring uses the full width and ignores insets. For example, a width of 200 with
		// children of 40 and 60 and a gap of 5 gives w=105 and x=47; a row wider than the
		// container gives a negative x.
		if (alignment == SwingConstants.CENTER)
		{
			int w = 0;
			for (int i = 0; i < componentCount; i++)
			{
				Component component = container.getComponent(i);
				Dimension size = component.getPreferredSize();
				w += size.width;
			}
			w += (componentCount - 1) * hGap;
			x = (containerSize.width - w) / 2;
		}
		for (int i = 0; i < componentCount; i++)
		{
			Component component = container.getComponent(i);
			Dimension size = component.getPreferredSize();
			// Height comes from the container minus its top and bottom insets; the child's
			// preferred height is ignored.
			component.setBounds(x, insets.top, size.width, containerSize.height - insets.top - insets.bottom);
			x += size.width + hGap;
		}
	}

	public Dimension minimumLayoutSize(Container container)
	{
		return preferredLayoutSize(container);
	}

	public Dimension preferredLayoutSize(Container container)
	{
		synchronized (container.getTreeLock())
		{
			Insets insets = container.getInsets();
			int componentCount = container.getComponentCount();
			int width = 0;
			int height = 0;
			for (int i = 0; i < componentCount; i++)
			{
				Component component = container.getComponent(i);
				Dimension size = component.getPreferredSize();
				if (size.height > height)
					height = size.height;
				width += size.width;
			}
			// Math.max stops an empty container from subtracting a gap, so zero children give just
			// the insets.
			width = insets.left + insets.right + width + (Math.max(0, componentCount - 1) * hGap);
			height = insets.top + insets.bottom + height;
			return new Dimension(width, height);
		}
	}

	public void removeLayoutComponent(Component component)
	{
	}
}
