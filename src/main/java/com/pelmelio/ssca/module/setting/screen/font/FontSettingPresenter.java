package com.pelmelio.ssca.module.setting.screen.font;

import com.fenlanix.framework.core.app.AppFeatures;
import com.fenlanix.framework.core.screen.BaseScreenPresenter;

public class FontSettingPresenter extends BaseScreenPresenter<FontSettingFragment> implements FontSettingMvp$Presenter<FontSettingFragment> {
    public AppFeatures features;

    @Override
    public void showSettingScreen(final CharSequence title, final String preferenceRoot) {
        final FontSettingScreen fontSettingScreen = FontSettingScreen.builder()
                .setTitle((String) title)
                .setPreferenceRoot(preferenceRoot)
                .build();

        navigator.showScreen(fontSettingScreen);
    }
}
