/*
 * Column content lambda that lays out a ShimmerTitle, then a ShimmerSubtitle, then a node holding
 * four ShimmerPlaceholder items, with d0.c_2.b calls sized by Dimens spacings between them.
 * Whether the placeholders also get d0.c_2.b calls between them depends on
 * WindowSizeUtils.isCompact.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object FourItemColumn : Lambda<Unit>(3), (ColumnScope, Composer, Int) -> Unit {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Skips the content when nothing changed since the last composition.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ShimmerTitle.draw(null, composer, 0, 1)
            val largeSpacing = Dimens.spacingLarge
            val modifier = Modifier
            d0.c_2.b(androidx.compose.foundation.layout.c_2.b(modifier, largeSpacing), composer)
            ShimmerSubtitle.draw(null, composer, 0, 1)
            d0.c_2.b(androidx.compose.foundation.layout.c_2.b(modifier, Dimens.spacingMedium), composer)
            val composerImpl = composer
            composerImpl.startReplaceableGroup(109648452)
            // On compact windows arrangement is d0.i_2.e, which suppresses the calls between
            // placeholders below; otherwise it is d0.i_2.g with spacingSmall.
            val arrangement: Any = if (WindowSizeUtils.isCompact(composer)) {
                d0.i_2.e
            } else {
                d0.i_2.g(Dimens.spacingSmall)
            }
            composerImpl.endReplaceGroup()
            val fillMaxWidth = androidx.compose.foundation.layout.c_2.a
            // The node's measure policy is built from d0.i_2.e, whichever arrangement was chosen
            // above.
            val measurePolicy = d0.v0_2.a(d0.i_2.e, c1.c_2.j, composer, 6)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val materialized = tb.b_2.B(fillMaxWidth, composer)
            val constructor = b2.g_2.b
            composerImpl.startReusableNode()
            // Creates the node on first insertion and reuses the existing one on later
            // compositions.
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            q0.b_2.o(b2.g_2.f, measurePolicy, composer)
            q0.b_2.o(b2.g_2.e, localMap, composer)
            val setCompositeKeyHash = b2.g_2.i
            // The compound key hash is pushed to the node only when inserting or when it differs
            // from the remembered value.
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                KeyHashUpdater.update(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            q0.b_2.o(b2.g_2.c, materialized, composer)
            composerImpl.startReplaceableGroup(398327094)
            for (index in 0 until 4) {
                ShimmerPlaceholder.draw(null, composer, 0, 1)

                // No spacer after the last item.
                if (arrangement != d0.i_2.e && 4 != index + 1) {
                    // Example: a non-compact window gives calls after indexes 0, 1 and 2, three in
                    // all; a compact window gives none.
                    d0.c_2.b(androidx.compose.foundation.layout.c_2.h(modifier, Dimens.spacingSmall), composer)
                }
            }
            NodeCloser.close(composer)
        }
    }
}
