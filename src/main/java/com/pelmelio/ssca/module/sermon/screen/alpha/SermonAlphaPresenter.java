/*
 * Presenter for the alpha sermon pager; its behaviour and injected fields all come from
 * BaseSermonPagerPresenter.
 */
package com.pelmelio.ssca.module.sermon.screen.alpha;

import com.pelmelio.ssca.module.sermon.base.BaseSermonPagerPresenter;
import com.pelmelio.ssca.module.sermon.base.SermonPagerMvp$Presenter;

public class SermonAlphaPresenter
    extends BaseSermonPagerPresenter<SermonAlphaFragment> implements SermonPagerMvp$Presenter<SermonAlphaFragment> {
}
