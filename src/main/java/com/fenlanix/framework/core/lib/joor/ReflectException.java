/*
 * Unchecked wrapper for reflection failures that keeps the original failure as its cause.
 */
package com.fenlanix.framework.core.lib.joor;

public class ReflectException extends RuntimeException {

  public static final long serialVersionUID = -6213149635297151442L;

  public ReflectException(Throwable cause) {
    super(cause);
  }
}
