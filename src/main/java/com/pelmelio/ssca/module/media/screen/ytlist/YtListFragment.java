/*
 * Shows the video list for a YtListScreen, with list behavior inherited from the base fragment and
 * this class filling in screen-specific pieces. onCreate restores the screen from the "screen"
 * Parcelable argument that YtListScreen.createView puts in, and configureShell reads its title
 * through getScreen. injectComponent takes the presenter and both ad providers from the media
 * screen component. configureAdsBuilder combines a remotely configured JSON ad setting with the
 * injected native ad provider, and onViewCreated adds dividers between rows.
 */
package com.pelmelio.ssca.module.media.screen.ytlist;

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
import com.fenlanix.framework.firebase.config.FirebaseRemoteConfigApi;
import com.fenlanix.framework.media.screen.ytlist.AbsYtListFragment;
import com.pelmelio.ctlgapp.ssca.app.DaggerSscaComponent;
import com.pelmelio.ssca.module.R;
import com.pelmelio.ssca.module.media.MediaScreenComponent;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

@FragmentWithArgs
public class YtListFragment
    extends AbsYtListFragment<MediaScreenComponent, YtListPresenter> {

  @Override
  public NativeAdsProvider.AdPool createAdPool(NativeAdsProvider provider) {
    // The native ad pool uses the ad unit id from resources and attaches to this fragment's
    // RecyclerView. The size, frequency and cache duration numbers are handed as they are to the
    // provider's builder, and start names the container layout for the ads.
    String id = getString(R.string.admob_native_small_ad_unit_id);
    NativeAdsProvider.AdPoolBuilder builder = provider.createAdPoolBuilder(getRecyclerView(), id);
    builder.poolSize = 3;
    builder.frequency = 360;
    builder.cacheDuration = 90;
    builder.start = R.layout.ads_native_container;
    return builder.build();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle arguments = getArguments();
    // Both checks fail fast with IllegalStateException, so the fragment never continues with no
    // screen set.
    if (arguments == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!arguments.containsKey("screen")) {
      throw new IllegalStateException("required argument screen is not set");
    }
    // The screen is stored through setScreen for later reads such as the title in configureShell.
    setScreen((Screen) arguments.getParcelable("screen"));
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    RecyclerView list = getRecyclerView();
    HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(getContext());
    builder.colorResId(R.color.material_divider_color_light_theme);
    builder.sizeResId(R.dimen.material_divider_height);
    // showLastDivider also draws a divider under the final row, not just between rows.
    builder.showLastDivider();
    list.addItemDecoration(builder.build());
  }

  @Override
  public ScreenAdsConfig.Builder configureAdsBuilder(AppFeatures features, AppConfig config, ScreenAdsConfig.Builder builder) {
    // The remote config value under youtube_list_native_ads is parsed with the app's Gson into
    // ListNativeAdsConfig. config.remoteConfig must be a FirebaseRemoteConfigApi, or the cast
    // throws ClassCastException.
    String nativeAdsConfigJson = ((FirebaseRemoteConfigApi) config.remoteConfig).getString("youtube_list_native_ads");
    AppConfig.ListNativeAdsConfig nativeAdsConfig = config.gson
        .fromJson(nativeAdsConfigJson, AppConfig.ListNativeAdsConfig.class);
    NativeAdsProvider nativeAdsProvider = getNativeAdsProvider();
    builder.nativeAdsConfig = nativeAdsConfig;
    builder.nativeAdsProvider = nativeAdsProvider;
    return builder;
  }

  @Override
  public ShellDecorConfig.Builder configureShell(ShellDecorConfig.Builder builder) {
    ShellDecorConfig.Builder.TitleConfigBuilder titleBuilder = builder.titleBuilder;
    titleBuilder.titleVisible = true;
    titleBuilder.setTitleText(getScreen().getTitle());
    ShellDecorConfig.Builder.AppBarConfigBuilder appBarBuilder = builder.appBarBuilder;
    // The title is shown while the app bar itself is hidden.
    appBarBuilder.visible = false;
    appBarBuilder.scrollable = true;
    return builder;
  }

  @Override
  public void injectComponent(MediaScreenComponent component) {
    // The cast ties this fragment to MediaScreenComponentImpl, whose provider fields hand out the
    // presenter and the ad providers.
    DaggerSscaComponent.MainComponentImpl.MediaScreenComponentImpl screenComponent = (DaggerSscaComponent.MainComponentImpl.MediaScreenComponentImpl) component;
    presenter = screenComponent.ytListPresenterProvider.get();
    interstitialAdsProvider = screenComponent.mainComponent.interstitialAdsProviderProvider.get();
    nativeAdsProvider = screenComponent.mainComponent.nativeAdsProviderProvider.get();
  }

  @Override
  public MediaScreenComponent createComponent(HasScreenSubcomponentBuilders hasScreenSubcomponentBuilders) {
    // Looks up the builder registered for MediaScreenComponent and builds a new component, which
    // injectComponent then casts and reads.
    return ((MediaScreenComponent.Builder) hasScreenSubcomponentBuilders.getScreenComponentBuilder(MediaScreenComponent.class))
        .build();
  }
}
