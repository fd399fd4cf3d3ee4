// Stand-in for SwitchIconView (zagum/SwitchIcon): local replacement, because no registry here serves it.
// An ImageView with an enabled/disabled state: a disabled icon is faded and crossed out.
package com.github.zagum.switchicon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class SwitchIconView extends AppCompatImageView {

    private static final float DISABLED_ALPHA = 0.4f;

    private final Paint dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean iconEnabled = true;

    public SwitchIconView(Context context) {
        this(context, null);
    }

    public SwitchIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dashPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public boolean isIconEnabled() {
        return iconEnabled;
    }

    public void setIconEnabled(boolean enabled) {
        iconEnabled = enabled;
        setAlpha(enabled ? 1f : DISABLED_ALPHA);
        invalidate();
    }

    /**
     * Toggles the state. The library animates the change when animate is true; here the new state
     * is shown at once either way.
     */
    public void switchState(boolean animate) {
        setIconEnabled(!iconEnabled);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!iconEnabled) {
            dashPaint.setColor(getImageTintList() != null ? getImageTintList().getDefaultColor() : 0xFF000000);
            canvas.drawLine(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom(), dashPaint);
        }
    }
}
