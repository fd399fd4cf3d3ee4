/*
 * Abstract base for a video record, with create as the factory that checks the required fields and
 * returns the concrete value class. VideoDetail and its Builder declare the count accessors and
 * the build step that the concrete detail classes implement.
 */
package com.fenlanix.framework.media.data;

public abstract class YtVideo {

    public static YtVideo create(
            String id,
            String title,
            long publishedAt,
            String description,
            String thumbnail,
            String hiresPicture,
            VideoDetail detail) {
        // id and title must be non-null, because the concrete class's equals and hashCode rely on
        // it. description, thumbnail, hiresPicture and detail may be null.
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        Long publishedAtValue = publishedAt;
        String missing = "";
        if (id == null) {
            missing += " id";
        }
        if (title == null) {
            missing += " title";
        }
        if (publishedAtValue == null) {
            missing += " publishedAt";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new AutoValue_YtVideo(id, title, publishedAtValue, description, thumbnail, hiresPicture, detail);
    }

    public abstract long getPublishedAt();

    public static abstract class VideoDetail {
        public abstract long getViewsCount();
        public abstract long getLikesCount();
        public abstract long getDislikesCount();

        public static abstract class Builder {
            public abstract VideoDetail build();
        }
    }


}
