/*
 * Abstract base type for list rows; AutoValue_YtVideoViewModel holds the video.
 */
package com.fenlanix.framework.media.data;

public abstract class YtVideoViewModel {
}
