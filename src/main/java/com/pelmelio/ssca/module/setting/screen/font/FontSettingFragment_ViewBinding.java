/*
 * Connects the fragment's eight view fields to the views of the inflated layout and releases them
 * again. The constructor looks up each view by id and type in the source view. unbind sets them
 * all to null and drops the fragment, and it can succeed only once.
 */
package com.pelmelio.ssca.module.setting.screen.font;

import android.view.View;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmelio.ssca.module.R;

public class FontSettingFragment_ViewBinding implements Unbinder {
  public FontSettingFragment target;

  public FontSettingFragment_ViewBinding(FontSettingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field name goes into that message.
    target.textSample = Utils.findRequiredViewAsType(source, R.id.text_sample, "field 'textSample'", TextView.class);
    target.spinnerFontFamily = Utils.findRequiredViewAsType(source, R.id.spinner_fontfamily, "field 'spinnerFontFamily'", Spinner.class);
    target.textSizePct = Utils.findRequiredViewAsType(source, R.id.text_size_pct, "field 'textSizePct'", TextView.class);
    target.buttonDecreaseSize = Utils.findRequiredViewAsType(source, R.id.button_decrease_size, "field 'buttonDecreaseSize'", ImageButton.class);
    target.buttonIncreaseSize = Utils.findRequiredViewAsType(source, R.id.button_increase_size, "field 'buttonIncreaseSize'", ImageButton.class);
    target.textSpacingPct = Utils.findRequiredViewAsType(source, R.id.text_spacing_pct, "field 'textSpacingPct'", TextView.class);
    target.buttonDecreaseSpacing = Utils.findRequiredViewAsType(source, R.id.button_decrease_spacing, "field 'buttonDecreaseSpacing'", ImageButton.class);
    target.buttonIncreaseSpacing = Utils.findRequiredViewAsType(source, R.id.button_increase_spacing, "field 'buttonIncreaseSpacing'", ImageButton.class);
  }

  @Override
  public void unbind() {
    FontSettingFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textSample = null;
    target.spinnerFontFamily = null;
    target.textSizePct = null;
    target.buttonDecreaseSize = null;
    target.buttonIncreaseSize = null;
    target.textSpacingPct = null;
    target.buttonDecreaseSpacing = null;
    target.buttonIncreaseSpacing = null;
  }
}
