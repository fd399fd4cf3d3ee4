/*
 * Ties the marker page to the mutable endless-list base. loadItems and Builder.setItems both cast
 * to the AutoValue_MarkerList types to reach their fields, so they work only on that class and its
 * Builder.
 */
package com.pelmelio.ssca.module.sermon.data.list;

import com.fenlanix.framework.screenbase.screen.endlesslist.AbsEndlessList;
import com.fenlanix.framework.screenbase.screen.endlesslist.AbsMutableEndlessList;
import com.pelmelio.ssca.module.sermon.data.viewmodel.MarkerSermonViewModel;

import java.util.List;

public abstract class MarkerList extends AbsMutableEndlessList<MarkerSermonViewModel> {

    public abstract Builder toBuilder();

    @Override
    public List<MarkerSermonViewModel> loadItems() {
        return ((AutoValue_MarkerList) this).internalMutableList;
    }

    public static abstract class Builder extends AbsMutableEndlessList.AbsMutableEndlessListBuilder {

        public abstract MarkerList build();

        @Override
        public AbsEndlessList.AbsEndlessListBuilder setItems(List items) {
            // The raw List is stored without checking element types, so a wrong element only fails
            // when it is read as MarkerSermonViewModel.
            AutoValue_MarkerList.Builder builder = (AutoValue_MarkerList.Builder) this;
            builder.items = items;
            return builder;
        }

    }
}
