/*
 * Paints a wireframe highlight for a space symbol and overlays its name in an 18-point sans-serif
 * caption. paint reads the caption's attributed string, so setCaptionText must be called first.
 * The caption is drawn only when it fits the component's lower-left area.
 */
package com.tellalin.pro.sitelayout;

import com.tellalin.pro.ui.canvas.BasicCurveWireframeRenderer;
import com.tellalin.pro.ui.canvas.BasicTextSymbolRenderer;

import java.awt.BasicStroke;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.text.AttributedString;

public class AcousticSpaceSymbolHighlightRenderer extends BasicCurveWireframeRenderer 
{
	private BasicTextSymbolRenderer captionTextRenderer = new BasicTextSymbolRenderer();

	private static Font captionFont     = new Font("sans-serif", Font.PLAIN, 18);

	public AcousticSpaceSymbolHighlightRenderer()
	{
		super();
	}

	/**
	 * The text must not be empty: AttributedString throws when attributes are added to zero-length
	 * text, which is why callers pass a space for a blank name.
	 */
	public void setCaptionText(String text)
	{
		AttributedString as = new AttributedString(text);
		as.addAttribute(TextAttribute.FAMILY, captionFont.getFontName());
		as.addAttribute(TextAttribute.SIZE,   new Float(captionFont.getSize2D()));

		captionTextRenderer.setAttributedString(as);
	}

	public void paint(Graphics g)
	{
		super.paint(g);

		Graphics2D g2d = (Graphics2D) g;

		int w = getWidth();
		int h = getHeight();

		FontRenderContext frc = g2d.getFontRenderContext();

		g2d.setStroke(new BasicStroke(1.0f));

		TextLayout textLayout = new TextLayout(captionTextRenderer.getAttributedString().getIterator(), frc);
		Rectangle2D textRect  = textLayout.getBounds();
		int captionWidth      = (int)textRect.getWidth();
		int captionHeight     = (int)textRect.getHeight();

		int padding = 5;

		// Example: with w=200 and h=100, the caption shows only if its width plus 10 is under 160
		// and its height plus 5 is under 25; its origin is then (25, 85).
		if ((captionWidth + 2 * padding) < (4 * w) / 5 && (captionHeight + padding) < h / 4)
		{
			captionTextRenderer.setOrigin((int)Math.round(w / 10.0) + padding, (int)Math.round(h * 0.9) - padding);
			captionTextRenderer.paint(g);
		}

	}

}
