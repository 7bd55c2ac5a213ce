/*
 * Serializable pair of optional font resource IDs with a copy that skips nulls.
 */
package sid.sdk.global.models

import kotlinx.serialization.Serializable

@Serializable
data class SIDFonts(
    val semiBoldResID: Int? = null,
    val mediumResID: Int? = null
) {
    /**
     * Returns this when both inputs equal the current IDs. Otherwise each null input falls back to
     * the existing ID, so a null can never clear a font.
     */
    fun copyNotNull(
        newSemiBoldResID: Int? = this.semiBoldResID,
        newMediumResID: Int? = this.mediumResID
    ) = if(newSemiBoldResID == this.semiBoldResID && newMediumResID == this.mediumResID) this else SIDFonts(
        semiBoldResID = newSemiBoldResID ?: semiBoldResID,
        mediumResID = newMediumResID ?: mediumResID,
    )
}
