/*
 * Holds sermon text as a SpannableStringBuilder and lays the markers list over it as highlight and
 * note spans. render hands the text to a ReaderTextView once, as the view's editable buffer. Later
 * renders reapply the spans on that same buffer. applyMarkers first strips every MarkerSpan and
 * then rebuilds the spans from the markers list. The markers field is read at each render, so it
 * must be set before render is called.
 */
package com.pelmelio.ssca.module.sermon.text;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.TextView;

import com.fenlanix.framework.screenbase.text.MarkerSpan;
import com.fenlanix.framework.screenbase.text.ReaderText;
import com.fenlanix.framework.screenbase.widget.ReaderTextView;
import com.pelmelio.ssca.module.sermon.data.entity.Marker;

import java.util.List;

public class SermonText extends ReaderText {

	public List<Marker> markers;

	public SermonText(CharSequence text) {
		super(text instanceof SpannableStringBuilder ? text : new SpannableStringBuilder(text));
	}

	public void render(ReaderTextView textView) {
		Context context = textView.getContext();

		// A text the view does not show yet is handed to it as EDITABLE, and the view's Editable
		// becomes this text. Later renders reapply markers in place on it and only invalidate.
		if (textView.getEditableText() != text) {
			textView.setText(applyMarkers(context, markers, (SpannableStringBuilder) text), TextView.BufferType.EDITABLE);
			text = textView.getEditableText();
			return;
		}

		applyMarkers(context, markers, textView.getEditableText());
		textView.invalidate();
	}

	public static CharSequence applyMarkers(Context context, List<Marker> markers, Editable text) {
		int length = text.length();

		// Clear old spans
		for (MarkerSpan span : text.getSpans(0, length, MarkerSpan.class)) {
			int spanStart = text.getSpanStart(span);
			if (span instanceof SermonMarkerNoteSpan && "\u0378".equals(String.valueOf(text.charAt(spanStart)))) {
				text.replace(spanStart, spanStart + 1, " ");
			}
			text.removeSpan(span);
		}

		// Apply markers again
		if (markers != null && markers.size() != 0) {
			for (Marker marker : markers) {
				if (marker.colorIndex() == null) {
					marker = marker.toBuilder().colorIndex(1L).build();
				}
				final SermonMarkerHighlightSpan span = new SermonMarkerHighlightSpan(context, marker);
				final boolean hasNotes = !TextUtils.isEmpty(marker.notes());
				final int spanStart = (int) marker.selStart();
				final int spanEnd = (int) marker.selEnd();
				text.setSpan(span, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

				if (hasNotes && spanEnd < text.length()) {
					boolean spaceNextToTheEnd = " ".equals(String.valueOf(text.charAt(spanEnd)));
					if (spaceNextToTheEnd) {
						// Will be replaced back with a space when span gets cleared
						text.replace(spanEnd, spanEnd + 1, "\u0378");
					}
					text.setSpan(new SermonMarkerNoteSpan(context, span, spaceNextToTheEnd), spanEnd, spanEnd + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
		}

		return text;
	}
}
