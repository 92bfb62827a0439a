/*
 * Holds a fixed table of named int constants for drawables: one public static final field per
 * name, each set to a hexadecimal literal whose upper half is 0x7f08. Nothing is computed at run
 * time and there is no state beyond these constants, so there is no call order; callers refer to a
 * field by name and get back its number. The Java language treats every field here as a constant
 * variable, so its value is inlined into each class that reads it. That makes this table and its
 * readers a unit that must be rebuilt together whenever a value changes.
 */
package com.tellatec.router;

/**
 * Declared final, and paired with the private constructor at the end, so the class can be neither
 * subclassed nor instantiated and is used only through its static fields. Names are in ascending
 * alphabetical order, and the values rise with them, from 0x7f080007 on the first field to
 * 0x7f080493 on the last. An entry added out of that order still compiles, but it breaks the
 * pattern a reader can use to find a name from a value seen in a log.
 */
public final class R$drawable {
  /**
   * A log or debugger prints this value as a decimal int, not in hex. Worked out: 0x7f × 16777216
   * = 2130706432, plus 0x08 × 65536 = 524288, gives 2131230720, and adding 7 gives 2131230727.
   * Every value in the table is positive, because a top hex digit of 7 leaves the sign bit clear.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
  
  /**
   * Because this is a constant variable, a class that reads it carries the literal 0x7f080008
   * itself rather than loading the field at run time. If the number is edited here and a reader is
   * not recompiled, that reader keeps the old value with no error.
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
   * Closes the abc_ prefix block, which is the only run in this table with no gaps. It spans
   * 0x7f080007 to 0x7f080055, which is 0x55 − 0x07 + 1 = 79 values for exactly 79 fields.
   */
  public static final int abc_vector_test = 0x7f080055;
  
  /**
   * The value jumps from 0x7f080055 on the previous field to 0x7f08005d here, a gap of 8. Ids are
   * therefore not dense, and no code should derive one id from a neighbor by adding an offset;
   * each must be read by name.
   */
  public static final int add_child_circle = 0x7f08005d;
  
  public static final int ai_touch_bg2 = 0x7f08007f;
  
  public static final int avd_hide_password = 0x7f080099;
  
  public static final int avd_show_password = 0x7f08009a;
  
  public static final int base_dialog_close = 0x7f08009b;
  
  /**
   * Each field is a constant expression, so these ids can serve as case labels in a switch. That
   * works only while all values stay distinct, since two equal labels in one switch fail to
   * compile. The values here rise strictly from top to bottom, so none repeats.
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
  
  public static final int bg_dialog_base_cancel = 0x7f0800b1;
  
  public static final int bg_header_back = 0x7f0800b9;
  
  public static final int bg_image_big = 0x7f0800bb;
  
  public static final int bg_image_big_new = 0x7f0800bc;
  
  public static final int bg_image_big_white = 0x7f0800bd;
  
  public static final int bg_image_small = 0x7f0800be;
  
  public static final int bg_red_dot = 0x7f0800c9;
  
  public static final int bottom_dialog_bg = 0x7f0800d7;
  
  /**
   * Ids are plain int values, so code that checks which one it holds compares them with ==. No
   * enum or wrapper type guards them, so the compiler accepts a field from this table anywhere an
   * int is expected, even where some other kind of number is meant.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0800dd;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800de;
  
  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800df;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800e0;
  
  public static final int btn_radio_off_mtrl = 0x7f0800e1;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800e2;
  
  public static final int btn_radio_on_mtrl = 0x7f0800e3;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800e4;
  
  public static final int check_dialog_bg = 0x7f0800ec;
  
  public static final int design_bottom_navigation_item_background = 0x7f080113;
  
  public static final int design_fab_background = 0x7f080114;
  
  public static final int design_ic_visibility = 0x7f080115;
  
  public static final int design_ic_visibility_off = 0x7f080116;
  
  public static final int design_password_eye = 0x7f080117;
  
  public static final int design_snackbar_background = 0x7f080118;
  
  public static final int dialog_agreement_select = 0x7f08011b;
  
  public static final int dialog_agreement_unselect = 0x7f08011c;
  
  public static final int dialog_ai_bg = 0x7f08011d;
  
  /**
   * Another gap: dialog_ai_bg above is 0x7f08011d and this is 0x7f080160, a difference of 0x43 =
   * 67. The two fields sit next to each other only because of alphabetical order.
   */
  public static final int ic_activity_common_bg = 0x7f080160;
  
  public static final int ic_activity_common_bg_vertical = 0x7f080161;
  
  public static final int ic_clock_black_24dp = 0x7f080173;
  
  public static final int ic_custom_content_loading = 0x7f080174;
  
  public static final int ic_custom_net_error = 0x7f080175;
  
  public static final int ic_custom_no_data = 0x7f080176;
  
  public static final int ic_custom_no_login_data = 0x7f080177;
  
  public static final int ic_custom_not_login = 0x7f080178;
  
  public static final int ic_icon_aiu_back = 0x7f080188;
  
  public static final int ic_image = 0x7f080189;
  
  public static final int ic_image_box_close = 0x7f08018a;
  
  public static final int ic_image_txt = 0x7f08018b;
  
  public static final int ic_image_txt1 = 0x7f08018c;
  
  public static final int ic_keyboard_black_24dp = 0x7f08018d;
  
