/*
 * Holds a negative and a positive message text, both non-null strings.
 */
package feedback.shared.sdk.api.network.entities

data class Messages(val negative: String, val positive: String)
