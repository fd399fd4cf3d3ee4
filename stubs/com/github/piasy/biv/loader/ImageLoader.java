// Stand-in for BigImageViewer's com.github.piasy.biv.loader.ImageLoader (Piasy/BigImageViewer): local replacement,
// because no registry here serves it. Downloads an image into a local file.
package com.github.piasy.biv.loader;

import android.net.Uri;

import java.io.File;

public interface ImageLoader {

    void loadImage(Uri uri, Callback callback);

    interface Callback {
        void onStart();

        void onSuccess(File image);

        /** Called after success and after failure. */
        void onFinish();
    }
}
