package com.fenlanix.framework.core.shell;

import com.fenlanix.framework.core.billing.BillingManager;
import com.fenlanix.framework.core.mvp.ShellMvp;
import com.fenlanix.framework.core.rater.RateMyApp;

/**
 * Base module class for any shells.
 * Assuming shell mvp is {@link ShellMvp.View} and {@link ShellMvp.Presenter}
 */
public abstract class ShellModule<T extends ShellMvp.View> {
    /**
     * The factories read the activity and navigator from this view.
     */
    public final T view;

    public ShellModule(T view) {
        this.view = view;
    }

    /**
     * Builds a new BillingManager on every call, using the parameter rather than the view field.
     */
    public BillingManager provideBillingManager(ShellMvp.View view) {
        return new BillingManager(view);
    }

    public RateMyApp createRateMyApp(ShellMvp.View view, int countForNoBug) {
        // countForNoBug is passed through unchanged.
        return new RateMyApp(view, countForNoBug);
    }

}
