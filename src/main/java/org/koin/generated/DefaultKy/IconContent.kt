package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class IconContent(
    val interval: Long,
    val onClick: () -> Unit,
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

    /** Re-runs AuthScreen with the captured arguments. */
    fun invoke(p1: Composer, p2: Int) {
        (@Composable { AuthScreen(interval, onClick) } as (Composer, Int) -> Unit)(p1, 1)
    }
}
