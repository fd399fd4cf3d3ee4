/*
 * Paints a rounded-rectangle background behind the text range this span covers in a
 * ReaderTextView, one rectangle for each line the range touches. The fill is the span color at
 * full strength when selected and at 60% alpha otherwise. Each rectangle is widened by a 1dp pad
 * on both sides and rounded with a 2dp radius. A single static RectF is shared by all instances
 * and overwritten on every line drawn.
 */
package com.fenlanix.framework.screenbase.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import com.fenlanix.framework.core.util.AnimationUtilsCompat;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextUtils;

import com.fenlanix.framework.screenbase.widget.ReaderTextView;

public class MarkerHighlightSpan implements MarkerSpan
{
	public static final RectF sharedRect = new RectF();

	public final int	horizontalPadding;
	public final float cornerRadius;

	public int		color;
	public boolean	selected;

	public MarkerHighlightSpan(Context context, int color)
	{
		horizontalPadding = (int) AnimationUtilsCompat.dpToPx(context, 1.0F);
		cornerRadius = AnimationUtilsCompat.dpToPx(context, 2.0F);
		this.color = color;
	}

	public void drawHighlight(Canvas canvas, Paint paint, ReaderTextView textView)
	{
		CharSequence text = textView.getText();
		Layout layout = textView.getLayout();
		// Nothing is drawn when the text is empty or not Spanned, or when the view has no layout
		// yet, because span offsets and line positions cannot be resolved then.
		if (TextUtils.isEmpty(text) || !(text instanceof Spanned) || layout == null)
		{
			return;
		}

		Spanned spanned = (Spanned) text;
		paint.setColor(selected ? color : AnimationUtilsCompat.scaleAlpha(color, 0.6F));

		int selectionStart = spanned.getSpanStart(this);
		int selectionEnd = spanned.getSpanEnd(this);
		float startXCoordinate = layout.getPrimaryHorizontal(selectionStart);
		float endXCoordinate = layout.getPrimaryHorizontal(selectionEnd);
		int startLine = layout.getLineForOffset(selectionStart);
		int endLine = layout.getLineForOffset(selectionEnd);
		int verticalPadding = textView.getCompoundPaddingTop();
		// This local shadows the 1dp field; the field is reached below through this.
		int horizontalPadding = textView.getCompoundPaddingLeft();
		// draw highlight lines
		for (int i = startLine; i <= endLine; i++)
		{
			// handle padding
			float left = horizontalPadding + (i == startLine ? startXCoordinate : layout.getLineLeft(i));
			float right = horizontalPadding + (i == endLine ? endXCoordinate : layout.getLineRight(i));
			textView.getPaint();
			float top = verticalPadding + layout.getLineTop(i);
			// The bottom is the baseline plus the paint descent, so the box ends just below
			// descenders rather than at the layout's line bottom.
			float bottom = verticalPadding + (textView.getPaint().descent() + layout.getLineBaseline(i));
			sharedRect.set(left - this.horizontalPadding, top, right + this.horizontalPadding, bottom);
			canvas.drawRoundRect(sharedRect, cornerRadius, cornerRadius, paint);
		}
	}

}
