package com.fenlanix.framework.core.screen;

import com.fenlanix.framework.core.mvp.ScreenMvp$View;

/**
 * A screen that creates the view presenting it.
 *
 * @param <V> the view type
 * @see Screen
 */

@SuppressWarnings({"unused", "WeakerAccess"})
public abstract class ContentScreen<V extends ScreenMvp$View> extends Screen {

    // V ties each screen to the view type it creates.
    public abstract V createView();

}
