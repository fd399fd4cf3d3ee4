/*
 * Base type for the sotw screen. builder returns the parcelable Builder, and createView places
 * this screen in a Bundle under "screen" and attaches it to a new SermonReadFragment, so the
 * fragment receives the screen through its arguments.
 */
package com.pelmelio.ssca.module.sermon.screen.sotw;

import android.os.Bundle;

import com.fenlanix.framework.core.mvp.ScreenMvp$View;
import com.fenlanix.framework.screenbase.screen.reader.ReaderScreen;
import com.pelmelio.ssca.module.sermon.screen.read.SermonReadFragment;

public abstract class SermonSotwScreen extends ReaderScreen {

    public static Builder builder() {
        return new $AutoValue_SermonSotwScreen.Builder();
    }

    @Override
    public ScreenMvp$View createView() {
        Bundle arg = new Bundle();
        // Works only because the concrete subclass is Parcelable.
        arg.putParcelable("screen", this);

        SermonReadFragment fragment = new SermonReadFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    public abstract static class Builder extends ReaderScreenBuilder<Builder> {
        public abstract SermonSotwScreen build();
    }
}
