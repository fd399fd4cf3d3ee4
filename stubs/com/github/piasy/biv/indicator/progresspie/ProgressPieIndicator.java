// Stand-in for BigImageViewer's ProgressPieIndicator (Piasy/BigImageViewer): local replacement, because no registry
// here serves it. Glide 3 reports no download progress here, so the indicator is the platform's progress circle.
package com.github.piasy.biv.indicator.progresspie;

import android.view.View;
import android.widget.ProgressBar;

import com.github.piasy.biv.view.BigImageView;
import com.github.piasy.biv.view.ProgressIndicator;

public class ProgressPieIndicator implements ProgressIndicator {

    @Override
    public View getView(BigImageView parent) {
        return new ProgressBar(parent.getContext());
    }
}
