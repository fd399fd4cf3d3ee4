/*
 * Parcelable base for navigable screens: each has a name, a title and a lazily created extras
 * bundle, and builders share a typed setTitleRes helper.
 */
package com.fenlanix.framework.core.screen;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.StringRes;

/**
 * The base class for parcelable screens.
 *
 * @see com.fenlanix.framework.core.navigation.Navigator
 */

public abstract class Screen implements Parcelable {

    public Bundle extras;

    // region Getters -----------------------------------

    public Bundle getExtras() {
        // Never returns null; the bundle is created on first access and reused afterwards.
        if (extras == null) {
            extras = new Bundle();
        }

        return extras;
    }

    // endregion Getters --------------------------------

    // region Identification ----------------------------

    public abstract String getName();

    public abstract String getTitle();

    // endregion Identification -------------------------

    // region ScreenBuilder -----------------------------

    public abstract static class ScreenBuilder <T extends ScreenBuilder<T>> {
        /**
         * Resolves the string resource and delegates to setTitle; the unchecked cast throws at the
         * caller if setTitle returns a builder that is not a T.
         */
        @SuppressWarnings("unchecked")
        public T setTitleRes(Resources res, @StringRes int titleRes) {
            return (T) setTitle(res.getString(titleRes));
        }

        public abstract ScreenBuilder setTitle(String title);
    }

    // endregion ScreenBuilder --------------------------

}
