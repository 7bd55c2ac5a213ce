package org.koin.generated.DefaultKy

import sid.sdk.global.models.SIDPreferences
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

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
) : (ColumnScope, Composer, Int) -> Unit {
  override fun invoke(scope: ColumnScope, composer: Composer, flags: Int) {
    if ((flags and 0x51) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      val verticalPadding = Dimens.verticalPadding
      val horizontalPadding = Dimens.horizontalPadding
      val modifierCompanion = Modifier
      val paddedModifier = androidx.compose.foundation.layout.a_2.g(modifierCompanion, horizontalPadding, verticalPadding)
      val boxPolicy = d0.o_2.d(c1.c_2.a)
      val boxKeyHash = composer.compoundKeyHash
      val composerImpl = composer
      val boxLocals = composerImpl.currentCompositionLocalMap
      val boxModifier = tb.b_2.B(paddedModifier, composer)
      // The same nodeFactory creates both the box node and the column node below.
      val nodeFactory = b2.g_2.b
      composerImpl.startReusableNode()
      if (composerImpl.inserting) {
        composerImpl.createNode(nodeFactory)
      } else {
        composerImpl.useNode()
      }
      val setMeasurePolicy = b2.g_2.f
      q0.b_2.o(setMeasurePolicy, boxPolicy, composer)
      val setLocals = b2.g_2.e
      q0.b_2.o(setLocals, boxLocals, composer)
      val setKeyHash = b2.g_2.i
      // The key hash is written only when S is set or the remembered value differs from
      // boxKeyHash.
      if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
        ComposeNodes.updateKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
      }
      val setModifier = b2.g_2.c
      q0.b_2.o(setModifier, boxModifier, composer)
      // Only bottom padding is set; the other three sides get 0.
      val columnModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.c, 0.0F, 0.0F,
          0.0F, Dimens.contentBottomPadding, 7)
      val columnPolicy = d0.w_2.a(d0.i_2.c, c1.c_2.l, composer, 0)
      val columnKeyHash = composer.compoundKeyHash
      val columnLocals = composerImpl.currentCompositionLocalMap
      val columnMaterialized = tb.b_2.B(columnModifier, composer)
      composerImpl.startReusableNode()
      if (composerImpl.inserting) {
        composerImpl.createNode(nodeFactory)
      } else {
        composerImpl.useNode()
      }
      q0.b_2.o(setMeasurePolicy, columnPolicy, composer)
      q0.b_2.o(setLocals, columnLocals, composer)
      if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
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
      composerImpl.endNode()
      val buttonModifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, Dimens.buttonSize)
      val buttonAlignment = c1.c_2.h
      val alignedButton = androidx.compose.foundation.layout.b_2.a.a(buttonModifier, buttonAlignment)
      val buttonDefaults = n0.a_2.a
      composerImpl.startReplaceableGroup(1630911716)
      val colorsLocal = n0.g_2.a
      // blendedColor is built from two colors read through colorsLocal, with a 0.8F factor applied
      // to the first.
      val blendedColor = j1.i0_2.g(j1.u_2.b((composerImpl.consume(colorsLocal) as n0.e_2).a(), 0.8F),
          (composerImpl.consume(colorsLocal) as n0.e_2).c())
      composerImpl.endReplaceGroup()
      // backgroundColor fills three of the four color slots; only the second slot comes from
      // blendedColor.
      val buttonColors = n0.a_2.a(backgroundColor, n0.g_2.a(blendedColor, composer), backgroundColor, backgroundColor,
          composer, 0, 0)
      ek.b_2.a(onClick, alignedButton, false, null, null, j0.e_2.a(Dimens.buttonCornerRadius), buttonColors, null,
          y0.h_2.b(composer, -253193562, ErrorButtonContent(preferences)), composer,
          (changed shr 12 and 0xe) or 0x30000000, 348)
      composerImpl.endNode()
    }
  }
}
