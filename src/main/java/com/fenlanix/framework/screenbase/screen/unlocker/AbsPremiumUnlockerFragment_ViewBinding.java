/*
 * ButterKnife binder for the premium unlocker fragment: the constructor looks up the required
 * button_buy view, which throws if the layout lacks it, and unbind nulls the field again.
 */
package com.fenlanix.framework.screenbase.screen.unlocker;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlanix.framework.screenbase.R;

public class AbsPremiumUnlockerFragment_ViewBinding implements Unbinder {
  public AbsPremiumUnlockerFragment target;

  public AbsPremiumUnlockerFragment_ViewBinding(AbsPremiumUnlockerFragment target, View source) {
    this.target = target;

    target.buttonBuy = Utils.findRequiredViewAsType(source, R.id.button_buy, "field 'buttonBuy'", Button.class);
  }

  @Override
  public void unbind() {
    AbsPremiumUnlockerFragment target = this.target;
    // Unbinding a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonBuy = null;
  }
}
