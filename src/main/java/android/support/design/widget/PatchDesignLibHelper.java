/*
 * Sets a child's anchor id through the CoordinatorLayout's resolved layout params, then has those
 * params find the anchor view within that layout.
 */
package android.support.design.widget;

import android.view.View;

public final class PatchDesignLibHelper {

    public static void setCoordinatorLayoutDependencyAnchorId(CoordinatorLayout coordinatorLayout, View dependency, int anchorId){
        CoordinatorLayout.LayoutParams lp = coordinatorLayout.getResolvedLayoutParams(dependency);
        lp.setAnchorId(anchorId);
        lp.findAnchorView(coordinatorLayout, dependency);
    }

}
