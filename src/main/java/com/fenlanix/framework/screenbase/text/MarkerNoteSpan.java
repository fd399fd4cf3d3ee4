/*
 * An ImageSpan that draws its drawable on the baseline and, unless iconOnly is set, also draws the
 * covered text right after the image. It also carries a highlight span of type T. getSize stores
 * the image width in imageWidth, and draw reads that width to offset the text, so draw relies on
 * getSize having run first.
 */
package com.fenlanix.framework.screenbase.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public abstract class MarkerNoteSpan<T extends MarkerHighlightSpan> extends ImageSpan implements MarkerSpan
{

	public final T	highlight;
	public boolean	iconOnly;
	public int		imageWidth;

	public MarkerNoteSpan(Drawable drawable, T highlight, boolean iconOnly)
	{
		super(drawable, ALIGN_BASELINE);
		this.highlight = highlight;
		this.iconOnly = iconOnly;
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
			Paint paint)
	{
		super.draw(canvas, text, start, end, x, top, y, bottom, paint);
		if (!iconOnly)
		{
			canvas.drawText(text, start, end, x + imageWidth, y, paint);
		}
	}

	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm)
	{
		// For example, a 24px image over text measuring 30px reports 54 when not iconOnly, and 24
		// when iconOnly.
		imageWidth = Math.round(super.getSize(paint, text, start, end, fm));
		if (!iconOnly)
		{
			return (int) (imageWidth + paint.measureText(text, start, end));
		}
		else
		{
			return imageWidth;
		}
	}

}
