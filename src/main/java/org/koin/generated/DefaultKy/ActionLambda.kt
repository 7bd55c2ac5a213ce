package org.koin.generated.DefaultKy

/**
 * Holds the screen arguments so ViewModelScreen.screen can be invoked again unchanged.
 */
class ActionLambda(
    val store: GalleryElementData,
    val source: c1.p_2,
    val id: Long,
    val content: (Any?, Any?) -> Unit,
    val flags: Int,
    val changed: Int,
) : (q0.o_2, Int) -> Unit {
    override fun invoke(composer: q0.o_2, ignored: Int) {
        // Re-runs the composable with its changed flags updated
        ViewModelScreen.screen(store, source, id, content, composer, q0.b_2.q(flags or 1), changed)
    }
}
