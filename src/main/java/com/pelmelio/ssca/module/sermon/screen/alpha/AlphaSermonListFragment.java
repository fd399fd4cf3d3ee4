/*
 * A child list page that shows sermons whose title matches the alpha argument. onCreate reads
 * alpha, and an optional start position, from an arguments bundle made by
 * AlphaSermonListFragmentBuilder. setupComponent takes the native ads provider from the screen
 * component. fetchPage borrows the data manager from the parent SermonAlphaFragment's presenter,
 * runs the title search and turns the rows into a SermonList.
 */
package com.pelmelio.ssca.module.sermon.screen.alpha;

import android.os.Bundle;

import com.fenlanix.framework.core.ads.InterstitialAdsProvider;
import com.fenlanix.framework.core.screen.ScreenComponent;
import com.fenlanix.framework.sqlcipher.brite.CipherBriteDatabase;
import com.pelmelio.ctlgapp.ssca.app.DaggerSscaComponent;
import com.pelmelio.ssca.module.sermon.base.BaseSermonChildListFragment;
import com.pelmelio.ssca.module.sermon.base.BaseSermonPagerPresenter;
import com.pelmelio.ssca.module.sermon.data.SermonDataManager;
import com.pelmelio.ssca.module.sermon.data.entity.Sermon;
import com.pelmelio.ssca.module.sermon.data.list.SermonList;
import com.pelmelio.ssca.module.sermon.usecase.FetchSermonAlphaUsecase;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.squareup.sqldelight.SqlDelightStatement;

import rx.Observable;

@FragmentWithArgs
public class AlphaSermonListFragment extends BaseSermonChildListFragment<SermonAlphaFragment> {

  @Arg
  public String alpha;

  @Override
  public void setupComponent(ScreenComponent screenComponent) {
    // The screen component must be the sermon screen implementation; any other component throws
    // ClassCastException.
    DaggerSscaComponent.MainComponentImpl.SermonScreenComponentImpl component =
        (DaggerSscaComponent.MainComponentImpl.SermonScreenComponentImpl) screenComponent;
    InterstitialAdsProvider interstitialAdsProvider = component.mainComponent.interstitialAdsProviderProvider.get();
    adsProvider = component.mainComponent.nativeAdsProviderProvider.get();
  }

  @Override
  public Observable<SermonList> fetchPage(SermonList listState) {
    // The parent screen must be a SermonAlphaFragment whose presenter is already injected, or
    // these casts and field reads fail.
    BaseSermonPagerPresenter presenter = (SermonAlphaPresenter) ((SermonAlphaFragment) getParentScreen()).presenter;
    String alpha = this.alpha;
    SermonDataManager dataManager = presenter.dataManager;
    CipherBriteDatabase briteDatabase = dataManager.dbManager.cipherDatabase;
    SqlDelightStatement statement = Sermon.factory.searchSermonsByTitle(alpha);
    // Maps each row through Sermon.volumeMapper, converts the volumes to view models, then wraps
    // them into a SermonList. listState is not read, so the result depends only on alpha.
    return dataManager.toSermonViewModels(
        briteDatabase.createQuery(statement.tables, statement.statement, statement.args).mapToList(Sermon.volumeMapper::map))
        .map(FetchSermonAlphaUsecase::buildSermonList);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate. A missing bundle or a missing alpha key throws
    // IllegalStateException, while initialListPosition is optional.
    Bundle arguments = getArguments();
    if (arguments == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!arguments.containsKey("alpha")) {
      throw new IllegalStateException("required argument alpha is not set");
    }
    alpha = arguments.getString("alpha");
    if (arguments.containsKey("initialListPosition")) {
      setInitialPosition(arguments.getInt("initialListPosition"));
    }
  }

  public static AlphaSermonListFragmentBuilder newBuilder(String alpha) {
    return new AlphaSermonListFragmentBuilder(alpha);
  }
}
