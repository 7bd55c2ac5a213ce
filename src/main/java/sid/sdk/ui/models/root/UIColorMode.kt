/*
 * Declares three constants, LIGHT, DARK and AUTO, carrying no further data.
 */
package sid.sdk.ui.models.root

enum class UIColorMode {
    LIGHT,
    DARK,
    AUTO
}
