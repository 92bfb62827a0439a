/*
 * Gives each drawable name a fixed int, so code can name a drawable by a checked identifier
 * instead of a string. Every member is a public static final int set to a literal, and the class
 * cannot be instantiated, so callers only read the fields and pass the numbers to Android calls
 * that take a drawable resource ID. The 1189 values run without a gap from 0x7f080007 to
 * 0x7f0804ab, rising by exactly one from each field to the next in the ASCII order of the names.
 * No two fields therefore share a value.
 */
package com.sysarex.ciyuan;

/**
 * Being final with only a private constructor, the class cannot be subclassed or instantiated, and
 * it holds no state beyond its static fields. Each field is a constant variable under Java rules,
 * so javac copies its number straight into any class that reads it. If a value here changes,
 * classes compiled against the old number keep that number until they are rebuilt. The same rule
 * lets these fields label switch cases, and because every value is distinct, no two such labels
 * can collide.
 */
public final class R$drawable {
  /**
   * The low 16 bits start here at 0x0007, and each later field adds exactly one. So value minus
   * 0x7f080007 is a field's zero-based position in this list: wider_icon_btn gives 0x7f0804ab -
   * 0x7f080007 = 0x4a4 = 1188, the last of 1189. The shared upper half 0x7f08 fits Android's ID
   * layout of package in the top byte and type in the next, so all of these share one package and
   * one resource type.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

  /**
   * The 79 abc_ names fill the block from 0x7f080007 through 0x7f080055 (0x55 - 0x07 + 1 = 79).
   * Any value in that closed range belongs to one of them, and their order follows plain character
   * comparison of the names.
   */
  public static final int abc_action_bar_item_background_material = 0x7f080008;

  public static final int abc_btn_borderless_material = 0x7f080009;

  /**
   * When one name is a prefix of another, the shorter one sorts first. abc_btn_check_material
   * therefore holds 0x7f08000a, and abc_btn_check_material_anim holds the next value, 0x7f08000b.
   */
  public static final int abc_btn_check_material = 0x7f08000a;

  public static final int abc_btn_check_material_anim = 0x7f08000b;

  /**
   * The numeric suffixes are not offsets. The _000 name holds 0x7f08000c and the _015 name holds
   * 0x7f08000d, one apart rather than fifteen, so no value can be computed from a suffix.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;

  public static final int abc_btn_colored_material = 0x7f08000e;

  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;

  /**
   * The four abc_btn_radio_ values, 0x7f080010 to 0x7f080013, repeat the layout of the four
   * abc_btn_check_ values. The same suffixes fall in the same order, so each radio value is its
   * check counterpart plus 6 (0x7f08000a + 6 = 0x7f080010).
   */
  public static final int abc_btn_radio_material = 0x7f080010;

  public static final int abc_btn_radio_material_anim = 0x7f080011;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;

  /**
   * Both suffixes are zero-padded to five digits, so character order matches numeric order. Even
   * so, the values 0x7f080014 and 0x7f080015 differ by one while the suffixes differ by eleven.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;

  public static final int abc_cab_background_internal_bg = 0x7f080016;

  public static final int abc_cab_background_top_material = 0x7f080017;

  /**
   * abc_cab_background_top_material (0x7f080017) comes before this one (0x7f080018) because at the
   * first differing character 'a' sorts before 't'. Comparison is by character, not by word.
   */
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;

  public static final int abc_control_background_material = 0x7f080019;

  public static final int abc_dialog_material_background = 0x7f08001a;

  public static final int abc_edit_text_material = 0x7f08001b;

  /**
   * The thirteen abc_ic_ names occupy 0x7f08001c to 0x7f080028 (0x28 - 0x1c + 1 = 13), in
   * character order of the text after the prefix.
   */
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

  /**
   * Each of the five dark/light pairs in this stretch has its light value at the dark value plus
   * one: 0x29/0x2a, 0x2f/0x30, 0x31/0x32, 0x33/0x34 and 0x35/0x36. The reason is that "dark" sorts
   * before "light". Code that picks a variant by adding one depends on this exact layout.
   */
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

  /**
   * The three ratingbar values are consecutive, 0x7f080039 to 0x7f08003b, in the order indicator,
   * material, small. That order is alphabetical and carries no meaning of its own.
   */
  public static final int abc_ratingbar_indicator_material = 0x7f080039;

  public static final int abc_ratingbar_material = 0x7f08003a;

  public static final int abc_ratingbar_small_material = 0x7f08003b;

  /**
   * The abc_scrubber_ group takes 0x7f08003c to 0x7f080040. Its _000 and _005 names sit next to
   * each other at 0x3d and 0x3e, which again shows the suffix is not a step count.
   */
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;

  /**
   * "thumb" sorts before "tick_mark" ('h' < 'i') and before "track", giving 0x7f080041, 0x7f080042
   * and 0x7f080043.
   */
  public static final int abc_seekbar_thumb_material = 0x7f080041;

  public static final int abc_seekbar_tick_mark_material = 0x7f080042;

  public static final int abc_seekbar_track_material = 0x7f080043;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;

  public static final int abc_spinner_textfield_background_material = 0x7f080045;

  /**
   * The full and half star values are adjacent, 0x7f080046 and 0x7f080047, because the name
   * "black" sorts before "half".
   */
  public static final int abc_star_black_48dp = 0x7f080046;

  public static final int abc_star_half_black_48dp = 0x7f080047;

  public static final int abc_switch_thumb_material = 0x7f080048;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080049;

  public static final int abc_tab_indicator_material = 0x7f08004a;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;

  public static final int abc_text_cursor_material = 0x7f08004c;

  /**
   * For the left, middle and right handles, alphabetical order happens to match their spatial
   * order, so the values rise 0x4d, 0x4e, 0x4f in that sequence.
   */
  public static final int abc_text_select_handle_left_mtrl = 0x7f08004d;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f08004e;

  public static final int abc_text_select_handle_right_mtrl = 0x7f08004f;

  /**
   * The five abc_textfield_ values run 0x7f080050 to 0x7f080054. Plain activated/default sort
   * ahead of the search_ names because "activated" < "default" < "search".
   */
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;

  public static final int abc_textfield_search_material = 0x7f080054;

  /**
   * This is the last abc_ value (0x7f080055). The next name, account_..., takes 0x7f080056 because
   * "abc" < "acc" at the second character.
   */
  public static final int abc_vector_test = 0x7f080055;

  public static final int account_coupon_list_item_pressed_bg = 0x7f080056;

  /**
   * The twelve add_child_ values run from 0x7f080057 to 0x7f080062 (0x62 - 0x57 + 1 = 12).
   */
  public static final int add_child_add_icon = 0x7f080057;

  public static final int add_child_arrow = 0x7f080058;

  public static final int add_child_bg = 0x7f080059;

  public static final int add_child_camera = 0x7f08005a;

  /**
   * "checked" sorts before "choice" ('e' < 'o') and "choice" before "circle" ('h' < 'i'), so these
   * land at 0x5b, 0x5c and 0x5d.
   */
  public static final int add_child_checked_shape = 0x7f08005b;

  public static final int add_child_choice_head_shape = 0x7f08005c;

  public static final int add_child_circle = 0x7f08005d;

  public static final int add_child_head_icon = 0x7f08005e;

  public static final int add_child_normal_shape = 0x7f08005f;

  public static final int add_child_photo = 0x7f080060;

  public static final int add_child_right = 0x7f080061;

  public static final int add_child_selector = 0x7f080062;

  /**
   * The 39 ai_ values fill 0x7f080063 through 0x7f080089 (0x89 - 0x63 + 1 = 39). The block ends
   * right before the anylayer_ names.
   */
  public static final int ai_agent_girl = 0x7f080063;

  public static final int ai_circle = 0x7f080064;

  public static final int ai_close = 0x7f080065;

  public static final int ai_close_red = 0x7f080066;

  public static final int ai_course_item_bg = 0x7f080067;

  /**
   * ai_course_list_bg2 (0x68) sorts before ai_course_list_bottom (0x69) because after the shared
   * 'b' the character 'g' comes before 'o'.
   */
  public static final int ai_course_list_bg2 = 0x7f080068;

  public static final int ai_course_list_bottom = 0x7f080069;

  public static final int ai_course_list_close = 0x7f08006a;

  public static final int ai_course_list_item_count = 0x7f08006b;

  public static final int ai_course_list_item_lock = 0x7f08006c;

  public static final int ai_icon_keyboard = 0x7f08006d;

  public static final int ai_icon_mic = 0x7f08006e;

  public static final int ai_icon_mic_cancel = 0x7f08006f;

  public static final int ai_keyboard_shape = 0x7f080070;

  public static final int ai_mic_shape = 0x7f080071;

  /**
   * A trailing digit extends a name, so ai_person (0x72) always sorts right before ai_person2
   * (0x73).
   */
  public static final int ai_person = 0x7f080072;

  public static final int ai_person2 = 0x7f080073;

  /**
   * For the three numbered plan names the value is 0x7f080072 + n: n = 3 gives 0x7f080075. The
   * _4_un name follows at 0x77 because it extends ai_plan_4.
   */
  public static final int ai_plan_2 = 0x7f080074;

  public static final int ai_plan_3 = 0x7f080075;

  public static final int ai_plan_4 = 0x7f080076;

  public static final int ai_plan_4_un = 0x7f080077;

  public static final int ai_record_bg = 0x7f080078;

  public static final int ai_record_btn = 0x7f080079;

  public static final int ai_sound = 0x7f08007a;

  public static final int ai_sound_gif = 0x7f08007b;

  public static final int ai_theme_btn = 0x7f08007c;

  public static final int ai_tips = 0x7f08007d;

  public static final int ai_touch_bg = 0x7f08007e;

  public static final int ai_touch_bg2 = 0x7f08007f;

  public static final int ai_touch_speak = 0x7f080080;

  /**
   * The numbered icons follow icon k = 0x7f080082 + k, so k = 2 gives 0x7f080084. The numbered top
   * backgrounds further down follow 0x7f080086 + k, from 0x87 to 0x89. Both formulas hold only for
   * k from 1 to 3.
   */
  public static final int ai_viewpager_back = 0x7f080081;

  public static final int ai_viewpager_bottom_bg_small = 0x7f080082;

  public static final int ai_viewpager_icon1 = 0x7f080083;

  public static final int ai_viewpager_icon2 = 0x7f080084;

  public static final int ai_viewpager_icon3 = 0x7f080085;

  public static final int ai_viewpager_line = 0x7f080086;

  public static final int ai_viewpager_top_bg1 = 0x7f080087;

  public static final int ai_viewpager_top_bg2 = 0x7f080088;

  public static final int ai_viewpager_top_bg3 = 0x7f080089;

  /**
   * The four anylayer_ values are consecutive, 0x7f08008a to 0x7f08008d.
   */
  public static final int anylayer_common_bg = 0x7f08008a;

  public static final int anylayer_common_bg_press_white = 0x7f08008b;

  public static final int anylayer_common_loading_rect = 0x7f08008c;

  public static final int anylayer_toast_bg = 0x7f08008d;

  /**
   * audio_notification_logo (0x8e) and logo1 (0x8f) are distinct IDs. The digit suffix makes a
   * separate name, not a variant lookup.
   */
  public static final int audio_notification_logo = 0x7f08008e;

