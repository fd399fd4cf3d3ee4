/*
 * Empty abstract class with no members or behaviour.
 */
package com.fenlanix.framework.core.screen;

public abstract class ScreenModule {

}
