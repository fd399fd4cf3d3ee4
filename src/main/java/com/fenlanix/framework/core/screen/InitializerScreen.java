package com.fenlanix.framework.core.screen;

/**
 * Extends ContentScreen without a type argument, so createView's result is unchecked.
 */
public abstract class InitializerScreen extends ContentScreen {

}
