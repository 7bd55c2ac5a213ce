package org.koin.generated.DefaultKy

class ClickableModifierLambda(
    val content: (q0.o_2, Int) -> Unit,
    val spacer: ELKOfferMedium,
) : (c1.p_2, q0.o_2, Int) -> c1.p_2 {
    override fun invoke(
        base: c1.p_2,
        composer: q0.o_2,
        changed: Int,
    ): c1.p_2 {
        startComposedGroup(changed, base, "\$this\$composed", composer, 134775515)
        val composerImpl = composer as q0.t_2
        // Reuse the remembered interaction source, create it on first composition
        val eventPresenter =
            composerImpl.K().let { if (it === q0.n_2.a) w4.u_2.b(composerImpl) else it }
        val modifier = androidx.compose.foundation.a_2.d(
            base,
            eventPresenter as b0.i_2,
            null,
            false,
            BannerClickAction(content, spacer),
            28
        )
        // Closes the group opened by startComposedGroup; it must run before returning, or the
        // composer's groups stay unbalanced.
        composerImpl.p(false)
        return modifier
    }
}
