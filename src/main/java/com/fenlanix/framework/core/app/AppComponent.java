package com.fenlanix.framework.core.app;

/**
 * The application's component, typed by its application class; it injects the application.
 */
public interface AppComponent<T extends AfxBaseApplication> {
    AfxBaseApplication inject(AfxBaseApplication application);
}
