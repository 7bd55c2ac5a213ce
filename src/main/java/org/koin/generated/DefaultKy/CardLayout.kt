package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object CardLayout {
    /**
     * Bits of repeat mark omitted arguments: 1 for modifier, 2 for timeout and 4 for padding. Each
     * omitted argument is replaced by its default below.
     */
    @JvmStatic
    fun renderCard(
        padding: Float,
        v: Int,
        repeat: Int,
        timeout: Long,
        composer: Composer,
        modifier: Modifier
    ) {
        var padding = padding
        var timeout = timeout
        var modifier = modifier
        val composerImpl = composer
        composerImpl.startRestartGroup(926195959)
        // Collect which arguments changed since the last composition
        var flags: Int
        if ((repeat and 1) != 0) {
            // An omitted modifier sets bits 6 of flags directly, without asking f().
            flags = v or 6
        } else if ((v and 14) == 0) {
            flags = (if (composerImpl.changed(modifier)) 4 else 2) or v
        } else {
            flags = v
        }
        if ((v and 112) == 0) {
            // For example, v = 0 and repeat = 2 gives 16 here. The default step later clears it,
            // so RotateSpinner receives 0 from flags and 112.
            flags = flags or if ((repeat and 2) == 0 && composerImpl.changed(timeout)) 32 else 16
        }

        if ((repeat and 4) != 0) {
            flags = flags or 384
        } else if ((v and 896) == 0) {
            flags = flags or if (composerImpl.changed(padding)) 256 else 128
        }

        // When this path is taken, nothing in the body runs, but the restart lambda is still
        // registered at the end.
        if ((flags and 731) == 146 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            composerImpl.startDefaults()
            val modifierCompanion = Modifier
            // Bit 1 of v is always set by ModifierWrapperLambda, and it keeps the passed values
            // unless x() holds.
            if ((v and 1) != 0 && !composerImpl.defaultsInvalid) {
                composerImpl.skipToGroupEnd()
                if ((repeat and 2) != 0) {
                    flags = flags and (112.inv())
                }
            } else {
                // Apply default values for omitted arguments
                if ((repeat and 1) != 0) {
                    // Defaults are written into the locals, so the restart lambda below captures
                    // them.
                    modifier = modifierCompanion
                }
                if ((repeat and 2) != 0) {
                    timeout = ColorTokens.colorValue(j1.u_2.b)
                    flags = flags and (112.inv())
                }
                if ((repeat and 4) != 0) {
                    padding = Dimens.defaultPadding
                }
            }
            composerImpl.endDefaults()

            val modifier3 = androidx.compose.foundation.layout.c_2.d(modifier, padding)
                .j(androidx.compose.foundation.layout.c_2.a)

            val local = d0.o_2.d(c1.c_2.a)
            val traps = composerImpl.T.hashCode()

            val localsandbox = composerImpl.currentCompositionLocalMap

            val modifier2 = tb.b_2.B(modifier3, composerImpl)

            // Emit the layout node and apply its properties
            val constructor = b2.g_2.b
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            q0.b_2.o(b2.g_2.f, local, composerImpl)
            q0.b_2.o(b2.g_2.e, localsandbox, composerImpl)
            val block = b2.g_2.i
            if (composerImpl.inserting || composerImpl.rememberedValue() != traps) {
                NodeUpdater.updateCompositeKeyHash(traps, composerImpl, traps, block)
            }
            q0.b_2.o(b2.g_2.c, modifier2, composerImpl)

            RotateSpinner(
                androidx.compose.foundation.layout.b_2.a.a(modifierCompanion, c1.c_2.e),
                timeout,
                null,
                null,
                0,
                null,
                null,
                composerImpl,
                flags and 112,
                124
            )

            composerImpl.endNode()
        }

        // If r() returns nothing, no restart lambda is registered.
        val t = composerImpl.endRestartGroup() ?: return

        // Passes the original v and repeat, so the omitted-argument bits are seen again on every
        // rerun.
        t.updateScope(ModifierWrapperLambda(padding, v, repeat, timeout, modifier))
    }

}
