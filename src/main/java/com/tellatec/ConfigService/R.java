package com.tellatec.ConfigService;

public final class R {
    public static final class drawable {
        public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;

        public static final int abc_action_bar_item_background_material = 2131230728;

        public static final int abc_btn_borderless_material = 2131230729;

        public static final int abc_btn_check_material = 2131230730;

        public static final int abc_btn_check_material_anim = 2131230731;

        public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;

        public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;

        public static final int abc_btn_colored_material = 2131230734;

        public static final int abc_btn_default_mtrl_shape = 2131230735;

        public static final int abc_btn_radio_material = 2131230736;

        public static final int abc_btn_radio_material_anim = 2131230737;

        public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;

        public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;

        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;

        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;

        public static final int abc_cab_background_internal_bg = 2131230742;

        public static final int abc_cab_background_top_material = 2131230743;

        public static final int abc_cab_background_top_mtrl_alpha = 2131230744;

        public static final int abc_control_background_material = 2131230745;

        public static final int abc_dialog_material_background = 2131230746;

        public static final int abc_edit_text_material = 2131230747;

        public static final int abc_ic_ab_back_material = 2131230748;

        public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;

        public static final int abc_ic_clear_material = 2131230750;

        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;

        public static final int abc_ic_go_search_api_material = 2131230752;

        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;

        public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;

        public static final int abc_ic_menu_overflow_material = 2131230755;

        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;

        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;

        public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;

        public static final int abc_ic_search_api_material = 2131230759;

        public static final int abc_ic_voice_search_api_material = 2131230760;

        public static final int abc_item_background_holo_dark = 2131230761;

        public static final int abc_item_background_holo_light = 2131230762;

        public static final int abc_list_divider_material = 2131230763;

        public static final int abc_list_divider_mtrl_alpha = 2131230764;

        public static final int abc_list_focused_holo = 2131230765;

        public static final int abc_list_longpressed_holo = 2131230766;

        public static final int abc_list_pressed_holo_dark = 2131230767;

        public static final int abc_list_pressed_holo_light = 2131230768;

        public static final int abc_list_selector_background_transition_holo_dark = 2131230769;

        public static final int abc_list_selector_background_transition_holo_light = 2131230770;

        public static final int abc_list_selector_disabled_holo_dark = 2131230771;

        public static final int abc_list_selector_disabled_holo_light = 2131230772;

        public static final int abc_list_selector_holo_dark = 2131230773;

        public static final int abc_list_selector_holo_light = 2131230774;

        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;

        public static final int abc_popup_background_mtrl_mult = 2131230776;

        public static final int abc_ratingbar_indicator_material = 2131230777;

        public static final int abc_ratingbar_material = 2131230778;

        public static final int abc_ratingbar_small_material = 2131230779;

        public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;

        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;

        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;

        public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;

        public static final int abc_scrubber_track_mtrl_alpha = 2131230784;

        public static final int abc_seekbar_thumb_material = 2131230785;

        public static final int abc_seekbar_tick_mark_material = 2131230786;

        public static final int abc_seekbar_track_material = 2131230787;

        public static final int abc_spinner_mtrl_am_alpha = 2131230788;

        public static final int abc_spinner_textfield_background_material = 2131230789;

        public static final int abc_star_black_48dp = 2131230790;

        public static final int abc_star_half_black_48dp = 2131230791;

        public static final int abc_switch_thumb_material = 2131230792;

        public static final int abc_switch_track_mtrl_alpha = 2131230793;

        public static final int abc_tab_indicator_material = 2131230794;

        public static final int abc_tab_indicator_mtrl_alpha = 2131230795;

        public static final int abc_text_cursor_material = 2131230796;

        public static final int abc_text_select_handle_left_mtrl = 2131230797;

        public static final int abc_text_select_handle_middle_mtrl = 2131230798;

        public static final int abc_text_select_handle_right_mtrl = 2131230799;

        public static final int abc_textfield_activated_mtrl_alpha = 2131230800;

        public static final int abc_textfield_default_mtrl_alpha = 2131230801;

        public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;

        public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;

        public static final int abc_textfield_search_material = 2131230804;

        public static final int abc_vector_test = 2131230805;

        public static final int add_child_circle = 2131230813;

        public static final int ai_touch_bg2 = 2131230847;

        public static final int avd_hide_password = 2131230873;

        public static final int avd_show_password = 2131230874;

        public static final int base_dialog_close = 2131230875;

