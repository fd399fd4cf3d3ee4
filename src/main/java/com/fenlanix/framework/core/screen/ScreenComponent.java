package com.fenlanix.framework.core.screen;

/**
 * Marker for the components of screen modules; screen views cast it to their module's component.
 */
public interface ScreenComponent {
}
