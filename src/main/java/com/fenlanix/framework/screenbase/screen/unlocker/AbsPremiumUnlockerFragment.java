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
import com.fenlanix.framework.screenbase.R$layout;
import com.fenlanix.framework.screenbase.R$string;
import com.fenlanix.framework.screenbase.R2;
import com.fenlanix.framework.screenbase.dialog.SimpleInfoDialogFragment;
import com.pelmelio.ssca.module.unlocker.screen.premium.$AutoValue_PremiumUnlockerScreen;
import com.pelmelio.ssca.module.unlocker.screen.premium.PremiumUnlockerPresenter;

import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

/**
 * Base screen for buying "sku.premium": sets up the shell, logs analytics and runs the purchase
 * when the buy button is tapped.
 */
public abstract class AbsPremiumUnlockerFragment<C extends ScreenComponent, P extends PremiumUnlockerMvp$Presenter> extends BaseScreenView<C, P> implements PremiumUnlockerMvp$View<C, P> {

    // Views.
    @BindView(R2.id.button_buy) public Button buttonBuy;

    @Override
    public ShellDecorConfig.Builder configureShell(final ShellDecorConfig.Builder builder) {
        // Shows the title in an app bar that is always visible and never collapses, with the
        // premium hero layout.
        ShellDecorConfig.Builder.TitleConfigBuilder titleBuilder = builder.titleBuilder;
        titleBuilder.enabled = true;
        titleBuilder.title(getScreen().getTitle());
        ShellDecorConfig.Builder.HeroConfigBuilder heroBuilder = builder.heroBuilder;
        heroBuilder.customLayout(R$layout.appbar_hero_premium_unlocker);
        ShellDecorConfig.Builder.AppBarConfigBuilder appBarBuilder = builder.appBarBuilder;
        appBarBuilder.show = true;
        appBarBuilder.collapsible = false;
        return builder;
    }

    @Override
    public int getLayoutId() {
        return R$layout.premium_unlocker_screen;
    }

    /**
     * Event bus callback: each change to the unlocked features is passed, with the target screen,
     * to the presenter's redirectIfLocked().
     */
    @Subscribe
    public void handleUnlockedFeatureChange(AppFeatures.UnlockedFeaturesChanged unlockedFeaturesChanged) {
        // The cast needs the screen to be a $AutoValue_PremiumUnlockerScreen; any other screen
        // throws ClassCastException.
        Screen targetScreen = (($AutoValue_PremiumUnlockerScreen) getScreen()).targetScreen;
        ScreenMvp$Presenter presenter = getPresenter();
        List<String> unlockedFeatures = ((AutoValue_AppFeatures_UnlockedFeaturesChanged) unlockedFeaturesChanged).unlockedFeatures;
        ((PremiumUnlockerPresenter) presenter).redirectIfLocked(targetScreen, unlockedFeatures);
    }

    @Override
    public void showBillingUnavailableDialog() {
        Timber.d("Google Play Billing Service is not available OR not initialized on the device.");
        String message = getString(R$string.message_dialog_billing_service_unavailable);
        String title = getString(R$string.title_dialog_billing_service_unavailable);

        // The dialog reads its text from the "content" and "title" arguments.
        Bundle args = new Bundle();
        args.putCharSequence("content", message);
        args.putCharSequence("title", title);
        SimpleInfoDialogFragment dialog = new SimpleInfoDialogFragment();
        dialog.setArguments(args);
        // Shown without a tag, so it cannot be looked up by tag later.
        dialog.show(getFragmentManager(), null);
    }

