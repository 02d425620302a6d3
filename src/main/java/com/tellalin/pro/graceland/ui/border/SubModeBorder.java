/*
 * Draws a border of the given thickness on the top, bottom and left sides, leaving the right side
 * open with a zero right inset.
 */
package com.tellalin.pro.graceland.ui.border;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.LineBorder;

public class SubModeBorder extends LineBorder {

	public SubModeBorder() {
		super(Color.gray, 1);
	}

	public SubModeBorder(Color color, int thickness) {
		super(color, thickness);
	}

	public Insets getBorderInsets(Component component) {
		return new Insets(thickness, thickness, thickness, 0);
	}

	public Insets getBorderInsets(Component component, Insets insets) {
		insets.bottom = thickness;
		insets.top = thickness;
		insets.left = thickness;
		insets.right = 0;
		return insets;
	}

	public void paintBorder(Component component, Graphics graphics, int x, int y, int width, int height) {
		Color oldColor = graphics.getColor();
		graphics.setColor(lineColor);
		// Each pass draws one pixel ring further inward, but the left line always spans the full
		// height, covering the corners.
		for (int i = 0; i < thickness; i++) {
			graphics.drawLine(x + i, y + i, width - i - 1, y + i);
			graphics.drawLine(x + i, height - i - 1, width - i - 1, height - i - 1);
			graphics.drawLine(x + i, y, x + i, height - 1);
		}
		graphics.setColor(oldColor);
	}
}
