/*
 * Holds privacy settings: declaration, warning text, page list, an enabled flag and a display
 * type.
 */
package feedback.shared.sdk.api.network.entities

internal data class Privacy(
    val declaration: String,
    val enabled: Boolean,
    val warningMessage: String,
    val privacyPages: Array<String>,
    val type: PrivacyType,
)
