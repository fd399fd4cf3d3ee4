/*
 * Abstract page screen whose concrete value comes from newBuilder. createView wraps the screen
 * itself in a Bundle under "screen", the key that FbPageFragment.onCreate reads back.
 */
package com.pelmelio.ssca.module.social.screen.fbpage;

import android.os.Bundle;

import com.fenlanix.framework.core.mvp.ScreenMvp$View;
import com.fenlanix.framework.social.fb.screen.page.AbsFbPageScreen;

public abstract class FbPageScreen extends AbsFbPageScreen {

    @Override
    public ScreenMvp$View createView() {
        Bundle args = new Bundle();
        args.putParcelable("screen", this);

        FbPageFragment fragment = new FbPageFragment();
        fragment.setArguments(args);

        return fragment;
    }

    public static Builder newBuilder() {
        // Builder.build needs pageId set before it returns a screen.
        return new $AutoValue_FbPageScreen.Builder();
    }

    public abstract static class Builder
            extends AbsFbPageScreen.AbsFbPageScreenBuilder<Builder> {

        public abstract FbPageScreen build();
    }
}
