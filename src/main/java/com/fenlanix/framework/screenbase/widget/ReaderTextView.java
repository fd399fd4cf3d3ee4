/*
 * A reader text view that paints marker highlight spans under its text, keeps at most one selected
 * highlight span, and shows a floating action popup for either the current text selection or that
 * highlight. Touches go to a GestureDetector: single taps go to the span click listener or open
 * the popup on a tapped highlight, while double taps and long presses select the highlight under
 * the finger and open the popup. The popup is only built once a FloatingActionMenuCallback is set.
 * Its position is recomputed on selection changes and on scrolls of the parent, which must be a
 * ReaderScrollView. While a callback is set, a selection action mode callback empties the system
 * menu, and dismissing the popup finishes that mode and clears the selected highlight.
 */
package com.fenlanix.framework.screenbase.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenlanix.framework.screenbase.R;
import com.fenlanix.framework.screenbase.popup.BaseFloatingPopup;
import com.fenlanix.framework.screenbase.text.MarkerHighlightSpan;
import com.fenlanix.framework.screenbase.text.MarkerNoteSpan;
import com.fenlanix.framework.screenbase.text.MarkerSpan;

import timber.log.Timber;

public class ReaderTextView extends AppCompatTextView {

    /**
     * Static form of hasFloatingMenu, used from the inner action mode callbacks.
     */
    public static boolean isMenuShownFor(ReaderTextView textView) {
        return textView.hasFloatingMenu();
    }

    /**
     * Default callback: inflates reader_floating_menu and wires clicks only to ImageView children
     * that have an id; the lifecycle hooks do nothing.
     */
    public static class StandardFloatingActionMenuCallback implements FloatingActionMenuCallback {

        @Override
        public View createView(LayoutInflater layoutInflater) {
            // A null root means layout params on the XML root are not resolved against any parent.
            return layoutInflater.inflate(floatingMenuLayout, null);
        }

        @Override
        public boolean shouldAttachListener(View view) {
            return view instanceof ImageView;
        }

        @Override
        public void onMenuShown(View view) {}

        @Override
        public void onItemClicked(View view) {}

        @Override
        public void onMenuDismissed(View view) {}
    }

    /**
     * Returning true consumes the tap; see handleTap for what happens when it returns false.
     */
    public interface MarkerSpanClickListener {
        boolean onMarkerSpanClick(ReaderTextView readerTextView, MarkerSpan markerSpan);
    }

    /**
     * Driven by FloatingActionMenu and the popup's dismiss listener: createView and onMenuShown
     * when content is built, shouldAttachListener for each child with an id, onItemClicked before
     * the popup dismisses itself, and onMenuDismissed when it closes.
     */
    public interface FloatingActionMenuCallback {
        View createView(LayoutInflater layoutInflater);
        boolean shouldAttachListener(View view);
        void onMenuShown(View view);
        void onItemClicked(View view);
        void onMenuDismissed(View view);
    }

    public abstract class MenuOverrideActionModeCallback implements ActionMode.Callback {
    }

