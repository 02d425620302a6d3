/*
 * Icon for a speaker group, drawn as two overlapping speaker shapes in a 20×30 area. Each shape is
 * a small rectangle plus a flared quadrilateral, filled with a gradient and outlined. Antialiasing
 * is switched on only while painting.
 */
package com.tellalin.pro.blockdiagram;

import java.awt.Color;
import java.awt.Component;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;

class GroupNode implements Icon {

	public int getIconWidth() {
		return 20;
	}

	public int getIconHeight() {
		return 30;
	}

	public void paintIcon(Component c, Graphics g, int x, int y) {
		Graphics2D g2d = (Graphics2D)g;
		Object antiAliasing = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
		// The previous hint is saved first and restored at the end, so the caller's setting is
		// kept.
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		final int depth = 5;
		int height = 24;
		int width = 20;
		g.setColor(BlockDiagramGraphView.secondary1);
		int xPoints[] = new int[4];
		int yPoints[] = new int[4];
		// First shape, relative to x and y: quadrilateral (9,8), (19,0), (19,23), (9,16) and a 5×8
		// rectangle at (4,8); 2*height/3 is the integer 16.
		xPoints[0] = x + depth + 4;
		yPoints[0] = y + height / 3;
		xPoints[1] = x + width - 1;
		yPoints[1] = y + 0;
		xPoints[2] = x + width - 1;
		yPoints[2] = y + height - 1;
		xPoints[3] = x + depth + 4;
		yPoints[3] = y + 2 * height / 3;
		// The gradient runs from absolute (0,0) to (20,30), not from the icon origin.
		GradientPaint gradientPaint = new GradientPaint(0, 0, Color.white, 20, 30, BlockDiagramGraphView.secondary2);
		((Graphics2D)g).setPaint(gradientPaint);
		g.fillPolygon(xPoints, yPoints, xPoints.length);
		g.fillRect(x + 4, yPoints[0], depth, yPoints[3] - yPoints[0]);
		g.setColor(BlockDiagramGraphView.secondary1);
		g.drawPolygon(xPoints, yPoints, xPoints.length);
		g.drawRect(x + 4, yPoints[0], depth, yPoints[3] - yPoints[0]);
		// The second shape moves down by depth+1 = 6 and left: quadrilateral (5,14), (15,6),
		// (15,29), (5,22) with its rectangle at (0,14). Its lowest point, 29, still fits the
		// 30-pixel icon height.
		xPoints[0] = x + 0 + depth;
		yPoints[0] += depth + 1;
		xPoints[1] -= depth - 1;
		yPoints[1] += depth + 1;
		xPoints[2] -= depth - 1;
		yPoints[2] += depth + 1;
		xPoints[3] = x + 0 + depth;
		yPoints[3] += depth + 1;
		((Graphics2D)g).setPaint(gradientPaint);
		g.fillPolygon(xPoints, yPoints, xPoints.length);
		g.fillRect(x, yPoints[0], depth, yPoints[3] - yPoints[0]);
		g.setColor(BlockDiagramGraphView.secondary1);
		g.drawPolygon(xPoints, yPoints, xPoints.length);
		g.drawRect(x, yPoints[0], depth, yPoints[3] - yPoints[0]);
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, antiAliasing);
	}
}
