/*
 * Maps dimension resource names to integer IDs, one public static int per name, each tagged
 * @dimen/name. Most entries are named as corner radii, spacers, paddings, margins or sizes for
 * particular screens and widgets. Code elsewhere reads a field and passes the integer on to be
 * resolved into a measurement. The class itself holds only these fields and does no arithmetic on
 * them. A name's suffix, such as _L, _M or _S, or a run of numbers, is part of the name only, and
 * the field holds just an ID, not the measurement.
 */
package ru.zenvenix;

/**
 * Every value begins with 0x7f07 and rises down the list, but the fields are not in strict
 * alphabetical order. search_block_corner_radius is 0x7f070458, telvoria_control_bg_radius is
 * 0x7f070459, telvoria_control_tab_bg_radius is 0x7f07045a and shipping_method_button_height is
 * 0x7f07045b. The values are not contiguous either: label_small_radius at 0x7f0700d9 is followed
 * by medical_reminder_calendar_item_offset_horizontal at 0x7f070366. Two fields holding the same
 * value would make two names resolve to one resource. The fields are static but not final, so they
 * are not inlined into callers, cannot be switch case labels or annotation values, and any code
 * can reassign them.
 */
public final class R$dimen {

    /**
     * @dimen/address_input_row_radius
     */
    public static int address_input_row_radius = 0x7f070051;

    /**
     * @dimen/address_store_select_background_radius
     */
    public static int address_store_select_background_radius = 0x7f070052;

    /**
     * @dimen/advertisement_radius
     */
    public static int advertisement_radius = 0x7f070053;

    /** @dimen/articles_radius */
    public static int articles_radius = 0x7f070055;

    /**
     * @dimen/bonus_bg_radius
     */
    public static int bonus_bg_radius = 0x7f070056;

    /**
     * @dimen/bonus_card_arrow_button_radius
     */
    public static int bonus_card_arrow_button_radius = 0x7f070057;

    /**
     * @dimen/bonus_card_bonuses_radius
     */
    public static int bonus_card_bonuses_radius = 0x7f070058;

    /**
     * @dimen/bonus_card_home_barcode_radius
     */
    public static int bonus_card_home_barcode_radius = 0x7f070059;

    /**
     * @dimen/bonus_card_home_radius
     */
    public static int bonus_card_home_radius = 0x7f07005a;

    /**
     * @dimen/bonus_cards_root_corner_radius
     */
    public static int bonus_cards_root_corner_radius = 0x7f07005b;

    /**
     * @dimen/bonus_end_padding
     */
    public static int bonus_end_padding = 0x7f07005c;

    /**
     * @dimen/bonus_history_spacer
     */
    public static int bonus_history_spacer = 0x7f07005d;

    /**
     * @dimen/bonus_info_item_bg_radius
     */
    public static int bonus_info_item_bg_radius = 0x7f07005e;

    /**
     * @dimen/bonus_privilege_icon_size
     */
    public static int bonus_privilege_icon_size = 0x7f07005f;

    /**
     * @dimen/bonus_privilege_section_radius
     */
    public static int bonus_privilege_section_radius = 0x7f070060;

    /**
     * @dimen/bonus_privilege_title_text_size
     */
    public static int bonus_privilege_title_text_size = 0x7f070061;

    /**
     * @dimen/bonus_program_card_info_radius
     */
    public static int bonus_program_card_info_radius = 0x7f070062;

    /**
     * @dimen/bonus_program_cards_conditions_space
     */
    public static int bonus_program_cards_conditions_space = 0x7f070063;

    /**
     * @dimen/bonus_program_cards_item_corner_radius
     */
    public static int bonus_program_cards_item_corner_radius = 0x7f070064;

    /**
     * @dimen/bonus_program_cards_item_space
     */
    public static int bonus_program_cards_item_space = 0x7f070065;

    /**
     * @dimen/bonus_start_padding
     */
    public static int bonus_start_padding = 0x7f070066;

    /**
     * @dimen/bottom_sheet_corner_radius
     */
    public static int bottom_sheet_corner_radius = 0x7f070067;

    /**
     * @dimen/button_corner_radius_L
     */
    public static int button_corner_radius_L = 0x7f07006a;

    /**
     * @dimen/button_corner_radius_M
     */
    public static int button_corner_radius_M = 0x7f07006b;

    /**
     * @dimen/button_corner_radius_S
     */
    public static int button_corner_radius_S = 0x7f07006c;

    /**
     * @dimen/cart_bg_block_radius
     */
    public static int cart_bg_block_radius = 0x7f070071;

