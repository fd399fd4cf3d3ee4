/*
 * Abstract view model whose implementations must expose the sermon volume.
 */
package com.pelmelio.ssca.module.sermon.data.viewmodel;

import com.pelmelio.ssca.module.sermon.data.entity.Sermon;

public abstract class SermonViewModel {
  public abstract Sermon.SermonVolume sermonVolume();
}
