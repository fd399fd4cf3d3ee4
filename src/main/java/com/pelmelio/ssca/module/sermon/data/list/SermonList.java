/*
 * Ties the sermon page to the endless-list base. It decides from the page token whether more pages
 * follow, and reaches its items through the AutoValue_SermonList types.
 */
package com.pelmelio.ssca.module.sermon.data.list;

import android.text.TextUtils;

import com.fenlanix.framework.screenbase.screen.endlesslist.AbsEndlessList;
import com.pelmelio.ssca.module.sermon.data.viewmodel.SermonViewModel;

import java.util.List;

public abstract class SermonList extends AbsEndlessList<SermonViewModel> {

    public abstract Builder toBuilder();

    @Override
    public boolean hasMore() {
        Object nextPageToken = getNextPageToken();
        return nextPageToken instanceof String && !TextUtils.isEmpty((String) nextPageToken);
    }

    @Override
    public List<SermonViewModel> loadItems() {
        return ((AutoValue_SermonList) this).internalMutableList;
    }

    public static abstract class Builder extends AbsEndlessList.AbsEndlessListBuilder {

        public abstract SermonList build();

        @Override
        public AbsEndlessList.AbsEndlessListBuilder setItems(List items) {
            AutoValue_SermonList.Builder builder = (AutoValue_SermonList.Builder) this;
            builder.items = items;
            return builder;
        }

    }
}