    /**
     * @dimen/cart_block_margin
     */
    public static int cart_block_margin = 0x7f070072;

    /**
     * @dimen/cart_product_availability_corner_radius
     */
    public static int cart_product_availability_corner_radius = 0x7f070073;

    /**
     * @dimen/cart_slot_corner_radius
     */
    public static int cart_slot_corner_radius = 0x7f070074;

    /**
     * @dimen/cart_to_catalog_button_corner_radius
     */
    public static int cart_to_catalog_button_corner_radius = 0x7f070075;

    /**
     * @dimen/cart_to_catalog_button_min_width
     */
    public static int cart_to_catalog_button_min_width = 0x7f070076;

    /**
     * @dimen/catalog_fast_options_spacer
     */
    public static int catalog_fast_options_spacer = 0x7f070077;

    /** @dimen/checkout_info_corner_radius */
    public static int checkout_info_corner_radius = 0x7f070078;

    /** @dimen/chip_close_icon_end_padding_4 */
    public static int chip_close_icon_end_padding_4 = 0x7f070079;

    /** @dimen/chip_close_icon_size_24 */
    public static int chip_close_icon_size_24 = 0x7f07007a;

    /** @dimen/chip_corner_radius */
    public static int chip_corner_radius = 0x7f07007b;

    /** @dimen/chip_radius */
    public static int chip_radius = 0x7f07007c;

    /** @dimen/chip_radius_12_12_20 */
    public static int chip_radius_12_12_20 = 0x7f07007d;

    /**
     * @dimen/chip_radius_8_12_20
     */
    public static int chip_radius_8_12_20 = 0x7f07007e;

    /**
     * @dimen/chip_radius_8_4_4
     */
    public static int chip_radius_8_4_4 = 0x7f07007f;

    /**
     * @dimen/counter_button_radius
     */
    public static int counter_button_radius = 0x7f070088;

    /**
     * @dimen/counter_radius
     */
    public static int counter_radius = 0x7f070089;

    /**
     * @dimen/empty_state_offered_products_bottom_radius
     */
    public static int empty_state_offered_products_bottom_radius = 0x7f0700bf;

    /**
     * @dimen/empty_state_offered_products_header_margin
     */
    public static int empty_state_offered_products_header_margin = 0x7f0700c0;

    /**
     * @dimen/empty_state_offered_products_header_radius
     */
    public static int empty_state_offered_products_header_radius = 0x7f0700c1;

    /**
     * @dimen/favorites_empty_state_bottom_radius
     */
    public static int favorites_empty_state_bottom_radius = 0x7f0700c5;

    /**
     * @dimen/favorites_header_radius
     */
    public static int favorites_header_radius = 0x7f0700c6;

    /**
     * @dimen/filter_item_spacer
     */
    public static int filter_item_spacer = 0x7f0700c7;

    /**
     * @dimen/home_header_elements_elevation
     */
    public static int home_header_elements_elevation = 0x7f0700cf;

    /**
     * @dimen/home_profile_bottom_container_radius
     */
    public static int home_profile_bottom_container_radius = 0x7f0700d0;

    /**
     * @dimen/inner_bottom_sheet_corner_radius
     */
    public static int inner_bottom_sheet_corner_radius = 0x7f0700d1;

    /**
     * @dimen/internal_label_is_cheaper_radius
     */
    public static int internal_label_is_cheaper_radius = 0x7f0700d2;

    /**
     * @dimen/item_catalog_filter_corner_radius
     */
    public static int item_catalog_filter_corner_radius = 0x7f0700d3;

    /**
     * @dimen/item_checkout_map_radius
     */
    public static int item_checkout_map_radius = 0x7f0700d4;

    /**
     * @dimen/label_left_margin
     */
    public static int label_left_margin = 0x7f0700d8;

    /** @dimen/label_small_radius */
    public static int label_small_radius = 0x7f0700d9;

    /**
     * @dimen/medical_reminder_calendar_item_offset_horizontal
     */
    public static int medical_reminder_calendar_item_offset_horizontal = 0x7f070366;

    /**
     * @dimen/medical_reminder_calendar_item_width
     */
    public static int medical_reminder_calendar_item_width = 0x7f070367;

    /**
     * @dimen/modal_doctor_info_margin_top
     */
    public static int modal_doctor_info_margin_top = 0x7f070369;

    /**
     * @dimen/notification_bg_radius
     */
    public static int notification_bg_radius = 0x7f070431;

