/*
 * Presenter for the main settings screen. It opens nested main settings screens and the font
 * settings screen through the inherited navigator, and posts the alarm update event on the default
 * EventBus. The preference fragment calls openFontSettings and postSotwUpdateAlarm through the
 * parent fragment's presenter.
 */
package com.pelmelio.ssca.module.setting.screen.main;

import android.content.res.Resources;

import com.fenlanix.framework.core.mvp.Mvp$View;
import com.fenlanix.framework.screenbase.screen.setting.AbsSettingPresenter;
import com.pelmelio.ssca.module.R;
import com.pelmelio.ssca.module.sermon.backend.SotwManager;
import com.pelmelio.ssca.module.setting.screen.font.FontSettingScreen;

import org.greenrobot.eventbus.EventBus;

/**
 * Main Setting Presenter
 */
public class MainSettingPresenter extends AbsSettingPresenter<MainSettingFragment> implements MainSettingMvp$Presenter<MainSettingFragment>{
    @Override
    public void showSettingScreen(final CharSequence title, final String preferenceRoot) {
        // The title is cast to String for the builder, so a CharSequence that is not a String
        // throws ClassCastException.
        final MainSettingScreen mainSettingScreen = MainSettingScreen.builder()
                .setTitle((String) title)
                .setPreferenceRoot(preferenceRoot)
                .build();

        navigator.showScreen(mainSettingScreen);
    }

    public void openFontSettings() {
        // Needs an attached view, because the title text is resolved from the fragment's resources
        // before navigating.
        final Resources resources = ((MainSettingFragment) getView()).getResources();
        final FontSettingScreen fontSettingScreen = FontSettingScreen.builder()
                .setTitleRes(resources, R.string.pref_fontsetting_title)
                .build();

        navigator.showScreen(fontSettingScreen);
    }

    @Override
    public void attachView(MainSettingFragment view) {
        MainSettingFragment mainSettingFragment = (MainSettingFragment) view;
        super.attachView(view);
    }

    /**
     * Post SotwUpdateAlarmEvent
     */
    public void postSotwUpdateAlarm() {
        /// post SotwUpdateAlarmEvent
        final EventBus eventBus = EventBus.getDefault();
        // Each call posts a new event object, so every change to one of the three alarm
        // preferences produces one post.
        final SotwManager.SotwUpdateAlarmEvent sotwUpdateAlarmEvent = new SotwManager.SotwUpdateAlarmEvent();

        eventBus.post(sotwUpdateAlarmEvent);
    }
}