  public static final int audio_notification_logo1 = 0x7f08008f;

  public static final int audio_seekbar_progress_drawable = 0x7f080090;

  /**
   * The six auth_code_ values run 0x91 to 0x96. Confirm_normal_shape and confirm_press_shape are
   * neighbours at 0x93 and 0x94.
   */
  public static final int auth_code_cancel_shape = 0x7f080091;

  public static final int auth_code_close_icon = 0x7f080092;

  public static final int auth_code_confirm_normal_shape = 0x7f080093;

  public static final int auth_code_confirm_press_shape = 0x7f080094;

  public static final int auth_code_dialog_bg_shape = 0x7f080095;

  public static final int auth_code_shape = 0x7f080096;

  public static final int auth_icon_dialog_ciyuan = 0x7f080097;

  public static final int auth_icon_dialog_close = 0x7f080098;

  /**
   * avd_hide_password (0x99) precedes avd_show_password (0x9a) because 'h' < 's'.
   */
  public static final int avd_hide_password = 0x7f080099;

  public static final int avd_show_password = 0x7f08009a;

  public static final int base_dialog_close = 0x7f08009b;

  /**
   * The four baseline_ values, 0x9c to 0x9f, follow the alphabetical order account, close, more,
   * settings.
   */
  public static final int baseline_account_circle_24 = 0x7f08009c;

  public static final int baseline_close_24 = 0x7f08009d;

  public static final int baseline_more_horiz_24 = 0x7f08009e;

  public static final int baseline_settings_24 = 0x7f08009f;

  /**
   * The 51 bg_ values span 0x7f0800a0 to 0x7f0800d2 (0xd2 - 0xa0 + 1 = 51).
   */
  public static final int bg_ai_course = 0x7f0800a0;

  public static final int bg_ai_course_btn = 0x7f0800a1;

  public static final int bg_ai_course_content = 0x7f0800a2;

  public static final int bg_balance_zone = 0x7f0800a3;

  public static final int bg_common_button_round = 0x7f0800a4;

  public static final int bg_common_gray = 0x7f0800a5;

  public static final int bg_common_white = 0x7f0800a6;

  /**
   * Numbers inside names sort by character, not by size. bg_common_white_6 (0x7f0800ac) lands
   * above bg_common_white_24_bottom (0x7f0800ab) because '6' > '2', and the four _10 names (0xa7
   * to 0xaa) come before both.
   */
  public static final int bg_common_white_10 = 0x7f0800a7;

  public static final int bg_common_white_10_bottom = 0x7f0800a8;

  public static final int bg_common_white_10_stroke = 0x7f0800a9;

  public static final int bg_common_white_10_top = 0x7f0800aa;

  public static final int bg_common_white_24_bottom = 0x7f0800ab;

  public static final int bg_common_white_6 = 0x7f0800ac;

  public static final int bg_common_yellow_10 = 0x7f0800ad;

  public static final int bg_create_clone_record_end = 0x7f0800ae;

  public static final int bg_delete_account = 0x7f0800af;

  public static final int bg_diacrisis_icon = 0x7f0800b0;

  public static final int bg_dialog_base_cancel = 0x7f0800b1;

  public static final int bg_dialog_select_sex = 0x7f0800b2;

  public static final int bg_error_exit = 0x7f0800b3;

  public static final int bg_f3_round_big = 0x7f0800b4;

  public static final int bg_feedback_edittext = 0x7f0800b5;

  public static final int bg_guide_default = 0x7f0800b6;

  public static final int bg_guide_default_other = 0x7f0800b7;

  public static final int bg_guide_page_bottom = 0x7f0800b8;

  public static final int bg_header_back = 0x7f0800b9;

  public static final int bg_home_icon = 0x7f0800ba;

  public static final int bg_image_big = 0x7f0800bb;

  public static final int bg_image_big_new = 0x7f0800bc;

  public static final int bg_image_big_white = 0x7f0800bd;

  public static final int bg_image_small = 0x7f0800be;

  /**
   * bg_mine sorts ahead of its eight-value group because it is a prefix of the others. The group
   * spans 0x7f0800bf to 0x7f0800c6.
   */
  public static final int bg_mine = 0x7f0800bf;

  public static final int bg_mine_add_child_top_bg = 0x7f0800c0;

  public static final int bg_mine_ai = 0x7f0800c1;

  public static final int bg_mine_ai_btn = 0x7f0800c2;

  public static final int bg_mine_avatar_white = 0x7f0800c3;

  public static final int bg_mine_bottom = 0x7f0800c4;

  public static final int bg_mine_icon = 0x7f0800c5;

  public static final int bg_mine_top = 0x7f0800c6;

  public static final int bg_pay_round = 0x7f0800c7;

  public static final int bg_protocol_exit = 0x7f0800c8;

  public static final int bg_red_dot = 0x7f0800c9;

  /**
   * The normal, pressed and selector names sit at 0xca, 0xcb and 0xcc. That adjacency comes from
   * name order alone.
   */
  public static final int bg_save_image_normal = 0x7f0800ca;

  public static final int bg_save_image_pressed = 0x7f0800cb;

  public static final int bg_save_image_selector = 0x7f0800cc;

  /**
   * bg_settings_thumb (0xcd) and bg_settings_track (0xce) are adjacent because "thumb" < "track".
   */
  public static final int bg_settings_thumb = 0x7f0800cd;

  public static final int bg_settings_track = 0x7f0800ce;

  public static final int bg_study_icon = 0x7f0800cf;

  public static final int bg_unbind_wx_cancel = 0x7f0800d0;

  public static final int bg_update_fail_retry = 0x7f0800d1;

  public static final int bg_white_round_20 = 0x7f0800d2;

  /**
   * The two bind_wx_ values are 0xd3 and 0xd4, and the two border_address_et_ values that follow
   * are 0xd5 and 0xd6.
   */
  public static final int bind_wx_logo = 0x7f0800d3;

  public static final int bind_wx_point = 0x7f0800d4;

  public static final int border_address_et_default = 0x7f0800d5;

  public static final int border_address_et_focus = 0x7f0800d6;

  public static final int bottom_dialog_bg = 0x7f0800d7;

  public static final int bottom_ope_text_bg = 0x7f0800d8;

  public static final int bottom_small = 0x7f0800d9;

  public static final int bottom_view_bg = 0x7f0800da;

  public static final int bottom_whole = 0x7f0800db;

  public static final int btn_back_white = 0x7f0800dc;

  /**
   * The eight btn_checkbox_ and btn_radio_ values are consecutive from 0x7f0800dd to 0x7f0800e4.
   * The checkbox names come first because 'c' < 'r'.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0800dd;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800de;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800df;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800e0;

  public static final int btn_radio_off_mtrl = 0x7f0800e1;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800e2;

  public static final int btn_radio_on_mtrl = 0x7f0800e3;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800e4;

  /**
   * button_checked (0xe5) sorts before button_unchecked (0xe6), so here unchecked = checked + 1.
   */
  public static final int button_checked = 0x7f0800e5;

  public static final int button_unchecked = 0x7f0800e6;

  /**
   * The name without a digit sorts first, so center_control_view_bg is 0xe7 and
   * center_control_view_bg3 is 0xe8.
   */
  public static final int center_control_view_bg = 0x7f0800e7;

  public static final int center_control_view_bg3 = 0x7f0800e8;

  public static final int center_error_btn_bg = 0x7f0800e9;

  /**
   * check_box_ sorts before check_dialog_bg and the check_failed/loading/success trio (0xed to
   * 0xef) because 'b' < 'd' < 'f'.
   */
  public static final int check_box_default = 0x7f0800ea;

  public static final int check_box_select = 0x7f0800eb;

  public static final int check_dialog_bg = 0x7f0800ec;

  public static final int check_failed = 0x7f0800ed;

  public static final int check_loading = 0x7f0800ee;

  public static final int check_success = 0x7f0800ef;

  public static final int coupon_list_item_pressed_bg = 0x7f0800f0;

  public static final int course_item_bg = 0x7f0800f1;

  public static final int cover_shape = 0x7f0800f2;

  /**
   * The 18 ct_ values run from 0x7f0800f3 to 0x7f080104. The three goback_ names take 0xf3, 0xf4
   * and 0xf5.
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

  /**
   * The eight cucc_ values take 0x105 to 0x10c. Their suffixes reappear in unprefixed names
   * elsewhere with other values: cucc_login_bg is 0x7f080105 while login_bg is 0x7f08036c, so the
   * two are not interchangeable.
   */
  public static final int cucc_login_bg = 0x7f080105;

  public static final int cucc_login_bg_ctc = 0x7f080106;

  public static final int cucc_login_bg_gray = 0x7f080107;

  public static final int cucc_oauth_anim_loading_dialog = 0x7f080108;

  public static final int cucc_oauth_cursor = 0x7f080109;

  public static final int cucc_oauth_loading_bg = 0x7f08010a;

  public static final int cucc_selector_button_ctc = 0x7f08010b;

  public static final int cucc_selector_button_cucc = 0x7f08010c;

  /**
   * current_child_icon (0x10d) and current_child_shape (0x10e) are adjacent because "icon" <
   * "shape".
   */
  public static final int current_child_icon = 0x7f08010d;

  public static final int current_child_shape = 0x7f08010e;

  public static final int custom_dialog_bg = 0x7f08010f;

  public static final int custom_loading_dialog_bg = 0x7f080110;

  public static final int default_head = 0x7f080111;

  public static final int delete_account_confirm_bg = 0x7f080112;

  /**
   * The six design_ values occupy 0x113 to 0x118.
   */
  public static final int design_bottom_navigation_item_background = 0x7f080113;

  public static final int design_fab_background = 0x7f080114;

  public static final int design_ic_visibility = 0x7f080115;

  public static final int design_ic_visibility_off = 0x7f080116;

  public static final int design_password_eye = 0x7f080117;

  public static final int design_snackbar_background = 0x7f080118;

  public static final int developer_item_shape = 0x7f080119;

  public static final int developer_shape = 0x7f08011a;

  /**
   * "select" sorts before "unselect", so dialog_agreement_unselect (0x11c) is
   * dialog_agreement_select (0x11b) plus one.
   */
  public static final int dialog_agreement_select = 0x7f08011b;

  public static final int dialog_agreement_unselect = 0x7f08011c;

  public static final int dialog_ai_bg = 0x7f08011d;

  public static final int dialog_bottom_btn_commit = 0x7f08011e;

  public static final int dialog_open_rights_bg_shape = 0x7f08011f;

  public static final int div_course = 0x7f080120;

  public static final int dot_gray = 0x7f080121;

  /**
   * For left and right, the _pressed value is the plain value plus one: 0x122/0x123 and
   * 0x125/0x126. The nav name falls between them at 0x124 because 'l' < 'n' < 'r'.
   */
  public static final int drawable_bottom_left_round = 0x7f080122;

  public static final int drawable_bottom_left_round_pressed = 0x7f080123;

  public static final int drawable_bottom_nav_round = 0x7f080124;

  public static final int drawable_bottom_right_round = 0x7f080125;

  public static final int drawable_bottom_right_round_pressed = 0x7f080126;

  public static final int drawable_common_one_key_login = 0x7f080127;

  public static final int dropdown_bt = 0x7f080128;

