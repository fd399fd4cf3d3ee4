/*
 * Builds a YtVideoAdapter directly, with no RecyclerView, and gives it generated video pages and a
 * load-more listener that counts its calls. Expected row counts come from the items, plus one
 * load-more row when the page has a next token, plus an empty row when there are no items, plus ad
 * rows while an ad pool is set. Binding a row creates a holder of that row's view type in a
 * detached layout and binds it, and that is what fires the load-more listener.
 */
package com.fenlanix.framework.screenbase;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import com.fenlanix.framework.core.ads.NativeAdsProvider;
import com.fenlanix.framework.media.data.AutoValue_YtVideoList;
import com.fenlanix.framework.media.data.AutoValue_YtVideoViewModel;
import com.fenlanix.framework.media.data.YtVideo;
import com.fenlanix.framework.media.data.YtVideoAdapter;
import com.fenlanix.framework.media.data.YtVideoViewModel;
import com.fenlanix.framework.screenbase.screen.endlesslist.EndlessListAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rows of an endless list: its items, a trailing load-more row while more pages exist (binding
 * it asks for the next page), and native ad rows between the items.
 */
@RunWith(RobolectricTestRunner.class)
public class EndlessListAdapterTest {

    /**
     * Parent for created view holders; it is never attached to a window.
     */
    final FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
    /**
     * JUnit creates a new instance for each test, so this counter starts at zero in each one.
     */
    int loadMoreRequests;

    @Test
    public void loadMoreRowAsksForTheNextPageWhileThereIsOne() {
        YtVideoAdapter adapter = adapter(videos(3, "next-page"));
        // Three items plus the load-more row give 4.
        assertEquals(4, adapter.getItemCount());
        // Position 3 is the load-more row, one past the last item at 2.
        bind(adapter, 3);
        assertEquals(1, loadMoreRequests);

        // The last page has no load-more row.
        adapter.list = videos(3, null);
        // The list is swapped in place with a null token, leaving only the 3 item rows.
        assertEquals(3, adapter.getItemCount());
    }

    @Test
    public void anEmptyPageWithMorePagesShowsTheEmptyRowAndStillLoadsOn() {
        YtVideoAdapter adapter = adapter(videos(0, "next-page"));
        // The empty row sits at 0 and the load-more row at 1.
        assertEquals(2, adapter.getItemCount());
        bind(adapter, 0);
        // Binding the empty row asks for nothing.
        assertEquals(0, loadMoreRequests);
        bind(adapter, 1);
        assertEquals(1, loadMoreRequests);
    }

    @Test
    public void nativeAdsSitAfterEveryIntervalFromTheFirstAdPosition() {
        // A null token means no load-more row, so only items and ads are counted.
        YtVideoAdapter adapter = adapter(videos(10, null));
        // An anonymous pool with no overrides is enough to turn ad rows on.
        adapter.adPool = new NativeAdsProvider.AdPool() {
        };
        // Defaults: first ad at 3, then one after every 5 items.
        assertEquals(12, adapter.getItemCount());
        List<Integer> ads = new ArrayList<>();
        // Collects every row position the calculator marks as an ad.
        for (int position = 0; position < adapter.getItemCount(); position++) {
            if (adapter.adsCalculator.isAdPosition(position)) {
                ads.add(position);
            }
        }
        // The first ad is at 3; then five item rows (4 to 8) follow and the next ad is at 9; 10
        // items plus 2 ads give 12.
        assertEquals(Arrays.asList(3, 9), ads);
        // Before the first ad, positions map unchanged: 2 stays 2.
        assertEquals(2, adapter.toDataPosition(2));
        // One ad lies before row 4, so it maps to item 3.
        assertEquals(3, adapter.toDataPosition(4));
        // Both ads (3 and 9) lie before row 10, so it maps to 10 - 2 = 8.
        assertEquals(8, adapter.toDataPosition(10));
        assertEquals(9, adapter.toDataPosition(11));

        // Without a pool there are no ad rows.
        adapter.adPool = null;
        assertEquals(10, adapter.getItemCount());
        // With no pool, no ad is subtracted, so row 4 is item 4.
        assertEquals(4, adapter.toDataPosition(4));
    }

    /**
     * Clears the static default bus for the next test's app.
     */
    @After
    public void dropDefaultEventBus() throws Exception {
        java.lang.reflect.Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
    }

    /**
     * The listener is wired before the list is set, so a bind right after creation already counts.
     */
    YtVideoAdapter adapter(AutoValue_YtVideoList list) {
        YtVideoAdapter adapter = new YtVideoAdapter();
        adapter.loadMoreListener = () -> loadMoreRequests++;
        adapter.list = list;
        return adapter;
    }

    /**
     * The view type is taken from the same position, so the holder matches the kind of row being
     * bound.
     */
    void bind(YtVideoAdapter adapter, int position) {
        EndlessListAdapter.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
    }

    /**
     * A null nextPageToken marks the last page; items get ids id0, id1 and so on, with the
     * remaining video fields null or 0.
     */
    static AutoValue_YtVideoList videos(int count, String nextPageToken) {
        List<YtVideoViewModel> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            items.add(new AutoValue_YtVideoViewModel(
                    YtVideo.create("id" + i, "Video " + i, 0L, "About " + i, null, null, null)));
        }
        return new AutoValue_YtVideoList(nextPageToken, items);
    }
}
