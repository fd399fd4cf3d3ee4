package com.fenlanix.framework.core.screen;

import com.fenlanix.framework.core.mvp.ScreenMvp$View;

/**
 * @param <V> the view type
 * @see Screen
 * @see ContentScreen
 */

@SuppressWarnings({"unused", "WeakerAccess"})
public abstract class UnlockerScreen <V extends ScreenMvp$View> extends ContentScreen<V> implements CheckoutScreen {

    // The self type lets the inherited builder setters return the concrete builder type.
    public abstract static class UnlockerScreenBuilder <T extends UnlockerScreenBuilder<T>>
            extends ScreenBuilder<T> {

    }

}
