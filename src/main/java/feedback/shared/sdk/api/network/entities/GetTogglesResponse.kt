/*
 * Carries a single boolean flag for the toggles status.
 */
package feedback.shared.sdk.api.network.entities

data class GetTogglesResponse(
    val togglesStatus: Boolean,
)
