/*
 * Wraps a single YtVideo as a list row; equality and hashing delegate to the wrapped video.
 */
package com.fenlanix.framework.media.data;

public final class AutoValue_YtVideoViewModel extends YtVideoViewModel {
    public final YtVideo ytVideo;

    public AutoValue_YtVideoViewModel(YtVideo ytVideo) {
        this.ytVideo = ytVideo;
    }

    @Override
    public boolean equals(Object that) {
        if (that == this) {
            return true;
        }
        if (that instanceof YtVideoViewModel) {
            AutoValue_YtVideoViewModel o = (AutoValue_YtVideoViewModel) that;
            // ytVideo is dereferenced without a null check, so the constructor must receive a
            // non-null video.
            return (this.ytVideo.equals(o.ytVideo));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.ytVideo.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "YtVideoViewModel{"
                + "ytVideo=" + ytVideo
                + "}";
    }


}
