/*
 * An abstract detail screen that carries the id of the video to show; AbsYtDetailPresenter reads
 * it to fetch the video.
 */
package com.fenlanix.framework.media.screen.ytdetail;

import com.fenlanix.framework.screenbase.screen.detail.DetailMvp$View;
import com.fenlanix.framework.screenbase.screen.detail.DetailScreen;

/**
 * Screen showing one YouTube video.
 */
public abstract class AbsYtDetailScreen<V extends DetailMvp$View> extends DetailScreen<V> {

    public abstract String videoId();

    /**
     * The builder is self-typed, so inherited builder setters return the concrete type T.
     */
    public static abstract class AbsYtDetailScreenBuilder<T extends AbsYtDetailScreenBuilder<T>>
            extends DetailScreen.DetailScreenBuilder<T> {
    }
}