        public static final int bg_common_button_round = 2131230884;

        public static final int bg_common_gray = 2131230885;

        public static final int bg_common_white = 2131230886;

        public static final int bg_common_white_10 = 2131230887;

        public static final int bg_common_white_10_bottom = 2131230888;

        public static final int bg_common_white_10_stroke = 2131230889;

        public static final int bg_common_white_10_top = 2131230890;

        public static final int bg_common_white_24_bottom = 2131230891;

        public static final int bg_common_white_6 = 2131230892;

        public static final int bg_common_yellow_10 = 2131230893;

        public static final int bg_dialog_base_cancel = 2131230897;

        public static final int bg_header_back = 2131230905;

        public static final int bg_image_big = 2131230907;

        public static final int bg_image_big_new = 2131230908;

        public static final int bg_image_big_white = 2131230909;

        public static final int bg_image_small = 2131230910;

        public static final int bg_red_dot = 2131230921;

        public static final int bottom_dialog_bg = 2131230935;

        public static final int btn_checkbox_checked_mtrl = 2131230941;

        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230942;

        public static final int btn_checkbox_unchecked_mtrl = 2131230943;

        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230944;

        public static final int btn_radio_off_mtrl = 2131230945;

        public static final int btn_radio_off_to_on_mtrl_animation = 2131230946;

        public static final int btn_radio_on_mtrl = 2131230947;

        public static final int btn_radio_on_to_off_mtrl_animation = 2131230948;

        public static final int check_dialog_bg = 2131230956;

        public static final int design_bottom_navigation_item_background = 2131230995;

        public static final int design_fab_background = 2131230996;

        public static final int design_ic_visibility = 2131230997;

        public static final int design_ic_visibility_off = 2131230998;

        public static final int design_password_eye = 2131230999;

        public static final int design_snackbar_background = 2131231000;

        public static final int dialog_agreement_select = 2131231003;

        public static final int dialog_agreement_unselect = 2131231004;

        public static final int dialog_ai_bg = 2131231005;

        public static final int ic_activity_common_bg = 2131231072;

        public static final int ic_activity_common_bg_vertical = 2131231073;

        public static final int ic_clock_black_24dp = 2131231091;

        public static final int ic_custom_content_loading = 2131231092;

        public static final int ic_custom_net_error = 2131231093;

        public static final int ic_custom_no_data = 2131231094;

        public static final int ic_custom_no_login_data = 2131231095;

        public static final int ic_custom_not_login = 2131231096;

        public static final int ic_icon_aiu_back = 2131231112;

        public static final int ic_image = 2131231113;

        public static final int ic_image_box_close = 2131231114;

        public static final int ic_image_txt = 2131231115;

        public static final int ic_image_txt1 = 2131231116;

        public static final int ic_keyboard_black_24dp = 2131231117;

        public static final int ic_mtrl_checked_circle = 2131231140;

        public static final int ic_mtrl_chip_checked_black = 2131231141;

        public static final int ic_mtrl_chip_checked_circle = 2131231142;

        public static final int ic_mtrl_chip_close_circle = 2131231143;

        public static final int ico_share = 2131231156;

        public static final int icon_ai_btn = 2131231164;

        public static final int icon_ai_btn_dark = 2131231165;

        public static final int icon_ai_btn_shine = 2131231166;

        public static final int icon_back = 2131231391;

        public static final int icon_back_new = 2131231393;

        public static final int icon_btn = 2131231394;

        public static final int icon_go_login = 2131231444;

        public static final int icon_oval2_back = 2131231521;

        public static final int icon_oval_back = 2131231522;

        public static final int icon_sound_pause = 2131231550;

        public static final int icon_sound_play = 2131231551;

        public static final int icon_yellow_back = 2131231581;

        public static final int mask_bottom_text_shape = 2131231603;

        public static final int material_cursor_drawable = 2131231604;

        public static final int material_ic_calendar_black_24dp = 2131231605;

        public static final int material_ic_clear_black_24dp = 2131231606;

        public static final int material_ic_edit_black_24dp = 2131231607;

        public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231608;

        public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231609;

        public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231610;

        public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231611;

        public static final int material_ic_menu_arrow_down_black_24dp = 2131231612;

        public static final int material_ic_menu_arrow_up_black_24dp = 2131231613;

        public static final int mine_gudie_relay_shape = 2131231617;

        public static final int mine_gudie_text_shape = 2131231618;

        public static final int mine_guide_circlre = 2131231619;

