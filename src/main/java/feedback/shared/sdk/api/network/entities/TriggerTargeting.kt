/*
 * Data for how a trigger is targeted: counts, enable flags, seconds and attributes.
 */
package feedback.shared.sdk.api.network.entities

data class TriggerTargeting(
    val value: TargetingValue,
    val counts: Int,
    val enabled: Boolean,
    val isMultiVisited: Boolean,
    val seconds: Int?,
    val attributes: Array<TargetingAttribute>?
)
