/*
 * View contract for sermon pagers, fixing the pager view's component type to
 * SermonScreenComponent.
 */
package com.pelmelio.ssca.module.sermon.base;

import com.fenlanix.framework.screenbase.screen.pager.PagerMvp$View;
import com.pelmelio.ssca.module.sermon.SermonScreenComponent;

public interface SermonPagerMvp$View<P extends SermonPagerMvp$Presenter>
        extends PagerMvp$View<SermonScreenComponent, P> {
}