  public static final int env_btn_bg = 0x7f080129;

  /**
   * The 13 equity_ values span 0x7f08012a to 0x7f080136 (0x136 - 0x12a + 1 = 13).
   */
  public static final int equity_bg = 0x7f08012a;

  public static final int equity_bottom_big = 0x7f08012b;

  public static final int equity_bottom_small = 0x7f08012c;

  public static final int equity_close = 0x7f08012d;

  public static final int equity_confirm = 0x7f08012e;

  public static final int equity_item = 0x7f08012f;

  public static final int equity_item_bg = 0x7f080130;

  public static final int equity_item_icon = 0x7f080131;

  public static final int equity_item_image = 0x7f080132;

  public static final int equity_mid_big = 0x7f080133;

  public static final int equity_mid_small = 0x7f080134;

  public static final int equity_top_image = 0x7f080135;

  public static final int equity_top_text = 0x7f080136;

  public static final int error_agree_bg = 0x7f080137;

  public static final int error_btn_bg = 0x7f080138;

  public static final int error_exit_bg = 0x7f080139;

  /**
   * full_scree_pause (0x13a) precedes full_scree_play (0x13b), with the names used exactly as they
   * stand.
   */
  public static final int full_scree_pause = 0x7f08013a;

  public static final int full_scree_play = 0x7f08013b;

  /**
   * The 35 home_ values cover 0x7f08013c through 0x7f08015e.
   */
  public static final int home_anim_small_hands = 0x7f08013c;

  public static final int home_bottom_arrow_left = 0x7f08013d;

  public static final int home_bottom_arrow_right = 0x7f08013e;

  public static final int home_bottom_bg2 = 0x7f08013f;

  public static final int home_bottom_btn = 0x7f080140;

  public static final int home_fangdajing_bg = 0x7f080141;

  public static final int home_icon_bg1 = 0x7f080142;

  public static final int home_icon_collection1 = 0x7f080143;

  public static final int home_icon_collection_cy = 0x7f080144;

  public static final int home_icon_guide_right = 0x7f080145;

  public static final int home_icon_hi = 0x7f080146;

  public static final int home_icon_ic1 = 0x7f080147;

  public static final int home_icon_liuxu = 0x7f080148;

  public static final int home_icon_mokuai = 0x7f080149;

  public static final int home_icon_nenglitanzhen = 0x7f08014a;

  public static final int home_icon_refresh = 0x7f08014b;

  public static final int home_icon_right_arrow = 0x7f08014c;

  public static final int home_icon_share_card = 0x7f08014d;

  public static final int home_icon_top_bg = 0x7f08014e;

  public static final int home_icon_top_right_connection = 0x7f08014f;

  public static final int home_icon_uncollection = 0x7f080150;

  public static final int home_icon_xiantiao = 0x7f080151;

  public static final int home_icon_xiehouhaoci = 0x7f080152;

  /**
   * home_item_bg4 (0x153) sorts before the new_ names because 'b' < 'n'. The three numbered new
   * backgrounds then follow 0x7f080153 + k, so k = 2 gives 0x155.
   */
  public static final int home_item_bg4 = 0x7f080153;

  public static final int home_item_new_bg1 = 0x7f080154;

  public static final int home_item_new_bg2 = 0x7f080155;

  public static final int home_item_new_bg3 = 0x7f080156;

  public static final int home_item_new_bg_sousuo = 0x7f080157;

  public static final int home_item_new_bg_yuan = 0x7f080158;

  public static final int home_item_top_tag = 0x7f080159;

  public static final int home_left_top_img = 0x7f08015a;

  public static final int home_nenglitanzhen_ll_bg = 0x7f08015b;

  public static final int home_onfresh = 0x7f08015c;

  public static final int home_share_btn_bg = 0x7f08015d;

  public static final int home_topright_mine = 0x7f08015e;

  /**
   * This name sorts after every home_ name because at its fourth character 'n' > 'm'. It lands at
   * 0x7f08015f, right after home_topright_mine.
   */
  public static final int hone_icon_fangdajing = 0x7f08015f;

  /**
   * The 84 ic_ values span 0x7f080160 to 0x7f0801b3 (0x1b3 - 0x160 + 1 = 84).
   */
  public static final int ic_activity_common_bg = 0x7f080160;

  public static final int ic_activity_common_bg_vertical = 0x7f080161;

  public static final int ic_ai_back = 0x7f080162;

  public static final int ic_ai_course_close = 0x7f080163;

  public static final int ic_ai_course_mark = 0x7f080164;

  public static final int ic_arrow_drop_down_white_24dp = 0x7f080165;

  /**
   * The eight avatars follow value = 0x7f080165 + k: k = 1 gives 0x166 and k = 8 gives 0x16d. The
   * formula relies on single digits; as strings, a suffix "_10" would sort between "_1" and "_2".
   */
  public static final int ic_avatar_1 = 0x7f080166;

  public static final int ic_avatar_2 = 0x7f080167;

  public static final int ic_avatar_3 = 0x7f080168;

  public static final int ic_avatar_4 = 0x7f080169;

  public static final int ic_avatar_5 = 0x7f08016a;

  public static final int ic_avatar_6 = 0x7f08016b;

  public static final int ic_avatar_7 = 0x7f08016c;

  public static final int ic_avatar_8 = 0x7f08016d;

  public static final int ic_baseline_chevron_right_24 = 0x7f08016e;

  public static final int ic_baseline_delete_forever_24 = 0x7f08016f;

  public static final int ic_baseline_person_24 = 0x7f080170;

  public static final int ic_brightness = 0x7f080171;

  public static final int ic_check_white_18dp = 0x7f080172;

  public static final int ic_clock_black_24dp = 0x7f080173;

  public static final int ic_custom_content_loading = 0x7f080174;

  public static final int ic_custom_net_error = 0x7f080175;

  public static final int ic_custom_no_data = 0x7f080176;

  public static final int ic_custom_no_login_data = 0x7f080177;

  public static final int ic_custom_not_login = 0x7f080178;

  public static final int ic_debug = 0x7f080179;

  /**
   * In each select/unselect pair (ic_diacrisis_, and ic_home_, ic_mine_ and ic_study_ further on)
   * the unselect value is the select value plus one, for example 0x17a/0x17b and 0x1af/0x1b0.
   */
  public static final int ic_diacrisis_select = 0x7f08017a;

  public static final int ic_diacrisis_unselect = 0x7f08017b;

  public static final int ic_empty_dracula = 0x7f08017c;

  public static final int ic_empty_zhihu = 0x7f08017d;

  public static final int ic_environment_preview = 0x7f08017e;

  /**
   * close/open and female/male sit in alphabetical pairs: 0x17f/0x180 and 0x181/0x182.
   */
  public static final int ic_eye_close = 0x7f08017f;

  public static final int ic_eye_open = 0x7f080180;

  public static final int ic_gender_female = 0x7f080181;

  public static final int ic_gender_male = 0x7f080182;

  public static final int ic_gif = 0x7f080183;

  public static final int ic_home_black_24dp = 0x7f080184;

  public static final int ic_home_preview = 0x7f080185;

  public static final int ic_home_select = 0x7f080186;

  public static final int ic_home_unselect = 0x7f080187;

  public static final int ic_icon_aiu_back = 0x7f080188;

  public static final int ic_image = 0x7f080189;

  public static final int ic_image_box_close = 0x7f08018a;

  public static final int ic_image_txt = 0x7f08018b;

  public static final int ic_image_txt1 = 0x7f08018c;

  public static final int ic_keyboard_black_24dp = 0x7f08018d;

  /**
   * The six ic_ladder_ values run 0x18e to 0x193. The cb_ names order as ase, aun, se because 'a'
   * < 's' and then 's' < 'u'.
   */
  public static final int ic_ladder_arrow_down = 0x7f08018e;

  public static final int ic_ladder_arrow_up = 0x7f08018f;

  public static final int ic_ladder_cb_ase = 0x7f080190;

  public static final int ic_ladder_cb_aun = 0x7f080191;

  public static final int ic_ladder_cb_se = 0x7f080192;

  public static final int ic_ladder_exam = 0x7f080193;

  public static final int ic_launcher_background = 0x7f080194;

  /**
   * The digit '1' (0x31) sorts before '_' (0x5f). So the order is close, close1, close_u, open,
   * open1, open_u, taking 0x195 through 0x19a.
   */
  public static final int ic_lock_close = 0x7f080195;

  public static final int ic_lock_close1 = 0x7f080196;

  public static final int ic_lock_close_u = 0x7f080197;

  public static final int ic_lock_open = 0x7f080198;

  public static final int ic_lock_open1 = 0x7f080199;

  public static final int ic_lock_open_u = 0x7f08019a;

  public static final int ic_main_bottom_close = 0x7f08019b;

  public static final int ic_main_tab_item_bg = 0x7f08019c;

  public static final int ic_mine_ai_arrow = 0x7f08019d;

  public static final int ic_mine_ai_star = 0x7f08019e;

  public static final int ic_mine_avatar = 0x7f08019f;

  public static final int ic_mine_avatar1 = 0x7f0801a0;

  public static final int ic_mine_edit = 0x7f0801a1;

  public static final int ic_mine_select = 0x7f0801a2;

  public static final int ic_mine_unselect = 0x7f0801a3;

  /**
   * The four ic_mtrl_ values take 0x1a4 to 0x1a7, in character order of their suffixes.
   */
  public static final int ic_mtrl_checked_circle = 0x7f0801a4;

  public static final int ic_mtrl_chip_checked_black = 0x7f0801a5;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0801a6;

  public static final int ic_mtrl_chip_close_circle = 0x7f0801a7;

  /**
   * The _u name extends the plain one, so ic_nav_top_tv_u (0x1a9) is ic_nav_top_tv (0x1a8) plus
   * one.
   */
  public static final int ic_nav_top_tv = 0x7f0801a8;

  public static final int ic_nav_top_tv_u = 0x7f0801a9;

  public static final int ic_photo_camera_white_24dp = 0x7f0801aa;

  public static final int ic_play_circle_outline_white_48dp = 0x7f0801ab;

  public static final int ic_preview_radio_off = 0x7f0801ac;

  public static final int ic_preview_radio_on = 0x7f0801ad;

  public static final int ic_study_black_24dp = 0x7f0801ae;

  public static final int ic_study_select = 0x7f0801af;

  public static final int ic_study_unselect = 0x7f0801b0;

  public static final int ic_teacher_coming = 0x7f0801b1;

  public static final int ic_video_loading_bar = 0x7f0801b2;

  public static final int ic_voice = 0x7f0801b3;

  /**
   * ico_share falls between the ic_ and icon_ blocks at 0x7f0801b4: '_' (0x5f) sorts before 'o'
   * (0x6f) and also before 'n' (0x6e).
   */
  public static final int ico_share = 0x7f0801b4;

  /**
   * The icon_ block holds 425 values, 0x7f0801b5 to 0x7f08035d, and 200 of them belong to the
   * numbered series below.
   */
  public static final int icon_account_manager_phone_replace_success = 0x7f0801b5;

  public static final int icon_add = 0x7f0801b6;

  public static final int icon_add_child = 0x7f0801b7;

  public static final int icon_add_child_add = 0x7f0801b8;

