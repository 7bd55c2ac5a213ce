package ru.zenvenix.data.network.response.home_screen.api

import androidx.annotation.Keep
import md.b_2

// Image links for each size variant.
@Keep
data class LinksApi(
    @b_2("L")
    val l: String,
    @b_2("L_RETINA")
    val lRETINA: String,
    @b_2("M")
    val m: String,
    @b_2("M_RETINA")
    val mRETINA: String,
    @b_2("ORIGINAL")
    val oRIGINAL: String,
    @b_2("S")
    val s: String,
    @b_2("S_RETINA")
    val sRETINA: String,
    @b_2("XS")
    val xS: String,
    @b_2("XS_RETINA")
    val xSRETINA: String,
)
