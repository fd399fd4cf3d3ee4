/*
 * Describes the main settings screen as a parcelable value. builder returns the generated
 * $AutoValue_MainSettingScreen.Builder, and createView creates a MainSettingFragment that carries
 * this screen under the "screen" argument.
 */
package com.pelmelio.ssca.module.setting.screen.main;

import android.os.Bundle;

import com.fenlanix.framework.core.mvp.ScreenMvp$View;
import com.fenlanix.framework.screenbase.screen.setting.SettingScreen;

/**
 * Main Setting Screen
 */
public abstract class MainSettingScreen extends SettingScreen {

    public static Builder builder() {
        return new $AutoValue_MainSettingScreen.Builder();
    };

    @Override
    public ScreenMvp$View createView() {
        final Bundle args = new Bundle();
        args.putParcelable("screen", this);

        final MainSettingFragment fragment = new MainSettingFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The generated builder implements setTitle and the inherited setPreferenceRoot, and its build
     * produces an AutoValue_MainSettingScreen.
     */
    public abstract static class Builder extends SettingScreen.SettingScreenBuilder<Builder> {
        public abstract Builder setTitle(String title);

        public abstract MainSettingScreen build();
    }

}
