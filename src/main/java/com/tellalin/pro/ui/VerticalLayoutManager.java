/*
 * Places a container's children top to bottom, each at its preferred height and the full inner
 * width, with vGap pixels between them. preferredLayoutSize adds up the same heights and gaps, and
 * minimumLayoutSize reuses it, so the reported size fits exactly what layoutContainer places.
 */
package com.tellalin.pro.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays components out in one column from the top, at their preferred heights. Each one is
 * stretched to the container's inner width. The vertical twin of HorizontalLayoutManager.
 */
public class VerticalLayoutManager implements LayoutManager
{
	public static final int DEFAULT_VERTICAL_SPACING = 5;

	private int vGap = DEFAULT_VERTICAL_SPACING;

	public void addLayoutComponent(String name, Component component)
	{
	}

	public void layoutContainer(Container container)
	{
		Insets insets = container.getInsets();
		Dimension containerSize = container.getSize();
		int componentCount = container.getComponentCount();
		int y = insets.top;
		for (int i = 0; i < componentCount; i++)
		{
			Component component = container.getComponent(i);
			Dimension size = component.getPreferredSize();
			// The width comes from the container, not the child, so a narrower child is stretched
			// and a wider one is narrowed.
			component.setBounds(insets.left, y, containerSize.width - insets.left - insets.right, size.height);
			y += size.height + vGap;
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
				Dimension size = container.getComponent(i).getPreferredSize();
				if (size.width > width)
					width = size.width;
				height += size.height;
			}
			width = insets.left + insets.right + width;
			// Gaps fall only between children: three children 20 high with zero insets give 60 + 2
			// * 5 = 70, and no children give no gap at all.
			height = insets.top + insets.bottom + height + (Math.max(0, componentCount - 1) * vGap);
			return new Dimension(width, height);
		}
	}

	public void removeLayoutComponent(Component component)
	{
	}
}
