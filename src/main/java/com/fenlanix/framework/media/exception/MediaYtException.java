package com.fenlanix.framework.media.exception;

/**
 * Unchecked wrapper for an I/O failure of a YouTube Data API call.
 */
public class MediaYtException extends RuntimeException {

    public MediaYtException(Throwable cause) {
        super(cause);
    }
}
