package com.quarovex.valueobject

import androidx.annotation.DrawableRes

/** One page of WelcomeActivity: its picture (0: none), title and text. */
data class WelcomeSlide(
    @DrawableRes val image: Int,
    val title: String,
    val text: String,
)
