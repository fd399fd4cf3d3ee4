/*
 * Dagger factory that builds a PremiumUnlockerPresenter by field injection: each call to get
 * creates a new presenter and fills every field from the providers held since construction.
 */
package com.pelmelio.ssca.module.unlocker.screen.premium;

import com.fenlanix.framework.core.backend.AnalyticsManager;
import com.fenlanix.framework.core.billing.BillingManager;
import com.fenlanix.framework.core.navigation.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PremiumUnlockerPresenter_Factory implements Factory<PremiumUnlockerPresenter> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<BillingManager> billingManagerProvider;

  public PremiumUnlockerPresenter_Factory(
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<BillingManager> billingManagerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.billingManagerProvider = billingManagerProvider;
  }

  @Override
  public PremiumUnlockerPresenter get() {
    PremiumUnlockerPresenter instance = new PremiumUnlockerPresenter();
    // navigator and analyticsManager are fields that PremiumUnlockerPresenter inherits, and
    // redirectIfLocked needs navigator to be set here.
    instance.navigator = navigatorProvider.get();
    instance.analyticsManager = analyticsManagerProvider.get();
    instance.billingManager = billingManagerProvider.get();
    // Each analytics field comes from a separate get call on the same provider, so the two share
    // an instance only if that provider returns the same one.
    instance.analyticsManager2 = analyticsManagerProvider.get();
    return instance;
  }
}
