/*
 * Composable body that, unless it is skipped, draws a ContainerBox with a background built from a
 * theme colour and a shape, container padding, and SpacerContentBody for the held item as its
 * content.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class SpacerContentLambda(val contentData: ContentItem) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last composition: skip the group
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val color = resolveThemeColor(j1.u_2.b, composer)
            val shape: j1.h0_2 = j1.i0_2.a
            ContainerBox(
                androidx.compose.foundation.a_2.b(Modifier, color, shape),
                0L,
                Dimens.containerPadding,
                true,
                0L,
                y0.h_2.b(composer, 1243417519, SpacerContentBody(contentData)),
                composer,
                200064,
                18
            )
        }
    }
}
