/*
 * Extends the collapsing toolbar so the title's collapsed and expanded bounds follow a dummy view
 * and the configured margins, and so the helper stops drawing the title when both bounds are
 * empty. Construction caches reflective handles to the base class's private fields, the text
 * helper's rects and its drawTitle flag. Each layout pass reads them through those handles.
 * onLayout runs the base layout, overwrites the bounds, recalculates, then updates drawTitle
 * through onTextHelperBoundsChanged.
 */
package android.support.design.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewGroupUtils;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;

import com.fenlanix.framework.core.lib.joor.Reflect;
import com.fenlanix.framework.core.lib.joor.ReflectException;

import java.lang.reflect.Field;

public class PatchedCollapsingToolbarLayout extends CollapsingToolbarLayout {

    public PatchedCollapsingToolbarLayout(Context context) {
        super(context);
        init();
    }

    public PatchedCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PatchedCollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Order matters: textHelper is assigned first because the rect reads and the drawTitle lookup
     * use it, and setDrawTitle runs last since it needs fieldTextHelper_drawTitle.
     */
    private void init() {
        textHelper = collapsingTextHelper;

        // Stored under another name than the base field, which the lookup by name would find
        // first otherwise.
        baseTmpRect = (Rect) new Reflect(this).get("tmpRect");
        textHelper_collapsedBounds = (Rect) new Reflect(textHelper).get("collapsedBounds");
        textHelper_expandedBounds = (Rect) new Reflect(textHelper).get("expandedBounds");

        // Resolved once here so onLayout does no lookup by name on each pass; each is found on
        // CollapsingToolbarLayout itself, not on this subclass.
        fieldCollapsingTitleEnabled = Reflect.findField(CollapsingToolbarLayout.class, "collapsingTitleEnabled");
        fieldDrawCollapsingTitle = Reflect.findField(CollapsingToolbarLayout.class, "drawCollapsingTitle");
        fieldToolbarDirectChild = Reflect.findField(CollapsingToolbarLayout.class, "toolbarDirectChild");
        fieldToolbar = Reflect.findField(CollapsingToolbarLayout.class, "toolbar");
        fieldExpandedMarginEnd = Reflect.findField(CollapsingToolbarLayout.class, "expandedMarginEnd");
        fieldExpandedMarginStart = Reflect.findField(CollapsingToolbarLayout.class, "expandedMarginStart");
        fieldExpandedMarginTop = Reflect.findField(CollapsingToolbarLayout.class, "expandedMarginTop");
        fieldExpandedMarginBottom = Reflect.findField(CollapsingToolbarLayout.class, "expandedMarginBottom");
        fieldDummyView = Reflect.findField(CollapsingToolbarLayout.class, "dummyView");
        fieldTextHelper_drawTitle = Reflect.findField(textHelper.getClass(), "drawTitle");

        setDrawTitle(true);
    }

    /**
     * An access failure is rethrown unchecked as ReflectException, as in every reflective read
     * here.
     */
    private void setDrawTitle(boolean drawTitle){
        try {
            fieldTextHelper_drawTitle.set(textHelper, drawTitle);
        } catch (IllegalAccessException e) {
            throw new ReflectException(e);
        }
    }

    /**
     * The dummy view may be null; onLayout skips its bounds work in that case.
     */
    public View CollapsingToolbarLayout_getDummyView(){
        try {
            return (View) fieldDummyView.get(this);
        } catch (IllegalAccessException e) {
            throw new ReflectException(e);
        }
    }

    public void TextHelper_recalculate(){
        textHelper.recalculate();
    }

    /**
     * onLayout follows its own bounds updates with recalculate; outside callers can do the same
     * through TextHelper_recalculate.
     */
    public void TextHelper_setCollapsedBounds(int left, int top, int right, int bottom){
        textHelper.setCollapsedBounds(left, top, right, bottom);
    }

