/*
 * Wraps a column-scoped composable lambda, filling in the scope's change bits and then either
 * skipping the group or calling the content with merged flags.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer

internal class ComposableWrapper(
    private val content: Function3<ColumnScope, Composer, Int, Unit>,
    private val flags: Int,
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        var bits = changed
        // With changed 0 and an unchanged scope, bits becomes 2, and because 2 and 0x5b is not 18,
        // the content is invoked.
        if (bits and 0xe == 0) {
            bits = bits or
                    if (composer.changed(scope)) 4 else 2
        }
        if (bits and 0x5b != 18 || !composer.skipping) {
            content(
                scope,
                composer,
                (bits and 0xe) or
                        ((flags shr 21) and 0x70)
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
