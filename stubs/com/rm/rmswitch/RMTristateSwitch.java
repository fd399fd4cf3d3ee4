// Stand-in for RMTristateSwitch (RMSwitch by RiccardoMoro): local replacement, because no registry here serves it.
// A three-position switch: a track with a round toggle at the left, middle or right, showing that position's
// drawable. A tap moves the toggle to the next position (left, middle, right, then left again).
package com.rm.rmswitch;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class RMTristateSwitch extends View {

    public static final int STATE_LEFT = 0;
    public static final int STATE_MIDDLE = 1;
    public static final int STATE_RIGHT = 2;

    public static final int DESIGN_LARGE = 0;
    public static final int DESIGN_SLIM = 1;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint togglePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Drawable[] toggleDrawables = new Drawable[3];
    private int state = STATE_LEFT;
    private int design = DESIGN_LARGE;

    public RMTristateSwitch(Context context) {
        this(context, null);
    }

    public RMTristateSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout's attributes are ignored and the colours are fixed (track 0x42000000, toggle
     * colorAccent), unlike the library, which reads its own attributes and per-state colours.
     */
    public RMTristateSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(new int[] {android.support.v7.appcompat.R.attr.colorAccent});
        togglePaint.setColor(a.getColor(0, 0xFF000000));
        a.recycle();
        trackPaint.setColor(0x42000000);
        setOnClickListener(v -> setState((state + 1) % 3));
    }

    public int getState() {
        return state;
    }

    /**
     * Unlike the library, no switch observer is told of the new state.
     */
    public void setState(int state) {
        this.state = state;
        invalidate();
    }

    public void setSwitchDesign(int design) {
        this.design = design;
        invalidate();
    }

    public void setSwitchToggleLeftDrawable(Drawable drawable) {
        toggleDrawables[STATE_LEFT] = drawable;
        invalidate();
    }

    public void setSwitchToggleMiddleDrawable(Drawable drawable) {
        toggleDrawables[STATE_MIDDLE] = drawable;
        invalidate();
    }

    public void setSwitchToggleRightDrawable(Drawable drawable) {
        toggleDrawables[STATE_RIGHT] = drawable;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize(Math.round(84 * density), widthMeasureSpec),
                resolveSize(Math.round(36 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        float trackHeight = design == DESIGN_SLIM ? height / 3 : height;
        float top = (height - trackHeight) / 2;
        canvas.drawRoundRect(0, top, getWidth(), top + trackHeight, trackHeight / 2, trackHeight / 2, trackPaint);

        float radius = height / 2;
        float centerX = radius + (getWidth() - height) * state / 2f;
        canvas.drawCircle(centerX, radius, radius, togglePaint);

        Drawable drawable = toggleDrawables[state];
        if (drawable != null) {
            int inset = Math.round(radius / 2);
            drawable.setBounds(Math.round(centerX - radius) + inset, inset,
                    Math.round(centerX + radius) - inset, Math.round(height) - inset);
            drawable.draw(canvas);
        }
    }
}
