/*
 * Emits a fixed loading placeholder as column content. It builds a padded row holding a rounded
 * shimmer block of the placeholder icon size, followed by an inner row that has a rounded shimmer
 * text bar and a StatusSpacer. A SpacerBlock is placed after the row. Because the object holds no
 * state, every call produces the same tree, and only the skip check depends on changed. Node setup
 * repeats the Compose sequence: compute the policy, the locals and the modifier, start a reusable
 * node, create it or reuse it, apply the setters, and end the node.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.generated.DefaultKy

import sid.sdk.ui.utils.extensions.shimmerEffect
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object PlaceholderContentLambda : (ColumnScope, Composer, Int) -> Unit {
  override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
    // Nothing changed and the composer may skip this group
    if ((changed and 0x51) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      val fillMaxWidth = androidx.compose.foundation.layout.c_2.a
      val horizontalPadding = Dimens.horizontalPadding
      val rowModifier = androidx.compose.foundation.layout.a_2.i(fillMaxWidth, horizontalPadding,
          horizontalPadding, Dimens.contentSpacing, horizontalPadding)
      val rowArrangement = d0.c_2.a
      val centerAlignment = c1.c_2.j
      val rowPolicy = d0.v0_2.a(rowArrangement, centerAlignment, composer, 6)
      val rowKeyHash = composer.compoundKeyHash
      val composerImpl = composer
      val rowLocals = composerImpl.currentCompositionLocalMap
      val rowMaterialized = tb.b_2.B(rowModifier, composer)
      val nodeFactory = b2.g_2.b
      composerImpl.startReusableNode()
      // The node is created when inserting and reused when recomposing. Each branch must be
      // followed by the matching endNode at the end.
      if (composerImpl.inserting) {
        composerImpl.createNode(nodeFactory)
      } else {
        composerImpl.useNode()
      }
      val setMeasurePolicy = b2.g_2.f
      q0.b_2.o(setMeasurePolicy, rowPolicy, composer)
      val setLocals = b2.g_2.e
      q0.b_2.o(setLocals, rowLocals, composer)
      val setKeyHash = b2.g_2.i
      // The key hash is applied only when inserting or when the remembered hash differs from the
      // current one.
      if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
        updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
      }
      val setModifier = b2.g_2.c
      q0.b_2.o(setModifier, rowMaterialized, composer)
      val iconHeight = Dimens.placeholderIconHeight
      val emptyModifier = Modifier
      val iconModifier = androidx.compose.foundation.layout.c_2.h(
          androidx.compose.foundation.layout.c_2.b(emptyModifier, iconHeight), Dimens.placeholderIconWidth)
      val cornerRadius = Dimens.placeholderCornerRadius
      // The icon block and the text bar at 274 use the same cornerRadius, so their rounded shapes
      // match.
      d0.c_2.b(bj.a_2.g(iconModifier, j0.e_2.a(cornerRadius)).shimmerEffect(), composer)

      val innerPolicy = d0.v0_2.a(d0.i_2.a, centerAlignment, composer, 0)
      val innerKeyHash = composer.compoundKeyHash
      val innerLocals = composerImpl.currentCompositionLocalMap
      // The inner row takes the plain Modifier, so its size comes only from its children.
      val innerMaterialized = tb.b_2.B(emptyModifier, composer)
      composerImpl.startReusableNode()
      if (composerImpl.inserting) {
        composerImpl.createNode(nodeFactory)
      } else {
        composerImpl.useNode()
      }
      q0.b_2.o(setMeasurePolicy, innerPolicy, composer)
      q0.b_2.o(setLocals, innerLocals, composer)
      if (composerImpl.inserting || composerImpl.rememberedValue() != innerKeyHash) {
        updateCompositeKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash)
      }
      q0.b_2.o(setModifier, innerMaterialized, composer)
      d0.c_2.b(bj.a_2.g(androidx.compose.foundation.layout.c_2.h(
          androidx.compose.foundation.layout.c_2.b(emptyModifier, Dimens.placeholderTextHeight),
          Dimens.placeholderTextWidth), j0.e_2.a(cornerRadius)).shimmerEffect(), composer)
      StatusSpacer(d0.z0_2.a, true, null, 0L, 0.0f, composer, 54, 14)
      // The first endNode closes the inner row and the second closes the outer row, so SpacerBlock
      // is a sibling below the row.
      composerImpl.endNode()
      composerImpl.endNode()
      SpacerBlock(0.0f, 0, 7, 0L, composer, null)
    }
  }
}
