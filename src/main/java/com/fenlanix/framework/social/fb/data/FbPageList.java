/*
 * Holds one page of feed view models plus the URL of the next page, and tells the endless list
 * whether more can be loaded. The fields live on the concrete AutoValue_FbPageList, which these
 * methods reach by casting. The builder turns a GraphRequest into that next-page URL.
 */
package com.fenlanix.framework.social.fb.data;

import android.text.TextUtils;

import com.fenlanix.framework.screenbase.screen.endlesslist.EndlessList;
import com.facebook.GraphRequest;
import com.facebook.MyGraphRequestHelper;

import java.util.List;

import solid.collections.SolidList;

@SuppressWarnings({"WeakerAccess", "unused"})
public abstract class FbPageList implements EndlessList<FbPageViewModel> {

    public SolidList<FbPageViewModel> items;

    public abstract String getUrl();

    public abstract String getNextUrl();

    public abstract Builder toBuilder();

    // Implement EndlessList interface

    @Override
    public boolean hasMore() {
        // More pages exist exactly when a next-page URL is set and non-empty.
        return !TextUtils.isEmpty(((AutoValue_FbPageList) this).nextPageRequestUrl);
    }

    public SolidList<FbPageViewModel> getItems() {
        // The read-only SolidList is built once and cached. A null internal list yields null, so
        // getItem returns null and size returns 0.
        if (items == null) {
            final List<FbPageViewModel> internalList = ((AutoValue_FbPageList) this).internalMutableList;
            items = (internalList != null) ? new SolidList<>(internalList) : null;
        }

        return items;
    }

    @Override
    public FbPageViewModel getItem(final int position) {
        final List<FbPageViewModel> items = getItems();
        return (items != null) ? items.get(position) : null;
    }

    @Override
    public int size() {
        final List<FbPageViewModel> items = getItems();
        return (items != null) ? items.size() : 0;
    }

    public static abstract class Builder {

        public abstract Builder setProfileId(String url);

        public Builder setRequest(final GraphRequest request) {
            // The request is reduced to its URL, which becomes nextPageRequestUrl and so drives
            // hasMore.
            final String url = MyGraphRequestHelper.getUrlForSingleRequest(request);
            ((AutoValue_FbPageList.Builder) this).nextPageRequestUrl = url;
            return this;
        }

        public abstract FbPageList build();
    }
}
