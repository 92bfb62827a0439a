/*
 * Maps drawable names to fixed int values through 511 public static final int fields; the only
 * other member is a private constructor. Code elsewhere reads a field by name and passes the int
 * on, and nothing here is computed or changed at run time, so there is no shared mutable state and
 * no call order to respect. Every value shares the high half 0x7f08, and the values rise strictly
 * from the first field to the last, so no two names hold the same int. Each field is a
 * compile-time constant, so javac copies its value into the classes that read it.
 */
package com.pririvex.web;

/**
 * Being final with only a private constructor, the class can be neither subclassed nor
 * instantiated from outside. Its fields are reached only through static access as R$drawable.name,
 * and the name is written with the dollar sign exactly as declared.
 */
public final class R$drawable {
  /**
   * Holds the smallest value in the list, 0x7f080007. The literal initializer makes this a
   * constant variable, so a class that reads it gets 0x7f080007 compiled into its own bytecode.
   * Editing the value here has no effect on that class until it is recompiled too. The leading
   * byte 0x7f is below 0x80, so this value and every other one here is a positive int that fits
   * without a long suffix.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

  /**
   * This value is the previous one plus one, 0x7f080007 + 1 = 0x7f080008. Steps of one continue
   * down to abc_vector_test at 0x7f080055, which gives 0x55 - 0x07 + 1 = 79 fields with no hole.
   * Later runs break, so code must not move from one name to the next by adding one to an int.
   */
  public static final int abc_action_bar_item_background_material = 0x7f080008;

  public static final int abc_btn_borderless_material = 0x7f080009;

  public static final int abc_btn_check_material = 0x7f08000a;

  public static final int abc_btn_check_material_anim = 0x7f08000b;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;

  public static final int abc_btn_colored_material = 0x7f08000e;

  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;

  public static final int abc_btn_radio_material = 0x7f080010;

  public static final int abc_btn_radio_material_anim = 0x7f080011;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;

  public static final int abc_cab_background_internal_bg = 0x7f080016;

  public static final int abc_cab_background_top_material = 0x7f080017;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;

  public static final int abc_control_background_material = 0x7f080019;

  public static final int abc_dialog_material_background = 0x7f08001a;

  public static final int abc_edit_text_material = 0x7f08001b;

  public static final int abc_ic_ab_back_material = 0x7f08001c;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;

  public static final int abc_ic_clear_material = 0x7f08001e;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;

  public static final int abc_ic_go_search_api_material = 0x7f080020;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;

  public static final int abc_ic_menu_overflow_material = 0x7f080023;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;

  public static final int abc_ic_search_api_material = 0x7f080027;

  public static final int abc_ic_voice_search_api_material = 0x7f080028;

  public static final int abc_item_background_holo_dark = 0x7f080029;

  public static final int abc_item_background_holo_light = 0x7f08002a;

  public static final int abc_list_divider_material = 0x7f08002b;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;

  public static final int abc_list_focused_holo = 0x7f08002d;

  public static final int abc_list_longpressed_holo = 0x7f08002e;

  public static final int abc_list_pressed_holo_dark = 0x7f08002f;

  public static final int abc_list_pressed_holo_light = 0x7f080030;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080034;

  public static final int abc_list_selector_holo_dark = 0x7f080035;

  public static final int abc_list_selector_holo_light = 0x7f080036;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;

  public static final int abc_popup_background_mtrl_mult = 0x7f080038;

  public static final int abc_ratingbar_indicator_material = 0x7f080039;

  public static final int abc_ratingbar_material = 0x7f08003a;

  public static final int abc_ratingbar_small_material = 0x7f08003b;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;

  public static final int abc_seekbar_thumb_material = 0x7f080041;

  public static final int abc_seekbar_tick_mark_material = 0x7f080042;

  public static final int abc_seekbar_track_material = 0x7f080043;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;

  public static final int abc_spinner_textfield_background_material = 0x7f080045;

  public static final int abc_star_black_48dp = 0x7f080046;

  public static final int abc_star_half_black_48dp = 0x7f080047;

  public static final int abc_switch_thumb_material = 0x7f080048;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080049;

  public static final int abc_tab_indicator_material = 0x7f08004a;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;

  public static final int abc_text_cursor_material = 0x7f08004c;

  public static final int abc_text_select_handle_left_mtrl = 0x7f08004d;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f08004e;

  public static final int abc_text_select_handle_right_mtrl = 0x7f08004f;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;

  public static final int abc_textfield_search_material = 0x7f080054;

  /**
   * abc_vector_test is the last field of the unbroken opening run.
   * account_coupon_list_item_pressed_bg continues it at 0x7f080056, so 80 consecutive values come
   * before the first skipped one.
   */
  public static final int abc_vector_test = 0x7f080055;

  public static final int account_coupon_list_item_pressed_bg = 0x7f080056;

  /**
   * First hole in the sequence: the previous field is 0x7f080056 and this one is 0x7f080058, so
   * 0x7f080057 belongs to no name here. A loop over ints in this range would reach a value with no
   * field behind it, so look values up by name.
   */
  public static final int add_child_arrow = 0x7f080058;

