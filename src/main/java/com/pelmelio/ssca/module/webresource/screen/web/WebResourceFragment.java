/*
 * Fragment that shows the web resources of one category as an endless list with native ads and row
 * dividers. WebResourceScreen.createView stores the screen in the arguments under the key screen,
 * and onCreate restores it with setScreen. getCategory and configureShell then read that screen,
 * so both need onCreate to have run. injectComponent fills in the presenter and ad providers from
 * the component built by createComponent, and WebResourcePresenter calls getCategory on every
 * fetch.
 */
package com.pelmelio.ssca.module.webresource.screen.web;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenlanix.framework.core.ads.NativeAdsProvider;
import com.fenlanix.framework.core.app.AppConfig;
import com.fenlanix.framework.core.app.AppFeatures;
import com.fenlanix.framework.core.container.ShellDecorConfig;
import com.fenlanix.framework.core.dagger.HasScreenSubcomponentBuilders;
import com.fenlanix.framework.core.screen.Screen;
import com.fenlanix.framework.core.screen.ScreenAdsConfig;
import com.fenlanix.framework.screenbase.screen.endlesslist.AbsEndlessListFragment;
import com.fenlanix.framework.screenbase.screen.endlesslist.EndlessListAdapter;
import com.pelmelio.ctlgapp.ssca.app.DaggerSscaComponent;
import com.pelmelio.ssca.module.R;
import com.pelmelio.ssca.module.webresource.WebResourceScreenComponent;
import com.pelmelio.ssca.module.webresource.data.adapter.WebResourceAdapter;
import com.pelmelio.ssca.module.webresource.data.list.WebResourceList;
import com.pelmelio.ssca.module.webresource.data.viewmodel.WebResourceViewModel;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

@FragmentWithArgs
public class WebResourceFragment
        extends AbsEndlessListFragment<WebResourceScreenComponent, WebResourcePresenter,
        WebResourceViewModel, WebResourceList>
        implements WebResourceMvp$View<WebResourcePresenter> {

    /**
     * Casts the screen to $AutoValue_WebResourceScreen to read its category field, so the screen
     * must come from WebResourceScreen.builder or from its parcel.
     */
    public String getCategory() {
        return (($AutoValue_WebResourceScreen) getScreen()).category;
    }

    @Override
    public EndlessListAdapter<WebResourceViewModel, WebResourceList> createAdapter() {
        return new WebResourceAdapter();
    }

    @Override
    public WebResourceScreenComponent createComponent(HasScreenSubcomponentBuilders builders) {
        // Looks up the builder registered for WebResourceScreenComponent and builds a new
        // component from it; the cast fails if a builder of another type is registered.
        return ((WebResourceScreenComponent.Builder) builders
                .getScreenComponentBuilder(WebResourceScreenComponent.class))
                .build();
    }

    @Override
    public ScreenAdsConfig.Builder configureAdsBuilder(AppFeatures features,
                                                       AppConfig appConfig,
                                                       ScreenAdsConfig.Builder builder) {
        // Ignores the passed features and appConfig and always enables list native ads with fixed
        // settings: frequency 12 and start 3.
        AppConfig.ListNativeAdsConfig listNativeAdsConfig = new AppConfig.ListNativeAdsConfig();
        listNativeAdsConfig.enabled = true;
        listNativeAdsConfig.frequency = 12;
        listNativeAdsConfig.start = 3;

        NativeAdsProvider nativeAdsProvider = getNativeAdsProvider();
        builder.nativeAdsConfig = listNativeAdsConfig;
        builder.nativeAdsProvider = nativeAdsProvider;
        return builder;
    }

    @Override
    public ShellDecorConfig.Builder configureShell(ShellDecorConfig.Builder shellDecorConfig) {
        // Shows the title using the screen's title, so the setScreen call in onCreate must already
        // have run.
        ShellDecorConfig.Builder.TitleConfigBuilder titleConfig = shellDecorConfig.titleBuilder;
        titleConfig.titleVisible = true;
        titleConfig.setTitleText(getScreen().getTitle());

        ShellDecorConfig.Builder.AppBarConfigBuilder appBarConfig = shellDecorConfig.appBarBuilder;
        // The app bar is hidden but still flagged as scrollable.
        appBarConfig.visible = false;
        appBarConfig.scrollable = true;
        return shellDecorConfig;
    }

    @Override
    public void injectComponent(WebResourceScreenComponent screenComponent) {
        // The cast requires the component built by DaggerSscaComponent. The presenter and the ad
        // providers are taken from its providers at this point.
        DaggerSscaComponent.MainComponentImpl.WebResourceScreenComponentImpl componentImpl =
                (DaggerSscaComponent.MainComponentImpl.WebResourceScreenComponentImpl) screenComponent;
        presenter = componentImpl.webResourcePresenterProvider.get();
        // Both ad providers come from the parent main component, not from the screen component.
        interstitialAdsProvider = componentImpl.mainComponent.interstitialAdsProviderProvider.get();
        nativeAdsProvider = componentImpl.mainComponent.nativeAdsProviderProvider.get();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Calls super first and then restores the screen; with no arguments or no screen key it
        // throws IllegalStateException rather than running without a category.
        super.onCreate(savedInstanceState);

        // Reads the screen passed in by WebResourceScreen
        Bundle arguments = getArguments();
        if (arguments == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }
        if (!arguments.containsKey("screen")) {
            throw new IllegalStateException("required argument screen is not set");
        }
        // The key screen must match the key that WebResourceScreen.createView writes.
        setScreen((Screen) arguments.getParcelable("screen"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Adds a horizontal divider in the light-theme divider color and height; showLastDivider
        // also draws one below the final row.
        RecyclerView recyclerView = getRecyclerView();
        HorizontalDividerItemDecoration.Builder dividerBuilder =
                new HorizontalDividerItemDecoration.Builder(getContext());
        dividerBuilder.colorResId(R.color.material_divider_color_light_theme);
        dividerBuilder.sizeResId(R.dimen.material_divider_height);
        dividerBuilder.showLastDivider();
        recyclerView.addItemDecoration(dividerBuilder.build());
    }
}
