/*
 * Hosts sermon list pages in a pager and configures the screen shell around it. After the activity
 * is created, it copies the initial page and list position from the screen extras into the pager
 * adapter, which uses them when that page's fragment is first built. The shell shows the screen
 * title, hides the app bar and supplies a recycler tab layout, which is bound to the pager once
 * the decor exists. List ads take their config from the app config and the injected native ads
 * provider.
 */
package com.pelmelio.ssca.module.sermon.base;

import android.os.Bundle;

import com.fenlanix.framework.core.ads.NativeAdsProvider;
import com.fenlanix.framework.core.app.AppConfig;
import com.fenlanix.framework.core.app.AppFeatures;
import com.fenlanix.framework.core.container.ShellDecorConfig;
import com.fenlanix.framework.core.container.ShellDecorWidgetsProvider;
import com.fenlanix.framework.core.dagger.HasScreenSubcomponentBuilders;
import com.fenlanix.framework.core.screen.Screen;
import com.fenlanix.framework.core.screen.ScreenAdsConfig;
import com.fenlanix.framework.core.screen.ScreenComponent;
import com.fenlanix.framework.screenbase.screen.pager.AbsPagerFragment;
import com.pelmelio.ssca.module.R;
import com.pelmelio.ssca.module.sermon.SermonScreenComponent;
import com.nshmura.recyclertablayout.RecyclerTabLayout;

public abstract class BaseSermonPagerFragment<P extends SermonPagerMvp$Presenter>
        extends AbsPagerFragment<SermonScreenComponent, P>
        implements SermonPagerMvp$View<P> {
    @Override
    public SermonScreenComponent createComponent(HasScreenSubcomponentBuilders hasBuilders) {
        // The component is built from the builder registered for SermonScreenComponent.
        return (SermonScreenComponent) ((SermonScreenComponent.Builder) hasBuilders.getScreenComponentBuilder(SermonScreenComponent.class)).build();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Screen pagerScreen = (SermonPagerScreen) screen;
        BaseSermonPagerAdapter adapter = (BaseSermonPagerAdapter) pagerAdapter;
        // Bundle.getInt gives 0 for a missing key, so with no extras page 0 starts at list
        // position 0, the same as any other page.
        int initialPage = pagerScreen.getExtras().getInt("key.initial.pager.page");
        int initialListPosition = pagerScreen.getExtras().getInt("key.initial.list.position");
        // These must be set before the adapter builds the initial page, since getItem hands them
        // out only once.
        adapter.initialPage = initialPage;
        adapter.initialListPosition = initialListPosition;
    }

    @Override
    public ScreenAdsConfig.Builder configureAdsBuilder(AppFeatures appFeatures, AppConfig appConfig, ScreenAdsConfig.Builder builder) {
        AppConfig.ListNativeAdsConfig adsConfig = appConfig.getListNativeAdsConfig();
        NativeAdsProvider adsProvider = this.nativeAdsProvider;
        builder.nativeAdsConfig = adsConfig;
        builder.nativeAdsProvider = adsProvider;
        return builder;
    }

    @Override
    public ShellDecorConfig.Builder configureShell(ShellDecorConfig.Builder shellDecorBuilder) {
        ShellDecorConfig.Builder.TitleConfigBuilder titleConfigBuilder = shellDecorBuilder.titleBuilder;

        titleConfigBuilder.setTitleText(screen.getTitle());

        ShellDecorConfig.Builder.AppBarConfigBuilder appBarBuilder = shellDecorBuilder.appBarBuilder;
        // The app bar is hidden here; the tabs come from the tab layout set below.
        appBarBuilder.visible = false;
        appBarBuilder.scrollable = true;

        ShellDecorConfig.Builder.TabConfigBuilder tabConfigBuilder = shellDecorBuilder.tabBuilder;
        // This layout provides the bottom view that onDecorCreated casts to RecyclerTabLayout.
        tabConfigBuilder.tabLayout = R.layout.appbar_tab_recycler;

        return shellDecorBuilder;
    }

    @Override
    public void onDecorCreated(ShellDecorWidgetsProvider shellDecorWidgetsProvider, Bundle savedInstanceState) {
        RecyclerTabLayout recyclerTabLayout = (RecyclerTabLayout) shellDecorWidgetsProvider.getBottomView();
        // The bottom view may be absent, and tabs are bound to the pager only when it exists. The
        // cast above expects a RecyclerTabLayout.
        if (recyclerTabLayout != null) {
            recyclerTabLayout.setUpWithViewPager(pager);
        }
    }
}
