/*
 * Describes a piece of text on the canvas and turns its settings into AWT text objects.
 * getAttributedString applies the family, size, paints, underline and bold across the whole
 * string. The two shape methods lay that string out with TextLayout to get glyph outlines, either
 * moved to the symbol's position or left at the origin. getFont builds a separate Font from the
 * family, size and bold and italic flags.
 */
package com.tellalin.pro.ui.canvas;

import com.dautelle.quantity.Length;
import com.dautelle.units.Unit;

import java.awt.Color;
import java.awt.Font;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.text.AttributedString;

public abstract class AbstractTextSymbol extends AbstractSymbol
		implements TextSymbol
{
	public AbstractTextSymbol(String s)
	{
		// The implicit super() call places the symbol at (0, 0) in pixels, and the font size
		// defaults to 12 pixels.
		this.text = s;
		this.fontSizeLength = new Length(12, Length.PIXEL);
		this.fontName = "sans-serif";
	}

	public String getText()
	{
		return this.text;
	}

	public void setText(String text)
	{
		this.text = text;
	}

	public String getFontName()
	{
		return this.fontName;
	}

	public void setFontName(String fontName)
	{
		this.fontName = fontName;
	}

	public Paint getForegroundPaint()
	{
		return this.foregroundPaint;
	}

	public Paint getBackgroundPaint()
	{
		return this.backgroundPaint;
	}

	public void setForegroundPaint(Paint paint)
	{
		this.foregroundPaint = paint;
	}

	public void setBackgroundPaint(Paint paint)
	{
		this.backgroundPaint = paint;
	}
	
	public double getFontSize()
    {
        return this.fontSizeLength.in(Length.PIXEL).doubleValue();
    }
	
	public double getFontSize(Unit unit)
    {
        return this.fontSizeLength.in(unit).doubleValue();
    }
	
	public void setFontSize(double s)
    {
	    this.fontSizeLength.set(s, Length.PIXEL);
    }
	
	public void setFontSize(double s, Unit unit)
    {
	    this.fontSizeLength.set(s, unit);
    }

	public void setFontSizeFixed(boolean b)
	{
		this.fontSizeFixed = b;
	}

	public boolean isFontSizeFixed()
	{
		return this.fontSizeFixed;
	}

	public void setUnderlined(boolean b)
	{
		this.underlined = b;
	}

	public boolean isUnderlined()
	{
		return this.underlined;
	}

	public void setBold(boolean b)
	{
		this.bold = b;
	}

	public boolean isBold()
	{
		return this.bold;
	}

	public void setItalic(boolean b)
	{
		this.italic = b;
	}

	public boolean isItalic()
	{
		return this.italic;
	}

	public AttributedString getAttributedString()
	{
		// The text must be non-null and non-empty, because AttributedString refuses to add
		// attributes to zero-length text and every attribute here spans the whole string.
		AttributedString as = new AttributedString(this.text);
		if (this.backgroundPaint != null) {
			as.addAttribute(TextAttribute.BACKGROUND, this.backgroundPaint);
		}
		if (this.foregroundPaint != null) {
			as.addAttribute(TextAttribute.FOREGROUND, this.foregroundPaint);
		}
		as.addAttribute(TextAttribute.FAMILY, this.fontName);
		// The size attribute is given in pixels as a Float, whatever unit the size was set in.
		as.addAttribute(TextAttribute.SIZE, new Float(this.fontSizeLength.in(Length.PIXEL).floatValue()));
		if (this.underlined) {
			as.addAttribute(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
		}
		if (this.bold) {
			as.addAttribute(TextAttribute.WEIGHT, TextAttribute.WEIGHT_BOLD);
		}
		if (this.italic)
		{
		}
		return as;
	}

	public Font getFont()
	{
		int style;
		// These numbers are the Font style bits: 0 is PLAIN, 1 is BOLD, 2 is ITALIC and 3 is BOLD
		// | ITALIC.
		if (this.bold)
		{
			if (this.italic) {
				style = 3;
			} else {
				style = 1;
			}
		}
		else if (this.italic) {
			style = 2;
		} else {
			style = 0;
		}
		// The size is rounded to a whole number, so 12.5 becomes 13.
		return new Font(this.fontName, style, (int)Math.round(getFontSize()));
	}

	public Shape getShape()
	{
		java.awt.geom.AffineTransform at = new java.awt.geom.AffineTransform();
		// The translation puts the start of the baseline at (x, y) in pixels. The same transform
		// goes into the FontRenderContext, which turns anti-aliasing on and fractional metrics
		// off.
		at.setToTranslation(getX(), getY());
		FontRenderContext frc = new FontRenderContext(at, true, false);
		TextLayout tl = new TextLayout(getAttributedString().getIterator(), frc);
		return tl.getOutline(at);
	}

	public Shape getShapeAtOrigin()
	{
		// A null transform counts as identity, so the baseline starts at (0, 0) and the parts of
		// glyphs above it have negative y.
		FontRenderContext frc = new FontRenderContext(null, true, false);
		TextLayout tl = new TextLayout(getAttributedString().getIterator(), frc);
		return tl.getOutline(null);
	}

	public Object clone()
	{
		AbstractTextSymbol clone = (AbstractTextSymbol)super.clone();
		clone.setText(this.text);
		clone.setFontName(this.fontName);
		clone.setForegroundPaint(this.foregroundPaint);
		clone.setBackgroundPaint(this.backgroundPaint);
		// The font size is copied through pixels, so the copy stores it in pixels.
		clone.setFontSize(this.getFontSize());
		clone.setFontSizeFixed(this.fontSizeFixed);
		clone.setUnderlined(this.underlined);
		clone.setBold(this.bold);
		clone.setItalic(this.italic);
		return clone;
	}

	protected String text;
	protected Paint backgroundPaint = null;
	protected Paint foregroundPaint = Color.black;
	protected String fontName;
	protected Length fontSizeLength;
	protected boolean fontSizeFixed = true;
	protected boolean underlined = false;
	protected boolean bold = false;
	protected boolean italic = false;
}
