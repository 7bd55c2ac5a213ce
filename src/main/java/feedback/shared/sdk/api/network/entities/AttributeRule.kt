package feedback.shared.sdk.api.network.entities

/**
 * How a targeting attribute is compared with its value.
 */
enum class AttributeRule {
    EQUAL,
    CONTAIN,
    NUMBER_RANGE,
    DATE_RANGE,
    LIST
}
