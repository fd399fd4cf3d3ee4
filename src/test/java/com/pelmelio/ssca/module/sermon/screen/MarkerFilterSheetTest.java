/*
 * Tests the marker screen's filter sheet in two ways. The first test drives the whole app: it
 * saves three markers on sermons 2 and 3, posts a purchase event for sku.premium on the default
 * bus, and opens the markers screen. It waits until all three markers are listed, opens the sheet
 * from its FAB, switches colour 2 off, and taps the overlay to close the sheet, then expects two
 * markers to be left. The second test builds a FilterSheetListener around a fragment whose
 * presenter only counts refresh calls. It checks that collapsing the sheet copies its switches
 * into a Marker.Filter and refreshes only when they changed.
 */
package com.pelmelio.ssca.module.sermon.screen;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;

import com.anjlab.android.iab.v3.PurchaseInfo;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.fenlanix.framework.core.billing.AutoValue_BillingManager_ProductPurchasedEvent;
import com.fenlanix.framework.core.ui.FabSheetContainerLayout;
import com.pelmelio.ctlgapp.ssca.app.SscaApp;
import com.pelmelio.ctlgapp.ssca.shell.MainActivity;
import com.pelmelio.ssca.module.sermon.data.SermonDataManager;
import com.pelmelio.ssca.module.social.AppScreens;

import com.github.zagum.switchicon.SwitchIconView;
import com.pelmelio.ssca.module.R;
import com.pelmelio.ssca.module.sermon.data.entity.Marker;
import com.pelmelio.ssca.module.sermon.screen.marker.SermonMarkerFragment;
import com.pelmelio.ssca.module.sermon.screen.marker.SermonMarkerPresenter;
import com.rm.rmswitch.RMTristateSwitch;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The qualifiers fix the screen at 360 by 640 dp, xhdpi, so the sheet and overlay get the same
 * layout on every run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MarkerFilterSheetTest {

    /** Each test starts its own SscaApp, which installs the default EventBus again. */
    @After
    public void dropDefaultEventBus() throws Exception {
        // EventBus.getDefault builds a new bus when this static field is null.
        java.lang.reflect.Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
    }

    /**
     * Counts refresh calls from the second test's presenter; JUnit makes a new test instance for
     * each method, so the count starts at 0.
     */
    int refreshes;

    /** LEGACY graphics: in NATIVE mode the host never ends the sheet's circular reveal. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void switchingAColourOffInTheSheetFiltersTheNotesScreen() {
        SermonDataManager dataManager = ((SscaApp) RuntimeEnvironment.getApplication()).sotwManager.sermonDataManager;
        dataManager.dbManager.dbInitialization.toBlocking().value();
        // Sermon 2 has one marker of colour 1 and one of colour 2, and sermon 3 has a noted colour
        // 1 marker, so switching colour 2 off should leave 2 of the 3.
        dataManager.dbManager.saveMarker(Marker.newBuilder().setSermonId(2).setSelStart(0).setSelEnd(5).colorIndex(1L).build());
        dataManager.dbManager.saveMarker(Marker.newBuilder().setSermonId(2).setSelStart(6).setSelEnd(9).colorIndex(2L).build());
        dataManager.dbManager.saveMarker(Marker.newBuilder().setSermonId(3).setSelStart(0).setSelEnd(5).colorIndex(1L)
                .setNotes("a note").build());
        String json = "{\"orderId\":\"o\",\"productId\":\"sku.premium\",\"purchaseTime\":1500000000000,"
                + "\"purchaseState\":0,\"purchaseToken\":\"t\"}";
        // The purchase event for sku.premium goes out on the default bus before the markers screen
        // opens.
        EventBus.getDefault().post(new AutoValue_BillingManager_ProductPurchasedEvent("sku.premium",
                new TransactionDetails(new PurchaseInfo(json, "s"))));
        MainActivity activity = AppScreens.open(com.pelmelio.ctlgapp.ssca.R.id.menu_item_sermon_marker);
        SermonMarkerFragment[] fragment = new SermonMarkerFragment[1];
        // The one-slot array lets the lambda hand back the fragment it finds, because a lambda can
        // only capture effectively final locals.
        assertTrue(AppScreens.settle(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof SermonMarkerFragment) fragment[0] = (SermonMarkerFragment) f;
            }
            // Waits until the list exists and has loaded all three markers, so the later count of
            // 2 can only come from the filter.
            return fragment[0] != null && fragment[0].getEndlessList() != null && fragment[0].getEndlessList().size() == 3;
        }));
        FabSheetContainerLayout sheet = activity.findViewById(com.fenlanix.framework.core.R.id.fab_bar_container);

        // Clicking the FAB expands the sheet with a reveal, and settle waits for it to finish.
        sheet.fabRef.get().performClick();
        assertTrue(AppScreens.settle(sheet::isExpanded));
        sheet.findViewById(R.id.filter_color_2).performClick();
        // Tapping the overlay collapses the sheet, and collapsing is what applies the switches.
        activity.findViewById(com.fenlanix.framework.core.R.id.overlay).performClick();

        // The list reloads asynchronously, so the test polls until only the two markers not of
        // colour 2 are left.
        assertTrue(AppScreens.settle(() -> fragment[0].getEndlessList().size() == 2));
        assertFalse(sheet.isExpanded());
    }

    @Test
    public void collapsingTheSheetAppliesItsSwitchesAndReloadsOnlyOnChange() {
        // The fragment is never attached; only its presenter's refresh calls are observed.
        SermonMarkerFragment fragment = new SermonMarkerFragment();
        fragment.presenter = new SermonMarkerPresenter() {
            @Override
            public void refresh() {
                refreshes++;
            }
        };
        // Inflating the sheet layout without a parent gives the switch views that the listener
        // reads when the sheet collapses.
        View sheet = LayoutInflater.from(RuntimeEnvironment.application).inflate(R.layout.fabsheet_filter_marker, null);
        ((SwitchIconView) sheet.findViewById(R.id.filter_color_1)).setIconEnabled(true);
        ((SwitchIconView) sheet.findViewById(R.id.filter_color_2)).setIconEnabled(false);
        ((SwitchIconView) sheet.findViewById(R.id.filter_color_3)).setIconEnabled(true);
        ((SwitchIconView) sheet.findViewById(R.id.filter_color_4)).setIconEnabled(true);
        ((RMTristateSwitch) sheet.findViewById(R.id.filter_notes)).setState(RMTristateSwitch.STATE_MIDDLE);
        // A fresh filter, so the first collapse counts as a change.
        Marker.Filter filter = new Marker.Filter();
        SermonMarkerFragment.FilterSheetListener listener = new SermonMarkerFragment.FilterSheetListener(fragment, filter);

        // The switches differ from the fresh filter, so their values are copied in and refresh
        // runs once.
        listener.onFabSheetCollapsed(null, sheet);
        assertTrue(filter.color1);
        assertFalse(filter.color2);
        assertEquals(RMTristateSwitch.STATE_MIDDLE, filter.notesFilter);
        // With colour 2 switched off, the filter counts as active.
        assertTrue(filter.isFiltered());
        assertEquals(1, refreshes);

        // Collapsing again with the same switches changes nothing, so refresh is not called again.
        listener.onFabSheetCollapsed(null, sheet);
        assertEquals(1, refreshes);
    }
}
