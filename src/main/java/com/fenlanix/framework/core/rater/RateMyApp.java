/*
 * Holds the state behind a rate-this-app prompt: dialog resource ids, launch and day thresholds,
 * and preferences for first launch, launch count and the user's choice. Preference keys embed
 * versionCode / 1000, so a new version group reads fresh keys and starts from their defaults. Each
 * click handler records the choice and dismisses the dialog, and rating also opens the store page.
 */
package com.fenlanix.framework.core.rater;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fenlanix.framework.core.R;
import com.fenlanix.framework.core.app.AfxBaseApplication;
import com.fenlanix.framework.core.mvp.ShellMvp;
import com.fenlanix.framework.core.util.AnimationUtilsCompat;
import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

public final class RateMyApp {

    public static final int titleRes = R.string.rater_dialog_title;
    public static final int messageRes = R.string.rater_dialog_message_html;
    public static final int okRes = R.string.rater_dialog_button_ok;
    public static final int laterRes = R.string.rater_dialog_button_later;
    public static final int sorryRes = R.string.rater_dialog_button_sorry;

    public final ShellMvp.View shellView;

    // preferences
    public final Preference<Long> firstLaunchPref;
    public final Preference<Integer> launchCountPref;
    public final Preference<Boolean> dontShowPref;
    public final Preference<Boolean> remindLaterPref;
    public final Preference<Long> ratedOnPref;

    // data
    public int minLaunches = 3;
    public int minDays = 7;
    public int minLaunchesAfterLater = 5;
    public int minDaysAfterLater = 2;
    public final int versionNumber;

    // dialog data
    public final RxSharedPreferences preferences;
    public int eventCount;
    public CharSequence title;
    public CharSequence message;
    public int reminderCount;
    public int launchCount;

    public RateMyApp(ShellMvp.View shellView, int versionCode) {
        this.shellView = shellView;
        // Integer division groups version codes: 2005 and 2999 both give 2 and share keys, while
        // 3000 gives 3.
        this.versionNumber = versionCode / 1000;

        AfxBaseApplication app = shellView.getBaseApplication();
        preferences = app.getPreferences();

        // reset all preferences on new app update
        firstLaunchPref = preferences.getLong(versionedKey("pref.first.launch.v%s."), 0l);
        launchCountPref = preferences.getInteger(versionedKey("pref.launch.count.v%s."));
        dontShowPref = preferences.getBoolean(versionedKey("pref.dont.show.v%s."), false);
        remindLaterPref = preferences.getBoolean(versionedKey("pref.remind.later.v%s."), false);
        ratedOnPref = preferences.getLong(versionedKey("pref.rated.on.v%s."), 0L);
    }

    public final String versionedKey(String keyTemplate) {
        // With versionNumber 2, the template "pref.launch.count.v%s." becomes
        // "pref.launch.count.v2.".
        return String.format(keyTemplate, String.valueOf(versionNumber));
    }

    public void onRateClicked(MaterialDialog dialog, DialogAction action) {
        // Saves the rating time in milliseconds and sets the don't-show flag before leaving for
        // the store.
        ratedOnPref.set(System.currentTimeMillis());
        dontShowPref.set(true);

        AnimationUtilsCompat.openStorePage(shellView.getActivity());

        dialog.dismiss();
    }

    public void onRemindLaterClicked(MaterialDialog dialog, DialogAction action) {
        remindLaterPref.set(true);
        // Clears the don't-show flag and resets the launch count to zero, so counting toward the
        // next prompt starts over.
        dontShowPref.set(false);
        launchCountPref.set(0);

        dialog.dismiss();
    }

    public void onDontShowClicked(MaterialDialog dialog, DialogAction action) {
        // Only this flag changes; the launch count and the remind-later flag keep their values.
        dontShowPref.set(true);
        dialog.dismiss();
    }
}
