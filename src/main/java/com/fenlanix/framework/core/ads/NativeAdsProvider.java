/*
 * Base for native ad providers that hands out builders for pools of ad views placed in a
 * RecyclerView. createAdPoolBuilder returns a Firebase builder bound to this provider. The builder
 * collects placement settings, and its build produces an AdPool. AbsAdPool copies those settings
 * into final fields and fills its views at construction.
 */
package com.fenlanix.framework.core.ads;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fenlanix.framework.core.mvp.ShellMvp;
import com.fenlanix.framework.firebase.ads.FirebaseNativeAdsProvider;

import java.util.ArrayList;
import java.util.List;

public abstract class NativeAdsProvider extends AdsProvider {
    public NativeAdsProvider(ShellMvp.View view) {
        /*empty*/
    }

    public AdPoolBuilder createAdPoolBuilder(RecyclerView recyclerView, String placementId) {
        // The cast only succeeds when this object is a FirebaseNativeAdsProvider; any other
        // subclass throws ClassCastException here.
        FirebaseNativeAdsProvider provider = (FirebaseNativeAdsProvider) this;
        return provider.new FirebaseAdPoolBuilder(recyclerView, placementId);
    }

    public abstract class AdPoolBuilder {
        public final RecyclerView recyclerView;
        public final String placementId;

        /**
         * The defaults are three pooled views, start 0, frequency -1 and cache duration 150. All
         * are public, so callers can change them before build.
         */
        public int poolSize = 3, start, frequency = -1, cacheDuration = 150;

        public AdPoolBuilder(RecyclerView recyclerView, String placementId) {
            this.recyclerView = recyclerView;
            this.placementId = placementId;
        }

        /**
         * Create the AdPool with the given specification
         *
         * @return the AdPool
         */
        public abstract AdPool build();
    }

    public interface AdPool {
    }

    public abstract class AbsAdPool implements AdPool {
        public final int start, frequency, cacheDuration;
        public final String placementId;
        public final List<View> views;

        public AbsAdPool(AdPoolBuilder builder) {
            start = builder.start;
            frequency = builder.frequency;
            cacheDuration = builder.cacheDuration;
            placementId = builder.placementId;

            // The pool size is only a capacity hint here. fillView then runs once per slot, three
            // times by default, and a negative size throws IllegalArgumentException.
            views = new ArrayList<>(builder.poolSize);
            RecyclerView rv = builder.recyclerView;
            for (int i = 0; i < builder.poolSize; i++) {
                fillView(rv);
            }
        }

        public abstract void fillView(final ViewGroup parent);
    }
}
