package com.fenlanix.framework.screenbase.text;

/**
 * Marks the spans a reader text puts on its markers (highlights and notes).
 */
public interface MarkerSpan {
}
