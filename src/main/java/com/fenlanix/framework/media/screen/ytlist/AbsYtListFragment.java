/*
 * Ties the endless list fragment to YouTube videos. Its override of createAdapter supplies the
 * adapter for YtVideoViewModel items paged in YtVideoList.
 */
package com.fenlanix.framework.media.screen.ytlist;

import com.fenlanix.framework.core.screen.ScreenComponent;
import com.fenlanix.framework.media.data.YtVideoAdapter;
import com.fenlanix.framework.media.data.YtVideoList;
import com.fenlanix.framework.media.data.YtVideoViewModel;
import com.fenlanix.framework.screenbase.screen.endlesslist.AbsEndlessListFragment;
import com.fenlanix.framework.screenbase.screen.endlesslist.EndlessListAdapter;

/**
 * Endless list of a channel's or playlist's videos.
 */
public abstract class AbsYtListFragment<C extends ScreenComponent, P extends AbsYtListPresenter>
        extends AbsEndlessListFragment<C, P, YtVideoViewModel, YtVideoList> {

    @Override
    public EndlessListAdapter<YtVideoViewModel, YtVideoList> createAdapter() {
        // Each call builds a new adapter, so any reuse is up to the caller.
        return new YtVideoAdapter();
    }
}
