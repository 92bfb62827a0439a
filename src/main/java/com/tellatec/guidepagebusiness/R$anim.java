/*
 * Holds integer identifiers for animation resources as public static final constants, so callers
 * pass a name such as rotate_up wherever an int animation resource id is expected. There is no
 * state and there are no methods. Each value is a compile-time constant, which javac copies into
 * any code that reads it.
 */
package com.tellatec.guidepagebusiness;

/**
 * Every constant here shares the upper half 0x7f01 and differs only in the lower 16 bits, which
 * tell the entries apart.
 */
public final class R$anim {
    public static final int abc_fade_in           = 0x7f010000;
    public static final int abc_fade_out          = 0x7f010001;
    public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
    public static final int abc_popup_enter       = 0x7f010003;
    public static final int abc_popup_exit        = 0x7f010004;
    public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
    public static final int abc_slide_in_bottom   = 0x7f010006;
    public static final int abc_slide_in_top      = 0x7f010007;
    public static final int abc_slide_out_bottom  = 0x7f010008;
    public static final int abc_slide_out_top     = 0x7f010009;
    public static final int abc_tooltip_enter     = 0x7f01000a;
    public static final int abc_tooltip_exit      = 0x7f01000b;
    public static final int ai_dialog_in_bottom   = 0x7f01000c;
    public static final int ai_dialog_out_bottom  = 0x7f01000d;
    public static final int anim_custom_dialog_enter = 0x7f01000e;
    public static final int anim_custom_dialog_enter_left_right = 0x7f01000f;
    public static final int anim_custom_dialog_exit = 0x7f010010;
    public static final int anim_custom_dialog_exit_right_left = 0x7f010011;
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010012;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010013;
    public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010014;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010015;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010016;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010017;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010018;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010019;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f01001a;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f01001b;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f01001c;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01001d;
    /**
     * Because these fields are constant ints, a class compiled against them keeps the old number
     * if a value here changes, so classes that use them must be rebuilt together with this one.
     */
    public static final int common_loading_ani    = 0x7f01001e;
    public static final int ct_account_rotate_anim_iv = 0x7f01001f;
    public static final int design_bottom_sheet_slide_in = 0x7f010020;
    public static final int design_bottom_sheet_slide_out = 0x7f010021;
    public static final int design_snackbar_in    = 0x7f010022;
    public static final int design_snackbar_out   = 0x7f010023;
    public static final int dialog_in_bottom      = 0x7f010024;
    public static final int dialog_out_bottom     = 0x7f010025;
    public static final int dialog_sheet_enter    = 0x7f010026;
    public static final int dialog_sheet_exit     = 0x7f010027;
    public static final int fragment_fast_out_extra_slow_in = 0x7f010028;
    /**
     * Values rise in declaration order but are not contiguous: fragment_fast_out_extra_slow_in is
     * 0x7f010028 and this one is 0x7f01002a. Never derive one id by adding an offset to another.
     */
    public static final int mtrl_bottom_sheet_slide_in = 0x7f01002a;
    public static final int mtrl_bottom_sheet_slide_out = 0x7f01002b;
    public static final int mtrl_card_lowers_interpolator = 0x7f01002c;
    /**
     * rotate_down (0x7f010031) and rotate_up (0x7f010033) are also two apart, so treat each name
     * as an opaque key.
     */
    public static final int rotate_down           = 0x7f010031;
    public static final int rotate_up             = 0x7f010033;
    public static final int umcsdk_anim_loading   = 0x7f010034;
    public static final int umcsdk_anim_shake     = 0x7f010035;
    public static final int umcsdk_anim_shake_interpolator = 0x7f010036;

    /**
     * The private constructor keeps the class from being instantiated, so it serves only as a
     * namespace for the constants.
     */
    private R$anim() {
    }
}
