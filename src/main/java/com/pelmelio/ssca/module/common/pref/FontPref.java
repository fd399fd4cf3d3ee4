/*
 * Gathers the reader's font settings from the app's reactive preferences: a font family integer
 * (default 0), text size (default 14) and line spacing (default 1). It also loads the list of font
 * family names from resources, through the shell view's activity.
 */
package com.pelmelio.ssca.module.common.pref;

import com.fenlanix.framework.core.mvp.ShellMvp;
import com.pelmelio.ssca.module.R;
import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

public final class FontPref {
  public Preference<Integer> fontFamilyPref;
  public Preference<Float> textSizePref;
  public Preference<Float> lineSpacingPref;
  public String[] fontFamilies;

  public FontPref(ShellMvp.View shellView) {
    RxSharedPreferences rxPreferences = shellView.getBaseApplication().getPreferences();
    fontFamilyPref = rxPreferences.getInteger("pref.key.setting.font.family", 0);
    textSizePref = rxPreferences.getFloat("pref.key.setting.text.size", 14f);
    lineSpacingPref = rxPreferences.getFloat("pref.key.setting.line.spacing", 1f);
    fontFamilies = shellView.getActivity().getResources().getStringArray(R.array.font_family_array);
  }
}
