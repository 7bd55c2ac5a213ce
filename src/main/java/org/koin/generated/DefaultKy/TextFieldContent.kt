package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

class TextFieldContent(
    val text: String,
    val modifier: Modifier,
    val style: u2.k_2?,
    val color: Long,
    val enabled: Boolean,
    val onClick: Function1<Any?, Any?>?,
    val changedFlags: Int,
    val defaultFlags: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke(
            p1 as Composer,
            (p2 as Number).toInt()
        )
        return Unit
    }

    /**
     * Re-invokes TextWarning with every captured argument in its original order. Bit 1 is ORed
     * into changedFlags before updateChangedFlags, while defaultFlags pass through as they were.
     */
    fun invoke(p1: Composer, p2: Int) {
        TextWarning(
            text,
            modifier,
            style,
            color,
            enabled,
            onClick,
            p1,
            updateChangedFlags(changedFlags or 1),
            defaultFlags
        )
    }
}
