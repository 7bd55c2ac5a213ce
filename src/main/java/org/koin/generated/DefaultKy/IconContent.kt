/*
 * Wraps a captured interval and click handler as a composable lambda that Compose calls with an
 * untyped composer and change mask to render AuthScreen.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class IconContent(
    val interval: Long,
    val onClick: () -> Unit,
    val flags: Int,
    val lastChanged: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * Both casts throw ClassCastException if given anything other than a Composer and a Number.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        invoke(
            composer as Composer,
            (changed as Number).toInt()
        )
        return Unit
    }

    /** Re-runs AuthScreen with the captured arguments. */
    fun invoke(composer: Composer, changed: Int) {
        (@Composable { AuthScreen(interval, onClick) } as (Composer, Int) -> Unit)(composer, 1)
    }
}
