/*
 * Icon for a remote control. It keeps the control and its room string for the view and paints an
 * 18×24 box with a white-to-gray gradient and an outlined gray oval.
 */
package com.tellalin.pro.blockdiagram;

import com.tellalin.pro.audio.device.ElectronicControl;

import java.awt.Color;
import java.awt.Component;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Icon;

class ControlNode implements Icon {
	/**
	 * The electronic control to be drawn.
	 */
	private ElectronicControl control;

	private String roomNames;

	ControlNode(ElectronicControl control, String roomNames) {
		this.control = control;
		this.roomNames = roomNames;
	}

	ElectronicControl getControl() {
		return control;
	}

	String getRoomNames() {
		return roomNames;
	}

	public int getIconWidth() {
		return 18;
	}

	public int getIconHeight() {
		return 24;
	}

	public void paintIcon(Component c, Graphics g, int x, int y) {
		Graphics2D g2D = (Graphics2D)g;
		// The gradient endpoints are absolute coordinates and are not shifted by x and y.
		GradientPaint gradientPaint = new GradientPaint(0, 0, Color.white, 18, 24, Color.lightGray);
		((Graphics2D)g).setPaint(gradientPaint);
		g.fillRect(x, y, 18, 24);
		g.setColor(Color.lightGray);
		g.fillOval(x + 4, y + 8, 9, 8);
		g.setColor(Color.black);
		// Subtracting one from width and height keeps the outline inside the 18×24 area reported
		// by getIconWidth and getIconHeight.
		g.drawRect(x, y, 18 - 1, 24 - 1);
		g.drawOval(x + 4, y + 8, 9, 8);
	}

}
