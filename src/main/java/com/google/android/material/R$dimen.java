/*
 * Maps dimension resource names to fixed int identifiers through a flat list of public static
 * fields with no methods, so callers read a field by name and pass the number on. The fields
 * appear in ascending name order by character code, and their values climb along with them, so no
 * two fields share a value. Within each of three long runs every value is exactly one above the
 * one before it. The only jumps come after appcompat_dialog_background_inset, after
 * clock_face_margin_start, after design_textinput_caption_translate_y and after
 * material_time_picker_minimum_screen_width. Values are set once when the class initializes, and
 * nothing in this class changes them afterwards.
 */
package com.google.android.material;

/**
 * Declared final and given only static members, so it can't be subclassed and holds no
 * per-instance state; every lookup is a plain static field read.
 */
public final class R$dimen {
    /**
     * The private constructor stops code outside the class from creating instances, so the fields
     * are reached only through the class name.
     */
    private R$dimen() {
    }

    /**
     * Each field is public and static but not final. Any code can reassign it, and a read returns
     * whatever is stored at that moment. None of them counts as a constant expression, so none can
     * serve as a switch case label. The first value here, 2131165268, is the lowest in the list.
     */
    public static int appcompat_dialog_background_inset = 2131165268;
    /**
     * This value, 2131165312, is 44 above the field before it rather than one, so the list doesn't
     * step evenly at this point and a value can't be derived from its neighbour here.
     */
    public static int clock_face_margin_start = 2131165312;
    /**
     * This value is 11 above clock_face_margin_start. From here through
     * design_textinput_caption_translate_y each value is one more than the last; for example,
     * design_appbar_elevation, two places on, is 2131165323 + 2 = 2131165325.
     */
    public static int default_navigation_active_text_size = 2131165323;
    public static int default_navigation_text_size = 2131165324;
    /**
     * The design_ names continue the one-step run begun two fields earlier. A longer name that
     * shares a whole shorter name as its prefix sorts after it, as design_tab_text_size_2line at
     * 2131165371 follows design_tab_text_size at 2131165370.
     */
    public static int design_appbar_elevation = 2131165325;
    public static int design_bottom_navigation_active_item_max_width = 2131165326;
    public static int design_bottom_navigation_active_item_min_width = 2131165327;
    public static int design_bottom_navigation_active_text_size = 2131165328;
    public static int design_bottom_navigation_elevation = 2131165329;
    public static int design_bottom_navigation_height = 2131165330;
    public static int design_bottom_navigation_icon_size = 2131165331;
    public static int design_bottom_navigation_item_max_width = 2131165332;
    public static int design_bottom_navigation_item_min_width = 2131165333;
    public static int design_bottom_navigation_label_padding = 2131165334;
    public static int design_bottom_navigation_margin = 2131165335;
    public static int design_bottom_navigation_shadow_height = 2131165336;
    public static int design_bottom_navigation_text_size = 2131165337;
    public static int design_bottom_sheet_elevation = 2131165338;
    public static int design_bottom_sheet_modal_elevation = 2131165339;
    public static int design_bottom_sheet_peek_height_min = 2131165340;
    public static int design_fab_border_width = 2131165341;
    public static int design_fab_elevation = 2131165342;
    public static int design_fab_image_size = 2131165343;
    public static int design_fab_size_mini = 2131165344;
    public static int design_fab_size_normal = 2131165345;
    public static int design_fab_translation_z_hovered_focused = 2131165346;
    public static int design_fab_translation_z_pressed = 2131165347;
    public static int design_navigation_elevation = 2131165348;
    public static int design_navigation_icon_padding = 2131165349;
    public static int design_navigation_icon_size = 2131165350;
    public static int design_navigation_item_horizontal_padding = 2131165351;
    public static int design_navigation_item_icon_padding = 2131165352;
    public static int design_navigation_item_vertical_padding = 2131165353;
    public static int design_navigation_max_width = 2131165354;
    public static int design_navigation_padding_bottom = 2131165355;
    public static int design_navigation_separator_vertical_padding = 2131165356;
    public static int design_snackbar_action_inline_max_width = 2131165357;
    public static int design_snackbar_action_text_color_alpha = 2131165358;
    public static int design_snackbar_background_corner_radius = 2131165359;
    public static int design_snackbar_elevation = 2131165360;
    public static int design_snackbar_extra_spacing_horizontal = 2131165361;
    public static int design_snackbar_max_width = 2131165362;
    public static int design_snackbar_min_width = 2131165363;
    public static int design_snackbar_padding_horizontal = 2131165364;
    public static int design_snackbar_padding_vertical = 2131165365;
    public static int design_snackbar_padding_vertical_2lines = 2131165366;
    public static int design_snackbar_text_size = 2131165367;
    public static int design_tab_max_width = 2131165368;
    public static int design_tab_scrollable_min_width = 2131165369;
    public static int design_tab_text_size = 2131165370;
    public static int design_tab_text_size_2line = 2131165371;
    public static int design_textinput_caption_translate_y = 2131165372;
    /**
     * Starts the longest run. This value is 30 above design_textinput_caption_translate_y, and
     * from here to material_time_picker_minimum_screen_width each field adds one. For example,
     * m3_badge_horizontal_offset, 24 fields later, is 2131165402 + 24 = 2131165426.
     */
    public static int m3_alert_dialog_action_bottom_padding = 2131165402;
    public static int m3_alert_dialog_action_top_padding = 2131165403;
    public static int m3_alert_dialog_corner_size = 2131165404;
    public static int m3_alert_dialog_elevation = 2131165405;
    public static int m3_alert_dialog_icon_margin = 2131165406;
    public static int m3_alert_dialog_icon_size = 2131165407;
    public static int m3_alert_dialog_title_bottom_margin = 2131165408;
    public static int m3_appbar_expanded_title_margin_bottom = 2131165409;
    public static int m3_appbar_expanded_title_margin_horizontal = 2131165410;
    public static int m3_appbar_scrim_height_trigger = 2131165411;
    public static int m3_appbar_scrim_height_trigger_large = 2131165412;
    public static int m3_appbar_scrim_height_trigger_medium = 2131165413;
    public static int m3_appbar_size_compact = 2131165414;
    public static int m3_appbar_size_large = 2131165415;
    public static int m3_appbar_size_large_with_subtitle = 2131165416;
    public static int m3_appbar_size_medium = 2131165417;
    public static int m3_appbar_size_medium_with_subtitle = 2131165418;
    /**
     * Mid-run check: this field sits 17 places after the run's first field, so its value is
     * 2131165402 + 17 = 2131165419.
     */
    public static int m3_back_progress_bottom_container_max_scale_x_distance = 2131165419;
    public static int m3_back_progress_bottom_container_max_scale_y_distance = 2131165420;
    public static int m3_back_progress_main_container_max_translation_y = 2131165421;
    public static int m3_back_progress_main_container_min_edge_gap = 2131165422;
    public static int m3_back_progress_side_container_max_scale_x_distance_grow = 2131165423;
    public static int m3_back_progress_side_container_max_scale_x_distance_shrink = 2131165424;
    public static int m3_back_progress_side_container_max_scale_y_distance = 2131165425;
    public static int m3_badge_horizontal_offset = 2131165426;
    public static int m3_badge_offset = 2131165427;
    public static int m3_badge_size = 2131165428;
    public static int m3_badge_vertical_offset = 2131165429;
    public static int m3_badge_with_text_horizontal_offset = 2131165430;
    public static int m3_badge_with_text_offset = 2131165431;
    public static int m3_badge_with_text_size = 2131165432;
    public static int m3_badge_with_text_vertical_offset = 2131165433;
    public static int m3_badge_with_text_vertical_padding = 2131165434;
    public static int m3_bottom_nav_item_active_indicator_height = 2131165435;
    public static int m3_bottom_nav_item_active_indicator_margin_horizontal = 2131165436;
    public static int m3_bottom_nav_item_active_indicator_width = 2131165437;
    public static int m3_bottom_nav_item_expanded_active_indicator_height = 2131165438;
    public static int m3_bottom_nav_item_padding_bottom = 2131165439;
    public static int m3_bottom_nav_item_padding_top = 2131165440;
    public static int m3_bottom_nav_min_height = 2131165441;
    public static int m3_bottom_sheet_drag_handle_bottom_padding = 2131165442;
    public static int m3_bottom_sheet_elevation = 2131165443;
    public static int m3_bottom_sheet_modal_elevation = 2131165444;
    public static int m3_bottomappbar_fab_cradle_margin = 2131165445;
    public static int m3_bottomappbar_fab_cradle_rounded_corner_radius = 2131165446;
    public static int m3_bottomappbar_fab_cradle_vertical_offset = 2131165447;
    public static int m3_bottomappbar_fab_end_margin = 2131165448;
    public static int m3_bottomappbar_height = 2131165449;
    public static int m3_bottomappbar_horizontal_padding = 2131165450;
    public static int m3_btn_dialog_btn_min_width = 2131165451;
    public static int m3_btn_dialog_btn_spacing = 2131165452;
    public static int m3_btn_disabled_elevation = 2131165453;
    public static int m3_btn_disabled_translation_z = 2131165454;
    public static int m3_btn_elevated_translation_z_hovered = 2131165455;
    public static int m3_btn_elevation = 2131165456;
    public static int m3_btn_icon_btn_padding_left = 2131165457;
    public static int m3_btn_icon_btn_padding_right = 2131165458;
    public static int m3_btn_icon_only_default_padding = 2131165459;
    public static int m3_btn_icon_only_default_size = 2131165460;
    public static int m3_btn_icon_only_icon_padding = 2131165461;
    public static int m3_btn_icon_only_min_width = 2131165462;
    public static int m3_btn_inset = 2131165463;
    public static int m3_btn_max_width = 2131165464;
    public static int m3_btn_padding_bottom = 2131165465;
    public static int m3_btn_padding_left = 2131165466;
    public static int m3_btn_padding_right = 2131165467;
    public static int m3_btn_padding_top = 2131165468;
    public static int m3_btn_stroke_size = 2131165469;
    public static int m3_btn_text_btn_icon_padding_left = 2131165470;
    public static int m3_btn_text_btn_icon_padding_right = 2131165471;
    public static int m3_btn_text_btn_padding_left = 2131165472;
    public static int m3_btn_text_btn_padding_right = 2131165473;
    public static int m3_btn_translation_z_base = 2131165474;
    public static int m3_btn_translation_z_hovered = 2131165475;
    public static int m3_card_disabled_z = 2131165476;
    public static int m3_card_dragged_z = 2131165477;
    public static int m3_card_elevated_disabled_z = 2131165478;
    public static int m3_card_elevated_dragged_z = 2131165479;
    public static int m3_card_elevated_elevation = 2131165480;
    public static int m3_card_elevated_hovered_z = 2131165481;
    public static int m3_card_elevation = 2131165482;
    public static int m3_card_hovered_z = 2131165483;
    public static int m3_card_stroke_width = 2131165484;
    public static int m3_carousel_debug_keyline_width = 2131165485;
    public static int m3_carousel_extra_small_item_size = 2131165486;
    public static int m3_carousel_gone_size = 2131165487;
    public static int m3_carousel_small_item_default_corner_size = 2131165488;
    public static int m3_carousel_small_item_size_max = 2131165489;
    public static int m3_carousel_small_item_size_min = 2131165490;
    public static int m3_chip_checked_hovered_translation_z = 2131165491;
    public static int m3_chip_corner_size = 2131165492;
    public static int m3_chip_disabled_translation_z = 2131165493;
    public static int m3_chip_dragged_translation_z = 2131165494;
    public static int m3_chip_elevated_elevation = 2131165495;
    public static int m3_chip_hovered_translation_z = 2131165496;
    public static int m3_chip_icon_size = 2131165497;
    /**
     * The m3_comp_ names start here at 2131165498, which is 96 above the run's start value because
     * 96 fields come before it in the run. Their order follows the characters of each name, not
     * any grouping the names suggest.
     */
    public static int m3_comp_app_bar_container_elevation = 2131165498;
    public static int m3_comp_app_bar_large_container_height = 2131165499;
    public static int m3_comp_app_bar_large_flexible_container_height = 2131165500;
    public static int m3_comp_app_bar_medium_container_height = 2131165501;
    public static int m3_comp_app_bar_medium_flexible_container_height = 2131165502;
    public static int m3_comp_app_bar_on_scroll_container_elevation = 2131165503;
    public static int m3_comp_app_bar_small_container_height = 2131165504;
    public static int m3_comp_assist_chip_container_height = 2131165505;
    public static int m3_comp_assist_chip_elevated_container_elevation = 2131165506;
    public static int m3_comp_assist_chip_flat_container_elevation = 2131165507;
    public static int m3_comp_assist_chip_flat_outline_width = 2131165508;
    public static int m3_comp_assist_chip_with_icon_icon_size = 2131165509;
    public static int m3_comp_badge_large_size = 2131165510;
    public static int m3_comp_badge_size = 2131165511;
    public static int m3_comp_bottom_app_bar_container_elevation = 2131165512;
    public static int m3_comp_bottom_app_bar_container_height = 2131165513;
    public static int m3_comp_button_elevated_container_elevation = 2131165514;
    public static int m3_comp_button_elevated_disabled_container_elevation = 2131165515;
    public static int m3_comp_button_filled_container_elevation = 2131165516;
    public static int m3_comp_button_filled_disabled_container_elevation = 2131165517;
    public static int m3_comp_button_group_connected_small_between_space = 2131165518;
    public static int m3_comp_button_group_standard_small_between_space = 2131165519;
    public static int m3_comp_button_large_icon_label_space = 2131165520;
    public static int m3_comp_button_large_icon_size = 2131165521;
    public static int m3_comp_button_large_leading_space = 2131165522;
    public static int m3_comp_button_large_outlined_outline_width = 2131165523;
    public static int m3_comp_button_large_trailing_space = 2131165524;
    public static int m3_comp_button_medium_icon_label_space = 2131165525;
    public static int m3_comp_button_medium_icon_size = 2131165526;
    public static int m3_comp_button_medium_leading_space = 2131165527;
    public static int m3_comp_button_medium_outlined_outline_width = 2131165528;
    public static int m3_comp_button_medium_trailing_space = 2131165529;
    public static int m3_comp_button_outlined_focused_state_layer_opacity = 2131165530;
    public static int m3_comp_button_outlined_hovered_state_layer_opacity = 2131165531;
    public static int m3_comp_button_outlined_pressed_state_layer_opacity = 2131165532;
    public static int m3_comp_button_small_icon_label_space = 2131165533;
    public static int m3_comp_button_small_icon_size = 2131165534;
    public static int m3_comp_button_small_leading_space = 2131165535;
    public static int m3_comp_button_small_outlined_outline_width = 2131165536;
    public static int m3_comp_button_small_trailing_space = 2131165537;
    public static int m3_comp_button_text_focused_state_layer_opacity = 2131165538;
    public static int m3_comp_button_text_hovered_state_layer_opacity = 2131165539;
    public static int m3_comp_button_text_pressed_state_layer_opacity = 2131165540;
    public static int m3_comp_button_tonal_container_elevation = 2131165541;
    public static int m3_comp_button_xlarge_icon_label_space = 2131165542;
    public static int m3_comp_button_xlarge_icon_size = 2131165543;
    public static int m3_comp_button_xlarge_leading_space = 2131165544;
    public static int m3_comp_button_xlarge_outlined_outline_width = 2131165545;
    public static int m3_comp_button_xlarge_trailing_space = 2131165546;
    public static int m3_comp_button_xsmall_icon_label_space = 2131165547;
    public static int m3_comp_button_xsmall_icon_size = 2131165548;
    public static int m3_comp_button_xsmall_leading_space = 2131165549;
    public static int m3_comp_button_xsmall_outlined_outline_width = 2131165550;
    public static int m3_comp_button_xsmall_trailing_space = 2131165551;
    public static int m3_comp_checkbox_selected_disabled_container_opacity = 2131165552;
    public static int m3_comp_date_picker_modal_date_today_container_outline_width = 2131165553;
    public static int m3_comp_date_picker_modal_header_container_height = 2131165554;
    public static int m3_comp_date_picker_modal_range_selection_header_container_height = 2131165555;
    public static int m3_comp_divider_thickness = 2131165556;
    public static int m3_comp_elevated_card_container_elevation = 2131165557;
    public static int m3_comp_elevated_card_icon_size = 2131165558;
    public static int m3_comp_extended_fab_large_container_height = 2131165559;
    public static int m3_comp_extended_fab_large_icon_label_space = 2131165560;
    public static int m3_comp_extended_fab_large_icon_size = 2131165561;
    public static int m3_comp_extended_fab_large_leading_space = 2131165562;
    public static int m3_comp_extended_fab_large_trailing_space = 2131165563;
    public static int m3_comp_extended_fab_medium_container_height = 2131165564;
    public static int m3_comp_extended_fab_medium_icon_label_space = 2131165565;
    public static int m3_comp_extended_fab_medium_icon_size = 2131165566;
    public static int m3_comp_extended_fab_medium_leading_space = 2131165567;
    public static int m3_comp_extended_fab_medium_trailing_space = 2131165568;
    public static int m3_comp_extended_fab_primary_container_container_elevation = 2131165569;
    public static int m3_comp_extended_fab_primary_container_focused_container_elevation = 2131165570;
    public static int m3_comp_extended_fab_primary_container_focused_state_layer_opacity = 2131165571;
    public static int m3_comp_extended_fab_primary_container_hovered_container_elevation = 2131165572;
    public static int m3_comp_extended_fab_primary_container_hovered_state_layer_opacity = 2131165573;
    public static int m3_comp_extended_fab_primary_container_pressed_container_elevation = 2131165574;
    public static int m3_comp_extended_fab_primary_container_pressed_state_layer_opacity = 2131165575;
    public static int m3_comp_extended_fab_small_container_height = 2131165576;
    public static int m3_comp_extended_fab_small_icon_label_space = 2131165577;
    public static int m3_comp_extended_fab_small_icon_size = 2131165578;
    public static int m3_comp_extended_fab_small_leading_space = 2131165579;
    public static int m3_comp_extended_fab_small_trailing_space = 2131165580;
    public static int m3_comp_fab_container_height = 2131165581;
    public static int m3_comp_fab_icon_size = 2131165582;
    public static int m3_comp_fab_large_container_height = 2131165583;
    public static int m3_comp_fab_large_icon_size = 2131165584;
    public static int m3_comp_fab_medium_container_height = 2131165585;
    public static int m3_comp_fab_medium_icon_size = 2131165586;
    public static int m3_comp_fab_primary_container_container_elevation = 2131165587;
    public static int m3_comp_fab_primary_container_focused_container_elevation = 2131165588;
    public static int m3_comp_fab_primary_container_focused_state_layer_opacity = 2131165589;
    public static int m3_comp_fab_primary_container_hovered_container_elevation = 2131165590;
    public static int m3_comp_fab_primary_container_hovered_state_layer_opacity = 2131165591;
    public static int m3_comp_fab_primary_container_pressed_container_elevation = 2131165592;
    public static int m3_comp_fab_primary_container_pressed_state_layer_opacity = 2131165593;
    public static int m3_comp_fab_small_container_height = 2131165594;
    public static int m3_comp_fab_small_icon_size = 2131165595;
    public static int m3_comp_filled_autocomplete_menu_container_elevation = 2131165596;
    public static int m3_comp_filled_card_container_elevation = 2131165597;
    public static int m3_comp_filled_card_dragged_state_layer_opacity = 2131165598;
    public static int m3_comp_filled_card_focus_state_layer_opacity = 2131165599;
    public static int m3_comp_filled_card_hover_state_layer_opacity = 2131165600;
    public static int m3_comp_filled_card_icon_size = 2131165601;
    public static int m3_comp_filled_card_pressed_state_layer_opacity = 2131165602;
    public static int m3_comp_filled_text_field_disabled_active_indicator_opacity = 2131165603;
    public static int m3_comp_filter_chip_container_height = 2131165604;
    public static int m3_comp_filter_chip_elevated_container_elevation = 2131165605;
    public static int m3_comp_filter_chip_flat_container_elevation = 2131165606;
    public static int m3_comp_filter_chip_flat_unselected_outline_width = 2131165607;
    public static int m3_comp_filter_chip_with_icon_icon_size = 2131165608;
    public static int m3_comp_icon_button_large_default_leading_space = 2131165609;
    public static int m3_comp_icon_button_large_default_trailing_space = 2131165610;
    public static int m3_comp_icon_button_large_icon_size = 2131165611;
    public static int m3_comp_icon_button_large_narrow_leading_space = 2131165612;
    public static int m3_comp_icon_button_large_narrow_trailing_space = 2131165613;
    public static int m3_comp_icon_button_large_outlined_outline_width = 2131165614;
    public static int m3_comp_icon_button_large_wide_leading_space = 2131165615;
    public static int m3_comp_icon_button_large_wide_trailing_space = 2131165616;
    public static int m3_comp_icon_button_medium_default_leading_space = 2131165617;
    public static int m3_comp_icon_button_medium_default_trailing_space = 2131165618;
    public static int m3_comp_icon_button_medium_icon_size = 2131165619;
    public static int m3_comp_icon_button_medium_narrow_leading_space = 2131165620;
    public static int m3_comp_icon_button_medium_narrow_trailing_space = 2131165621;
    public static int m3_comp_icon_button_medium_outlined_outline_width = 2131165622;
    public static int m3_comp_icon_button_medium_wide_leading_space = 2131165623;
    public static int m3_comp_icon_button_medium_wide_trailing_space = 2131165624;
    public static int m3_comp_icon_button_small_default_leading_space = 2131165625;
    public static int m3_comp_icon_button_small_default_trailing_space = 2131165626;
    public static int m3_comp_icon_button_small_icon_size = 2131165627;
    public static int m3_comp_icon_button_small_narrow_leading_space = 2131165628;
    public static int m3_comp_icon_button_small_narrow_trailing_space = 2131165629;
    public static int m3_comp_icon_button_small_outlined_outline_width = 2131165630;
    public static int m3_comp_icon_button_small_wide_leading_space = 2131165631;
    public static int m3_comp_icon_button_small_wide_trailing_space = 2131165632;
    public static int m3_comp_icon_button_xlarge_default_leading_space = 2131165633;
    public static int m3_comp_icon_button_xlarge_default_trailing_space = 2131165634;
    public static int m3_comp_icon_button_xlarge_icon_size = 2131165635;
    public static int m3_comp_icon_button_xlarge_narrow_leading_space = 2131165636;
    public static int m3_comp_icon_button_xlarge_narrow_trailing_space = 2131165637;
    public static int m3_comp_icon_button_xlarge_outlined_outline_width = 2131165638;
    public static int m3_comp_icon_button_xlarge_wide_leading_space = 2131165639;
    public static int m3_comp_icon_button_xlarge_wide_trailing_space = 2131165640;
    public static int m3_comp_icon_button_xsmall_default_leading_space = 2131165641;
    public static int m3_comp_icon_button_xsmall_default_trailing_space = 2131165642;
    public static int m3_comp_icon_button_xsmall_icon_size = 2131165643;
    public static int m3_comp_icon_button_xsmall_narrow_leading_space = 2131165644;
    public static int m3_comp_icon_button_xsmall_narrow_trailing_space = 2131165645;
    public static int m3_comp_icon_button_xsmall_outlined_outline_width = 2131165646;
    public static int m3_comp_icon_button_xsmall_wide_leading_space = 2131165647;
    public static int m3_comp_icon_button_xsmall_wide_trailing_space = 2131165648;
    public static int m3_comp_input_chip_container_elevation = 2131165649;
    public static int m3_comp_input_chip_container_height = 2131165650;
    public static int m3_comp_input_chip_unselected_outline_width = 2131165651;
    public static int m3_comp_input_chip_with_avatar_avatar_size = 2131165652;
    public static int m3_comp_input_chip_with_leading_icon_leading_icon_size = 2131165653;
    public static int m3_comp_loading_indicator_container_height = 2131165654;
    public static int m3_comp_loading_indicator_container_width = 2131165655;
    public static int m3_comp_menu_container_elevation = 2131165656;
    public static int m3_comp_nav_bar_container_elevation = 2131165657;
    public static int m3_comp_nav_bar_container_height = 2131165658;
    public static int m3_comp_nav_bar_item_active_indicator_icon_label_space = 2131165659;
    public static int m3_comp_nav_bar_item_horizontal_active_indicator_height = 2131165660;
    public static int m3_comp_nav_bar_item_icon_size = 2131165661;
    public static int m3_comp_nav_bar_item_vertical_active_indicator_height = 2131165662;
    public static int m3_comp_nav_bar_item_vertical_active_indicator_width = 2131165663;
    public static int m3_comp_nav_bar_item_vertical_container_between_space = 2131165664;
    public static int m3_comp_nav_rail_collapsed_container_elevation = 2131165665;
    public static int m3_comp_nav_rail_collapsed_container_width = 2131165666;
    public static int m3_comp_nav_rail_collapsed_item_vertical_space = 2131165667;
    public static int m3_comp_nav_rail_collapsed_narrow_container_width = 2131165668;
    public static int m3_comp_nav_rail_collapsed_top_space = 2131165669;
    public static int m3_comp_nav_rail_expanded_container_width_maximum = 2131165670;
    public static int m3_comp_nav_rail_expanded_container_width_minimum = 2131165671;
    public static int m3_comp_nav_rail_item_active_focused_state_layer_opacity = 2131165672;
    public static int m3_comp_nav_rail_item_active_hovered_state_layer_opacity = 2131165673;
    public static int m3_comp_nav_rail_item_active_pressed_state_layer_opacity = 2131165674;
    public static int m3_comp_nav_rail_item_container_height = 2131165675;
    public static int m3_comp_nav_rail_item_container_vertical_space = 2131165676;
    public static int m3_comp_nav_rail_item_header_space_minimum = 2131165677;
    public static int m3_comp_nav_rail_item_horizontal_active_indicator_height = 2131165678;
    public static int m3_comp_nav_rail_item_horizontal_full_width_leading_space = 2131165679;
    public static int m3_comp_nav_rail_item_horizontal_full_width_trailing_space = 2131165680;
    public static int m3_comp_nav_rail_item_horizontal_icon_label_space = 2131165681;
    public static int m3_comp_nav_rail_item_icon_size = 2131165682;
    public static int m3_comp_nav_rail_item_short_container_height = 2131165683;
    public static int m3_comp_nav_rail_item_vertical_active_indicator_height = 2131165684;
    public static int m3_comp_nav_rail_item_vertical_active_indicator_width = 2131165685;
    public static int m3_comp_nav_rail_item_vertical_icon_label_space = 2131165686;
    public static int m3_comp_nav_rail_item_vertical_leading_space = 2131165687;
    public static int m3_comp_nav_rail_item_vertical_trailing_space = 2131165688;
    public static int m3_comp_navigation_drawer_container_width = 2131165689;
    public static int m3_comp_navigation_drawer_focus_state_layer_opacity = 2131165690;
    public static int m3_comp_navigation_drawer_hover_state_layer_opacity = 2131165691;
    public static int m3_comp_navigation_drawer_icon_size = 2131165692;
    public static int m3_comp_navigation_drawer_modal_container_elevation = 2131165693;
    public static int m3_comp_navigation_drawer_pressed_state_layer_opacity = 2131165694;
    public static int m3_comp_navigation_drawer_standard_container_elevation = 2131165695;
    public static int m3_comp_outlined_autocomplete_menu_container_elevation = 2131165696;
    public static int m3_comp_outlined_card_container_elevation = 2131165697;
    public static int m3_comp_outlined_card_disabled_outline_opacity = 2131165698;
    public static int m3_comp_outlined_card_icon_size = 2131165699;
    public static int m3_comp_outlined_card_outline_width = 2131165700;
    public static int m3_comp_outlined_text_field_disabled_input_text_opacity = 2131165701;
    public static int m3_comp_outlined_text_field_disabled_label_text_opacity = 2131165702;
    public static int m3_comp_outlined_text_field_disabled_supporting_text_opacity = 2131165703;
    public static int m3_comp_outlined_text_field_focus_outline_width = 2131165704;
    public static int m3_comp_outlined_text_field_outline_width = 2131165705;
    /**
     * The active_ names here sort as focus, hover, indicator_height and then pressed, purely by
     * their letters. So a value sitting between two others implies no relation among what the
     * names describe.
     */
    public static int m3_comp_primary_navigation_tab_active_focus_state_layer_opacity = 2131165706;
    public static int m3_comp_primary_navigation_tab_active_hover_state_layer_opacity = 2131165707;
    public static int m3_comp_primary_navigation_tab_active_indicator_height = 2131165708;
    public static int m3_comp_primary_navigation_tab_active_pressed_state_layer_opacity = 2131165709;
    public static int m3_comp_primary_navigation_tab_inactive_focus_state_layer_opacity = 2131165710;
    public static int m3_comp_primary_navigation_tab_inactive_hover_state_layer_opacity = 2131165711;
    public static int m3_comp_primary_navigation_tab_inactive_pressed_state_layer_opacity = 2131165712;
    public static int m3_comp_primary_navigation_tab_with_icon_icon_size = 2131165713;
    public static int m3_comp_progress_indicator_circular_active_indicator_wave_amplitude = 2131165714;
    public static int m3_comp_progress_indicator_circular_active_indicator_wave_wavelength = 2131165715;
    public static int m3_comp_progress_indicator_circular_size = 2131165716;
    public static int m3_comp_progress_indicator_circular_track_active_indicator_space = 2131165717;
    public static int m3_comp_progress_indicator_circular_track_thickness = 2131165718;
    public static int m3_comp_progress_indicator_circular_with_wave_size = 2131165719;
    public static int m3_comp_progress_indicator_linear_active_indicator_wave_amplitude = 2131165720;
    public static int m3_comp_progress_indicator_linear_active_indicator_wave_wavelength = 2131165721;
    public static int m3_comp_progress_indicator_linear_indeterminate_active_indicator_wave_wavelength = 2131165722;
    public static int m3_comp_progress_indicator_linear_stop_indicator_size = 2131165723;
    public static int m3_comp_progress_indicator_linear_track_active_indicator_space = 2131165724;
    public static int m3_comp_progress_indicator_linear_track_thickness = 2131165725;
    public static int m3_comp_radio_button_disabled_selected_icon_opacity = 2131165726;
    public static int m3_comp_radio_button_disabled_unselected_icon_opacity = 2131165727;
    public static int m3_comp_radio_button_selected_focus_state_layer_opacity = 2131165728;
    public static int m3_comp_radio_button_selected_hover_state_layer_opacity = 2131165729;
    public static int m3_comp_radio_button_selected_pressed_state_layer_opacity = 2131165730;
    public static int m3_comp_radio_button_unselected_focus_state_layer_opacity = 2131165731;
    public static int m3_comp_radio_button_unselected_hover_state_layer_opacity = 2131165732;
    public static int m3_comp_radio_button_unselected_pressed_state_layer_opacity = 2131165733;
    public static int m3_comp_scrim_container_opacity = 2131165734;
    public static int m3_comp_search_bar_avatar_size = 2131165735;
    public static int m3_comp_search_bar_container_elevation = 2131165736;
    public static int m3_comp_search_bar_container_height = 2131165737;
    public static int m3_comp_search_bar_hover_state_layer_opacity = 2131165738;
    public static int m3_comp_search_bar_pressed_state_layer_opacity = 2131165739;
    public static int m3_comp_search_view_container_elevation = 2131165740;
    public static int m3_comp_search_view_docked_header_container_height = 2131165741;
    public static int m3_comp_search_view_full_screen_header_container_height = 2131165742;
    public static int m3_comp_secondary_navigation_tab_active_indicator_height = 2131165743;
    public static int m3_comp_secondary_navigation_tab_focus_state_layer_opacity = 2131165744;
    public static int m3_comp_secondary_navigation_tab_hover_state_layer_opacity = 2131165745;
    public static int m3_comp_secondary_navigation_tab_pressed_state_layer_opacity = 2131165746;
    public static int m3_comp_sheet_bottom_docked_drag_handle_height = 2131165747;
    public static int m3_comp_sheet_bottom_docked_drag_handle_width = 2131165748;
    public static int m3_comp_sheet_bottom_docked_modal_container_elevation = 2131165749;
    public static int m3_comp_sheet_bottom_docked_standard_container_elevation = 2131165750;
    public static int m3_comp_sheet_side_docked_container_width = 2131165751;
    public static int m3_comp_sheet_side_docked_modal_container_elevation = 2131165752;
    public static int m3_comp_sheet_side_docked_standard_container_elevation = 2131165753;
    public static int m3_comp_slider_active_handle_height = 2131165754;
    public static int m3_comp_slider_active_handle_leading_space = 2131165755;
    public static int m3_comp_slider_active_handle_width = 2131165756;
    public static int m3_comp_slider_active_stop_indicator_container_opacity = 2131165757;
    public static int m3_comp_slider_disabled_active_track_opacity = 2131165758;
    public static int m3_comp_slider_disabled_handle_opacity = 2131165759;
    public static int m3_comp_slider_disabled_inactive_track_opacity = 2131165760;
    public static int m3_comp_slider_inactive_stop_indicator_container_opacity = 2131165761;
    public static int m3_comp_slider_inactive_track_height = 2131165762;
    public static int m3_comp_slider_large_active_handle_height = 2131165763;
    public static int m3_comp_slider_large_active_track_height = 2131165764;
    public static int m3_comp_slider_large_active_track_shape_leading = 2131165765;
    public static int m3_comp_slider_large_icon_size = 2131165766;
    public static int m3_comp_slider_medium_active_handle_height = 2131165767;
    public static int m3_comp_slider_medium_active_track_height = 2131165768;
    public static int m3_comp_slider_medium_active_track_shape_leading = 2131165769;
    public static int m3_comp_slider_medium_icon_size = 2131165770;
    public static int m3_comp_slider_small_active_handle_height = 2131165771;
    public static int m3_comp_slider_small_active_track_height = 2131165772;
    public static int m3_comp_slider_small_active_track_shape_leading = 2131165773;
    public static int m3_comp_slider_stop_indicator_size = 2131165774;
    public static int m3_comp_slider_value_indicator_active_bottom_space = 2131165775;
    public static int m3_comp_slider_xlarge_active_handle_height = 2131165776;
    public static int m3_comp_slider_xlarge_active_track_height = 2131165777;
    public static int m3_comp_slider_xlarge_active_track_shape_leading = 2131165778;
    public static int m3_comp_slider_xlarge_icon_size = 2131165779;
    public static int m3_comp_slider_xsmall_active_handle_height = 2131165780;
    public static int m3_comp_slider_xsmall_active_track_height = 2131165781;
    public static int m3_comp_slider_xsmall_active_track_shape_leading = 2131165782;
    /**
     * Still inside the same run: 381 fields after its start, this field is 2131165402 + 381 =
     * 2131165783.
     */
    public static int m3_comp_snackbar_container_elevation = 2131165783;
    public static int m3_comp_split_button_large_leading_button_leading_space = 2131165784;
    public static int m3_comp_split_button_large_leading_button_trailing_space = 2131165785;
    public static int m3_comp_split_button_large_trailing_button_icon_size = 2131165786;
    public static int m3_comp_split_button_large_trailing_button_leading_space = 2131165787;
    public static int m3_comp_split_button_large_trailing_button_trailing_space = 2131165788;
    public static int m3_comp_split_button_medium_leading_button_leading_space = 2131165789;
    public static int m3_comp_split_button_medium_leading_button_trailing_space = 2131165790;
    public static int m3_comp_split_button_medium_trailing_button_icon_size = 2131165791;
    public static int m3_comp_split_button_medium_trailing_button_leading_space = 2131165792;
    public static int m3_comp_split_button_medium_trailing_button_trailing_space = 2131165793;
    public static int m3_comp_split_button_small_leading_button_leading_space = 2131165794;
    public static int m3_comp_split_button_small_leading_button_trailing_space = 2131165795;
    public static int m3_comp_split_button_small_trailing_button_icon_size = 2131165796;
    public static int m3_comp_split_button_small_trailing_button_leading_space = 2131165797;
    public static int m3_comp_split_button_small_trailing_button_trailing_space = 2131165798;
    public static int m3_comp_split_button_xlarge_leading_button_leading_space = 2131165799;
    public static int m3_comp_split_button_xlarge_leading_button_trailing_space = 2131165800;
    public static int m3_comp_split_button_xlarge_trailing_button_icon_size = 2131165801;
    public static int m3_comp_split_button_xlarge_trailing_button_leading_space = 2131165802;
    public static int m3_comp_split_button_xlarge_trailing_button_trailing_space = 2131165803;
    public static int m3_comp_split_button_xsmall_leading_button_leading_space = 2131165804;
    public static int m3_comp_split_button_xsmall_leading_button_trailing_space = 2131165805;
    public static int m3_comp_split_button_xsmall_trailing_button_icon_size = 2131165806;
    public static int m3_comp_split_button_xsmall_trailing_button_leading_space = 2131165807;
    public static int m3_comp_split_button_xsmall_trailing_button_trailing_space = 2131165808;
    public static int m3_comp_suggestion_chip_container_height = 2131165809;
    public static int m3_comp_suggestion_chip_elevated_container_elevation = 2131165810;
    public static int m3_comp_suggestion_chip_flat_container_elevation = 2131165811;
    public static int m3_comp_suggestion_chip_flat_outline_width = 2131165812;
    public static int m3_comp_suggestion_chip_with_leading_icon_leading_icon_size = 2131165813;
    public static int m3_comp_switch_disabled_selected_handle_opacity = 2131165814;
    public static int m3_comp_switch_disabled_selected_icon_opacity = 2131165815;
    public static int m3_comp_switch_disabled_track_opacity = 2131165816;
    public static int m3_comp_switch_disabled_unselected_handle_opacity = 2131165817;
    public static int m3_comp_switch_disabled_unselected_icon_opacity = 2131165818;
    public static int m3_comp_switch_selected_focus_state_layer_opacity = 2131165819;
    public static int m3_comp_switch_selected_hover_state_layer_opacity = 2131165820;
    public static int m3_comp_switch_selected_pressed_state_layer_opacity = 2131165821;
    public static int m3_comp_switch_track_height = 2131165822;
    public static int m3_comp_switch_track_width = 2131165823;
    public static int m3_comp_switch_unselected_focus_state_layer_opacity = 2131165824;
    public static int m3_comp_switch_unselected_hover_state_layer_opacity = 2131165825;
    public static int m3_comp_switch_unselected_pressed_state_layer_opacity = 2131165826;
    public static int m3_comp_time_input_time_input_field_focus_outline_width = 2131165827;
    public static int m3_comp_time_picker_container_elevation = 2131165828;
    public static int m3_comp_time_picker_period_selector_focus_state_layer_opacity = 2131165829;
    public static int m3_comp_time_picker_period_selector_hover_state_layer_opacity = 2131165830;
    public static int m3_comp_time_picker_period_selector_outline_width = 2131165831;
    public static int m3_comp_time_picker_period_selector_pressed_state_layer_opacity = 2131165832;
    public static int m3_comp_time_picker_time_selector_focus_state_layer_opacity = 2131165833;
    public static int m3_comp_time_picker_time_selector_hover_state_layer_opacity = 2131165834;
    public static int m3_comp_time_picker_time_selector_pressed_state_layer_opacity = 2131165835;
    public static int m3_comp_toolbar_docked_container_height = 2131165836;
    public static int m3_comp_toolbar_docked_container_leading_space = 2131165837;
    public static int m3_comp_toolbar_docked_container_trailing_space = 2131165838;
    public static int m3_comp_toolbar_floating_container_elevation = 2131165839;
    public static int m3_comp_toolbar_floating_container_leading_space = 2131165840;
    public static int m3_comp_toolbar_floating_container_trailing_space = 2131165841;
    public static int m3_comp_toolbar_floating_horizontal_container_height = 2131165842;
    public static int m3_comp_toolbar_floating_vertical_container_width = 2131165843;
    public static int m3_comp_toolbar_standard_disabled_icon_opacity = 2131165844;
    public static int m3_comp_toolbar_standard_disabled_label_text_opacity = 2131165845;
    public static int m3_comp_toolbar_vibrant_disabled_icon_opacity = 2131165846;
    public static int m3_comp_toolbar_vibrant_disabled_label_text_opacity = 2131165847;
    /**
     * After the m3_comp_ names comes the rest of the m3_ set in the same run. This field, 446
     * places after the run's start, is 2131165848.
     */
    public static int m3_datepicker_elevation = 2131165848;
    public static int m3_divider_heavy_thickness = 2131165849;
    public static int m3_extended_fab_bottom_padding = 2131165850;
    public static int m3_extended_fab_disabled_elevation = 2131165851;
    public static int m3_extended_fab_disabled_translation_z = 2131165852;
    public static int m3_extended_fab_end_padding = 2131165853;
    public static int m3_extended_fab_icon_padding = 2131165854;
    public static int m3_extended_fab_min_height = 2131165855;
    public static int m3_extended_fab_start_padding = 2131165856;
    public static int m3_extended_fab_top_padding = 2131165857;
    public static int m3_extended_fab_translation_z_base = 2131165858;
    public static int m3_extended_fab_translation_z_focused = 2131165859;
    public static int m3_extended_fab_translation_z_hovered = 2131165860;
    public static int m3_extended_fab_translation_z_pressed = 2131165861;
    public static int m3_fab_border_width = 2131165862;
    public static int m3_fab_corner_size = 2131165863;
    public static int m3_fab_disabled_elevation = 2131165864;
    public static int m3_fab_disabled_translation_z = 2131165865;
    public static int m3_fab_translation_z_base = 2131165866;
    public static int m3_fab_translation_z_focused = 2131165867;
    public static int m3_fab_translation_z_hovered = 2131165868;
    public static int m3_fab_translation_z_pressed = 2131165869;
    public static int m3_floatingtoolbar_min_height = 2131165870;
    public static int m3_floatingtoolbar_min_width = 2131165871;
    public static int m3_large_fab_max_image_size = 2131165872;
    public static int m3_large_fab_size = 2131165873;
    public static int m3_large_text_vertical_offset_adjustment = 2131165874;
    public static int m3_loading_indicator_container_size = 2131165875;
    public static int m3_loading_indicator_shape_size = 2131165876;
    public static int m3_menu_elevation = 2131165877;
    public static int m3_multiline_hint_filled_text_extra_space = 2131165878;
    public static int m3_nav_badge_with_text_vertical_offset = 2131165879;
    public static int m3_navigation_content_horizontal_margin = 2131165880;
    public static int m3_navigation_divider_bottom_margin = 2131165881;
    public static int m3_navigation_divider_top_margin = 2131165882;
    public static int m3_navigation_drawer_layout_corner_size = 2131165883;
    public static int m3_navigation_item_active_indicator_label_padding = 2131165884;
    public static int m3_navigation_item_expanded_active_indicator_height_default = 2131165885;
    public static int m3_navigation_item_horizontal_padding = 2131165886;
    public static int m3_navigation_item_icon_padding = 2131165887;
    public static int m3_navigation_item_leading_trailing_space = 2131165888;
    public static int m3_navigation_item_shape_inset_bottom = 2131165889;
    public static int m3_navigation_item_shape_inset_end = 2131165890;
    public static int m3_navigation_item_shape_inset_start = 2131165891;
    public static int m3_navigation_item_shape_inset_top = 2131165892;
    public static int m3_navigation_item_vertical_padding = 2131165893;
    public static int m3_navigation_menu_divider_horizontal_padding = 2131165894;
    public static int m3_navigation_menu_headline_horizontal_padding = 2131165895;
    public static int m3_navigation_rail_default_width = 2131165896;
    public static int m3_navigation_rail_elevation = 2131165897;
    public static int m3_navigation_rail_expanded_active_indicator_height = 2131165898;
    public static int m3_navigation_rail_expanded_item_spacing = 2131165899;
    public static int m3_navigation_rail_expanded_leading_trailing_space = 2131165900;
    public static int m3_navigation_rail_icon_label_horizontal_padding = 2131165901;
    public static int m3_navigation_rail_icon_label_padding = 2131165902;
    public static int m3_navigation_rail_icon_size = 2131165903;
    public static int m3_navigation_rail_item_active_indicator_height = 2131165904;
    public static int m3_navigation_rail_item_active_indicator_margin_horizontal = 2131165905;
    public static int m3_navigation_rail_item_active_indicator_width = 2131165906;
    public static int m3_navigation_rail_item_min_height = 2131165907;
    public static int m3_navigation_rail_item_padding_bottom = 2131165908;
    public static int m3_navigation_rail_item_padding_bottom_with_large_font = 2131165909;
    public static int m3_navigation_rail_item_padding_top = 2131165910;
    public static int m3_navigation_rail_item_padding_top_with_large_font = 2131165911;
    public static int m3_navigation_rail_label_padding_horizontal = 2131165912;
    public static int m3_navigation_rail_max_expanded_width = 2131165913;
    public static int m3_navigation_rail_min_expanded_width = 2131165914;
    public static int m3_navigation_subheader_horizontal_padding = 2131165915;
    public static int m3_navigation_subheader_top_margin = 2131165916;
    public static int m3_navigation_subheader_vertical_padding = 2131165917;
    /**
     * These five names sit next to each other only because they share a prefix. Their values,
     * 2131165918 through 2131165922, follow the letters of the final word.
     */
    public static int m3_ripple_default_alpha = 2131165918;
    public static int m3_ripple_focused_alpha = 2131165919;
    public static int m3_ripple_hovered_alpha = 2131165920;
    public static int m3_ripple_pressed_alpha = 2131165921;
    public static int m3_ripple_selectable_pressed_alpha = 2131165922;
    public static int m3_searchbar_elevation = 2131165923;
    public static int m3_searchbar_height = 2131165924;
    public static int m3_searchbar_margin_horizontal = 2131165925;
    public static int m3_searchbar_margin_vertical = 2131165926;
    public static int m3_searchbar_outlined_stroke_width = 2131165927;
    public static int m3_searchbar_padding_start = 2131165928;
    public static int m3_searchbar_text_margin_start_no_navigation_icon = 2131165929;
    public static int m3_searchbar_text_size = 2131165930;
    public static int m3_searchview_divider_size = 2131165931;
    public static int m3_searchview_elevation = 2131165932;
    public static int m3_searchview_height = 2131165933;
    public static int m3_side_sheet_margin_detached = 2131165934;
    public static int m3_side_sheet_modal_elevation = 2131165935;
    public static int m3_side_sheet_standard_elevation = 2131165936;
    public static int m3_side_sheet_width = 2131165937;
    public static int m3_simple_item_color_hovered_alpha = 2131165938;
    public static int m3_simple_item_color_selected_alpha = 2131165939;
    public static int m3_slider_thumb_elevation = 2131165940;
    public static int m3_slider_track_icon_padding = 2131165941;
    public static int m3_small_fab_max_image_size = 2131165942;
    public static int m3_small_fab_size = 2131165943;
    public static int m3_snackbar_action_text_color_alpha = 2131165944;
    public static int m3_snackbar_margin = 2131165945;
    /**
     * The m3_sys_ names start at 2131165946, which is 544 fields after the run's start and so
     * 2131165402 + 544.
     */
    public static int m3_sys_elevation_level0 = 2131165946;
    public static int m3_sys_elevation_level1 = 2131165947;
    public static int m3_sys_elevation_level2 = 2131165948;
    public static int m3_sys_elevation_level3 = 2131165949;
    public static int m3_sys_elevation_level4 = 2131165950;
    public static int m3_sys_elevation_level5 = 2131165951;
    /**
     * The x1, x2, y1, y2 suffixes sort in that order within each prefix. So each block of four
     * names takes four consecutive values, here 2131165952 through 2131165955.
     */
    public static int m3_sys_motion_easing_emphasized_accelerate_control_x1 = 2131165952;
    public static int m3_sys_motion_easing_emphasized_accelerate_control_x2 = 2131165953;
    public static int m3_sys_motion_easing_emphasized_accelerate_control_y1 = 2131165954;
    public static int m3_sys_motion_easing_emphasized_accelerate_control_y2 = 2131165955;
    public static int m3_sys_motion_easing_emphasized_decelerate_control_x1 = 2131165956;
    public static int m3_sys_motion_easing_emphasized_decelerate_control_x2 = 2131165957;
    public static int m3_sys_motion_easing_emphasized_decelerate_control_y1 = 2131165958;
    public static int m3_sys_motion_easing_emphasized_decelerate_control_y2 = 2131165959;
    public static int m3_sys_motion_easing_legacy_accelerate_control_x1 = 2131165960;
    public static int m3_sys_motion_easing_legacy_accelerate_control_x2 = 2131165961;
    public static int m3_sys_motion_easing_legacy_accelerate_control_y1 = 2131165962;
    public static int m3_sys_motion_easing_legacy_accelerate_control_y2 = 2131165963;
    public static int m3_sys_motion_easing_legacy_control_x1 = 2131165964;
    public static int m3_sys_motion_easing_legacy_control_x2 = 2131165965;
    public static int m3_sys_motion_easing_legacy_control_y1 = 2131165966;
    public static int m3_sys_motion_easing_legacy_control_y2 = 2131165967;
    public static int m3_sys_motion_easing_legacy_decelerate_control_x1 = 2131165968;
    public static int m3_sys_motion_easing_legacy_decelerate_control_x2 = 2131165969;
    public static int m3_sys_motion_easing_legacy_decelerate_control_y1 = 2131165970;
    public static int m3_sys_motion_easing_legacy_decelerate_control_y2 = 2131165971;
    public static int m3_sys_motion_easing_linear_control_x1 = 2131165972;
    public static int m3_sys_motion_easing_linear_control_x2 = 2131165973;
    public static int m3_sys_motion_easing_linear_control_y1 = 2131165974;
    public static int m3_sys_motion_easing_linear_control_y2 = 2131165975;
    public static int m3_sys_motion_easing_standard_accelerate_control_x1 = 2131165976;
    public static int m3_sys_motion_easing_standard_accelerate_control_x2 = 2131165977;
    public static int m3_sys_motion_easing_standard_accelerate_control_y1 = 2131165978;
    public static int m3_sys_motion_easing_standard_accelerate_control_y2 = 2131165979;
    public static int m3_sys_motion_easing_standard_control_x1 = 2131165980;
    public static int m3_sys_motion_easing_standard_control_x2 = 2131165981;
    public static int m3_sys_motion_easing_standard_control_y1 = 2131165982;
    public static int m3_sys_motion_easing_standard_control_y2 = 2131165983;
    public static int m3_sys_motion_easing_standard_decelerate_control_x1 = 2131165984;
    public static int m3_sys_motion_easing_standard_decelerate_control_x2 = 2131165985;
    public static int m3_sys_motion_easing_standard_decelerate_control_y1 = 2131165986;
    public static int m3_sys_motion_easing_standard_decelerate_control_y2 = 2131165987;
    public static int m3_sys_motion_standard_spring_default_effects_damping = 2131165988;
    public static int m3_sys_motion_standard_spring_default_effects_stiffness = 2131165989;
    public static int m3_sys_motion_standard_spring_default_spatial_damping = 2131165990;
    public static int m3_sys_motion_standard_spring_default_spatial_stiffness = 2131165991;
    public static int m3_sys_motion_standard_spring_fast_effects_damping = 2131165992;
    public static int m3_sys_motion_standard_spring_fast_effects_stiffness = 2131165993;
    public static int m3_sys_motion_standard_spring_fast_spatial_damping = 2131165994;
    public static int m3_sys_motion_standard_spring_fast_spatial_stiffness = 2131165995;
    public static int m3_sys_motion_standard_spring_slow_effects_damping = 2131165996;
    public static int m3_sys_motion_standard_spring_slow_effects_stiffness = 2131165997;
    public static int m3_sys_motion_standard_spring_slow_spatial_damping = 2131165998;
    public static int m3_sys_motion_standard_spring_slow_spatial_stiffness = 2131165999;
    /**
     * These names are ordered only by their letters: extra_extra_large comes before extra_large
     * and extra_small, and none comes before small. Neighbouring values therefore carry no sense
     * of relative size.
     */
    public static int m3_sys_shape_corner_value_extra_extra_large = 2131166000;
    public static int m3_sys_shape_corner_value_extra_large = 2131166001;
    public static int m3_sys_shape_corner_value_extra_large_increased = 2131166002;
    public static int m3_sys_shape_corner_value_extra_small = 2131166003;
    public static int m3_sys_shape_corner_value_large = 2131166004;
    public static int m3_sys_shape_corner_value_large_increased = 2131166005;
    public static int m3_sys_shape_corner_value_medium = 2131166006;
    public static int m3_sys_shape_corner_value_none = 2131166007;
    public static int m3_sys_shape_corner_value_small = 2131166008;
    public static int m3_sys_state_dragged_state_layer_opacity = 2131166009;
    public static int m3_sys_state_focus_state_layer_opacity = 2131166010;
    public static int m3_sys_state_hover_state_layer_opacity = 2131166011;
    public static int m3_sys_state_pressed_state_layer_opacity = 2131166012;
    public static int m3_timepicker_display_stroke_width = 2131166013;
    public static int m3_timepicker_window_elevation = 2131166014;
    public static int m3_toolbar_text_size_title = 2131166015;
    /**
     * The material_ names keep the same one-step run, starting at 2131166016 (614 fields after the
     * run's first value).
     */
    public static int material_bottom_sheet_max_width = 2131166016;
    public static int material_clock_display_height = 2131166017;
    public static int material_clock_display_padding = 2131166018;
    public static int material_clock_display_width = 2131166019;
    public static int material_clock_face_margin_bottom = 2131166020;
    public static int material_clock_face_margin_top = 2131166021;
    public static int material_clock_hand_center_dot_radius = 2131166022;
    public static int material_clock_hand_padding = 2131166023;
    public static int material_clock_hand_stroke_width = 2131166024;
    public static int material_clock_number_text_size = 2131166025;
    public static int material_clock_period_toggle_height = 2131166026;
    public static int material_clock_period_toggle_horizontal_gap = 2131166027;
    public static int material_clock_period_toggle_vertical_gap = 2131166028;
    public static int material_clock_period_toggle_width = 2131166029;
    public static int material_clock_size = 2131166030;
    public static int material_cursor_inset = 2131166031;
    public static int material_cursor_width = 2131166032;
    public static int material_divider_thickness = 2131166033;
    public static int material_emphasis_disabled = 2131166034;
    public static int material_emphasis_disabled_background = 2131166035;
    public static int material_emphasis_high_type = 2131166036;
    public static int material_emphasis_medium = 2131166037;
    public static int material_filled_edittext_font_1_3_padding_bottom = 2131166038;
    public static int material_filled_edittext_font_1_3_padding_top = 2131166039;
    public static int material_filled_edittext_font_2_0_padding_bottom = 2131166040;
    public static int material_filled_edittext_font_2_0_padding_top = 2131166041;
    public static int material_font_1_3_box_collapsed_padding_top = 2131166042;
    public static int material_font_2_0_box_collapsed_padding_top = 2131166043;
    public static int material_helper_text_default_padding_top = 2131166044;
    public static int material_helper_text_font_1_3_padding_horizontal = 2131166045;
    public static int material_helper_text_font_1_3_padding_top = 2131166046;
    public static int material_input_text_to_prefix_suffix_padding = 2131166047;
    public static int material_textinput_default_width = 2131166048;
    public static int material_textinput_max_width = 2131166049;
    public static int material_textinput_min_width = 2131166050;
    public static int material_textinput_min_width_with_label = 2131166051;
    public static int material_time_picker_minimum_screen_height = 2131166052;
    /**
     * The last field of the long run, at 2131166053. The next field jumps by 5 instead of 1.
     */
    public static int material_time_picker_minimum_screen_width = 2131166053;
    /**
     * Opens the final run at 2131166058, 5 above the field before it. Every mtrl_ value from here
     * to the end adds one per field.
     */
    public static int mtrl_alert_dialog_background_inset_bottom = 2131166058;
    public static int mtrl_alert_dialog_background_inset_end = 2131166059;
    public static int mtrl_alert_dialog_background_inset_start = 2131166060;
    public static int mtrl_alert_dialog_background_inset_top = 2131166061;
    public static int mtrl_alert_dialog_picker_background_inset = 2131166062;
    public static int mtrl_badge_horizontal_edge_offset = 2131166063;
    public static int mtrl_badge_long_text_horizontal_padding = 2131166064;
    public static int mtrl_badge_size = 2131166065;
    public static int mtrl_badge_text_horizontal_edge_offset = 2131166066;
    public static int mtrl_badge_text_size = 2131166067;
    public static int mtrl_badge_toolbar_action_menu_item_horizontal_offset = 2131166068;
    public static int mtrl_badge_toolbar_action_menu_item_vertical_offset = 2131166069;
    public static int mtrl_badge_with_text_size = 2131166070;
    /**
     * The mixed-case name sorts before the fab_ names that follow because a capital O has a lower
     * character code than an underscore. That places it at 2131166071, one below
     * mtrl_bottomappbar_fab_bottom_margin.
     */
    public static int mtrl_bottomappbar_fabOffsetEndMode = 2131166071;
    public static int mtrl_bottomappbar_fab_bottom_margin = 2131166072;
    public static int mtrl_bottomappbar_fab_cradle_margin = 2131166073;
    public static int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131166074;
    public static int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131166075;
    public static int mtrl_bottomappbar_height = 2131166076;
    public static int mtrl_btn_corner_radius = 2131166077;
    public static int mtrl_btn_dialog_btn_min_width = 2131166078;
    public static int mtrl_btn_disabled_elevation = 2131166079;
    public static int mtrl_btn_disabled_z = 2131166080;
    public static int mtrl_btn_elevation = 2131166081;
    public static int mtrl_btn_focused_z = 2131166082;
    public static int mtrl_btn_hovered_z = 2131166083;
    public static int mtrl_btn_icon_btn_padding_left = 2131166084;
    public static int mtrl_btn_icon_padding = 2131166085;
    public static int mtrl_btn_inset = 2131166086;
    public static int mtrl_btn_letter_spacing = 2131166087;
    public static int mtrl_btn_max_width = 2131166088;
    public static int mtrl_btn_padding_bottom = 2131166089;
    public static int mtrl_btn_padding_left = 2131166090;
    public static int mtrl_btn_padding_right = 2131166091;
    public static int mtrl_btn_padding_top = 2131166092;
    public static int mtrl_btn_pressed_z = 2131166093;
    public static int mtrl_btn_snackbar_margin_horizontal = 2131166094;
    public static int mtrl_btn_stroke_size = 2131166095;
    public static int mtrl_btn_text_btn_icon_padding = 2131166096;
    public static int mtrl_btn_text_btn_padding_left = 2131166097;
    public static int mtrl_btn_text_btn_padding_right = 2131166098;
    public static int mtrl_btn_text_size = 2131166099;
    public static int mtrl_btn_z = 2131166100;
    public static int mtrl_calendar_action_confirm_button_min_width = 2131166101;
    public static int mtrl_calendar_action_height = 2131166102;
    public static int mtrl_calendar_action_padding = 2131166103;
    public static int mtrl_calendar_bottom_padding = 2131166104;
    public static int mtrl_calendar_content_padding = 2131166105;
    public static int mtrl_calendar_day_corner = 2131166106;
    public static int mtrl_calendar_day_height = 2131166107;
    public static int mtrl_calendar_day_horizontal_padding = 2131166108;
    public static int mtrl_calendar_day_today_stroke = 2131166109;
    public static int mtrl_calendar_day_vertical_padding = 2131166110;
    public static int mtrl_calendar_day_width = 2131166111;
    public static int mtrl_calendar_days_of_week_height = 2131166112;
    public static int mtrl_calendar_dialog_background_inset = 2131166113;
    public static int mtrl_calendar_header_content_padding = 2131166114;
    public static int mtrl_calendar_header_content_padding_fullscreen = 2131166115;
    public static int mtrl_calendar_header_divider_thickness = 2131166116;
    public static int mtrl_calendar_header_height = 2131166117;
    public static int mtrl_calendar_header_height_fullscreen = 2131166118;
    public static int mtrl_calendar_header_selection_line_height = 2131166119;
    public static int mtrl_calendar_header_text_padding = 2131166120;
    public static int mtrl_calendar_header_toggle_margin_bottom = 2131166121;
    public static int mtrl_calendar_header_toggle_margin_top = 2131166122;
    public static int mtrl_calendar_landscape_header_width = 2131166123;
    public static int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131166124;
    public static int mtrl_calendar_month_horizontal_padding = 2131166125;
    public static int mtrl_calendar_month_vertical_padding = 2131166126;
    public static int mtrl_calendar_navigation_bottom_padding = 2131166127;
    public static int mtrl_calendar_navigation_height = 2131166128;
    public static int mtrl_calendar_navigation_top_padding = 2131166129;
    public static int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131166130;
    public static int mtrl_calendar_selection_text_baseline_to_bottom = 2131166131;
    public static int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131166132;
    public static int mtrl_calendar_selection_text_baseline_to_top = 2131166133;
    public static int mtrl_calendar_text_input_padding_top = 2131166134;
    public static int mtrl_calendar_title_baseline_to_top = 2131166135;
    public static int mtrl_calendar_title_baseline_to_top_fullscreen = 2131166136;
    public static int mtrl_calendar_year_corner = 2131166137;
    public static int mtrl_calendar_year_height = 2131166138;
    public static int mtrl_calendar_year_horizontal_padding = 2131166139;
    public static int mtrl_calendar_year_vertical_padding = 2131166140;
    public static int mtrl_calendar_year_width = 2131166141;
    public static int mtrl_card_checked_icon_margin = 2131166142;
    public static int mtrl_card_checked_icon_size = 2131166143;
    public static int mtrl_card_corner_radius = 2131166144;
    public static int mtrl_card_dragged_z = 2131166145;
    public static int mtrl_card_elevation = 2131166146;
    public static int mtrl_card_spacing = 2131166147;
    public static int mtrl_chip_pressed_translation_z = 2131166148;
    public static int mtrl_chip_text_size = 2131166149;
    public static int mtrl_exposed_dropdown_menu_popup_elevation = 2131166150;
    public static int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131166151;
    public static int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131166152;
    public static int mtrl_extended_fab_bottom_padding = 2131166153;
    public static int mtrl_extended_fab_disabled_elevation = 2131166154;
    public static int mtrl_extended_fab_disabled_translation_z = 2131166155;
    public static int mtrl_extended_fab_elevation = 2131166156;
    public static int mtrl_extended_fab_end_padding = 2131166157;
    public static int mtrl_extended_fab_end_padding_icon = 2131166158;
    public static int mtrl_extended_fab_icon_size = 2131166159;
    public static int mtrl_extended_fab_icon_text_spacing = 2131166160;
    public static int mtrl_extended_fab_min_height = 2131166161;
    public static int mtrl_extended_fab_min_width = 2131166162;
    public static int mtrl_extended_fab_start_padding = 2131166163;
    public static int mtrl_extended_fab_start_padding_icon = 2131166164;
    public static int mtrl_extended_fab_top_padding = 2131166165;
    public static int mtrl_extended_fab_translation_z_base = 2131166166;
    public static int mtrl_extended_fab_translation_z_hovered_focused = 2131166167;
    public static int mtrl_extended_fab_translation_z_pressed = 2131166168;
    public static int mtrl_fab_elevation = 2131166169;
    public static int mtrl_fab_min_touch_target = 2131166170;
    public static int mtrl_fab_translation_z_hovered_focused = 2131166171;
    public static int mtrl_fab_translation_z_pressed = 2131166172;
    public static int mtrl_high_ripple_default_alpha = 2131166173;
    public static int mtrl_high_ripple_focused_alpha = 2131166174;
    public static int mtrl_high_ripple_hovered_alpha = 2131166175;
    public static int mtrl_high_ripple_pressed_alpha = 2131166176;
    public static int mtrl_low_ripple_default_alpha = 2131166177;
    public static int mtrl_low_ripple_focused_alpha = 2131166178;
    public static int mtrl_low_ripple_hovered_alpha = 2131166179;
    public static int mtrl_low_ripple_pressed_alpha = 2131166180;
    /**
     * Mid-run check: 123 fields into the final run, this value is 2131166058 + 123 = 2131166181.
     */
    public static int mtrl_min_touch_target_size = 2131166181;
    public static int mtrl_navigation_bar_item_default_icon_size = 2131166182;
    public static int mtrl_navigation_bar_item_default_margin = 2131166183;
    public static int mtrl_navigation_elevation = 2131166184;
    public static int mtrl_navigation_item_horizontal_padding = 2131166185;
    public static int mtrl_navigation_item_icon_padding = 2131166186;
    public static int mtrl_navigation_item_icon_size = 2131166187;
    public static int mtrl_navigation_item_shape_horizontal_margin = 2131166188;
    public static int mtrl_navigation_item_shape_vertical_margin = 2131166189;
    public static int mtrl_navigation_rail_active_text_size = 2131166190;
    public static int mtrl_navigation_rail_compact_width = 2131166191;
    public static int mtrl_navigation_rail_default_width = 2131166192;
    public static int mtrl_navigation_rail_elevation = 2131166193;
    public static int mtrl_navigation_rail_icon_margin = 2131166194;
    public static int mtrl_navigation_rail_icon_size = 2131166195;
    public static int mtrl_navigation_rail_margin = 2131166196;
    public static int mtrl_navigation_rail_text_bottom_margin = 2131166197;
    public static int mtrl_navigation_rail_text_size = 2131166198;
    public static int mtrl_progress_circular_inset = 2131166199;
    public static int mtrl_progress_circular_inset_extra_small = 2131166200;
    public static int mtrl_progress_circular_inset_medium = 2131166201;
    public static int mtrl_progress_circular_inset_small = 2131166202;
    public static int mtrl_progress_circular_radius = 2131166203;
    public static int mtrl_progress_circular_size = 2131166204;
    public static int mtrl_progress_circular_size_extra_small = 2131166205;
    public static int mtrl_progress_circular_size_medium = 2131166206;
    public static int mtrl_progress_circular_size_small = 2131166207;
    public static int mtrl_progress_circular_track_thickness_extra_small = 2131166208;
    public static int mtrl_progress_circular_track_thickness_medium = 2131166209;
    public static int mtrl_progress_circular_track_thickness_small = 2131166210;
    public static int mtrl_progress_indicator_full_rounded_corner_radius = 2131166211;
    public static int mtrl_progress_track_thickness = 2131166212;
    public static int mtrl_shape_corner_size_large_component = 2131166213;
    public static int mtrl_shape_corner_size_medium_component = 2131166214;
    public static int mtrl_shape_corner_size_small_component = 2131166215;
    public static int mtrl_slider_halo_radius = 2131166216;
    public static int mtrl_slider_label_padding = 2131166217;
    public static int mtrl_slider_label_radius = 2131166218;
    public static int mtrl_slider_label_square_side = 2131166219;
    public static int mtrl_slider_thumb_elevation = 2131166220;
    public static int mtrl_slider_thumb_radius = 2131166221;
    public static int mtrl_slider_tick_min_spacing = 2131166222;
    public static int mtrl_slider_tick_radius = 2131166223;
    public static int mtrl_slider_track_height = 2131166224;
    public static int mtrl_slider_track_side_padding = 2131166225;
    public static int mtrl_slider_widget_height = 2131166226;
    public static int mtrl_snackbar_action_text_color_alpha = 2131166227;
    public static int mtrl_snackbar_background_corner_radius = 2131166228;
    public static int mtrl_snackbar_background_overlay_color_alpha = 2131166229;
    public static int mtrl_snackbar_margin = 2131166230;
    public static int mtrl_snackbar_message_margin_horizontal = 2131166231;
    public static int mtrl_snackbar_padding_horizontal = 2131166232;
    public static int mtrl_switch_text_padding = 2131166233;
    public static int mtrl_switch_thumb_elevation = 2131166234;
    public static int mtrl_switch_thumb_icon_size = 2131166235;
    public static int mtrl_switch_thumb_size = 2131166236;
    public static int mtrl_switch_track_height = 2131166237;
    public static int mtrl_switch_track_width = 2131166238;
    public static int mtrl_textinput_box_corner_radius_medium = 2131166239;
    public static int mtrl_textinput_box_corner_radius_small = 2131166240;
    public static int mtrl_textinput_box_label_cutout_padding = 2131166241;
    public static int mtrl_textinput_box_stroke_width_default = 2131166242;
    public static int mtrl_textinput_box_stroke_width_focused = 2131166243;
    public static int mtrl_textinput_counter_margin_start = 2131166244;
    public static int mtrl_textinput_end_icon_margin_start = 2131166245;
    public static int mtrl_textinput_outline_box_expanded_padding = 2131166246;
    public static int mtrl_textinput_start_icon_margin_end = 2131166247;
    public static int mtrl_toolbar_default_height = 2131166248;
    /**
     * These mtrl_tooltip_ names mix camel case with underscores and are referenced exactly as
     * written. Their values run from 2131166249 to 2131166253 in letter order.
     */
    public static int mtrl_tooltip_arrowSize = 2131166249;
    public static int mtrl_tooltip_cornerSize = 2131166250;
    public static int mtrl_tooltip_minHeight = 2131166251;
    public static int mtrl_tooltip_minWidth = 2131166252;
    public static int mtrl_tooltip_padding = 2131166253;
    /**
     * The last and highest value in the list, 2131166254, which is 196 above
     * mtrl_alert_dialog_background_inset_bottom because 196 fields separate them in the final run.
     */
    public static int mtrl_transition_shared_axis_slide_distance = 2131166254;
}
