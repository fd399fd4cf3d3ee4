/*
 * Note icon span that follows a marker highlight. getSize records the text size of the paint it is
 * measured with. getDrawable then tints the icon with the highlight's color and bounds it as a
 * square of that size.
 */
package com.pelmelio.ssca.module.sermon.text;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import com.fenlanix.framework.core.util.AnimationUtilsCompat;

import com.fenlanix.framework.screenbase.text.MarkerNoteSpan;
import com.pelmelio.ssca.module.R;

public class SermonMarkerNoteSpan extends MarkerNoteSpan<SermonMarkerHighlightSpan> {

	public final int defaultSize;
	public float textSize;

	public SermonMarkerNoteSpan(Context context, SermonMarkerHighlightSpan span, boolean iconOnly) {
		// mutate() gives this span its own drawable state, so the tint does not reach other uses
		// of the same icon resource.
		super(AnimationUtilsCompat.getDrawable(context, R.drawable.ic_description_black_24dp).mutate(), span, iconOnly);
		this.defaultSize = (int) AnimationUtilsCompat.dpToPx(context, 16.0f);
	}

	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt metrics) {
		textSize = paint.getTextSize();
		return super.getSize(paint, text, start, end, metrics);
	}

	@Override
	public Drawable getDrawable() {
		Drawable d = super.getDrawable();
		AnimationUtilsCompat.tint(d, highlight.color);
		int size;

		// Before getSize has run, textSize is still 0, so the icon falls back to 16dp.
		if (textSize > 0.1f) {
			size = (int) textSize;
		} else {
			size = defaultSize;
		}
		d.setBounds(0, 0, size, size);

		return d;
	}
}
