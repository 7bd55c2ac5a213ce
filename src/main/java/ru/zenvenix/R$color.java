/*
 * Maps color resource names to integer IDs, one public static int per name, with the name repeated
 * in an @color/name Javadoc tag. The entries fall into families that share a prefix and differ by
 * a suffix. Examples are the numbered scales error_, grey_, success_ and warning_, the status_ set
 * split into border, icon, solid and text for the empty, negative and positive cases, and the
 * state_list entries. Code elsewhere picks a color by naming the field and passes the integer on
 * to be resolved. Nothing in the class computes or changes a value.
 */
package ru.zenvenix;

/**
 * Every value begins with 0x7f06 and rises down the list, with jumps such as 0x7f06016f for
 * loading_screen_bg to 0x7f0603da for map_cluster_view_solid. Inside a numbered scale the values
 * follow the text order of the names, not the numeric order of the suffix. error_100 is
 * 0x7f0600d2, error_1000 is 0x7f0600d3, error_1100 is 0x7f0600d4 and error_200 is 0x7f0600d5, so a
 * shade must be chosen by its field name, never by adding an offset. The fields are static but not
 * final. They are therefore not compile-time constants, cannot be switch case labels, and any code
 * can overwrite them.
 */
public final class R$color {

    /**
     * @color/active_button_bg
     */
    public static int active_button_bg = 0x7f06001b;

    /**
     * @color/address_input_row_bg
     */
    public static int address_input_row_bg = 0x7f06001c;

    /**
     * @color/address_input_row_subtitle
     */
    public static int address_input_row_subtitle = 0x7f06001d;

    /** @color/banner_progress_max_active */
    public static int banner_progress_max_active = 0x7f060025;

    /** @color/banner_progress_primary */
    public static int banner_progress_primary = 0x7f060026;

    /** @color/banner_progress_secondary */
    public static int banner_progress_secondary = 0x7f060027;

    /**
     * @color/bg_notification_icon
     */
    public static int bg_notification_icon = 0x7f060028;

    /**
     * @color/bg_notification_label
     */
    public static int bg_notification_label = 0x7f060029;

    /** @color/bg_promo_row_style_1 */
    public static int bg_promo_row_style_1 = 0x7f06002a;

    /** @color/bg_promo_row_style_2 */
    public static int bg_promo_row_style_2 = 0x7f06002b;

    /** @color/bg_rv_screen */
    public static int bg_rv_screen = 0x7f06002c;

    /**
     * @color/bg_rv_toolbar
     */
    public static int bg_rv_toolbar = 0x7f06002d;

    /**
     * @color/bonus_content
     */
    public static int bonus_content = 0x7f06002f;

    /** @color/bonus_history_bonus_main_text */
    public static int bonus_history_bonus_main_text = 0x7f060030;

    /** @color/bonus_history_bonus_secondary_text */
    public static int bonus_history_bonus_secondary_text = 0x7f060031;

    /** @color/bonus_negative_bg */
    public static int bonus_negative_bg = 0x7f060032;

    /** @color/bonus_positive_bg */
    public static int bonus_positive_bg = 0x7f060033;

    /** @color/bonuses_default_active_bg */
    public static int bonuses_default_active_bg = 0x7f060034;

    /** @color/bottom_nav_titles */
    public static int bottom_nav_titles = 0x7f060035;

    /** @color/bottom_nav_view_selected_text */
    public static int bottom_nav_view_selected_text = 0x7f060036;

    /** @color/bundle_count_label_bg */
    public static int bundle_count_label_bg = 0x7f060041;

    /**
     * @color/button_alpha_text_state_list
     */
    public static int button_alpha_text_state_list = 0x7f060042;

    /**
     * @color/button_ghost_text_state_list
     */
    public static int button_ghost_text_state_list = 0x7f060043;

    /** @color/button_important_m_bg */
    public static int button_important_m_bg = 0x7f060044;

    /** @color/button_important_m_ripple */
    public static int button_important_m_ripple = 0x7f060045;

    /**
     * @color/button_primary_bg
     */
    public static int button_primary_bg = 0x7f060048;

    /**
     * @color/button_primary_ripple
     */
    public static int button_primary_ripple = 0x7f060049;

    /** @color/button_primary_s_bg */
    public static int button_primary_s_bg = 0x7f06004a;

    /** @color/button_primary_s_ripple */
    public static int button_primary_s_ripple = 0x7f06004b;

