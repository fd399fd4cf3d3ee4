package com.fenlanix.framework.core.mvp;

import java.lang.ref.WeakReference;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter base class that provides basic implementation of attaching, detaching views.
 */
public abstract class BaseMvpPresenter<V extends Mvp$View>
        implements Mvp$Presenter<V> {

    public WeakReference<V> viewRef;
    public CompositeSubscription subscriptions;

    /**
     * Subscriptions added before the first attachView are dropped, because the composite is only
     * created there.
     */
    public void addSubscription(Subscription s) {
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.add(s);
        }
    }

    /**
     * The composite is kept, not nulled, so later adds still reach it. viewRef is nulled even if
     * the view was already collected.
     */
    @Override
    public void detachView() {
        if (subscriptions != null) {
            subscriptions.clear();
        }
        V view = getView();
        // onViewDetached runs only while the view is still reachable through the weak reference.
        if (view != null) {
            onViewDetached(view);
            viewRef.clear();
        }
        viewRef = null;
    }

    @Override
    public void attachView(V view) {
        // The view is held weakly, so getView can return null even between attach and detach.
        viewRef = new WeakReference<V>(view);
        // Each attach replaces the composite, so subscriptions added under an earlier attach are
        // no longer reached by clearSubscriptions.
        subscriptions = new CompositeSubscription();
        onViewAttached(view);
    }

    public void onViewDetached(V view) {

    }

    public void onViewAttached(V view) {

    }

    public void clearSubscriptions() {
        if (subscriptions != null) {
            subscriptions.clear();
        }
    }

    /**
     * Get the attached view. You should always call {@link #isViewAttached()} to check if the view
     * is attached to avoid NullPointerExceptions.
     *
     * @return view if attached or null
     */
    public V getView() {
        return viewRef != null ? viewRef.get() : null;
    }

    /**
     * Checks if a view is attached to this presenter. You should always call this method before
     * calling {@link #getView()} to get the view instance.
     */
    public boolean isViewAttached() {
        // True only when a view was attached and has not been garbage collected.
        return viewRef != null && viewRef.get() != null;
    }
}