  public static final int add_child_bg = 0x7f080059;

  public static final int add_child_camera = 0x7f08005a;

  /**
   * add_child_camera is 0x7f08005a and this field is 0x7f08005c, so 0x7f08005b is skipped. The
   * distance between two neighbouring names cannot be assumed to be one.
   */
  public static final int add_child_choice_head_shape = 0x7f08005c;

  public static final int add_child_circle = 0x7f08005d;

  public static final int add_child_head_icon = 0x7f08005e;

  /**
   * One more single skip: add_child_head_icon ends at 0x7f08005e and this field is 0x7f080060,
   * leaving 0x7f08005f unnamed.
   */
  public static final int add_child_photo = 0x7f080060;

  /**
   * Four values, 0x7f080061 through 0x7f080064, lie between add_child_photo at 0x7f080060 and this
   * field at 0x7f080065.
   */
  public static final int ai_close = 0x7f080065;

  public static final int ai_close_red = 0x7f080066;

  /**
   * ai_close_red is 0x7f080066 and this field is 0x7f08006d, so 0x6d - 0x66 - 1 = 6 values carry
   * no name.
   */
  public static final int ai_icon_keyboard = 0x7f08006d;

  public static final int ai_icon_mic = 0x7f08006e;

  public static final int ai_icon_mic_cancel = 0x7f08006f;

  public static final int ai_keyboard_shape = 0x7f080070;

  public static final int ai_mic_shape = 0x7f080071;

  /**
   * 0x78 - 0x71 - 1 = 6 unnamed values lie between ai_mic_shape and this field.
   */
  public static final int ai_record_bg = 0x7f080078;

  public static final int ai_sound_gif = 0x7f08007b;

  public static final int ai_touch_bg2 = 0x7f08007f;

  /**
   * This field jumps 0x8a - 0x7f = 11 past ai_touch_bg2, so ten values are unnamed. The next four
   * fields then run from 0x7f08008a to 0x7f08008d with no hole.
   */
  public static final int anylayer_common_bg = 0x7f08008a;

  public static final int anylayer_common_bg_press_white = 0x7f08008b;

  public static final int anylayer_common_loading_rect = 0x7f08008c;

  public static final int anylayer_toast_bg = 0x7f08008d;

  public static final int audio_notification_logo = 0x7f08008e;

  public static final int audio_notification_logo1 = 0x7f08008f;

  public static final int audio_seekbar_progress_drawable = 0x7f080090;

  public static final int auth_code_close_icon = 0x7f080092;

  public static final int auth_icon_dialog_ciyuan = 0x7f080097;

  public static final int auth_icon_dialog_close = 0x7f080098;

  public static final int avd_hide_password = 0x7f080099;

  public static final int avd_show_password = 0x7f08009a;

  public static final int base_dialog_close = 0x7f08009b;

  public static final int baseline_close_24 = 0x7f08009d;

  /**
   * 0x7f08009e through 0x7f0800a3, six values, are skipped after baseline_close_24. From this
   * field to bg_common_yellow_10 the values step by one from 0xa4 to 0xad, giving ten fields in a
   * row.
   */
  public static final int bg_common_button_round = 0x7f0800a4;

  public static final int bg_common_gray = 0x7f0800a5;

  public static final int bg_common_white = 0x7f0800a6;

  public static final int bg_common_white_10 = 0x7f0800a7;

  public static final int bg_common_white_10_bottom = 0x7f0800a8;

  public static final int bg_common_white_10_stroke = 0x7f0800a9;

  public static final int bg_common_white_10_top = 0x7f0800aa;

  public static final int bg_common_white_24_bottom = 0x7f0800ab;

  public static final int bg_common_white_6 = 0x7f0800ac;

  public static final int bg_common_yellow_10 = 0x7f0800ad;

  /**
   * Three values, 0x7f0800ae to 0x7f0800b0, are skipped after bg_common_yellow_10.
   */
  public static final int bg_dialog_base_cancel = 0x7f0800b1;

  public static final int bg_dialog_select_sex = 0x7f0800b2;

  public static final int bg_error_exit = 0x7f0800b3;

  /**
   * 0xb9 - 0xb3 - 1 = 5 values, 0x7f0800b4 to 0x7f0800b8, lie unnamed after bg_error_exit.
   */
  public static final int bg_header_back = 0x7f0800b9;

  public static final int bg_image_big = 0x7f0800bb;

  public static final int bg_image_big_new = 0x7f0800bc;

  public static final int bg_image_big_white = 0x7f0800bd;

  public static final int bg_image_small = 0x7f0800be;

  public static final int bg_mine_add_child_top_bg = 0x7f0800c0;

  /**
   * Eight values, low bytes 0xc1 to 0xc8, separate bg_mine_add_child_top_bg at 0x7f0800c0 from
   * this field at 0x7f0800c9.
   */
  public static final int bg_red_dot = 0x7f0800c9;

  public static final int bg_save_image_normal = 0x7f0800ca;

