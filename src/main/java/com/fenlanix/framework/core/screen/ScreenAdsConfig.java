/*
 * Per-screen ads settings built once from a Builder: a global enabled flag, a native-ads helper
 * for list adapters and an interstitial helper that preloads and paces full-screen ads.
 * postEventWithAds posts an event on the EventBus, sometimes showing an interstitial first and
 * leaving the post to the ad's listener, with pacing kept in a shared preference counter.
 * bindNativeAds wires an ad pool and placement numbers into a list adapter.
 */
package com.fenlanix.framework.core.screen;

import com.fenlanix.framework.core.ads.AdsListAdapter;
import com.fenlanix.framework.core.ads.InterstitialAdsProvider;
import com.fenlanix.framework.core.ads.NativeAdsProvider;
import com.fenlanix.framework.core.app.AppConfig;
import com.fenlanix.framework.core.mvp.ScreenMvp$View;
import com.fenlanix.framework.firebase.ads.FirebaseInterstitialAdsProvider;
import com.fenlanix.framework.screenbase.screen.endlesslist.EndlessListAdsAdapter;
import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

@SuppressWarnings("WeakerAccess")
public class ScreenAdsConfig {

    public final boolean enabled;
    public final NativeAdsHelper nativeHelper;
    public final InterstitialAdsHelper interstitialHelper;

    public ScreenAdsConfig(Builder builder) {
        enabled = builder.adsEnabled;
        interstitialHelper = new InterstitialAdsHelper(builder.adsEnabled,
                builder.preferences, builder.interstitialAdsConfig, builder.interstitialAdsProvider);

        nativeHelper = new NativeAdsHelper(builder.nativeAdsConfig, builder.nativeAdsProvider);
    }

    /**
     * With ads enabled and frequency 3 the counter goes 0, 1, 2, 3 over three events, each posted
     * at once; on the fourth, count 3 reaches the gap, and if the provider is ready the counter
     * resets to 0 and the ad is shown, its listener loading the next ad and posting the event.
     */
    public void postEventWithAds(Object event) {
        if (enabled && interstitialHelper.isAdReady()) {
            final InterstitialAdsHelper helper = interstitialHelper;
            if (helper.isAdReady()) {
                Integer count = helper.gapCounter.get();

                // Show ad only at specified gap
                if (count >= helper.config.frequency) {
                    if (helper.provider.isReady()) {
                        helper.gapCounter.set(0);
                        final InterstitialAdsProvider.AdListener listener = () ->
                                helper.loadAdAndPost(event);
                        // The provider must be a FirebaseInterstitialAdsProvider; any other
                        // implementation throws a ClassCastException here.
                        final FirebaseInterstitialAdsProvider firebaseProvider =
                                (FirebaseInterstitialAdsProvider) helper.provider;
                        firebaseProvider.setListener(listener);
                        // The event is posted by the listener, not here
                        if (firebaseProvider.interstitialAd.isLoaded()) {
                            firebaseProvider.interstitialAd.show();
                            return;
                        }
                        Timber.d("The Admob interstitial ad wasn't loaded yet.");
                        return;
                    }
                    // When the provider is not ready at the gap, load is called and the counter
                    // keeps rising, so the check repeats on the next event.
                    helper.provider.load();
                }

                helper.gapCounter.set(count + 1);
            }

            EventBus.getDefault().post(event);

        } else {
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Does nothing when ads are off, native config is missing or disabled, or there is no
     * provider; the adapter must be an EndlessListAdsAdapter or the cast throws.
     */
    public void bindNativeAds(AdsListAdapter adapter, NativeAdsProvider.AdPool adPool) {
        if (!enabled || (nativeHelper.config == null || !nativeHelper.config.enabled
                || nativeHelper.provider == null)) {
            return;
        }

        // init ads for list
            if (adPool != null) {
                final AppConfig.ListNativeAdsConfig config = nativeHelper.config;
                EndlessListAdsAdapter tmp = (EndlessListAdsAdapter) adapter;
                tmp.adPool = adPool;
                tmp.notifyDataSetChanged();

                // For example start 2 and frequency 5 give the calculator firstAdPosition 2 and
                // adInterval 5.
                int start = config.start;
                final EndlessListAdsAdapter.AdsCalculator calculator = tmp.adsCalculator;
                calculator.firstAdPosition = start;
                calculator.adInterval = config.frequency;
            }
    }

    public static class NativeAdsHelper {

        public final AppConfig.ListNativeAdsConfig config;
        public final NativeAdsProvider provider;

        public NativeAdsHelper(AppConfig.ListNativeAdsConfig config, NativeAdsProvider provider) {
            this.config = config;
            this.provider = provider;
        }
    }

    public static class InterstitialAdsHelper {

        public final AppConfig.InterstitialAdsConfig config;
        public final InterstitialAdsProvider provider;

        /**
         * Backed by the "inters.gap.counter" preference, so the count is shared by all screens and
         * persists; null when ads are disabled, a case postEventWithAds never reaches.
         */
        public Preference<Integer> gapCounter;

        public InterstitialAdsHelper(boolean isEnabled, RxSharedPreferences preferences,
                              AppConfig.InterstitialAdsConfig config,
                              InterstitialAdsProvider interstitialAdsProvider) {
            if (isEnabled) {
                gapCounter = preferences.getInteger("inters.gap.counter", 0);

                this.config = config;
                provider = interstitialAdsProvider;
                // Preloads only when an interstitial is configured and enabled, so an ad can
                // already be loaded by the time the gap is reached.
                if (isAdReady()) {
                    if (!provider.isReady()) {
                        provider.load();
                    }
                }
            } else {
                this.config = null;
                provider = null;
            }
        }

        /**
         * Means configured, not loaded: config present and enabled with a provider; loading state
         * is checked separately through provider.isReady.
         */
        public boolean isAdReady() {
            return (config != null && config.enabled && provider != null);
        }

        public void loadAdAndPost(Object event) {
            // Loads the next ad before posting, so one can be ready at the next gap.
            this.provider.load();
            EventBus.getDefault().post(event);
        }
    }

    public static class Builder {

        /**
         * Fixed at construction; the other ad fields are optional and stay null unless
         * BaseScreenView or a configureAdsBuilder override sets them.
         */
        public final boolean adsEnabled;
        public final RxSharedPreferences preferences;
        public AppConfig.ListNativeAdsConfig nativeAdsConfig;
        public NativeAdsProvider nativeAdsProvider;
        public AppConfig.InterstitialAdsConfig interstitialAdsConfig;
        public InterstitialAdsProvider interstitialAdsProvider;

        public Builder(ScreenMvp$View parent, boolean isEnabled) {
            adsEnabled = isEnabled;
            // Requires the parent's shell view to be attached, since the preferences come from its
            // application.
            preferences = parent.getShellView().getBaseApplication().getPreferences();
        }

        public ScreenAdsConfig build() {
            return new ScreenAdsConfig(this);
        }
    }
}
