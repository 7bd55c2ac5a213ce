/*
 * Describes one form field: an id and a FieldType, with every other property nullable.
 */
package feedback.shared.sdk.api.network.entities

data class Field(
    val id: String,
    val type: FieldType,
    val value: String?,
    val mode: ModeType?,
    val placeholder: String?,
    val required: Boolean?,
    val warning: String?,
    val options: List<Option>?,
    val ratingCount: Int?,
    val messages: Messages?,
    val image: ImageSet?,
    val buttons: Screenshot?,
)