  public static final int bg_save_image_pressed = 0x7f0800cb;

  public static final int bg_save_image_selector = 0x7f0800cc;

  /**
   * bg_save_image_selector is 0x7f0800cc and this field is 0x7f0800d3, so 0xd3 - 0xcc - 1 = 6
   * values are skipped.
   */
  public static final int bind_wx_logo = 0x7f0800d3;

  public static final int bind_wx_point = 0x7f0800d4;

  public static final int bottom_dialog_bg = 0x7f0800d7;

  public static final int bottom_ope_text_bg = 0x7f0800d8;

  public static final int bottom_small = 0x7f0800d9;

  public static final int bottom_view_bg = 0x7f0800da;

  public static final int bottom_whole = 0x7f0800db;

  public static final int btn_back_white = 0x7f0800dc;

  /**
   * The values strictly increase down the list, so no two fields are equal. All of them could
   * appear as case labels in one switch without a duplicate-label error, and because they are
   * constant expressions javac accepts them as labels. Compare them with == like any int.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0800dd;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800de;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800df;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800e0;

  public static final int btn_radio_off_mtrl = 0x7f0800e1;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800e2;

  public static final int btn_radio_on_mtrl = 0x7f0800e3;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800e4;

  public static final int button_checked = 0x7f0800e5;

  public static final int button_unchecked = 0x7f0800e6;

  public static final int center_control_view_bg = 0x7f0800e7;

  public static final int center_control_view_bg3 = 0x7f0800e8;

  public static final int center_error_btn_bg = 0x7f0800e9;

  /**
   * Two values, 0x7f0800ea and 0x7f0800eb, are skipped after center_error_btn_bg.
   */
  public static final int check_dialog_bg = 0x7f0800ec;

  /**
   * check_dialog_bg is 0x7f0800ec and this field is 0x7f0800f0, so three values are unnamed.
   */
  public static final int coupon_list_item_pressed_bg = 0x7f0800f0;

  /**
   * 0xf3 - 0xf0 - 1 = 2 values are skipped. From here to cucc_selector_button_cucc at 0x7f08010c
   * the values then climb by one.
   */
  public static final int ct_account_auth_goback_nomal = 0x7f0800f3;

  public static final int ct_account_auth_goback_press = 0x7f0800f4;

  public static final int ct_account_auth_goback_selector = 0x7f0800f5;

  public static final int ct_account_auth_loginbtn_disable = 0x7f0800f6;

  public static final int ct_account_auth_loginbtn_selector = 0x7f0800f7;

  public static final int ct_account_auth_privacy_checkbox = 0x7f0800f8;

  public static final int ct_account_auth_privacy_checked = 0x7f0800f9;

  public static final int ct_account_auth_privacy_uncheck = 0x7f0800fa;

  public static final int ct_account_brand_logo = 0x7f0800fb;

  public static final int ct_account_dialog_cancel_selector = 0x7f0800fc;

  public static final int ct_account_dialog_confirm_selector = 0x7f0800fd;

  public static final int ct_account_dialog_conner_bg = 0x7f0800fe;

  public static final int ct_account_login_loading = 0x7f0800ff;

  public static final int ct_account_login_loading_icon = 0x7f080100;

  public static final int ct_account_logo_circle_shade = 0x7f080101;

  public static final int ct_account_logo_corner_shade = 0x7f080102;

  public static final int ct_account_progressbar_gradient = 0x7f080103;

  public static final int ct_logo_image = 0x7f080104;

  public static final int cucc_login_bg = 0x7f080105;

  public static final int cucc_login_bg_ctc = 0x7f080106;

  public static final int cucc_login_bg_gray = 0x7f080107;

  public static final int cucc_oauth_anim_loading_dialog = 0x7f080108;

  public static final int cucc_oauth_cursor = 0x7f080109;

  public static final int cucc_oauth_loading_bg = 0x7f08010a;

  public static final int cucc_selector_button_ctc = 0x7f08010b;

  public static final int cucc_selector_button_cucc = 0x7f08010c;

  /**
   * Two values, 0x7f08010d and 0x7f08010e, are skipped after cucc_selector_button_cucc.
   */
  public static final int custom_dialog_bg = 0x7f08010f;

  public static final int custom_loading_dialog_bg = 0x7f080110;

  public static final int default_head = 0x7f080111;

  /**
   * default_head is 0x7f080111 and this field is 0x7f080113, so 0x7f080112 is unnamed.
   */
  public static final int design_bottom_navigation_item_background = 0x7f080113;

  public static final int design_fab_background = 0x7f080114;

  public static final int design_ic_visibility = 0x7f080115;

  public static final int design_ic_visibility_off = 0x7f080116;

  public static final int design_password_eye = 0x7f080117;

  public static final int design_snackbar_background = 0x7f080118;

  /**
   * 0x11b - 0x118 - 1 = 2 values are skipped after design_snackbar_background.
   */
  public static final int dialog_agreement_select = 0x7f08011b;

  public static final int dialog_agreement_unselect = 0x7f08011c;

