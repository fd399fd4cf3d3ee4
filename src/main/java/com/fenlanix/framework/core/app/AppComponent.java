package com.fenlanix.framework.core.app;

/**
 * Marker for the application's component, typed by its application class.
 */
public interface AppComponent<T extends AfxBaseApplication> {
}
