/*
 * Holds a flat table of named int identifiers and has no behavior of its own: callers read a field
 * by name and pass its value wherever an int id is expected, such as a view or tag lookup. The
 * fields fall into two groups. The first group is initialized inline with literal values, so each
 * field is a constant variable that javac copies into every class compiled against it. The second
 * group is declared blank and filled in by the static initializer, so those values are read at run
 * time and reading one loads this class. The values of the two groups interleave, ordered by field
 * name.
 */
package com.pririvex.web;

/**
 * The class is final and its only constructor is private, so it cannot be subclassed or
 * instantiated and every access is static. The dollar sign is an ordinary identifier character
 * here. It also matches the binary name javac gives to a nested class id inside a class R, so such
 * a nested class in this package could not coexist with this one.
 */
public final class R$id {
    /**
     * Uppercase letters sort before lowercase ones in character order, which is why this run opens
     * the table. The values climb with the names: BLOCK is 2131296257, BOTH is 2131296258 and
     * BOTTOM is 2131296259.
     */
    public static final int BLOCK = 2131296257;
    public static final int BOTH = 2131296258;
    /**
     * Java names are case-sensitive, so BOTTOM and the lowercase bottom further down are separate
     * fields with separate values (2131296259 versus 2131296444). Swapping one for the other still
     * compiles but passes a different id.
     */
    public static final int BOTTOM = 2131296259;
    public static final int BOTTOM_END = 2131296260;
    public static final int BOTTOM_START = 2131296261;
    /**
     * The sequence jumps from BOTTOM_START at 2131296261 to LEFT at 2131296266. Values are not
     * contiguous, so no id can be computed from a neighbor by adding an offset. LEFT also has a
     * lowercase twin, left, at 2131296978.
     */
    public static final int LEFT = 2131296266;
    /**
     * NONE (2131296269) and NORMAL (2131296270) each have lowercase twins, none (2131297211) and
     * normal (2131297212), with unrelated values. Use the spelling that the consuming lookup
     * expects.
     */
    public static final int NONE = 2131296269;
    public static final int NORMAL = 2131296270;
    /**
     * NO_DEBUG comes after NORMAL because the underscore character sorts above every uppercase
     * letter. The values follow that order: 2131296270, then 2131296271.
     */
    public static final int NO_DEBUG = 2131296271;
    public static final int RIGHT = 2131296272;
    public static final int SELECT = 2131296273;
    /**
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS hold the consecutive values 2131296275 to 2131296277.
     * Being consecutive reflects name order only and implies no link between the three fields.
     */
    public static final int SHOW_ALL = 2131296275;
    public static final int SHOW_PATH = 2131296276;
    public static final int SHOW_PROGRESS = 2131296277;
    /**
     * TOP is 2131296280, while the lowercase top is 2131297533. The two names are distinct fields
     * and cannot stand in for each other.
     */
    public static final int TOP = 2131296280;
    public static final int TOP_END = 2131296281;
    public static final int TOP_START = 2131296282;
    /**
     * TRIANGLE (2131296283) is the last uppercase entry. Its lowercase twin triangle is
     * 2131297562, far up the table.
     */
    public static final int TRIANGLE = 2131296283;
    /**
     * This is the first lowercase entry. Its value, 2131296295, lies above TRIANGLE's 2131296283,
     * which keeps the table in one ascending order across the case boundary.
     */
    public static final int above = 2131296295;
    public static final int accelerate = 2131296296;
    public static final int accessibility_action_clickable_span = 2131296297;
    /**
     * The fields numbered 0 through 31 are ordered by their text, not by their numeric suffix, so
     * accessibility_custom_action_1 is 2131296299 and accessibility_custom_action_10 is
     * 2131296300. Code that maps an index n to one of these ids cannot use
     * accessibility_custom_action_0 + n and needs an explicit lookup, such as an array of the
     * fields.
     */
    public static final int accessibility_custom_action_0 = 2131296298;
    public static final int accessibility_custom_action_1 = 2131296299;
    public static final int accessibility_custom_action_10 = 2131296300;
    public static final int accessibility_custom_action_11 = 2131296301;
    public static final int accessibility_custom_action_12 = 2131296302;
    public static final int accessibility_custom_action_13 = 2131296303;
    public static final int accessibility_custom_action_14 = 2131296304;
    public static final int accessibility_custom_action_15 = 2131296305;
    public static final int accessibility_custom_action_16 = 2131296306;
    public static final int accessibility_custom_action_17 = 2131296307;
    public static final int accessibility_custom_action_18 = 2131296308;
    public static final int accessibility_custom_action_19 = 2131296309;
    /**
     * Worked case: accessibility_custom_action_2 is 2131296310, eleven above
     * accessibility_custom_action_1 (2131296299), because the ten suffixes 10 to 19 sort between
     * them.
     */
    public static final int accessibility_custom_action_2 = 2131296310;
    public static final int accessibility_custom_action_20 = 2131296311;
    public static final int accessibility_custom_action_21 = 2131296312;
    public static final int accessibility_custom_action_22 = 2131296313;
    public static final int accessibility_custom_action_23 = 2131296314;
    public static final int accessibility_custom_action_24 = 2131296315;
    public static final int accessibility_custom_action_25 = 2131296316;
    public static final int accessibility_custom_action_26 = 2131296317;
    public static final int accessibility_custom_action_27 = 2131296318;
    public static final int accessibility_custom_action_28 = 2131296319;
    public static final int accessibility_custom_action_29 = 2131296320;
    public static final int accessibility_custom_action_3 = 2131296321;
    /**
     * The suffixes 30 and 31 sit between 3 (2131296321) and 4 (2131296324) for the same
     * text-ordering reason: 3 is followed by 30 and 31 before 4 comes.
     */
    public static final int accessibility_custom_action_30 = 2131296322;
    public static final int accessibility_custom_action_31 = 2131296323;
    /**
     * Because the suffixes stop at 31, from 4 through 9 suffix order and value order agree again.
     * For example, 4 is 2131296324, 5 is 2131296325 and 9 is 2131296329.
     */
    public static final int accessibility_custom_action_4 = 2131296324;
    public static final int accessibility_custom_action_5 = 2131296325;
    public static final int accessibility_custom_action_6 = 2131296326;
    public static final int accessibility_custom_action_7 = 2131296327;
    public static final int accessibility_custom_action_8 = 2131296328;
    public static final int accessibility_custom_action_9 = 2131296329;
    /**
     * The run from action0 to activity_chooser_view_content is contiguous, 2131296333 through
     * 2131296352, but it starts four above accessibility_custom_action_9 (2131296329). The digit 0
     * sorts before the underscore, so action0 precedes action_bar.
     */
    public static final int action0 = 2131296333;
    public static final int action_bar = 2131296334;
    public static final int action_bar_activity_content = 2131296335;
    public static final int action_bar_container = 2131296336;
    public static final int action_bar_root = 2131296337;
    public static final int action_bar_spinner = 2131296338;
    public static final int action_bar_subtitle = 2131296339;
    public static final int action_bar_title = 2131296340;
    public static final int action_container = 2131296341;
    public static final int action_context_bar = 2131296342;
    public static final int action_divider = 2131296343;
    public static final int action_image = 2131296344;
    public static final int action_menu_divider = 2131296345;
    public static final int action_menu_presenter = 2131296346;
    public static final int action_mode_bar = 2131296347;
    public static final int action_mode_bar_stub = 2131296348;
    public static final int action_mode_close_button = 2131296349;
    public static final int action_text = 2131296350;
    /**
     * actions (2131296351) follows action_text (2131296350) because after the shared letters the
     * underscore sorts below the letter s.
     */
    public static final int actions = 2131296351;
    public static final int activity_chooser_view_content = 2131296352;
    /**
     * add (2131296355) and add_child_circle (2131296356) are unrelated values despite the shared
     * prefix; a prefix only decides where a name sorts.
     */
    public static final int add = 2131296355;
    public static final int add_child_circle = 2131296356;
    /**
     * album_cover at 2131296371 is one above ai_record_view2 (2131296370), which belongs to the
     * blank-final group below. Uniqueness of a new value has to be checked across both groups, not
     * within one.
     */
    public static final int album_cover = 2131296371;
    public static final int album_media_count = 2131296372;
    public static final int album_name = 2131296373;
    public static final int alertTitle = 2131296374;
    public static final int aligned = 2131296375;
    public static final int all = 2131296376;
    public static final int always = 2131296377;
    public static final int animateToEnd = 2131296378;
    public static final int animateToStart = 2131296379;
    /**
     * The anylayer_common_ fields occupy 2131296380 through 2131296397 without a break: list
     * entries first, then loading, menu and tip, again in name order.
     */
    public static final int anylayer_common_list_ll_yes_no = 2131296380;
    public static final int anylayer_common_list_rv = 2131296381;
    public static final int anylayer_common_list_tv_name = 2131296382;
    public static final int anylayer_common_list_tv_no = 2131296383;
    public static final int anylayer_common_list_tv_title = 2131296384;
    public static final int anylayer_common_list_tv_yes = 2131296385;
    public static final int anylayer_common_list_v_line = 2131296386;
    public static final int anylayer_common_list_v_line_h = 2131296387;
    public static final int anylayer_common_loading_pb = 2131296388;
    public static final int anylayer_common_loading_tv = 2131296389;
    public static final int anylayer_common_menu_iv_icon = 2131296390;
    public static final int anylayer_common_menu_rv = 2131296391;
    public static final int anylayer_common_menu_tv_name = 2131296392;
    public static final int anylayer_common_tip_tv_content = 2131296393;
    public static final int anylayer_common_tip_tv_no = 2131296394;
    public static final int anylayer_common_tip_tv_title = 2131296395;
    public static final int anylayer_common_tip_tv_yes = 2131296396;
    public static final int anylayer_common_tip_v_line = 2131296397;
    /**
     * Several names appear twice, once plain and once with the _ctc suffix. Each pair holds
     * adjacent but distinct values, here 2131296401 and 2131296402, so writing one name for the
     * other changes the id the caller passes.
     */
    public static final int app_name = 2131296401;
    public static final int app_name_ctc = 2131296402;
    public static final int asConfigured = 2131296404;
    public static final int async = 2131296405;
    public static final int auth_code_lay = 2131296406;
    public static final int authorize_app = 2131296409;
    public static final int authorize_app_ctc = 2131296410;
    public static final int auto = 2131296411;
    public static final int autoComplete = 2131296412;
    public static final int autoCompleteToEnd = 2131296413;
    public static final int autoCompleteToStart = 2131296414;
    /**
     * background at 2131296417 and barrier at 2131296433 bracket the fifteen bar_char_ fields,
     * which the static initializer assigns 2131296418 through 2131296432.
     */
    public static final int background = 2131296417;
    public static final int barrier = 2131296433;
    public static final int baseline = 2131296434;
    public static final int beginning = 2131296436;
    public static final int bind_wx_header = 2131296440;
    public static final int blew = 2131296441;
    public static final int blocking = 2131296442;
    public static final int bodyItem = 2131296443;
    /**
     * The lowercase bottom is 2131296444, unrelated to BOTTOM (2131296259). The next value,
     * 2131296445, is not used, so bottom_lay follows at 2131296446.
     */
    public static final int bottom = 2131296444;
    public static final int bottom_lay = 2131296446;
    /**
     * The bottom_replay_ fields run contiguously from 2131296447 to 2131296455, ordered end, left,
     * list, play, progress, right, speed, start, whole.
     */
    public static final int bottom_replay_end_tv = 2131296447;
    public static final int bottom_replay_left_view = 2131296448;
    public static final int bottom_replay_list_tv = 2131296449;
    public static final int bottom_replay_play_iv = 2131296450;
    public static final int bottom_replay_progress = 2131296451;
    public static final int bottom_replay_right_view = 2131296452;
    public static final int bottom_replay_speed_tv = 2131296453;
    public static final int bottom_replay_start_tv = 2131296454;
    public static final int bottom_replay_whole_screen = 2131296455;
    public static final int bottom_toolbar = 2131296458;
    public static final int bounce = 2131296460;
    public static final int brand = 2131296461;
    public static final int brand_ctc = 2131296462;
    /**
     * bt_ok (2131296463) sorts before btn11 because at the third character the underscore sorts
     * below n. The blank-final btn11 to btn14 then take 2131296465 through 2131296468.
     */
    public static final int bt_ok = 2131296463;
    /**
     * btn_cancel (2131296474) comes after btn14 because digits sort before the underscore, so
     * every btn followed by a digit precedes every btn_ name.
     */
    public static final int btn_cancel = 2131296474;
    public static final int btn_commit = 2131296475;
    public static final int btn_layout = 2131296480;
    public static final int buttonPanel = 2131296490;
    public static final int button_apply = 2131296491;
    public static final int button_back = 2131296492;
    public static final int button_preview = 2131296493;
    /**
     * camera (2131296495) and camera_image (2131296497) leave 2131296496 to cameraViewContainer in
     * the blank-final group, because an uppercase V sorts before the underscore.
     */
    public static final int camera = 2131296495;
    public static final int camera_image = 2131296497;
    /**
     * cancel_action 2131296498, cancel_button 2131296499 (assigned in the static initializer) and
     * cancel_text 2131296500 form one alphabetical run split across both groups.
     */
    public static final int cancel_action = 2131296498;
    public static final int cancel_text = 2131296500;
    public static final int center = 2131296501;
    public static final int chain = 2131296504;
    public static final int check_view = 2131296515;
    public static final int checkbox = 2131296516;
    public static final int checked = 2131296517;
    public static final int chip = 2131296518;
    /**
     * chip is 2131296518, chip1 to chip3 are 2131296519 to 2131296521, and chip_group is
     * 2131296522. The suffixed names sort between the bare name and the underscore form.
     */
    public static final int chip1 = 2131296519;
    public static final int chip2 = 2131296520;
    public static final int chip3 = 2131296521;
    public static final int chip_group = 2131296522;
    public static final int choice_lay = 2131296523;
    public static final int chronometer = 2131296524;
    /**
     * chv_title (2131296526) is one above chv_header (2131296525, blank-final group), since h
     * sorts before t.
     */
    public static final int chv_title = 2131296526;
    public static final int circle = 2131296527;
    public static final int circle_center = 2131296528;
    public static final int circle_image = 2131296529;
    public static final int circle_square = 2131296530;
    public static final int cl_avatar = 2131296532;
    public static final int classic = 2131296540;
    public static final int clear_text = 2131296541;
    /**
     * clipViewLayout1 and clipViewLayout2 differ only in their suffix and hold consecutive values,
     * 2131296542 and 2131296543.
     */
    public static final int clipViewLayout1 = 2131296542;
    public static final int clipViewLayout2 = 2131296543;
    public static final int clockwise = 2131296546;
    public static final int cmcc_ouath_state_text = 2131296548;
    public static final int collapseActionView = 2131296549;
    public static final int common_round_btn = 2131296553;
    public static final int confirm_button = 2131296554;
    public static final int confirm_text = 2131296556;
    public static final int container = 2131296558;
    public static final int content = 2131296559;
    public static final int contentPanel = 2131296560;
    public static final int content_layout = 2131296561;
    public static final int contiguous = 2131296562;
    public static final int coordinator = 2131296563;
    public static final int cos = 2131296565;
    public static final int counterclockwise = 2131296566;
    public static final int cropImageView = 2131296585;
    /**
     * The ct_account_ and ct_auth_ fields fill 2131296586 through 2131296609 without a gap;
     * account names precede auth names by character order.
     */
    public static final int ct_account_app_logo = 2131296586;
    public static final int ct_account_brand_view = 2131296587;
    public static final int ct_account_desensphone = 2131296588;
    public static final int ct_account_dialog_cancel = 2131296589;
    public static final int ct_account_dialog_confirm = 2131296590;
    public static final int ct_account_dialog_layout = 2131296591;
    public static final int ct_account_dialog_privacy = 2131296592;
    public static final int ct_account_dialog_privacy_dynamic = 2131296593;
    public static final int ct_account_login_btn = 2131296594;
    public static final int ct_account_login_loading = 2131296595;
    public static final int ct_account_login_text = 2131296596;
    public static final int ct_account_nav_goback = 2131296597;
    public static final int ct_account_nav_layout = 2131296598;
    public static final int ct_account_nav_title = 2131296599;
    public static final int ct_account_other_login_way = 2131296600;
    public static final int ct_account_progressbar_gradient = 2131296601;
    public static final int ct_account_webview = 2131296602;
    public static final int ct_account_webview_goback = 2131296603;
    public static final int ct_account_webview_nav_layout = 2131296604;
    public static final int ct_account_webview_nav_title = 2131296605;
    public static final int ct_auth_privacy_checkbox = 2131296606;
    public static final int ct_auth_privacy_layout = 2131296607;
    public static final int ct_auth_privacy_text = 2131296608;
    public static final int ct_auth_privacy_text_dynamic = 2131296609;
    /**
     * cuc_webview (2131296610) is followed by current_time at 2131296613, skipping two values
     * between them.
     */
    public static final int cuc_webview = 2131296610;
    public static final int current_time = 2131296613;
    public static final int custom = 2131296614;
    public static final int customPanel = 2131296615;
    public static final int custom_loading_view = 2131296616;
    public static final int custom_protocol_1 = 2131296617;
    public static final int cut = 2131296619;
    public static final int data_wheel_layout = 2131296621;
    public static final int date_picker_actions = 2131296622;
    public static final int decelerate = 2131296623;
    public static final int decelerateAndComplete = 2131296624;
    public static final int decor_content_parent = 2131296625;
    public static final int default_activity_button = 2131296626;
    public static final int deltaRelative = 2131296634;
    public static final int design_bottom_sheet = 2131296636;
    public static final int design_menu_item_action_area = 2131296637;
    public static final int design_menu_item_action_area_stub = 2131296638;
    public static final int design_menu_item_text = 2131296639;
    public static final int design_navigation_view = 2131296640;
    /**
     * The dialog_ fields span 2131296644 to 2131296657, contiguous except that 2131296656 is not
     * used, which places dialog_tv_close at 2131296657.
     */
    public static final int dialog_btn = 2131296644;
    public static final int dialog_button = 2131296645;
    public static final int dialog_iv_pic = 2131296646;
    public static final int dialog_modal_cancel = 2131296647;
    public static final int dialog_modal_ok = 2131296648;
    public static final int dialog_modal_title = 2131296649;
    public static final int dialog_normal_tv_cancel = 2131296650;
    public static final int dialog_normal_tv_content = 2131296651;
    public static final int dialog_normal_tv_sure = 2131296652;
    public static final int dialog_normal_tv_title = 2131296653;
    public static final int dialog_normal_v_divider = 2131296654;
    public static final int dialog_sex_rv = 2131296655;
    public static final int dialog_tv_close = 2131296657;
    public static final int disableHome = 2131296662;
    public static final int disjoint = 2131296666;
    /**
     * The six drag direction fields are contiguous, 2131296669 to 2131296674, ordered Down, End,
     * Left, Right, Start, Up by their capital letters.
     */
    public static final int dragDown = 2131296669;
    public static final int dragEnd = 2131296670;
    public static final int dragLeft = 2131296671;
    public static final int dragRight = 2131296672;
    public static final int dragStart = 2131296673;
    public static final int dragUp = 2131296674;
    public static final int dropdown_menu = 2131296675;
    public static final int easeIn = 2131296676;
    public static final int easeInOut = 2131296677;
    public static final int easeOut = 2131296678;
    public static final int edit_query = 2131296679;
    public static final int elastic = 2131296680;
    public static final int empty_view = 2131296681;
    public static final int empty_view_content = 2131296682;
    /**
     * end is 2131296684, endToStart is 2131296685 and end_padder is 2131296686; the uppercase T
     * sorts below the underscore.
     */
    public static final int end = 2131296684;
    public static final int endToStart = 2131296685;
    public static final int end_padder = 2131296686;
    public static final int env_btn = 2131296690;
    public static final int equity_box_main_image = 2131296691;
    public static final int et_identify = 2131296697;
    public static final int et_num_input = 2131296700;
    public static final int expand_activities_button = 2131296706;
    public static final int expanded_menu = 2131296707;
    public static final int fade = 2131296713;
    public static final int fb_dialog_save_image_cancel = 2131296714;
    public static final int fb_dialog_save_image_tv = 2131296715;
    public static final int fill = 2131296718;
    public static final int filled = 2131296721;
    public static final int fit_image = 2131296723;
    public static final int fixed = 2131296724;
    public static final int fl_container = 2131296729;
    public static final int fl_content_wrapper = 2131296730;
    public static final int fl_real_player = 2131296734;
    public static final int flip = 2131296737;
    /**
     * floating (2131296738) is followed directly by floating_magnet_view, floating_magnet_view2
     * and floating_scale_fl at 2131296739 to 2131296741, which are assigned in the static
     * initializer, before forever at 2131296742.
     */
    public static final int floating = 2131296738;
    public static final int forever = 2131296742;
    /**
     * fragment_container_view_tag (2131296743) and frame_layout (2131296745) surround
     * fragment_layout (2131296744) from the blank-final group.
     */
    public static final int fragment_container_view_tag = 2131296743;
    public static final int frame_layout = 2131296745;
    public static final int free = 2131296746;
    public static final int ghost_view = 2131296748;
    public static final int ghost_view_holder = 2131296749;
    public static final int gif = 2131296750;
    public static final int glide_custom_view_target_tag = 2131296751;
    public static final int gone = 2131296752;
    public static final int grade_no_btn = 2131296753;
    public static final int group_divider = 2131296756;
    public static final int guide_circle = 2131296762;
    public static final int guide_horn = 2131296764;
    public static final int guide_iv_bg = 2131296765;
    public static final int guide_iv_button = 2131296766;
    public static final int guide_line = 2131296767;
    public static final int guide_rl_root = 2131296780;
    public static final int guide_text = 2131296786;
    public static final int guideline = 2131296788;
    public static final int head_image = 2131296795;
    public static final int head_relay = 2131296796;
    public static final int header2_rl = 2131296797;
    public static final int header_title = 2131296798;
    public static final int hint = 2131296806;
    public static final int home = 2131296807;
    public static final int homeAsUp = 2131296808;
    public static final int honorRequest = 2131296826;
    public static final int horn_relay = 2131296828;
    /**
     * The four hour_ fields take 2131296829 to 2131296832, ordered 12 before 24 and has before no,
     * by text alone.
     */
    public static final int hour_12_has_second = 2131296829;
    public static final int hour_12_no_second = 2131296830;
    public static final int hour_24_has_second = 2131296831;
    public static final int hour_24_no_second = 2131296832;
    public static final int icon = 2131296833;
    public static final int icon_group = 2131296834;
    public static final int ifRoom = 2131296836;
    public static final int ignore = 2131296837;
    public static final int ignoreRequest = 2131296838;
    public static final int image = 2131296839;
    public static final int image_crop_test = 2131296840;
    public static final int image_relay = 2131296841;
    public static final int image_view = 2131296842;
    public static final int include_btn = 2131296843;
    public static final int info = 2131296845;
    public static final int interactive_bottom_view_layout = 2131296851;
    public static final int interactive_video_nav_layout = 2131296852;
    public static final int invisible = 2131296853;
    public static final int inward = 2131296854;
    public static final int is_agree = 2131296855;
    public static final int is_agree_ctc = 2131296856;
    public static final int italic = 2131296857;
    public static final int item_full_seek_bar = 2131296867;
    public static final int item_grade_label_tv = 2131296868;
    public static final int item_touch_helper_previous_elevation = 2131296872;
    /**
     * iv1 is 2131296873 and iv2 is 2131296874, iv3 (static group) is 2131296875, then ivArrow is
     * 2131296876 and ivSuccess is 2131296877. Digits sort before uppercase, and uppercase before
     * the underscore that starts the iv_ names.
     */
    public static final int iv1 = 2131296873;
    public static final int iv2 = 2131296874;
    public static final int ivArrow = 2131296876;
    public static final int ivSuccess = 2131296877;
    public static final int iv_avatar = 2131296882;
    public static final int iv_back = 2131296883;
    public static final int iv_back1 = 2131296884;
    public static final int iv_background = 2131296885;
    public static final int iv_bg = 2131296886;
    public static final int iv_bian_kuang = 2131296890;
    public static final int iv_close = 2131296899;
    public static final int iv_delete_num = 2131296905;
    public static final int iv_empty_bg = 2131296908;
    public static final int iv_error_image = 2131296909;
    public static final int iv_icon = 2131296916;
    public static final int iv_login_guide_image = 2131296928;
    public static final int iv_oval_left = 2131296933;
    public static final int iv_people = 2131296934;
    public static final int iv_right = 2131296936;
    public static final int iv_select = 2131296937;
    public static final int iv_share = 2131296939;
    public static final int iv_top = 2131296953;
    public static final int iv_wx_login = 2131296961;
    public static final int iv_wx_login_auth = 2131296962;
    public static final int jumpToEnd = 2131296971;
    public static final int jumpToStart = 2131296972;
    public static final int labelGroup = 2131296973;
    public static final int labeled = 2131296974;
    public static final int largeLabel = 2131296975;
    public static final int layout = 2131296976;
    /**
     * left is 2131296978 and leftToRight is 2131296979, left_image is 2131296980 (static group),
     * then left_view_lock follows at 2131296983.
     */
    public static final int left = 2131296978;
    public static final int leftToRight = 2131296979;
    public static final int left_view_lock = 2131296983;
    public static final int left_view_placeholder = 2131296984;
    public static final int lesson_btn = 2131296985;
    public static final int lesson_img = 2131296986;
    public static final int lesson_tv = 2131296987;
    /**
     * line1 and line3 hold adjacent values, 2131296989 and 2131296990. Their suffix numbers carry
     * no arithmetic meaning.
     */
    public static final int line1 = 2131296989;
    public static final int line3 = 2131296990;
    public static final int linear = 2131296997;
    public static final int linkage_wheel_layout = 2131296998;
    public static final int listMode = 2131296999;
    public static final int list_item = 2131297000;
    public static final int live_line = 2131297001;
    public static final int ll_agree = 2131297009;
    public static final int ll_center = 2131297015;
    public static final int ll_container = 2131297020;
    public static final int ll_num_input = 2131297037;
    public static final int ll_operate_bottom_live = 2131297038;
    public static final int ll_permissionx = 2131297043;
    public static final int ll_top_parent = 2131297056;
    public static final int ll_user_avatar = 2131297058;
    public static final int loadingGifLayout = 2131297063;
    public static final int loadingNetSpeed = 2131297064;
    public static final int loading_parent = 2131297065;
    public static final int log_switcher = 2131297066;
    /**
     * login_before_text (2131297067) and its _ctc twin (2131297068) are followed by login_btn at
     * 2131297069 from the blank-final group, then login_center_ll at 2131297070.
     */
    public static final int login_before_text = 2131297067;
    public static final int login_before_text_ctc = 2131297068;
    public static final int login_center_ll = 2131297070;
    public static final int login_voice_ll = 2131297071;
    public static final int mask_bottom_text = 2131297083;
    public static final int mask_view = 2131297084;
    public static final int masked = 2131297085;
    /**
     * The material_ fields fill 2131297086 through 2131297104 contiguously, clock names first,
     * then hour, label, minute, textinput, timepicker and value.
     */
    public static final int material_clock_display = 2131297086;
    public static final int material_clock_face = 2131297087;
    public static final int material_clock_hand = 2131297088;
    public static final int material_clock_period_am_button = 2131297089;
    public static final int material_clock_period_pm_button = 2131297090;
    public static final int material_clock_period_toggle = 2131297091;
    public static final int material_hour_text_input = 2131297092;
    public static final int material_hour_tv = 2131297093;
    public static final int material_label = 2131297094;
    public static final int material_minute_text_input = 2131297095;
    public static final int material_minute_tv = 2131297096;
    public static final int material_textinput_timepicker = 2131297097;
    public static final int material_timepicker_cancel_button = 2131297098;
    public static final int material_timepicker_container = 2131297099;
    public static final int material_timepicker_edit_text = 2131297100;
    public static final int material_timepicker_mode_button = 2131297101;
    public static final int material_timepicker_ok_button = 2131297102;
    public static final int material_timepicker_view = 2131297103;
    public static final int material_value_index = 2131297104;
    public static final int media_actions = 2131297105;
    public static final int media_thumbnail = 2131297106;
    public static final int message = 2131297107;
    public static final int messageText = 2131297108;
    public static final int mid_lay = 2131297109;
    public static final int middle = 2131297110;
    public static final int mine_blur_bg = 2131297116;
    public static final int mine_blur_btn = 2131297117;
    public static final int mine_blur_btn_ll = 2131297118;
    public static final int mine_blur_layout = 2131297119;
    /**
     * mini (2131297155) sits 36 above mine_blur_layout (2131297119). Adjacent names can have
     * widely separated values.
     */
    public static final int mini = 2131297155;
    public static final int month_day = 2131297157;
    public static final int month_grid = 2131297158;
    public static final int month_navigation_bar = 2131297159;
    public static final int month_navigation_fragment_toggle = 2131297160;
    public static final int month_navigation_next = 2131297161;
    public static final int month_navigation_previous = 2131297162;
    public static final int month_title = 2131297163;
    public static final int motion_base = 2131297164;
    /**
     * The mtrl_ fields run from 2131297165 to 2131297187 with no break.
     */
    public static final int mtrl_anchor_parent = 2131297165;
    public static final int mtrl_calendar_day_selector_frame = 2131297166;
    public static final int mtrl_calendar_days_of_week = 2131297167;
    public static final int mtrl_calendar_frame = 2131297168;
    public static final int mtrl_calendar_main_pane = 2131297169;
    public static final int mtrl_calendar_months = 2131297170;
    public static final int mtrl_calendar_selection_frame = 2131297171;
    public static final int mtrl_calendar_text_input_frame = 2131297172;
    public static final int mtrl_calendar_year_selector_frame = 2131297173;
    public static final int mtrl_card_checked_layer_id = 2131297174;
    public static final int mtrl_child_content_container = 2131297175;
    public static final int mtrl_internal_children_alpha_tag = 2131297176;
    public static final int mtrl_motion_snapshot_view = 2131297177;
    public static final int mtrl_picker_fullscreen = 2131297178;
    public static final int mtrl_picker_header = 2131297179;
    public static final int mtrl_picker_header_selection_text = 2131297180;
    public static final int mtrl_picker_header_title_and_selection = 2131297181;
    public static final int mtrl_picker_header_toggle = 2131297182;
    public static final int mtrl_picker_text_input_date = 2131297183;
    public static final int mtrl_picker_text_input_range_end = 2131297184;
    public static final int mtrl_picker_text_input_range_start = 2131297185;
    public static final int mtrl_picker_title_text = 2131297186;
    public static final int mtrl_view_tag_bottom_padding = 2131297187;
    public static final int multiply = 2131297188;
    /**
     * navigation_bar, navigation_bar_ctc, navigation_bar_line and navigation_bar_line_ctc are
     * 2131297195 to 2131297198. Each _ctc name comes right after its plain form because nothing
     * else sorts between them.
     */
    public static final int navigation_bar = 2131297195;
    public static final int navigation_bar_ctc = 2131297196;
    public static final int navigation_bar_line = 2131297197;
    public static final int navigation_bar_line_ctc = 2131297198;
    public static final int navigation_header_container = 2131297200;
    public static final int negativeBtn = 2131297204;
    public static final int negativeLayout = 2131297205;
    public static final int net_image_index = 2131297206;
    public static final int net_image_pager = 2131297207;
    public static final int net_image_view = 2131297208;
    public static final int never = 2131297209;
    public static final int none = 2131297211;
    public static final int normal = 2131297212;
    public static final int not_show = 2131297213;
    public static final int notification_background = 2131297214;
    public static final int notification_main_column = 2131297215;
    public static final int notification_main_column_container = 2131297216;
    /**
     * The oauth_ fields alternate between plain and _ctc forms from 2131297218 to 2131297231. The
     * only exceptions are the two loading dialog names at 2131297222 and 2131297223, which have no
     * _ctc twin.
     */
    public static final int oauth_back = 2131297218;
    public static final int oauth_back_ctc = 2131297219;
    public static final int oauth_content = 2131297220;
    public static final int oauth_content_ctc = 2131297221;
    public static final int oauth_loading_dialog_img = 2131297222;
    public static final int oauth_loading_dialog_txt = 2131297223;
    public static final int oauth_login = 2131297224;
    public static final int oauth_login_ctc = 2131297225;
    public static final int oauth_logo = 2131297226;
    public static final int oauth_logo_ctc = 2131297227;
    public static final int oauth_mobile_et = 2131297228;
    public static final int oauth_mobile_et_ctc = 2131297229;
    public static final int oauth_title = 2131297230;
    public static final int oauth_title_ctc = 2131297231;
    public static final int off = 2131297232;
    public static final int on = 2131297233;
    public static final int original = 2131297234;
    public static final int originalLayout = 2131297235;
    public static final int other_login = 2131297236;
    public static final int other_login_ctc = 2131297237;
    public static final int outline = 2131297238;
    public static final int outward = 2131297239;
    public static final int packed = 2131297240;
    public static final int pager = 2131297241;
    public static final int parallax = 2131297242;
    public static final int parent = 2131297243;
    public static final int parentPanel = 2131297244;
    public static final int parentRelative = 2131297245;
    public static final int parent_matrix = 2131297246;
    /**
     * passCheckBox (2131297247) precedes password_toggle (2131297248) because an uppercase C sorts
     * below a lowercase w.
     */
    public static final int passCheckBox = 2131297247;
    public static final int password_toggle = 2131297248;
    public static final int path = 2131297249;
    public static final int pathRelative = 2131297250;
    public static final int percent = 2131297256;
    public static final int permissionIcon = 2131297257;
    public static final int permissionText = 2131297258;
    public static final int permissionsLayout = 2131297259;
    public static final int phone_lay = 2131297261;
    public static final int photo = 2131297262;
    public static final int pin = 2131297263;
    public static final int position = 2131297264;
    public static final int positiveBtn = 2131297265;
    public static final int positiveLayout = 2131297266;
    public static final int postLayout = 2131297267;
    public static final int privacy_tv_close = 2131297269;
    public static final int privacy_tv_confirm = 2131297270;
    public static final int privacy_tv_tips = 2131297271;
    public static final int progress = 2131297272;
    public static final int progress_bg = 2131297273;
    public static final int progress_circular = 2131297274;
    public static final int progress_cur_tv = 2131297275;
    public static final int progress_dur_tv = 2131297276;
    public static final int progress_horizontal = 2131297277;
    public static final int progress_iv = 2131297278;
    public static final int progress_progressbar = 2131297279;
    public static final int progress_view = 2131297282;
    public static final int progressbar = 2131297283;
    public static final int protocol = 2131297284;
    public static final int protocol_ctc = 2131297285;
    public static final int qrcode_dialog_close = 2131297292;
    public static final int qrcode_dialog_iv = 2131297293;
    public static final int radio = 2131297294;
    public static final int radioGroup = 2131297295;
    /**
     * The ratio_ names sort by text, so ratio_16_9 (2131297299) comes before ratio_3_4
     * (2131297300), ratio_4_3 and ratio_9_16.
     */
    public static final int ratio_16_9 = 2131297299;
    public static final int ratio_3_4 = 2131297300;
    public static final int ratio_4_3 = 2131297301;
    public static final int ratio_9_16 = 2131297302;
    public static final int rectangle = 2131297311;
    public static final int rectangles = 2131297312;
    public static final int recyclerview = 2131297314;
    public static final int replay_bottom_control_view = 2131297319;
    public static final int replay_center_control_bg = 2131297320;
    public static final int replay_center_control_view = 2131297321;
    public static final int returnId = 2131297324;
    public static final int reverseSawtooth = 2131297326;
    public static final int right = 2131297328;
    public static final int rightToLeft = 2131297329;
    public static final int rightView = 2131297330;
    public static final int right_icon = 2131297331;
    public static final int right_side = 2131297332;
    public static final int rl_root_bg = 2131297340;
    public static final int root = 2131297344;
    public static final int rounded = 2131297346;
    public static final int row_index_key = 2131297347;
    public static final int rv_courses = 2131297349;
    public static final int save_non_transition_alpha = 2131297353;
    public static final int save_overlay_view = 2131297354;
    public static final int sawtooth = 2131297355;
    public static final int scale = 2131297356;
    public static final int screen = 2131297357;
    public static final int scrollIndicatorDown = 2131297359;
    public static final int scrollIndicatorUp = 2131297360;
    public static final int scrollView = 2131297361;
    public static final int scrollable = 2131297363;
    /**
     * The search_ fields are contiguous, 2131297364 through 2131297373.
     */
    public static final int search_badge = 2131297364;
    public static final int search_bar = 2131297365;
    public static final int search_button = 2131297366;
    public static final int search_close_btn = 2131297367;
    public static final int search_edit_frame = 2131297368;
    public static final int search_go_btn = 2131297369;
    public static final int search_mag_icon = 2131297370;
    public static final int search_plate = 2131297371;
    public static final int search_src_text = 2131297372;
    public static final int search_voice_btn = 2131297373;
    public static final int select_dialog_listview = 2131297374;
    public static final int select_item_flag_image = 2131297375;
    public static final int select_item_label = 2131297376;
    public static final int select_item_sex_bg = 2131297377;
    public static final int select_item_sex_image = 2131297378;
    public static final int select_item_sex_name = 2131297379;
    /**
     * select_recycler_view and its suffixed forms 1 to 3 hold 2131297380 to 2131297383. As with
     * line1 and line3, code must name each field rather than add the suffix to a base.
     */
    public static final int select_recycler_view = 2131297380;
    public static final int select_recycler_view1 = 2131297381;
    public static final int select_recycler_view2 = 2131297382;
    public static final int select_recycler_view3 = 2131297383;
    public static final int selected = 2131297384;
    public static final int selected_album = 2131297385;
    public static final int selection_type = 2131297386;
    public static final int service_and_privacy = 2131297388;
    public static final int service_and_privacy_ctc = 2131297389;
    public static final int shortcut = 2131297402;
    /**
     * showCustom, showHome and showTitle (2131297403 to 2131297405) precede show_always and
     * show_on_touch because uppercase letters sort below the underscore.
     */
    public static final int showCustom = 2131297403;
    public static final int showHome = 2131297404;
    public static final int showTitle = 2131297405;
    public static final int show_always = 2131297406;
    public static final int show_on_touch = 2131297407;
    public static final int sin = 2131297408;
    public static final int size = 2131297409;
    public static final int slide = 2131297411;
    public static final int smallLabel = 2131297412;
    public static final int snackbar_action = 2131297413;
    public static final int snackbar_text = 2131297414;
    public static final int spacer = 2131297419;
    public static final int special_effects_controller_view_tag = 2131297420;
    public static final int spline = 2131297424;
    public static final int split_action_bar = 2131297425;
    public static final int spread = 2131297426;
    public static final int spread_inside = 2131297427;
    public static final int square = 2131297428;
    public static final int src_atop = 2131297429;
    public static final int src_in = 2131297430;
    public static final int src_over = 2131297431;
    public static final int srf_refresh = 2131297432;
    public static final int standard = 2131297440;
    /**
     * start, startHorizontal, startToEnd and startVertical are 2131297441 to 2131297444. start_btn
     * (static group) then takes 2131297445, just before staticLayout.
     */
    public static final int start = 2131297441;
    public static final int startHorizontal = 2131297442;
    public static final int startToEnd = 2131297443;
    public static final int startVertical = 2131297444;
    public static final int staticLayout = 2131297446;
    public static final int staticPostLayout = 2131297447;
    public static final int status_bar_latest_event_content = 2131297448;
    public static final int status_bg = 2131297449;
    public static final int stock_name = 2131297450;
    public static final int stop = 2131297452;
    public static final int stretch = 2131297454;
    public static final int study_fit_view = 2131297455;
    public static final int submenuarrow = 2131297456;
    public static final int submit_area = 2131297457;
    public static final int swipeToLoadLayout = 2131297459;
    public static final int swipe_load_more_footer = 2131297460;
    public static final int swipe_refresh_header = 2131297461;
    public static final int swipe_target = 2131297462;
    public static final int tabMode = 2131297464;
    /**
     * The tag_ fields are the thirteen consecutive values 2131297472 through 2131297484, ending at
     * tag_window_insets_animation_callback.
     */
    public static final int tag_accessibility_actions = 2131297472;
    public static final int tag_accessibility_clickable_spans = 2131297473;
    public static final int tag_accessibility_heading = 2131297474;
    public static final int tag_accessibility_pane_title = 2131297475;
    public static final int tag_on_apply_window_listener = 2131297476;
    public static final int tag_on_receive_content_listener = 2131297477;
    public static final int tag_on_receive_content_mime_types = 2131297478;
    public static final int tag_screen_reader_focusable = 2131297479;
    public static final int tag_state_description = 2131297480;
    public static final int tag_transition_group = 2131297481;
    public static final int tag_unhandled_key_event_manager = 2131297482;
    public static final int tag_unhandled_key_listeners = 2131297483;
    public static final int tag_window_insets_animation_callback = 2131297484;
    /**
     * test_checkbox_android_button_tint at 2131297494 follows test_btn7 (2131297493, static
     * group); the seven test_btn fields fill 2131297487 to 2131297493.
     */
    public static final int test_checkbox_android_button_tint = 2131297494;
    public static final int test_checkbox_app_button_tint = 2131297495;
    public static final int test_radiobutton_android_button_tint = 2131297496;
    public static final int test_radiobutton_app_button_tint = 2131297497;
    /**
     * text2 is 2131297500, one above text (2131297499), which is assigned in the static
     * initializer.
     */
    public static final int text2 = 2131297500;
    public static final int textSpacerNoButtons = 2131297502;
    public static final int textSpacerNoTitle = 2131297503;
    public static final int text_input_end_icon = 2131297506;
    public static final int text_input_error_icon = 2131297507;
    public static final int text_input_start_icon = 2131297508;
    public static final int textinput_counter = 2131297515;
    public static final int textinput_error = 2131297516;
    public static final int textinput_helper_text = 2131297517;
    public static final int textinput_placeholder = 2131297518;
    public static final int textinput_prefix_text = 2131297519;
    public static final int textinput_suffix_text = 2131297520;
    public static final int time = 2131297525;
    public static final int title = 2131297527;
    public static final int titleDividerNoCustom = 2131297528;
    public static final int title_bar_layout = 2131297529;
    public static final int title_template = 2131297530;
    public static final int toolbar = 2131297532;
    /**
     * top (2131297533) and topPanel (2131297534) are followed by top_content_root, top_lay and
     * top_ll from the static group, which interleave with top_left_view (2131297538) and
     * top_right_view (2131297540).
     */
    public static final int top = 2131297533;
    public static final int topPanel = 2131297534;
    public static final int top_left_view = 2131297538;
    public static final int top_right_view = 2131297540;
    public static final int top_tips_text = 2131297542;
    public static final int top_toolbar = 2131297543;
    /**
     * The top_view_ names mix both groups: back 2131297545 and back_img 2131297546 are inline,
     * commit_iv 2131297547 and et 2131297548 are static, right 2131297549 and title 2131297550 are
     * inline, and word_number 2131297551 is static.
     */
    public static final int top_view_back = 2131297545;
    public static final int top_view_back_img = 2131297546;
    public static final int top_view_right = 2131297549;
    public static final int top_view_title = 2131297550;
    public static final int total_time = 2131297552;
    public static final int touch_outside = 2131297553;
    public static final int transition_current_scene = 2131297557;
    public static final int transition_layout_save = 2131297558;
    public static final int transition_position = 2131297559;
    public static final int transition_scene_layoutid_cache = 2131297560;
    public static final int transition_transform = 2131297561;
    public static final int triangle = 2131297562;
    /**
     * tv1 and tv2 are 2131297567 and 2131297568. tvLoadMore, tvLoading and tvRefresh follow at
     * 2131297571 to 2131297573, all before the tv_ names.
     */
    public static final int tv1 = 2131297567;
    public static final int tv2 = 2131297568;
    public static final int tvLoadMore = 2131297571;
    public static final int tvLoading = 2131297572;
    public static final int tvRefresh = 2131297573;
    public static final int tv_agree = 2131297580;
    public static final int tv_agreement = 2131297581;
    public static final int tv_all_privacy = 2131297582;
    public static final int tv_btn = 2131297587;
    public static final int tv_cancel = 2131297592;
    public static final int tv_center_title = 2131297594;
    public static final int tv_close_notification = 2131297602;
    public static final int tv_commit = 2131297603;
    public static final int tv_crop_cancel = 2131297608;
    public static final int tv_crop_confirm = 2131297609;
    public static final int tv_desc = 2131297611;
    public static final int tv_empty_name = 2131297612;
    public static final int tv_error_info = 2131297613;
    public static final int tv_go_to_photo = 2131297616;
    public static final int tv_goto = 2131297618;
    public static final int tv_identify_get = 2131297641;
    public static final int tv_kefu = 2131297647;
    public static final int tv_left_title = 2131297654;
    public static final int tv_login_common = 2131297658;
    public static final int tv_login_other_mobile = 2131297659;
    public static final int tv_login_tip = 2131297660;
    public static final int tv_msg = 2131297663;
    public static final int tv_next_music = 2131297665;
    public static final int tv_paizhao = 2131297670;
    public static final int tv_permissionx_negative = 2131297677;
    public static final int tv_permissionx_positive = 2131297678;
    public static final int tv_permissionx_txt = 2131297679;
    public static final int tv_pre_music = 2131297681;
    public static final int tv_resume = 2131297688;
    public static final int tv_right_title = 2131297690;
    public static final int tv_start_pause = 2131297703;
    public static final int tv_take_a_photo = 2131297709;
    public static final int tv_tip = 2131297715;
    public static final int tv_tips = 2131297716;
    public static final int tv_voice_code = 2131297720;
    public static final int tv_voice_code_left = 2131297721;
    public static final int tv_xiangce = 2131297724;
    public static final int unchecked = 2131297741;
    public static final int uniform = 2131297742;
    public static final int unlabeled = 2131297743;
    public static final int up = 2131297744;
    public static final int useLogo = 2131297747;
    public static final int user_header = 2131297748;
    public static final int user_info_layout = 2131297749;
    /**
     * The user_item_ fields span 2131297750 to 2131297766 contiguously, grouped by their edit,
     * image, select and show infixes.
     */
    public static final int user_item_edit_click_layout = 2131297750;
    public static final int user_item_edit_divider = 2131297751;
    public static final int user_item_edit_key = 2131297752;
    public static final int user_item_edit_value = 2131297753;
    public static final int user_item_image_click_layout = 2131297754;
    public static final int user_item_image_divider = 2131297755;
    public static final int user_item_image_image = 2131297756;
    public static final int user_item_image_key = 2131297757;
    public static final int user_item_select_arrow = 2131297758;
    public static final int user_item_select_click_layout = 2131297759;
    public static final int user_item_select_divider = 2131297760;
    public static final int user_item_select_key = 2131297761;
    public static final int user_item_select_value = 2131297762;
    public static final int user_item_show_click_layout = 2131297763;
    public static final int user_item_show_divider = 2131297764;
    public static final int user_item_show_key = 2131297765;
    public static final int user_item_show_value = 2131297766;
    public static final int user_recycler_view = 2131297767;
    public static final int user_save = 2131297768;
    /**
     * video_duration (2131297774) comes after videoUi and videoUis (2131297772, 2131297773, static
     * group) because uppercase U sorts below the underscore.
     */
    public static final int video_duration = 2131297774;
    public static final int video_play_button = 2131297775;
    public static final int view_line = 2131297789;
    public static final int view_offset_helper = 2131297790;
    /**
     * The four view_tree_ fields are consecutive, 2131297792 to 2131297795.
     */
    public static final int view_tree_lifecycle_owner = 2131297792;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131297793;
    public static final int view_tree_saved_state_registry_owner = 2131297794;
    public static final int view_tree_view_model_store_owner = 2131297795;
    public static final int visible = 2131297801;
    /**
     * visible_removing_fragment_view_tag (2131297802) is directly followed by web_land_back at
     * 2131297803 in the static group.
     */
    public static final int visible_removing_fragment_view_tag = 2131297802;
    /**
     * The wheel_picker_ fields fill 2131297807 through 2131297832 with no gap. time_meridiem_wheel
     * falls between hour_wheel and minute_label because me sorts before mi.
     */
    public static final int wheel_picker_date_day_label = 2131297807;
    public static final int wheel_picker_date_day_wheel = 2131297808;
    public static final int wheel_picker_date_month_label = 2131297809;
    public static final int wheel_picker_date_month_wheel = 2131297810;
    public static final int wheel_picker_date_wheel = 2131297811;
    public static final int wheel_picker_date_year_label = 2131297812;
    public static final int wheel_picker_date_year_wheel = 2131297813;
    public static final int wheel_picker_linkage_first_label = 2131297814;
    public static final int wheel_picker_linkage_first_wheel = 2131297815;
    public static final int wheel_picker_linkage_loading = 2131297816;
    public static final int wheel_picker_linkage_second_label = 2131297817;
    public static final int wheel_picker_linkage_second_wheel = 2131297818;
    public static final int wheel_picker_linkage_third_label = 2131297819;
    public static final int wheel_picker_linkage_third_wheel = 2131297820;
    public static final int wheel_picker_number_label = 2131297821;
    public static final int wheel_picker_number_wheel = 2131297822;
    public static final int wheel_picker_option_label = 2131297823;
    public static final int wheel_picker_option_wheel = 2131297824;
    public static final int wheel_picker_time_hour_label = 2131297825;
    public static final int wheel_picker_time_hour_wheel = 2131297826;
    public static final int wheel_picker_time_meridiem_wheel = 2131297827;
    public static final int wheel_picker_time_minute_label = 2131297828;
    public static final int wheel_picker_time_minute_wheel = 2131297829;
    public static final int wheel_picker_time_second_label = 2131297830;
    public static final int wheel_picker_time_second_wheel = 2131297831;
    public static final int wheel_picker_time_wheel = 2131297832;
    public static final int whole_screen = 2131297833;
    public static final int withText = 2131297834;
    public static final int withinBounds = 2131297835;
    public static final int wrap = 2131297840;
    public static final int wrap_content = 2131297841;
    public static final int x86_support = 2131297842;
    public static final int year_month = 2131297843;
    public static final int year_month_day = 2131297844;
    /**
     * This holds the largest value in the table, 2131297849. Because every field in this inline
     * group is a constant variable, changing a value here reaches other classes only after they
     * are recompiled, since javac stored the old value in them.
     */
    public static final int zero_corner_chip = 2131297849;