    /**
     * Used from API 23 on; it refuses the action mode when no popup exists, so a selection made
     * without the popup gets no system action mode.
     */
    public class MenuOverrideActionModeCallbackImplM extends MenuOverrideActionModeCallback {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            if (floatingMenu == null) {
                return false;
            }
            Timber.d("onCreateActionMode: " + mode, new Object[0]);
            // No title or subtitle, with the optional hint set, so the mode shows no title text.
            mode.setTitle(null);
            mode.setSubtitle(null);
            mode.setTitleOptionalHint(true);
            // Stored so the popup's dismiss listener can finish this mode.
            actionMode = mode;
            // Re-applying the current highlight rechecks it against the selection that started
            // this mode; a highlight not starting at the selection start is deselected.
            setSelectedHighlightSpan(selectedHighlightSpan);
            // onMenuShown also runs in createContentView, so a callback may be notified more than
            // once per popup.
            floatingMenuCallback.onMenuShown(floatingMenu.getContentView());
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            Timber.d("onPrepareActionMode: " + mode, new Object[0]);
            // Emptying the menu removes the system items such as copy, leaving the floating popup
            // as the only action surface.
            menu.clear();
            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            Timber.d("onActionItemClicked: " + mode, new Object[0]);
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            Timber.d("onDestroyActionMode: " + mode, new Object[0]);
            // Cleared before dismissing, so the dismiss listener does not call finish on the mode
            // that is already being destroyed.
            actionMode = null;
            if (isMenuShownFor(ReaderTextView.this)) {
                floatingMenu.dismiss();
            }
        }
    }

    /**
     * Before API 23: accepts the mode even without a popup and does not recheck the selected
     * highlight.
     */
    public class MenuOverrideActionModeCallbackImplPreM extends MenuOverrideActionModeCallback {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.setTitle(null);
            actionMode = mode;
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            menu.clear();
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            if (isMenuShownFor(ReaderTextView.this)) {
                floatingMenu.dismiss();
            }
            actionMode = null;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }
    }

    /**
     * Popup whose content comes from the owning view's floatingMenuCallback; a click on any wired
     * child is forwarded to onItemClicked and then closes the popup.
     */
    public static class FloatingActionMenu extends BaseFloatingPopup implements View.OnClickListener {
        public final ReaderTextView textView;

        public FloatingActionMenu(ReaderTextView textView) {
            super(textView.getContext());
            this.textView = textView;
        }

        @Override
        public View createContentView(LayoutInflater layoutInflater) {
            final FloatingActionMenuCallback callback = textView.floatingMenuCallback;
            final LayoutInflater inflater = LayoutInflater.from(context);
            final View view = callback.createView(inflater);
            callback.onMenuShown(view);
            // The callback's view must be a ViewGroup, or this cast fails.
            attachClickListeners((ViewGroup) view);
            return view;
        }

        @Override
        public void onClick(View view) {
            textView.floatingMenuCallback.onItemClicked(view);
            dismiss();
        }

        /**
         * Depth-first walk: a child gets this listener only if it has an id and the callback
         * accepts it, and nested groups are walked whether or not they were wired. Example: an
         * id-less layout holding two ImageViews with ids gets listeners on both ImageViews only,
         * under the standard callback.
         */
        public final void attachClickListeners(ViewGroup viewGroup) {
            final FloatingActionMenuCallback callback = textView.floatingMenuCallback;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                final View child = viewGroup.getChildAt(i);
                final boolean hasId = (child.getId() != ViewGroup.NO_ID) && callback.shouldAttachListener(child);
                if (hasId) {
                    child.setOnClickListener(this);
                }
                if (child instanceof ViewGroup) {
                    attachClickListeners((ViewGroup) child);
                }
            }
        }

    }

    public static final int floatingMenuLayout = R.layout.reader_floating_menu;

    /**
     * Scratch rects and paint shared by every instance; clipRect is guarded by its own lock in
     * drawHighlights.
     */
    public static final Rect visibleRect = new Rect();
    public static final Rect clipRect = new Rect();
    /**
     * Fill-style anti-aliased paint handed to each span's drawHighlight.
     */
    public static final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    static {
        highlightPaint.setStyle(Paint.Style.FILL);
    }

    public GestureDetector gestureDetector;

    /**
     * Set by the action mode callbacks and finished by the popup's dismiss listener.
     */
    public ActionMode actionMode;

    public FloatingActionMenuCallback floatingMenuCallback;

    public MarkerSpanClickListener markerSpanClickListener;

    /**
     * Non-null while a popup is held; the dismiss listener and onDetachedFromWindow reset it to
     * null.
     */
    public FloatingActionMenu floatingMenu;

    /**
     * Its selected flag is kept in step through setSelectedHighlightSpan and
     * clearSelectedHighlightSpan.
     */
    public MarkerHighlightSpan selectedHighlightSpan;

    public final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // A confirmed single tap first closes any open popup, so handleTap decides afresh
            // whether to open one.
            dismissFloatingMenu(ReaderTextView.this);
            floatingMenu = null;
            handleTap(e.getX(), e.getY());
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            dismissFloatingMenu(ReaderTextView.this);
            handleDoubleTap(e.getX(), e.getY());
            return super.onDoubleTap(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // Opens a popup only when none is showing.
            handleLongPress(ReaderTextView.this, e.getX(), e.getY());
            super.onLongPress(e);
        }

    };

    public static void handleLongPress(ReaderTextView readerTextView, float x, float y) {
        // A long press while a popup is up is ignored, so the current selection and menu stay as
        // they are.
        if (!readerTextView.hasFloatingMenu()) {
            Timber.d("performLongClick(x,y)", new Object[0]);

            readerTextView.setSelectedHighlightSpan(
                    readerTextView.findSpanAt(x, y, MarkerHighlightSpan.class));
            readerTextView.showFloatingMenu(new Point((int) x, (int) y));
        }
    }

    public static void dismissFloatingMenu(ReaderTextView readerTextView) {
        if(readerTextView.hasFloatingMenu()) {
            readerTextView.floatingMenu.dismiss();
        }
    }

    /**
     * Every touch event is fed to the detector, and the listener returns false so TextView's own
     * handling of selection and the movement method still runs.
     */
    public final void initialize() {
        gestureDetector = new GestureDetector(getContext(), gestureListener);
        gestureDetector.setIsLongpressEnabled(true);
        setOnTouchListener((v, event) -> {
            gestureDetector.onTouchEvent(event);
            return false;
        });

        setTextIsSelectable(true);
        // One ReaderMovementMethod is created lazily and shared by every instance.
        if (ReaderMovementMethod.instance == null) {
            ReaderMovementMethod.instance = new ReaderMovementMethod();
        }
        setMovementMethod(ReaderMovementMethod.instance);
    }

    /**
     * Unlike setSelectedHighlightSpan, this always drops the field and skips the selection-start
     * check.
     */
    public void clearSelectedHighlightSpan() {
        if (selectedHighlightSpan != null) {
            selectedHighlightSpan.selected = false;
            invalidate();
        }
        selectedHighlightSpan = null;
    }

    public ReaderTextView(Context context) {
        super(context);
        initialize();
    }

    public ReaderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }


    public ReaderTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    /**
     * Draws only the highlights overlapping the lines inside the canvas clip. Example: a clip from
     * -40 to 900 over text 600 px tall is clamped to 0..600 before mapping to lines and character
     * offsets.
     */
    public final void drawHighlights(Canvas canvas) {
        final int canvasTop;
        final int canvasBottom;
        // Locked because clipRect is a static object shared by every instance.
        synchronized (clipRect) {
            // getClipBounds returns false for an empty clip, and then there is nothing to draw.
            if (!canvas.getClipBounds(clipRect)) {
                return;
            }
            canvasTop = clipRect.top;
            canvasBottom = clipRect.bottom;
        }
        final Layout layout = getLayout();
        // The top of the line after the last line is the full text height.
        final int viewBottom = layout.getLineTop(getLineCount());
        final int top =  canvasTop <= 0 ? 0 : canvasTop;
        final int bottom = canvasBottom >= viewBottom ? viewBottom : canvasBottom;
        final int firstLineDrawn = layout.getLineForVertical(top);
        final int lastLineDrawn = layout.getLineForVertical(bottom);
        final int firstCharDrawn = layout.getLineStart(firstLineDrawn);
        final int lastCharDrawn = layout.getLineEnd(lastLineDrawn);
        final CharSequence text = getText();
        if (!TextUtils.isEmpty(text) && (text instanceof Spanned)) {
            final Spanned spanned = (Spanned) text;
            // getSpans returns the spans overlapping the drawn character range, so spans wholly
            // off screen are skipped.
            final MarkerHighlightSpan[] spans = spanned.getSpans(firstCharDrawn, lastCharDrawn, MarkerHighlightSpan.class);
            if (spans != null && spans.length != 0) {
                for (MarkerHighlightSpan span : spans) {
                    span.drawHighlight(canvas, highlightPaint, this);
                }
            }
        }
    }

    public final boolean hasFloatingMenu() {
        return floatingMenu != null;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The parent must be a ReaderScrollView or this cast throws; its scroll events keep the
        // popup next to the text.
        final ReaderScrollView parent = (ReaderScrollView) getParent();
        parent.setOnScrollChangeListener(
                (NestedScrollView.OnScrollChangeListener)
                        (v, scrollX, scrollY, oldScrollX, oldScrollY)
                                -> updateFloatingMenuPosition());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (hasFloatingMenu()) {
            floatingMenu.dismiss();
        }
        floatingMenu = null;
        ((ReaderScrollView) getParent()).setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Highlights are painted before super.onDraw, so the text lands on top of them.
        drawHighlights(canvas);
        super.onDraw(canvas);
    }

    @Override
    public void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        Timber.d("onScrollChanged", new Object[0]);
        super.onScrollChanged(left, top, oldLeft, oldTop);

        updateFloatingMenuPosition();
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        Timber.d("onSelectionChanged():selStart=" + selStart + ";selEnd=" + selEnd);
        super.onSelectionChanged(selStart, selEnd);
        // A selection change opens a popup, at the origin, if none exists; showFloatingMenu still
        // returns early without a callback or an anchor, and the position update then moves the
        // popup next to the selection.
        if (!hasFloatingMenu()) {
            showFloatingMenu(new Point());
        }
        updateFloatingMenuPosition();
    }

    /**
     * Notes are checked first: a tapped note selects its own highlight and goes to the listener.
     * If there is no listener, no note, or the listener returns false, the highlight under the tap
     * is selected and, unless the listener consumes it, the popup opens at the tap point.
     */
    public void handleTap(float x, float y) {
        final MarkerSpanClickListener listener = getMarkerSpanClickListener();
        if (listener != null) {
            final MarkerNoteSpan markerNoteSpan = findSpanAt(x, y, MarkerNoteSpan.class);
            if (markerNoteSpan != null) {
                // Selected before the listener runs, so the listener can read it through
                // getSelectedMarkerHighlightSpan.
                setSelectedHighlightSpan(markerNoteSpan.highlight);
                if (listener.onMarkerSpanClick(this, markerNoteSpan)) {
                    return;
                }
            }
        }
        final MarkerHighlightSpan highlightSpan = findSpanAt(x, y, MarkerHighlightSpan.class);
        setSelectedHighlightSpan(highlightSpan);
        if (selectedHighlightSpan != null) {
            final MarkerSpanClickListener clickListener = this.markerSpanClickListener;
            if ((clickListener == null) || !clickListener.onMarkerSpanClick(this, selectedHighlightSpan)) {
                showFloatingMenu(new Point((int) x, (int) y));
            }
        }
    }

    /**
     * Converts view coordinates into layout coordinates by removing the total padding and adding
     * the scroll, then maps them to a line and a character offset. Example: a tap at x=100 with
     * left padding 16 and scrollX 0 gives layout x 84. When spans overlap, the first one returned
     * wins.
     */
    public <T> T findSpanAt(float x, float y, Class<T> type) {
        final float localX = x - getTotalPaddingLeft();
        final float localY = y - getTotalPaddingTop();
        final float contentX = localX + getScrollX();
        final float contentY = localY + getScrollY();
        final Layout layout = getLayout();
        final int maybeCharOffset =
                layout.getOffsetForHorizontal(layout.getLineForVertical((int) contentY), contentX);
        if (maybeCharOffset < 0) {
            return null;
        }
        // This cast requires the text to be Spanned.
        final Spanned text = (Spanned) getText();
        if (!TextUtils.isEmpty(text)) {
            final T[] spans = text.getSpans(maybeCharOffset, maybeCharOffset, type);
            if ((spans != null) && (spans.length > 0)) {
                return spans[0];
            }
        }
        return null;
    }

    public void handleDoubleTap(float x, float y) {
        setSelectedHighlightSpan(findSpanAt(x, y, MarkerHighlightSpan.class));

        showFloatingMenu(new Point((int) x, (int) y));
    }


    /**
     * Needs a callback and either a selection or a selected highlight. It does not dismiss an
     * earlier popup; the gesture paths dismiss first or check hasFloatingMenu.
     */
    public final void showFloatingMenu(Point point) {
        if ((floatingMenuCallback == null) || (!hasSelection() && selectedHighlightSpan == null)) {
            return;
        }
        Timber.d("showFloatingMenu()", new Object[0]);

        floatingMenu = new FloatingActionMenu(this);
        // On dismiss, the action mode is finished, the highlight cleared, the callback told, and
        // only then is the reference dropped, so hasFloatingMenu stays true until cleanup ends.
        floatingMenu.setOnDismissListener(() -> {
            if (actionMode != null) {
                actionMode.finish();
            }
            clearSelectedHighlightSpan();
            floatingMenuCallback
                    .onMenuDismissed(floatingMenu.getContentView());
            floatingMenu = null;
        });
        floatingMenu.showAt(this, point);
        // showAt places the popup at the given point, and this call then moves it next to the
        // selection or highlight.
        updateFloatingMenuPosition();
    }

    /**
     * A highlight is accepted only when there is no selection, or when the text is Spanned and the
     * span starts where the selection starts. Example: selection from 40 with a span starting at
     * 40 is accepted; a span starting at 35 is deselected and the field becomes null.
     */
    public void setSelectedHighlightSpan(MarkerHighlightSpan selectedHighlightSpan) {
        final MarkerHighlightSpan previous = this.selectedHighlightSpan;
        // The previous span is cleared only if it is being replaced, so passing the same span
        // again keeps it selected.
        if (previous != selectedHighlightSpan && (previous != null)) {
            previous.selected = false;
        }
        if (selectedHighlightSpan != null) {
            boolean passed = true;
            if (this.hasSelection()) {
                final CharSequence text = getText();
                if (text instanceof Spanned) {
                    final Spanned spanned = (Spanned) text;
                    final int spanStart = spanned.getSpanStart(selectedHighlightSpan);
                    final int selectionStart = this.getSelectionStart();
                    if (spanStart != selectionStart) {
                        passed = false;
                    }
                } else {
                    passed = false;
                }
            }
            if (passed) {
                selectedHighlightSpan.selected = true;
            } else {
                selectedHighlightSpan.selected = false;
                selectedHighlightSpan = null;
            }
        }
        this.selectedHighlightSpan = selectedHighlightSpan;
        // Redraws only on a real change, which is what makes the selected flag visible.
        if (selectedHighlightSpan != previous) {
            invalidate();
        }
    }

    /**
     * Anchors on the selection if there is one, else on the selected highlight's span range. The
     * popup is centred horizontally and placed above the line before the anchor's first line; if
     * that is off the top, it goes below the line after the last line, and if that is too low,
     * above the last line. Example: padding 8, line top 200, scrollY 150 and menu height 60 give
     * -2, so it flips below.
     */
    public void updateFloatingMenuPosition() {
        final boolean hasSelection = hasSelection();
        final boolean hasSpan = selectedHighlightSpan != null;
        if (!hasFloatingMenu() || !(hasSelection || hasSpan)) {
            return;
        }
        final Spanned text = (Spanned) getText();
        final int selStart = hasSelection ? getSelectionStart() : text.getSpanStart(selectedHighlightSpan);
        final int selEnd = hasSelection ? getSelectionEnd() : text.getSpanEnd(selectedHighlightSpan);

        final Layout layout = getLayout();
        final int minLine = Math.max(0, layout.getLineForOffset(selStart) - 1);
        final ViewGroup parent = (ViewGroup) getParent();
        final int menuWidth = floatingMenu.getContentView().getMeasuredWidth();
        final int menuHeight = floatingMenu.getContentView().getMeasuredHeight();
        final int scrollY = parent.getScrollY();
        final int scrollX = parent.getScrollX();
        final int parentHeight = parent.getHeight();
        final int paddingTop = getCompoundPaddingTop();
        int initialY = paddingTop + layout.getLineTop(minLine) - scrollY - menuHeight;

        /*
         * If at top, increment one line and show below selectedHighlightSpan
         */
        if (initialY <= 0) {
            final int finalOffset = layout.getLineForOffset(selEnd);
            // The line after the anchor's end, clamped to the last line, so the popup clears the
            // whole range.
            final int y = paddingTop + layout.getLineBottom(Math.min(layout.getLineCount() - 1, (finalOffset + 1)));
            initialY = y - scrollY;
        }

        /*
         * If at bottom, show on top
         */
        if (initialY >= (parentHeight - menuHeight)) {
            final int finalLinePlusOne = layout.getLineForOffset(selEnd);
            final int topY = paddingTop + layout.getLineTop(finalLinePlusOne) - scrollY - menuHeight;
            initialY = topY;
        }

        // Centred on the view's width and shifted by the parent's horizontal scroll.
        final int x = scrollX + ((getWidth() - menuWidth) / 2);

        // The global visible rect turns view-relative offsets into window coordinates for the
        // popup.
        this.getGlobalVisibleRect(visibleRect);

        final int finalX = visibleRect.left + x;
        final int finalY = visibleRect.top + initialY;
        floatingMenu.update(finalX, finalY, -1, -1);
    }

    public MarkerSpanClickListener getMarkerSpanClickListener() {
        return markerSpanClickListener;
    }

    public MarkerHighlightSpan getSelectedMarkerHighlightSpan() {
        return selectedHighlightSpan;
    }

    /**
     * Picks the selection action mode callback matching the running API level.
     */
    private MenuOverrideActionModeCallback getMenuOverrideActionModeCallback() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return new MenuOverrideActionModeCallbackImplM();
        }
        return new MenuOverrideActionModeCallbackImplPreM();
    }

    /**
     * A non-null callback installs a new action mode callback for the API level. A null callback
     * removes the selection callback only if it is one of this class's own, and otherwise leaves
     * the existing one untouched.
     */
    public void setCustomFloatingActionMenuCallback(FloatingActionMenuCallback floatingMenuCallback) {
        this.floatingMenuCallback = floatingMenuCallback;

        final MenuOverrideActionModeCallback callback;
        if(floatingMenuCallback != null) {
             callback = getMenuOverrideActionModeCallback();
        } else if (getCustomSelectionActionModeCallback() instanceof MenuOverrideActionModeCallback) {
            callback = null;
        } else {
            return;
        }
        setCustomSelectionActionModeCallback(callback);
    }

    public void setMarkerSpanClickListener(MarkerSpanClickListener markerSpanClickListener) {
        this.markerSpanClickListener = markerSpanClickListener;
    }
}
