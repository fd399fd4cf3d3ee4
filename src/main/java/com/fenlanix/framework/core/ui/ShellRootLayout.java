package com.fenlanix.framework.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Root of the shell layout. It holds one main container layout at a time; the outgoing one is
 * faded out in its overlay.
 */
public class ShellRootLayout extends FrameLayout {

    public ShellRootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getMainContainerLayout() {
        return getChildAt(0);
    }

    public void setMainContainerLayout(View layout) {
        removeAllViews();
        addView(layout);
    }
}