    public void TextHelper_setExpandedBounds(int left, int top, int right, int bottom){
        textHelper.setExpandedBounds(left, top, right, bottom);
    }


    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // The base layout has already set bounds; they are replaced only when the collapsing title
        // is enabled, a dummy view exists and the base flag says to draw it.
        try {
            boolean mCollapsingTitleEnabled = fieldCollapsingTitleEnabled.getBoolean(this);
            boolean mDrawCollapsingTitle = fieldDrawCollapsingTitle.getBoolean(this);
            View mDummyView = CollapsingToolbarLayout_getDummyView();
            if (mCollapsingTitleEnabled && mDummyView != null) {
                if (mDrawCollapsingTitle) {
                    final boolean isRtl = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL;

                    View mToolbarDirectChild = (View) fieldToolbarDirectChild.get(this);
                    Toolbar mToolbar = (Toolbar) fieldToolbar.get(this);
                    int mExpandedMarginEnd = fieldExpandedMarginEnd.getInt(this);
                    int mExpandedMarginStart= fieldExpandedMarginStart.getInt(this);
                    int mExpandedMarginTop= fieldExpandedMarginTop.getInt(this);
                    int mExpandedMarginBottom= fieldExpandedMarginBottom.getInt(this);
                    // This is the base's own scratch rect, so getDescendantRect overwrites
                    // whatever the base left in it.
                    Rect mTmpRect = this.baseTmpRect;

                    int bottomMargin = 0;
                    // Only a child other than this layout contributes a bottom margin; the cast
                    // assumes this layout's own LayoutParams type.
                    if (mToolbarDirectChild != null && mToolbarDirectChild != this) {
                        LayoutParams lp = (LayoutParams) mToolbarDirectChild.getLayoutParams();
                        bottomMargin = lp.bottomMargin;
                    }

                    // The collapsed band is as tall as the dummy view and ends at b less the
                    // margins: b 300, height 56 and zero margins give top 244, bottom 300. The
                    // expanded bounds start below the dummy view and span the width less the
                    // margins: width 400, start 32 and end 16 in LTR give left 32, right 384. RTL
                    // swaps the margins.
                    ViewGroupUtils.getDescendantRect(this, mDummyView, mTmpRect);

                    // Update the collapsed bounds
                    textHelper.setCollapsedBounds(
                            mTmpRect.left + (isRtl ? mToolbar.getTitleMarginEnd() : mToolbar.getTitleMarginStart()),
                            b + mToolbar.getTitleMarginTop() - mTmpRect.height() - bottomMargin,
                            mTmpRect.right + (isRtl ? mToolbar.getTitleMarginStart() : mToolbar.getTitleMarginEnd()),
                            b - bottomMargin - mToolbar.getTitleMarginBottom());
                    // Update the expanded bounds
                    textHelper.setExpandedBounds(
                            isRtl ? mExpandedMarginEnd : mExpandedMarginStart,
                            mTmpRect.bottom + mExpandedMarginTop,
                            (r - l) - (isRtl ? mExpandedMarginStart : mExpandedMarginEnd),
                            (b - t) - mExpandedMarginBottom);
                    // Now recalculate using the new bounds
                    textHelper.recalculate();
                    // After recalculation, title drawing turns off if both new bounds are empty.
                    onTextHelperBoundsChanged();
                }
            }
        } catch (IllegalAccessException e) {
            throw new ReflectException(e);
        }

    }

    /**
     * A layout no taller than its minimum height has nothing to expand, and the base listener's
     * fraction is then 0/0: its title is drawn collapsed, in the toolbar.
     */
    @Override
    public void draw(Canvas canvas) {
        if (getHeight() <= ViewCompat.getMinimumHeight(this)) {
            textHelper.setExpansionFraction(1f);
        }
        super.draw(canvas);
    }

    /**
     * Title drawing stays on if either rect has positive width and height: collapsed 0x0 with
     * expanded 352x100 gives true. Null rects leave the flag unchanged.
     */
    public void onTextHelperBoundsChanged() {
        if (textHelper_expandedBounds == null || textHelper_collapsedBounds == null) return;

        boolean drawTitle = textHelper_collapsedBounds.width() > 0 && textHelper_collapsedBounds.height() > 0
                || textHelper_expandedBounds.width() > 0 && textHelper_expandedBounds.height() > 0;
        setDrawTitle(drawTitle);
    }

    /**
     * Handles into CollapsingToolbarLayout's private fields, filled once by init and read on each
     * layout.
     */
    public Field fieldDrawCollapsingTitle;
    public Field fieldCollapsingTitleEnabled;

    public Field fieldDummyView;
    public Field fieldToolbar;
    public Field fieldToolbarDirectChild;
    public Field fieldExpandedMarginTop;
    public Field fieldExpandedMarginStart;
    public Field fieldExpandedMarginEnd;
    public Field fieldExpandedMarginBottom;

    public Field fieldTextHelper_drawTitle;

    /**
     * The helper's bound rects as read in init; onTextHelperBoundsChanged checks their sizes.
     */
    public Rect textHelper_expandedBounds;
    public Rect textHelper_collapsedBounds;

    public Rect baseTmpRect;

    public CollapsingTextHelper textHelper;
}
