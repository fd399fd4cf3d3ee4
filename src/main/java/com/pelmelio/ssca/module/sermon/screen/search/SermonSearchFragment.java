/*
 * Shows sermon search results as an endless list. onCreate takes the screen from the "screen"
 * argument that SermonSearchScreen.createView puts in, and injectComponent builds the
 * SermonSearchPresenter and fills its fields from the component's providers. The presenter later
 * reads the query back through getQuery. The adapter routes like and share actions to helpers that
 * use the presenter's data manager and analytics helper, and configureShell sets the shell title
 * from the screen.
 */
package com.pelmelio.ssca.module.sermon.screen.search;

import android.content.Context;
import android.os.Bundle;
import com.fenlanix.framework.core.util.AnimationUtilsCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenlanix.framework.core.container.ShellDecorConfig;
import com.fenlanix.framework.core.dagger.HasScreenSubcomponentBuilders;
import com.fenlanix.framework.core.screen.Screen;
import com.fenlanix.framework.screenbase.screen.endlesslist.AbsEndlessListFragment;
import com.fenlanix.framework.screenbase.screen.endlesslist.EndlessListAdapter;
import com.pelmelio.ctlgapp.ssca.app.DaggerSscaComponent;
import com.pelmelio.ssca.module.R;
import com.pelmelio.ssca.module.sermon.SermonScreenComponent;
import com.pelmelio.ssca.module.sermon.backend.SermonAnalyticsHelper;
import com.pelmelio.ssca.module.sermon.data.SermonDataManager;
import com.pelmelio.ssca.module.sermon.data.adapter.SermonListAdapter;
import com.pelmelio.ssca.module.sermon.data.list.SermonList;
import com.pelmelio.ssca.module.sermon.data.viewmodel.SermonViewModel;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

@FragmentWithArgs
public class SermonSearchFragment extends
        AbsEndlessListFragment<SermonScreenComponent, SermonSearchPresenter, SermonViewModel, SermonList>
        implements SermonSearchMvp$View<SermonSearchPresenter> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Both checks run before setScreen, so a fragment made without the "screen" argument fails
        // at creation rather than later when getQuery or configureShell reads the screen.
        if (arguments == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }
        if (!arguments.containsKey("screen")) {
            throw new IllegalStateException("required argument screen is not set");
        }
        setScreen((Screen) arguments.getParcelable("screen"));
        setSearchEnabled(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The divider is added after super.onViewCreated, and the recycler view is taken from the
        // base class; showLastDivider also draws a divider below the final row.
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = getRecyclerView();
        HorizontalDividerItemDecoration.Builder dividerBuilder
                = new HorizontalDividerItemDecoration.Builder(getContext());
        dividerBuilder.colorResId(R.color.material_divider_color_light_theme);
        dividerBuilder.sizeResId(R.dimen.material_divider_height);
        dividerBuilder.showLastDivider();
        HorizontalDividerItemDecoration itemDecoration = dividerBuilder.build();
        recyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    public void injectComponent(SermonScreenComponent component) {
        // The component must be the concrete SermonScreenComponentImpl, since the presenter's
        // dependencies and both ad providers are read directly from its mainComponent and
        // sscaComponent providers.
        DaggerSscaComponent.MainComponentImpl.SermonScreenComponentImpl screenComponent
                = (DaggerSscaComponent.MainComponentImpl.SermonScreenComponentImpl) component;
        // Each call makes a new presenter, and its four fields are set before it is assigned to
        // this.presenter.
        SermonSearchPresenter presenter = new SermonSearchPresenter();
        presenter.navigator = screenComponent.mainComponent.navigatorProvider.get();
        presenter.analyticsManager = screenComponent.mainComponent.analyticsManagerProvider.get();
        presenter.dataManager = screenComponent.mainComponent.sscaComponent.sermonDataManagerProvider.get();
        presenter.analyticsHelper = screenComponent.mainComponent.sermonAnalyticsHelperProvider.get();
        this.presenter = presenter;
        interstitialAdsProvider = screenComponent.mainComponent.interstitialAdsProviderProvider.get();
        nativeAdsProvider = screenComponent.mainComponent.nativeAdsProviderProvider.get();
    }

    @Override
    public SermonScreenComponent createComponent(HasScreenSubcomponentBuilders hasScreenComponentBuilders) {
        // The builder is looked up by the SermonScreenComponent class key and cast to its Builder
        // type.
        return ((SermonScreenComponent.Builder) hasScreenComponentBuilders
                .getScreenComponentBuilder(SermonScreenComponent.class)).build();
    }

    @Override
    public EndlessListAdapter<SermonViewModel, SermonList> createAdapter() {
        SermonListAdapter adapter = new SermonListAdapter();
        adapter.actionListener = new SermonListAdapter.OnSermonActionListener() {
            @Override
            public void onLikeChanged(SermonViewModel sermonViewModel, boolean liked) {
                SermonSearchPresenter presenter = getPresenter();
                SermonDataManager dataManager = presenter.dataManager;
                SermonAnalyticsHelper analyticsHelper = presenter.analyticsHelper;
                AnimationUtilsCompat.saveFavorite(dataManager, sermonViewModel, liked, analyticsHelper);
            }

            @Override
            public void onShare(SermonViewModel sermonViewModel) {
                // The context comes from the presenter's view, cast back to this fragment type.
                Context context = ((SermonSearchFragment) getPresenter().getView()).getContext();
                AnimationUtilsCompat.shareSermon(context, sermonViewModel);
            }
        };
        return adapter;
    }

    public String getQuery() {
        // The cast assumes the screen set in onCreate is a $AutoValue_SermonSearchScreen; query is
        // non-null because that constructor rejects null.
        return (($AutoValue_SermonSearchScreen) getScreen()).query;
    }

    @Override
    public ShellDecorConfig.Builder configureShell(ShellDecorConfig.Builder configBuilder) {
        ShellDecorConfig.Builder.TitleConfigBuilder titleBuilder = configBuilder.titleBuilder;
        // The title bar shows the screen's title, while the app bar is hidden but left scrollable.
        titleBuilder.titleVisible = true;
        titleBuilder.setTitleText(getScreen().getTitle());
        ShellDecorConfig.Builder.AppBarConfigBuilder appBarBuilder = configBuilder.appBarBuilder;
        appBarBuilder.visible = false;
        appBarBuilder.scrollable = true;
        return configBuilder;
    }
}
