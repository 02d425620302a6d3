/*
 * Draws several icons side by side as one, spacing pixels apart; its size is computed once from
 * the icons given.
 */
package com.tellalin.pro.ui;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

public class MultiIcon implements Icon
{
    private Icon[] icons;
    private int height;
    private int width;
    private int spacing;

    public MultiIcon(Icon[] icons, int spacing)
    {
        this.icons = icons;
        this.spacing = spacing;

        // Compute width and height to allocate
        if (icons != null && icons.length > 0)
        {
            // For example, widths 16 and 24, heights 16 and 20 and spacing 4 give a width of 44
            // and a height of 20.
            for (int i = 0; i < icons.length; i++)
            {
                width += icons[i].getIconWidth();
                int h = icons[i].getIconHeight();
                if (h > height) height = h;
            }
            width += (icons.length - 1) * spacing;
        }
    }

    public int getIconWidth()
    {
        return width;
    }

    public int getIconHeight()
    {
        return height;
    }

    public void paintIcon(Component c, Graphics g, int x, int y)
    {
        if (icons == null) return;
        for (int i = 0; i < icons.length; i++)
        {
            icons[i].paintIcon(c, g, x, y);
            // Every icon is drawn at the same y, so shorter icons line up at the top.
            x += icons[i].getIconWidth() + spacing;
        }
    }
}
