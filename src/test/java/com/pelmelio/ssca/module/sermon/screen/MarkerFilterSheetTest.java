package com.pelmelio.ssca.module.sermon.screen;

import android.view.LayoutInflater;
import android.view.View;

import com.github.zagum.switchicon.SwitchIconView;
import com.pelmelio.ssca.module.R;
import com.pelmelio.ssca.module.sermon.data.entity.Marker;
import com.pelmelio.ssca.module.sermon.screen.marker.SermonMarkerFragment;
import com.pelmelio.ssca.module.sermon.screen.marker.SermonMarkerFragment$1;
import com.pelmelio.ssca.module.sermon.screen.marker.SermonMarkerPresenter;
import com.rm.rmswitch.RMTristateSwitch;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MarkerFilterSheetTest {

    /** Each test starts its own SscaApp, which installs the default EventBus again. */
    @After
    public void dropDefaultEventBus() throws Exception {
        java.lang.reflect.Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
    }

    int refreshes;

    @Test
    public void collapsingTheSheetAppliesItsSwitchesAndReloadsOnlyOnChange() {
        SermonMarkerFragment fragment = new SermonMarkerFragment();
        fragment.presenter = new SermonMarkerPresenter() {
            @Override
            public void refresh() {
                refreshes++;
            }
        };
        View sheet = LayoutInflater.from(RuntimeEnvironment.application).inflate(R.layout.fabsheet_filter_marker, null);
        ((SwitchIconView) sheet.findViewById(R.id.filter_color_1)).setIconEnabled(true);
        ((SwitchIconView) sheet.findViewById(R.id.filter_color_2)).setIconEnabled(false);
        ((SwitchIconView) sheet.findViewById(R.id.filter_color_3)).setIconEnabled(true);
        ((SwitchIconView) sheet.findViewById(R.id.filter_color_4)).setIconEnabled(true);
        ((RMTristateSwitch) sheet.findViewById(R.id.filter_notes)).setState(RMTristateSwitch.STATE_MIDDLE);
        Marker.Filter filter = new Marker.Filter();
        SermonMarkerFragment$1 listener = new SermonMarkerFragment$1(fragment, filter);

        listener.onFabSheetCollapsed(null, sheet);
        assertTrue(filter.color1);
        assertFalse(filter.color2);
        assertEquals(RMTristateSwitch.STATE_MIDDLE, filter.notesFilter);
        assertTrue(filter.isFiltered());
        assertEquals(1, refreshes);

        listener.onFabSheetCollapsed(null, sheet);
        assertEquals(1, refreshes);
    }
}
