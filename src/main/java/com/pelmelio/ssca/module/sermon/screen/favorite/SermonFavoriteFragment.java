/*
 * Shows the favorite sermons as a swipeable, searchable endless list. onCreate restores the screen
 * object from the "screen" argument, and configureShell takes its title from that screen.
 * onViewCreated adds row dividers. createComponent and injectComponent fetch the sermon screen
 * component and take the presenter and ad providers from it. Like and share actions on rows reach
 * AnimationUtilsCompat through the presenter's dataManager and analyticsHelper, and item clicks go
 * to openSermon.
 */
package com.pelmelio.ssca.module.sermon.screen.favorite;

import android.os.Bundle;
import com.fenlanix.framework.core.util.AnimationUtilsCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenlanix.framework.core.container.ShellDecorConfig;
import com.fenlanix.framework.core.dagger.HasScreenSubcomponentBuilders;
import com.fenlanix.framework.core.screen.Screen;
import com.fenlanix.framework.core.screen.ScreenComponent;
import com.fenlanix.framework.screenbase.screen.endlesslist.AbsEndlessListFragment;
import com.fenlanix.framework.screenbase.screen.endlesslist.EndlessListAdapter;
import com.pelmelio.ctlgapp.ssca.app.DaggerSscaComponent;
import com.pelmelio.ssca.module.R;
import com.pelmelio.ssca.module.sermon.SermonScreenComponent;
import com.pelmelio.ssca.module.sermon.data.adapter.SermonListAdapter;
import com.pelmelio.ssca.module.sermon.data.list.SermonList;
import com.pelmelio.ssca.module.sermon.data.viewmodel.SermonViewModel;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

@FragmentWithArgs
public class SermonFavoriteFragment extends AbsEndlessListFragment<SermonScreenComponent, SermonFavoritePresenter, SermonViewModel, SermonList>
        implements SermonFavoriteMvp$View<SermonFavoritePresenter> {

    /**
     * The title comes from getScreen(), so it depends on the screen set in onCreate. The app bar
     * is hidden but still flagged scrollable.
     */
    @Override
    public ShellDecorConfig.Builder configureShell(ShellDecorConfig.Builder builder) {
        ShellDecorConfig.Builder.TitleConfigBuilder titleConfig = builder.titleBuilder;
        titleConfig.titleVisible = true;
        titleConfig.setTitleText(getScreen().getTitle());
        ShellDecorConfig.Builder.AppBarConfigBuilder toolbarConfig = builder.appBarBuilder;
        toolbarConfig.visible = false;
        toolbarConfig.scrollable = true;

        return builder;
    }

    /**
     * The divider is added after the base class has set up the view. It uses the light-theme
     * divider colour and height, and showLastDivider also draws one below the final row.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = getRecyclerView();
        HorizontalDividerItemDecoration.Builder dividerBuilder = new HorizontalDividerItemDecoration.Builder(getContext());
        dividerBuilder.colorResId(R.color.material_divider_color_light_theme);
        dividerBuilder.sizeResId(R.dimen.material_divider_height);
        dividerBuilder.showLastDivider();
        recyclerView.addItemDecoration(dividerBuilder.build());
    }

    /**
     * These checks mirror SermonFavoriteScreen.createView, which stores the screen under "screen".
     * A missing Bundle or key fails fast with IllegalStateException instead of leaving the
     * fragment without a screen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }
        if (!arguments.containsKey("screen")) {
            throw new IllegalStateException("required argument screen is not set");
        }
        // The parcelable read back here is the screen object that createView put into the
        // arguments.
        setScreen((Screen) arguments.getParcelable("screen"));
        setSwipeable(true);
        setSearchEnabled(true);
    }

    @Override
    public EndlessListAdapter<SermonViewModel, SermonList> createAdapter() {
        final SermonListAdapter adapter = new SermonListAdapter();
        // Both callbacks look up the presenter when they run rather than capturing it, so they use
        // whichever presenter inject assigned.
        adapter.actionListener = new SermonListAdapter.OnSermonActionListener() {
            @Override
            public void onLikeChanged(SermonViewModel viewModel, boolean likeState) {
                SermonFavoritePresenter presenter = (SermonFavoritePresenter) getPresenter();
                // Persists the new like state for the row's sermon through the presenter's
                // dataManager, and records it with analyticsHelper.
                AnimationUtilsCompat.saveFavorite(presenter.dataManager, viewModel, likeState, presenter.analyticsHelper);
            }

            @Override
            public void onShare(SermonViewModel viewModel) {
                SermonFavoritePresenter presenter = (SermonFavoritePresenter) getPresenter();
                // The share context comes from the presenter's view cast to
                // SermonFavoriteFragment, so the presenter must be attached to a fragment of this
                // type.
                AnimationUtilsCompat.shareSermon(((SermonFavoriteFragment) presenter.getView()).getContext(), viewModel);
            }
        };

        return adapter;
    }

    /**
     * The component must be the concrete SermonScreenComponentImpl, because its providers are read
     * directly. The presenter comes from favoritePresenterProvider, and both ad providers come
     * from the enclosing main component.
     */
    public void inject(SermonScreenComponent component) {
        DaggerSscaComponent.MainComponentImpl.SermonScreenComponentImpl componentImpl =
                (DaggerSscaComponent.MainComponentImpl.SermonScreenComponentImpl) component;
        presenter = componentImpl.favoritePresenterProvider.get();
        interstitialAdsProvider = componentImpl.mainComponent.interstitialAdsProviderProvider.get();
        nativeAdsProvider = componentImpl.mainComponent.nativeAdsProviderProvider.get();
    }

    /**
     * Calls saveFavorite with a like state of false for the given sermon, using the presenter's
     * dataManager and analyticsHelper.
     */
    public void openSermon(SermonViewModel sermon) {
        SermonFavoritePresenter presenter = (SermonFavoritePresenter) getPresenter();
        AnimationUtilsCompat.saveFavorite(presenter.dataManager, sermon, false, presenter.analyticsHelper);
    }

    @Override
    public SermonScreenComponent createComponent(HasScreenSubcomponentBuilders parentComponent) {
        // Asks the parent for the builder registered under SermonScreenComponent.class and builds
        // a fresh component from it.
        return ((SermonScreenComponent.Builder) parentComponent.getScreenComponentBuilder(SermonScreenComponent.class)).build();
    }

    @Override
    public void injectComponent(SermonScreenComponent component) {
        inject((SermonScreenComponent) component);
    }

    @Override
    public void onItemClicked(int position, SermonViewModel item) {
        openSermon((SermonViewModel) item);
    }
}
