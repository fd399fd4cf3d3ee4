// Stand-in for MultiStateView (Kennyc/MultiStateView): local replacement, because no registry here serves it.
// A FrameLayout that shows its content child or, per state, the layout named by msv_errorView / msv_emptyView /
// msv_loadingView; only the view of the current state is visible.
package com.kennyc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.fenlanix.framework.core.R;

public class MultiStateView extends FrameLayout {

    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;

    private final int[] stateLayouts = new int[4];
    private final View[] stateViews = new View[4];
    private int viewState;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiStateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiStateView);
        stateLayouts[VIEW_STATE_ERROR] = a.getResourceId(R.styleable.MultiStateView_msv_errorView, 0);
        stateLayouts[VIEW_STATE_EMPTY] = a.getResourceId(R.styleable.MultiStateView_msv_emptyView, 0);
        stateLayouts[VIEW_STATE_LOADING] = a.getResourceId(R.styleable.MultiStateView_msv_loadingView, 0);
        viewState = a.getInt(R.styleable.MultiStateView_msv_viewState, VIEW_STATE_CONTENT);
        a.recycle();
    }

    /** The child given in the layout is the content; the state layouts are added after it. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        stateViews[VIEW_STATE_CONTENT] = getChildCount() > 0 ? getChildAt(0) : null;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int state = VIEW_STATE_ERROR; state <= VIEW_STATE_LOADING; state++) {
            if (stateLayouts[state] != 0) {
                stateViews[state] = inflater.inflate(stateLayouts[state], this, false);
                addView(stateViews[state]);
            }
        }
        setViewState(viewState);
    }

    /** The view shown for the state, or null when the layout gave none. */
    public View getView(int state) {
        return stateViews[state];
    }

    public void setViewState(int state) {
        viewState = state;
        for (int i = 0; i < stateViews.length; i++) {
            if (stateViews[i] != null) {
                stateViews[i].setVisibility(i == state ? View.VISIBLE : View.GONE);
            }
        }
    }
}
