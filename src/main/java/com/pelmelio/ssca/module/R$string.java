/*
 * Maps each named string resource to a fixed int resource ID that Android lookups such as
 * Context.getString or Resources.getString accept, and has no behavior of its own. Every field is
 * a static final int with a literal value, so the Java language treats each one as a constant
 * expression. Its number is copied into every class that reads it, and it can be used as a switch
 * case label. A changed value therefore reaches only callers that are rebuilt together with this
 * table.
 */
package com.pelmelio.ssca.module;

/**
 * Declared final and holding nothing but static constants, so callers read the fields through the
 * class name and never need an instance.
 */
public final class R$string {
    /**
     * The entries from here down to the collapse description form one unbroken run from 2131755008
     * to 2131755036, each one more than the last. Further down, values skip numbers, so no code
     * should compute one ID by adding an offset to another.
     */
    public static final int abc_action_bar_home_description = 2131755008;
    public static final int abc_action_bar_up_description = 2131755009;
    public static final int abc_action_menu_overflow_description = 2131755010;
    public static final int abc_action_mode_done = 2131755011;
    public static final int abc_activity_chooser_view_see_all = 2131755012;
    public static final int abc_activitychooserview_choose_application = 2131755013;
    public static final int abc_capital_off = 2131755014;
    public static final int abc_capital_on = 2131755015;
    public static final int abc_font_family_body_1_material = 2131755016;
    public static final int abc_font_family_body_2_material = 2131755017;
    public static final int abc_font_family_button_material = 2131755018;
    public static final int abc_font_family_caption_material = 2131755019;
    public static final int abc_font_family_display_1_material = 2131755020;
    public static final int abc_font_family_display_2_material = 2131755021;
    public static final int abc_font_family_display_3_material = 2131755022;
    public static final int abc_font_family_display_4_material = 2131755023;
    public static final int abc_font_family_headline_material = 2131755024;
    public static final int abc_font_family_menu_material = 2131755025;
    public static final int abc_font_family_subhead_material = 2131755026;
    public static final int abc_font_family_title_material = 2131755027;
    public static final int abc_search_hint = 2131755028;
    public static final int abc_searchview_description_clear = 2131755029;
    public static final int abc_searchview_description_query = 2131755030;
    public static final int abc_searchview_description_search = 2131755031;
    public static final int abc_searchview_description_submit = 2131755032;
    public static final int abc_searchview_description_voice = 2131755033;
    public static final int abc_shareactionprovider_share_with = 2131755034;
    public static final int abc_shareactionprovider_share_with_application = 2131755035;
    public static final int abc_toolbar_collapse_description = 2131755036;
    /**
     * Shows the first skipped number in the table: action_refresh is 2131755038 but the next
     * field, action_share, is 2131755040. Code that walks a range of IDs would hit 2131755039,
     * which no field here names.
     */
    public static final int action_fullscreen = 2131755037;
    public static final int action_refresh = 2131755038;
    public static final int action_share = 2131755040;
    /**
     * These fields hold only the int IDs of the string resources, not the ad identifier text
     * itself. To get the configured text, a caller passes the ID to a Resources or Context lookup.
     * A string resource ID used where a different resource type is expected fails at that lookup,
     * not at build time.
     */
    public static final int admob_app_id = 2131755041;
    public static final int admob_banner_ad_unit_id = 2131755042;
    public static final int admob_interstitial_ad_unit_id = 2131755043;
    public static final int admob_native_ad_unit_id = 2131755044;
    public static final int admob_native_small_ad_unit_id = 2131755045;
    public static final int app_name = 2131755046;
    public static final int appbar_scrolling_view_behavior = 2131755047;
    /**
     * Here 2131755048 is skipped: appbar_scrolling_view_behavior is 2131755047 and this field is
     * 2131755049.
     */
    public static final int bottom_sheet_behavior = 2131755049;
    public static final int button_buy = 2131755050;
    public static final int character_counter_pattern = 2131755051;
    public static final int colors = 2131755052;
    /**
     * The next block of fields is grouped only by the shared prefix in their names, which sorts
     * them together. Their values still rise by one except where a number is skipped, as between
     * 2131755068 and 2131755070 a few lines below.
     */
    public static final int com_facebook_device_auth_instructions = 2131755054;
    public static final int com_facebook_image_download_unknown_error = 2131755055;
    public static final int com_facebook_internet_permission_error_message = 2131755056;
    public static final int com_facebook_internet_permission_error_title = 2131755057;
    public static final int com_facebook_like_button_liked = 2131755058;
    public static final int com_facebook_like_button_not_liked = 2131755059;
    public static final int com_facebook_loading = 2131755060;
    public static final int com_facebook_loginview_cancel_action = 2131755061;
    public static final int com_facebook_loginview_log_in_button = 2131755062;
    public static final int com_facebook_loginview_log_in_button_continue = 2131755063;
    public static final int com_facebook_loginview_log_in_button_long = 2131755064;
    public static final int com_facebook_loginview_log_out_action = 2131755065;
    public static final int com_facebook_loginview_log_out_button = 2131755066;
    public static final int com_facebook_loginview_logged_in_as = 2131755067;
    public static final int com_facebook_loginview_logged_in_using_facebook = 2131755068;
    public static final int com_facebook_send_button_text = 2131755070;
    public static final int com_facebook_share_button_text = 2131755071;
    public static final int com_facebook_smart_device_instructions = 2131755072;
    public static final int com_facebook_smart_device_instructions_or = 2131755073;
    public static final int com_facebook_smart_login_confirmation_cancel = 2131755074;
    public static final int com_facebook_smart_login_confirmation_continue_as = 2131755075;
    public static final int com_facebook_smart_login_confirmation_title = 2131755076;
    public static final int com_facebook_tooltip_default = 2131755077;
    /**
     * One more prefixed run, from 2131755078 to 2131755095, with no skipped values. The run ends
     * at the signin button text, and the next field jumps to 2131755097.
     */
    public static final int common_google_play_services_enable_button = 2131755078;
    public static final int common_google_play_services_enable_text = 2131755079;
    public static final int common_google_play_services_enable_title = 2131755080;
    public static final int common_google_play_services_install_button = 2131755081;
    public static final int common_google_play_services_install_text = 2131755082;
    public static final int common_google_play_services_install_title = 2131755083;
    public static final int common_google_play_services_notification_channel_name = 2131755084;
    public static final int common_google_play_services_notification_ticker = 2131755085;
    public static final int common_google_play_services_unknown_issue = 2131755086;
    public static final int common_google_play_services_unsupported_text = 2131755087;
    public static final int common_google_play_services_update_button = 2131755088;
    public static final int common_google_play_services_update_text = 2131755089;
    public static final int common_google_play_services_update_title = 2131755090;
    public static final int common_google_play_services_updating_text = 2131755091;
    public static final int common_google_play_services_wear_update_text = 2131755092;
    public static final int common_open_on_phone = 2131755093;
    public static final int common_signin_button_text = 2131755094;
    public static final int common_signin_button_text_long = 2131755095;
    public static final int description_premium_unlocker = 2131755097;
    public static final int dialog_content_delete_note = 2131755098;
    public static final int dialog_message_clearsearchhistory = 2131755099;
    public static final int dialog_title_clearserachhistory = 2131755100;
    public static final int dialog_title_delete_note = 2131755101;
    public static final int doublepress_to_exit = 2131755102;
    public static final int drawer_close = 2131755103;
    public static final int drawer_open = 2131755104;
    public static final int dummy_long_text = 2131755105;
    public static final int error_fail_download_font = 2131755106;
    public static final int error_view_oops = 2131755107;
    public static final int error_view_retry = 2131755108;
    public static final int expand_button_title = 2131755109;
    public static final int facebook_access_token = 2131755110;
    public static final int facebook_app_id = 2131755111;
    public static final int fcm_fallback_notification_channel_label = 2131755115;
    public static final int filter = 2131755116;
    public static final int font_family_sans = 2131755118;
    public static final int font_family_serif = 2131755119;
    /**
     * Several names here carry a format prefix, but this table stores nothing beyond the ID.
     * Whether a string takes arguments depends on the resource text, which the int does not show.
     */
    public static final int format_launching_video = 2131755120;
    public static final int format_playstore_url_http = 2131755121;
    public static final int format_playstore_url_market = 2131755122;
    public static final int format_read_sermon_delivery = 2131755123;
    public static final int format_sermon_number = 2131755124;
    public static final int format_text_checkout_app = 2131755125;
    public static final int format_volume_year = 2131755126;
    /**
     * The value jumps from 2131755126 on the line above to 2131755133, leaving six numbers unnamed
     * in this table.
     */
    public static final int hint_enter_note = 2131755133;
    public static final int label_font_family = 2131755134;
    public static final int label_line_spacing = 2131755135;
    public static final int label_sample_text = 2131755136;
    public static final int label_text_size = 2131755137;
    public static final int marker_is_removed = 2131755140;
    /**
     * Entries with this prefix include multipliers and typeface names, yet every one is a string
     * resource, since it sits in this class. A caller that needs a number from, for example, a
     * radius multiplier gets text back from getString and must parse it.
     */
    public static final int mdtp_am = 2131755141;
    public static final int mdtp_ampm_circle_radius_multiplier = 2131755142;
    public static final int mdtp_cancel = 2131755143;
    public static final int mdtp_circle_radius_multiplier = 2131755144;
    public static final int mdtp_circle_radius_multiplier_24HourMode = 2131755145;
    public static final int mdtp_date = 2131755146;
    public static final int mdtp_date_v1_monthyear = 2131755147;
    public static final int mdtp_date_v2_daymonthyear = 2131755148;
    public static final int mdtp_day_of_week_label_typeface = 2131755149;
    public static final int mdtp_day_picker_description = 2131755150;
    public static final int mdtp_deleted_key = 2131755151;
    public static final int mdtp_done_label = 2131755152;
    public static final int mdtp_hour_picker_description = 2131755153;
    public static final int mdtp_item_is_selected = 2131755154;
    public static final int mdtp_minute_picker_description = 2131755155;
    public static final int mdtp_numbers_radius_multiplier_inner = 2131755156;
    public static final int mdtp_numbers_radius_multiplier_normal = 2131755157;
    public static final int mdtp_numbers_radius_multiplier_outer = 2131755158;
    public static final int mdtp_ok = 2131755159;
    public static final int mdtp_pm = 2131755160;
    public static final int mdtp_radial_numbers_typeface = 2131755161;
    public static final int mdtp_sans_serif = 2131755162;
    public static final int mdtp_second_picker_description = 2131755163;
    public static final int mdtp_select_day = 2131755164;
    public static final int mdtp_select_hours = 2131755165;
    public static final int mdtp_select_minutes = 2131755166;
    public static final int mdtp_select_seconds = 2131755167;
    public static final int mdtp_select_year = 2131755168;
    public static final int mdtp_selection_radius_multiplier = 2131755169;
    public static final int mdtp_text_size_multiplier_inner = 2131755170;
    public static final int mdtp_text_size_multiplier_normal = 2131755171;
    public static final int mdtp_text_size_multiplier_outer = 2131755172;
    public static final int mdtp_time = 2131755173;
    public static final int mdtp_time_placeholder = 2131755174;
    public static final int mdtp_time_separator = 2131755175;
    public static final int mdtp_year_picker_description = 2131755176;
    /**
     * Another jump: 2131755176 above to 2131755186 here. Two lines below, the value goes from
     * 2131755190 to 2131755207, the widest unnamed stretch in the table.
     */
    public static final int menu_open_in_youtube = 2131755186;
    public static final int menu_open_pdf = 2131755187;
    public static final int menu_read_out_loud = 2131755190;
    public static final int message_dialog_billing_service_unavailable = 2131755207;
    public static final int messenger_send_button_text = 2131755208;
    public static final int no_article_found = 2131755209;
    public static final int notes = 2131755210;
    public static final int password_toggle_content_description = 2131755211;
    public static final int path_password_eye = 2131755212;
    public static final int path_password_eye_mask_strike_through = 2131755213;
    public static final int path_password_eye_mask_visible = 2131755214;
    public static final int path_password_strike_through = 2131755215;
    public static final int pref_cat_disclaimer_title = 2131755216;
    public static final int pref_cat_general_title = 2131755217;
    public static final int pref_cat_info_title = 2131755218;
    public static final int pref_cat_search_title = 2131755219;
    public static final int pref_cat_sotw_title = 2131755220;
    /**
     * Fields ending in _key give the ID of the resource that holds a preference key, not the key
     * string itself. To compare a key against a preference's key string, first resolve this ID
     * with getString, since an int never equals a String.
     */
    public static final int pref_clearsearchhistory_key = 2131755221;
    public static final int pref_clearsearchhistory_summary = 2131755222;
    public static final int pref_clearsearchhistory_title = 2131755223;
    public static final int pref_fontsetting_key = 2131755224;
    public static final int pref_fontsetting_summary = 2131755225;
    public static final int pref_fontsetting_title = 2131755226;
    public static final int pref_generaldisclaimer_key = 2131755227;
    public static final int pref_generaldisclaimer_title = 2131755228;
    public static final int pref_rateapp_key = 2131755229;
    public static final int pref_rateapp_summary = 2131755230;
    public static final int pref_rateapp_title = 2131755231;
    public static final int pref_screen_disclaimer_key = 2131755232;
    public static final int pref_screen_disclaimer_title = 2131755233;
    public static final int pref_screenonenable_key = 2131755234;
    public static final int pref_screenonenable_summary = 2131755235;
    public static final int pref_screenonenable_title = 2131755236;
    public static final int pref_sotwenable_key = 2131755237;
    public static final int pref_sotwenable_summary = 2131755238;
    public static final int pref_sotwenable_title = 2131755239;
    /**
     * The default_value fields likewise hold IDs. A default read from resources comes back as text
     * even when the setting it feeds is a number or a day.
     */
    public static final int pref_sotwlist_default_value = 2131755240;
    public static final int pref_sotwlist_key = 2131755241;
    public static final int pref_sotwlist_summary = 2131755242;
    public static final int pref_sotwlist_title = 2131755243;
    public static final int pref_sotwnotifday_default_value = 2131755244;
    public static final int pref_sotwnotifday_key = 2131755245;
    public static final int pref_sotwnotifday_summary = 2131755246;
    public static final int pref_sotwnotifday_title = 2131755247;
    public static final int pref_sotwnotiftime_key = 2131755248;
    public static final int pref_sotwnotiftime_title = 2131755249;
    public static final int pref_ttssetting_key = 2131755250;
    public static final int pref_ttssetting_summary = 2131755251;
    public static final int pref_ttssetting_title = 2131755252;
    public static final int pref_versioninfo_key = 2131755253;
    public static final int pref_versioninfo_title = 2131755254;
    public static final int pref_ytapidisclaimer_key = 2131755255;
    public static final int pref_ytapidisclaimer_title = 2131755256;
    public static final int premium_fontpack_desc = 2131755257;
    public static final int premium_fontpack_title = 2131755258;
    public static final int premium_markers_desc = 2131755259;
    public static final int premium_markers_title = 2131755260;
    public static final int premium_noads_desc = 2131755261;
    public static final int premium_noads_title = 2131755262;
    public static final int premium_scripture_index_desc = 2131755263;
    public static final int premium_scripture_index_title = 2131755264;
    public static final int premium_tts_desc = 2131755265;
    public static final int premium_tts_title = 2131755266;
    /**
     * The value resumes at 2131755268 after 2131755266, and rater_dialog_message_html follows in
     * sequence at 2131755271.
     */
    public static final int rater_dialog_button_later = 2131755268;
    public static final int rater_dialog_button_ok = 2131755269;
    public static final int rater_dialog_button_sorry = 2131755270;
    public static final int rater_dialog_message_html = 2131755271;
    public static final int rater_dialog_title = 2131755272;
    public static final int remove = 2131755273;
    /**
     * Seven consecutive IDs, 2131755274 through 2131755280, one per field from s1 to s7.
     */
    public static final int s1 = 2131755274;
    public static final int s2 = 2131755275;
    public static final int s3 = 2131755276;
    public static final int s4 = 2131755277;
    public static final int s5 = 2131755278;
    public static final int s6 = 2131755279;
    public static final int s7 = 2131755280;
    public static final int sample_sermon_text = 2131755281;
    public static final int search_hint = 2131755282;
    public static final int search_menu_title = 2131755283;
    /**
     * Skips 2131755284: search_menu_title above is 2131755283 and this field is 2131755285.
     */
    public static final int sermon_push_channel_desc = 2131755285;
    public static final int sermon_push_channel_name = 2131755286;
    public static final int sermon_push_default_title = 2131755287;
    public static final int social_handle_name_format = 2131755288;
    public static final int sotw_notif_channel_desc = 2131755289;
    public static final int sotw_notif_channel_name = 2131755290;
    public static final int sotw_notif_content_format = 2131755291;
    public static final int sotw_notif_title = 2131755292;
    public static final int status_bar_notification_info_overflow = 2131755293;
    public static final int summary_collapsed_preference_list = 2131755294;
    public static final int text_launching_facebook = 2131755295;
    public static final int text_launching_twitter = 2131755296;
    public static final int text_list_empty = 2131755297;
    public static final int text_na = 2131755298;
    public static final int text_premium_upgrade = 2131755299;
    /**
     * Two skips close together: 2131755299 jumps to 2131755302 here, then to 2131755304 on the
     * next line.
     */
    public static final int text_wait_while_loading_media = 2131755302;
    public static final int title_dialog_billing_service_unavailable = 2131755304;
    public static final int title_dialog_disclaimer = 2131755305;
    public static final int title_error_default = 2131755306;
    public static final int title_loading = 2131755307;
    public static final int title_sharing_via = 2131755308;
    public static final int tts_error_format = 2131755309;
    public static final int tts_initializing = 2131755310;
    public static final int tts_no_text_to_read = 2131755311;
    public static final int tts_reading_out_loud = 2131755312;
    public static final int tts_stop = 2131755313;
    /**
     * As with every field in this class, this holds only the resource ID. The configured value is
     * read at run time through a Resources lookup, not from this constant.
     */
    public static final int twitter_consumer_key = 2131755314;
    public static final int twitter_consumer_secret = 2131755315;
    public static final int undo = 2131755316;
    public static final int upgrade = 2131755317;
    public static final int v7_preference_off = 2131755318;
    public static final int v7_preference_on = 2131755319;
    public static final int video_dislikes_count = 2131755320;
    public static final int video_likes_count = 2131755321;
    public static final int video_published_on_date = 2131755322;
    public static final int video_views_count = 2131755323;
    /**
     * The highest ID in the table. Passing an int that no string resource defines to getString
     * makes Android throw Resources.NotFoundException rather than return null.
     */
    public static final int yt_data_api_key = 2131755324;
}
