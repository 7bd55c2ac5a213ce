@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.generated.DefaultKy

import sid.sdk.ui.utils.extensions.shimmerEffect
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Shows a title row, a spacer and three ShimmerPlaceholder rows in a column. Bit 0 of defaults
 * replaces modifier with Modifier.
 */
fun ShimmerPlaceholderLayout(modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
    val composerImpl = composer
    composerImpl.startRestartGroup(-412336397)
    val modifierDefault = defaults and 1
    var dirty: Int
    var currentModifier: Modifier?
    if (modifierDefault != 0) {
        dirty = changed or 6
        currentModifier = modifier
    } else if ((changed and 0xe) == 0) {
        currentModifier = modifier
        dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
    } else {
        currentModifier = modifier
        dirty = changed
    }
    if ((dirty and 0xb) == 2 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val emptyModifier = Modifier
        // The default is applied only after the skip test, so a skipped call keeps modifier as it
        // was passed.
        if (modifierDefault != 0) {
            currentModifier = emptyModifier
        }
        val columnArrangement = d0.i_2.c
        val startAlignment = c1.c_2.l
        val outerPolicy = d0.w_2.a(columnArrangement, startAlignment, composerImpl, 0)
        val outerKeyHash = composerImpl.T.hashCode()
        val outerLocals = composerImpl.currentCompositionLocalMap
        val outerMaterialized = tb.b_2.B(currentModifier, composerImpl)
        val nodeFactory = b2.g_2.b
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = b2.g_2.f
        q0.b_2.o(setMeasurePolicy, outerPolicy, composerImpl)
        val setLocals = b2.g_2.e
        q0.b_2.o(setLocals, outerLocals, composerImpl)
        val setKeyHash = b2.g_2.i
        if (composerImpl.inserting || composerImpl.rememberedValue() != outerKeyHash) {
            updateCompositeKeyHash(outerKeyHash, composerImpl, outerKeyHash, setKeyHash)
        }
        val setModifier = b2.g_2.c
        q0.b_2.o(setModifier, outerMaterialized, composerImpl)

        val fillMaxWidth = androidx.compose.foundation.layout.c_2.a
        val rowPolicy = d0.v0_2.a(d0.c_2.a, c1.c_2.j, composerImpl, 6)
        val rowKeyHash = composerImpl.T.hashCode()
        val rowLocals = composerImpl.currentCompositionLocalMap
        val rowMaterialized = tb.b_2.B(fillMaxWidth, composerImpl)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        q0.b_2.o(setMeasurePolicy, rowPolicy, composerImpl)
        q0.b_2.o(setLocals, rowLocals, composerImpl)
        if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
            updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
        }
        q0.b_2.o(setModifier, rowMaterialized, composerImpl)
        val titleModifier = androidx.compose.foundation.layout.c_2.h(
                androidx.compose.foundation.layout.c_2.b(emptyModifier, Dimens.shimmerTitleHeight),
                Dimens.shimmerTitleWidth)
        val contentSpacing = Dimens.contentSpacing
        val paddedTitle = androidx.compose.foundation.layout.a_2.j(titleModifier, 0.0f, 0.0f, contentSpacing, 0.0f, 11)
        val cornerRadius = Dimens.shimmerCornerRadius
        // Title and subtitle bars share one cornerRadius shape, and both get shimmerEffect.
        d0.c_2.b(bj.a_2.g(paddedTitle, j0.e_2.a(cornerRadius)).shimmerEffect(), composerImpl)
        d0.c_2.b(bj.a_2.g(androidx.compose.foundation.layout.c_2.h(
                androidx.compose.foundation.layout.c_2.b(emptyModifier, Dimens.shimmerSubtitleHeight),
                Dimens.shimmerSubtitleWidth), j0.e_2.a(cornerRadius)).shimmerEffect(), composerImpl)
        composerImpl.endNode()
        d0.c_2.b(androidx.compose.foundation.layout.c_2.b(emptyModifier, contentSpacing), composerImpl)

        val listPolicy = d0.w_2.a(columnArrangement, startAlignment, composerImpl, 0)
        val listKeyHash = composerImpl.T.hashCode()
        val listLocals = composerImpl.currentCompositionLocalMap
        val listMaterialized = tb.b_2.B(emptyModifier, composerImpl)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        q0.b_2.o(setMeasurePolicy, listPolicy, composerImpl)
        q0.b_2.o(setLocals, listLocals, composerImpl)
        if (composerImpl.inserting || composerImpl.rememberedValue() != listKeyHash) {
            updateCompositeKeyHash(listKeyHash, composerImpl, listKeyHash, setKeyHash)
        }
        q0.b_2.o(setModifier, listMaterialized, composerImpl)
        // The number of placeholder rows is fixed at three.
        ShimmerPlaceholder(null, composerImpl, 0, 1)
        ShimmerPlaceholder(null, composerImpl, 0, 1)
        ShimmerPlaceholder(null, composerImpl, 0, 1)
        composerImpl.endNode()
        composerImpl.endNode()
    }
    // When r() gives no scope, nothing is registered. Otherwise the restart gets the original
    // changed and defaults, not dirty, so the default rule runs again.
    val restartScope = composerImpl.endRestartGroup() ?: return
    restartScope.updateScope(ShimmerPlaceholderLayoutRestart(currentModifier, changed, defaults))
}
