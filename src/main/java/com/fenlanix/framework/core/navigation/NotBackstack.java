package com.fenlanix.framework.core.navigation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A screen class marked with this is dropped from the history when a screen is shown on top of it.
 * Inherited, so the generated subclasses of a marked screen carry it too.
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface NotBackstack {
}
