package feedback.shared.sdk.api.network.entities

/**
 * The answer to one field of a page; FieldResult holds the value by type.
 */
abstract class BaseResult {
    abstract var fieldId: String
    abstract var type: FieldType
    abstract val results: Array<String>?

    abstract fun isValuePresent(): Boolean

    abstract fun setFieldValue(value: Any?)

    abstract fun getValues(): Array<String>?
}
