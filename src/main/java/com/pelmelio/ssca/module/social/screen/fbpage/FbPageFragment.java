/*
 * Fragment showing one Facebook page screen on top of AbsFbPageFragment. onCreate restores the
 * screen from the "screen" argument that FbPageScreen.createView stores. createComponent builds
 * the social screen component, and injectComponent takes the presenter and ad providers from it.
 * configureShell sets how the surrounding shell decorates this screen.
 */
package com.pelmelio.ssca.module.social.screen.fbpage;

import android.os.Bundle;

import com.fenlanix.framework.core.container.ShellDecorConfig;
import com.fenlanix.framework.core.dagger.HasScreenSubcomponentBuilders;
import com.fenlanix.framework.core.screen.Screen;
import com.fenlanix.framework.social.fb.R;
import com.fenlanix.framework.social.fb.screen.page.AbsFbPageFragment;
import com.pelmelio.ctlgapp.ssca.app.DaggerSscaComponent;
import com.pelmelio.ssca.module.social.SocialScreenComponent;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

@FragmentWithArgs
public class FbPageFragment extends AbsFbPageFragment<SocialScreenComponent, FbPagePresenter> {

    @Override
    public ShellDecorConfig.Builder configureShell(ShellDecorConfig.Builder builder) {
        // The hero area uses this custom layout, with an empty title, a visible app bar and the
        // standard FAB anchored to the content area.
        int appbarContentLayout = R.layout.appbar_hero_custom_fb;

        ShellDecorConfig.Builder.TitleConfigBuilder titleConfig = builder.titleBuilder;
        titleConfig.titleText = "";
        ShellDecorConfig.Builder.AppBarConfigBuilder appBarConfig = builder.appBarBuilder;
        appBarConfig.visible = true;
        ShellDecorConfig.Builder.HeroConfigBuilder heroConfig = builder.heroBuilder;
        heroConfig.setCustomLayout(appbarContentLayout);
        ShellDecorConfig.Builder.FabConfigBuilder fabConfig = builder.fabBuilder;
        fabConfig.useStandardLayout();
        fabConfig.anchor = ShellDecorConfig.FabAnchorMode.CONTENT;
        return builder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Both checks fail fast with IllegalStateException when the fragment was created without
        // the screen argument, rather than continuing with a null screen.
        if (arguments == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }
        if (!arguments.containsKey("screen")) {
            throw new IllegalStateException("required argument screen is not set");
        }
        setScreen((Screen) arguments.getParcelable("screen"));
    }

    @Override
    public void injectComponent(SocialScreenComponent sscaComponent) {
        // Only the SocialScreenComponentImpl type is accepted; any other SocialScreenComponent
        // implementation throws ClassCastException.
        DaggerSscaComponent.MainComponentImpl.SocialScreenComponentImpl screenComponent =
                (DaggerSscaComponent.MainComponentImpl.SocialScreenComponentImpl) sscaComponent;

        presenter = screenComponent.fbPagePresenterProvider.get();

        // The ad providers come from the main component, not from the screen component itself.
        interstitialAdsProvider = screenComponent.mainComponent.interstitialAdsProviderProvider.get();
        nativeAdsProvider = screenComponent.mainComponent.nativeAdsProviderProvider.get();
    }

    @Override
    public SocialScreenComponent createComponent(HasScreenSubcomponentBuilders builderProvider) {
        // The builder is looked up by the SocialScreenComponent class and must be a
        // SocialScreenComponent.Builder, or the cast throws.
        return (
                (SocialScreenComponent.Builder)
                        builderProvider.getScreenComponentBuilder(SocialScreenComponent.class))
                .build();
    }
}
