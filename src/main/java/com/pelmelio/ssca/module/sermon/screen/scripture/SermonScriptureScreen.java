package com.pelmelio.ssca.module.sermon.screen.scripture;

import android.os.Bundle;

import com.fenlanix.framework.core.mvp.ScreenMvp$View;
import com.pelmelio.ssca.module.sermon.base.SermonPagerScreen;

/**
 * Screen for the scripture pager, one page per Bible book. Concrete instances are built through
 * builder().
 */
public abstract class SermonScriptureScreen extends SermonPagerScreen {

    public static Builder builder() { return new $AutoValue_SermonScriptureScreen.Builder(); }

    @Override
    public ScreenMvp$View createView() {
        final Bundle bundle = new Bundle();
        // The screen passes itself under the "screen" key that SermonScriptureFragment.onCreate
        // requires.
        bundle.putParcelable("screen", this);
        final SermonScriptureFragment fragment = new SermonScriptureFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static abstract class Builder extends SermonPagerScreenBuilder<Builder> {

        public abstract Builder feature(String featureLock);

        public abstract SermonScriptureScreen build();
    }

}
