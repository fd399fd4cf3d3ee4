/*
 * Abstract premium unlocker screen type built on UnlockerScreen, with an empty builder that passes
 * its own concrete type T up to UnlockerScreen.UnlockerScreenBuilder for subclasses to extend.
 */
package com.fenlanix.framework.screenbase.screen.unlocker;

import com.fenlanix.framework.core.screen.UnlockerScreen;

public abstract class PremiumUnlockerScreen<V extends PremiumUnlockerMvp$View> extends UnlockerScreen<V> {

    //================================================================================
    //  Builder
    //================================================================================

    public static abstract class PremiumUnlockerScreenBuilder<T extends PremiumUnlockerScreenBuilder<T>> extends UnlockerScreen.UnlockerScreenBuilder<T> {

    }
}
