package org.koin.generated.DefaultKy

/**
 * Holds every ContainerBox argument so the composable can be invoked again with identical inputs.
 */
class ContentLambda(
    val modifier: c1.p_2,
    val timeout: Long,
    val fraction: Float,
    val enabled: Boolean,
    val duration: Long,
    val content: (Any?, Any?, Any?) -> Unit,
    val flags: Int,
    val changed: Int,
) : (q0.o_2, Int) -> Unit {
    override fun invoke(composer: q0.o_2, ignored: Int) {
        // Re-runs the composable with its changed flags updated
        ContainerBox(modifier, timeout, fraction, enabled, duration, content, composer, q0.b_2.q(flags or 1), changed)
    }
}
