/*
 * Paints a ScrollButton as an antialiased triangular arrow with a shaded edge of a few pixels that
 * makes it look raised. createUI hands every button the same instance, so paint reads all it needs
 * from the component it is given. While the button is armed and pressed, the arrow shifts by the
 * shadow depth and loses its shadow, so it looks pushed in. The original rendering hints are
 * restored after painting.
 */
package com.tellalin.pro.ui.plaf.basic;

import com.tellalin.pro.ui.ScrollButton;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonUI;

public class BasicScrollButtonUI extends BasicButtonUI {
	
	/**
	 * One shared instance serves every ScrollButton; it keeps no per-button state.
	 */
	private static final BasicScrollButtonUI buttonUI = new BasicScrollButtonUI();
	
	public static ComponentUI createUI(JComponent c) {
	    return buttonUI;
	}

    /**
     * No opacity and no border, so only the painted triangle is visible.
     */
    protected void installDefaults (AbstractButton b) {
	super.installDefaults(b);
	b.setOpaque(false);
	b.setBorder(null);
    }

	public void paint(Graphics g, JComponent c) {
		Graphics2D g2d = (Graphics2D)g;
		// The current hints are saved and put back at the end, so this painting leaves the
		// Graphics as it found it.
		Object antiAliasing = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
		Object rendering = g2d.getRenderingHint(RenderingHints.KEY_RENDERING);
	    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	    g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);

		ScrollButton button = (ScrollButton)c;
		Insets insets = button.getInsets();
		Dimension size = button.getSize();
		// depth is the shadow thickness; when armed and pressed, baseDepth takes it and depth
		// drops to 0, so the triangle moves by 2 pixels and the shadow is not drawn.
		int depth = 2;
		int baseDepth = 0;
		
		ButtonModel model = button.getModel();
		
		g2d.setColor(button.getBackground());

		// direction 0 draws a left-pointing arrow, anything else a right-pointing one
		if (button.getDirection() == 0) {
			if (model.isArmed() && model.isPressed()) {
				baseDepth = depth;
				depth = 0;
			}
			g2d.setColor(button.getBackground());

			g2d.fillPolygon(
				new int[] {insets.left+baseDepth,
			                   size.width-insets.right-depth-1,
				           size.width-insets.right-depth-1},
				new int[] {(size.height - insets.top - insets.bottom - depth + baseDepth)/2,
				           insets.top+baseDepth, 
				           size.height-insets.bottom-depth},
				3);
			g2d.setColor(Color.black);
			g2d.drawPolygon(
							new int[] {insets.left+baseDepth,
								size.width-insets.right-depth-1,
								size.width-insets.right-depth-1},
							new int[] {(size.height - insets.top - insets.bottom - depth + baseDepth)/2,
								insets.top+baseDepth,
								size.height-insets.bottom-depth},
							3);
			g2d.setColor(UIManager.getColor("controlShadow"));
			// Draws one vertical line per pixel of depth to the right of the arrow's back edge;
			// with depth 2 they fall at width-right-1 and width-right-2.
			for (int i = 0; i < depth; i++) {
				g2d.drawLine(size.width-insets.right-i-1, depth-i,
							 size.width-insets.right-i-1, size.height-insets.bottom-i);
			}
			
		}
		else {
			// Reserves depth pixels below the arrow for the shadow; this runs before the pressed
			// check, so the pressed arrow keeps the same height.
			insets.bottom += depth;
			if (model.isArmed() && model.isPressed()) {
				baseDepth = depth;
				depth = 0;
			}

			// Vertices are the top-left corner, the tip at the middle of the right side, and the
			// bottom-left corner.
			g2d.fillPolygon(new int[] {insets.left+baseDepth,
						   size.width-insets.right-depth,
						   insets.left+baseDepth},
					new int[] {insets.top+baseDepth, 
						   (size.height-insets.top-insets.bottom)/2+baseDepth,
						   size.height-insets.bottom+baseDepth},
					3);

			g2d.setColor(Color.black);
			g2d.drawPolygon(new int[] {insets.left+baseDepth,
						   size.width-insets.right-depth-1,
						   insets.left+baseDepth},
					new int[] {insets.top+baseDepth, 
						   (size.height-insets.top-insets.bottom)/2+baseDepth,
						   size.height-insets.bottom+baseDepth},
					3);

			g2d.setColor(UIManager.getColor("controlShadow"));
			// Each line runs parallel to the lower slanted edge, stepping up one pixel per pass,
			// to shade below it.
			for (int i = 0; i < depth; i++) {
				g2d.drawLine(size.width-insets.right-1-depth,
							 (size.height-insets.top-insets.bottom)/2+depth-i,
							 insets.left,                 
							 size.height-insets.bottom+depth-i);
			}
		}
			
	    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, antiAliasing);
	    g2d.setRenderingHint(RenderingHints.KEY_RENDERING, rendering);

	}

	/**
	 * Fixed sizes that do not depend on insets or direction.
	 */
	public Dimension getMinimumSize(JComponent c) {
		return new Dimension(5, 7);
	}

	public Dimension getPreferredSize(JComponent c) {
		return new Dimension(23, 39);
	}
}