  public static final int dialog_ai_bg = 0x7f08011d;

  /**
   * Nine values, 0x7f08011e to 0x7f080126, lie unused between dialog_ai_bg and this field.
   */
  public static final int drawable_common_one_key_login = 0x7f080127;

  public static final int dropdown_bt = 0x7f080128;

  public static final int env_btn_bg = 0x7f080129;

  /**
   * env_btn_bg is 0x7f080129 and this field is 0x7f080137, so 0x137 - 0x129 - 1 = 13 values are
   * skipped.
   */
  public static final int error_agree_bg = 0x7f080137;

  public static final int error_btn_bg = 0x7f080138;

  public static final int error_exit_bg = 0x7f080139;

  public static final int full_scree_pause = 0x7f08013a;

  public static final int full_scree_play = 0x7f08013b;

  /**
   * This field jumps 0x160 - 0x13b = 0x25 past full_scree_play, so 36 values from 0x7f08013c to
   * 0x7f08015f have no name here.
   */
  public static final int ic_activity_common_bg = 0x7f080160;

  public static final int ic_activity_common_bg_vertical = 0x7f080161;

  public static final int ic_ai_back = 0x7f080162;

  public static final int ic_arrow_drop_down_white_24dp = 0x7f080165;

  public static final int ic_baseline_chevron_right_24 = 0x7f08016e;

  public static final int ic_brightness = 0x7f080171;

  public static final int ic_check_white_18dp = 0x7f080172;

  public static final int ic_clock_black_24dp = 0x7f080173;

  public static final int ic_custom_content_loading = 0x7f080174;

  public static final int ic_custom_net_error = 0x7f080175;

  public static final int ic_custom_no_data = 0x7f080176;

  public static final int ic_custom_no_login_data = 0x7f080177;

  public static final int ic_custom_not_login = 0x7f080178;

  /**
   * Three values, 0x7f080179 to 0x7f08017b, are skipped after ic_custom_not_login.
   */
  public static final int ic_empty_dracula = 0x7f08017c;

  public static final int ic_empty_zhihu = 0x7f08017d;

  public static final int ic_eye_close = 0x7f08017f;

  public static final int ic_eye_open = 0x7f080180;

  public static final int ic_gif = 0x7f080183;

  public static final int ic_home_select = 0x7f080186;

  public static final int ic_icon_aiu_back = 0x7f080188;

  public static final int ic_image = 0x7f080189;

  public static final int ic_image_box_close = 0x7f08018a;

  public static final int ic_image_txt = 0x7f08018b;

  public static final int ic_image_txt1 = 0x7f08018c;

  public static final int ic_keyboard_black_24dp = 0x7f08018d;

  public static final int ic_ladder_arrow_down = 0x7f08018e;

  public static final int ic_ladder_arrow_up = 0x7f08018f;

  public static final int ic_ladder_cb_ase = 0x7f080190;

  public static final int ic_ladder_cb_aun = 0x7f080191;

  public static final int ic_ladder_cb_se = 0x7f080192;

  public static final int ic_ladder_exam = 0x7f080193;

  public static final int ic_lock_close = 0x7f080195;

  public static final int ic_lock_close1 = 0x7f080196;

  public static final int ic_lock_close_u = 0x7f080197;

  public static final int ic_lock_open = 0x7f080198;

  public static final int ic_lock_open1 = 0x7f080199;

  public static final int ic_lock_open_u = 0x7f08019a;

  /**
   * ic_lock_open_u is 0x7f08019a and this field is 0x7f0801a0, so 0x1a0 - 0x19a - 1 = 5 values are
   * unnamed.
   */
  public static final int ic_mine_avatar1 = 0x7f0801a0;

  public static final int ic_mtrl_checked_circle = 0x7f0801a4;

  public static final int ic_mtrl_chip_checked_black = 0x7f0801a5;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0801a6;

  public static final int ic_mtrl_chip_close_circle = 0x7f0801a7;

  public static final int ic_nav_top_tv = 0x7f0801a8;

  public static final int ic_nav_top_tv_u = 0x7f0801a9;

  public static final int ic_photo_camera_white_24dp = 0x7f0801aa;

  public static final int ic_play_circle_outline_white_48dp = 0x7f0801ab;

  public static final int ic_preview_radio_off = 0x7f0801ac;

  public static final int ic_preview_radio_on = 0x7f0801ad;

  /**
   * 0x1b1 - 0x1ad - 1 = 3 values, 0x7f0801ae to 0x7f0801b0, are skipped.
   */
  public static final int ic_teacher_coming = 0x7f0801b1;

  public static final int ic_video_loading_bar = 0x7f0801b2;

  public static final int ic_voice = 0x7f0801b3;

  public static final int ico_share = 0x7f0801b4;

  /**
   * ico_share is 0x7f0801b4 and this field is 0x7f0801bc, so seven values lie between them.
   */
  public static final int icon_ai_btn = 0x7f0801bc;

  public static final int icon_ai_btn_dark = 0x7f0801bd;

  public static final int icon_ai_btn_shine = 0x7f0801be;

