/*
 * Keeps the outline and fill settings of a drawable curve and turns its stroke settings into a
 * java.awt.BasicStroke. Pen width, miter limit, dash lengths and dash phase are Length values in
 * one StrokeAttributes object, so getters convert to the asked-for unit (pixels when none is
 * given) and setters store in the given unit. The getStroke variants read these back in pixels, in
 * scaled pixels or in a chosen unit, and pass cap and join through unchanged.
 */
package com.tellalin.pro.ui.canvas;

import com.dautelle.quantity.Length;
import com.dautelle.units.Unit;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Paint;
import java.awt.Stroke;

public abstract class AbstractCurve extends AbstractSymbol
		implements Curve
{
	public AbstractCurve()
	{
		this(0, 0);
	}

	public AbstractCurve(double x, double y)
	{
		this(x, y, Length.PIXEL);
	}

	public AbstractCurve(double x, double y, Unit unit)
	{
		super(x, y, unit);
		// The field initializer below leaves this null, and it runs before this line, so this
		// assignment is what every stroke getter and setter relies on.
		this.strokeAttributes = new StrokeAttributes();
	}

	public Paint getOutlinePaint()
	{
		return this.outlinePaint;
	}

	public void setOutlinePaint(Paint paint)
	{
		this.outlinePaint = paint;
	}

	public Paint getFillPaint()
	{
		return this.fillPaint;
	}

	public void setFillPaint(Paint paint)
	{
		this.fillPaint = paint;
	}

	public boolean isFilled()
	{
		return this.filled;
	}

	public void setOutlined(boolean b)
	{
		this.outlined = b;
	}

	public boolean isOutlined()
	{
		return this.outlined;
	}

	public void setFilled(boolean b)
	{
		this.filled = b;
	}

	public Stroke getStroke()
	{
		float miterLimit = (float)getStrokeMiterLimit();
		// BasicStroke rejects a miter limit below 1 when the join is JOIN_MITER, so smaller values
		// are raised to 1. It also rejects a negative width, a negative phase when dashing, and a
		// dash array whose entries are all zero, empty included.
		return new BasicStroke((float)getPenWidth(), getStrokeEndCap(), getStrokeLineJoin(), miterLimit < 1 ? 1 : miterLimit, getStrokeDashArray(), (float)getStrokeDashPhase());
	}

	public Stroke getStroke(double factor)
	{
		float miterLimit = (float)(getStrokeMiterLimit() * factor);
		// Width, miter limit, dash and phase are all scaled by the same factor. Factor 2 turns
		// width 1, limit 10, dash {4, 2} and phase 0 into 2, 20, {8, 4} and 0. The clamp comes
		// after scaling, so factor 0.05 with limit 10 gives 0.5, then 1.
		return new BasicStroke((float)(getPenWidth() * factor), getStrokeEndCap(), getStrokeLineJoin(), miterLimit < 1 ? 1 : miterLimit, getStrokeDashArray(factor), (float)(getStrokeDashPhase() * factor));
	}

	public Stroke getStroke(Unit unit)
	{
		float miterLimit = (float)getStrokeMiterLimit(unit);
		return new BasicStroke((float)getPenWidth(unit), getStrokeEndCap(), getStrokeLineJoin(), miterLimit < 1 ? 1 : miterLimit, getStrokeDashArray(unit), (float)getStrokeDashPhase(unit));
	}

	/**
	 * Returns the live object rather than a copy, so changes made through it show up in the next
	 * getStroke call.
	 */
	public StrokeAttributes getStrokeAttributes()
	{
		return this.strokeAttributes;
	}

	public double getPenWidth()
	{
		return this.strokeAttributes.width.in(Length.PIXEL).doubleValue();
	}

	public double getPenWidth(Unit unit)
	{
		return this.strokeAttributes.width.in(unit).doubleValue();
	}

	public void setPenWidth(double w)
	{
		this.strokeAttributes.width.set(w, Length.PIXEL);
	}

	public void setPenWidth(double w, Unit unit)
	{
		this.strokeAttributes.width.set(w, unit);
	}

	public int getStrokeEndCap()
	{
		return this.strokeAttributes.cap;
	}

	public void setStrokeEndCap(int cap)
	{
		this.strokeAttributes.cap = cap;
	}

	public int getStrokeLineJoin()
	{
		return this.strokeAttributes.join;
	}

	public void setStrokeLineJoin(int join)
	{
		this.strokeAttributes.join = join;
	}

	public double getStrokeMiterLimit()
	{
		return this.strokeAttributes.miterLimit.in(Length.PIXEL).doubleValue();
	}

	public double getStrokeMiterLimit(Unit unit)
	{
		return this.strokeAttributes.miterLimit.in(unit).doubleValue();
	}

	public void setStrokeMiterLimit(double limit)
	{
		this.strokeAttributes.miterLimit.set(limit, Length.PIXEL);
	}

	public void setStrokeMiterLimit(double limit, Unit unit)
	{
		this.strokeAttributes.miterLimit.set(limit, unit);
	}

	public float[] getStrokeDashArray()
	{
		// BasicStroke reads a null dash as a solid line, so null is passed on rather than turned
		// into an empty array.
		if (this.strokeAttributes.dash == null) {
			return null;
		}
		int dashCount = this.strokeAttributes.dash.length;
		Length[] lengthArray = this.strokeAttributes.dash;
		float[] dashArray = new float[dashCount];
		for (int i = 0; i < dashCount; i++) {
			dashArray[i] = lengthArray[i].in(Length.PIXEL).floatValue();
		}
		return dashArray;
	}

	public float[] getStrokeDashArray(double factor)
	{
		if (this.strokeAttributes.dash == null) {
			return null;
		}
		int dashCount = this.strokeAttributes.dash.length;
		Length[] lengthArray = this.strokeAttributes.dash;
		float[] dashArray = new float[dashCount];
		for (int i = 0; i < dashCount; i++) {
			// Each entry is converted to pixels before it is multiplied, so the factor acts on
			// pixel lengths whatever unit the entry was stored in.
			dashArray[i] = (lengthArray[i].in(Length.PIXEL).floatValue() * (float)factor);
		}
		return dashArray;
	}

	public float[] getStrokeDashArray(Unit unit)
	{
		if (this.strokeAttributes.dash == null) {
			return null;
		}
		int dashCount = this.strokeAttributes.dash.length;
		Length[] lengthArray = this.strokeAttributes.dash;
		float[] dashArray = new float[dashCount];
		for (int i = 0; i < dashCount; i++) {
			dashArray[i] = lengthArray[i].in(unit).floatValue();
		}
		return dashArray;
	}

	public void setStrokeDashArray(double[] pattern)
	{
		// pattern must not be null, since its length is read at once. The new array replaces the
		// old one whole, so no entries from an earlier pattern remain.
		int dashCount = pattern.length;
		Length[] dash = new Length[dashCount];
		for (int i = 0; i < dashCount; i++) {
			dash[i] = new Length(pattern[i], Length.PIXEL);
		}
		this.strokeAttributes.dash = dash;
	}

	public void setStrokeDashArray(double[] pattern, Unit unit)
	{
		int dashCount = pattern.length;
		Length[] dash = new Length[dashCount];
		for (int i = 0; i < dashCount; i++) {
			dash[i] = new Length(pattern[i], unit);
		}
		this.strokeAttributes.dash = dash;
	}

	public double getStrokeDashPhase()
	{
		return this.strokeAttributes.dashPhase.in(Length.PIXEL).doubleValue();
	}

	public double getStrokeDashPhase(Unit unit)
	{
		return this.strokeAttributes.dashPhase.in(unit).doubleValue();
	}

	public void setStrokeDashPhase(double phase)
	{
		this.strokeAttributes.dashPhase.set(phase, Length.PIXEL);
	}

	public void setStrokeDashPhase(double phase, Unit unit)
	{
		this.strokeAttributes.dashPhase.set(phase, unit);
	}

	public Object clone()
	{
		// The paints are shared by reference. The stroke settings are copied in full, so changing
		// the copy's pen width or dash leaves the original alone.
		AbstractCurve clone = (AbstractCurve)super.clone();
		clone.setOutlinePaint(this.outlinePaint);
		clone.setFillPaint(this.fillPaint);
		clone.setFilled(this.filled);
		clone.setOutlined(this.outlined);
		clone.strokeAttributes = ((StrokeAttributes)this.strokeAttributes.clone());
		return clone;
	}

	protected Paint outlinePaint = Color.black;

	protected Paint fillPaint = Color.white;
	protected boolean filled = true;
	protected boolean outlined = true;
	protected StrokeAttributes strokeAttributes = null;

	/**
	 * Cap and join use the codes of the constants below, which are the same numbers BasicStroke
	 * uses. The defaults 2 and 0 are CAP_SQUARE and JOIN_MITER.
	 */
	public static class StrokeAttributes
	{
		public Length width = new Length(1.0D, Length.PIXEL);

		public int cap = 2;

		public int join = 0;

		public Length miterLimit = new Length(10.0D, Length.PIXEL);

		/**
		 * Null means a solid line. Otherwise entries alternate between dash and gap lengths.
		 */
		public Length[] dash = null;

		public Length dashPhase = new Length(0.0D, Length.PIXEL);
		public static final int JOIN_MITER = 0;
		public static final int JOIN_ROUND = 1;
		public static final int JOIN_BEVEL = 2;
		public static final int CAP_BUTT = 0;
		public static final int CAP_ROUND = 1;
		public static final int CAP_SQUARE = 2;

		public Object clone()
		{
			// The new holder starts with its own Length objects and each value is written into
			// them, so the copy shares no Length with the original. Every length is re-stored in
			// pixels, so the unit it was set in is not kept.
			StrokeAttributes clone = new StrokeAttributes();
			clone.width.set(this.width.in(Length.PIXEL).doubleValue(), Length.PIXEL);
			clone.cap = this.cap;
			clone.join = this.join;
			clone.miterLimit
					.set(this.miterLimit.in(Length.PIXEL).doubleValue(), Length.PIXEL);
			clone.dashPhase
					.set(this.dashPhase.in(Length.PIXEL).doubleValue(), Length.PIXEL);

			clone.dash = null;
			if (this.dash != null)
			{
				int dashCount = this.dash.length;
				clone.dash = new Length[dashCount];
				for (int i = 0; i < dashCount; i++) {
					clone.dash[i] = new Length(this.dash[i].in(Length.PIXEL).doubleValue(), Length.PIXEL);
				}
			}
			return clone;
		}
	}
}
