package com.dranoro.rrcd;

/**
 * Every value here has the form 0x7f02xxxx, where type byte 0x02 marks drawables. Entry indices
 * are counted separately for each type, so 0x7f020000 here and 0x7f080000 in the dimension table
 * share entry 0 but name different resources. The type byte is part of every lookup, so an id from
 * one table cannot be used in place of an id from the other.
 */
public final class R$drawable {
    /**
     * From here to xpro_map the entries run in name order, one step each, from 0x000 to 0x12e.
     * That adds up to 304 drawables once the single out-of-order entry 0x12f is counted.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f020000;
    public static final int abc_btn_borderless_material = 0x7f020001;
    public static final int abc_btn_check_material = 0x7f020002;
    /**
     * The _000 and _015 pair get consecutive ids, 0x003 and 0x004. That adjacency comes only from
     * their names sorting next to each other. Any new drawable whose name falls between them would
     * shift every later id, so code should reference each frame by its own field and never by
     * offset arithmetic from the first one.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f020003;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f020004;
    public static final int abc_btn_default_mtrl_shape = 0x7f020005;
    public static final int abc_btn_radio_material = 0x7f020006;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f020007;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f020008;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 0x7f020009;
    public static final int abc_btn_rating_star_on_mtrl_alpha = 0x7f02000a;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f02000b;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f02000c;
    public static final int abc_cab_background_internal_bg = 0x7f02000d;
    public static final int abc_cab_background_top_material = 0x7f02000e;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f02000f;
    public static final int abc_dialog_material_background_dark = 0x7f020010;
    public static final int abc_dialog_material_background_light = 0x7f020011;
    public static final int abc_edit_text_material = 0x7f020012;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 0x7f020013;
    public static final int abc_ic_clear_mtrl_alpha = 0x7f020014;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f020015;
    public static final int abc_ic_go_search_api_mtrl_alpha = 0x7f020016;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f020017;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f020018;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 0x7f020019;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f02001a;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f02001b;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f02001c;
    public static final int abc_ic_search_api_mtrl_alpha = 0x7f02001d;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 0x7f02001e;
    public static final int abc_item_background_holo_dark = 0x7f02001f;
    public static final int abc_item_background_holo_light = 0x7f020020;
    public static final int abc_list_divider_mtrl_alpha = 0x7f020021;
    public static final int abc_list_focused_holo = 0x7f020022;
    public static final int abc_list_longpressed_holo = 0x7f020023;
    public static final int abc_list_pressed_holo_dark = 0x7f020024;
    public static final int abc_list_pressed_holo_light = 0x7f020025;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f020026;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f020027;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f020028;
    public static final int abc_list_selector_disabled_holo_light = 0x7f020029;
    public static final int abc_list_selector_holo_dark = 0x7f02002a;
    public static final int abc_list_selector_holo_light = 0x7f02002b;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f02002c;
    public static final int abc_popup_background_mtrl_mult = 0x7f02002d;
    public static final int abc_ratingbar_full_material = 0x7f02002e;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f02002f;
    public static final int abc_spinner_textfield_background_material = 0x7f020030;
    public static final int abc_switch_thumb_material = 0x7f020031;
    public static final int abc_switch_track_mtrl_alpha = 0x7f020032;
    public static final int abc_tab_indicator_material = 0x7f020033;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f020034;
    public static final int abc_text_cursor_mtrl_alpha = 0x7f020035;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f020036;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f020037;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f020038;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f020039;
    public static final int abc_textfield_search_material = 0x7f02003a;
    public static final int add_word_icon = 0x7f02003b;
    public static final int album_selected = 0x7f02003c;
    public static final int amaro_map = 0x7f02003d;
    public static final int app_start_image = 0x7f02003e;
    public static final int arraw_down_icon = 0x7f02003f;
    public static final int arrow = 0x7f020040;
    public static final int auth_cb = 0x7f020041;
    public static final int auth_follow_bg = 0x7f020042;
    public static final int auth_follow_cb_chd = 0x7f020043;
    public static final int auth_follow_cb_unc = 0x7f020044;
    public static final int auth_title_back = 0x7f020045;
    public static final int back_icon = 0x7f020046;
    public static final int back_orange_icon = 0x7f020047;
    public static final int back_round_icon = 0x7f020048;
    public static final int back_white_icon = 0x7f020049;
    public static final int big_default_image = 0x7f02004a;
    public static final int blackboard = 0x7f02004b;
    public static final int blue_mark_shape = 0x7f02004c;
    public static final int blue_point = 0x7f02004d;
    public static final int bottom_border = 0x7f02004e;
    public static final int brannan_blowout = 0x7f02004f;
    public static final int brannan_contrast = 0x7f020050;
    public static final int brannan_luma = 0x7f020051;
    public static final int brannan_process = 0x7f020052;
    public static final int brannan_screen = 0x7f020053;
    public static final int btn_back = 0x7f020054;
    public static final int btn_back_nor = 0x7f020055;
    public static final int btn_back_pre = 0x7f020056;
    public static final int button_selector = 0x7f020057;
    public static final int cb_checked = 0x7f020058;
    public static final int cb_drw = 0x7f020059;
    public static final int cb_uncheck = 0x7f02005a;
    public static final int classic_platform_corners_bg = 0x7f02005b;
    public static final int collect_btn_border = 0x7f02005c;
    public static final int comment_list_selector = 0x7f02005d;
    public static final int content_expand_selector = 0x7f02005e;
    public static final int copy_btn_selector = 0x7f02005f;
    public static final int corners_bg = 0x7f020060;
    public static final int custom_alert_button = 0x7f020061;
    public static final int custom_alert_shape = 0x7f020062;
    public static final int custom_listview_progressbar_bg = 0x7f020063;
    public static final int custom_listview_refresh_header = 0x7f020064;
    /**
     * Field names copy the resource names exactly, digits and underscores included. Renaming a
     * field without renaming the matching resource leaves the two out of step.
     */
    public static final int default_200_320 = 0x7f020065;
    public static final int default_640_135 = 0x7f020066;
    public static final int default_720_1280 = 0x7f020067;
    public static final int default_icon = 0x7f020068;
    public static final int delete = 0x7f020069;
    public static final int delete_word_icon = 0x7f02006a;
    public static final int dl_icon = 0x7f02006b;
    public static final int download_icon = 0x7f02006c;
    public static final int earlybird_blowout = 0x7f02006d;
    public static final int earlybird_curves = 0x7f02006e;
    public static final int earlybird_map = 0x7f02006f;
    public static final int earlybird_overlay_map = 0x7f020070;
    public static final int edge_burn = 0x7f020071;
    public static final int edittext_back = 0x7f020072;
    public static final int edittext_border_setting = 0x7f020073;
    public static final int hefe_gradient_map = 0x7f020074;
    public static final int hefe_map = 0x7f020075;
    public static final int hefe_metal = 0x7f020076;
    public static final int hefe_soft_light = 0x7f020077;
    public static final int home_logo = 0x7f020078;
    public static final int home_my_word_icon = 0x7f020079;
    public static final int home_news_content_border = 0x7f02007a;
    public static final int home_news_time_border = 0x7f02007b;
    public static final int home_record_icon = 0x7f02007c;
    public static final int home_resource_border = 0x7f02007d;
    public static final int home_script_icon = 0x7f02007e;
    public static final int home_translate_icon = 0x7f02007f;
    public static final int home_user_sign_icon = 0x7f020080;
    public static final int hudson_background = 0x7f020081;
    public static final int hudson_map = 0x7f020082;
    public static final int ic_launcher = 0x7f020083;
    public static final int ic_star_empty = 0x7f020084;
    public static final int ic_star_fill = 0x7f020085;
    public static final int icon_album_triangle = 0x7f020086;
    public static final int icon_photo_close = 0x7f020087;
    public static final int icon_take_photo = 0x7f020088;
    public static final int image_loading_bg_light = 0x7f020089;
    public static final int img_cancel = 0x7f02008a;
    public static final int inkwell_map = 0x7f02008b;
    public static final int kelvin_map = 0x7f02008c;
    public static final int layout_boader = 0x7f02008d;
    public static final int light_blue_point = 0x7f02008e;
    public static final int like_icon = 0x7f02008f;
    public static final int list_item_first_normal = 0x7f020090;
    public static final int list_item_last_normal = 0x7f020091;
    public static final int list_item_middle_normal = 0x7f020092;
    public static final int list_item_single_normal = 0x7f020093;
    public static final int list_view_selector = 0x7f020094;
    public static final int logo_qq = 0x7f020095;
    public static final int logo_qzone = 0x7f020096;
    public static final int logo_shortmessage = 0x7f020097;
    public static final int logo_sinaweibo = 0x7f020098;
    public static final int logo_wechat = 0x7f020099;
    public static final int logo_wechatfavorite = 0x7f02009a;
    public static final int logo_wechatmoments = 0x7f02009b;
    public static final int lomo_map = 0x7f02009c;
    public static final int mail_icon = 0x7f02009d;
    public static final int menu_discover_default_icon = 0x7f02009e;
    public static final int menu_discover_selected_icon = 0x7f02009f;
    public static final int menu_home_default_icon = 0x7f0200a0;
    public static final int menu_home_selected_icon = 0x7f0200a1;
    public static final int menu_my_default_icon = 0x7f0200a2;
    public static final int menu_my_selected_icon = 0x7f0200a3;
    public static final int mi_download_selector = 0x7f0200a4;
    public static final int mi_icon = 0x7f0200a5;
    public static final int more_icon = 0x7f0200a6;
    public static final int my_backgroud = 0x7f0200a7;
    public static final int my_level_icon = 0x7f0200a8;
    public static final int my_opera_icon = 0x7f0200a9;
    public static final int my_record_icon = 0x7f0200aa;
    public static final int my_setting_icon = 0x7f0200ab;
    public static final int my_translate_icon = 0x7f0200ac;
    public static final int my_word_icon = 0x7f0200ad;
    public static final int nashville_map = 0x7f0200ae;
    public static final int nblowout = 0x7f0200af;
    public static final int nmap = 0x7f0200b0;
    /**
     * This entry is the only one that breaks name order. Its value 0x12f is the highest drawable
     * index, yet it sits between nmap (0x0b0) and overlay_map (0x0b1). Any check that treats a
     * range of ids as a range of names will miss it or include the wrong neighbours.
     */
    public static final int notification_template_icon_bg = 0x7f02012f;
    public static final int overlay_map = 0x7f0200b1;
    public static final int password_icon = 0x7f0200b2;
    public static final int photo_default_bg_small = 0x7f0200b3;
    public static final int pic_dir = 0x7f0200b4;
    public static final int pin = 0x7f0200b5;
    public static final int play_icon = 0x7f0200b6;
    public static final int plus_icon = 0x7f0200b7;
    public static final int pointer = 0x7f0200b8;
    public static final int radio_button = 0x7f0200b9;
    public static final int radio_button_selected = 0x7f0200ba;
    public static final int radio_button_unselected = 0x7f0200bb;
    public static final int radio_default_icon = 0x7f0200bc;
    public static final int radio_selected_icon = 0x7f0200bd;
    public static final int rating_empty_icon = 0x7f0200be;
    public static final int rating_fill_icon = 0x7f0200bf;
    public static final int resource_category_button_default_shape = 0x7f0200c0;
    public static final int resource_category_button_selected_shape = 0x7f0200c1;
    public static final int resource_link_icon = 0x7f0200c2;
    public static final int resource_search_icon = 0x7f0200c3;
    public static final int right_arrow_icon = 0x7f0200c4;
    public static final int rise_map = 0x7f0200c5;
    public static final int round_border = 0x7f0200c6;
    public static final int round_btn_selector = 0x7f0200c7;
    public static final int round_button_selector = 0x7f0200c8;
    public static final int search_white_icon = 0x7f0200c9;
    public static final int season_icon = 0x7f0200ca;
    public static final int select_photo_default = 0x7f0200cb;
    public static final int select_photo_selected = 0x7f0200cc;
    public static final int sex_icon = 0x7f0200cd;
    public static final int share_btn_selector = 0x7f0200ce;
    public static final int share_click_icon = 0x7f0200cf;
    public static final int share_default_icon = 0x7f0200d0;
    public static final int sharesdk_unchecked = 0x7f0200d1;
    public static final int sidebar_titlt_back = 0x7f0200d2;
    public static final int sierra_map = 0x7f0200d3;
    public static final int sierra_vignette = 0x7f0200d4;
    public static final int sign_btn_selector = 0x7f0200d5;
    public static final int sign_button_default = 0x7f0200d6;
    public static final int sign_button_selector = 0x7f0200d7;
    public static final int sign_icon = 0x7f0200d8;
    public static final int sign_in_background = 0x7f0200d9;
    public static final int sign_in_cancel_icon = 0x7f0200da;
    public static final int sign_in_logo = 0x7f0200db;
    public static final int sign_in_qq_icon = 0x7f0200dc;
    public static final int sign_in_triangle_icon = 0x7f0200dd;
    public static final int sign_in_wechat_icon = 0x7f0200de;
    public static final int sign_in_weibo_icon = 0x7f0200df;
    public static final int signin_button = 0x7f0200e0;
    public static final int signup_button = 0x7f0200e1;
    public static final int silder_title_bg = 0x7f0200e2;
    public static final int skip_round_btn_selector = 0x7f0200e3;
    public static final int skyblue_actionbar_back_btn = 0x7f0200e4;
    public static final int skyblue_actionbar_ok_btn = 0x7f0200e5;
    public static final int skyblue_editpage_bg = 0x7f0200e6;
    public static final int skyblue_editpage_close = 0x7f0200e7;
    public static final int skyblue_editpage_divider = 0x7f0200e8;
    public static final int skyblue_editpage_image_bg = 0x7f0200e9;
    public static final int skyblue_editpage_image_remove = 0x7f0200ea;
    public static final int skyblue_logo_qq = 0x7f0200eb;
    public static final int skyblue_logo_qq_checked = 0x7f0200ec;
    public static final int skyblue_logo_qzone = 0x7f0200ed;
    public static final int skyblue_logo_qzone_checked = 0x7f0200ee;
    public static final int skyblue_logo_sinaweibo = 0x7f0200ef;
    public static final int skyblue_logo_sinaweibo_checked = 0x7f0200f0;
    public static final int skyblue_logo_wechat = 0x7f0200f1;
    public static final int skyblue_logo_wechat_checked = 0x7f0200f2;
    public static final int skyblue_logo_wechatfavorite = 0x7f0200f3;
    public static final int skyblue_logo_wechatfavorite_checked = 0x7f0200f4;
    public static final int skyblue_logo_wechatmoments = 0x7f0200f5;
    public static final int skyblue_logo_wechatmoments_checked = 0x7f0200f6;
    public static final int skyblue_platform_checked = 0x7f0200f7;
    public static final int skyblue_platform_checked_disabled = 0x7f0200f8;
    public static final int skyblue_platform_list_item = 0x7f0200f9;
    public static final int skyblue_platform_list_item_selected = 0x7f0200fa;
    public static final int skyblue_platform_list_selector = 0x7f0200fb;
    public static final int sliding_menu_right_shadow = 0x7f0200fc;
    public static final int soft_light = 0x7f0200fd;
    public static final int sound_icon = 0x7f0200fe;
    public static final int ssdk_auth_title_back = 0x7f0200ff;
    public static final int ssdk_back_arr = 0x7f020100;
    public static final int ssdk_logo = 0x7f020101;
    public static final int ssdk_oks_ptr_ptr = 0x7f020102;
    public static final int ssdk_oks_shake_to_share_back = 0x7f020103;
    public static final int ssdk_oks_yaoyiyao = 0x7f020104;
    public static final int ssdk_title_div = 0x7f020105;
    public static final int sub_comment_wrap = 0x7f020106;
    public static final int subtitle_divider_line = 0x7f020107;
    public static final int sutro_curves = 0x7f020108;
    public static final int sutro_edge_burn = 0x7f020109;
    public static final int sutro_metal = 0x7f02010a;
    public static final int svprogresshud_bg = 0x7f02010b;
    public static final int take_camera = 0x7f02010c;
    public static final int task_done_icon = 0x7f02010d;
    public static final int task_not_done_icon = 0x7f02010e;
    public static final int textview_border = 0x7f02010f;
    public static final int time_icon = 0x7f020110;
    public static final int title_back = 0x7f020111;
    public static final int title_black_bg = 0x7f020112;
    public static final int title_border_left_default = 0x7f020113;
    public static final int title_border_left_selected = 0x7f020114;
    public static final int title_border_right_default = 0x7f020115;
    public static final int title_border_right_selected = 0x7f020116;
    public static final int title_shadow = 0x7f020117;
    public static final int toaster_color_shift = 0x7f020118;
    public static final int toaster_curves = 0x7f020119;
    public static final int toaster_metal = 0x7f02011a;
    public static final int toaster_overlay_map_warm = 0x7f02011b;
    public static final int toaster_soft_light = 0x7f02011c;
    public static final int top_bar_button_selector = 0x7f02011d;
    public static final int translate_white_border = 0x7f02011e;
    public static final int user_backgound_image = 0x7f02011f;
    public static final int user_group_border = 0x7f020120;
    public static final int user_sign_bg = 0x7f020121;
    public static final int valencia_gradient_map = 0x7f020122;
    public static final int valencia_map = 0x7f020123;
    public static final int vignette_map = 0x7f020124;
    /**
     * The double underscore in vpi__ is part of the resource name as it stands, and every field in
     * this group keeps it. The seven ids run from 0x125 to 0x12b.
     */
    public static final int vpi__tab_indicator = 0x7f020125;
    public static final int vpi__tab_selected_focused_holo = 0x7f020126;
    public static final int vpi__tab_selected_holo = 0x7f020127;
    public static final int vpi__tab_selected_pressed_holo = 0x7f020128;
    public static final int vpi__tab_unselected_focused_holo = 0x7f020129;
    public static final int vpi__tab_unselected_holo = 0x7f02012a;
    public static final int vpi__tab_unselected_pressed_holo = 0x7f02012b;
    public static final int walden_map = 0x7f02012c;
    public static final int welcome = 0x7f02012d;
    /**
     * xpro_map is last by name but not by value: its 0x12e is one below the 0x12f held by
     * notification_template_icon_bg. Code that takes the last listed field as the upper bound of
     * the drawable ids would miss that entry.
     */
    public static final int xpro_map = 0x7f02012e;
}
