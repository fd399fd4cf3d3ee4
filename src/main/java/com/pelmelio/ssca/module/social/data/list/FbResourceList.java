/*
 * Endless-list page of view models whose items are stored in AutoValue_FbResourceList. loadItems
 * and setItems reach that storage by casting, so both work only on that concrete subclass and its
 * Builder.
 */
package com.pelmelio.ssca.module.social.data.list;

import com.fenlanix.framework.screenbase.screen.endlesslist.AbsEndlessList;
import com.pelmelio.ssca.module.social.data.viewmodel.FbResourceViewModel;

import java.util.List;

public abstract class FbResourceList extends AbsEndlessList<FbResourceViewModel> {

    @Override
    public List<FbResourceViewModel> loadItems() {
        return ((AutoValue_FbResourceList) this).internalMutableList;
    }


    public abstract static class Builder extends AbsEndlessList.AbsEndlessListBuilder {

        @Override
        public AbsEndlessList.AbsEndlessListBuilder setItems(List items) {
            // Returns the same builder so that calls can chain before build.
            AutoValue_FbResourceList.Builder builder = (AutoValue_FbResourceList.Builder) this;
            builder.internalMutableList = items;
            return builder;
        }

        public abstract FbResourceList build();
    }


    public abstract Builder toBuilder();
}