  public static final int icon_add_child_selct = 0x7f0801b9;

  public static final int icon_add_child_selct1 = 0x7f0801ba;

  public static final int icon_address = 0x7f0801bb;

  /**
   * The three icon_ai_btn values are consecutive at 0x1bc, 0x1bd and 0x1be, with the plain name
   * first.
   */
  public static final int icon_ai_btn = 0x7f0801bc;

  public static final int icon_ai_btn_dark = 0x7f0801bd;

  public static final int icon_ai_btn_shine = 0x7f0801be;

  public static final int icon_ai_calendar = 0x7f0801bf;

  public static final int icon_ai_item_default = 0x7f0801c0;

  public static final int icon_ai_item_iv_complete = 0x7f0801c1;

  public static final int icon_ai_item_lock_biaoti = 0x7f0801c2;

  /**
   * The 200 numbered names from 00000 to 00199 form one unbroken run, so the value for index n is
   * 0x7f0801c3 + n. For n = 10 that gives 0x7f0801cd, which matches the 00010 field. The
   * five-digit zero padding keeps character order equal to numeric order (00009 < 00010); without
   * it "10" would sort before "2".
   */
  public static final int icon_ai_item_lock_defaul_00000 = 0x7f0801c3;

  public static final int icon_ai_item_lock_defaul_00001 = 0x7f0801c4;

  public static final int icon_ai_item_lock_defaul_00002 = 0x7f0801c5;

  public static final int icon_ai_item_lock_defaul_00003 = 0x7f0801c6;

  public static final int icon_ai_item_lock_defaul_00004 = 0x7f0801c7;

  public static final int icon_ai_item_lock_defaul_00005 = 0x7f0801c8;

  public static final int icon_ai_item_lock_defaul_00006 = 0x7f0801c9;

  public static final int icon_ai_item_lock_defaul_00007 = 0x7f0801ca;

  public static final int icon_ai_item_lock_defaul_00008 = 0x7f0801cb;

  public static final int icon_ai_item_lock_defaul_00009 = 0x7f0801cc;

  public static final int icon_ai_item_lock_defaul_00010 = 0x7f0801cd;

  public static final int icon_ai_item_lock_defaul_00011 = 0x7f0801ce;

  public static final int icon_ai_item_lock_defaul_00012 = 0x7f0801cf;

  public static final int icon_ai_item_lock_defaul_00013 = 0x7f0801d0;

  public static final int icon_ai_item_lock_defaul_00014 = 0x7f0801d1;

  public static final int icon_ai_item_lock_defaul_00015 = 0x7f0801d2;

  public static final int icon_ai_item_lock_defaul_00016 = 0x7f0801d3;

  public static final int icon_ai_item_lock_defaul_00017 = 0x7f0801d4;

  public static final int icon_ai_item_lock_defaul_00018 = 0x7f0801d5;

  public static final int icon_ai_item_lock_defaul_00019 = 0x7f0801d6;

  public static final int icon_ai_item_lock_defaul_00020 = 0x7f0801d7;

  public static final int icon_ai_item_lock_defaul_00021 = 0x7f0801d8;

  public static final int icon_ai_item_lock_defaul_00022 = 0x7f0801d9;

  public static final int icon_ai_item_lock_defaul_00023 = 0x7f0801da;

  public static final int icon_ai_item_lock_defaul_00024 = 0x7f0801db;

  public static final int icon_ai_item_lock_defaul_00025 = 0x7f0801dc;

  public static final int icon_ai_item_lock_defaul_00026 = 0x7f0801dd;

  public static final int icon_ai_item_lock_defaul_00027 = 0x7f0801de;

  public static final int icon_ai_item_lock_defaul_00028 = 0x7f0801df;

  public static final int icon_ai_item_lock_defaul_00029 = 0x7f0801e0;

  public static final int icon_ai_item_lock_defaul_00030 = 0x7f0801e1;

  public static final int icon_ai_item_lock_defaul_00031 = 0x7f0801e2;

  public static final int icon_ai_item_lock_defaul_00032 = 0x7f0801e3;

  public static final int icon_ai_item_lock_defaul_00033 = 0x7f0801e4;

  public static final int icon_ai_item_lock_defaul_00034 = 0x7f0801e5;

  public static final int icon_ai_item_lock_defaul_00035 = 0x7f0801e6;

  public static final int icon_ai_item_lock_defaul_00036 = 0x7f0801e7;

  public static final int icon_ai_item_lock_defaul_00037 = 0x7f0801e8;

  public static final int icon_ai_item_lock_defaul_00038 = 0x7f0801e9;

  public static final int icon_ai_item_lock_defaul_00039 = 0x7f0801ea;

  public static final int icon_ai_item_lock_defaul_00040 = 0x7f0801eb;

  public static final int icon_ai_item_lock_defaul_00041 = 0x7f0801ec;

  public static final int icon_ai_item_lock_defaul_00042 = 0x7f0801ed;

  public static final int icon_ai_item_lock_defaul_00043 = 0x7f0801ee;

  public static final int icon_ai_item_lock_defaul_00044 = 0x7f0801ef;

  public static final int icon_ai_item_lock_defaul_00045 = 0x7f0801f0;

  public static final int icon_ai_item_lock_defaul_00046 = 0x7f0801f1;

  public static final int icon_ai_item_lock_defaul_00047 = 0x7f0801f2;

  public static final int icon_ai_item_lock_defaul_00048 = 0x7f0801f3;

  public static final int icon_ai_item_lock_defaul_00049 = 0x7f0801f4;

  /**
   * Checking the formula midway: 0x7f0801c3 + 50 = 0x7f0801f5, which is exactly this field's
   * value.
   */
  public static final int icon_ai_item_lock_defaul_00050 = 0x7f0801f5;

  public static final int icon_ai_item_lock_defaul_00051 = 0x7f0801f6;

  public static final int icon_ai_item_lock_defaul_00052 = 0x7f0801f7;

  public static final int icon_ai_item_lock_defaul_00053 = 0x7f0801f8;

  public static final int icon_ai_item_lock_defaul_00054 = 0x7f0801f9;

  public static final int icon_ai_item_lock_defaul_00055 = 0x7f0801fa;

  public static final int icon_ai_item_lock_defaul_00056 = 0x7f0801fb;

  public static final int icon_ai_item_lock_defaul_00057 = 0x7f0801fc;

  public static final int icon_ai_item_lock_defaul_00058 = 0x7f0801fd;

  public static final int icon_ai_item_lock_defaul_00059 = 0x7f0801fe;

  /**
   * Index 60 gives 0x1c3 + 60 = 0x1ff, and index 61 on the next field carries to 0x200. The carry
   * has no effect on the one-per-step rule.
   */
  public static final int icon_ai_item_lock_defaul_00060 = 0x7f0801ff;

  public static final int icon_ai_item_lock_defaul_00061 = 0x7f080200;

  public static final int icon_ai_item_lock_defaul_00062 = 0x7f080201;

  public static final int icon_ai_item_lock_defaul_00063 = 0x7f080202;

  public static final int icon_ai_item_lock_defaul_00064 = 0x7f080203;

  public static final int icon_ai_item_lock_defaul_00065 = 0x7f080204;

  public static final int icon_ai_item_lock_defaul_00066 = 0x7f080205;

  public static final int icon_ai_item_lock_defaul_00067 = 0x7f080206;

  public static final int icon_ai_item_lock_defaul_00068 = 0x7f080207;

  public static final int icon_ai_item_lock_defaul_00069 = 0x7f080208;

  public static final int icon_ai_item_lock_defaul_00070 = 0x7f080209;

  public static final int icon_ai_item_lock_defaul_00071 = 0x7f08020a;

  public static final int icon_ai_item_lock_defaul_00072 = 0x7f08020b;

  public static final int icon_ai_item_lock_defaul_00073 = 0x7f08020c;

  public static final int icon_ai_item_lock_defaul_00074 = 0x7f08020d;

  public static final int icon_ai_item_lock_defaul_00075 = 0x7f08020e;

  public static final int icon_ai_item_lock_defaul_00076 = 0x7f08020f;

  public static final int icon_ai_item_lock_defaul_00077 = 0x7f080210;

  public static final int icon_ai_item_lock_defaul_00078 = 0x7f080211;

  public static final int icon_ai_item_lock_defaul_00079 = 0x7f080212;

  public static final int icon_ai_item_lock_defaul_00080 = 0x7f080213;

  public static final int icon_ai_item_lock_defaul_00081 = 0x7f080214;

  public static final int icon_ai_item_lock_defaul_00082 = 0x7f080215;

  public static final int icon_ai_item_lock_defaul_00083 = 0x7f080216;

  public static final int icon_ai_item_lock_defaul_00084 = 0x7f080217;

  public static final int icon_ai_item_lock_defaul_00085 = 0x7f080218;

  public static final int icon_ai_item_lock_defaul_00086 = 0x7f080219;

  public static final int icon_ai_item_lock_defaul_00087 = 0x7f08021a;

  public static final int icon_ai_item_lock_defaul_00088 = 0x7f08021b;

  public static final int icon_ai_item_lock_defaul_00089 = 0x7f08021c;

  public static final int icon_ai_item_lock_defaul_00090 = 0x7f08021d;

  public static final int icon_ai_item_lock_defaul_00091 = 0x7f08021e;

  public static final int icon_ai_item_lock_defaul_00092 = 0x7f08021f;

  public static final int icon_ai_item_lock_defaul_00093 = 0x7f080220;

  public static final int icon_ai_item_lock_defaul_00094 = 0x7f080221;

  public static final int icon_ai_item_lock_defaul_00095 = 0x7f080222;

  public static final int icon_ai_item_lock_defaul_00096 = 0x7f080223;

  public static final int icon_ai_item_lock_defaul_00097 = 0x7f080224;

  public static final int icon_ai_item_lock_defaul_00098 = 0x7f080225;

  /**
   * Index 99 gives 0x1c3 + 99 = 0x226, and the next field (00100) is 0x227. The rise is still one,
   * even though three suffix digits change.
   */
  public static final int icon_ai_item_lock_defaul_00099 = 0x7f080226;

  public static final int icon_ai_item_lock_defaul_00100 = 0x7f080227;

  public static final int icon_ai_item_lock_defaul_00101 = 0x7f080228;

  public static final int icon_ai_item_lock_defaul_00102 = 0x7f080229;

  public static final int icon_ai_item_lock_defaul_00103 = 0x7f08022a;

  public static final int icon_ai_item_lock_defaul_00104 = 0x7f08022b;

  public static final int icon_ai_item_lock_defaul_00105 = 0x7f08022c;

  public static final int icon_ai_item_lock_defaul_00106 = 0x7f08022d;

  public static final int icon_ai_item_lock_defaul_00107 = 0x7f08022e;

  public static final int icon_ai_item_lock_defaul_00108 = 0x7f08022f;

  public static final int icon_ai_item_lock_defaul_00109 = 0x7f080230;

  public static final int icon_ai_item_lock_defaul_00110 = 0x7f080231;

  public static final int icon_ai_item_lock_defaul_00111 = 0x7f080232;

  public static final int icon_ai_item_lock_defaul_00112 = 0x7f080233;

  public static final int icon_ai_item_lock_defaul_00113 = 0x7f080234;

