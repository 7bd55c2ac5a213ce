package ru.ixrenia.pub.sdk

import android.app.Application
import android.content.res.TypedArray
import androidx.annotation.StyleRes

import core.uxFbComponent

import ru.ixrenia.sdk.R

/**
 * The look of the feedback forms, given as an Android style whose attributes the forms read when
 * they are shown. An attribute the style leaves out keeps the plain light default given here.
 */
class UxFbTheme private constructor(@StyleRes val styleRes: Int) {

    companion object {
        fun fromStyle(@StyleRes styleRes: Int): UxFbTheme = UxFbTheme(styleRes)
    }

    // Read on first use: the theme is often created before the SDK's component holds the application.
    private fun <T> read(block: TypedArray.() -> T): T =
        (uxFbComponent.application as Application).obtainStyledAttributes(styleRes, R.styleable.UXFBTheme).run {
            try { block() } finally { recycle() }
        }

    private fun color(index: Int, default: Long) = lazy { read { UxFbColor(this, index, default.toInt()) } }
    private fun font(index: Int, weight: Int, sizeSp: Int) = lazy { read { UxFbFont(this, index, weight, sizeSp) } }
    private fun dimen(index: Int, defaultDp: Int) = lazy { read { UxFbDimen(this, index, UxFbDimen.fromDp(defaultDp).pxValue) } }

    val mainColor: UxFbColor by color(R.styleable.UXFBTheme_uxfbMainColor, 0xFF2F80EDL)
    val bgColor: UxFbColor by color(R.styleable.UXFBTheme_uxfbBgColor, 0xFFFFFFFFL)
    val text01Color: UxFbColor by color(R.styleable.UXFBTheme_uxfbText01Color, 0xFF1F1F1FL)
    val text02Color: UxFbColor by color(R.styleable.UXFBTheme_uxfbText02Color, 0xFF5C5C5CL)
    val text03Color: UxFbColor by color(R.styleable.UXFBTheme_uxfbText03Color, 0xFF8F8F8FL)
    val iconColor: UxFbColor by color(R.styleable.UXFBTheme_uxfbIconColor, 0xFFB8B8B8L)
    val controlIconColor: UxFbColor by color(R.styleable.UXFBTheme_uxfbControlIconColor, 0xFFFFFFFFL)
    val controlBgColor: UxFbColor by color(R.styleable.UXFBTheme_uxfbControlBgColor, 0xFFF2F2F2L)
    val controlBgColorActive: UxFbColor by color(R.styleable.UXFBTheme_uxfbControlBgColorActive, 0xFFE3E3E3L)
    val inputBgColor: UxFbColor by color(R.styleable.UXFBTheme_uxfbInputBgColor, 0xFFF7F7F7L)
    val inputBorderColor: UxFbColor by color(R.styleable.UXFBTheme_uxfbInputBorderColor, 0xFFD6D6D6L)
    val errorColorPrimary: UxFbColor by color(R.styleable.UXFBTheme_uxfbErrorColorPrimary, 0xFFE53935L)
    val errorColorSecondary: UxFbColor by color(R.styleable.UXFBTheme_uxfbErrorColorSecondary, 0xFFFF8A80L)
    val btnBgColor: UxFbColor by color(R.styleable.UXFBTheme_uxfbBtnBgColor, 0xFF2F80EDL)
    val btnTextColor: UxFbColor by color(R.styleable.UXFBTheme_uxfbBtnTextColor, 0xFFFFFFFFL)

    val fontH1: UxFbFont by font(R.styleable.UXFBTheme_uxfbFontH1, UxFbFont.BOLD, 24)
    val fontH2: UxFbFont by font(R.styleable.UXFBTheme_uxfbFontH2, UxFbFont.BOLD, 20)
    val fontP1: UxFbFont by font(R.styleable.UXFBTheme_uxfbFontP1, UxFbFont.NORMAL, 16)
    val fontP2: UxFbFont by font(R.styleable.UXFBTheme_uxfbFontP2, UxFbFont.NORMAL, 14)
    val fontBtn: UxFbFont by font(R.styleable.UXFBTheme_uxfbFontBtn, UxFbFont.MEDIUM, 16)

    val formBorderRadius: UxFbDimen by dimen(R.styleable.UXFBTheme_uxfbFormBorderRadius, 16)
    val btnBorderRadius: UxFbDimen by dimen(R.styleable.UXFBTheme_uxfbBtnBorderRadius, 12)

    val lightNavigationBar: Boolean by lazy { read { getBoolean(R.styleable.UXFBTheme_uxfbLightNavigationBar, true) } }
}
