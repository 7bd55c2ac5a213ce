/*
 * Serializable set of optional error texts whose copyNotNull merge lets callers replace fields but
 * never clear them.
 */
package sid.sdk.global.models

import kotlinx.serialization.Serializable

@Serializable
data class SIDTexts(
    val titleError: String? = null,
    val descriptionError: String? = null,
    val buttonError: String? = null,
) {

    fun copyNotNull(
        newTitleError: String? = titleError,
        newDescriptionError: String? = descriptionError,
        newButtonError: String? = buttonError,
    ): SIDTexts {
        // Returns the same instance when all arguments match; otherwise a null argument falls back
        // to the current value.
        return if (newTitleError == titleError && newDescriptionError == descriptionError && newButtonError == buttonError) this
        else copy(
            titleError = newTitleError ?: titleError,
            descriptionError = newDescriptionError ?: descriptionError,
            buttonError = newButtonError ?: buttonError,
        )

    }
}
