/*
 * Application router that picks the start screen, decides what a screen becomes before it is
 * shown, and handles menu ids. prepareScreen asks the application's appFeatures whether the
 * screen's name is locked. An unlocked screen passes through unchanged. A locked premium feature
 * screen is swapped for a PremiumUnlockerScreen that wraps it. Any other locked screen goes
 * through the base preparation and comes back as the same reference. navigateTo sends three ids to
 * external pages by title and delegates the rest to the base router.
 */
package com.pelmelio.ctlgapp.ssca.app;

import android.content.Context;

import com.fenlanix.framework.core.app.AfxBaseApplication;
import com.fenlanix.framework.core.app.AppConfig;
import com.fenlanix.framework.core.app.AppRouter;
import com.fenlanix.framework.core.mvp.ShellMvp;
import com.fenlanix.framework.core.screen.Screen;
import com.fenlanix.framework.core.util.AnimationUtilsCompat;
import com.pelmelio.ctlgapp.ssca.R;
import com.pelmelio.ssca.module.unlocker.screen.premium.$AutoValue_PremiumUnlockerScreen;
import com.pelmelio.ssca.module.unlocker.screen.premium.PremiumUnlockerScreen;

public class SscaRouter extends AppRouter {

    @Override
    public int getStartScreenId() {
        return R.id.screen_sermons;
    }

    // A locked premium screen is replaced by the premium unlocker screen
    @Override
    public Screen prepareScreen(final Screen screen) {
        // The application context must be an AfxBaseApplication, otherwise this cast throws
        // ClassCastException.
        AfxBaseApplication ssvApp = (AfxBaseApplication)context.getApplicationContext();
        if(!ssvApp.appFeatures.isLocked(screen.getName())) return screen;

        // Only a screen named feature.premium is wrapped. For example, a locked screen with any
        // other name reaches the base call below, and the base call's return value is dropped.
        if("feature.premium".equals(screen.getName())) return createPremiumScreen(screen);
        super.prepareScreen(screen);
        return screen;
    }

    public final PremiumUnlockerScreen createPremiumScreen(final Screen targetScreen) {
        PremiumUnlockerScreen.Builder builder = PremiumUnlockerScreen.builder();

        String title = getResources().getString(R.string.title_sermon_premium);
        // The builder is cast to its generated implementation so the title and target fields can
        // be assigned directly.
        $AutoValue_PremiumUnlockerScreen.Builder autoValueBuilder = ($AutoValue_PremiumUnlockerScreen.Builder) builder;
        autoValueBuilder.title = title;
        // A null target throws NullPointerException here, after the title has been assigned, so
        // build is never reached without a target.
        if (targetScreen == null) {
            throw new NullPointerException("Null targetScreen");
        }
        autoValueBuilder.targetScreen = targetScreen;
        return autoValueBuilder.build();
    }

    public SscaRouter(final Context context, final AppConfig config) {
        super(context, config);

        SscaApp sscaApp = (SscaApp)context.getApplicationContext();
    }

    @Override
    public void navigateTo(final ShellMvp.View view, final int screenId) {
        // Three ids open an external page titled by their string resource instead of navigating
        // inside the app. Every other id, including the start screen, goes to the base router.
        switch (screenId){
            case R.id.screen_artists:
                AnimationUtilsCompat.openFacebookPage(view.getActivity(), getResources().getString(R.string.title_artists));
                break;
            case R.id.screen_categories:
                AnimationUtilsCompat.openFacebookPage(view.getActivity(), getResources().getString(R.string.title_categories));
                break;
            case R.id.screen_releases:
                AnimationUtilsCompat.openFacebookPage(view.getActivity(), getResources().getString(R.string.title_releases));
                break;
            default:
                super.navigateTo(view, screenId);
        }
    }
}
