/*
 * Shows a long text in a scroll view and, when it first appears, scrolls back to a saved character
 * offset. The presenter drives the display by calling showText or showTextError, and the
 * pull-to-refresh widget serves only as a loading spinner. The saved offset lives in the
 * ReaderScreen extras under "key.initial.offset". onDecorCreated collapses the app bar when the
 * offset is set, and showText scrolls to it once layout is done and then resets it to 0 so later
 * loads start at the top.
 */
package com.fenlanix.framework.screenbase.screen.reader;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Layout;
import android.view.View;
import android.view.ViewTreeObserver;

import butterknife.BindView;

import com.fenlanix.framework.core.container.ShellDecorWidgetsProvider;
import com.fenlanix.framework.core.screen.ScreenComponent;
import com.fenlanix.framework.screenbase.R;
import com.fenlanix.framework.screenbase.screen.detail.AbsDetailFragment;
import com.fenlanix.framework.screenbase.text.ReaderText;
import com.fenlanix.framework.screenbase.widget.ReaderScrollView;
import com.fenlanix.framework.screenbase.widget.ReaderTextView;
import com.pelmelio.ssca.module.sermon.text.SermonText;

import timber.log.Timber;

/**
 * This abstract class should be extended to provide a reader fragment that can work with
 * {@link ReaderText}.
 *
 * @param <V> view model type
 * @param <C> screen component type
 */
public abstract class AbsReaderFragment<C extends ScreenComponent, P extends ReaderMvp$Presenter, V> extends AbsDetailFragment<C, P, V> implements ReaderMvp$View<C, P, V> {

    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.reader_scrollview)
    public ReaderScrollView readerScrollView;

    @BindView(R.id.reader_text)
    public ReaderTextView readerTextView;

    public AppBarLayout appBarLayout;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Turns off the pull gesture; setRefreshing still shows the spinner while text loads.
        swipeRefreshLayout.setEnabled(false);

        readerTextView.setCustomFloatingActionMenuCallback(new ReaderTextView.StandardFloatingActionMenuCallback());
    }

    @Override
    public void onDecorCreated(ShellDecorWidgetsProvider decorWidgetsProvider, Bundle savedInstanceState) {
        // This may be null when the shell provides no app bar, which is why it is checked here and
        // again in onDestroyView.
        appBarLayout = decorWidgetsProvider.getAppBarLayout();
        if (appBarLayout != null) {
            readerScrollView.attachToAppBar(appBarLayout);

            ReaderScreen screen = (ReaderScreen) this.screen;
            if (screen.getExtras().getInt("key.initial.offset") > 0) {
                // The bar is collapsed at once, without animation, because the text will open
                // scrolled away from the top.
                appBarLayout.setExpanded(false, false);
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (appBarLayout != null) {
            readerScrollView.detachFromAppBar(appBarLayout);
            appBarLayout = null;
        }
        super.onDestroyView();
    }

    public void showTextError(Throwable e) {
        Timber.e(e, "Error while fetching sermon text.");
        swipeRefreshLayout.setRefreshing(false);
        getShellController().hideLoading();
        getShellController().showMessage(e.getMessage());
    }

    public void showText(ReaderText text) {
        swipeRefreshLayout.setRefreshing(false);
        getShellController().hideLoading();
        ((SermonText) text).render(readerTextView);
        // loadText hides this view while fetching, so it is made visible again after rendering.
        readerTextView.setVisibility(View.VISIBLE);

        final ReaderScreen screen = (ReaderScreen) this.screen;
        final int initialOffset = screen.getExtras().getInt("key.initial.offset");
        if (initialOffset > 0) {
            readerTextView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener is removed first so the scroll runs only once, on the first
                    // layout after rendering.
                    readerTextView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    // scroll to the line just above the saved offset
                    Layout layout = readerTextView.getLayout();
                    int lineIndex = Math.max(0, layout.getLineForOffset(initialOffset) - 1);
                    if (lineIndex > 0) {
                        int textPositionY = layout.getLineTop(lineIndex);
                        textPositionY += readerTextView.getCompoundPaddingTop();
                        readerScrollView.scrollTo(0, textPositionY);
                    }

                    // Runs even when no scroll happened, so the saved offset is used only once.
                    screen.setInitialOffset(0);
                }
            });
        }
    }
}
