/*
 * Holds the view, like and dislike counts of a video, with value equality over all three. The
 * Builder collects the counts as boxed Longs so unset ones stay null. build reports every missing
 * count in one exception before creating the value.
 */
package com.fenlanix.framework.media.data;

public final class AutoValue_YtVideo_VideoDetail extends YtVideo.VideoDetail {

    public final long viewsCount;
    public final long likesCount;
    public final long dislikesCount;

    public AutoValue_YtVideo_VideoDetail(
            long viewsCount,
            long likesCount,
            long dislikesCount) {
        this.viewsCount = viewsCount;
        this.likesCount = likesCount;
        this.dislikesCount = dislikesCount;
    }

    @Override
    public long getViewsCount() {
        return viewsCount;
    }

    @Override
    public long getLikesCount() {
        return likesCount;
    }

    @Override
    public long getDislikesCount() {
        return dislikesCount;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof YtVideo.VideoDetail) {
            AutoValue_YtVideo_VideoDetail that = (AutoValue_YtVideo_VideoDetail) o;
            return (this.viewsCount == that.viewsCount)
                    && (this.likesCount == that.likesCount)
                    && (this.dislikesCount == that.dislikesCount);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Each long count is folded to an int by XORing its high 32 bits onto its low 32 bits, and
        // the compound assignment drops the upper half. A count of 5 gives 5, since its high half
        // is 0.
        h ^= (viewsCount >>> 32) ^ viewsCount;
        h *= 1000003;
        h ^= (likesCount >>> 32) ^ likesCount;
        h *= 1000003;
        h ^= (dislikesCount >>> 32) ^ dislikesCount;
        return h;
    }

    @Override
    public String toString() {
        return "VideoDetail{"
                + "viewsCount=" + viewsCount + ", "
                + "likesCount=" + likesCount + ", "
                + "dislikesCount=" + dislikesCount
                + "}";
    }

    public static final class Builder extends YtVideo.VideoDetail.Builder {
        /**
         * Boxed so that null marks a count that was never set; a set value of 0 is valid and
         * distinct from missing.
         */
        public Long viewsCount;
        public Long likesCount;
        public Long dislikesCount;

        @Override
        public YtVideo.VideoDetail build() {
            // Names of absent properties accumulate here. With viewsCount and dislikesCount unset,
            // the message becomes "Missing required properties: viewsCount dislikesCount".
            String missing = "";
            if (viewsCount == null) {
                missing += " viewsCount";
            }
            if (likesCount == null) {
                missing += " likesCount";
            }
            if (dislikesCount == null) {
                missing += " dislikesCount";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // All three counts are non-null at this point, so unboxing them cannot throw.
            return new AutoValue_YtVideo_VideoDetail(
                    this.viewsCount,
                    this.likesCount,
                    this.dislikesCount);
        }
    }

}
