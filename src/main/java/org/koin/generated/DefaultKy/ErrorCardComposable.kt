package org.koin.generated.DefaultKy

import sid.sdk.global.models.SIDPreferences

/** 
 * Карточка ошибки
 */
class ErrorCardComposable(
    val backgroundColor: Long,
    val onClick: () -> Unit,
    val changed: Int,
    val preferences: SIDPreferences?,
    val titleColor: Long,
    val showDetails: Boolean,
    val descriptionColor: Long,
    val content: Function1<*, *>
) : (d0.z_2, q0.o_2, Int) -> Unit {
  override fun invoke(scope: d0.z_2, composer: q0.o_2, flags: Int) {
    if ((flags and 0x51) == 16 && (composer as q0.t_2).z()) {
      (composer as q0.t_2).Q()
    } else {
      val verticalPadding = Dimens.verticalPadding
      val horizontalPadding = Dimens.horizontalPadding
      val modifierCompanion = c1.m_2.a
      val paddedModifier = androidx.compose.foundation.layout.a_2.g(modifierCompanion, horizontalPadding, verticalPadding)
      val boxPolicy = d0.o_2.d(c1.c_2.a)
      val boxKeyHash = q0.b_2.i(composer)
      val composerImpl = composer as q0.t_2
      val boxLocals = composerImpl.l()
      val boxModifier = tb.b_2.B(paddedModifier, composer)
      // The same nodeFactory creates both the box node and the column node below.
      val nodeFactory = b2.g_2.b
      composerImpl.Z()
      if (composerImpl.S) {
        composerImpl.k(nodeFactory)
      } else {
        composerImpl.i0()
      }
      val setMeasurePolicy = b2.g_2.f
      q0.b_2.o(setMeasurePolicy, boxPolicy, composer)
      val setLocals = b2.g_2.e
      q0.b_2.o(setLocals, boxLocals, composer)
      val setKeyHash = b2.g_2.i
      // The key hash is written only when S is set or the remembered value differs from
      // boxKeyHash.
      if (composerImpl.S || composerImpl.K() != boxKeyHash) {
        ComposeNodes.updateKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
      }
      val setModifier = b2.g_2.c
      q0.b_2.o(setModifier, boxModifier, composer)
      // Only bottom padding is set; the other three sides get 0.
      val columnModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.c, 0.0F, 0.0F,
          0.0F, Dimens.contentBottomPadding, 7)
      val columnPolicy = d0.w_2.a(d0.i_2.c, c1.c_2.l, composer, 0)
      val columnKeyHash = q0.b_2.i(composer)
      val columnLocals = composerImpl.l()
      val columnMaterialized = tb.b_2.B(columnModifier, composer)
      composerImpl.Z()
      if (composerImpl.S) {
        composerImpl.k(nodeFactory)
      } else {
        composerImpl.i0()
      }
      q0.b_2.o(setMeasurePolicy, columnPolicy, composer)
      q0.b_2.o(setLocals, columnLocals, composer)
      if (composerImpl.S || composerImpl.K() != columnKeyHash) {
        ComposeNodes.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
      }
      q0.b_2.o(setModifier, columnMaterialized, composer)
      // Null preferences, texts or titleError give an empty title; the title is still composed.
      val titleError = preferences?.texts?.titleError ?: ""
      TextBlocks.title(titleError, null, 5, 2, titleColor, composer, 3072, 2)
      d0.c_2.b(androidx.compose.foundation.layout.c_2.b(modifierCompanion, Dimens.spacerHeight), composer)
      val descriptionError = preferences?.texts?.descriptionError
      val description = ErrorDescription.resolve(descriptionError, showDetails, composer, changed shr 3 and 0x70)
      // A null description becomes an empty string, so the description block is always composed.
      val descriptionText = description ?: ""
      TextBlocks.description(descriptionText, null, u2.k_2(5), 2, descriptionColor, content, composer,
          (changed shl 6 and 0x70000) or 0xc00, 2)
      composerImpl.p(true)
      val buttonModifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, Dimens.buttonSize)
      val buttonAlignment = c1.c_2.h
      val alignedButton = androidx.compose.foundation.layout.b_2.a.a(buttonModifier, buttonAlignment)
      val buttonDefaults = n0.a_2.a
      composerImpl.W(1630911716)
      val colorsLocal = n0.g_2.a
      // blendedColor is built from two colors read through colorsLocal, with a 0.8F factor applied
      // to the first.
      val blendedColor = j1.i0_2.g(j1.u_2.b((composerImpl.j(colorsLocal) as n0.e_2).a(), 0.8F),
          (composerImpl.j(colorsLocal) as n0.e_2).c())
      composerImpl.p(false)
      // backgroundColor fills three of the four color slots; only the second slot comes from
      // blendedColor.
      val buttonColors = n0.a_2.a(backgroundColor, n0.g_2.a(blendedColor, composer), backgroundColor, backgroundColor,
          composer, 0, 0)
      ek.b_2.a(onClick, alignedButton, false, null, null, j0.e_2.a(Dimens.buttonCornerRadius), buttonColors, null,
          y0.h_2.b(composer, -253193562, ErrorButtonContent(preferences)), composer,
          (changed shr 12 and 0xe) or 0x30000000, 348)
      composerImpl.p(true)
    }
  }
}
