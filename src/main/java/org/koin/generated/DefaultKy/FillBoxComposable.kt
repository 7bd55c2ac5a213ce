package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Bits 0, 1 and 2 of [defaults] mark modifier, width and color as omitted by the caller.
fun fillBox(width: Float, changed: Int, defaults: Int, color: Long, composer: Composer, modifier: Modifier) {
    val composerImpl = composer
    composerImpl.startRestartGroup(-131786552)
    var resolvedWidth = width
    var resolvedColor = color
    // Each parameter owns a 3-bit field in changed and dirty: modifier at 0xe, width at 0x70,
    // color at 0x380. Bit 0 is separate.
    val modifierDefault = defaults and 1
    var dirty: Int
    var resolvedModifier: Modifier
    if (modifierDefault != 0) {
        // An omitted modifier gets field value 6 without comparing. A supplied one gets 4 or 2
        // from composerImpl.f.
        dirty = changed or 6
        resolvedModifier = modifier
    } else if ((changed and 0xe) == 0) {
        resolvedModifier = modifier
        dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
    } else {
        resolvedModifier = modifier
        dirty = changed
    }
    val widthDefault = defaults and 2
    if (widthDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        // Same rule for width: 32 or 16 from composerImpl.c, and 0x30 when omitted.
        dirty = dirty or (if (composerImpl.changed(resolvedWidth)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        // Color is compared only when supplied. An omitted color records 128.
        dirty = dirty or (if ((defaults and 4) == 0 && composerImpl.changed(resolvedColor)) 256 else 128)
    }
    // 146 = 2 + 16 + 128, meaning each field holds 2 and bit 0 is clear under mask 0x2db. Only
    // then may the body be skipped.
    if ((dirty and 0x2db) == 146 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        composerImpl.startDefaults()
        val baseModifier = Modifier
        // With bit 0 set and composerImpl.defaultsInvalid false, defaults are not resolved again. An omitted
        // color's field is still cleared.
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            if ((defaults and 4) != 0) {
                dirty = dirty and 0x380.inv()
            }
        } else {
            if (modifierDefault != 0) {
                resolvedModifier = baseModifier
            }
            if (widthDefault != 0) {
                resolvedWidth = Dimens.defaultHorizontalPadding
            }
            if ((defaults and 4) != 0) {
                ComposerGroups.startWithReceiver(j1.u_2.b, "<this>", composerImpl, -1149150420)
                // An omitted color depends on the theme, so it must be resolved inside the
                // composition.
                resolvedColor = if (ThemeState.isDarkTheme(composerImpl)) j1.u_2.c else j1.u_2.f
                composerImpl.endReplaceGroup()
                // The color now comes from the theme, not the caller, so its changed bits are
                // cleared before passing it on.
                dirty = dirty and 0x380.inv()
            }
        }
        composerImpl.endDefaults()
        val fillMaxWidth = androidx.compose.foundation.layout.c_2.a
        val columnModifier = androidx.compose.foundation.layout.a_2.h(resolvedModifier.j(fillMaxWidth), resolvedWidth, 0.0f, 2)
        val columnPolicy = d0.w_2.a(d0.i_2.c, c1.c_2.l, composerImpl, 0)
        val columnKeyHash = composerImpl.T.hashCode()
        val columnLocals = composerImpl.currentCompositionLocalMap
        val materializedColumn = tb.b_2.B(columnModifier, composerImpl)
        val constructor = b2.g_2.b
        // Creates the node on insert and reuses it otherwise. The key hash is written only when it
        // differs.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = b2.g_2.f
        q0.b_2.o(setMeasurePolicy, columnPolicy, composerImpl)
        val setLocals = b2.g_2.e
        q0.b_2.o(setLocals, columnLocals, composerImpl)
        val setKeyHash = b2.g_2.i
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
            CompositeKeyUpdater.update(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        val setModifier = b2.g_2.c
        q0.b_2.o(setModifier, materializedColumn, composerImpl)

        val boxModifier = androidx.compose.foundation.layout.a_2.c(baseModifier, d0.k0_2.Max)
        val boxPolicy = d0.o_2.d(c1.c_2.a)
        val boxKeyHash = composerImpl.T.hashCode()
        val boxLocals = composerImpl.currentCompositionLocalMap
        val materializedBox = tb.b_2.B(boxModifier, composerImpl)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        q0.b_2.o(setMeasurePolicy, boxPolicy, composerImpl)
        q0.b_2.o(setLocals, boxLocals, composerImpl)
        if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
            CompositeKeyUpdater.update(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
        }
        q0.b_2.o(setModifier, materializedBox, composerImpl)
        // The color's changed bits move from the third parameter slot to the callee's second
        AccentBlock.show((dirty shr 3) and 0x70, 0, resolvedColor, composerImpl, androidx.compose.foundation.layout.c_2.j(resolvedModifier, 3))
        composerImpl.endNode()
        SlotPair.show(
            FirstSlot.INSTANCE,
            SecondSlot.INSTANCE,
            androidx.compose.foundation.layout.a_2.j(fillMaxWidth, 0.0f, Dimens.sectionTopPadding, 0.0f, 0.0f, 13),
            composerImpl,
            438,
            0
        )
        composerImpl.endNode()
    }
    // Without a restart scope there is nothing to re-run. Otherwise the restart gets the resolved
    // width, color and modifier.
    val scope = composerImpl.endRestartGroup() ?: return
    scope.updateScope(FloatParamLambda(resolvedWidth, changed, defaults, resolvedColor, resolvedModifier))
}
