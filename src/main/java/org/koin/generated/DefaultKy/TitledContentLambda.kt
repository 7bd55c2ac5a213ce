package org.koin.generated.DefaultKy

/**
 * Holds every TextLabel argument so the composable can be invoked again with identical inputs.
 */
class TitledContentLambda(
    val title: String,
    val modifier: c1.p_2,
    val shape: u2.k_2,
    val duration: Long,
    val enabled: Boolean,
    val action: (Any?) -> Unit,
    val flags: Int,
    val changed: Int,
) : (q0.o_2, Int) -> Unit {
    override fun invoke(composer: q0.o_2, ignored: Int) {
        // Re-runs the composable with its changed flags updated
        TextLabel(title, modifier, shape, duration, enabled, action, composer, q0.b_2.q(flags or 1), changed)
    }
}
