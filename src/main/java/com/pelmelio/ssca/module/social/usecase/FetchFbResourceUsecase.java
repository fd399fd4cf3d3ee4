/*
 * Builds an FbResourceList from a raw list in one static call, handing the list unchanged to the
 * generated builder's setItems and then to build.
 */
package com.pelmelio.ssca.module.social.usecase;

import com.pelmelio.ssca.module.social.data.list.AutoValue_FbResourceList;
import com.pelmelio.ssca.module.social.data.list.FbResourceList;

import java.util.List;

public class FetchFbResourceUsecase {

    public static FbResourceList createFromList(List items) {
        AutoValue_FbResourceList.Builder builder = (AutoValue_FbResourceList.Builder) new AutoValue_FbResourceList.Builder()
                .setItems(items);
        return builder.build();
    }
}