  /**
   * This is the largest hole in the list. icon_ai_btn_shine holds 0x7f0801be and this field holds
   * 0x7f080296, so 0x296 - 0x1be - 1 = 215 values in between carry no name. An array sized by the
   * count of fields cannot be indexed by the low half of these ints, because the values reach well
   * past that count.
   */
  public static final int icon_arraw_buttom = 0x7f080296;

  public static final int icon_auth_btn_bg1 = 0x7f080297;

  public static final int icon_auth_close1 = 0x7f080298;

  public static final int icon_auth_dialog_bg = 0x7f080299;

  public static final int icon_auth_login_iv1 = 0x7f08029a;

  public static final int icon_auth_loginbtn = 0x7f08029b;

  public static final int icon_auth_phone = 0x7f08029c;

  public static final int icon_auth_title_iv = 0x7f08029d;

  public static final int icon_auth_wx = 0x7f08029e;

  public static final int icon_back = 0x7f08029f;

  public static final int icon_back_black = 0x7f0802a0;

  public static final int icon_back_new = 0x7f0802a1;

  public static final int icon_btn = 0x7f0802a2;

  /**
   * icon_btn is 0x7f0802a2 and this field is 0x7f0802ad, so ten values are unnamed.
   */
  public static final int icon_change_name_close = 0x7f0802ad;

  public static final int icon_clip_bg = 0x7f0802b9;

  public static final int icon_clip_bg1 = 0x7f0802ba;

  public static final int icon_clip_guanbi = 0x7f0802bb;

  public static final int icon_clip_queren = 0x7f0802bc;

  public static final int icon_clip_xuanzhuan = 0x7f0802bd;

  public static final int icon_close_dialog = 0x7f0802be;

  /**
   * 0x2cd - 0x2be - 1 = 14 values, 0x7f0802bf to 0x7f0802cc, are skipped after icon_close_dialog.
   */
  public static final int icon_delete = 0x7f0802cd;

  public static final int icon_dialog_close_black = 0x7f0802d2;

  public static final int icon_dialog_close_white = 0x7f0802d3;

  public static final int icon_go_login = 0x7f0802d4;

  public static final int icon_grade_item_select = 0x7f0802d5;

  public static final int icon_grade_item_title = 0x7f0802d6;

  public static final int icon_grade_item_unselect = 0x7f0802d7;

  /**
   * icon_grade_item_unselect is 0x7f0802d7 and this field is 0x7f0802ef, so 0x2ef - 0x2d7 - 1 = 23
   * values lie between them.
   */
  public static final int icon_interactive_nav_lock = 0x7f0802ef;

  public static final int icon_interactive_nav_playing = 0x7f0802f0;

  public static final int icon_interactive_nav_unlock = 0x7f0802f1;

  /**
   * Two values, 0x7f0802f2 and 0x7f0802f3, are skipped after icon_interactive_nav_unlock.
   */
  public static final int icon_login_btn_bg = 0x7f0802f4;

  public static final int icon_login_btn_bg1 = 0x7f0802f5;

  public static final int icon_login_title = 0x7f0802f6;

  public static final int icon_loginbg = 0x7f0802f7;

  public static final int icon_mine_back3 = 0x7f0802fe;

  /**
   * 27 values, 0x7f0802ff to 0x7f080319, are unnamed between icon_mine_back3 at 0x7f0802fe and
   * this field.
   */
  public static final int icon_mine_v1 = 0x7f08031a;

  public static final int icon_mine_v11 = 0x7f08031b;

  /**
   * icon_mine_v11 is 0x7f08031b and this field is 0x7f080321, so 0x321 - 0x31b - 1 = 5 values are
   * skipped.
   */
  public static final int icon_oval2_back = 0x7f080321;

  public static final int icon_oval_back = 0x7f080322;

  public static final int icon_permissionx_btn = 0x7f080325;

  public static final int icon_permissionx_top = 0x7f080326;

  public static final int icon_relogin_btn_bg = 0x7f08032a;

  public static final int icon_relogin_title = 0x7f08032b;

  public static final int icon_resume_login_btn = 0x7f08032c;

  public static final int icon_resume_login_title = 0x7f08032d;

  public static final int icon_select_avatar = 0x7f08032e;

  public static final int icon_select_sex_boy_checked = 0x7f08032f;

  public static final int icon_select_sex_boy_uncheck = 0x7f080330;

  public static final int icon_select_sex_flag = 0x7f080331;

  public static final int icon_select_sex_girl_checked = 0x7f080332;

  public static final int icon_select_sex_girl_uncheck = 0x7f080333;

  /**
   * Ten values, 0x7f080334 to 0x7f08033d, lie between icon_select_sex_girl_uncheck and this field.
   */
  public static final int icon_sound_pause = 0x7f08033e;

  public static final int icon_sound_play = 0x7f08033f;

  /**
   * icon_sound_play is 0x7f08033f and this field is 0x7f080357, so 0x357 - 0x33f - 1 = 23 values
   * are unnamed.
   */
  public static final int icon_userinfo_camera = 0x7f080357;

