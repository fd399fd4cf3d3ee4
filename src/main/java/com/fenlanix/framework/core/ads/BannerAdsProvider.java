/*
 * Base for banner ad providers, adding an ad size that is fixed at construction for subclasses to
 * read.
 */
package com.fenlanix.framework.core.ads;

import com.fenlanix.framework.core.mvp.ShellMvp;

public abstract class BannerAdsProvider extends AdsProvider {
    public final int adSize;

    public BannerAdsProvider(ShellMvp.View view, int adSize) {
        this.adSize = adSize;
    }
}
