/*
 * Relays volume-loading results to the attached chrono view and manages two DataCache entries: the
 * loaded volume list and the in-flight query observable. The fragment's subscription calls
 * cacheVolumes on each result, clearVolumeCache on termination, and then onVolumesLoaded or
 * onError.
 */
package com.pelmelio.ssca.module.sermon.screen.chrono;

import com.fenlanix.framework.core.cache.DataCache;
import com.pelmelio.ssca.module.sermon.base.BaseSermonPagerPresenter;
import com.pelmelio.ssca.module.sermon.base.SermonPagerMvp$Presenter;
import com.pelmelio.ssca.module.sermon.data.entity.Volume;

import java.lang.ref.SoftReference;
import java.util.List;

import timber.log.Timber;

public class SermonChronoPresenter extends BaseSermonPagerPresenter<SermonChronoFragment>
implements SermonPagerMvp$Presenter<SermonChronoFragment> {

  /**
   * Drops only the pending observable, so the cached list stays for the next screen creation.
   */
  public static void clearVolumeCache(DataCache cache) {
    if (null == cache) {
      return;
    }
    cache.remove("cache.key.volumelist.observable");
  }

  public static void cacheVolumes(DataCache cache, List volumes) {
    if (null == cache) {
      return;
    }
    // The list is held softly and may be reclaimed, so a later lookup can return null.
    cache.references.put("cache.key.volumelist", new SoftReference<>(volumes));
  }

  public void onError(final Throwable error) {
    Timber.e(error);
    if (isViewAttached()) {
      getView().onLoadError(error);
    }
  }

  public void onVolumesLoaded(final List<Volume> volumes) {
    if (isViewAttached()) {
      getView().showVolumes(volumes);
    }
  }

  public void onLoadFailed(final Throwable error) {
    if (isViewAttached()) {
      getView().onLoadError(error);
    }
  }
}
