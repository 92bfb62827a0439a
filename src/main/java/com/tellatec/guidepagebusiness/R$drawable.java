/*
 * Gives each drawable name a fixed int ID as a public static final field of a final class that
 * cannot be instantiated, so code reaches the values only through the class name. Most fields have
 * literal initializers and are compile-time constants that javac copies into the classes that read
 * them. Three are blank finals filled in by the static block at the end, and those are read from
 * this class at run time. In declaration order the values rise strictly, with gaps, from
 * 2131230727 to 2131231897, so no two names share a value.
 */
package com.tellatec.guidepagebusiness;

// Generated drawable resource IDs.
public final class R$drawable
{
    /**
     * The only constructor is private and the class is final, so no instance or subclass can be
     * made outside this class. Every field is static and is read as R$drawable followed by the
     * field name, with nothing to construct first.
     */
    private R$drawable() {}

    /**
     * A static final int with a literal initializer is a compile-time constant, so javac writes
     * 2131230727 directly into each class that reads this name instead of reading the field at run
     * time. If the number here changes but those readers are not recompiled, they keep the old
     * one. Reading it also does not cause R$drawable to be initialized.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    /**
     * Through abc_vector_test the IDs rise by exactly one per line. The 79 fields cover 2131230727
     * to 2131230805, which is 78 steps, so this run has no holes.
     */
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
    /**
     * The run breaks here. abc_vector_test is 2131230805 and this field is 2131230808, so
     * 2131230806 and 2131230807 match no field in this class. An ID therefore cannot be worked out
     * from a neighbour by adding or subtracting one; each must be read from its own field.
     */
    public static final int add_child_arrow = 2131230808;
    public static final int add_child_bg = 2131230809;
    public static final int add_child_camera = 2131230810;
    public static final int add_child_choice_head_shape = 2131230812;
    public static final int add_child_circle = 2131230813;
    public static final int add_child_head_icon = 2131230814;
    public static final int add_child_photo = 2131230816;
    /**
     * This is a larger jump: add_child_photo is 2131230816 and this field is 2131230847, a step of
     * 31. Names keep rising in character order (add_child_ before ai_ before anylayer_), so order
     * by name and order by value agree here.
     */
    public static final int ai_touch_bg2 = 2131230847;
    public static final int anylayer_common_bg = 2131230858;
    public static final int anylayer_common_bg_press_white = 2131230859;
    public static final int anylayer_common_loading_rect = 2131230860;
    public static final int anylayer_toast_bg = 2131230861;
    public static final int audio_notification_logo = 2131230862;
    public static final int audio_notification_logo1 = 2131230863;
    public static final int audio_seekbar_progress_drawable = 2131230864;
    public static final int auth_code_close_icon = 2131230866;
    public static final int auth_icon_dialog_ciyuan = 2131230871;
    public static final int auth_icon_dialog_close = 2131230872;
    public static final int avd_hide_password = 2131230873;
    public static final int avd_show_password = 2131230874;
    public static final int base_dialog_close = 2131230875;
    public static final int baseline_close_24 = 2131230877;
    /**
     * Offsets from 2131230720 make the spacing easy to read. This ID, 2131230884, is offset 164,
     * and the run continues to bg_common_yellow_10 at offset 173, giving ten consecutive values.
     */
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
    public static final int bg_dialog_select_sex = 2131230898;
    public static final int bg_guide_default = 2131230902;
    public static final int bg_guide_default_other = 2131230903;
    public static final int bg_guide_page_bottom = 2131230904;
    public static final int bg_header_back = 2131230905;
    public static final int bg_image_big = 2131230907;
    public static final int bg_image_big_new = 2131230908;
    public static final int bg_image_big_white = 2131230909;
    public static final int bg_image_small = 2131230910;
    public static final int bg_mine_add_child_top_bg = 2131230912;
    public static final int bg_red_dot = 2131230921;
    public static final int bg_save_image_normal = 2131230922;
    public static final int bg_save_image_pressed = 2131230923;
    public static final int bg_save_image_selector = 2131230924;
    public static final int bind_wx_logo = 2131230931;
    public static final int bind_wx_point = 2131230932;
    public static final int bottom_dialog_bg = 2131230935;
    public static final int btn_back_white = 2131230940;
    public static final int btn_checkbox_checked_mtrl = 2131230941;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230942;
    public static final int btn_checkbox_unchecked_mtrl = 2131230943;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230944;
    public static final int btn_radio_off_mtrl = 2131230945;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230946;
    public static final int btn_radio_on_mtrl = 2131230947;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230948;
    public static final int check_dialog_bg = 2131230956;
    /**
     * From ct_account_auth_goback_nomal through cucc_selector_button_cucc, 26 fields take the
     * unbroken values 2131230963 to 2131230988, which is 25 steps. The field before,
     * check_dialog_bg at 2131230956, leaves six values between them without a field.
     */
    public static final int ct_account_auth_goback_nomal = 2131230963;
    public static final int ct_account_auth_goback_press = 2131230964;
    public static final int ct_account_auth_goback_selector = 2131230965;
    public static final int ct_account_auth_loginbtn_disable = 2131230966;
    public static final int ct_account_auth_loginbtn_selector = 2131230967;
    public static final int ct_account_auth_privacy_checkbox = 2131230968;
    public static final int ct_account_auth_privacy_checked = 2131230969;
    public static final int ct_account_auth_privacy_uncheck = 2131230970;
    public static final int ct_account_brand_logo = 2131230971;
    public static final int ct_account_dialog_cancel_selector = 2131230972;
    public static final int ct_account_dialog_confirm_selector = 2131230973;
    public static final int ct_account_dialog_conner_bg = 2131230974;
    public static final int ct_account_login_loading = 2131230975;
    public static final int ct_account_login_loading_icon = 2131230976;
    public static final int ct_account_logo_circle_shade = 2131230977;
    public static final int ct_account_logo_corner_shade = 2131230978;
    public static final int ct_account_progressbar_gradient = 2131230979;
    public static final int ct_logo_image = 2131230980;
    public static final int cucc_login_bg = 2131230981;
    public static final int cucc_login_bg_ctc = 2131230982;
    public static final int cucc_login_bg_gray = 2131230983;
    public static final int cucc_oauth_anim_loading_dialog = 2131230984;
    public static final int cucc_oauth_cursor = 2131230985;
    public static final int cucc_oauth_loading_bg = 2131230986;
    public static final int cucc_selector_button_ctc = 2131230987;
    public static final int cucc_selector_button_cucc = 2131230988;
    public static final int custom_dialog_bg = 2131230991;
    public static final int custom_loading_dialog_bg = 2131230992;
    public static final int default_head = 2131230993;
    public static final int design_bottom_navigation_item_background = 2131230995;
    public static final int design_fab_background = 2131230996;
    public static final int design_ic_visibility = 2131230997;
    public static final int design_ic_visibility_off = 2131230998;
    public static final int design_password_eye = 2131230999;
    public static final int design_snackbar_background = 2131231000;
    public static final int dialog_agreement_select = 2131231003;
    public static final int dialog_agreement_unselect = 2131231004;
    public static final int dialog_ai_bg = 2131231005;
    public static final int drawable_common_one_key_login = 2131231015;
    public static final int env_btn_bg = 2131231017;
    public static final int full_scree_pause = 2131231034;
    public static final int full_scree_play = 2131231035;
    /**
     * This field jumps from full_scree_play's 2131231035 to 2131231072, 37 higher, leaving 36
     * values that no field in this class uses.
     */
    public static final int ic_activity_common_bg = 2131231072;
    public static final int ic_activity_common_bg_vertical = 2131231073;
    public static final int ic_arrow_drop_down_white_24dp = 2131231077;
    public static final int ic_baseline_chevron_right_24 = 2131231086;
    public static final int ic_check_white_18dp = 2131231090;
    public static final int ic_clock_black_24dp = 2131231091;
    public static final int ic_custom_content_loading = 2131231092;
    public static final int ic_custom_net_error = 2131231093;
    public static final int ic_custom_no_data = 2131231094;
    public static final int ic_custom_no_login_data = 2131231095;
    public static final int ic_custom_not_login = 2131231096;
    public static final int ic_empty_dracula = 2131231100;
    public static final int ic_empty_zhihu = 2131231101;
    public static final int ic_eye_close = 2131231103;
    public static final int ic_eye_open = 2131231104;
    public static final int ic_gif = 2131231107;
    public static final int ic_icon_aiu_back = 2131231112;
    public static final int ic_image = 2131231113;
    public static final int ic_image_box_close = 2131231114;
    public static final int ic_image_txt = 2131231115;
    public static final int ic_image_txt1 = 2131231116;
    public static final int ic_keyboard_black_24dp = 2131231117;
    public static final int ic_mine_avatar1 = 2131231136;
    public static final int ic_mtrl_checked_circle = 2131231140;
    public static final int ic_mtrl_chip_checked_black = 2131231141;
    public static final int ic_mtrl_chip_checked_circle = 2131231142;
    public static final int ic_mtrl_chip_close_circle = 2131231143;
    public static final int ic_nav_top_tv = 2131231144;
    public static final int ic_nav_top_tv_u = 2131231145;
    public static final int ic_photo_camera_white_24dp = 2131231146;
    public static final int ic_play_circle_outline_white_48dp = 2131231147;
    public static final int ic_preview_radio_off = 2131231148;
    public static final int ic_preview_radio_on = 2131231149;
    public static final int ico_share = 2131231156;
    public static final int icon_ai_btn = 2131231164;
    public static final int icon_ai_btn_dark = 2131231165;
    public static final int icon_ai_btn_shine = 2131231166;
    /**
     * This is the largest gap in the file: icon_ai_btn_shine is 2131231166 and this field is
     * 2131231382, 216 higher, so 215 values in between have no field here. From this field through
     * icon_btn, the 13 fields are consecutive, 2131231382 to 2131231394.
     */
    public static final int icon_arraw_buttom = 2131231382;
    public static final int icon_auth_btn_bg1 = 2131231383;
    public static final int icon_auth_close1 = 2131231384;
    public static final int icon_auth_dialog_bg = 2131231385;
    public static final int icon_auth_login_iv1 = 2131231386;
    public static final int icon_auth_loginbtn = 2131231387;
    public static final int icon_auth_phone = 2131231388;
    public static final int icon_auth_title_iv = 2131231389;
    public static final int icon_auth_wx = 2131231390;
    public static final int icon_back = 2131231391;
    public static final int icon_back_black = 2131231392;
    public static final int icon_back_new = 2131231393;
    public static final int icon_btn = 2131231394;
    public static final int icon_cancel_clone_title = 2131231403;
    public static final int icon_change_name_close = 2131231405;
    public static final int icon_clip_bg = 2131231417;
    public static final int icon_clip_bg1 = 2131231418;
    public static final int icon_clip_guanbi = 2131231419;
    public static final int icon_clip_queren = 2131231420;
    public static final int icon_clip_xuanzhuan = 2131231421;
    public static final int icon_close_dialog = 2131231422;
    public static final int icon_delete = 2131231437;
    /**
     * From icon_dialog_close_black at 2131231442 to icon_guide_page_last1 at 2131231459, the 18
     * fields are consecutive. That count includes icon_guide_page_bg_dongtu, whose value comes
     * from the static block rather than from its own declaration.
     */
    public static final int icon_dialog_close_black = 2131231442;
    public static final int icon_dialog_close_white = 2131231443;
    public static final int icon_go_login = 2131231444;
    public static final int icon_grade_item_select = 2131231445;
    public static final int icon_grade_item_title = 2131231446;
    public static final int icon_grade_item_unselect = 2131231447;
    public static final int icon_guide_dialog_cancel = 2131231448;
    public static final int icon_guide_dialog_ok = 2131231449;
    public static final int icon_guide_ic1 = 2131231450;
    public static final int icon_guide_ic2 = 2131231451;
    public static final int icon_guide_ic3 = 2131231452;
    public static final int icon_guide_ic4 = 2131231453;
    public static final int icon_guide_next = 2131231454;
    /**
     * This field is declared without an initializer, so it is a blank final that the static block
     * must assign. The compiler rejects the class if the block leaves it out. Its value,
     * 2131231455, falls between icon_guide_next (2131231454) and icon_guide_page_bg_one
     * (2131231456), which keeps the run unbroken.
     */
    public static final int icon_guide_page_bg_dongtu;
    public static final int icon_guide_page_bg_one = 2131231456;
    public static final int icon_guide_page_center_img = 2131231457;
    public static final int icon_guide_page_last = 2131231458;
    public static final int icon_guide_page_last1 = 2131231459;
    public static final int icon_login_btn_bg = 2131231476;
    public static final int icon_login_btn_bg1 = 2131231477;
    public static final int icon_login_title = 2131231478;
    public static final int icon_loginbg = 2131231479;
    public static final int icon_mine_back3 = 2131231486;
    public static final int icon_mine_v1 = 2131231514;
    public static final int icon_mine_v11 = 2131231515;
    public static final int icon_oval2_back = 2131231521;
    public static final int icon_oval_back = 2131231522;
    public static final int icon_permissionx_btn = 2131231525;
    public static final int icon_permissionx_top = 2131231526;
    /**
     * icon_relogin_btn_bg through icon_select_sex_girl_uncheck are ten consecutive values,
     * 2131231530 to 2131231539. The next two names take the static block's 2131231550 and
     * 2131231551, so 2131231540 to 2131231549 have no field here.
     */
    public static final int icon_relogin_btn_bg = 2131231530;
    public static final int icon_relogin_title = 2131231531;
    public static final int icon_resume_login_btn = 2131231532;
    public static final int icon_resume_login_title = 2131231533;
    public static final int icon_select_avatar = 2131231534;
    public static final int icon_select_sex_boy_checked = 2131231535;
    public static final int icon_select_sex_boy_uncheck = 2131231536;
    public static final int icon_select_sex_flag = 2131231537;
    public static final int icon_select_sex_girl_checked = 2131231538;
    public static final int icon_select_sex_girl_uncheck = 2131231539;
    /**
     * This is a blank final like icon_guide_page_bg_dongtu. The static block gives it 2131231550,
     * which is 11 more than icon_select_sex_girl_uncheck's 2131231539.
     */
    public static final int icon_sound_pause;
    /**
     * The static block gives this field 2131231551, one above icon_sound_pause. Because it is not
     * a constant expression, it cannot be used as a switch case label or an annotation value,
     * while the literal-initialized fields can.
     */
    public static final int icon_sound_play;
    public static final int icon_userinfo_camera = 2131231575;
    public static final int icon_userinfo_youjiantou = 2131231576;
    public static final int icon_yellow_back = 2131231581;
    public static final int loading_bg = 2131231593;
    public static final int loading_logo = 2131231594;
    /**
     * login_bg through material_ic_menu_arrow_up_black_24dp take the 18 consecutive values
     * 2131231596 to 2131231613. The gap from loading_logo's 2131231594 leaves only 2131231595
     * without a field.
     */
    public static final int login_bg = 2131231596;
    public static final int login_bg_ctc = 2131231597;
    public static final int login_bg_gray = 2131231598;
    public static final int login_close = 2131231599;
    public static final int login_other_mobile = 2131231600;
    public static final int login_phone_logo = 2131231601;
    public static final int login_wx_logo = 2131231602;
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
    /**
     * From mtrl_dialog_background at 2131231623 to oauth_loading_bg at 2131231655, there are 32
     * fields over a span of 33 values. The single hole is 2131231634, between negative_button_bg
     * and next_music.
     */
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
    public static final int negative_button_bg = 2131231633;
    public static final int next_music = 2131231635;
    public static final int normal_dialog_bg = 2131231636;
    public static final int normal_dialog_bg_normal = 2131231637;
    public static final int normal_dialog_bg_press = 2131231638;
    public static final int note_cancel = 2131231639;
    public static final int note_confirm = 2131231640;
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
    public static final int oauth_anim_loading_dialog = 2131231653;
    public static final int oauth_cursor = 2131231654;
    public static final int oauth_loading_bg = 2131231655;
    public static final int permissionx_default_dialog_bg = 2131231664;
    public static final int permissionx_ic_alert = 2131231665;
    public static final int permissionx_ic_location = 2131231666;
    public static final int permissionx_ic_setting = 2131231667;
    public static final int permissionx_ic_storage = 2131231668;
    public static final int positive_button_bg = 2131231669;
    public static final int pre_music = 2131231670;
    public static final int pull_arrow = 2131231672;
    public static final int qrcode_dialog_bg = 2131231673;
    public static final int qrcode_dialog_bg1 = 2131231674;
    public static final int refresh_success = 2131231676;
    public static final int rich_oauth_root_bg = 2131231677;
    public static final int save_image_dialog_shape = 2131231678;
    public static final int select_text_c1c1c1_fff = 2131231691;
    public static final int selector_button_ctc = 2131231696;
    public static final int selector_button_cucc = 2131231697;
    public static final int selector_common_button = 2131231700;
    public static final int selector_common_round_button = 2131231701;
    public static final int selector_dialog_agreement = 2131231702;
    public static final int selector_dialog_select_sex_btn = 2131231703;
    public static final int selector_eye = 2131231705;
    public static final int selector_login_btn_code_font = 2131231707;
    public static final int selector_login_button = 2131231708;
    public static final int selector_login_button111 = 2131231709;
    public static final int selector_login_button_font = 2131231710;
    public static final int selector_phone_login_checkbox = 2131231713;
    public static final int selector_selct_avatar_bg = 2131231714;
    public static final int selector_setting_left_bg = 2131231715;
    public static final int setting_arrow = 2131231717;
    public static final int sex_choice_bg_shape = 2131231718;
    public static final int shape_activity_bottom_btn_bg = 2131231721;
    public static final int shape_auth_btn_bg = 2131231731;
    public static final int shape_auth_dialog_login_bg = 2131231732;
    public static final int shape_auth_login_other_mobile = 2131231733;
    public static final int shape_bg_gray_corner = 2131231736;
    public static final int shape_bg_gray_corner_se = 2131231737;
    public static final int shape_bg_white_corner2 = 2131231739;
    public static final int shape_bg_with_corner = 2131231741;
    /**
     * shape_common_bg_vertical through shape_common_yellow_10 are 20 fields on the consecutive
     * values 2131231748 to 2131231767, which is 19 steps.
     */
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
    public static final int shape_guide_bottom = 2131231775;
    public static final int shape_header_back = 2131231776;
    public static final int shape_kefu_bg_dashed_line = 2131231780;
    public static final int shape_login_button_false = 2131231781;
    public static final int shape_login_button_false1 = 2131231782;
    public static final int shape_login_input_bg = 2131231783;
    public static final int shape_selct_avatar_true_bg = 2131231799;
    public static final int shape_select_avatar_false_bg = 2131231800;
    public static final int shape_setting_left_false_bg = 2131231801;
    public static final int shape_setting_left_true_bg = 2131231802;
    public static final int shape_test = 2131231820;
    public static final int shape_userinfo_jump_bg = 2131231825;
    public static final int share_guide_page_btn_bg = 2131231826;
    public static final int share_guide_page_btn_skip_bg = 2131231827;
    public static final int share_guide_page_btn_skip_bg1 = 2131231828;
    public static final int splash_timer_bg_shape = 2131231832;
    public static final int test_custom_background = 2131231859;
    public static final int test_level_drawable = 2131231860;
    public static final int text_dialog_btn_false = 2131231862;
    public static final int text_dialog_btn_true = 2131231863;
    public static final int text_dialog_btn_true_new = 2131231864;
    public static final int text_dialog_gradual_change = 2131231865;
    public static final int toast_bg = 2131231866;
    public static final int tooltip_frame_dark = 2131231867;
    public static final int tooltip_frame_light = 2131231868;
    /**
     * training_dialog_btn_bg through umcsdk_uncheck_image are 20 consecutive values, 2131231870 to
     * 2131231889. The field before, tooltip_frame_light at 2131231868, leaves 2131231869 without a
     * field.
     */
    public static final int training_dialog_btn_bg = 2131231870;
    public static final int umcsdk_check_image = 2131231871;
    public static final int umcsdk_exception_bg = 2131231872;
    public static final int umcsdk_exception_icon = 2131231873;
    public static final int umcsdk_get_smscode_btn_bg = 2131231874;
    public static final int umcsdk_load_complete_w = 2131231875;
    public static final int umcsdk_load_dot_white = 2131231876;
    public static final int umcsdk_login_btn_bg = 2131231877;
    public static final int umcsdk_login_btn_normal = 2131231878;
    public static final int umcsdk_login_btn_press = 2131231879;
    public static final int umcsdk_login_btn_unable = 2131231880;
    public static final int umcsdk_mobile_logo = 2131231881;
    public static final int umcsdk_return_bg = 2131231882;
    public static final int umcsdk_return_nowbg = 2131231883;
    public static final int umcsdk_shape_input = 2131231884;
    public static final int umcsdk_sms_normal = 2131231885;
    public static final int umcsdk_sms_press = 2131231886;
    public static final int umcsdk_sms_unable = 2131231887;
    public static final int umcsdk_toast_bg = 2131231888;
    public static final int umcsdk_uncheck_image = 2131231889;
    public static final int updata_content_bottom_shape = 2131231891;
    public static final int upload_loading_bg = 2131231895;
    public static final int upload_loading_gif_bg = 2131231896;
    /**
     * This is the last and largest ID. 2131231897 is 1177 above 2131230720, which is 0x7F080000,
     * so in hex every value in the file starts with 0x7F08 and only the lower 16 bits vary. Here
     * those bits are 0x0499; for the lowest value, 2131230727, they are 0x0007.
     */
    public static final int upload_loading_logo = 2131231897;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // This block runs once, when R$drawable is initialized. That happens on the first read of
        // one of these three fields, but not on reads of the literal-initialized constants,
        // because javac inlines those. Other threads that touch the class wait until
        // initialization completes, so they see the assigned IDs rather than the default 0.
        icon_guide_page_bg_dongtu = 2131231455;
        // With 2131231550, icon_sound_pause falls in value order between
        // icon_select_sex_girl_uncheck (2131231539) and icon_userinfo_camera (2131231575). That
        // matches the place where its name is declared.
        icon_sound_pause = 2131231550;
        // Each blank final must be assigned exactly once in this block. A second assignment or a
        // missing one is a compile error, so adding a blank final above means adding a matching
        // line here.
        icon_sound_play = 2131231551;
    }
}