  public static final int icon_userinfo_youjiantou = 0x7f080358;

  public static final int icon_web_horizontal_back = 0x7f08035c;

  public static final int icon_yellow_back = 0x7f08035d;

  public static final int keyboard_edit_bg_shape = 0x7f08035f;

  public static final int keyboard_send = 0x7f080360;

  public static final int line_radio_button_selector = 0x7f080361;

  public static final int list_item_pressed_bg = 0x7f080362;

  public static final int live_drawable_toast_bg = 0x7f080363;

  public static final int live_end = 0x7f080364;

  public static final int live_error = 0x7f080365;

  public static final int live_net_error = 0x7f080366;

  public static final int live_not_start = 0x7f080367;

  public static final int live_transcoding = 0x7f080368;

  public static final int loading_bg = 0x7f080369;

  public static final int loading_logo = 0x7f08036a;

  public static final int lock_bg = 0x7f08036b;

  public static final int login_bg = 0x7f08036c;

  public static final int login_bg_ctc = 0x7f08036d;

  public static final int login_bg_gray = 0x7f08036e;

  public static final int login_close = 0x7f08036f;

  public static final int login_other_mobile = 0x7f080370;

  public static final int login_phone_logo = 0x7f080371;

  public static final int login_wx_logo = 0x7f080372;

  public static final int mask_bottom_text_shape = 0x7f080373;

  public static final int material_cursor_drawable = 0x7f080374;

  public static final int material_ic_calendar_black_24dp = 0x7f080375;

  public static final int material_ic_clear_black_24dp = 0x7f080376;

  public static final int material_ic_edit_black_24dp = 0x7f080377;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080378;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080379;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08037a;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08037b;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08037c;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08037d;

  public static final int mine_gudie_relay_shape = 0x7f080381;

  public static final int mine_gudie_text_shape = 0x7f080382;

  public static final int mine_guide_circlre = 0x7f080383;

  public static final int mine_guide_horn = 0x7f080384;

  public static final int mine_guide_line = 0x7f080385;

  /**
   * mine_guide_line is 0x7f080385 and this field is 0x7f080387, so 0x7f080386 is skipped. From
   * here to oauth_loading_bg the values run from 0x7f080387 to 0x7f0803a7 without a gap, 0x3a7 -
   * 0x387 + 1 = 33 fields.
   */
  public static final int mtrl_dialog_background = 0x7f080387;

  public static final int mtrl_dropdown_arrow = 0x7f080388;

  public static final int mtrl_ic_arrow_drop_down = 0x7f080389;

  public static final int mtrl_ic_arrow_drop_up = 0x7f08038a;

  public static final int mtrl_ic_cancel = 0x7f08038b;

  public static final int mtrl_ic_error = 0x7f08038c;

  public static final int mtrl_popupmenu_background = 0x7f08038d;

  public static final int mtrl_popupmenu_background_dark = 0x7f08038e;

  public static final int mtrl_tabs_default_indicator = 0x7f08038f;

  public static final int navigation_empty_icon = 0x7f080390;

  public static final int negative_button_bg = 0x7f080391;

  public static final int new_account_list_item_pressed_bg = 0x7f080392;

  public static final int next_music = 0x7f080393;

  public static final int normal_dialog_bg = 0x7f080394;

  public static final int normal_dialog_bg_normal = 0x7f080395;

  public static final int normal_dialog_bg_press = 0x7f080396;

  public static final int note_cancel = 0x7f080397;

  public static final int note_confirm = 0x7f080398;

  public static final int notification_action_background = 0x7f080399;

  public static final int notification_bg = 0x7f08039a;

  public static final int notification_bg_low = 0x7f08039b;

  public static final int notification_bg_low_normal = 0x7f08039c;

  public static final int notification_bg_low_pressed = 0x7f08039d;

  public static final int notification_bg_normal = 0x7f08039e;

  public static final int notification_bg_normal_pressed = 0x7f08039f;

  public static final int notification_icon_background = 0x7f0803a0;

  public static final int notification_template_icon_bg = 0x7f0803a1;

  public static final int notification_template_icon_low_bg = 0x7f0803a2;

  public static final int notification_tile_bg = 0x7f0803a3;

  public static final int notify_panel_notification_icon_bg = 0x7f0803a4;

  public static final int oauth_anim_loading_dialog = 0x7f0803a5;

  public static final int oauth_cursor = 0x7f0803a6;

  public static final int oauth_loading_bg = 0x7f0803a7;

  /**
   * Eight values, 0x7f0803a8 through 0x7f0803af, are skipped after oauth_loading_bg. This field
   * then opens a run of 15 consecutive values that ends at save_image_dialog_shape, 0x7f0803be.
   */
  public static final int permissionx_default_dialog_bg = 0x7f0803b0;

  public static final int permissionx_ic_alert = 0x7f0803b1;

  public static final int permissionx_ic_location = 0x7f0803b2;

  public static final int permissionx_ic_setting = 0x7f0803b3;

