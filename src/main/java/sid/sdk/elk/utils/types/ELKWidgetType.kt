/*
 * Lists the five widget kinds, from root through offer.
 */
package sid.sdk.elk.utils.types

enum class ELKWidgetType {
    ROOT,
    USER_INFO_MINI,
    INFO_CARD,
    INFO_CARD_LONG,
    OFFER
}