  public static final int ic_mtrl_checked_circle = 0x7f0801a4;
  
  public static final int ic_mtrl_chip_checked_black = 0x7f0801a5;
  
  public static final int ic_mtrl_chip_checked_circle = 0x7f0801a6;
  
  public static final int ic_mtrl_chip_close_circle = 0x7f0801a7;
  
  public static final int ico_share = 0x7f0801b4;
  
  public static final int icon_ai_btn = 0x7f0801bc;
  
  public static final int icon_ai_btn_dark = 0x7f0801bd;
  
  public static final int icon_ai_btn_shine = 0x7f0801be;
  
  public static final int icon_back = 0x7f08029f;
  
  /**
   * 0x7f0802a1 follows icon_back at 0x7f08029f, so 0x7f0802a0 belongs to no field in this table.
   * This is one more case where a value is not the successor of the field before it.
   */
  public static final int icon_back_new = 0x7f0802a1;
  
  public static final int icon_btn = 0x7f0802a2;
  
  public static final int icon_go_login = 0x7f0802d4;
  
  public static final int icon_oval2_back = 0x7f080321;
  
  public static final int icon_oval_back = 0x7f080322;
  
  public static final int icon_sound_pause = 0x7f08033e;
  
  public static final int icon_sound_play = 0x7f08033f;
  
  public static final int icon_yellow_back = 0x7f08035d;
  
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
  
  /**
   * Names such as mine_gudie_relay_shape, mine_guide_circlre and updata_content_bottom_shape must
   * be used exactly as spelled here. Renaming a field breaks every reference to it at compile
   * time, and any value stays tied to its current name.
   */
  public static final int mine_gudie_relay_shape = 0x7f080381;
  
  public static final int mine_gudie_text_shape = 0x7f080382;
  
  public static final int mine_guide_circlre = 0x7f080383;
  
  public static final int mine_guide_horn = 0x7f080384;
  
  public static final int mine_guide_line = 0x7f080385;
  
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
  
  public static final int normal_dialog_bg = 0x7f080394;
  
  public static final int normal_dialog_bg_normal = 0x7f080395;
  
  public static final int normal_dialog_bg_press = 0x7f080396;
  
  /**
   * The notification_ and notify_panel_ fields from here through 0x7f0803a4 form a contiguous run:
   * 0x3a4 − 0x399 + 1 = 12 values for 12 fields. This is unlike most of the table below the abc_
   * block.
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
  
  public static final int pull_arrow = 0x7f0803b8;
  
  public static final int refresh_success = 0x7f0803bc;
  
  public static final int selector_common_round_button = 0x7f0803d5;
  
  public static final int selector_dialog_agreement = 0x7f0803d6;
  
  public static final int selector_dialog_select_sex_btn = 0x7f0803d7;
  
  public static final int selector_setting_left_bg = 0x7f0803e3;
  
  public static final int setting_arrow = 0x7f0803e5;
  
  public static final int shape_activity_bottom_btn_bg = 0x7f0803e9;
  
  public static final int shape_bg_gray_corner = 0x7f0803f8;
  
  public static final int shape_bg_gray_corner_se = 0x7f0803f9;
  
  public static final int shape_bg_white_corner2 = 0x7f0803fb;
  
  public static final int shape_bg_with_corner = 0x7f0803fd;
  
  public static final int shape_common_bg_vertical = 0x7f080404;
  
  public static final int shape_common_blue_8 = 0x7f080405;
  
  public static final int shape_common_button_round = 0x7f080406;
  
  public static final int shape_common_gray_button_round = 0x7f080407;
  
  public static final int shape_common_purple_17 = 0x7f080408;
  
  public static final int shape_common_round_button_disable = 0x7f080409;
  
  /**
   * The shape_common_ fields reuse many suffixes of the bg_common_ group above, yet each has its
   * own value. For example, bg_common_white is 0x7f0800a6 while shape_common_white is 0x7f08040a.
   * Swapping one name for the other in a caller silently changes which entry it gets, even though
   * the names read alike.
   */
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
  
  public static final int shape_setting_left_false_bg = 0x7f080439;
  
  public static final int shape_setting_left_true_bg = 0x7f08043a;
  
  public static final int test_custom_background = 0x7f080473;
  
  public static final int text_dialog_btn_false = 0x7f080476;
  
  public static final int text_dialog_btn_true = 0x7f080477;
  
  public static final int text_dialog_btn_true_new = 0x7f080478;
  
  public static final int text_dialog_gradual_change = 0x7f080479;
  
  public static final int toast_bg = 0x7f08047a;
  
  public static final int tooltip_frame_dark = 0x7f08047b;
  
  public static final int tooltip_frame_light = 0x7f08047c;
  
  public static final int training_dialog_btn_bg = 0x7f08047e;
  
  /**
   * Highest value in the table. The difference from the first field is 0x493 − 0x007 = 0x48c =
   * 1164, while only 240 fields are declared, so the numeric range says nothing about how many
   * entries exist.
   */
  public static final int updata_content_bottom_shape = 0x7f080493;
  
  /**
   * Private and empty, so no code outside the class can create an instance; all access is static.
   * Without it the class would get an implicit public no-argument constructor, and callers could
   * build instances that carry no state of their own.
   */
  private R$drawable() {}
}