  public static final int permissionx_ic_storage = 0x7f0803b4;

  public static final int positive_button_bg = 0x7f0803b5;

  public static final int pre_music = 0x7f0803b6;

  public static final int progress_bar_bg = 0x7f0803b7;

  public static final int pull_arrow = 0x7f0803b8;

  public static final int qrcode_dialog_bg = 0x7f0803b9;

  public static final int qrcode_dialog_bg1 = 0x7f0803ba;

  public static final int record_loading = 0x7f0803bb;

  public static final int refresh_success = 0x7f0803bc;

  public static final int rich_oauth_root_bg = 0x7f0803bd;

  public static final int save_image_dialog_shape = 0x7f0803be;

  /**
   * Five values, 0x7f0803bf to 0x7f0803c3, are skipped after save_image_dialog_shape.
   */
  public static final int seekbar_progress_drawable = 0x7f0803c4;

  public static final int select_play_or_pause = 0x7f0803c8;

  public static final int select_play_or_pause_u = 0x7f0803c9;

  public static final int select_text_c1c1c1_fff = 0x7f0803cb;

  public static final int selector_button_ctc = 0x7f0803d0;

  public static final int selector_button_cucc = 0x7f0803d1;

  public static final int selector_cb_se = 0x7f0803d2;

  public static final int selector_cb_un = 0x7f0803d3;

  public static final int selector_common_button = 0x7f0803d4;

  public static final int selector_common_round_button = 0x7f0803d5;

  public static final int selector_dialog_agreement = 0x7f0803d6;

  public static final int selector_dialog_select_sex_btn = 0x7f0803d7;

  public static final int selector_eye = 0x7f0803d9;

  public static final int selector_ladder_cb = 0x7f0803da;

  public static final int selector_login_btn_code_font = 0x7f0803db;

  public static final int selector_login_button = 0x7f0803dc;

  public static final int selector_login_button111 = 0x7f0803dd;

  public static final int selector_login_button_font = 0x7f0803de;

  public static final int selector_phone_login_checkbox = 0x7f0803e1;

  public static final int selector_selct_avatar_bg = 0x7f0803e2;

  public static final int selector_setting_left_bg = 0x7f0803e3;

  public static final int setting_arrow = 0x7f0803e5;

  public static final int sex_choice_bg_shape = 0x7f0803e6;

  public static final int shadow = 0x7f0803e7;

  public static final int shadow2 = 0x7f0803e8;

  public static final int shape_activity_bottom_btn_bg = 0x7f0803e9;

  /**
   * shape_activity_bottom_btn_bg is 0x7f0803e9 and this field is 0x7f0803f3, so 0x3f3 - 0x3e9 - 1
   * = 9 values are unnamed.
   */
  public static final int shape_auth_btn_bg = 0x7f0803f3;

  public static final int shape_auth_dialog_login_bg = 0x7f0803f4;

  public static final int shape_auth_login_other_mobile = 0x7f0803f5;

  public static final int shape_bg_gray_corner = 0x7f0803f8;

  public static final int shape_bg_gray_corner_se = 0x7f0803f9;

  public static final int shape_bg_opencv_frame = 0x7f0803fa;

  public static final int shape_bg_white_corner2 = 0x7f0803fb;

  public static final int shape_bg_with_corner = 0x7f0803fd;

  public static final int shape_brightness_voice_bg = 0x7f080400;

  /**
   * Three values, 0x7f080401 to 0x7f080403, are skipped after shape_brightness_voice_bg. This
   * field begins an unbroken run of 20 fields that ends at shape_common_yellow_10, 0x7f080417.
   */
  public static final int shape_common_bg_vertical = 0x7f080404;

  public static final int shape_common_blue_8 = 0x7f080405;

  public static final int shape_common_button_round = 0x7f080406;

  public static final int shape_common_gray_button_round = 0x7f080407;

  public static final int shape_common_purple_17 = 0x7f080408;

  public static final int shape_common_round_button_disable = 0x7f080409;

  public static final int shape_common_white = 0x7f08040a;

  public static final int shape_common_white_10 = 0x7f08040b;

  public static final int shape_common_white_10_bottom = 0x7f08040c;

  public static final int shape_common_white_10_stroke = 0x7f08040d;

  public static final int shape_common_white_10_top = 0x7f08040e;

  public static final int shape_common_white_15 = 0x7f08040f;

  public static final int shape_common_white_15_0 = 0x7f080410;

  public static final int shape_common_white_20 = 0x7f080411;

  public static final int shape_common_white_21_top = 0x7f080412;

  public static final int shape_common_white_21_top_0 = 0x7f080413;

  public static final int shape_common_white_24 = 0x7f080414;

  public static final int shape_common_white_24_bottom = 0x7f080415;

  public static final int shape_common_white_6 = 0x7f080416;

  public static final int shape_common_yellow_10 = 0x7f080417;

  public static final int shape_dialog_base_ok_bg = 0x7f08041a;

  public static final int shape_dialog_select_sex_btn_disenabled = 0x7f08041c;

