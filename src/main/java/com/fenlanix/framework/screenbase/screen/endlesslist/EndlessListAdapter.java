package com.fenlanix.framework.screenbase.screen.endlesslist;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.fenlanix.framework.screenbase.R;

/**
 * Adapter for an EndlessList. It shows a single empty-state row when the list is null or empty,
 * and one trailing load-more row while more pages exist and a listener is set.
 */
abstract public class EndlessListAdapter
        <T, L extends EndlessList<T>>
        extends RecyclerView.Adapter<EndlessListAdapter.ViewHolder> {
    /**
     * These view types sit apart from ordinary item types; a subclass item type of 1000 or 1001
     * would be taken for a special row.
     */
    protected static final int TYPE_EMPTY = 1001;
    protected static final int TYPE_LOAD_MORE = 1000;

    public L list;

    public OnItemClickListener<T> itemClickListener;
    public OnLoadMoreListener loadMoreListener;

    public boolean isEmpty() {
        return list == null || list.size() == 0;
    }

    /**
     * Tells whether a load more item is shown at the end.
     *
     * @return true if there is a load more item in the last item position of this adapter, false otherwise
     */
    public final boolean shouldShowLoadMore() {
        return loadMoreListener != null && list != null && list.hasMore();
    }

    /**
     * Converts adapter position to data position.
     * Useful when additional views such as ads are added to the list.
     *
     * @param position position in the adapter
     * @return data position for the data list
     */
    public int toDataPosition(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // Example: 10 items with more pages give 11 rows; an empty list with more pages gives 2.
        return (isEmpty() ? 1 : list.size())
                + (shouldShowLoadMore() ? 1 : 0);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_LOAD_MORE:
                return new ViewHolder(inflater
                        .inflate(R.layout.endlesslist_view_listitem_loadmore, parent, false));
            case TYPE_EMPTY:
                return createEmptyViewHolder(inflater, parent);
            default:
                return createItemViewHolder(inflater, parent, viewType);
        }
    }

    public abstract ViewHolder createItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);

    /**
     * Creates a view holder to represent empty state.
     *
     * @param inflater inflater to inflate your views
     * @param parent   the parent ViewGroup the new view will be attached to
     * @return new view holder
     */
    public ViewHolder createEmptyViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.view_list_empty, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_LOAD_MORE:
                // Binding the load-more row is what requests the next page. When load-more no
                // longer applies, it falls through and binds nothing.
                if (shouldShowLoadMore()) {
                    loadMoreListener.onLoadMore();
                    return;
                }
            case TYPE_EMPTY: return;
            default:
                bindItemViewHolder(holder, position, type);
                return;
        }
    }

    public abstract void bindItemViewHolder(ViewHolder holder, int position, int type);

    @Override
    public int getItemViewType(int position) {
        // An empty list shows the empty row first; a load-more row may follow it.
        if (isEmpty() && position == 0) {
            return EndlessListAdapter.TYPE_EMPTY;
        }

        // The load-more row is always the last position.
        if (shouldShowLoadMore() && position == getItemCount() - 1) {
            return EndlessListAdapter.TYPE_LOAD_MORE;
        }
        // Ordinary items get RecyclerView's default type 0 unless a subclass overrides this.
        return super.getItemViewType(position);
    }

    public static interface OnItemClickListener<T> {
        void onItemClick(int position, T item);
    }

    public static interface OnLoadMoreListener {
        void onLoadMore();
    }

    public abstract class ClickableViewHolder extends ViewHolder implements View.OnClickListener {
        public ClickableViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int adapterPosition = getAdapterPosition();
            if (itemClickListener != null && list != null) {
                // The listener receives the adapter position unchanged; only the item lookup goes
                // through toDataPosition.
                itemClickListener.onItemClick(adapterPosition,
                        list.getItem(toDataPosition(adapterPosition)));
            }
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            // Annotated views are bound for every holder, including the load-more and empty rows.
            ButterKnife.bind(this, itemView);
        }
    }
}
