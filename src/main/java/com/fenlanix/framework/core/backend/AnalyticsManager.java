/*
 * Empty interface that declares no methods.
 */
package com.fenlanix.framework.core.backend;

public interface AnalyticsManager {
}
