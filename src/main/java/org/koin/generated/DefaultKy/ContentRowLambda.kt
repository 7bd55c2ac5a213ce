package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

/**
 * Two-argument restart body. It ignores changedArg and passes the stored values through.
 */
class ContentRowLambda(
    @JvmField val paddingX: Int,
    @JvmField val paddingY: Int,
    @JvmField val paddingStart: Long,
    @JvmField val contentColor: Long,
    @JvmField val backgroundColor: Long,
    @JvmField val modifier: Modifier,
    @JvmField val fontStyle: j1.v_2,
    @JvmField val label: String,
    @JvmField val hint: String,
    @JvmField val tag: String,
    @JvmField val onClick: ck.l_2,
    @JvmField val style: ActionPayload,
    @JvmField val enabled: Boolean
) : kotlin.jvm.internal.l_2(2), ck.p_2 {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        // Bit 0 of paddingX is forced on before updateChangedFlags. paddingY goes through updateChangedFlags
        // unchanged.
        PaymentItemLayouts.PaymentItemRow(
            updateChangedFlags(paddingX or 1),
            updateChangedFlags(paddingY),
            paddingStart,
            contentColor,
            backgroundColor,
            composer,
            modifier,
            fontStyle,
            label,
            hint,
            tag,
            onClick,
            style,
            enabled
        )
        return qj.b0_2.a
    }
}
