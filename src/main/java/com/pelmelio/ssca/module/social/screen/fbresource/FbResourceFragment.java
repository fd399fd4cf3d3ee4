/*
 * Endless-list fragment showing Facebook resource rows. onCreate restores the screen from the
 * "screen" argument, and configureShell titles the shell from that screen. onViewCreated adds row
 * dividers to the list, and createAdapter supplies FbResourceAdapter for the rows. injectComponent
 * takes the presenter and ad providers from the component that createComponent builds.
 */
package com.pelmelio.ssca.module.social.screen.fbresource;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenlanix.framework.core.container.ShellDecorConfig;
import com.fenlanix.framework.core.dagger.HasScreenSubcomponentBuilders;
import com.fenlanix.framework.core.screen.Screen;
import com.fenlanix.framework.screenbase.screen.endlesslist.AbsEndlessListFragment;
import com.fenlanix.framework.screenbase.screen.endlesslist.EndlessListAdapter;
import com.pelmelio.ctlgapp.ssca.app.DaggerSscaComponent;
import com.pelmelio.ssca.module.R;
import com.pelmelio.ssca.module.social.SocialScreenComponent;
import com.pelmelio.ssca.module.social.data.adapter.FbResourceAdapter;
import com.pelmelio.ssca.module.social.data.list.FbResourceList;
import com.pelmelio.ssca.module.social.data.viewmodel.FbResourceViewModel;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

@FragmentWithArgs
public class FbResourceFragment extends AbsEndlessListFragment<SocialScreenComponent, FbResourcePresenter, FbResourceViewModel, FbResourceList> {

    @Override
    public ShellDecorConfig.Builder configureShell(ShellDecorConfig.Builder builder) {
        // getScreen must already return the screen here; in this class only onCreate sets it, from
        // the fragment arguments.
        String title = getScreen().getTitle();
        // The title is shown with the screen's text, while the app bar config is set hidden and
        // scrollable.
        boolean appBarVisible = false;

        ShellDecorConfig.Builder.TitleConfigBuilder titleConfig = builder.titleBuilder;
        titleConfig.titleVisible = true;
        titleConfig.setTitleText(title);
        ShellDecorConfig.Builder.AppBarConfigBuilder appBarConfig = builder.appBarBuilder;
        appBarConfig.visible = appBarVisible;
        appBarConfig.scrollable = true;
        return builder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // A missing Bundle or a missing "screen" key fails fast with IllegalStateException instead
        // of leaving the screen null.
        if (arguments == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }
        if (!arguments.containsKey("screen")) {
            throw new IllegalStateException("required argument screen is not set");
        }
        setScreen((Screen) arguments.getParcelable("screen"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each call adds one divider decoration to this recycler view, using the light-theme
        // divider colour and height resources, and a divider is also drawn after the last row.
        RecyclerView recyclerView = getRecyclerView();

        HorizontalDividerItemDecoration.Builder dividerBuilder =
                new HorizontalDividerItemDecoration.Builder(this.getContext());
        dividerBuilder.colorResId(R.color.material_divider_color_light_theme);
        dividerBuilder.sizeResId(R.dimen.material_divider_height);
        dividerBuilder.showLastDivider();

        RecyclerView.ItemDecoration itemDecoration = dividerBuilder.build();

        recyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    public EndlessListAdapter<FbResourceViewModel, FbResourceList> createAdapter() {
        // A new FbResourceAdapter is made on each call, typed for FbResourceViewModel rows and
        // FbResourceList pages.
        return new FbResourceAdapter();
    }

    @Override
    public void injectComponent(SocialScreenComponent sscaComponent) {
        // Only the SocialScreenComponentImpl type is accepted, and other implementations throw
        // ClassCastException. The ad providers come from the main component.
        DaggerSscaComponent.MainComponentImpl.SocialScreenComponentImpl screenComponent =
                (DaggerSscaComponent.MainComponentImpl.SocialScreenComponentImpl) sscaComponent;

        presenter = screenComponent.fbResourcePresenterProvider.get();

        interstitialAdsProvider = screenComponent.mainComponent.interstitialAdsProviderProvider.get();
        nativeAdsProvider = screenComponent.mainComponent.nativeAdsProviderProvider.get();
    }

    @Override
    public SocialScreenComponent createComponent(HasScreenSubcomponentBuilders builderProvider) {
        // Same lookup as the page fragment: the builder registered for SocialScreenComponent must
        // be a SocialScreenComponent.Builder, or the cast throws.
        return (
                (SocialScreenComponent.Builder)
                        builderProvider.getScreenComponentBuilder(SocialScreenComponent.class))
                .build();
    }
}
