package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

class WebContentLambda(
    @JvmField val url: String,
    @JvmField val modifier: Modifier,
    @JvmField val shape: u2.k_2,
    @JvmField val duration: Long,
    @JvmField val visible: Boolean,
    @JvmField val onDismiss: ck.l_2,
    @JvmField val flags: Int,
    @JvmField val flag: Int
) : kotlin.jvm.internal.l_2(2), ck.p_2 {

    /**
     * changedArg is ignored. flags gets bit 0 set before updateChangedFlags, while flag is passed as is.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        TextComponentsKt.TextHint(
            url,
            modifier,
            shape,
            duration,
            visible,
            onDismiss,
            composer,
            updateChangedFlags(flags or 1),
            flag
        )
        return qj.b0_2.a
    }
}