    // Assigned in the static initializer so they are not compile-time constants
    public static final int ai_record_view2;

    /**
     * Each blank final must be assigned exactly once in the static initializer below, so dropping
     * or repeating an assignment is a compile error. Because these fields are not constant
     * expressions, they cannot serve as switch case labels, unlike the inline fields above.
     */
    public static final int bar_char_back;

    public static final int bar_char_cb1;

    public static final int bar_char_cb2;

    public static final int bar_char_gender_tv;

    public static final int bar_char_grade_tv;

    public static final int bar_char_leftTopText_ll;

    public static final int bar_char_region_tv;

    public static final int bar_char_sv;

    public static final int bar_char_top_tv1;

    public static final int bar_char_top_tv2;

    public static final int bar_char_top_tv3;

    public static final int bar_char_top_tv4;

    public static final int bar_char_top_tv5;

    public static final int bar_char_top_tv6;

    public static final int bar_char_view;

    /**
     * btn11 through btn14 are assigned 2131296465 to 2131296468 below, between bt_ok and
     * btn_cancel in the inline group.
     */
    public static final int btn11;

    public static final int btn12;

    public static final int btn13;

    public static final int btn14;

    public static final int btn_leave;

    public static final int btn_take_picture;

    /**
     * cameraViewContainer is assigned 2131296496, exactly between camera and camera_image in the
     * inline group.
     */
    public static final int cameraViewContainer;

