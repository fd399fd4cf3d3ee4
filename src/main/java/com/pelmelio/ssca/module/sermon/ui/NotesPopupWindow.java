/*
 * Floating popup for editing one highlighted marker's color and note. createContentView fills its
 * views from the span's marker, wires the clear button and the four color buttons, and checks the
 * button for the current color. applySize and calculatePosition size the popup from its anchor and
 * place it. Color buttons set selectedColor and dismiss the popup. dismiss writes the chosen color
 * and the trimmed note back into the span and reports the marker to the listener.
 */
package com.pelmelio.ssca.module.sermon.ui;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import com.fenlanix.framework.core.util.AnimationUtilsCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenlanix.framework.screenbase.popup.BaseFloatingPopup;
import com.fenlanix.framework.screenbase.widget.CheckableImageView;
import com.pelmelio.ssca.module.R;
import com.pelmelio.ssca.module.sermon.data.entity.Marker;
import com.pelmelio.ssca.module.sermon.text.SermonMarkerHighlightSpan;

public class NotesPopupWindow extends BaseFloatingPopup implements View.OnClickListener {
	/**
	 * Both statics are shared by every popup. calculatePosition returns the same Point object each
	 * time, so it must be read before the next call.
	 */
	public static final Point offsetPoint = new Point(50, 50);
	public static final Rect visibleRect = new Rect();

	public final SermonMarkerHighlightSpan span;
	public final OnMarkerUpdateListener listener;

	public TextView selectedTextView;
	public EditText notesEditor;
	/**
	 * Color index from 1 to 4 chosen in the popup; it reaches the span only on dismiss.
	 */
	public int selectedColor;

	public interface OnMarkerUpdateListener {
		void onMarkerUpdated(Marker marker, boolean dataSetChanged);
	}

	public NotesPopupWindow(Context context, SermonMarkerHighlightSpan span, OnMarkerUpdateListener listener) {
		super(context);
		this.span = span;
		this.selectedColor = span.getColor();
		this.listener = listener;
	}

	@Override
	public View createContentView(LayoutInflater inflater) {
		View contentView = inflater.inflate(R.layout.sermon_reader_notes_popup, null);

		selectedTextView = (TextView) contentView.findViewById(R.id.selected_text);
		notesEditor = (EditText) contentView.findViewById(R.id.notes_editor);

		selectedTextView.setText(span.marker.selText());
		notesEditor.setText(span.marker.notes());
		applyColorTint();

		for (int itemId : new int[]{R.id.menu_item_clear, R.id.menu_item_color_1, R.id.menu_item_color_2, R.id.menu_item_color_3, R.id.menu_item_color_4}) {
			contentView.findViewById(itemId).setOnClickListener(this);
		}

		int selectedColorId;
		// Only 2, 3 and 4 have their own case; any other index, including 1, checks the first
		// color button.
		switch (selectedColor) {
			case 2:
				selectedColorId = R.id.menu_item_color_2;
				break;
			case 3:
				selectedColorId = R.id.menu_item_color_3;
				break;
			case 4:
				selectedColorId = R.id.menu_item_color_4;
				break;
			default:
				selectedColorId = R.id.menu_item_color_1;
		}

		CheckableImageView selectedColorImageView = (CheckableImageView) contentView.findViewById(selectedColorId);

		if (selectedColorImageView != null) {
			selectedColorImageView.setChecked(true);
		}

		return contentView;
	}

	@Override
	public Point calculatePosition(View parent, View anchor, Point parentSize) {
		anchor.getGlobalVisibleRect(visibleRect);

		float paddingNormal = AnimationUtilsCompat.dpToPx(context, 16.0f);
		// Centers the popup over the anchor's visible area: left 0, width 360 and popup width 296
		// give x = 32.
		int x = visibleRect.left + (visibleRect.width() - getWidth()) / 2;
		int y = (int) (visibleRect.bottom - parent.getMeasuredHeight() - paddingNormal);

		offsetPoint.set(x, y);
		return offsetPoint;
	}

	@Override
	public void applySize(View contentView, View anchor) {
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// The width spec is exactly the anchor's width, and a height spec of 0 is unspecified. The
		// popup then ends up 16dp narrower on each side, e.g. 360 - 2 * 32 = 296 px at density 2.
		contentView.measure(View.MeasureSpec.makeMeasureSpec(anchor.getWidth(), View.MeasureSpec.EXACTLY), 0);
		setWidth((int) (contentView.getMeasuredWidth() - AnimationUtilsCompat.dpToPx(context, 16.0f) * 2));
	}

	@Override
	public void showAt(View anchor, Point offset) {
		super.showAt(anchor, offset);
		// Focus is enabled after the popup is shown, and update() applies it to the window that is
		// already showing so the notes editor can take typing.
		setFocusable(true);
		update();
	}

	@Override
	public void dismiss() {
		// With no listener, nothing is written back, and the span keeps its old color and note.
		if (listener != null) {
			boolean colorChanged = span.getColor() != selectedColor;
			if (colorChanged) {
				span.updateColor(context, selectedColor);
			}

			String oldNotes = span.getNote();
			// Notes are trimmed, so "  amen " is saved as "amen". An edit that only adds
			// surrounding spaces counts as no change.
			String newNotes = notesEditor.getText().toString().trim();
			boolean notesChanged = !AnimationUtilsCompat.equal((Object) oldNotes, (Object) newNotes);
			if (notesChanged) {
				if (!AnimationUtilsCompat.equal((Object) newNotes, (Object) span.marker.notes())) {
					Marker.Builder builder = span.marker.toBuilder();
					builder.setNotes(newNotes);
					span.marker = builder.build();
				}
			}

			listener.onMarkerUpdated(span.marker, colorChanged || notesChanged);
		}

		super.dismiss();
		selectedTextView = null;
		notesEditor = null;
	}

	public final void applyColorTint() {
		int color = AnimationUtilsCompat.markerColor(context, selectedColor);
		if (selectedTextView != null) {
			selectedTextView.setBackgroundColor(color);
		}
		if (notesEditor != null) {
			notesEditor.setBackgroundColor(AnimationUtilsCompat.scaleAlpha(color, 0.4f));
		}
	}

	@Override
	public void onClick(View v) {
		int buttonId = v.getId();

		if (buttonId == R.id.menu_item_clear) {
			// Clearing empties the note but keeps the popup open; the color buttons below close
			// it.
			notesEditor.getText().clear();
			return;
		} else if (buttonId == R.id.menu_item_color_1) {
			selectedColor = 1;
		} else if (buttonId == R.id.menu_item_color_2) {
			selectedColor = 2;
		} else if (buttonId == R.id.menu_item_color_3) {
			selectedColor = 3;
		} else if (buttonId == R.id.menu_item_color_4) {
			selectedColor = 4;
		}

		applyColorTint();
		dismiss();
	}
}
