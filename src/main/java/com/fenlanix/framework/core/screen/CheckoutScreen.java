package com.fenlanix.framework.core.screen;

/**
 * Marks a screen on which a purchase is made; entering it is logged as its own analytics event.
 */
public interface CheckoutScreen {
    String getTitle();
}
