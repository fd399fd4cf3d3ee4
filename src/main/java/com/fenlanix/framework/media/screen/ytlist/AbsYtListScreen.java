package com.fenlanix.framework.media.screen.ytlist;

import com.fenlanix.framework.screenbase.screen.endlesslist.EndlessListMVP$View;
import com.fenlanix.framework.screenbase.screen.endlesslist.EndlessListScreen;

/**
 * Screen listing the videos of a YouTube channel or playlist.
 */
public abstract class AbsYtListScreen<V extends EndlessListMVP$View> extends EndlessListScreen<V> {

    /**
     * The channel id or the playlist id, as yt_type tells.
     */
    public abstract String yt_id();

    /**
     * The FetchYtVideoListUsecase mode: 0 = a channel's videos, 1 = a playlist.
     */
    public abstract int yt_type();

    public static abstract class AbsYtVideoScreenBuilder<T extends AbsYtVideoScreenBuilder<T>>
            extends EndlessListScreen.EndlessListScreenBuilder<T> {
    }
}
