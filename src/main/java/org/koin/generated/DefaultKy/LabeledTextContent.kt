/*
 * Renders a clickable chip row inside a ColumnScope: an image loaded from text, followed by a
 * label, laid out with Dimens paddings. The untyped invoke casts its three arguments and hands
 * them to the typed overload. That overload either skips the group or emits the row node. It then
 * sets the node's measure policy, locals, composite key hash and modifier, emits the two children
 * and closes the node.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.ColumnScope

class LabeledTextContent(
    val action: Function2<Any?, Any?, Any?>,
    val state: ELKChipModel?,
    val text: String?,
    val label: String?,
    val duration: Long
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        invoke(
            p1 as ColumnScope,
            p2 as Composer,
            (p3 as Number).toInt()
        )
        return Unit
    }

    fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
        // The body is skipped only when the change mask, masked with 0x51, equals 16 and the
        // composer reports it may skip; otherwise everything is emitted again.
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            val padding0 = Dimens.rowPadding
            val padding1 = Dimens.rowEndPadding
            // The end side uses its own dimension, while start, top and bottom share rowPadding.
            val padding = Modifier.padding(start = padding0, top = padding0, end = padding1, bottom = padding0)
            val modifier = tb.b_2.e(padding, ChipClickModifier(action, state))

            // Row layout emitted inline: measure policy, node creation and node updates.
            val measurePolicy = d0.v0_2.a(d0.i_2.a, c1.c_2.k, p2, 48)
            val compositeKeyHash = p2.compositeKeyHash
            val localMap = p2.currentCompositionLocalMap
            val materialized = tb.b_2.B(modifier, p2)
            val factory = b2.g_2.b
            // startReusableNode must come before createNode or useNode, and endNode closes the
            // node; the children are emitted between the two calls.
            p2.startReusableNode()
            if (p2.inserting) {
                p2.createNode(factory)
            } else {
                p2.useNode()
            }
            q0.b_2.o(b2.g_2.f, measurePolicy, p2)
            q0.b_2.o(b2.g_2.e, localMap, p2)
            val setCompositeKeyHash = b2.g_2.i
            // The hash is written on insertion or when the remembered value differs, so a reused
            // node with an unchanged hash skips the update.
            if (p2.inserting || p2.rememberedValue() != compositeKeyHash) {
                updateCompositeKeyHash(compositeKeyHash, p2, compositeKeyHash, setCompositeKeyHash)
            }
            q0.b_2.o(b2.g_2.c, materialized, p2)
            AsyncImageSupport(
                text,
                "",
                androidx.compose.foundation.layout.c_2.e(Modifier, Dimens.iconSize),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                0.0f,
                null,
                0,
                p2,
                432,
                0,
                16376
            )
            TextBody(
                label,
                Modifier.padding(start = Dimens.textStartPadding),
                null,
                duration,
                false,
                null,
                p2,
                48,
                52
            )
            p2.endNode()
        }
    }
}
