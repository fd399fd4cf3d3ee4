/*
 * Launches the shell, waits for the splash to go and opens settings through the navigator. It then
 * finds the resumed preference fragment nested in that screen and clicks the time preference,
 * which shows a TimePickerDialog through the platform fragment manager under a fixed tag. The
 * picker's listener is called directly with a time, and the test checks the stored value and the
 * summary.
 */
package com.fenlanix.framework.screenbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.preference.PreferenceFragmentCompat;

import com.fenlanix.framework.screenbase.pref.TimePickerPreference;
import com.pelmelio.ctlgapp.ssca.R;
import com.pelmelio.ctlgapp.ssca.shell.MainActivity;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The sermon-of-the-week time setting opens the time picker at the stored time; the picked time is
 * stored as seconds of the day and shown as the summary.
 */
@RunWith(RobolectricTestRunner.class)
public class TimePickerPreferenceTest {

    @Test
    public void thePickedTimeIsStoredAndShown() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        // Reuses the polling helper; the status text's absence marks that the splash is gone.
        assertTrue(PremiumUnlockerBuyTest.settle(() -> activity.findViewById(R.id.text_status) == null));
        activity.getNavigator().selectMenu(R.id.menu_item_setting);
        // The preference fragment is added and resumed later, so the lookup is polled until it
        // returns one.
        assertTrue(PremiumUnlockerBuyTest.settle(() -> preferences(activity) != null));

        String key = activity.getString(R.string.pref_sotwnotiftime_key);
        // The cast requires the preference under this key to be a TimePickerPreference.
        TimePickerPreference time = (TimePickerPreference) preferences(activity).findPreference(key);
        time.performClick();
        // Runs the pending transaction so the dialog fragment is added before the lookup by tag;
        // this is the platform manager, not the support one.
        activity.getFragmentManager().executePendingTransactions();
        TimePickerDialog picker = (TimePickerDialog) activity.getFragmentManager()
                .findFragmentByTag("SettingPreferenceFragment.DIALOG");
        assertNotNull(picker);
        // Only the hour is compared against the stored time.
        assertEquals(time.getHour(), picker.getSelectedTime().getHour());

        // Calls the listener directly, skipping the dialog's UI; the arguments are hour, minute
        // and second.
        picker.getOnTimeSetListener().onTimeSet(picker, 7, 30, 0);
        // 7 * 3600 + 30 * 60 = 27000 seconds; the -1 default would show that nothing was stored.
        assertEquals(7 * 3600 + 30 * 60,
                PreferenceManager.getDefaultSharedPreferences(activity).getInt(key, -1));
        // The summary uses a 12-hour clock with a leading zero and an AM marker.
        assertEquals("07:30 AM", String.valueOf(time.getSummary()));
    }

    /**
     * Searches one level of nesting, the child fragments of each support fragment, and returns the
     * first resumed preference fragment, or null so the caller keeps polling.
     */
    static PreferenceFragmentCompat preferences(MainActivity activity) {
        for (Fragment screen : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment child : screen.getChildFragmentManager().getFragments()) {
                if (child instanceof PreferenceFragmentCompat && child.isResumed()) {
                    return (PreferenceFragmentCompat) child;
                }
            }
        }
        return null;
    }

    /**
     * Clears the static default bus for the next test's app.
     */
    @After
    public void dropDefaultEventBus() throws Exception {
        java.lang.reflect.Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
    }
}
