/*
 * Composable content that either skips its group when the composer allows it or draws a
 * ContainerBox. That box's content is an ElkContentBody built from the captured host.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer

internal class ElkContentLambda(
    private val host: ElkHost,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: jump over the group
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The arguments are passed by position, and only the content argument depends on host.
            ContainerBox(
                null,
                0L,
                0.0f,
                false,
                0L,
                y0.h_2.b(composer, -1750719318, ElkContentBody(host = host)),
                composer,
                196608,
                31
            )
        }
    }
}