        public static final int mine_guide_horn = 2131231620;

        public static final int mine_guide_line = 2131231621;

        public static final int mtrl_dialog_background = 2131231623;

        public static final int mtrl_dropdown_arrow = 2131231624;

        public static final int mtrl_ic_arrow_drop_down = 2131231625;

        public static final int mtrl_ic_arrow_drop_up = 2131231626;

        public static final int mtrl_ic_cancel = 2131231627;

        public static final int mtrl_ic_error = 2131231628;

        public static final int mtrl_popupmenu_background = 2131231629;

        public static final int mtrl_popupmenu_background_dark = 2131231630;

        public static final int mtrl_tabs_default_indicator = 2131231631;

        public static final int navigation_empty_icon = 2131231632;

        public static final int normal_dialog_bg = 2131231636;

        public static final int normal_dialog_bg_normal = 2131231637;

        public static final int normal_dialog_bg_press = 2131231638;

        public static final int notification_action_background = 2131231641;

        public static final int notification_bg = 2131231642;

        public static final int notification_bg_low = 2131231643;

        public static final int notification_bg_low_normal = 2131231644;

        public static final int notification_bg_low_pressed = 2131231645;

        public static final int notification_bg_normal = 2131231646;

        public static final int notification_bg_normal_pressed = 2131231647;

        public static final int notification_icon_background = 2131231648;

        public static final int notification_template_icon_bg = 2131231649;

        public static final int notification_template_icon_low_bg = 2131231650;

        public static final int notification_tile_bg = 2131231651;

        public static final int notify_panel_notification_icon_bg = 2131231652;

        public static final int pull_arrow = 2131231672;

        public static final int refresh_success = 2131231676;

        public static final int selector_common_round_button = 2131231701;

        public static final int selector_dialog_agreement = 2131231702;

        public static final int selector_dialog_select_sex_btn = 2131231703;

        public static final int selector_setting_left_bg = 2131231715;

        public static final int setting_arrow = 2131231717;

        public static final int shape_activity_bottom_btn_bg = 2131231721;

        public static final int shape_bg_gray_corner = 2131231736;

        public static final int shape_bg_gray_corner_se = 2131231737;

        public static final int shape_bg_white_corner2 = 2131231739;

        public static final int shape_bg_with_corner = 2131231741;

        public static final int shape_common_bg_vertical = 2131231748;

        public static final int shape_common_blue_8 = 2131231749;

        public static final int shape_common_button_round = 2131231750;

        public static final int shape_common_gray_button_round = 2131231751;

        public static final int shape_common_purple_17 = 2131231752;

        public static final int shape_common_round_button_disable = 2131231753;

        public static final int shape_common_white = 2131231754;

        public static final int shape_common_white_10 = 2131231755;

        public static final int shape_common_white_10_bottom = 2131231756;

        public static final int shape_common_white_10_stroke = 2131231757;

        public static final int shape_common_white_10_top = 2131231758;

        public static final int shape_common_white_15 = 2131231759;

        public static final int shape_common_white_15_0 = 2131231760;

        public static final int shape_common_white_20 = 2131231761;

        public static final int shape_common_white_21_top = 2131231762;

        public static final int shape_common_white_21_top_0 = 2131231763;

        public static final int shape_common_white_24 = 2131231764;

        public static final int shape_common_white_24_bottom = 2131231765;

        public static final int shape_common_white_6 = 2131231766;

        public static final int shape_common_yellow_10 = 2131231767;

        public static final int shape_dialog_base_ok_bg = 2131231770;

        public static final int shape_dialog_select_sex_btn_disenabled = 2131231772;

        public static final int shape_dialog_select_sex_btn_enabled = 2131231773;

        public static final int shape_header_back = 2131231776;

        public static final int shape_setting_left_false_bg = 2131231801;

        public static final int shape_setting_left_true_bg = 2131231802;

        public static final int test_custom_background = 2131231859;

        public static final int text_dialog_btn_false = 2131231862;

        public static final int text_dialog_btn_true = 2131231863;

        public static final int text_dialog_btn_true_new = 2131231864;

        public static final int text_dialog_gradual_change = 2131231865;

        public static final int toast_bg = 2131231866;

        public static final int tooltip_frame_dark = 2131231867;

        public static final int tooltip_frame_light = 2131231868;

        public static final int training_dialog_btn_bg = 2131231870;

        public static final int updata_content_bottom_shape = 2131231891;
        private drawable() {}
    }
}
