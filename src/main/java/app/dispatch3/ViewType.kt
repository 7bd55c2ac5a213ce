package app.dispatch3

/**
 * The view types of the bonus and referral item lists. ViewTypeAdapter switches on the ordinal, so
 * the order follows its branches (layout named in each comment); the items carry their constant.
 */
enum class ViewType {
    BARCODE_VIEW, // view_barcode
    BONUS_INFO, // bonus_info
    BONUS_INFO_ITEM, // item_bonus_info
    BONUS_INFO_ITEM_SOLID, // item_bonus_info_solid
    HEADER_VIEW,
    TWO_SECTION_INFO, // item_bonus_program_two_section_info
    BUTTON_PRIMARY_VIEW,
    BUTTON_SECONDARY_VIEW,
    BUTTON_GHOST_VIEW,
    DROPDOWN_ITEM, // item_dropdown
    FOOTNOTE_ITEM, // item_footnote
    PLACEHOLDER,
    PROMO_CARDS_LIST_VIEW,
    IMPORTANT_PRODUCT, // item_bonus_important_product
    WRAPPER_CONDITION_ITEM,
    WRAPPER_HEADER_VIEW,
    WRAPPER_IMAGE_VIEW,
    WRAPPER_BONUS_CARD_INFO_VIEW,
    TEXT_18_BOLD,
    TEXT_20_BOLD,
    TEXT_14_REGULAR,
    REFERRAL_BRING_FRIEND_INFO,
    REFERRAL_BRING_FRIEND_SHARE, // referral_bring_friend_share_card_2
    REFERRAL_BRING_FRIEND_PARTICIPANTS,
    REFERRAL_BRING_FRIEND_PARTICIPANTS_INACTIVE,
    REFERRAL_FRIEND_STATUS,
    TELVORIA_CONTROL;

    companion object {
        @JvmField
        val types: List<ViewType> = entries
    }
}
