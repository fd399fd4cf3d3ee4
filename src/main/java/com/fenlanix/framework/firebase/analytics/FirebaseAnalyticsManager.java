/*
 * Turns app interactions into Firebase Analytics events. Each log method packs its arguments as
 * string parameters into a fresh Bundle and hands it to one FirebaseAnalytics instance. That
 * instance comes from the activity of the View passed to the constructor, and it is the only
 * shared state. Screen events use the screen object's runtime class simple name as the item id and
 * its title as the item name.
 */
package com.fenlanix.framework.firebase.analytics;

import android.os.Bundle;
import android.text.TextUtils;

import com.fenlanix.framework.core.backend.AnalyticsManager;
import com.fenlanix.framework.core.mvp.ShellMvp.View;
import com.fenlanix.framework.core.screen.CheckoutScreen;
import com.fenlanix.framework.core.screen.Screen;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Custom implementation of AnalyticsManager which just logs events to firebase analytics
 */
public class FirebaseAnalyticsManager implements AnalyticsManager {

    /**
     * Set once in the constructor, and every log method writes through it, so the view's activity
     * must be available when the manager is built.
     */
    public final FirebaseAnalytics analytics;

    public void logBeginCheckout(String currency, double price) {
        Bundle payload = new Bundle();
        payload.putString(FirebaseAnalytics.Param.CURRENCY, currency);
        // The price is sent as text, not as a number: a price of 9.5 goes out as "9.5".
        payload.putString(FirebaseAnalytics.Param.VALUE, String.valueOf(price));

        analytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, payload);
    }

    public void logSelectContent(String contentType, String name, String itemId) {
        Bundle payload = new Bundle();
        payload.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
        payload.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
        payload.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);

        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, payload);
    }

    public void logEnterCheckoutScreen(CheckoutScreen checkoutScreen) {
        String screenName = checkoutScreen.getClass().getSimpleName();
        String screenTitle = checkoutScreen.getTitle();

        Bundle payload = new Bundle();
        payload.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "screen");
        payload.putString(FirebaseAnalytics.Param.ITEM_ID, screenName);
        payload.putString(FirebaseAnalytics.Param.ITEM_NAME, screenTitle);

        // The custom event name is enter_checkoutscreen. Unlike logScreenSelected, this method
        // passes the title as it is, so a null or empty title stays that way.
        analytics.logEvent("enter_checkoutscreen", payload);
    }

    public void logScreenSelected(Screen selectedScreen) {
        String screenName = selectedScreen.getClass().getSimpleName();
        String screenTitle = selectedScreen.getTitle();

        Bundle payload = new Bundle();
        payload.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "screen");
        payload.putString(FirebaseAnalytics.Param.ITEM_ID, screenName);
        // TextUtils.isEmpty treats null and "" alike, so a HomeScreen class with no title is
        // logged with the item name HomeScreen.
        payload.putString(FirebaseAnalytics.Param.ITEM_NAME, TextUtils.isEmpty(screenTitle) ? screenName : screenTitle);

        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, payload);
    }

    public void logLikeItem(String contentType, String name, String itemId) {
        Bundle payload = new Bundle();
        payload.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
        payload.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
        payload.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);

        // Same parameters as logSelectContent, but under the custom event name like_item.
        analytics.logEvent("like_item", payload);
    }

    public void logViewItem(String itemId) {
        Bundle payload = new Bundle();
        payload.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);

        analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, payload);
    }

    public FirebaseAnalyticsManager(View view) {
        analytics = FirebaseAnalytics.getInstance(view.getActivity());
    }
}
