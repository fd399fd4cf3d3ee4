/*
 * Base fragment for views nested inside a screen fragment, sharing the parent's dependency
 * component. onAttach rejects any parent that is not a ScreenMvp$View, onCreate makes the
 * subscription set, onCreateView inflates getLayoutId, and onViewCreated binds views and registers
 * for events. onActivityCreated injects through the parent's component, restores saved fields and
 * starts loading the DataCache, which arrives later through onDataLoaded. onDestroyView releases
 * bindings, subscriptions and the event registration, so a re-created view goes through the same
 * setup again.
 */
package com.fenlanix.framework.core.screen;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenlanix.framework.core.cache.DataCache;
import com.fenlanix.framework.core.cache.DataCacheLoader;
import com.fenlanix.framework.core.mvp.ScreenMvp$View;

import icepick.Icepick;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

@SuppressWarnings("unchecked")
public abstract class BaseScreenChildView <V extends ScreenMvp$View>
        extends Fragment {

    public Unbinder unbinder;
    public CompositeSubscription subscriptions;
    public DataCache dataCache;

    @CallSuper
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        try {
            // EventBus throws when the object has no subscriber methods, so subclasses without any
            // still work; the failure is only logged.
            EventBus.getDefault().register(this);
        } catch (Exception _e) {
            Timber.d("EventBus no subscription when registering.");
        }
    }

    public abstract void setupComponent(ScreenComponent component);

    public void onDataLoaded() {
        // override
    }

    /**
     * subscriptions is created in onCreate, so this must not be called before it; anything added
     * here is unsubscribed in onDestroyView.
     */
    public void addSubscription(Subscription subs) {
        subscriptions.add(subs);
    }

    public V getParentScreen() {
        // Unchecked cast. onAttach guarantees the parent is a ScreenMvp$View, but not that it is
        // V.
        return (V) getParentFragment();
    }

    public DataCache getDataCache() {
        return dataCache;
    }

    public final ScreenAdsConfig getAdsConfig() {
        return getParentScreen().getAdsConfig();
    }

    public void clearSubscriptions() {
        if (subscriptions != null) {
            subscriptions.clear();
        }
    }

    public abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment manager adds the returned view to the container itself; with attachToRoot
        // true, inflate would return the container instead of the layout.
        return inflater.inflate(getLayoutId(), container, false); //@required please set 'false'
    }

    @CallSuper
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final V parentScreen = getParentScreen();
        // setupComponent receives the parent screen's component, so this child is injected from
        // the same graph instead of building its own.
        setupComponent(parentScreen.getComponent());
        parentScreen.getAdsConfig();

        if (savedInstanceState != null) {
            Icepick.restoreInstanceState(this, savedInstanceState);
        }

        //Load cached objects
        getLoaderManager().initLoader(801, null, new LoaderManager.LoaderCallbacks<DataCache>() {

            // Called by initLoader only when no loader with id 801 exists in this fragment's
            // LoaderManager; after a configuration change the existing loader is reused and its
            // last DataCache is delivered again.
            @Override
            public Loader<DataCache> onCreateLoader(int id, Bundle args) {
                return new DataCacheLoader(getContext());
            }

            @Override
            public void onLoadFinished(Loader<DataCache> loader, DataCache data) {
                // dataCache is assigned before onDataLoaded so overrides can read it through
                // getDataCache.
                dataCache = data;
                onDataLoaded();
            }

            @Override
            public void onLoaderReset(Loader<DataCache> loader) {
                dataCache = null;
            }
        });
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Thrown when the fragment is added directly to an activity or under a non-screen
        // fragment, before any view or loader is created.
        if (!(getParentFragment() instanceof ScreenMvp$View)) {
            throw new IllegalStateException("Parent fragment must be a Screen.");
        }
    }

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscriptions = new CompositeSubscription();
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // clear rather than unsubscribe keeps the composite usable, so subscriptions added for the
        // next view are not cancelled at once.
        clearSubscriptions();
        EventBus.getDefault().unregister(this);
    }

    @CallSuper
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }
}
