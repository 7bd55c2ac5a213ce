/*
 * Serializable, optional spacing values with a copy that skips nulls.
 */
package sid.sdk.global.models

import kotlinx.serialization.Serializable

@Serializable
data class SIDDimensions(
    val elkHorizontalPadding: Int? = null,
    val elkSpaceUserInfoMini: Int? = null,
) {
    /**
     * Returns this when both inputs equal the current values. Otherwise each null input falls back
     * to the current value. For example, (16, 8).copyNotNull(newElkHorizontalPadding = 24) gives
     * (24, 8). Passing null, null to (16, 8) builds a new, equal instance.
     */
    fun copyNotNull(
        newElkHorizontalPadding: Int? = elkHorizontalPadding,
        newElkSpaceUserInfoMini: Int? = elkSpaceUserInfoMini
    ) = if(newElkHorizontalPadding == elkHorizontalPadding && newElkSpaceUserInfoMini == elkSpaceUserInfoMini) this else SIDDimensions(
        elkHorizontalPadding = newElkHorizontalPadding ?: elkHorizontalPadding,
        elkSpaceUserInfoMini = newElkSpaceUserInfoMini ?: elkSpaceUserInfoMini,
    )
}
