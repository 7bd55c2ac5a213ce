/*
 * Describes a text font as a family name, size, weight and italic flag plus a derived Typeface,
 * built from a font resource, an asset path, a system family name or a text-appearance style. Each
 * factory sets italic, weight and size before loading the base typeface, and setTypeface wraps it
 * at once with TypefaceCompat.create using the current weight and italic. Later changes to weight
 * or italic wrap the stored, already adjusted typeface again. wrap returns that typeface, or
 * applies the same weight and italic to the caller's typeface when none was loaded.
 */
package ru.ixrenia.pub.sdk

import android.annotation.SuppressLint
import android.app.Application
import android.content.res.TypedArray
import android.graphics.Typeface

import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.TypefaceCompat

import core.uxFbComponent

import uikit.dpToPx

import ru.ixrenia.sdk.R

class UxFbFont private constructor() {
    companion object {
        const val THIN: Int = 100
        const val EXTRA_LIGHT: Int = 200
        const val LIGHT: Int = 300
        const val NORMAL: Int = 400
        const val MEDIUM: Int = 500
        const val SEMI_BOLD: Int = 600
        const val BOLD: Int = 700
        const val EXTRA_BOLD: Int = 800
        const val BLACK: Int = 900

        fun fromResource(@FontRes resId: Int, weight: Int = NORMAL, sizeSp: Int = 14, italic: Boolean = false): UxFbFont {
            val font = UxFbFont()
            // Any exception, such as Resources.NotFoundException for a bad id, is swallowed, and
            // the font keeps only the fields set before the failure, so fontFamily may stay empty.
            try {
                font.italic = italic
                font.weight = weight
                font.size = UxFbDimen.fromDp(sizeSp)
                font.setTypeface(ResourcesCompat.getFont(uxFbComponent.application as Application, resId))
                font.fontFamily = (uxFbComponent.application as Application).resources.getResourceName(resId)
            } catch(e: Exception) {

            }
            return font
        }

        // "package:font/name" is looked up as a font resource, "assets:/path" as an asset file,
        // anything else as a system font family name.
        @SuppressLint("DiscouragedApi")
        fun fromName(fontName: String, weight: Int = NORMAL, sizeSp: Int = 14, italic: Boolean = false): UxFbFont {
            return when {
                ":font/" in fontName -> (uxFbComponent.application as Application).resources.run {
                    // For "app:font/title_bold" the name is "title_bold" and the package is "app",
                    // and if getIdentifier finds nothing it returns 0, which makes fromResource
                    // return a font without a typeface.
                    fromResource(
                        getIdentifier(
                            fontName.substringAfter(":font/"),
                            "font",
                            fontName.indexOf(":font/").let { if (it != -1) fontName.substring(0, it) else fontName }
                        ),
                        weight,
                        sizeSp,
                        italic
                    )
                }

                "assets:/" in fontName -> fromAssets(fontName.substringAfter("assets:/"), weight, sizeSp, italic)
                else -> {
                    val font = UxFbFont()
                    try {
                        font.italic = italic
                        font.weight = weight
                        font.size = UxFbDimen.fromDp(sizeSp)
                        font.setTypeface(Typeface.create(fontName, Typeface.NORMAL))
                        // The plain name is kept, so passing name back to fromName reaches this
                        // same branch.
                        font.fontFamily = fontName
                    } catch (e: Exception) {

                    }
                    return font
                }
            }
        }

        fun fromAssets(assetsPatch: String, weight: Int = NORMAL, sizeSp: Int = 14, italic: Boolean = false): UxFbFont {
            val font = UxFbFont()
            try {
                font.italic = italic
                font.weight = weight
                font.size = UxFbDimen.fromDp(sizeSp)
                font.setTypeface(Typeface.createFromAsset((uxFbComponent.application as Application).assets, assetsPatch))
                // The prefix is restored so name can be passed back to fromName and routed to
                // fromAssets again.
                font.fontFamily = "assets:/$assetsPatch"
            } catch(e: Exception) {

            }
            return font
        }
    }

    /**
     * This holds the base typeface already adjusted to weight and italic, and it stays null until
     * a load succeeds, which makes wrap fall back to the caller's typeface.
     */
    @Transient
    private var typeface: Typeface? = null
    private var fontFamily = ""
    var size: UxFbDimen = UxFbDimen.fromDp(14)
    var weight = NORMAL
        set(value) {
            // Each real change wraps the current typeface again, and while the typeface is null
            // this only keeps it null.
            if (field != value) {
                field = value
                setTypeface(typeface)
            }
        }
    var italic = false
        set(value) {
            if (field != value) {
                field = value
                setTypeface(typeface)
            }
        }

    val name: String
        get() = fontFamily

    /**
     * Reads the text appearance that resId refers to, taking size, weight and italic from
     * UXFBFontStyle and then the family from fontFamily, with any exception leaving the weight and
     * size passed in.
     */
    internal constructor(arrayStyle: TypedArray, resId: Int, weight: Int, size: Int) : this() {
        this.weight = weight
        this.size = UxFbDimen.fromDp(size)
        if (arrayStyle.hasValue(resId)) {
            try {
                val textResId = arrayStyle.getResourceId(resId, 0)
                requireNotNull((uxFbComponent.application as Application).obtainStyledAttributes(textResId, R.styleable.UXFBFontStyle)).run {
                    try {
                        // dpToPx is used because the TypedArray constructor of UxFbDimen takes its
                        // default in pixels.
                        this@UxFbFont.size = UxFbDimen(this, R.styleable.UXFBFontStyle_uxfbFontSize, size.dpToPx().toFloat())
                        this@UxFbFont.weight = getInt(R.styleable.UXFBFontStyle_uxfbFontWeight, weight)
                        // These are set before the family is read below, so the loaded typeface is
                        // wrapped once with their final values.
                        this@UxFbFont.italic = getBoolean(R.styleable.UXFBFontStyle_uxfbFontItalic, false)
                    } finally {
                        recycle()
                    }
                }
                requireNotNull((uxFbComponent.application as Application).obtainStyledAttributes(textResId, R.styleable.AppCompatTextView)).run {
                    try {
                        val fontResId = getResourceId(R.styleable.AppCompatTextView_fontFamily, 0)
                        // An id of 0 means fontFamily holds a plain family name, possibly null,
                        // rather than a font resource.
                        val ft = if (fontResId == 0) {
                            val familyName = getString(R.styleable.AppCompatTextView_fontFamily)
                            fontFamily = familyName ?: ""
                            Typeface.create(familyName, Typeface.NORMAL)
                        } else {
                            fontFamily = (uxFbComponent.application as Application).resources.getResourceName(fontResId)
                            ResourcesCompat.getFont(uxFbComponent.application as Application, fontResId)
                        }
                        setTypeface(ft)
                    } finally {
                        recycle()
                    }
                }
            } catch (e: Exception) {}
        }
    }

    private fun setTypeface(value: Typeface?) {
        typeface = value?.let { ft -> TypefaceCompat.create(uxFbComponent.application as Application, ft, weight, italic) }
    }

    fun wrap(typeface: Typeface): Typeface =
        this.typeface ?: TypefaceCompat.create(uxFbComponent.application as Application, typeface, weight, italic)
}
