// Stand-in for CircularReveal's io.codetail.animation.ViewAnimationUtils (ozodrukh/CircularReveal): local replacement,
// because no registry here serves it. Hands on to the platform's circular reveal, as the library does on API 21+.
package io.codetail.animation;

import android.animation.Animator;
import android.view.View;

public final class ViewAnimationUtils {

    /**
     * layerType is the layer the library uses for its own pre-Lollipop animation; the platform
     * animator does not need it.
     */
    public static Animator createCircularReveal(View view, int centerX, int centerY,
                                                float startRadius, float endRadius, int layerType) {
        return android.view.ViewAnimationUtils.createCircularReveal(view, centerX, centerY, startRadius, endRadius);
    }
}
