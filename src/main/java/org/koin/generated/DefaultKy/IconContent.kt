package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import app.runtime.RecomposeFlags.updateChangedFlags

class IconContent(
    val interval: Long,
    val onClick: () -> Any?,
    val flags: Int,
    val lastChanged: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke(
            p1 as Composer,
            (p2 as Number).toInt()
        )
        return Unit
    }

    /**
     * Re-runs AuthScreen with the captured arguments. The low bit is set on flags before
     * updateChangedFlags, and lastChanged passes through unchanged.
     */
    fun invoke(p1: Composer, p2: Int) {
        AuthScreen(
            interval,
            onClick,
            p1,
            updateChangedFlags(flags or 1),
            lastChanged
        )
    }
}
