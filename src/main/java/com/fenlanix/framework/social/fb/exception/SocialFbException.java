/*
 * Unchecked exception that wraps an underlying cause, with or without its own message.
 */
package com.fenlanix.framework.social.fb.exception;

public class SocialFbException extends RuntimeException {

	public SocialFbException(String message, Throwable cause) {
		super(message, cause);
	}

	public SocialFbException(Throwable cause) {
		super(cause);
	}

}
