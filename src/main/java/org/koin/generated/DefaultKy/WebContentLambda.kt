package org.koin.generated.DefaultKy

class WebContentLambda(
    @JvmField val url: String,
    @JvmField val modifier: c1.p_2,
    @JvmField val shape: u2.k_2,
    @JvmField val duration: Long,
    @JvmField val visible: Boolean,
    @JvmField val onDismiss: ck.l_2,
    @JvmField val flags: Int,
    @JvmField val flag: Int
) : kotlin.jvm.internal.l_2(2), ck.p_2 {

    /**
     * changedArg is ignored. flags gets bit 0 set before q0.b_2.q, while flag is passed as is.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as q0.o_2
        TextComponentsKt.TextHint(
            url,
            modifier,
            shape,
            duration,
            visible,
            onDismiss,
            composer,
            q0.b_2.q(flags or 1),
            flag
        )
        return qj.b0_2.a
    }
}
