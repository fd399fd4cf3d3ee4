/*
 * Assigns BaseShellView's shellRootLayout from the inflated view tree and clears it on unbind;
 * ButterKnife.bind in BaseShellView.onCreate leads here. findRequiredViewAsType throws when
 * shell_root is missing.
 */
package com.fenlanix.framework.core.shell;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlanix.framework.core.R;
import com.fenlanix.framework.core.ui.ShellRootLayout;

public class BaseShellView_ViewBinding implements Unbinder {
  public BaseShellView target;

  public BaseShellView_ViewBinding(BaseShellView target, View source) {
    this.target = target;

    target.shellRootLayout = Utils.findRequiredViewAsType(source, R.id.shell_root, "field 'shellRootLayout'", ShellRootLayout.class);
  }

  @Override
  public void unbind() {
    BaseShellView target = this.target;
    // unbind works once; a second call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shellRootLayout = null;
  }
}
