package feedback.shared.sdk.api.network.entities

/**
 * Targeting / Trigger / Attributes
 */
data class TargetingAttribute(
    val rule: AttributeRule,
    val value: String?,
    val valueFrom: String?,
    val valueTo: String?,
    val attributeName: String
)
