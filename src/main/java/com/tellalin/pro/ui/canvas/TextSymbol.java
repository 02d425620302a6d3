package com.tellalin.pro.ui.canvas;

import com.dautelle.units.Unit;

import java.awt.Font;
import java.awt.Paint;
import java.awt.Shape;
import java.text.AttributedString;

/**
 * A TextSymbol is a Symbol that presents a String visually. Both the visual
 * appearance of the text (its Font) and the actual text itself can change.
 *
 */

public interface TextSymbol extends Symbol
{
    public String getText();
    public void setText(String newText);

    public String getFontName();
    public void   setFontName(String fontName);

    public Paint getForegroundPaint();
    public Paint getBackgroundPaint();
    public void setForegroundPaint(Paint paint);
    public void setBackgroundPaint(Paint paint);

    public double getFontSize();
    public double getFontSize(Unit canvasFixedPointUnit);
    public void   setFontSize(double fontSize);
    public void   setFontSize(double fontSize, Unit canvasFixedPointUnit);
    /**
     * This pairs with setFontSize. The flag only records whether the size is fixed; what that
     * means is left to implementations.
     */
    public void setFontSizeFixed(boolean fixed);
    public boolean isFontSizeFixed();

    public void  setUnderlined(boolean underlined);
    public boolean isUnderlined();

    public void  setBold(boolean bold);
    public boolean isBold();

    public void  setItalic(boolean italic);
    public boolean isItalic();

    public AttributedString getAttributedString();
    public Font getFont();

    /**
     * Symbol does not extend Shapable, so text symbols declare their outline here, next to
     * getShapeAtOrigin.
     */
    public Shape getShape();
    public Shape getShapeAtOrigin();
}