  public static final int icon_ai_item_lock_defaul_00114 = 0x7f080235;

  public static final int icon_ai_item_lock_defaul_00115 = 0x7f080236;

  public static final int icon_ai_item_lock_defaul_00116 = 0x7f080237;

  public static final int icon_ai_item_lock_defaul_00117 = 0x7f080238;

  public static final int icon_ai_item_lock_defaul_00118 = 0x7f080239;

  public static final int icon_ai_item_lock_defaul_00119 = 0x7f08023a;

  public static final int icon_ai_item_lock_defaul_00120 = 0x7f08023b;

  public static final int icon_ai_item_lock_defaul_00121 = 0x7f08023c;

  public static final int icon_ai_item_lock_defaul_00122 = 0x7f08023d;

  public static final int icon_ai_item_lock_defaul_00123 = 0x7f08023e;

  public static final int icon_ai_item_lock_defaul_00124 = 0x7f08023f;

  public static final int icon_ai_item_lock_defaul_00125 = 0x7f080240;

  public static final int icon_ai_item_lock_defaul_00126 = 0x7f080241;

  public static final int icon_ai_item_lock_defaul_00127 = 0x7f080242;

  public static final int icon_ai_item_lock_defaul_00128 = 0x7f080243;

  public static final int icon_ai_item_lock_defaul_00129 = 0x7f080244;

  public static final int icon_ai_item_lock_defaul_00130 = 0x7f080245;

  public static final int icon_ai_item_lock_defaul_00131 = 0x7f080246;

  public static final int icon_ai_item_lock_defaul_00132 = 0x7f080247;

  public static final int icon_ai_item_lock_defaul_00133 = 0x7f080248;

  public static final int icon_ai_item_lock_defaul_00134 = 0x7f080249;

  public static final int icon_ai_item_lock_defaul_00135 = 0x7f08024a;

  public static final int icon_ai_item_lock_defaul_00136 = 0x7f08024b;

  public static final int icon_ai_item_lock_defaul_00137 = 0x7f08024c;

  public static final int icon_ai_item_lock_defaul_00138 = 0x7f08024d;

  public static final int icon_ai_item_lock_defaul_00139 = 0x7f08024e;

  public static final int icon_ai_item_lock_defaul_00140 = 0x7f08024f;

  public static final int icon_ai_item_lock_defaul_00141 = 0x7f080250;

  public static final int icon_ai_item_lock_defaul_00142 = 0x7f080251;

  public static final int icon_ai_item_lock_defaul_00143 = 0x7f080252;

  public static final int icon_ai_item_lock_defaul_00144 = 0x7f080253;

  public static final int icon_ai_item_lock_defaul_00145 = 0x7f080254;

  public static final int icon_ai_item_lock_defaul_00146 = 0x7f080255;

  public static final int icon_ai_item_lock_defaul_00147 = 0x7f080256;

  public static final int icon_ai_item_lock_defaul_00148 = 0x7f080257;

  public static final int icon_ai_item_lock_defaul_00149 = 0x7f080258;

  /**
   * Index 150: 451 + 150 = 601 = 0x259, matching this field.
   */
  public static final int icon_ai_item_lock_defaul_00150 = 0x7f080259;

  public static final int icon_ai_item_lock_defaul_00151 = 0x7f08025a;

  public static final int icon_ai_item_lock_defaul_00152 = 0x7f08025b;

  public static final int icon_ai_item_lock_defaul_00153 = 0x7f08025c;

  public static final int icon_ai_item_lock_defaul_00154 = 0x7f08025d;

  public static final int icon_ai_item_lock_defaul_00155 = 0x7f08025e;

  public static final int icon_ai_item_lock_defaul_00156 = 0x7f08025f;

  public static final int icon_ai_item_lock_defaul_00157 = 0x7f080260;

  public static final int icon_ai_item_lock_defaul_00158 = 0x7f080261;

  public static final int icon_ai_item_lock_defaul_00159 = 0x7f080262;

  public static final int icon_ai_item_lock_defaul_00160 = 0x7f080263;

  public static final int icon_ai_item_lock_defaul_00161 = 0x7f080264;

  public static final int icon_ai_item_lock_defaul_00162 = 0x7f080265;

  public static final int icon_ai_item_lock_defaul_00163 = 0x7f080266;

  public static final int icon_ai_item_lock_defaul_00164 = 0x7f080267;

  public static final int icon_ai_item_lock_defaul_00165 = 0x7f080268;

  public static final int icon_ai_item_lock_defaul_00166 = 0x7f080269;

  public static final int icon_ai_item_lock_defaul_00167 = 0x7f08026a;

  public static final int icon_ai_item_lock_defaul_00168 = 0x7f08026b;

  public static final int icon_ai_item_lock_defaul_00169 = 0x7f08026c;

  public static final int icon_ai_item_lock_defaul_00170 = 0x7f08026d;

  public static final int icon_ai_item_lock_defaul_00171 = 0x7f08026e;

  public static final int icon_ai_item_lock_defaul_00172 = 0x7f08026f;

  public static final int icon_ai_item_lock_defaul_00173 = 0x7f080270;

  public static final int icon_ai_item_lock_defaul_00174 = 0x7f080271;

  public static final int icon_ai_item_lock_defaul_00175 = 0x7f080272;

  public static final int icon_ai_item_lock_defaul_00176 = 0x7f080273;

  public static final int icon_ai_item_lock_defaul_00177 = 0x7f080274;

  public static final int icon_ai_item_lock_defaul_00178 = 0x7f080275;

  public static final int icon_ai_item_lock_defaul_00179 = 0x7f080276;

  public static final int icon_ai_item_lock_defaul_00180 = 0x7f080277;

  public static final int icon_ai_item_lock_defaul_00181 = 0x7f080278;

  public static final int icon_ai_item_lock_defaul_00182 = 0x7f080279;

  public static final int icon_ai_item_lock_defaul_00183 = 0x7f08027a;

  public static final int icon_ai_item_lock_defaul_00184 = 0x7f08027b;

  public static final int icon_ai_item_lock_defaul_00185 = 0x7f08027c;

  public static final int icon_ai_item_lock_defaul_00186 = 0x7f08027d;

  public static final int icon_ai_item_lock_defaul_00187 = 0x7f08027e;

  public static final int icon_ai_item_lock_defaul_00188 = 0x7f08027f;

  public static final int icon_ai_item_lock_defaul_00189 = 0x7f080280;

  public static final int icon_ai_item_lock_defaul_00190 = 0x7f080281;

  public static final int icon_ai_item_lock_defaul_00191 = 0x7f080282;

  public static final int icon_ai_item_lock_defaul_00192 = 0x7f080283;

  public static final int icon_ai_item_lock_defaul_00193 = 0x7f080284;

  public static final int icon_ai_item_lock_defaul_00194 = 0x7f080285;

  public static final int icon_ai_item_lock_defaul_00195 = 0x7f080286;

  public static final int icon_ai_item_lock_defaul_00196 = 0x7f080287;

  public static final int icon_ai_item_lock_defaul_00197 = 0x7f080288;

  public static final int icon_ai_item_lock_defaul_00198 = 0x7f080289;

  /**
   * This is the last of the series: 0x1c3 + 199 = 0x28a. A value v belongs to the series exactly
   * when 0 <= v - 0x7f0801c3 <= 199.
   */
  public static final int icon_ai_item_lock_defaul_00199 = 0x7f08028a;

  /**
   * This name follows the series because "playingg" sorts after "lock_..." ('p' > 'l'), giving
   * 0x7f08028b.
   */
  public static final int icon_ai_item_playingg = 0x7f08028b;

  /**
   * The six icon_ai_top_view_ values run 0x28c to 0x291. In both grey/white pairs the white value
   * is the grey value plus one (0x28d/0x28e and 0x290/0x291).
   */
  public static final int icon_ai_top_view_back = 0x7f08028c;

  public static final int icon_ai_top_view_list_grey = 0x7f08028d;

  public static final int icon_ai_top_view_list_white = 0x7f08028e;

  public static final int icon_ai_top_view_title = 0x7f08028f;

  public static final int icon_ai_top_view_viewpage_grey = 0x7f080290;

  public static final int icon_ai_top_view_viewpage_white = 0x7f080291;

  /**
   * The four icon_ai_upload_note_ values take 0x292 to 0x295. lock_ai extends lock, so it follows
   * it directly.
   */
  public static final int icon_ai_upload_note_bg = 0x7f080292;

  public static final int icon_ai_upload_note_lock = 0x7f080293;

  public static final int icon_ai_upload_note_lock_ai = 0x7f080294;

  public static final int icon_ai_upload_note_next = 0x7f080295;

  public static final int icon_arraw_buttom = 0x7f080296;

  /**
   * The eight icon_auth_ values run from 0x297 to 0x29e.
   */
  public static final int icon_auth_btn_bg1 = 0x7f080297;

  public static final int icon_auth_close1 = 0x7f080298;

  public static final int icon_auth_dialog_bg = 0x7f080299;

  public static final int icon_auth_login_iv1 = 0x7f08029a;

  public static final int icon_auth_loginbtn = 0x7f08029b;

  public static final int icon_auth_phone = 0x7f08029c;

  public static final int icon_auth_title_iv = 0x7f08029d;

  public static final int icon_auth_wx = 0x7f08029e;

  /**
   * icon_back is a prefix of the next two, so the order is back (0x29f), back_black (0x2a0),
   * back_new (0x2a1).
   */
  public static final int icon_back = 0x7f08029f;

  public static final int icon_back_black = 0x7f0802a0;

  public static final int icon_back_new = 0x7f0802a1;

  public static final int icon_btn = 0x7f0802a2;

  public static final int icon_btn_goto_next = 0x7f0802a3;

  public static final int icon_btn_gradient = 0x7f0802a4;

  /**
   * The five icon_camera_ values take 0x2a5 to 0x2a9, and xuanzhuan1 follows xuanzhuan directly.
   */
  public static final int icon_camera_bg = 0x7f0802a5;

  public static final int icon_camera_start = 0x7f0802a6;

  public static final int icon_camera_title = 0x7f0802a7;

  public static final int icon_camera_xuanzhuan = 0x7f0802a8;

  public static final int icon_camera_xuanzhuan1 = 0x7f0802a9;

  public static final int icon_cancel_clone_btn = 0x7f0802aa;

  public static final int icon_cancel_clone_title = 0x7f0802ab;

  public static final int icon_center_person = 0x7f0802ac;

  public static final int icon_change_name_close = 0x7f0802ad;

  public static final int icon_chengguojin_ic = 0x7f0802ae;

  /**
   * The nine icon_child_list_ values span 0x2af to 0x2b7. In both ok pairs the plain name precedes
   * its _bg or bg form.
   */
  public static final int icon_child_list_add = 0x7f0802af;

  public static final int icon_child_list_change = 0x7f0802b0;

  public static final int icon_child_list_del = 0x7f0802b1;

  public static final int icon_child_list_nianjibg = 0x7f0802b2;

  public static final int icon_child_list_nobg = 0x7f0802b3;

  public static final int icon_child_list_ok = 0x7f0802b4;

  public static final int icon_child_list_okbg = 0x7f0802b5;

  public static final int icon_child_list_tile = 0x7f0802b6;

  public static final int icon_child_list_touxiangbg = 0x7f0802b7;

