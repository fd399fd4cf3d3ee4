/*
 * Shows a paged list as a full screen view whose loading is driven by the presenter. onResume asks
 * the presenter to loadData. The adapter's load-more listener and swipe-to-refresh forward to the
 * presenter's loadMore and refresh. The scroll target comes from the screen: a click stores its
 * position in the screen extras, and onDataShown scrolls to the screen's initial position and
 * writes 0 back. Clicks come back through the event bus to the presenter's onItemClick.
 */
package com.fenlanix.framework.screenbase.screen.endlesslist;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import butterknife.BindView;

import com.fenlanix.framework.core.ads.AdsListAdapter;
import com.fenlanix.framework.core.ads.NativeAdsProvider;
import com.fenlanix.framework.core.app.AppConfig;
import com.fenlanix.framework.core.app.AppFeatures;
import com.fenlanix.framework.core.screen.BaseScreenView;
import com.fenlanix.framework.core.screen.ScreenAdsConfig;
import com.fenlanix.framework.core.screen.ScreenComponent;
import com.fenlanix.framework.screenbase.R;
import com.fenlanix.framework.screenbase.R2;

import org.greenrobot.eventbus.Subscribe;

/**
 * This implementation contains the base implementation of endless list. For the correct operation
 * needs to implement the method createAdapter ()
 *
 * @param <C> Screen component
 * @param <P> Screen presenter
 * @param <E> Type of item
 * @param <L> EndlessList
 */
