/*
 * A DialogPreference used only to show information. Every constructor calls resetDefaults after
 * the superclass has read its attributes, so these settings replace any values given for them in
 * XML.
 */
package com.fenlanix.framework.screenbase.pref;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.preference.DialogPreference;
import android.util.AttributeSet;

public class InfoDialogPreference extends DialogPreference {

  public InfoDialogPreference(Context context) {
    super(context);
    resetDefaults();
  }

  public InfoDialogPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    resetDefaults();
  }

  public InfoDialogPreference(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    resetDefaults();
  }

  public InfoDialogPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    resetDefaults();
  }

  /**
   * Null negative text leaves only the OK button, setPersistent(false) keeps the preference from
   * writing a value, and the dialog gets no icon.
   */
  public final void resetDefaults() {
    setNegativeButtonText((CharSequence) null);
    setPositiveButtonText(android.R.string.ok);
    setPersistent(false);
    setDialogIcon((Drawable) null);
  }
}
