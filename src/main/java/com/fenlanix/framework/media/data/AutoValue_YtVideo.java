/*
 * Value holder with final fields for one video. The constructor stores its seven arguments as
 * given, and equals, hashCode and toString each cover all seven, so two instances with equal
 * fields act as one key in sets and maps. YtVideo.create builds it after rejecting a null id or
 * title.
 */
package com.fenlanix.framework.media.data;

public final class AutoValue_YtVideo extends YtVideo {
    public final String id;
    public final String title;
    public final long publishedAt;
    public final String description;
    public final String thumbnail;
    public final String hiresPicture;
    public final YtVideo.VideoDetail detail;

    /**
     * No checks are made here, so id and title must be non-null, because equals and hashCode
     * dereference them.
     */
    public AutoValue_YtVideo(String id, String title, long publishedAt, String description, String thumbnail, String hiresPicture, YtVideo.VideoDetail detail) {
        this.id = id;
        this.title = title;
        this.publishedAt = publishedAt;
        this.description = description;
        this.thumbnail = thumbnail;
        this.hiresPicture = hiresPicture;
        this.detail = detail;
    }

    @Override
    public boolean equals(Object that) {
        if (that == this) {
            return true;
        }
        if (that instanceof YtVideo) {
            AutoValue_YtVideo o = (AutoValue_YtVideo) that;
            // id and title are compared with equals directly, while the four optional fields use a
            // null-safe comparison in which two nulls count as equal.
            return (this.id.equals(o.id))
                    && (this.title.equals(o.title))
                    && (this.publishedAt == o.publishedAt)
                    && (this.description == null ? o.description == null : this.description.equals(o.description))
                    && (this.thumbnail == null ? o.thumbnail == null : this.thumbnail.equals(o.thumbnail))
                    && (this.hiresPicture == null ? o.hiresPicture == null : this.hiresPicture.equals(o.hiresPicture))
                    && (this.detail == null ? o.detail == null : this.detail.equals(o.detail));
        }
        return false;
    }

    @Override
    public long getPublishedAt() {
        return publishedAt;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.title.hashCode();
        h *= 1000003;
        // The long is folded into 32 bits: its high half is XORed onto the low half, and the
        // compound assignment keeps the low 32 bits. For example, 0x1_0000_0002 gives
        // 0x1_0000_0003, whose low bits are 3.
        h ^= (this.publishedAt >>> 32) ^ this.publishedAt;
        h *= 1000003;
        // A null optional field adds 0, matching equals, which treats two nulls as equal.
        h ^= (description == null) ? 0 : this.description.hashCode();
        h *= 1000003;
        h ^= (thumbnail == null) ? 0 : this.thumbnail.hashCode();
        h *= 1000003;
        h ^= (hiresPicture == null) ? 0 : this.hiresPicture.hashCode();
        h *= 1000003;
        h ^= (detail == null) ? 0 : this.detail.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "YtVideo{"
                + "id=" + id + ", "
                + "title=" + title + ", "
                + "publishedAt=" + publishedAt + ", "
                + "description=" + description + ", "
                + "thumbnail=" + thumbnail + ", "
                + "hiresPicture=" + hiresPicture + ", "
                + "detail=" + detail
                + "}";
    }

}