    /** @color/button_primary_s_text */
    public static int button_primary_s_text = 0x7f06004c;

    /** @color/button_primary_s_text_state_list */
    public static int button_primary_s_text_state_list = 0x7f06004d;

    /**
     * @color/button_primary_text_state_list
     */
    public static int button_primary_text_state_list = 0x7f06004e;

    /**
     * @color/button_secondary_bg
     */
    public static int button_secondary_bg = 0x7f06004f;

    /** @color/button_secondary_important_bg */
    public static int button_secondary_important_bg = 0x7f060050;

    /** @color/button_secondary_important_ripple */
    public static int button_secondary_important_ripple = 0x7f060051;

    /**
     * @color/button_secondary_important_text_state_list
     */
    public static int button_secondary_important_text_state_list = 0x7f060052;

    /**
     * @color/button_secondary_ripple
     */
    public static int button_secondary_ripple = 0x7f060053;

    /**
     * @color/button_secondary_s_bg
     */
    public static int button_secondary_s_bg = 0x7f060054;

    /**
     * @color/button_secondary_s_ripple
     */
    public static int button_secondary_s_ripple = 0x7f060055;

    /**
     * @color/button_secondary_s_text
     */
    public static int button_secondary_s_text = 0x7f060056;

    /**
     * @color/button_secondary_s_text_state_list
     */
    public static int button_secondary_s_text_state_list = 0x7f060057;

    /**
     * @color/button_secondary_text
     */
    public static int button_secondary_text = 0x7f060058;

    /**
     * @color/button_secondary_text_state_list
     */
    public static int button_secondary_text_state_list = 0x7f060059;

    /**
     * @color/button_tertiarily_text_state_list
     */
    public static int button_tertiarily_text_state_list = 0x7f06005a;

    /**
     * @color/cart_card_logo_stroke
     */
    public static int cart_card_logo_stroke = 0x7f060061;

    /**
     * @color/cart_card_new_stroke
     */
    public static int cart_card_new_stroke = 0x7f060062;

    /**
     * @color/cart_clear_text
     */
    public static int cart_clear_text = 0x7f060063;

    /**
     * @color/cart_delivery_icon_color
     */
    public static int cart_delivery_icon_color = 0x7f060064;

    /**
     * @color/cart_product_count_edit
     */
    public static int cart_product_count_edit = 0x7f060065;

    /** @color/cart_promocode */
    public static int cart_promocode = 0x7f060066;

    /**
     * @color/cart_slot_checked_bg
     */
    public static int cart_slot_checked_bg = 0x7f060067;

    /** @color/cart_slot_checked_text */
    public static int cart_slot_checked_text = 0x7f060068;

    /** @color/cart_to_catalog_button_bg */
    public static int cart_to_catalog_button_bg = 0x7f060069;

    /** @color/cart_to_catalog_button_text */
    public static int cart_to_catalog_button_text = 0x7f06006a;

    /**
     * @color/catalog_previous_subcategory_text
     */
    public static int catalog_previous_subcategory_text = 0x7f06006b;

    /** @color/checkout_navigate_on_map_button_bg */
    public static int checkout_navigate_on_map_button_bg = 0x7f06006c;

    /**
     * @color/cities_selection_button_choose_another_bg_color
     */
    public static int cities_selection_button_choose_another_bg_color = 0x7f06006d;

    /**
     * @color/cities_selection_button_choose_another_text_color
     */
    public static int cities_selection_button_choose_another_text_color = 0x7f06006e;

    /** @color/cities_selection_button_confirmation_bg_color */
    public static int cities_selection_button_confirmation_bg_color = 0x7f06006f;

    /**
     * @color/cities_selection_button_confirmation_text_color
     */
    public static int cities_selection_button_confirmation_text_color = 0x7f060070;

    /**
     * @color/colored_chevron
     */
    public static int colored_chevron = 0x7f06007e;

    /**
     * @color/compound_chain_options_button_bg
     */
    public static int compound_chain_options_button_bg = 0x7f06008a;

    /**
     * @color/counter_icons_state_list
     */
    public static int counter_icons_state_list = 0x7f06008c;

    /**
     * @color/detail_card_bg_delivery_available
     */
    public static int detail_card_bg_delivery_available = 0x7f0600b5;

    /**
     * @color/detail_card_bg_promo_bonus
     */
    public static int detail_card_bg_promo_bonus = 0x7f0600b6;

    /**
     * @color/detail_card_bg_recently_watched
     */
    public static int detail_card_bg_recently_watched = 0x7f0600b7;

