// Stand-in for RecyclerTabLayout (nshmura/RecyclerTabLayout): local replacement, because no registry here serves it.
// A horizontal RecyclerView of tabs bound to a ViewPager: tapping a tab selects its page, and the selected page's tab
// is scrolled into view and underlined with the theme's accent colour.
package com.nshmura.recyclertablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class RecyclerTabLayout extends RecyclerView {

    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;
    private Adapter<?> adapter;

    public RecyclerTabLayout(Context context) {
        this(context, null);
    }

    public RecyclerTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * This stub reads none of the layout's attributes: the indicator is always the theme's
     * colorAccent at a fixed 2dp, where the library styles its tabs and indicator from its rtl_
     * attributes.
     */
    public RecyclerTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        TypedArray a = context.obtainStyledAttributes(new int[] {android.support.v7.appcompat.R.attr.colorAccent});
        indicatorPaint.setColor(a.getColor(0, 0xFF000000));
        a.recycle();
        indicatorHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
    }

    public void setUpWithViewPager(ViewPager viewPager) {
        setUpWithAdapter(new DefaultAdapter(viewPager));
    }

    public void setUpWithAdapter(Adapter<?> adapter) {
        this.adapter = adapter;
        // The indicator moves only when a page is selected, whereas the library also follows the
        // page's scroll offset while the user swipes.
        adapter.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                scrollToPosition(position);
                invalidate();
            }
        });
        setAdapter(adapter);
        scrollToPosition(adapter.viewPager.getCurrentItem());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (adapter == null) {
            return;
        }
        ViewHolder holder = findViewHolderForAdapterPosition(adapter.viewPager.getCurrentItem());
        if (holder != null) {
            View tab = holder.itemView;
            canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), indicatorPaint);
        }
    }

    public static abstract class Adapter<T extends ViewHolder> extends RecyclerView.Adapter<T> {
        protected ViewPager viewPager;

        public Adapter(ViewPager viewPager) {
            this.viewPager = viewPager;
        }

        public ViewPager getViewPager() {
            return viewPager;
        }
    }

    /** The adapter setUpWithViewPager uses: one text tab per page, titled by the PagerAdapter. */
    public static class DefaultAdapter extends Adapter<DefaultAdapter.ViewHolder> {

        public DefaultAdapter(ViewPager viewPager) {
            super(viewPager);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView tab = new TextView(parent.getContext());
            int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, parent.getResources().getDisplayMetrics()));
            tab.setPadding(padding, 0, padding, 0);
            tab.setGravity(Gravity.CENTER);
            tab.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            return new ViewHolder(tab);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(viewPager.getAdapter().getPageTitle(position));
        }

        @Override
        public int getItemCount() {
            return viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(v -> {
                    if (getAdapterPosition() != NO_POSITION) {
                        viewPager.setCurrentItem(getAdapterPosition(), true);
                    }
                });
            }
        }
    }
}
