package ru.ixrenia.pub.sdk

import androidx.annotation.StyleRes

/**
 * The look of the feedback forms, given as an Android style whose attributes the forms read when
 * they are shown.
 */
class UxFbTheme private constructor(@StyleRes val styleRes: Int) {

    companion object {
        fun fromStyle(@StyleRes styleRes: Int): UxFbTheme = UxFbTheme(styleRes)
    }
}
