/*
 * Base presenter for sermon pager screens, holding a data manager and analytics helper that child
 * list fragments pass along when saving favorites and opening sermons.
 */
package com.pelmelio.ssca.module.sermon.base;

import com.fenlanix.framework.core.screen.BaseScreenPresenter;
import com.fenlanix.framework.screenbase.screen.pager.PagerMvp$Presenter;
import com.pelmelio.ssca.module.sermon.backend.SermonAnalyticsHelper;
import com.pelmelio.ssca.module.sermon.data.SermonDataManager;

public abstract class BaseSermonPagerPresenter<V extends SermonPagerMvp$View>
        extends BaseScreenPresenter<V>
        implements SermonPagerMvp$Presenter<V>, PagerMvp$Presenter<V> {
    public SermonDataManager dataManager;
    public SermonAnalyticsHelper analyticsHelper;
}
