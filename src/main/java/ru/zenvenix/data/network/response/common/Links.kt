/*
 * Maps a JSON object of image URL strings, one nullable field per size key, each named exactly as
 * its JSON key.
 */
package ru.zenvenix.data.network.response.common

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from stripping this class, and each SerializedName pins its JSON key.
 */
@Keep
data class Links(
    @field:SerializedName("L")
    val L: String?,
    @field:SerializedName("L_RETINA")
    val L_RETINA: String?,
    @field:SerializedName("M")
    val M: String?,
    @field:SerializedName("M_RETINA")
    val M_RETINA: String?,
    @field:SerializedName("ORIGINAL")
    val ORIGINAL: String?,
    @field:SerializedName("S")
    val S: String?,
    @field:SerializedName("S_RETINA")
    val S_RETINA: String?,
    @field:SerializedName("XS")
    val XS: String?,
    @field:SerializedName("XS_RETINA")
    val XS_RETINA: String?
)
