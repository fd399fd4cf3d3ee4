package com.fenlanix.framework.core.lib.simplecustomtabs;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * A wrapper class that serves as a container for all of the styling options
 * of a custom tab.
 */
public class CustomTabs$Style {
    /**
     * Plain holder for custom tab styling. The constructor ignores its context.
     */
    public int toolbarColor;
    public int secondaryColor;
    public Bitmap closeIcon;
    public ActionButton actionButton;
    /**
     * showTitle starts false and menuItems starts empty, never null.
     */
    public boolean showTitle = false;
    public int enterAnimation;
    public int exitAnimation;
    public int popExitAnimation;
    public ArrayList<MenuItem> menuItems = new ArrayList<>();

    public CustomTabs$Style(Context context) {
        super();
    }

    public class ActionButton {
    }

    public class MenuItem {
        public String label;
        public PendingIntent pendingIntent;
    }
}
