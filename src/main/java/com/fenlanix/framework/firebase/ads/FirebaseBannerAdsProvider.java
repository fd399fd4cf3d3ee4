/*
 * Builds a banner ads provider over the given layout. At construction it reads the app id string
 * resource from the activity and initializes ads with it.
 */
package com.fenlanix.framework.firebase.ads;

import com.fenlanix.framework.core.util.AnimationUtilsCompat;

import com.fenlanix.framework.core.ads.BannerAdsProvider;
import com.fenlanix.framework.core.mvp.ShellMvp;

public class FirebaseBannerAdsProvider extends BannerAdsProvider {

    public FirebaseBannerAdsProvider(ShellMvp.View view, int layoutRes, int appIdRes) {
        super(view, layoutRes);

        String appId = view.getActivity().getString(appIdRes);
        AnimationUtilsCompat.initializeAds(view.getBaseApplication(), appId);
    }
}
