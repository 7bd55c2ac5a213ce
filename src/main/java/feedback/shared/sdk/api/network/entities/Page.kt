/*
 * Groups a page's id, its PageType, and its fields and buttons.
 */
package feedback.shared.sdk.api.network.entities

data class Page(val id: String,
                val type: PageType,
                val fields: List<Field>,
                val buttons: List<Button>)
