/*
 * Describes one option; other defaults to false, while exceptional and isLocked may be null.
 */
package feedback.shared.sdk.api.network.entities

data class Option(val id: String,
                  val value: String,
                  val other: Boolean = false,
                  val exceptional: Boolean?,
                  val isLocked: Boolean?)
