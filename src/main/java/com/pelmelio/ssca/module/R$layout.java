/*
 * Gives each layout resource a public static final int identifier, one field per layout, so Java
 * code can name a layout by a constant rather than by looking up a string. The class holds only
 * these literal values, with no methods, no mutable state and no call order to respect. Across the
 * whole table, values rise in the same order as the field names sort, mostly in steps of one, so
 * name order and number order agree.
 */
package com.pelmelio.ssca.module;

/**
 * Each member is a static final int set from a literal, which makes it a compile-time constant
 * that javac copies into every class that reads it. Editing a value here therefore does not reach
 * already compiled callers until they are rebuilt too.
 */
public final class R$layout {
    /**
     * The table starts at 2131492864 and the next field is exactly one higher, 2131492865; that
     * step of one holds unbroken through abc_tooltip at 2131492890.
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
     * Numbering skips here: abc_tooltip is 2131492890 and this field is 2131492892, so 2131492891
     * names no layout in this class. Never work out an id by adding an offset to a neighbouring
     * field.
     */
    public static final int activity_mediaviewer = 2131492892;
    public static final int ads_native_container = 2131492893;
    public static final int ads_native_container_card = 2131492894;
    /**
     * The four appbar_hero_ fields differ only by suffix, yet each has its own id, from 2131492895
     * to 2131492898, so code choosing among them has to pass the exact constant it wants.
     */
    public static final int appbar_hero_custom_fb = 2131492895;
    public static final int appbar_hero_image_kenburns = 2131492896;
    public static final int appbar_hero_image_standard = 2131492897;
    public static final int appbar_hero_premium_unlocker = 2131492898;
    public static final int appbar_tab_default = 2131492899;
    public static final int appbar_tab_recycler = 2131492900;
    public static final int article_detail = 2131492901;
    public static final int article_list_item_card = 2131492902;
    public static final int browser_actions_context_menu_page = 2131492903;
    public static final int browser_actions_context_menu_row = 2131492904;
    public static final int com_facebook_activity_layout = 2131492905;
    public static final int com_facebook_device_auth_dialog_fragment = 2131492906;
    public static final int com_facebook_login_fragment = 2131492907;
    public static final int com_facebook_smart_device_dialog_fragment = 2131492908;
    public static final int com_facebook_tooltip_bubble = 2131492909;
    /**
     * A second skip: com_facebook_tooltip_bubble is 2131492909 and this field is 2131492911, so
     * 2131492910 is unused in this table.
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
    /**
     * Because these are compile-time constants, they can serve directly as case labels in a switch
     * on a layout id, which a value read at run time could not.
     */
    public static final int endlesslist_screen_recyclerview = 2131492925;
    public static final int endlesslist_view_listitem_loadmore = 2131492926;
    public static final int error_view_layout = 2131492927;
    public static final int expand_button = 2131492928;
    public static final int fab_mini_default = 2131492929;
    public static final int fab_standard_default = 2131492930;
    public static final int fabsheet_filter_marker = 2131492931;
    public static final int fb_page_list_item = 2131492932;
    public static final int fragment_viewer_image = 2131492933;
    public static final int fragment_viewer_video = 2131492934;
    public static final int hero_detail_view = 2131492935;
    public static final int inc_appbar = 2131492936;
    public static final int inc_drawerlayout_content = 2131492937;
    public static final int item_video_yt = 2131492938;
    public static final int layout_shell_root = 2131492939;
    public static final int list_badge_imageview = 2131492940;
    public static final int list_material_one_line = 2131492941;
    public static final int list_material_two_line = 2131492942;
    public static final int marker_list_item = 2131492943;
    /**
     * The md_ fields run without a break from 2131492944 to 2131492962, nineteen ids in a row,
     * each one the previous plus one.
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
     * The mdtp_ fields carry straight on from md_stub_titleframe_lesspadding: 2131492962 + 1 =
     * 2131492963. Most come in plain and _v2 pairs, and each member of a pair has its own id, for
     * example 2131492963 and 2131492964 for the two date picker dialog layouts.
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
    /**
     * media_detail sorts after every mdtp_ name, so it takes the next number, 2131492978, right
     * after mdtp_year_label_text_view at 2131492977.
     */
    public static final int media_detail = 2131492978;
    /**
     * The six messenger_button_ fields fill 2131492979 to 2131492984, one id for each colour and
     * size suffix.
     */
    public static final int messenger_button_send_blue_large = 2131492979;
    public static final int messenger_button_send_blue_round = 2131492980;
    public static final int messenger_button_send_blue_small = 2131492981;
    public static final int messenger_button_send_white_large = 2131492982;
    public static final int messenger_button_send_white_round = 2131492983;
    public static final int messenger_button_send_white_small = 2131492984;
    /**
     * Fifteen notification_ fields take 2131492985 through 2131492999 with no gaps.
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
    /**
     * The preference_ fields fill 2131493001 through 2131493017, seventeen consecutive ids. Suffix
     * variants such as _material or _compat each get a separate value, so they are distinct
     * layouts and not aliases of one another.
     */
    public static final int preference = 2131493001;
    public static final int preference_category = 2131493002;
    public static final int preference_category_divider = 2131493003;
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
    public static final int resource_list_item = 2131493021;
    public static final int screencontainer_drawerlayout = 2131493022;
    public static final int screencontainer_fullscreen = 2131493023;
    public static final int select_dialog_item_material = 2131493024;
    public static final int select_dialog_multichoice_material = 2131493025;
    public static final int select_dialog_singlechoice_material = 2131493026;
    /**
     * sermon_list_item and sermon_list_item_old are distinct ids, 2131493028 and 2131493029;
     * passing one in place of the other selects a different layout resource.
     */
    public static final int series_list_item = 2131493027;
    public static final int sermon_list_item = 2131493028;
    public static final int sermon_list_item_old = 2131493029;
    public static final int sermon_reader_floating_menu = 2131493030;
    public static final int sermon_reader_notes_popup = 2131493031;
    public static final int sermon_reader_screen = 2131493032;
    public static final int setting_font_screen = 2131493033;
    public static final int setting_screen = 2131493034;
    public static final int splash_screen_standard = 2131493035;
    public static final int support_simple_spinner_dropdown_item = 2131493036;
    /**
     * switch_view and switch_view_slim follow the same pattern as other suffix pairs: 2131493037
     * and 2131493038 are separate layouts.
     */
    public static final int switch_view = 2131493037;
    public static final int switch_view_slim = 2131493038;
    public static final int table_cell = 2131493039;
    public static final int table_dialog = 2131493040;
    public static final int ui_glide_thumbnail = 2131493041;
    public static final int ui_progress_pie_indicator = 2131493042;
    public static final int view_ads_admob_banner = 2131493043;
    public static final int view_list_empty = 2131493044;
    public static final int view_navigation_header = 2131493045;
    /**
     * The last skip: view_navigation_header is 2131493045 and this field is 2131493047, so
     * 2131493046 is absent. With three skips in all, the 184 fields here cover 187 possible values
     * from 2131492864 to 2131493050.
     */
    public static final int view_pager_tab_indicator = 2131493047;
    public static final int view_state_error = 2131493048;
    public static final int view_state_loading = 2131493049;
    /**
     * web_resource_list_item ends the table at 2131493050, still well under Integer.MAX_VALUE
     * (2147483647), so each id in this class is a positive int.
     */
    public static final int web_resource_list_item = 2131493050;
}
