package com.quarovex.ui.auth_confirm_code

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

/** The field the sign-in code is typed into; its underline turns the given colour to mark a wrong code. */
class CodeEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    fun setBottomSelectedColor(@ColorRes color: Int) {
        supportBackgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, color))
    }
}
