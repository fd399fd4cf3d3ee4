/*
 * Shows each marker with its sermon as one row of an endless list. The row has a title naming the
 * sermon on the marker's swatch color, the selected text on a scaled-alpha shade of that color,
 * and the notes, when present, on a further-scaled shade. Each bind reads the item from list at
 * the data position and fills the three TextViews of a MarkerViewHolder.
 */
package com.pelmelio.ssca.module.sermon.data.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import com.fenlanix.framework.core.util.AnimationUtilsCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.fenlanix.framework.screenbase.screen.endlesslist.EndlessListAdapter;
import com.fenlanix.framework.screenbase.screen.endlesslist.EndlessListAdsAdapter;
import com.pelmelio.ssca.module.R;
import com.pelmelio.ssca.module.sermon.data.entity.AutoValue_Marker;
import com.pelmelio.ssca.module.sermon.data.entity.AutoValue_Sermon;
import com.pelmelio.ssca.module.sermon.data.entity.AutoValue_Sermon_SermonVolume;
import com.pelmelio.ssca.module.sermon.data.list.MarkerList;
import com.pelmelio.ssca.module.sermon.data.viewmodel.AutoValue_MarkerSermonViewModel;
import com.pelmelio.ssca.module.sermon.data.viewmodel.MarkerSermonViewModel;

import java.util.Locale;

public class MarkerListAdapter extends EndlessListAdsAdapter<MarkerSermonViewModel, MarkerList> {
    //region [ Override Methods ]
    @Override
    public EndlessListAdapter.ViewHolder createItemViewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the layout params resolve against parent
        // without adding the view to it.
        View view = layoutInflater.inflate(R.layout.marker_list_item, parent, false);
        return new MarkerViewHolder(view);
    }

    @Override
    public void bindItemViewHolder(EndlessListAdapter.ViewHolder holder, int position, int listPosition) {

        // Map list position -> data position
        int dataPosition = toDataPosition(position);

        // Get object representing this data position
        AutoValue_MarkerSermonViewModel markerSermonViewModel = (AutoValue_MarkerSermonViewModel) list.getItem(dataPosition);
        // The item is read at the data position from toDataPosition, not at the adapter position.
        // The casts need the AutoValue implementations of the view model, the marker and the
        // sermon volume.
        AutoValue_Marker marker = (AutoValue_Marker) markerSermonViewModel.marker;
        AutoValue_Sermon sermon = (AutoValue_Sermon) ((AutoValue_Sermon_SermonVolume) markerSermonViewModel.sermonVolume).sermon;

        // Put the stuff to view holder
        Context context = holder.itemView.getContext();
        MarkerViewHolder markerHolder = (MarkerViewHolder) holder;

        // colorIndex is unboxed, so a marker with a null colorIndex fails here with
        // NullPointerException.
        int swatchColor = AnimationUtilsCompat.markerColor(context, marker.colorIndex.intValue());

        // Set title and selected text & bg
        markerHolder.titleView.setText(_toSpannable(sermon));
        markerHolder.titleView.setBackgroundColor(swatchColor);
        markerHolder.selectedTextView.setText(marker.selText);
        // The selected text uses the swatch color passed through scaleAlpha with 0.8, and the
        // notes below use 0.4.
        markerHolder.selectedTextView.setBackgroundColor(AnimationUtilsCompat.scaleAlpha(swatchColor, 0.8f));

        Drawable iconDrawable = AnimationUtilsCompat.tintedDrawable(context, R.drawable.ic_format_quote_black_24dp, R.color.material_color_white_70_percent);
        int size = (int) AnimationUtilsCompat.dpToPx(context, 16f);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to a 16 dp
        // square first.
        iconDrawable.setBounds(0, 0, size, size);
        markerHolder.selectedTextView.setCompoundDrawables(iconDrawable, null, null, null);

        // If has notes, set notes text
        String notes = marker.notes;
        // Holders are reused, so the else branch must hide a notes view that an earlier binding
        // left visible.
        if (!TextUtils.isEmpty(notes)) {
            markerHolder.notesView.setVisibility(View.VISIBLE);
            markerHolder.notesView.setText(notes);

            markerHolder.notesView.setBackgroundColor(AnimationUtilsCompat.scaleAlpha(swatchColor, 0.4f));

            Drawable noteIconDrawable = AnimationUtilsCompat.tintedDrawable(context, R.drawable.ic_description_black_24dp, R.color.material_color_white_70_percent);
            int noteIconSize = (int) AnimationUtilsCompat.dpToPx(context, 16f);
            noteIconDrawable.setBounds(0, 0, noteIconSize, noteIconSize);
            markerHolder.notesView.setCompoundDrawables(noteIconDrawable, null, null, null);
        } else {
            markerHolder.notesView.setVisibility(View.GONE);
        }

    }
    //endregion

    //region [ Mappers ]
    private Spannable _toSpannable(AutoValue_Sermon sermon) {
        // Builds a bold prefix followed by a plain title. Number "12" gives "Sermon #12: " plus
        // the title, while an empty or null number with volume 3 gives "Vol. 3: " plus the title.
        String sermonNumber = sermon.number;

        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(sermonNumber)) {
            spannableString.append(String.format(Locale.US, "Sermon #%s: ", sermonNumber));
        } else {
            spannableString.append(String.format(Locale.US, "Vol. %s: ", Integer.valueOf(sermon.volume)));
        }
        // The span is set before the title is appended and is exclusive at both ends, so it covers
        // only the prefix.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.append(sermon.title);

        return spannableString;
    }
    //endregion

    //region [ View Holder Class ]
    public class MarkerViewHolder extends EndlessListAdapter<MarkerSermonViewModel, MarkerList>.ClickableViewHolder {
        //region [ Fields ]
        @BindView(R.id.text_sermon_title)
        public TextView titleView;
        @BindView(R.id.selected_text)
        public TextView selectedTextView;
        @BindView(R.id.text_notes)
        public TextView notesView;
        //endregion

        //region [ Constructors ]
        public MarkerViewHolder(View itemView) {
            super(itemView);
        }
        //endregion

    }
    //endregion
}