    public static final int cancel_button;

    public static final int changelog;

    public static final int chv_header;

    public static final int close_image;

    public static final int cut_image;

    public static final int ensure_button;

    public static final int error_relay;

    public static final int floating_magnet_view;

    public static final int floating_magnet_view2;

    public static final int floating_scale_fl;

    public static final int fragment_layout;

    public static final int front_layout;

    public static final int h5env_text;

    public static final int info_text;

    public static final int info_text_layout;

    public static final int init_btn;

    public static final int iv3;

    public static final int iv_bridge_bg;

    public static final int iv_left;

    public static final int iv_opencv_outline;

    /**
     * join is assigned 2131296970, one below jumpToEnd (2131296971), because o sorts before u.
     */
    public static final int join;

    public static final int layout_error_dialog;

    public static final int left_image;

    public static final int ll_root_empty;

    public static final int login_btn;

    public static final int main_layout;

    public static final int ns_view;

    public static final int pause_btn;

    public static final int rank_page_root;

    public static final int rank_page_view;

    public static final int record_layout;

    public static final int record_load_image;

    public static final int refresh_container;

    public static final int regional_view;

    public static final int reload_btn;

    public static final int sound_image;

    public static final int start_btn;

    public static final int stop_btn;

    public static final int synthesis_btn;