    /**
     * @color/detail_card_bundle_description_color
     */
    public static int detail_card_bundle_description_color = 0x7f0600b8;

    /**
     * @color/detail_card_bundle_product_selected_bg_color
     */
    public static int detail_card_bundle_product_selected_bg_color = 0x7f0600b9;

    /** @color/detail_card_bundle_product_selected_color */
    public static int detail_card_bundle_product_selected_color = 0x7f0600ba;

    /** @color/detail_card_bundle_product_unselected_bg_color */
    public static int detail_card_bundle_product_unselected_bg_color = 0x7f0600bb;

    /**
     * @color/detail_card_bundle_product_unselected_color
     */
    public static int detail_card_bundle_product_unselected_color = 0x7f0600bc;

    /** @color/detail_card_chip_bg_state_checked */
    public static int detail_card_chip_bg_state_checked = 0x7f0600bd;

    /** @color/detail_card_chip_bg_state_unchecked */
    public static int detail_card_chip_bg_state_unchecked = 0x7f0600be;

    /** @color/detail_card_chip_text_color_state_checked */
    public static int detail_card_chip_text_color_state_checked = 0x7f0600bf;

    /** @color/detail_card_chip_text_color_state_unchecked */
    public static int detail_card_chip_text_color_state_unchecked = 0x7f0600c0;

    /** @color/detail_card_promo_bg_color */
    public static int detail_card_promo_bg_color = 0x7f0600c1;

    /**
     * @color/detail_card_text_color_delivery_available
     */
    public static int detail_card_text_color_delivery_available = 0x7f0600c2;

    /**
     * @color/detail_cart_primary
     */
    public static int detail_cart_primary = 0x7f0600c3;

    /**
     * @color/detail_cart_secondary
     */
    public static int detail_cart_secondary = 0x7f0600c4;

    /**
     * @color/detail_screen_active_indicator
     */
    public static int detail_screen_active_indicator = 0x7f0600c5;

    /** @color/detail_screen_affordable_prices_bg */
    public static int detail_screen_affordable_prices_bg = 0x7f0600c6;

    /**
     * @color/detail_screen_affordable_prices_discount_bg
     */
    public static int detail_screen_affordable_prices_discount_bg = 0x7f0600c7;

    /**
     * @color/detail_screen_affordable_prices_discount_text_color
     */
    public static int detail_screen_affordable_prices_discount_text_color = 0x7f0600c8;

    /**
     * @color/detail_screen_bg_tint_color
     */
    public static int detail_screen_bg_tint_color = 0x7f0600c9;

    /**
     * @color/detail_screen_chip_background_color
     */
    public static int detail_screen_chip_background_color = 0x7f0600ca;

    /**
     * @color/detail_screen_chip_text_color
     */
    public static int detail_screen_chip_text_color = 0x7f0600cb;

    /**
     * @color/detail_screen_nav_link_text_color
     */
    public static int detail_screen_nav_link_text_color = 0x7f0600cc;

    /**
     * @color/error_100
     */
    public static int error_100 = 0x7f0600d2;

    /**
     * @color/error_1000
     */
    public static int error_1000 = 0x7f0600d3;

    /**
     * @color/error_1100
     */
    public static int error_1100 = 0x7f0600d4;

    /**
     * @color/error_200
     */
    public static int error_200 = 0x7f0600d5;

    /**
     * @color/error_300
     */
    public static int error_300 = 0x7f0600d6;

    /**
     * @color/error_400
     */
    public static int error_400 = 0x7f0600d7;

    /**
     * @color/error_500
     */
    public static int error_500 = 0x7f0600d8;

    /**
     * @color/error_600
     */
    public static int error_600 = 0x7f0600d9;

    /**
     * @color/error_700
     */
    public static int error_700 = 0x7f0600da;

    /**
     * @color/error_800
     */
    public static int error_800 = 0x7f0600db;

    /**
     * @color/error_900
     */
    public static int error_900 = 0x7f0600dc;

    /**
     * @color/error_layout_icon_color_on_grey
     */
    public static int error_layout_icon_color_on_grey = 0x7f0600df;

    /**
     * @color/error_layout_icon_color_on_white
     */
    public static int error_layout_icon_color_on_white = 0x7f0600e0;

    /**
     * @color/favorites_bg
     */
    public static int favorites_bg = 0x7f0600e1;

    /**
     * @color/filter_option_bg
     */
    public static int filter_option_bg = 0x7f0600e2;

