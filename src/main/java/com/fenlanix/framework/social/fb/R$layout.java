/*
 * Maps each layout name to a fixed int resource identifier, so code can refer to a layout by a
 * checked Java name instead of a raw number. The class has only public static final int fields: no
 * methods, no state and no required call order. Each value is a compile-time constant, which javac
 * copies into any class that reads it, so a changed value here reaches a caller only when that
 * caller is recompiled. Values rise in the same order as the names sort, and some numbers in the
 * run have no field.
 */
package com.fenlanix.framework.social.fb;

/**
 * Declared final with only static members, so it cannot be subclassed and an instance serves no
 * purpose; fields are read through the class name, as in R$layout.abc_tooltip.
 */
public final class R$layout {
   /**
    * An Android resource ID packs three fields into one int. 2131492864 is 0x7F0C0000: package
    * byte 0x7F, type byte 0x0C shared by every field in this class, and entry index 0 in the low
    * 16 bits. Each later field has a higher entry index.
    */
   public static final int abc_action_bar_title_item = 2131492864;
   public static final int abc_action_bar_up_container = 2131492865;
   public static final int abc_action_menu_item_layout = 2131492866;
   public static final int abc_action_menu_layout = 2131492867;
   public static final int abc_action_mode_bar = 2131492868;
   public static final int abc_action_mode_close_item_material = 2131492869;
   public static final int abc_activity_chooser_view = 2131492870;
   public static final int abc_activity_chooser_view_list_item = 2131492871;
   public static final int abc_alert_dialog_button_bar_material = 2131492872;
   public static final int abc_alert_dialog_material = 2131492873;
   public static final int abc_alert_dialog_title_material = 2131492874;
   public static final int abc_dialog_title_material = 2131492875;
   public static final int abc_expanded_menu_layout = 2131492876;
   public static final int abc_list_menu_item_checkbox = 2131492877;
   public static final int abc_list_menu_item_icon = 2131492878;
   public static final int abc_list_menu_item_layout = 2131492879;
   public static final int abc_list_menu_item_radio = 2131492880;
   public static final int abc_popup_menu_header_item_layout = 2131492881;
   public static final int abc_popup_menu_item_layout = 2131492882;
   public static final int abc_screen_content_include = 2131492883;
   public static final int abc_screen_simple = 2131492884;
   public static final int abc_screen_simple_overlay_action_mode = 2131492885;
   public static final int abc_screen_toolbar = 2131492886;
   public static final int abc_search_dropdown_item_icons_2line = 2131492887;
   public static final int abc_search_view = 2131492888;
   public static final int abc_select_dialog_material = 2131492889;
   public static final int abc_tooltip = 2131492890;
   /**
    * The value skips from 2131492890 to 2131492892, so entry 27 (0x1B) has no name here. Code must
    * not compute an ID by counting fields from the first one, because gaps like this shift every
    * later index.
    */
   public static final int activity_mediaviewer = 2131492892;
   public static final int ads_native_container = 2131492893;
   public static final int ads_native_container_card = 2131492894;
   public static final int appbar_hero_custom_fb = 2131492895;
   public static final int appbar_hero_image_kenburns = 2131492896;
   public static final int appbar_hero_image_standard = 2131492897;
   public static final int appbar_hero_premium_unlocker = 2131492898;
   public static final int appbar_tab_default = 2131492899;
   public static final int appbar_tab_recycler = 2131492900;
   /**
    * Three values before this one have no field (2131492891, 2131492901 and 2131492902), so this
    * is entry 39 (0x27), not 36 as a zero-based count of the fields above would give.
    */
   public static final int browser_actions_context_menu_page = 2131492903;
   public static final int browser_actions_context_menu_row = 2131492904;
   /**
    * The com_facebook_ entries share the same numbered run as the other layouts and differ only by
    * entry index. Two fields must not share a value, or a lookup by that int would resolve both
    * names to one layout.
    */
   public static final int com_facebook_activity_layout = 2131492905;
   public static final int com_facebook_device_auth_dialog_fragment = 2131492906;
   public static final int com_facebook_login_fragment = 2131492907;
   public static final int com_facebook_smart_device_dialog_fragment = 2131492908;
   public static final int com_facebook_tooltip_bubble = 2131492909;
   /**
    * Skips 2131492910, so design_bottom_navigation_item is entry 47 (0x2F).
    */
   public static final int design_bottom_navigation_item = 2131492911;
   public static final int design_bottom_sheet_dialog = 2131492912;
   public static final int design_layout_snackbar = 2131492913;
   public static final int design_layout_snackbar_include = 2131492914;
   public static final int design_layout_tab_icon = 2131492915;
   public static final int design_layout_tab_text = 2131492916;
   public static final int design_menu_item_action_area = 2131492917;
   public static final int design_navigation_item = 2131492918;
   public static final int design_navigation_item_header = 2131492919;
   public static final int design_navigation_item_separator = 2131492920;
   public static final int design_navigation_item_subheader = 2131492921;
   public static final int design_navigation_menu = 2131492922;
   public static final int design_navigation_menu_item = 2131492923;
   public static final int design_text_input_password_icon = 2131492924;
   public static final int endlesslist_screen_recyclerview = 2131492925;
   public static final int endlesslist_view_listitem_loadmore = 2131492926;
   public static final int error_view_layout = 2131492927;
   public static final int expand_button = 2131492928;
   public static final int fab_mini_default = 2131492929;
   public static final int fab_standard_default = 2131492930;
   /**
    * Skips 2131492931, so fb_page_list_item is entry 68 (0x44).
    */
   public static final int fb_page_list_item = 2131492932;
   public static final int fragment_viewer_image = 2131492933;
   public static final int fragment_viewer_video = 2131492934;
   /**
    * Skips 2131492935 after fragment_viewer_video, so inc_appbar is entry 72 (0x48).
    */
   public static final int inc_appbar = 2131492936;
   public static final int inc_drawerlayout_content = 2131492937;
   public static final int item_video_yt = 2131492938;
   public static final int layout_shell_root = 2131492939;
   public static final int list_badge_imageview = 2131492940;
   public static final int list_material_one_line = 2131492941;
   public static final int list_material_two_line = 2131492942;
   /**
    * Skips 2131492943. The md_ run that starts here is contiguous from entry 80 (0x50) to entry 98
    * (0x62) at md_stub_titleframe_lesspadding, so its nineteen names map one to one onto
    * consecutive values.
    */
   public static final int md_dialog_basic = 2131492944;
   public static final int md_dialog_basic_check = 2131492945;
   public static final int md_dialog_custom = 2131492946;
   public static final int md_dialog_input = 2131492947;
   public static final int md_dialog_input_check = 2131492948;
   public static final int md_dialog_list = 2131492949;
   public static final int md_dialog_list_check = 2131492950;
   public static final int md_dialog_progress = 2131492951;
   public static final int md_dialog_progress_indeterminate = 2131492952;
   public static final int md_dialog_progress_indeterminate_horizontal = 2131492953;
   public static final int md_listitem = 2131492954;
   public static final int md_listitem_multichoice = 2131492955;
   public static final int md_listitem_singlechoice = 2131492956;
   public static final int md_stub_actionbuttons = 2131492957;
   public static final int md_stub_progress = 2131492958;
   public static final int md_stub_progress_indeterminate = 2131492959;
   public static final int md_stub_progress_indeterminate_horizontal = 2131492960;
   public static final int md_stub_titleframe = 2131492961;
   public static final int md_stub_titleframe_lesspadding = 2131492962;
   /**
    * The mdtp_ entries continue straight on from the md_ run, with fifteen consecutive values from
    * 2131492963 through 2131492977.
    */
   public static final int mdtp_date_picker_dialog = 2131492963;
   public static final int mdtp_date_picker_dialog_v2 = 2131492964;
   public static final int mdtp_date_picker_header_view = 2131492965;
   public static final int mdtp_date_picker_header_view_v2 = 2131492966;
   public static final int mdtp_date_picker_selected_date = 2131492967;
   public static final int mdtp_date_picker_selected_date_v2 = 2131492968;
   public static final int mdtp_date_picker_view_animator = 2131492969;
   public static final int mdtp_date_time_picker_dialog = 2131492970;
   public static final int mdtp_done_button = 2131492971;
   public static final int mdtp_time_header_label = 2131492972;
   public static final int mdtp_time_picker_dialog = 2131492973;
   public static final int mdtp_time_picker_dialog_v2 = 2131492974;
   public static final int mdtp_time_title_view = 2131492975;
   public static final int mdtp_time_title_view_v2 = 2131492976;
   public static final int mdtp_year_label_text_view = 2131492977;
   public static final int media_detail = 2131492978;
   public static final int messenger_button_send_blue_large = 2131492979;
   public static final int messenger_button_send_blue_round = 2131492980;
   public static final int messenger_button_send_blue_small = 2131492981;
   public static final int messenger_button_send_white_large = 2131492982;
   public static final int messenger_button_send_white_round = 2131492983;
   public static final int messenger_button_send_white_small = 2131492984;
   /**
    * The notification_ block holds fifteen consecutive values, 2131492985 to 2131492999.
    * pager_screen follows at 2131493000 with no gap; the round decimal number marks no boundary in
    * the ID.
    */
   public static final int notification_action = 2131492985;
   public static final int notification_action_tombstone = 2131492986;
   public static final int notification_media_action = 2131492987;
   public static final int notification_media_cancel_action = 2131492988;
   public static final int notification_template_big_media = 2131492989;
   public static final int notification_template_big_media_custom = 2131492990;
   public static final int notification_template_big_media_narrow = 2131492991;
   public static final int notification_template_big_media_narrow_custom = 2131492992;
   public static final int notification_template_custom_big = 2131492993;
   public static final int notification_template_icon_group = 2131492994;
   public static final int notification_template_lines_media = 2131492995;
   public static final int notification_template_media = 2131492996;
   public static final int notification_template_media_custom = 2131492997;
   public static final int notification_template_part_chronometer = 2131492998;
   public static final int notification_template_part_time = 2131492999;
   public static final int pager_screen = 2131493000;
   public static final int preference = 2131493001;
   public static final int preference_category = 2131493002;
   /**
    * Skips 2131493003 between preference_category and preference_category_material. The two
    * related names are therefore not adjacent in value, and neither can be derived from the other
    * by adding one.
    */
   public static final int preference_category_material = 2131493004;
   public static final int preference_dialog_edittext = 2131493005;
   public static final int preference_dropdown = 2131493006;
   public static final int preference_dropdown_material = 2131493007;
   public static final int preference_information = 2131493008;
   public static final int preference_information_material = 2131493009;
   public static final int preference_list_fragment = 2131493010;
   public static final int preference_material = 2131493011;
   public static final int preference_recyclerview = 2131493012;
   public static final int preference_widget_checkbox = 2131493013;
   public static final int preference_widget_seekbar = 2131493014;
   public static final int preference_widget_seekbar_material = 2131493015;
   public static final int preference_widget_switch = 2131493016;
   public static final int preference_widget_switch_compat = 2131493017;
   public static final int premium_unlocker_screen = 2131493018;
   public static final int reader_floating_menu = 2131493019;
   public static final int reader_screen = 2131493020;
   /**
    * Skips 2131493021, so screencontainer_drawerlayout is entry 158 (0x9E).
    */
   public static final int screencontainer_drawerlayout = 2131493022;
   public static final int screencontainer_fullscreen = 2131493023;
   public static final int select_dialog_item_material = 2131493024;
   public static final int select_dialog_multichoice_material = 2131493025;
   public static final int select_dialog_singlechoice_material = 2131493026;
   /**
    * This is the widest gap in the class: the seven values 2131493027 to 2131493033 have no field,
    * so setting_screen is entry 170 (0xAA).
    */
   public static final int setting_screen = 2131493034;
   public static final int splash_screen_standard = 2131493035;
   public static final int support_simple_spinner_dropdown_item = 2131493036;
   /**
    * Skips 2131493037 and 2131493038, so table_cell is entry 175 (0xAF).
    */
   public static final int table_cell = 2131493039;
   public static final int table_dialog = 2131493040;
   public static final int ui_glide_thumbnail = 2131493041;
   public static final int ui_progress_pie_indicator = 2131493042;
   /**
    * Skips 2131493043, so view_list_empty is entry 180 (0xB4).
    */
   public static final int view_list_empty = 2131493044;
   public static final int view_navigation_header = 2131493045;
   /**
    * Skips 2131493046 and 2131493047 before the two view_state_ entries.
    */
   public static final int view_state_error = 2131493048;
   /**
    * This is the highest value in the class: 2131493049 is 0x7F0C00B9, entry index 185, with the
    * same 0x7F and 0x0C upper bytes as the first field.
    */
   public static final int view_state_loading = 2131493049;
}
