/*
 * Draws a one-pixel left border that ties a work area to the selected button of a ButtonChooser:
 * the whole line is painted in the border color, then a white gap is drawn beside the selected
 * button so the button looks joined to the area.
 */
package com.tellalin.pro.graceland.ui.border;

import com.tellalin.pro.ui.chooser.ButtonChooser;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.util.Enumeration;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;

public class WorkAreaBorder extends LineBorder {
	private ButtonChooser chooser;

	public WorkAreaBorder(ButtonChooser chooser) {
		super(Color.gray, 1);
		this.chooser = chooser;
	}

	public Insets getBorderInsets(Component component) {
		return new Insets(0, 1, 0, 0);
	}

	public Insets getBorderInsets(Component component, Insets insets) {
		insets.right = 0;
		insets.bottom = 0;
		insets.top = 0;
		insets.left = 1;
		return insets;
	}

	public void paintBorder(Component component, Graphics graphics, int x, int y, int width, int height) {
		if (chooser.getButtonGroup() == null) {
			return;
		}
		Enumeration buttons = chooser.getButtonGroup().getElements();
		AbstractButton selectedButton = null;
		// With no selected button, the loop leaves the last element in selectedButton, so only an
		// empty group reaches the null check.
		while (buttons.hasMoreElements()) {
			selectedButton = (AbstractButton) buttons.nextElement();
			if (selectedButton.isSelected()) {
				break;
			}
		}
		if (selectedButton == null) {
			return;
		}
		int right = selectedButton.getLocation().x + selectedButton.getSize().width;
		Point topPoint = new Point(right, selectedButton.getLocation().y);
		Point bottomPoint = new Point(right, topPoint.y + selectedButton.getSize().height);
		// Converts from the parent's coordinates so the y values match this component's.
		topPoint = SwingUtilities.convertPoint(selectedButton.getParent(), topPoint, component);
		bottomPoint = SwingUtilities.convertPoint(selectedButton.getParent(), bottomPoint, component);
		graphics.setColor(lineColor);
		graphics.drawLine(x, y, x, component.getSize().height);
		graphics.setColor(Color.white);
		// A button spanning y 10 to 30 leaves white from 12 to 29.
		graphics.drawLine(x, topPoint.y + 2, x, bottomPoint.y - 1);
	}
}