  public static final int icon_ciyuan = 0x7f0802b8;

  /**
   * The five icon_clip_ values occupy 0x2b9 to 0x2bd; bg precedes bg1.
   */
  public static final int icon_clip_bg = 0x7f0802b9;

  public static final int icon_clip_bg1 = 0x7f0802ba;

  public static final int icon_clip_guanbi = 0x7f0802bb;

  public static final int icon_clip_queren = 0x7f0802bc;

  public static final int icon_clip_xuanzhuan = 0x7f0802bd;

  public static final int icon_close_dialog = 0x7f0802be;

  public static final int icon_course_list_back = 0x7f0802bf;

  public static final int icon_course_list_jiantoushang = 0x7f0802c0;

  public static final int icon_course_list_more = 0x7f0802c1;

  /**
   * The eleven icon_create_clone_ values cover 0x2c2 to 0x2cc (0x2cc - 0x2c2 + 1 = 11).
   */
  public static final int icon_create_clone_iv_bg = 0x7f0802c2;

  public static final int icon_create_clone_iv_bottom = 0x7f0802c3;

  public static final int icon_create_clone_record_bg = 0x7f0802c4;

  public static final int icon_create_clone_record_btn = 0x7f0802c5;

  public static final int icon_create_clone_record_btn_re = 0x7f0802c6;

  public static final int icon_create_clone_record_pause = 0x7f0802c7;

  public static final int icon_create_clone_record_play = 0x7f0802c8;

  public static final int icon_create_clone_record_text_bg = 0x7f0802c9;

  public static final int icon_create_clone_record_top_text = 0x7f0802ca;

  public static final int icon_create_clone_record_top_text_bg = 0x7f0802cb;

  public static final int icon_create_clone_start_btn = 0x7f0802cc;

  public static final int icon_delete = 0x7f0802cd;

  /**
   * The six icon_dialog_ values run 0x2ce to 0x2d3. The change_name_ names come first because 'c'
   * < 'c'l... at the eighth character 'h' < 'l'.
   */
  public static final int icon_dialog_change_name_bg = 0x7f0802ce;

  public static final int icon_dialog_change_name_close = 0x7f0802cf;

  public static final int icon_dialog_change_name_inputclose = 0x7f0802d0;

  public static final int icon_dialog_close = 0x7f0802d1;

  public static final int icon_dialog_close_black = 0x7f0802d2;

  public static final int icon_dialog_close_white = 0x7f0802d3;

  public static final int icon_go_login = 0x7f0802d4;

  /**
   * The title name falls between select and unselect ('s' < 't' < 'u'). So here unselect is select
   * + 2 (0x2d5 to 0x2d7), unlike the +1 pairs elsewhere.
   */
  public static final int icon_grade_item_select = 0x7f0802d5;

  public static final int icon_grade_item_title = 0x7f0802d6;

  public static final int icon_grade_item_unselect = 0x7f0802d7;

  public static final int icon_guide_dialog_cancel = 0x7f0802d8;

  public static final int icon_guide_dialog_ok = 0x7f0802d9;

  /**
   * The four numbered guide icons follow 0x7f0802d9 + k, so k = 4 gives 0x2dd.
   */
  public static final int icon_guide_ic1 = 0x7f0802da;

  public static final int icon_guide_ic2 = 0x7f0802db;

  public static final int icon_guide_ic3 = 0x7f0802dc;

  public static final int icon_guide_ic4 = 0x7f0802dd;

  public static final int icon_guide_next = 0x7f0802de;

  /**
   * The five icon_guide_page_ values take 0x2df to 0x2e3; last1 follows last directly.
   */
  public static final int icon_guide_page_bg_dongtu = 0x7f0802df;

  public static final int icon_guide_page_bg_one = 0x7f0802e0;

  public static final int icon_guide_page_center_img = 0x7f0802e1;

  public static final int icon_guide_page_last = 0x7f0802e2;

  public static final int icon_guide_page_last1 = 0x7f0802e3;

  /**
   * The ten icon_home_ values span 0x2e4 to 0x2ed.
   */
  public static final int icon_home_jiantou1 = 0x7f0802e4;

  public static final int icon_home_kuaijie = 0x7f0802e5;

  public static final int icon_home_lock_video_success = 0x7f0802e6;

  public static final int icon_home_nenglitanzhen_bg = 0x7f0802e7;

  public static final int icon_home_qijianxinpin = 0x7f0802e8;

  public static final int icon_home_sanhang = 0x7f0802e9;

  public static final int icon_home_select_video_close = 0x7f0802ea;

  public static final int icon_home_xiezuo = 0x7f0802eb;

  public static final int icon_home_yuedulijie = 0x7f0802ec;

  public static final int icon_home_yuedulijie_goto_study = 0x7f0802ed;

  public static final int icon_instruction = 0x7f0802ee;

  /**
   * lock and unlock are two apart (0x2ef and 0x2f1) because playing sorts between them.
   */
  public static final int icon_interactive_nav_lock = 0x7f0802ef;

  public static final int icon_interactive_nav_playing = 0x7f0802f0;

  public static final int icon_interactive_nav_unlock = 0x7f0802f1;

  public static final int icon_item_lock_beike_bg = 0x7f0802f2;

  public static final int icon_item_temp_ic = 0x7f0802f3;

  public static final int icon_login_btn_bg = 0x7f0802f4;

  public static final int icon_login_btn_bg1 = 0x7f0802f5;

  public static final int icon_login_title = 0x7f0802f6;

  public static final int icon_loginbg = 0x7f0802f7;

  /**
   * "mime" sorts before "mine" ('m' < 'n' at the third character), so these two precede all
   * icon_mine_ names.
   */
  public static final int icon_mime_child_jiahao = 0x7f0802f8;

  public static final int icon_mime_child_qiehuan = 0x7f0802f9;

  /**
   * The 39 icon_mine_ values run from 0x7f0802fa to 0x7f080320.
   */
  public static final int icon_mine_add3 = 0x7f0802fa;

  public static final int icon_mine_ai_back = 0x7f0802fb;

  public static final int icon_mine_arrow_down = 0x7f0802fc;

  public static final int icon_mine_back2 = 0x7f0802fd;

  public static final int icon_mine_back3 = 0x7f0802fe;

  public static final int icon_mine_bianji_jiantou = 0x7f0802ff;

  public static final int icon_mine_change_dialog_close = 0x7f080300;

  public static final int icon_mine_chengguo = 0x7f080301;

  public static final int icon_mine_child = 0x7f080302;

  public static final int icon_mine_chongzhi = 0x7f080303;

  public static final int icon_mine_chuangjian_zi = 0x7f080304;

  public static final int icon_mine_chuangzuo = 0x7f080305;

  public static final int icon_mine_chuangzuo1 = 0x7f080306;

  public static final int icon_mine_cuoti = 0x7f080307;

  public static final int icon_mine_cuotiben = 0x7f080308;

  public static final int icon_mine_current_child = 0x7f080309;

  public static final int icon_mine_customer_service = 0x7f08030a;

  public static final int icon_mine_dangqianxuexi = 0x7f08030b;

  public static final int icon_mine_dot = 0x7f08030c;

  public static final int icon_mine_extracts = 0x7f08030d;

  public static final int icon_mine_huantouxiang = 0x7f08030e;

  public static final int icon_mine_jiantou = 0x7f08030f;

  public static final int icon_mine_jihuoma = 0x7f080310;

  public static final int icon_mine_kefu = 0x7f080311;

  public static final int icon_mine_ketangbiji = 0x7f080312;

  public static final int icon_mine_mingxi_jiantou = 0x7f080313;

  public static final int icon_mine_multiple_children_bg = 0x7f080314;

  public static final int icon_mine_multiple_children_bottom = 0x7f080315;

  public static final int icon_mine_qiehaizi = 0x7f080316;

  public static final int icon_mine_setting = 0x7f080317;

  public static final int icon_mine_shoucang = 0x7f080318;

  public static final int icon_mine_shoucang1 = 0x7f080319;

  /**
   * '1' sorts before 'i', so the order is v1 (0x31a), v11 (0x31b), vip (0x31c), vip_se (0x31d).
   */
  public static final int icon_mine_v1 = 0x7f08031a;

  public static final int icon_mine_v11 = 0x7f08031b;

  public static final int icon_mine_vip = 0x7f08031c;

  public static final int icon_mine_vip_se = 0x7f08031d;

  public static final int icon_mine_wenhao = 0x7f08031e;

  public static final int icon_mine_wuxing = 0x7f08031f;

  public static final int icon_mine_zhaichao = 0x7f080320;

  public static final int icon_oval2_back = 0x7f080321;

  public static final int icon_oval_back = 0x7f080322;

  public static final int icon_pay_result_fail = 0x7f080323;

  public static final int icon_pay_result_loading = 0x7f080324;

  public static final int icon_permissionx_btn = 0x7f080325;

  public static final int icon_permissionx_top = 0x7f080326;

  public static final int icon_play_theme_lesson_list = 0x7f080327;

  public static final int icon_quanyi_kaitong = 0x7f080328;

  public static final int icon_quanyi_temp = 0x7f080329;

  public static final int icon_relogin_btn_bg = 0x7f08032a;

  public static final int icon_relogin_title = 0x7f08032b;

  public static final int icon_resume_login_btn = 0x7f08032c;

  public static final int icon_resume_login_title = 0x7f08032d;

  /**
   * flag sorts between the boy and girl names. The girl pair (0x332/0x333) therefore starts three
   * above the boy pair (0x32f/0x330), not two.
   */
  public static final int icon_select_avatar = 0x7f08032e;

  public static final int icon_select_sex_boy_checked = 0x7f08032f;

  public static final int icon_select_sex_boy_uncheck = 0x7f080330;

  public static final int icon_select_sex_flag = 0x7f080331;

  public static final int icon_select_sex_girl_checked = 0x7f080332;

  public static final int icon_select_sex_girl_uncheck = 0x7f080333;

  /**
   * The three numbered share backgrounds follow 0x7f080333 + k, so k = 3 gives 0x336.
   */
  public static final int icon_share_bg1 = 0x7f080334;

  public static final int icon_share_bg2 = 0x7f080335;

  public static final int icon_share_bg3 = 0x7f080336;

  public static final int icon_share_close = 0x7f080337;

  public static final int icon_share_douhao = 0x7f080338;

  public static final int icon_share_download = 0x7f080339;

  public static final int icon_share_edit = 0x7f08033a;

  public static final int icon_share_hy = 0x7f08033b;

  public static final int icon_share_pyq = 0x7f08033c;

  public static final int icon_share_temp_touxiang = 0x7f08033d;

  public static final int icon_sound_pause = 0x7f08033e;

  public static final int icon_sound_play = 0x7f08033f;

  /**
   * The five icon_theme_list_ values run 0x340 to 0x344. lock and unlock are two apart because
   * lock_bg sits between them.
   */
  public static final int icon_theme_list_arrow = 0x7f080340;

  public static final int icon_theme_list_item_bottom = 0x7f080341;

  public static final int icon_theme_list_lock = 0x7f080342;

  public static final int icon_theme_list_lock_bg = 0x7f080343;

  public static final int icon_theme_list_unlock = 0x7f080344;

