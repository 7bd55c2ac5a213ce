/*
 * Deprecated holder for two optional font resource IDs, both null by default.
 */
package sid.sdk.global.models

@Deprecated("CustomFonts is deprecated")
class CustomFonts(
    val semiBoldResID: Int? = null,
    val mediumResID: Int? = null
)