    public static final int test_btn1;

    public static final int test_btn2;

    public static final int test_btn3;

    public static final int test_btn4;

    public static final int test_btn5;

    public static final int test_btn6;

    public static final int test_btn7;

    /**
     * text is assigned 2131297499, one below text2 in the inline group. Like every field in this
     * group, it is read at run time.
     */
    public static final int text;

    public static final int textureView;

    public static final int top_content_root;

    public static final int top_lay;

    public static final int top_ll;

    public static final int top_view_commit_iv;

    public static final int top_view_et;

    public static final int top_view_word_number;

    public static final int touch_text;

    public static final int tv_show;

    /**
     * tv_title is assigned 2131297717, just after tv_tips (2131297716) in the inline group.
     */
    public static final int tv_title;

    public static final int update_title;

    public static final int videoUi;

    public static final int videoUis;

    public static final int video_view;

    public static final int view_input_suspension;

    public static final int web_land_back;

    public static final int web_video_parent;

    /**
     * web_view is assigned 2131297806, between web_video_parent (2131297805) and
     * wheel_picker_date_day_label (2131297807).
     */
    public static final int web_view;

    static {
        // The block runs once, when the class is first initialized. Reading any field of this
        // group from another class triggers that initialization, whereas reading an inline
        // constant does not, since javac copied its value into the reader. Changing a value here
        // takes effect without recompiling the classes that read it.
        ai_record_view2 = 2131296370;
        bar_char_back = 2131296418;
        bar_char_cb1 = 2131296419;
        bar_char_cb2 = 2131296420;
        bar_char_gender_tv = 2131296421;
        bar_char_grade_tv = 2131296422;
        bar_char_leftTopText_ll = 2131296423;
        bar_char_region_tv = 2131296424;
        bar_char_sv = 2131296425;
        bar_char_top_tv1 = 2131296426;
        bar_char_top_tv2 = 2131296427;
        bar_char_top_tv3 = 2131296428;
        bar_char_top_tv4 = 2131296429;
        bar_char_top_tv5 = 2131296430;
        bar_char_top_tv6 = 2131296431;
        // bar_char_view at 2131296432 ends the bar_char_ run; barrier at 2131296433 in the inline
        // group continues the sequence.
        bar_char_view = 2131296432;
        btn11 = 2131296465;
        btn12 = 2131296466;
        btn13 = 2131296467;
        btn14 = 2131296468;
        btn_leave = 2131296481;
        btn_take_picture = 2131296487;
        cameraViewContainer = 2131296496;
        cancel_button = 2131296499;
        changelog = 2131296506;
        chv_header = 2131296525;
        close_image = 2131296547;
        cut_image = 2131296620;
        ensure_button = 2131296687;
        error_relay = 2131296693;
        floating_magnet_view = 2131296739;
        floating_magnet_view2 = 2131296740;
        floating_scale_fl = 2131296741;
        fragment_layout = 2131296744;
        front_layout = 2131296747;
        h5env_text = 2131296792;
        info_text = 2131296846;
        info_text_layout = 2131296847;
        init_btn = 2131296848;
        iv3 = 2131296875;
        iv_bridge_bg = 2131296893;
        iv_left = 2131296924;
        iv_opencv_outline = 2131296932;
        join = 2131296970;
        layout_error_dialog = 2131296977;
        left_image = 2131296980;
        ll_root_empty = 2131297046;
        login_btn = 2131297069;
        main_layout = 2131297081;
        ns_view = 2131297217;
        pause_btn = 2131297251;
        rank_page_root = 2131297296;
        rank_page_view = 2131297297;
        record_layout = 2131297309;
        record_load_image = 2131297310;
        refresh_container = 2131297315;
        regional_view = 2131297316;
        reload_btn = 2131297317;
        sound_image = 2131297418;
        start_btn = 2131297445;
        stop_btn = 2131297453;
        synthesis_btn = 2131297463;
        test_btn1 = 2131297487;
        test_btn2 = 2131297488;
        test_btn3 = 2131297489;
        test_btn4 = 2131297490;
        test_btn5 = 2131297491;
        test_btn6 = 2131297492;
        test_btn7 = 2131297493;
        // text is assigned 2131297499, so the inline text2 at 2131297500 is one above it.
        text = 2131297499;
        textureView = 2131297521;
        top_content_root = 2131297535;
        top_lay = 2131297537;
        top_ll = 2131297539;
        top_view_commit_iv = 2131297547;
        top_view_et = 2131297548;
        top_view_word_number = 2131297551;
        touch_text = 2131297554;
        tv_show = 2131297700;
        tv_title = 2131297717;
        update_title = 2131297746;
        videoUi = 2131297772;
        videoUis = 2131297773;
        video_view = 2131297776;
        view_input_suspension = 2131297788;
        web_land_back = 2131297803;
        web_video_parent = 2131297805;
        // This is the last assignment; the largest value in this group, 2131297806, is still below
        // zero_corner_chip in the inline group.
        web_view = 2131297806;
    }

    /**
     * The class has no instance members, so an instance would carry no state; making the
     * constructor private keeps other classes from creating one.
     */
    private R$id() {
    }
}