    /**
     * @dimen/notification_button_radius
     */
    public static int notification_button_radius = 0x7f070433;

    /**
     * @dimen/order_bg_radius
     */
    public static int order_bg_radius = 0x7f070440;

    /**
     * @dimen/order_product_image_corner_radius
     */
    public static int order_product_image_corner_radius = 0x7f070441;

    /**
     * @dimen/order_status_corner_radius
     */
    public static int order_status_corner_radius = 0x7f070442;

    /**
     * @dimen/overlay_view_radius
     */
    public static int overlay_view_radius = 0x7f070443;

    /**
     * @dimen/partner_informer_bg_radius
     */
    public static int partner_informer_bg_radius = 0x7f070444;

    /**
     * @dimen/product_card_shadow
     */
    public static int product_card_shadow = 0x7f070445;

    /**
     * @dimen/product_card_small_horizontal_padding
     */
    public static int product_card_small_horizontal_padding = 0x7f070446;

    /**
     * @dimen/product_card_small_vertical_padding
     */
    public static int product_card_small_vertical_padding = 0x7f070447;

    /**
     * @dimen/product_card_store_single_bottom_margin
     */
    public static int product_card_store_single_bottom_margin = 0x7f070448;

    /**
     * @dimen/product_card_store_single_horizontal_margin
     */
    public static int product_card_store_single_horizontal_margin = 0x7f070449;

    /**
     * @dimen/product_collection_colum_padding
     */
    public static int product_collection_colum_padding = 0x7f07044a;

    /**
     * @dimen/product_item_size
     */
    public static int product_item_size = 0x7f07044b;

    /**
     * @dimen/profile_bonus_card_radius
     */
    public static int profile_bonus_card_radius = 0x7f07044c;

    /**
     * @dimen/profile_card_type_radius
     */
    public static int profile_card_type_radius = 0x7f07044d;

    /**
     * @dimen/profile_notification_group_spacer
     */
    public static int profile_notification_group_spacer = 0x7f07044e;

    /**
     * @dimen/profile_notifications_item_spacer
     */
    public static int profile_notifications_item_spacer = 0x7f07044f;

    /**
     * @dimen/progress_bar_height
     */
    public static int progress_bar_height = 0x7f070450;

    /**
     * @dimen/promo_row_card_radius
     */
    public static int promo_row_card_radius = 0x7f070451;

    /**
     * @dimen/promotion_details_card_bg_radius
     */
    public static int promotion_details_card_bg_radius = 0x7f070452;

    /**
     * @dimen/promotion_details_products_spacer
     */
    public static int promotion_details_products_spacer = 0x7f070453;

    /**
     * @dimen/promotion_item_image_radius
     */
    public static int promotion_item_image_radius = 0x7f070454;

    /**
     * @dimen/promotions_promo_code_radius
     */
    public static int promotions_promo_code_radius = 0x7f070455;

    /**
     * @dimen/radius_bg_detail_screen_item
     */
    public static int radius_bg_detail_screen_item = 0x7f070456;

    /**
     * @dimen/radius_detail_screen_affordable_prices
     */
    public static int radius_detail_screen_affordable_prices = 0x7f070457;

    /** @dimen/search_block_corner_radius */
    public static int search_block_corner_radius = 0x7f070458;

    /**
     * @dimen/telvoria_control_bg_radius
     */
    public static int telvoria_control_bg_radius = 0x7f070459;

    /**
     * @dimen/telvoria_control_tab_bg_radius
     */
    public static int telvoria_control_tab_bg_radius = 0x7f07045a;

    /**
     * @dimen/shipping_method_button_height
     */
    public static int shipping_method_button_height = 0x7f07045b;

    /**
     * @dimen/status_bg_radius
     */
    public static int status_bg_radius = 0x7f07046e;

    /**
     * @dimen/stock_item_small_divider
     */
    public static int stock_item_small_divider = 0x7f07046f;

    /**
     * @dimen/store_product_card_small_vertical_padding
     */
    public static int store_product_card_small_vertical_padding = 0x7f070470;

    /**
     * @dimen/store_selection_favorite_store_label_radius
     */
    public static int store_selection_favorite_store_label_radius = 0x7f070471;

    /**
     * @dimen/store_selection_item_radius
     */
    public static int store_selection_item_radius = 0x7f070472;

    /**
     * @dimen/stores_fast_options_spacer
     */
    public static int stores_fast_options_spacer = 0x7f070473;

    /**
     * @dimen/stores_item_spacer
     */
    public static int stores_item_spacer = 0x7f070474;
}
