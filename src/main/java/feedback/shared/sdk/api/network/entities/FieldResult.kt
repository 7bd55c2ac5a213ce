/*
 * Holds the answer to one form field and turns it into a string array according to the field type.
 * setFieldValue stores any incoming value into the generic slot, and results delegates to
 * getValues. Header, text and image fields always give an empty array. Text-like answers give a
 * single string, while checkbox and screenshot answers are passed on as arrays. Numeric answers
 * are converted with toString.
 */
package feedback.shared.sdk.api.network.entities

data class FieldResult<T>(
    override var fieldId: String,
    override var type: FieldType,
    var value: T? = null
) : BaseResult() {

    constructor(field: Field) : this(field.id, field.type)

    override val results: Array<String>?
        get() = getValues()

    override fun isValuePresent(): Boolean = value != null

    override fun setFieldValue(value: Any?) {
        this.value = value as? T?
    }

    @Suppress("UNCHECKED_CAST")
    override fun getValues(): Array<String>? {
        return when (type) {
            FieldType.HEADER,
            FieldType.TEXT,
            FieldType.IMAGE -> {
                emptyArray()
            }

            FieldType.COMMENT,
            FieldType.EMAIL,
            FieldType.RADIO_BUTTONS -> {
                // An empty string counts as no answer: "" gives an empty array, while "ok" gives
                // ["ok"].
                value?.run { (this as String).ifEmpty { null } }?.let { arrayOf(it) } ?: emptyArray()
            }

            FieldType.CHECK_BOXES,
            FieldType.SCREENSHOT -> {
                value?.run { this as Array<String> } ?: emptyArray()
            }

            FieldType.NPS,
            FieldType.RATING,
            FieldType.SMILES,
            FieldType.STARS -> {
                value?.run { (this as Int).toString().ifEmpty { null } }?.let { arrayOf(it) } ?: emptyArray()
            }
        }
    }
}
