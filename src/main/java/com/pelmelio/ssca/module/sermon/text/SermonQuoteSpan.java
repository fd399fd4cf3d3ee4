/*
 * Blockquote span that sets the quoted text in italics. It reserves a leading margin on each line
 * and paints a gray bar in part of that margin.
 */
package com.pelmelio.ssca.module.sermon.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import com.fenlanix.framework.core.util.AnimationUtilsCompat;
import android.support.v4.content.ContextCompat;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;
import android.text.style.StyleSpan;

import com.pelmelio.ssca.module.R;

public class SermonQuoteSpan extends StyleSpan implements LeadingMarginSpan {

	public final int barColor;
	public final float gapWidth;
	public final float barWidth;

	public SermonQuoteSpan(Context c) {
		super(Typeface.ITALIC);
		barColor = ContextCompat.getColor(c, R.color.material_color_black_26_percent);
		gapWidth = AnimationUtilsCompat.dpToPx(c, 8f);
		barWidth = AnimationUtilsCompat.dpToPx(c, 8f);
	}

	@Override
	public int getLeadingMargin(boolean first) {
		// An 8dp bar plus an 8dp gap; at density 2.0 this is ceil(16 + 16) = 32 px of margin on
		// each line.
		return (int) Math.ceil(barWidth + gapWidth);
	}

	@Override
	public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
		Paint.Style s = p.getStyle();
		int originalColor = p.getColor();

		p.setStyle(Paint.Style.FILL);
		p.setColor(barColor);
		// dir is -1 for right-to-left paragraphs, so the bar then extends leftward from x.
		c.drawRect(x, top, dir * barWidth + x, bottom, p);

		// The paint is shared with text drawing, so its original style and color are put back.
		p.setStyle(s);
		p.setColor(originalColor);
	}
}
