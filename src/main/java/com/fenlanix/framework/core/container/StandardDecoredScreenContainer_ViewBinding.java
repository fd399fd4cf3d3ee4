/*
 * Binds nine views from a source view into fields of a StandardDecoredScreenContainer, looked up
 * by resource id, and later clears them. The constructor fills every field at once, and unbind
 * sets each back to null. The two must run in that order, and unbind may run only once per
 * binding.
 */
package com.fenlanix.framework.core.container;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlanix.framework.core.R;
import com.fenlanix.framework.core.ui.FabSheetContainerLayout;
import com.fenlanix.framework.core.ui.ShellAppBarLayout;
import com.kennyc.view.MultiStateView;

public class StandardDecoredScreenContainer_ViewBinding implements Unbinder {
  /**
   * Holds the bound container until unbind runs. It is then set to null, which marks this binding
   * as spent.
   */
  public StandardDecoredScreenContainer target;

  public StandardDecoredScreenContainer_ViewBinding(StandardDecoredScreenContainer target,
      View source) {
    this.target = target;

    // Each lookup fails at once, naming the field in its message, if the id is missing from the
    // source or the view has another type. A binding is therefore never half-filled without an
    // error.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.screen_container, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.wrapperCc = Utils.findRequiredViewAsType(source, R.id.wrapper_cc, "field 'wrapperCc'", ViewGroup.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", ShellAppBarLayout.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    // The overlay is fetched as a plain View, so no type check is made on it.
    target.overlay = Utils.findRequiredView(source, R.id.overlay, "field 'overlay'");
    target.fabSheetContainer = Utils.findRequiredViewAsType(source, R.id.fab_bar_container, "field 'fabSheetContainer'", FabSheetContainerLayout.class);
    target.adsContainer = Utils.findRequiredViewAsType(source, R.id.ads_container, "field 'adsContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    StandardDecoredScreenContainer target = this.target;
    // Reading and nulling target before clearing the fields makes a second unbind throw instead of
    // silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawer = null;
    target.navigationView = null;
    target.coordinatorLayout = null;
    target.wrapperCc = null;
    target.appBarLayout = null;
    target.multiStateView = null;
    target.overlay = null;
    target.fabSheetContainer = null;
    target.adsContainer = null;
  }
}
