/*
 * Exposes one page of video view models through the EndlessList interface by reading the concrete
 * subclass's token and list. The items are wrapped once on first access, and getItem and size
 * reuse that wrapper.
 */
package com.fenlanix.framework.media.data;

import android.text.TextUtils;

import com.fenlanix.framework.screenbase.screen.endlesslist.EndlessList;

import java.util.List;

import solid.collections.SolidList;

public abstract class YtVideoList implements EndlessList<YtVideoViewModel> {

    public SolidList<YtVideoViewModel> items;

    @Override
    public boolean hasMore() {
        // A null or empty token means there is no further page.
        return !TextUtils.isEmpty(((AutoValue_YtVideoList) this).nextPageToken);
    }

    public static abstract class Builder {
        public abstract Builder setNextPageToken(String val);
        public abstract YtVideoList build();
    }

    public SolidList<YtVideoViewModel> getItems() {
        if (items == null) {
            List<YtVideoViewModel> list = ((AutoValue_YtVideoList) this).internalMutableList;
            // When the stored list is null, items stays null and this check repeats on each call;
            // getItem then returns null and size returns 0.
            items = list != null ? new SolidList<>(list) : null;
        }
        return items;
    }

    @Override
    public YtVideoViewModel getItem(int position) {
        SolidList<YtVideoViewModel> items = getItems();
        return items != null ? items.get(position) : null;

    }

    @Override
    public int size() {
        SolidList<YtVideoViewModel> items = getItems();
        return items != null ? items.size() : 0;

    }

    public abstract Builder toBuilder();

}
