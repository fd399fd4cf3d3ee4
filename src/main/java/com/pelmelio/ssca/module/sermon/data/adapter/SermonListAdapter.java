/*
 * Shows sermon view models from a SermonList in an endless list, with one row layout for items and
 * another for the empty state. bindItemViewHolder maps an adapter position to a list index, then
 * casts the view model to its concrete AutoValue classes to get the sermon, its volume and the
 * optional user extra. It fills the row's text and like icon from these. Each SermonViewHolder
 * tints its icons once and wires the like and share buttons. A click reads the model again from
 * the holder's current position through getModel and reports through actionListener, which may be
 * null.
 */
package com.pelmelio.ssca.module.sermon.data.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import com.fenlanix.framework.core.util.AnimationUtilsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.fenlanix.framework.screenbase.screen.endlesslist.AbsEndlessList;
import com.fenlanix.framework.screenbase.screen.endlesslist.EndlessListAdapter;
import com.fenlanix.framework.screenbase.screen.endlesslist.EndlessListAdsAdapter;
import com.pelmelio.ssca.module.R;
import com.pelmelio.ssca.module.sermon.data.entity.AutoValue_Sermon;
import com.pelmelio.ssca.module.sermon.data.entity.AutoValue_SermonExtra;
import com.pelmelio.ssca.module.sermon.data.entity.AutoValue_Sermon_SermonVolume;
import com.pelmelio.ssca.module.sermon.data.entity.AutoValue_Volume;
import com.pelmelio.ssca.module.sermon.data.entity.SermonExtra;
import com.pelmelio.ssca.module.sermon.data.entity.Volume;
import com.pelmelio.ssca.module.sermon.data.list.SermonList;
import com.pelmelio.ssca.module.sermon.data.viewmodel.AutoValue_SermonViewModel;
import com.pelmelio.ssca.module.sermon.data.viewmodel.SermonViewModel;

public class SermonListAdapter extends EndlessListAdsAdapter<SermonViewModel, SermonList> {

    /**
     * Callbacks for row button presses; onLikeChanged receives the new state after the toggle, not
     * the stored one.
     */
    public interface OnSermonActionListener {
        void onLikeChanged(SermonViewModel model, boolean like);
        void onShare(SermonViewModel model);
    }

    /**
     * Optional; while it is null, a like tap changes neither the icon nor any state, and a share
     * tap does nothing.
     */
    public OnSermonActionListener actionListener;

