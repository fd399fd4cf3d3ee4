/*
 * Hosts the main settings screen. onCreate takes the screen from the required "screen" argument.
 * createComponent builds a setting component from the builder registered for
 * SettingScreenComponent, and injectComponent pulls the presenter and both ad providers from a
 * setting component. As the preference fragment's callback, it answers the action preference by
 * starting the system text-to-speech settings.
 */
package com.pelmelio.ssca.module.setting.screen.main;

import android.content.Intent;
import android.os.Bundle;

import com.fenlanix.framework.core.dagger.HasScreenSubcomponentBuilders;
import com.fenlanix.framework.core.screen.Screen;
import com.fenlanix.framework.core.util.AnimationUtilsCompat;
import com.fenlanix.framework.screenbase.screen.setting.AbsSettingFragment;
import com.pelmelio.ctlgapp.ssca.app.DaggerSscaComponent;
import com.pelmelio.ssca.module.setting.SettingScreenComponent;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

/**
 * Main Setting Fragment. It hosts the MainSettingPreferenceFragment and handles its clicks.
 */
@FragmentWithArgs
public class MainSettingFragment extends AbsSettingFragment<SettingScreenComponent, MainSettingPresenter>
        implements MainSettingMvp$View<MainSettingPresenter>, MainSettingPreferenceFragment.Callback {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen comes from the "screen" argument that MainSettingScreen.createView sets.
        Bundle arguments = getArguments();
        if (arguments == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }
        if (!arguments.containsKey("screen")) {
            throw new IllegalStateException("required argument screen is not set");
        }
        setScreen((Screen) arguments.getParcelable("screen"));
    }

    @Override
    public SettingScreenComponent createComponent(HasScreenSubcomponentBuilders componentBuilder) {
        // The builder is looked up by the component class and cast to
        // SettingScreenComponent.Builder. A lookup that returns another builder type fails here
        // with ClassCastException.
        return ((SettingScreenComponent.Builder) componentBuilder.getScreenComponentBuilder(SettingScreenComponent.class))
                .build();
    }

    @Override
    public void injectComponent(SettingScreenComponent component) {
        // The cast requires the generated implementation, because its presenter provider and its
        // mainComponent's ad providers are read directly.
        DaggerSscaComponent.MainComponentImpl.SettingScreenComponentImpl componentImpl =
                (DaggerSscaComponent.MainComponentImpl.SettingScreenComponentImpl) component;
        presenter = componentImpl.mainSettingPresenterProvider.get();
        interstitialAdsProvider = componentImpl.mainComponent.interstitialAdsProviderProvider.get();
        nativeAdsProvider = componentImpl.mainComponent.nativeAdsProviderProvider.get();
    }

    /**
     * The action preference opens the system text-to-speech settings.
     */
    public void onClickAction() {
        // The intent carries only an action, so the system resolves which settings screen opens.
        AnimationUtilsCompat.startIfHandled(getContext(), new Intent("com.android.settings.TTS_SETTINGS"));
    }
}
