/*
 * Shows the main settings preference list and turns clicks and changes on specific preferences
 * into actions on its parent fragment and presenter. onAttach requires the parent fragment to
 * implement Callback and stores it. onCreatePreferences binds the preferences by key, and
 * onPreferenceTreeClick matches the clicked preference by identity to open a dialog, the store
 * page, the font screen or the parent's action. While resumed, it listens for shared preference
 * changes and asks the presenter to post the update alarm event.
 */
package com.pelmelio.ssca.module.setting.screen.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import com.fenlanix.framework.core.util.AnimationUtilsCompat;
import android.support.v4.app.Fragment;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.SwitchPreferenceCompat;
import android.text.Html;

import com.fenlanix.framework.screenbase.dialog.OkCancelDialogFragment;
import com.fenlanix.framework.screenbase.pref.TimePickerPreference;
import com.fenlanix.framework.screenbase.screen.setting.AbsSettingPreferenceFragment;
import com.pelmelio.ssca.module.R;
import com.pelmelio.ssca.module.setting.event.ClearHistoryEvent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Main Setting Preference Fragment
 */

public class MainSettingPreferenceFragment extends AbsSettingPreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * These are bound in onCreatePreferences and compared by reference in onPreferenceTreeClick.
     * Each one is null when its key is not in the shown preference screen.
     */
    public Preference clearHistoryPreference;
    public Preference sharePreference;
    public Preference fontPreference;
    public Preference actionPreference;

    public TimePickerPreference timePreference;
    public ListPreference listPreference;
    public SwitchPreferenceCompat switchPreference;

    /**
     * Set in onAttach to the parent fragment. The click and change handlers cast it to
     * MainSettingFragment.
     */
    public Callback callback;

    /**
     * Reads the raw resource fully into memory in 1024-byte chunks, then parses the bytes, decoded
     * with the platform default charset, as HTML into styled text. It needs an attached fragment,
     * because getContext is used without a null check.
     */
    public final CharSequence loadHtmlResource(int resId) {
        try {
            final Context context = getContext();
            Resources resources = context.getResources();
            InputStream inputStream = resources.openRawResource(resId);

            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

            int i;
            byte[] buffer = new byte[1024];
            // read returns how many bytes it actually filled, which may be fewer than 1024, so
            // only that many are copied. A return of -1 marks the end of the stream.
            while((i = inputStream.read(buffer)) != -1)
            {
                byteArrayOutputStream.write(buffer, 0, i);
            }
            byteArrayOutputStream.close();
            inputStream.close();

            return Html.fromHtml(byteArrayOutputStream.toString());

        } catch (IOException e) {
            /// Return empty on exception
            return "";
        }
    }

    /**
     * Shows the preferences XML (from the nested screen rootKey when one is set) and binds the
     * preferences the click and change handlers compare against.
     */
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.preferences, rootKey);

        // Each lookup uses a key string resource that must match a key in R.xml.preferences. The
        // casts below throw ClassCastException if a key names a different preference type.
        clearHistoryPreference = findPreference(getString(R.string.pref_clearsearchhistory_key));
        sharePreference = findPreference(getString(R.string.pref_rateapp_key));
        fontPreference = findPreference(getString(R.string.pref_fontsetting_key));
        actionPreference = findPreference(getString(R.string.pref_ttssetting_key));
        timePreference = (TimePickerPreference) findPreference(getString(R.string.pref_sotwnotiftime_key));
        listPreference = (ListPreference) findPreference(getString(R.string.pref_sotwnotifday_key));
        switchPreference = (SwitchPreferenceCompat) findPreference(getString(R.string.pref_sotwenable_key));
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        final Callback callback = this.callback;

        boolean handled = false;
        // Without a callback, nothing is handled here and every click falls through to the
        // superclass.
        if(callback != null) {
            if(preference == clearHistoryPreference) {
                /// Ask whether the search history should be cleared
                final Fragment fragment = (MainSettingFragment) callback;
                final Context context = fragment.getContext();
                final String title = context.getString(R.string.dialog_title_clearserachhistory);
                final String message = context.getString(R.string.dialog_message_clearsearchhistory);

                final Bundle args = new Bundle();
                args.putString("content", message);
                args.putString("title", title);
                // The dialog receives the clear-history event in its arguments under "okEvent", so
                // the history is not cleared in this method.
                args.putParcelable("okEvent", ClearHistoryEvent.create());

                final OkCancelDialogFragment dialogFragment = new OkCancelDialogFragment();
                dialogFragment.setArguments(args);
                // The dialog is shown with a null tag through the parent fragment's manager, not
                // this fragment's.
                dialogFragment.show(fragment.getFragmentManager(), null);
                handled = true;
            }
            else if(preference == sharePreference) {
                // The context is reached through the presenter's view, which is the parent
                // fragment while it is attached.
                AnimationUtilsCompat.openStorePage(((MainSettingFragment) ((MainSettingPresenter) ((MainSettingFragment) callback).presenter).getView())
                        .getContext());
                handled = true;
            }
            else if(preference == fontPreference) {
                ((MainSettingPresenter) ((MainSettingFragment) callback).presenter).openFontSettings();
                handled = true;
            }
            else if(preference == actionPreference) {
                ((MainSettingFragment) callback).onClickAction();
                handled = true;
            }
        }

        /// Return the result
        return handled || super.onPreferenceTreeClick(preference);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here pairs with the registration in onResume, so changes made while paused
        // do not trigger the presenter.
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    /**
     * This listener is registered only in onResume, which runs after onCreatePreferences has bound
     * the three preferences whose keys are compared here.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        /// Reschedule the update alarm when one of its settings changes
        if (switchPreference.getKey().equals(key) || listPreference.getKey().equals(key) || timePreference.getKey().equals(key)) {
            ((MainSettingPresenter) ((MainSettingFragment) this.callback).presenter).postSotwUpdateAlarm();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        final Fragment parentFragment = getParentFragment();
        // A null parent also fails this instanceof test, so a fragment without a parent throws
        // here. That error surfaces at attach time rather than as a cast failure in the handlers.
        if (!(parentFragment instanceof Callback)) {
            throw new IllegalStateException("Parent fragment must implement Callback.");
        }
        callback = (Callback) parentFragment;
    }

    /**
     * Declares no methods. The handlers cast the callback to MainSettingFragment to reach the
     * presenter and onClickAction.
     */
    public interface Callback {
    }

}