    @Override
    public EndlessListAdapter.ViewHolder createItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.sermon_list_item, parent, false);
        return new SermonViewHolder(itemView);
    }

    @Override
    public void bindItemViewHolder(EndlessListAdapter.ViewHolder vh, int position, int viewType) {
        SermonViewHolder holder = (SermonViewHolder) vh;

        // An adapter position can differ from the list index, so it is converted before getItem.
        int mpos = toDataPosition(position);

        SermonViewModel model = list.getItem(mpos);

        // These casts assume the concrete AutoValue classes; any other implementation throws
        // ClassCastException here.
        AutoValue_Sermon_SermonVolume sermonVolume =
                (AutoValue_Sermon_SermonVolume) ((AutoValue_SermonViewModel) model).sermonVolume;
        AutoValue_Sermon s = (AutoValue_Sermon) sermonVolume.sermon;
        Volume v = sermonVolume.volume;
        SermonExtra se = ((AutoValue_SermonViewModel) model).extra;

        String sermonNumber = s.number;

        Resources res = holder.sermonNumber.getResources();

        // A null or empty number hides the view. For example, "12" is shown through the format
        // string, while "" gives GONE and skips setText.
        boolean hasNumber = !TextUtils.isEmpty(sermonNumber);
        holder.sermonNumber.setVisibility(hasNumber ? View.VISIBLE : View.GONE);
        if (hasNumber) {
            holder.sermonNumber.setText(res.getString(R.string.format_sermon_number, sermonNumber));
        }

        holder.title.setText(s.title);
        // Joins the sermon's volume int with the volume's year. The volume is cast and
        // dereferenced, so it must be present.
        holder.volume.setText(res.getString(R.string.format_volume_year, s.volume, ((AutoValue_Volume) v).year));
        holder.reference.setText(s.reference);

        // A missing extra or a null favorite both count as not liked; only Boolean.TRUE gives the
        // accent icon.
        boolean liked = se != null && Boolean.TRUE.equals(((AutoValue_SermonExtra) se).favorite);
        // Set on every bind because holders are recycled, so a row must not keep the icon of a
        // sermon it showed earlier.
        holder.buttonLike.setImageDrawable(liked ? holder.likedIcon : holder.unlikedIcon);
    }

    @Override
    public EndlessListAdapter.ViewHolder createEmptyViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View emptyView = inflater.inflate(R.layout.view_list_empty, parent, false);
        // The empty row uses the base ViewHolder, which has no bound fields and no click handling.
        return new EndlessListAdapter.ViewHolder(emptyView);
    }

    /**
     * Inner, not static, so click handlers can reach the adapter's actionListener, list and
     * toDataPosition. buttonShare and colorCardItemAction are read right after super(view), so
     * they must already be bound when it returns.
     */
    public class SermonViewHolder extends ClickableViewHolder {
        @BindView(R.id.text_sermon_number) public TextView sermonNumber;
        @BindView(R.id.text_volume)        public TextView volume;
        @BindView(R.id.text_title)         public TextView title;
        @BindView(R.id.text_ref)           public TextView reference;
        @BindView(R.id.button_like)        public ImageButton buttonLike;
        @BindView(R.id.button_share)       public ImageButton buttonShare;
        @BindColor(R.color.card_item_action_dark_theme)
        public ColorStateList colorCardItemAction;

        /**
         * All three icons are built once per holder and reused on every bind.
         */
        public final Drawable unlikedIcon;
        public final Drawable likedIcon;
        public final Drawable shareIcon;

        public SermonViewHolder(View view) {
            super(view);

            Context context = view.getContext();

            // Depends on colorCardItemAction already holding its bound value when this line runs.
            unlikedIcon = AnimationUtilsCompat.tintedDrawable(context, R.drawable.ic_favorite_black_24dp, colorCardItemAction);

            // Favourite icon tinted with the accent colour
            Drawable tintedLike = AnimationUtilsCompat.getDrawable(context, R.drawable.ic_favorite_black_24dp).mutate();
            // mutate() comes first so that the tint stays on this drawable and does not reach
            // other drawables loaded from the same resource, such as unlikedIcon.
            AnimationUtilsCompat.tint(tintedLike, ContextCompat.getColor(context, R.color.accent));
            likedIcon = tintedLike;

            shareIcon = AnimationUtilsCompat.tintedDrawable(context, R.drawable.ic_share_black_24dp, colorCardItemAction);

            // Set once here because the share icon never depends on the bound sermon.
            buttonShare.setImageDrawable(shareIcon);

            // Reads the stored state from the model's extra, flips it and updates the icon at
            // once, then reports the new value. For example, favorite null gives liked false,
            // which flips to true: the accent icon is shown and onLikeChanged(model, true) is
            // called. The model is not changed here, so a later bind shows whatever state is
            // stored by then.
            buttonLike.setOnClickListener((v) -> {
                SermonViewModel model = getModel();
                // No model while the holder has no adapter position or the list is empty; the tap
                // is ignored.
                if (model == null) {
                    return;
                }

                if (actionListener != null) {
                    SermonExtra extra = ((AutoValue_SermonViewModel) model).extra;
                    boolean liked = extra != null && Boolean.TRUE.equals(((AutoValue_SermonExtra) extra).favorite);

                    liked = !liked;

                    buttonLike.setImageDrawable(liked ? likedIcon : unlikedIcon);

                    actionListener.onLikeChanged(model, liked);
                }
            });

            // Share taps pass the model as it is, with no state change in the row.
            buttonShare.setOnClickListener((v) -> {
                SermonViewModel model = getModel();
                if (model == null) {
                    return;
                }

                if (actionListener != null) {
                    actionListener.onShare(model);
                }
            });
        }

        /**
         * Looks up the item again from the current adapter position instead of caching it at bind
         * time, so a tap after the data moves still reaches the right model.
         */
        public final SermonViewModel getModel() {
            int position = getAdapterPosition();

            AbsEndlessList list = SermonListAdapter.this.list;

            // Returns null when there is no position, no list yet, or an empty list.
            if (position == RecyclerView.NO_POSITION || list == null || list.size() == 0) {
                return null;
            }

            int mpos = toDataPosition(position);

            final SermonViewModel model = (SermonViewModel) SermonListAdapter.this.list.getItem(mpos);

            return model;
        }
    }
}
