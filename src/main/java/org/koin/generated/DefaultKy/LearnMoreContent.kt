/*
 * Emits a nested layout into the Compose composer through direct Composer node calls. An outer
 * node holds a row and a footer card. The row holds an offer column and a label card, and the
 * offer column holds a text column with the title and subtitle plus a clickable box with the dots
 * icon. Every node is opened with the same fixed sequence of Composer calls and closed by a
 * matching endNode, so the nesting follows the order of those calls. The footer card's corner
 * radius is cached in a composer slot and rebuilt only when the dark-theme flag changes.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement

import sid.sdk.auth.R
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier

/**
 * All thirteen constructor values are read inside invoke; onClick, actionContent and clickState
 * are used only by the dots box's click handler.
 */
class LearnMoreContent(
    val title: String,
    val titleColor: Long,
    val subtitle: String,
    val subtitleColor: Long,
    val onClick: () -> Unit,
    val actionContent: Function2<String, String, Unit>,
    val clickState: ELKOfferMedium,
    val iconTint: Long,
    val label: String,
    val labelColor: Long,
    val footerColor: Long,
    val footerText: String,
    val footerAlpha: Long,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        // With changed = 16, 16 and 0x51 is 16, so an already-skipping composer jumps past the
        // whole body; changed = 17 gives 17 and the content is emitted again.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Outer box filling the available space
            val fillModifier: FillElement = androidx.compose.foundation.layout.c_2.c
            val topStart = c1.c_2.a
            val boxPolicy = d0.o_2.d(topStart)
            val boxKeyHash = composer.compoundKeyHash
            val impl = composer
            val boxLocals = impl.currentCompositionLocalMap
            val boxModifier = tb.b_2.B(fillModifier, composer)
            val nodeFactory = b2.g_2.b
            // startReusableNode must be followed by exactly one createNode or useNode before the
            // node's values are set, and by a matching endNode after its children; all five nodes
            // in this method follow that pattern.
            impl.startReusableNode()
            // inserting is true when this position is composed for the first time, so a new node
            // is made from nodeFactory; on recomposition useNode takes the existing node instead.
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            // The three setters taken from b2.g_2 are reused by every node below, always in the
            // order policy, locals, key hash, modifier.
            val setMeasurePolicy = b2.g_2.f
            q0.b_2.o(setMeasurePolicy, boxPolicy, composer)
            val setLocals = b2.g_2.e
            q0.b_2.o(setLocals, boxLocals, composer)
            val setKeyHash = b2.g_2.i
            // The key hash is applied only to a fresh node or when the slot's remembered value
            // differs from it, so an unchanged hash is not rewritten on recomposition.
            if (impl.inserting || impl.rememberedValue() != boxKeyHash) {
                ComposeNodeHelper.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            val setModifier = b2.g_2.c
            q0.b_2.o(setModifier, boxModifier, composer)

            // Row with the offer texts and the label card
            val rowPolicy = d0.v0_2.a(d0.i_2.a, c1.c_2.j, composer, 0)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals = impl.currentCompositionLocalMap
            val rowModifier = tb.b_2.B(fillModifier, composer)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            q0.b_2.o(setMeasurePolicy, rowPolicy, composer)
            q0.b_2.o(setLocals, rowLocals, composer)
            if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                ComposeNodeHelper.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            q0.b_2.o(setModifier, rowModifier, composer)

            // Offer column
            val modifier = Modifier
            // 1.53f goes to RowScope.a as-is. The label card passes 1.0f through the same call.
            val offerModifier = RowScope.a(modifier, 1.53f)
            val paddingStart = Dimens.offerPaddingStart
            val paddingEnd = Dimens.offerPaddingEnd
            // paddingVertical is passed again to the dots icon modifier and the label card, and
            // paddingEnd goes to the footer card, so editing these Dimens values shifts more than
            // this column.
            val paddingVertical = Dimens.offerPaddingVertical
            val paddedOfferModifier = androidx.compose.foundation.layout.a_2.i(
                offerModifier,
                paddingStart,
                paddingVertical,
                paddingEnd,
                paddingVertical,
            )
            // The offer column and its nested text column both build their policies from these two
            // values.
            val columnArrangement = d0.i_2.c
            val columnAlignment = c1.c_2.l
            val offerPolicy = d0.w_2.a(columnArrangement, columnAlignment, composer, 0)
            val offerKeyHash = composer.compoundKeyHash
            val offerLocals = impl.currentCompositionLocalMap
            val offerNodeModifier = tb.b_2.B(paddedOfferModifier, composer)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            q0.b_2.o(setMeasurePolicy, offerPolicy, composer)
            q0.b_2.o(setLocals, offerLocals, composer)
            if (impl.inserting || impl.rememberedValue() != offerKeyHash) {
                ComposeNodeHelper.updateCompositeKeyHash(offerKeyHash, composer, offerKeyHash, setKeyHash)
            }
            q0.b_2.o(setModifier, offerNodeModifier, composer)

            // Text column taking the remaining height
            if (!(1.0f > 0.0)) {
                e0.a_2.a("invalid weight; must be greater than zero")
            }
            // The second argument is fill = true, so the column takes its whole weighted share
            // even when the texts are shorter.
            val weightElement = LayoutWeightElement(1.0f, true)
            val textPolicy = d0.w_2.a(columnArrangement, columnAlignment, composer, 0)
            val textKeyHash = composer.compoundKeyHash
            val textLocals = impl.currentCompositionLocalMap
            val textModifier = tb.b_2.B(weightElement, composer)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            q0.b_2.o(setMeasurePolicy, textPolicy, composer)
            q0.b_2.o(setLocals, textLocals, composer)
            if (impl.inserting || impl.rememberedValue() != textKeyHash) {
                ComposeNodeHelper.updateCompositeKeyHash(textKeyHash, composer, textKeyHash, setKeyHash)
            }
            q0.b_2.o(setModifier, textModifier, composer)
            // d0.c_2.b runs with titleTopSpacing before the title, then with textSpacing after the
            // title and again after the subtitle.
            d0.c_2.b(androidx.compose.foundation.layout.c_2.b(modifier, Dimens.titleTopSpacing), composer)
            TextComponentsKt.TextLabel(title, null, null, titleColor, false, null, composer, 0, 54)
            val textSpacing = Dimens.textSpacing
            d0.c_2.b(androidx.compose.foundation.layout.c_2.b(modifier, textSpacing), composer)
            TextComponentsKt.TextBody(subtitle, null, null, subtitleColor, false, null, composer, 0, 54)
            d0.c_2.b(androidx.compose.foundation.layout.c_2.b(modifier, textSpacing), composer)
            // Closes the text column only; the dots box that follows is its sibling inside the
            // still-open offer column.
            impl.endNode()

            // Clickable box with the "more" icon
            val moreModifier = tb.b_2.e(
                androidx.compose.foundation.layout.c_2.e(modifier, Dimens.moreIconBoxSize),
                LearnMoreClickHandler(onClick, actionContent, clickState),
            )
            // moreModifier wraps a LearnMoreClickHandler built from onClick, actionContent and
            // clickState, and this box takes its policy from the same topStart value as the outer
            // node.
            val moreBoxPolicy = d0.o_2.d(topStart)
            val moreKeyHash = composer.compoundKeyHash
            val moreLocals = impl.currentCompositionLocalMap
            val moreNodeModifier = tb.b_2.B(moreModifier, composer)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            q0.b_2.o(setMeasurePolicy, moreBoxPolicy, composer)
            q0.b_2.o(setLocals, moreLocals, composer)
            if (impl.inserting || impl.rememberedValue() != moreKeyHash) {
                ComposeNodeHelper.updateCompositeKeyHash(moreKeyHash, composer, moreKeyHash, setKeyHash)
            }
            q0.b_2.o(setModifier, moreNodeModifier, composer)
            val dotsPainter = a.a_2.z(R.drawable.ic_sid_dots, composer, 0)
            val dotsTint = j1.n_2(iconTint, 5)
            val iconAlignment = c1.c_2.g
            val boxScope = androidx.compose.foundation.layout.b_2.a
            z5.c0_2.c(
                dotsPainter,
                "Узнать больше",
                androidx.compose.foundation.layout.a_2.j(
                    boxScope.a(modifier, iconAlignment),
                    0.0f,
                    0.0f,
                    0.0f,
                    paddingVertical,
                    7,
                ),
                null,
                null,
                0.0f,
                dotsTint,
                composer,
                56,
                56,
            )
            // The first endNode closes the dots box and the second closes the offer column,
            // leaving the row open for the label card.
            impl.endNode()
            impl.endNode()

            // Label card
            val labelCardRadius = Dimens.labelCardRadius
            val squareModifier = RowScope.a(modifier, 1.0f).j(androidx.compose.foundation.layout.c_2.b)
            val labelCardMinHeight = Dimens.labelCardMinHeight
            val labelCardWidth = Dimens.labelCardWidth
            // label and labelColor reach the card only through LabelCardContent; labelCardWidth
            // goes twice to c_2.g alongside labelCardMinHeight, and paddingVertical wraps the
            // result.
            CardContainer.render(
                androidx.compose.foundation.layout.a_2.f(
                    androidx.compose.foundation.layout.c_2.g(
                        squareModifier,
                        labelCardWidth,
                        labelCardMinHeight,
                        labelCardWidth,
                        0.0f,
                        8,
                    ),
                    paddingVertical,
                ),
                0L,
                labelCardRadius,
                0.0f,
                null,
                null,
                null,
                null,
                y0.h_2.b(composer, 915429785, LabelCardContent(label, labelColor)),
                composer,
                100663680,
                250,
            )
            // Closes the row; the footer card below becomes its sibling inside the outer node.
            impl.endNode()

            // Footer card radius depends on the current theme
            val darkTheme = ThemeUtils.isDarkTheme(composer)
            // changed() compares darkTheme with the value in its slot and stores the new value. It
            // must run before rememberedValue() so that both calls read their slots in the same
            // order on every composition.
            val themeChanged = impl.changed(darkTheme)
            var remembered = impl.rememberedValue()
            // The radius is recomputed only when the dark-theme flag changed or K() returns the
            // Composer.Empty sentinel. Otherwise the value stored on an earlier call is reused.
            if (themeChanged || remembered == Composer.Empty) {
                // Example: a dark theme stores footerCardRadiusDark; when the flag later turns
                // false, themeChanged is true and the state is replaced with
                // footerCardRadiusLight.
                val radius = if (darkTheme) Dimens.footerCardRadiusDark else Dimens.footerCardRadiusLight
                remembered = mutableStateOf(w2.f_2(radius))
                // Writing the new state into the slot that was just read lets later compositions
                // with an unchanged theme get the same state back from rememberedValue().
                impl.updateRememberedValue(remembered)
            }
            // The stored value must be a MutableState whose value is a w2.f_2. Anything else throws
            // ClassCastException.
            val footerRadius = ((remembered as MutableState<*>).value as w2.f_2).a
            val footerBackground = j1.u_2.l
            // Unlike the label card, which gets 0L, this card receives footerBackground and the
            // theme-based footerRadius. footerColor, footerText and footerAlpha reach it only
            // through PaddedTextComposable, and paddingEnd wraps its modifier.
            CardContainer.render(
                androidx.compose.foundation.layout.a_2.f(
                    boxScope.a(
                        androidx.compose.foundation.layout.c_2.l(
                            androidx.compose.foundation.layout.c_2.j(
                                androidx.compose.foundation.layout.a_2.m(
                                    androidx.compose.foundation.layout.a_2.c(modifier, d0.k0_2.Max),
                                ),
                                3,
                            ),
                        ),
                        c1.c_2.c,
                    ),
                    paddingEnd,
                ),
                footerBackground,
                footerRadius,
                0.0f,
                null,
                null,
                null,
                null,
                y0.h_2.b(composer, 566192309, PaddedTextComposable(footerColor, footerText, footerAlpha)),
                composer,
                100663344,
                248,
            )
            // Closes the outer node, so each of the five startReusableNode calls in this method
            // now has its endNode.
            impl.endNode()
        }
    }
}
