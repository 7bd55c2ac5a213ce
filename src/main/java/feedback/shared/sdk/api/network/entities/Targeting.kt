/*
 * Holds targeting settings, which here are only an optional trigger targeting.
 */
package feedback.shared.sdk.api.network.entities

internal data class Targeting(
    val trigger: TriggerTargeting?,
)
