package com.pelmelio.ssca.module.webresource.usecase;

import com.pelmelio.ssca.module.webresource.data.list.AutoValue_WebResourceList;
import com.pelmelio.ssca.module.webresource.data.list.WebResourceList;
import com.pelmelio.ssca.module.webresource.data.viewmodel.WebResourceViewModel;

import java.util.List;

public class FetchWebResourceUsecase {

    /**
     * Wraps the view models in a single-page list: no next page token, so nothing more is loaded.
     */
    public static WebResourceList toWebResourceList(List<WebResourceViewModel> items) {
        return new AutoValue_WebResourceList(items, null);
    }
}
