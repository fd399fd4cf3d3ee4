package com.fenlanix.framework.core.backend;

import timber.log.Timber;

/**
 * Log tree planted in release builds; subclasses send log records to a crash reporting backend.
 */
public abstract class ProductionCrashTree extends Timber.Tree {
}
