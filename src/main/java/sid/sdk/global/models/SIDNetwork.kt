package sid.sdk.global.models

import kotlinx.serialization.Serializable

/**
 * Model to store network info:
 * @param versionELK version of ELK
 * @param headersELK headers for ELK
 */
@Serializable
data class SIDNetwork(
    @Deprecated("versionELK is deprecated")
    val versionELK: String? = null,
    val headersELK: Map<String, String>? = null
){
    /**
     * Null arguments keep the current value, so neither field can be cleared to null here.
     * Unchanged input returns this same instance.
     */
    fun copyNotNull(newVersionELK: String? = versionELK, newHeadersELK: Map<String, String>? = headersELK) =
        if (newVersionELK == versionELK && newHeadersELK == headersELK){
            this
        } else{
            SIDNetwork(
                versionELK = if (newVersionELK == null) versionELK else newVersionELK,
                headersELK = if (newHeadersELK == null) headersELK else newHeadersELK
            )
        }

}
