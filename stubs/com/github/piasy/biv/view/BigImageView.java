// Stand-in for BigImageViewer's com.github.piasy.biv.view.BigImageView (Piasy/BigImageViewer): local replacement,
// because no registry here serves it. Loads an image through BigImageViewer's loader and shows the downloaded file,
// with the progress indicator's view centred on top while it loads.
package com.github.piasy.biv.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.loader.ImageLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BigImageView extends FrameLayout {

    private final ImageView imageView;
    private ProgressIndicator progressIndicator;

    public BigImageView(Context context) {
        this(context, null);
    }

    public BigImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BigImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setProgressIndicator(ProgressIndicator progressIndicator) {
        this.progressIndicator = progressIndicator;
    }

    public void showImage(Uri uri) {
        BigImageViewer.imageLoader().loadImage(uri, new ImageLoader.Callback() {
            private View progressView;

            @Override
            public void onStart() {
                if (progressIndicator != null) {
                    progressView = progressIndicator.getView(BigImageView.this);
                    addView(progressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                }
            }

            @Override
            public void onSuccess(File image) {
                // decoded from the file as the library's own view does (setImageURI's decoder fails under Robolectric)
                try (InputStream in = new FileInputStream(image)) {
                    imageView.setImageBitmap(BitmapFactory.decodeStream(in));
                } catch (IOException e) {
                    imageView.setImageDrawable(null);
                }
            }

            @Override
            public void onFinish() {
                if (progressView != null) {
                    removeView(progressView);
                }
            }
        });
    }
}