    /**
     * @color/filter_option_selected_bg
     */
    public static int filter_option_selected_bg = 0x7f0600e3;

    /**
     * @color/filter_option_selected_text
     */
    public static int filter_option_selected_text = 0x7f0600e4;

    /**
     * @color/filter_range_slider_thumb
     */
    public static int filter_range_slider_thumb = 0x7f0600e5;

    /**
     * @color/filter_range_slider_track
     */
    public static int filter_range_slider_track = 0x7f0600e6;

    /**
     * @color/filter_remove_all_selection_text
     */
    public static int filter_remove_all_selection_text = 0x7f0600e7;

    /**
     * @color/filter_view_more_bg
     */
    public static int filter_view_more_bg = 0x7f0600e8;

    /**
     * @color/filter_view_more_text
     */
    public static int filter_view_more_text = 0x7f0600e9;

    /**
     * @color/grey_0
     */
    public static int grey_0 = 0x7f0600ee;

    /**
     * @color/grey_100
     */
    public static int grey_100 = 0x7f0600ef;

    /**
     * @color/grey_1000
     */
    public static int grey_1000 = 0x7f0600f0;

    /**
     * @color/grey_1100
     */
    public static int grey_1100 = 0x7f0600f1;

    /**
     * @color/grey_1200
     */
    public static int grey_1200 = 0x7f0600f2;

    /**
     * @color/grey_200
     */
    public static int grey_200 = 0x7f0600f3;

    /**
     * @color/grey_300
     */
    public static int grey_300 = 0x7f0600f4;

    /**
     * @color/grey_400
     */
    public static int grey_400 = 0x7f0600f5;

    /**
     * @color/grey_500
     */
    public static int grey_500 = 0x7f0600f6;

    /**
     * @color/grey_600
     */
    public static int grey_600 = 0x7f0600f7;

    /**
     * @color/grey_700
     */
    public static int grey_700 = 0x7f0600f8;

    /**
     * @color/grey_800
     */
    public static int grey_800 = 0x7f0600f9;

    /**
     * @color/grey_900
     */
    public static int grey_900 = 0x7f0600fa;

    /**
     * @color/grey_black
     */
    public static int grey_black = 0x7f0600fb;

    /**
     * @color/header_button_text
     */
    public static int header_button_text = 0x7f0600fc;

    /**
     * @color/home_address_text_color
     */
    public static int home_address_text_color = 0x7f0600ff;

    /**
     * @color/home_bg_color_cv_open_discount
     */
    public static int home_bg_color_cv_open_discount = 0x7f060100;

    /**
     * @color/home_bg_favorites
     */
    public static int home_bg_favorites = 0x7f060101;

    /**
     * @color/home_bg_my_orders
     */
    public static int home_bg_my_orders = 0x7f060102;

    /**
     * @color/home_bonus_card_default_bg
     */
    public static int home_bonus_card_default_bg = 0x7f060103;

    /**
     * @color/home_bonus_card_default_icon
     */
    public static int home_bonus_card_default_icon = 0x7f060104;

    /**
     * @color/home_bonus_card_default_text
     */
    public static int home_bonus_card_default_text = 0x7f060105;

    /**
     * @color/home_color_against_everyone
     */
    public static int home_color_against_everyone = 0x7f060106;

    /**
     * @color/home_color_block_ordered_earlier
     */
    public static int home_color_block_ordered_earlier = 0x7f060107;

    /**
     * @color/home_delivery_address_icon
     */
    public static int home_delivery_address_icon = 0x7f060108;

    /**
     * @color/home_delivery_address_text
     */
    public static int home_delivery_address_text = 0x7f060109;

    /** @color/home_delivery_bg_color */
    public static int home_delivery_bg_color = 0x7f06010a;

    /**
     * @color/home_delivery_button_selected_bg
     */
    public static int home_delivery_button_selected_bg = 0x7f06010b;

    /**
     * @color/home_delivery_button_selected_icon
     */
    public static int home_delivery_button_selected_icon = 0x7f06010c;

    /**
     * @color/home_delivery_button_selected_text
     */
    public static int home_delivery_button_selected_text = 0x7f06010d;

    /**
     * @color/home_delivery_button_unselected_bg
     */
    public static int home_delivery_button_unselected_bg = 0x7f06010e;

    /**
     * @color/home_delivery_button_unselected_icon
     */
    public static int home_delivery_button_unselected_icon = 0x7f06010f;

