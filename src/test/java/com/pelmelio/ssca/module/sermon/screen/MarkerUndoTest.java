/*
 * Drives the whole app to the markers screen with one saved marker, and removes that marker
 * through onItemClicked on its row. It checks that the Snackbar action puts the row back. It then
 * removes the marker again and pauses the activity, and expects the marker table to be empty. The
 * test builds MainActivity from a launcher intent itself and polls with its own settle, which
 * idles the main looper in steps of 100 ms.
 */
package com.pelmelio.ssca.module.sermon.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.support.v4.app.Fragment;

import com.anjlab.android.iab.v3.PurchaseInfo;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.fenlanix.framework.core.billing.AutoValue_BillingManager_ProductPurchasedEvent;
import com.pelmelio.ctlgapp.ssca.R;
import com.pelmelio.ctlgapp.ssca.app.SscaApp;
import com.pelmelio.ctlgapp.ssca.shell.MainActivity;
import com.pelmelio.ssca.module.sermon.data.SermonDataManager;
import com.pelmelio.ssca.module.sermon.data.entity.Marker;
import com.pelmelio.ssca.module.sermon.screen.marker.SermonMarkerFragment;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/**
 * Swiping a marker away on the markers screen: undo puts it back, otherwise pausing deletes it.
 * Frames are paused: the support library re-offsets the anchored FAB that dodges the Snackbar on
 * every frame, which Robolectric's unpaced vsync turns into an endless loop.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MarkerUndoTest {

    @Test
    public void swipedMarkerComesBackOnUndoAndIsDeletedOnPauseOtherwise() {
        SermonDataManager dataManager = ((SscaApp) RuntimeEnvironment.getApplication()).sotwManager.sermonDataManager;
        dataManager.dbManager.dbInitialization.toBlocking().value();
        // One marker of colour 3 on sermon 2, so the list should show exactly one row.
        dataManager.dbManager.saveMarker(Marker.newBuilder().setSermonId(2).setSelStart(0).setSelEnd(5).colorIndex(3L).build());
        String json = "{\"orderId\":\"o\",\"productId\":\"sku.premium\",\"purchaseTime\":1500000000000,"
                + "\"purchaseState\":0,\"purchaseToken\":\"t\"}";
        EventBus.getDefault().post(new AutoValue_BillingManager_ProductPurchasedEvent("sku.premium",
                new TransactionDetails(new PurchaseInfo(json, "s"))));
        // The intent mirrors a start from the launcher: ACTION_MAIN and CATEGORY_LAUNCHER, limited
        // to the app's own package.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() takes the activity through create, start and resume, so it is live before
        // navigating.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        MainActivity activity = controller.get();
        // A condition that never holds makes settle run all 10 rounds, about 1 s of looper time
        // plus 1 s of real sleep, so startup work can finish first.
        settle(() -> false, 10);
        // The router maps the menu item id to the markers screen, which the navigator then shows.
        activity.getNavigator().showScreen(activity.getBaseApplication().getRouter().getScreen(R.id.menu_item_sermon_marker));
        SermonMarkerFragment[] fragment = new SermonMarkerFragment[1];
        assertTrue(settle(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof SermonMarkerFragment) fragment[0] = (SermonMarkerFragment) f;
            }
            return fragment[0] != null && fragment[0].getEndlessList() != null && fragment[0].getEndlessList().size() == 1;
        }, 100));
        // Frames are paused only after the list has rendered; the Snackbar is shown from here on.
        ShadowChoreographer.setPaused(true);

        // Removing row 0 empties the list at once and shows the undo Snackbar.
        fragment[0].onItemClicked(0, fragment[0].getEndlessList().getItem(0));
        assertEquals(0, fragment[0].getEndlessList().size());
        assertTrue(fragment[0].snackbar.isShownOrQueued());
        // Clicking the Snackbar's action view is the undo, which puts the row back in the list.
        fragment[0].snackbar.getView().findViewById(android.support.design.R.id.snackbar_action).performClick();
        assertEquals(1, fragment[0].getEndlessList().size());

        fragment[0].onItemClicked(0, fragment[0].getEndlessList().getItem(0));
        // This time there is no undo, and pausing the activity is what removes the marker from the
        // marker table.
        controller.pause();
        assertEquals(0, DatabaseUtils.queryNumEntries(dataManager.dbManager.briteDatabase.getReadableDatabase(), "marker"));
    }

    /**
     * Each round idles the main looper for 100 ms of its clock and then checks the condition.
     * Between checks it sleeps 100 ms of real time, so work off the main thread can post its
     * results. It returns false after all rounds, and callers assert on that result.
     */
    static boolean settle(BooleanSupplier done, int rounds) {
        for (int i = 0; i < rounds; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of letting the polling loop end quietly.
                throw new AssertionError(e);
            }
        }
        return false;
    }

    /** Each test starts its own app, which installs the default EventBus again. */
    @After
    public void dropDefaultEventBus() throws Exception {
        // EventBus.getDefault builds a new bus when this static field is null.
        java.lang.reflect.Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
    }
}
