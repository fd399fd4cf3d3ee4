/*
 * Presenter contract for sermon pagers, adding nothing to the generic pager presenter.
 */
package com.pelmelio.ssca.module.sermon.base;

import com.fenlanix.framework.screenbase.screen.pager.PagerMvp$Presenter;

public interface SermonPagerMvp$Presenter<V extends SermonPagerMvp$View> extends PagerMvp$Presenter<V> {
}