    /**
     * @color/home_delivery_button_unselected_text
     */
    public static int home_delivery_button_unselected_text = 0x7f060110;

    /**
     * @color/home_delivery_chevron_icon
     */
    public static int home_delivery_chevron_icon = 0x7f060111;

    /**
     * @color/home_delivery_clear_button_bg
     */
    public static int home_delivery_clear_button_bg = 0x7f060112;

    /**
     * @color/home_delivery_text_color
     */
    public static int home_delivery_text_color = 0x7f060113;

    /**
     * @color/home_discount_arrow_right_ic
     */
    public static int home_discount_arrow_right_ic = 0x7f060114;

    /**
     * @color/home_header_bg
     */
    public static int home_header_bg = 0x7f060115;

    /**
     * @color/home_header_default_bg
     */
    public static int home_header_default_bg = 0x7f060116;

    /**
     * @color/home_header_default_card_bg
     */
    public static int home_header_default_card_bg = 0x7f060117;

    /**
     * @color/home_header_default_title
     */
    public static int home_header_default_title = 0x7f060118;

    /**
     * @color/home_header_shadow_color
     */
    public static int home_header_shadow_color = 0x7f060119;

    /**
     * @color/home_ic_arrow_right_tint
     */
    public static int home_ic_arrow_right_tint = 0x7f06011a;

    /**
     * @color/home_promotion_banner_ic
     */
    public static int home_promotion_banner_ic = 0x7f06011b;

    /**
     * @color/home_text_color_bonus_card_description
     */
    public static int home_text_color_bonus_card_description = 0x7f06011c;

    /**
     * @color/home_text_color_bonus_card_header
     */
    public static int home_text_color_bonus_card_header = 0x7f06011d;

    /**
     * @color/home_text_color_favorites
     */
    public static int home_text_color_favorites = 0x7f06011e;

    /**
     * @color/home_text_color_my_orders
     */
    public static int home_text_color_my_orders = 0x7f06011f;

    /**
     * @color/ic_favorite_heart_color
     */
    public static int ic_favorite_heart_color = 0x7f060120;

    /** @color/icon_color_promo_row_style_1 */
    public static int icon_color_promo_row_style_1 = 0x7f060122;

    /** @color/icon_color_promo_row_style_2 */
    public static int icon_color_promo_row_style_2 = 0x7f060123;

    /**
     * @color/item_catalog_cancel_text_color
     */
    public static int item_catalog_cancel_text_color = 0x7f060124;

    /**
     * @color/item_catalog_clear_history_text_color
     */
    public static int item_catalog_clear_history_text_color = 0x7f060125;

    /**
     * @color/item_catalog_icon_cart_color
     */
    public static int item_catalog_icon_cart_color = 0x7f060126;

    /**
     * @color/item_catalog_product_add_to_cart_card_bg
     */
    public static int item_catalog_product_add_to_cart_card_bg = 0x7f060127;

    /**
     * @color/item_catalog_product_cheaper_card_bg
     */
    public static int item_catalog_product_cheaper_card_bg = 0x7f060128;

    /**
     * @color/item_catalog_product_cheaper_start_from_text_bg
     */
    public static int item_catalog_product_cheaper_start_from_text_bg = 0x7f060129;

    /**
     * @color/item_catalog_product_cheaper_text
     */
    public static int item_catalog_product_cheaper_text = 0x7f06012a;

    /**
     * @color/item_catalog_product_delivery_text
     */
    public static int item_catalog_product_delivery_text = 0x7f06012b;

    /**
     * @color/item_catalog_product_discount_widget_bg
     */
    public static int item_catalog_product_discount_widget_bg = 0x7f06012c;

    /**
     * @color/item_catalog_product_existence_lay_bg
     */
    public static int item_catalog_product_existence_lay_bg = 0x7f06012d;

    /**
     * @color/item_catalog_product_existence_text
     */
    public static int item_catalog_product_existence_text = 0x7f06012e;

    /**
     * @color/item_catalog_product_favourite_icon
     */
    public static int item_catalog_product_favourite_icon = 0x7f06012f;

    /**
     * @color/item_catalog_product_label_text
     */
    public static int item_catalog_product_label_text = 0x7f060130;

    /**
     * @color/item_catalog_product_label_widget_bg
     */
    public static int item_catalog_product_label_widget_bg = 0x7f060131;

    /**
     * @color/item_catalog_product_shipping_label_background
     */
    public static int item_catalog_product_shipping_label_background = 0x7f060132;

