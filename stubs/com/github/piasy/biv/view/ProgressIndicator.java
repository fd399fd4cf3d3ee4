// Stand-in for BigImageViewer's com.github.piasy.biv.view.ProgressIndicator (Piasy/BigImageViewer): local
// replacement, because no registry here serves it. Supplies the view a BigImageView shows while its image loads.
package com.github.piasy.biv.view;

import android.view.View;

public interface ProgressIndicator {
    View getView(BigImageView parent);
}
