/*
 * Maps drawable resource names to integer IDs, held as public static final int constants that
 * callers pass to Android resource APIs to load the matching image, shape or animated drawable.
 * The class holds no state and has no methods, so nothing here runs at load time beyond setting
 * these constants. Each field is a compile-time constant, so javac copies its value into every
 * class that reads it; a changed value reaches those classes only after they are recompiled.
 * Values rise strictly in declaration order, so no two fields share an ID.
 */
package com.google.android.material;

/**
 * Final, with a private constructor at the end, so the class works only as a namespace for these
 * constants: nothing can subclass it or create an instance of it.
 */
public final class R$drawable {
  /**
   * Each ID packs three parts in the standard Android resource layout. For example, 2131230727 is
   * 0x7F080007: the top byte 0x7F is the package, the next byte 0x08 is the resource type, and the
   * low 16 bits 0x0007 are the entry index. Every field below keeps the 0x7F08 prefix and differs
   * only in that index.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
  
  public static final int abc_action_bar_item_background_material = 2131230728;
  
  public static final int abc_btn_borderless_material = 2131230729;
  
  public static final int abc_btn_check_material = 2131230730;
  
  /**
   * The animated variant has its own ID, 2131230731, one above the static check drawable. Code
   * that switches between the static and animated drawable must name each constant rather than add
   * an offset to the other's value.
   */
  public static final int abc_btn_check_material_anim = 2131230731;
  
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
  
  public static final int abc_btn_colored_material = 2131230734;
  
  public static final int abc_btn_default_mtrl_shape = 2131230735;
  
  public static final int abc_btn_radio_material = 2131230736;
  
  public static final int abc_btn_radio_material_anim = 2131230737;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
  
  /**
   * Both switch entries sit next to each other at 2131230740 and 2131230741. Because they are
   * compile-time constants, they can serve as case labels in a switch over a resource ID, and
   * their distinct values keep such labels legal.
   */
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
  
  /**
   * The IDs are not consecutive: 2131230789 is followed here by 2131230792. An ID therefore cannot
   * be derived by adding one to the value of the field above it.
   */
  public static final int abc_switch_thumb_material = 2131230792;
  
  public static final int abc_switch_track_mtrl_alpha = 2131230793;
  
  public static final int abc_tab_indicator_material = 2131230794;
  
  public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
  
  public static final int abc_text_cursor_material = 2131230796;
  
  /**
   * A second skip happens here, from 2131230796 to 2131230800. This is another reason to look IDs
   * up only by their field name.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 2131230800;
  
  public static final int abc_textfield_default_mtrl_alpha = 2131230801;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;
  
  public static final int abc_textfield_search_material = 2131230804;
  
  public static final int abc_vector_test = 2131230805;
  
  /**
   * The entry index jumps from 0x0055 (2131230805) to 0x0099 (2131230873) at this field. Code that
   * checks IDs must compare exact values and never ranges worked out from how many fields come
   * before.
   */
  public static final int avd_hide_password = 2131230873;
  
  public static final int avd_show_password = 2131230874;
  
  public static final int btn_checkbox_checked_mtrl = 2131230941;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230942;
  
  public static final int btn_checkbox_unchecked_mtrl = 2131230943;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230944;
  
  public static final int btn_radio_off_mtrl = 2131230945;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 2131230946;
  
  public static final int btn_radio_on_mtrl = 2131230947;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 2131230948;
  
  /**
   * The design_ entries run contiguously from 2131230995 to 2131231000, that is, indexes 0x0113 to
   * 0x0118.
   */
  public static final int design_bottom_navigation_item_background = 2131230995;
  
  public static final int design_fab_background = 2131230996;
  
  public static final int design_ic_visibility = 2131230997;
  
  public static final int design_ic_visibility_off = 2131230998;
  
  public static final int design_password_eye = 2131230999;
  
  public static final int design_snackbar_background = 2131231000;
  
  public static final int ic_clock_black_24dp = 2131231091;
  
  public static final int ic_keyboard_black_24dp = 2131231117;
  
  public static final int ic_mtrl_checked_circle = 2131231140;
  
  public static final int ic_mtrl_chip_checked_black = 2131231141;
  
  public static final int ic_mtrl_chip_checked_circle = 2131231142;
  
  public static final int ic_mtrl_chip_close_circle = 2131231143;
  
  /**
   * 2131231604 is 0x7F080374, so the index here is 884. It still shares the same package and type
   * bytes as the first field.
   */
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
  
  /**
   * The notification_ and notify_ fields run contiguously from 2131231641 to 2131231652. Within
   * this run, adding one to a value does give the next field, but that holds only for this
   * stretch.
   */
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
  
  public static final int test_custom_background = 2131231859;
  
  public static final int tooltip_frame_dark = 2131231867;
  
  /**
   * This is the highest value in the class, 2131231868, or 0x7F08047C, which is entry index 1148.
   * All fields fall between 0x7F080007 and this value.
   */
  public static final int tooltip_frame_light = 2131231868;
  
  /**
   * Private, and it is the only constructor, so no code outside this class can create an instance.
   * Callers reach every field through the class name alone.
   */
  private R$drawable() {}
}
