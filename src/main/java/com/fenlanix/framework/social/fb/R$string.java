/*
 * Maps each string resource name to a fixed int identifier under type byte 0x10, starting at
 * 2131755008 (0x7F100000). The class has only public static final int constants, with no methods
 * or state. Each field identifies text stored in the resource table; it does not hold the text,
 * and an Android call that resolves string IDs, such as Context.getString, returns the current
 * text for it. Because the fields are compile-time constants, a class compiled against them keeps
 * the old number if a value here changes.
 */
package com.fenlanix.framework.social.fb;

/**
 * Declared final with only static members; fields are read through the class name.
 */
public final class R$string {
   /**
    * 2131755008 is 0x7F100000: package byte 0x7F, type byte 0x10 and entry 0. Every later value is
    * 0x7F10 followed by its entry index in the low 16 bits.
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
    * The abc_ entries run without a gap from entry 0 to entry 28 (0x1C), and action_fullscreen
    * continues at entry 29.
    */
   public static final int action_fullscreen = 2131755037;
   public static final int action_refresh = 2131755038;
   /**
    * Skips 2131755039 between action_refresh and action_share, so these neighbouring names are two
    * apart in value.
    */
   public static final int action_share = 2131755040;
   /**
    * The admob_ fields hold only resource identifiers. The application and unit strings they name
    * sit in the string table and are resolved when read, so editing those strings needs no change
    * here. Renaming a field, though, breaks every caller that uses the name.
    */
   public static final int admob_app_id = 2131755041;
   public static final int admob_banner_ad_unit_id = 2131755042;
   public static final int admob_interstitial_ad_unit_id = 2131755043;
   public static final int admob_native_ad_unit_id = 2131755044;
   public static final int admob_native_small_ad_unit_id = 2131755045;
   public static final int app_name = 2131755046;
   public static final int appbar_scrolling_view_behavior = 2131755047;
   /**
    * Skips 2131755048, so bottom_sheet_behavior is entry 41 (0x29).
    */
   public static final int bottom_sheet_behavior = 2131755049;
   public static final int button_buy = 2131755050;
   public static final int character_counter_pattern = 2131755051;
   /**
    * Skips 2131755052 and 2131755053, so com_facebook_device_auth_instructions is entry 46 (0x2E).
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
   /**
    * Skips 2131755069 inside the com_facebook_ run, so com_facebook_send_button_text is entry 62
    * (0x3E), two above the field before it.
    */
   public static final int com_facebook_send_button_text = 2131755070;
   public static final int com_facebook_share_button_text = 2131755071;
   public static final int com_facebook_smart_device_instructions = 2131755072;
   public static final int com_facebook_smart_device_instructions_or = 2131755073;
   public static final int com_facebook_smart_login_confirmation_cancel = 2131755074;
   public static final int com_facebook_smart_login_confirmation_continue_as = 2131755075;
   public static final int com_facebook_smart_login_confirmation_title = 2131755076;
   public static final int com_facebook_tooltip_default = 2131755077;
   /**
    * The common_google_play_services_ entries run with no gap from 2131755078 to 2131755092,
    * fifteen consecutive values.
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
   /**
    * Skips 2131755096, so description_premium_unlocker is entry 89 (0x59).
    */
   public static final int description_premium_unlocker = 2131755097;
   /**
    * Skips the four values 2131755098 to 2131755101.
    */
   public static final int doublepress_to_exit = 2131755102;
   public static final int drawer_close = 2131755103;
   public static final int drawer_open = 2131755104;
   /**
    * Skips 2131755105 and 2131755106.
    */
   public static final int error_view_oops = 2131755107;
   public static final int error_view_retry = 2131755108;
   public static final int expand_button_title = 2131755109;
   /**
    * facebook_access_token and facebook_app_id, like the twitter_ and yt_ fields further down,
    * hold only identifiers; whatever text those resources contain is not in this class.
    */
   public static final int facebook_access_token = 2131755110;
   public static final int facebook_app_id = 2131755111;
   /**
    * Skips the three values 2131755112 to 2131755114.
    */
   public static final int fcm_fallback_notification_channel_label = 2131755115;
   public static final int filter = 2131755116;
   /**
    * Skips the three values 2131755117 to 2131755119.
    */
   public static final int format_launching_video = 2131755120;
   public static final int format_playstore_url_http = 2131755121;
   public static final int format_playstore_url_market = 2131755122;
   /**
    * Skips 2131755123 and 2131755124.
    */
   public static final int format_text_checkout_app = 2131755125;
   /**
    * Fifteen values, 2131755126 to 2131755140, have no field before the mdtp_ block. mdtp_am is
    * entry 133 (0x85), and the block runs without a gap to mdtp_year_picker_description at entry
    * 168 (0xA8).
    */
   public static final int mdtp_am = 2131755141;
   /**
    * Several mdtp_ names such as this one describe numbers but are declared as string resources.
    * getString on them returns text, which a caller must parse before using it as a number.
    */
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
    * Skips the nine values 2131755177 to 2131755185.
    */
   public static final int menu_open_in_youtube = 2131755186;
   /**
    * Skips the twenty values 2131755187 to 2131755206, so
    * message_dialog_billing_service_unavailable is entry 199 (0xC7).
    */
   public static final int message_dialog_billing_service_unavailable = 2131755207;
   public static final int messenger_send_button_text = 2131755208;
   /**
    * Skips 2131755209 and 2131755210.
    */
   public static final int password_toggle_content_description = 2131755211;
   public static final int path_password_eye = 2131755212;
   public static final int path_password_eye_mask_strike_through = 2131755213;
   public static final int path_password_eye_mask_visible = 2131755214;
   public static final int path_password_strike_through = 2131755215;
   /**
    * This is the widest gap in the class: the 52 values 2131755216 to 2131755267 have no field, so
    * rater_dialog_button_later is entry 260 (0x104).
    */
   public static final int rater_dialog_button_later = 2131755268;
   public static final int rater_dialog_button_ok = 2131755269;
   public static final int rater_dialog_button_sorry = 2131755270;
   public static final int rater_dialog_message_html = 2131755271;
   public static final int rater_dialog_title = 2131755272;
   /**
    * Skips 2131755273 after rater_dialog_title; the seven values that follow are consecutive.
    */
   public static final int s1 = 2131755274;
   public static final int s2 = 2131755275;
   public static final int s3 = 2131755276;
   public static final int s4 = 2131755277;
   public static final int s5 = 2131755278;
   public static final int s6 = 2131755279;
   public static final int s7 = 2131755280;
   /**
    * Skips 2131755281, so search_hint is entry 274 (0x112).
    */
   public static final int search_hint = 2131755282;
   public static final int search_menu_title = 2131755283;
   /**
    * Skips the four values 2131755284 to 2131755287.
    */
   public static final int social_handle_name_format = 2131755288;
   /**
    * Skips the four values 2131755289 to 2131755292.
    */
   public static final int status_bar_notification_info_overflow = 2131755293;
   public static final int summary_collapsed_preference_list = 2131755294;
   public static final int text_launching_facebook = 2131755295;
   public static final int text_launching_twitter = 2131755296;
   public static final int text_list_empty = 2131755297;
   public static final int text_na = 2131755298;
   public static final int text_premium_upgrade = 2131755299;
   /**
    * Skips 2131755300 and 2131755301.
    */
   public static final int text_wait_while_loading_media = 2131755302;
   /**
    * Skips 2131755303.
    */
   public static final int title_dialog_billing_service_unavailable = 2131755304;
   /**
    * Skips 2131755305.
    */
   public static final int title_error_default = 2131755306;
   public static final int title_loading = 2131755307;
   public static final int title_sharing_via = 2131755308;
   /**
    * Skips the five values 2131755309 to 2131755313. The twitter_ fields hold identifiers only,
    * not the key or secret text.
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
    * This is the highest value in the class: 2131755324 is 0x7F10013C, entry index 316.
    */
   public static final int yt_data_api_key = 2131755324;
}
