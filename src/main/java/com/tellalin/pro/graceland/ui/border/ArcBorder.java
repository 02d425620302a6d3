/*
 * Draws a rounded top-left border: a quarter ellipse whose horizontal radius is a tenth of the
 * width, joined to a straight line along the top, with a left inset equal to that radius so
 * content clears the curve.
 */
package com.tellalin.pro.graceland.ui.border;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.border.LineBorder;

public class ArcBorder extends LineBorder {

	public ArcBorder() {
		super(Color.gray, 1);
	}

	public ArcBorder(Color color) {
		super(color, 1);
	}

	public Insets getBorderInsets(Component component) {
		return new Insets(4, getXRadius(component.getSize().width), 4, 4);
	}

	/**
	 * Rounds a tenth of the width, so a 200-pixel component gets a radius and left inset of 20.
	 */
	private int getXRadius(int width) {
		return (int) Math.round(0.10 * width);
	}

	public Insets getBorderInsets(Component component, Insets insets) {
		insets.right = 4;
		insets.bottom = 4;
		insets.top = 4;
		insets.left = getXRadius(component.getSize().width);
		return insets;
	}

	public void paintBorder(Component component, Graphics graphics, int x, int y, int width, int height) {
		Graphics2D g2d = (Graphics2D) graphics;
		Object oldAA = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
		Object oldRender = g2d.getRenderingHint(RenderingHints.KEY_RENDERING);
		
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);

		graphics.setColor(lineColor);
		int xRadius = getXRadius(width);
		int xDiameter = 2 * xRadius;
		int yDiameter = 2 * height;
		// The box is twice the height tall, so the 90-degree sweep from the top runs from the top
		// edge down to the bottom-left corner.
		graphics.drawArc(x, y, xDiameter, yDiameter, 90, 90);
		graphics.drawLine(x + xRadius, y, width - 1, y);
		
		// Restoring both hints keeps antialiasing from affecting later painting.
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, oldAA);
		g2d.setRenderingHint(RenderingHints.KEY_RENDERING, oldRender);
	}
}
