/*
 * Base view for the premium-unlock screen: it sets up the shell chrome, shows the purchase layout
 * and starts the Google Play purchase of sku.premium when the buy button is tapped. The click
 * handler reaches the billing and analytics managers through the presenter, which must be a
 * PremiumUnlockerPresenter, and falls back to showBillingUnavailableDialog when billing cannot be
 * used. Feature-unlock events from the event bus go to the presenter's redirectIfLocked with the
 * screen's target, and each resume logs a view-item analytics event.
 */
package com.fenlanix.framework.screenbase.screen.unlocker;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.fenlanix.framework.core.app.AppFeatures;
import com.fenlanix.framework.core.app.AutoValue_AppFeatures_UnlockedFeaturesChanged;
import com.fenlanix.framework.core.backend.AnalyticsManager;
import com.fenlanix.framework.core.billing.BillingManager;
import com.fenlanix.framework.core.container.ShellDecorConfig;
import com.fenlanix.framework.core.mvp.ScreenMvp$Presenter;
import com.fenlanix.framework.core.screen.BaseScreenView;
import com.fenlanix.framework.core.screen.Screen;
import com.fenlanix.framework.core.screen.ScreenComponent;
import com.fenlanix.framework.firebase.analytics.FirebaseAnalyticsManager;
import com.fenlanix.framework.screenbase.R;
import com.fenlanix.framework.screenbase.R2;
import com.fenlanix.framework.screenbase.dialog.SimpleInfoDialogFragment;
import com.pelmelio.ssca.module.unlocker.screen.premium.$AutoValue_PremiumUnlockerScreen;
import com.pelmelio.ssca.module.unlocker.screen.premium.PremiumUnlockerPresenter;

import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public abstract class AbsPremiumUnlockerFragment<C extends ScreenComponent, P extends PremiumUnlockerMvp$Presenter> extends BaseScreenView<C, P> implements PremiumUnlockerMvp$View<C, P> {

    // Views.
    @BindView(R2.id.button_buy) public Button buttonBuy;

    @Override
    public ShellDecorConfig.Builder configureShell(final ShellDecorConfig.Builder builder) {
        // Shows the title bar with the screen's title, swaps in the premium hero layout and keeps
        // the app bar visible but fixed; the same builder instance is returned, with its
        // sub-builders changed in place.
        ShellDecorConfig.Builder.TitleConfigBuilder titleBuilder = builder.titleBuilder;
        titleBuilder.titleVisible = true;
        titleBuilder.setTitleText(getScreen().getTitle());
        ShellDecorConfig.Builder.HeroConfigBuilder heroBuilder = builder.heroBuilder;
        heroBuilder.setCustomLayout(R.layout.appbar_hero_premium_unlocker);
        ShellDecorConfig.Builder.AppBarConfigBuilder appBarBuilder = builder.appBarBuilder;
        appBarBuilder.visible = true;
        appBarBuilder.scrollable = false;
        return builder;
    }

    @Override
    public int getLayoutId() {
        return R.layout.premium_unlocker_screen;
    }

    /**
     * EventBus delivers each posted UnlockedFeaturesChanged here while this fragment is registered
     * with the bus.
     */
    @Subscribe
    public void handleUnlockedFeatureChange(AppFeatures.UnlockedFeaturesChanged unlockedFeaturesChanged) {
        // Both casts assume the concrete AutoValue types, so the screen and the event must be
        // instances of those AutoValue classes.
        Screen targetScreen = (($AutoValue_PremiumUnlockerScreen) getScreen()).targetScreen;
        ScreenMvp$Presenter presenter = getPresenter();
        List<String> unlockedFeatures = ((AutoValue_AppFeatures_UnlockedFeaturesChanged) unlockedFeaturesChanged).unlockedFeatures;
        ((PremiumUnlockerPresenter) presenter).redirectIfLocked(targetScreen, unlockedFeatures);
    }

    @Override
    public void showBillingUnavailableDialog() {
        Timber.d("Google Play Billing Service is not available OR not initialized on the device.");
        String message = getString(R.string.message_dialog_billing_service_unavailable);
        String title = getString(R.string.title_dialog_billing_service_unavailable);

        Bundle args = new Bundle();
        // SimpleInfoDialogFragment gets its text through the arguments, under the keys content and
        // title.
        args.putCharSequence("content", message);
        args.putCharSequence("title", title);
        SimpleInfoDialogFragment dialog = new SimpleInfoDialogFragment();
        dialog.setArguments(args);
        // A new dialog is created and shown on every call, with no tag to look it up by.
        dialog.show(getFragmentManager(), null);
    }

    @Override
    public void onResume() {
        // After the base resume, logs a view-item event for sku.premium, so it fires again each
        // time the screen comes back to the foreground.
        super.onResume();
        ((FirebaseAnalyticsManager) ((PremiumUnlockerPresenter) getPresenter()).analyticsManager).logViewItem("sku.premium");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Tap flow: billing available, then one-time purchases supported, then purchase unless
        // already owned; any earlier failure, including a null billing manager, ends in the
        // unavailable dialog.
        buttonBuy.setOnClickListener(view1 -> {
            PremiumUnlockerPresenter presenter = (PremiumUnlockerPresenter) getPresenter();
            BillingManager billingManager = presenter.billingManager;
            // Availability is checked against the context of the view the presenter holds, not
            // this fragment directly.
            if (billingManager != null && billingManager.isBillingAvailable(((PremiumUnlockerMvp$View) presenter.getView()).getFragment().getContext())) {
                BillingProcessor processor = presenter.billingManager.billingProcessor;
                boolean supported = true;
                // Query in-app billing support once and remember the result.
                supported = processor.isOneTimePurchaseSupported();
                if (supported) {
                    // When "sku.premium" is already owned, the tap ends at the return below with no
                    // dialog.
                    if (!presenter.billingManager.billingProcessor.isPurchased("sku.premium")) {
                        // When there are no SKU details, only the checkout analytics event is
                        // skipped and the purchase is still launched.
                        SkuDetails details = presenter.getPremiumSkuDetails();
                        if (details != null) {
                            AnalyticsManager analyticsManager = presenter.analyticsManager;
                            String itemName = details.currency;
                            double price = details.priceValue;
                            ((FirebaseAnalyticsManager) analyticsManager).logBeginCheckout(itemName, price);
                        }
                        BillingManager manager = presenter.billingManager;
                        BillingProcessor billingProcessor = manager.billingProcessor;
                        // The purchase starts from the activity of the billing manager's own view
                        // rather than this fragment's activity.
                        Activity activity = manager.view.getActivity();
                        // Launches the Google Play purchase flow; the host activity receives the
                        // result under the library's request code.
                        billingProcessor.purchase(activity, "sku.premium");
                    }
                    // Returning here keeps the unavailable dialog from showing on both the
                    // purchase and the already-owned path.
                    return;
                }
            }
            ((PremiumUnlockerMvp$View) presenter.getView()).showBillingUnavailableDialog();
        });
    }
}
