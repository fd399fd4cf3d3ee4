/*
 * Value holder for one page of videos: a next-page token plus the list of view models, with equals
 * and hashCode over both. Builder copies both fields from an existing instance and lets the token
 * be replaced. build then creates a new instance that shares the same list reference.
 */
package com.fenlanix.framework.media.data;

import java.util.List;

public final class AutoValue_YtVideoList extends YtVideoList {
    public final String nextPageToken;
    /**
     * Stored as passed in; YtVideoList.getItems wraps it lazily for reading.
     */
    public final List<YtVideoViewModel> internalMutableList;

    public AutoValue_YtVideoList(String nextPageToken, List<YtVideoViewModel> internalMutableList) {
        this.nextPageToken = nextPageToken;
        this.internalMutableList = internalMutableList;
    }

    @Override
    public boolean equals(Object that) {
        if (that == this) {
            return true;
        }
        if (that instanceof YtVideoList) {
            AutoValue_YtVideoList o = (AutoValue_YtVideoList) that;
            // Either field may be null, and two nulls count as equal. The cached items field of
            // the base class takes no part in the comparison.
            return (this.nextPageToken == null ? o.nextPageToken == null : this.nextPageToken.equals(o.nextPageToken))
                    && (this.internalMutableList == null ? o.internalMutableList == null : this.internalMutableList.equals(o.internalMutableList));
        }
        return false;
    }

    @Override
    public YtVideoList.Builder toBuilder() {
        return new Builder(this);
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (nextPageToken == null) ? 0 : this.nextPageToken.hashCode();
        h *= 1000003;
        h ^= (internalMutableList == null) ? 0 : this.internalMutableList.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "YtVideoList{"
                + "nextPageToken=" + nextPageToken + ", "
                + "internalMutableList=" + internalMutableList
                + "}";
    }

    public static final class Builder extends YtVideoList.Builder {
        public String nextPageToken;
        public List<YtVideoViewModel> items;

        /**
         * This is the builder's only constructor, so a builder always starts from an existing
         * page's token and items.
         */
        public Builder(YtVideoList source) {
            AutoValue_YtVideoList model = (AutoValue_YtVideoList) source;
            this.nextPageToken = model.nextPageToken;
            this.items = model.internalMutableList;
        }

        @Override
        public Builder setNextPageToken(String nextPageToken) {
            this.nextPageToken = nextPageToken;
            return this;
        }

        @Override
        public YtVideoList build() {
            // items has no setter, so the rebuilt page keeps the source's list and only the token
            // can differ.
            return new AutoValue_YtVideoList(this.nextPageToken, this.items);
        }
    }

}