  public static final int shape_dialog_select_sex_btn_enabled = 0x7f08041d;

  public static final int shape_header_back = 0x7f080420;

  public static final int shape_kefu_bg_dashed_line = 0x7f080424;

  public static final int shape_login_button_false = 0x7f080425;

  public static final int shape_login_button_false1 = 0x7f080426;

  public static final int shape_login_input_bg = 0x7f080427;

  /**
   * Fifteen values, 0x7f080428 to 0x7f080436, fall between shape_login_input_bg and this field.
   */
  public static final int shape_selct_avatar_true_bg = 0x7f080437;

  public static final int shape_select_avatar_false_bg = 0x7f080438;

  public static final int shape_setting_left_false_bg = 0x7f080439;

  public static final int shape_setting_left_true_bg = 0x7f08043a;

  /**
   * shape_setting_left_true_bg is 0x7f08043a and this field is 0x7f080448, so 13 values are
   * skipped. Eight more follow before shape_userinfo_jump_bg at 0x7f080451.
   */
  public static final int shape_status_bar_bg = 0x7f080448;

  public static final int shape_userinfo_jump_bg = 0x7f080451;

  /**
   * This field jumps 0x473 - 0x451 = 0x22, leaving 33 values unnamed. From here to
   * umcsdk_uncheck_image the values climb by one for 31 fields, from 0x7f080473 to 0x7f080491.
   */
  public static final int test_custom_background = 0x7f080473;

  public static final int test_level_drawable = 0x7f080474;

  public static final int testpic = 0x7f080475;

  public static final int text_dialog_btn_false = 0x7f080476;

  public static final int text_dialog_btn_true = 0x7f080477;

  public static final int text_dialog_btn_true_new = 0x7f080478;

  public static final int text_dialog_gradual_change = 0x7f080479;

  public static final int toast_bg = 0x7f08047a;

  public static final int tooltip_frame_dark = 0x7f08047b;

  public static final int tooltip_frame_light = 0x7f08047c;

  public static final int top_view_bg = 0x7f08047d;

  public static final int training_dialog_btn_bg = 0x7f08047e;

  public static final int umcsdk_check_image = 0x7f08047f;

  public static final int umcsdk_exception_bg = 0x7f080480;

  public static final int umcsdk_exception_icon = 0x7f080481;

  public static final int umcsdk_get_smscode_btn_bg = 0x7f080482;

  public static final int umcsdk_load_complete_w = 0x7f080483;

  public static final int umcsdk_load_dot_white = 0x7f080484;

  public static final int umcsdk_login_btn_bg = 0x7f080485;

  public static final int umcsdk_login_btn_normal = 0x7f080486;

  public static final int umcsdk_login_btn_press = 0x7f080487;

  public static final int umcsdk_login_btn_unable = 0x7f080488;

  public static final int umcsdk_mobile_logo = 0x7f080489;

  public static final int umcsdk_return_bg = 0x7f08048a;

  public static final int umcsdk_return_nowbg = 0x7f08048b;

  public static final int umcsdk_shape_input = 0x7f08048c;

  public static final int umcsdk_sms_normal = 0x7f08048d;

  public static final int umcsdk_sms_press = 0x7f08048e;

  public static final int umcsdk_sms_unable = 0x7f08048f;

  public static final int umcsdk_toast_bg = 0x7f080490;

  public static final int umcsdk_uncheck_image = 0x7f080491;

  /**
   * umcsdk_uncheck_image is 0x7f080491 and this field is 0x7f080493, so 0x7f080492 is skipped.
   */
  public static final int updata_content_bottom_shape = 0x7f080493;

  public static final int update_bg_shape = 0x7f080494;

  /**
   * Two values, 0x7f080495 and 0x7f080496, are skipped after update_bg_shape.
   */
  public static final int upload_loading_bg = 0x7f080497;

  public static final int upload_loading_gif_bg = 0x7f080498;

  public static final int upload_loading_logo = 0x7f080499;

  /**
   * 0x7f08049a and 0x7f08049b are skipped after upload_loading_logo. The seven fields from here to
   * the end then fill 0x7f08049c to 0x7f0804a2 without a hole.
   */
  public static final int video_back = 0x7f08049c;

  public static final int video_back_u = 0x7f08049d;

  public static final int video_back_webview = 0x7f08049e;

  public static final int video_end = 0x7f08049f;

  public static final int video_end_u = 0x7f0804a0;

  public static final int video_start = 0x7f0804a1;

  /**
   * Holds the largest value, 0x7f0804a2. The whole list spans 0x4a2 - 0x007 + 1 = 1180 possible
   * values, and 511 of them carry a name, so 669 ints inside the range belong to no field here.
   * None of the values is 0, so a caller that uses 0 to mean no drawable cannot collide with any
   * name in this list.
   */
  public static final int video_start_u = 0x7f0804a2;

  /**
   * The constructor is private and empty, so no instance can be created. All access goes through
   * the static fields, which need no instance, and no initialization order matters because their
   * values are fixed when the code is compiled.
   */
  private R$drawable() {
  }
}
