/*
 * Emits a container made of an outer box node and an inner column node. The box is built from the
 * bare Modifier, Dimens.containerTopPadding and a shape with two top corners sized by
 * containerPadding. The column carries the caller's modifier, the background color and the
 * content. An OrbitContainerBox is added when showBorder is true. Each parameter's changed state
 * is packed into the flags first, the body is skipped when nothing changed, defaults are filled
 * between startDefaults and endDefaults, and a restart lambda is stored that reruns the call with
 * the resolved values.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

fun ContainerBox(
    modifier: Modifier,
    backgroundColor: Long,
    containerPadding: Float,
    showBorder: Boolean,
    borderColor: Long,
    content: (Any?, Any?, Any?) -> Any?,
    paramComposer: Composer,
    paramParamsChanged: Int,
    paramParamsChanged1: Int
) {
    // Opened here and closed by endRestartGroup at the end; both the skipping path and the full
    // path reach that close.
    val composer = paramComposer
    composer.startRestartGroup(-1519549001)

    // These are working copies because defaults may overwrite them, and the restart lambda
    // captures them instead of the raw arguments.
    var param_modifier = modifier
    var param_backgroundColor = backgroundColor
    var param_containerPadding = containerPadding
    var param_showBorder = showBorder
    var param_borderColor = borderColor

    // Changed flags per parameter; paramParamsChanged1 marks parameters left at their defaults
    val modifierDefault = paramParamsChanged1 and 1
    // Each parameter has a 3-bit slot starting at bit 1. The modifier uses bits 1–3, with 6 for
    // defaulted, 4 for changed and 2 for unchanged. A caller value already in bits 14 is kept.
    // Example: flags 0 with composer.changed false give 0 or 2 = 2.
    var param_params_changed = if (modifierDefault != 0) {
        paramParamsChanged or 6
    } else if ((paramParamsChanged and 14) == 0) {
        (if (composer.changed(modifier)) 4 else 2) or paramParamsChanged
    } else {
        paramParamsChanged
    }

    // Later slots shift by 3 bits each: background uses 48/32/16, padding 384/256/128, and
    // showBorder 3072/2048/1024.
    val backgroundDefault = paramParamsChanged1 and 2
    if (backgroundDefault != 0) {
        param_params_changed = param_params_changed or 48
    } else if ((paramParamsChanged and 112) == 0) {
        param_params_changed = param_params_changed or if (composer.changed(param_backgroundColor)) 32 else 16
    }
    val paddingDefault = paramParamsChanged1 and 4
    if (paddingDefault != 0) {
        param_params_changed = param_params_changed or 384
    } else if ((paramParamsChanged and 896) == 0) {
        param_params_changed = param_params_changed or if (composer.changed(param_containerPadding)) 256 else 128
    }
    val borderDefault = paramParamsChanged1 and 8
    if (borderDefault != 0) {
        param_params_changed = param_params_changed or 3072
    } else if ((paramParamsChanged and 7168) == 0) {
        param_params_changed = param_params_changed or if (composer.changed(param_showBorder)) 2048 else 1024
    }
    // borderColor, in bits 13–15, has no defaulted code. When its default bit 16 is set, it is
    // recorded as unchanged (8192) without asking the composer.
    if ((paramParamsChanged and 57344) == 0) {
        param_params_changed = param_params_changed or
            if ((paramParamsChanged1 and 16) == 0 && composer.changed(param_borderColor)) 16384 else 8192
    }
    // content, in bits 16–18, is compared with changedInstance, that is by reference, and 196608
    // marks it as defaulted.
    if ((paramParamsChanged1 and 32) != 0) {
        param_params_changed = param_params_changed or 196608
    } else if ((paramParamsChanged and 458752) == 0) {
        param_params_changed = param_params_changed or if (composer.changedInstance(content)) 131072 else 65536
    }

    // 74898 is code 2 in every slot (2+16+128+1024+8192+65536). The body is skipped only when
    // nothing changed and composer.skipping allows it.
    if ((param_params_changed and 374491) == 74898 && composer.skipping) {
        // Nothing inside the group runs, and the composer keeps its earlier output.
        composer.skipToGroupEnd()
    } else {
        // Must stay paired with endDefaults.
        composer.startDefaults()
        val baseModifier = Modifier
        // When bit 0 is set and composer.defaultsInvalid is false, defaults are not reapplied. Only the
        // borderColor slot is cleared.
        if ((paramParamsChanged and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            if ((paramParamsChanged1 and 16) != 0) {
                // 57344 covers bits 13–15, so this sets the borderColor slot to 0.
                param_params_changed = param_params_changed and 57344.inv()
            }
        } else {
            if (modifierDefault != 0) {
                param_modifier = baseModifier
            }
            if (backgroundDefault != 0) {
                param_backgroundColor = j1.u_2.l
            }
            if (paddingDefault != 0) {
                // The default is a corner radius because param_containerPadding is used below as
                // the size of the two top corners, not as padding.
                param_containerPadding = Dimens.cornerRadius
            }
            if (borderDefault != 0) {
                param_showBorder = false
            }
            if ((paramParamsChanged1 and 16) != 0) {
                param_borderColor = j1.i0_2.b(687865856)
                param_params_changed = param_params_changed and 57344.inv()
            }
        }
        composer.endDefaults()

        // The caller's modifier does not go to this outer box. It is applied to the inner column
        // instead.
        val rootModifier = androidx.compose.ui.input.nestedscroll.a_2.a(
            androidx.compose.foundation.layout.a_2.j(baseModifier, 0.0f, Dimens.containerTopPadding, 0.0f, 0.0f, 13),
            androidx.compose.ui.platform.o0_2.D(composer),
            null
        )
        // Only the top corners are rounded
        val bottomCorner = 0f
        val boxModifier = bj.a_2.g(
            rootModifier,
            j0.d_2(
                j0.b_2(param_containerPadding),
                j0.b_2(param_containerPadding),
                j0.b_2(bottomCorner),
                j0.b_2(bottomCorner)
            )
        ).j(androidx.compose.foundation.layout.c_2.a)

        // Outer box node
        val boxPolicy = d0.o_2.d(c1.c_2.a)
        val boxKeyHash = composer.T.hashCode()
        val boxLocals = composer.currentCompositionLocalMap
        // The modifier is materialized before the node starts, and it is set on the node after the
        // policy, the locals and the key hash.
        val materializedBox = tb.b_2.B(boxModifier, composer)
        val nodeFactory = b2.g_2.b
        // The column and the optional border are emitted before this box's node is closed, so they
        // are emitted inside it.
        composer.startReusableNode()
        // composer.inserting selects creating a new node or reusing the existing one. The box and the
        // column share the same factory and setters.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = b2.g_2.f
        q0.b_2.o(setMeasurePolicy, boxPolicy, composer)
        val setLocals = b2.g_2.e
        q0.b_2.o(setLocals, boxLocals, composer)
        val setKeyHash = b2.g_2.i
        // The key hash setter runs only on insert or when the remembered value differs.
        if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
            applyCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
        }
        val setModifier = b2.g_2.c
        q0.b_2.o(setModifier, materializedBox, composer)

        // Inner column node with the background
        val columnModifier = androidx.compose.foundation.a_2.b(param_modifier, param_backgroundColor, j1.i0_2.a)
        val columnPolicy = d0.w_2.a(d0.i_2.c, c1.c_2.l, composer, 0)
        val columnKeyHash = composer.T.hashCode()
        val columnLocals = composer.currentCompositionLocalMap
        val materializedColumn = tb.b_2.B(columnModifier, composer)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        q0.b_2.o(setMeasurePolicy, columnPolicy, composer)
        q0.b_2.o(setLocals, columnLocals, composer)
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            applyCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        q0.b_2.o(setModifier, materializedColumn, composer)
        // The flags for content come from its slot: shr 12 and 112 moves bits 16–18 to bits 4–6,
        // and or 6 sets the first slot, which belongs to the scope argument. Example: unchanged
        // content (65536) gives 16 or 6 = 22.
        content(ColumnScope.a, composer, param_params_changed shr 12 and 112 or 6)
        composer.endNode()

        // The conditional border is kept in its own replaceable group.
        composer.startReplaceableGroup(-2039503419)
        if (param_showBorder) {
            val topCenter = c1.c_2.b
            // The first argument moves the borderColor slot from bits 13–15 to bits 4–6. For
            // example, 8192 becomes 16.
            OrbitContainerBox(
                param_params_changed shr 9 and 112,
                0,
                param_borderColor,
                composer,
                z5.n_2.e(
                    androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.layout.b_2.a.a(baseModifier, topCenter),
                        0.0f, Dimens.borderTopPadding, 0.0f, 0.0f, 13
                    ),
                    z5.n_2.c(composer),
                    true
                )
            )
        }
        endContainerGroups(composer)
    }

    // No restart lambda is stored when composer.endRestartGroup() returns null.
    val scope = composer.endRestartGroup() ?: return
    // The lambda captures the resolved values, the filled-in defaults among them, together with
    // the original flags.
    scope.updateScope(ContainerBoxRestart(
        param_modifier, param_backgroundColor, param_containerPadding, param_showBorder, param_borderColor,
        content, paramParamsChanged, paramParamsChanged1
    ))
}