    /**
     * @color/item_catalog_product_shipping_label_text
     */
    public static int item_catalog_product_shipping_label_text = 0x7f060133;

    /**
     * @color/item_catalog_search_icon
     */
    public static int item_catalog_search_icon = 0x7f060134;

    /**
     * @color/item_catalog_suggestions_chip_bg_color
     */
    public static int item_catalog_suggestions_chip_bg_color = 0x7f060135;

    /**
     * @color/item_fast_option_selected_bg
     */
    public static int item_fast_option_selected_bg = 0x7f060136;

    /**
     * @color/item_fast_option_selected_text
     */
    public static int item_fast_option_selected_text = 0x7f060137;

    /**
     * @color/item_fast_option_store_selection_unselected_bg
     */
    public static int item_fast_option_store_selection_unselected_bg = 0x7f060138;

    /**
     * @color/item_fast_option_unselected_bg
     */
    public static int item_fast_option_unselected_bg = 0x7f060139;

    /**
     * @color/item_important_product_card_offer_bg_color
     */
    public static int item_important_product_card_offer_bg_color = 0x7f06013a;

    /**
     * @color/item_important_product_card_offer_description_color
     */
    public static int item_important_product_card_offer_description_color = 0x7f06013b;

    /**
     * @color/item_important_product_card_offer_title_color
     */
    public static int item_important_product_card_offer_title_color = 0x7f06013c;

    /**
     * @color/item_store_selection_label_bg
     */
    public static int item_store_selection_label_bg = 0x7f06013d;

    /**
     * @color/item_store_selection_label_icon
     */
    public static int item_store_selection_label_icon = 0x7f06013e;

    /**
     * @color/item_store_selection_label_text
     */
    public static int item_store_selection_label_text = 0x7f06013f;

    /**
     * @color/jivo_chat_button_color
     */
    public static int jivo_chat_button_color = 0x7f060140;

    /**
     * @color/jivo_chat_button_indicator_color
     */
    public static int jivo_chat_button_indicator_color = 0x7f060141;

    /**
     * @color/label_fio
     */
    public static int label_fio = 0x7f060169;

    /**
     * @color/loader_color
     */
    public static int loader_color = 0x7f06016e;

    /** @color/loading_screen_bg */
    public static int loading_screen_bg = 0x7f06016f;

    /**
     * @color/map_cluster_view_solid
     */
    public static int map_cluster_view_solid = 0x7f0603da;

    /**
     * @color/map_cluster_view_stroke
     */
    public static int map_cluster_view_stroke = 0x7f0603db;

    /** @color/map_place_mark_negative_icon_state_list */
    public static int map_place_mark_negative_icon_state_list = 0x7f0603dc;

    /** @color/map_place_mark_negative_solid_state_list */
    public static int map_place_mark_negative_solid_state_list = 0x7f0603dd;

    /** @color/map_place_mark_positive_icon_state_list */
    public static int map_place_mark_positive_icon_state_list = 0x7f0603de;

    /** @color/map_place_mark_positive_solid_state_list */
    public static int map_place_mark_positive_solid_state_list = 0x7f0603df;

    /**
     * @color/map_place_mark_text_state_list
     */
    public static int map_place_mark_text_state_list = 0x7f0603e0;

    /**
     * @color/map_place_mark_view_negative_stroke
     */
    public static int map_place_mark_view_negative_stroke = 0x7f0603e1;

    /**
     * @color/map_place_mark_view_positive_stroke
     */
    public static int map_place_mark_view_positive_stroke = 0x7f0603e2;

    /**
     * @color/map_place_mark_view_solid
     */
    public static int map_place_mark_view_solid = 0x7f0603e3;

    /** @color/medical_reminder_date_selected_bg_color */
    public static int medical_reminder_date_selected_bg_color = 0x7f06048b;

    /** @color/medical_reminder_reception_schedule_input_row_bg */
    public static int medical_reminder_reception_schedule_input_row_bg = 0x7f06048d;

    /** @color/medical_reminder_reception_schedule_time_slot_bg */
    public static int medical_reminder_reception_schedule_time_slot_bg = 0x7f06048e;

    /**
     * @color/medical_reminder_status_view_color
     */
    public static int medical_reminder_status_view_color = 0x7f06048f;

    /** @color/menu_item_badge_bg */
    public static int menu_item_badge_bg = 0x7f060490;

