package ru.zenvenix.data.network.response.home_screen.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

// Image links for each size variant.
@Keep
data class LinksApi(
    @SerializedName("L")
    val l: String,
    @SerializedName("L_RETINA")
    val lRETINA: String,
    @SerializedName("M")
    val m: String,
    @SerializedName("M_RETINA")
    val mRETINA: String,
    @SerializedName("ORIGINAL")
    val oRIGINAL: String,
    @SerializedName("S")
    val s: String,
    @SerializedName("S_RETINA")
    val sRETINA: String,
    @SerializedName("XS")
    val xS: String,
    @SerializedName("XS_RETINA")
    val xSRETINA: String,
)
