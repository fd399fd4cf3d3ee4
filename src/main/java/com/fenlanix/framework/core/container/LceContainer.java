/*
 * Calls a container offers to report messages, errors and the end of loading.
 */
package com.fenlanix.framework.core.container;

public interface LceContainer {
    // API
    void showMessage(String message);
    void showError(String errorMessage, String okButtonText, int errorCode);
    void hideLoading();
}