  /**
   * The 18 icon_update_ values cover 0x345 to 0x356. The three numbered top names at the end
   * follow 0x7f080353 + k.
   */
  public static final int icon_update_bg1 = 0x7f080345;

  public static final int icon_update_center_title1 = 0x7f080346;

  public static final int icon_update_close = 0x7f080347;

  public static final int icon_update_close1 = 0x7f080348;

  public static final int icon_update_content = 0x7f080349;

  public static final int icon_update_content_top = 0x7f08034a;

  public static final int icon_update_custom_scrollbar = 0x7f08034b;

  public static final int icon_update_dian = 0x7f08034c;

  public static final int icon_update_dian1 = 0x7f08034d;

  public static final int icon_update_ensure_button = 0x7f08034e;

  public static final int icon_update_logo = 0x7f08034f;

  public static final int icon_update_logo1 = 0x7f080350;

  public static final int icon_update_ok1 = 0x7f080351;

  public static final int icon_update_title1 = 0x7f080352;

  public static final int icon_update_title2 = 0x7f080353;

  public static final int icon_update_top1 = 0x7f080354;

  public static final int icon_update_top2 = 0x7f080355;

  public static final int icon_update_top3 = 0x7f080356;

  public static final int icon_userinfo_camera = 0x7f080357;

  public static final int icon_userinfo_youjiantou = 0x7f080358;

  public static final int icon_viewpager_item_yiyuyue = 0x7f080359;

  public static final int icon_viewpager_jiantou = 0x7f08035a;

  public static final int icon_viewpager_user_info = 0x7f08035b;

  public static final int icon_web_horizontal_back = 0x7f08035c;

  public static final int icon_yellow_back = 0x7f08035d;

  /**
   * img_ sorts after every icon_ name because 'm' > 'c', giving 0x7f08035e.
   */
  public static final int img_ai_course = 0x7f08035e;

  public static final int keyboard_edit_bg_shape = 0x7f08035f;

  public static final int keyboard_send = 0x7f080360;

  public static final int line_radio_button_selector = 0x7f080361;

  public static final int list_item_pressed_bg = 0x7f080362;

  /**
   * The six live_ values are consecutive from 0x363 to 0x368.
   */
  public static final int live_drawable_toast_bg = 0x7f080363;

  public static final int live_end = 0x7f080364;

  public static final int live_error = 0x7f080365;

  public static final int live_net_error = 0x7f080366;

  public static final int live_not_start = 0x7f080367;

  public static final int live_transcoding = 0x7f080368;

  public static final int loading_bg = 0x7f080369;

  public static final int loading_logo = 0x7f08036a;

  public static final int lock_bg = 0x7f08036b;

  /**
   * The seven login_ values run 0x36c to 0x372. They are distinct from the cucc_login_ values even
   * where the suffixes match.
   */
  public static final int login_bg = 0x7f08036c;

  public static final int login_bg_ctc = 0x7f08036d;

  public static final int login_bg_gray = 0x7f08036e;

  public static final int login_close = 0x7f08036f;

  public static final int login_other_mobile = 0x7f080370;

  public static final int login_phone_logo = 0x7f080371;

  public static final int login_wx_logo = 0x7f080372;

  public static final int mask_bottom_text_shape = 0x7f080373;

  /**
   * The ten material_ values take 0x374 to 0x37d.
   */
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

  /**
   * The nine mine_ values span 0x37e to 0x386.
   */
  public static final int mine_btn_bg2 = 0x7f08037e;

  public static final int mine_change_child_bg = 0x7f08037f;

  public static final int mine_expire_bg = 0x7f080380;

  public static final int mine_gudie_relay_shape = 0x7f080381;

  public static final int mine_gudie_text_shape = 0x7f080382;

  public static final int mine_guide_circlre = 0x7f080383;

  public static final int mine_guide_horn = 0x7f080384;

  public static final int mine_guide_line = 0x7f080385;

  public static final int mine_user_btn = 0x7f080386;

  /**
   * The nine mtrl_ values cover 0x387 to 0x38f.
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

  /**
   * negative_button_bg (0x391) and positive_button_bg (0x3b5) are far apart. Their values follow
   * their first letters, not their pairing.
   */
  public static final int negative_button_bg = 0x7f080391;

  public static final int new_account_list_item_pressed_bg = 0x7f080392;

  public static final int next_music = 0x7f080393;

  /**
   * normal_dialog_bg is a prefix of its two variants, so the order is bg, bg_normal, bg_press
   * (0x394 to 0x396).
   */
  public static final int normal_dialog_bg = 0x7f080394;

  public static final int normal_dialog_bg_normal = 0x7f080395;

  public static final int normal_dialog_bg_press = 0x7f080396;

  public static final int note_cancel = 0x7f080397;

  public static final int note_confirm = 0x7f080398;

  /**
   * The eleven notification_ values run 0x399 to 0x3a3.
   */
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

  /**
   * These three names match the cucc_oauth_ suffixes, but their values differ by 0x3a5 - 0x108 =
   * 0x29d.
   */
  public static final int oauth_anim_loading_dialog = 0x7f0803a5;

  public static final int oauth_cursor = 0x7f0803a6;

  public static final int oauth_loading_bg = 0x7f0803a7;

  public static final int open_rights_close = 0x7f0803a8;

  public static final int open_rights_dashed_line_shape = 0x7f0803a9;

  /**
   * The six pay_ values take 0x3aa to 0x3af; ali_ic2 and wx_ic2 each follow their plain name.
   */
  public static final int pay_ali_ic = 0x7f0803aa;

  public static final int pay_ali_ic2 = 0x7f0803ab;

  public static final int pay_b_ic = 0x7f0803ac;

  public static final int pay_result_duihao = 0x7f0803ad;

  public static final int pay_wx_ic = 0x7f0803ae;

  public static final int pay_wx_ic2 = 0x7f0803af;

  /**
   * The five permissionx_ values take 0x3b0 to 0x3b4.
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

  public static final int second_list_arrow_left = 0x7f0803bf;

  public static final int second_list_arrow_right = 0x7f0803c0;

  public static final int second_list_douhao = 0x7f0803c1;

  public static final int second_list_word_bg = 0x7f0803c2;

  public static final int second_list_word_left = 0x7f0803c3;

  /**
   * This is 0x7f0803c4, a different ID from audio_seekbar_progress_drawable (0x7f080090) despite
   * the shared suffix.
   */
  public static final int seekbar_progress_drawable = 0x7f0803c4;

  /**
   * "select_" sorts before "selector" because '_' (0x5f) < 'o' (0x6f). The nine select_ values
   * (0x3c5 to 0x3cd) therefore precede the selector_ block.
   */
  public static final int select_bottom_left_round = 0x7f0803c5;

  public static final int select_bottom_right_round = 0x7f0803c6;

  public static final int select_indicator_font_color = 0x7f0803c7;

  public static final int select_play_or_pause = 0x7f0803c8;

  public static final int select_play_or_pause_u = 0x7f0803c9;

  public static final int select_study_tab_top_bg = 0x7f0803ca;

  public static final int select_text_c1c1c1_fff = 0x7f0803cb;

  public static final int select_yunyong_bg = 0x7f0803cc;

  public static final int select_yunyong_font_color = 0x7f0803cd;

  /**
   * The 23 selector_ values run from 0x7f0803ce to 0x7f0803e4.
   */
  public static final int selector_add_child_bg = 0x7f0803ce;

  public static final int selector_add_child_bg1 = 0x7f0803cf;

  /**
   * These share suffixes with cucc_selector_button_ctc and cucc (0x10b, 0x10c), yet hold 0x3d0 and
   * 0x3d1.
   */
  public static final int selector_button_ctc = 0x7f0803d0;

  public static final int selector_button_cucc = 0x7f0803d1;

  public static final int selector_cb_se = 0x7f0803d2;

  public static final int selector_cb_un = 0x7f0803d3;

  public static final int selector_common_button = 0x7f0803d4;

  public static final int selector_common_round_button = 0x7f0803d5;

  public static final int selector_dialog_agreement = 0x7f0803d6;

  public static final int selector_dialog_select_sex_btn = 0x7f0803d7;

  public static final int selector_et_border = 0x7f0803d8;

  public static final int selector_eye = 0x7f0803d9;

  public static final int selector_ladder_cb = 0x7f0803da;

  /**
   * '1' sorts before '_', giving selector_login_button (0x3dc), then ...111 (0x3dd), then ..._font
   * (0x3de).
   */
  public static final int selector_login_btn_code_font = 0x7f0803db;

  public static final int selector_login_button = 0x7f0803dc;

  public static final int selector_login_button111 = 0x7f0803dd;

  public static final int selector_login_button_font = 0x7f0803de;

  public static final int selector_my_balance_bg = 0x7f0803df;

  public static final int selector_my_balance_bg2 = 0x7f0803e0;

  public static final int selector_phone_login_checkbox = 0x7f0803e1;

  public static final int selector_selct_avatar_bg = 0x7f0803e2;

  public static final int selector_setting_left_bg = 0x7f0803e3;

  public static final int selector_user_sex_bg = 0x7f0803e4;

  public static final int setting_arrow = 0x7f0803e5;

  public static final int sex_choice_bg_shape = 0x7f0803e6;

  /**
   * shadow and shadow2 precede the shape_ names because 'd' < 'p'.
   */
  public static final int shadow = 0x7f0803e7;

  public static final int shadow2 = 0x7f0803e8;

  /**
   * The 105 shape_ values span 0x7f0803e9 to 0x7f080451 (0x451 - 0x3e9 + 1 = 105).
   */
  public static final int shape_activity_bottom_btn_bg = 0x7f0803e9;

  public static final int shape_add_child_false_bg = 0x7f0803ea;

  public static final int shape_add_child_true_bg = 0x7f0803eb;

  public static final int shape_add_or_change_bg = 0x7f0803ec;

  public static final int shape_addchild1 = 0x7f0803ed;

  public static final int shape_agreement_btn_bg = 0x7f0803ee;

  public static final int shape_ai_card_red = 0x7f0803ef;

  public static final int shape_ai_card_time = 0x7f0803f0;

  public static final int shape_ai_card_time1 = 0x7f0803f1;

  public static final int shape_ai_item_card_complete_forg = 0x7f0803f2;

  public static final int shape_auth_btn_bg = 0x7f0803f3;

  public static final int shape_auth_dialog_login_bg = 0x7f0803f4;

  public static final int shape_auth_login_other_mobile = 0x7f0803f5;

  public static final int shape_balance_tag_bg = 0x7f0803f6;

  public static final int shape_bantouming_yuan = 0x7f0803f7;

  public static final int shape_bg_gray_corner = 0x7f0803f8;

  public static final int shape_bg_gray_corner_se = 0x7f0803f9;

  public static final int shape_bg_opencv_frame = 0x7f0803fa;

  public static final int shape_bg_white_corner2 = 0x7f0803fb;

  public static final int shape_bg_white_corner_h = 0x7f0803fc;

  public static final int shape_bg_with_corner = 0x7f0803fd;

  public static final int shape_bottom_input_box_bg = 0x7f0803fe;

  public static final int shape_bottom_navigation_line = 0x7f0803ff;

  public static final int shape_brightness_voice_bg = 0x7f080400;

  public static final int shape_change_item1 = 0x7f080401;

