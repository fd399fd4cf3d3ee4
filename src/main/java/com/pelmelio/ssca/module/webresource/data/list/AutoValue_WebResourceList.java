/*
 * Immutable page of web resource view models plus a next-page token, with equals and hashCode over
 * both and a Builder for copying. WebResourcePresenter.process copies a page through toBuilder,
 * changes nextPageToken and calls build. WebResourceList reads both fields for hasMore and for
 * access to its items.
 */
package com.pelmelio.ssca.module.webresource.data.list;

import com.pelmelio.ssca.module.webresource.data.viewmodel.WebResourceViewModel;

import java.util.List;

public final class AutoValue_WebResourceList extends WebResourceList {

    public final List<WebResourceViewModel> internalMutableList;
    public final String nextPageToken;

    public AutoValue_WebResourceList(
            List<WebResourceViewModel> internalMutableList,
            String nextPageToken) {
        // The list is stored as passed, not copied, so later changes made through another
        // reference show through this object.
        this.internalMutableList = internalMutableList;
        this.nextPageToken = nextPageToken;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof WebResourceList) {
            AutoValue_WebResourceList that = (AutoValue_WebResourceList) o;
            return ((this.internalMutableList == null) ? (that.internalMutableList == null) : this.internalMutableList.equals(that.internalMutableList))
                 && ((this.nextPageToken == null) ? (that.nextPageToken == null) : this.nextPageToken.equals(that.nextPageToken));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003-and-XOR scheme over both fields, with null counting as
        // 0.
        int h = 1;
        h *= 1000003;
        h ^= (internalMutableList == null) ? 0 : internalMutableList.hashCode();
        h *= 1000003;
        h ^= (nextPageToken == null) ? 0 : nextPageToken.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "WebResourceList{"
                + "internalMutableList=" + internalMutableList + ", "
                + "nextPageToken=" + nextPageToken
                + "}";
    }

    /**
     * Starts a Builder from this instance that shares the same list object.
     */
    @Override
    public WebResourceList.Builder toBuilder() {
        return new Builder(this);
    }

    public static final class Builder extends WebResourceList.Builder {
        public List<WebResourceViewModel> internalMutableList;
        public String nextPageToken;

        public Builder() {
        }

        /**
         * The source must be an AutoValue_WebResourceList; its two fields are taken by reference.
         */
        public Builder(WebResourceList source) {
            AutoValue_WebResourceList list = (AutoValue_WebResourceList) source;
            this.internalMutableList = list.internalMutableList;
            this.nextPageToken = list.nextPageToken;
        }

        @Override
        public WebResourceList build() {
            return new AutoValue_WebResourceList(this.internalMutableList, this.nextPageToken);
        }
    }

}
