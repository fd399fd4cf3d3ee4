/*
 * Shows an endlessly loading list of video resources for one category, taken from the
 * YtResourceScreen in its arguments. onCreate restores that screen, getCategory reads its category
 * for the presenter's fetch, and createAdapter supplies the row adapter. injectComponent builds
 * the presenter by hand, fills its navigator, analytics manager and sermon data manager from the
 * media screen component, and also takes both ad providers from there. configureShell shows the
 * screen title with the app bar hidden, and onViewCreated adds row dividers.
 */
package com.pelmelio.ssca.module.media.screen.ytresource;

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
import com.pelmelio.ssca.module.media.MediaScreenComponent;
import com.pelmelio.ssca.module.media.data.adapter.YtResourceAdapter;
import com.pelmelio.ssca.module.media.data.list.YtResourceList;
import com.pelmelio.ssca.module.media.data.viewmodel.YtResourceViewModel;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

@FragmentWithArgs
public class YtResourceFragment
    extends AbsEndlessListFragment<MediaScreenComponent, YtResourcePresenter, YtResourceViewModel, YtResourceList>
    implements YtResourceMvp$View<YtResourcePresenter> {

  /**
   * Needs the screen set by onCreate to be a $AutoValue_YtResourceScreen subclass.
   * YtResourcePresenter.fetchList calls this, and it returns null for a screen built without a
   * category.
   */
  public String getCategory() {
    return (($AutoValue_YtResourceScreen) getScreen()).category;
  }

  @Override
  public ShellDecorConfig.Builder configureShell(ShellDecorConfig.Builder builder) {
    ShellDecorConfig.Builder.TitleConfigBuilder titleBuilder = builder.titleBuilder;
    titleBuilder.titleVisible = true;
    titleBuilder.setTitleText(getScreen().getTitle());
    ShellDecorConfig.Builder.AppBarConfigBuilder appBarBuilder = builder.appBarBuilder;
    appBarBuilder.visible = false;
    appBarBuilder.scrollable = true;
    return builder;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle arguments = getArguments();
    // A fragment created without the "screen" argument fails here instead of running with no
    // screen.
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
    RecyclerView list = getRecyclerView();
    HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(getContext());
    builder.colorResId(R.color.material_divider_color_light_theme);
    builder.sizeResId(R.dimen.material_divider_height);
    // showLastDivider also draws a divider below the last row.
    builder.showLastDivider();
    list.addItemDecoration(builder.build());
  }

  @Override
  public void injectComponent(MediaScreenComponent component) {
    DaggerSscaComponent.MainComponentImpl.MediaScreenComponentImpl screenComponent = (DaggerSscaComponent.MainComponentImpl.MediaScreenComponentImpl) component;
    // Here the presenter is built directly and its fields are filled from the component. fetchList
    // depends on sermonDataManager and onItemClick depends on navigator, so both must be set here.
    YtResourcePresenter presenter = new YtResourcePresenter();
    presenter.navigator = screenComponent.mainComponent.navigatorProvider.get();
    presenter.analyticsManager = screenComponent.mainComponent.analyticsManagerProvider.get();
    presenter.sermonDataManager = screenComponent.mainComponent.sscaComponent.sermonDataManagerProvider.get();
    // Only the presenter with its fields already filled is stored on the fragment.
    this.presenter = presenter;
    interstitialAdsProvider = screenComponent.mainComponent.interstitialAdsProviderProvider.get();
    nativeAdsProvider = screenComponent.mainComponent.nativeAdsProviderProvider.get();
  }

  @Override
  public EndlessListAdapter<YtResourceViewModel, YtResourceList> createAdapter() {
    // Rows of YtResourceViewModel are bound by YtResourceAdapter using this fragment's context.
    return new YtResourceAdapter(getContext());
  }

  @Override
  public MediaScreenComponent createComponent(HasScreenSubcomponentBuilders hasScreenSubcomponentBuilders) {
    return ((MediaScreenComponent.Builder) hasScreenSubcomponentBuilders.getScreenComponentBuilder(MediaScreenComponent.class))
        .build();
  }

}
