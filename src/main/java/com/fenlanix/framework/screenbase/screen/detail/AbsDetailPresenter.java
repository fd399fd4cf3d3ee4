package com.fenlanix.framework.screenbase.screen.detail;

import com.fenlanix.framework.core.cache.DataCache;
import com.fenlanix.framework.core.screen.BaseScreenPresenter;

import java.lang.ref.SoftReference;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Base implementation of DetailMvp$Presenter.
 * <br/><br/>
 * This implementation support to use cached data using DataCache.
 * <br/><br/>
 * Cached data are:
 * <ul>
 *     <li>
 *         "cache.key.viewmodel.observable" (Observable) and
 *         "cache.key.viewmodel" after the Observable has finished.
 *     </li>
 *     <li>If the data has been loaded, the data will be cached and the "cache.key.viewmodel" is
 *     referenced in the DataCache.
 *     </li>
 * </ul>
 *
 * @param <V>  View
 * @param <VM> ViewModel
 */
public abstract class AbsDetailPresenter<V extends DetailMvp$View, VM>
        extends BaseScreenPresenter<V>
        implements DetailMvp$Presenter<V, VM> {

    @Override
    @SuppressWarnings("unchecked")
    public void loadViewModel() {
        // The cache is reached through the view, so nothing is loaded while no view is attached.
        if (!isViewAttached()) {
            return;
        }

        VM cachedViewModel = null;
        Observable<VM> observable = null;

        DataCache dataCache = getView().getDataCache();
        if (dataCache != null) {
            // The view model is only read and stays cached, but the observable is removed, so at
            // most one call picks up a pending load.
            cachedViewModel = (VM) dataCache.get("cache.key.viewmodel");
            observable = (Observable<VM>) dataCache.remove("cache.key.viewmodel.observable");
        }

        // A cached view model is shown at once, and the subscription below still runs, so the view
        // may get showViewModel twice.
        if (cachedViewModel != null) {
            getView().showViewModel(cachedViewModel);
        }

        // onLoadStarted is called only when a new observable has to be created. The view must
        // extend AbsDetailFragment here, or the cast throws.
        if (observable == null) {
            ((AbsDetailFragment) getView()).onLoadStarted();
            observable = createObservable().cache();
        }

        // The cache is taken once so the callbacks keep writing to the same cache even if the view
        // is detached later.
        DataCache subscriptionCache = getView().getDataCache();
        Subscription subscription = observable
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(viewModel -> {
                    // Cache data.
                    if (subscriptionCache != null) {
                        subscriptionCache.references.put("cache.key.viewmodel",
                                new SoftReference<Object>(viewModel));
                    }
                })
                .doOnTerminate(() -> {
                    // Remove observable reference
                    if (subscriptionCache != null) {
                        subscriptionCache.remove("cache.key.viewmodel.observable");
                    }
                })
                .doOnError(throwable -> {
                    // Results can arrive after the view is detached, so every callback checks
                    // first.
                    if (isViewAttached()) {
                        getView().showError(throwable);
                    }
                })
                .subscribe(viewModel -> {
                    if (isViewAttached()) {
                        getView().showViewModel(viewModel);
                    }
                }, throwable -> {
                    Timber.e(throwable);
                });
        // The observable is stored only after subscribing, under the key removed above, so the
        // next loadViewModel call uses it instead of calling createObservable.
        if (subscriptionCache != null) {
            // Cache Observable.
            subscriptionCache.references.put("cache.key.viewmodel.observable",
                    new SoftReference<Object>(observable));
        }

        addSubscription(subscription);
    }

    /**
     * Creates view model observable. If need to use cached data use
     * loadViewModel().
     *
     * @return Observable
     */
    public abstract Observable<VM> createObservable();
}
