/*
 * Builds the column content for an ELKOfferMedium in Compose. It emits an outer column holding
 * three things: a header row with the title from textState and a clickable close box with a tinted
 * cross icon, a row of chips taken from model.controls, and the subtitle from hideTextState. Every
 * layout node follows the same sequence. It computes the measure policy, the composition locals
 * and the materialized modifier, then starts a reusable node and creates or reuses it. It applies
 * the setters and closes with endNode in reverse nesting order. The close click is built from
 * onClick, onChange and model, and the chip clicks from onHide, onChange and model.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.VerticalAlignElement
import sid.sdk.auth.R
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

class OfferMediumContent(
    @JvmField val model: ELKOfferMedium,
    @JvmField val titleColor: Long,
    @JvmField val descriptionColor: Long,
    @JvmField val textState: MutableState<String>,
    @JvmField val onClick: () -> Unit,
    @JvmField val onChange: (String, Any?) -> Unit,
    @JvmField val iconTint: MutableState<j1.v_2>,
    @JvmField val onHide: () -> Unit,
    mask: Int,
    @JvmField val hideTextState: MutableState<String>,
) : (ColumnScope, Composer, Int) -> Unit {
  override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
    // Nothing changed and the composer may skip this group
    if ((changed and 0x51) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      val columnModifier = androidx.compose.foundation.layout.a_2.h(
          androidx.compose.foundation.layout.c_2.c, 0.0f, Dimens.contentSpacing, 1)
      val columnPolicy = d0.w_2.a(d0.i_2.c, c1.c_2.l, composer, 0)
      val columnKeyHash = composer.compoundKeyHash
      val composerImpl = composer
      val columnLocals = composerImpl.currentCompositionLocalMap
      val columnMaterialized = tb.b_2.B(columnModifier, composer)
      val nodeFactory = b2.g_2.b
      // When inserting, which happens on the first composition of this position, a new node is
      // created from nodeFactory. Otherwise the existing node at this slot is reused, so start,
      // create or use, and endNode must stay balanced.
      composerImpl.startReusableNode()
      if (composerImpl.inserting) {
        composerImpl.createNode(nodeFactory)
      } else {
        composerImpl.useNode()
      }
      val setMeasurePolicy = b2.g_2.f
      q0.b_2.o(setMeasurePolicy, columnPolicy, composer)
      val setLocals = b2.g_2.e
      q0.b_2.o(setLocals, columnLocals, composer)
      val setKeyHash = b2.g_2.i
      // The key hash is written only on insert or when the remembered value differs from the
      // current compoundKeyHash, so an unchanged hash is not applied again.
      if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
        updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
      }
      val setModifier = b2.g_2.c
      q0.b_2.o(setModifier, columnMaterialized, composer)

      val horizontalPadding = Dimens.horizontalPadding
      val endPadding = Dimens.endPadding
      val emptyModifier = Modifier
      val headerModifier = androidx.compose.foundation.layout.a_2.j(
          emptyModifier, horizontalPadding, 0.0f, endPadding, 0.0f, 10)
      val rowArrangement = d0.i_2.a
      val rowAlignment = c1.c_2.j
      val headerPolicy = d0.v0_2.a(rowArrangement, rowAlignment, composer, 0)
      val headerKeyHash = composer.compoundKeyHash
      val headerLocals = composerImpl.currentCompositionLocalMap
      val headerMaterialized = tb.b_2.B(headerModifier, composer)
      composerImpl.startReusableNode()
      if (composerImpl.inserting) {
        composerImpl.createNode(nodeFactory)
      } else {
        composerImpl.useNode()
      }
      q0.b_2.o(setMeasurePolicy, headerPolicy, composer)
      q0.b_2.o(setLocals, headerLocals, composer)
      if (composerImpl.inserting || composerImpl.rememberedValue() != headerKeyHash) {
        updateCompositeKeyHash(headerKeyHash, composer, headerKeyHash, setKeyHash)
      }
      q0.b_2.o(setModifier, headerMaterialized, composer)
      // Reading textState.value during composition makes a change to that state recompose this
      // content.
      val text = textState.value
      val weight: Double = 1.0
      if (!(weight > 0.0)) {
        e0.a_2.a("invalid weight; must be greater than zero")
      }
      // The weight of 1.0 with fill set to true lets the title take the row width left over after
      // the close box.
      TextTitle(text, LayoutWeightElement(1.0f, true), null, titleColor, false, null,
          composer, 0, 52)

      // The close box carries VerticalAlignElement, the close button width and a click handler
      // made from onClick, onChange and model.
      val closeModifier = tb.b_2.e(
          androidx.compose.foundation.layout.c_2.h(VerticalAlignElement(), Dimens.closeButtonWidth),
          CloseClickLambda(onClick, onChange, model))
      val boxPolicy = d0.o_2.d(c1.c_2.a)
      val boxKeyHash = composer.compoundKeyHash
      val boxLocals = composerImpl.currentCompositionLocalMap
      val boxMaterialized = tb.b_2.B(closeModifier, composer)
      composerImpl.startReusableNode()
      if (composerImpl.inserting) {
        composerImpl.createNode(nodeFactory)
      } else {
        composerImpl.useNode()
      }
      q0.b_2.o(setMeasurePolicy, boxPolicy, composer)
      q0.b_2.o(setLocals, boxLocals, composer)
      if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
        updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
      }
      q0.b_2.o(setModifier, boxMaterialized, composer)
      val closeIcon = a.b_2.z(R.drawable.ic_sid_cross_without_curve, composer, 0)
      // The tint is read from iconTint during composition, so a new tint value redraws the icon on
      // the next recomposition.
      val tint = iconTint.value
      val iconModifier = androidx.compose.foundation.layout.c_2.e(emptyModifier, Dimens.closeIconSize)
      val center = c1.c_2.f
      z5.c0_2.c(closeIcon, "", androidx.compose.foundation.layout.b_2.a.a(iconModifier, center), null,
          null, 0.0f, tint, composer, 56, 56)
      // The first endNode closes the close box and the second closes the header row. The outer
      // column stays open for the chip row and the subtitle.
      composerImpl.endNode()
      composerImpl.endNode()

      // A null controls list, or one holding other types, leaves only the ELKChipModel items. An
      // empty result gives a row with no chips and no spacers.
      val controls: List<ELKChipModel> =
          model.controls?.filterIsInstance<ELKChipModel>() ?: emptyList()
      val fillMaxWidth = androidx.compose.foundation.layout.c_2.a
      if (!(weight > 0.0)) {
        e0.a_2.a("invalid weight; must be greater than zero")
      }
      // The chip row fills the width with weight 1.0 and passes a z5.n_2.c(composer) value
      // together with false to z5.n_2.e.
      val listModifier = z5.n_2.e(
          androidx.compose.foundation.layout.a_2.h(fillMaxWidth.j(LayoutWeightElement(1.0f, true)),
              0.0f, Dimens.contentSpacing, 1), z5.n_2.c(composer), false)
      val listPolicy = d0.v0_2.a(d0.i_2.a, rowAlignment, composer, 0)
      val listKeyHash = composer.compoundKeyHash
      val listLocals = composerImpl.currentCompositionLocalMap
      val listMaterialized = tb.b_2.B(listModifier, composer)
      val listNodeFactory = b2.g_2.b
      composerImpl.startReusableNode()
      if (composerImpl.inserting) {
        composerImpl.createNode(listNodeFactory)
      } else {
        composerImpl.useNode()
      }
      q0.b_2.o(b2.g_2.f, listPolicy, composer)
      q0.b_2.o(b2.g_2.e, listLocals, composer)
      val listSetKeyHash = b2.g_2.i
      if (composerImpl.inserting || composerImpl.rememberedValue() != listKeyHash) {
        updateCompositeKeyHash(listKeyHash, composer, listKeyHash, listSetKeyHash)
      }
      q0.b_2.o(b2.g_2.c, listMaterialized, composer)
      // The replaceable group wraps the loop so that a change in the number of chips replaces this
      // region as a whole.
      composerImpl.startReplaceableGroup(231442559)
      // Leading space before the first chip, gaps between chips, trailing space after the last one
      for (chip in controls) {
        composerImpl.startReplaceableGroup(-481228102)
        // Equality is used here, so an equal chip later in the list also gets a leading spacer.
        // With chips A, B and C the output is: lead, A, gap, B, gap, C, trail. A single chip gets
        // both lead and trail and no gap.
        if (controls.firstOrNull() == chip) {
          d0.c_2.b(androidx.compose.foundation.layout.c_2.h(emptyModifier, Dimens.horizontalPadding), composer)
        }
        composerImpl.endReplaceGroup()
        // A new ChipClickLambda is built only when f reports a change for onHide, onChange or
        // model, or K returns Composer.Empty. It takes no chip, so every chip gets an equal callback.
        val invalid = composerImpl.changed(onHide) or composerImpl.changed(onChange) or composerImpl.changed(model)
        var callback = composerImpl.rememberedValue()
        if (invalid || callback == Composer.Empty) {
          callback = ChipClickLambda(onHide, onChange, model)
          composerImpl.updateRememberedValue(callback)
        }
        // Each chip is passed together with the same remembered callback.
        ComposableContentWrapper(chip, callback as Function2<*, *, *>, composer, 0)
        composerImpl.startReplaceableGroup(-481227609)
        // A gap of chipSpacing goes after every chip except one equal to the last chip.
        if (controls.lastOrNull() != chip) {
          d0.c_2.b(androidx.compose.foundation.layout.c_2.e(emptyModifier, Dimens.chipSpacing), composer)
        }
        composerImpl.endReplaceGroup()
        // Trailing horizontal padding follows the last chip, matching the leading padding on the
        // first.
        if (controls.lastOrNull() == chip) {
          d0.c_2.b(androidx.compose.foundation.layout.c_2.h(emptyModifier, Dimens.horizontalPadding), composer)
        }
      }
      // This closes the group opened with 231442559, and endNode then closes the chip row.
      composerImpl.endReplaceGroup()
      composerImpl.endNode()
      // The subtitle uses the same horizontal and end padding as the header row, so the two line
      // up.
      TextSubtitle(hideTextState.value,
          androidx.compose.foundation.layout.a_2.j(emptyModifier, Dimens.horizontalPadding, 0.0f,
              Dimens.endPadding, 0.0f, 10), null, descriptionColor, false, null, composer, 48, 52)
      // This closes the outer column opened at the top.
      composerImpl.endNode()
    }
  }
}
