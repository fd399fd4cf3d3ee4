/*
 * A preference list that must live inside an AbsSettingFragment and that routes dialogs and nested
 * screens. Info preferences open a simple dialog fragment, and time preferences open a material
 * time picker with the preference as its listener. Other preferences use the default dialogs.
 * Opening a nested preference screen is handed to the parent fragment's presenter instead of being
 * shown in place.
 */
package com.fenlanix.framework.screenbase.screen.setting;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.PreferenceScreen;
import android.text.format.DateFormat;

import com.fenlanix.framework.screenbase.dialog.SimpleInfoDialogFragment;
import com.fenlanix.framework.screenbase.pref.InfoDialogPreference;
import com.fenlanix.framework.screenbase.pref.TimePickerPreference;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

public abstract class AbsSettingPreferenceFragment extends PreferenceFragmentCompat implements PreferenceFragmentCompat.OnPreferenceStartScreenCallback {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        Fragment parent = getParentFragment();
        // Checked early because onPreferenceStartScreen casts the parent to reach its presenter.
        if (!(parent instanceof AbsSettingFragment)) {
            throw new IllegalStateException("Parent fragment must be of type AbsSettingFragment.");
        }
    }

    @Override
    public void onDisplayPreferenceDialog(Preference preference) {
        DialogFragment dialogFragment;
        if (preference instanceof InfoDialogPreference) {
            InfoDialogPreference infoPreference = (InfoDialogPreference) preference;
            CharSequence content = infoPreference.getDialogMessage();
            CharSequence title = infoPreference.getTitle();
            Bundle arguments = new Bundle();
            arguments.putCharSequence("content", content);
            arguments.putCharSequence("title", title);
            dialogFragment = new SimpleInfoDialogFragment();
            dialogFragment.setArguments(arguments);
        } else if (preference instanceof TimePickerPreference) {
            TimePickerPreference timePreference = (TimePickerPreference) preference;
            int hour = timePreference.getHour();
            int minute = timePreference.getMinute();
            boolean is24HourFormat = DateFormat.is24HourFormat(getContext());
            // The preference itself receives the picked time; seconds start at 0, and the 12- or
            // 24-hour format follows the device setting.
            TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(timePreference, hour, minute, 0, is24HourFormat);
            timePickerDialog.dismissOnPause(true);
            // The picker is a framework DialogFragment, so it goes to the activity's framework
            // fragment manager, under the same tag as the other dialogs.
            timePickerDialog.show(getActivity().getFragmentManager(), "SettingPreferenceFragment.DIALOG");
            // Returns early because the picker is already shown and needs no target fragment.
            return;
        } else {
            dialogFragment = null;
        }

        if (dialogFragment != null) {
            // Setting the target fragment lets the dialog reach back to this fragment.
            dialogFragment.setTargetFragment(this, 0);
            dialogFragment.show(getFragmentManager(), "SettingPreferenceFragment.DIALOG");
        } else {
            // Preferences of any other type fall back to the library's own dialogs.
            super.onDisplayPreferenceDialog(preference);
        }
    }

    /**
     * PreferenceFragmentCompat asks its callback fragment, not the fragment itself, to open nested
     * screens.
     */
    @Override
    public Fragment getCallbackFragment() {
        return this;
    }

    @Override
    public boolean onPreferenceStartScreen(PreferenceFragmentCompat preferenceCompat, PreferenceScreen preferenceScreen) {
        SettingMvp$Presenter parentPresenter = ((SettingMvp$Presenter) ((AbsSettingFragment) getParentFragment()).presenter);
        parentPresenter.showSettingScreen(preferenceScreen.getTitle(), preferenceScreen.getKey());
        // Returning true marks the nested screen as handled, so the library does nothing more.
        return true;
    }

}
