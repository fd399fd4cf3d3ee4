/*
 * Loads the YtResource list for the current category and opens a video-list screen when a row is
 * tapped. fetchList reads the category from the attached YtResourceFragment, searches the database
 * through sermonDataManager, and maps the results first to view models and then to a list. process
 * clears the next-page token on each result. onItemClick turns the tapped resource's type string
 * into a number and builds a YtListScreen for the navigator.
 */
package com.pelmelio.ssca.module.media.screen.ytresource;

import com.fenlanix.framework.screenbase.screen.endlesslist.AbsEndlessListPresenter;
import com.fenlanix.framework.screenbase.screen.endlesslist.EndlessList;
import com.pelmelio.ssca.module.media.data.entity.AutoValue_YtResource;
import com.pelmelio.ssca.module.media.data.list.AutoValue_YtResourceList;
import com.pelmelio.ssca.module.media.data.list.YtResourceList;
import com.pelmelio.ssca.module.media.data.viewmodel.AutoValue_YtResourceViewModel;
import com.pelmelio.ssca.module.media.screen.ytlist.$AutoValue_YtListScreen;
import com.pelmelio.ssca.module.media.screen.ytlist.AutoValue_YtListScreen;
import com.pelmelio.ssca.module.media.screen.ytlist.YtListScreen;
import com.pelmelio.ssca.module.media.usecase.FetchYtResourceUsecase;
import com.pelmelio.ssca.module.sermon.data.SermonDataManager;

import rx.Observable;

public class YtResourcePresenter
    extends AbsEndlessListPresenter
    implements YtResourceMvp$Presenter {

  /**
   * Assigned by YtResourceFragment.injectComponent; fetchList uses it directly.
   */
  public SermonDataManager sermonDataManager;

  @Override
  public Observable fetchList(EndlessList list) {
    YtResourceList ytList = (YtResourceList) list;
    SermonDataManager dataManager = this.sermonDataManager;
    // The attached view must be a YtResourceFragment. The category it returns may be null and is
    // passed to the search as it is.
    String category = ((YtResourceFragment) getView()).getCategory();
    return dataManager.dbManager
        .searchYtResources(category)
        .map(SermonDataManager::ytResourcesToViewModels)
        .map(FetchYtResourceUsecase::create);
  }

  @Override
  public EndlessList process(EndlessList input) {
    AutoValue_YtResourceList.Builder builder = (AutoValue_YtResourceList.Builder) ((YtResourceList) input).toBuilder();
    // Every result gets a null nextPageToken, while its other values carry over through toBuilder.
    builder.nextPageToken = null;
    return builder.build();
  }

  @Override
  public void onItemClick(int position, Object data) {
    AutoValue_YtResource model = (AutoValue_YtResource) ((AutoValue_YtResourceViewModel) data).ytResource;

    // "ch" maps to 0, "pl" to 1, any other type to 2
    String type = model.yt_type();
    // The comparison ignores case, so "CH" also gives 0. A null type gives 2, because
    // equalsIgnoreCase returns false for a null argument.
    int ytType = "ch".equalsIgnoreCase(type) ? 0 : "pl".equalsIgnoreCase(type) ? 1 : 2;

    YtListScreen.Builder builder = YtListScreen.builder();
    $AutoValue_YtListScreen.Builder listBuilder = ($AutoValue_YtListScreen.Builder) builder;
    listBuilder.title = model.title;
    String ytId = model.yt_id();
    // A resource without a yt_id fails here with NullPointerException, the same failure the list
    // screen's constructor would raise.
    if (ytId == null) {
      throw new NullPointerException("Null yt_id");
    }
    listBuilder.yt_id = ytId;
    listBuilder.yt_type = ytType;
    String missing = "";
    if (listBuilder.yt_id == null) {
      missing += " yt_id";
    }
    if (listBuilder.yt_type == null) {
      missing += " yt_type";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // featureLock is not set on this path and goes in as the builder field's initial value. The
    // built screen is Parcelable, so YtListScreen.createView can place it in the fragment's
    // Bundle.
    AutoValue_YtListScreen screen = new AutoValue_YtListScreen(
        listBuilder.title,
        listBuilder.featureLock,
        listBuilder.yt_id,
        listBuilder.yt_type);
    navigator.showScreen(screen);
  }
}