    /** @color/notification_bg_color */
    public static int notification_bg_color = 0x7f0604cb;

    /** @color/notification_ic_color_state_list */
    public static int notification_ic_color_state_list = 0x7f0604cc;

    /** @color/old_price_crossing_line */
    public static int old_price_crossing_line = 0x7f0604cf;

    /** @color/primary_color */
    public static int primary_color = 0x7f0604d0;

    /**
     * @color/primary_state_list
     */
    public static int primary_state_list = 0x7f0604d5;

    /**
     * @color/product_small_card_divider
     */
    public static int product_small_card_divider = 0x7f0604da;

    /**
     * @color/promotion_details_card_bg_color
     */
    public static int promotion_details_card_bg_color = 0x7f0604db;

    /**
     * @color/promotion_details_description_promotion_end_date_text_color
     */
    public static int promotion_details_description_promotion_end_date_text_color = 0x7f0604dc;

    /**
     * @color/promotion_details_promo_code_bg
     */
    public static int promotion_details_promo_code_bg = 0x7f0604dd;

    /**
     * @color/promotion_promo_code
     */
    public static int promotion_promo_code = 0x7f0604de;

    /**
     * @color/promotion_promo_code_text
     */
    public static int promotion_promo_code_text = 0x7f0604df;

    /**
     * @color/radio_button_bg
     */
    public static int radio_button_bg = 0x7f0604e0;

    /**
     * @color/referral_primary
     */
    public static int referral_primary = 0x7f0604ed;

    /**
     * @color/regions_selection_list_check_box_icon_color
     */
    public static int regions_selection_list_check_box_icon_color = 0x7f0604ee;

    /**
     * @color/regions_selection_list_search_icon_color
     */
    public static int regions_selection_list_search_icon_color = 0x7f0604ef;

    /**
     * @color/ripple
     */
    public static int ripple = 0x7f0604f0;

    /**
     * @color/scan_default_corner_color
     */
    public static int scan_default_corner_color = 0x7f0604f3;

    /**
     * @color/scan_error_corner_color
     */
    public static int scan_error_corner_color = 0x7f0604f4;

    /**
     * @color/scan_helper_text_icon_color
     */
    public static int scan_helper_text_icon_color = 0x7f0604f5;

    /**
     * @color/scan_success_corner_color
     */
    public static int scan_success_corner_color = 0x7f0604f6;

    /**
     * @color/telvoria_control_bg_state_list
     */
    public static int telvoria_control_bg_state_list = 0x7f0604fb;

    /**
     * @color/select_delivery_arrow
     */
    public static int select_delivery_arrow = 0x7f0604fc;

    /**
     * @color/select_delivery_arrow_bg
     */
    public static int select_delivery_arrow_bg = 0x7f0604fd;

    /**
     * @color/select_delivery_button_bg
     */
    public static int select_delivery_button_bg = 0x7f0604fe;

    /**
     * @color/select_delivery_button_icon
     */
    public static int select_delivery_button_icon = 0x7f0604ff;

    /**
     * @color/select_delivery_button_text
     */
    public static int select_delivery_button_text = 0x7f060500;

    /**
     * @color/select_delivery_description
     */
    public static int select_delivery_description = 0x7f060501;

    /**
     * @color/select_delivery_label_bg
     */
    public static int select_delivery_label_bg = 0x7f060502;

    /**
     * @color/select_delivery_user_position
     */
    public static int select_delivery_user_position = 0x7f060503;

    /**
     * @color/splash_bg_color
     */
    public static int splash_bg_color = 0x7f060506;

    /**
     * @color/status_border_empty
     */
    public static int status_border_empty = 0x7f060507;

    /**
     * @color/status_border_negative
     */
    public static int status_border_negative = 0x7f060508;

    /**
     * @color/status_border_positive
     */
    public static int status_border_positive = 0x7f060509;

    /**
     * @color/status_icon_empty
     */
    public static int status_icon_empty = 0x7f06050a;

    /**
     * @color/status_icon_negative
     */
    public static int status_icon_negative = 0x7f06050b;

    /**
     * @color/status_icon_positive
     */
    public static int status_icon_positive = 0x7f06050c;

    /**
     * @color/status_solid_empty
     */
    public static int status_solid_empty = 0x7f06050d;

    /**
     * @color/status_solid_negative
     */
    public static int status_solid_negative = 0x7f06050e;

    /**
     * @color/status_solid_positive
     */
    public static int status_solid_positive = 0x7f06050f;

