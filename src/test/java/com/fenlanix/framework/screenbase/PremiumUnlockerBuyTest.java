/*
 * Launches MainActivity, waits until the splash is gone, opens the premium screen through the
 * navigator and waits for its buy button. It then checks the analytics log line, clicks buy and
 * waits for the billing-unavailable dialog. Each wait goes through settle, which polls a condition
 * between runs of the main looper. Dialog text is matched by walking the dialog's view tree with
 * hasText.
 */
package com.fenlanix.framework.screenbase;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlanix.framework.core.app.AfxBaseApplication;
import com.pelmelio.ctlgapp.ssca.R;
import com.pelmelio.ctlgapp.ssca.shell.MainActivity;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Buying premium without a billing service: the unlocker, logged as a checkout, says billing is
 * unavailable and nothing is unlocked.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumUnlockerBuyTest {

    @Test
    public void buyWithoutBillingShowsBillingUnavailableAndUnlocksNothing() {
        // The package restriction keeps the launcher intent within this app.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() takes the activity through create, start and resume before the test touches it.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        // After the splash, the drawer's premium item, as the drawer hands it to the navigator.
        assertTrue(settle(() -> activity.findViewById(R.id.text_status) == null));
        // selectMenu takes the same path a tap on the drawer item does.
        activity.getNavigator().selectMenu(R.id.menu_item_premium);

        // isShown is true only when the button and all its ancestors are visible, so the wait ends
        // once the screen is displayed, not just inflated.
        assertTrue(settle(() -> {
            View buy = activity.findViewById(R.id.button_buy);
            return buy != null && buy.isShown();
        }));
        // entering the unlocker is logged as a checkout, under its title
        String screenTitle = activity.getString(R.string.title_sermon_premium);
        // Scans the records ShadowLog captured under this tag for the checkout event that carries
        // the screen title as item_name.
        assertTrue(ShadowLog.getLogsForTag("FA").stream().anyMatch(log -> log.msg.startsWith("Logging event: enter_checkoutscreen")
                && log.msg.contains("item_name=" + screenTitle)));
        // performClick runs the button's click listener at once, on the test thread.
        activity.findViewById(R.id.button_buy).performClick();

        // The resolved string is compared with the dialog's text views, so the check does not
        // depend on the locale's wording.
        String title = activity.getString(R.string.title_dialog_billing_service_unavailable);
        assertTrue(settle(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The decor view is the root of the dialog's window; hasText searches all of it.
            return dialog != null && dialog.isShowing() && hasText(dialog.getWindow().getDecorView(), title);
        }));
        AfxBaseApplication app = (AfxBaseApplication) RuntimeEnvironment.getApplication();
        // No purchase event was posted, so the premium feature is still locked.
        assertTrue(app.getFeatures().isLocked("feature.premium"));
    }

    @After
    public void dropDefaultEventBus() throws Exception {
        java.lang.reflect.Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
    }

    /**
     * Up to 100 rounds, each running 100 ms of main-looper time and then sleeping 100 ms of real
     * time so background threads can finish, which gives about 10 s before it returns false and
     * the calling assertion fails.
     */
    static boolean settle(BooleanSupplier done) {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        return false;
    }

    /**
     * Depth-first search that returns the first view of the given type in pre-order, counting the
     * root itself, or null if there is none.
     */
    static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given string; contentEquals
     * also matches styled CharSequence text, but a substring does not count.
     */
    static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
