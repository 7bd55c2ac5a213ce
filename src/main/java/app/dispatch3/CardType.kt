package app.dispatch3

/**
 * The bonus cards list's row kinds (ItemAdapter mode 0, by ordinal): promo card
 * (item_bonus_program_card_promo), default card (item_bonus_program_card_default), referral card
 * (item_bonus_program_card_referral). ItemFactory items give theirs from createViewHolder.
 */
enum class CardType {
    PROMO,
    DEFAULT,
    REFERRAL,
}