public abstract class AbsEndlessListFragment<C extends ScreenComponent,
        P extends EndlessListMVP$Presenter, E, L extends EndlessList<E>>
        extends BaseScreenView<C, P>
        implements EndlessListMVP$View<C, P, E, L> {

    @BindView(R2.id.swiperefreshlayout)
    public SwipeRefreshLayout swiperefreshlayout;

    @BindView(R2.id.recyclerview)
    public RecyclerView recyclerView;

    public EndlessListAdapter<E, L> adapter;
    public LinearLayoutManager layoutManager;

    /**
     * Read only in onViewCreated, so setSwipeable must be called before the view is created to
     * take effect.
     */
    public boolean draggable;
    public boolean swipeable;

    /**
     * Runs the delayed click events on the looper of the thread that constructs the fragment.
     */
    public final Handler handler = new Handler();

    /**
     * Scrolls once to the screen's initial position with the item 40 pixels below the top, then
     * writes 0 under the same extras key so later data keeps the current scroll. It also stops the
     * refresh spinner.
     */
    public void onDataShown() {
        int initialPosition = ((EndlessListScreen)getScreen()).getInitialPosition();
        if (initialPosition > 0) {
            layoutManager.scrollToPositionWithOffset(initialPosition, 40);
            ((EndlessListScreen)getScreen()).getExtras().putInt("key.initial.position", 0);
        }
        if (swiperefreshlayout.isRefreshing()) {
            swiperefreshlayout.setRefreshing(false);
        }

    }

    /**
     * Fills the screen's ads builder with the app's list native ads settings and this view's
     * provider; neither is checked for null.
     */
    @Override
    public ScreenAdsConfig.Builder configureAdsBuilder(AppFeatures appFeatures, AppConfig appConfig, ScreenAdsConfig.Builder configBuilder) {
        AppConfig.ListNativeAdsConfig adsConfig = appConfig.getListNativeAdsConfig();
        NativeAdsProvider adsProvider = getNativeAdsProvider();
        configBuilder.nativeAdsConfig = adsConfig;
        configBuilder.nativeAdsProvider = adsProvider;
        return configBuilder;
    }

    /**
     * Builds the pool bound in onActivityCreated; override to change the fixed pool settings.
     */
    public NativeAdsProvider.AdPool createAdPool(NativeAdsProvider adsProvider) {
        String adUnitId = getString(R.string.admob_native_small_ad_unit_id);
        NativeAdsProvider.AdPoolBuilder builder = adsProvider
                .createAdPoolBuilder(getRecyclerView(), adUnitId);
        builder.poolSize = 3;
        builder.frequency = 360;
        builder.cacheDuration = 110;
        builder.start = R.layout.ads_native_container;
        return builder.build();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        layoutManager = new LinearLayoutManager(recyclerView.getContext(),
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // Gesture flags are computed once, here, from draggable and swipeable: up/down for drag,
        // both horizontal directions for swipe.
        if (draggable || swipeable) {
            ItemTouchHelper.SimpleCallback itemTouchHelperCallback =
            new ItemTouchHelper.SimpleCallback(
                draggable ? ItemTouchHelper.DOWN | ItemTouchHelper.UP : 0,
                swipeable ? ItemTouchHelper.START | ItemTouchHelper.END : 0) {

                        @Override
                        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source,
                                                              RecyclerView.ViewHolder target) {
                            // Rows of different view types are never swapped.
                            if (source.getItemViewType() != target.getItemViewType()) {
                                return false;
                            }
                            int sourcePosition = source.getAdapterPosition();
                            int targetPosition = target.getAdapterPosition();
                            // Accepted only when both holders have adapter positions that map to
                            // items. The list is not reordered here; onItemMoved is the hook.
                            if (sourcePosition == RecyclerView.NO_POSITION
                                    || targetPosition == RecyclerView.NO_POSITION) {
                                return false;
                            }
                            E dragged = getEndlessList().getItem(sourcePosition);
                            E target2 = getEndlessList().getItem(targetPosition);
                            if (dragged == null || target2 == null){
                                return false;
                            } else {
                                onItemMoved();
                                return true;
                            }
                        }

                        @Override
                        public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
                            // A swipe with a valid position is passed to onItemClicked along with
                            // the swiped item.
                            int position = holder.getAdapterPosition();
                            if (position != RecyclerView.NO_POSITION){
                                E item = getEndlessList().getItem(position);
                                onItemClicked(position, item);
                            }
                        }
                    };

            ItemTouchHelper helper = new ItemTouchHelper(itemTouchHelperCallback);
            helper.attachToRecyclerView(recyclerView);
        }

        adapter = createAdapter();
        // Forwards the current list to the presenter's loadMore; nothing happens until a list has
        // been shown.
        adapter.loadMoreListener = () -> {
            L list = getEndlessList();
            if (list != null) {
                ((AbsEndlessListPresenter) getPresenter()).loadMore(list);
            }
        };
        // The clicked position is written to the screen extras at once, ahead of the delayed
        // event, under the key that onDataShown resets.
        adapter.itemClickListener = (position, view1) -> {
            ((EndlessListScreen)getScreen()).getExtras().putInt("key.initial.position",
                    position);
            // Post the click event with a 100 ms delay.
            handler.postDelayed(() -> {
                getAdsConfig().postEventWithAds(
                        new ItemClickedEvent(position, view1));
            }, 100);
        };
        recyclerView.setAdapter(adapter);

        // Returning null from createRefreshListener leaves swipe-to-refresh without a listener.
        SwipeRefreshLayout.OnRefreshListener refreshListener = createRefreshListener();
        if (refreshListener != null) {
            swiperefreshlayout.setOnRefreshListener(refreshListener);
        }
    }

    public EndlessListAdapter<E, L> getAdapter() {
        return adapter;
    }

    /**
     * Null before onViewCreated, or before any list has been shown.
     */
    public L getEndlessList() {
        return adapter != null ? adapter.list : null;
    }

    /**
     * Creates EndlessListAdapter.
     * @return EndlessListAdapter
     */
    public abstract EndlessListAdapter<E, L> createAdapter();

    public SwipeRefreshLayout.OnRefreshListener createRefreshListener() {
        return () -> ((AbsEndlessListPresenter) getPresenter()).refresh();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void showError(Throwable throwable) {
        // After a failure, the presenter's process turns the current list into the one to show,
        // and the message appears through the shell controller.
        L endlessList = getEndlessList();
        if (endlessList != null) {
            L processed = (L) ((EndlessListMVP$Presenter) getPresenter()).process(endlessList);
            adapter.list = processed;
            adapter.notifyDataSetChanged();
        }
        getShellController().showMessage(throwable.getMessage());
    }

    @Override
    public void showList(L endlessList) {

        int initialPosition = ((EndlessListScreen)getScreen()).getInitialPosition();
        // Pages instead of displaying while the initial position lies beyond the delivered items.
        // Example: with an initial position of 45 and 20 delivered items, more of which exist, the
        // presenter loads more and nothing is shown. Display waits until 45 items are delivered or
        // hasMore is false.
        boolean beginLoadNextPage = (endlessList != null
                && (endlessList.size() > 0)
                && (initialPosition > 0)
                && (endlessList.size() < initialPosition))
                && endlessList.hasMore();

        if (beginLoadNextPage) {
            ((AbsEndlessListPresenter) getPresenter()).loadMore(endlessList);
            return;
        }

        // Lists that arrive before the adapter exists are dropped.
        if (adapter == null) {
            return;
        }

        getShellController().hideLoading();

        adapter.list = endlessList;
        adapter.notifyDataSetChanged();
        onDataShown();

        // Reverses showLoading, which hides the list.
        getRecyclerView().setVisibility(View.VISIBLE);
    }



    public void setSwipeable(boolean swipeable) {
        this.swipeable = swipeable;
    }

    public void onItemClicked(int position, E item) {
    }

    public void onItemMoved() {
    }

    @Override
    public void showLoading() {
        // INVISIBLE, unlike GONE, keeps the list's space in the layout while loading.
        getRecyclerView().setVisibility(View.INVISIBLE);
    }

    /**
     * Passes the event's position and item to the presenter unchanged.
     */
    @Subscribe
    public void handleItemClickedEvent(ItemClickedEvent event) {
        ((EndlessListMVP$Presenter) getPresenter()).onItemClick(event.position, event.item);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        NativeAdsProvider provider = getNativeAdsProvider();

        // Ads are bound only when the adapter supports them and a provider exists; the adapter was
        // created in onViewCreated, which comes before this callback.
        if ((adapter instanceof AdsListAdapter) && provider != null) {
            getAdsConfig().bindNativeAds((AdsListAdapter) adapter, createAdPool(provider));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Recreated in the next onViewCreated.
        layoutManager = null;
    }

    @Override
    public void onResume() {
        // Each resume asks the presenter for data.
        super.onResume();
        ((EndlessListMVP$Presenter) getPresenter()).loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.endlesslist_screen_recyclerview;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swiperefreshlayout;
    }

    /**
     * Posted through the ads config 100 ms after an adapter click, carrying the adapter position
     * and the second value the click listener supplied.
     */
    public static class ItemClickedEvent {

        public int position;
        public Object item;

        public ItemClickedEvent(int position, Object item) {
            this.position = position;
            this.item = item;
        }
    }
}
