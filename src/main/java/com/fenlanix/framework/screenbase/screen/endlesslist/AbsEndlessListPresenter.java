/*
 * Loads a paged list through an RxJava Observable and pushes the results to the attached view,
 * using the view's DataCache so that a re-attached view can pick up earlier work. loadData first
 * shows any cached list. It then resubscribes to a pending fetch held in the cache, or starts a
 * new fetch with fetchList(null). loadMore requests the next page, passing the current list as the
 * paging input. subscribeToList stores each emitted list and the fetch observable in the cache,
 * and refresh clears both before loading again.
 */
package com.fenlanix.framework.screenbase.screen.endlesslist;

import com.fenlanix.framework.core.cache.DataCache;
import com.fenlanix.framework.core.screen.BaseScreenPresenter;

import java.lang.ref.SoftReference;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

abstract public class AbsEndlessListPresenter
        <V extends EndlessListMVP$View, E, L extends EndlessList<E>>
        extends BaseScreenPresenter<V>
        implements EndlessListMVP$Presenter<V, E, L> {
    @Override
    public void loadData() {
        if (!isViewAttached()) return;
        DataCache cache = getView().getDataCache();
        L viewModel = null;
        Observable<L> fetchObservable = null;
        if (cache != null) {
            viewModel = (L) cache.get("cache.key.viewmodel");
            // Removing the pending observable means it is resumed at most once; if none is found,
            // a new fetch starts below.
            fetchObservable = (Observable<L>) cache.remove("cache.key.viewmodel.observable");
        }

        if (viewModel != null) {
            getView().showList(viewModel);
        }
        if (fetchObservable == null) {
            getView().showLoading();
            fetchObservable = fetchList(null);
        }
        subscribeToList(fetchObservable);
    }

    public void loadMore(L list) {
        if (!isViewAttached()) return;
        // No request is made once the list reports that there are no more pages.
        if (!list.hasMore()) return;
        subscribeToList(fetchList(list));
    }

    public abstract Observable<L> fetchList(L paging);

    public final void subscribeToList(Observable<L> fetchObservable) {
        DataCache cache = getView().getDataCache();
        // cache() replays emissions, so a later subscriber to the stored observable gets the
        // result without running fetchList again.
        fetchObservable = fetchObservable.cache();
        Subscription subscription = fetchObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(items -> {
                    if (cache != null) {
                        cache.references.put("cache.key.viewmodel", new SoftReference<>(items));
                    }
                })
                .doOnTerminate(() -> {
                    if (cache != null) {
                        cache.remove("cache.key.viewmodel.observable");
                    }
                })
                .doOnError(throwable -> {
                    // Errors reach the view here; the subscriber's own error handler only logs
                    // them.
                    if (isViewAttached()) getView().showError(throwable);
                })
                .subscribe(items -> {
                    if (isViewAttached()) getView().showList(items);
                }, throwable -> {
                    Timber.e(throwable);
                });
        if (cache != null) {
            // keeps the observable so that loadData() can subscribe to it again
            cache.references.put("cache.key.viewmodel.observable", new SoftReference<>(fetchObservable));
        }
        addSubscription(subscription);
    }

    public void refresh() {
        if (!isViewAttached()) return;
        // Dropping all cached references discards both the list and the pending observable, so
        // loadData below starts a fresh fetch.
        getView().getDataCache().references.clear();
        clearSubscriptions();
        loadData();
    }
}