    @Override
    public void onResume() {
        // Logged on every resume, so coming back to the screen counts as another view.
        super.onResume();
        ((FirebaseAnalyticsManager) ((PremiumUnlockerPresenter) getPresenter()).analyticsManager).logViewItem("sku.premium");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A tap either returns early or, when billing is unusable, ends in the billing-unavailable
        // dialog.
        buttonBuy.setOnClickListener(view1 -> {
            PremiumUnlockerPresenter presenter = (PremiumUnlockerPresenter) getPresenter();
            BillingManager billingManager = presenter.billingManager;
            // Billing is used only when a manager exists and reports itself available for the host
            // context.
            if (billingManager != null && billingManager.isAvailable(((PremiumUnlockerMvp$View) presenter.getView()).getViewHost().getContext())) {
                BillingProcessor processor = presenter.billingManager.billingProcessor;
                // Starts true so that once processor.i is set, later taps use it without querying
                // again.
                boolean supported = true;
                // Query in-app billing support once and remember the result.
                if (!processor.i) {
                    // processor.i only ever becomes true here; a non-zero answer or a
                    // RemoteException leaves it false, so the query repeats on the next tap and
                    // the dialog is shown.
                    try {
                        if (processor.b.b(3, processor.c, "inapp") != 0) {
                            supported = false;
                        }
                        processor.i = supported;
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    supported = processor.i;
                }
                if (supported) {
                    // When e already lists "sku.premium", the tap ends at the return below with no
                    // dialog.
                    if (!presenter.billingManager.billingProcessor.e.a("sku.premium")) {
                        SkuDetails details = presenter.getPremiumSkuDetails();
                        // Checkout is logged only when SKU details are at hand; the purchase goes
                        // ahead either way.
                        if (details != null) {
                            AnalyticsManager analyticsManager = presenter.analyticsManager;
                            String itemName = details.f;
                            double price = details.g;
                            ((FirebaseAnalyticsManager) analyticsManager).logBeginCheckout(itemName, price);
                        }
                        BillingManager manager = presenter.billingManager;
                        BillingProcessor billingProcessor = manager.billingProcessor;
                        Activity activity = manager.activityHost.getCurrentActivity();
                        // If billingProcessor.c() is false, the tap ends silently at the return
                        // below.
                        if (billingProcessor.c() && !TextUtils.isEmpty("sku.premium") && !TextUtils.isEmpty("inapp")) {
                            TransactionDetails purchaseDetails;
                            BillingProcessor.IBillingHandler handler;
                            Exception error;
                            try {
                                // The payload is "inapp:sku.premium:" followed by a random UUID,
                                // so every attempt sends a different payload.
                                String payload = new StringBuilder().append("inapp").append(":").append("sku.premium")
                                        .toString() + ":" + UUID.randomUUID().toString();
                                billingProcessor.c(payload);
                                Bundle buyBundle = billingProcessor.b.a(3, billingProcessor.c, "sku.premium", "inapp", payload);
                                // A null bundle ends the tap with no callback and no dialog.
                                if (buyBundle == null) {
                                    return;
                                }
                                int responseCode = buyBundle.getInt("RESPONSE_CODE");
                                if (responseCode == 0) {
                                    // Launch the Google Play purchase flow.
                                    PendingIntent buyIntent = (PendingIntent) buyBundle.getParcelable("BUY_INTENT");
                                    if (activity != null && buyIntent != null) {
                                        // The host activity receives the result under request code
                                        // 32459; whatever handles it there must check for that
                                        // same value.
                                        activity.startIntentSenderForResult(buyIntent.getIntentSender(), 32459,
                                                new Intent(), 0, 0, 0);
                                        return;
                                    }
                                    // Reached when there is no current activity or the bundle has
                                    // no BUY_INTENT.
                                    billingProcessor.a(103, null);
                                    return;
                                }
                                // Any response other than "already owned" is an error.
                                if (responseCode != 7) {
                                    billingProcessor.a(101, null);
                                    return;
                                }
                                // d() runs only when neither e nor f lists the product yet.
                                if (!billingProcessor.e.a("sku.premium") && !billingProcessor.f.a("sku.premium")) {
                                    billingProcessor.d();
                                }
                                // e is searched first; f is used further down only when this
                                // returns null.
                                purchaseDetails = billingProcessor.a("sku.premium", billingProcessor.e);
                                if (!billingProcessor.a(purchaseDetails)) {
                                    Log.i("iabv3", "Invalid or tampered merchant id!");
                                    billingProcessor.a(104, null);
                                    return;
                                }
                                // Without a handler g nobody is notified, so the tap ends here.
                                if (billingProcessor.g == null) {
                                    return;
                                }
                                if (purchaseDetails == null) {
                                    purchaseDetails = billingProcessor.a("sku.premium", billingProcessor.f);
                                }
                                handler = billingProcessor.g;
                            } catch (Exception e) {
                                error = e;
                                Log.e("iabv3", "Error in purchase", error);
                                billingProcessor.a(110, error);
                                return;
                            }
                            // The product is already owned: report it as purchased.
                            BillingManager handlerManager = (BillingManager) handler;
                            // Exceptions thrown by the handler are logged and reported with the
                            // same 110 code as request errors.
                            try {
                                handlerManager.onProductPurchased("sku.premium", purchaseDetails);
                                return;
                            } catch (Exception e) {
                                error = e;
                            }
                            Log.e("iabv3", "Error in purchase", error);
                            billingProcessor.a(110, error);
                            return;
                        }
                    }
                    return;
                }
            }
            ((PremiumUnlockerMvp$View) presenter.getView()).showBillingUnavailableDialog();
        });
    }
}
