/*
 * Highlight span bound to one Marker. The marker's color index picks the highlight color through
 * markerColor, and updateColor keeps that index in step with the color that is drawn.
 */
package com.pelmelio.ssca.module.sermon.text;

import android.content.Context;
import com.fenlanix.framework.core.util.AnimationUtilsCompat;

import com.fenlanix.framework.screenbase.text.MarkerHighlightSpan;
import com.pelmelio.ssca.module.sermon.data.entity.Marker;

public class SermonMarkerHighlightSpan extends MarkerHighlightSpan {

	public Marker marker;

	public SermonMarkerHighlightSpan(Context context, Marker marker) {
		// marker.colorIndex() must be non-null here; applyMarkers gives index 1 to markers that
		// lack one before it builds this span.
		super(context, AnimationUtilsCompat.markerColor(context, marker.colorIndex().intValue()));
		this.marker = marker;
	}

	public int getColor() {
		return marker.colorIndex().intValue();
	}

	public String getNote() {
		return marker.notes();
	}

	public void updateColor(Context context, int colorIndex) {
		color = AnimationUtilsCompat.markerColor(context, colorIndex);

		// The marker is rebuilt only when its index differs, so getColor then returns the new
		// index.
		if (marker.colorIndex() == null || marker.colorIndex().intValue() != colorIndex) {
			marker = marker.toBuilder().colorIndex(Long.valueOf((long) colorIndex)).build();
		}
	}
}
