/*
 * Endless-list page backed by AutoValue_WebResourceList that exposes its items read-only and
 * reports more pages while a next-page token is set.
 */
package com.pelmelio.ssca.module.webresource.data.list;

import android.text.TextUtils;

import com.fenlanix.framework.screenbase.screen.endlesslist.EndlessList;
import com.pelmelio.ssca.module.webresource.data.viewmodel.WebResourceViewModel;

import java.util.List;

import solid.collections.SolidList;

public abstract class WebResourceList implements EndlessList<WebResourceViewModel> {

    // Lazily created read-only view of the items
    public SolidList<WebResourceViewModel> cachedItems;

    @Override
    public boolean hasMore() {
        // TextUtils.isEmpty treats both null and zero-length tokens as empty, so either one ends
        // paging.
        return !TextUtils.isEmpty(((AutoValue_WebResourceList) this).nextPageToken);
    }

    /**
     * The first call wraps the list in a SolidList and caches it; if the list is null, nothing is
     * cached and each later call checks again.
     */
    public SolidList<WebResourceViewModel> getViewModels() {
        if (cachedItems == null) {
            List<WebResourceViewModel> viewModels = ((AutoValue_WebResourceList) this).internalMutableList;
            cachedItems = viewModels != null ? new SolidList<>(viewModels) : null;
        }
        return cachedItems;
    }

    @Override
    public WebResourceViewModel getItem(int position) {
        SolidList<WebResourceViewModel> items = getViewModels();
        // With no list, getItem returns null and size returns 0 instead of throwing.
        return items != null ? items.get(position) : null;
    }

    @Override
    public int size() {
        SolidList<WebResourceViewModel> items = getViewModels();
        return items != null ? items.size() : 0;
    }

    public abstract Builder toBuilder();

    public abstract static class Builder {
        public abstract WebResourceList build();
    }

}
