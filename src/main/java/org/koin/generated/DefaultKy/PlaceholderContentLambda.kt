@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.generated.DefaultKy

import sid.sdk.ui.utils.extensions.shimmerEffect

/**
 * Holds no state, so a single object serves every use. It draws an icon bar beside a text bar,
 * then a SpacerBlock.
 */
object PlaceholderContentLambda : (d0.z_2, q0.o_2, Int) -> Unit {
  override fun invoke(scope: d0.z_2, composer: q0.o_2, changed: Int) {
    // Nothing changed and the composer may skip this group
    if ((changed and 0x51) == 16 && (composer as q0.t_2).z()) {
      composer.Q()
    } else {
      val fillMaxWidth = androidx.compose.foundation.layout.c_2.a
      val horizontalPadding = Dimens.horizontalPadding
      // Three of the padding values are horizontalPadding and one is contentSpacing, so spacing
      // differs on one side only.
      val rowModifier = androidx.compose.foundation.layout.a_2.i(fillMaxWidth, horizontalPadding,
          horizontalPadding, Dimens.contentSpacing, horizontalPadding)
      val rowArrangement = d0.c_2.a
      val centerAlignment = c1.c_2.j
      val rowPolicy = d0.v0_2.a(rowArrangement, centerAlignment, composer, 6)
      val rowKeyHash = q0.b_2.i(composer)
      val composerImpl = composer as q0.t_2
      val rowLocals = composerImpl.l()
      val rowMaterialized = tb.b_2.B(rowModifier, composer)
      val nodeFactory = b2.g_2.b
      composerImpl.Z()
      if (composerImpl.S) {
        composerImpl.k(nodeFactory)
      } else {
        composerImpl.i0()
      }
      val setMeasurePolicy = b2.g_2.f
      q0.b_2.o(setMeasurePolicy, rowPolicy, composer)
      val setLocals = b2.g_2.e
      q0.b_2.o(setLocals, rowLocals, composer)
      val setKeyHash = b2.g_2.i
      if (composerImpl.S || composerImpl.K() != rowKeyHash) {
        updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
      }
      val setModifier = b2.g_2.c
      q0.b_2.o(setModifier, rowMaterialized, composer)
      val iconHeight = Dimens.placeholderIconHeight
      val emptyModifier = c1.m_2.a
      val iconModifier = androidx.compose.foundation.layout.c_2.h(
          androidx.compose.foundation.layout.c_2.b(emptyModifier, iconHeight), Dimens.placeholderIconWidth)
      val cornerRadius = Dimens.placeholderCornerRadius
      // The icon and text bars share placeholderCornerRadius, so changing it reshapes both.
      d0.c_2.b(bj.a_2.g(iconModifier, j0.e_2.a(cornerRadius)).shimmerEffect(), composer)

      val innerPolicy = d0.v0_2.a(d0.i_2.a, centerAlignment, composer, 0)
      val innerKeyHash = q0.b_2.i(composer)
      val innerLocals = composerImpl.l()
      val innerMaterialized = tb.b_2.B(emptyModifier, composer)
      composerImpl.Z()
      if (composerImpl.S) {
        composerImpl.k(nodeFactory)
      } else {
        composerImpl.i0()
      }
      q0.b_2.o(setMeasurePolicy, innerPolicy, composer)
      q0.b_2.o(setLocals, innerLocals, composer)
      if (composerImpl.S || composerImpl.K() != innerKeyHash) {
        updateCompositeKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash)
      }
      q0.b_2.o(setModifier, innerMaterialized, composer)
      // The text bar sits in its own inner row, with StatusSpacer placed after it in that row.
      d0.c_2.b(bj.a_2.g(androidx.compose.foundation.layout.c_2.h(
          androidx.compose.foundation.layout.c_2.b(emptyModifier, Dimens.placeholderTextHeight),
          Dimens.placeholderTextWidth), j0.e_2.a(cornerRadius)).shimmerEffect(), composer)
      StatusSpacer(d0.z0_2.a, true, null, 0L, 0.0f, composer, 54, 14)
      composerImpl.p(true)
      composerImpl.p(true)
      SpacerBlock(0.0f, 0, 7, 0L, composer, null)
    }
  }
}