    /**
     * @color/status_text_empty
     */
    public static int status_text_empty = 0x7f060510;

    /**
     * @color/status_text_negative
     */
    public static int status_text_negative = 0x7f060511;

    /**
     * @color/status_text_positive
     */
    public static int status_text_positive = 0x7f060512;

    /**
     * @color/stock_info_available_text
     */
    public static int stock_info_available_text = 0x7f060513;

    /**
     * @color/stock_info_by_request_text
     */
    public static int stock_info_by_request_text = 0x7f060514;

    /**
     * @color/stock_info_unavailable_text
     */
    public static int stock_info_unavailable_text = 0x7f060515;

    /**
     * @color/store_partner_informer_bg
     */
    public static int store_partner_informer_bg = 0x7f060516;

    /**
     * @color/subcategories_selected_modal_selected_text
     */
    public static int subcategories_selected_modal_selected_text = 0x7f060517;

    /**
     * @color/success_100
     */
    public static int success_100 = 0x7f060518;

    /**
     * @color/success_1000
     */
    public static int success_1000 = 0x7f060519;

    /**
     * @color/success_1100
     */
    public static int success_1100 = 0x7f06051a;

    /**
     * @color/success_200
     */
    public static int success_200 = 0x7f06051b;

    /**
     * @color/success_300
     */
    public static int success_300 = 0x7f06051c;

    /**
     * @color/success_400
     */
    public static int success_400 = 0x7f06051d;

    /**
     * @color/success_500
     */
    public static int success_500 = 0x7f06051e;

    /**
     * @color/success_600
     */
    public static int success_600 = 0x7f06051f;

    /**
     * @color/success_700
     */
    public static int success_700 = 0x7f060520;

    /**
     * @color/success_800
     */
    public static int success_800 = 0x7f060521;

    /**
     * @color/success_900
     */
    public static int success_900 = 0x7f060522;

    /**
     * @color/switcher_track_checked
     */
    public static int switcher_track_checked = 0x7f060529;

    /**
     * @color/system_action
     */
    public static int system_action = 0x7f06052a;

    /**
     * @color/system_error
     */
    public static int system_error = 0x7f06052b;

    /**
     * @color/toolbar_default_back_icon
     */
    public static int toolbar_default_back_icon = 0x7f06052c;

    /**
     * @color/toolbar_default_close_icon
     */
    public static int toolbar_default_close_icon = 0x7f06052d;

    /**
     * @color/toolbar_icons
     */
    public static int toolbar_icons = 0x7f06052e;

    /** @color/transparent_black_10 */
    public static int transparent_black_10 = 0x7f060531;

    /** @color/transparent_black_50 */
    public static int transparent_black_50 = 0x7f060532;

    /** @color/transparent_white_10 */
    public static int transparent_white_10 = 0x7f060533;

    /**
     * @color/transparent_white_20
     */
    public static int transparent_white_20 = 0x7f060534;

    /**
     * @color/transparent_white_30
     */
    public static int transparent_white_30 = 0x7f060535;

    /**
     * @color/transparent_white_40
     */
    public static int transparent_white_40 = 0x7f060536;

    /**
     * @color/transparent_white_50
     */
    public static int transparent_white_50 = 0x7f060537;

    /**
     * @color/transparent_white_7
     */
    public static int transparent_white_7 = 0x7f060538;

    /**
     * @color/warning_100
     */
    public static int warning_100 = 0x7f06053c;

    /**
     * @color/warning_1000
     */
    public static int warning_1000 = 0x7f06053d;

    /**
     * @color/warning_1100
     */
    public static int warning_1100 = 0x7f06053e;

    /**
     * @color/warning_200
     */
    public static int warning_200 = 0x7f06053f;

    /**
     * @color/warning_300
     */
    public static int warning_300 = 0x7f060540;

    /**
     * @color/warning_400
     */
    public static int warning_400 = 0x7f060541;

    /**
     * @color/warning_500
     */
    public static int warning_500 = 0x7f060542;

    /**
     * @color/warning_600
     */
    public static int warning_600 = 0x7f060543;

    /**
     * @color/warning_700
     */
    public static int warning_700 = 0x7f060544;

    /**
     * @color/warning_800
     */
    public static int warning_800 = 0x7f060545;

    /**
     * @color/warning_900
     */
    public static int warning_900 = 0x7f060546;

    /**
     * @color/yandex_button_bg_color
     */
    public static int yandex_button_bg_color = 0x7f060549;
}
