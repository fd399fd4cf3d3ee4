/*
 * ButterKnife binder for the splash fragment: the constructor looks up the fragment's views in
 * source and assigns them to its fields, and unbind nulls those fields so the fragment holds no
 * stale views.
 */
package com.fenlanix.framework.screenbase.screen.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlanix.framework.screenbase.R;

public class AbsSplashFragment_ViewBinding implements Unbinder {
  public AbsSplashFragment target;

  public AbsSplashFragment_ViewBinding(AbsSplashFragment target, View source) {
    this.target = target;

    target.textStatus = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'textStatus'", TextView.class);
    // The optional lookup returns null instead of throwing when img_logo is missing.
    target.imageLogo = Utils.findOptionalViewAsType(source, R.id.img_logo, "field 'imageLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    AbsSplashFragment target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textStatus = null;
    target.imageLogo = null;
  }
}
