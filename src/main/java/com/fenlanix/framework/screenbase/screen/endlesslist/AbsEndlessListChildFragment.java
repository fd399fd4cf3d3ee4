/*
 * Shows a paged list in a child screen view and drives the loading itself through RxJava, with no
 * presenter. onResume calls loadInitial, which reuses a list or an in-flight observable from the
 * DataCache, or else requests the first page with fetchPage(null). subscribe runs the observable
 * off the main thread, caches both the observable and its latest list, and delivers to showList or
 * showError. Reaching the end of the list triggers loadNextPage through the adapter's load-more
 * listener, and showList keeps requesting pages until initialPosition is reachable. Clicks travel
 * as ItemClickedEvent through the ads config and come back via the event bus to onItemClicked.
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
import com.fenlanix.framework.core.cache.DataCache;
import com.fenlanix.framework.core.mvp.ScreenMvp$View;
import com.fenlanix.framework.core.screen.BaseScreenChildView;
import com.fenlanix.framework.screenbase.R;
import com.fenlanix.framework.screenbase.R2;
import com.hannesdorfmann.fragmentargs.annotation.Arg;

import java.lang.ref.SoftReference;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public abstract class AbsEndlessListChildFragment<V extends ScreenMvp$View,
        E, L extends EndlessList<E>> extends BaseScreenChildView<V> {

    /**
     * Adapter position to scroll to once data is shown; 0 or less means no scroll. It is an
     * optional fragment argument, can also be set with setInitialPosition, and is reset to 0 after
     * the first scroll.
     */
    @Arg(required = false)
    public int initialPosition;

    @BindView(R2.id.swiperefreshlayout)
    public SwipeRefreshLayout swiperefreshlayout;

    @BindView(R2.id.recyclerview)
    public RecyclerView recyclerView;

    /**
     * Created in onViewCreated by createAdapter; its list field holds the currently displayed
     * EndlessList, which getEndlessList returns.
     */
    public EndlessListAdapter<E, L> adapter;
    public LinearLayoutManager layoutManager;

    /**
     * Read only in onViewCreated, so subclasses must set these before the view is created to
     * enable drag reordering or swiping.
     */
    public boolean draggable;
    public boolean swipeable;

    /**
     * Bound to the thread that constructs the fragment; the delayed click events run on that
     * thread's looper.
     */
    public final Handler handler = new Handler();
    /**
     * Native ads are bound in onActivityCreated only if this is non-null by then and the adapter
     * is an AdsListAdapter.
     */
    public NativeAdsProvider adsProvider;

    /**
     * Drops every cached reference, so loadInitial finds neither a list nor a pending observable.
     * It then cancels the running loads and starts over from the first page.
     */
    public void refresh() {
        getDataCache().references.clear();
        clearSubscriptions();
        loadInitial();

    }

    /**
     * Builds the ad pool that onActivityCreated binds; subclasses override this to change the
     * fixed pool settings or the start layout.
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
        // Drag is limited to up/down and swipe to both horizontal directions; a disabled gesture
        // gets 0 flags.
        if (draggable || swipeable) {
            ItemTouchHelper.SimpleCallback itemTouchHelperCallback =
                new ItemTouchHelper.SimpleCallback(
                    draggable ? ItemTouchHelper.DOWN | ItemTouchHelper.UP : 0,
                    swipeable ? ItemTouchHelper.START | ItemTouchHelper.END : 0) {

                        @Override
                        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source,
                                                              RecyclerView.ViewHolder target) {
                            // Rows of different view types are never swapped, so dragging over a
                            // row of another type is refused.
                            if (source.getItemViewType() != target.getItemViewType()) {
                                return false;
                            }
                            int sourcePosition = source.getAdapterPosition();
                            int targetPosition = target.getAdapterPosition();
                            // NO_POSITION means the holder is not, or no longer, bound to an
                            // adapter item, so there is nothing to move.
                            if (sourcePosition == RecyclerView.NO_POSITION
                                    || targetPosition == RecyclerView.NO_POSITION) {
                                return false;
                            }
                            E dragged = getEndlessList().getItem(sourcePosition);
                            E target2 = getEndlessList().getItem(targetPosition);
                            // The move is accepted only when both positions resolve to list items.
                            // The list itself is not reordered here; onItemMoved is the hook for
                            // that.
                            if (dragged == null || target2 == null){
                                return false;
                            } else {
                                onItemMoved();
                                return true;
                            }
                        }

                        @Override
                        public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
                            int position = holder.getAdapterPosition();
                            // A swipe on a holder without an adapter position is ignored;
                            // otherwise onItemSwiped is called, without arguments.
                            if (position != RecyclerView.NO_POSITION){
                                getEndlessList().getItem(position);
                                onItemSwiped();
                            }
                        }
                    };

            ItemTouchHelper helper = new ItemTouchHelper(itemTouchHelperCallback);
            helper.attachToRecyclerView(recyclerView);
        }

        adapter = createAdapter();
        // Called by the adapter when more items are needed; does nothing until a list has been
        // shown.
        adapter.loadMoreListener = () -> {
            L endlessList = getEndlessList();
            if (endlessList != null) {
                loadNextPage(endlessList);
            }
        };
        adapter.itemClickListener = (position, view1) ->
                // Post the click event with a 100 ms delay.
                handler.postDelayed(() -> {
                    getAdsConfig().postEventWithAds(new ItemClickedEvent(position, view1));
                }, 100);
        recyclerView.setAdapter(adapter);

        SwipeRefreshLayout.OnRefreshListener refreshListener = createRefreshListener();
        if (refreshListener != null) {
            swiperefreshlayout.setOnRefreshListener(refreshListener);
        }
    }

    /**
     * Null until onViewCreated has created the adapter and a list has been delivered to it.
     */
    public L getEndlessList() {
        return adapter != null ? adapter.list : null;
    }

    abstract public EndlessListAdapter<E, L> createAdapter();

    public SwipeRefreshLayout.OnRefreshListener createRefreshListener() {
        return () -> refresh();
    }

    /**
     * Returns the observable for the page after the given list; loadInitial passes null to request
     * the first page. Results reach showList through subscribe.
     */
    public abstract Observable<L> fetchPage(L endlessList);

    /**
     * Strips the loading footer from the shown list and redraws it, then shows the error message
     * through the parent screen's shell.
     */
    public void showError(Throwable throwable) {
        L endlessList = getEndlessList();
        if (endlessList != null) {
            L processed = stripLoadingFooter(endlessList);
            adapter.list = processed;
            adapter.notifyDataSetChanged();
        }
        getParentScreen().getShellView().getShellController().showMessage(throwable.getMessage());
    }

    abstract public L stripLoadingFooter(L endlessList);

    public void showList(L endlessList) {
        // Keeps paging instead of displaying while initialPosition lies beyond the delivered
        // items. Example: with 20 items, initialPosition 45 and more pages available, the next
        // page is requested and nothing is shown. A list is displayed once it holds 45 or more
        // items or hasMore is false. An empty or null list is never paged this way.
        boolean requestNextPage = (endlessList != null
                && (endlessList.size() > 0)
                && (initialPosition > 0)
                && (endlessList.size() < initialPosition))
                && endlessList.hasMore();

        if (requestNextPage) {
            loadNextPage(endlessList);
            return;
        }
        // Without an adapter there is nothing to display into, so the list is dropped.
        if (adapter == null) {
            return;
        }
        getParentScreen().getShellView().getShellController().hideLoading();
        adapter.list = endlessList;
        adapter.notifyDataSetChanged();
        onDataShown();
        // Undoes hideContent, which loadInitial calls before it fetches the first page.
        getRecyclerView().setVisibility(View.VISIBLE);
    }

    abstract public void onItemClicked(int position, E item);

    public void onDataShown() {
        // Scrolls only once, placing the item 40 pixels below the top, then clears initialPosition
        // so later pages and refreshes keep the user's scroll position. It also stops the
        // swipe-to-refresh spinner.
        if (initialPosition > 0) {
            layoutManager.scrollToPositionWithOffset(initialPosition, 40);
            initialPosition = 0;
        }
        if (swiperefreshlayout.isRefreshing()) {
            swiperefreshlayout.setRefreshing(false);
        }
    }

    public void onItemMoved() {
    }

    public void onItemSwiped() {
    }

    public void hideContent() {
        recyclerView.setVisibility(View.INVISIBLE);
    }

    /**
     * Nothing is requested once the list has no next page token.
     */
    public void loadNextPage(L endlessList) {
        if (!endlessList.hasMore()) {
            return;
        }
        subscribe(fetchPage(endlessList));
    }

    /**
     * The cached instance is both subscribed here and stored in the DataCache. Because of
     * .cache(), a later re-subscription by loadInitial replays the result instead of running the
     * request again.
     */
    public final void subscribe(Observable<L> observable) {
        DataCache dataCache = getDataCache();
        Observable<L> cachedObservable = observable.cache();
        Subscription subscription = cachedObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(viewModel -> {
                    // Cache data.
                    if (dataCache != null) {
                        // Each delivered list replaces the cached one and is held softly, so
                        // memory pressure may drop it.
                        dataCache.references.put("cache.key.viewmodel",
                                new SoftReference<Object>(viewModel));
                    }
                })
                .doOnTerminate(() -> {
                    // Remove observable reference
                    if (dataCache != null) {
                        // A finished or failed load removes its observable, so the next
                        // loadInitial starts a new request.
                        dataCache.remove("cache.key.viewmodel.observable");
                    }
                })
                .doOnError(throwable -> showError(throwable))
                .subscribe(viewModel -> showList(viewModel), throwable -> {
                    // showError already ran in doOnError; this handler only logs, so the failure
                    // does not become an OnErrorNotImplementedException.
                    Timber.e(throwable);
                });
        // Stored under the key that loadInitial removes and re-subscribes on the next resume.
        if (dataCache != null) {
            // Cache Observable.
            dataCache.references.put("cache.key.viewmodel.observable",
                    new SoftReference<Object>(cachedObservable));
        }

        // Tracked with the view's other subscriptions, which refresh cancels through
        // clearSubscriptions.
        addSubscription(subscription);
    }

    public void setInitialPosition(int initialPosition) {
        this.initialPosition = initialPosition;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter already exists here because onViewCreated runs before onActivityCreated.
        if ((adapter instanceof AdsListAdapter) && adsProvider != null) {
            getAdsConfig().bindNativeAds((AdsListAdapter) adapter, createAdPool(adsProvider));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new manager is created in the next onViewCreated.
        layoutManager = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume and reuses a load that is still pending in the DataCache.
        loadInitial();
    }

    @Override
    public int getLayoutId() {
        return R.layout.endlesslist_screen_recyclerview;
    }

    @SuppressWarnings("unchecked")
    public void loadInitial() {
        L endlessList = null;
        Observable<L> observable = null;

        DataCache dataCache = getDataCache();
        if (dataCache != null) {
            // The observable is removed so it is not subscribed twice; subscribe stores it again.
            endlessList = (L) dataCache.get("cache.key.viewmodel");
            observable = (Observable<L>) dataCache.remove("cache.key.viewmodel.observable");
        }

        // A cached list is shown at once, before any pending or new load delivers.
        if (endlessList != null) {
            showList(endlessList);
        }

        // With no pending load, the list is hidden until the first page arrives and showList makes
        // it visible again.
        if (observable == null) {
            hideContent();
            observable = fetchPage(null);
        }

        subscribe(observable);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Subscribe
    public void handleItemClickedEvent(ItemClickedEvent event) {
        // Every page a pager keeps alive receives the event; only the shown page, where the click
        // happened, handles it.
        if (!getUserVisibleHint()) {
            return;
        }
        onItemClicked(event.position, (E) event.item);
    }

    /**
     * Posted through the ads config 100 ms after an adapter click. position is the adapter
     * position, and item is the second value the click listener supplied.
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
