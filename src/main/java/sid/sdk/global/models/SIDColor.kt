/*
 * Serializable light and dark color pair with a copy that skips nulls.
 */
package sid.sdk.global.models

import kotlinx.serialization.Serializable

@Serializable
data class SIDColor(
    val light: Int? = null,
    val dark: Int? = null,
) {
    /**
     * A null argument keeps the current value. If nothing changes, the method returns this. For
     * example, copyNotNull(newDark = 5) on (1, 2) gives (1, 5).
     */
    fun copyNotNull(
        newLight: Int? = this.light,
        newDark: Int? = this.dark
    ) = if(newLight == this.light && newDark == this.dark) this else SIDColor(
        light = newLight ?: light,
        dark = newDark ?: dark,
    )
}
