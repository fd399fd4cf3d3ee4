/*
 * Loads the reader text through an observable supplied by the subclass. It keeps both the result
 * and the in-flight request in the view's DataCache, so a recreated view can reuse them instead of
 * fetching again. The fetch runs on the io scheduler and results come back on the main thread. On
 * success the text is cached and shown, and on failure showTextError is called.
 */
package com.fenlanix.framework.screenbase.screen.reader;

import android.view.View;

import com.fenlanix.framework.core.cache.DataCache;
import com.fenlanix.framework.screenbase.screen.detail.AbsDetailPresenter;
import com.fenlanix.framework.screenbase.text.ReaderText;

import java.lang.ref.SoftReference;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public abstract class AbsReaderPresenter<V extends ReaderMvp$View, VM> extends AbsDetailPresenter<V, VM> implements ReaderMvp$Presenter<V, VM> {

    public void loadText(VM viewModel) {
        loadText(viewModel, false);
    }

    /**
     * With reload false and a cache present, any cached text is shown at once and a pending fetch
     * is picked up. With reload true, or with no cache, old subscriptions are cancelled and a new
     * fetch starts.
     */
    public void loadText(VM viewModel, boolean reload) {
        if (!isViewAttached()) {
            return;
        }

        // retrieve any active cache
        DataCache datacache = ((ReaderMvp$View) getView()).getDataCache();
        ReaderText readerText = null;
        Observable<? extends ReaderText> fetchTextObservable = null;
        // remove is used instead of get because the observable is taken out here and stored again
        // below once it has a new subscriber.
        if (!reload && datacache != null) {
            // attempt to retrieve sermon text from cache
            readerText = (ReaderText) datacache.get("cache.key.readertext");
            // attempt to retrieve observable for fetching sermon text from cache
            fetchTextObservable = (Observable<? extends ReaderText>) datacache.remove("cache.key.readertext.observable");
        } else {
            clearSubscriptions();
        }

        if (readerText != null) {
            ((AbsReaderFragment) getView()).showText(readerText);
        }

        // Runs whenever no pending fetch was recovered, whether or not cached text was shown
        // above.
        if (fetchTextObservable == null) {
            AbsReaderFragment fragment = (AbsReaderFragment) getView();
            fragment.swipeRefreshLayout.setRefreshing(true);
            fragment.readerTextView.setVisibility(View.GONE);

            fetchTextObservable = fetchText(viewModel, reload);
        }

        if (fetchTextObservable != null) {
            final DataCache cache = ((ReaderMvp$View) getView()).getDataCache();
            // cache() shares one upstream subscription and replays its result to later
            // subscribers, so a request recovered after the view is recreated does not fetch
            // again.
            fetchTextObservable = fetchTextObservable.cache();

            Subscription fetchTextSubscription = fetchTextObservable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext((ReaderText text) -> {
                        // A SoftReference lets the garbage collector drop the text under memory
                        // pressure.
                        if (cache != null) {
                            cache.references.put("cache.key.readertext", new SoftReference<>(text));
                        }
                    })
                    .doOnTerminate(() -> {
                        // Runs on both completion and error, so a finished request is not
                        // recovered again.
                        if (cache != null) {
                            cache.remove("cache.key.readertext.observable");
                        }
                    })
                    .subscribe((ReaderText text) -> {
                        // The view may have detached while the fetch was running.
                        if (isViewAttached()) {
                            ((AbsReaderFragment) getView()).showText(text);
                        }
                    }, error -> {
                        Timber.e(error);
                        if (isViewAttached()) {
                            ((AbsReaderFragment) getView()).showTextError(error);
                        }
                    });

            if (cache != null) {
                cache.references.put("cache.key.readertext.observable", new SoftReference<>(fetchTextObservable));
            }

            // Registered here so clearSubscriptions can cancel it on a reload.
            addSubscription(fetchTextSubscription);
        }
    }

    public abstract Observable<? extends ReaderText> fetchText(VM viewModel, boolean reload);

}
