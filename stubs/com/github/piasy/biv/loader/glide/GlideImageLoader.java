// Stand-in for BigImageViewer's com.github.piasy.biv.loader.glide.GlideImageLoader (Piasy/BigImageViewer): local
// replacement, because no registry here serves it. Downloads through Glide 3 into Glide's disk cache.
package com.github.piasy.biv.loader.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.github.piasy.biv.loader.ImageLoader;

import java.io.File;

public final class GlideImageLoader implements ImageLoader {

    private final RequestManager requestManager;

    private GlideImageLoader(Context context) {
        requestManager = Glide.with(context);
    }

    public static GlideImageLoader with(Context context) {
        return new GlideImageLoader(context);
    }

    @Override
    public void loadImage(Uri uri, final Callback callback) {
        callback.onStart();
        requestManager.load(uri).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                callback.onSuccess(resource);
                callback.onFinish();
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                // A failed download only ends the load in this stub and drops the exception, while
                // the library's loader also reports it through the callback's onFail.
                callback.onFinish();
            }
        });
    }
}
