/*
 * Opens the font settings screen and handles the outcome of an asynchronous font request made for
 * it. showSettingScreen builds a FontSettingScreen from the given title and preference root and
 * hands it to the inherited navigator. FontCallback keeps a reference to the presenter. When the
 * request completes, it applies the retrieved typeface to the attached fragment's sample text.
 * When the request fails, it shows a download-failure snackbar through the shell controller.
 */
package com.pelmelio.ssca.module.setting.screen.font;

import com.fenlanix.framework.core.app.AppFeatures;
import com.fenlanix.framework.core.screen.BaseScreenPresenter;
import android.graphics.Typeface;
import android.support.v4.provider.FontsContractCompat;
import com.fenlanix.framework.core.shell.BaseShellView;
import com.fenlanix.framework.core.shell.ShellController;
import com.pelmelio.ssca.module.R;

public class FontSettingPresenter extends BaseScreenPresenter<FontSettingFragment> implements FontSettingMvp$Presenter<FontSettingFragment> {
    /**
     * Assigned by FontSettingPresenter_Factory.get right after the presenter is constructed.
     */
    public AppFeatures features;

    @Override
    public void showSettingScreen(final CharSequence title, final String preferenceRoot) {
        // The title is cast to String because the builder takes a String, so a CharSequence that
        // is not a String, such as a Spanned, throws ClassCastException here.
        final FontSettingScreen fontSettingScreen = FontSettingScreen.builder()
                .setTitle((String) title)
                .setPreferenceRoot(preferenceRoot)
                .build();

        navigator.showScreen(fontSettingScreen);
    }

    public static class FontCallback extends FontsContractCompat.FontRequestCallback {
        public final FontSettingPresenter presenter;

        public FontCallback(FontSettingPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onTypefaceRetrieved(Typeface typeface) {
            // The font request can finish after the fragment has been detached, and this check
            // keeps the typeface from being applied when there is no view.
            if(presenter.isViewAttached()) {
                ((FontSettingFragment)presenter.getView()).textSample.setTypeface(typeface);
            }

        }

        @Override
        public void onTypefaceRequestFailed(int reason) {
            // This is the same attachment check. The controller is cast to the framework
            // implementation because showSnackbarResource is called on that type.
            if(presenter.isViewAttached()) {
                ShellController shellController = ((FontSettingFragment)presenter.getView()).getShellView().getShellController();
                ((BaseShellView.ShellControllerImpl)shellController).showSnackbarResource(R.string.error_fail_download_font);
            }

        }
    }
}
