/*
 * Draws a toggle button as a tab with a rounded left end. When selected it takes its pane's colors
 * and a bold font; when not selected it blends into its parent. Item changes and ancestor events
 * on the button or its pane all lead to one color refresh, while a custom border and, under Metal,
 * a replacement UI do the drawing.
 */
package com.tellalin.pro.graceland.sitebrowser;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.geom.GeneralPath;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;
import javax.swing.plaf.ButtonUI;
import javax.swing.plaf.metal.MetalToggleButtonUI;

/**
 * A button that looks sort of like a tab in a Mac pane.
 */
class TabButton extends JToggleButton {

	/**
	 * Shared by every TabButton and read in the Metal UI's installDefaults, so a new value only
	 * reaches buttons whose UI is installed afterwards.
	 */
	public static Color panelColor = Color.white;
	private JComponent pane;
	/**
	 * One listener instance is registered on both the button and its pane, so setPane can later
	 * detach it from the old pane.
	 */
	private AncestorListener ancestorAdapter;
	private float selectedFontSize;
	private float fontSize;

	/**
	 * Creates a button with given text, icon, and pane.
	 */
	TabButton(String label, Icon icon, JComponent pane) {
		super(label, icon);
		setFocusPainted(false);
		setBorder(new TabButtonBorder(this));
		setHorizontalAlignment(SwingConstants.CENTER);
		addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent event) {
				updateColors();
			}
		});
		ancestorAdapter = new AncestorAdapter();
		addAncestorListener(ancestorAdapter);
		setPane(pane);
		// Read after setPane has reinstalled the UI; a 12-point font gives 14 for both states, so
		// only the weight tells them apart.
		fontSize = getFont().getSize() + 2;
		selectedFontSize = fontSize;
		updateColors();
	}

	/**
	 * Added, moved and removed events all re-run updateColors, so the copied colors follow
	 * wherever the button and its pane currently sit.
	 */
	class AncestorAdapter implements AncestorListener {
		@Override
		public void ancestorAdded(AncestorEvent event) {
			updateColors();
		}

		@Override
		public void ancestorMoved(AncestorEvent event) {
			updateColors();
		}

		@Override
		public void ancestorRemoved(AncestorEvent event) {
			updateColors();
		}
	}

	/**
	 * Sets the pane that the button selects.
	 */
	public void setPane(JComponent pane) {
		// updateUI goes through the overridden setUI. The listener then moves from the old pane to
		// the new one, and a null pane leaves none attached.
		updateUI();
		if (this.pane != null) {
			this.pane.removeAncestorListener(ancestorAdapter);
		}
		this.pane = pane;
		if (this.pane != null) {
			this.pane.addAncestorListener(ancestorAdapter);
		}
	}

	private void updateColors() {
		// Border insets depend on selection (2 versus 8 pixels), so the parent is relaid out
		// first; this cast requires it to be a JComponent.
		if (getParent() != null) {
			((JComponent) getParent()).revalidate();
		}
		// A selected tab uses the pane's colors and bold, and an unselected one the parent's
		// colors and plain; if that source is null, colors and font stay as they are.
		if (isSelected()) {
			if (pane != null) {
				setBackground(pane.getBackground());
				setForeground(pane.getForeground());
				setFont(getFont().deriveFont(Font.BOLD, selectedFontSize));
			}
		} else {
			Component parent = getParent();
			if (parent != null) {
				setBackground(parent.getBackground());
				setForeground(parent.getForeground());
				setFont(getFont().deriveFont(Font.PLAIN, fontSize));
			}
		}
		repaint();
	}

	/**
	 * Overridden method. Instals a special look and feel on this button.
	 */
	public void setUI(ButtonUI newUI) {
		if (newUI instanceof MetalToggleButtonUI) {
			super.setUI(new MetalToggleButtonUI() {
				@Override
				public void installDefaults(AbstractButton b) {
					super.installDefaults(b);
					// Set after super.installDefaults so it replaces the select color Metal
					// installs.
					selectColor = panelColor;
				}

				// getParent here is the enclosing button's. A pressed but unselected button is
				// filled with the parent's background, while a selected or parentless one gets the
				// select color.
				protected void paintButtonPressed(Graphics g, AbstractButton b) {
					if (b.isContentAreaFilled()) {
						Dimension size = b.getSize();
						Component parent = getParent();
						if (parent != null && !b.isSelected()) {
							g.setColor(parent.getBackground());
						} else {
							g.setColor(getSelectColor());
						}
						g.fillRect(0, 0, size.width, size.height);
					}
				}
			});
		} else {
			super.setUI(newUI);
		}
	}

	/**
	 * Selected tabs get 8-pixel insets on top, left and bottom instead of 2, with none on the
	 * right so the tab meets its pane flush; both getBorderInsets overloads must agree.
	 */
	private static class TabButtonBorder extends AbstractBorder {
		private final TabButton button;

		private TabButtonBorder(TabButton button) {
			this.button = button;
		}

		public Insets getBorderInsets(Component c) {
			if (!((AbstractButton) c).isSelected()) {
				return new Insets(2, 2, 2, 0);
			}
			return new Insets(8, 8, 8, 0);
		}

		public Insets getBorderInsets(Component c, Insets insets) {
			if (!((AbstractButton) c).isSelected()) {
				insets.left = 2;
				insets.bottom = 2;
				insets.top = 2;
				insets.right = 0;
			} else {
				insets.left = 8;
				insets.bottom = 8;
				insets.top = 8;
				insets.right = 0;
			}
			return insets;
		}

		public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
			if (!button.isSelected()) {
				return;
			}
			// The radius of the rounded end is half the height, e.g. height 30 gives r = 15.
			int r = height / 2;
			Graphics2D g2d = (Graphics2D) g;
			Object antiAliasing = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
			Object rendering = g2d.getRenderingHint(RenderingHints.KEY_RENDERING);
			Color color = g.getColor();
			g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
			// The two regions outside the curve are filled with the panel background to hide the
			// square corners.
			Color backgroundColor = (Color) UIManager.get("Panel.background");
			g.setColor(backgroundColor);
			GeneralPath topCorner = new GeneralPath();
			topCorner.moveTo(x, y);
			topCorner.lineTo(x + r, y);
			topCorner.quadTo(x, y, x, y + r);
			topCorner.lineTo(x, y);
			g2d.fill(topCorner);
			GeneralPath bottomCorner = new GeneralPath();
			bottomCorner.moveTo(x, y + r);
			bottomCorner.lineTo(x, y + height);
			bottomCorner.lineTo(x + r, y + height);
			bottomCorner.quadTo(x, y + height, x, y + r);
			g2d.fill(bottomCorner);
			g.setColor(Color.gray);
			g.drawLine(x + r, y, width - 1, y);
			// The arc's box is height by height; it starts at 90 degrees and sweeps 181
			// counterclockwise, drawing the left semicircle between the straight edges.
			g.drawArc(x, y, height, height, 90, 181);
			g.drawLine(x + r, height - 1, width - 1, height - 1);
			// Restoring the saved hints keeps later painting with this Graphics unaffected.
			g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, antiAliasing);
			g2d.setRenderingHint(RenderingHints.KEY_RENDERING, rendering);
		}
	}
}
