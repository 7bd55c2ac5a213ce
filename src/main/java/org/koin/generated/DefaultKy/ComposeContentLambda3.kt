package org.koin.generated.DefaultKy

class ComposeContentLambda3(
    private val host: ELKOfferMedium,
    private val composerState: c1.p_2,
    private val content: (q0.o_2, Int) -> Unit,
    private val onDismiss: () -> Unit,
    private val onConfirm: () -> Unit,
    private val changed: Int,
) : (q0.o_2, Int) -> Unit {
    /**
     * flags is not used. Bit 0 of changed is set before forwarding, so 2 becomes 3.
     */
    override fun invoke(composer: q0.o_2, flags: Int) {
        ComposeContentHelper.renderContent(
            host = host,
            composerState = composerState,
            content = content,
            onDismiss = onDismiss,
            onConfirm = onConfirm,
            composer,
            q0.b_2.q(changed or 1),
        )
    }
}
