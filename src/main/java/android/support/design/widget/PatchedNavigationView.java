/*
 * Turns off the vertical scrollbar of this navigation view's menu list right after construction.
 * It takes the first child to be a NavigationMenuView; a null view or a missing child leaves
 * everything unchanged.
 */
package android.support.design.widget;

import android.content.Context;
import android.support.design.internal.NavigationMenuView;
import android.util.AttributeSet;

public class PatchedNavigationView extends NavigationView {

    public PatchedNavigationView(Context context) {
        super(context);
        init();
    }

    public PatchedNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PatchedNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        disableNavigationViewScrollbars(this);
    }

    public void disableNavigationViewScrollbars(NavigationView navigationView) {
        if (navigationView != null) {
            // Index 0 is where this code expects the menu list; the cast fails if another view
            // type is there.
            NavigationMenuView navigationMenuView =
                    (NavigationMenuView) navigationView.getChildAt(0);
            if (navigationMenuView != null) {
                navigationMenuView.setVerticalScrollBarEnabled(false);
            }
        }
    }

}
