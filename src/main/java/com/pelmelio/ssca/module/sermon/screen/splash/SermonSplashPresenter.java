/*
 * Decides what follows the splash. onSplashFinished reads the application's install state: state 2
 * goes straight to nextScreen, and any other state runs initApp. initApp subscribes to database
 * initialization on the io scheduler, stores a version code in a preference and re-detects the
 * install state. It then either shows nextScreen on the main thread or, on failure, puts the error
 * into the fragment's status text. Each step checks isViewAttached because the view may be gone by
 * the time the async work finishes.
 */
package com.pelmelio.ssca.module.sermon.screen.splash;

import com.fenlanix.framework.core.util.AnimationUtilsCompat;
import android.view.View;

import com.fenlanix.framework.core.app.AppInstallInfo;
import com.fenlanix.framework.core.screen.BaseScreenPresenter;
import com.fenlanix.framework.core.screen.Screen;
import com.fenlanix.framework.screenbase.screen.splash.AbsSplashFragment;
import com.fenlanix.framework.screenbase.screen.splash.SplashMvp$Presenter;
import com.pelmelio.ssca.module.sermon.data.SermonDataManager;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class SermonSplashPresenter extends BaseScreenPresenter
        implements SplashMvp$Presenter {

    public void onSplashFinished() {
        // Without a view there is no install info or screen to read, so the call does nothing.
        if (!isViewAttached()) return;

        // Assumes the attached view is a SermonSplashFragment, which supplies both the shell's
        // application and the screen.
        int installState = ((SermonSplashFragment) getView()).getShellView().getBaseApplication().getInstallInfo().installState;

        // Install state 2 skips initialization and goes straight to the next screen
        if (installState == 2) {
            navigator.showScreen((($AutoValue_SermonSplashScreen) ((SermonSplashFragment) getView()).screen).nextScreen);
        } else if (installState == 0) {
            initApp();
        } else {
            initApp();
        }
    }

    public final void initApp() {
        // doOnSuccess and doOnError come before observeOn, so only the two subscribe callbacks are
        // moved to the main thread, which is where the view is touched.
        addSubscription(dataManager.dbManager.dbInitialization
                .doOnSuccess(aVoid -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    AppInstallInfo initInfo = ((SermonSplashFragment) getView()).getShellView().getBaseApplication().getInstallInfo();
                    // Writes AnimationUtilsCompat.versionCode for the application into the integer
                    // preference "afx_liv", then replaces installState with a fresh detection so
                    // later reads see the updated value.
                    initInfo.application
                            .getPreferences()
                            .getInteger("afx_liv")
                            .set(AnimationUtilsCompat.versionCode(initInfo.application));
                    initInfo.installState = initInfo.detectInstallState(initInfo.application);
                })
                .doOnError(throwable -> Timber.e(throwable, "app initialization throw exception", new Object[0]))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    Timber.d("INFO: app init success.", new Object[0]);
                    if (isViewAttached()){
                        Screen nextScreen = (($AutoValue_SermonSplashScreen) ((SermonSplashFragment) getView()).screen).nextScreen;
                        // If no nextScreen was set, the splash stays visible after a successful
                        // init.
                        if (nextScreen != null){
                            navigator.showScreen(nextScreen);
                        }
                    }
                }, throwable -> {
                    Timber.d(throwable, "ERROR: " + throwable.getMessage(), new Object[0]);
                    if (isViewAttached()){
                        // Makes textStatus visible with "ERROR: " plus the throwable's message; a
                        // null message shows as "null".
                        AbsSplashFragment fragment = (SermonSplashFragment) getView();
                        fragment.textStatus.setVisibility(View.VISIBLE);
                        fragment.textStatus.setText("ERROR: " + throwable.getMessage());
                    }
                }));
    }

    /**
     * Assigned by SermonSplashPresenter_Factory; initApp reads its dbManager.
     */
    public SermonDataManager dataManager;
}
