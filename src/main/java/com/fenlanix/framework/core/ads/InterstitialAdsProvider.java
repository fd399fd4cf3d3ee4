/*
 * Base for interstitial ad providers: subclasses report whether an ad is ready with isReady and
 * fetch one with load.
 */
package com.fenlanix.framework.core.ads;

import com.fenlanix.framework.core.mvp.ShellMvp;

public abstract class InterstitialAdsProvider extends AdsProvider {
    public InterstitialAdsProvider(ShellMvp.View view) {
        /*empty*/
    }

    public interface AdListener {
        void onAdClosed();
    }

    public abstract boolean isReady();

    public abstract void load();
}
