/*
 * Maps menu resource names to int identifiers in name order; values rise by one from 2131558400,
 * except that 2131558402 is not assigned here.
 */
package com.pelmelio.ssca.module;

public final class R$menu {
    public static final int menu_main_navigation = 2131558400;
    public static final int menu_mediaviewer = 2131558401;
    public static final int menu_navigation_default = 2131558403;
    public static final int menu_reader = 2131558404;
    public static final int menu_search = 2131558405;
    public static final int menu_video_yt = 2131558406;
    public static final int refresh = 2131558407;
    public static final int share = 2131558408;
}