  public static final int shape_change_item2 = 0x7f080402;

  public static final int shape_change_item3 = 0x7f080403;

  /**
   * The twenty shape_common_ values take 0x404 to 0x417. Their numbers sort as text: white_6
   * (0x416) follows white_24_bottom (0x415).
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

  /**
   * This value (0x7f080415) and bg_common_white_24_bottom (0x7f0800ab) share a suffix but are
   * separate IDs.
   */
  public static final int shape_common_white_24_bottom = 0x7f080415;

  public static final int shape_common_white_6 = 0x7f080416;

  public static final int shape_common_yellow_10 = 0x7f080417;

  public static final int shape_course_item_progress_bg1 = 0x7f080418;

  public static final int shape_course_item_progress_bg2 = 0x7f080419;

  public static final int shape_dialog_base_ok_bg = 0x7f08041a;

  public static final int shape_dialog_edittext_bg = 0x7f08041b;

  /**
   * "disenabled" sorts before "enabled", so the enabled value is one higher: 0x41c and 0x41d.
   */
  public static final int shape_dialog_select_sex_btn_disenabled = 0x7f08041c;

  public static final int shape_dialog_select_sex_btn_enabled = 0x7f08041d;

  public static final int shape_explain_left_fillet = 0x7f08041e;

  public static final int shape_guide_bottom = 0x7f08041f;

  public static final int shape_header_back = 0x7f080420;

  public static final int shape_home_yuedulijie_yuan = 0x7f080421;

  public static final int shape_indicator_font_bg = 0x7f080422;

  public static final int shape_item_lock_beike_bg = 0x7f080423;

  public static final int shape_kefu_bg_dashed_line = 0x7f080424;

  public static final int shape_login_button_false = 0x7f080425;

  public static final int shape_login_button_false1 = 0x7f080426;

  public static final int shape_login_input_bg = 0x7f080427;

  public static final int shape_main_bottom_right_round = 0x7f080428;

  public static final int shape_mine_btn = 0x7f080429;

  public static final int shape_mine_item = 0x7f08042a;

  public static final int shape_mine_multiple_account_switching_bg = 0x7f08042b;

  public static final int shape_mine_multiple_account_switching_touxiang = 0x7f08042c;

  public static final int shape_mine_tips_bg = 0x7f08042d;

  public static final int shape_mine_tips_bg1 = 0x7f08042e;

  public static final int shape_mingxi_bg = 0x7f08042f;

  /**
   * false_bg, false_bg2 and true_bg take 0x430, 0x431 and 0x432 in that order.
   */
  public static final int shape_my_balance_false_bg = 0x7f080430;

  public static final int shape_my_balance_false_bg2 = 0x7f080431;

  public static final int shape_my_balance_true_bg = 0x7f080432;

  public static final int shape_my_creation_item_tagtype = 0x7f080433;

  public static final int shape_orange_default = 0x7f080434;

  public static final int shape_orange_light = 0x7f080435;

  public static final int shape_pay_result_bottom_btn_bg = 0x7f080436;

  public static final int shape_selct_avatar_true_bg = 0x7f080437;

  public static final int shape_select_avatar_false_bg = 0x7f080438;

  public static final int shape_setting_left_false_bg = 0x7f080439;

  public static final int shape_setting_left_true_bg = 0x7f08043a;

  public static final int shape_shadow_20 = 0x7f08043b;

  public static final int shape_share_bottom_bg = 0x7f08043c;

  public static final int shape_share_content_bg1 = 0x7f08043d;

  public static final int shape_share_creation_fillet = 0x7f08043e;

  public static final int shape_share_dashed_line = 0x7f08043f;

  public static final int shape_share_home_bottom_fillet = 0x7f080440;

  public static final int shape_share_home_top_fillet = 0x7f080441;

  /**
   * The three numbered pay_result shapes follow 0x7f080441 + k.
   */
  public static final int shape_share_pay_result_1 = 0x7f080442;

  public static final int shape_share_pay_result_2 = 0x7f080443;

  public static final int shape_share_pay_result_3 = 0x7f080444;

  public static final int shape_solid_fff_r8 = 0x7f080445;

  /**
   * The _v12 name extends shape_splash_bg, so it is that value plus one (0x446 to 0x447).
   */
  public static final int shape_splash_bg = 0x7f080446;

  public static final int shape_splash_bg_v12 = 0x7f080447;

  public static final int shape_status_bar_bg = 0x7f080448;

  public static final int shape_study_bottom_help_bg = 0x7f080449;

  public static final int shape_study_bottom_together_bg = 0x7f08044a;

  public static final int shape_study_cancel_commit_bg = 0x7f08044b;

  public static final int shape_test = 0x7f08044c;

  public static final int shape_theme_lesson_item_video_bg = 0x7f08044d;

  public static final int shape_theme_lesson_item_zhaochao_status_bg1 = 0x7f08044e;

  public static final int shape_theme_lesson_item_zhaochao_status_bg2 = 0x7f08044f;

  public static final int shape_unbind_wx_bg = 0x7f080450;

  public static final int shape_userinfo_jump_bg = 0x7f080451;

  /**
   * The four share_ values take 0x452 to 0x455, followed by the three splash_ values at 0x456 to
   * 0x458.
   */
  public static final int share_guide_page_btn_bg = 0x7f080452;

  public static final int share_guide_page_btn_skip_bg = 0x7f080453;

  public static final int share_guide_page_btn_skip_bg1 = 0x7f080454;

  public static final int share_secondary_classification_btn_bg3 = 0x7f080455;

  public static final int splash_bg1 = 0x7f080456;

  public static final int splash_goto_login = 0x7f080457;

  public static final int splash_timer_bg_shape = 0x7f080458;

  /**
   * The 24 study_ values span 0x459 to 0x470.
   */
  public static final int study_fuwenben_zhanwei = 0x7f080459;

  public static final int study_icon_arrow_left = 0x7f08045a;

  public static final int study_icon_arrow_right = 0x7f08045b;

  public static final int study_icon_bi = 0x7f08045c;

  public static final int study_icon_btn_zhaichao = 0x7f08045d;

  public static final int study_icon_btn_zhaichao_true1 = 0x7f08045e;

  /**
   * The three numbered jinju icons follow 0x7f08045e + k.
   */
  public static final int study_icon_jinju_1 = 0x7f08045f;

  public static final int study_icon_jinju_2 = 0x7f080460;

  public static final int study_icon_jinju_3 = 0x7f080461;

  public static final int study_icon_look_more = 0x7f080462;

  public static final int study_icon_shandian = 0x7f080463;

  public static final int study_icon_start = 0x7f080464;

  /**
   * Digits sort before letters, so tab_3 and tab_4 (0x465, 0x466) precede tab_left and tab_right.
   */
  public static final int study_icon_tab_3 = 0x7f080465;

  public static final int study_icon_tab_4 = 0x7f080466;

  public static final int study_icon_tab_left = 0x7f080467;

  public static final int study_icon_tab_right = 0x7f080468;

  public static final int study_icon_xiaoshou = 0x7f080469;

  public static final int study_left_yuandian = 0x7f08046a;

  /**
   * The five numbered yunyong backgrounds follow 0x7f080466 + k for k from 5 to 9, so k = 9 gives
   * 0x46f.
   */
  public static final int study_yunyong_bg_5 = 0x7f08046b;

  public static final int study_yunyong_bg_6 = 0x7f08046c;

  public static final int study_yunyong_bg_7 = 0x7f08046d;

  public static final int study_yunyong_bg_8 = 0x7f08046e;

  public static final int study_yunyong_bg_9 = 0x7f08046f;

  public static final int study_yunyong_not_data = 0x7f080470;

  /**
   * temp3 and temp4 (0x471, 0x472) precede the test names. Then "test_" precedes "testpic" because
   * '_' < 'p'.
   */
  public static final int temp3 = 0x7f080471;

  public static final int temp4 = 0x7f080472;

  public static final int test_custom_background = 0x7f080473;

  public static final int test_level_drawable = 0x7f080474;

  public static final int testpic = 0x7f080475;

  /**
   * The four text_dialog_ values take 0x476 to 0x479. true_new follows true because it extends it.
   */
  public static final int text_dialog_btn_false = 0x7f080476;

  public static final int text_dialog_btn_true = 0x7f080477;

  public static final int text_dialog_btn_true_new = 0x7f080478;

  public static final int text_dialog_gradual_change = 0x7f080479;

  public static final int toast_bg = 0x7f08047a;

  /**
   * tooltip_frame_dark (0x47b) precedes tooltip_frame_light (0x47c).
   */
  public static final int tooltip_frame_dark = 0x7f08047b;

  public static final int tooltip_frame_light = 0x7f08047c;

  public static final int top_view_bg = 0x7f08047d;

  public static final int training_dialog_btn_bg = 0x7f08047e;

  /**
   * The 19 umcsdk_ values run 0x47f to 0x491. The login_btn_ quartet takes 0x485 to 0x488 and the
   * sms_ trio 0x48d to 0x48f.
   */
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

  public static final int unlogin_btn = 0x7f080492;

  public static final int updata_content_bottom_shape = 0x7f080493;

  public static final int update_bg_shape = 0x7f080494;

  /**
   * These two differ from bg_update_fail_retry (0x7f0800d1), and press is normal plus one.
   */
  public static final int update_fail_retry_bg_normal = 0x7f080495;

  public static final int update_fail_retry_bg_press = 0x7f080496;

  public static final int upload_loading_bg = 0x7f080497;

  public static final int upload_loading_gif_bg = 0x7f080498;

  public static final int upload_loading_logo = 0x7f080499;

  /**
   * boy precedes girl, giving 0x49a and 0x49b.
   */
  public static final int user_avatar_default_boy = 0x7f08049a;

  public static final int user_avatar_default_girl = 0x7f08049b;

  /**
   * The seven video_ values take 0x49c to 0x4a2, each _u name directly after its plain form.
   */
  public static final int video_back = 0x7f08049c;

  public static final int video_back_u = 0x7f08049d;

  public static final int video_back_webview = 0x7f08049e;

  public static final int video_end = 0x7f08049f;

  public static final int video_end_u = 0x7f0804a0;

  public static final int video_start = 0x7f0804a1;

  public static final int video_start_u = 0x7f0804a2;

  /**
   * The seven web_ values take 0x4a3 to 0x4a9; the input_method_bgbg name extends input_method.
   */
  public static final int web_bg_shape = 0x7f0804a3;

  public static final int web_icon_input_method = 0x7f0804a4;

  public static final int web_icon_input_method_bgbg = 0x7f0804a5;

  public static final int web_icon_microphone = 0x7f0804a6;

  public static final int web_icon_send = 0x7f0804a7;

  public static final int web_icon_speak_input_dongtu = 0x7f0804a8;

  public static final int web_progressbar_bg = 0x7f0804a9;

  public static final int white_radius = 0x7f0804aa;

  /**
   * This is the top of the range. No field here holds a value above 0x7f0804ab, so a value v is
   * one of these fields exactly when 0x7f080007 <= v <= 0x7f0804ab.
   */
  public static final int wider_icon_btn = 0x7f0804ab;

  /**
   * The private constructor is the only constructor, so no code outside the class can create an
   * instance; the fields are meant to be read statically.
   */
  private R$drawable() {}
}
