/*
 * Describes the chrono sermon pager screen: createView puts the screen itself into a new
 * SermonChronoFragment as its parcelable "screen" argument, which that fragment's onCreate
 * requires.
 */
package com.pelmelio.ssca.module.sermon.screen.chrono;

import android.os.Bundle;

import com.fenlanix.framework.core.mvp.ScreenMvp$View;
import com.pelmelio.ssca.module.sermon.base.SermonPagerScreen;

public abstract class SermonChronoScreen extends SermonPagerScreen {

    /**
     * Returns the concrete builder, whose build() yields the parcelable screen subclass.
     */
    public static Builder builder() { return new $AutoValue_SermonChronoScreen.Builder(); }

    @Override
    public ScreenMvp$View createView() {
        final Bundle bundle = new Bundle();
        bundle.putParcelable("screen", this);
        final SermonChronoFragment fragment = new SermonChronoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static abstract class Builder extends SermonPagerScreenBuilder<Builder> {

        public abstract SermonChronoScreen build();
    }

}
