/*
 * Maps seven menu names to int resource identifiers from 2131558400 (0x7F0D0000) upward;
 * 2131558402 and 2131558404 are unassigned.
 */
package com.fenlanix.framework.social.fb;

public final class R$menu {
   public static final int menu_main_navigation = 2131558400;
   public static final int menu_mediaviewer = 2131558401;
   public static final int menu_navigation_default = 2131558403;
   public static final int menu_search = 2131558405;
   public static final int menu_video_yt = 2131558406;
   public static final int refresh = 2131558407;
   public static final int share = 2131558408;
}
