/*
 * Value wrapper holding one WebResource for a list row; two wrappers are equal exactly when their
 * wrapped resources are equal.
 */
package com.pelmelio.ssca.module.webresource.data.viewmodel;

import com.pelmelio.ssca.module.webresource.data.entity.WebResource;

public final class AutoValue_WebResourceViewModel extends WebResourceViewModel {

    public final WebResource webResource;

    public AutoValue_WebResourceViewModel(
            WebResource webResource) {
        // There is no null check here, but equals and hashCode call methods on webResource, so
        // callers pass a non-null WebResource.
        this.webResource = webResource;
    }

    @Override
    public String toString() {
        return "WebResourceViewModel{"
                + "webResource=" + webResource
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof WebResourceViewModel) {
            AutoValue_WebResourceViewModel that = (AutoValue_WebResourceViewModel) o;
            return (this.webResource.equals(that.webResource));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= webResource.hashCode();
        return h;
    }

}
